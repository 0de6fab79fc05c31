/*
 * Binds each CloudInfoBean to a recycled list row, putting the printer id in one text view and
 * showing or hiding a status label by the connection flag.
 */
package com.king.mysticker.cloud

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.mysticker.R

class CloudListAdapter(layoutId:Int, dataList:MutableList<CloudInfoBean>)
    : BaseQuickAdapter<CloudInfoBean, BaseViewHolder>(layoutId, dataList){

    override fun convert(holder: BaseViewHolder, item: CloudInfoBean) {
        val viewId: TextView = holder.getView(R.id.tvPrinterId)
        val viewState: TextView = holder.getView(R.id.tvConnected)
        val printId = if (ObjectUtils.isEmpty(item.printerId)) "" else item.printerId
        val shareCode = if (ObjectUtils.isEmpty(item.shareCode)) "" else item.shareCode

        viewId.text = printId

        // Both branches set visibility because row holders are reused, and GONE rather than
        // INVISIBLE lets a disconnected row's label take no space.
        if(item.isConnected){
            viewState.visibility = View.VISIBLE
        }else{
            viewState.visibility = View.GONE
        }

    }
}
