/*
 * Extension functions on ImageView that start a Glide request with the receiver as target. Each
 * adds at most a few options, such as bitmap decoding, a placeholder, an error image or a circular
 * crop. The context passed in decides which lifecycle Glide binds the request to.
 */
package com.elmenex.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

/**
 * 普通加载图片
 */
fun ImageView.glideLoad(imgUrl: String, context: Context) {
    Glide.with(context)
        .load(imgUrl)
        .into(this)
}

/**
 * 加载对象位Bitmap类型
 */
fun ImageView.glideBitMapLoad(imgUrl: String, context: Context) {
    // asBitmap decodes the source to a single Bitmap, so an animated source shows as a still
    // frame.
    Glide.with(context)
        .asBitmap()
        .load(imgUrl)
        .into(this)
}

/**
 * 加载Gif
 */
fun ImageView.glideGifLoad(imgUrl: String, context: Context) {
    Glide.with(context)
        .load(imgUrl)
        .into(this)
}

/**
 * 加载本地资源，Drawable等
 */
fun ImageView.glideLocalLoad(drawable: Drawable, context: Context) {
    Glide.with(context)
        .load(drawable)
        .into(this)
}

/**
 * 加载显示默认图片
 */
fun ImageView.glideLoadWithPlace(imgUrl: String?, context: Context, imgId: Int) {
    // imgId is shown from the start of the request until the URL's image arrives.
    Glide.with(context)
        .load(imgUrl)
        .apply(
            RequestOptions()
                .placeholder(imgId))
        .into(this)
}

/**
 * 加载显示失败的图片
 */
fun ImageView.glideLoadWithError(imgUrl: String, context: Context, imgId: Int) {
    // imgId replaces the image only when the load fails.
    Glide.with(context)
        .load(imgUrl)
        .apply(
            RequestOptions()
                .error(imgId))
        .into(this)
}

/**
 * 圆形图片
 */
fun ImageView.glideCircle(imgUrl: String, context: Context) {
    Glide.with(context)
        .load(imgUrl)
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .into(this)
}

/**
 * 加载圆形图片和带有默认图片
 */
fun ImageView.glideCircleWithPlace(imgUrl: String, context: Context, imgId: Int) {
    // The two apply calls merge, so the circle crop and the error image both stay in effect. imgId
    // is used only as the error image, and nothing is shown while loading.
    Glide.with(context)
        .load(imgUrl)
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .apply(RequestOptions().error(imgId))
        .into(this)
}
