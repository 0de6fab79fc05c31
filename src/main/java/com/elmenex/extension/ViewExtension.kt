/*
 * Kotlin extensions that hide and show views, attach one click handler to several views, and show
 * short toasts through ToastUtils.
 */
package com.elmenex.extension

import android.view.View
import com.blankj.utilcode.util.ToastUtils

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * One listener serves every view; inside block, `this` is the clicked view.
 */
fun setOnClickListener(vararg views: View, block: View.() -> Unit) {
    val listener = View.OnClickListener { it.block() }
    views.forEach { it.setOnClickListener(listener) }
}

/**
 * On the JVM, both this and the vararg function take a View array and a block, so the distinct
 * JvmName avoids a signature clash; the same holds for the two showToast functions.
 */
@JvmName("setOnClickListenerOfArray")
fun Array<out View>.setOnClickListener(block: View.() -> Unit) {
    setOnClickListener(*this, block = block)
}

fun showToast(msg: String) {
    ToastUtils.showShort(msg)
}

@JvmName("showToastOfString")
fun String.showToast() {
    ToastUtils.showShort(this)
}
