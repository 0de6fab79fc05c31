package com.elmenex.network.entity.home

/**
 * 暂时先不用 和首页保持一致
 */
@Deprecated("暂时先不用 和首页保持一致")
data class TemplateListData(
    val iconId: String,
    val iconPath: String,
    val id: String,
    val name: String,
    val picId: String,
    val picPath: String,
    val sn: Int
)
