/*
 * Binds each BluetoothInfoBean in the list to a row that shows its name and address. The text
 * colour and icon change depending on whether the device is matched.
 */
package com.king.mysticker.adapter.blue

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.mysticker.R
import com.zennonia.hu.bean.BluetoothInfoBean

class BlueListAdapter(layoutId: Int, mListData: MutableList<BluetoothInfoBean>) :
    BaseQuickAdapter<BluetoothInfoBean, BaseViewHolder>(layoutId, mListData) {

    /**
     * BaseQuickAdapter calls this once per visible row, and rows are reused, so every view is set
     * on each call.
     */
    override fun convert(helper: BaseViewHolder, item: BluetoothInfoBean) {
        val blueName = helper.getView<TextView>(R.id.blueName)
        val blueAddress = helper.getView<TextView>(R.id.blue_address)
        val imgNeedHelp = helper.getView<ImageView>(R.id.iv_device_img)
        // ObjectUtils.isEmpty treats null and empty values alike, so a missing name or address
        // shows as "" instead of text left over from a reused row.
        val name = if (!ObjectUtils.isEmpty(item.name)) item.name else ""
        val address = if (!ObjectUtils.isEmpty(item.address)) item.address else ""
        blueName.text = name
        blueAddress.text = address
        // Both branches set the colour and the icon. A matched device gets colorPrimary and the
        // connected icon, and any other device gets black and the printer icon.
        if (item.isMatched) {
            blueName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            imgNeedHelp.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.icon_main_already_connected
                )
            )
        } else {
            blueName.setTextColor(ContextCompat.getColor(context, R.color.black))
            imgNeedHelp.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.icon_home_printer
                )
            )
        }
    }

}
