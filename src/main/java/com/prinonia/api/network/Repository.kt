package com.prinonia.api.network

import androidx.lifecycle.liveData
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.prinonia.api.model.PrinterStatusQuery
import com.prinonia.api.model.request.BindReq
import com.prinonia.api.model.request.CaptchaReq
import com.prinonia.api.model.request.OpenApiRequest
import com.prinonia.api.model.request.PrintReq
import com.prinonia.api.model.response.BaseApiResponse
import com.prinonia.api.model.response.PrintResp
import com.prinonia.api.util.Global
import com.prinonia.api.util.SignUtil
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each call wraps its model in a signed OpenApiRequest and emits one result on the IO dispatcher.
 * A network failure is emitted as a failed result (code -1 with the error text for the raw
 * responses) instead of being thrown.
 */
object Repository {

    fun printCaptcha(captchaReq: CaptchaReq) = liveData(Dispatchers.IO) {
        val result = try {
            FddNetwork.getResult(FddNetwork.printCaptcha(openApiBody(captchaReq)))
        } catch (e: Exception) {
            Result.failure(e)
        }
        emit(result)
    }

    fun bindPrinter(bindReq: BindReq) = liveData(Dispatchers.IO) {
        val result = try {
            FddNetwork.getResult(FddNetwork.bindPrinter(openApiBody(bindReq)))
        } catch (e: Exception) {
            Result.failure(e)
        }
        emit(result)
    }

    fun print(printReq: PrintReq) = liveData(Dispatchers.IO) {
        val result = try {
            FddNetwork.print(openApiBody(printReq))
        } catch (e: Exception) {
            failedResponse<PrintResp>(e)
        }
        emit(result)
    }

    fun queryPrinterStatus(printerStatusQuery: PrinterStatusQuery) = liveData(Dispatchers.IO) {
        val result = try {
            FddNetwork.queryPrinterStatus(openApiBody(printerStatusQuery))
        } catch (e: Exception) {
            failedResponse<Int>(e)
        }
        emit(result)
    }

    /**
     * bizData is the model's JSON. The sign is Base64(MD5(appId + secret key + timestamp + nonce));
     * it is stored under "sign", where FddNetwork reads it for the request header.
     */
    private fun openApiBody(bizData: Any): RequestBody {
        val request = OpenApiRequest(
            Gson().toJson(bizData),
            SignUtil.getCurrentTime(),
            SignUtil.getRandom6(),
            Global.APP_ID
        )
        val sign = SignUtil.makeSign(request.appId, Global.SECRET_KEY, request.timestamp + request.nonce)
        SPUtils.getInstance().put(Global.SIGN_KEY, sign)
        return Gson().toJson(request).toRequestBody("application/json".toMediaType())
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> failedResponse(e: Exception): BaseApiResponse<T> =
        BaseApiResponse<Any?>(-1, e.message ?: e.toString(), "", null) as BaseApiResponse<T>
}
