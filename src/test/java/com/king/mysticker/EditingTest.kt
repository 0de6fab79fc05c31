/*
 * Drives the label editor end to end: each test opens a new label, a server template or a saved
 * label through AppDriver, adds elements from the insert grid and acts on the canvas with touch
 * events sent straight to DrawArea.dragView. Results are read back from DrawArea.dragView.lb, the
 * label the canvas holds at that moment: its element list, each element's selection flag,
 * position, size and rotation, and the label's own size. What would print is checked by rendering
 * with Print.CreatePrintBitmap and counting dark pixels at 8 dots per mm, with canvas pixels
 * turned into mm by mm. Sleeps between taps keep two taps from counting as a double tap, and idle
 * calls let posted work on the main looper finish before each assert.
 */
package com.king.mysticker

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.king.mysticker.print.bean.LabelModel
import com.king.mysticker.print.core.Barcode1dElement
import com.king.mysticker.print.core.Barcode2dElement
import com.king.mysticker.print.core.BaseElement
import com.king.mysticker.print.core.LineElement
import com.king.mysticker.print.core.TextElement
import com.king.mysticker.print.util.BitmapUtils
import com.king.mysticker.print.util.SharePreUtil
import com.king.mysticker.print.util.printer.Print
import com.king.mysticker.ui.activity.edit.NewActivity
import com.king.mysticker.ui.activity.template.TemplateListActivity
import com.king.mysticker.ui.fragment.HistoryFragment
import com.king.mysticker.ui.fragment.HomeFragment
import com.king.mysticker.ui.fragment.MineFragment
import com.king.mysticker.ui.fragment.edittemplate.TemplateTypeFragment
import com.king.mysticker.ui.fragment.history.HistoryLocalModuleListFragment
import com.king.mysticker.ui.fragment.home.TemplateListFragment
import com.king.mysticker.ui.newlabel.DrawArea
import com.king.mysticker.utils.TemplateCache
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Element editing, opening a template and saving a label, each from the app's start. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class EditingTest : AppTestBase() {
    /**
     * A getter, so every read goes through DrawArea.dragView.lb at that moment; after a second
     * editor opens, as in the history and managed-template tests, it sees the label the canvas
     * holds then, not a list taken earlier.
     */
    private val elements get() = DrawArea.dragView.lb.Elements

    /** Taps insert-grid cell [position] (0 text, 1 1D code, 2 QR) and returns the element it adds. */
    private fun insert(editor: NewActivity, position: Int): BaseElement {
        click(editor, R.id.tab_2) // an insert shows the element's panel under the Attributes tab
        AppDriver.insert(editor, position)
        // The new element is expected at the end of the list; last() throws if the insert added
        // nothing.
        return elements.last()
    }

    /**
     * Builds a one-pointer event whose down time and event time are both now, with meta state 0,
     * and dispatches it on the canvas view itself, so x and y are in the same canvas pixels as the
     * elements' left and top.
     */
    private fun touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        DrawArea.dragView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** Taps [e] on the canvas at height [y] (its middle unless given), as a finger does. */
    private fun tap(e: BaseElement, y: Float = e.top + e.height / 2) {
        // Down and up at the same point, on the element's horizontal middle, make a tap and not a
        // drag.
        touch(MotionEvent.ACTION_DOWN, e.left + e.width / 2, y)
        touch(MotionEvent.ACTION_UP, e.left + e.width / 2, y)
        AppDriver.idle(10) // the canvas tells the panels after 1 ms
        Thread.sleep(550) // a second tap within 500 ms opens the element's content editor
    }

    /**
     * The idle after the click lets listeners that post their work finish before the caller
     * asserts.
     */
    private fun click(editor: NewActivity, id: Int) {
        editor.findViewById<View>(id).performClick()
        AppDriver.idle()
    }

    /** Mm of the label from canvas pixels. */
    private fun mm(px: Float) = px / 8f / DrawArea.dragView.lb.scale

    /** The dark pixels of the label bitmap that printing renders (8 dots/mm), inside [l, t, r, b] in mm. */
    private fun inked(l: Float, t: Float, r: Float, b: Float): Int {
        // Renders the whole label again on each call, so the count reflects the elements as they
        // are now.
        val bitmap: Bitmap = Print.CreatePrintBitmap(DrawArea.dragView.lb, true)
        // getPixels fills the array row by row, so pixel (x, y) sits at index y * width + x, as
        // the loop reads it.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        var n = 0
        // The mm bounds become dots by multiplying by 8 and truncating, then are clamped to the
        // bitmap; l = 2 and r = 32 give columns 16 to 255. A box wholly outside the bitmap, or one
        // with start at or past end, counts nothing.
        for (x in maxOf((l * 8).toInt(), 0) until minOf((r * 8).toInt(), bitmap.width)) for (y in maxOf((t * 8).toInt(), 0) until minOf((b * 8).toInt(), bitmap.height)) {
            // Only the red channel is tested, so a pixel counts as ink when its red is below 128.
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
        // Copy duplicates only the selected element, sets it 40 px to the right of its source and
        // moves the selection onto the copy, as the asserts below check.
        click(editor, R.id.tv_copy)
        val copy = elements.last() as TextElement
        assertEquals(3, elements.size)
        assertEquals(second._content, copy._content)
        assertEquals(second.left + 40, copy.left, 0.01f)
        assertTrue(copy.isselected && !second.isselected)
        touch(MotionEvent.ACTION_DOWN, copy.left, copy.top) // the selected element's delete mark
        touch(MotionEvent.ACTION_UP, copy.left, copy.top)
        AppDriver.idle()
        // The delete mark removed only the copy; the other two keep their order.
        assertEquals(listOf(first, second), elements.toList())

        tap(first, first.top + 10) // above the second, which is inserted 30 px lower
        // In multi-select mode the next tap adds to the selection instead of replacing it.
        click(editor, R.id.topiv_multselect)
        tap(second, second.top + second.height - 10)
        assertTrue(first.isselected && second.isselected)
        editor.findViewById<View>(R.id.tab_4).performClick()
        // The adapter builds the cell's view on request and its button is clicked directly, so the
        // grid need not be laid out.
        editor.mAdapter.getView(4, null, editor.gv_tab).findViewById<View>(R.id.iv_bottom).performClick() // align tops
        assertEquals(first.top, second.top, 0.01f)
        click(editor, R.id.tv_rotate)
        // Rotate acts on every selected element, turning each to 90.
        assertEquals(90, first.rate)
        assertEquals(90, second.rate)
        click(editor, R.id.topiv_multselect) // back to single choice: the selection is cleared
        assertFalse(first.isselected || second.isselected)

        // Zoom in doubles the width; two zoom-outs then bring it back, the second being refused
        // with the minimum-size toast, so the starting width is the smallest the element takes.
        val width = first.width
        click(editor, R.id.iv_amplification)
        assertEquals(width * 2, first.width, 0.5f)
        click(editor, R.id.iv_zoom_out)
        click(editor, R.id.iv_zoom_out)
        assertEquals(editor.getString(R.string.scaled_to_minimum), AppDriver.toast())
        assertEquals(width, first.width, 0.5f)
        // The element's canvas box, turned into label mm, must hold ink in the print render, so
        // the resized text still prints inside its own bounds.
        assertTrue(inked(mm(first.left), mm(first.top), mm(first.left + first.width), mm(first.top + first.height)) > 0)
    }

    @Test
    fun aLockedElementStaysWhereItIs() {
        val editor = AppDriver.newLabel("Shelf", "50", "30")
        val text = insert(editor, 0)
        // Lock acts on the element just inserted, which is selected; isLock is an Int flag, 1 when
        // locked.
        click(editor, R.id.topiv_lock)
        assertEquals(1, text.isLock)
        // Rotate leaves a locked element at 0.
        click(editor, R.id.tv_rotate)
        assertEquals(0, text.rate)
        // A tap on the top-left corner, where a selected element's delete mark sits, shows the
        // locked toast and deletes nothing.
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
        // Each revoke steps back one recorded edit: two inserts, two revokes, an empty label.
        click(editor, R.id.topiv_revoke)
        assertEquals(1, elements.size)
        click(editor, R.id.topiv_revoke)
        assertEquals(0, elements.size)
        click(editor, R.id.topiv_revoke) // past the first step: the empty label stays
        assertEquals(0, elements.size)
        // Redo brings back the first insert at its position, compared by left.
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

    @Test
    fun aLineKeepsItsSizeThroughCopyAndUndoRedo() {
        val editor = AppDriver.newLabel("Shelf", "50", "30")
        // Cell 5 of the insert grid adds a line here; its width and height are recorded before the
        // copy.
        val size = insert(editor, 5).let { listOf(it.width, it.height) }
        click(editor, R.id.tv_copy)
        click(editor, R.id.topiv_revoke)
        click(editor, R.id.topiv_redo)
        // The original and the copy restored by redo must both keep the first line's width and
        // height.
        assertEquals(listOf(size, size), elements.map { listOf(it.width, it.height) })
    }

    @Test
    fun aDashedLineTurnedUprightKeepsItsDashes() {
        val editor = AppDriver.newLabel("Shelf", "50", "30")
        val line = insert(editor, 5) as LineElement
        // rb2 in the line panel sets the line's style before it is turned upright.
        editor.findViewById<View>(R.id.line_layout).findViewById<View>(R.id.rb2).performClick()
        click(editor, R.id.tv_rotate)
        assertEquals(90, line.rate)
        val bitmap = Print.CreatePrintBitmap(DrawArea.dragView.lb, true)
        // The line's middle column in print dots: canvas px to mm, then times 8.
        val x = (mm(line.left + line.width / 2) * 8).toInt()
        // Walks that column from the line's top to its bottom in dots, clamped to the bitmap
        // height, marking each dark pixel.
        val column = (maxOf((mm(line.top) * 8).toInt(), 0) until minOf((mm(line.top + line.height) * 8).toInt(), bitmap.height))
            .map { Color.red(bitmap.getPixel(x, it)) < 128 }
        // Each light-to-dark step starts a dash, so counting those pairs counts dashes; a solid
        // upright line gives at most one.
        val dashes = column.zipWithNext().count { (a, b) -> !a && b }
        assertTrue("$dashes dashes", dashes >= 5)
    }

    @Test
    fun aDragAlongOneAxisIsNoLongPress() {
        val editor = AppDriver.newLabel("Shelf", "50", "30")
        val text = insert(editor, 0)
        // The dialog shown before the drag, possibly null; the test passes only if no newer one
        // appears.
        val shown = AppDriver.latestDialog()
        val (x, y) = text.left + text.width / 2 to text.top + text.height / 2
        touch(MotionEvent.ACTION_DOWN, x, y)
        // The move runs along x only, y unchanged, and it must cancel the pending long press.
        touch(MotionEvent.ACTION_MOVE, x + 50, y)
        Thread.sleep(1200) // past the 1 s that a held finger takes to open the menu
        AppDriver.idle()
        touch(MotionEvent.ACTION_UP, x + 50, y)
        // Compared by identity: the latest dialog must be the very object seen before the drag.
        assertTrue(AppDriver.latestDialog() === shown)
    }

    @Test
    fun theBackArrowOfAnEditedLabelAsksWhetherToSave() {
        val editor = AppDriver.newLabel("Shelf", "50", "30")
        insert(editor, 0)
        click(editor, R.id.iv_back)
        // With unsaved edits, back asks first instead of finishing the editor.
        assertFalse(editor.isFinishing)
        val ask = AppDriver.latestDialog()!!.window!!.decorView
        // find looks for a view showing that exact string inside the dialog's window.
        assertTrue(AppDriver.find(ask, editor.getString(R.string.the_current_label_has_been_modified)) != null)
    }

    /** Holds a finger on [e] for a long press, lifts it, and returns the menu it opens. */
    private fun longPress(e: BaseElement): View {
        // Only the down event is sent before waiting, so the long press fires on the looper while
        // the finger is still held.
        touch(MotionEvent.ACTION_DOWN, e.left + e.width / 2, e.top + e.height / 2)
        AppDriver.waitFor { AppDriver.latestDialog()?.isShowing == true }
        touch(MotionEvent.ACTION_UP, e.left + e.width / 2, e.top + e.height / 2)
        AppDriver.idle(10) // the canvas tells the panels after 1 ms
        return AppDriver.latestDialog()!!.window!!.decorView
    }

    /** Taps the item of [menu] that shows [text]: the row around the text takes the tap. */
    private fun choose(menu: View, text: String) {
        var row: View = AppDriver.find(menu, text)!!
        // The text view may have no listener of its own; parents are climbed until one has a click
        // listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        AppDriver.idle()
    }

    @Test
    fun aLongPressTurnsAnElementsContentIntoAnotherKindOfElement() {
        val editor = AppDriver.newLabel("Shelf", "50", "30")
        val code = insert(editor, 1) as Barcode1dElement
        // The menu item with that text turns the code into a new element with the same content,
        // appended after the code, which stays on the label.
        choose(longPress(code), "二维码")
        val qr = elements.last() as Barcode2dElement
        assertEquals(listOf(code, qr), elements.toList())
        assertEquals(code._content, qr._content)
        assertTrue(inked(mm(qr.left), mm(qr.top), mm(qr.left + qr.width), mm(qr.top + qr.height)) > 0)
        // Waits past the double-tap window before the next press.
        Thread.sleep(550)
        choose(longPress(qr), "文本")
        assertEquals(code._content, (elements.last() as TextElement)._content)

        editor.findViewById<View>(R.id.text_layout).findViewById<View>(R.id.tv_now).performClick()
        AppDriver.enter("价格") // a 1D code takes ASCII only
        Thread.sleep(550)
        choose(longPress(elements.last()), "一维码")
        // Content that is not ASCII is refused for a 1D code with a toast and nothing is added, so
        // three elements remain.
        assertEquals(editor.getString(R.string.bzcywmgs), AppDriver.toast())
        assertEquals(3, elements.size)
    }

    /** Home → section [section] → template [position] of its first page: the editor it opens. */
    private fun openTemplate(section: Int, position: Int): NewActivity {
        val main = AppDriver.launchToMain()
        // tab switches the bottom navigation to Home and returns its fragment, whose view holds
        // the section list.
        val sections = AppDriver.tab(main, R.id.navigation_home, HomeFragment::class.java).view!!.findViewById<RecyclerView>(R.id.mRyHome)
        AppDriver.waitFor { (sections.adapter?.itemCount ?: 0) > section }
        tapItem(sections, section)
        // The screen the section tap opened, holding the template list fragment.
        val screen = AppDriver.next(main) as androidx.fragment.app.FragmentActivity
        AppDriver.waitFor { screen.supportFragmentManager.fragments.any { it is TemplateListFragment } }
        val list = screen.supportFragmentManager.fragments.filterIsInstance<TemplateListFragment>().first().view!!.findViewById<RecyclerView>(R.id.mRyList)
        AppDriver.waitFor { (list.adapter?.itemCount ?: 0) > position }
        tapItem(list, position)
        // The template tap only records a started intent; it is taken from the shadow and passed
        // to AppDriver.focused, whose result is the editor.
        return AppDriver.focused(shadowOf(screen).nextStartedActivity) as NewActivity
    }

    /** Taps item [position] of [list] (or its view [id]), laid out at a phone's size. */
    private fun tapItem(list: RecyclerView, position: Int, id: Int = View.NO_ID) {
        // A RecyclerView creates view holders only once laid out, so the list is measured and laid
        // out at 1080 by 4000 px first; an item outside that height has no holder and the !!
        // fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) item else item.findViewById(id)).performClick()
        AppDriver.idle()
    }

    @Test
    fun aServerTemplateOpensWithItsSizeBackgroundAndElements() {
        val editor = openTemplate(0, 0)
        // The template's elements arrive after the editor opens; the test waits until both are on
        // the label.
        AppDriver.waitFor { elements.size == 2 }
        assertEquals(40f, DrawArea.dragView.lb.Width, 0f)
        assertEquals(30f, DrawArea.dragView.lb.Height, 0f)
        val text = elements[0] as TextElement
        assertEquals("Apple", text._content)
        assertEquals(1, text.fontBlod)
        // Positions are checked in label mm: the text starts 2 mm from the left edge.
        assertEquals(2f, mm(text.left), 0.01f)
        val code = elements[1] as Barcode1dElement
        assertEquals("12345678", code._content)
        assertEquals(2, code.textPlace)
        assertEquals(30f, mm(code.width), 0.01f)
        // The background image arrives separately; the ink check waits for it.
        AppDriver.waitFor { DrawArea.dragView.currentLabelImage != null }
        // A box from 2 to 32 mm across, the 30 mm width of the code starting at the text's 2 mm,
        // and from 10 to 22 mm down.
        assertTrue(inked(2f, 10f, 32f, 22f) > 0)
        AppDriver.screenshot("editing_server_template", editor)
    }

    /** Taps Save in the top bar and confirms the save dialog. */
    private fun save(editor: NewActivity) {
        click(editor, R.id.tv_save)
        // The save dialog's confirm button is found by its text.
        AppDriver.tap(AppDriver.latestDialog()!!.window!!.decorView, editor.getString(R.string.tabelTile3))
        // The save is done once the success toast shows; waiting for it keeps the file checks
        // below from running early.
        AppDriver.waitFor { AppDriver.toast() == editor.getString(R.string.save_succ) }
    }

    /** Gives the text element the editor added last the content [text]. */
    private fun write(editor: NewActivity, text: String) {
        editor.findViewById<View>(R.id.text_layout).findViewById<View>(R.id.tv_now).performClick()
        AppDriver.enter(text)
    }

    @Test
    fun aSavedLabelIsALocalTemplateWithItsPreviewThatOpensAgainFromHistory() {
        val editor = AppDriver.newLabel("Jar", "40", "30")
        val text = insert(editor, 0)
        write(editor, "Honey")
        save(editor)
        // The config file sits under filesDir in a folder named with the series from SharePreUtil,
        // and is named by the label's id.
        val file = File(AppDriver.app.filesDir, "TemplateCache${SharePreUtil.getSeries()}/${DrawArea.dragView.lb.LabelId}.config")
        assertTrue(file.exists())
        // single() fails unless exactly one template is cached.
        val model = Gson().fromJson(TemplateCache.getTemplateDataList().single(), LabelModel::class.java)
        assertEquals(listOf("Jar", "40.0", "30.0"), listOf(model.template_name, "${model.width}", "${model.height}"))
        val preview = BitmapUtils.base64ToBitmap(model.base64)
        // The preview's shape must match the label's 40:30, about 1.33, within 0.05.
        assertEquals(40.0 / 30, preview.width.toDouble() / preview.height, 0.05)

        // A fresh launch to the main screen, so the label is reopened from the History tab and not
        // from the editor above.
        val main = AppDriver.launchToMain()
        val history = AppDriver.tab(main, R.id.navigation_history, HistoryFragment::class.java)
        history.view!!.findViewById<View>(R.id.rb_local).performClick()
        AppDriver.idle()
        val local = history.childFragmentManager.fragments.filterIsInstance<HistoryLocalModuleListFragment>().first()
        val list = local.view!!.findViewById<RecyclerView>(R.id.mRyList)
        AppDriver.waitFor { list.adapter?.itemCount == 1 }
        // Taps the item's edit button, not the whole row.
        tapItem(list, 0, R.id.iv_edit)
        AppDriver.focused(shadowOf(main).nextStartedActivity) as NewActivity
        val again = elements.single() as TextElement
        assertEquals("Honey", again._content)
        // Compared in mm, so the reopened label must place the text at the same millimetre within
        // 0.05.
        assertEquals(mm(text.left), mm(again.left), 0.05f)
        assertEquals(40f, DrawArea.dragView.lb.Width, 0f)
        // A 100 by 100 mm box covers the whole 40 by 30 label after clamping.
        assertTrue(inked(0f, 0f, 100f, 100f) > 0)
    }

    /** The template-management list of shared templates, from the Mine tab of a template staff member. */
    private fun managedTemplates(): Pair<android.app.Activity, TemplateTypeFragment> {
        // Logs in as a staff account, whose Mine tab shows the template management entry.
        val main = AppDriver.logIn("13800000001", "staff123")
        AppDriver.tab(main, R.id.navigation_mine, MineFragment::class.java).view!!.findViewById<View>(R.id.templateManage).performClick()
        val screen = AppDriver.next(main) as TemplateListActivity
        AppDriver.waitFor { screen.supportFragmentManager.fragments.any { it is TemplateTypeFragment } }
        val shared = screen.supportFragmentManager.fragments.filterIsInstance<TemplateTypeFragment>().first()
        // Ready once the shared list shows exactly one template.
        AppDriver.waitFor { (shared.view!!.findViewById<RecyclerView>(R.id.mRyList).adapter?.itemCount ?: 0) == 1 }
        return screen to shared
    }

    @Test
    fun aManagedTemplateIsSavedOnTheServerWhichShowsTheChangeInItsList() {
        val (screen, shared) = managedTemplates()
        val list = shared.view!!.findViewById<RecyclerView>(R.id.mRyList)
        tapItem(list, 0)
        var editor = AppDriver.focused(shadowOf(screen).nextStartedActivity) as NewActivity
        insert(editor, 0)
        write(editor, "Staff pick")
        editor.findViewById<View>(R.id.iv_label_setting).performClick()
        // The settings screen was started for a result; peek leaves the request recorded so
        // returnResult can answer it.
        val settings = AppDriver.start(shadowOf(editor).peekNextStartedActivityForResult().intent)
        AppDriver.size(settings, "Shared label 60x25", "60", "25")
        settings.findViewById<View>(R.id.btn_sure).performClick()
        // Hands the settings' result back to the editor, which takes the new name and size before
        // the save.
        AppDriver.returnResult(editor, settings)
        AppDriver.idle(200)
        save(editor) // a first save adds the template's elements on the server

        AppDriver.settle(500) // the save's request
        // Tapping the first section loads the list again, which must then show the new name.
        shared.view!!.findViewById<RecyclerView>(R.id.mRyLeftSection).let { tapItem(it, 0) }
        AppDriver.waitFor { AppDriver.texts(list, R.id.tv_model_name) == listOf("Shared label 60x25") }
        tapItem(list, 0)
        editor = AppDriver.focused(shadowOf(screen).nextStartedActivity) as NewActivity
        // The reopened template must hold the saved text at the new 60 mm width.
        AppDriver.waitFor { elements.size == 1 }
        assertEquals("Staff pick", elements.single()._content)
        assertEquals(60f, DrawArea.dragView.lb.Width, 0f)
        insert(editor, 2)
        save(editor) // a later save updates them

        tapItem(list, 0)
        AppDriver.focused(shadowOf(screen).nextStartedActivity)
        AppDriver.waitFor { elements.size == 2 }
        // Both elements survive the second save, listed in insert order by their type codes.
        assertEquals(listOf(1, 3), elements.map { it.type })
    }
}
