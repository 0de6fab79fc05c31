package com.quaderen.network.entity.home

import java.io.Serializable

/**
 * 系列数据
 */
data class SeriesListBean(
    val fileId: Int,
    val filePath: String,
    val id: Int,
    val isDefault: String,
    val name: String,
    val parentId: Int,
    val remark: String,
    val sn: Int,
    val status: String,
    var index:Int,
    val direction:String,
):Serializable
