/*
 * Shows the sections of one template area as swipeable tabs, each tab holding a template list.
 * start() packs the area id, series id and title into the Intent, and initViews reads them back
 * and sets up the top bar and the tab strip. initData then asks the server for the area's
 * sections. On success the sections replace mListData, and initTabFragment builds one
 * TemplateListFragment per section and binds the pager and the tabs. The ids must be read before
 * getList runs, because the request and every fragment use them.
 */
package com.king.mysticker.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elmenex.base.BaseActivity
import com.elmenex.model.EventCenter
import com.elmenex.network.RetrofitHelper
import com.elmenex.network.entity.home.HomeSectionListBean
import com.elmenex.network.rxjava.BaseObserver
import com.elmenex.network.rxjava.RxManager
import com.elmenex.utils.LogUtil
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import com.king.mysticker.R
import com.king.mysticker.adapter.home.CommonTabPagerArrayListAdapter
import com.king.mysticker.databinding.ActivityHomeTemplateListBinding
import com.king.mysticker.ui.fragment.home.TemplateListFragment

/**
 * @Description: 首页 模板图片列表
 */
class HomeTemplateListActivity : BaseActivity() {
    private lateinit var bind: ActivityHomeTemplateListBinding
    private var id: String = ""
    private var sId: String = ""
    private var mSTitle: String = ""

    private var mListData = mutableListOf<HomeSectionListBean>()

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_home_template_list
    }

    override fun initViews() {
        bind = ActivityHomeTemplateListBinding.inflate(layoutInflater)
        setContentView(bind.root)
        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // Each cast expects a String, which start() always supplies; the fields keep their
                // empty defaults only when the Intent carries no extras at all.
                id = extras.get(BUNDLE_KEY_ID) as String
                sId = extras.get(BUNDLE_KEY_SERIES_ID) as String
                mSTitle = extras.get(BUNDLE_KEY_TITLE) as String
            }
        }
        bind.apply {
            topBar.setTitle(mSTitle)
            topBar.addLeftBackImageButton().setOnClickListener { finish() }
            // Scrollable mode lets the strip scroll sideways when there are more sections than fit
            // across the screen.
            mTab.tabMode = TabLayout.MODE_SCROLLABLE
        }
    }

    override fun initData() {
        getList()
    }

    companion object {
        private const val TAG = "CommonTemplateListActivity"

        private const val BUNDLE_KEY_ID = "ID"

        private const val BUNDLE_KEY_SERIES_ID = "SERIES_ID"

        private const val BUNDLE_KEY_TITLE = "TITLE"

        /**
         * 展示的模板中区id
         * 系列id
         * 标题
         */
        fun start(context: Context, id: String, title: String, sId: String) {
            val intent = Intent(context, HomeTemplateListActivity::class.java)
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_ID, id)
            bundle.putString(BUNDLE_KEY_TITLE, title)
            bundle.putString(BUNDLE_KEY_SERIES_ID, sId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * 获取模板中区下分区列表
     */
    private fun getList() {
        LogUtil.d(TAG, "[系列id] = $sId, id = $id")
        addCompositeDisposable(
            RxManager.getInstance().doSubscribe(
                RetrofitHelper.mApiService.getHomeModelInnerListNew(sId, id),
                object : BaseObserver<List<HomeSectionListBean?>>() {
                    override fun onSuccess(t: List<HomeSectionListBean?>?) {
                        // A null or empty result leaves the current tabs as they are. A failed
                        // request does the same, and onError shows its message.
                        if (t != null && t.isNotEmpty()) {
                            mListData.clear()
                            // The cast treats every element as non-null, and the list is cleared
                            // first so the tabs mirror only the latest response.
                            mListData.addAll(t as Collection<HomeSectionListBean>)
                            initTabFragment()
                        }
                    }

                    override fun onError(message: String?) {
                        LogUtil.d(TAG, "getList error: $message")
                        // A null or empty message is only logged and no toast is shown.
                        if (!message.isNullOrEmpty()) {
                            showToast(message)
                        }
                    }
                })
        )
    }

    private fun initTabFragment() {
        val fragments = mutableListOf<Fragment>()
        val names = arrayListOf<String>()
        mListData.forEach {
            // Fragments and names are added in the same pass, so tab i is titled with section i's
            // name; every fragment gets the same series id.
            fragments.add(TemplateListFragment.newsInstance(it.id, sId))
            names.add(it.name)
        }
        LogUtils.d("byt", names.toString())
        val adapter = CommonTabPagerArrayListAdapter(supportFragmentManager, fragments)
        adapter.setBottomTabNames(names)
        bind.apply {
            mHomeVp.adapter = adapter
            // The limit equals the section count, so with 5 sections it is 5 and no page is torn
            // down while swiping between them.
            mHomeVp.offscreenPageLimit = names.size
            // This runs after the adapter is set, because the TabLayout builds its tabs from the
            // pager's current adapter.
            mTab.setupWithViewPager(mHomeVp)
        }
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun onEventComing(eventCenter: EventCenter<Any>) {
    }
}
