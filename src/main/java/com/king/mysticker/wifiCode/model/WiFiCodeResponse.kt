package com.king.mysticker.wifiCode.model

/**
 * Wi-Fi QR code reply: code 200 with data, the QR code as a Base64 image; any other code with
 * msg telling why (code -1 when the request could not be sent).
 */
data class WiFiCodeResponse(
    val code: Int,
    val msg: String?,
    val data: String?
)
