/*
 * Shows the templates stored on the device and lets the user open one for printing or editing,
 * delete one, or select several and delete them together. The adapter is built directly on the
 * shared view model's mLocalModuleListData list. Every change therefore edits that list in place
 * and then calls notifyDataSetChanged. Each reload clears the list before calling getTemplateData,
 * and the localModelDataSuccess observer then picks the content or empty page. Delete results
 * arrive as event-bus codes in onEventComing, and a single delete relies on clickDeletePosition
 * being saved when the dialog is confirmed.
 */
package com.king.mysticker.ui.fragment.history

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmenex.base.BaseFragment
import com.elmenex.extension.setOnClickListener
import com.elmenex.listener.SimpleListener
import com.elmenex.model.EventCenter
import com.elmenex.utils.LogUtil
import com.elmenex.widgets.MultiStateUtils
import com.blankj.utilcode.util.LogUtils
import com.king.mysticker.R
import com.king.mysticker.adapter.history.HistoryListAdapter
import com.king.mysticker.databinding.FragmentHistoryInnerListBinding
import com.king.mysticker.databinding.ItemHistoryListBinding
import com.king.mysticker.print.bean.TemplateGet
import com.king.mysticker.print.dialog.DialogUtils3
import com.king.mysticker.print.util.StringUtils
import com.king.mysticker.ui.activity.edit.NewActivity
import com.king.mysticker.viewmodel.HistoryViewModel
import com.qmuiteam.qmui.kotlin.onClick
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CHANGE_TAB_REFRESH_LOCAL_MODULE
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_DELETE_LOCAL_ALL_SUCCESS
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_DELETE_LOCAL_TEMPLATE_SUCCESS
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.TYPE_LOCAL_TEMPLATE

/**
 * @description 本地模板
 */
class HistoryLocalModuleListFragment : BaseFragment<FragmentHistoryInnerListBinding>(),
    HistoryListAdapter.OnHistoryControlListener {
    /**
     * brief 当前的ViewModel实例
     */
    private val mViewModel: HistoryViewModel by lazy {
        // The view model is scoped to the parent fragment, so sibling fragments under the same
        // parent share this list and the manager-open LiveData. requireParentFragment throws if
        // the fragment has no parent when this is first read.
        ViewModelProvider(requireParentFragment()).get(HistoryViewModel::class.java)
    }

    /**
     * brief 当前的适配器实例
     */
    private lateinit var mListAdapter: HistoryListAdapter

    /**
     * brief 当前点击删除的位置
     */
    private var clickDeletePosition = 0

    /**
     * brief 当前全选状态
     */
    private var isAllChoose = false

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHistoryInnerListBinding.inflate(inflater, container, false)

    /**
     * Event codes not matched below are ignored.
     */
    override fun onEventComing(eventCenter: EventCenter<Any>) {
        when (eventCenter.eventCode) {
            EVENT_BUS_CODE_DELETE_LOCAL_TEMPLATE_SUCCESS -> { // 单体删除本地模板成功
                // Removes the row by the saved index rather than searching for the deleted bean,
                // so the list must keep its order between confirming the dialog and this event.
                mViewModel.mLocalModuleListData.removeAt(clickDeletePosition)
                mListAdapter.notifyDataSetChanged()
                showToast(getString(R.string.history_record_list_deleted))
            }
            EVENT_BUS_CHANGE_TAB_REFRESH_LOCAL_MODULE -> { // 批量删除成功
                mViewModel.mLocalModuleListData.clear()
                // The list is cleared before reloading so fresh rows are not appended to old ones.
                // Select-all is reset because the chosen rows are gone.
                mViewModel.getTemplateData()
                mListAdapter.notifyDataSetChanged()
                isAllChoose = false
                setIsAllChoose()
            }
            EVENT_BUS_CODE_DELETE_LOCAL_ALL_SUCCESS -> { // 清空全部打印记录列表成功
                mViewModel.mLocalModuleListData.clear()
                // The adapter's own data list is cleared as well before the reload fills the view
                // model list again.
                mListAdapter.data.clear()
                showToast(getString(R.string.history_record_list_cleared))
                mViewModel.getTemplateData()
                mListAdapter.notifyDataSetChanged()
                isAllChoose = false
                setIsAllChoose()
            }
        }
    }

    override fun getContentViewLayoutId(): Int = R.layout.fragment_history_inner_list

    override fun initViews() {
        // This binding is inflated on its own and not added to any view here. Its mIvLeftChoose is
        // used only as a click target and as a selection icon in setIsAllChoose.
        itemBinding = ItemHistoryListBinding.inflate(layoutInflater)

        LogUtil.d(TAG, "[initViews]")
        // Because the adapter holds the view model's list itself, mutating mLocalModuleListData
        // and notifying is enough to update the rows.
        mListAdapter = HistoryListAdapter(R.layout.item_history_list, mViewModel.mLocalModuleListData).apply {
            setListener(this@HistoryLocalModuleListFragment)
            mCurrentType = 2
        }
        binding.mRyList.apply {
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
            adapter = mListAdapter
        }

        // Applies the manager state already held in the shared view model, since the LiveData
        // observer is registered later, in initListeners.
        showIsManagerOpen(mViewModel.isLocalModelManagerOpen.value == true)
    }

    override fun initData() {
        LogUtil.d(TAG, "[initData]")
        mViewModel.getTemplateData()

        // 本地历史模板加载完成观察者
        mViewModel.localModelDataSuccess.observe(this) {
            // The refresh spinner is stopped on every load result. An empty list only switches the
            // multi-state view to its empty page and does not notify the adapter.
            binding.mSmartLayout.finishRefresh()
            if (mViewModel.mLocalModuleListData.isNotEmpty()) {
                MultiStateUtils.toContent(binding.msv)
                mListAdapter.notifyDataSetChanged()
            } else {
                MultiStateUtils.toEmpty(binding.msv)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d(TAG, "[onResume]")
        // Reloads every time the fragment resumes, for example after returning from NewActivity.
        // Clearing first keeps rows from being duplicated.
        mViewModel.mLocalModuleListData.clear()
        mViewModel.getTemplateData()
    }

    override fun initListeners() {
        // 历史记录管理状态观察者
        mViewModel.isLocalModelManagerOpen.observe(this) { isOpen ->
            showIsManagerOpen(isOpen)
        }

        // List Item点击事件
        mListAdapter.setOnItemClickListener { adapter, _, position ->
            if (mViewModel.isLocalModelManagerOpen.value == true) {
                // 改变当前记录的选择状态
                mViewModel.mLocalModuleListData[position].isChoose = !mViewModel.mLocalModuleListData[position].isChoose
                // The count is taken after the toggle. For example, with 3 rows of which 2 are
                // chosen, tapping the third gives 3 == size and select-all turns on, while tapping
                // a chosen row gives 1 and turns it off.
                adapter.notifyDataSetChanged()
                // 判断是否为全选状态
                var hasSelectedCount = 0
                mViewModel.mLocalModuleListData.forEach {
                    if (it.isChoose) hasSelectedCount++
                }
                if (hasSelectedCount == mViewModel.mLocalModuleListData.size) {
                    isAllChoose = true
                    setIsAllChoose()
                } else {
                    isAllChoose = false
                    setIsAllChoose()
                }
                // 判断是否选中状态
                binding.mTvDelete.isEnabled = hasSelectedCount > 0
                // These lines run after setIsAllChoose, which sets mTvDelete.isEnabled from
                // isAllChoose alone, so the selected count decides the final enabled state.
                binding.mTvDelete.isSelected = hasSelectedCount > 0
            }
        }

        // 选中事件
        setOnClickListener(itemBinding.mIvLeftChoose, binding.mTvAllChoose) {
            // Each row takes the opposite of the flag before the flag flips. From a partial
            // selection, the first tap therefore selects every row.
            if (this == binding.mTvAllChoose || this == itemBinding.mIvLeftChoose) {
                mViewModel.mLocalModuleListData.forEach {
                    it.isChoose = !isAllChoose
                }
                isAllChoose = !isAllChoose
                setIsAllChoose()
                mListAdapter.notifyDataSetChanged()
            }
        }

        // 批量删除按钮事件
        binding.mTvDelete.onClick {
            // Only the arrows are hidden here. The list is reloaded when the batch-delete event is
            // handled in onEventComing.
            mListAdapter.isShowManagerArrow = false
            // This passes the same type that deleteTemplate uses for a single deletion.
            mViewModel.deleteAll(TYPE_LOCAL_TEMPLATE)
        }

        // SmartLayout刷新触发事件
        binding.mSmartLayout.setOnRefreshListener {
            // Pull-to-refresh and the empty/error retry both clear and reload. The spinner is
            // finished in the localModelDataSuccess observer.
            mViewModel.mLocalModuleListData.clear()
            mViewModel.getTemplateData()
        }

        // 状态触发事件
        MultiStateUtils.setEmptyAndErrorClick(binding.msv, object : SimpleListener() {
            override fun onResult() {
                mViewModel.mLocalModuleListData.clear()
                mViewModel.getTemplateData()
            }
        })
    }

    /**
     * @description 显示是否展示状态管理
     */
    private fun showIsManagerOpen(isOpen: Boolean) {
        // Both branches notify the adapter so every visible row redraws with the new arrow
        // setting.
        if (isOpen) {
            mListAdapter.isShowManagerArrow = true
            mListAdapter.notifyDataSetChanged()
        } else {
            mListAdapter.isShowManagerArrow = false
            mListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * @description 设置全选状态
     */
    private fun setIsAllChoose() {
        // Select-all is disabled when the adapter has no rows, and the standalone choose icon is
        // only synced when rows exist.
        val isEnabled = mListAdapter.data.size > 0
        binding.mTvAllChoose.isEnabled = isEnabled
        binding.mTvAllChoose.text = if (isAllChoose) {
            binding.mTvDelete.isEnabled = true
            mListAdapter.isShowManagerArrow = true
            getString(R.string.hint_tv_all_no_choose)
        } else {
            binding.mTvDelete.isEnabled = false
            // When not all rows are chosen, the arrows follow the shared manager-open flag instead
            // of being forced on.
            mListAdapter.isShowManagerArrow = mViewModel.isLocalModelManagerOpen.value == true
            getString(R.string.hint_tv_all_choose)
        }

        if (isEnabled) {
            itemBinding.mIvLeftChoose.isSelected = isAllChoose
        }
    }

    override fun onUserInvisible() {}

    override fun onUserVisible() {}

    override fun onFirstUserVisible() {}

    override fun onClickPrinter(position: Int) {
        // The adapter position indexes the view model list directly, since both are the same list.
        val item: TemplateGet.DataBean = mViewModel.mLocalModuleListData[position]
        // true asks NewActivity to show its print page; onClickEdit passes false.
        updateTemplate(item, true)
    }

    override fun onClickEdit(position: Int) {
        val item: TemplateGet.DataBean = mViewModel.mLocalModuleListData[position]
        updateTemplate(item, false)
    }

    override fun onClickDelete(position: Int) {
        // The delete request goes out only from the confirm callback, so cancelling leaves
        // clickDeletePosition and the list unchanged.
        DialogUtils3(
            requireActivity(), "", "",
            getString(R.string.determine_delete),
            object : DialogUtils3.OnClickListener {
                override fun onClickListener() {
                    clickDeletePosition = position
                    mViewModel.deleteTemplate(
                        TYPE_LOCAL_TEMPLATE,
                        mViewModel.mLocalModuleListData[position]
                    )
                }
            })
    }

    private fun updateTemplate(
        dataBean: TemplateGet.DataBean?,
        isShowPrintPage: Boolean
    ) {
        // A null bean opens nothing.
        if (dataBean == null) return
        val jumpIntent = Intent(requireActivity(), NewActivity::class.java)
        jumpIntent.putExtra("templateNameString", dataBean.template_name)
        // The template content, background image and Excel content are passed through
        // NewActivity's static fields, not the intent. They must be set before startActivity.
        NewActivity.templateData = dataBean.content
        NewActivity.backgroundImage = dataBean.background_image
        jumpIntent.putExtra("lid", dataBean.template_id)

        val width = dataBean.width
        val height = dataBean.height
        // Empty or non-integer strings fall back to "0". For example, a width of "40" sends 40,
        // while "" or "abc" sends 0.
        val templateWidthStr = if (!TextUtils.isEmpty(width) && StringUtils.isInteger(width)) width else "0"
        val templateHeightStr = if (!TextUtils.isEmpty(height) && StringUtils.isInteger(height)) height else "0"
        val templateWidthInt = (templateWidthStr.toFloat()).toInt()
        val templateHeightInt = (templateHeightStr.toFloat()).toInt()
        jumpIntent.putExtra("templateWidthInt", templateWidthInt)
        jumpIntent.putExtra("templateHeightInt", templateHeightInt)

        val printDirect = dataBean.print_direction
        val printDirectStr =
            if (!TextUtils.isEmpty(printDirect) && StringUtils.isInteger(printDirect)) printDirect else "0"
        // The print direction, paper type, model and tail direction below use the same
        // integer-or-"0" fallback.
        val printDirectInt = printDirectStr.toInt()
        jumpIntent.putExtra("printDirectInt", printDirectInt)

        val pType = dataBean.paper_type
        val pTypeStr = if (!TextUtils.isEmpty(pType) && StringUtils.isInteger(pType)) pType else "0"
        val pageTypeInt = pTypeStr.toInt()
        jumpIntent.putExtra("pageTypeInt", pageTypeInt)

        val model = dataBean.adaptationModel
        val modelStr = if (!TextUtils.isEmpty(model) && StringUtils.isInteger(model)) model else "0"

        // A non-empty array model on the bean is kept as is. Otherwise a one-element array built
        // from adaptationModel, or 0, is stored on the bean itself, so the bean stays changed
        // after this call.
        if (dataBean.getArrayModel() != null && dataBean.getArrayModel().size != 0) {
        } else {
            dataBean.setArrayModel(intArrayOf(modelStr.toInt()))
        }

        jumpIntent.putExtra("arrayModel", dataBean.getArrayModel())
        jumpIntent.putExtra("isCableLabelInt", dataBean.cableLabel)

        val tailDirection = dataBean.getTailDirection()
        val directionStr =
            if (!TextUtils.isEmpty(tailDirection) && StringUtils.isInteger(tailDirection)) tailDirection else "0"
        val directionInt = directionStr.toInt()
        jumpIntent.putExtra("tailDirectionInt", directionInt)

        val tailLength = dataBean.getTailLength()
        val lengthStr =
            if (!TextUtils.isEmpty(tailLength) && StringUtils.isInteger(tailLength)) tailLength else "0"
        // Tail length is checked as an integer but sent as a Double; for example, "5" becomes 5.0
        // under tailLengthDouble.
        val lengthInt = lengthStr.toDouble()
        jumpIntent.putExtra("tailLengthDouble", lengthInt)

        jumpIntent.putExtra("offsetX", dataBean.offset_x)
        jumpIntent.putExtra("offsetY", dataBean.offset_y)

        jumpIntent.putExtra("printDestiny", dataBean.print_concentration)
        jumpIntent.putExtra("printSpeed", dataBean.print_speed)
        jumpIntent.putExtra("tExcelState", dataBean.tExcelState)
        jumpIntent.putExtra("tExcelName", dataBean.tExcelName)
        NewActivity.tExcelContent = dataBean.tExcelContent

        jumpIntent.putExtra("imageLabelInt",dataBean.getMirrorLabelType())
        jumpIntent.putExtra("isRFID",dataBean.getRfidMode())
        jumpIntent.putExtra("dataSource",dataBean.getRfidDataMode())
        jumpIntent.putExtra("rfidContent",dataBean.getRfidContent())
        jumpIntent.putExtra("diBian",dataBean.getRfidDataStep())

        // Every extra and static field is set before this flag and the start call below, so
        // NewActivity reads a complete set.
        jumpIntent.putExtra("isShowPrintPage", isShowPrintPage)

        jumpIntent.putExtra("fixedLength", dataBean.getFixedLength()) // 定长

        LogUtils.i("fl","history fixedLength:"+dataBean.getFixedLength())

        jumpIntent.putExtra("blankArea", dataBean.getBlankArea()) // 空白区域

        jumpIntent.putExtra("alignment", dataBean.getAlignment()) // 对齐

        jumpIntent.putExtra("excelSourceColIndex", dataBean.getRfidDataSourceColIndex()) // Excel数据源第几栏

        startActivity(jumpIntent) // 跳转至编辑界面
    }

    /**
     * Set in initViews and read in initListeners and setIsAllChoose, so initViews must run before
     * either.
     */
    lateinit var itemBinding: ItemHistoryListBinding

    companion object {
        private const val TAG = "HistoryLocalModuleListFragment"
    }

    /**
     * Returning true opts this fragment into the event-bus delivery that feeds onEventComing,
     * which the delete results depend on.
     */
    override fun isBindEventBusHere(): Boolean {
        return true
    }
}
