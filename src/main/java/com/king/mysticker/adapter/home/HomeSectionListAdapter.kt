/*
 * Binds each home section to a card with a remote cover image, an optional tag icon taken from a
 * drawable resource id, and a name.
 */
package com.king.mysticker.adapter.home

import android.widget.ImageView
import com.elmenex.network.NetConstant
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elmenex.network.entity.home.HomeSectionListBean
import com.elmenex.utils.glideLoadWithPlace
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.mysticker.R

class HomeSectionListAdapter(layoutId: Int, dataList: MutableList<HomeSectionListBean>) :
    BaseQuickAdapter<HomeSectionListBean, BaseViewHolder>(layoutId, dataList) {
    override fun convert(holder: BaseViewHolder, item: HomeSectionListBean) {
        val mIvConverImg = holder.getView<ImageView>(R.id.mIvConverImg) // 封面卡图
        val mIvTopTag = holder.getView<ImageView>(R.id.mIvTopTag) // 标记
        val mTvName = holder.getView<TextView>(R.id.mTvName) // 名字

        // picPath is appended to the server's file prefix; img_empty_box shows while loading.
        mIvConverImg.glideLoadWithPlace(NetConstant.BASE_URL + "f/" + item.picPath, context, com.elmenex.rxlibrary.R.drawable.img_empty_box)
        // An iconRes of -1 means no tag; clearing the drawable stops a recycled card from keeping
        // the previous item's icon.
        if (item.iconRes != -1) {
            mIvTopTag.setImageDrawable(ContextCompat.getDrawable(context, item.iconRes))
        } else {
            mIvTopTag.setImageDrawable(null)
        }
        // An empty name leaves the TextView's existing text unchanged.
        if(!ObjectUtils.isEmpty(item.name)) {
            mTvName.text = item.name
        }
    }
}
