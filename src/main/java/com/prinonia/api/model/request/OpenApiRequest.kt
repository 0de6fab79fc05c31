package com.prinonia.api.model.request

/**
 * 通用请求模型
 */
data class OpenApiRequest(
    /* 业务参数 */
    var bizData: String,
    /* 时间戳 */
    val timestamp: String,
    /* 随机字符串 */
    val nonce: String,
    /* 应用号 */
    val appId: String
)
