/*
 * Lets the user pick or bind cloud printers, each identified by an IEMI string and a share code,
 * and keeps the list as JSON in SPUtils under "local_connect_cloud_list". initList uses
 * mCloudListAdapter, which initViews creates, so initViews must run before initData. Binding takes
 * two steps: the dialog asks FddViewModel for a print captcha for an IEMI, then submits the IEMI
 * together with the captcha, and a returned share code appends a new entry. Tapping an entry
 * records it as connected in preferences and sends EVENT_BUS_CODE_CLOUD_CONNECT_SUCCESS, which
 * onEventComing handles by saving the list and closing the screen.
 */
package com.king.mysticker.cloud

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmenex.base.BaseActivity
import com.elmenex.model.EventCenter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.prinonia.api.model.request.BindReq
import com.prinonia.api.model.request.CaptchaReq
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.king.mysticker.R
import com.king.mysticker.StickerApplication
import com.king.mysticker.databinding.ActivityCloudConnectBinding
import com.king.mysticker.utils.Sweep
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_CLOUD_CONNECT_SUCCESS

class CloudConnectActivity: BaseActivity() {
    /**
     * Opting into the event bus lets onEventComing receive the success event that this activity
     * sends itself from the item click handler.
     */
    override fun isBindEventBusHere(): Boolean = true

    override fun getContentViewLayoutId(): Int = R.layout.activity_cloud_connect

    lateinit var binding: ActivityCloudConnectBinding

    private val mViewModel: FddViewModel by lazy {
        ViewModelProvider(this).get(FddViewModel::class.java)
    }
    private lateinit var mCloudListAdapter: CloudListAdapter
    /**
     * The same list instance is handed to the adapter and is also what gets serialized to
     * preferences, so every change is followed by notifyDataSetChanged and, where it must persist,
     * a fresh save.
     */
    private val mListData: MutableList<CloudInfoBean> = ArrayList()
    private lateinit var view: View
    private lateinit var etIEMI: EditText
    /**
     * Captured when the captcha button is pressed and read later by the bindPrinter observer, so a
     * new entry carries the ID that was requested, not text typed afterwards.
     */
    private var IEMI = ""

    private fun initList() {
        // 获取本地缓存的cloud连接列表
        val localCache = SPUtils.getInstance().getString("local_connect_cloud_list", "")
        if (!ObjectUtils.isEmpty(localCache)) {
            val cloudListType = object : TypeToken<ArrayList<CloudInfoBean>>() {}.type
            val cloudList: ArrayList<CloudInfoBean> = Gson().fromJson(localCache, cloudListType)
            LogUtils.d("cloudList = $cloudList")
            mListData.addAll(cloudList)
            val spUtils = SPUtils.getInstance()
            // 若当前是蓝牙连接状态
            if (!spUtils.getBoolean("is_cloud_connected")) {
                val position = spUtils.getInt("connected_position", 0)
                mListData[position].isConnected = false // 重置cloud连接状态
            }
            LogUtils.d("mListData = $mListData")
            mCloudListAdapter.notifyDataSetChanged()
            // 缓存连接的数据
            val jsonList = GsonUtils.toJson(mListData)
            SPUtils.getInstance().put("local_connect_cloud_list", jsonList)
        }
    }

    override fun initViews() {
        binding = ActivityCloudConnectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleC.setTitle(getString(R.string.cloud_title))
        binding.titleC.addLeftBackImageButton().setOnClickListener { finish() }
        //列表
        binding.rvCloudPrinters.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        binding.rvCloudPrinters.setHasFixedSize(true)
        mCloudListAdapter = CloudListAdapter(R.layout.item_cloud_connect, mListData)
        binding.rvCloudPrinters.adapter = mCloudListAdapter
    }

    override fun initData() {
        initList()

        // Listeners are attached only after the cached entries are loaded, so the first tap
        // already sees the full list.
        initListener()

        // 打印码验证打印机接口
        mViewModel.printCaptcha.observeForever { result ->
            result.onFailure {
                ToastUtils.showShort(it.message.toString())
            }
        }
        // 绑定新设备接口
        mViewModel.bindPrinter.observeForever { result ->
            val shareCode = result.getOrNull()
            LogUtils.d("shareCode = $shareCode")
            // A non-null share code means binding succeeded. For example, IEMI "A1" with share
            // code "X" appends CloudInfoBean("A1", "X", false), refreshes the list and re-caches
            // it, so the new printer starts out not connected.
            if (shareCode != null) {
                val entity = CloudInfoBean(IEMI, shareCode, false)
                // 更新本地cloud设备列表
                mListData.add(entity)
                mCloudListAdapter.notifyDataSetChanged()
                // 缓存cloud设备列表
                val jsonList = GsonUtils.toJson(mListData)
                SPUtils.getInstance().put("local_connect_cloud_list", jsonList)
            }
            result.onFailure {
                ToastUtils.showShort(it.message.toString())
            }
        }
    }

    override fun onEventComing(eventCenter: EventCenter<Any>) {
        when (eventCenter.eventCode) {
            EVENT_BUS_CODE_CLOUD_CONNECT_SUCCESS -> {
                // 缓存连接的数据
                val jsonList = GsonUtils.toJson(mListData)
                SPUtils.getInstance().put("local_connect_cloud_list", jsonList)
                finish()
            }
        }
    }

    private fun initListener() {
        binding.btnBindNew.setOnClickListener { showBindDialog() }
        // The previous entry is cleared before the new one is set, so at most one entry carries
        // the mark. Tapping position 2 while 0 was connected sets entry 0 to false, stores entry
        // 2's printerId, shareCode and position 2, then marks entry 2 true. Tapping the same entry
        // clears and re-sets it.
        mCloudListAdapter.setOnItemClickListener { _, _, position ->
            val spUtils = SPUtils.getInstance()
            val oldPosition = spUtils.getInt("connected_position", 0)
            mListData[oldPosition].isConnected = false // 先将之前的设备置为false
            spUtils.put("connected_IEMI", mListData[position].printerId)
            spUtils.put("connected_shareCode", mListData[position].shareCode)
            spUtils.put("connected_position", position)
            mListData[position].isConnected = true // 再将新打开的设备置为true
            mCloudListAdapter.notifyDataSetChanged()
            sentEventByEventBus(EVENT_BUS_CODE_CLOUD_CONNECT_SUCCESS)
        }
    }

    private fun showBindDialog() {
        val builder = AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.bind_new_device))
        }

        // Kept as fields so onActivityResult can write a scanned code into the field of the open
        // dialog; each new dialog replaces them.
        view = View.inflate(this, R.layout.dialog_bind_new_device, null)
        etIEMI = view.findViewById(R.id.etIEMI)
        val ivScan = view.findViewById<ImageView>(R.id.ivScan)
        val etCaptcha = view.findViewById<EditText>(R.id.etCaptcha)
        val btnPrintCaptcha = view.findViewById<Button>(R.id.btnPrintCaptcha)

        // Each dialog gets fresh, empty requests that its text watchers fill as the user types.
        val captchaReq = CaptchaReq("")
        val bindReq = BindReq("","")

        ivScan.setOnClickListener {
            // Request code 8192 is matched in onActivityResult, and the scan accepts Code 128
            // only. Without permission, code 8193 asks for camera and storage, and
            // onRequestPermissionsResult then starts the same scan.
            if (StickerApplication.isGrantedCamera()) {
                ScanUtil.startScan(
                    this,
                    8192,
                    HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.CODE128_SCAN_TYPE).create()
                )
            } else {
                val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                Sweep.requestPermissions(
                    this,
                    "需要相机、存储权限",
                    "打印图片需要访问您的相机、存储权限，请授予权限。",
                    8193,
                    * permissions
                )
            }
        }

        // 监听IEMI输入框，并将内容传给captchaReq
        etIEMI.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                captchaReq.printerId = s.toString()
                // 当IMEI码输入框为空时，按钮不可点击
                btnPrintCaptcha.isEnabled = captchaReq.printerId != ""
            }
        })
        // 发送打印码点击事件
        btnPrintCaptcha.setOnClickListener {
            IEMI = captchaReq.printerId
            // Exact string comparison against every bound entry: a match shows a toast and sends
            // no request.
            for (i in mListData.indices) {
                if (mListData[i].printerId == IEMI) {
                    ToastUtils.showShort("此设备已绑定过，无需重复绑定！")
                    return@setOnClickListener
                }
            }
            mViewModel.printCaptcha(captchaReq)
            LogUtils.d("IEMI = ${captchaReq.printerId}")
        }

        // 监听打印码输入框，并将内容传给bindReq
        etCaptcha.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // bindReq takes the IEMI only when the captcha field changes, so it holds whatever
                // ID was in captchaReq at the last captcha edit.
                bindReq.printerId = captchaReq.printerId
                bindReq.captcha = s.toString()
            }
        })

        builder.setView(view)
        // Submits bindReq as it stands, with both fields still empty strings if neither box was
        // edited; the outcome arrives through the bindPrinter observer.
        builder.setPositiveButton(getString(R.string.bind_txt)) { dialog, _ ->
            mViewModel.bindPrinter(bindReq)
            LogUtils.d("bindReq = $bindReq")
            dialog.cancel()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.cancel()
        }
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                8192 -> {
                    //接收扫码后回传的扫码结果对象HmsScan
                    val obj = data.getParcelableExtra<HmsScan>("SCAN_RESULT")
                    if (obj != null) {
                        //展示字符串格式的文本内容
                        val text = obj.originalValue
                        LogUtils.d("扫描结果：$text")
                        etIEMI.setText(text)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both permissions must be granted, in the order they were requested; if either is denied,
        // nothing further happens.
        if (grantResults.size >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
            && grantResults[1] == PackageManager.PERMISSION_GRANTED
        ) {
            //判断请求码，开始调用统一扫码服务
            when (requestCode) {
                8193 -> ScanUtil.startScan(
                    this,
                    8192,
                    HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.CODE128_SCAN_TYPE).create()
                )
            }
        }
    }
}
