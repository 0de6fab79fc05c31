/*
 * Shows the home screen: a rotating banner of images and a two-column grid of template categories
 * for the selected series, plus shortcuts to series selection, printer connection, scanning and a
 * new label. initData sends the banner and series requests. The series response picks the entry
 * flagged isDefault "1", stores its id and name, and asks for that series' categories.
 * parseDataForIcon tags those categories with icons and copies them into the list the adapter
 * reads. Event-bus messages later change the series the same way, and swap the printer icon and
 * connection text on connect or disconnect.
 */
package com.king.mysticker.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmenex.base.BaseFragment
import com.elmenex.extension.setOnClickListener
import com.elmenex.model.EventCenter
import com.elmenex.network.NetConstant
import com.elmenex.network.RetrofitHelper
import com.elmenex.network.entity.home.BannerListBean
import com.elmenex.network.entity.home.HomeSectionListBean
import com.elmenex.network.entity.home.SeriesListBean
import com.elmenex.network.rxjava.BaseObserver
import com.elmenex.network.rxjava.RxManager
import com.elmenex.utils.LogUtil
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.king.mysticker.R
import com.king.mysticker.adapter.home.HomeBannerHolderAdapter
import com.king.mysticker.adapter.home.HomeSectionListAdapter
import com.king.mysticker.databinding.FragmentHomeBinding
import com.king.mysticker.ui.activity.edit.TemplateAttributeActivity
import com.king.mysticker.ui.activity.home.HomeTemplateListActivity
import com.king.mysticker.ui.activity.home.ScanActivity
import com.king.mysticker.ui.activity.home.SelectSeriesActivity
import com.king.mysticker.ui.activity.mine.DeviceConnectActivity
import com.zhihu.matisse.internal.ui.widget.MediaGridInset
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CHANGE_SERIES_HOME
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_BLE_CONNECT_SUCCESS
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_BLE_DIS_CONNECTED

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Stays empty until the series response or a change-series event sets it. Item clicks pass it
     * on to the template list, so a click before then passes an empty id.
     */
    private var mCurrentSeriesId = "" // 默认展示系列id
    private var mCurrentSeriesName = "" // 默认展示系列名称

    /**
     * Same instance the adapter holds. It is cleared and refilled in place, never reassigned, so
     * the adapter always reads the current data.
     */
    private val mSectionListData = ArrayList<HomeSectionListBean>()
    private val mListAdapter by lazy {
        HomeSectionListAdapter(R.layout.item_home_section_list, mSectionListData)
    }

    /**
     * Full image URLs bound to the banner by setPages. Like the section list, it is refilled in
     * place and the banner is then told through notifyDataSetChanged.
     */
    private val mBannerList = ArrayList<String>()
    /**
     * Raw banner entries, filled in the same order as mBannerList, so index i in both refers to
     * one banner.
     */
    private val mBannerOutList = ArrayList<BannerListBean>() // 出参数据

    override fun getContentViewLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun isBindEventBusHere(): Boolean = true

    /**
     * Resumes auto-scrolling each time the fragment is shown again. It is paired with stopTurning
     * in onUserInvisible.
     */
    override fun onUserVisible() {
        binding.mBanner.startTurning()
    }

    override fun onFirstUserVisible() {
    }

    override fun onUserInvisible() {
        binding.mBanner.stopTurning()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater, container, false)
    }

    /**
     * The banner and adapter are set up here so that responses from initData's requests have
     * something to notify.
     */
    override fun initViews() {
        initBanner()

        // 2列网格
        val gridLayoutManager = GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false)
        binding.mRyHome.layoutManager = gridLayoutManager
        // 设置ItemDecoration
        binding.mRyHome.addItemDecoration(MediaGridInset(2, ConvertUtils.dp2px(10f), false))
        binding.mRyHome.setHasFixedSize(true)
        // 设置动画
        mListAdapter.animationEnable = true
        binding.mRyHome.adapter = mListAdapter
        setAllListeners()
    }

    fun initBanner() {
        // Sets the turning interval to BANNER_DURATION (4000 ms, so one page every 4 seconds) and
        // binds the page holder to the URL list. That list starts empty and is filled later by
        // getBannerList.
        binding.mBanner
            .startTurning(BANNER_DURATION)
            .setPages(object : CBViewHolderCreator {
                override fun createHolder(itemView: View): Holder<*> {
                    return HomeBannerHolderAdapter(itemView)
                }

                override fun getLayoutId(): Int {
                    return R.layout.layout_home_banner_iv
                }
            }, mBannerList)

        binding.mBanner.startTurning()
    }

    override fun initListeners() {
    }

    override fun initData() {
        // 轮播图-接口请求
        getBannerList()

        // 系列列表-接口请求
        getSeriesList()
    }

    private fun setAllListeners() {
        // One listener serves four views. Inside the lambda, this is the clicked view, which the
        // when compares by identity against each binding view.
        setOnClickListener(
            binding.mTvDevicesListName,
            binding.mIvTopRightPrinter,
            binding.mLlScan,
            binding.mLlNewTag
        ) {
            when (this) {
                // 选择系列
                binding.mTvDevicesListName -> {
                    readyGo(SelectSeriesActivity::class.java)
                }

                // 蓝牙连接
                binding.mIvTopRightPrinter -> {
                    readyGo(DeviceConnectActivity::class.java)
                }

                // 扫一扫
                binding.mLlScan -> {
                    scanMethod()
                }

                // 新标签
                binding.mLlNewTag -> {
                    startActivity(Intent(activity, TemplateAttributeActivity::class.java))
                }
            }
        }

        // position indexes mSectionListData directly, which lines up with the adapter because both
        // use the same list. The section's id and name plus the current series id open the
        // template list.
        mListAdapter.setOnItemClickListener { _, _, position ->
            val currentBean = mSectionListData[position]
            val templeTitle = currentBean.name
            val clazId = currentBean.id
            val clazName = templeTitle
            HomeTemplateListActivity.start(mContext!!, clazId, clazName, mCurrentSeriesId)
        }
    }


    /**
     * If CAMERA is not granted, a dialog explains the need and then requests it with code 16, and
     * onRequestPermissionsResult starts the scan on grant. Cancelling the dialog only shows the
     * failure toast. When the permission is already held, the scan starts at once.
     */
    private fun scanMethod() {
        if (ContextCompat.checkSelfPermission(
                mContext as Activity,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            AlertDialog.Builder(mContext as Activity)
                .setTitle("需要相机、存储权限")
                .setMessage("打印图片需要访问您的相机、存储权限，请授予权限。")
                .setPositiveButton("确定") { dialog, which ->
                    ActivityCompat.requestPermissions(
                        mContext as Activity,
                        arrayOf(Manifest.permission.CAMERA),
                        16
                    )
                }
                .setNegativeButton("取消") { dialog, which ->
                    dialog.dismiss()
                    showToast(R.string.permission_failed)
                }
                .create().show()
        } else {
            ScanActivity.startScan(mContext, 1)
        }
    }

    /**
     * registerForActivityResult has to run before the fragment is created, hence a field
     * initializer. A null result.contents is reported as cancelled.
     */
    private val barcodeLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
            if (result.contents == null) {
                showToast("Cancelled")
            } else {
                showToast("Scanned: ${result.contents}")
            }
        }

    /**
     * Receives bus events because isBindEventBusHere returns true.
     */
    override fun onEventComing(eventCenter: EventCenter<Any>) {
        when (eventCenter.eventCode) {
            // 设备已连接
            EVENT_BUS_CODE_BLE_CONNECT_SUCCESS -> {
                binding.mIvTopRightPrinter.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_main_already_connected))
                // Shows the device name stored under the "bleName" key.
                binding.tvConnectState.text = SPUtils.getInstance().getString("bleName")
            }

            // 设备断开连接
            EVENT_BUS_CODE_BLE_DIS_CONNECTED -> {
                binding.mIvTopRightPrinter.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_home_printer))
                binding.tvConnectState.text = getString(R.string.new_disconnect_txt)
            }

            // 切换默认系列
            EVENT_BUS_CHANGE_SERIES_HOME -> {

                // The cast assumes the sender attached a SeriesListBean. After that, the branch
                // follows the same path as the default-series branch of getSeriesList.
                val currentSeries = eventCenter.data as SeriesListBean
                mCurrentSeriesId = currentSeries.id.toString()
                mCurrentSeriesName = currentSeries.name
                LogUtil.d(TAG, "[当前默认系列id] = $mCurrentSeriesId")
                // 更改系列-名称
                if (!ObjectUtils.isEmpty(mCurrentSeriesName)) {
                    binding.mTvDevicesListName.text = mCurrentSeriesName
                }
                // 系列列表默认系列id-接口请求
                getModelListById(mCurrentSeriesId)
            }
        }
    }

    /*** 轮播图-接口请求
     */
    private fun getBannerList() {
        // Balanced by hideLoading in both onSuccess and onError.
        showLoading()
        addCompositeDisposable(
            RxManager.getInstance().doSubscribe<List<BannerListBean>>(
                RetrofitHelper.mApiService.getHomeBanner(), object : BaseObserver<List<BannerListBean>>() {
                override fun onSuccess(t: List<BannerListBean>?) {
                    hideLoading()
                    // A null body leaves the current banner untouched. A non-null one replaces
                    // both lists entirely.
                    if (t != null) {
                        LogUtil.d(TAG, "[轮播图接口数据] ： $t")
                        mBannerList.clear()
                        mBannerOutList.clear()
                        mBannerOutList.addAll(t)
                        for (ban in t) {
                            // URL is BASE_URL + "f/" + picPath; for example, picPath "a.png" gives
                            // BASE_URL followed by "f/a.png".
                            val imgUrl = "${NetConstant.BASE_URL}f/${ban.picPath}"
                            mBannerList.add(imgUrl)
                        }

                        binding.mBanner.notifyDataSetChanged()
                    }
                }

                override fun onError(msg: String?) {
                    hideLoading()
                    LogUtil.e(TAG, "[轮播图接口数据] ： $msg")
                }
            })
        )
    }

    /*** 系列列表获取-接口请求
     */
    private fun getSeriesList(parentId: String = "-1") {
        // Sends {"parentId": parentId} as a JSON body. initData relies on the default "-1".
        val params = HashMap<String, Any?>(1)
        params["parentId"] = parentId
        val body = getRequestBody2Json(params)
        addCompositeDisposable(
            RxManager.getInstance().doSubscribe<List<SeriesListBean>>(
                RetrofitHelper.mApiService.getSeriesList(body), object : BaseObserver<List<SeriesListBean>>() {
                override fun onSuccess(t: List<SeriesListBean>?) {
                    t?.let {
                        hideLoading()
                        if (it.isNotEmpty()) {
                            // Each bean flagged isDefault "1" sets the current series and requests
                            // its categories. The id and name left afterwards belong to the last
                            // flagged bean in the list.
                            it.forEach { bean ->
                                if (!ObjectUtils.isEmpty(bean.isDefault) && bean.isDefault == "1") {
                                    mCurrentSeriesId = bean.id.toString()
                                    mCurrentSeriesName = bean.name
                                    // 更改系列-名称
                                    if (!ObjectUtils.isEmpty(mCurrentSeriesName)) {
                                        binding.mTvDevicesListName.text = mCurrentSeriesName
                                    }
                                    LogUtil.d(TAG, "[当前默认系列id] = $mCurrentSeriesId")

                                    // 系列列表默认系列id-接口请求
                                    getModelListById(mCurrentSeriesId)
                                }
                            }
                        }
                    }
                }

                override fun onError(msg: String?) {
                    hideLoading()
                }
            })
        )
    }


    /*** 系列列表默认系列id-接口请求
     */
    private fun getModelListById(id: String) {
        // The loading state shown here is hidden by either callback.
        showLoading()
        addCompositeDisposable(
            RxManager.getInstance().doSubscribe<List<HomeSectionListBean>>(
                RetrofitHelper.mApiService.getHomeModelList(id), object : BaseObserver<List<HomeSectionListBean>>() {
                override fun onSuccess(t: List<HomeSectionListBean>?) {
                    hideLoading()
                    t?.let {
                        // An empty list clears the grid. A null body leaves the grid as it was.
                        if (it.isNotEmpty()) {
                            LogUtil.d(TAG, "[首页 模板列表] = $it")
                            // Cleared first because parseDataForIcon appends rather than replaces.
                            mSectionListData.clear()
                            parseDataForIcon(it)
                            mListAdapter.notifyDataSetChanged()
                        } else {
                            mSectionListData.clear()
                            mListAdapter.notifyDataSetChanged()
                        }
                    }
                }

                override fun onError(msg: String?) {
                    hideLoading()
                    msg?.let { showToast(it) }
                }
            })
        )
    }


    /*** 系列列表解析-设置系列模板-icon
     */
    private fun parseDataForIcon(allList: List<HomeSectionListBean>) {
        // Chooses an icon by exact category name. Any name outside the seven listed gets iconRes
        // -1 instead of a drawable id.
        for (bean in allList) {
            when (bean.name) {
                "通用标签" -> {
                    bean.iconRes = R.drawable.icon_home_1
                }

                "电力通信" -> {
                    bean.iconRes = R.drawable.icon_home_2
                }

                "商超百货" -> {
                    bean.iconRes = R.drawable.icon_home_3
                }

                "办公管理" -> {
                    bean.iconRes = R.drawable.icon_home_4
                }

                "居家管理" -> {
                    bean.iconRes = R.drawable.icon_home_5
                }

                "手账纪事" -> {
                    bean.iconRes = R.drawable.icon_home_6
                }

                "商业零售" -> {
                    bean.iconRes = R.drawable.icon_home_7
                }

                else -> {
                    bean.iconRes = -1
                }
            }

            // Appends each bean after tagging it, so the grid keeps the server's order.
            mSectionListData.add(bean)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // 16 must equal the request code passed to requestPermissions in scanMethod. Only
        // grantResults[0] is read because only CAMERA was requested.
        if (requestCode == 16) {
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                ScanActivity.startScan(mContext, 1)
            } else {
                showToast(R.string.permission_failed)
            }
        }
    }


    companion object {
        private const val TAG = "HomeFragment"
        /**
         * Passed to startTurning in initBanner as the auto-turn interval.
         */
        const val BANNER_DURATION = 4000L // banner 滚动间隔：毫秒
    }
}
