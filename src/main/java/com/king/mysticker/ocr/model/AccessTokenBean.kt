package com.king.mysticker.ocr.model

/**
 * OCR token reply: access_token on success, error_description when the request was refused or
 * could not be sent.
 */
data class AccessTokenBean(
    val access_token: String?,
    val error_description: String?
)
