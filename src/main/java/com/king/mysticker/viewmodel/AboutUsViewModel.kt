/*
 * Fetches app version and firmware information through RetrofitHelper's API service. RxManager
 * subscribes to each request, and the subscription is registered with addDisposable. A version
 * result is published on mGetVersionSuccessLivaData for observers, firmware results are only
 * logged, and any error message is shown as a toast.
 */
package com.king.mysticker.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.elmenex.extension.showToast
import com.elmenex.mvvm.BaseViewModel
import com.elmenex.network.RetrofitHelper
import com.elmenex.network.entity.mine.FirmwareInfoBean
import com.elmenex.network.entity.mine.VersionInfoBean
import com.elmenex.network.rxjava.BaseObserver
import com.elmenex.network.rxjava.RxManager

import io.reactivex.disposables.Disposable

import android.util.Log

class AboutUsViewModel(application: Application) : BaseViewModel(application) {
    companion object {
        val TAG = "AboutUsViewModel"
    }

    var mGetVersionSuccessLivaData = MutableLiveData<VersionInfoBean>()
    var mGetFirmwareSuccessLivaData = MutableLiveData<FirmwareInfoBean>()

    var isClickUpdate = false
    var isClickUpGrade = false

    /**
     * 获取版本
     */
    fun getVersion() {
        // The value returned by doSubscribe is cast to Disposable before it is handed over. A null
        // success value leaves the LiveData unchanged, so observers only hear about non-null
        // versions.
        addDisposable(
            RxManager.getInstance().doSubscribe(
                RetrofitHelper.mApiService.getVersion(),
                object : BaseObserver<VersionInfoBean?>() {
                    override fun onSuccess(t: VersionInfoBean?) {
                        t?.let {
                            mGetVersionSuccessLivaData.value = t
                        }

                    }
                    // A null error message is dropped without a toast.
                    override fun onError(message: String?) {
                        message?.let {
                            showToast(message)
                        }
                    }
                }) as Disposable?
        )
    }

    fun getFirmware() {
        addDisposable(
            RxManager.getInstance().doSubscribe(
                RetrofitHelper.mApiService.getFirmware(),
                object : BaseObserver<List<FirmwareInfoBean?>?>() {
                    // The list may contain null entries. It is written to the log as a whole, and
                    // mGetFirmwareSuccessLivaData is not set here.
                    override fun onSuccess(t: List<FirmwareInfoBean?>?) {
                        t?.let {
                            Log.d(TAG, t.toString())
                        }
                    }

                    override fun onError(message: String?) {
                        message?.let {
                            showToast(message)
                        }
                    }
                }) as Disposable?
        )

    }


}
