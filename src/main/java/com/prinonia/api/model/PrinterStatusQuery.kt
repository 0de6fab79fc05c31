/*
 * Identifies a cloud printer and its share directory for a status query.
 */
package com.prinonia.api.model

data class PrinterStatusQuery(
    // 云打印机标识
    val printerId: String,

    // 分享目录名
    val shareCode: String
)
