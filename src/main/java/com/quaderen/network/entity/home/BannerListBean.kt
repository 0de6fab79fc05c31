/*
 * Holds one banner entry as five read-only values: id, name, picture path, sn and url.
 */
package com.quaderen.network.entity.home

data class BannerListBean(
        val id: Int,
        val name: String,
        val picPath: String,
        val sn: Int,
        val url: String
)
