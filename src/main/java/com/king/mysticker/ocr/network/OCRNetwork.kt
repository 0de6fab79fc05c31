package com.king.mysticker.ocr.network

import com.google.gson.Gson
import com.king.mysticker.ocr.model.AccessTokenBean
import com.king.mysticker.ocr.model.OcrResultBean
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.await
import retrofit2.converter.gson.GsonConverterFactory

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
}
