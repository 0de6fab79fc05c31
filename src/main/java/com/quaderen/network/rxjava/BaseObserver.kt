/*
 * Converts RxJava's three observer callbacks into two abstract ones for subclasses: every emitted
 * value goes straight to onSuccess, and every error is turned into a user-facing message for
 * onError(String). onComplete does nothing.
 */
package com.quaderen.network.rxjava

import com.quaderen.network.exception.ApiException
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * 描述： 请求Api结果接收基类
 */
abstract class BaseObserver<T> : DisposableObserver<T>()
{
    override fun onNext(t: T)
    {
        onSuccess(t)
    }

    override fun onError(e: Throwable)
    {
        // SocketTimeoutException is a subclass of IOException, so it must be tested first to get
        // the timeout text instead of the generic network text.
        when (e)
        {
            is SocketTimeoutException                   ->
            {
                onError("网络超时了")
            }

            is IOException                              ->
            {
                onError("检查您的网络链接，或稍后再试")
            }

            else                                        ->
            {
                onError(e.message ?: e.toString())
                // This matches login-expired API errors by status 1001 or by login-related message
                // text, but the branch body is empty, so only the onError call above takes effect.
                if (e is ApiException
                        && (e.statusCode == 1001
                                || e.detailMessage!!.contains("重新登录")
                                || e.detailMessage!!.contains("登录失效")
                                || e.detailMessage!!.contains("未登录")))
                {
                    //登录失效或未登录时暂无处理
                }
            }
        }
    }

    override fun onComplete()
    {
    }

    /**
     * 请求结果错误回调
     * @param message
     */
    protected abstract fun onError(message: String)

    /**
     * 请求结果成功回调
     * @param t
     */
    protected abstract fun onSuccess(t: T)
}
