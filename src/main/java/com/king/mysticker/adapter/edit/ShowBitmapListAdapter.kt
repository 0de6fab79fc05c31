package com.king.mysticker.adapter.edit

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.mysticker.R
import com.king.mysticker.print.bean.PreViewImageBean

/**
 * 批量打印预览列表: each page's preview with its number and a check mark. Tapping the mark
 * toggles whether the page is printed; tapping the preview reports the page to the callback.
 */
class ShowBitmapListAdapter(layoutId: Int, dataList: MutableList<PreViewImageBean>) :
    BaseQuickAdapter<PreViewImageBean, BaseViewHolder>(layoutId, dataList) {

    interface CallbackInterface {
        fun onItemClick(currentBean: PreViewImageBean)
    }

    private var callback: CallbackInterface? = null

    fun setCallback(callback: CallbackInterface) {
        this.callback = callback
    }

    override fun convert(holder: BaseViewHolder, item: PreViewImageBean) {
        val imageChoose = holder.getView<ImageView>(R.id.imageChoose)
        imageChoose.setImageResource(if (item.isCheckFlag) R.mipmap.checked_mark_sel_grey else R.mipmap.checked_mark_nor_grey)
        imageChoose.setOnClickListener {
            item.isCheckFlag = !item.isCheckFlag
            notifyItemChanged(holder.adapterPosition)
        }
        holder.setText(R.id.imageIndex, (item.imageIndex + 1).toString())
        val cover = holder.getView<ImageView>(R.id.mIvConverImg)
        cover.setImageBitmap(item.imageBitMap)
        cover.setOnClickListener { callback?.onItemClick(item) }
    }
}
