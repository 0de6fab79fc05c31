/*
 * Names the cloud printer to use and the test data to print.
 */
package com.prinonia.api.model

data class WaybillPrinterData(
    // 打印所使用的云打印机唯一标识
    val printerId: String,

    // 测试数据
    val testData: String
)
