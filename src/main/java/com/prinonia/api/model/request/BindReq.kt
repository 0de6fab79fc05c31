package com.prinonia.api.model.request

/**
 * 绑定打印机请求模型
 */
data class BindReq (
    // 打印机id
    var printerId: String,
    // 验证码
    var captcha: String
)
