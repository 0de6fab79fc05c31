/*
 * Lets the signed-in user change their nickname. initData fills the text field from the stored
 * user info. The submit button checks that the field is not empty and sends it as JSON to the
 * nickname endpoint through RxManager. A loading indicator is shown before the request and hidden
 * in both callbacks. On success the new nickname is written into the locally saved user record and
 * the screen closes.
 */
package com.king.mysticker.ui.activity.mine

import android.text.TextUtils
import android.view.View
import com.UserManagerCenter
import com.elmenex.base.BaseActivity
import com.elmenex.model.EventCenter
import com.elmenex.network.RetrofitHelper
import com.elmenex.network.rxjava.BaseObserver
import com.elmenex.network.rxjava.RxManager
import com.king.mysticker.R
import com.king.mysticker.databinding.ActivityUpdateNicknameBinding

class UpdateNickNameActivity : BaseActivity() {
    lateinit var binding: ActivityUpdateNicknameBinding
    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_update_nickname
    }

    override fun initViews() {
        binding = ActivityUpdateNicknameBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        binding.topBar.setTitle(R.string.update_nick_name)
        binding.topBar.addLeftBackImageButton().setOnClickListener(View.OnClickListener { v: View? -> finish() })
        binding.btnSubmit.setOnClickListener(View.OnClickListener { updateNickname() })
    }

    override fun initData() {
        if (UserManagerCenter.isLogin()) {
            // This assumes that a logged-in state always comes with a stored user info bean; if
            // the bean is null, the !! throws a NullPointerException.
            binding.etText.setText(UserManagerCenter.getUserInfoBean()!!.nickName)
        }
    }

    private fun updateNickname() {
        val text = binding.etText.getText().toString()
        // TextUtils.isEmpty rejects only null or zero-length text, so whitespace such as "  "
        // passes and is sent as the nickname.
        if (TextUtils.isEmpty(text)) {
            showToast(R.string.please_input_nick_name)
            return
        }
        updateNicknameSubmit(text)
    }

    private fun updateNicknameSubmit(text: String) {
        showLoading()
        // The map has room for its single entry and becomes the body {"nickName": text} through
        // getRequestBody2Json.
        val params = HashMap<String, Any?>(1)
        params["nickName"] = text
        val body = getRequestBody2Json(params)
        addCompositeDisposable(
                RxManager.getInstance()
                        .doSubscribe(
                                RetrofitHelper.mApiService.updateNickname(body),
                                object : BaseObserver<String>() {
                                    // The server's reply string s is not read; success only
                                    // triggers the toast and the local save.
                                    override fun onSuccess(s: String?) {
                                        hideLoading()
                                        val successMessage = getString(R.string.user_name_modify_successful)
                                        showToast(successMessage)
                                        updateSdCardNickName(text)
                                    }

                                    override fun onError(message: String?) {
                                        hideLoading()
                                        // The !! throws if the observer reports an error with a
                                        // null message.
                                        showToast(message!!)
                                    }

                                })
        )
    }

    /**
     * Copies the stored bean with nickName set to the new text and replaces null fields with
     * defaults, so the saved record has no nulls: for example, a null email becomes "" and a null
     * isSuperMan becomes false. If no bean is stored, userInfo!! throws; the catch block only
     * prints the exception.
     */
    private fun updateSdCardNickName(text: String) {
        try {
            val userInfo = UserManagerCenter.getUserInfoBean()
            val birthday = userInfo?.birthday ?: ""
            val idCard = userInfo?.idCard ?: ""
            val createUser = userInfo?.createUser ?: ""
            val email = userInfo?.email ?: ""
            val actualName = userInfo?.actualName ?: ""
            val isSuperMan = userInfo?.isSuperMan ?: false
            val loginName = userInfo?.loginName ?: ""
            val phone = userInfo?.phone ?: ""
            val xaccessToken = userInfo?.xaccessToken ?: ""
            val privilegeList = userInfo?.privilegeList ?: emptyList()
            UserManagerCenter.saveUserInfoBean(
                userInfo!!.copy(
                    actualName = actualName,
                    birthday = birthday,
                    createUser = createUser,
                    email = email,
                    idCard = idCard,
                    isSuperMan = isSuperMan,
                    loginName = loginName,
                    nickName = text,
                    phone = phone,
                    privilegeList = privilegeList,
                    xaccessToken = xaccessToken
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This runs whether the save worked or threw, so the screen always closes after a
            // successful server update.
            finish()
        }
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun onEventComing(eventCenter: EventCenter<Any>) {
    }
}
