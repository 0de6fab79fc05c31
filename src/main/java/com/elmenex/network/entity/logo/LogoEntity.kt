/*
 * Models a tree of logo entries; each node nests its children as further LogoEntity values.
 */
package com.elmenex.network.entity.logo

import java.io.Serializable

/**
 * Only choose is mutable, and it defaults to false.
 */
data class LogoEntity(
    val children: List<LogoEntity>,
    val createTime: String,
    val createdBy: Int,
    val createdByName: String,
    val id: Int,
    val parentId: Int,
    val sn: String,
    val typeName: String,
    val updateBy: Any,
    val updateByName: Any,
    val updateTime: Any,
     var choose:Boolean=false,
    val name: String,
    val url: String
):Serializable
