/*
 * Provides a WebView that applies one fixed set of WebSettings at construction: JavaScript, DOM
 * and database storage, geolocation, no caching, and a mixed-content mode on newer API levels.
 * back() steps back through the page history.
 */
package com.quaderen.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
@Suppress("DEPRECATION")
class BaseWebView(context: Context?, attrs: AttributeSet?) : WebView(context!!, attrs) {


    init {
        initWebViewSettings()
    }


    private fun initWebViewSettings() {
        verticalScrollBarEnabled = false
        (settings.run {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            allowContentAccess = true
            databaseEnabled = true
            useWideViewPort = true
            setSupportMultipleWindows(true)
            loadWithOverviewMode = true
            setAppCacheEnabled(true)
            domStorageEnabled = true
            setGeolocationEnabled(true)
            // getDir creates the private folder if needed; geolocation data is stored there.
            val path = context.getDir("database", Context.MODE_PRIVATE).path
            setGeolocationDatabasePath(path)
            setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
            setPluginState(WebSettings.PluginState.ON_DEMAND)
            cacheMode = WebSettings.LOAD_NO_CACHE

            // Applied only above API 21.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        })

    }

    /**
     * Returns true if it went back a page; false tells the caller the history is empty.
     */
    fun back (): Boolean {
        val canGoBack = canGoBack()
        if (canGoBack) {
            goBack()
        }
        return canGoBack
    }

    /**
     * The init block runs before this body, so the settings are already in place; only this
     * constructor sets the background.
     */
    constructor(context: Context) : this(context, null) {
        setBackgroundColor(85621)
    }


}
