/*
 * Drives the label app from launch through its screens to check Bluetooth printing. It covers
 * connecting a printer from Home, Mine and the print page, a failed connect and a dropped link,
 * permission re-requests, a firmware upload, the bytes of a whole print job, and switching between
 * Bluetooth and cloud print. Each screen is opened by a click, and AppDriver.next picks up the
 * activity that follows, so every step depends on the one before it. BTPrinting.received() is one
 * growing log of the bytes sent to the printer, so tests note its size before an action and check
 * only what came after.
 */
package com.king.mysticker

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.elmenex.model.EventCenter
import android.app.AlertDialog
import com.king.mysticker.print.bean.TemplateDataBean
import com.king.mysticker.ui.activity.edit.NewActivity
import com.king.mysticker.ui.activity.edit.PrintActivity
import com.king.mysticker.ui.activity.blue.BluetoothListActivity
import com.king.mysticker.ui.activity.mine.DeviceConnectActivity
import com.king.mysticker.ui.activity.mine.FirmwareActivity
import com.king.mysticker.ui.fragment.HomeFragment
import com.king.mysticker.ui.fragment.MineFragment
import com.king.mysticker.ui.newlabel.DrawArea
import com.king.mysticker.utils.TemplateCache
import com.lvrenyang.io.BTPrinting
import com.zennonia.hu.service.ZPrinterManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/** Printing on the Bluetooth printer, each job from the app's start, against the printer stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PrintTest : AppTestBase() {
    /**
     * Event codes in the order EventBus delivered them; the list only fills while this test object
     * is registered.
     */
    private val events = mutableListOf<Int>()

    /**
     * EventBus calls this for each EventCenter posted while this object is registered; only the
     * code is kept, so assertions compare plain Ints.
     */
    @Subscribe
    fun onEvent(event: EventCenter<Any>) {
        events.add(event.eventCode)
    }

    /**
     * Runs before each test, so a printer is already nearby when the app scans or connects.
     */
    @Before
    fun printer() {
        AppDriver.printerNearby()
    }

    @Test
    fun connectAPrinterFromHomeThenFromTheSavedList() {
        val main = AppDriver.launchToMain()
        // Registering after launch keeps start-up events out of the list, so the later check for
        // exactly one event holds.
        EventBus.getDefault().register(this)
        val home = AppDriver.tab(main, R.id.navigation_home, HomeFragment::class.java).view!!
        home.findViewById<View>(R.id.mIvTopRightPrinter).performClick()
        val devices = AppDriver.next(main) as DeviceConnectActivity
        AppDriver.addPrinter(devices)
        // The connect screen finishes itself once the connection succeeds; waiting for that keeps
        // the preference checks below from racing it.
        AppDriver.waitFor { devices.isFinishing }
        assertEquals(AppDriver.PRINTER_NAME, SPUtils.getInstance().getString("bleName"))
        assertEquals(AppDriver.PRINTER_ADDRESS, SPUtils.getInstance().getString("bleAddress"))
        // The stored DPI must equal the value the printer library exposes.
        assertEquals(BTPrinting.DPI, SPUtils.getInstance().getString("bleDpi"))
        assertEquals(AppDriver.PRINTER_NAME, home.findViewById<TextView>(R.id.tv_connect_state).text.toString())
        // Exactly one event, code 2, comes from the first connect; a duplicate or any other code
        // fails this check.
        assertEquals(listOf(2), events)

        // Mine's printer row lists the saved printer after the "add" entry; tapping it connects again.
        AppDriver.tab(main, R.id.navigation_mine, MineFragment::class.java).view!!.findViewById<View>(R.id.mLlMedicalConnect).performClick()
        val saved = AppDriver.next(main) as DeviceConnectActivity
        val list = saved.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRyList)
        AppDriver.screenshot("device_connect", saved)
        assertEquals(AppDriver.PRINTER_NAME, AppDriver.texts(list, R.id.tv_name)[1])
        events.clear()
        AppDriver.tapItem(list, 1)
        AppDriver.waitFor { saved.isFinishing }
        // Reconnecting from the saved row posts code 3 and code 2; containsAll ignores their order
        // and any extra codes.
        assertTrue(events.containsAll(listOf(3, 2)))
        assertTrue(SPUtils.getInstance().getBoolean("isConnect"))
    }

    @Test
    fun aFailedConnectFromTheSavedListLiftsTheWaitingOverlay() {
        val main = AppDriver.launchToMain()
        AppDriver.tab(main, R.id.navigation_home, HomeFragment::class.java).view!!.findViewById<View>(R.id.mIvTopRightPrinter).performClick()
        val devices = AppDriver.next(main) as DeviceConnectActivity
        AppDriver.addPrinter(devices)
        AppDriver.waitFor { devices.isFinishing }
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(false) // the printer can't be reached now
        AppDriver.tab(main, R.id.navigation_mine, MineFragment::class.java).view!!.findViewById<View>(R.id.mLlMedicalConnect).performClick()
        val saved = AppDriver.next(main) as DeviceConnectActivity
        AppDriver.tapItem(saved.findViewById(R.id.mRyList), 1)
        // The waiting dialog is taken right after the tap. The test passes only if the failed
        // connect hides it and the connect screen stays open.
        val waiting = AppDriver.latestDialog()!!
        AppDriver.waitFor { !waiting.isShowing }
        assertFalse(saved.isFinishing)
    }

    @Test
    fun aPullDownAfterTheBluetoothPermissionsWereRefusedAsksForThemAgain() {
        val permissions = arrayOf(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT)
        // Both Bluetooth permissions are refused up front, so opening the scan list has to request
        // them.
        shadowOf(AppDriver.app).denyPermissions(*permissions)
        val main = AppDriver.launchToMain()
        AppDriver.tab(main, R.id.navigation_home, HomeFragment::class.java).view!!.findViewById<View>(R.id.mIvTopRightPrinter).performClick()
        val devices = AppDriver.next(main) as DeviceConnectActivity
        // Item 0 of the device list is the add entry, which opens the Bluetooth scan list.
        AppDriver.tapItem(devices.findViewById(R.id.mRyList), 0)
        val list = AppDriver.next(devices) as BluetoothListActivity
        val asked = shadowOf(list).lastRequestedPermission
        // Answers the first request with both permissions denied; IntArray(2) fills each slot with
        // PERMISSION_DENIED.
        list.onRequestPermissionsResult(asked.requestCode, permissions, IntArray(2) { android.content.pm.PackageManager.PERMISSION_DENIED })
        list.binding.mSmartRefresh.autoRefresh()
        AppDriver.idle(1000)
        // A pull-down refresh must start a new request for the same two permissions, not leave the
        // refused request as the last one.
        assertNotSame(asked, shadowOf(list).lastRequestedPermission)
        assertArrayEquals(permissions, shadowOf(list).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun upgradeTheFirmwareFromMine() {
        val main = AppDriver.launchToMain()
        AppDriver.tab(main, R.id.navigation_mine, MineFragment::class.java).view!!.findViewById<View>(R.id.mLlFirmware).performClick()
        val firmware = AppDriver.next(main) as FirmwareActivity
        firmware.findViewById<View>(R.id.vg_printer_name).performClick()
        AppDriver.choosePrinter(firmware)
        assertEquals(AppDriver.PRINTER_NAME, firmware.findViewById<TextView>(R.id.tv_printer_name).text.toString())

        // The versions come from the backend; the chosen one is downloaded first, then sent to the printer.
        val version = "V1.0.2"
        // Opens the version menu and taps this version's entry. This is retried until the popup
        // holds the entry, because the list arrives from the backend after the click.
        fun choose() = AppDriver.waitFor {
            firmware.findViewById<View>(R.id.main_func_print).performClick()
            AppDriver.find(shadowOf(AppDriver.app).latestPopupWindow.contentView, version)?.performClick() != null
        }
        choose()
        // The first choice asks for confirmation before downloading; the test then waits for the
        // toast the app shows when the download ends.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppDriver.waitFor { AppDriver.toast() == "下载完成" }
        val sentBefore = BTPrinting.received().size
        // Choosing the same version again, once it is downloaded, sends it to the printer.
        // Progress text reaching 100.0% 600/600 marks the end of the upload.
        choose()
        val tips = firmware.findViewById<TextView>(R.id.main_container_main_tips)
        AppDriver.waitFor { tips.text.startsWith("100.0% 600/600") }
        AppDriver.screenshot("firmware", firmware)

        val file = java.io.File("stubs/server/f/firmware/$version.bin").readBytes()
        val frames = BTPrinting.received().copyOfRange(sentBefore, BTPrinting.received().size)
        // Each frame is a 7-byte header, 256 bytes of firmware and one trailing byte, 264 bytes in
        // all; three frames give 792 bytes.
        assertEquals(3 * (7 + 256 + 1), frames.size)
        for (i in 0 until 3) {
            val frame = frames.copyOfRange(i * 264, i * 264 + 264)
            // Only the fourth header byte differs between frames: it carries the frame index i,
            // from 0 to 2.
            assertArrayEquals(byteArrayOf(0x1B, 'U'.code.toByte(), 0x0F, i.toByte(), 0, 0, 1), frame.copyOfRange(0, 7))
            // minOf stops the last part at the end of the file. For example, for a 600-byte file,
            // frame 2 holds bytes 512 to 599 (88 bytes), and the rest of its 256-byte slot is not
            // checked.
            val part = file.copyOfRange(i * 256, minOf(file.size, i * 256 + 256))
            assertArrayEquals(part, frame.copyOfRange(7, 7 + part.size))
        }
    }

    /** Home → New label (60 × 40 mm) with one text element, then the editor's print icon: the print page. */
    private fun printPage(): Pair<NewActivity, PrintActivity> {
        val editor = AppDriver.newLabel("Box", "60", "40")
        editor.clickGridView(0)
        AppDriver.idle()
        editor.findViewById<View>(R.id.topiv_print).performClick()
        return editor to AppDriver.next(editor) as PrintActivity
    }

    /** What the printer received since [from], as text (the image bytes one char each). */
    private fun sentSince(from: Int) = String(BTPrinting.received().copyOfRange(from, BTPrinting.received().size), Charsets.ISO_8859_1)

    @Test
    fun printCopiesFromTheEditorAfterConnectingOnThePrintPage() {
        val (_, print) = printPage()
        // Taken before connecting, so the check further down can also see what the connect itself
        // sent.
        val sentBefore = BTPrinting.received().size
        print.findViewById<View>(R.id.printLabel).performClick()
        // With no printer connected, printing only shows this toast.
        assertEquals("Please connect a printer first", AppDriver.toast())

        print.findViewById<View>(R.id.rl_name).performClick()
        val devices = AppDriver.next(print) as DeviceConnectActivity
        AppDriver.addPrinter(devices)
        AppDriver.waitFor { devices.isFinishing }
        // Returning to the print page lets it refresh its printer row from the new connection.
        AppDriver.returnTo(print)
        assertEquals(AppDriver.PRINTER_NAME, print.findViewById<TextView>(R.id.tv_print).text.toString())

        // The copies field is set to 3, which appears as the last number of the ! line. The single
        // deep_jia tap leads to the density that the header check expects.
        print.findViewById<EditText>(R.id.text_d).setText("3")
        print.findViewById<View>(R.id.deep_jia).performClick()
        AppDriver.screenshot("print_page", print)
        // Read before printing: the PNG saved under CpclData is named by this id, and the history
        // list must grow by exactly one.
        val labelId = DrawArea.dragView.lb.LabelId
        val history = TemplateCache.getHistoryTemplateDataList().size
        val afterConnect = BTPrinting.received().size
        AppDriver.idle(1000)
        print.findViewById<View>(R.id.printLabel).performClick()
        // The job ends with the PRINT line, so waiting for it means the whole job has been sent.
        AppDriver.waitFor { sentSince(afterConnect).endsWith("PRINT\r\n") }

        // density 5 goes as 4; the header holds the label's size in mm and the copies; one CG line of 60 bytes (480 dots) a row
        val sent = sentSince(afterConnect)
        val header = "DENSITY 4\r\n! 0 200 200 40 3\r\nPW 60\r\nCG 60 320 0 0 "
        assertTrue(sent, sent.startsWith(header))
        // Worked length: 60 bytes a row times 320 rows gives 19200 image bytes between the header
        // and the FORM and PRINT lines. 320 rows is 40 mm at 8 dots a mm, just as 480 dots is 60
        // mm.
        assertEquals(header.length + 60 * 320 + "\r\nFORM\r\nPRINT\r\n".length, sent.length)
        // The image must not be all zero bytes, which shows the label's text was drawn.
        assertTrue(sent.substring(header.length, header.length + 60 * 320).any { it != '\u0000' })
        // The bytes sent from the connect onward start with the READINFO query and a zero byte,
        // ahead of the print job.
        assertEquals(listOf("READINFO\r\n\u0000"), listOf(sentSince(sentBefore).substring(0, 11)))
        assertTrue(java.io.File(AppDriver.app.getExternalFilesDir(null), "CpclData/$labelId.png").isFile)
        AppDriver.waitFor { TemplateCache.getHistoryTemplateDataList().size == history + 1 }
        AppDriver.idle(1000)
        // The print page closes itself after a successful job.
        assertTrue(print.isFinishing)
    }

    @Test
    fun aLinkThatDropsLeavesNothingPrinted() {
        // Called again, on top of the @Before setup, to get the device object for the disconnect
        // broadcast.
        val device = AppDriver.printerNearby()
        val main = AppDriver.launchToMain()
        AppDriver.tab(main, R.id.navigation_home, HomeFragment::class.java).view!!.findViewById<View>(R.id.mIvTopRightPrinter).performClick()
        AppDriver.addPrinter(AppDriver.next(main))
        val (_, print) = printPage()
        assertEquals(AppDriver.PRINTER_NAME, print.findViewById<TextView>(R.id.tv_print).text.toString())

        // The printer goes out of reach: the system reports its link disconnected.
        AppDriver.app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        // Idling lets the app handle the broadcast before the print tap.
        AppDriver.idle()
        val sentBefore = BTPrinting.received().size
        print.findViewById<View>(R.id.printLabel).performClick()
        assertEquals("Please connect a printer first", AppDriver.toast())
        AppDriver.settle(200)
        // After 200 ms of settling, the byte log has not grown and the page is still open.
        assertEquals(sentBefore, BTPrinting.received().size)
        assertFalse(print.isFinishing)
    }

    @Test
    fun switchThePrintWayInTheEditorsMenu() {
        val main = AppDriver.launchToMain()
        EventBus.getDefault().register(this)
        AppDriver.tab(main, R.id.navigation_home, HomeFragment::class.java).view!!.findViewById<View>(R.id.mIvTopRightPrinter).performClick()
        AppDriver.addPrinter(AppDriver.next(main))
        val editor = AppDriver.newLabel("Box", "60", "40")
        assertEquals(AppDriver.PRINTER_NAME, editor.findViewById<TextView>(R.id.tv_printer_connect_state).text.toString())

        // Opens the editor's print-way menu, taps the popup entry with the given label, then idles
        // so the switch takes effect.
        fun switchTo(editor: NewActivity, way: String) {
            editor.findViewById<View>(R.id.ivPrintWay).performClick()
            AppDriver.find(shadowOf(AppDriver.app).latestPopupWindow.contentView, way)!!.performClick()
            AppDriver.idle()
        }
        // Reads the print way back from the JSON the app stores under elmeNexData.
        fun savedWay() = GsonUtils.fromJson(TemplateCache.getApplicationData("elmeNexData"), TemplateDataBean::class.java).printWay

        // Cloud: the Bluetooth link closes, event 3 tells so, and the way is saved for the next editor.
        events.clear()
        switchTo(editor, "Cloud print")
        // The way is stored in two places, preferences and that JSON: 1 for cloud here, 0 for
        // Bluetooth below.
        assertEquals(1, SPUtils.getInstance().getInt("print_way"))
        assertEquals(1, savedWay())
        assertTrue(3 in events)
        // Polled rather than asserted once, since the link can close after the click returns.
        AppDriver.waitFor { !ZPrinterManager.getInstance(AppDriver.app).workThread.isConnected }
        val next = AppDriver.newLabel("Box", "60", "40")
        // A new editor reads the saved way and shows no printer.
        assertEquals("Not connected", next.findViewById<TextView>(R.id.tv_printer_connect_state).text.toString())

        // Bluetooth again: event 20 closes the cloud side; the saved printer is blanked, as the code saves the way.
        events.clear()
        switchTo(next, "Bluetooth print")
        assertEquals(0, SPUtils.getInstance().getInt("print_way"))
        assertEquals(0, savedWay())
        assertTrue(20 in events)
        assertEquals("", SPUtils.getInstance().getString("bleAddress"))
    }
}
