/*
 * Provides the base fragment that subclasses extend. The subclass layout is inflated in
 * onCreateView, and onViewCreated stores the root view and then calls initViews and initData.
 * onResume and onPause drive the visibility hooks, with isFirstLoad choosing between the first and
 * the later visible call. EventBus registration is tied to the view: it is made in onCreate,
 * renewed in onViewCreated after a view rebuild and removed in onDestroyView. Rx disposables live
 * until onDestroy.
 */
package com.quaderen.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.elmenex.model.EventCenter
import com.elmenex.widgets.dialog.ProgressDialogUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseNewFragment : Fragment() {

    /**
     * Set in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mRootView: View
    private var isFirstLoad = true // 是否第一次加载
    lateinit var mContext: Activity
    private val compositeDisposable = CompositeDisposable()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity; reading it before onAttach throws.
        mContext = requireActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens here and again when the view is recreated, while unregistration
        // happens in onDestroyView.
        // isBindEventBusHere must return the same value at both points.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On first creation onCreate has already registered, and this check stops a second
        // register, which EventBus rejects. After onDestroyView has unregistered, it registers
        // again.
        if (isBindEventBusHere() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mRootView = view
        initViews()
        initData()
    }

    protected abstract fun initViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return if (getContentViewLayoutId() != 0) {
            // Inflated with no parent, so no container layout params are applied to the root. With
            // id 0, super normally returns no view, and then onViewCreated, initViews and initData
            // do not run.
            inflater.inflate(getContentViewLayoutId(), null)
        } else super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onResume() {
        super.onResume()
        // Resume, pause, resume gives onFirstUserVisible, onUserInvisible, onUserVisible.
        if (isFirstLoad) {
            onFirstUserVisible()
            isFirstLoad = false
        } else {
            onUserVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        onUserInvisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once a view is destroyed, its recreated view gets onUserVisible on resume, never
        // onFirstUserVisible.
        isFirstLoad = false
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    fun addCompositeDisposable(disposable: Disposable) {
        // The composite is disposed in onDestroy, which outlives view rebuilds.
        compositeDisposable.add(disposable)
    }

    fun stopCompositeDisposable(disposable: Disposable) {
        // Disposes only this item; it stays in the composite until onDestroy.
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * 获取根布局 Layout
     *
     * @return
     */
    protected abstract fun getContentViewLayoutId(): Int

    /**
     * 真正数据初始化操作
     */
    protected abstract fun initData()

    /**
     * 是否需要EvenBus模块
     */
    protected abstract fun isBindEventBusHere(): Boolean

    /**
     * 首次可见
     */
    protected abstract fun onFirstUserVisible()

    /**
     * 非首次可见
     */
    protected abstract fun onUserVisible()

    /**
     * 不可见
     */
    protected abstract fun onUserInvisible()


    protected open fun showToast(message: String) {
        ToastUtils.showShort(message)
    }

    protected open fun showToast(msgId: Int) {
        ToastUtils.showShort(msgId)
    }

    protected open fun readyGo(clazz: Class<*>) {
        startActivity(Intent(activity, clazz))
    }

    protected open fun readyGo(clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(activity, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    protected open fun readyGoForResult(clazz: Class<*>, requestCode: Int) {
        val intent = Intent(activity, clazz)
        startActivityForResult(intent, requestCode)
    }

    protected open fun readyGoForResult(clazz: Class<*>, requestCode: Int,
                                        bundle: Bundle?) {
        val intent = Intent(activity, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
    }


    /**
     * 事件响应方法
     *
     * @param eventCenter
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventMainThread(eventCenter: EventCenter<Any>?) {
        // Null events are dropped; the rest reach onEventComing on the main thread.
        if (eventCenter != null) {
            onEventComing(eventCenter)
        }
    }

    /**
     * 接受到分发到事件
     *
     * @param eventCenter
     */
    protected abstract fun onEventComing(eventCenter: EventCenter<Any>)

    /**
     * 发送一个不带参数的事件码
     *
     * @param code 事件码
     */
    open fun sentEventByEventBus(code: Int) {
        EventBus.getDefault().post(EventCenter<Any>(code))
    }

    /**
     * 发送事件携带obj
     *
     * @param code 事件码
     */
    open fun sentEventByEventBusWithBundle(code: Int, obj: Any?) {
        if (obj == null) {
            // A null payload is sent through sentEventByEventBus, which subclasses may override.
            sentEventByEventBus(code)
        } else {
            EventBus.getDefault().post(EventCenter(code, obj))
        }
    }

    open fun showLoading() {
        // Shown on the host activity captured in onAttach.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true)
    }

    open fun showLoadingWithText(message: String?) {
        ProgressDialogUtil.getInstance().showProgressDialogMsg(message, mContext, true)
    }

    open fun hideLoading() {
        ProgressDialogUtil.getInstance().closeProgressDialog()
    }

    fun getRequestBody2Json(commitHashMap: HashMap<String, Any>): RequestBody {
        // Serialises the map with Gson into a JSON body with type application/json.
        return GsonUtils.toJson(commitHashMap).toRequestBody("application/json".toMediaTypeOrNull())
    }

}
