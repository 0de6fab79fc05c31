/*
 * Wraps OCR network calls in LiveData builders on the IO dispatcher, each emitting one result;
 * credentials and token are read from SPUtils at call time.
 */
package com.king.mysticker.ocr

import androidx.lifecycle.liveData
import com.blankj.utilcode.util.SPUtils
import com.king.mysticker.ocr.network.OCRNetwork
import kotlinx.coroutines.Dispatchers

object OcrRepository {
    /**
     * Client-credentials grant; the block starts once the LiveData gains an active observer.
     */
    fun getAccessToken() = liveData(Dispatchers.IO) {
        val client_id = SPUtils.getInstance().getString("client_id")
        val client_secret = SPUtils.getInstance().getString("client_secret")
        val result = OCRNetwork.getAccessToken("client_credentials", client_id, client_secret)
        emit(result)
    }

    fun getRecognizeResultByImage(image: String) = liveData(Dispatchers.IO) {
        val result = OCRNetwork.getRecognizeResultByImage(SPUtils.getInstance().getString("access_token"), image)
        emit(result)
    }
}
