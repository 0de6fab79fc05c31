/*
 * Collects subscriptions so that one destroy call disposes all of them; create is the only way to
 * get an instance.
 */
package com.elmenex.network.rxjava

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 功能: 管理请求的订阅，destroy时统一取消
 */
class RxLife private constructor() {

    private val mCompositeDisposable = CompositeDisposable()

    companion object {
        @JvmStatic
        fun create(): RxLife = RxLife()
    }

    fun add(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    /**
     * After destroy, disposables passed to add are disposed at once instead of being kept.
     */
    fun destroy() {
        mCompositeDisposable.dispose()
    }
}
