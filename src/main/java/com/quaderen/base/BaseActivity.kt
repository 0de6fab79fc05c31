/*
 * Provides the base activity that the app's screens extend. onCreate runs in a fixed order:
 * portrait lock, registration with BaseAppManager, optional EventBus registration, the subclass
 * layout, view binding, bar and title sizing, then initViews and initData. The title bar view
 * fields are only filled by setUpTitleBar, and the title helpers check them for null. A login
 * callback waits in mLoginCallback until a later onResume finds the user logged in. The Rx
 * disposables and the EventBus registration are released in onDestroy, while removal from
 * BaseAppManager happens in finish.
 */
package com.quaderen.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import butterknife.Unbinder
import com.UserManagerCenter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.quaderen.event.ILoginCallback
import com.quaderen.model.EventCenter
import com.quaderen.rxlibrary.R
import com.quaderen.utils.BaseAppManager
import com.quaderen.utils.ImmersionBarUtils
import com.quaderen.utils.LogUtil
import com.quaderen.widgets.dialog.ProgressDialogUtil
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

    /**
     * Kept so that subclasses can read the restore bundle from initViews and initData, which take
     * no arguments.
     */
    protected var savedInstanceState: Bundle? = null
    private var mUnBinder: Unbinder? = null
    var mContext: Context? = null
    /**
     * True between onResume and onPause.
     */
    private var isActive: Boolean = false


    /**
     * These title bar fields stay null until setUpTitleBar looks them up, so setRightImg before
     * that call changes nothing.
     */
    private var mLlTitleBarLayout: RelativeLayout? = null //标题布局
    private var mLlContainer: LinearLayout? = null //标题内容容器
    private var mLlLeft: LinearLayout? = null //左侧布局
    private var mLlMoreLayout: LinearLayout? = null //右侧按钮布局
    private var mTvTitle: TextView? = null //标题
    private var mIvMoreRight: ImageView? = null //标题右边点击按钮
    private var mLlBottomLine: LinearLayout? = null
    private var mTvRightText: TextView? = null //右侧文字
    private var mIvLeftArrow: ImageView? = null

    /**
     * Holds at most one pending callback; a second checkLogin while logged out replaces the first.
     */
    private var mLoginCallback: ILoginCallback? = null

    /**
     * Disposed once in onDestroy; RxJava disposes anything added to a disposed CompositeDisposable
     * straight away.
     */
    private val compositeDisposable = CompositeDisposable()

    companion object {
        private const val TAG = "BaseAppCompatActivity"
        //底部界面向下移出手机显示区域动画
        fun moveToViewBottom(): TranslateAnimation {
            // The Y offset goes from 0 to 1.0 of the view's own height, so a 200 px view slides
            // 200 px down over 300 ms. fillAfter is not set, so the drawing jumps back at the end
            // unless the view's visibility is changed.
            val mHiddenAction = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f)
            mHiddenAction.duration = 300
            return mHiddenAction
        }

        //底部界面从下方移入手机显示区域动画
        fun moveToViewLocation(): TranslateAnimation {
            // This is the reverse move: it starts one full view height below and ends in place.
            val mHiddenAction = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f)
            mHiddenAction.duration = 300
            return mHiddenAction
        }
    }

    /**
     * Throws NullPointerException if read before setUpTitleBar has found tv_title.
     */
    protected val tvTitle: TextView
        get() = mTvTitle!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i(TAG, "[onCreate()] : " + this.javaClass.name)
        this.savedInstanceState = savedInstanceState
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        mContext = this

        // The activity is removed from BaseAppManager in finish, not in onDestroy.
        BaseAppManager.getInstance().addActivity(this)
        // onDestroy checks isBindEventBusHere again before unregistering, so it must return the
        // same value both times.
        if (isBindEventBusHere) {
            EventBus.getDefault().register(this)
        }
        // A layout id of 0 throws here, before any binding or init method runs.
        if (contentViewLayoutId != 0) {
            setContentView(contentViewLayoutId)
        } else {
            throw IllegalArgumentException("You must return a right contentView layout resource Id")
        }
        // UI初始化
        mUnBinder = ButterKnife.bind(this)
        ImmersionBarUtils.initBaseBar(this)
        // initTitle only sizes the bar's side areas; subclasses call setUpTitleBar themselves,
        // usually from initViews.
        initTitle()
        initViews()
        // Data数据初始化操作
        initData()
    }

    /**
     * 设置为顶部tranlucet透明
     */
    protected fun initBar() {
        // This assigns rather than ORs the flag, so it replaces any other systemUiVisibility flags
        // already set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))
        //设置透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    override fun onResume() {
        super.onResume()
        isActive = true
        // The callback is copied and the field cleared before the call, so a callback that calls
        // checkLogin again can store a new pending callback without it being wiped.
        val pendingLogin = mLoginCallback
        if (pendingLogin != null && isUserLogin()) {
            mLoginCallback = null
            pendingLogin.onLogin()
        }
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }


    /**
     * 实现视图初始化操作
     */
    protected abstract fun initViews()

    /**
     * 获取根布局Id
     */
    protected abstract val contentViewLayoutId: Int

    /**
     * 真正数据初始化操作
     */
    protected abstract fun initData()

    /**
     * 设置标题栏
     *
     * @param rightVisible 是否右侧点击按钮
     * @param title        标题
     */
    fun setUpTitleBar(rightVisible: Boolean, title: String?) {
        // Each lookup gives null if the layout lacks that id; the safe calls below then skip that
        // view.
        mLlTitleBarLayout = findViewById(R.id.titleBar)
        mLlContainer = findViewById(R.id.ll_title_bar)
        mLlMoreLayout = findViewById(R.id.more_lay)
        mTvTitle = findViewById(R.id.tv_title)
        mIvMoreRight = findViewById(R.id.more_img)
        mLlLeft = findViewById(R.id.ll_left)
        mTvRightText = findViewById(R.id.tv_right_text)
        mIvLeftArrow = findViewById(R.id.iv_left_arrow)
        mLlBottomLine = findViewById(R.id.ll_title_bar_bottom_line)
        if (rightVisible) {
            mLlMoreLayout?.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE, so the right area keeps its space in the bar.
            mLlMoreLayout?.visibility = View.INVISIBLE
        }
        // A null or empty title leaves the text the layout already has.
        if (!ObjectUtils.isEmpty(title)) {
            mTvTitle?.text = title
        }
    }



    /**
     * 设置右侧ImageButton
     */
    protected fun setRightImg(drawableId: Int) {
        // Shows the right area, hides the text and shows the image, so the image and the text
        // never appear together. mContext is set in onCreate, so this must run after it.
        if (mLlMoreLayout != null) {
            mLlMoreLayout!!.visibility = View.VISIBLE
        }
        if (mTvRightText != null) {
            mTvRightText!!.visibility = View.GONE
        }
        if (mIvMoreRight != null) {
            if (mIvMoreRight!!.visibility == View.GONE) {
                mIvMoreRight!!.visibility = View.VISIBLE
            }
            mIvMoreRight!!.setImageDrawable(ContextCompat.getDrawable(
                    mContext!!, drawableId))
        }
    }

    /**
     * 注册退出点击事件
     */
    protected fun registerBackClickEvent() {
        // Without setUpTitleBar the view is looked up here, so the layout must then contain
        // ll_left.
        if (mLlLeft != null) {
            mLlLeft!!.setOnClickListener { finish() }
        } else {
            findViewById<View>(R.id.ll_left).setOnClickListener { finish() }
        }
    }

    /**
     * 是否需要EvenBus模块
     */
    protected abstract val isBindEventBusHere: Boolean

    /**
     * 初始化标题栏设置
     */
    private fun initTitle() {
        // Layouts without a titleBar skip the sizing entirely.
        val titleBar = findViewById<RelativeLayout>(R.id.titleBar) ?: return
        val viewTreeObserver = titleBar.viewTreeObserver ?: return
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed on its first call, so the sizing runs once, after the
                // bar has a measured height.
                titleBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val left = findViewById<LinearLayout>(R.id.ll_left)
                val rightLayout = findViewById<LinearLayout>(R.id.more_lay)
                val lp2 = left.layoutParams as RelativeLayout.LayoutParams
                // Both side areas become squares as tall as the bar: a 48 px bar gives 48×48
                // areas. The casts need both views to sit directly in a RelativeLayout.
                lp2.width = titleBar.height
                lp2.height = lp2.width
                left.layoutParams = lp2

                val rightLp = rightLayout.layoutParams as RelativeLayout.LayoutParams
                rightLp.width = titleBar.height
                rightLp.height = rightLp.width
                rightLayout.layoutParams = rightLp
            }
        })
    }

    protected fun addCompositeDisposable(disposable: Disposable?) {
        // A null disposable is ignored.
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }

    protected fun stopCompositeDisposable(disposable: Disposable?) {
        // Disposes only this one item; it stays in compositeDisposable until onDestroy.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * 事件响应方法
     *
     * @param eventCenter
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventMainThread(eventCenter: EventCenter<Any>?) {
        // Events are delivered on the main thread; null events are dropped before reaching the
        // subclass.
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
    fun sentEventByEventBusWithBundle(code: Int, obj: Any?) {
        if (obj == null) {
            // With no payload, this goes through sentEventByEventBus, so a subclass override of
            // that method also applies here.
            sentEventByEventBus(code)
        } else {
            EventBus.getDefault().post(EventCenter(code, obj))
        }
    }


    override fun finish() {
        super.finish()
        BaseAppManager.getInstance().removeActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters under the same flag used in onCreate.
        if (isBindEventBusHere) {
            EventBus.getDefault().unregister(this)
        }
        if (mUnBinder != null) {
            mUnBinder!!.unbind()
        }
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * 判断用户是否登录
     */
    fun isUserLogin(): Boolean {
        return UserManagerCenter.isLogin()
    }

    /**
     * 登录监听
     */
    fun checkLogin(callback: ILoginCallback) {
        // Runs the callback at once if the user is logged in. Otherwise it is stored and runs at
        // the first later onResume where isUserLogin is true.
        if (isUserLogin()) {
            callback.onLogin()
        } else {
            mLoginCallback = callback
        }
    }

    fun getRequestBody2Json(commitHashMap: HashMap<String, Any>): RequestBody {
        // Gson turns the map into one JSON object; for example mapOf("id" to 3) gives {"id":3},
        // sent with type application/json.
        return GsonUtils.toJson(commitHashMap).toRequestBody("application/json".toMediaTypeOrNull())
    }

    protected fun showToast(message: String) {
        ToastUtils.showShort(message)
    }

    protected fun showToast(msgId: Int) {
        ToastUtils.showShort(msgId)
    }

    protected fun readyGo(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }

    protected fun readyGo(clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    protected fun readyGoThenKill(clazz: Class<*>) {
        // Starts the next screen first, then finishes this one, which also removes it from
        // BaseAppManager.
        startActivity(Intent(this, clazz))
        finish()
    }

    protected fun readyGoThenKill(clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        finish()
    }

    protected fun readyGoForResult(clazz: Class<*>, requestCode: Int) {
        val intent = Intent(this, clazz)
        startActivityForResult(intent, requestCode)
    }

    /**
     * A null bundle starts the target with no extras.
     */
    protected fun readyGoForResult(clazz: Class<*>, requestCode: Int,
                                   bundle: Bundle?) {
        val intent = Intent(this, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
    }

    fun showLoading() {
        // The dialog is shown on mContext, the current activity.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true)
    }

    fun showLoadingWithText(message: String?) {
        ProgressDialogUtil.getInstance().showProgressDialogMsg(message, mContext, true)
    }

    fun hideLoading() {
        ProgressDialogUtil.getInstance().closeProgressDialog()
    }

}
