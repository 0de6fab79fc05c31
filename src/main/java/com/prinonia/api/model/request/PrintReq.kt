package com.prinonia.api.model.request

/**
 * 打印请求模型
 */
data class PrintReq(
    // 打印机id
    var printerId: String,
    // 分享码
    var shareCode: String
) {
    // 打印数据
    var printData: List<PrintDataDto>? = null
}
