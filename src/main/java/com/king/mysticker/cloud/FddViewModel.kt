/*
 * Turns UI requests for a cloud printer captcha, binding, printing and status checks into
 * observable results. Each request method posts its argument into a private MutableLiveData
 * trigger. A switchMap over that trigger calls the matching Repository function and exposes its
 * LiveData through a public property. Callers must observe that property, because the repository
 * call only runs while it has an active observer.
 */
package com.king.mysticker.cloud

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.prinonia.api.model.PrinterStatusQuery
import com.prinonia.api.model.request.BindReq
import com.prinonia.api.model.request.CaptchaReq
import com.prinonia.api.model.request.PrintReq
import com.prinonia.api.model.response.BaseApiResponse
import com.prinonia.api.model.response.PrintResp
import com.prinonia.api.network.Repository

class FddViewModel :ViewModel(){
    private val printerIdLiveData = MutableLiveData<CaptchaReq>()
    /**
     * Each new request swaps in a fresh repository source, so observers only see the result of the
     * latest request.
     */
    val printCaptcha: LiveData<Result<Boolean>> = printerIdLiveData.switchMap {
        Repository.printCaptcha(it)
    }
    fun printCaptcha(captchaReq: CaptchaReq) {
        // postValue may be called from any thread, but if several requests are posted before the
        // main thread dispatches, only the last one reaches switchMap.
        printerIdLiveData.postValue(captchaReq)
    }



    private val bindLiveData = MutableLiveData<BindReq>()
    val bindPrinter: LiveData<Result<String>> = bindLiveData.switchMap {
        Repository.bindPrinter(it)
    }
    fun bindPrinter(bindReq: BindReq){
        bindLiveData.postValue(bindReq)
    }

    private val printLiveData = MutableLiveData<PrintReq>()
    val print: LiveData<BaseApiResponse<PrintResp>> = printLiveData.switchMap {
        Repository.print(it)
    }
    fun print(printReq: PrintReq){
        printLiveData.postValue(printReq)
    }


    private val queryPrinterStatusLiveData = MutableLiveData<PrinterStatusQuery>()
    val queryPrinterStatus: LiveData<BaseApiResponse<Int>> = queryPrinterStatusLiveData.switchMap {
        Repository.queryPrinterStatus(it)
    }
    fun queryPrinterStatus(printerStatusQuery: PrinterStatusQuery) {
        queryPrinterStatusLiveData.postValue(printerStatusQuery)
    }

    private val queryPrinterStatusBatchLiveData = MutableLiveData<List<PrinterStatusQuery>>()
    fun queryPrinterStatusBatch(list: List<PrinterStatusQuery>) {
        queryPrinterStatusBatchLiveData.postValue(list)
    }

}
