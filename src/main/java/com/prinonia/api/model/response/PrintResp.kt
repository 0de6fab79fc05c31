package com.prinonia.api.model.response

import com.prinonia.api.model.PrintResultDto

/**
 * 打印任务返回
 */
data class PrintResp(
    /* 打印任务创建结果 */
    var result: Boolean,
    /* 打印扩展参数返回 */
    var extra: Map<String, String>,
    /* 打印结果数据 */
    var printResultList: List<PrintResultDto>
)
