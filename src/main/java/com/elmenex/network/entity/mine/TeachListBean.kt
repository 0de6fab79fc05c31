/*
 * Holds one help entry; updateTime is typed Any, so it accepts a value of any type.
 */
package com.elmenex.network.entity.mine

data class TeachListBean(
    val classify: String,
    val createTime: String,
    val desc: String,
    val id: Int,
    val path: String,
    val title: String,
    val type: String,
    val updateTime: Any,
    val url: String
)
