/*
 * Hosts two history pages, a print-record list and a local-template list, in a view pager switched
 * by two radio buttons. When a radio button is checked, it stores its type in the fragment-scoped
 * HistoryViewModel, moves the pager to the matching page and sends an event-bus code for that
 * page. The manage button reads the stored type and flips the manage flag that belongs to the
 * selected page. This fragment sends events but does not subscribe to them.
 */
package com.king.mysticker.ui.fragment

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elmenex.base.BaseFragment
import com.elmenex.event.OnNormalDialogClickListener
import com.elmenex.extension.setOnClickListener
import com.elmenex.model.EventCenter
import com.king.mysticker.R
import com.king.mysticker.adapter.history.HistoryVpPagerAdapter
import com.king.mysticker.databinding.FragmentHistoryBinding
import com.king.mysticker.ui.fragment.history.HistoryLocalModuleListFragment
import com.king.mysticker.ui.fragment.history.HistoryRecordListFragment
import com.king.mysticker.utils.DialogCreator
import com.king.mysticker.viewmodel.HistoryViewModel
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CHANGE_TAB_REFRESH_HISTORY_PRINT
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CHANGE_TAB_REFRESH_LOCAL_MODULE

/**
 *des:历史模板
 */
class HistoryFragment : BaseFragment<FragmentHistoryBinding>() {
    private lateinit var mVpPager: HistoryVpPagerAdapter
    /**
     * Created lazily on first use and scoped to this fragment through ViewModelProvider(this). It
     * keeps the current type and both manage flags between clicks.
     */
    private val viewModel: HistoryViewModel by lazy {
        ViewModelProvider(this).get(
            HistoryViewModel::class.java
        )
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHistoryBinding {
        val binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.fragment_history
    }

    override fun initViews() {
        // The order matters: index 0 is the record list and index 1 is the local-template list.
        // These match the currentItem values that the radio listeners set.
        val fragments: MutableList<Fragment> = mutableListOf()
        //印花记录
        fragments.add(HistoryRecordListFragment())
        //本地模板
        fragments.add(HistoryLocalModuleListFragment())
        mVpPager = HistoryVpPagerAdapter(childFragmentManager, fragments)
        // With two pages, a limit of 2 keeps both fragments alive, so switching between them does
        // not recreate either one.
        binding.vpViewPager.offscreenPageLimit = 2
        binding.vpViewPager.adapter = mVpPager

    }

    override fun initListeners() {
        setOnClickListener(binding.tvAdministration, binding.ivSearchLabel) {
            when (this) {
                binding.tvAdministration -> {
                    // toggle manage mode of the currently selected page
                    if (viewModel.getMCurrentType() == 2) {
                        viewModel.isLocalModelManagerOpen.value =
                            viewModel.isLocalModelManagerOpen.value != true
                    } else if (viewModel.getMCurrentType() == 1) {
                        viewModel.isRecordManagerOpen.value = viewModel.isRecordManagerOpen.value != true
                    }
                }
                binding.ivSearchLabel -> {
                    showToast("搜索 敬请期待")
                }
            }
        }
        // The listener fires on both check and uncheck. The isChecked guard lets only the newly
        // checked button update the type, the page and the event.
        binding.rbHistory.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.setMCurrentType(TYPE_PRINTER_HISTORY)
                binding.vpViewPager.currentItem = 0
                sentEventByEventBus(EVENT_BUS_CHANGE_TAB_REFRESH_HISTORY_PRINT)
            }
        }
        binding.rbLocal.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.setMCurrentType(TYPE_LOCAL_TEMPLATE)
                binding.vpViewPager.currentItem = 1
                sentEventByEventBus(EVENT_BUS_CHANGE_TAB_REFRESH_LOCAL_MODULE)
            }
        }

    }

    /**
     * Builds a two-button dialog in which both buttons only dismiss it. mContext must be non-null
     * here, or the !! throws.
     */
    private fun clickRightTopManager() {
        val dialog = DialogCreator.createCommonDialog(
            mContext!!,
            "温馨提示",
            "是否退出登录?",
            "取消",
            "确定",
            object : OnNormalDialogClickListener {
                override fun OnLeftClick(dialog: Dialog?) {
                    dialog?.dismiss()
                }

                override fun OnRightClick(dialog: Dialog?) {
                    dialog?.dismiss()
                }
            })
        dialog.show()
    }

    override fun initData() {}
    override fun isBindEventBusHere(): Boolean = false

    override fun onEventComing(eventCenter: EventCenter<Any>) {}
    override fun onFirstUserVisible() {}
    override fun onUserVisible() {}
    override fun onUserInvisible() {}

    /**
     * These are the values stored through setMCurrentType and compared in the manage-button
     * handler.
     */
    companion object {
        const val TYPE_PRINTER_HISTORY = 1 //印花记录
        const val TYPE_LOCAL_TEMPLATE = 2 //本地模板
    }
}
