/*
 * Binds Bluetooth printer entries to rows, using the holder's layout position rather than the item
 * to decide what to draw. The row at position 0 always shows the "add printer" icon and hint, so
 * the data of whatever item sits at index 0 is never displayed. Every later row gets an icon
 * chosen by the device name's prefix and shows that name as text.
 */
package com.king.mysticker.adapter.mine

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.king.mysticker.R
import com.zennonia.hu.bean.BluetoothInfoBean

/**
 * 描述 : 列表适配器
 */
class DeviceListAdapter(layoutId: Int, dataList: MutableList<BluetoothInfoBean>) :
    BaseQuickAdapter<BluetoothInfoBean, BaseViewHolder>(layoutId, dataList) {
    override fun convert(holder: BaseViewHolder, item: BluetoothInfoBean) {
        val imgIcon = holder.getView<ImageView>(R.id.iv_add)
        val tvName = holder.getView<TextView>(R.id.tv_name)

        val layoutParams = imgIcon.layoutParams
        val scale = imgIcon.resources.displayMetrics.density

        // The first visible slot is decided by layoutPosition alone, so inserting a real device at
        // index 0 would render it as the add entry.
        when (holder.layoutPosition) {
            0 -> { // 添加一个设备
                imgIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.icon_device_add_press
                    )
                )
                tvName.setText(R.string.hint_add_printer)
            }
            else -> {
                // The prefix test is case-sensitive. "S150E-01" or "M3 Pro" get the S150E image,
                // while "s150e" or "XM3" fall through to the generic blue printer icon.
                if (item.name.startsWith("S150E") || item.name.startsWith("M3")) {
                    imgIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.edit_printer_s150e
                        )
                    )
                } else {
                    imgIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.icon_blue_printer
                        )
                    )
                }
                // Text is set in both branches so a recycled view never keeps a previous device
                // name; ObjectUtils.isEmpty treats null and an empty string alike.
                if (!ObjectUtils.isEmpty(item.name)) {
                    tvName.text = item.name
                } else {
                    tvName.text = ""
                }
            }
        }
    }
}
