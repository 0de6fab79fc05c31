/*
 * Shows logo categories as scrollable tabs, and each tab holds a fragment that lists that
 * category's child logos. initViews inflates the binding and gets the view model. initData then
 * starts the network request. Only its success callback refills mListData and builds the pager, so
 * no tabs exist until a response with data arrives. On an error the loading indicator is hidden
 * and the message, if any, is shown as a toast.
 */
package com.king.mysticker.ui.activity.edit

import com.elmenex.extension.showToast
import com.elmenex.model.EventCenter
import com.elmenex.mvvm.BaseViewModelActivity
import com.elmenex.network.RetrofitHelper
import com.elmenex.network.entity.logo.LogoEntity
import com.elmenex.network.rxjava.BaseObserver
import com.elmenex.network.rxjava.RxManager
import com.google.android.material.tabs.TabLayout
import com.king.mysticker.R
import com.king.mysticker.adapter.home.CommonTabPagerArrayListAdapter
import com.king.mysticker.databinding.ActivityLogoListBinding
import com.king.mysticker.ui.fragment.edit.LogoListFragment
import com.king.mysticker.viewmodel.LogoViewModel

class LogoListActivity : BaseViewModelActivity<LogoViewModel>() {

    lateinit var binding: ActivityLogoListBinding

    /**
     * Holds the parent categories from the last successful response. It is cleared before
     * refilling, so a repeated request replaces the entries instead of appending to them.
     */
    private val mListData = mutableListOf<LogoEntity>()

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_logo_list
    }

    override fun initViews() {
        binding = ActivityLogoListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topBar.setTitle("LOGO")
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        binding.mTab.tabMode = TabLayout.MODE_SCROLLABLE
        mViewModel = getActivityScopeViewModel(LogoViewModel::class.java)
    }

    override fun initData() {
        getLogoParentList()
    }

    override fun onEventComing(eventCenter: EventCenter<Any>) {

    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }


    /**
     * The subscription is registered through addCompositeDisposable. A null success payload hides
     * the loading indicator but leaves the current list and tabs as they were.
     */
    private fun getLogoParentList(){
        showLoading()
        addCompositeDisposable( RxManager.getInstance()
            .doSubscribe(
                RetrofitHelper.mApiService.getLogoParentList(),
                object : BaseObserver<List<LogoEntity>>() {

                    override fun onSuccess(entity: List<LogoEntity>?) {
                        hideLoading()
                        entity?.let {
                            mListData.clear()
                            mListData.addAll(it)
                            initTabAndList()
                        }
                    }

                    override fun onError(message: String?) {
                        hideLoading()
                        message?.let { showToast(it) }
                    }
                })
        )
    }


    /**
     * Builds one fragment and one title per category in the same order, so tab i shows the
     * children of category i. With three categories, offscreenPageLimit becomes 3, which keeps
     * every page loaded.
     */
    private fun initTabAndList(){
        val listFrag = ArrayList<LogoListFragment>()

        val listTitle = ArrayList<String>()

        for (item in mListData){
            listFrag.add(LogoListFragment.newsInstance(item.children as ArrayList<LogoEntity>) as LogoListFragment)
            listTitle.add(item.typeName)
        }
        val adapter = CommonTabPagerArrayListAdapter(supportFragmentManager,listFrag)
        adapter.setBottomTabNames(listTitle)
        binding.mHomeVp.adapter = adapter
        binding.mHomeVp.offscreenPageLimit = listTitle.size
        // This has to come after the adapter is set, because it builds the tabs from the adapter
        // it finds on the pager.
        binding.mTab.setupWithViewPager(binding.mHomeVp)
    }


}
