package com.king.mysticker

import android.widget.TextView
import com.king.mysticker.ui.activity.login.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn test -Dtest=AppStart`): starts the app from its launcher, lets the
 * splash delay pass, accepts the first-run consent dialog and writes a PNG of each screen it reaches
 * to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val splash = AppDriver.launch() as SplashActivity
        AppDriver.screenshot("1-splash", splash)
        AppDriver.idle(2000)
        val consent = AppDriver.latestDialog()!!
        AppDriver.screenshot("2-consent", splash, consent)
        consent.findViewById<TextView>(com.elmenex.rxlibrary.R.id.tv_agree).performClick()
        val main = AppDriver.next(splash) as MainActivity
        AppDriver.idle(500)
        AppDriver.screenshot("3-main-home", main)
    }
}
