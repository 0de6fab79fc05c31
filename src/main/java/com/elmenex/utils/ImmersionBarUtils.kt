/*
 * Sets how the status and navigation bars look through the ImmersionBar builder, for activities,
 * fragments and dialog fragments. Each method chains options and ends with init(), which applies
 * them to the host's window. The reset overloads call the library's reset for a fragment or an
 * activity. Colors are passed the same way as the R.color ids used here.
 */
package com.elmenex.utils

import android.app.Activity
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.elmenex.rxlibrary.R
import com.gyf.immersionbar.ImmersionBar

/**
 * 沉浸式状态栏
 */
object ImmersionBarUtils {

    /**
     * 其他页面中默认的沉浸式状态栏样子
     */
    @JvmStatic
    fun initBaseBar(activity: Activity) {
        // fitsSystemWindows(true) keeps content below the white status bar. ADJUST_PAN moves the
        // window instead of resizing it when the keyboard opens, and autoDarkModeEnable lets the
        // library switch to dark bar icons on light bars.
        ImmersionBar.with(activity)
            .fitsSystemWindows(true)
            .fullScreen(false)
            .statusBarColor(R.color.white)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .autoDarkModeEnable(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    /**
     * 在fragment中使用，自定义背景色状态栏
     */
    fun initColorBaseBar(fragment: Fragment, statusBarColor: Int) {
        // In this fragment version only the status bar takes statusBarColor, the navigation bar
        // stays white, and automatic dark icons are not enabled.
        ImmersionBar.with(fragment)
            .fullScreen(false)
            .statusBarColor(statusBarColor)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    /**
     * activity中使用 自定义的状态栏颜色
     */
    fun initColorBaseBar(activity: Activity, statusBarColor: Int) {
        // Unlike initColorBar below, this also paints the navigation bar with statusBarColor.
        ImmersionBar.with(activity)
            .fullScreen(false)
            .statusBarColor(statusBarColor)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .fitsSystemWindows(true)
            .autoDarkModeEnable(true)
            .navigationBarColor(statusBarColor)
            .init()
    }

    /**
     * 自定义状态栏颜色
     */
    @JvmStatic
    fun initColorBar(activity: Activity, statusBarColor: Int) {
        ImmersionBar.with(activity)
            .fullScreen(false)
            .statusBarColor(statusBarColor)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .fitsSystemWindows(true)
            .autoDarkModeEnable(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    /**
     * 首页的沉浸式
     */
    fun initTranslBarHome(fragment: Fragment, view: Int) {
        // Content is drawn full screen under a transparent status bar with
        // fitsSystemWindows(false). view is the id of a layout view that the library sizes to the
        // status bar height, so the layout can reserve that space itself.
        ImmersionBar.with(fragment)
            .fullScreen(true)
            .transparentStatusBar()
            .statusBarView(view)
            .transparentBar()
            .barAlpha(0f)
            .statusBarColor(R.color.transparent)
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .init()
    }

    /**
     * 弹窗用
     */
    fun initWhiteDialogTransBar(dialogFragment: DialogFragment) {
        // keyboardEnable(true) lets the library adjust the dialog's layout when the soft keyboard
        // appears, together with ADJUST_PAN.
        ImmersionBar.with(dialogFragment)
            .keyboardEnable(true)
            .fullScreen(false)
            .statusBarColor(R.color.white)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .fitsSystemWindows(true)
            .autoDarkModeEnable(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    /**
     * 全屏的沉浸式 透明状态栏
     */
    fun initHideBar(activity: Activity) {
        // Full screen with a transparent status bar and fitsSystemWindows(false), so layouts must
        // leave room for the bar themselves. The navigation bar stays white.
        ImmersionBar.with(activity)
            .keyboardEnable(true)
            .fullScreen(true)
            .transparentStatusBar()
            .navigationBarColor(R.color.white)
            .fitsSystemWindows(false)
            .init()
    }

    /**
     * 重置
     */
    fun reset(fragment: Fragment) {
        ImmersionBar.with(fragment).reset()
    }

    fun reset(activity: Activity) {
        ImmersionBar.with(activity).reset()
    }

}
