/*
 * Checks the history tab's two pages, print history and local templates, starting from the app's
 * main screen. Entries are either stored directly through Util.saveLabel, waiting until
 * TemplateCache lists them, or produced by a real save or print in the editor. Helpers find each
 * page among HistoryFragment's child fragments, read row names from the RecyclerView, and lay rows
 * out before reaching into them. Assertions pair the visible rows and MultiStateView state with
 * TemplateCache's lists, so the screen and the stored data are checked together.
 */
package com.king.mysticker

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kennyc.view.MultiStateView
import com.king.mysticker.print.core.Label
import com.king.mysticker.print.util.BitmapUtils
import com.king.mysticker.ui.activity.edit.NewActivity
import com.king.mysticker.ui.activity.edit.PrintActivity
import com.king.mysticker.ui.newlabel.DrawArea
import com.king.mysticker.ui.fragment.HistoryFragment
import com.king.mysticker.ui.fragment.history.HistoryLocalModuleListFragment
import com.king.mysticker.ui.fragment.history.HistoryRecordListFragment
import com.king.mysticker.ui.newlabel.Util
import com.king.mysticker.utils.TemplateCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The history tab's jobs, each from the app's start: Main, then the History tab. */
class HistoryTest : AppTestBase() {
    /**
     * Opens the History tab on the main screen and returns its fragment.
     */
    private fun history(main: MainActivity) = AppDriver.tab(main, R.id.navigation_history, HistoryFragment::class.java)

    /**
     * The first child fragment of type T. first() throws if that page is not attached yet, which
     * is why local() clicks rb_local before looking it up.
     */
    private inline fun <reified T : Fragment> page(history: HistoryFragment): T =
        history.childFragmentManager.fragments.filterIsInstance<T>().first()

    private fun list(page: Fragment): RecyclerView = page.view!!.findViewById(R.id.mRyList)

    private fun state(page: Fragment) = page.view!!.findViewById<MultiStateView>(R.id.msv).viewState

    private fun names(page: Fragment) = AppDriver.texts(list(page), R.id.tv_name)

    /** Row [position] of [page]'s list, laid out. */
    private fun row(page: Fragment, position: Int): View {
        // Reading the names first lays out the rows, so the holder lookup finds a view instead of
        // null.
        AppDriver.texts(list(page), R.id.tv_name)
        return list(page).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Stores a label through the writer that the editor's save (addLable 0, a local template) and a print (1, a history entry) call. */
    private fun saved(name: String, addLable: Int) {
        // LabelId is built from the name so each stored entry is distinct. The cover is a solid 40
        // by 30 bitmap, matching the label size.
        val label = Label(name, 40f, 30f).apply { LabelId = "lid-$name" }
        val cover = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2F6FED.toInt()) }
        Util.saveLabel(BitmapUtils.bitmapToBase64(cover), label, "", addLable, null, false)
        // The wait lasts until the matching cache list holds an entry containing the name. Errors
        // while reading the cache count as not yet.
        AppDriver.waitFor {
            runCatching { (if (addLable == 0) TemplateCache.getTemplateDataList() else TemplateCache.getHistoryTemplateDataList()).any { name in it } }.getOrDefault(false)
        }
    }

    @Test
    fun bothListsStartEmpty() {
        val history = history(AppDriver.launchToMain())
        val record = page<HistoryRecordListFragment>(history)
        // An empty list also disables the select-all control.
        assertEquals(MultiStateView.ViewState.EMPTY, state(record))
        assertFalse(record.view!!.findViewById<View>(R.id.mTvAllChoose).isEnabled)
        history.view!!.findViewById<View>(R.id.rb_local).performClick()
        AppDriver.idle()
        val local = page<HistoryLocalModuleListFragment>(history)
        assertEquals(MultiStateView.ViewState.EMPTY, state(local))
        assertFalse(local.view!!.findViewById<View>(R.id.mTvAllChoose).isEnabled)
    }

    @Test
    fun searchGivesItsOwnAnswer() {
        val history = history(AppDriver.launchToMain())
        history.view!!.findViewById<View>(R.id.iv_search_label).performClick()
        // Search answers with a fixed toast.
        assertEquals("搜索 敬请期待", AppDriver.toast())
    }

    @Test
    fun manageModeSelectsPrintHistoryEntries() {
        saved("Jar lid", 1)
        saved("Shelf tag", 1)
        val history = history(AppDriver.launchToMain())
        val record = page<HistoryRecordListFragment>(history)
        // Shelf tag was saved second and shows first.
        assertEquals(listOf("模板名称：Shelf tag", "模板名称：Jar lid"), names(record))
        // The choice markers stay hidden until Manage is tapped.
        assertEquals(View.GONE, row(record, 0).findViewById<View>(R.id.mIvLeftChoose).visibility)
        AppDriver.tap(history.view!!, "Manage")
        assertEquals(View.VISIBLE, row(record, 0).findViewById<View>(R.id.mIvLeftChoose).visibility)
        val delete = record.view!!.findViewById<TextView>(R.id.mTvDelete)
        // Delete is disabled until a row is chosen.
        assertFalse(delete.isEnabled)
        row(record, 0).performClick()
        AppDriver.idle()
        assertTrue(delete.isEnabled)
        assertEquals(View.VISIBLE, row(record, 0).findViewById<View>(R.id.mIvLeftChoose).visibility)
        assertTrue(row(record, 0).findViewById<View>(R.id.mIvLeftChoose).isSelected)
        row(record, 1).performClick()
        AppDriver.idle()
        assertTrue(row(record, 1).findViewById<View>(R.id.mIvLeftChoose).isSelected)
        // Once both rows are chosen, the select-all control turns into Select none.
        assertEquals("Select none", record.view!!.findViewById<TextView>(R.id.mTvAllChoose).text.toString())
    }

    /** Taps [id] in row [position] of [page], then confirms the dialog it opens. */
    private fun deleteRow(page: Fragment, position: Int, id: Int) {
        row(page, position).findViewById<View>(id).performClick()
        AppDriver.latestDialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        AppDriver.idle()
    }

    @Test
    fun printHistoryDeletesOneEntryThenAll() {
        saved("Jar lid", 1)
        saved("Shelf tag", 1)
        saved("Box", 1)
        val history = history(AppDriver.launchToMain())
        val record = page<HistoryRecordListFragment>(history)
        // Removing one row must shrink both the shown list and the history cache to two.
        deleteRow(record, 1, R.id.iv_history_delete)
        assertEquals("Deleted", AppDriver.toast())
        assertEquals(listOf("模板名称：Shelf tag", "模板名称：Box"), names(record))
        assertEquals(2, TemplateCache.getHistoryTemplateDataList().size)
        // Select all followed by Delete must empty the cache and switch the page to its empty
        // state.
        AppDriver.tap(record.view!!, "Select all")
        AppDriver.tap(record.view!!, "Delete")
        assertEquals("The list was cleared", AppDriver.toast())
        assertEquals(0, TemplateCache.getHistoryTemplateDataList().size)
        assertEquals(MultiStateView.ViewState.EMPTY, state(record))
    }

    /** Shows the local templates page of [history]. */
    private fun local(history: HistoryFragment): HistoryLocalModuleListFragment {
        history.view!!.findViewById<View>(R.id.rb_local).performClick()
        AppDriver.idle()
        return page(history)
    }

    @Test
    fun localTemplatesDeleteOneThenAll() {
        saved("Jar lid", 0)
        saved("Shelf tag", 0)
        val history = history(AppDriver.launchToMain())
        val local = local(history)
        assertEquals(listOf("模板名称：Shelf tag", "模板名称：Jar lid"), names(local))
        // Row 0 is Shelf tag, so Jar lid is the one left.
        deleteRow(local, 0, R.id.iv_delete)
        assertEquals("Deleted", AppDriver.toast())
        assertEquals(listOf("模板名称：Jar lid"), names(local))
        assertEquals(1, TemplateCache.getTemplateDataList().size)
        // Box is stored while the page is showing. After one row is chosen and deleted, the test
        // expects the cache to end empty anyway.
        saved("Box", 0)
        AppDriver.tap(history.view!!, "Manage")
        row(local, 0).performClick()
        AppDriver.idle()
        AppDriver.tap(local.view!!, "Delete")
        assertEquals("The list was cleared", AppDriver.toast())
        assertEquals(0, TemplateCache.getTemplateDataList().size)
        assertEquals(MultiStateView.ViewState.EMPTY, state(local))
    }

    @Test
    fun deletingTheLastEntryOfEitherListLeavesItEmpty() {
        saved("Jar lid", 1)
        saved("Box", 0)
        val main = AppDriver.launchToMain()
        val history = history(main)
        val record = page<HistoryRecordListFragment>(history)
        deleteRow(record, 0, R.id.iv_history_delete)
        assertEquals(emptyList<String>(), names(record))
        val local = local(history)
        deleteRow(local, 0, R.id.iv_delete)
        assertEquals(emptyList<String>(), names(local))
        // A sum of 0 requires both caches to be empty.
        assertEquals(0, TemplateCache.getHistoryTemplateDataList().size + TemplateCache.getTemplateDataList().size)
        // Returning to main must leave both pages in their empty state.
        AppDriver.returnTo(main)
        assertEquals(MultiStateView.ViewState.EMPTY, state(record))
        assertEquals(MultiStateView.ViewState.EMPTY, state(local))
    }

    /** The editor that [from] opens, and what it opens in turn once its window has the focus. */
    private fun editorFrom(from: android.app.Activity): Pair<NewActivity, android.content.Intent?> {
        // nextStartedActivity takes the intent off the queue. The editor is started with window
        // focus, and the second call returns what the editor launched on that focus.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(NewActivity::class.java.name, intent.component!!.className)
        val editor = AppDriver.focused(intent) as NewActivity
        return editor to shadowOf(editor).nextStartedActivity
    }

    /** Home → New label with one text element, printed from the editor's print page on the printer stand-in. */
    private fun printed(name: String): MainActivity {
        // Cell 0 of the grid adds a text element, so the printed label has content.
        AppDriver.printerNearby()
        val editor = AppDriver.newLabel(name, "40", "30")
        editor.clickGridView(0)
        AppDriver.idle()
        editor.findViewById<View>(R.id.topiv_print).performClick()
        val print = AppDriver.next(editor) as PrintActivity
        print.findViewById<View>(R.id.rl_name).performClick()
        // The device list is opened from the print page and a printer is added. Once the list
        // finishes, control returns to the print page.
        val devices = AppDriver.next(print)
        AppDriver.addPrinter(devices)
        AppDriver.waitFor { devices.isFinishing }
        AppDriver.returnTo(print)
        AppDriver.idle(1000)
        print.findViewById<View>(R.id.printLabel).performClick()
        // The print is treated as done when exactly one history entry exists.
        AppDriver.waitFor { TemplateCache.getHistoryTemplateDataList().singleOrNull() != null }
        AppDriver.idle(1000)
        assertTrue(print.isFinishing)
        editor.finish()
        // The main screen is brought back so the caller can open its History tab.
        return AppDriver.main().also { AppDriver.returnTo(it) }
    }

    @Test
    fun aPrintedLabelShowsWithItsPreviewAndReprintOpensThePrintPage() {
        val main = printed("Jar lid")
        val record = page<HistoryRecordListFragment>(history(main))
        assertEquals(listOf("模板名称：Jar lid"), names(record))
        val cover = row(record, 0).findViewById<android.widget.ImageView>(R.id.iv_model_cover).drawable as android.graphics.drawable.BitmapDrawable
        // The preview keeps the label's shape: 40 over 30 is about 1.333, within 0.02.
        assertEquals(40f / 30f, cover.bitmap.width.toFloat() / cover.bitmap.height, 0.02f)
        // Reprint opens the editor, which then opens the print page with the same label loaded
        // into printLabelInfo.
        row(record, 0).findViewById<View>(R.id.tv_print_label).performClick()
        val (_, next) = editorFrom(main)
        assertEquals("Jar lid", DrawArea.dragView.lb.LabelName)
        assertEquals(PrintActivity::class.java.name, next!!.component!!.className)
        assertEquals("Jar lid", PrintActivity.printLabelInfo.LabelName)
        assertEquals(1, PrintActivity.printLabelInfo.Elements.size)
    }

    @Test
    fun aLabelSavedInTheEditorCanBeEditedAndPrintedFromLocalTemplates() {
        val editor = AppDriver.newLabel("Box", "40", "30")
        editor.findViewById<View>(R.id.tv_save).performClick()
        // Save is confirmed in the dialog, and the test waits for the Saved toast before leaving
        // the editor.
        AppDriver.tap(AppDriver.latestDialog()!!.window!!.decorView, "Save")
        AppDriver.waitFor { AppDriver.toast() == "Saved" }
        editor.onBackPressed()
        val main = AppDriver.main()
        AppDriver.returnTo(main)
        val local = local(history(main))
        assertEquals(listOf("模板名称：Box"), names(local))
        row(local, 0).findViewById<View>(R.id.iv_edit).performClick()
        // Edit opens the editor alone; the editor starts nothing further.
        val (edited, none) = editorFrom(main)
        assertEquals(null, none)
        assertEquals("Box", DrawArea.dragView.lb.LabelName)
        assertEquals(30f, DrawArea.dragView.lb.Height)
        edited.finish()
        // The printer icon opens the editor, which then goes on to the print page.
        row(local, 0).findViewById<View>(R.id.iv_printer).performClick()
        val (_, print) = editorFrom(main)
        assertEquals(PrintActivity::class.java.name, print!!.component!!.className)
        assertEquals("Box", PrintActivity.printLabelInfo.LabelName)
    }
}
