/*
 * ViewModel base that gathers RxJava disposables into a CompositeDisposable and clears them when
 * the ViewModel is cleared. It also implements Consumer<Disposable>, so it can be passed as a
 * doOnSubscribe callback, and every subscription is then registered through accept. The
 * IBaseViewModel lifecycle hooks are empty so subclasses can override only what they need. The
 * request-body helpers build JSON and plain-text OkHttp bodies.
 */
package com.elmenex.mvvm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 功能: Mvvm基类ViewModel
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application), IBaseViewModel,
    Consumer<Disposable> {

    private var mCompositeDisposable: CompositeDisposable? = null

    protected fun addDisposable(disposable: Disposable?) {
        // The container is created on the first call; a null disposable still creates it but adds
        // nothing.
        if (null == mCompositeDisposable) {
            mCompositeDisposable = CompositeDisposable()
        }
        disposable?.let {
            mCompositeDisposable?.add(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable?.apply {
            // clear() disposes every held disposable and leaves the container usable, whereas
            // dispose() would make it reject later additions.
            if (!isDisposed) {
                clear()
            }
        }
    }

    override fun accept(disposable: Disposable) {
        addDisposable(disposable)
    }

    /**
     * 请求参数json化
     */
    fun getRequestBody2Json(commitHashMap: HashMap<String, Any>): RequestBody {
        val json = GsonUtils.toJson(commitHashMap)
        return json.toRequestBody("application/json".toMediaType())
    }

    /**
     * 请求参数解析
     */
    fun parseRequestBody(value: String): RequestBody {
        // The string is sent unchanged with media type text/plain.
        return value.toRequestBody("text/plain".toMediaType())
    }

    override fun onCreate() {}

    override fun onDestroy() {}

    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onStart() {}

    override fun onStop() {}

}
