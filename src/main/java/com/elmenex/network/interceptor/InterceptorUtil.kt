package com.elmenex.network.interceptor

import com.UserManagerCenter
import com.blankj.utilcode.util.GsonUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 功能: 请求头拦截器与请求参数json化
 */
object InterceptorUtil {

    /**
     * The header that carries the login token (UserInfoBean.xaccessToken) saved at login.
     */
    private const val HEADER_ACCESS_TOKEN = "x-access-token"

    /**
     * Adds the stored login token to every request; before login no token is stored and the
     * request goes out as it is.
     */
    @JvmStatic
    fun headerInterceptor(): Interceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder()
        val token = UserManagerCenter.getToken()
        if (!token.isNullOrEmpty()) {
            builder.header(HEADER_ACCESS_TOKEN, token)
        }
        chain.proceed(builder.build())
    }

    /**
     * 请求参数json化
     */
    @JvmStatic
    fun getRequestBody2Json(commitMap: Map<String, Any?>): RequestBody {
        return GsonUtils.toJson(commitMap).toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}
