/*
 * Immutable font entry holding its id, name and a download URL.
 */
package com.king.mysticker.model.mine

data class FontListBean(
        val id: String,
        val fontName: String,
        val downLoadUrl: String
)
