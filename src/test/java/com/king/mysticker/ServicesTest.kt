/*
 * Drives the app's outside services from the editor: the Wi-Fi QR code, picture recognition
 * through AppDriver.ocr, and cloud printing through AppDriver.cloud, which records codes and
 * pages. Checks read the label's elements from the static DrawArea.dragView.lb, or ask those
 * services what they received. Cloud tests chain helpers: cloudPrinters opens the cloud printer
 * screen, askCode scans an id and requests its code, and bind enters that code and waits for the
 * list. Keys and printer states changed on AppDriver.cloud are restored in finally blocks, so a
 * failed check does not carry them into later steps.
 */
package com.king.mysticker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import android.graphics.BitmapFactory
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.ml.scan.HmsScan
import com.king.mysticker.cloud.CloudConnectActivity
import com.king.mysticker.ui.activity.edit.PrintActivity
import com.prinonia.api.util.Global
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.king.mysticker.print.core.ImageElement
import com.king.mysticker.print.core.TextElement
import com.king.mysticker.ui.activity.edit.NewActivity
import com.king.mysticker.ui.newlabel.DrawArea
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The outside services: cloud printing, picture recognition and the Wi-Fi code, from the app's start. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ServicesTest : AppTestBase() {
    /**
     * Elements of the label being edited, read afresh on each call so that waits see newly added
     * ones.
     */
    private fun elements() = DrawArea.dragView.lb.Elements

    @Test
    fun wifiCodeAddsAnImageOfTheNetworksQrCode() {
        val editor = AppDriver.newLabel("Wi-Fi", "60", "40")
        // Insert entry 9 opens the Wi-Fi code panel, as the next check confirms.
        AppDriver.insert(editor, 9)
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.layout_make_wifi_code).visibility)
        // The name and password hold a ';' and a ':' to test escaping in the decoded text.
        editor.findViewById<EditText>(R.id.etWifiName).setText("Home;Net")
        editor.findViewById<EditText>(R.id.etWifiPsd).setText("pa:ss")
        editor.findViewById<View>(R.id.btnGenerate).performClick()
        AppDriver.waitFor { elements().any { it is ImageElement } }
        AppDriver.screenshot("services_wifi_code", editor)
        // single fails if generating added more than one image.
        val qr = (elements().single { it is ImageElement } as ImageElement).img
        // getPixels copies the bitmap into ARGB ints, the form RGBLuminanceSource takes, so that
        // ZXing can read the code back.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
        // In the WIFI: text, ';' and ':' inside values are escaped with a backslash: Home;Net
        // becomes Home\;Net and pa:ss becomes pa\:ss. The type is WPA even though the test picks
        // none.
        assertEquals("WIFI:T:WPA;S:Home\\;Net;P:pa\\:ss;;", text)
    }

    @Test
    fun wifiCodeWithoutANetworkNameIsRefused() {
        val editor = AppDriver.newLabel("Wi-Fi", "60", "40")
        AppDriver.insert(editor, 9)
        editor.findViewById<EditText>(R.id.etWifiPsd).setText("secret")
        editor.findViewById<View>(R.id.btnGenerate).performClick()
        // Settling gives the click time to show its toast before the checks.
        AppDriver.settle(300)
        // An empty name is refused with the name hint as the toast, and no image is added.
        assertEquals(editor.getString(R.string.wifi_name_hint_txt), AppDriver.toast())
        assertTrue(elements().none { it is ImageElement })
    }

    @Test
    fun startStoresOcrToken() {
        AppDriver.launchToMain()
        // The only check is this wait: after start, the stored access_token must be one the OCR
        // service accepts.
        AppDriver.waitFor { AppDriver.ocr.isValidToken(SPUtils.getInstance().getString("access_token")) }
    }

    /** A photo of printed words, as a JPEG file. */
    private fun printedWords(file: File): File {
        // A white 800 × 240 picture with two black lines of 56 px text, saved as a JPEG at quality
        // 95.
        val bitmap = Bitmap.createBitmap(800, 240, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 56f }
        canvas.drawText("PRICE 12.50", 40f, 90f, paint)
        canvas.drawText("Fresh apples", 40f, 190f, paint)
        // Creates the folder the caller names, which may not exist yet.
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    /** Editor → insert → picture recognition → [button] of the photo-or-album dialog; returns the request it starts. */
    private fun recognise(editor: NewActivity, button: Int): Intent {
        // Camera and storage are granted, so the dialog's buttons start their requests instead of
        // asking for permissions.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Waits for the token stored at start, so recognition does not begin without one.
        AppDriver.waitFor { SPUtils.getInstance().getString("access_token").isNotEmpty() }
        AppDriver.insert(editor, 11)
        AppDriver.screenshot("services_photo_or_album", editor, AppDriver.latestDialog())
        AppDriver.latestDialog()!!.findViewById<View>(button).performClick()
        // Returns the request the button just started, so the test can check its action and answer
        // it.
        return shadowOf(editor).nextStartedActivityForResult.intent
    }

    @Test
    fun pictureRecognitionAddsTheLinesReadFromAnAlbumImage() {
        val editor = AppDriver.newLabel("Words", "60", "40")
        val request = recognise(editor, R.id.btn_album)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        val image = printedWords(File(AppDriver.app.cacheDir, "album/words.jpg"))
        // Answers the document picker with a file URI pointing to the drawn photo.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        AppDriver.waitFor { elements().any { it is TextElement } }
        // Both recognised lines go into one text element, each line ending in a newline, including
        // the last.
        assertEquals("PRICE 12.50\nFresh apples\n", elements().single { it is TextElement }._content)
    }

    @Test
    fun pictureRecognitionShowsTheServicesErrorForAnExpiredToken() {
        val editor = AppDriver.newLabel("Words", "60", "40")
        val request = recognise(editor, R.id.btn_take_photo)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.action)
        // Tokens are expired after recognise has seen a stored one, so the service rejects that
        // token with its error code.
        AppDriver.ocr.expireTokens()
        // The capture returns no data, and the app reads output_img.jpg from the editor's external
        // cache. The test therefore writes the photo there before delivering the result.
        printedWords(File(editor.externalCacheDir, "output_img.jpg"))
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, null)
        // The toast carries the service's error text and code, and no text element is added.
        AppDriver.waitFor { AppDriver.toast() == "网络请求错误，错误码: 110" }
        assertTrue(elements().none { it is TextElement })
    }

    /** Editor with one text element, print way switched to cloud, print page, its printer row: the cloud printer screen. */
    private fun cloudPrinters(): Pair<PrintActivity, CloudConnectActivity> {
        val editor = AppDriver.newLabel("Box", "60", "40")
        editor.clickGridView(0)
        AppDriver.idle()
        // Cloud print is chosen in the editor before the print page opens, so the page's printer
        // row leads to the cloud screen instead of the Bluetooth one.
        editor.findViewById<View>(R.id.ivPrintWay).performClick()
        AppDriver.find(shadowOf(AppDriver.app).latestPopupWindow.contentView, "Cloud print")!!.performClick()
        AppDriver.idle()
        editor.findViewById<View>(R.id.topiv_print).performClick()
        val print = AppDriver.next(editor) as PrintActivity
        print.findViewById<View>(R.id.rl_name).performClick()
        return print to AppDriver.next(print) as CloudConnectActivity
    }

    /** Opens the bind dialog, hands the scanner [printerId] as the scanned code, and asks the printer for its code. */
    private fun askCode(screen: CloudConnectActivity, printerId: String): android.app.Dialog {
        screen.findViewById<View>(R.id.btnBindNew).performClick()
        AppDriver.idle()
        val dialog = AppDriver.latestDialog()!!
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        dialog.findViewById<View>(R.id.ivScan).performClick()
        // The scanner is started for a result; answering it with an HmsScan under SCAN_RESULT
        // fills in the printer id as if it had been scanned.
        val scan = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", HmsScan(printerId)))
        // Asks the cloud service to print a code on that printer; the dialog stays open so the
        // code can be entered.
        dialog.findViewById<View>(R.id.btnPrintCaptcha).performClick()
        return dialog
    }

    /** Binds [printerId] with the code it printed, and waits until the screen lists it. */
    private fun bind(screen: CloudConnectActivity, printerId: String) {
        val dialog = askCode(screen, printerId)
        AppDriver.screenshot("services_bind_dialog", screen, dialog)
        // Polls until the cloud service holds a code for this printer, then types exactly that
        // code.
        AppDriver.waitFor { AppDriver.cloud.captchaOf(printerId) != null }
        dialog.findViewById<EditText>(R.id.etCaptcha).setText(AppDriver.cloud.captchaOf(printerId))
        AppDriver.tap(dialog.window!!.decorView, "Bind")
        // The adapter may be null until the first answer, which counts as 0.
        AppDriver.waitFor { (screen.findViewById<RecyclerView>(R.id.rvCloudPrinters).adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun bindACloudPrinterWithTheCodeItPrints() {
        val (_, screen) = cloudPrinters()
        bind(screen, ONLINE)
        AppDriver.screenshot("services_cloud_printers", screen)
        assertEquals(listOf(ONLINE), AppDriver.texts(screen.findViewById(R.id.rvCloudPrinters), R.id.tvPrinterId))
        val shareCode = AppDriver.cloud.printer(ONLINE).shareCode
        // The binding is kept in preferences as JSON, with the share code the service gave and
        // isConnected false, since the printer is bound but not yet chosen.
        assertEquals("[{\"printerId\":\"$ONLINE\",\"shareCode\":\"$shareCode\",\"isConnected\":false}]",
            SPUtils.getInstance().getString(Global.LOCAL_CONNECT_CLOUD_LIST))
    }

    @Test
    fun printByCloudSendsEachCopyAsTheLabelsPng() {
        val (print, screen) = cloudPrinters()
        bind(screen, ONLINE)
        // Tapping the bound printer chooses it and closes the screen; the print page then shows
        // its id.
        AppDriver.tapItem(screen.findViewById(R.id.rvCloudPrinters), 0)
        AppDriver.waitFor { screen.isFinishing }
        AppDriver.returnTo(print)
        assertEquals(ONLINE, print.findViewById<TextView>(R.id.tv_print).text.toString())
        // Copies set to 2: each copy goes to the service as its own page.
        print.findViewById<EditText>(R.id.text_d).setText("2")
        val before = AppDriver.cloud.pages().size
        print.findViewById<View>(R.id.printLabel).performClick()
        AppDriver.waitFor { AppDriver.cloud.pages().size == before + 2 }
        val page = AppDriver.cloud.pages().last()
        assertEquals(ONLINE, page.printerId)
        val png = BitmapFactory.decodeByteArray(page.png, 0, page.png.size)
        // 480 × 320 pixels is the 60 × 40 mm label at 8 pixels a mm.
        assertEquals(60 * 8, png.width)
        assertEquals(40 * 8, png.height)
    }

    @Test
    fun printByCloudSendsEveryPageOfASerialLabel() {
        val editor = AppDriver.newLabel("Box", "60", "40")
        // Insert entry 0 opens the text panel, where serial mode is chosen and A008 is typed as
        // the start value.
        AppDriver.insert(editor, 0)
        val panel = editor.findViewById<View>(R.id.text_layout)
        panel.findViewById<View>(R.id.radio3_btnSerialNum).performClick()
        panel.findViewById<View>(R.id.tv_now).performClick()
        AppDriver.enter("A008")
        // count_sub is tapped until the serial count is 3; for example, a count of 10 takes 7
        // taps.
        repeat(DrawArea.dragView.lb.Elements.single().serialCount - 3) { panel.findViewById<View>(R.id.count_sub).performClick() }
        editor.findViewById<View>(R.id.ivPrintWay).performClick()
        AppDriver.find(shadowOf(AppDriver.app).latestPopupWindow.contentView, "Cloud print")!!.performClick()
        AppDriver.idle()
        editor.findViewById<View>(R.id.topiv_print).performClick()
        // For a serial label, the print icon first opens a page-choosing screen; all pages are
        // selected there before printing.
        val pages = AppDriver.next(editor)
        pages.findViewById<View>(R.id.select_all).performClick()
        pages.findViewById<View>(R.id.topiv_print).performClick()
        val print = AppDriver.next(pages) as PrintActivity
        print.findViewById<View>(R.id.rl_name).performClick()
        val screen = AppDriver.next(print) as CloudConnectActivity
        bind(screen, ONLINE)
        AppDriver.tapItem(screen.findViewById(R.id.rvCloudPrinters), 0)
        AppDriver.waitFor { screen.isFinishing }
        AppDriver.returnTo(print)
        val before = AppDriver.cloud.pages().size
        print.findViewById<View>(R.id.printLabel).performClick()
        AppDriver.waitFor { AppDriver.cloud.pages().size >= before + 3 }
        // Settling after three pages checks that no fourth arrives; the three PNGs must all
        // differ.
        AppDriver.settle(500)
        val sent = AppDriver.cloud.pages().drop(before)
        assertEquals(3, sent.size)
        assertEquals(3, sent.map { it.png.toList() }.distinct().size)
    }

    @Test
    fun aRefusedSignAndAnOfflinePrinterStopTheCloudJobs() {
        val (print, screen) = cloudPrinters()
        // A wrong partner key for the app's id makes the service refuse the sign, which shows as a
        // toast. The finally block restores the app's key so the bind below succeeds.
        AppDriver.cloud.setPartnerKey(Global.APP_ID, "another key")
        try {
            askCode(screen, ONLINE)
            AppDriver.waitFor { AppDriver.toast() == "签名失败" }
        } finally {
            AppDriver.cloud.setPartnerKey(Global.APP_ID, Global.SECRET_KEY)
        }
        // Closes the dialog left from the refused request before binding afresh.
        AppDriver.latestDialog()!!.dismiss()
        bind(screen, ONLINE)
        AppDriver.tapItem(screen.findViewById(R.id.rvCloudPrinters), 0)
        AppDriver.returnTo(print)
        // Set offline after the printer is chosen: the print tap must end in the offline toast and
        // send no page. online is restored in finally.
        AppDriver.cloud.printer(ONLINE).online = false
        try {
            val before = AppDriver.cloud.pages().size
            print.findViewById<View>(R.id.printLabel).performClick()
            AppDriver.waitFor { AppDriver.toast() == "打印机“$ONLINE”离线" }
            assertEquals(before, AppDriver.cloud.pages().size)
        } finally {
            AppDriver.cloud.printer(ONLINE).online = true
        }
    }

    private companion object {
        /**
         * The printer id used for binding and printing in the cloud tests.
         */
        const val ONLINE = "862000000000001"
    }
}
