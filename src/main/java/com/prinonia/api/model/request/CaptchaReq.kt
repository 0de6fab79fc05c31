package com.prinonia.api.model.request

/**
 * 获取打印机验证码请求模型
 */
data class CaptchaReq (
    // 打印机id
    var printerId: String
)
