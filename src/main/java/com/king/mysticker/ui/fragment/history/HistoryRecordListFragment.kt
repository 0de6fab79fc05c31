/*
 * Shows the print-history list inside a parent fragment, sharing a HistoryViewModel scoped to that
 * parent so the list data and the manage-mode flag are shared with sibling fragments. Every change
 * goes to the view model's list and is followed by notifyDataSetChanged; reloads from resume,
 * pull-to-refresh, the empty/error view and tab change first clear that list, then
 * printModelDataSuccess switches the state view and redraws. In manage mode, taps toggle each
 * row's isChoose and setIsAllChoose keeps the select-all label, delete button and arrows in step
 * with isAllChoose. Tapping print copies the item's template fields into an Intent and into static
 * NewActivity fields, then starts that activity.
 */
package com.king.mysticker.ui.fragment.history

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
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
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CHANGE_TAB_REFRESH_HISTORY_PRINT
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_DELETE_HISTORY_ALL_SUCCESS
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_DELETE_HISTORY_TEMPLATE_SUCCESS
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.TYPE_HISTORY_TEMPLATE

class HistoryRecordListFragment : BaseFragment<FragmentHistoryInnerListBinding>(), HistoryListAdapter.OnHistoryControlListener {

    private lateinit var mListAdapter: HistoryListAdapter
    /**
     * Resolved against requireParentFragment(), so it throws if this fragment is not nested in a
     * parent fragment; it is created on first access, which is initViews.
     */
    private val mViewModel: HistoryViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(HistoryViewModel::class.java)
    }

    /**
     * True only after every row has been chosen, by row taps or by the select-all button;
     * setIsAllChoose reads it.
     */
    private var isAllChoose = false
    /**
     * Inflated on its own in initViews rather than taken from a list row, so its views are not the
     * ones the adapter binds.
     */
    lateinit var itemBinding: ItemHistoryListBinding

    /**
     * Set in the delete dialog's confirm callback and read when the single-delete success event
     * arrives, so it must still match the same row at that point.
     */
    private var clickDeletePosition: Int = 0

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHistoryInnerListBinding {
        return FragmentHistoryInnerListBinding.inflate(inflater, container, false)
    }

    override fun onEventComing(eventCenter: EventCenter<Any>) {
        when (eventCenter.eventCode) {
            EVENT_BUS_CODE_DELETE_HISTORY_TEMPLATE_SUCCESS -> {
                // Removes by stored index, relying on the list not having changed between the
                // dialog confirm and this event.
                mViewModel.mPrinterHistoryListData.removeAt(clickDeletePosition)
                mListAdapter.notifyDataSetChanged()
                showToast(getString(R.string.history_record_list_deleted))
            }

            EVENT_BUS_CODE_DELETE_HISTORY_ALL_SUCCESS -> {
                mViewModel.mPrinterHistoryListData.clear()
                // Both lists are cleared before the reload, so the setIsAllChoose call below sees
                // an empty adapter and disables select-all until data returns.
                mListAdapter.data.clear()
                showToast(getString(R.string.history_record_list_cleared))
                mViewModel.getPrintTemplateData()
                mListAdapter.notifyDataSetChanged()
                isAllChoose = false
                setIsAllChoose()
            }

            // Same reset as the delete-all branch, but with no toast and no separate clear of
            // adapter.data.
            EVENT_BUS_CHANGE_TAB_REFRESH_HISTORY_PRINT, -> {
                mViewModel.mPrinterHistoryListData.clear()
                mViewModel.getPrintTemplateData()
                mListAdapter.notifyDataSetChanged()
                isAllChoose = false
                setIsAllChoose()
            }
        }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.fragment_history_inner_list
    }

    override fun initViews() {
        itemBinding = ItemHistoryListBinding.inflate(layoutInflater)
        mListAdapter =
            HistoryListAdapter(R.layout.item_history_list, mViewModel.mPrinterHistoryListData)
        mListAdapter.apply {
            setListener(this@HistoryRecordListFragment)
            mCurrentType = 1 //记录
        }
        binding.mRyList.apply {
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
            adapter = mListAdapter
        }
        // Applies the manage state once at start; later changes arrive through the observer in
        // initListeners.
        showIsManagerOpen(mViewModel.isRecordManagerOpen.value == true)
        setIsAllChoose()
    }

    override fun initData() {
        LogUtil.d(TAG, "[initData]")
        mViewModel.getPrintTemplateData()
        // On each load result, stops the pull-refresh animation, then shows content and redraws if
        // rows exist; otherwise it shows the empty state without notifying the adapter.
        mViewModel.printModelDataSuccess.observe(this, Observer {
            binding.mSmartLayout.finishRefresh() //结束刷新动画
            if (mViewModel.mPrinterHistoryListData.isNotEmpty()) {
                MultiStateUtils.toContent(binding.msv)
                mListAdapter.notifyDataSetChanged()
            } else {
                MultiStateUtils.toEmpty(binding.msv)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d(TAG, "[onResume]")
        //这里重复进行刷新
        mViewModel.mPrinterHistoryListData.clear()
        mViewModel.getPrintTemplateData()
        // Runs before the reload has returned, so it reads whatever the adapter holds at that
        // moment.
        setIsAllChoose()
    }

    override fun initListeners() {
        mViewModel.isRecordManagerOpen.observe(this, Observer { //侧滑管理
            showIsManagerOpen(it)
        })
        // Taps act only in manage mode; otherwise this listener does nothing.
        mListAdapter.setOnItemClickListener { adapter, _, position ->
            val isOpen = mViewModel.isRecordManagerOpen.value
            if (isOpen == true) {
                val bean = mViewModel.mPrinterHistoryListData[position]
                bean.isChoose = !bean.isChoose
                adapter.notifyDataSetChanged()
                //判断是否全选
                var choose = 0 //全选 item

                // Counts chosen rows. For example, 3 rows with 2 chosen gives choose = 2, which is
                // not 3, so isAllChoose becomes false.
                mViewModel.mPrinterHistoryListData.forEach {
                    if (it.isChoose) {
                        choose += 1
                    }
                }
                if (choose == mViewModel.mPrinterHistoryListData.size) {
                    isAllChoose = true
                    setIsAllChoose()
                } else {
                    isAllChoose = false
                    setIsAllChoose()
                }
                // Must run after setIsAllChoose, which disables delete whenever isAllChoose is
                // false; this re-enables it for a partial selection such as 2 of 3.
                binding.mTvDelete.apply {
                    isEnabled = choose > 0
                    isSelected = choose > 0
                }
            }

        }

        //全选
        setOnClickListener(itemBinding.mIvLeftChoose, binding.mTvAllChoose) {
            // Every row is set to the opposite of the flag before the flag flips: with isAllChoose
            // false, all rows become chosen, and a second press clears them all.
            if (this == binding.mTvAllChoose || this == itemBinding.mIvLeftChoose) {
                mViewModel.mPrinterHistoryListData.forEach {
                    it.isChoose = !isAllChoose
                }
                isAllChoose = !isAllChoose
                setIsAllChoose()
                mListAdapter.notifyDataSetChanged()
            }
        }
        binding.mTvDelete.onClick {
            // Arrows are hidden before deleteAll runs. The list is rebuilt when event 16 arrives.
            mListAdapter.isShowManagerArrow = false
            mViewModel.deleteAll(TYPE_HISTORY_TEMPLATE)
        }
        // The animation started here is ended by finishRefresh in the initData observer once data
        // arrives.
        binding.mSmartLayout.setOnRefreshListener {
            mViewModel.mPrinterHistoryListData.clear()
            mViewModel.getPrintTemplateData()
        }
        // Tapping the empty or error view reloads the same way as pull-to-refresh.
        MultiStateUtils.setEmptyAndErrorClick(binding.msv, object : SimpleListener() {
            override fun onResult() {
                mViewModel.mPrinterHistoryListData.clear()
                mViewModel.getPrintTemplateData()
            }
        })
    }

    /**
     * Select-all is enabled only when the adapter has rows. When all rows are chosen, the arrows
     * are forced on; otherwise they follow the manage flag. The adapter is not notified here, so
     * an arrow change shows on the next notifyDataSetChanged.
     */
    private fun setIsAllChoose() {
        val IsHaveData = mListAdapter.data.size > 0
        binding.mTvAllChoose.isEnabled = IsHaveData
        binding.mTvAllChoose.text = if (isAllChoose) {
            binding.mTvDelete.isEnabled = true //激活
            mListAdapter.isShowManagerArrow = true
            getString(R.string.hint_tv_all_no_choose)
        } else {
            binding.mTvDelete.isEnabled = false
            mListAdapter.isShowManagerArrow = mViewModel.isRecordManagerOpen.value == true
            getString(R.string.hint_tv_all_choose)
        }
        // On an empty list the header icon keeps its previous selected state.
        if (IsHaveData) {
            itemBinding.mIvLeftChoose.isSelected = isAllChoose
        }
    }

    /**
     * Both branches redraw the whole list so every row picks up the new arrow flag.
     */
    private fun showIsManagerOpen(it: Boolean) {
        if (it) {
            mListAdapter.isShowManagerArrow = true
            mListAdapter.notifyDataSetChanged()
        } else {
            mListAdapter.isShowManagerArrow = false
            mListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * [HistoryListAdapter.onClickPrinter]
     */
    override fun onClickPrinter(position: Int) {
        // Passes true as clickItem, which is sent as the isShowPrintPage extra.
        updateTemplate(mViewModel.mPrinterHistoryListData[position], true)
    }

    override fun onClickEdit(position: Int) {

    }

    /**
     * The position is stored and the delete is requested only when the dialog is confirmed; the
     * row leaves the list only when the success event is handled in onEventComing.
     */
    override fun onClickDelete(position: Int) {
        DialogUtils3(requireActivity(),
            "",
            "",
            getString(R.string.determine_delete),
            object : DialogUtils3.OnClickListener {
                override fun onClickListener() {
                    clickDeletePosition = position
                    mViewModel.deleteTemplate(TYPE_HISTORY_TEMPLATE, mViewModel.mPrinterHistoryListData[position])
                }
            })

    }

    /**
     * Does nothing for a null item. Numeric fields arrive as strings and are used only if
     * non-empty and accepted by StringUtils.isInteger, otherwise "0": width "50" gives 50, while
     * "" or "abc" gives 0. Template content, background image and Excel content are passed through
     * static NewActivity fields instead of the Intent, so each launch overwrites them.
     */
    private fun updateTemplate(
        dataBean: TemplateGet.DataBean?,
        clickItem: Boolean
    ) {
        if (dataBean != null) {
            val intent = Intent(
                requireActivity(),
                NewActivity::class.java
            )
            intent.putExtra("templateNameString", dataBean.template_name)
            NewActivity.templateData = dataBean.content
            NewActivity.backgroundImage = dataBean.background_image
            intent.putExtra("lid", dataBean.template_id)
            //首先是尺寸
            val width = dataBean.width
            val w =
                if (!TextUtils.isEmpty(width) && StringUtils.isInteger(width)) width else "0"
            val height = dataBean.height
            val h =
                if (!TextUtils.isEmpty(height) && StringUtils.isInteger(height)) height else "0"
            intent.putExtra("templateWidthInt", w.toFloat().toInt())
            intent.putExtra("templateHeightInt", h.toFloat().toInt())
            val print_direction =
                dataBean.print_direction
            intent.putExtra(
                "printDirectInt",
                (
                        if (!TextUtils.isEmpty(
                                print_direction
                            ) && StringUtils.isInteger(print_direction)
                        )
                            print_direction
                        else "0"
                        ).toInt()
            )
            val paper_type =
                dataBean.paper_type
            intent.putExtra(
                "pageTypeInt",
                (if (!TextUtils.isEmpty(paper_type) && StringUtils.isInteger(paper_type)) paper_type else "0").toInt()
            )
            var adaptationModel =
                dataBean.adaptationModel
            if (TextUtils.isEmpty(adaptationModel) || !StringUtils.isInteger(adaptationModel)) {
                adaptationModel = "0"
            }

            // A null or empty arrayModel is replaced by a one-element array holding
            // adaptationModel: "2" gives [2], and an invalid value gives [0]. This changes the
            // list item itself, not a copy.
            if (dataBean.arrayModel != null) {
                val arrayModel = dataBean.arrayModel
                if (arrayModel.size == 0) {
                    dataBean.arrayModel = intArrayOf(adaptationModel.toInt())
                }
            } else {
                dataBean.arrayModel = intArrayOf(adaptationModel.toInt())
            }
            intent.putExtra(
                "arrayModel", dataBean.arrayModel
            )
            //是否电线标签
            intent.putExtra("isCableLabelInt", dataBean.cableLabel)
            val tailDirection =
                dataBean.tailDirection
            intent.putExtra(
                "tailDirectionInt",
                (if (!TextUtils.isEmpty(tailDirection) && StringUtils.isInteger(tailDirection)) tailDirection else "0").toInt()
            )
            val tailLength =
                dataBean.tailLength
            // Validated with isInteger but sent as a Double, so rejected strings become 0.0.
            intent.putExtra(
                "tailLengthDouble",
                (if (!TextUtils.isEmpty(tailLength) && StringUtils.isInteger(tailLength)) tailLength else "0").toDouble()
            )
            //走纸补偿
            intent.putExtra("offsetX", dataBean.offset_x)
            intent.putExtra("offsetY", dataBean.offset_y)
            intent.putExtra(
                "printDestiny",
                dataBean.print_concentration
            )
            intent.putExtra(
                "printSpeed",
                dataBean.print_speed
            )
            intent.putExtra("tExcelState", dataBean.tExcelState)
            intent.putExtra("tExcelName", dataBean.tExcelName)
            NewActivity.tExcelContent = dataBean.tExcelContent
            //图文翻转
            intent.putExtra(
                "imageLabelInt",
                dataBean.mirrorLabelType
            )
            intent.putExtra("isRFID", dataBean.rfidMode)
            intent.putExtra("dataSource", dataBean.rfidDataMode)
            intent.putExtra("rfidContent", dataBean.rfidContent)
            intent.putExtra("diBian", dataBean.rfidDataStep)
            intent.putExtra("isShowPrintPage", clickItem)
            intent.putExtra("fixedLength", dataBean.fixedLength)
            LogUtils.i("fl", "history fixedLength:" + dataBean.fixedLength)
            intent.putExtra("blankArea", dataBean.blankArea)
            intent.putExtra("alignment", dataBean.alignment)
            intent.putExtra("excelSourceColIndex", dataBean.rfidDataSourceColIndex)
            //Jump
            startActivity(intent)
        }
    }

    /**
     * Visibility hooks do nothing; loading is driven by initData, onResume, the listeners and bus
     * events.
     */
    override fun onUserVisible() {}
    override fun onFirstUserVisible() {}
    override fun onUserInvisible() {}

    companion object {
        private const val TAG = "HistoryRecordListFragment"
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }
}
