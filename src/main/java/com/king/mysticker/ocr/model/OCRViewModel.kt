package com.king.mysticker.ocr.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.king.mysticker.ocr.OcrRepository

/**
 * Each request posted to an input LiveData is turned into an OcrRepository call by switchMap; the
 * call runs while the output has an active observer.
 */
class OCRViewModel : ViewModel() {

    private val accessTokenRequestLiveData = MutableLiveData<Unit>()
    val accessTokenLiveData: LiveData<AccessTokenBean> = accessTokenRequestLiveData.switchMap {
        OcrRepository.getAccessToken()
    }

    fun getAccessToken() {
        accessTokenRequestLiveData.postValue(Unit)
    }

    private val imageLiveData = MutableLiveData<String>()
    val ocrImageLiveData: LiveData<OcrResultBean> = imageLiveData.switchMap {
        OcrRepository.getRecognizeResultByImage(it)
    }

    // image is the picture as Base64 text.
    fun getImageResult(image: String) {
        imageLiveData.postValue(image)
    }
}
