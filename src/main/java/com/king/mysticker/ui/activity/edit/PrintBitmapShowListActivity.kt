/*
 * Previews every label generated from the current label design, lets the user choose which ones to
 * print, and passes the chosen print bitmaps to PrintActivity. initData reads the shared design
 * from DrawArea.dragView.lb and works out how many labels the serial and spreadsheet elements
 * need. It renders each label into preViewData and preViewBitmaps. The adapter shares preViewData,
 * so the selection buttons change flags in place and then notify. Printer connection state is
 * shown first from saved preferences or the printer manager, and event-bus events update it later.
 */
package com.king.mysticker.ui.activity.edit

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.elmenex.base.BaseActivity
import com.elmenex.model.EventCenter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.king.mysticker.R
import com.king.mysticker.adapter.edit.ShowBitmapListAdapter
import com.king.mysticker.databinding.ActivityPrePrintImageBinding
import com.king.mysticker.enums.InputModeEnum
import com.king.mysticker.print.bean.PreViewImageBean
import com.king.mysticker.print.util.printer.Print
import com.king.mysticker.ui.newlabel.DrawArea
import com.king.mysticker.utils.DbPrintUtils
import com.zhihu.matisse.internal.ui.widget.MediaGridInset
import com.zennonia.hu.service.ZPrinterManager
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_BLE_CONNECT_SUCCESS
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_BLE_DIS_CONNECTED
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_CLOUD_CONNECT_SUCCESS
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_CLOUD_DIS_CONNECTED

class PrintBitmapShowListActivity : BaseActivity() {

    lateinit var binding: ActivityPrePrintImageBinding
    private var mIvTopConnect: ImageView? = null
    private var mTvConnectState: TextView? = null

    /**
     * preViewAdapter holds this same list, so entries added here and flags changed here are what
     * the grid shows after a notify call.
     */
    var preViewData = mutableListOf<PreViewImageBean>()

    /**
     * Refilled on each print tap and handed by reference to PrintActivity.printBitmaps, so the
     * same list object is reused each time.
     */
    private var printBitmaps = mutableListOf<Bitmap>()
    /**
     * Runs parallel to preViewData: entry i is the preview image of the label whose imageIndex is
     * i.
     */
    var  preViewBitmaps = mutableListOf<Bitmap>()

    private val preViewAdapter = ShowBitmapListAdapter(R.layout.item_pre_bitmap_list, preViewData)

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_pre_print_image
    }

    override fun initViews() {
        binding = ActivityPrePrintImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        binding.topBar.setTitle("预览")
        binding.mRyList.layoutManager = GridLayoutManager(mContext,2)
        binding.mRyList.addItemDecoration(MediaGridInset(2,ConvertUtils.dp2px(15F),false))
        binding.mRyList.setHasFixedSize(true)

        // Opens the full-screen preview with the total image count and the tapped label's index as
        // the starting page. The bundle carries only these two numbers and no bitmaps.
        preViewAdapter.setCallback(object : ShowBitmapListAdapter.CallbackInterface{
            override fun onItemClick(currentBean: PreViewImageBean) {
                val intent = Intent(this@PrintBitmapShowListActivity, ImagePreviewActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("imageCount", preViewBitmaps.size)
                bundle.putInt("currentPage", currentBean.imageIndex)
                intent.putExtras(bundle)
                startActivity(intent)
            }

        })
        binding.mRyList.adapter = preViewAdapter

        mTvConnectState = findViewById(R.id.tv_printer_connect_state)
        mIvTopConnect = findViewById(R.id.topiv_print)
        // Collects the print bitmaps of checked entries in grid order and publishes them, with the
        // current design, through PrintActivity's static fields. It then starts that activity with
        // request code 9876. If nothing is checked, an empty list is passed.
        mIvTopConnect!!.setOnClickListener {
            PrintActivity.printLabelInfo = DrawArea.dragView.lb
            printBitmaps.clear()
            preViewData.forEach {
                if (it.isCheckFlag){
                    printBitmaps.add(it.printBitMap)
                }
            }
            PrintActivity.printBitmaps = printBitmaps
            val intent = Intent(this@PrintBitmapShowListActivity,
        PrintActivity::class.java)
            startActivityForResult(intent, 9876)
        }

        binding.selectAll.setOnClickListener {
            preViewData.forEach {
                it.isCheckFlag = true
            }
            preViewAdapter.notifyDataSetChanged()
        }

        // Flips each flag on its own, so labels checked as yes, no, yes become no, yes, no.
        binding.selectInvert.setOnClickListener {
            preViewData.forEach {
                it.isCheckFlag = !it.isCheckFlag
            }
            preViewAdapter.notifyDataSetChanged()
        }

        binding.unselectAll.setOnClickListener {
            preViewData.forEach {
                it.isCheckFlag = false
            }
            preViewAdapter.notifyDataSetChanged()
        }

        // Must run after both connection views are looked up above, because it dereferences them
        // with !!.
        initPrintWay()
    }

    override fun initData() {
        // numberMax becomes the largest count any element needs: an auto element's serialCount, or
        // the excel data source size minus one. A design with serialCount 5 and a 10-row source
        // gives 9.
        var numberMax = 0
        for (item in DrawArea.dragView.lb.Elements){
            if(item.inputMode == InputModeEnum.INPUT_AUTO.code){
                // This splits the content into a text prefix and a trailing serial number. For
                // "AB007", numberLength is 3 and startNumber is 2, so textValue is "AB" and
                // serialStartNum is 7. numberLength keeps the 3 digits that toLong drops. For
                // "123", only serialStartNum is set. For "ABC", the whole content becomes
                // textValue.
                val numberLength = findTrailingNumbers(item._content)
                item.numberLength = numberLength
                val startNumber = item._content.length - numberLength
                if (startNumber == item._content.length ){
                    item.textValue = item._content
                }else if (startNumber == 0){
                    item.serialStartNum = item._content.toLong()
                }else{
                    item.textValue = item._content.substring(0,startNumber)
                    item.serialStartNum = item._content.substring(startNumber,item._content.length).toLong()
                }
                if (item.serialCount > numberMax){
                    numberMax = item.serialCount
                }
            }else if (item.inputMode == InputModeEnum.INPUT_EXCEL.code){
                if (DrawArea.dragView.lb.excelDataSource.size-1 > numberMax){
                    numberMax = DrawArea.dragView.lb.excelDataSource.size-1
                }
            }
        }
        // Generation works on the object returned by clone() rather than on the design held by
        // DrawArea.
        val labelInfo = DrawArea.dragView.lb.clone()
        // Each index i yields one label. Its values are generated, its element bitmaps rendered, a
        // final print bitmap drawn from them, and a merged preview image stored. Every new entry
        // starts checked. When numberMax is 0, no labels are made and the grid stays empty.
        for (i in 0 until  numberMax  ){
            DbPrintUtils.genLabelValue(labelInfo, i)
            val labelListBitmapSource = Print.CreatePrintBitmap(labelInfo, false)
            val bitmapFinal = Print.drawPrinterBitmap(labelInfo, "", labelListBitmapSource)
            var preViewBitmap = DbPrintUtils.mergeImages(labelListBitmapSource)

            var preViewModel = PreViewImageBean(i, true, preViewBitmap, bitmapFinal)
            preViewData.add(preViewModel)
            preViewBitmaps.add(preViewBitmap)
        }
        preViewAdapter.notifyDataSetChanged()
    }

    /**
     * A connect event marks the toolbar icon selected and shows the saved Bluetooth name or cloud
     * device identifier. A disconnect event shows the disconnect string. Cloud events also store
     * is_cloud_connected, which initPrintWay reads when this screen is next created.
     */
    override fun onEventComing(eventCenter: EventCenter<Any>) {
        when(eventCenter.eventCode) {
            // Bluetooth printer connected
            EVENT_BUS_CODE_BLE_CONNECT_SUCCESS ->{
                mIvTopConnect!!.isSelected = true
                mTvConnectState!!.setText(SPUtils.getInstance().getString("bleName"))
            }
            // Bluetooth printer disconnected
            EVENT_BUS_CODE_BLE_DIS_CONNECTED ->{
                mIvTopConnect!!.isSelected = false
                mTvConnectState!!.setText(getString(R.string.new_disconnect_txt))
            }
            // Cloud printer connected
            EVENT_BUS_CODE_CLOUD_CONNECT_SUCCESS -> {
                SPUtils.getInstance().put("is_cloud_connected", true)
                mIvTopConnect!!.isSelected = true
                mTvConnectState!!.setText(SPUtils.getInstance().getString("connected_IEMI"))
            }
            // Cloud printer disconnected
            EVENT_BUS_CODE_CLOUD_DIS_CONNECTED -> {
                SPUtils.getInstance().put("is_cloud_connected", false)
                mIvTopConnect!!.isSelected = false
                mTvConnectState!!.setText(getString(R.string.new_disconnect_txt))
            }
        }
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }

    // 初始化打印方式
    private fun initPrintWay() {
        // When print_way is 1, the state comes from the is_cloud_connected preference. When it is
        // 0, the state comes from ZPrinterManager's work thread, and if that thread is null both
        // views are left as laid out. Any other value shows disconnected.
        if (SPUtils.getInstance().getInt("print_way") == 1) {
            mIvTopConnect!!.isSelected = SPUtils.getInstance().getBoolean("is_cloud_connected")
            if (SPUtils.getInstance().getBoolean("is_cloud_connected")) {
                mTvConnectState!!.setText(SPUtils.getInstance().getString("connected_IEMI"))
            } else {
                mTvConnectState!!.setText(getString(R.string.new_disconnect_txt))
            }
        } else if (SPUtils.getInstance().getInt("print_way") == 0) {
            if (ZPrinterManager.getInstance(this).workThread != null) {
                mIvTopConnect!!.isSelected = ZPrinterManager.getInstance(this).workThread.isConnected
                if(ZPrinterManager.getInstance(this).workThread.isConnected){
                    mTvConnectState!!.setText(SPUtils.getInstance().getString("bleName"))
                }else{
                    mTvConnectState!!.setText(getString(R.string.new_disconnect_txt))
                }
            }
        }else{
            mIvTopConnect!!.isSelected = false
            mTvConnectState!!.setText(getString(R.string.new_disconnect_txt))
        }
    }

    /**
     * Returns the length of the digit run at the end of input, so "AB007" gives 3, "A1B" gives 1
     * and "ABC" gives 0. Leading zeros count toward the length, which lets callers keep zero
     * padding that toLong drops.
     */
    fun findTrailingNumbers(input: String): Int {
        val regex = "\\d+$".toRegex() // 匹配字符串末尾的数字
        val matches = regex.findAll(input).map { it.value }.toList()
        return if (matches.isNotEmpty()) {
            matches.last().length // 返回最后一个匹配的数字字符串的长度
        } else {
            0 // 如果没有找到数字，则返回0
        }
    }
}
