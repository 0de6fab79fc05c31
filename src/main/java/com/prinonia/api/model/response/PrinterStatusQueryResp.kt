package com.prinonia.api.model.response

/**
 * 查询打印机打印机状态返回
 */
data class PrinterStatusQueryResp (
    /* 打印机id */
    val printerId: String,
    /* 打印机状态 */
    val status: Int=0,
)
