/*
 * Robolectric tests that start the app, go through Main to the Home tab, and check what Home and
 * the screens it opens show. Each test begins with AppDriver.launchToMain or logIn. The private
 * helpers then find views by id, poll AppDriver.waitFor until server-filled lists arrive, and tap
 * list items after forcing a layout. Data flows from the home grid to a section screen, then to a
 * template list page, and ends in an intent for the editor. The series picker changes which
 * sections Home shows and records the choice in SPUtils. The last test logs out and back in as
 * another account to reach template management from the Mine tab.
 */
package com.king.mysticker

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.elmenex.network.NetConstant
import com.google.android.material.tabs.TabLayout
import com.kennyc.view.MultiStateView
import com.king.mysticker.ui.activity.edit.NewActivity
import com.king.mysticker.ui.activity.home.HomeTemplateListActivity
import com.king.mysticker.ui.activity.home.SelectSeriesActivity
import com.king.mysticker.ui.activity.template.TemplateListActivity
import com.king.mysticker.ui.fragment.HomeFragment
import com.king.mysticker.ui.fragment.MineFragment
import com.king.mysticker.ui.fragment.edittemplate.TemplateTypeFragment
import com.king.mysticker.ui.fragment.home.TemplateListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The home tab's jobs, each from the app's start: Main, then the Home tab. */
class HomeTest : AppTestBase() {
    /**
     * Switches Main to the Home tab and blocks until the home grid has at least one item, so
     * callers never read an unfilled list; a null adapter counts as zero items while waiting.
     */
    private fun home(main: MainActivity): View {
        val view = AppDriver.tab(main, R.id.navigation_home, HomeFragment::class.java).view!!
        AppDriver.waitFor { (view.findViewById<RecyclerView>(R.id.mRyHome).adapter?.itemCount ?: 0) > 0 }
        return view
    }

    /**
     * Labels of the home grid's sections in adapter order, read from each item's mTvName.
     */
    private fun sections(home: View) = AppDriver.texts(home.findViewById(R.id.mRyHome), R.id.mTvName)

    /** Taps item [position] of [list], as BRVAH's click listener is reached. */
    private fun tapItem(list: RecyclerView, position: Int) {
        // Robolectric does not lay out views by itself, so the list is measured and laid out at a
        // fixed 1080 by 4000 first; without this findViewHolderForAdapterPosition returns null and
        // the !! throws, as it also would for an item beyond the 4000 pixel height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the queued main-looper work so that the screen or intent started by the click can
        // be read right after.
        AppDriver.idle()
    }

    /**
     * Overloads Kotlin's listOf by parameter type: a Fragment argument resolves here and yields
     * its mRyList, while the string calls in this class still build lists.
     */
    private fun listOf(fragment: androidx.fragment.app.Fragment): RecyclerView = fragment.view!!.findViewById(R.id.mRyList)

    /**
     * The MultiStateView state of the fragment's msv, which the tests compare against EMPTY.
     */
    private fun state(fragment: androidx.fragment.app.Fragment) = fragment.view!!.findViewById<MultiStateView>(R.id.msv).viewState

    @Test
    fun bannersPageThroughTheServersImages() {
        val home = home(AppDriver.launchToMain())
        // The banner wraps a ViewPager2 as its first child; the test reaches into it to read the
        // page count and the current page.
        val pager = (home.findViewById<ViewGroup>(R.id.mBanner)).getChildAt(0) as ViewPager2
        // Polls until the pager holds three pages, one per banner image the server returns.
        AppDriver.waitFor { pager.adapter!!.itemCount == 3 }
        val first = pager.currentItem
        // One banner period on the clock should turn exactly one page, and the modulo covers the
        // wrap: starting at page 2 the expected page is (2 + 1) % 3 = 0.
        AppDriver.idle(HomeFragment.BANNER_DURATION)
        assertEquals((first + 1) % 3, pager.currentItem)
    }

    @Test
    fun theDefaultSeriesAndItsSectionsShow() {
        val home = home(AppDriver.launchToMain())
        // With nothing saved yet, Home shows S1 series and its four sections.
        assertEquals("S1 series", home.findViewById<TextView>(R.id.mTvDevicesListName).text.toString())
        assertEquals(listOf("General labels", "Office", "Home", "Retail"), sections(home))
    }

    /** Opens the series choice from Home, checks the list it shows, and chooses series [position]. */
    private fun chooseSeries(main: MainActivity, home: View, position: Int): SelectSeriesActivity {
        // Tapping the series label starts SelectSeriesActivity, which AppDriver.next returns as
        // the activity Main started.
        home.findViewById<View>(R.id.mTvDevicesListName).performClick()
        val select = AppDriver.next(main) as SelectSeriesActivity
        val list = select.findViewById<RecyclerView>(R.id.mRyList)
        AppDriver.waitFor { (list.adapter?.itemCount ?: 0) == 3 }
        assertEquals(listOf("S1 series", "S2 series", "C1 cable series"), AppDriver.texts(list, R.id.tv_name))
        // Tapping an item is expected to finish the picker; the caller checks this through
        // isFinishing on the returned activity.
        tapItem(list, position)
        return select
    }

    @Test
    fun choosingAnotherSeriesIsSavedAndShowsItsSections() {
        val main = AppDriver.launchToMain()
        val home = home(main)
        // After choosing position 1 the preference change_series_base must read 12, and the Home
        // label updates in place without reopening the tab.
        assertTrue(chooseSeries(main, home, 1).isFinishing)
        assertEquals(12, SPUtils.getInstance().getInt("change_series_base"))
        assertEquals("S2 series", home.findViewById<TextView>(R.id.mTvDevicesListName).text.toString())
        // The new sections load asynchronously, so they are polled rather than read at once.
        AppDriver.waitFor { sections(home) == listOf("Shipping", "Warehouse") }
    }

    /** Opens section [position] of the home grid and returns its template list screen. */
    private fun openSection(main: MainActivity, position: Int): HomeTemplateListActivity {
        // Calls home again so the grid is filled before tapping, even when the test is already on
        // Home.
        tapItem(home(main).findViewById(R.id.mRyHome), position)
        val screen = AppDriver.next(main) as HomeTemplateListActivity
        // The section screen's tabs come from the server, so the pager adapter is polled until it
        // has at least one page.
        AppDriver.waitFor { (screen.findViewById<ViewPager>(R.id.mHomeVp).adapter?.count ?: 0) > 0 }
        return screen
    }

    private fun tabTitles(screen: android.app.Activity): List<String> {
        val tabs = screen.findViewById<TabLayout>(R.id.mTab)
        // Tab titles in tab order; a null tab at an index below tabCount would throw on the !!.
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun aSectionListsItsTemplatesAndATapOpensTheEditor() {
        val main = AppDriver.launchToMain()
        val screen = openSection(main, 0)
        assertEquals(listOf("Price tags", "Name tags"), tabTitles(screen))
        // The first TemplateListFragment in the fragment manager is the page of the first tab,
        // Price tags.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<TemplateListFragment>().first()
        AppDriver.waitFor { (listOf(page).adapter?.itemCount ?: 0) == 2 }
        assertEquals(listOf("Price tag 40x30", "Price tag 50x30"), AppDriver.texts(listOf(page), R.id.tv_model_name))
        tapItem(listOf(page), 0)
        // Robolectric records started activities instead of launching them, so the editor intent
        // is read back and its extras are compared.
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(NewActivity::class.java.name, intent.component!!.className)
        assertEquals("5001", intent.getStringExtra("lid"))
        assertEquals("Price tag 40x30", intent.getStringExtra("templateNameString"))
        assertEquals(40, intent.getIntExtra("templateWidthInt", 0))
        assertEquals(30, intent.getIntExtra("templateHeightInt", 0))
        // The editor's background image is a static field on NewActivity, set before the launch
        // from the base URL and the template id 5001.
        assertEquals(NetConstant.BASE_URL + "f/template/bg5001.png", NewActivity.backgroundImage)
    }

    @Test
    fun aSectionShowsTheEmptyStateAndTheServersError() {
        val main = AppDriver.launchToMain()
        val home = home(main)
        // Section 1 of the S2 series has two tabs: the first tab's list comes back empty, and the
        // second tab's request brings the server's message.
        chooseSeries(main, home, 1)
        AppDriver.waitFor { sections(home) == listOf("Shipping", "Warehouse") }
        val screen = openSection(main, 1)
        val page = screen.supportFragmentManager.fragments.filterIsInstance<TemplateListFragment>().first()
        // An empty answer switches the first page's MultiStateView to EMPTY rather than showing a
        // blank list.
        AppDriver.waitFor { state(page) == MultiStateView.ViewState.EMPTY }
        val broken = screen.supportFragmentManager.fragments.filterIsInstance<TemplateListFragment>()[1]
        // The server's message reaches the user as a toast, and the second page's list stays
        // empty.
        AppDriver.waitFor { AppDriver.toast() == "No templates for this type" }
        assertEquals(0, listOf(broken).adapter!!.itemCount)
    }

    @Test
    fun templateManagementIsForTemplateStaffAndOpensTemplatesToEdit() {
        // A plain user's Mine tab keeps the template management row hidden.
        val user = AppDriver.logIn("13800000002", "user1234")
        val userMine = AppDriver.tab(user, R.id.navigation_mine, MineFragment::class.java).view!!
        assertEquals(View.GONE, userMine.findViewById<View>(R.id.templateManage).visibility)
        userMine.findViewById<View>(R.id.logout).performClick()
        // Confirms the logout dialog by tapping OK; the login screen it opens is then read through
        // AppDriver.next.
        AppDriver.tap(AppDriver.latestDialog()!!.window!!.decorView, "OK")
        val login = AppDriver.next(user)
        login.findViewById<android.widget.EditText>(R.id.mEtPhone).setText("13800000001")
        login.findViewById<android.widget.EditText>(R.id.mEtPsd).setText("staff123")
        login.findViewById<View>(R.id.mBtnLogin).performClick()
        // awaitNext waits for the login request before returning the Main activity it starts.
        val main = AppDriver.awaitNext(login) as MainActivity
        val row = AppDriver.tab(main, R.id.navigation_mine, MineFragment::class.java).view!!.findViewById<View>(R.id.templateManage)
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        val screen = AppDriver.next(main) as TemplateListActivity
        AppDriver.waitFor { (screen.findViewById<ViewPager>(R.id.mHomeVp).adapter?.count ?: 0) == 2 }
        assertEquals(listOf("Shared templates", "Drafts"), tabTitles(screen))
        // The destructuring takes the first two TemplateTypeFragments, one per tab, in order:
        // shared templates, then drafts.
        val (shared, drafts) = screen.supportFragmentManager.fragments.filterIsInstance<TemplateTypeFragment>()
        assertEquals(listOf("Labels", "Tags"), AppDriver.texts(shared.view!!.findViewById(R.id.mRyLeftSection), R.id.tv_section))
        // The shared page's section list has Labels and Tags, and its template list fills
        // asynchronously with one template.
        AppDriver.waitFor { (listOf(shared).adapter?.itemCount ?: 0) == 1 }
        assertEquals(listOf("Shared label 50x25"), AppDriver.texts(listOf(shared), R.id.tv_model_name))
        AppDriver.waitFor { state(drafts) == MultiStateView.ViewState.EMPTY }
        tapItem(listOf(shared), 0)
        val intent = shadowOf(screen).nextStartedActivity
        // Opening a template from management passes its id together with editFlag set to true.
        assertEquals("5008", intent.getStringExtra("lid"))
        assertTrue(intent.getBooleanExtra("editFlag", false))
    }
}
