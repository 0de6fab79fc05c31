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

/** The outside services (issue 10): cloud printing, picture recognition and the Wi-Fi code, from the app's start. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ServicesTest : AppTestBase() {
    private fun elements() = DrawArea.dragView.lb.Elements

    @Test
    fun wifiCodeAddsAnImageOfTheNetworksQrCode() {
        val editor = AppDriver.newLabel("Wi-Fi", "60", "40")
        AppDriver.insert(editor, 9)
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.layout_make_wifi_code).visibility)
        editor.findViewById<EditText>(R.id.etWifiName).setText("Home;Net")
        editor.findViewById<EditText>(R.id.etWifiPsd).setText("pa:ss")
        editor.findViewById<View>(R.id.btnGenerate).performClick()
        AppDriver.waitFor { elements().any { it is ImageElement } }
        AppDriver.screenshot("services_wifi_code", editor)
        val qr = (elements().single { it is ImageElement } as ImageElement).img
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
        assertEquals("WIFI:T:WPA;S:Home\\;Net;P:pa\\:ss;;", text)
    }

    @Test
    fun wifiCodeWithoutANetworkNameIsRefused() {
        val editor = AppDriver.newLabel("Wi-Fi", "60", "40")
        AppDriver.insert(editor, 9)
        editor.findViewById<EditText>(R.id.etWifiPsd).setText("secret")
        editor.findViewById<View>(R.id.btnGenerate).performClick()
        AppDriver.settle(300)
        assertEquals(editor.getString(R.string.wifi_name_hint_txt), AppDriver.toast())
        assertTrue(elements().none { it is ImageElement })
    }

    @Test
    fun startStoresOcrToken() {
        AppDriver.launchToMain()
        AppDriver.waitFor { AppDriver.ocr.isValidToken(SPUtils.getInstance().getString("access_token")) }
    }

    /** A photo of printed words, as a JPEG file. */
    private fun printedWords(file: File): File {
        val bitmap = Bitmap.createBitmap(800, 240, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 56f }
        canvas.drawText("PRICE 12.50", 40f, 90f, paint)
        canvas.drawText("Fresh apples", 40f, 190f, paint)
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    /** Editor → insert → picture recognition → [button] of the photo-or-album dialog; returns the request it starts. */
    private fun recognise(editor: NewActivity, button: Int): Intent {
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        AppDriver.waitFor { SPUtils.getInstance().getString("access_token").isNotEmpty() }
        AppDriver.insert(editor, 11)
        AppDriver.latestDialog()!!.findViewById<View>(button).performClick()
        return shadowOf(editor).nextStartedActivityForResult.intent
    }

    @Test
    fun pictureRecognitionAddsTheLinesReadFromAnAlbumImage() {
        val editor = AppDriver.newLabel("Words", "60", "40")
        val request = recognise(editor, R.id.btn_album)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        val image = printedWords(File(AppDriver.app.cacheDir, "album/words.jpg"))
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        AppDriver.waitFor { elements().any { it is TextElement } }
        assertEquals("PRICE 12.50\nFresh apples\n", elements().single { it is TextElement }._content)
    }

    @Test
    fun pictureRecognitionShowsTheServicesErrorForAnExpiredToken() {
        val editor = AppDriver.newLabel("Words", "60", "40")
        val request = recognise(editor, R.id.btn_take_photo)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.action)
        AppDriver.ocr.expireTokens()
        printedWords(File(editor.externalCacheDir, "output_img.jpg"))
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, null)
        AppDriver.waitFor { AppDriver.toast() == "网络请求错误，错误码: 110" }
        assertTrue(elements().none { it is TextElement })
    }
}
