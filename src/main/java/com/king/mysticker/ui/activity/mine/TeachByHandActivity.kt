/*
 * Shows tutorial lists split into two tabs and lets the user pick which series filters them.
 * initData fetches all series from the server. On success, the series saved in preferences, if
 * found, becomes the initial choice, its name goes on the label and the tabs are built with its
 * id. Each tab is a TeachListFragment for type "1" or "2", and both share that id. Picking another
 * series in the dialog updates the label and posts the new id on the event bus without rebuilding
 * the tabs. A failed fetch shows the error and still builds the tabs with the current id, 0 by
 * default.
 */
package com.king.mysticker.ui.activity.mine

import androidx.fragment.app.Fragment
import com.elmenex.base.BaseActivity
import com.elmenex.extension.setOnClickListener
import com.elmenex.extension.showToast
import com.elmenex.model.EventCenter
import com.elmenex.network.RetrofitHelper
import com.elmenex.network.entity.home.SeriesListBean
import com.elmenex.network.rxjava.BaseObserver
import com.elmenex.network.rxjava.RxManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.tabs.TabLayout
import com.king.mysticker.R
import com.king.mysticker.adapter.home.CommonTabPagerAdapter
import com.king.mysticker.databinding.ActivityHomeTemplateListBinding
import com.king.mysticker.databinding.ActivityTeachBinding
import com.king.mysticker.print.dialog.RadioUtilDialog
import com.king.mysticker.ui.fragment.mine.TeachListFragment
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_GET_ALL_VIDEO

class TeachByHandActivity : BaseActivity() {


    lateinit var binding: ActivityTeachBinding
    private lateinit var listBinding : ActivityHomeTemplateListBinding
    /**
     * Set in initViews. initTabLayout dereferences it with !!, so tabs can only be built after
     * initViews.
     */
    private var tabName: Array<String>? = null
    private var radioUtilDialog: RadioUtilDialog? = null

    /**
     * 初始默认选中的类型
     */
    private var mInitDialogIndex = 0

    /**
     * 默认选中对应的系列ID
     */
    private var mFirstSeriesId = 0

    /**
     * 默认选中系列名字
     */
    private var mFirstSeriesName : String ="";
    /**
     * 所有类型 список всех типов
     */
    private val mAllSeriesList: MutableList<SeriesListBean> = ArrayList()

    /**
     * 所有类型的名字集合
     */
    private val mAllSeriesNameList: MutableList<String> = ArrayList()

    override fun getContentViewLayoutId(): Int = R.layout.activity_teach

    override fun initViews() {

        binding = ActivityTeachBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listBinding =  ActivityHomeTemplateListBinding.inflate(layoutInflater)

        tabName =
            arrayOf(
                getString(R.string.teach_by_hand_soft_note),
                getString(R.string.teach_by_hand_hard_note)
            )


        binding.topBar.setTitle(R.string.hint_mine_teach)
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        // Tapping the series label opens the series picker.
        setOnClickListener(binding.tvDeviceValue) {
            if (this == binding.tvDeviceValue) {
                showSelectedSeriesDialog()
            }
        }
    }

    /**
     * 初始化导航栏
     */
    private fun initTabLayout() {
        binding.mTab.tabMode = TabLayout.MODE_FIXED
        val fragmentList: MutableList<Fragment> = ArrayList()
        // Both tabs start on the same series id and differ only by the type string.
        fragmentList.add(TeachListFragment.newsInstance("1", mFirstSeriesId))
        fragmentList.add(TeachListFragment.newsInstance("2", mFirstSeriesId))
        val adapter =
            CommonTabPagerAdapter(supportFragmentManager, fragmentList)
        adapter.setBottomTabNames(tabName!!)
        binding.mHomeVp.adapter = adapter
        // A page limit equal to the tab count keeps both fragments alive while switching tabs.
        binding.mHomeVp.offscreenPageLimit = tabName!!.size
        binding.mTab.setupWithViewPager(binding.mHomeVp)
    }

    override fun initData() {
        getAllSeriesList()

    }

    /**
     * 获取所有列表
     */
    private fun getAllSeriesList() {
        showLoading()
        val map = HashMap<String, String>(1)
        map["parentId"] = "-1"
        val body = getRequestBody2Json(map)
        addCompositeDisposable(RxManager.getInstance().doSubscribe(RetrofitHelper.mApiService.getSeriesList(body),
            object : BaseObserver<List<SeriesListBean>?>() {
                override fun onSuccess(t: List<SeriesListBean>?) {
                    hideLoading()
                    // A null or empty result only hides the loading, with no label text and no
                    // tabs.
                    if (t != null && t.isNotEmpty()) {
                        mAllSeriesList.clear()
                        mAllSeriesList.addAll(t)
                        val saveSeriesId = SPUtils.getInstance().getInt("change_series_base")
                        // If several entries share the saved id, the last one wins. If none match,
                        // the index keeps its current value, which is 0 on the first load.
                        // Example: saved id 7 with ids [3, 7, 9] gives index 1, so the initial
                        // series is id 7.
                        for (i in t.indices) {
                            mAllSeriesNameList.add(t[i].name)
                            if (saveSeriesId == t[i].id) {
                                mInitDialogIndex = i
                            }
                        }
                        mFirstSeriesId = t[mInitDialogIndex].id
                        mFirstSeriesName = t[mInitDialogIndex].name
                        if (!ObjectUtils.isEmpty(mFirstSeriesName))
                            binding.tvDeviceValue.setText("$mFirstSeriesName>>")

                        initTabLayout()
                    }
                }

                override fun onError(message: String?) {
                    hideLoading()
                    if (message != null) {
                        showToast(message)
                    }
                    // Uses mFirstSeriesId as it stands, which is 0 unless it was set earlier. Any
                    // exception from building the tabs is dropped.
                    try {
                        initTabLayout()
                    } catch (ignored: Exception) {
                    }
                }

            }))
    }

    /**
     * 点击筛选系列，dialog弹窗
     */
    private fun showSelectedSeriesDialog() {
        // The dialog is built once and reused, so the starting index passed here comes from the
        // first opening. Later picks do not write back to mInitDialogIndex.
        if (null == radioUtilDialog) {
            val dialog = RadioUtilDialog(
                mContext,
                getString(R.string.hint_device_type),
                mInitDialogIndex,
                mAllSeriesNameList
            ) { index ->
                mFirstSeriesName = mAllSeriesNameList[index]
                // The same index addresses both lists because they were filled in the same order
                // from one response.
                mFirstSeriesId = mAllSeriesList[index].id
                if (!ObjectUtils.isEmpty(mFirstSeriesName))
                    binding.tvDeviceValue.setText("$mFirstSeriesName>>")
                // Only the label and the posted event change here. The tabs keep the fragments
                // built with the first id.
                sentEventByEventBusWithBundle(EVENT_BUS_GET_ALL_VIDEO, mFirstSeriesId)
            }
            radioUtilDialog = dialog
            dialog.show()
        } else {
            radioUtilDialog?.show()
        }
    }

    /**
     * This screen posts events but does not subscribe to them, so onEventComing stays empty.
     */
    override fun isBindEventBusHere(): Boolean = false

    override fun onEventComing(eventCenter: EventCenter<Any>) {

    }
}
