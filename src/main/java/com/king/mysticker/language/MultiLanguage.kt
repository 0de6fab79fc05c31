package com.king.mysticker.language

import android.content.Context
import android.content.res.Configuration
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * Applies the locale that the LanguageListener supplies to contexts and to the application's
 * resources. Before init the context's own locale is kept.
 */
object MultiLanguage {
    private var mLanguageListener: LanguageListener? = null

    fun init(listener: LanguageListener) {
        mLanguageListener = listener
    }

    /**
     * A context whose configuration carries the chosen locale.
     */
    fun setLocal(context: Context): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(getLocale(context))
        return context.createConfigurationContext(config)
    }

    /**
     * Updates the application resources' configuration to the chosen locale.
     */
    @Suppress("DEPRECATION")
    fun setApplicationLanguage(context: Context) {
        val resources = context.applicationContext.resources
        val config = resources.configuration
        config.setLocale(getLocale(context))
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    fun onConfigurationChanged(context: Context) {
        setApplicationLanguage(context)
    }

    private fun getLocale(context: Context): Locale {
        return mLanguageListener?.getSetLanguageLocale(context)
            ?: ConfigurationCompat.getLocales(context.resources.configuration)[0]
            ?: Locale.getDefault()
    }
}
