/*
 * Abstract base for activities. onCreate locks portrait orientation, registers the activity with
 * BaseAppManager, registers with EventBus if the subclass asks for it, inflates the subclass
 * layout, applies the status bar, sizes the title bar buttons, and only then calls initViews and
 * then initData. EventCenter events arrive on the main thread and are passed to onEventComing.
 * checkLogin either runs a callback at once or keeps it until onResume sees the user logged in.
 * RxJava disposables added here are disposed in onDestroy. There are also helpers for navigation,
 * toasts and a loading dialog.
 */
package com.elmenex.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.UserManagerCenter
import com.elmenex.event.ILoginCallback
import com.elmenex.model.EventCenter
import com.elmenex.rxlibrary.R
import com.elmenex.utils.BaseAppManager
import com.elmenex.utils.ImmersionBarUtils
import com.elmenex.utils.LogUtil
import com.elmenex.widgets.dialog.ProgressDialogUtil
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "BaseAppCompatActivity"

        //移动到底部的动画，效果由上到下
        fun moveToViewBottom(): TranslateAnimation {
            // Y goes from 0 to 1.0 of the view's own height while X stays at 0, so the view slides
            // down by its full height over 300 ms.
            val mHiddenAction = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f
            )
            mHiddenAction.duration = 300
            return mHiddenAction
        }

        //外部页面进入的动画,效果从下往上
        fun moveToViewLocation(): TranslateAnimation {
            // The reverse of moveToViewBottom: the view starts one of its own heights lower and
            // slides up to its laid-out place.
            val mHiddenAction = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f
            )
            mHiddenAction.duration = 300
            return mHiddenAction
        }
    }

    private var isActive = false

    /**
     * Only one pending callback is kept, so a second checkLogin while logged out replaces the
     * first.
     */
    private var mLoginCallback: ILoginCallback? = null//当用户没有登录的情况，登录后的回调借口

    protected var savedInstanceState: Bundle? = null
    var mContext: Context? = null

    private var mLlTitleBarLayout: RelativeLayout? = null
    private var mLlContainer: LinearLayout? = null
    private var mLlBottomLine: LinearLayout? = null
    private var mLlMoreLayout: LinearLayout? = null
    private var mTvTitle: TextView? = null
    private var mIvMoreRight: ImageView? = null
    private var mIvLeftArrow: ImageView? = null
    private var mLlLeft: LinearLayout? = null
    private var mTvRightText: TextView? = null


    /**
     * CompositeDisposable
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * 获得当前状态下布局id
     */
    @LayoutRes
    protected abstract fun getContentViewLayoutId(): Int

    /**
     * 是否在Activity中注册EventBus
     */
    protected abstract fun isBindEventBusHere(): Boolean

    /**
     * 初始化控件
     */
    protected abstract fun initViews()

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    /**
     * 接受到分发到事件
     *
     * @param event
     */
    protected abstract fun onEventComing(event: EventCenter<Any>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i(TAG, "[onCreate()] : " + javaClass.name)
        this.savedInstanceState = savedInstanceState
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT//竖屏
        mContext = this
        BaseAppManager.getInstance().addActivity(this)
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this)
        }
        // A layout id of 0 is rejected before setContentView, so initViews and initData always run
        // with the subclass layout in place.
        if (0 == getContentViewLayoutId()) {
            throw IllegalArgumentException("You must return a right contentView layout resource Id")
        }
        setContentView(getContentViewLayoutId())
        ImmersionBarUtils.initBaseBar(this)//使用库初始化沉浸式状态栏
        // The title bar is sized before initViews, but only through a layout listener, so the
        // sizes take effect after the first layout pass.
        initTitle()
        initViews()
        initData()
    }

    // 浅色状态栏文字，透明状态栏与导航栏
    protected fun initBar() {
        // LIGHT_STATUS_BAR makes the status bar icons dark for a light background; assigning the
        // flag replaces any other system UI visibility flags set before.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    override fun onResume() {
        super.onResume()
        isActive = true
        // The callback is copied and the field cleared before it is invoked, so it runs at most
        // once, and a new callback stored while it runs is kept.
        val callback = mLoginCallback
        if (callback != null && isUserLogin()) {
            mLoginCallback = null
            callback.onLogin()
        }
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    /**
     * Call this after setContentView; setRightImg and registerBackClickEvent use the views it
     * caches. INVISIBLE hides the more area but keeps its space in the layout.
     */
    fun setUpTitleBar(canShowMoreLay: Boolean, title: String?) {
        mLlTitleBarLayout = findViewById<RelativeLayout>(R.id.titleBar)
        mLlContainer = findViewById<LinearLayout>(R.id.ll_title_bar)
        mLlMoreLayout = findViewById<LinearLayout>(R.id.more_lay)
        mTvTitle = findViewById<TextView>(R.id.tv_title)
        mIvMoreRight = findViewById<ImageView>(R.id.more_img)
        mLlLeft = findViewById<LinearLayout>(R.id.ll_left)
        mTvRightText = findViewById<TextView>(R.id.tv_right_text)
        mIvLeftArrow = findViewById<ImageView>(R.id.iv_left_arrow)
        mLlBottomLine = findViewById<LinearLayout>(R.id.ll_title_bar_bottom_line)
        if (canShowMoreLay) {
            mLlMoreLayout?.visibility = View.VISIBLE
        } else {
            mLlMoreLayout?.visibility = View.INVISIBLE
        }
        // A null or empty title leaves the text from the layout unchanged.
        if (!ObjectUtils.isEmpty(title)) {
            mTvTitle?.run {
                text = title
            }
        }
    }

    protected fun getTvTitle(): TextView {
        return if (mTvTitle != null) mTvTitle!! else mTvTitle!!
    }

    /**
     * 设置标题栏的右侧图片
     */
    protected fun setRightImg(@DrawableRes drawableId: Int) {
        // Shows the right area with an image in place of the right text; if setUpTitleBar has not
        // run, the fields are null and the safe calls do nothing.
        mLlMoreLayout?.visibility = View.VISIBLE
        mTvRightText?.visibility = View.GONE
        mIvMoreRight?.run {
            if (visibility == View.GONE) {
                visibility = View.VISIBLE
            }
            setImageDrawable(ContextCompat.getDrawable(mContext!!, drawableId))
        }
    }

    protected fun registerBackClickEvent() {
        // Uses the cached left area from setUpTitleBar when there is one; otherwise it looks the
        // view up directly.
        if (mLlLeft != null) {
            mLlLeft?.setOnClickListener {
                finish()
            }
        }else{
            findViewById<LinearLayout>(R.id.ll_left).setOnClickListener{
                finish()
            }
        }
    }

    private fun initTitle() {
        // Layouts without a titleBar are skipped. Otherwise, after the first layout the left and
        // more areas are made square with a side equal to the bar height, e.g. a 48 px bar gives
        // 48×48 buttons; both must sit in a RelativeLayout or the casts fail.
        val mTitleBarLayout = findViewById<RelativeLayout>(R.id.titleBar)
        if (mTitleBarLayout != null) {
            mTitleBarLayout.apply {
                viewTreeObserver?.apply {
                    addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removing the listener first makes it run once, so the relayout
                            // caused by the new layout params does not call it again.
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val mBtnLeft = this@BaseActivity.findViewById<LinearLayout>(R.id.ll_left)
                            val mBtnMore = this@BaseActivity.findViewById<LinearLayout>(R.id.more_lay)
                            mBtnLeft.apply {
                                val mLayoutParams = layoutParams as RelativeLayout.LayoutParams
                                mLayoutParams.width = mTitleBarLayout.height
                                mLayoutParams.height = mLayoutParams.width
                                this.layoutParams = mLayoutParams
                            }
                           mBtnMore.apply {
                               val mLayoutParams = layoutParams as RelativeLayout.LayoutParams
                               mLayoutParams.width = mTitleBarLayout.height
                               mLayoutParams.height = mLayoutParams.width
                               this.layoutParams = mLayoutParams
                           }
                        }
                    })
                }
            }
        }
    }

    /**
     * Null is ignored; everything added here is disposed together in onDestroy.
     */
    protected fun addCompositeDisposable(disposable: Disposable?) {
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Disposes only this one disposable; it is not removed from the composite.
     */
    protected fun stopCompositeDisposable(disposable: Disposable?) {
        if (disposable != null) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventMainThread(event: EventCenter<Any>?) {
        if (event != null)
            onEventComing(event)
    }

    /**
     * 分发无参事件携带int 值code
     */
    open fun sentEventByEventBus(code: Int) {
        // Posted to the default bus, so every registered subscriber gets it, including this
        // activity if it is registered.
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

    override fun finish() {
        super.finish()
        // The activity leaves BaseAppManager only through finish(); onDestroy does not remove it.
        BaseAppManager.getInstance().removeActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This mirrors the registration in onCreate, so isBindEventBusHere must return the same
        // value both times.
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this)
        }
        // Disposing the composite cancels every disposable added through addCompositeDisposable.
        if (compositeDisposable != null && !compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * 判断用户当前是否已经是登录的状态
     */
    fun isUserLogin(): Boolean {
        return UserManagerCenter.isLogin()
    }

    /**
     * 用户没有登录的时候，保存回调，待用户登录后再执行相关方法的操作
     *
     * @param callback 在用户登录后调用
     */
    fun checkLogin(callback: ILoginCallback) {
        // When logged in, the callback runs at once and is not stored; otherwise onResume runs it
        // later.
        if (isUserLogin()) {
            callback.onLogin()
        } else {
            mLoginCallback = callback
        }
    }

    fun getRequestBody2Json(commitHashMap: Map<String, Any?>): RequestBody {
        // The map is written as a JSON object, e.g. mapOf("page" to 1) gives {"page":1}, sent as
        // application/json.
        val jsonString = GsonUtils.toJson(commitHashMap)
        return jsonString.toRequestBody("application/json".toMediaTypeOrNull())
    }
/*************************常用的方法***************************/

    protected fun showToast(message: String) {
        ToastUtils.showShort(message)
    }

    protected fun showToast(msgId: Int) {
        ToastUtils.showShort(msgId)
    }

    /**************************界面App跳转相关***************************/
    protected fun readyGo(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }

    protected fun readyGo(clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        if (null != bundle) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    protected fun readyGoThenKill(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
        // Going through finish() also removes this activity from BaseAppManager.
        finish()
    }

    protected fun readyGoThenKill(clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        if (null != bundle) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        finish()
    }

    protected fun readyGoForResult(clazz: Class<*>, requestCode: Int) {
        // The result is delivered to this activity's onActivityResult with requestCode.
        startActivityForResult(Intent(this, clazz), requestCode)
    }

    protected fun readyGoForResult(clazz: Class<*>, requestCode: Int, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        if (null != bundle) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
    }

    /***************************显示dialog的请求**************************/
    fun showLoading() {
        // The dialog is tied to mContext, which onCreate sets, so call this only after onCreate.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true)
    }

    fun showLoadingWithText(message: String?) {
        ProgressDialogUtil.getInstance().showProgressDialogMsg(message, mContext, true)
    }

    fun hideLoading() {
        ProgressDialogUtil.getInstance().closeProgressDialog()
    }
}
