/*
 * Fills the left-hand column of logo categories, showing each entry's typeName. The entry whose
 * choose flag is set is drawn in white on colorPrimary, and all other entries in black on white.
 */
package com.king.mysticker.adapter.edit

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elmenex.network.entity.logo.LogoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.mysticker.R

/**
 * logo列表左侧类型列表
 */
class LogoLeftSectionListAdapter(layoutId: Int, dataList: MutableList<LogoEntity>) :
    BaseQuickAdapter<LogoEntity, BaseViewHolder>(layoutId, dataList) {


    override fun convert(helper: BaseViewHolder, item: LogoEntity) {
        val tvSection = helper.getView<TextView>(R.id.tv_section)

        // Both branches set the colours, because a reused row would otherwise keep the highlight
        // of the last entry bound to it.
        if (item.choose) {
            tvSection.setTextColor(ContextCompat.getColor(context, R.color.white))
            tvSection.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        } else {
            tvSection.setTextColor(ContextCompat.getColor(context, R.color.black))
            tvSection.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        // When typeName is empty the text is not set, so the TextView keeps whatever it held
        // before.
        if (item.typeName.isNotEmpty()) {
            tvSection.text = item.typeName
        }


    }
}
