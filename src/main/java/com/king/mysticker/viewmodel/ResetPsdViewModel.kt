/*
 * Resets a password in two steps. First, getSmsCode asks for a code for the phone and keeps the
 * returned string in currentUuid. Then resetPsd sends the phone, code, new password and
 * currentUuid (as codeUuid) in one JSON body. Its result reaches observers through the success and
 * fail LiveData, while the SMS request reports only through a toast.
 */
package com.king.mysticker.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.elmenex.extension.showToast
import com.elmenex.mvvm.BaseViewModel
import com.elmenex.network.RetrofitHelper
import com.elmenex.network.rxjava.BaseObserver
import com.elmenex.network.rxjava.RxManager
import com.elmenex.utils.LogUtil
import com.blankj.utilcode.util.ObjectUtils

class ResetPsdViewModel(application: Application) : BaseViewModel(application) {

    var mResetSuccessLivaData = MutableLiveData<String>()
    var mResetFailLivaData = MutableLiveData<String>()
    /**
     * Sent as codeUuid. resetPsd reads it at call time, so a getSmsCode reply that has not yet
     * arrived is not included.
     */
    var currentUuid = "aabbccddeeffgg11223344"

    //重置密码
    fun resetPsd(verificationCode: String, password: String, mobile:String) {
        addDisposable(
            RxManager.getInstance().doSubscribe(
                RetrofitHelper.mApiService.resetPsd(
                    getRequestBody2Json(
                        hashMapOf(
                            Pair("phone", mobile),
                            Pair("code", verificationCode),
                            Pair("loginPwd", password),
                            Pair("codeUuid", currentUuid),
                        )
                    )
                ), object : BaseObserver<String>() {
                    override fun onSuccess(t: String?) {
                        // A null body posts nothing, so observers see neither success nor failure.
                        t?.let {
                            mResetSuccessLivaData.postValue(t)
                        }
                    }

                    override fun onError(message: String?) {
                        // A null error message is dropped, so the failure stays silent to
                        // observers.
                        message?.let { mResetFailLivaData.postValue(message) }
                    }
                }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        LogUtil.d("LoginActivity", "[LoginViewModel onCleared]")
    }

    //验证码
    fun getSmsCode(phone:String){
        addDisposable(RxManager.getInstance().doSubscribe(RetrofitHelper.mApiService.getSmsCode(phone),object : BaseObserver<String>(){
            override fun onSuccess(t: String?) {
                // An empty or null reply is ignored: currentUuid keeps its previous value and no
                // success toast appears.
                if (ObjectUtils.isEmpty(t).not() &&  t!= null) {
                    currentUuid = t
                    showToast("验证码获取成功")
                }
            }

            override fun onError(message: String?) {
                // Every failure shows the same toast and leaves currentUuid unchanged.
                showToast("验证码获取失败")
            }

        }))
    }

}
