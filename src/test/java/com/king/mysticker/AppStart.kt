package com.king.mysticker

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.king.mysticker.ui.activity.login.SplashActivity
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn test -Dtest=AppStart`): starts the app from its launcher against the
 * backend stand-in, lets the splash delay pass, accepts the first-run consent dialog, opens each tab
 * and writes a PNG of each screen it reaches to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AppStart : AppTestBase() {
    @Test
    fun start() {
        val splash = AppDriver.launch() as SplashActivity
        AppDriver.screenshot("1-splash", splash)
        AppDriver.idle(2000)
        val consent = AppDriver.latestDialog()!!
        AppDriver.screenshot("2-consent", splash, consent)
        consent.findViewById<TextView>(com.elmenex.rxlibrary.R.id.tv_agree).performClick()
        val main = AppDriver.next(splash) as MainActivity
        AppDriver.waitFor { (main.findViewById<RecyclerView>(R.id.mRyHome).adapter?.itemCount ?: 0) > 0 }
        AppDriver.settle(1500)
        AppDriver.screenshot("3-main-home", main)
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        nav.selectedItemId = R.id.navigation_history
        AppDriver.settle(500)
        AppDriver.screenshot("4-main-history", main)
        nav.selectedItemId = R.id.navigation_mine
        AppDriver.settle(500)
        AppDriver.screenshot("5-main-mine", main)
    }
}
