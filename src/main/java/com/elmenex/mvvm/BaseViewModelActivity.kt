/*
 * Activity base that is itself a main-thread coroutine scope and supplies ViewModels at two
 * scopes. Activity-scoped ones come from a provider over this activity, and app-wide ones from a
 * provider over the BaseApplication instance. Each provider is created on first use and then
 * reused. The scope is cancelled in onDestroy, which stops coroutines launched from the activity.
 */
package com.elmenex.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elmenex.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * 功能: Mvvm基类Activity
 */
abstract class BaseViewModelActivity<VM : ViewModel> : BaseActivity(),
    CoroutineScope by MainScope() {

    private var mActivityProvider: ViewModelProvider? = null
    private var mApplicationProvider: ViewModelProvider? = null

    /**
     * Subclasses must assign this before it is read, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mViewModel: VM

    protected open fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        if (null == mActivityProvider) {
            mActivityProvider = ViewModelProvider(this)
        }
        return mActivityProvider!!.get(modelClass)
    }

    protected open fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        if (null == mApplicationProvider) {
            mApplicationProvider =
                ViewModelProvider(applicationContext as BaseApplication)
        }
        return mApplicationProvider!!.get(modelClass)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

}
