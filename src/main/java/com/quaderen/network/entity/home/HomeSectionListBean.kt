package com.quaderen.network.entity.home

/**
 * 标题栏
 */
data class HomeSectionListBean(
    val id: String,
    var name: String,
    val picId: String,
    val picPath: String,
    val sn: String,
    val iconId: String,
    var iconPath: String,
    var iconRes: Int
)
