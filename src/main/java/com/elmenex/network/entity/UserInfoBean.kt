package com.elmenex.network.entity

/**
 * Gson fills these fields by reflection, so non-null Kotlin types can still hold null when the
 * JSON omits them.
 */
data class UserInfoBean(
    val actualName: String,
    val birthday: Any,//出生日期
    val createUser: Any,//创建人
    val departmentId: Int,//部门id
    val departmentName: String,//部门名称
    val email: Any,//邮箱
    val id: Int,
    val idCard: Any,//身份证
    val isDisabled: Int,//是否禁用
    val isLeave: Int,//是否离职
    val isSuperMan: Boolean,//是否超级管理员
    val loginName: String,//登录名
    val nickName: String,//昵称
    val phone: String,
    val privilegeList: List<Any>,//权限列表
    val xaccessToken: String
)
