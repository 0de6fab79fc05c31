package com.king.mysticker

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.king.mysticker.ui.activity.mine.AboutUsActivity
import com.king.mysticker.ui.activity.mine.FeedbackActivity
import com.king.mysticker.ui.fragment.MineFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The Mine tab's jobs, each from the app's start: Main, then the Mine tab. */
class MineTest : AppTestBase() {
    /** Taps the Mine tab's row [rowId] and returns the screen it opens. */
    private fun openFromMine(rowId: Int): Activity {
        val main = AppDriver.launchToMain()
        AppDriver.tab(main, R.id.navigation_mine, MineFragment::class.java).view!!.findViewById<View>(rowId).performClick()
        return AppDriver.next(main)
    }

    /** Lays [list] out and returns the view of its item [position]. */
    private fun item(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tapItem(list: RecyclerView, position: Int) {
        item(list, position).performClick()
        AppDriver.idle()
    }

    private fun aboutRows(about: AboutUsActivity): RecyclerView = about.findViewById(R.id.mRyItemList)

    private fun redDotShows(about: AboutUsActivity) =
        item(aboutRows(about), 0).findViewById<View>(R.id.iv_red_circle).visibility == View.VISIBLE

    private fun updateDialog() = AppDriver.latestDialog()?.takeIf { it.isShowing && it.findViewById<View>(com.evravia.updateapputils.R.id.btn_update_sure) != null }

    private val savedApp get() = File(AppDriver.app.externalCacheDir ?: AppDriver.app.cacheDir, "MySticker.apk")

    @Test
    fun aboutUsShowsTheVersionAndDownloadsTheNewerOne() {
        AppDriver.backend.publishVersion(2, "2.0", "app/MySticker-2.0.apk")
        savedApp.delete()
        val about = openFromMine(R.id.mLlAboutUs) as AboutUsActivity
        val rows = aboutRows(about)
        assertEquals(listOf("目前版本", "联系我们", "Clear cache", "Feedback", "Website", "Privacy policy"), AppDriver.texts(rows, R.id.tv_left_name))
        assertEquals(listOf("V1.0", "0000-00000000"), AppDriver.texts(rows, R.id.tv_right_value).take(2))
        assertEquals(View.GONE, item(rows, 1).findViewById<View>(R.id.iv_right_arrow).visibility)
        AppDriver.waitFor { redDotShows(about) }

        tapItem(rows, 0)
        AppDriver.waitFor { updateDialog() != null }
        val dialog = updateDialog()!!
        assertEquals("New version v2.0", dialog.findViewById<TextView>(com.evravia.updateapputils.R.id.tv_update_title).text.toString())
        AppDriver.tap(dialog.window!!.decorView, "Update now")
        AppDriver.waitFor { !dialog.isShowing }
        assertArrayEquals(File("stubs/server/f/app/MySticker-2.0.apk").readBytes(), savedApp.readBytes())
    }

    @Test
    fun noNewerVersionGivesTheToastAndAFailedDownloadCanBeTriedAgain() {
        AppDriver.backend.publishVersion(1, "1.0", "app/MySticker-2.0.apk")
        val about = openFromMine(R.id.mLlAboutUs) as AboutUsActivity
        tapItem(aboutRows(about), 0)
        AppDriver.waitFor { AppDriver.toast() == "This is the newest version" }
        assertFalse(redDotShows(about))
        assertEquals(null, updateDialog())

        AppDriver.backend.publishVersion(3, "3.0", "app/missing.apk")
        savedApp.delete()
        tapItem(aboutRows(about), 0)
        AppDriver.waitFor { updateDialog() != null }
        val dialog = updateDialog()!!
        val sure = dialog.findViewById<View>(com.evravia.updateapputils.R.id.btn_update_sure)
        sure.performClick()
        assertFalse(sure.isEnabled)
        AppDriver.waitFor { sure.isEnabled }
        assertTrue(dialog.isShowing)
        assertFalse(savedApp.exists())
    }

    @Test
    fun clearCacheEmptiesTheCacheAndShowsTheNewSize() {
        File(AppDriver.app.cacheDir, "images/old.png").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(3 * 1024))
        val about = openFromMine(R.id.mLlAboutUs) as AboutUsActivity
        val rows = aboutRows(about)
        assertEquals("3.00KB", AppDriver.texts(rows, R.id.tv_right_value)[2])
        tapItem(rows, 2)
        AppDriver.idle(1000)
        assertEquals("Cache cleared", AppDriver.toast())
        assertEquals("0KB", AppDriver.texts(rows, R.id.tv_right_value)[2])
        assertFalse(File(AppDriver.app.cacheDir, "images/old.png").exists())
    }

    private fun openFeedback(): FeedbackActivity {
        val about = openFromMine(R.id.mLlAboutUs) as AboutUsActivity
        tapItem(aboutRows(about), 3)
        return AppDriver.next(about) as FeedbackActivity
    }

    @Test
    fun feedbackReachesTheServer() {
        val feedback = openFeedback()
        feedback.findViewById<EditText>(R.id.et_text).setText("Please add 40 mm labels")
        assertEquals("23/200", feedback.findViewById<TextView>(R.id.text_number).text.toString())
        feedback.findViewById<View>(R.id.btn_submit).performClick()
        AppDriver.waitFor { feedback.isFinishing }
        assertEquals("Thanks, your feedback was sent", AppDriver.toast())
        assertEquals("Please add 40 mm labels", AppDriver.backend.opinions().last().asJsonObject.get("opinion").asString)
    }

    @Test
    fun anEmptyOpinionIsNotSent() {
        val feedback = openFeedback()
        val sent = AppDriver.backend.opinions().size()
        feedback.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("Feedback cannot be empty", AppDriver.toast())
        AppDriver.settle(300)
        assertFalse(feedback.isFinishing)
        assertEquals(sent, AppDriver.backend.opinions().size())
    }
}
