package com.king.mysticker

import android.Manifest
import android.view.View
import cn.bingoogolapple.qrcode.zbar.ZBarView
import com.elmenex.network.NetConstant
import com.king.mysticker.ui.activity.edit.NewActivity
import com.king.mysticker.ui.activity.home.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The editor's part-2 jobs (issue 8), each from the app's start. */
class EditorPart2Test : AppTestBase() {
    /** Opens the scanner from Home's scan button, the camera permission already granted. */
    private fun scanOnHome(): ScanActivity {
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA)
        val main = AppDriver.launchToMain()
        main.findViewById<View>(R.id.mLlScan).performClick()
        return AppDriver.next(main) as ScanActivity
    }

    @Test
    fun scanningATemplateCodeOnHomeOpensThatTemplateInTheEditor() {
        val scan = scanOnHome()
        assertTrue(scan.findViewById<ZBarView>(R.id.zx_zxing_view).decoded("5001 "))
        AppDriver.waitFor { AppDriver.idle(100); shadowOf(scan).peekNextStartedActivity() != null }
        val intent = shadowOf(scan).nextStartedActivity
        assertEquals(NewActivity::class.java.name, intent.component!!.className)
        assertEquals("5001", intent.getStringExtra("lid"))
        assertEquals("Price tag 40x30", intent.getStringExtra("templateNameString"))
        assertEquals(40, intent.getIntExtra("templateWidthInt", 0))
        assertEquals(NetConstant.BASE_URL + "f/template/bg5001.png", NewActivity.backgroundImage)
        assertTrue(scan.isFinishing)
    }

    @Test
    fun aCodeThatIsNoTemplateShowsTheServersAnswer() {
        val scan = scanOnHome()
        scan.findViewById<ZBarView>(R.id.zx_zxing_view).decoded("9999")
        AppDriver.waitFor { scan.isFinishing }
        assertEquals("No such template", AppDriver.toast())
        assertEquals(null, shadowOf(scan).peekNextStartedActivity())
    }
}
