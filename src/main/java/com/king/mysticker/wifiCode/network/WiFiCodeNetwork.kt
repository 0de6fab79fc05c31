package com.king.mysticker.wifiCode.network

import com.blankj.utilcode.util.LogUtils
import com.king.mysticker.wifiCode.model.WiFiCodeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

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

    // 挂起直到 retrofit 回调，成功时返回响应体，HTTP 错误或请求失败时抛出异常
    private suspend fun <T> Call<T>.await(): T {
        return suspendCoroutine { continuation ->
            enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        continuation.resume(body)
                    } else {
                        LogUtils.d("WiFi 二维码请求失败：${response.code()}")
                        continuation.resumeWithException(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    LogUtils.d("WiFi 二维码网络请求失败：$t")
                    continuation.resumeWithException(t)
                }
            })
        }
    }
}
