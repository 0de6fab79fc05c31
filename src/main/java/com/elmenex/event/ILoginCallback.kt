/*
 * A single-method callback, onLogin, for an action held back until the user is logged in.
 */
package com.elmenex.event

/**
 * 用户登录后要执行的操作
 */
interface ILoginCallback {
    fun onLogin()
}
