/*
 * Lists logos in two panes: a left list of logo categories passed in through the fragment
 * arguments, and a right list of the chosen category's logos fetched from the server. initData
 * copies the categories and selects the first one. The first time the fragment becomes visible,
 * that category's logos are requested, and each category tap moves the selection and requests
 * again. Tapping a logo with a non-empty url posts the url through the event bus under
 * EVENT_BUS_GET_LOGO_BITMAP and finishes the host activity.
 */
package com.king.mysticker.ui.fragment.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmenex.base.BaseFragment
import com.elmenex.model.EventCenter
import com.elmenex.network.RetrofitHelper
import com.elmenex.network.entity.logo.LogoEntity
import com.elmenex.network.rxjava.BaseObserver
import com.elmenex.network.rxjava.RxManager
import com.elmenex.utils.LogUtil
import com.blankj.utilcode.util.ObjectUtils
import com.king.mysticker.R
import com.king.mysticker.adapter.edit.LogoLeftSectionListAdapter
import com.king.mysticker.adapter.edit.LogoListAdapter
import com.king.mysticker.databinding.FragmentLogoListBinding
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_GET_LOGO_BITMAP

/**
 * @desc   : Logo 列表
 */
class LogoListFragment
    : BaseFragment<FragmentLogoListBinding>() {

    companion object {

        private val TAG = "LogoListFragment"

        private const val BUNDLE_KEY_CHILDREN_LIST = "list"


        /**
         * Builds the fragment with the category list stored as a Serializable argument under
         * BUNDLE_KEY_CHILDREN_LIST, which initData reads back.
         */
        fun newsInstance(childrenList: ArrayList<LogoEntity>): Fragment =
            LogoListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_CHILDREN_LIST, childrenList)
                }
            }
    }

    // Id of the selected category, sent as logoTypeId in each request; it stays 0 when the
    // argument list is empty.
    private var logoTypeId = 0

    private lateinit var mLogAdapter: LogoListAdapter

    private lateinit var mSectionAdapter: LogoLeftSectionListAdapter

    // Backing list of mLogAdapter, whose contents are replaced in full on each accepted response.
    private val mLogoListData = mutableListOf<LogoEntity>()

    // Backing list of mSectionAdapter; after initData or a tap, exactly one entry has choose set.
    private val mLeftList = mutableListOf<LogoEntity>()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLogoListBinding = FragmentLogoListBinding.inflate(inflater, container, false)

    override fun getContentViewLayoutId(): Int = R.layout.fragment_logo_list

    override fun isBindEventBusHere(): Boolean = false

    override fun onEventComing(eventCenter: EventCenter<Any>) {

    }

    override fun onUserInvisible() {

    }

    override fun onUserVisible() {

    }

    override fun onFirstUserVisible() {
        getLogoListById()
    }

    override fun initViews() {

        mSectionAdapter = LogoLeftSectionListAdapter(R.layout.item_logo_left_section, mLeftList)
        mSectionAdapter.animationEnable = true

        binding.mRyLeftSection.layoutManager = LinearLayoutManager(mContext)
        binding.mRyLeftSection.setHasFixedSize(true)
        binding.mRyLeftSection.adapter = mSectionAdapter

        mLogAdapter = LogoListAdapter(R.layout.item_logo, mLogoListData)
        binding.mRyList.layoutManager = LinearLayoutManager(mContext)
        mLogAdapter.animationEnable = true
        binding.mRyList.adapter = mLogAdapter
        binding.mRyList.setHasFixedSize(true)
    }

    override fun initData() {
        val bundle = arguments ?: return
        val list = bundle[BUNDLE_KEY_CHILDREN_LIST] as ArrayList<LogoEntity>
        if (list.isNotEmpty()) {
            // The contents are replaced in place, so the adapter built in initViews keeps pointing
            // at the same list object.
            mLeftList.run {
                clear()
                addAll(list)
            }
            // The first category starts selected, so with category ids [5, 8] the first fetch asks
            // for logoTypeId 5.
            mLeftList[0].choose = true
            logoTypeId = mLeftList[0].id
            LogUtil.d(TAG, "[childrenList size] = ${mLeftList.size}")
            LogUtil.d(TAG, "[logoTypeId] = $logoTypeId")
            // mSectionAdapter is lateinit, so initViews must already have run when this line
            // executes.
            mSectionAdapter.notifyDataSetChanged()
        }
    }

    override fun initListeners() {
        mSectionAdapter.setOnItemClickListener { _, _, i ->
            mLeftList.forEach {
                it.choose = false
            }
            mLeftList[i].choose = true
            logoTypeId = mLeftList[i].id
            mSectionAdapter.notifyDataSetChanged()
            LogUtil.d(TAG, "[logoTypeId] = $logoTypeId")
            // 获取右侧的列表
            getLogoListById()
        }

        mLogAdapter.setOnItemClickListener { _, _, i ->
            val url = mLogoListData[i].url
            // A missing or empty url is ignored, and the screen stays open.
            if (!ObjectUtils.isEmpty(url)) {
                sentEventByEventBusWithBundle(EVENT_BUS_GET_LOGO_BITMAP, url)
                // Closing the host activity right after posting means that choosing a logo ends
                // this screen.
                activity?.finish()
            }
        }
    }

    private fun getLogoListById() {
        // The id is captured when the request starts. If the user taps category 8 while the
        // request for 5 is in flight, the late response carries requestTypeId 5 against logoTypeId
        // 8.
        val requestTypeId = logoTypeId
        val params = HashMap<String, Any?>()
        params["logoTypeId"] = logoTypeId
        // Only the first page of up to 20 logos is requested, and no further pages are loaded.
        params["pageNum"] = 1
        params["pageSize"] = 20
        val requestBody = getRequestBody2Json(params)
        RxManager.getInstance()
            .doSubscribe(
                RetrofitHelper.mApiService.getLogoListById(requestBody),
                object : BaseObserver<List<LogoEntity>>() {
                    override fun onSuccess(data: List<LogoEntity>?) {
                        // A result for a section that is no longer selected is ignored.
                        if (requestTypeId != logoTypeId) {
                            return
                        }
                        // A null payload leaves the previous logos on screen.
                        if (data != null) {
                            mLogoListData.clear()
                            mLogoListData.addAll(data)
                            mLogAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onError(message: String?) {
                        // A null error message shows no toast.
                        message?.let { com.elmenex.extension.showToast(it) }
                    }
                }
            )
            .also {
                // The subscription is added to the fragment's composite disposable along with its
                // other subscriptions.
                addCompositeDisposable(it)
            }
    }
}
