/*
 * Binds each template detail item to a card with a cover loaded from BASE_URL plus "f/" plus
 * picPath, using ic_empty_zhihu as the placeholder, and shows the template name.
 */
package com.king.mysticker.adapter.home

import android.widget.ImageView
import com.elmenex.network.NetConstant
import android.widget.TextView
import com.elmenex.network.entity.detail.TemplateDetailBeanItem
import com.elmenex.utils.glideLoadWithPlace
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.mysticker.R

class TemplateListAdapter(layoutId: Int, mListData : MutableList<TemplateDetailBeanItem>) :
    BaseQuickAdapter<TemplateDetailBeanItem, BaseViewHolder>(layoutId, mListData) {
    override fun convert(holder: BaseViewHolder, item: TemplateDetailBeanItem) {
        val tv_model_name = holder.getView<TextView>(R.id.tv_model_name)

        val iv_top = holder.getView<ImageView>(R.id.iv_top)
        iv_top.glideLoadWithPlace("${NetConstant.BASE_URL}f/${item.picPath}", context, com.zhihu.matisse.R.drawable.ic_empty_zhihu)

        // An empty name leaves tv_model_name's existing text in place.
        if (!ObjectUtils.isEmpty(item.name)) {
            tv_model_name.text = item.name
        }
    }
}
