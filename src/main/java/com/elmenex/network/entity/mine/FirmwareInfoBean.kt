/*
 * Holds firmware version details; desc is its only reassignable field.
 */
package com.elmenex.network.entity.mine

data class FirmwareInfoBean(
    val id: Int,
    val versionCode: Int,
    val version: String,
    var desc: String,
    val path: String,
    val firmwareUrl: String,
    val mandatory: Int
)
