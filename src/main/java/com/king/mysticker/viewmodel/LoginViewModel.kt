/*
 * Sends a phone number and password as a JSON body to the login endpoint. It reports the result
 * through two LiveData fields: the returned UserInfoBean on success, or the error message on
 * failure.
 */
package com.king.mysticker.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.elmenex.mvvm.BaseViewModel
import com.elmenex.network.RetrofitHelper
import com.elmenex.network.entity.UserInfoBean
import com.elmenex.network.rxjava.BaseObserver
import com.elmenex.network.rxjava.RxManager
import com.elmenex.utils.LogUtil

class LoginViewModel(application: Application) : BaseViewModel(application) {

    /**
     * postValue can be called off the main thread. If several values are posted before delivery,
     * observers see only the last one.
     */
    var mLoginSuccessLivaData = MutableLiveData<UserInfoBean>()
    var mLoginFailLivaData = MutableLiveData<String>()


    fun login(phoneNumber: String, pwd: String) {
        addDisposable(
            RxManager.getInstance().doSubscribe(
                RetrofitHelper.mApiService.login(
                    getRequestBody2Json(hashMapOf(Pair("loginName", phoneNumber), Pair("loginPwd", pwd)))
                ), object : BaseObserver<UserInfoBean>() {
                    override fun onSuccess(t: UserInfoBean?) {
                        // A null body posts nothing, so observers hear of neither success nor
                        // failure.
                        t?.let {
                            mLoginSuccessLivaData.postValue(t)
                        }
                    }

                    override fun onError(message: String?) {
                        // A null error message is dropped, so the failure stays silent to
                        // observers.
                        message?.let { mLoginFailLivaData.postValue(message) }
                    }
                }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        LogUtil.d("LoginActivity", "[LoginViewModel onCleared]")

    }

}
