/*
 * Carries an API failure as an unchecked exception holding a message and a numeric status. The
 * secondary constructor turns a result code into a fixed Chinese message through the companion
 * lookup, so callers with only a code still get text. Codes the lookup lacks get a generic
 * unknown-error message.
 */
package com.elmenex.network.exception

/**
 * detailMessage also becomes the RuntimeException message, and statusCode defaults to 0 when only
 * a message is given.
 */
class ApiException(val detailMessage: String?, val statusCode: Int = 0) : RuntimeException(detailMessage) {

    /**
     * The code only picks the message, so statusCode stays 0 here; for example, ApiException(104)
     * has statusCode 0.
     */
    constructor(resultCode: Int) : this(getNetworkExceptionMessage(resultCode))

    companion object {
        private const val VERIFY_EXPIRED = 40301
        const val REQUEST_TOKEN_FAILED = 50401
        const val NO_LIMIT_ERROR = 50403
        /**
         * 接口成功，操作成功
         */
        const val REQUEST_OK = 1
        /**
         * 接口成功，操作不成功
         */
        private const val REQUEST_FAIL = 201
        /**
         * 参数不完整
         */
        private const val PARAMETER_ERROR = 301
        /**
         * 未认证 frame
         */
        const val NO_AUTH_FRAME = 401
        /**
         * 未认证
         */
        const val NO_AUTH = 50401
        /**
         * 用户名或密码错误
         */
        private const val UID_OR_PWD_ERROR = 104
        /**
         * 接口错误
         */
        private const val SERVER_INTERNAL_ERROR = 404
        /**
         * 请求方式不允许
         */
        private const val METHOD_NOT_ALLOWED = 102
        /**
         * 无数据
         */
        private const val NO_DATA = 109
        /**
         * 请求超时
         */
        private const val REQUEST_TIMEOUT = 106
        /**
         * 连接错误
         */
        private const val CONNECTION_ERROR = 107

        /**
         * get error message
         */
        private fun getNetworkExceptionMessage(code: Int): String {
            // Unlisted codes such as NO_AUTH_FRAME (401) or NO_LIMIT_ERROR (50403) fall to else.
            return when (code) {
                // NO_AUTH shares the value 50401, so it also gets the login prompt.
                REQUEST_TOKEN_FAILED ->
                    "请先登录"
                VERIFY_EXPIRED ->
                    "当前账号无权限操作此接口"
                REQUEST_FAIL ->
                    "接口成功，操作不成功"
                REQUEST_OK ->
                    "接口成功，操作成功"
                UID_OR_PWD_ERROR ->
                    "用户名或密码错误"
                SERVER_INTERNAL_ERROR ->
                    "接口错误"
                METHOD_NOT_ALLOWED ->
                    "请求方式不允许"
                PARAMETER_ERROR ->
                    "参数不完整"
                NO_DATA ->
                    "没有数据"
                REQUEST_TIMEOUT ->
                    "请求超时"
                CONNECTION_ERROR ->
                    "连接错误"
                110 ->
                    "该用户已存在"
                else ->
                    "未知错误"
            }
        }
    }
}
