/*
 * Keeps a mutable list of LogoEntity items, starting empty, which callers read and change
 * directly.
 */
package com.king.mysticker.viewmodel

import android.app.Application

import com.elmenex.mvvm.BaseViewModel
import com.elmenex.network.entity.logo.LogoEntity

class LogoViewModel(application: Application) : BaseViewModel(application) {
    var mCurrentInnerLeftList: MutableList<LogoEntity> = mutableListOf()
}
