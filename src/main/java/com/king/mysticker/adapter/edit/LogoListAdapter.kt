/*
 * Shows one logo image per LogoEntity in the right-hand grid, loading it from the entry's url.
 */
package com.king.mysticker.adapter.edit

import android.text.TextUtils
import android.widget.ImageView
import com.elmenex.network.entity.logo.LogoEntity
import com.elmenex.utils.glideLoad
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.mysticker.R

/**
 * logo列表右侧列表
 */
class LogoListAdapter(layoutId: Int, dataList: MutableList<LogoEntity>) :
    BaseQuickAdapter<LogoEntity, BaseViewHolder>(layoutId, dataList) {


    public override fun convert(helper: BaseViewHolder, item: LogoEntity) {
        val ivLogo = helper.getView<ImageView>(R.id.iv_logo)
        // When the url is null or empty, glideLoad is skipped and the ImageView is left as it was.
        if (!TextUtils.isEmpty(item.url)) ivLogo.glideLoad(item.url, ivLogo.context)
    }
}
