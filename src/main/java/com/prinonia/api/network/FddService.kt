/*
 * Declares the Retrofit endpoints for the print service. Each one posts a caller-built request
 * body with a sign header and returns an unstarted Call. The envelope's payload type differs per
 * endpoint: Boolean for sending a captcha, String for binding, a print response for printing, Int
 * for a single status, and a list of status entries for a batch query.
 */
package com.prinonia.api.network

import com.prinonia.api.model.response.BaseApiResponse
import com.prinonia.api.model.response.PrintResp
import com.prinonia.api.model.response.PrinterStatusQueryResp
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The annotations hold absolute URLs, which Retrofit uses as written instead of resolving them
 * against the service's base URL.
 */
interface FddService {

    // 发送验证码
    @POST("https://iot.example/mk/api/print/captcha")
    fun printCaptcha(
        @Header("sign") sign: String,
        @Body requestBody: RequestBody
    ): Call<BaseApiResponse<Boolean>>

    // 绑定设备
    @POST("https://iot.example/mk/api/printer/bind")
    fun bindPrinter(
        @Header("sign") sign: String,
        @Body requestBody: RequestBody
    ): Call<BaseApiResponse<String>>

    // 发起打印
    @POST("https://iot.example/mk/api/print")
    fun print(
        @Header("sign") sign: String,
        @Body requestBody: RequestBody
    ): Call<BaseApiResponse<PrintResp>>

    // 查询单个打印机状态
    @POST("https://iot.example/mk/api/printer/status/query")
    fun queryPrinterStatus(
        @Header("sign") sign: String,
        @Body requestBody: RequestBody
    ): Call<BaseApiResponse<Int>>

    // 查询多个打印机状态
    @POST("https://iot.example/mk/api/printer/status/batchQuery")
    fun queryPrinterStatusBatch(
        @Header("sign") sign: String,
        @Body requestBody: RequestBody
    ): Call<BaseApiResponse<List<PrinterStatusQueryResp>>>
}
