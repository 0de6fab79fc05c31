/*
 * WebView whose two-argument constructor sets it up for web pages: JavaScript and script-opened
 * windows, file and content access, DOM storage and database, geolocation stored in a private app
 * directory, wide viewport, no caching, and mixed content on newer APIs. back() moves back through
 * the page history.
 */
package com.elmenex.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * WebView基础类
 */
class BaseWebView : WebView {
    /**
     * The call is passed to the two-argument constructor, so the settings are in place before the
     * background color is set.
     */
    constructor(context: Context) : this(context, null) {
        setBackgroundColor(85621)
    }

    /**
     * The context is forced non-null, so a null context throws before any setup.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {

        initWebViewSettings()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        isVerticalScrollBarEnabled = false
        val mWebSetting = settings
        mWebSetting.javaScriptEnabled = true
        //支持通过JS打开新窗口
        mWebSetting.javaScriptCanOpenWindowsAutomatically = true
        //设置可以访问文件
        mWebSetting.allowFileAccess = true
        //支持内容重新布局，一共有四种方式
        //默认的是NARROW_COLUMNS
        mWebSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        mWebSetting.allowContentAccess = true
        mWebSetting.databaseEnabled = true
        mWebSetting.useWideViewPort = true
        mWebSetting.setSupportMultipleWindows(true)
        //根据 WebView 的 WIDE_VIEW_MODE 的取值决定网页的大小
        mWebSetting.loadWithOverviewMode = true
        //开启 DOM storage API 功能
        mWebSetting.domStorageEnabled = true
        //启用地理定位，并获得该目录的路径
        mWebSetting.setGeolocationEnabled(true)
        // getDir creates the private directory if it is missing and returns it.
        val dir = context.getDir("database", Context.MODE_PRIVATE).path
        mWebSetting.setGeolocationDatabasePath(dir)
        //播放动画视频等
        mWebSetting.pluginState = WebSettings.PluginState.ON_DEMAND
        mWebSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        // Only API levels above 21 get the compatibility mixed-content mode.
        if (Build.VERSION.SDK_INT > 21) {
            mWebSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    /**
     * Returns true when it went back a page; on false the caller should handle back itself, for
     * example by closing the screen.
     */
    fun back(): Boolean {
        val canGoBack = canGoBack()
        if (canGoBack)
            goBack()   //返回上一页面
        return canGoBack
    }

}
