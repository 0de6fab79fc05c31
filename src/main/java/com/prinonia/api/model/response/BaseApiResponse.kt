package com.prinonia.api.model.response

/**
 * API返回基类
 */
data class BaseApiResponse<T> (
    /* 错误码 */
    var code: Int,
    /* 描述 */
    var desc: String,
    /* 业务唯一id */
    var id: String,
    /* 返回的数据 */
    var data: T,
)
