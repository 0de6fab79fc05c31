/*
 * Presenter base that holds its view only through a weak reference and collects RxJava disposables
 * in an RxLife between attachView and detachView. attachView must be called first: until then,
 * view is null and addToRxLife drops what it is given. detachView clears the reference and
 * destroys the RxLife, after which the same holds again. The class also builds OkHttp request
 * bodies.
 */
package com.elmenex.mvp

import com.elmenex.network.rxjava.RxLife
import com.elmenex.utils.LogUtil
import com.blankj.utilcode.util.GsonUtils
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 功能: Mvp基类Presenter类使用弱引用，避免内存泄漏
 */
open class BasePresenter<V> {
    private var mViewRef: WeakReference<V>? = null
    private var rxLife: RxLife? = null

    fun attachView(view: V) {
        mViewRef = WeakReference(view)
        rxLife = RxLife.create()
    }

    /**
     * Null when detached and also when the view has been garbage collected, so callers must handle
     * null.
     */
    val view: V?
        get() = mViewRef?.get()

    fun addToRxLife(disposable: Disposable) {
        rxLife?.add(disposable)
    }

    val isViewAttached: Boolean //判断View是否存在
        get() = mViewRef?.get() != null

    fun detachView() {
        LogUtil.d(TAG, "[BasePresenter detachView]")
        mViewRef?.clear()
        mViewRef = null
        rxLife?.destroy()
        rxLife = null
    }

    /**
     * 请求参数json化
     */
    fun getRequestBody2Json(commitHashMap: HashMap<String, Any>): RequestBody {
        val json = GsonUtils.toJson(commitHashMap)
        // Gson serialises the map, so a map holding "id" to 1 becomes the body {"id":1} with type
        // application/json.
        return json.toRequestBody("application/json".toMediaType())
    }

    /**
     * 请求参数解析
     */
    fun parseRequestBody(value: String): RequestBody {
        return value.toRequestBody("text/plain".toMediaType())
    }

    companion object {
        private val TAG = BasePresenter::class.java.simpleName
    }

}
