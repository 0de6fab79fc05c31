package com.elmenex.network.model

/**
 * 需要重新登录事件
 **/
class NeedLoginEvent
