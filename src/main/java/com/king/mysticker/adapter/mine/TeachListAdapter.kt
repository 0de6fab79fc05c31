/*
 * Binds each TeachListBean to one row of the caller-supplied item layout by writing its title into
 * the tv_name TextView.
 */
package com.king.mysticker.adapter.mine

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmenex.network.entity.mine.TeachListBean
import com.king.mysticker.R

/**
 * 描述 : 教学视频列表适配器，点击条目播放其视频
 */
class TeachListAdapter(layoutId: Int, dataList: MutableList<TeachListBean>) :
    BaseQuickAdapter<TeachListBean, BaseViewHolder>(layoutId, dataList) {

    /**
     * Only the title is bound; the bean's other fields are not read here.
     */
    override fun convert(holder: BaseViewHolder, item: TeachListBean) {
        holder.getView<TextView>(R.id.tv_name).text = item.title
    }
}
