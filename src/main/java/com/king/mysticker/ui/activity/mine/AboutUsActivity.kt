/*
 * Shows an about screen whose six rows (version, contact, cache size, feedback, web address,
 * privacy policy) sit in a RecyclerView and respond to taps by row position. initViews builds the
 * rows through doListData and clears isClickUpdate, so the version fetch started in initData only
 * marks the version row when the server has a newer build. Tapping row 0 sets the flag and fetches
 * again, and the same observer then shows a toast or the update dialog. Rows are addressed by
 * fixed index, so the order in doListData and the branches of onItemClick must stay in step.
 */
package com.king.mysticker.ui.activity.mine

import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmenex.base.BaseActivity
import com.elmenex.model.EventCenter
import com.elmenex.network.entity.mine.FirmwareInfoBean
import com.elmenex.network.entity.mine.VersionInfoBean
import com.elmenex.utils.DataCleanManagerUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.king.mysticker.R
import com.king.mysticker.adapter.mine.AboutUsListAdapter
import com.king.mysticker.databinding.ActivityAboutUsBinding
import com.king.mysticker.model.mine.AboutUsItemBean
import com.king.mysticker.ui.activity.web.WebActivity
import com.king.mysticker.viewmodel.AboutUsViewModel
import model.UiConfig
import model.UpdateConfig
import update.UpdateAppUtils
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_BLE_CONNECT_SUCCESS

class AboutUsActivity : BaseActivity(), OnItemClickListener {

    /**
     * Backing list handed to the adapter as the same instance, so edits made here, as in cleanApp,
     * appear once the adapter is notified.
     */
    private var mListData: MutableList<AboutUsItemBean> = ArrayList()

    lateinit var binding: ActivityAboutUsBinding
    private val mViewModel by viewModels<AboutUsViewModel>()
    private lateinit var mAboutListAdapter: AboutUsListAdapter
    private var sharedPreferences: SharedPreferences? = null
    private var firmwareInfoBean: FirmwareInfoBean? = null

    override fun getContentViewLayoutId(): Int = R.layout.activity_about_us

    override fun isBindEventBusHere(): Boolean = true

    override fun initViews() {
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topBar.setTitle(R.string.hint_mine_about_us)
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        binding.mRyItemList.layoutManager = LinearLayoutManager(mContext)
        binding.mRyItemList.setHasFixedSize(true)
        // The adapter receives the list filled by doListData, so the rows exist before the first
        // layout.
        mAboutListAdapter = AboutUsListAdapter(R.layout.item_about_us, doListData())
        mAboutListAdapter.setOnItemClickListener(this)
        binding.mRyItemList.adapter = mAboutListAdapter
        // Clearing the flag keeps the fetch started in initData silent: it can mark the row but
        // shows no toast or dialog.
        mViewModel.isClickUpdate = false
    }

    /**
     * Clears before refilling, so a second call does not duplicate rows; each item's first
     * argument equals its list position, 0 to 5.
     */
    private fun doListData(): MutableList<AboutUsItemBean> {
        sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
        val fVersionName = "V${AppUtils.getAppVersionName()}"
        // The cache size comes back as display text and is shown as row 2's value.
        val fCacheSizeB = DataCleanManagerUtils.getTotalCacheSize(mContext)
        mListData.clear()
        mListData.add(AboutUsItemBean(0, getString(R.string.about_us_current_version), fVersionName))
        mListData.add(AboutUsItemBean(1, getString(R.string.about_us_contact_us), "0000-00000000"))
        mListData.add(AboutUsItemBean(2, getString(R.string.about_us_clear_cache), fCacheSizeB))
        mListData.add(AboutUsItemBean(3, getString(R.string.about_us_feedback), ""))
        mListData.add(AboutUsItemBean(4, getString(R.string.about_us_web_address), "http://www.label-maker.example/"))
        mListData.add(AboutUsItemBean(5, getString(R.string.about_us_privacy_policy), ""))
        return mListData
    }

    override fun initData() {
        mViewModel.getVersion()
        // The observer serves both the silent startup check and the check started by a tap on row
        // 0; isClickUpdate tells them apart.
        mViewModel.mGetVersionSuccessLivaData.observe(this) { versionInfoBean -> clickCheckUpdate(versionInfoBean) }
    }

    override fun onEventComing(eventCenter: EventCenter<Any>) {
        // Only the BLE connect success code triggers a firmware fetch; every other event code is
        // ignored.
        if (eventCenter.eventCode == EVENT_BUS_CODE_BLE_CONNECT_SUCCESS) {
            mViewModel.getFirmware()
        }
    }

    /**
     * Compares the server version with the installed one; when the user asked for a check,
     * shows either a toast or the update dialog.
     */
    private fun clickCheckUpdate(versionInfoBean: VersionInfoBean?) {
        versionInfoBean?.let { bean ->
            hideLoading()
            // An empty server versionCode counts as 1, so with an installed code of 12, 12 >= 1
            // and the app is treated as current.
            val versionCode: Int = when {
                ObjectUtils.isEmpty(bean.versionCode) -> 1
                else -> bean.versionCode.toInt()
            }
            if (AppUtils.getAppVersionCode() >= versionCode) {
                if (mViewModel.isClickUpdate) {
                    showToast(getString(R.string.newest_version))
                }
            } else {
                // The new-version mark is set whether or not the user asked, so the silent startup
                // check can still flag the row.
                mAboutListAdapter.isHasNewVersion = true
                mAboutListAdapter.notifyDataSetChanged()
                if (mViewModel.isClickUpdate) {
                    val uiConfig = UiConfig().apply {
                        uiType = "PLENTIFUL"
                        updateLogoImgRes = R.mipmap.ic_launcher_round
                        updateBtnBgRes = R.drawable.shape_4_main_blue
                        contentTextSize = 16.0f
                    }
                    val updateConfig = UpdateConfig().apply {
                        // The update is forced only when mandatory equals 1; any other value
                        // leaves it optional.
                        force = bean.mandatory == 1
                        checkWifi = true
                        isShowNotification = true
                        notifyImgRes = R.mipmap.ic_launcher_round
                        apkSaveName = getString(R.string.app_name) + ".apk"
                        downloadBy = 257
                    }
                    Log.d("AboutUsActivity", "appBean = $bean")
                    // With version "2.3" the title becomes the new-version text plus " v2.3"; with
                    // an empty version only the base text is used.
                    val version: String = when {
                        ObjectUtils.isEmpty(bean.version) -> getString(R.string.title_new_version)
                        else -> getString(R.string.title_new_version) + " v" + bean.version
                    }
                    UpdateAppUtils.getInstance()
                            .apkUrl(bean.appUrl)
                            .updateTitle(version)
                            .updateContent(bean.desc)
                            .uiConfig(uiConfig)
                            .updateConfig(updateConfig)
                            .update()
                }
            }
        }
    }

    private fun clickFirmwareUpgrade(bean: FirmwareInfoBean?) {
        bean?.let {
            hideLoading()
            // The firmware dialog appears only when isClickUpGrade is set; otherwise the method
            // just hides the loading indicator.
            if (mViewModel.isClickUpGrade) {
                val uiConfig = UiConfig().apply {
                    uiType = "PLENTIFUL"
                    updateLogoImgRes = R.mipmap.ic_firmware_upgrade
                    updateBtnBgRes = R.drawable.shape_4_main_blue
                    updateBtnText = getString(R.string.about_us_upgrade)
                    cancelBtnText = getString(R.string.about_us_no_upgrade)
                    contentTextSize = 16.0f
                }
                val updateConfig = UpdateConfig().apply {
                    force = bean.mandatory == 1
                    checkWifi = true
                    isShowNotification = true
                    notifyImgRes = R.mipmap.ic_firmware_upgrade
                    serverVersionCode = bean.versionCode
                    // Keeps the text after the last slash, so ".../fw/v2.bin" gives "v2.bin"; with
                    // no slash, lastIndexOf returns -1 and the whole URL is kept.
                    firmwareSaveName = bean.firmwareUrl.substring(bean.firmwareUrl.lastIndexOf("/") + 1)
                    downloadBy = 259
                    isNeedCheckMd5 = false
                    this.serverVersionName = bean.version
                }
                Log.d("AboutUsActivity", "firmwareBean = $bean")
                val version: String = getString(R.string.firmware_upgrade)
                UpdateAppUtils.getInstance()
                        .firmwareUrl(bean.firmwareUrl)
                        .updateTitle(version)
                        .updateContent(bean.desc + "\n" + getString(R.string.about_us_uninterruptible))
                        .uiConfig(uiConfig)
                        .updateConfig(updateConfig)
                        .upgrade()
            }
        }
    }

    private fun cleanApp() {
        showLoading()
        try {
            CleanUtils.cleanInternalCache()
            DataCleanManagerUtils.clearAllCache(mContext)
        } catch (e: Exception) {
        }
        // After a 1000 ms delay the row shows "0KB" directly; the cache is not measured again.
        binding.mRyItemList.postDelayed({
            hideLoading()
            showToast(getString(R.string.cache_clear))
            // Row 2 is the clear-cache item
            mListData[2].value = "0KB"
            mAboutListAdapter.notifyItemChanged(2)
        }, 1000)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The value is read for every tapped position, but only row 4 uses it; row 1 has no branch
        // and falls to the empty else.
        val value: String = mListData[position].value
        when (position) {
            0 -> {
                // The flag must be set before the fetch so the observer answers with a toast or
                // dialog; clickCheckUpdate hides the loading indicator shown here.
                mViewModel.isClickUpdate = true
                showLoading()
                mViewModel.getVersion()
            }
            2 -> cleanApp()
            3 -> readyGo(FeedbackActivity::class.java)
            4 -> WebActivity.startWebActivity(mContext, getString(R.string.app_name), value)
            // The privacy row opens a fixed URL because its row value is empty.
            5 -> WebActivity.startWebActivity(mContext, getString(R.string.privacy_policy), "https://app.label-maker.example/label-print-api//f/agreement/privacy.html")
            else -> {
            }
        }
    }


}
