/*
 * Immutable record of one banner: id, name, picture path, sn and url.
 */
package com.elmenex.network.entity.home

data class BannerListBean(
    val id: Int,
    val name: String,
    val picPath: String,
    val sn: Int,
    val url: String
)
