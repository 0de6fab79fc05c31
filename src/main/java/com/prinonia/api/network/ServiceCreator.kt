package com.prinonia.api.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the open API's Retrofit services. FddService gives absolute URLs; the client sends each
 * request to BASE_URL's scheme, host and port, read at every request.
 */
object ServiceCreator {

    @JvmField
    var BASE_URL = "https://iot.example/"

    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val base = BASE_URL.toHttpUrl()
            val url = chain.request().url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)

    inline fun <reified T> create(): T = create(T::class.java)
}
