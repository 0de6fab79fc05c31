/*
 * Holds one template entry's ids, name, paths and sn as read-only values; Kotlin warns wherever
 * the class is used.
 */
package com.quaderen.network.entity.home

@Deprecated(message = "暂时先不用 和首页保持一致")
data class TemplateListData(
    val iconId: String,
    val iconPath: String,
    val id: String,
    val name: String,
    val picId: String,
    val picPath: String,
    val sn: Int,
)
