/*
 * Robolectric tests for the screens reached from the Mine tab: about us with its version check,
 * download and cache size, feedback, fonts, language, teaching videos, web pages and the avatar
 * picker. Most tests start a new Main through openFromMine, lay lists out with item before reading
 * or tapping rows, and poll asynchronous work with AppDriver.waitFor. AppDriver.backend answers
 * the app's requests and also lets a test publish a version or read the opinions posted to it, so
 * a test sets it up before opening the screen. Activities started for a result are only recorded,
 * so the tests read them from the activity's shadow and feed results back with receiveResult.
 */
package com.king.mysticker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.contrarywind.view.WheelView
import com.google.android.material.tabs.TabLayout
import com.kennyc.view.MultiStateView
import com.king.mysticker.ui.activity.mine.AboutUsActivity
import com.king.mysticker.ui.activity.mine.FeedbackActivity
import com.king.mysticker.ui.activity.mine.FontManageActivity
import com.king.mysticker.ui.activity.mine.TeachByHandActivity
import com.king.mysticker.ui.activity.mine.UserInfoActivity
import com.king.mysticker.ui.activity.mine.VideoPlayerActivity
import com.king.mysticker.ui.activity.web.WebActivity
import com.king.mysticker.ui.fragment.MineFragment
import com.king.mysticker.ui.fragment.mine.TeachListFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowWebView
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.net.URL

/** The Mine tab's jobs, each from the app's start: Main, then the Mine tab. */
class MineTest : AppTestBase() {
    /** Taps the Mine tab's row [rowId] and returns the screen it opens. */
    private fun openFromMine(rowId: Int): Activity {
        // Each call launches a new Main, so a test that opens two rows starts each one from a
        // fresh Main.
        val main = AppDriver.launchToMain()
        // AppDriver.next returns the activity started by this click.
        AppDriver.tab(main, R.id.navigation_mine, MineFragment::class.java).view!!.findViewById<View>(rowId).performClick()
        return AppDriver.next(main)
    }

    /** Lays [list] out and returns the view of its item [position]. */
    private fun item(list: RecyclerView, position: Int): View {
        // Robolectric does not lay out views on its own, so the list gets a fixed 1080 by 4000
        // layout; without it no view holder exists and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tapItem(list: RecyclerView, position: Int) {
        item(list, position).performClick()
        // Runs queued main-looper work so that whatever the click started can be read at once.
        AppDriver.idle()
    }

    private fun aboutRows(about: AboutUsActivity): RecyclerView = about.findViewById(R.id.mRyItemList)

    /**
     * True when the first About row, the version row, shows its red dot; the tests expect it after
     * a higher version is published and not otherwise.
     */
    private fun redDotShows(about: AboutUsActivity) =
        item(aboutRows(about), 0).findViewById<View>(R.id.iv_red_circle).visibility == View.VISIBLE

    /**
     * The newest dialog, but only while it is showing and holds the update library's confirm
     * button; a closed dialog or any other dialog gives null.
     */
    private fun updateDialog() = AppDriver.latestDialog()?.takeIf { it.isShowing && it.findViewById<View>(com.evravia.updateapputils.R.id.btn_update_sure) != null }

    /**
     * Where the download must land: MySticker.apk in the external cache dir, or in the internal
     * cache dir when there is no external one.
     */
    private val savedApp get() = File(AppDriver.app.externalCacheDir ?: AppDriver.app.cacheDir, "MySticker.apk")

    @Test
    fun aboutUsShowsTheVersionAndDownloadsTheNewerOne() {
        // Publishes version 2, so the installed build, whose row reads V1.0, is behind and a
        // download is offered.
        AppDriver.backend.publishVersion(2, "2.0", "app/MySticker-2.0.apk")
        // Deletes any file left by an earlier run, so the byte comparison below proves this
        // download wrote it.
        savedApp.delete()
        val about = openFromMine(R.id.mLlAboutUs) as AboutUsActivity
        val rows = aboutRows(about)
        assertEquals(listOf("目前版本", "联系我们", "Clear cache", "Feedback", "Website", "Privacy policy"), AppDriver.texts(rows, R.id.tv_left_name))
        assertEquals(listOf("V1.0", "0000-00000000"), AppDriver.texts(rows, R.id.tv_right_value).take(2))
        // The contact row shows no arrow, unlike the rows that open something.
        assertEquals(View.GONE, item(rows, 1).findViewById<View>(R.id.iv_right_arrow).visibility)
        // The red dot appears only once the version check answers, so it is polled.
        AppDriver.waitFor { redDotShows(about) }

        tapItem(rows, 0)
        AppDriver.waitFor { updateDialog() != null }
        val dialog = updateDialog()!!
        assertEquals("New version v2.0", dialog.findViewById<TextView>(com.evravia.updateapputils.R.id.tv_update_title).text.toString())
        // Update now starts the download, and the dialog closes once the download ends.
        AppDriver.tap(dialog.window!!.decorView, "Update now")
        AppDriver.waitFor { !dialog.isShowing }
        // The saved file must equal the server's file byte for byte.
        assertArrayEquals(File("stubs/server/f/app/MySticker-2.0.apk").readBytes(), savedApp.readBytes())
    }

    @Test
    fun noNewerVersionGivesTheToastAndAFailedDownloadCanBeTriedAgain() {
        // Publishing version 1, equal to the installed one, makes the check answer with a toast
        // and no dialog.
        AppDriver.backend.publishVersion(1, "1.0", "app/MySticker-2.0.apk")
        val about = openFromMine(R.id.mLlAboutUs) as AboutUsActivity
        tapItem(aboutRows(about), 0)
        AppDriver.waitFor { AppDriver.toast() == "This is the newest version" }
        assertFalse(redDotShows(about))
        assertEquals(null, updateDialog())

        // A newer version whose file path leads to a download that, per the checks below, writes
        // no file.
        AppDriver.backend.publishVersion(3, "3.0", "app/missing.apk")
        savedApp.delete()
        tapItem(aboutRows(about), 0)
        AppDriver.waitFor { updateDialog() != null }
        val dialog = updateDialog()!!
        val sure = dialog.findViewById<View>(com.evravia.updateapputils.R.id.btn_update_sure)
        sure.performClick()
        // The confirm button is disabled while the download runs and enabled again after it fails,
        // with the dialog still open, so the user can try again.
        assertFalse(sure.isEnabled)
        AppDriver.waitFor { sure.isEnabled }
        assertTrue(dialog.isShowing)
        assertFalse(savedApp.exists())
    }

    @Test
    fun clearCacheEmptiesTheCacheAndShowsTheNewSize() {
        // Writes exactly 3 * 1024 bytes under cacheDir, which the size row prints as 3.00KB.
        File(AppDriver.app.cacheDir, "images/old.png").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(3 * 1024))
        val about = openFromMine(R.id.mLlAboutUs) as AboutUsActivity
        val rows = aboutRows(about)
        assertEquals("3.00KB", AppDriver.texts(rows, R.id.tv_right_value)[2])
        tapItem(rows, 2)
        // Clearing runs off the click; one second of idle lets it finish and the row show the new
        // size.
        AppDriver.idle(1000)
        assertEquals("Cache cleared", AppDriver.toast())
        // An empty cache prints as 0KB, without decimals, unlike the 3.00KB shown before.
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
        // The counter shows the typed length over the 200 limit: Please add 40 mm labels has 23
        // characters.
        assertEquals("23/200", feedback.findViewById<TextView>(R.id.text_number).text.toString())
        feedback.findViewById<View>(R.id.btn_submit).performClick()
        AppDriver.waitFor { feedback.isFinishing }
        assertEquals("Thanks, your feedback was sent", AppDriver.toast())
        // The backend keeps posted opinions as a JSON array; the last entry's opinion field holds
        // the text just sent.
        assertEquals("Please add 40 mm labels", AppDriver.backend.opinions().last().asJsonObject.get("opinion").asString)
    }

    @Test
    fun anEmptyOpinionIsNotSent() {
        val feedback = openFeedback()
        // Counts the opinions before the tap, so the check below proves nothing was posted.
        val sent = AppDriver.backend.opinions().size()
        feedback.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("Feedback cannot be empty", AppDriver.toast())
        // Lets 300 ms pass, so a late request or a late finish would show up before the checks.
        AppDriver.settle(300)
        assertFalse(feedback.isFinishing)
        assertEquals(sent, AppDriver.backend.opinions().size())
    }

    @Test
    fun fontsListTheAppsFonts() {
        val fonts = openFromMine(R.id.mLlFontManager) as FontManageActivity
        // (0..5) builds the six expected names, 字体0 through 字体5, in list order.
        assertEquals((0..5).map { "字体$it" }, AppDriver.texts(fonts.findViewById(R.id.mRyFountList), R.id.tv_name))
    }

    @Test
    fun theLanguageRowOnlySaysItIsComingSoon() {
        val main = AppDriver.launchToMain()
        AppDriver.tab(main, R.id.navigation_mine, MineFragment::class.java).view!!.findViewById<View>(R.id.mLlLanguageManage).performClick()
        assertEquals("语言管理 敬请期待", AppDriver.toast())
        // The row only shows a toast; no activity is started.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    private fun openTeach(): TeachByHandActivity {
        val teach = openFromMine(R.id.mLlTeach) as TeachByHandActivity
        // The teaching screen adds one list page per tab; waiting for both keeps teachList from
        // failing to find a page.
        AppDriver.waitFor { teach.supportFragmentManager.fragments.filterIsInstance<TeachListFragment>().size == 2 }
        return teach
    }

    private fun teachList(teach: TeachByHandActivity, classify: String): TeachListFragment =
        teach.supportFragmentManager.fragments.filterIsInstance<TeachListFragment>().first { it.requireArguments().getString("type") == classify }

    private fun titles(page: TeachListFragment) = AppDriver.texts(page.requireView().findViewById(R.id.mRyList), R.id.tv_name)

    @Test
    fun teachingVideosOfTheSeriesPlayFromTheServer() {
        val teach = openTeach()
        // The series label ends in >> and starts as S1 series.
        assertEquals("S1 series>>", teach.findViewById<TextView>(R.id.tv_device_value).text.toString())
        val tabs = teach.findViewById<TabLayout>(R.id.mTab)
        assertEquals(listOf("Software", "Hardware"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        AppDriver.waitFor { titles(teachList(teach, "1")) == listOf("Design a label", "Print from a template") }
        AppDriver.waitFor { titles(teachList(teach, "2")) == listOf("Load a label roll") }

        // Item 1 of the type 1 list, Print from a template, opens the player.
        tapItem(teachList(teach, "1").requireView().findViewById(R.id.mRyList), 1)
        val player = AppDriver.next(teach) as VideoPlayerActivity
        // The player's data source must point at the video under the backend's base URL.
        val url = player.binding.videoView.jzDataSource.currentUrl.toString()
        assertEquals(AppDriver.backend.baseUrl() + "f/video/tutorial.mp4", url)
        // Reading the URL proves the server really serves the video, byte for byte.
        assertArrayEquals(File("stubs/server/f/video/tutorial.mp4").readBytes(), URL(url).readBytes())
    }

    /**
     * Depth-first search of the view tree for the first WheelView; it gives null when the tree has
     * none.
     */
    private fun wheelIn(view: View): WheelView? = view as? WheelView
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { wheelIn(group.getChildAt(it)) } }

    @Test
    fun anotherSeriesReloadsBothTabsAndAnEmptyOneSaysSo() {
        val teach = openTeach()
        // Waits for the type 2 list to fill first, so the empty state checked later comes from the
        // reload after the series change and not from a load still running.
        AppDriver.waitFor { titles(teachList(teach, "2")).isNotEmpty() }
        teach.findViewById<View>(R.id.tv_device_value).performClick()
        val picker = AppDriver.latestDialog()!!
        // Turns the picker's wheel to item 1, the second series, and then confirms with the sure
        // button.
        wheelIn(picker.window!!.decorView)!!.setCurrentItem(1)
        AppDriver.tap(picker.window!!.decorView, teach.getString(R.string.sure))
        assertEquals("S2 series>>", teach.findViewById<TextView>(R.id.tv_device_value).text.toString())
        // Both tabs reload for S2: type 1 has one video, and type 2 has none.
        AppDriver.waitFor { titles(teachList(teach, "1")) == listOf("Print on 80 mm labels") }
        AppDriver.waitFor { teachList(teach, "2").requireView().findViewById<MultiStateView>(R.id.msv).viewState == MultiStateView.ViewState.EMPTY }
    }

    /** What the backend stand-in serves at [url]'s path: it stands for every host that the app names. */
    private fun served(url: String) =
        URL(url.replaceFirst(Regex("^https?://[^/]+/"), AppDriver.backend.baseUrl().removeSuffix(BackendServer.ROOT.substring(1)))).readText()

    /** The web screen that [from] opened: its title and the page that it loads. */
    private fun webPage(from: Activity): Pair<String, String> {
        val web = AppDriver.next(from) as WebActivity
        // The title sits in a view from the rxlibrary layout, found through the window's decor
        // view.
        val title = (web.window.decorView.findViewById<View>(com.elmenex.rxlibrary.R.id.tv_title) as TextView).text.toString()
        // ShadowWebView records the last loadUrl, so the page address is known without loading it.
        return title to webShadow(web).lastLoadedUrl
    }

    /**
     * Shadow.extract gives the ShadowWebView behind the web_ali view, which records what the
     * WebView was asked to do.
     */
    private fun webShadow(web: WebActivity): ShadowWebView = Shadow.extract(web.findViewById<View>(R.id.web_ali))

    /** Taps the link [index] of the text in [view]. */
    private fun tapLink(view: TextView, index: Int) {
        // Expects the text to be Spanned with ClickableSpans; index counts those spans from the
        // start of the text.
        val text = view.text as Spanned
        // Calls the span's onClick directly, which runs the link's action without any touch
        // handling.
        text.getSpans(0, text.length, ClickableSpan::class.java)[index].onClick(view)
    }

    @Test
    fun webPagesOpenFromTheConsentDialogRegisterAndAboutUs() {
        val splash = AppDriver.launch()
        // Two seconds of idle on the splash screen let the consent dialog appear.
        AppDriver.idle(2000)
        val consent = AppDriver.latestDialog()!!.findViewById<TextView>(com.elmenex.rxlibrary.R.id.tv_message)
        tapLink(consent, 0)
        // The consent text's first link opens the user agreement, and its second link opens the
        // privacy policy.
        val (agreementTitle, agreement) = webPage(splash)
        assertEquals("用户协议", agreementTitle)
        assertTrue(served(agreement).contains("<h1>User agreement</h1>"))
        tapLink(consent, 1)
        assertTrue(served(webPage(splash).second).contains("<h1>Privacy policy</h1>"))

        // Before any login, tapping the user row on Mine opens the login screen.
        val login = openFromMine(R.id.con_user)
        login.findViewById<View>(R.id.mTvRegisterAccount).performClick()
        val register = AppDriver.next(login)
        tapLink(register.findViewById(R.id.mTvBottomProxy), 0)
        assertTrue(served(webPage(register).second).contains("<h1>User agreement</h1>"))

        val about = openFromMine(R.id.mLlAboutUs) as AboutUsActivity
        tapItem(aboutRows(about), 4)
        val (siteTitle, site) = webPage(about)
        // The website row opens a fixed address under the app's name; served then fetches the same
        // path from the backend.
        assertEquals("MySticker" to "http://www.label-maker.example/", siteTitle to site)
        assertTrue(served(site).contains("<h1>Label maker</h1>"))
        tapItem(aboutRows(about), 5)
        assertTrue(served(webPage(about).second).contains("<h1>Privacy policy</h1>"))
    }

    @Test
    fun aWebPagesFileChooserHandsOnThePickedImages() {
        val about = openFromMine(R.id.mLlAboutUs) as AboutUsActivity
        tapItem(aboutRows(about), 4)
        val web = AppDriver.next(about) as WebActivity
        val view = web.findViewById<View>(R.id.web_ali) as WebView
        var picked: Array<Uri>? = null
        // Calls the chrome client's file chooser as a page would, with null params; the lambda
        // keeps whatever URIs the app hands back.
        webShadow(web).webChromeClient!!.onShowFileChooser(view, { uris -> picked = uris }, null)
        val pick = shadowOf(web).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val image = Uri.parse("content://media/external/images/media/7")
        // Returning one image URI as the result must reach the page's callback as a one-element
        // array.
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        assertArrayEquals(arrayOf(image), picked)
    }

    /** The crop screen that [info] opened last, with the picture that it crops. */
    private fun cropOf(info: UserInfoActivity): Pair<ShadowActivity.IntentForResult, Uri?> {
        val crop = shadowOf(info).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component!!.className)
        // The picture to crop comes from uCrop's input URI extra; a missing extra yields null.
        return crop to crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)
    }

    /** Answers the permission request that [activity] made last, as the user would: the system hands the answer back as a result. */
    private fun answerPermissions(activity: Activity, grant: Boolean) {
        // Robolectric records the permission request instead of showing a system dialog.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(setOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA), request.requestedPermissions.toSet())
        // Granting also updates the app's permission state, so later permission checks pass.
        if (grant) shadowOf(AppDriver.app).grantPermissions(*request.requestedPermissions)
        val answer = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        val data = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { answer })
        // The answer is delivered through Activity's non-public dispatchActivityResult, reached by
        // reflection, with the requestPermissions who tag and the request code, which routes it to
        // the activity's permission callback as the system would.
        Activity::class.java.getDeclaredMethod("dispatchActivityResult", String::class.java, Int::class.java, Int::class.java, Intent::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(activity, "@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data, "answer")
        AppDriver.idle()
    }

    @Test
    fun anAvatarFromTheCameraOrTheAlbumIsCroppedAndShown() {
        val main = AppDriver.logIn("13800000002", "user1234")
        AppDriver.tab(main, R.id.navigation_mine, MineFragment::class.java).view!!.findViewById<View>(R.id.con_user).performClick()
        val info = AppDriver.next(main) as UserInfoActivity
        // The screen keeps the avatar row hidden; its click path runs as the row binds it.
        val avatarRow = info.binding.rlMyAvatar
        avatarRow.performClick()
        // Denying both permissions shows a toast and no photo dialog.
        answerPermissions(info, false)
        assertEquals("Permission denied", AppDriver.toast())
        avatarRow.performClick()
        // The second tap only asks for permission again; no photo dialog is showing yet.
        assertTrue(AppDriver.latestDialog()?.isShowing != true)
        answerPermissions(info, true)

        AppDriver.latestDialog()!!.findViewById<View>(R.id.btn_take_photo).performClick()
        val camera = shadowOf(info).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera returns no data; the app crops the file it named itself, destinationFileName
        // in cacheDir.
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null)
        assertEquals(Uri.fromFile(File(info.cacheDir, info.destinationFileName)), cropOf(info).second)

        avatarRow.performClick()
        AppDriver.latestDialog()!!.findViewById<View>(R.id.btn_album).performClick()
        val album = shadowOf(info).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, album.intent.action)
        // Copies a banner image into filesDir, so the album result can return a readable file URI.
        val picture = File("stubs/server/f/banner/1.png").copyTo(File(info.filesDir, "picture.png"), true)
        shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val (crop, source) = cropOf(info)
        assertEquals(Uri.fromFile(picture), source)
        val cropped = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // Writes the picture where uCrop would put its output, so the returned URI points at a
        // real image.
        picture.copyTo(File(cropped.path!!), true)
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
        // The avatar counts as shown once its bitmap is wider than it is tall, the shape expected
        // from the copied picture.
        AppDriver.waitFor { (info.binding.ivCenterImgHead.drawable as? BitmapDrawable)?.bitmap?.let { it.width > it.height } == true }
    }
}
