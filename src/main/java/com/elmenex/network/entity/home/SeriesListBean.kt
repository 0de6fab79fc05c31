/*
 * Serializable record whose only mutable field is index; isDefault, status and direction are held
 * as strings.
 */
package com.elmenex.network.entity.home

import java.io.Serializable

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
    var index: Int,
    val direction: String
) : Serializable
