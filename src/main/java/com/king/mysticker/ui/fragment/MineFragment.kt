/*
 * Shows the signed-in user's profile and routes taps on the profile and each settings row to their
 * screens. Every resume reruns initData, which fills the name and phone labels from the user info
 * stored in UserManagerCenter, shows the template row only for department 1, and then registers
 * the click handlers again. Logging out goes through a confirmation dialog that blanks the stored
 * token, user id and user name, calls BaseAppManager's clear and opens the login screen.
 */
package com.king.mysticker.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.UserManagerCenter
import com.elmenex.base.BaseFragment
import com.elmenex.extension.gone
import com.elmenex.extension.setOnClickListener
import com.elmenex.extension.visible
import com.elmenex.model.EventCenter
import com.elmenex.network.entity.UserInfoBean
import com.elmenex.utils.BaseAppManager
import com.king.mysticker.R
import com.king.mysticker.databinding.FragmentMineBinding
import com.king.mysticker.ui.activity.login.LoginActivity
import com.king.mysticker.ui.activity.mine.AboutUsActivity
import com.king.mysticker.ui.activity.mine.DeviceConnectActivity
import com.king.mysticker.ui.activity.mine.FirmwareActivity
import com.king.mysticker.ui.activity.mine.FontManageActivity
import com.king.mysticker.ui.activity.mine.TeachByHandActivity
import com.king.mysticker.ui.activity.mine.UserInfoActivity
import com.king.mysticker.ui.activity.template.TemplateListActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class MineFragment : BaseFragment<FragmentMineBinding>() {


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineBinding = FragmentMineBinding.inflate(inflater, container, false)

    override fun getContentViewLayoutId(): Int = R.layout.fragment_mine

    override fun isBindEventBusHere(): Boolean = false

    override fun onEventComing(eventCenter: EventCenter<Any>) {

    }

    override fun onUserInvisible() {

    }

    override fun onUserVisible() {

    }

    override fun onFirstUserVisible() {

    }

    override fun initViews() {

    }

    override fun initData() {
        // When isUserLogin() is false, or no user info is stored, the labels and the template row
        // keep whatever state they already had, because nothing here resets them.
        if (isUserLogin()) {
            val userInfo: UserInfoBean? = UserManagerCenter.getUserInfoBean()
            userInfo?.let {
                val userName: String = it.nickName
                val phone: String = it.phone
                // Each label is the localized prefix string joined directly to the value, so no
                // separator appears unless the resource text ends with one.
                binding.tvUserName.text = getString(R.string.user_name_txt) + userName
                binding.tvUserPhone.text = getString(R.string.phone_txt) + phone

                // Only departmentId 1 reveals the template-management row; any other value, for
                // example 2, hides it with gone(), so it takes no space in the layout.
                if (it.departmentId == 1) {
                    binding.templateManage.visible()
                } else {
                    binding.templateManage.gone()
                }
            }
        }

        // This runs on every pass, so each resume registers the same handlers again on the same
        // views.
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Rerunning initData here refreshes the labels when the user comes back from screens such
        // as the user-info or login screen.
        initData()
    }

    override fun initListeners() {
        setOnClickListener(
            binding.conUser,
            binding.mLlMedicalConnect,
            binding.mLlLanguageManage,
            binding.mLlFontManager,
            binding.mLlTeach,
            binding.mLlAboutUs,
            binding.logout,
            binding.mLlFirmware,
            binding.templateManage
        ) {
            // Inside the handler the receiver is the tapped view, so each branch matches it by
            // comparing it with the binding's views; a view not listed matches no branch.
            when (this) {
                binding.conUser -> {
                    // Login state is checked at tap time, so the same row opens the user-info
                    // screen when signed in and the login screen otherwise.
                    if (isUserLogin()) {
                        readyGo(UserInfoActivity::class.java)
                    } else {
                        readyGo(LoginActivity::class.java)
                    }
                }

                // 医疗设备
                binding.mLlMedicalConnect -> readyGo(DeviceConnectActivity::class.java)

                // 语言管理
                binding.mLlLanguageManage -> showToast("语言管理 敬请期待")

                // 字体管理
                binding.mLlFontManager -> readyGo(FontManageActivity::class.java)

                // 教学手册
                binding.mLlTeach -> readyGo(TeachByHandActivity::class.java)

                // 关于我们
                binding.mLlAboutUs -> readyGo(AboutUsActivity::class.java)

                // 硬件升级
                binding.mLlFirmware -> readyGo(FirmwareActivity::class.java)

                // 退出登录
                binding.logout -> logoutMethod()

                // 模板管理
                binding.templateManage -> readyGo(TemplateListActivity::class.java)
            }
        }
    }

    /**
     * The dialog is already showing when the builder is returned; the click handler ignores the
     * return value.
     */
    private fun logoutMethod(): QMUIDialog.MessageDialogBuilder {
        return QMUIDialog.MessageDialogBuilder(mContext).apply {
            setTitle(R.string.dialog_title_hint)
            setMessage(R.string.dialog_hint_sure_login_out)
            addAction(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            // Confirm dismisses the dialog first and then clears the saved credentials by writing
            // empty strings. Next it calls BaseAppManager's clear, and only then starts the login
            // activity from this fragment's context.
            addAction(0, R.string.hint_sure, 0) { dialog, _ ->
                dialog.dismiss()
                UserManagerCenter.saveToken("")
                UserManagerCenter.saveUserId("")
                UserManagerCenter.saveUserName("")
                BaseAppManager.getInstance().clear()
                requireContext().startActivity(Intent(mContext, LoginActivity::class.java))
            }
            // The dialog is created with QMUI's base dialog style and shown at once.
            create(com.qmuiteam.qmui.R.style.QMUI_Dialog)
            show()
        }
    }
}
