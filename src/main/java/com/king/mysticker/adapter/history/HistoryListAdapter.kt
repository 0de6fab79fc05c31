/*
 * Renders history template entries as rows with a cover, a name, a print time and a selection
 * marker, and passes button taps to an OnHistoryControlListener as adapter positions. The owner
 * sets the listener through setListener and picks the row layout with mCurrentType and
 * isShowManagerArrow. Both are read on every convert, so a change shows only after the rows are
 * rebound. When mCurrentType is 1, the label row with print and delete is shown; any other value
 * shows the module row with print, edit and delete.
 */
package com.king.mysticker.adapter.history

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elmenex.extension.gone
import com.elmenex.extension.setOnClickListener
import com.elmenex.extension.visible
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.mysticker.R
import com.king.mysticker.print.bean.TemplateGet
import com.king.mysticker.print.util.BitmapUtils

class HistoryListAdapter(layoutId: Int, mListData: MutableList<TemplateGet.DataBean>) :
    BaseQuickAdapter<TemplateGet.DataBean, BaseViewHolder>(layoutId, mListData) {

    /**
     * Each callback gets holder.adapterPosition read at click time, so it is the row's current
     * place in the list, not its place when it was bound.
     */
    interface  OnHistoryControlListener {
        fun onClickPrinter(position : Int)
        fun onClickDelete(position: Int)
        fun onClickEdit(position: Int)
    }

    /**
     * Null until setListener is called; taps before that do nothing because of the ?. calls.
     */
    private var onControlClickListener: OnHistoryControlListener? = null
    fun setListener(onControlClickListener: OnHistoryControlListener) {
        this.onControlClickListener = onControlClickListener;
    }

    /**
     * Shows or hides the left selection marker on every row.
     */
    var isShowManagerArrow = false
    var mCurrentType = 0

    override fun convert(holder: BaseViewHolder, item: TemplateGet.DataBean) {
        val mIvLeftChoose = holder.getView<ImageView>(R.id.mIvLeftChoose)
        val iv_model_cover = holder.getView<ImageView>(R.id.iv_model_cover)
        val tv_name = holder.getView<TextView>(R.id.tv_name)
        val tv_printer_time = holder.getView<TextView>(R.id.tv_printer_time)

        val ll_print_label = holder.getView<LinearLayout>(R.id.ll_print_label)
        val tv_print_label = holder.getView<TextView>(R.id.tv_print_label)
        val iv_history_delete = holder.getView<ImageView>(R.id.iv_history_delete)

        val ll_print_module = holder.getView<LinearLayout>(R.id.ll_print_module)
        val iv_printer = holder.getView<ImageView>(R.id.iv_printer)
        val iv_edit = holder.getView<ImageView>(R.id.iv_edit)
        val iv_delete = holder.getView<ImageView>(R.id.iv_delete)

        // A missing name or time leaves only the prefix label; for example, a null updateTime
        // gives the time prefix followed by nothing.
        val tempName = "模板名称：" + if(ObjectUtils.isEmpty(item.template_name)) "" else item.template_name
        val printTime = "打印时间：" + if (!ObjectUtils.isEmpty(item.updateTime)) item.updateTime else ""

        // The cover is decoded from base64 only for local entries; other entries clear the view.
        if (item.isLocal) {
            iv_model_cover.setImageBitmap(BitmapUtils.base64ToBitmap(item.base64))
        } else {
            iv_model_cover.setImageDrawable(null)
        }
        mIvLeftChoose.visibility = if(isShowManagerArrow) View.VISIBLE else View.GONE
        tv_name.text = tempName
        tv_printer_time.text = printTime
        // The marker's selected state follows item.isChoose even while the marker is hidden.
        mIvLeftChoose.isSelected = item.isChoose

        if (mCurrentType == 1) {
            ll_print_label.visible()
            ll_print_module.gone()
            // Listeners are attached again on each bind, so a recycled holder reports its current
            // item. The when compares the clicked view, which is the lambda's receiver, against
            // each button.
            setOnClickListener(tv_print_label, iv_history_delete){
                when(this){
                    tv_print_label -> {
                        this@HistoryListAdapter.onControlClickListener?.onClickPrinter(holder.adapterPosition)
                    }
                    iv_history_delete -> {
                        this@HistoryListAdapter.onControlClickListener?.onClickDelete(holder.adapterPosition)
                    }
                }
            }
        } else {
            ll_print_label.gone()
            ll_print_module.visible()
            setOnClickListener(iv_printer, iv_edit, iv_delete) {
                when(this) {
                    iv_printer -> {
                        this@HistoryListAdapter.onControlClickListener?.onClickPrinter(holder.adapterPosition)
                    }
                    iv_edit -> {
                        this@HistoryListAdapter.onControlClickListener?.onClickEdit(holder.adapterPosition)
                    }
                    iv_delete -> {
                        this@HistoryListAdapter.onControlClickListener?.onClickDelete(holder.adapterPosition)
                    }
                }
            }
        }
    }
}
