package com.king.mysticker

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.king.mysticker.print.core.Barcode1dElement
import com.king.mysticker.print.core.Barcode2dElement
import com.king.mysticker.print.core.BaseElement
import com.king.mysticker.print.core.TextElement
import com.king.mysticker.print.util.printer.Print
import com.king.mysticker.ui.activity.edit.NewActivity
import com.king.mysticker.ui.newlabel.DrawArea
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import com.king.mysticker.ui.fragment.HomeFragment
import com.king.mysticker.ui.fragment.home.TemplateListFragment
import com.king.mysticker.utils.TemplateCache
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Element editing, opening a template and saving a label, each from the app's start. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class EditingTest : AppTestBase() {
    private val elements get() = DrawArea.dragView.lb.Elements

    /** Taps insert-grid cell [position] (0 text, 1 1D code, 2 QR) and returns the element it adds. */
    private fun insert(editor: NewActivity, position: Int): BaseElement {
        click(editor, R.id.tab_2) // an insert shows the element's panel under the Attributes tab
        AppDriver.insert(editor, position)
        return elements.last()
    }

    private fun touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        DrawArea.dragView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** Taps [e] on the canvas at height [y] (its middle unless given), as a finger does. */
    private fun tap(e: BaseElement, y: Float = e.top + e.height / 2) {
        touch(MotionEvent.ACTION_DOWN, e.left + e.width / 2, y)
        touch(MotionEvent.ACTION_UP, e.left + e.width / 2, y)
        AppDriver.idle(10) // the canvas tells the panels after 1 ms
        Thread.sleep(550) // a second tap within 500 ms opens the element's content editor
    }

    private fun click(editor: NewActivity, id: Int) {
        editor.findViewById<View>(id).performClick()
        AppDriver.idle()
    }

    /** Mm of the label from canvas pixels. */
    private fun mm(px: Float) = px / 8f / DrawArea.dragView.lb.scale

    /** The dark pixels of the label bitmap that printing renders (8 dots/mm), inside [l, t, r, b] in mm. */
    private fun inked(l: Float, t: Float, r: Float, b: Float): Int {
        val bitmap: Bitmap = Print.CreatePrintBitmap(DrawArea.dragView.lb, true)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        var n = 0
        for (x in maxOf((l * 8).toInt(), 0) until minOf((r * 8).toInt(), bitmap.width)) for (y in maxOf((t * 8).toInt(), 0) until minOf((b * 8).toInt(), bitmap.height)) {
            if (Color.red(pixels[y * bitmap.width + x]) < 128) n++
        }
        return n
    }

    @Test
    fun elementsAreSelectedCopiedRotatedAlignedZoomedAndDeleted() {
        val editor = AppDriver.newLabel("Shelf", "50", "30")
        val first = insert(editor, 0)
        val second = insert(editor, 0)
        tap(second, second.top + second.height - 10) // below the first, which lies 30 px higher
        assertTrue(second.isselected)
        assertFalse(first.isselected)
        click(editor, R.id.tv_copy)
        val copy = elements.last() as TextElement
        assertEquals(3, elements.size)
        assertEquals(second._content, copy._content)
        assertEquals(second.left + 40, copy.left, 0.01f)
        assertTrue(copy.isselected && !second.isselected)
        touch(MotionEvent.ACTION_DOWN, copy.left, copy.top) // the selected element's delete mark
        touch(MotionEvent.ACTION_UP, copy.left, copy.top)
        AppDriver.idle()
        assertEquals(listOf(first, second), elements.toList())

        tap(first, first.top + 10) // above the second, which is inserted 30 px lower
        click(editor, R.id.topiv_multselect)
        tap(second, second.top + second.height - 10)
        assertTrue(first.isselected && second.isselected)
        editor.findViewById<View>(R.id.tab_4).performClick()
        editor.mAdapter.getView(4, null, editor.gv_tab).findViewById<View>(R.id.iv_bottom).performClick() // align tops
        assertEquals(first.top, second.top, 0.01f)
        click(editor, R.id.tv_rotate)
        assertEquals(90, first.rate)
        assertEquals(90, second.rate)
        click(editor, R.id.topiv_multselect) // back to single choice: the selection is cleared
        assertFalse(first.isselected || second.isselected)

        val width = first.width
        click(editor, R.id.iv_amplification)
        assertEquals(width * 2, first.width, 0.5f)
        click(editor, R.id.iv_zoom_out)
        click(editor, R.id.iv_zoom_out)
        assertEquals(editor.getString(R.string.scaled_to_minimum), AppDriver.toast())
        assertEquals(width, first.width, 0.5f)
        assertTrue(inked(mm(first.left), mm(first.top), mm(first.left + first.width), mm(first.top + first.height)) > 0)
    }

    @Test
    fun aLockedElementStaysWhereItIs() {
        val editor = AppDriver.newLabel("Shelf", "50", "30")
        val text = insert(editor, 0)
        click(editor, R.id.topiv_lock)
        assertEquals(1, text.isLock)
        click(editor, R.id.tv_rotate)
        assertEquals(0, text.rate)
        touch(MotionEvent.ACTION_DOWN, text.left, text.top)
        touch(MotionEvent.ACTION_UP, text.left, text.top)
        assertEquals(editor.getString(R.string.mark_locked), AppDriver.toast())
        assertEquals(listOf(text), elements.toList())
    }

    @Test
    fun undoAndRedoStepThroughTheEditsAndStopAtTheFirstStep() {
        val editor = AppDriver.newLabel("Shelf", "50", "30")
        val first = insert(editor, 0)
        insert(editor, 0)
        click(editor, R.id.topiv_revoke)
        assertEquals(1, elements.size)
        click(editor, R.id.topiv_revoke)
        assertEquals(0, elements.size)
        click(editor, R.id.topiv_revoke) // past the first step: the empty label stays
        assertEquals(0, elements.size)
        click(editor, R.id.topiv_redo)
        assertEquals(listOf(first.left), elements.map { it.left })
        insert(editor, 0) // an edit after undo leaves the restored record as it was
        assertEquals(2, elements.size)
        click(editor, R.id.topiv_revoke)
        assertEquals(1, elements.size)
        click(editor, R.id.topiv_redo)
        assertEquals(2, elements.size)
        click(editor, R.id.topiv_redo) // nothing left to redo
        assertEquals(2, elements.size)
    }

    /** Holds a finger on [e] for a long press, lifts it, and returns the menu it opens. */
    private fun longPress(e: BaseElement): View {
        touch(MotionEvent.ACTION_DOWN, e.left + e.width / 2, e.top + e.height / 2)
        AppDriver.waitFor { AppDriver.latestDialog()?.isShowing == true }
        touch(MotionEvent.ACTION_UP, e.left + e.width / 2, e.top + e.height / 2)
        AppDriver.idle(10) // the canvas tells the panels after 1 ms
        return AppDriver.latestDialog()!!.window!!.decorView
    }

    /** Taps the item of [menu] that shows [text]: the row around the text takes the tap. */
    private fun choose(menu: View, text: String) {
        var row: View = AppDriver.find(menu, text)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        AppDriver.idle()
    }

    @Test
    fun aLongPressTurnsAnElementsContentIntoAnotherKindOfElement() {
        val editor = AppDriver.newLabel("Shelf", "50", "30")
        val code = insert(editor, 1) as Barcode1dElement
        choose(longPress(code), "二维码")
        val qr = elements.last() as Barcode2dElement
        assertEquals(listOf(code, qr), elements.toList())
        assertEquals(code._content, qr._content)
        assertTrue(inked(mm(qr.left), mm(qr.top), mm(qr.left + qr.width), mm(qr.top + qr.height)) > 0)
        Thread.sleep(550)
        choose(longPress(qr), "文本")
        assertEquals(code._content, (elements.last() as TextElement)._content)

        editor.findViewById<View>(R.id.text_layout).findViewById<View>(R.id.tv_now).performClick()
        AppDriver.enter("价格") // a 1D code takes ASCII only
        Thread.sleep(550)
        choose(longPress(elements.last()), "一维码")
        assertEquals(editor.getString(R.string.bzcywmgs), AppDriver.toast())
        assertEquals(3, elements.size)
    }

    /** Home → section [section] → template [position] of its first page: the editor it opens. */
    private fun openTemplate(section: Int, position: Int): NewActivity {
        val main = AppDriver.launchToMain()
        val sections = AppDriver.tab(main, R.id.navigation_home, HomeFragment::class.java).view!!.findViewById<RecyclerView>(R.id.mRyHome)
        AppDriver.waitFor { (sections.adapter?.itemCount ?: 0) > section }
        tapItem(sections, section)
        val screen = AppDriver.next(main) as androidx.fragment.app.FragmentActivity
        AppDriver.waitFor { screen.supportFragmentManager.fragments.any { it is TemplateListFragment } }
        val list = screen.supportFragmentManager.fragments.filterIsInstance<TemplateListFragment>().first().view!!.findViewById<RecyclerView>(R.id.mRyList)
        AppDriver.waitFor { (list.adapter?.itemCount ?: 0) > position }
        tapItem(list, position)
        return AppDriver.focused(shadowOf(screen).nextStartedActivity) as NewActivity
    }

    /** Taps item [position] of [list], laid out at a phone's size. */
    private fun tapItem(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppDriver.idle()
    }

    @Test
    fun aServerTemplateOpensWithItsSizeBackgroundAndElements() {
        val editor = openTemplate(0, 0)
        AppDriver.waitFor { elements.size == 2 }
        assertEquals(40f, DrawArea.dragView.lb.Width, 0f)
        assertEquals(30f, DrawArea.dragView.lb.Height, 0f)
        val text = elements[0] as TextElement
        assertEquals("Apple", text._content)
        assertEquals(1, text.fontBlod)
        assertEquals(2f, mm(text.left), 0.01f)
        val code = elements[1] as Barcode1dElement
        assertEquals("12345678", code._content)
        assertEquals(2, code.textPlace)
        assertEquals(30f, mm(code.width), 0.01f)
        AppDriver.waitFor { DrawArea.dragView.currentLabelImage != null }
        assertTrue(inked(2f, 10f, 32f, 22f) > 0)
        AppDriver.screenshot("editing_server_template", editor)
    }
}
