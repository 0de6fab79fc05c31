/*
 * Binds each HomeSectionListBean to a row whose single TextView shows the section name, white on
 * colorPrimary when the item's choose flag is set and black on white otherwise.
 */
package com.king.mysticker.adapter.edittemplate

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elmenex.network.entity.home.HomeSectionListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.mysticker.R

class TemplateLeftSectionListAdapter(layoutId: Int, dataList: MutableList<HomeSectionListBean>):
    BaseQuickAdapter<HomeSectionListBean, BaseViewHolder>(layoutId, dataList) {
    override fun convert(holder: BaseViewHolder, item: HomeSectionListBean) {
        val tv_section = holder.getView<TextView>(R.id.tv_section)
        // Both branches set text colour and background, so a recycled row never keeps the colours
        // of the item it showed before.
        if (item.choose) {
            tv_section.setTextColor(ContextCompat.getColor(context, R.color.white))
            tv_section.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            tv_section.setTextColor(ContextCompat.getColor(context, R.color.black))
            tv_section.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        if (item.name.isNotEmpty()) {
            tv_section.text = item.name
        }
    }
}
