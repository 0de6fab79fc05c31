/*
 * Serializable tree node whose children are nodes of the same type; name, iconPath, choose and
 * iconRes stay mutable.
 */
package com.elmenex.network.entity.home

import java.io.Serializable

data class HomeSectionListBean(
    val id: String,
    var name: String,
    val picId: String,
    val picPath: String,
    val sn: String,
    val iconId: String,
    var iconPath: String,
    val children: List<HomeSectionListBean>,
    var choose: Boolean = false,
    var iconRes:Int
) : Serializable
