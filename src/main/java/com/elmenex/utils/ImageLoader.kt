/*
 * Wraps Glide so that callers load a URL, a resource id or a Drawable into an ImageView with one
 * call. Each overload starts a request for the given context, sets the source and targets the
 * view.
 */
package com.elmenex.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/**
 * 图片加载 三方图片加载库封装
 */
object ImageLoader {

    @JvmStatic
    fun load(context: Context, url: String?, iv: ImageView) {
        Glide.with(context)
            .load(url)
            .into(iv)
    }

    /**
     * The nullable parameters are asserted with !!, so a null context or view throws
     * NullPointerException before any request starts.
     */
    fun load(context: Context?, resId: Int, iv: ImageView?) {
        Glide.with(context!!)
            .load(resId)
            .into(iv!!)
    }

    fun load(context: Context?, drawable: Drawable?, mIv: ImageView?) {
        Glide.with(context!!)
            .load(drawable)
            .into(mIv!!)
    }

    /**
     * defaultImgId is shown while the URL loads, and the loaded image then cross-fades in over it.
     */
    fun load(context: Context?, url: String?, iv: ImageView?, defaultImgId: Int) {
        Glide.with(context!!)
            .load(url)
            .apply(
                RequestOptions()
                    .placeholder(defaultImgId))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(iv!!)
    }
}
