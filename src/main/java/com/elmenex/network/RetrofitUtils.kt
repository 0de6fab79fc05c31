/*
 * Keeps two long-lived Retrofit instances that turn any service interface into a proxy. create
 * uses the Gson converter, and create1 uses the scalars converter for raw strings and primitives.
 * Both instances are built during object initialization, each over its own OkHttpClient with the
 * same timeouts, retry setting and header interceptor. Unlike RetrofitHelper, it fixes no
 * interface, so callers pick the service class.
 */
package com.elmenex.network

import com.elmenex.network.interceptor.InterceptorUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitUtils {

    private const val DEFAULT_CONNECT_TIME = 20L
    private const val DEFAULT_WRITE_TIME_OUT = 20L
    private const val DEFAULT_READ_TIME_OUT = 20L
    /**
     * Property initializers run in declaration order on first access to the object.
     * NetConstant.BASE_URL is read then, and later changes to it are not seen.
     */
    private var mRetrofitClient: Retrofit = getRetrofitClient()
    private var mSingleJsonRetrofitClient: Retrofit = getRetrofitClient1()

    /**
     * @param service 请求对应的Service接口
     */
    fun <T> create(service: Class<T>): T {
        // Retrofit throws IllegalArgumentException if service is not an interface. Each call
        // yields a new proxy over the same client.
        return mRetrofitClient.create(service)
    }

    /**
     * Same as create, but on the scalars-converter instance, so bodies and results pass as plain
     * text or primitives instead of Gson-mapped objects.
     */
    fun <T> create1(service1: Class<T>): T {
        return mSingleJsonRetrofitClient.create(service1)
    }

    /**
     * 初始化Client
     *
     * @return Retrofit实例
     */
    private fun getRetrofitClient(): Retrofit {
        val builder = Retrofit.Builder()
        builder.client(getOkHttpClient())
        builder.baseUrl(NetConstant.BASE_URL)
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder.build()
    }

    private fun getRetrofitClient1(): Retrofit {
        val builder = Retrofit.Builder()
        builder.client(getOkHttpClient())
        builder.baseUrl(NetConstant.BASE_URL)
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder.build()
    }

    /**
     * 初始化OkHttpClient
     *
     * @return OkHttpClient
     */
    private fun getOkHttpClient(): OkHttpClient {
        // Each call builds a separate client, so the Gson and scalars instances keep separate
        // connection pools.
        val builder = OkHttpClient.Builder()
        // 设置网络、读取、写入超时时间
        builder.connectTimeout(DEFAULT_CONNECT_TIME, TimeUnit.SECONDS)
        builder.writeTimeout(DEFAULT_WRITE_TIME_OUT, TimeUnit.SECONDS)
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
        // 设置错误重连
        builder.retryOnConnectionFailure(true)
        //设置拦截器
        builder.addInterceptor(InterceptorUtil.headerInterceptor())
        return builder.build()
    }

}
