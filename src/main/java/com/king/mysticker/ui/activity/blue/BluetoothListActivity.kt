/*
 * The screen flows from initData to searchDevices, which fills mListData with bonded devices and
 * then with discovery results arriving through mDiscoveryReceiver. Missing permissions or a
 * disabled adapter divert to a system prompt. Its answer, in onRequestPermissionsResult or
 * onActivityResult, calls searchDevices again. A tapped row goes to connect, which installs a
 * callback that saves the device and then asks the work thread to connect. The outcome returns as
 * an EventBus event matched against mConnectingBean.
 */
package com.king.mysticker.ui.activity.blue

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.elmenex.base.BaseActivity
import com.elmenex.model.EventCenter
import com.elmenex.utils.PreUtils
import com.elmenex.widgets.MultiStateUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.king.mysticker.R
import com.king.mysticker.adapter.blue.BlueListAdapter
import com.king.mysticker.databinding.ActivityBluetoothListBinding
import com.king.mysticker.print.bean.TemplateDataBean
import com.king.mysticker.print.util.Utils
import com.zennonia.hu.bean.BluetoothInfoBean
import com.zennonia.hu.service.IConnectedStateCallback
import com.zennonia.hu.service.ZPrinterManager
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_BLE_CONNECT_SUCCESS
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_BLE_DIS_CONNECTED

/**
 * Lists the bonded and the discovered Bluetooth devices; pulling down searches again. A tapped
 * device is connected through the work thread; once it is connected it is saved to the device
 * list under "local_ble_list" and the screen closes, handing the device back to a caller that
 * opened it with "firmware" = "1".
 */
class BluetoothListActivity : BaseActivity() {

    companion object {
        /**
         * These request codes tell onRequestPermissionsResult and onActivityResult which of the
         * two prompts is answering.
         */
        private const val REQUEST_PERMISSIONS = 1
        private const val REQUEST_ENABLE_BT = 2
    }

    lateinit var binding: ActivityBluetoothListBinding
    private lateinit var mBlueListAdapter: BlueListAdapter
    /**
     * This is the adapter's own list, so row index i in the click listener is an index into it,
     * and every change is followed by showList.
     */
    private val mListData: MutableList<BluetoothInfoBean> = ArrayList()
    private var mBluetoothAdapter: BluetoothAdapter? = null
    /**
     * The receiver is registered only when the phone has a Bluetooth adapter, and unregistering
     * one that was never registered throws IllegalArgumentException.
     */
    private var isReceiverRegistered = false
    // Set once the permissions allowed a search, so discovery may be cancelled.
    private var hasSearched = false

    // The device being connected; connect results for other devices are ignored.
    private var mConnectingBean: BluetoothInfoBean? = null

    /**
     * ACTION_FOUND arrives once per sighting, and duplicates are dropped in addDevice.
     * DISCOVERY_FINISHED only stops the pull-down spinner.
     */
    private val mDiscoveryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    if (device != null) {
                        addDevice(device)
                    }
                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> binding.mSmartRefresh.finishRefresh()
            }
        }
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_bluetooth_list

    override fun initViews() {
        binding = ActivityBluetoothListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topBar.setTitle(R.string.hint_add_printer)
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }

        binding.mRyList.layoutManager = LinearLayoutManager(mContext)
        mBlueListAdapter = BlueListAdapter(R.layout.item_printer_connection, mListData)
        binding.mRyList.adapter = mBlueListAdapter
        mBlueListAdapter.setOnItemClickListener { _, _, i ->
            connect(mListData[i])
        }

        binding.mSmartRefresh.setEnableLoadMore(false)
        binding.mSmartRefresh.setOnRefreshListener { searchDevices() }
    }

    override fun initData() {
        // This is null on a phone without Bluetooth; no receiver is registered then, and later
        // calls to searchDevices return at their first line.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (mBluetoothAdapter == null) {
            showToast(R.string.bluetooth_unsupport_ble)
            MultiStateUtils.toEmpty(binding.msv)
            return
        }
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        // The receiver is registered before the first search so that no early ACTION_FOUND
        // broadcast is missed.
        registerReceiver(mDiscoveryReceiver, filter)
        isReceiverRegistered = true

        searchDevices()
    }

    // Android 12 asks for the Bluetooth permissions themselves; earlier versions need location to
    // discover devices.
    private fun bluetoothPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    /**
     * Shows the bonded devices at once, then adds each discovered one as it is found. Without the
     * permissions it asks for them instead, at the start and on each pull-down.
     */
    private fun searchDevices() {
        val adapter = mBluetoothAdapter ?: return
        val permissions = bluetoothPermissions()
        // Every permission must be granted; on Android 12, SCAN granted without CONNECT still
        // leads to a request.
        if (!permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            // Each early return stops the spinner here, otherwise a pull-down would stay spinning.
            binding.mSmartRefresh.finishRefresh()
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS)
            return
        }
        if (!adapter.isEnabled) {
            binding.mSmartRefresh.finishRefresh()
            // The answer comes back in onActivityResult, which searches again on RESULT_OK.
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT)
            return
        }
        hasSearched = true
        // A running discovery is stopped before the list is rebuilt from scratch.
        adapter.cancelDiscovery()
        mListData.clear()
        // Bonded devices go in first, so a later ACTION_FOUND for the same address is skipped and
        // the row keeps isMatched true.
        adapter.bondedDevices.forEach { addDevice(it) }
        showList()
        // If discovery does not start, no DISCOVERY_FINISHED will come to stop the spinner, so it
        // is stopped here.
        if (!adapter.startDiscovery()) {
            binding.mSmartRefresh.finishRefresh()
        }
    }

    private fun addDevice(device: BluetoothDevice) {
        // Devices are matched by address, with a linear scan over the current rows.
        if (mListData.any { it.address == device.address }) {
            return
        }
        val bean = BluetoothInfoBean()
        // Devices without a name report null; they are stored with an empty name.
        bean.name = device.name ?: ""
        bean.address = device.address
        bean.isMatched = device.bondState == BluetoothDevice.BOND_BONDED
        mListData.add(bean)
        showList()
    }

    private fun showList() {
        mBlueListAdapter.notifyDataSetChanged()
        if (mListData.isEmpty()) {
            MultiStateUtils.toEmpty(binding.msv)
        } else {
            MultiStateUtils.toContent(binding.msv)
        }
    }

    private fun connect(bean: BluetoothInfoBean) {
        // Discovery is stopped first, because an ongoing scan slows a Bluetooth connection.
        mBluetoothAdapter?.cancelDiscovery()
        // Only events whose device has this address are acted on in onEventComing.
        mConnectingBean = bean
        showLoadingWithText(getString(R.string.bluetooth_connecting))
        val workThread = ZPrinterManager.getInstance(this).workThread
        // The work thread calls back before it reports the result, so the printer is saved before event 2 arrives.
        workThread.setConnectStateCallback(object : IConnectedStateCallback {
            override fun onConnected(infoBean: BluetoothInfoBean) {
                save(infoBean)
            }

            override fun onDisconnected() {}
        })
        // Any existing link is dropped before the new one is opened.
        workThread.disconnectBt()
        // A false return is handled like event 3: the pending device is cleared, the loader is
        // hidden and a failure toast is shown.
        if (!workThread.connectBt(bean)) {
            mConnectingBean = null
            hideLoading()
            showToast(R.string.bluetooth_connection_failed)
        }
    }

    /**
     * Saves the device at the end of the list, replacing an earlier entry with the same address,
     * and keeps it as the current printer, as DeviceConnectActivity does for a saved device.
     */
    private fun save(bean: BluetoothInfoBean) {
        // A missing list reads as "", which starts a new list.
        val json = PreUtils.getString(mContext, PreUtils.LOCAL_CONNECT_BLE_LIST, "")
        val list: MutableList<BluetoothInfoBean> = if (ObjectUtils.isEmpty(json)) {
            ArrayList()
        } else {
            Gson().fromJson(json, object : TypeToken<ArrayList<BluetoothInfoBean>>() {}.type)
        }
        // Removing by address moves a reconnected device to the end; with saved [A, B], connecting
        // A gives [B, A].
        list.removeAll { it.address == bean.address }
        list.add(bean)
        PreUtils.putString(mContext, PreUtils.LOCAL_CONNECT_BLE_LIST, Gson().toJson(list))

        SPUtils.getInstance().put("isConnect", true)
        Utils.saveTemplateData(TemplateDataBean(0, bean.name, bean.address, bean.dpi))
    }

    private fun onConnected(bean: BluetoothInfoBean) {
        showToast(R.string.bluetooth_connection_successful)
        // Only a caller that passed "firmware" = "1" receives the bean; other callers get no
        // result set.
        if ("1" == intent.getStringExtra("firmware")) {
            setResult(RESULT_OK, Intent().putExtra("infoBean", bean))
        }
        finish()
    }

    override fun isBindEventBusHere(): Boolean = true

    /**
     * ZPrinterManager posts event 2 (connected) or 3 (not connected) with the device.
     */
    override fun onEventComing(eventCenter: EventCenter<Any>) {
        // Events whose data is not a BluetoothInfoBean are ignored.
        val bean = eventCenter.data as? BluetoothInfoBean ?: return
        // The pending device is cleared once its result is handled, so later events for the same
        // address fall through here.
        if (mConnectingBean?.address != bean.address) {
            return
        }
        when (eventCenter.eventCode) {
            EVENT_BUS_CODE_BLE_CONNECT_SUCCESS -> {
                mConnectingBean = null
                hideLoading()
                onConnected(bean)
            }
            EVENT_BUS_CODE_BLE_DIS_CONNECTED -> {
                mConnectingBean = null
                hideLoading()
                showToast(R.string.bluetooth_connection_failed)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSIONS) {
            // An interrupted request delivers empty grantResults, which counts as a denial.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                searchDevices()
            } else {
                // The list stays as it was, and the next pull-down asks for the permissions again.
                showToast(R.string.blue_gps_permissions)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {
                searchDevices()
            } else {
                // Without Bluetooth turned on, nothing is searched until the user pulls down
                // again.
                showToast(R.string.bluetooth_ble_disable)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // On Android 12 and later, cancelDiscovery needs BLUETOOTH_SCAN and throws
        // SecurityException without it.
        if (hasSearched) {
            mBluetoothAdapter?.cancelDiscovery()
        }
        if (isReceiverRegistered) {
            unregisterReceiver(mDiscoveryReceiver)
        }
    }
}
