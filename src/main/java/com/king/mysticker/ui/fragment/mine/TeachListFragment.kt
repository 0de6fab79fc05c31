/*
 * Shows a two-column grid of teaching videos for one tab type and one device id, loaded from the
 * server and opened in the video player when tapped. newsInstance stores the type and id as
 * arguments; initViews reads them and sets up the grid and adapter over mListData. initListeners
 * wires the retry button and the item click. getTeachList posts the type and id, refills mListData
 * from the software or hardware list of the reply, and switches the multi-state view to content,
 * empty or error. The adapter is lateinit, so initViews must assign it before initListeners or a
 * fetch callback touches it.
 */
package com.king.mysticker.ui.fragment.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.elmenex.base.BaseFragment
import com.elmenex.listener.SimpleListener
import com.elmenex.model.EventCenter
import com.elmenex.network.RetrofitHelper
import com.elmenex.network.entity.mine.TeachHandBean
import com.elmenex.network.entity.mine.TeachListBean
import com.elmenex.network.rxjava.BaseObserver
import com.elmenex.network.rxjava.RxManager
import com.elmenex.utils.LogUtil
import com.elmenex.widgets.MultiStateUtils.setEmptyAndErrorClick
import com.elmenex.widgets.MultiStateUtils.toContent
import com.elmenex.widgets.MultiStateUtils.toEmpty
import com.elmenex.widgets.MultiStateUtils.toError
import com.blankj.utilcode.util.ConvertUtils
import com.king.mysticker.R
import com.king.mysticker.adapter.mine.TeachListAdapter
import com.king.mysticker.databinding.FragmentMineTeachListBinding
import com.king.mysticker.ui.activity.mine.VideoPlayerActivity
import com.zhihu.matisse.internal.ui.widget.MediaGridInset
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_GET_ALL_VIDEO

class TeachListFragment : BaseFragment<FragmentMineTeachListBinding>() {

    /*** 当前设备的ID */
    private var mCurrentId = 0

    /*** 当前类型 tab */
    private var mCurrentType = ""

    private lateinit var adapter: TeachListAdapter

    private var mListData = mutableListOf<TeachListBean>()

    companion object {
        private const val TAG = "TeachListFragment"

        private const val BUNDLE_KET_TYPE = "type"
        private const val BUNDLE_KEY_ID = "id"

        fun newsInstance(type: String, id: Int): Fragment {
            val args = Bundle()
            args.putString(BUNDLE_KET_TYPE, type)
            args.putInt(BUNDLE_KEY_ID, id)
            val fragment = TeachListFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineTeachListBinding = FragmentMineTeachListBinding.inflate(inflater, container, false)

    /**
     * Only the device id changes here; mCurrentType stays as set from arguments, so the refetch
     * still targets the same tab.
     */
    override fun onEventComing(eventCenter: EventCenter<Any>) {
        // 12: refresh the teach list for a new device id
        if (eventCenter.eventCode == EVENT_BUS_GET_ALL_VIDEO) {
            // The cast throws if the event carries anything but an Int.
            mCurrentId = eventCenter.data as Int

            getTeachList()
        }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.fragment_mine_teach_list
    }

    override fun initData() {

    }

    override fun onFirstUserVisible() {
        getTeachList()
    }

    override fun onUserVisible() {

    }

    override fun onUserInvisible() {

    }

    override fun isBindEventBusHere(): Boolean = true

    override fun initViews() {

        arguments?.let {
            // 获取当前 展示的tab 分类
            mCurrentType = it.get(BUNDLE_KET_TYPE) as String

            mCurrentId = it.get(BUNDLE_KEY_ID) as Int

            LogUtil.d(TAG, "[mCurrentType] = $mCurrentType")
            LogUtil.d(TAG, "[mCurrentId] = $mCurrentId")
        }

        binding.mRyList.layoutManager = GridLayoutManager(mContext, 2)


        // The decoration's span count of 2 must match the grid's span count above, or the insets
        // are computed for the wrong column layout.
        binding.mRyList.addItemDecoration(
            MediaGridInset(
                2,
                ConvertUtils.dp2px(18f),
                true
            )
        )
        adapter = TeachListAdapter(R.layout.item_teach, mListData)
        adapter.animationEnable = true
        binding.mRyList.adapter = adapter
    }


    override fun initListeners() {
        //空状态时 重试按钮
        binding.msv.setEmptyAndErrorClick(object : SimpleListener() {
            override fun onResult() {
                getTeachList()
            }
        })

        // Pull-to-refresh and load-more are both off. The list is fetched on first visibility,
        // on event 12 and on retry.
        binding.mSmartRefresh.setEnableRefresh(false)
        binding.mSmartRefresh.setEnableLoadMore(false)

        // The handler reads mListData by adapter position, so the list and what the adapter shows
        // must stay in the same order.
        adapter.setOnItemClickListener { _, _, position ->

            val videoUrl = mListData[position].url
            LogUtil.d(TAG, "[视频播放URL] = $videoUrl")
            // mContext!! throws if the fragment has no context when the click arrives.
            VideoPlayerActivity.start(mContext!!, videoUrl, "")
        }

    }

    /**
     * Shows loading first, and both callbacks hide it again, so every finished request clears the
     * indicator.
     */
    private fun getTeachList() {

        showLoading()
        val map = mutableMapOf<String, Any?>()
        map["classify"] = mCurrentType
        map["equipTypeId"] = mCurrentId
        // Registering the subscription with the fragment's disposables lets the base class dispose
        // of it, dropping a late reply.
        addCompositeDisposable(
            RxManager.getInstance().doSubscribe(
                RetrofitHelper.mApiService.getAllTeachByHandList(this.getRequestBody2Json(map)), object :
                    BaseObserver<TeachHandBean>() {

                    override fun onSuccess(t: TeachHandBean?) {

                        hideLoading()
                        // A null reply, or a type other than "1" or "2", only hides loading and
                        // leaves the list and state view as they were.
                        t?.let {
                            // Example: type "1" with three software items clears, adds three,
                            // refreshes and shows content; type "2" with an empty hardware list
                            // ends on the empty state.
                            if (mCurrentType == "1") {
                                mListData.clear()
                                mListData.addAll(it.softwareHelpList)
                                adapter.notifyDataSetChanged()
                                if (mListData.isNotEmpty()) {
                                    binding.msv.toContent()
                                } else {
                                    binding.msv.toEmpty()
                                }

                            } else if (mCurrentType == "2") {
                                mListData.clear()
                                mListData.addAll(it.hardwareHelpList)
                                adapter.notifyDataSetChanged()
                                if (mListData.isNotEmpty()) {
                                    binding.msv.toContent()
                                } else {
                                    binding.msv.toEmpty()
                                }
                            }

                        }

                    }

                    // Error leaves mListData untouched, so the data behind the error view is
                    // whatever the last success loaded.
                    override fun onError(message: String?) {
                        binding.msv.toError()
                        hideLoading()
                    }
                }))

    }

}
