package com.elmenex.network.model

/**
 * pagination支持
 */
data class HttpResult<T>(
    val current: Int,//当前页
    val pageSize: Int,//每页数量
    val total: Int,//总数
    val success: Boolean,//接口请求是否成功
    val code: Int,//请求码 1->成功
    val msg: String,//结果
    val data: T//返回的泛型Bean
)
