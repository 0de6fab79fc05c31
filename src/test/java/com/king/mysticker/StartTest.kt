/*
 * Checks start-up. The splash waits about two seconds and, on a first run, then shows the consent
 * dialog. Agreeing opens the main screen on Home, refusing stores FIRST_TIME as false and finishes
 * the splash, leaving early opens nothing, and after agreeing a new launch skips the dialog.
 */
package com.king.mysticker

import android.preference.PreferenceManager
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.king.mysticker.ui.activity.login.SplashActivity
import com.king.mysticker.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The start job: splash, the first-run consent dialog, then the main screen. */
class StartTest : AppTestBase() {
    /**
     * Launches the splash and checks that the dialog appears between 1900 and 2000 ms, not before.
     */
    private fun consentAfterSplash(): Pair<SplashActivity, android.app.Dialog> {
        val splash = AppDriver.launch() as SplashActivity
        AppDriver.idle(1900)
        assertNull("no dialog before the splash delay", AppDriver.latestDialog())
        AppDriver.idle(100)
        val dialog = AppDriver.latestDialog()!!
        assertTrue(dialog.isShowing)
        return splash to dialog
    }

    @Test
    fun agreeOpensMainOnHome() {
        val (splash, dialog) = consentAfterSplash()
        dialog.findViewById<TextView>(com.elmenex.rxlibrary.R.id.tv_agree).performClick()
        val main = AppDriver.next(splash) as MainActivity
        AppDriver.idle()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        // Three tabs, with Home selected, the pager on page 0 and HomeFragment resumed.
        assertEquals(3, nav.menu.size())
        assertEquals(R.id.navigation_home, nav.selectedItemId)
        assertEquals(0, main.findViewById<ViewPager2>(R.id.vp_home).currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed })
    }

    @Test
    fun disagreeStoresFirstTimeFalseAndFinishes() {
        val (splash, dialog) = consentAfterSplash()
        dialog.findViewById<TextView>(com.elmenex.rxlibrary.R.id.tv_no_agree).performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        // The default here is true, so reading false proves the refusal stored it.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("FIRST_TIME", true))
    }

    @Test
    fun leavingTheSplashBeforeItsDelayOpensNothing() {
        // commit writes at once, so the flag is set before the splash reads it.
        PreferenceManager.getDefaultSharedPreferences(AppDriver.app).edit().putBoolean("FIRST_TIME", true).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        AppDriver.idle(500)
        // The splash is destroyed at 500 ms, before its delay ends; the further 2000 ms of idling
        // must start no activity.
        splash.pause().stop().destroy()
        AppDriver.idle(2000)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun laterLaunchesEnterWithoutTheDialog() {
        val (splash, dialog) = consentAfterSplash()
        dialog.findViewById<TextView>(com.elmenex.rxlibrary.R.id.tv_agree).performClick()
        val again = AppDriver.launch() as SplashActivity
        AppDriver.idle(2000)
        assertTrue(AppDriver.next(again) is MainActivity)
        val latest = AppDriver.latestDialog()
        // latestDialog may still return the first launch's dialog; any other dialog must not be
        // the consent dialog class.
        assertTrue(latest === dialog || latest !is com.king.mysticker.view.AppAuthDialog)
    }
}
