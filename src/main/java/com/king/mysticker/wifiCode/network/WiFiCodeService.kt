/*
 * Retrofit posts ssid and password as form fields to api/wifi/qrcode under WiFiCodeNetwork's base
 * URL, and Gson reads the reply.
 */
package com.king.mysticker.wifiCode.network

import com.king.mysticker.wifiCode.model.WiFiCodeResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface WiFiCodeService {

    // 生成 WiFi 二维码
    @FormUrlEncoded
    @POST("api/wifi/qrcode")
    fun getQrCode(
        @Field("ssid") ssid: String,
        @Field("password") password: String
    ): Call<WiFiCodeResponse>
}
