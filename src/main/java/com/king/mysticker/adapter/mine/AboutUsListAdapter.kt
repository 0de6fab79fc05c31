/*
 * Binds each AboutUsItemBean to a row that shows its name and value. It toggles a red dot and a
 * right arrow by matching the row name against fixed strings. The dot depends on isHasNewVersion,
 * which the owner sets before the rows are bound.
 */
package com.king.mysticker.adapter.mine

import android.widget.ImageView
import android.widget.TextView
import com.elmenex.extension.gone
import com.elmenex.extension.visible
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.mysticker.R
import com.king.mysticker.model.mine.AboutUsItemBean

/**
 * 描述 : 列表适配器
 */
class AboutUsListAdapter(layoutId: Int, dataList: MutableList<AboutUsItemBean>): BaseQuickAdapter<AboutUsItemBean, BaseViewHolder>(layoutId, dataList) {
    /**
     * Read only inside convert, so a change shows up on screen only after the affected rows are
     * bound again.
     */
    var isHasNewVersion = false

    override fun convert(holder: BaseViewHolder, item: AboutUsItemBean) {
        val tvLeftName = holder.getView<TextView>(R.id.tv_left_name)
        val tvRightValue = holder.getView<TextView>(R.id.tv_right_value)
        val imgRedCircle = holder.getView<ImageView>(R.id.iv_red_circle)
        val rightArrow = holder.getView<ImageView>(R.id.iv_right_arrow)

        tvLeftName.text = item.name
        tvRightValue.text = item.value

        val name = item.name

        // Rows are recycled, so the dot is hidden on every row that does not match; otherwise a
        // dot shown on the "目前版本" row could stay on a reused view.
        if (ObjectUtils.equals(name, "目前版本")) {
            if (isHasNewVersion) {
                imgRedCircle.visible()
            } else {
                imgRedCircle.gone()
            }
        } else {
            imgRedCircle.gone()
        }

        // The else branch above has already hidden the dot on the "固件升级" row, and this block shows
        // it again when isHasNewVersion is true, so it must come after that check.
        if (ObjectUtils.equals(name, "固件升级")) {
            if (isHasNewVersion) {
                imgRedCircle.visible()
            } else {
                imgRedCircle.gone()
            }
        }

        // Only the "联系我们" row loses the arrow, and every other row sets it visible, so a reused
        // view never keeps the wrong state.
        if (ObjectUtils.equals(name, "联系我们")) {
            rightArrow.gone()
        } else {
            rightArrow.visible()
        }
    }
}
