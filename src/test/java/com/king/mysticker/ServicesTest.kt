package com.king.mysticker

import com.blankj.utilcode.util.SPUtils
import org.junit.Test

/** The outside services (issue 10): cloud printing, picture recognition and the Wi-Fi code, from the app's start. */
class ServicesTest : AppTestBase() {
    @Test
    fun startStoresOcrToken() {
        AppDriver.launchToMain()
        AppDriver.waitFor { AppDriver.ocr.isValidToken(SPUtils.getInstance().getString("access_token")) }
    }
}
