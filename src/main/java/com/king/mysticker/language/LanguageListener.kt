package com.king.mysticker.language

import android.content.Context
import java.util.Locale

/**
 * Supplies the locale the app is to show.
 */
interface LanguageListener {
    fun getSetLanguageLocale(context: Context): Locale
}
