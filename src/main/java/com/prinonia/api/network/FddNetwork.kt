/*
 * Wraps each print-service endpoint as a suspend call. Every public request method reads the
 * stored sign value from the default shared preferences and passes it, with the caller's body, to
 * the Retrofit service. It then suspends on the private await extension until the enqueued call
 * completes. await returns the decoded envelope or throws, so callers must catch network and
 * empty-body failures. getResult is a separate step that maps an envelope's code to a Kotlin
 * Result holding either the data or an error message.
 */
package com.prinonia.api.network

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.prinonia.api.model.response.BaseApiResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object FddNetwork {

    /**
     * Built once, when the object is first accessed, and shared by every request method.
     */
    private val fddService = ServiceCreator.create<FddService>()

    // 发送验证码
    suspend fun printCaptcha(
        requestBody: RequestBody
    ) = fddService.printCaptcha(SPUtils.getInstance().getString("sign"), requestBody)
        .await()

    // 绑定设备
    suspend fun bindPrinter(
        requestBody: RequestBody
    ) = fddService.bindPrinter(SPUtils.getInstance().getString("sign"), requestBody)
        .await()


    // 发起打印
    suspend fun print(
        requestBody: RequestBody
    ) = fddService.print(SPUtils.getInstance().getString("sign"), requestBody)
        .await()

    // 查询单个打印机状态
    suspend fun queryPrinterStatus(
        requestBody: RequestBody
    ) = fddService.queryPrinterStatus(SPUtils.getInstance().getString("sign"), requestBody)
        .await()


    // 查询多个打印机状态
    suspend fun queryPrinterStatusBatch(
        requestBody: RequestBody
    ) = fddService.queryPrinterStatusBatch(SPUtils.getInstance().getString("sign"), requestBody)
        .await()

    // 挂起直到 retrofit 回调，成功时返回响应体，响应体为空或请求失败时抛出异常
    private suspend fun <T> Call<T>.await(): T {
        // Each callback branch resumes the continuation a single time, and its log line runs only
        // after the coroutine has been resumed.
        return suspendCoroutine { continuation ->
            enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Retrofit gives a null body both for non-2xx HTTP statuses and for an empty
                    // payload, so both cases end in the exception below.
                    val body = response.body()
                    if (body != null) {
                        continuation.resume(body)
                        LogUtils.d("网络请求返回结果：$body")
                    } else {
                        continuation.resumeWithException(
                            RuntimeException("服务器响应结果为空！")
                        )
                        LogUtils.d("Response body is null!")
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // Transport failures such as timeouts or unreachable hosts arrive here and are
                    // thrown again at the caller's suspension point.
                    continuation.resumeWithException(t)
                    LogUtils.d("网络请求失败：$t")
                }
            })
        }
    }

    // 根据 code , 展示不同的错误情况
    fun <T> getResult(response: BaseApiResponse<T>): Result<T> {
        // Only 200 yields success. A response with code 40003 becomes a failure whose
        // RuntimeException carries the printer-offline message. Any code not listed, such as 404,
        // falls to the unknown-error branch.
        return when (response.code) {
            200 -> {
                Result.success(response.data)
            }

            500 -> {
                Result.failure(RuntimeException("系统异常"))
            }
            2001 -> {
                Result.failure(RuntimeException("签名失败"))
            }
            2002 -> {
                Result.failure(RuntimeException("查无合作伙伴"))
            }
            2003 -> {
                Result.failure(RuntimeException("非法访问"))
            }

            3001 -> {
                Result.failure(RuntimeException("参数错误"))
            }
            3002 -> {
                Result.failure(RuntimeException("请输入参数"))
            }
            40001 -> {
                Result.failure(RuntimeException("请输入appId"))
            }
            40002 -> {
                Result.failure(RuntimeException("业务异常"))
            }
            40003 -> {
                Result.failure(RuntimeException("打印机离线"))
            }
            40004 -> {
                Result.failure(RuntimeException("打印机未授权"))
            }
            40005 -> {
                Result.failure(RuntimeException("分享码错误"))
            }
            40006 -> {
                Result.failure(RuntimeException("请5分钟后重试"))
            }
            40007 -> {
                Result.failure(RuntimeException("验证码错误"))
            }
            40008 -> {
                Result.failure(RuntimeException("验证码过期"))
            }

            40009 -> {
                Result.failure(RuntimeException("绑定失败"))
            }

            else -> {
                Result.failure(RuntimeException("未知错误"))
            }
        }
    }
}
