/*
 * Builds two ready-made Apis proxies on first access to the object. One maps bodies with Gson, and
 * the other reads and writes plain text through the scalars converter. Each create function makes
 * its own Retrofit over a fresh OkHttpClient with 20-second timeouts and the shared header
 * interceptor. Both proxies point at whatever NetConstant.BASE_URL holds at that moment.
 */
package com.elmenex.network

import com.elmenex.network.api.Apis
import com.elmenex.network.interceptor.InterceptorUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitHelper {

    private const val DEFAULT_CONNECT_TIME = 20L
    private const val DEFAULT_WRITE_TIME_OUT = 20L
    private const val DEFAULT_READ_TIME_OUT = 20L
    private lateinit var mRetrofitClient: Retrofit
    private const val SSL_FILE_NAME = "4048259__labelprint.example.pem"


    /**
     * Initialized eagerly with the object, so the client and interceptor setup runs on whichever
     * thread first touches RetrofitHelper.
     */
    val mApiService: Apis = create()

    val mApiServiceSingleStr: Apis = create1()

    private fun create(): Apis {
        val builder: Retrofit.Builder = Retrofit.Builder()
        builder.client(getOkHttpClient())
        // BASE_URL is read only here, so reassigning NetConstant.BASE_URL afterwards does not
        // change this proxy.
        builder.baseUrl(NetConstant.BASE_URL)
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder.build().create(Apis::class.java)
    }

    private fun create1(): Apis {
        val builder: Retrofit.Builder = Retrofit.Builder()
        builder.client(getOkHttpClient())
        builder.baseUrl(NetConstant.BASE_URL)
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        return builder.build().create(Apis::class.java)
    }

    /**
     * A fresh builder gives each client its own connection pool and dispatcher, so the two
     * services share no connections.
     */
    private fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(DEFAULT_CONNECT_TIME, TimeUnit.SECONDS)
        builder.writeTimeout(DEFAULT_WRITE_TIME_OUT, TimeUnit.SECONDS)
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        //设置拦截器
        builder.addInterceptor(InterceptorUtil.headerInterceptor())
        return builder.build()
    }

}
