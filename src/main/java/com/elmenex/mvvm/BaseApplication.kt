/*
 * Makes the Application a ViewModelStoreOwner with one store that lives as long as the process, so
 * ViewModels obtained from it are shared across screens.
 */
package com.elmenex.mvvm

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 功能: Application基类，持有全局的ViewModelStore，供应用级共享的ViewModel使用
 */
open class BaseApplication : Application(), ViewModelStoreOwner {

    private val mAppViewModelStore = ViewModelStore()

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore
}
