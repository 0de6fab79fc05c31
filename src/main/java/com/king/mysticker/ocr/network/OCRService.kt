/*
 * Retrofit interface for the OCR endpoints, relative to OCRNetwork's base URL. The token call
 * sends its credentials as query parameters. Recognition sends the token as a query parameter and
 * the image as a form field. Both return Calls that OCRNetwork awaits.
 */
package com.king.mysticker.ocr.network

import com.king.mysticker.ocr.model.AccessTokenBean
import com.king.mysticker.ocr.model.OcrResultBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface OCRService {

    // 获取 access_token
    @POST("oauth/2.0/token")
    fun getAccessToken(
        @Query("grant_type") grantType: String,
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String
    ): Call<AccessTokenBean>

    // 通用文字识别，image 为 Base64 图片
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/general_basic")
    fun getRecognizeResultByImage(
        @Query("access_token") accessToken: String,
        @Field("image") image: String
    ): Call<OcrResultBean>
}
