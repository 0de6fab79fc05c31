/*
 * Lists Bluetooth printers the user has connected before and lets them reconnect or go search for
 * new ones. initViews builds a two-column grid whose first cell is an empty placeholder that leads
 * to the search screen. initData then appends devices read from a saved JSON list and registers
 * the printer manager's connection callback. Tapping a saved device drops any current link, starts
 * a connect and shows a loading overlay, which the callback or the event bus handler later lifts.
 * A successful connect stores the device as template data, flags the connection in preferences,
 * broadcasts it and closes the screen.
 */
package com.king.mysticker.ui.activity.mine

import androidx.recyclerview.widget.GridLayoutManager
import com.elmenex.base.BaseActivity
import com.elmenex.model.EventCenter
import com.elmenex.utils.PreUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.king.mysticker.R
import com.king.mysticker.adapter.mine.DeviceListAdapter
import com.king.mysticker.databinding.ActivityDeviceConnectBinding
import com.king.mysticker.print.bean.TemplateDataBean
import com.king.mysticker.print.util.Utils
import com.king.mysticker.ui.activity.blue.BluetoothListActivity
import com.zhihu.matisse.internal.ui.widget.MediaGridInset
import com.zennonia.hu.bean.BluetoothInfoBean
import com.zennonia.hu.service.IConnectedStateCallback
import com.zennonia.hu.service.ZPrinterManager
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_BLE_CONNECT_SUCCESS
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_BLE_DIS_CONNECTED

class DeviceConnectActivity : BaseActivity() {

    lateinit var binding: ActivityDeviceConnectBinding
    private lateinit var mDeviceListAdapter: DeviceListAdapter
    /**
     * Backs the grid. Index 0 holds the placeholder added in initViews and saved devices follow
     * from index 1. initData depends on initViews having run first, both for this order and for
     * the adapter it notifies.
     */
    private var mListData: MutableList<BluetoothInfoBean> = ArrayList()

    override fun getContentViewLayoutId(): Int = R.layout.activity_device_connect

    override fun initViews() {
        binding = ActivityDeviceConnectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topBar.setTitle(R.string.hint_mine_medical_connect)
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }

        binding.mRyList.layoutManager = GridLayoutManager(mContext, 2)
        binding.mRyList.addItemDecoration(
            MediaGridInset(
                2,
                ConvertUtils.dp2px(20F), false
            )
        )
        binding.mRyList.setHasFixedSize(true)

        mDeviceListAdapter = DeviceListAdapter(
            R.layout.item_device_connect,
            mListData
        )
        // 第一项为空占位，点击后进入蓝牙搜索页
        val bean = BluetoothInfoBean()
        mListData.add(bean)
        binding.mRyList.adapter = mDeviceListAdapter
        mDeviceListAdapter.setOnItemClickListener { _, _, i ->
            val bean = mListData[i]
            // Index 0 is the placeholder, so it opens the search screen instead of connecting.
            if (i == 0) {
                readyGo(BluetoothListActivity::class.java)
            } else {
                // Any current link is dropped first and then a connect to the tapped device
                // starts. The outcome arrives through the callback registered in initData.
                ZPrinterManager.getInstance(this).workThread.disconnectBt()
                ZPrinterManager.getInstance(this).workThread.connectBt(bean)
                showLoadingWithText(getString(R.string.bluetooth_connecting))
            }
        }

    }

    override fun initData() {
        val localBluetoothJson = PreUtils.getString(mContext, "local_ble_list", "")
        // A missing or empty saved string skips both loading the list and registering the
        // connection callback.
        if (!ObjectUtils.isEmpty(localBluetoothJson)) {
            val bluetoothList =
                Gson().fromJson<ArrayList<BluetoothInfoBean>>(
                    localBluetoothJson,
                    object : TypeToken<ArrayList<BluetoothInfoBean?>?>() {}.type)
            mListData.addAll(bluetoothList)
            // Items were appended to the list the adapter already holds, so it is told to redraw
            // everything.
            mDeviceListAdapter.notifyDataSetChanged()
            // 设置蓝牙连接回调
            ZPrinterManager.getInstance(this).workThread.setConnectStateCallback(object :
                IConnectedStateCallback {
                override fun onConnected(infoBean: BluetoothInfoBean) {
                    hideLoading()
                    SPUtils.getInstance().put("isConnect", true)
                    // Stores the connected device's name, address and dpi, with 0 in the first
                    // field.
                    Utils.saveTemplateData(
                        TemplateDataBean(
                            0,
                            infoBean.name,
                            infoBean.address,
                            infoBean.dpi
                        )
                    )
                    sentEventByEventBus(EVENT_BUS_CODE_BLE_CONNECT_SUCCESS)
                    finish()
                }

                override fun onDisconnected() {
                    sentEventByEventBus(EVENT_BUS_CODE_BLE_DIS_CONNECTED)
                }
            })
        }
    }


    override fun isBindEventBusHere(): Boolean = true

    /**
     * Event 2 is the code posted on a successful connect, so any sender of it also closes this
     * screen. Event 3 with the device is a failed connect, which lifts the loading overlay.
     */
    override fun onEventComing(eventCenter: EventCenter<Any>) {
        when (eventCenter.eventCode) {
            EVENT_BUS_CODE_BLE_CONNECT_SUCCESS -> {
                finish()
            }
            EVENT_BUS_CODE_BLE_DIS_CONNECTED -> if (eventCenter.data != null) hideLoading()
        }
    }
}
