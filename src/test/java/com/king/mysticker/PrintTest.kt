package com.king.mysticker

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.elmenex.model.EventCenter
import com.king.mysticker.ui.activity.mine.DeviceConnectActivity
import com.king.mysticker.ui.fragment.HomeFragment
import com.king.mysticker.ui.fragment.MineFragment
import com.lvrenyang.io.BTPrinting
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Printing on the Bluetooth printer (issue 9), each job from the app's start, against the printer stand-in. */
class PrintTest : AppTestBase() {
    private val events = mutableListOf<Int>()

    @Subscribe
    fun onEvent(event: EventCenter<Any>) {
        events.add(event.eventCode)
    }

    @Before
    fun printer() {
        AppDriver.printerNearby()
    }

    @Test
    fun connectAPrinterFromHomeThenFromTheSavedList() {
        val main = AppDriver.launchToMain()
        EventBus.getDefault().register(this)
        val home = AppDriver.tab(main, R.id.navigation_home, HomeFragment::class.java).view!!
        home.findViewById<View>(R.id.mIvTopRightPrinter).performClick()
        val devices = AppDriver.next(main) as DeviceConnectActivity
        AppDriver.addPrinter(devices)
        AppDriver.waitFor { devices.isFinishing }
        assertEquals(AppDriver.PRINTER_NAME, SPUtils.getInstance().getString("bleName"))
        assertEquals(AppDriver.PRINTER_ADDRESS, SPUtils.getInstance().getString("bleAddress"))
        assertEquals(BTPrinting.DPI, SPUtils.getInstance().getString("bleDpi"))
        assertEquals(AppDriver.PRINTER_NAME, home.findViewById<TextView>(R.id.tv_connect_state).text.toString())
        assertEquals(listOf(2), events)

        // Mine's printer row lists the saved printer after the "add" entry; tapping it connects again.
        AppDriver.tab(main, R.id.navigation_mine, MineFragment::class.java).view!!.findViewById<View>(R.id.mLlMedicalConnect).performClick()
        val saved = AppDriver.next(main) as DeviceConnectActivity
        val list = saved.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRyList)
        assertEquals(AppDriver.PRINTER_NAME, AppDriver.texts(list, R.id.tv_name)[1])
        events.clear()
        AppDriver.tapItem(list, 1)
        AppDriver.waitFor { saved.isFinishing }
        assertTrue(events.containsAll(listOf(3, 2)))
        assertTrue(SPUtils.getInstance().getBoolean("isConnect"))
    }
}
