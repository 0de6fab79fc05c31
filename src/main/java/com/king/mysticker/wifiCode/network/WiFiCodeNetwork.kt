package com.king.mysticker.wifiCode.network

import com.king.mysticker.wifiCode.model.WiFiCodeResponse
import retrofit2.Retrofit
import retrofit2.await
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Wi-Fi QR code service calls. A failed request comes back as a reply with code -1 and the error
 * text, because the caller runs it inside a liveData {} block, which does not catch.
 */
object WiFiCodeNetwork {

    /**
     * Read once, when the first request builds the service; it must end in "/".
     */
    @JvmField
    var BASE_URL = "https://qrcode.example/"

    private val wifiCodeService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WiFiCodeService::class.java)
    }

    suspend fun getQrCode(ssid: String, password: String): WiFiCodeResponse =
        try {
            wifiCodeService.getQrCode(ssid, password).await()
        } catch (e: Exception) {
            WiFiCodeResponse(-1, e.message ?: e.toString(), "")
        }
}
