/*
 * Holds one cloud printer's id, share code and connection flag for list rows.
 */
package com.king.mysticker.cloud

data class CloudInfoBean(var printerId: String,var shareCode:String,var isConnected:Boolean)
