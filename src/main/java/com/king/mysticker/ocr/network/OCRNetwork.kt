package com.king.mysticker.ocr.network

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.king.mysticker.ocr.model.AccessTokenBean
import com.king.mysticker.ocr.model.OcrResultBean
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
 * OCR service calls. They never throw: a failed request comes back as a reply that carries the
 * error, because the callers run them inside liveData {} blocks, which do not catch.
 */
object OCRNetwork {

    /**
     * Read once, when the first request builds the service; it must end in "/".
     */
    @JvmField
    var BASE_URL = "https://aip.baidubce.com/"

    private val ocrService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(OCRService::class.java)
    }

    suspend fun getAccessToken(grantType: String, clientId: String, clientSecret: String): AccessTokenBean =
        try {
            ocrService.getAccessToken(grantType, clientId, clientSecret).await()
        } catch (e: Exception) {
            // A refused token request answers with an error status whose body names the reason.
            errorBody(e, AccessTokenBean::class.java)?.takeIf { it.error_description != null }
                ?: AccessTokenBean(null, e.message ?: e.toString())
        }

    suspend fun getRecognizeResultByImage(accessToken: String, image: String): OcrResultBean =
        try {
            ocrService.getRecognizeResultByImage(accessToken, image).await()
        } catch (e: Exception) {
            OcrResultBean(null, -1, e.message ?: e.toString())
        }

    private fun <T> errorBody(e: Exception, type: Class<T>): T? = try {
        (e as? HttpException)?.response()?.errorBody()?.string()?.let { Gson().fromJson(it, type) }
    } catch (parseError: Exception) {
        null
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
                        LogUtils.d("OCR 请求失败：${response.code()}")
                        continuation.resumeWithException(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    LogUtils.d("OCR 网络请求失败：$t")
                    continuation.resumeWithException(t)
                }
            })
        }
    }
}
