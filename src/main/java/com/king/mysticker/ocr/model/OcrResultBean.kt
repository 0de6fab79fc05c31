package com.king.mysticker.ocr.model

/**
 * OCR recognition reply: the recognised lines, or error_code and error_msg when it failed
 * (error_code -1 when the request could not be sent).
 */
data class OcrResultBean(
    val words_result: List<WordsResult>?,
    val error_code: Int,
    val error_msg: String?
)
