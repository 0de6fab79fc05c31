/*
 * Shows template categories as scrollable tabs over a view pager. initViews inflates the binding,
 * sets up the top bar and the tab mode, and gets the activity-scoped view model. initData then
 * requests the category list for a fixed id. A non-empty response is cached in mListData, and
 * initTabAndList builds one TemplateTypeFragment per category, titled by the category name, before
 * linking the tabs to the pager. On an error the loading indicator is hidden and the message, when
 * present, is shown as a toast.
 */
package com.king.mysticker.ui.activity.template

import com.elmenex.model.EventCenter
import com.elmenex.mvvm.BaseViewModelActivity
import com.elmenex.network.RetrofitHelper
import com.elmenex.network.entity.home.HomeSectionListBean
import com.elmenex.network.rxjava.BaseObserver
import com.elmenex.network.rxjava.RxManager
import com.google.android.material.tabs.TabLayout
import com.king.mysticker.R
import com.king.mysticker.adapter.home.CommonTabPagerArrayListAdapter
import com.king.mysticker.databinding.ActivityTemplateListBinding
import com.king.mysticker.ui.fragment.edittemplate.TemplateTypeFragment
import com.king.mysticker.viewmodel.template.TemplateTypeModel

/**
 *Describe: 模板列表
 */
class TemplateListActivity : BaseViewModelActivity<TemplateTypeModel>() {
    /**
     * Set in initViews, and initTabAndList reads it, so a response must not be handled before
     * initViews has run.
     */
    lateinit var binding: ActivityTemplateListBinding
    //模板分类数据
    private val mListData: MutableList<HomeSectionListBean> = mutableListOf()
    override fun getContentViewLayoutId(): Int = R.layout.activity_template_list
    override fun initViews() {
        binding = ActivityTemplateListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topBar.setTitle(getString(R.string.template_manage))
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        binding.mTab.setTabMode(TabLayout.MODE_SCROLLABLE)
        mViewModel = getActivityScopeViewModel(TemplateTypeModel::class.java)
    }

    override fun isBindEventBusHere(): Boolean = false

    override fun initData() {
        getTemplateList("324")
    }

    /**
     * Shows the loading indicator, then subscribes to the category request. Both the success and
     * error callbacks hide the indicator again.
     */
    private fun getTemplateList(id: String){
        showLoading()
        addCompositeDisposable(
            RxManager.getInstance().doSubscribe(
                RetrofitHelper.mApiService.getHomeModelList(id),
                object : BaseObserver<List<HomeSectionListBean>?>() {
                    override fun onSuccess(t: List<HomeSectionListBean>?) {
                        hideLoading()
                        // A null or empty result leaves the previous data and tabs as they were.
                        // Only a non-empty result replaces mListData and rebuilds the pager.
                        if (t != null && t.isNotEmpty()) {
                            mListData.clear()
                            mListData.addAll(t)
                            initTabAndList()
                        }
                    }

                    override fun onError(message: String?) {
                        hideLoading()
                        message?.let { showToast(it) }
                    }

                }
            )
        )

    }

    /**
     * Pages and titles are filled in the same loop, so tab i is titled by category i and shows
     * that category's children.
     */
    private fun initTabAndList() {
        val mViewPagerDatas = mutableListOf<TemplateTypeFragment>()
        val mTitles = arrayListOf<String>()
        mListData.forEach {
            mViewPagerDatas.add(TemplateTypeFragment.newsInstance(it.children as ArrayList<HomeSectionListBean>) as TemplateTypeFragment)
            mTitles.add(it.name)
        }
        binding.mHomeVp.adapter = CommonTabPagerArrayListAdapter(supportFragmentManager, mViewPagerDatas).also {
            it.setBottomTabNames(mTitles)
        }
        // Sets the limit to the page count so every category page stays alive. For example, 5
        // categories give a limit of 5, so swiping never recreates a fragment.
        binding.mHomeVp.offscreenPageLimit = mTitles.size
        binding.mTab.setupWithViewPager(binding.mHomeVp)
    }


    override fun onEventComing(eventCenter: EventCenter<Any>) {
    }
}
