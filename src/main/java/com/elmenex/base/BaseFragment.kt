/*
 * Gives the app's fragments a shared lifecycle skeleton. onCreateView builds the subclass's
 * ViewBinding into binding, and onViewCreated then runs initViews, initListeners and initData.
 * When isBindEventBusHere returns true, the fragment is an EventBus subscriber from onCreate to
 * onDestroy, and events posted to the default bus reach onEventComing on the main thread. Rx
 * subscriptions passed to addCompositeDisposable are disposed together in onDestroy. The other
 * helpers forward to app-wide utilities for login state, JSON request bodies, toasts, starting
 * activities and the loading dialog.
 */
package com.elmenex.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.UserManagerCenter
import com.elmenex.model.EventCenter
import com.elmenex.network.interceptor.InterceptorUtil
import com.elmenex.widgets.dialog.ProgressDialogUtil
import com.blankj.utilcode.util.ToastUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base for the app's fragments. The view comes from getViewBinding. Visibility callbacks are
 * driven by onResume and onPause: the first resume calls onFirstUserVisible, later resumes call
 * onUserVisible, and every pause calls onUserInvisible.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Assigned in onCreateView, so it is ready in initViews, initListeners and initData, but
     * reading it before the view is created throws.
     */
    protected lateinit var binding: VB

    /**
     * The host activity, set in onAttach.
     */
    var mContext: Context? = null

    /**
     * Kept on the fragment, not its view, so a view rebuilt from the back stack still counts as a
     * later visit; only a new instance starts at true.
     */
    private var isFirstLoad = true // 是否第一次加载

    /**
     * CompositeDisposable
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * 获取ViewBinding
     */
    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * 获取根布局 Layout
     */
    @LayoutRes
    protected abstract fun getContentViewLayoutId(): Int

    /**
     * 是否需要EvenBus模块
     */
    protected abstract fun isBindEventBusHere(): Boolean

    /**
     * 接受到分发到事件
     */
    protected abstract fun onEventComing(eventCenter: EventCenter<Any>)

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

    /**
     * 初始化控件
     */
    protected abstract fun initViews()

    /**
     * 设置监听，在initViews之后调用
     */
    protected abstract fun initListeners()

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life; unregistered in onDestroy.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup hooks run in this fixed order after the view exists, so initListeners can use
        // views set up by initViews, and initData runs last.
        initViews()
        initListeners()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            isFirstLoad = false
            onFirstUserVisible()
        } else {
            onUserVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        onUserInvisible()
    }

    override fun onDestroy() {
        super.onDestroy()
        // isBindEventBusHere is asked again here, so it must give the same answer as in onCreate
        // for this unregister to match that register.
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this)
        }
        // Disposables live as long as the fragment, not its view.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Null is ignored; after onDestroy the composite is disposed, so RxJava disposes anything
     * added to it at once.
     */
    protected fun addCompositeDisposable(disposable: Disposable?) {
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventMainThread(eventCenter: EventCenter<Any>?) {
        // EventBus delivers on the main thread, and a null event never reaches onEventComing.
        if (eventCenter != null) {
            onEventComing(eventCenter)
        }
    }

    /**
     * 分发无参事件携带int 值code
     */
    open fun sentEventByEventBus(code: Int) {
        EventBus.getDefault().post(EventCenter<Any>(code))
    }

    /**
     * 分发Object参数事件携带int 值code 对象Any
     */
    fun sentEventByEventBusWithBundle(code: Int, o: Any?) {
        // A null payload falls back to an event that carries only the code.
        if (null == o) {
            sentEventByEventBus(code)
        } else {
            EventBus.getDefault().post(EventCenter(code, o))
        }
    }

    /**
     * 判断用户当前是否已经是登录的状态
     */
    fun isUserLogin(): Boolean {
        return UserManagerCenter.isLogin()
    }

    /**
     * 请求参数json化
     */
    fun getRequestBody2Json(commitMap: Map<String, Any?>): RequestBody {
        return InterceptorUtil.getRequestBody2Json(commitMap)
    }

    /*************************常用的方法***************************/

    protected fun showToast(message: String) {
        ToastUtils.showShort(message)
    }

    protected fun showToast(msgId: Int) {
        ToastUtils.showShort(msgId)
    }

    protected fun readyGo(clazz: Class<*>) {
        startActivity(Intent(mContext, clazz))
    }

    /***************************显示dialog的请求**************************/
    fun showLoading() {
        // Passing true lets the back key dismiss the dialog; the dialog util returns early while
        // mContext is still null.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true)
    }

    fun hideLoading() {
        ProgressDialogUtil.getInstance().closeProgressDialog()
    }
}
