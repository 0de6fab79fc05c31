package com.king.mysticker

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.UserManagerCenter
import com.elmenex.network.NetConstant
import com.elmenex.utils.BaseAppManager
import org.greenrobot.eventbus.EventBus
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Paths
import java.time.Duration

/**
 * Runs each test against the backend stand-in and resets what the app keeps in static state
 * between tests (Robolectric builds a new Application for each test, not new classes).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    @Before
    fun resetStaticState() {
        AppDriver.backend
        for (name in listOf("isUserInfoBeanLoaded", "isTokenLoaded", "isUserIdLoaded", "isUserNameLoaded", "isPsdLoaded")) {
            UserManagerCenter::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(UserManagerCenter, false)
        }
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        BaseAppManager.getInstance().clear()
        // The editor's and the print page's static state, as a new process starts it.
        com.king.mysticker.ui.newlabel.DrawArea.dragView = null
        com.king.mysticker.ui.newlabel.DrawArea.redoList.clear()
        com.king.mysticker.ui.newlabel.DrawArea.revokeList.clear()
        com.king.mysticker.ui.activity.edit.PrintActivity.printBitmaps = ArrayList()
        // TemplateCache keeps the files folder of the first app it saw: point it at this test's app.
        com.king.mysticker.utils.TemplateCache::class.java.getDeclaredField("path").apply { isAccessible = true }.set(null, AppDriver.app.filesDir)
        // FileProvider keeps the roots of the first app's data directory; each test's app has its own.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** SPUtils keeps its instances across tests: drop them so that the next test's app starts on its own preferences. */
    @org.junit.After
    fun dropPreferences() {
        (com.blankj.utilcode.util.SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}

/**
 * Drives the app as a user would under Robolectric: starts it from its launcher, lets time pass on
 * the main looper, follows the activities it starts and writes what the screen shows to PNG files.
 */
object AppDriver {
    val app: StickerApplication get() = RuntimeEnvironment.getApplication() as StickerApplication

    /** The backend stand-in, started once; the app's backend URL points at it. */
    val backend: BackendServer by lazy {
        BackendServer(Paths.get("stubs/server")).also { NetConstant.BASE_URL = it.baseUrl(); startServices() }
    }

    /** Starts the activity that the launcher starts, as the launcher does. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    fun start(intent: android.content.Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers[controller.get()] = controller
        return controller.get()
    }

    private val controllers = java.util.WeakHashMap<Activity, org.robolectric.android.controller.ActivityController<out Activity>>()

    /** Brings [activity] back to the front, as when the screen above it closes. */
    fun returnTo(activity: Activity) {
        controllers[activity]!!.pause().resume()
        idle()
    }

    /** Starts the app as on a later launch (the consent already given) and returns the main screen. */
    fun launchToMain(): MainActivity {
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("FIRST_TIME", true).commit()
        val splash = launch()
        idle(2000)
        return next(splash) as MainActivity
    }

    /** Logs in from Main's Mine tab through the login screen, and returns the main screen it opens. */
    fun logIn(phone: String, password: String): MainActivity {
        val main = launchToMain()
        tab(main, R.id.navigation_mine, com.king.mysticker.ui.fragment.MineFragment::class.java).view!!
            .findViewById<View>(R.id.con_user).performClick()
        val login = next(main)
        login.findViewById<android.widget.EditText>(R.id.mEtPhone).setText(phone)
        login.findViewById<android.widget.EditText>(R.id.mEtPsd).setText(password)
        login.findViewById<View>(R.id.mBtnLogin).performClick()
        return awaitNext(login) as MainActivity
    }

    /** The texts that [list]'s items show in the view [textId]. */
    fun texts(list: androidx.recyclerview.widget.RecyclerView, textId: Int): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(textId).text.toString() }
    }

    /** Opens a tab of the main screen and returns its fragment. */
    fun <T : androidx.fragment.app.Fragment> tab(main: MainActivity, itemId: Int, type: Class<T>): T {
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = itemId
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance(type).first()
    }

    /** Taps the view under [root] (or in the latest dialog) that shows [text]. */
    fun tap(root: View, text: String) {
        find(root, text)!!.performClick()
        idle()
    }

    fun find(root: View, text: String): View? {
        if (root is android.widget.TextView && root.text.toString() == text) return root
        if (root is android.view.ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    /** The text of the latest toast. */
    fun toast(): String? {
        idle()
        val toast = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString()
            ?: (toast.view?.let { texts(it).firstOrNull() })
    }

    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits for [from] to start another activity, and starts it. */
    fun awaitNext(from: Activity): Activity {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return next(from)
    }

    /** Starts the activity that [from] asked for last. */
    fun next(from: Activity): Activity = start(shadowOf(from).nextStartedActivity)

    /** Lets [ms] milliseconds pass on the main looper, running what falls due. */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until [done] holds, while background work (network, disk) goes on. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting; latest toast: ${org.robolectric.shadows.ShadowToast.getLatestToast()?.let { toast() }}" }
            Thread.sleep(20)
        }
    }

    /** Lets [ms] milliseconds of real time pass, running the main looper, for work on other threads (images). */
    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** Writes the activity's window, with [dialog] drawn centred over a dimmed copy, to target/screens/[name].png. */
    fun screenshot(name: String, activity: Activity, dialog: Dialog? = null): File {
        idle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        if (dialog != null) {
            canvas.drawColor(Color.argb(110, 0, 0, 0))
            val view: View = dialog.window!!.decorView
            canvas.save()
            canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    // ---- print: the printer nearby, list items, the printer's connection ----

    /** The printer that the phone is paired with in the print tests. */
    const val PRINTER_NAME = "L50-Printer"
    const val PRINTER_ADDRESS = "00:11:22:33:44:55"

    /**
     * Bluetooth is on, the phone is paired with the printer, and the user has granted the Bluetooth
     * permissions; the link of an earlier test is gone, and the printer manager is made again for this
     * test's Application, as a new start of the app makes it.
     */
    fun printerNearby(): android.bluetooth.BluetoothDevice {
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val device = org.robolectric.shadows.ShadowBluetoothDevice.newInstance(PRINTER_ADDRESS)
        shadowOf(device).setName(PRINTER_NAME)
        shadowOf(device).setBondState(android.bluetooth.BluetoothDevice.BOND_BONDED)
        val adapter = shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter())
        adapter.setEnabled(true)
        adapter.setBondedDevices(mutableSetOf(device))
        val workThread = com.zennonia.hu.service.WorkThread::class.java
        (workThread.getDeclaredField("m_bt").apply { isAccessible = true }.get(null) as com.lvrenyang.io.BTPrinting?)?.Close()
        workThread.getDeclaredField("mStateCallback").apply { isAccessible = true }.set(null, null)
        com.zennonia.hu.service.ZPrinterManager::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        com.zennonia.hu.service.ZPrinterManager.getInstance(app)
        val ready = workThread.getDeclaredField("mThreadInitOK").apply { isAccessible = true }
        waitFor { ready.getBoolean(null) }
        return device
    }

    /** Taps the item at [position] of [list]. */
    fun tapItem(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** From the device screen, adds the nearby printer through the Bluetooth list, and waits until it is connected. */
    fun addPrinter(devices: Activity) {
        tapItem(devices.findViewById(R.id.mRyList), 0)
        choosePrinter(devices)
    }

    /** Taps the nearby printer in the Bluetooth list that [from] opened, and waits until it is connected. */
    fun choosePrinter(from: Activity) {
        val list = next(from)
        tapItem(list.findViewById(R.id.mRyList), 0)
        waitFor { list.isFinishing }
    }

    // --- helper "services": the cloud print, OCR and Wi-Fi code stand-ins, started with the
    // backend; the app's settings for them point at this machine.
    lateinit var cloud: services.CloudPrintServer
    lateinit var ocr: services.OcrServer
    lateinit var wifi: services.WifiCodeServer

    private fun startServices() {
        val config = com.google.gson.JsonParser.parseString(java.nio.file.Files.readString(Paths.get("stubs/server/services.json"))).asJsonObject
        cloud = services.CloudPrintServer(config.getAsJsonObject("cloud")).also { com.prinonia.api.network.ServiceCreator.BASE_URL = it.baseUrl() }
        ocr = services.OcrServer(config.getAsJsonObject("ocr")).also { com.king.mysticker.ocr.network.OCRNetwork.BASE_URL = it.baseUrl() }
        wifi = services.WifiCodeServer().also { com.king.mysticker.wifiCode.network.WiFiCodeNetwork.BASE_URL = it.baseUrl() }
    }

    // editor: steps of the label editor
    /** Home → New label: returns the label attribute screen once it shows the printer series. */
    fun openNewLabel(): Activity {
        val main = launchToMain()
        tab(main, R.id.navigation_home, com.king.mysticker.ui.fragment.HomeFragment::class.java).view!!
            .findViewById<View>(R.id.mLlNewTag).performClick()
        val attributes = next(main)
        waitFor { attributes.findViewById<android.widget.TextView>(R.id.tv_machine_type).text.isNotEmpty() }
        return attributes
    }

    /** Fills the label's name and size in mm on the attribute screen. */
    fun size(attributes: Activity, name: String, width: String, height: String) {
        attributes.findViewById<android.widget.EditText>(R.id.et_template_name).setText(name)
        attributes.findViewById<android.widget.EditText>(R.id.et_template_width).setText(width)
        attributes.findViewById<android.widget.EditText>(R.id.et_template_height).setText(height)
    }

    /** Confirms the attribute screen of a new label and returns the editor it opens. */
    fun confirm(attributes: Activity): com.king.mysticker.ui.activity.edit.NewActivity {
        attributes.findViewById<View>(R.id.btn_sure).performClick()
        return focused(shadowOf(attributes).nextStartedActivity) as com.king.mysticker.ui.activity.edit.NewActivity
    }

    /** Home → New label with [name] and size, and returns the editor. */
    fun newLabel(name: String, width: String, height: String): com.king.mysticker.ui.activity.edit.NewActivity {
        val attributes = openNewLabel()
        size(attributes, name, width, height)
        return confirm(attributes)
    }

    /** Starts [intent]'s activity and gives its window the focus, as the system does once it shows. */
    fun focused(intent: android.content.Intent): Activity {
        val activity = start(intent)
        controllers[activity]!!.windowFocusChanged(true)
        idle()
        return activity
    }

    /** Taps cell [position] of the editor's insert grid (0 text, 1 barcode, 2 QR, 4 date, 5 line, 6 shape). */
    fun insert(editor: com.king.mysticker.ui.activity.edit.NewActivity, position: Int) {
        val grid = editor.findViewById<android.widget.GridView>(R.id.gv_tab)
        grid.getChildAt(position).findViewById<View>(R.id.iv_bottom).performClick()
        idle()
    }

    /** Types [text] into the latest input dialog and confirms it. */
    fun enter(text: String) {
        val dialog = latestDialog()!!
        idle(200)
        dialog.findViewById<android.widget.EditText>(R.id.height_et_yy).setText(text)
        dialog.findViewById<View>(R.id.sure).performClick()
        idle()
    }

    /** Renders [label] as printing does, and counts its dark pixels. */
    fun darkPixels(label: com.king.mysticker.print.core.Label): Int {
        val bitmap = com.king.mysticker.print.util.printer.Print.CreatePrintBitmap(label, false)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.count { Color.alpha(it) > 128 && Color.red(it) < 100 }
    }

    /** Hands the result that [screen] finished with back to [caller], which started it for a result. */
    fun returnResult(caller: Activity, screen: Activity) {
        val started = shadowOf(caller).peekNextStartedActivityForResult() ?: shadowOf(caller).nextStartedActivityForResult
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
    }

    /** Turns the latest picker's wheel to [index] and confirms it. */
    fun pick(index: Int) {
        val root = latestDialog()!!.window!!.decorView
        fun wheel(view: View): com.contrarywind.view.WheelView? = view as? com.contrarywind.view.WheelView
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { wheel(group.getChildAt(it)) } }
        wheel(root)!!.setCurrentItem(index)
        tap(root, app.getString(R.string.sure))
    }

    /** Turns the wheel [wheelId] of the latest picker [steps] places (negative: back), as a finger does. */
    fun turn(wheelId: Int, steps: Int) {
        val wheel = latestDialog()!!.findViewById<View>(wheelId)
        repeat(Math.abs(steps)) {
            val y = if (steps < 0) -1f else 100_000f
            for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
                wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 1f, y, 0))
            }
        }
        idle()
    }

    // history: steps of the History tab
    /** The main screen that is open. */
    fun main(): MainActivity = controllers.keys.filterIsInstance<MainActivity>().first { !it.isFinishing }
}
