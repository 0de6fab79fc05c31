package com.king.mysticker.language

import android.content.Context
import android.content.res.Configuration
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * Keeps the system locale in SharedPreferences. No language choice is saved anywhere, so the app
 * follows the saved system locale.
 */
object LanguageUtils {
    private const val SP_NAME = "language_setting"
    private const val KEY_SYSTEM_LANGUAGE = "system_language"

    /**
     * The locale the app shows: the saved system locale, or the default before one is saved.
     */
    fun getSetLanguageLocale(context: Context): Locale {
        val tag = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            .getString(KEY_SYSTEM_LANGUAGE, null)
        return if (tag.isNullOrEmpty()) Locale.getDefault() else Locale.forLanguageTag(tag)
    }

    /**
     * Saves the locale of the context's configuration; call it with the unwrapped base context.
     */
    fun saveSystemCurrentLanguage(context: Context) {
        saveSystemCurrentLanguage(context, context.resources.configuration)
    }

    fun saveSystemCurrentLanguage(context: Context, newConfig: Configuration) {
        val locale = ConfigurationCompat.getLocales(newConfig)[0] ?: Locale.getDefault()
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_SYSTEM_LANGUAGE, locale.toLanguageTag())
            .apply()
    }
}
