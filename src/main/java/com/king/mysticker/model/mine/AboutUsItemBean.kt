/*
 * Row data whose value can change; isHasNewVersion sits outside equals and copy.
 */
package com.king.mysticker.model.mine

data class AboutUsItemBean(
        val index: Int,
        val name: String,
        var value: String
) {
    var isHasNewVersion = false
}
