/*
 * Sets up the app process: the constructor registers default pull-to-refresh header and footer
 * builders, and onCreate sets up the utility library, records the singleton, wakes the printer
 * service, applies the chosen language and starts an OCR token request whose result is written to
 * shared preferences. Language handling runs earlier, in attachBaseContext, which Android calls
 * before onCreate, and again on every configuration change. The printer dpi helpers read the
 * "bleDpi" preference, so they only reflect whatever value was last stored there.
 */
package com.king.mysticker

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.elmenex.mvvm.BaseApplication
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.king.mysticker.language.LanguageListener
import com.king.mysticker.language.LanguageUtils
import com.king.mysticker.language.MultiLanguage
import com.king.mysticker.ocr.model.OCRViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zennonia.hu.service.StartZPService
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import update.UpdateAppUtils
import java.util.Locale

class StickerApplication : BaseApplication() {

    companion object {
        /**
         * Assigned only in onCreate, so getInstance throws a NullPointerException through the !!
         * if it is called before onCreate has run.
         */
        private var instance: StickerApplication? = null

        private const val TAG = "StickerApplication"

        /**
         * JvmStatic lets Java callers write StickerApplication.getInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun getInstance(): StickerApplication = instance!!

        /**
         * 检查相机和存储权限
         */
        fun isGrantedCamera(): Boolean = PermissionUtils.isGranted(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * 获取打印出来的密度（打印头的分辨率）
     */
    fun getDpi(): String {
        return SPUtils.getInstance().getString("bleDpi")
    }

    /**
     * Maps the stored dpi string to a dot value: "300" gives 11.82F, while "200" and any other
     * value, including an empty one or "600", gives 8F.
     */
    fun getPrintDot(): Float {
        val dpi = SPUtils.getInstance().getString("bleDpi")
        Log.d(TAG, "dpi = $dpi")
        // 按打印机dpi取dot值，未知dpi按200处理
        val tempDot: Float = when {
            dpi == "200" -> {
                8F
            }
            dpi == "300" -> {
                11.82F
            }
            else -> {
                8F
            }
        }
        Log.d(TAG, "dot = $tempDot")
        return tempDot
    }

    /**
     * Runs when the Application object is constructed, before onCreate and before any activity can
     * inflate a SmartRefreshLayout, so every layout picks up these defaults.
     */
    init {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context)
        }
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Comes first because the SPUtils and ToastUtils calls later in onCreate depend on the
        // utility library being set up with this application.
        Utils.init(this)
        instance = this
        UpdateAppUtils.init(this);
        // The printer service starts with the app, so that its work thread is ready before a printer is connected.
        StartZPService.getInstance().printerManager
        // The listener asks LanguageUtils for the locale each time it is called, so a language
        // saved later is picked up without registering the listener again.
        MultiLanguage.init(object : LanguageListener {
            override fun getSetLanguageLocale(context: Context): Locale {
                Log.d(TAG, "[getSetLanguageLocale] locale = ${LanguageUtils.getSetLanguageLocale(context)}")
                return LanguageUtils.getSetLanguageLocale(context)
            }
        })
        MultiLanguage.setApplicationLanguage(this)

        // 设置OCR的id和secret
        SPUtils.getInstance().put("client_id", "YOUR_OCR_CLIENT_ID")
        SPUtils.getInstance().put("client_secret", "YOUR_OCR_CLIENT_SECRET")

        // 初始化获取OCR token
        OCRViewModel().apply {
            // LiveData hands its latest value to a newly added observer, so a token that arrives
            // before the observer below is attached is still delivered.
            getAccessToken()
            // observeForever has no lifecycle owner and is never removed, so it lives for the
            // whole process. Only an emission without an error_description and with a non-empty
            // token overwrites access_token.
            accessTokenLiveData.observeForever { data ->
                if (data.error_description?.isNotEmpty() == true) {
                    // A toast is shown for any non-empty error_description, and the token is still
                    // logged afterwards.
                    ToastUtils.showShort("token请求错误，${data.error_description}")
                }
                Log.d(TAG, "ocrToken = ${data.access_token}")
                if (data.error_description.isNullOrEmpty() && !data.access_token.isNullOrEmpty()) {
                    SPUtils.getInstance().put("access_token", data.access_token)
                }
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        // The system language is saved from the raw base context before MultiLanguage.setLocal
        // wraps it, so the locale the app picks does not overwrite the saved one.
        Log.d(TAG, "[attachBaseContext]")
        LanguageUtils.saveSystemCurrentLanguage(base);
        super.attachBaseContext(MultiLanguage.setLocal(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Log.d(TAG, "[onConfigurationChanged] newConfig = $newConfig")
        super.onConfigurationChanged(newConfig)
        // The language is recorded from newConfig first, and then MultiLanguage applies the app's
        // own language again on top of it.
        LanguageUtils.saveSystemCurrentLanguage(applicationContext, newConfig)
        MultiLanguage.onConfigurationChanged(applicationContext)
    }
}
