/*
 * Switches a MultiStateView between its loading, empty, error and content states, and can fill the
 * empty layout's tv_msg text and iv_img image first. The empty and error layouts can share one
 * SimpleListener, wired through OnClickListener2, so a tap on either calls onResult. The extension
 * forms forward to the same functions, and JvmName keeps their JVM names apart from the plain
 * versions.
 */
package com.elmenex.widgets

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elmenex.listener.OnClickListener2
import com.elmenex.listener.SimpleListener
import com.elmenex.rxlibrary.R
import com.kennyc.view.MultiStateView

object MultiStateUtils {
    /**
     * 加载进行中
     */
    fun toLoading(view: MultiStateView) {
        view.viewState = MultiStateView.ViewState.LOADING
    }

    /**
     * 展示空白页
     */
    fun toEmpty(view: MultiStateView) {
        view.viewState = MultiStateView.ViewState.EMPTY
    }

    /**
     * 展示空白页
     */
    fun toEmptyWithText(view: MultiStateView, text: String) {
        // The text is set before the state switches. If the empty layout or tv_msg is missing, the
        // ?. chain skips it and the state still changes.
        view.getView(MultiStateView.ViewState.EMPTY)?.findViewById<TextView>(R.id.tv_msg)?.text = text
        view.viewState = MultiStateView.ViewState.EMPTY
    }

    /**
     * 展示空白页
     */
    fun toEmptyWithTextImg(view: MultiStateView, text: String, imgId: Int) {
        val emptyView = view.getView(MultiStateView.ViewState.EMPTY)
        emptyView?.findViewById<TextView>(R.id.tv_msg)?.text = text
        // imgId must be a drawable resource id, which is loaded through the image view's own
        // context.
        emptyView?.findViewById<ImageView>(R.id.iv_img)
            ?.let { it.setImageDrawable(it.context.getDrawable(imgId)) }
        view.viewState = MultiStateView.ViewState.EMPTY
    }

    /**
     * 展示错误页
     */
    fun toError(view: MultiStateView) {
        view.viewState = MultiStateView.ViewState.ERROR
    }

    /**
     * 展示内容
     */
    fun toContent(view: MultiStateView) {
        view.viewState = MultiStateView.ViewState.CONTENT
    }

    /**
     * Registers the same listener on both layouts, replacing any click listener set on them
     * before.
     */
    fun setEmptyAndErrorClick(view: MultiStateView, listener: SimpleListener) {
        setEmptyClick(view, listener)
        setErrorClick(view, listener)
    }

    /**
     * The same calls in extension form: import MultiStateUtils.toContent and call view.toContent().
     */
    @JvmName("toEmptyExt") fun MultiStateView.toEmpty() = toEmpty(this)
    @JvmName("toErrorExt") fun MultiStateView.toError() = toError(this)
    @JvmName("toContentExt") fun MultiStateView.toContent() = toContent(this)
    @JvmName("setEmptyAndErrorClickExt") fun MultiStateView.setEmptyAndErrorClick(listener: SimpleListener) = setEmptyAndErrorClick(this, listener)

    /**
     * Does nothing if the view has no empty layout.
     */
    private fun setEmptyClick(view: MultiStateView, listener: SimpleListener) {
        val emptyView = view.getView(MultiStateView.ViewState.EMPTY)
        emptyView?.setOnClickListener(object : OnClickListener2() {
            override fun onClick2(v: View?) {
                listener.onResult()
            }
        })
    }

    private fun setErrorClick(view: MultiStateView, listener: SimpleListener) {
        // Does nothing if the view has no error layout.
        val errorView = view.getView(MultiStateView.ViewState.ERROR)
        errorView?.setOnClickListener(object : OnClickListener2() {
            override fun onClick2(v: View?) {
                listener.onResult()
            }
        })
    }
}
