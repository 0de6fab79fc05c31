/*
 * Lists the series from the server and lets the user pick one for the home screen. initViews sets
 * up the top bar and a RecyclerView whose adapter is built over mListData. initData then requests
 * the series, and a successful response refills that list and refreshes the adapter. Tapping a row
 * stores the series id, sends the chosen item with an event code and closes the page.
 */
package com.king.mysticker.ui.activity.home

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmenex.base.BaseActivity
import com.elmenex.model.EventCenter
import com.elmenex.network.RetrofitHelper
import com.elmenex.network.entity.home.SeriesListBean
import com.elmenex.network.rxjava.BaseObserver
import com.elmenex.network.rxjava.RxManager
import com.elmenex.utils.LogUtil
import com.blankj.utilcode.util.SPUtils
import com.king.mysticker.R
import com.king.mysticker.adapter.home.SeriesListAdapter
import com.king.mysticker.databinding.ActivityHomeSelectSeriesListBinding
import okhttp3.RequestBody
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CHANGE_SERIES_HOME

/**
 * @Description: 首页所有系列
 */
class SelectSeriesActivity : BaseActivity() {


    lateinit var bind: ActivityHomeSelectSeriesListBinding

    private var mListData = mutableListOf<SeriesListBean>()

    /**
     * getSeriesList refills this same list in place and then calls notifyDataSetChanged.
     */
    private val mListAdapter by lazy {
        SeriesListAdapter(R.layout.item_home_select_series, mListData)
    }


    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_home_select_series_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun initViews() {
        bind = ActivityHomeSelectSeriesListBinding.inflate(layoutInflater)
        setContentView(bind.root)
        bind.apply {
            topBar.setTitle(getString(R.string.select_series_type))
            topBar.addLeftBackImageButton().setOnClickListener { finish() }
            mRyList.layoutManager = LinearLayoutManager(mContext)
            mRyList.setHasFixedSize(true)
            mRyList.adapter = mListAdapter
        }
        //点击后保存所选系列，发送事件并关闭页面
        mListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mListData[position]
            val id = item.id
            LogUtil.d(TAG, "[点击切换 选择系列]")
            // The id is saved before the event goes out, so a receiver that reads this preference
            // sees the new series.
            SPUtils.getInstance().put("change_series_base", id)
            sentEventByEventBusWithBundle(EVENT_BUS_CHANGE_SERIES_HOME, item)
            finish()
        }

    }

    override fun initData() {
        getSeriesList()
    }

    companion object {
        private const val TAG = "SelectSeriesActivity"
    }

    /**
     * 系列列表
     */
    private fun getSeriesList(parentId: String = "-1") {
        showLoading()
        // A capacity of 1 fits the single parentId entry, and the map is then turned into the JSON
        // request body.
        val map = HashMap<String, Any>(1)
        map["parentId"] = parentId
        val json: RequestBody = getRequestBody2Json(map)
        addCompositeDisposable(
            RxManager.getInstance().doSubscribe(
                RetrofitHelper.mApiService.getSeriesList(json),
                object : BaseObserver<List<SeriesListBean?>>() {
                    override fun onSuccess(t: List<SeriesListBean?>?) {
                        // Loading is hidden on both success and error, which closes what
                        // showLoading opened.
                        hideLoading()
                        // A null result keeps the current rows, while an empty list clears them,
                        // because clear runs and addAll adds nothing.
                        if (t != null) {
                            mListData.clear()
                            mListData.addAll(t as Collection<SeriesListBean>)
                            mListAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onError(message: String?) {
                        hideLoading()
                    }
                })
        )
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun onEventComing(eventCenter: EventCenter<Any>) {
    }
}
