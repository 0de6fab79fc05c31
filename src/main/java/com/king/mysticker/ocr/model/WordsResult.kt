package com.king.mysticker.ocr.model

/**
 * One recognised line of text.
 */
data class WordsResult(
    val words: String?
)
