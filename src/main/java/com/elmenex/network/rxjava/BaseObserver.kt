package com.elmenex.network.rxjava

import com.elmenex.network.exception.ApiException
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Turns any stream error into one user-facing message for onError(String). Values go to onSuccess,
 * a null data field as null, and completion does nothing.
 */
abstract class BaseObserver<T> : DisposableObserver<T>() {
    protected abstract fun onSuccess(t: T?)
    protected abstract fun onError(message: String?)

    override fun onNext(t: T & Any) {
        onSuccess(if (t === RxManager.NULL_DATA) null else t)
    }

    override fun onError(e: Throwable) {
        // SocketTimeoutException is an IOException, so it has to be checked first
        if (e is SocketTimeoutException) {
            onError("网络超时了")
        } else if (e is IOException) {
            onError("检查您的网络链接，或稍后再试")
        } else {
            // An error without a message passes on its own text instead. Non-network errors always
            // reach onError(String) before the ApiException checks.
            onError(e.message ?: e.toString())
            if (e is ApiException) {
                // Status 1001 skips the login-message checks entirely. For other codes the detail
                // message must be non-null, or this throws.
                if (e.statusCode != 1001) {
                    val detailMessage = e.detailMessage!!
                    // Login-related messages are recognised but not handled any further
                    if (detailMessage.contains("重新登录") || detailMessage.contains("登录失效")) {
                    } else if (detailMessage.contains("未登录")) {
                    }
                }
            }
        }
    }

    override fun onComplete() {
    }
}
