/*
 * Loads saved label templates for two lists, local templates and print history, and deletes them
 * again. Each load reads JSON strings from TemplateCache and parses them into LabelModel. It
 * copies the fields into a DataBean, appends it to the matching list, sorts the list by template
 * id and then sets a LiveData flag so the screen can render. Deletes also go through
 * TemplateCache; they report success by posting an EventBus event and failure with a toast, and
 * they leave the in-memory lists unchanged. mCurrentType and the two manager-open flags hold
 * screen state for the caller.
 */
package com.king.mysticker.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.elmenex.model.EventCenter
import com.elmenex.mvvm.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.king.mysticker.R
import com.king.mysticker.print.bean.LabelModel
import com.king.mysticker.print.bean.TemplateGet.DataBean
import com.king.mysticker.utils.TemplateCache

import org.greenrobot.eventbus.EventBus
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_DELETE_HISTORY_ALL_SUCCESS
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_DELETE_HISTORY_TEMPLATE_SUCCESS
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_DELETE_LOCAL_ALL_SUCCESS
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_CODE_DELETE_LOCAL_TEMPLATE_SUCCESS
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.TYPE_HISTORY_TEMPLATE
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.TYPE_LOCAL_TEMPLATE

class HistoryViewModel(application: Application):BaseViewModel(application) {
    /**
     * Starts at 1. This class only stores it through the getter and setter below and never reads
     * it itself.
     */
    private var mCurrentType=1
    fun getMCurrentType():Int{
        return mCurrentType
    }
    fun setMCurrentType(type:Int){
        this.mCurrentType=type
    }
    //打印历史模版
    var mPrinterHistoryListData= mutableListOf<DataBean>()
    //本地记录模版
    var mLocalModuleListData= mutableListOf<DataBean>()
    var isRecordManagerOpen=MutableLiveData<Boolean>()
    var isLocalModelManagerOpen=MutableLiveData<Boolean>()
    /**
     * Set to true after each load finishes, whether or not entries were found, so the value
     * signals completion rather than non-emptiness.
     */
    val localModelDataSuccess=MutableLiveData<Boolean>()
    val printModelDataSuccess=MutableLiveData<Boolean>()
    /**
     * Appends to mLocalModuleListData without clearing it, so a second call adds every cached
     * entry again. Setting .value requires the main thread.
     */
    fun getTemplateData(){
        val localModelDataList = TemplateCache.getTemplateDataList()
        if (!ObjectUtils.isEmpty(localModelDataList)) {
            for (index in localModelDataList.indices) {
                // Gson throws on malformed JSON. That ends the loop with earlier entries already
                // added and localModelDataSuccess left unset.
                val model =GsonUtils.fromJson<LabelModel>(localModelDataList[index], LabelModel::class.java)
                val dataBean = DataBean()
                dataBean.template_id = model.lid
                dataBean.content = model.content
                dataBean.template_name = model.template_name
                dataBean.background_image = model.background_image
                // Numeric model fields become their toString text, so the bean carries strings for
                // width, height, speed, concentration, paper type and adaptation model.
                dataBean.width = model.width.toString() + ""
                dataBean.height = model.height.toString() + ""
                dataBean.offset_x = model.offsetX
                dataBean.offset_y = model.offsetY
                dataBean.preview_image = model.preview_image
                // The direction is always set to "1", whatever the model holds.
                dataBean.print_direction = "1"
                dataBean.print_speed = model.printSpeed.toString() + ""
                dataBean.print_concentration = model.printDestiny.toString() + ""
                dataBean.paper_type = model.paperType.toString() + ""
                dataBean.tailDirection = model.tailDirection.toString()
                dataBean.tailLength = model.tailLength.toString()
                dataBean.cableLabel = model.cableLabel
                dataBean.adaptationModel = model.adaptationModel.toString() + ""
                dataBean.isLocal = true
                dataBean.base64 = model.base64
                dataBean.arrayModel = model.arrayModel
                dataBean.series = model.series
                dataBean.mirrorLabelType = model.mirrorLabelType
                dataBean.rfidMode = model.rfidMode
                dataBean.rfidDataMode = model.rfidDataMode
                dataBean.rfidContent = model.rfidContent
                dataBean.rfidDataStep =model.rfidDataStep
                dataBean.rfidDataSourceColName =model.rfidDataSourceColName
                // The Excel state, name and content are copied through accessor methods rather
                // than properties.
                dataBean.settExcelState(model.gettExcelState())
                dataBean.settExcelName(model.gettExcelName())
                dataBean.settExcelContent(model.gettExcelContent())
                dataBean.rfidDataSourceColIndex=model.rfidDataSourceColIndex
                dataBean.updateTime = model.updateTime
                dataBean.fixedLength=model.fixedLength
                dataBean.alignment=model.alignment
                dataBean.blankArea=model.blankArea
                mLocalModuleListData.add(dataBean)
            }
            // 按模版 id 降序排序
            mLocalModuleListData.sortWith { o1, o2 ->  o2.template_id.compareTo(o1.template_id) }
            localModelDataSuccess.value=true
        }else{
            localModelDataSuccess.value=true
        }
    }
    /**
     * Runs the same conversion as getTemplateData, but reads the print-history cache into
     * mPrinterHistoryListData and signals printModelDataSuccess. It also appends without clearing.
     */
    fun getPrintTemplateData(){
        val historyTemplateDataList = TemplateCache.getHistoryTemplateDataList()
        if (!ObjectUtils.isEmpty(historyTemplateDataList)) {
            for (index in historyTemplateDataList.indices) {
                val model =GsonUtils.fromJson<LabelModel>(historyTemplateDataList[index], LabelModel::class.java)
                val dataBean = DataBean()
                dataBean.template_id = model.lid
                dataBean.content = model.content
                dataBean.template_name = model.template_name
                dataBean.background_image = model.background_image
                dataBean.width = model.width.toString() + ""
                dataBean.height = model.height.toString() + ""
                dataBean.offset_x = model.offsetX
                dataBean.offset_y = model.offsetY
                dataBean.preview_image = model.preview_image
                dataBean.print_direction = "1"
                dataBean.print_speed = model.printSpeed.toString() + ""
                dataBean.print_concentration = model.printDestiny.toString() + ""
                dataBean.paper_type = model.paperType.toString() + ""
                dataBean.tailDirection = model.tailDirection.toString()
                dataBean.tailLength = model.tailLength.toString()
                dataBean.cableLabel = model.cableLabel
                dataBean.adaptationModel = model.adaptationModel.toString() + ""
                // History entries are also flagged isLocal = true, the same as in getTemplateData.
                dataBean.isLocal = true
                dataBean.base64 = model.base64
                dataBean.arrayModel = model.arrayModel
                dataBean.series = model.series
                dataBean.mirrorLabelType = model.mirrorLabelType
                dataBean.rfidMode = model.rfidMode
                dataBean.rfidDataMode = model.rfidDataMode
                dataBean.rfidContent = model.rfidContent
                dataBean.rfidDataStep =model.rfidDataStep
                dataBean.rfidDataSourceColName =model.rfidDataSourceColName
                dataBean.settExcelState(model.gettExcelState())
                dataBean.settExcelName(model.gettExcelName())
                dataBean.settExcelContent(model.gettExcelContent())
                dataBean.rfidDataSourceColIndex=model.rfidDataSourceColIndex
                dataBean.updateTime = model.updateTime
                dataBean.fixedLength=model.fixedLength
                dataBean.alignment=model.alignment
                dataBean.blankArea=model.blankArea
                mPrinterHistoryListData.add(dataBean)
            }
            // 按模版 id 降序排序
            mPrinterHistoryListData.sortWith { o1, o2 ->  o2.template_id.compareTo(o1.template_id) }
            printModelDataSuccess.value=true
        }else{
            printModelDataSuccess.value=true
        }
    }
    /**
     * Deletes one template by its template_id from the cache that templateType selects. A type
     * that matches neither constant does nothing. Only TemplateCache changes, so the lists held
     * here keep the entry, and the posted event carries only the code, not the deleted bean.
     */
    fun deleteTemplate(templateType:Int,dataBean: DataBean){
        when(templateType){
            TYPE_LOCAL_TEMPLATE-> {
                if (TemplateCache.deleteTemplateData(dataBean.template_id)) {
                    EventBus.getDefault().post(EventCenter<Any>(EVENT_BUS_CODE_DELETE_LOCAL_TEMPLATE_SUCCESS))
                } else {
                    // A false result from the cache gives a short toast and no event.
                    ToastUtils.showShort(R.string.failed_to_delete)
                }
            }
            TYPE_HISTORY_TEMPLATE->{
                if (TemplateCache.deleteHistoryTemplateData(dataBean.template_id)) {
                    EventBus.getDefault().post(EventCenter<Any>(EVENT_BUS_CODE_DELETE_HISTORY_TEMPLATE_SUCCESS))
                } else {
                    ToastUtils.showShort(R.string.failed_to_delete)
                }
            }
        }
    }
    /**
     * Uses the same local/history split as deleteTemplate, but clears a whole cache and posts its own
     * event code.
     */
    fun deleteAll(templateType:Int){
        when(templateType){
            TYPE_LOCAL_TEMPLATE-> {
                // On success only the cache is cleared; mLocalModuleListData still holds its
                // entries.
                if (TemplateCache.deleteTemplateDataAll()) {
                    EventBus.getDefault().post(EventCenter<Any>(EVENT_BUS_CODE_DELETE_LOCAL_ALL_SUCCESS))
                } else {
                    ToastUtils.showShort(R.string.failed_to_delete)
                }
            }
            TYPE_HISTORY_TEMPLATE->{
                if (TemplateCache.deleteHistoryTemplateDataAll()) {
                    EventBus.getDefault().post(EventCenter<Any>(EVENT_BUS_CODE_DELETE_HISTORY_ALL_SUCCESS))
                } else {
                    ToastUtils.showShort(R.string.failed_to_delete)
                }
            }
        }
    }
    /**
     * This block sits after the property declarations because Kotlin runs initializers in textual
     * order. If it were placed above them, the two LiveData fields would still be null here. Both
     * manager flags start false so observers get a value at once.
     */
    init {
        isRecordManagerOpen.value=false
        isLocalModelManagerOpen.value=false
    }
}
