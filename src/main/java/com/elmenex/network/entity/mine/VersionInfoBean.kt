package com.elmenex.network.entity.mine

/**
 * @description 新版本信息
 **/
data class VersionInfoBean(
    val id: Int,
    val versionCode: String,
    val version: String,
    var desc: String,
    val appPath: String,
    val appUrl: String,
    val mandatory: Int//是否强制更新
)
