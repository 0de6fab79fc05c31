/*
 * Shows the templates of one home-page category in a pull-to-refresh list and opens the editor for
 * a tapped template. The category id comes from the fragment arguments set by newsInstance. The
 * list loads on first visibility and again on each refresh, through getTemplateList. The fetched
 * items live in mListData, which is the same list object the adapter draws from. A tap passes the
 * item to jumpNewActivity, which sets static fields on NewActivity and packs the template's size,
 * print direction and many fixed default extras into the Intent before starting it.
 */
package com.king.mysticker.ui.fragment.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.elmenex.base.BaseFragment
import com.elmenex.listener.SimpleListener
import com.elmenex.model.EventCenter
import com.elmenex.network.NetConstant
import com.elmenex.network.RetrofitHelper
import com.elmenex.network.entity.detail.TemplateDetailBeanItem
import com.elmenex.network.entity.home.HomeSectionListBean
import com.elmenex.network.rxjava.BaseObserver
import com.elmenex.network.rxjava.RxManager
import com.elmenex.utils.LogUtil
import com.elmenex.widgets.MultiStateUtils
import com.blankj.utilcode.util.SPUtils
import com.king.mysticker.R
import com.king.mysticker.adapter.home.TemplateListAdapter
import com.king.mysticker.databinding.FragmentHomeTemplateListBinding
import com.king.mysticker.print.util.StringUtils
import com.king.mysticker.ui.activity.edit.NewActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 描述：首页--具体某个模板分类
 */
class TemplateListFragment : BaseFragment<FragmentHomeTemplateListBinding>() {

    /**
     * Assigned in initViews; the request callbacks call notifyDataSetChanged on it, so reading it
     * before initViews has run throws, as it is lateinit.
     */
    private lateinit var adapter: TemplateListAdapter
    private var isLoadMore = false
    private var pageNum = 1
    /**
     * Category id read from the "id" argument and sent unchanged to getTemplateDetail and
     * getHomeModelInnerList.
     */
    private var mCurrentId : String = ""
    private var sId : String = ""

    /**
     * Handed to the adapter by reference, so it is only ever cleared and refilled in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private var mListData = mutableListOf<TemplateDetailBeanItem>()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeTemplateListBinding {
        return FragmentHomeTemplateListBinding.inflate(inflater, container, false)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.fragment_home_template_list
    }

    /**
     * The first load is deferred until the fragment is first shown to the user, not run when the
     * view is created.
     */
    override fun onFirstUserVisible() {
        getTemplateList()
    }

    override fun onUserVisible() {
    }

    override fun onUserInvisible() {
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun onEventComing(eventCenter: EventCenter<Any>) {
    }

    override fun initViews() {
        val arguments = arguments
        if(arguments!=null){
            // Both keys must hold strings, as newsInstance stores them; a missing key yields null,
            // and the cast to non-null String fails.
            mCurrentId  = arguments.get(BUNDLE_KEY_ID) as String
            sId = arguments.get(BUNDLE_KEY_SERIES_ID) as String
            LogUtil.d(TAG,"[mCurrentId] = $mCurrentId")
        }

        with(binding.mRyList) {
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
        }

        adapter = TemplateListAdapter(R.layout.item_home_template_list, mListData).apply {
            animationEnable = true
            binding.mRyList.adapter = this
        }

        // The position indexes mListData directly, which works because the adapter shows that same
        // list.
        adapter.setOnItemClickListener{ _, _, position ->
            val itemBean = mListData[position]
            LogUtil.d(TAG,"[点击的子模板itemBean] = $itemBean")
            getTemplateDetailByIdJump(itemBean)
        }

        binding.mSmartRefresh.apply {
            // With load-more turned off, onLoadMore below is not reached by a swipe, so every
            // fetch takes the refresh path.
            setEnableLoadMore(false)
        }

        // A click on the empty or error view calls autoRefresh, which ends in onRefresh and a new
        // getTemplateList call.
        MultiStateUtils.setEmptyAndErrorClick(binding.msv, object : SimpleListener() {
            override fun onResult() {
                binding.mSmartRefresh.autoRefresh()
            }
        })
        binding.mSmartRefresh.apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Refresh resets the paging state, then fetches the whole list for mCurrentId
                    // again.
                    isLoadMore = false
                    pageNum = 1
                    getTemplateList()
                }
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    isLoadMore = true
                    getTemplateList()
                }
            })
        }
    }

    /**
     * 首页-->获取当前分类下的模板列表
     */
    private fun getTemplateList(){
        // The subscription is passed to addCompositeDisposable so the fragment can dispose of it
        // together with its other requests.
        val observer = RxManager.getInstance().doSubscribe(
                RetrofitHelper.mApiService.getTemplateDetail(mCurrentId),
                object : BaseObserver<List<TemplateDetailBeanItem>>() {
                    override fun onSuccess(returnList: List<TemplateDetailBeanItem>?) {
                        LogUtil.d(TAG, "[获取模板新的模板列表成功] : $returnList")
                        hideLoading()
                        binding.mSmartRefresh.finishRefresh()
                        // A null result returns early: the loading indicator and refresh spinner
                        // stop, but the list and the multi-state view stay as they were.
                        if (returnList != null) {
                            // Only a non-empty result replaces the list. If 5 items are shown and
                            // the server returns an empty list, all 5 stay and the content state
                            // is kept.
                            if (returnList.isNotEmpty()) {
                                mListData.clear()
                                mListData.addAll(returnList)
                                adapter.notifyDataSetChanged()
                            }
                            // The state is chosen from mListData, not returnList, so an empty view
                            // shows only when nothing has ever loaded.
                            if (mListData.isNullOrEmpty()) {
                                MultiStateUtils.toEmpty(binding.msv)
                            } else {
                                MultiStateUtils.toContent(binding.msv)
                            }
                        }
                    }

                    // On failure the list and the multi-state view keep their last state; only the
                    // spinners stop and the message, if any, is toasted.
                    override fun onError(message: String?) {
                        hideLoading()
                        binding.mSmartRefresh.finishRefresh()
                        message?.let { com.elmenex.extension.showToast(it) }
                    }
                }
        )
        addCompositeDisposable(observer)
    }

    /**
     * 模板接口 -根据模板数据做相应的跳转
     */
    private fun getTemplateDetailByIdJump(itemBean: TemplateDetailBeanItem?) {
        if (itemBean != null) {
            jumpNewActivity(itemBean)
        } else {
            showToast(getString(R.string.scan_no_details))
        }
    }

    /**
     * 跳转到NewActivity页面
     */
    private fun jumpNewActivity(dataBean: TemplateDetailBeanItem) {
        // backgroundImage is a static field set before launch, so NewActivity must read it when it
        // starts; the URL is BASE_URL, then "f/", then bdPicPath.
        val intent = Intent(requireActivity(), NewActivity::class.java)
        //模板名称
        intent.putExtra("templateNameString", dataBean.name)
        LogUtil.d(TAG, "[templateNameString] = ${dataBean.name}")
        //bdPicPath模板背景URL
        NewActivity.backgroundImage = NetConstant.BASE_URL + "f/" + dataBean.bdPicPath
        LogUtil.d(TAG, "[backgroundImage] = ${NewActivity.backgroundImage}")
        //模板ID
        intent.putExtra("lid", dataBean.id.toString())
        //模板宽高
        var templateWidth = dataBean.width.toString()
        // Width is passed on only if StringUtils.isInteger accepts its text; empty or rejected
        // text becomes "0", so the toInt calls below get a numeric string.
        if (TextUtils.isEmpty(templateWidth)
            || !StringUtils.isInteger(templateWidth)
        ) {
            templateWidth = "0"
        }
        var templateHeight = dataBean.heigth.toString()
        if (TextUtils.isEmpty(templateHeight)
            || !StringUtils.isInteger(templateHeight)
        ) {
            templateHeight = "0"
        }
        LogUtil.d(
            TAG,
            "[templateWidthInt] = $templateWidth" + " , templateHeightInt = " + templateHeight
        )
        intent.putExtra("templateWidthInt", templateWidth.toInt())
        intent.putExtra("templateHeightInt", templateHeight.toInt())

        // The template's direction in degrees is turned into an index for NewActivity.
        var printDirection = dataBean.direction
        //打印方式
        val spPrintWays = SPUtils.getInstance().getInt("print_way")
        // With the stored print_way set to 1, the template's own direction is ignored and 0
        // degrees is used.
        if (spPrintWays == 1) {//旋转的是0度
            printDirection = "0"
        }
        // TextUtils.isEmpty is also true for null, so a missing direction becomes "0"; this is
        // what lets the !! below pass.
        if (TextUtils.isEmpty(printDirection)
            || !StringUtils.isInteger(printDirection)
        ) {
            printDirection = "0"
        }
        // Degrees map to an index: "90" becomes "1" and "270" becomes "3". Any other integer such
        // as "45" matches no branch and is sent as 45.
        when (printDirection) {
            "0" -> printDirection = "0"
            "90" -> printDirection = "1"
            "180" -> printDirection = "2"
            "270" -> printDirection = "3"
        }
        intent.putExtra("printDirectInt", printDirection!!.toInt())
        LogUtil.d(TAG, "[printDirection] = $printDirection")

        //纸张类型
        val type = "0"
        // Page type is always 0; the same value is also sent as a one-element array under
        // arrayModel.
        intent.putExtra("pageTypeInt", type.toInt())
        LogUtil.d(TAG, "[pageTypeInt 纸张类型] = $type")

        val arr = intArrayOf(type.toInt())
        intent.putExtra("arrayModel", arr)

        //获取是否是线号打印
        var isCableLabel = 0
        // From here on, every option is sent as a fixed default (0, empty text or false) rather
        // than taken from the template.
        intent.putExtra("isCableLabelInt", isCableLabel)

        //尾部出纸方向
        var tailDirection = "0"
        intent.putExtra("tailDirectionInt", tailDirection.toInt())
        //尾部出纸长度的数值传递
        var tailLength = "0"
        intent.putExtra("tailLengthDouble", tailLength.toDouble())
        //是否定位纸
        intent.putExtra("offsetX", 0.0)
        intent.putExtra("offsetY", 0.0)
        //打印浓度
        val printDestiny = 0
        intent.putExtra("printDestiny", printDestiny)
        //打印速度
        val printSpeed = 0
        intent.putExtra("printSpeed", printSpeed)


        //自定义Excel模板
        var isTExcelState = 0
        intent.putExtra("tExcelState", isTExcelState)
        intent.putExtra("tExcelName", "")
        // The static Excel content is reset so text left over from an earlier launch does not
        // reach this template.
        NewActivity.tExcelContent = ""

        //判断是否是图片模板
        var isImageLabel = 0
        intent.putExtra("imageLabelInt", isImageLabel)

        //判断是否是RFID
        var isRfid = 0
        intent.putExtra("isRFID", isRfid)

        //数据源
        var dataSource = 0
        intent.putExtra("dataSource", dataSource)
        var RFIDdata = ""
        intent.putExtra("rfidContent", RFIDdata)

        //判断是否是底边强制打印
        val diBian = 0
        intent.putExtra("diBian", diBian)

        //判断是否显示打印预览页面
        intent.putExtra("isShowPrintPage", false)

        //固定长度条码
        val fixedLengthSPUtils = 0
        intent.putExtra("fixedLength", fixedLengthSPUtils)
        //模板间空白区
        val blankAreaSPUtils = 0
        intent.putExtra("blankArea", blankAreaSPUtils)
        //对齐样式
        val alignmentSPUtils = 0
        intent.putExtra("alignment", alignmentSPUtils)

        // A column index of -1 is sent, marking that no Excel source column is chosen.
        intent.putExtra("excelSourceColIndex", -1)
        startActivity(intent)
    }

    /**
     * 旧版接口获取数据
     */

    private fun getOldList() {
        // Requests this category's sections from getHomeModelInnerList; both callbacks are empty,
        // so the response is dropped.
        val observer = RxManager.getInstance().doSubscribe(
                RetrofitHelper.mApiService.getHomeModelInnerList(mCurrentId),
                object : BaseObserver<List<HomeSectionListBean>>() {
                    override fun onSuccess(t: List<HomeSectionListBean>?) {

                    }

                    override fun onError(message: String?) {

                    }
                }
        )
        addCompositeDisposable(observer)
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    companion object {
        private const val TAG = "TemplateListFragment"
        private const val BUNDLE_KEY_ID = "id"
        private const val BUNDLE_KEY_SERIES_ID = "SERIES_ID"
        /**
         * Both ids go into the arguments Bundle, which lets initViews read them back when the
         * fragment is created again by the system.
         */
        fun newsInstance(id: String, sId: String): Fragment {
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_ID, id)
            bundle.putString(BUNDLE_KEY_SERIES_ID, sId)
            val fragment = TemplateListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
