/*
 * Holds app-wide constants: preference keys for cloud connection and print settings, the two
 * print-mode values, language keys and permission request codes.
 */
package com.prinonia.api.util

object Global {
    const val SECRET_KEY = "YOUR_SECRET_KEY"
    const val SIGN_KEY = "sign"
    const val APP_ID = "YOUR_APP_ID"

    const val version = "version"

    const val LOCAL_CONNECT_CLOUD_LIST = "local_connect_cloud_list"
    const val IS_CLOUD_CONNECTED = "is_cloud_connected"
    const val CONNECTED_POSITION = "connected_position"
    const val CONNECTED_IEMI_KEY = "connected_IEMI"
    const val CONNECTED_SHARE_CODE_KEY = "connected_shareCode"
    const val PRINT_WAY = "print_way"
    const val PRINT_DEEP = "print_deep"

    /**
     * The print modes are distinct integers, 0 and 1, so a stored mode can be compared directly
     * against them.
     */
    const val BT_PRINT = 0
    const val CLOUD_PRINT = 1

    const val TAG = "test"
    const val SP_LANGUAGE = "SP_LANGUAGE"
    const val SP_MultiLanguage = "SP_MultiLanguage"

    // 权限
    const val REQUEST_CAMERA_STORAGE_CODE = 1
    /**
     * The permission request codes differ from one another, so a result callback can use the code
     * to tell which request it is answering.
     */
    const val REQUEST_CAMERA_AUDIO_CODE = 16
    const val REQUEST_CAMERA_REQ_CODE = 8193
    const val REQUEST_SCAN_ONE_CODE = 8192
}
