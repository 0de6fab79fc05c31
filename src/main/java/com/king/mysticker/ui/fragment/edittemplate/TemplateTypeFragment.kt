/*
 * Shows a left-hand list of template categories and, beside it, the templates of the selected
 * category, then opens NewActivity for a tapped template. newsInstance stores the categories in
 * the arguments, and initData copies them into mLeftList and selects the first one.
 * onFirstUserVisible then loads that category's templates into mTemplateListData. Category taps
 * move the single choose flag and reload the list. Template taps build an Intent of template size,
 * print direction and fixed defaults, and also write two static fields on NewActivity. initData
 * and initListeners use the adapters that initViews creates, so they must run after it.
 */
package com.king.mysticker.ui.fragment.edittemplate

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmenex.base.BaseFragment
import com.elmenex.extension.showToast
import com.elmenex.model.EventCenter
import com.elmenex.network.NetConstant
import com.elmenex.network.RetrofitHelper
import com.elmenex.network.entity.detail.TemplateDetailBeanItem
import com.elmenex.network.entity.home.HomeSectionListBean
import com.elmenex.network.rxjava.BaseObserver
import com.elmenex.network.rxjava.RxManager
import com.elmenex.utils.LogUtil
import com.elmenex.widgets.MultiStateUtils
import com.king.mysticker.R
import com.king.mysticker.adapter.edittemplate.TemplateLeftSectionListAdapter
import com.king.mysticker.adapter.home.TemplateListAdapter
import com.king.mysticker.databinding.FragmentLogoListBinding
import com.king.mysticker.print.util.StringUtils
import com.king.mysticker.ui.activity.edit.NewActivity

/**
 * 模板类型：左侧分类列表与对应的模板列表
 */
class TemplateTypeFragment :
    BaseFragment<FragmentLogoListBinding>() {

    /**
     * Tag for the LogUtil lines in this fragment.
     */
    private val TAG = TemplateTypeFragment::class.java.simpleName
    
    private lateinit var mTempAdapter: TemplateListAdapter
    private lateinit var mSectionAdapter: TemplateLeftSectionListAdapter

    /**
     * Backs mTempAdapter; it is cleared and refilled in place, so the adapter keeps the same list
     * reference.
     */
    private val mTemplateListData = mutableListOf<TemplateDetailBeanItem>()
    
    /**
     * An empty id means no category is selected, and getTemplateListById then sends no request.
     */
    private var templateTypeId: String = ""
    
    /**
     * Backs mSectionAdapter; the entry whose choose is true is the one drawn as selected.
     */
    private val mLeftList = mutableListOf<HomeSectionListBean>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLogoListBinding {
        return FragmentLogoListBinding.inflate(inflater, container, false)
    }

    override fun getContentViewLayoutId(): Int = R.layout.fragment_logo_list

    override fun isBindEventBusHere(): Boolean = false

    override fun onEventComing(eventCenter: EventCenter<Any>) {

    }

    override fun onUserVisible() {

    }

    override fun onFirstUserVisible() {
        // Only the first visibility loads data; later loads come from category taps.
        getTemplateListById()
    }

    override fun onUserInvisible() {

    }

    override fun initViews() {

        //一级分类
        mSectionAdapter = TemplateLeftSectionListAdapter(R.layout.item_logo_left_section, mLeftList)
        mSectionAdapter.animationEnable = true
        binding.mRyLeftSection.layoutManager = LinearLayoutManager(mContext)
        binding.mRyLeftSection.setHasFixedSize(true)
        binding.mRyLeftSection.adapter = mSectionAdapter

        //模板列表
        mTempAdapter = TemplateListAdapter(R.layout.item_home_template_list, mTemplateListData)
        binding.mRyList.layoutManager = LinearLayoutManager(mContext)
        mTempAdapter.animationEnable = true
        binding.mRyList.adapter = mTempAdapter
        binding.mRyList.setHasFixedSize(true)
    }

    override fun initData() {
        arguments?.let {
            // Reads the list that newsInstance stored under the same key.
            val childrenList = it.get(BUNDLE_KEY_CHILDREN_LIST) as ArrayList<HomeSectionListBean>
            if (!childrenList.isNullOrEmpty()) {
                mLeftList.clear()
                mLeftList.addAll(childrenList)
                // The first category is selected by default; with three children, entry 0 gets
                // choose = true and its id becomes templateTypeId for the first request.
                mLeftList[0].choose = true
                templateTypeId = mLeftList[0].id
                LogUtil.d(TAG, "[childrenList size] = ${mLeftList.size}")
                LogUtil.d(TAG, "[templateTypeId] = $templateTypeId")
                mSectionAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initListeners() {
        mSectionAdapter.setOnItemClickListener { _, _, position ->
            for (bean in mLeftList) {
                bean.choose = false
            }
            mLeftList[position].choose = true
            templateTypeId = mLeftList[position].id
            mSectionAdapter.notifyDataSetChanged()
            LogUtil.d(TAG, "[templateTypeId] = $templateTypeId")
            // A request is sent on every tap, even when the category was already selected.
            getTemplateListById()
        }
        mTempAdapter.setOnItemClickListener { _, _, position ->
            val itemBean = mTemplateListData[position]
            LogUtil.d(TAG, "[点击的子模板itemBean] = $itemBean")
            getTemplateDetailByIdJump(itemBean)
        }
    }

    /**
     * 根据模板类型id获取模板列表
     */
    private fun getTemplateListById() {
        if (TextUtils.isEmpty(templateTypeId)) {
            return
        }
        // Captures the id at request time, so a late response can be compared with the current
        // selection.
        val requestTypeId = templateTypeId
        val observer =
            RxManager.getInstance().doSubscribe(RetrofitHelper.mApiService
                .getTemplateDetail(templateTypeId), object : BaseObserver<List<TemplateDetailBeanItem>>() {
                override fun onSuccess(returnList: List<TemplateDetailBeanItem>?) {
                    // A result for a category that is no longer selected is ignored.
                    if (requestTypeId != templateTypeId) {
                        return
                    }
                    hideLoading()
                    binding.mSmartRefresh.finishRefresh()
                    // The old templates are removed before the new ones are added; if returnList
                    // is null the list ends up empty but the multi-state view is not switched.
                    mTemplateListData.clear()
                    returnList?.let {
                        if (it.isNotEmpty()) {
                            mTemplateListData.addAll(it)
                        }
                        if (mTemplateListData.isNotEmpty()) {
                            MultiStateUtils.toContent(binding.msv)
                        } else {
                            // 没有数据
                            MultiStateUtils.toEmpty(binding.msv)
                        }
                    }
                    // Runs in both branches, so the adapter redraws even when the list was only
                    // cleared.
                    mTempAdapter.notifyDataSetChanged()
                }

                // On failure the previous list and state view stay as they were; only the refresh
                // spinner and loading state end.
                override fun onError(message: String?) {
                    hideLoading()
                    binding.mSmartRefresh.finishRefresh()

                    message?.let {
                        it.showToast()
                    }
                }
            })
        // Registers the subscription with the base fragment's composite disposable.
        addCompositeDisposable(observer)
    }

    /**
     * 跳转详情界面，无数据时提示
     */
    private fun getTemplateDetailByIdJump(itemBean: TemplateDetailBeanItem?) {
        // A null item shows the no-details toast instead of opening the editor.
        if (null != itemBean) {
            jumpNewActivity(itemBean)
        } else {
            val string = getString(R.string.scan_no_details)
            showToast(string)
        }
    }

    /**
     * 跳转到 NewActivity
     *
     * @param dataBean itemBean
     */
    private fun jumpNewActivity(dataBean: TemplateDetailBeanItem) {
        val intent = Intent(requireActivity(), NewActivity::class.java)
        intent.putExtra("templateNameString", dataBean.name)
        // The background image goes through a static field on NewActivity, not an extra; a
        // bdPicPath of "a.png" gives BASE_URL + "f/a.png".
        NewActivity.backgroundImage = NetConstant.BASE_URL + "f/" + dataBean.bdPicPath
        intent.putExtra("lid", dataBean.id.toString())

        var templateWidthString = dataBean.width.toString()
        // A width that is empty or that StringUtils.isInteger rejects is sent as 0, so the toInt
        // call below gets a string that passed isInteger or the literal "0".
        if (TextUtils.isEmpty(templateWidthString) || !StringUtils.isInteger(templateWidthString)) {
            templateWidthString = "0"
        }
        var templateHeightString = dataBean.heigth.toString()
        if (TextUtils.isEmpty(templateHeightString) || !StringUtils.isInteger(templateHeightString)) {
            templateHeightString = "0"
        }
        intent.putExtra("templateWidthInt", templateWidthString.toInt())
        intent.putExtra("templateHeightInt", templateHeightString.toInt())

        var template_printDirect = dataBean.direction
        if (TextUtils.isEmpty(template_printDirect) || !StringUtils.isInteger(template_printDirect)) {
            template_printDirect = "0"
        }
        // Turns degrees into an index: "90" becomes "1" and "270" becomes "3". An integer string
        // that is not listed, such as "45", is passed through unchanged and is sent as 45.
        when (template_printDirect) {
            "0" -> template_printDirect = "0"
            "90" -> template_printDirect = "1"
            "180" -> template_printDirect = "2"
            "270" -> template_printDirect = "3"
        }
        intent.putExtra("printDirectInt", template_printDirect.toInt())

        // 默认单页
        val template_pageType = "0"
        intent.putExtra("pageTypeInt", template_pageType.toInt())

        // 是否折叠标签 默认无
        val template_isFold = "0"
        // A one-element array carries the fold flag (0, no fold) under "arrayModel".
        val isFoldArray = IntArray(1)
        isFoldArray[0] = template_isFold.toInt()


        intent.putExtra("arrayModel", isFoldArray)
        intent.putExtra("isCableLabelInt", 0)
        // 默认不需要分割标签
        val template_isSegment = "0"
        // The segment flag is 0, so the tail length sent below is 0.0.
        intent.putExtra("tailDirectionInt", template_isSegment.toInt())
        // 分割标签长度
        val template_segmentLength = "0"
        intent.putExtra("tailLengthDouble", template_segmentLength.toDouble())
        // 当前模板打印偏移量
        val template_offsetX = 0.0
        intent.putExtra("offsetX", template_offsetX)
        // 当前模板打印偏移量
        val template_offsetY = 0.0
        intent.putExtra("offsetY", template_offsetY)
        // 打印浓度
        val template_printDestiny = 0
        // Density, speed and the Excel state are all sent as 0 for a template opened from this
        // list.
        intent.putExtra("printDestiny", template_printDestiny)
        // 打印速度
        val template_printSpeed = 0
        intent.putExtra("printSpeed", template_printSpeed)
        // 是否激活excel
        val template_isUseExcel = 0
        intent.putExtra("tExcelState", template_isUseExcel)
        // 当前激活的excel表名
        val template_activeExcelName = ""
        intent.putExtra("tExcelName", template_activeExcelName)
        // 清空excel内容
        NewActivity.tExcelContent = ""

        // 该模板是否使用选择图片 默认无
        val template_isChoosePhotos = 0
        intent.putExtra("imageLabelInt", template_isChoosePhotos)

        // 是否开启RFID功能,默认否
        val template_isRFID = 0
        // RFID is off, and its content is an empty string.
        intent.putExtra("isRFID", template_isRFID)

        // 数据来源,默认输入
        val template_dataSource = 0
        intent.putExtra("dataSource", template_dataSource)

        // 打印时RFID信息
        val template_rfidContentString = ""
        intent.putExtra("rfidContent", template_rfidContentString)

        // 是否激活第二行的 内部标签，默认否
        val diBianInt = 0
        intent.putExtra("diBian", diBianInt)


        // 是否显示打印页面
        intent.putExtra("isShowPrintPage", false)


        // 固定长度
        val fixedLength = 0
        intent.putExtra("fixedLength", fixedLength)

        // 空白区相关信息
        val blankArea = 0
        intent.putExtra("blankArea", blankArea)

        // 对齐方式
        val alignment = 0
        intent.putExtra("alignment", alignment)

        // Excel源列索引起始字段
        val excelSourceColIndex = -1
        // -1 is sent as the Excel source column index, unlike the other numeric defaults, which
        // are 0.
        intent.putExtra("excelSourceColIndex", excelSourceColIndex)


        // 是否是修改新建模板字段
        val isFromEdit = true
        // Marks the launch as editing a template.
        intent.putExtra("editFlag", isFromEdit)


        startActivity(intent)
    }


    companion object {
        /**
         * Key shared by newsInstance, which writes the list, and initData, which reads it.
         */
        private const val BUNDLE_KEY_CHILDREN_LIST = "list"

        /**
         * Stores the categories as a Serializable ArrayList in a new Bundle set as the fragment's
         * arguments.
         */
        fun newsInstance(childrenList: ArrayList<HomeSectionListBean>): Fragment = TemplateTypeFragment().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_CHILDREN_LIST, childrenList)
            }
        }
    }
}
