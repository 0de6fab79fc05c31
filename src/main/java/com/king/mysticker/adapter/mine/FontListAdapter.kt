/*
 * Binds each FontListBean to one row of the caller-supplied item layout, writing only its fontName
 * into the tv_name TextView.
 */
package com.king.mysticker.adapter.mine

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.mysticker.R
import com.king.mysticker.model.mine.FontListBean

/**
 * 描述 : 字体列表适配器
 */
class FontListAdapter(layoutId: Int, dataList: MutableList<FontListBean>) :
    BaseQuickAdapter<FontListBean, BaseViewHolder>(layoutId, dataList) {

    /**
     * Runs for each bound row, so recycled views get the current name.
     */
    override fun convert(holder: BaseViewHolder, item: FontListBean) {
        holder.getView<TextView>(R.id.tv_name).text = item.fontName
    }
}
