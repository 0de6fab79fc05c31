/*
 * Activity base that creates its presenter and attaches itself as the view before
 * BaseActivity.onCreate runs, then detaches it after BaseActivity.onDestroy.
 */
package com.elmenex.mvp

import android.os.Bundle
import com.elmenex.base.BaseActivity

/**
 * 功能: Mvp基类Activity
 */
abstract class BaseMvpActivity<P : BasePresenter<Any>> : BaseActivity() {

    var mPresenter: P? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        mPresenter = createPresenter()
        mPresenter?.attachView(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.detachView()
    }

    /**
     * May return null, in which case attaching and detaching are both skipped.
     */
    protected abstract fun createPresenter(): P?

}
