/*
 * Holds one template detail record as an immutable value: Android and iOS data strings, two
 * picture id and path pairs, size, direction, and creator and revision fields.
 */
package com.elmenex.network.entity.detail

data class TemplateDetailBeanItem(
    val androidData: String,
    val bdPicId: Int,
    val bdPicPath: String,
    val createBy: Int,
    val createByName: String,
    val createTime: String,
    val heigth: Int,
    val id: Int,
    val iosData: String,
    val name: String,
    val picId: Int,
    val picPath: String,
    val revision: Int,
    val shareTimes: Int,
    val status: String,
    val templateInfo: String,
    val templateTypeId: String,
    val updateBy: Any,
    val updateByName: Any,
    val updateTime: Any,
    val userTemplateId: Any,
    val width: Int,
    val direction: String
)
