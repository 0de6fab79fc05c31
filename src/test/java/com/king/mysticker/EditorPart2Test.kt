package com.king.mysticker

import android.Manifest
import android.view.View
import cn.bingoogolapple.qrcode.zbar.ZBarView
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.elmenex.network.NetConstant
import com.google.android.material.tabs.TabLayout
import com.king.mysticker.print.core.LogoElement
import com.king.mysticker.ui.activity.edit.LogoListActivity
import com.king.mysticker.ui.fragment.edit.LogoListFragment
import com.king.mysticker.ui.newlabel.DrawArea
import com.king.mysticker.ui.activity.edit.NewActivity
import com.king.mysticker.ui.activity.home.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The editor's part-2 jobs (issue 8), each from the app's start. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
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

    /** Taps item [position] of [list], as BRVAH's click listener is reached. */
    private fun tapItem(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppDriver.idle()
    }

    @Test
    fun aLogoChosenFromTheCatalogueIsAddedToTheLabel() {
        val editor = AppDriver.newLabel("Logos", "50", "30")
        AppDriver.insert(editor, 7)
        val logos = AppDriver.next(editor) as LogoListActivity
        val tabs = logos.findViewById<TabLayout>(R.id.mTab)
        AppDriver.waitFor { tabs.tabCount == 2 }
        assertEquals(listOf("Symbols", "Marks"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        val page = logos.supportFragmentManager.fragments.filterIsInstance<LogoListFragment>().first().view!!
        val list = page.findViewById<RecyclerView>(R.id.mRyList)
        AppDriver.waitFor { list.adapter!!.itemCount == 2 }
        val sections = page.findViewById<RecyclerView>(R.id.mRyLeftSection)
        assertEquals(listOf("Shapes", "Signs"), AppDriver.texts(sections, R.id.tv_section))
        tapItem(sections, 1)
        AppDriver.waitFor { list.adapter!!.itemCount == 1 }
        tapItem(list, 0)
        assertTrue(logos.isFinishing)
        AppDriver.waitFor { AppDriver.settle(50); DrawArea.dragView.lb.Elements.size == 1 }
        val logo = DrawArea.dragView.lb.Elements[0] as LogoElement
        assertEquals(Color.rgb(20, 140, 60), logo.img.getPixel(logo.img.width / 2, logo.img.height * 3 / 4))
        AppDriver.screenshot("editor_logo", editor)
    }
}
