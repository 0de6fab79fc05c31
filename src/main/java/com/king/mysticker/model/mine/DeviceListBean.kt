/*
 * Immutable data pairing a device id with its display name.
 */
package com.king.mysticker.model.mine

data class DeviceListBean(
        val id: String,
        val deviceName: String
)
