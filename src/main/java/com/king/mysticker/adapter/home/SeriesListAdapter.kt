/*
 * Binds each series to a row showing its name, its remark and a remote image whose URL is built
 * from the server base URL and the item's filePath.
 */
package com.king.mysticker.adapter.home

import android.widget.ImageView
import com.elmenex.network.NetConstant
import android.widget.TextView
import com.elmenex.network.entity.home.SeriesListBean
import com.elmenex.utils.LogUtil
import com.elmenex.utils.glideLoad
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.mysticker.R

/*
* 具体系列列表
* */
class SeriesListAdapter(layoutId: Int, mListData : MutableList<SeriesListBean>) :
    BaseQuickAdapter<SeriesListBean, BaseViewHolder>(layoutId, mListData) {
    /**
     * Name and image are cleared when empty; remark is written only when non-empty.
     */
    override fun convert(holder: BaseViewHolder, item: SeriesListBean) {
        val tv_name = holder.getView<TextView>(R.id.tv_name)
        val tv_des = holder.getView<TextView>(R.id.tv_des)
        val iv_series_img = holder.getView<ImageView>(R.id.iv_series_img)

        // The name is reset to empty when missing, so a recycled row does not keep another series'
        // name.
        if (!ObjectUtils.isEmpty(item.name)) {
            tv_name.text = item.name
        } else {
            tv_name.text = ""
        }
        // Unlike the name, an empty remark keeps whatever text tv_des already had.
        if (!ObjectUtils.isEmpty(item.remark)) {
            tv_des.text = item.remark
        }
        // With no filePath, an earlier load is cancelled and the image cleared; nothing is logged.
        if (!ObjectUtils.isEmpty(item.filePath)) {
            // For example, a filePath of "a/b.png" gives BASE_URL followed by "f/a/b.png".
            val path = "${NetConstant.BASE_URL}f/${item.filePath}"
            LogUtil.d("SeriesListAdapter", "path= $path")

            iv_series_img.glideLoad(
                path,
                context
            )
        } else {
            Glide.with(context).clear(iv_series_img)
        }
    }
}
