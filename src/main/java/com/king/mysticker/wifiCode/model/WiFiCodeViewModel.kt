package com.king.mysticker.wifiCode.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.king.mysticker.wifiCode.network.WiFiCodeNetwork
import kotlinx.coroutines.Dispatchers

/**
 * Each network name and password posted to the input LiveData is sent to the QR code service by
 * switchMap; the reply arrives in wifiCodeLiveData.
 */
class WiFiCodeViewModel : ViewModel() {

    private val wifiLiveData = MutableLiveData<Pair<String, String>>()
    val wifiCodeLiveData: LiveData<WiFiCodeResponse> = wifiLiveData.switchMap { (ssid, password) ->
        liveData(Dispatchers.IO) {
            emit(WiFiCodeNetwork.getQrCode(ssid, password))
        }
    }

    fun getQrCode(ssid: String, password: String) {
        wifiLiveData.postValue(Pair(ssid, password))
    }
}
