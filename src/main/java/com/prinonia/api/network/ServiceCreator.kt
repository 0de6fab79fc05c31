package com.prinonia.api.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the open API's Retrofit services. FddService gives absolute URLs, so the base URL only
 * names the same host.
 */
object ServiceCreator {

    private const val BASE_URL = "https://iot.example/"

    private val retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)

    inline fun <reified T> create(): T = create(T::class.java)
}
