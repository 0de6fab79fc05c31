/*
 * Exercises the editor's jobs that reach outside the canvas: scanning a template or content, the
 * logo catalogue, camera and album pictures with cropping, Excel data, serial numbers, mirror
 * labels and tables. Screens started for a result are not run by the system here, so the helpers
 * take the recorded request from the Robolectric shadow, start the other screen or play its part,
 * and feed the result back with receiveResult. Lists are laid out at a fixed size before their
 * items are tapped, since view holders exist only after layout. Checks read the element models
 * from DrawArea.dragView.lb and the bitmaps Print renders.
 */
package com.king.mysticker

import android.Manifest
import android.view.View
import cn.bingoogolapple.qrcode.zbar.ZBarView
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.widget.SeekBar
import com.contrarywind.view.WheelView
import com.king.mysticker.print.core.ImageElement
import com.king.mysticker.print.core.TableElement
import com.king.mysticker.print.util.printer.Print
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import androidx.recyclerview.widget.RecyclerView
import com.elmenex.network.NetConstant
import com.elmenex.network.entity.logo.LogoEntity
import com.elmenex.network.model.HttpResult
import com.elmenex.network.rxjava.BaseObserver
import com.elmenex.network.rxjava.RxManager
import com.google.android.material.tabs.TabLayout
import com.king.mysticker.print.core.LogoElement
import com.king.mysticker.ui.activity.edit.LogoListActivity
import com.king.mysticker.ui.activity.edit.HackyViewPager
import com.king.mysticker.ui.activity.edit.ImagePreviewActivity
import com.king.mysticker.ui.activity.edit.PrintActivity
import com.king.mysticker.ui.activity.edit.PrintBitmapShowListActivity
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

/** The editor's scanning, logo, image, data file, serial, mirror and table jobs, each from the app's start. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class EditorImagesTablesAndDataTest : AppTestBase() {
    /** Opens the scanner from Home's scan button, the camera permission already granted. */
    private fun scanOnHome(): ScanActivity {
        // Granted before the app starts, so the scan button finds the permission already held.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA)
        val main = AppDriver.launchToMain()
        main.findViewById<View>(R.id.mLlScan).performClick()
        return AppDriver.next(main) as ScanActivity
    }

    @Test
    fun scanningATemplateCodeOnHomeOpensThatTemplateInTheEditor() {
        val scan = scanOnHome()
        // decoded feeds the scanner that text; the trailing space is dropped, as the lid extra
        // below is "5001".
        assertTrue(scan.findViewById<ZBarView>(R.id.zx_zxing_view).decoded("5001 "))
        // Idling inside the condition keeps the looper running between checks until the template
        // lookup starts the editor.
        AppDriver.waitFor { AppDriver.idle(100); shadowOf(scan).peekNextStartedActivity() != null }
        val intent = shadowOf(scan).nextStartedActivity
        assertEquals(NewActivity::class.java.name, intent.component!!.className)
        assertEquals("5001", intent.getStringExtra("lid"))
        assertEquals("Price tag 40x30", intent.getStringExtra("templateNameString"))
        assertEquals(40, intent.getIntExtra("templateWidthInt", 0))
        // backgroundImage is a static field the scanner sets before starting the editor, made from
        // the server's base URL.
        assertEquals(NetConstant.BASE_URL + "f/template/bg5001.png", NewActivity.backgroundImage)
        // The scanner finishes once it has handed over to the editor.
        assertTrue(scan.isFinishing)
    }

    @Test
    fun aCodeThatIsNoTemplateShowsTheServersAnswer() {
        val scan = scanOnHome()
        scan.findViewById<ZBarView>(R.id.zx_zxing_view).decoded("9999")
        // A code the server does not know closes the scanner, shows the server's message and
        // starts nothing.
        AppDriver.waitFor { scan.isFinishing }
        assertEquals("No such template", AppDriver.toast())
        assertEquals(null, shadowOf(scan).peekNextStartedActivity())
    }

    /** Opens the editor's insert grid and taps its cell [position] (3 image, 7 logo, 8 table). */
    private fun insert(editor: NewActivity, position: Int) {
        editor.findViewById<View>(R.id.tab_2).performClick()
        AppDriver.idle()
        AppDriver.insert(editor, position)
    }

    /** Taps item [position] of [list], as BRVAH's click listener is reached. */
    private fun tapItem(list: RecyclerView, position: Int) {
        // Layout is forced at 1080 by 4000 px so the holder for position exists; clicking its
        // itemView reaches the adapter's item click handler.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppDriver.idle()
    }

    @Test
    fun aLogoChosenFromTheCatalogueIsAddedToTheLabel() {
        val editor = AppDriver.newLabel("Logos", "50", "30")
        insert(editor, 7)
        val logos = AppDriver.next(editor) as LogoListActivity
        val tabs = logos.findViewById<TabLayout>(R.id.mTab)
        // The catalogue's category tabs load after the screen opens; two are expected.
        AppDriver.waitFor { tabs.tabCount == 2 }
        assertEquals(listOf("Symbols", "Marks"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        val page = logos.supportFragmentManager.fragments.filterIsInstance<LogoListFragment>().first().view!!
        val list = page.findViewById<RecyclerView>(R.id.mRyList)
        AppDriver.waitFor { list.adapter!!.itemCount == 2 }
        val sections = page.findViewById<RecyclerView>(R.id.mRyLeftSection)
        AppDriver.screenshot("logo_list", logos)
        assertEquals(listOf("Shapes", "Signs"), AppDriver.texts(sections, R.id.tv_section))
        // Choosing the second section narrows the list to one logo.
        tapItem(sections, 1)
        AppDriver.waitFor { list.adapter!!.itemCount == 1 }
        tapItem(list, 0)
        // Picking a logo closes the catalogue at once.
        assertTrue(logos.isFinishing)
        // settle inside the condition gives the editor time to take the result and add the logo.
        AppDriver.waitFor { AppDriver.settle(50); DrawArea.dragView.lb.Elements.size == 1 }
        val logo = DrawArea.dragView.lb.Elements[0] as LogoElement
        // Sampled at the horizontal middle and three quarters down, where the picked logo has this
        // colour.
        assertEquals(Color.rgb(20, 140, 60), logo.img.getPixel(logo.img.width / 2, logo.img.height * 3 / 4))
        AppDriver.screenshot("editor_logo", editor)
    }

    @Test
    fun aSuccessWithoutDataReachesAListObserverAsNull() {
        // Starts as a non-null marker, so the wait for null proves a callback ran and passed null.
        var answer: Any? = "none yet"
        // A result with null data, handed to RxManager with an observer of a nullable list.
        RxManager.getInstance().doSubscribe(io.reactivex.Observable.just(HttpResult<List<LogoEntity>?>(0, 0, 0, true, 1, "", null)),
            object : BaseObserver<List<LogoEntity>?>() {
                override fun onSuccess(t: List<LogoEntity>?) { answer = t }
                override fun onError(message: String?) { answer = message }
            })
        AppDriver.waitFor { answer == null }
    }

    /** A photo of two grey bands, dark (60) on the left and light (200) on the right, as PNG. */
    private fun photo(out: java.io.OutputStream) {
        val bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888)
        // Left 40 px grey 60, right 40 px grey 200, 40 px tall.
        Canvas(bitmap).apply { drawColor(Color.rgb(200, 200, 200)); drawRect(0f, 0f, 40f, 40f, Paint().apply { color = Color.rgb(60, 60, 60) }) }
        out.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Plays UCrop for the crop that [editor] asked for: keeps the picture's middle 40x20 and answers. */
    private fun crop(editor: NewActivity) {
        // The crop request is taken from the shadow instead of running UCrop.
        val request = shadowOf(editor).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, request.intent.component!!.className)
        val input = request.intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)!!
        val output = request.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // Reads the picture the editor passed as input through the content resolver.
        val picture = AppDriver.app.contentResolver.openInputStream(input)!!.use { BitmapFactory.decodeStream(it) }
        // createBitmap(picture, 20, 10, 40, 20) keeps source x 20-59 and y 10-29, so columns 0-19
        // of the result are the dark band and 20-39 the light one; that is why (5, 10) is dark and
        // (35, 10) light later.
        File(output.path!!).outputStream().use { Bitmap.createBitmap(picture, 20, 10, 40, 20).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The answer carries the output Uri under UCrop's extra, where the editor reads it.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        AppDriver.idle()
    }

    private fun selectImageDialog(editor: NewActivity): View {
        insert(editor, 3)
        return AppDriver.latestDialog()!!.window!!.decorView
    }

    @Test
    fun aPhotoFromTheCameraOrTheAlbumIsCroppedIntoAnImageWithThresholdOrDithering() {
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val editor = AppDriver.newLabel("Photo", "50", "30")
        selectImageDialog(editor).findViewById<View>(R.id.btn_take_photo).performClick()
        val camera = shadowOf(editor).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // Writes the photo to the Uri the camera intent named, then answers with no data, as the
        // editor expects from the camera.
        photo(AppDriver.app.contentResolver.openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!)
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, null)
        crop(editor)
        val image = DrawArea.dragView.lb.Elements.single() as ImageElement
        assertEquals(40 to 20, image.img.width to image.img.height)
        // The cropped image first keeps its grey values.
        assertEquals(Color.rgb(60, 60, 60), image.img.getPixel(5, 10))

        val panel = editor.findViewById<View>(R.id.imag_layout)
        // rb_black_white2 enables the grey seek bar, whose value becomes the image's threshold.
        panel.findViewById<View>(R.id.rb_black_white2).performClick()
        val seek = panel.findViewById<SeekBar>(R.id.grayseek)
        assertTrue(seek.isEnabled)
        // A quarter of the way along the track's usable width, between its paddings.
        val x = seek.paddingLeft + (seek.width - seek.paddingLeft - seek.paddingRight) * 0.25f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, seek.height / 2f, 0))
        }
        // The bar's progress becomes grayYZ, and at a quarter of the track it must fall in 40-100,
        // which sends grey 60 to black and grey 200 to white.
        assertEquals(seek.progress, image.grayYZ)
        assertTrue(image.grayYZ in 40..100)
        assertEquals(listOf(Color.BLACK, Color.WHITE), listOf(image.img.getPixel(5, 10), image.img.getPixel(35, 10)))
        // In the other mode the light band reads grey 200 again.
        panel.findViewById<View>(R.id.rb_black_white1).performClick()
        assertEquals(Color.rgb(200, 200, 200), image.img.getPixel(35, 10))
        // The printer bitmap is made from the print render of the label.
        val print = Print.CreatePrintBitmap(DrawArea.dragView.lb, false).let { Print.drawPrinterBitmap(DrawArea.dragView.lb, "", it) }
        val inked = (0 until print.width).flatMap { px -> (0 until print.height).map { py -> print.getPixel(px, py) } }.toSet()
        // Whatever the mode on screen, the printer bitmap holds only pure black and white.
        assertEquals(setOf(Color.BLACK, Color.WHITE), inked)

        selectImageDialog(editor).findViewById<View>(R.id.btn_album).performClick()
        val album = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, album.intent.action)
        // An empty Intent carries no data Uri; the editor shows the read-failure toast and adds
        // nothing.
        shadowOf(editor).receiveResult(album.intent, Activity.RESULT_OK, Intent())
        assertEquals("Cannot read the selected image", AppDriver.toast())
        selectImageDialog(editor).findViewById<View>(R.id.btn_album).performClick()
        val picked = File(AppDriver.app.cacheDir, "picked.png").also { photo(it.outputStream()) }
        // A file Uri in the result's data stands for the picked picture, which goes through the
        // same crop.
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        crop(editor)
        // Two images: the camera's and this one; the failed pick added none.
        assertEquals(2, DrawArea.dragView.lb.Elements.filterIsInstance<ImageElement>().size)
        AppDriver.screenshot("editor_image", editor)
    }

    /** Taps row [position] of the latest list dialog (DialogUtils4). */
    private fun chooseInListDialog(position: Int) {
        // The list dialog's rows live in its RecyclerView, tapped through the same layout helper.
        val list = AppDriver.latestDialog()!!.findViewById<RecyclerView>(R.id.rv_recycler_view)
        tapItem(list, position)
    }

    /** Starts the activity [from] asked a result of, returning the request and the started screen. */
    private fun startForResult(from: Activity): Pair<org.robolectric.shadows.ShadowActivity.IntentForResult, Activity> {
        // Takes the next recorded for-result request, so each call uses up one request.
        val request = shadowOf(from).nextStartedActivityForResult
        // start runs the requested activity so the test can act inside it.
        return request to AppDriver.start(request.intent)
    }

    /** Hands the result [screen] finished with back to [to], as the system does. */
    private fun answer(to: Activity, request: org.robolectric.shadows.ShadowActivity.IntentForResult, screen: Activity) {
        // The screen must have finished before its result is handed over.
        assertTrue(screen.isFinishing)
        // The result code and intent are those the screen set; the cancelled scanner supplies its
        // own.
        shadowOf(to).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        AppDriver.idle()
    }

    @Test
    fun aScannedCodeLandsInTheTextElementAndACancelledScanChangesNothing() {
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val editor = AppDriver.newLabel("Scan", "50", "30")
        insert(editor, 0)
        val text = DrawArea.dragView.lb.Elements.single()
        val panel = editor.findViewById<View>(R.id.text_layout)
        // Each scan opens the source choice from the text panel, picks its first row and starts
        // the requested scanner.
        fun scan(): Pair<org.robolectric.shadows.ShadowActivity.IntentForResult, ScanActivity> {
            panel.findViewById<View>(R.id.iv_scan_get_content).performClick()
            chooseInListDialog(0)
            val (request, scan) = startForResult(editor)
            // The request code the editor uses for a scan from the text panel.
            assertEquals(9633, request.requestCode)
            return request to scan as ScanActivity
        }
        val before = text._content
        val (cancelled, first) = scan()
        // Back cancels the scanner; the text's content must stay as it was.
        first.onBackPressed()
        answer(editor, cancelled, first)
        assertEquals(before, text._content)

        val (request, second) = scan()
        assertTrue(second.findViewById<ZBarView>(R.id.zx_zxing_view).decoded("6901234567892"))
        answer(editor, request, second)
        assertEquals("6901234567892", text._content)
        // The panel's current-content field shows the scanned text too.
        assertEquals("6901234567892", panel.findViewById<android.widget.TextView>(R.id.tv_now).text.toString())
    }

    /** Writes the spreadsheet the user has: a title row and three goods. */
    private fun goodsSheet(file: File) {
        org.apache.poi.xssf.usermodel.XSSFWorkbook().use { book ->
            val sheet = book.createSheet("Goods")
            // Four rows of two cells: a header and three goods.
            listOf(listOf("Name", "Code"), listOf("Tea", "6901"), listOf("Rice", "6902"), listOf("Salt", "6903")).forEachIndexed { r, row ->
                sheet.createRow(r).apply { row.forEachIndexed { c, v -> createCell(c).setCellValue(v) } }
            }
            file.outputStream().use { book.write(it) }
        }
    }

    @Test
    fun anExcelFileFeedsTheBoundElementsAndOneLabelPerRow() {
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        goodsSheet(File(AppDriver.app.externalCacheDir, "goods.xlsx"))
        // A file with an xlsx name but plain text, which must fail to parse.
        File(AppDriver.app.externalCacheDir, "notes.xlsx").writeText("not a spreadsheet")
        val editor = AppDriver.newLabel("Goods", "50", "30")
        insert(editor, 0)
        val text = DrawArea.dragView.lb.Elements.single()
        val panel = editor.findViewById<View>(R.id.text_layout)
        // radio3_btn3 binds the text to a data file; tv_file_name then opens the file choice.
        panel.findViewById<View>(R.id.radio3_btn3).performClick()
        panel.findViewById<View>(R.id.tv_file_name).performClick()
        chooseInListDialog(0)
        val (request, files) = startForResult(editor)
        // The request code the editor uses for the file list.
        assertEquals(2424, request.requestCode)
        val list = files.findViewById<RecyclerView>(R.id.rv_recycler_view)
        // Both xlsx files in the external cache dir are listed; their order is not fixed, so names
        // are looked up by index.
        AppDriver.waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        AppDriver.screenshot("excel_files", files)
        val names = AppDriver.texts(list, R.id.tv_file_name)
        assertEquals(setOf("goods.xlsx", "notes.xlsx"), names.toSet())
        tapItem(list, names.indexOf("notes.xlsx"))
        // The bad file gives the analyze_fail toast and leaves the file screen open.
        AppDriver.waitFor { AppDriver.toast() == files.getString(R.string.analyze_fail) }
        assertTrue(!files.isFinishing)
        tapItem(list, names.indexOf("goods.xlsx"))
        AppDriver.waitFor { files.isFinishing }
        answer(editor, request, files)
        // All four rows, header included, end up in excelDataSource.
        assertEquals(4, DrawArea.dragView.lb.excelDataSource.size)
        assertEquals("goods.xlsx", panel.findViewById<android.widget.TextView>(R.id.tv_file_name).text.toString())
        AppDriver.idle(200)
        // The text shows the first data row's first cell, Tea, not the header.
        assertEquals("Tea", text._content)

        panel.findViewById<View>(R.id.ll_data_listing).performClick()
        val picker = AppDriver.latestDialog()!!.window!!.decorView
        // Depth-first search for the first WheelView in the picker's view tree.
        fun wheel(v: View): WheelView? = v as? WheelView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { wheel(g.getChildAt(it)) } }
        // Item 1 of the wheel picks the second column, so the text turns to 6901.
        wheel(picker)!!.setCurrentItem(1)
        AppDriver.tap(picker, editor.getString(R.string.sure))
        assertEquals("6901", text._content)
        insert(editor, 2)
        val qr = DrawArea.dragView.lb.Elements.last()
        // The QR panel's own radio3_btn3 binds it to the same file, which shows Tea.
        editor.findViewById<View>(R.id.er_layout).findViewById<View>(R.id.radio3_btn3).performClick()
        assertEquals("Tea", qr._content)

        editor.findViewById<View>(R.id.topiv_print).performClick()
        val preview = AppDriver.next(editor) as PrintBitmapShowListActivity
        // Three goods rows give three preview labels; the header row yields none.
        assertEquals(3, preview.preViewData.size)
    }

    @Test
    fun serialNumbersPreviewOneLabelEachAndTheCheckedOnesGoToPrint() {
        val editor = AppDriver.newLabel("Serials", "50", "30")
        insert(editor, 0)
        val panel = editor.findViewById<View>(R.id.text_layout)
        panel.findViewById<View>(R.id.tv_now).performClick()
        AppDriver.enter("A001")
        // Serial numbering starts from the content A001.
        panel.findViewById<View>(R.id.radio3_btnSerialNum).performClick()
        // After two taps on the minus button the preview holds three labels, so the count ends at
        // 3.
        repeat(2) { panel.findViewById<View>(R.id.count_sub).performClick() }
        editor.findViewById<View>(R.id.topiv_print).performClick()
        val preview = AppDriver.next(editor) as PrintBitmapShowListActivity
        AppDriver.screenshot("batch_preview", preview)
        val list = preview.findViewById<RecyclerView>(R.id.mRyList)
        assertEquals(listOf("1", "2", "3"), AppDriver.texts(list, R.id.imageIndex))
        val images = preview.preViewData.map { it.imageBitMap }
        // Neighbouring labels differ in pixels, since each prints its own serial.
        assertTrue(!images[0].sameAs(images[1]) && !images[1].sameAs(images[2]))

        // Tapping the second label's image opens the pager at index 1 of 3.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.mIvConverImg).performClick()
        val pages = AppDriver.next(preview) as ImagePreviewActivity
        // The pager is the first child of the content view.
        val pager = pages.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as HackyViewPager
        assertEquals(3 to 1, pager.adapter!!.count to pager.currentItem)

        // Invert clears every check, so all three started checked.
        preview.findViewById<View>(R.id.select_invert).performClick()
        assertTrue(preview.preViewData.none { it.isCheckFlag })
        preview.findViewById<View>(R.id.select_all).performClick()
        // Its result is unused; the call precedes the holder lookup on the next line.
        AppDriver.texts(list, R.id.imageIndex)
        // Unchecks the first label.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imageChoose).performClick()
        preview.findViewById<View>(R.id.topiv_print).performClick()
        assertEquals(PrintActivity::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)
        // Only labels 2 and 3 go to print, in order, through the static printBitmaps.
        assertEquals(preview.preViewData.drop(1).map { it.printBitMap }, PrintActivity.printBitmaps)
    }

    /**
     * Dark means more than half opaque with red below 100; transparent pixels never count.
     */
    private fun dark(color: Int) = Color.alpha(color) > 128 && Color.red(color) < 100

    @Test
    fun aMirrorLabelHoldsItsHalfAndTheHalfTurned180Degrees() {
        val attributes = AppDriver.openNewLabel()
        AppDriver.size(attributes, "Two-up", "40", "60")
        // rb_image_label1 makes the label a mirror label, which mirrorLabelType 1 confirms.
        attributes.findViewById<View>(R.id.rb_image_label1).performClick()
        val editor = AppDriver.confirm(attributes)
        val label = DrawArea.dragView.lb
        assertEquals(1, label.mirrorLabelType)
        insert(editor, 0)
        editor.findViewById<View>(R.id.text_layout).findViewById<View>(R.id.tv_now).performClick()
        AppDriver.enter("TOP")
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.iv_label_vertical_image).visibility)
        AppDriver.screenshot("editor_mirror", editor)

        val print = Print.drawPrinterBitmap(label, "", Print.CreatePrintBitmap(label, false))
        val (w, h) = print.width to print.height
        // 60 mm at 8 dots per mm gives 480 dots.
        assertEquals(60 * 8, h)
        // The page is shifted by the printer's offset: find the shift s that makes the lower half
        // the upper half turned 180 degrees, pixel for pixel.
        val matching = (0..8).filter { s ->
            var inked = 0
            var wrong = 0
            // For shift s, top pixel (x, y) is compared with (w-1-x-2s, h-1-y-2s), its point
            // turned 180 degrees about a centre moved by s; with s = 0, (0, 0) pairs with the
            // bottom-right corner.
            for (x in 0 until w - 2 * s) for (y in 0 until h / 2 - s) {
                val top = dark(print.getPixel(x, y))
                if (top) inked++
                if (top != dark(print.getPixel(w - 1 - x - 2 * s, h - 1 - y - 2 * s))) wrong++
            }
            // A shift passes when the top half has over 50 dark pixels and fewer than 1% of them
            // disagree.
            inked > 50 && wrong * 100 < inked
        }
        assertTrue("no shift mirrors the halves", matching.isNotEmpty())
    }

    /** Taps the middle of cell ([row], [column]) (1-based) on the canvas, after a pause that keeps it a single tap. */
    private fun tapCell(table: TableElement, row: Int, column: Int) {
        // 600 ms after the last tap keeps this one from becoming a double tap.
        Thread.sleep(600)
        // The table's left plus the widths of the columns before this one plus half its own; for
        // column 2 with widths 100 and 100, left + 150.
        val x = table.left + table.columWidths.take(column - 1).sum() + table.columWidths[column - 1] / 2
        val y = table.top + table.rowHeights.take(row - 1).sum() + table.rowHeights[row - 1] / 2
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            DrawArea.dragView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        // Lets the canvas pass the tapped cell to the panel.
        AppDriver.idle(20)
    }

    @Test
    fun aTableGetsRowsColumnsSizesCellTextAndMergesAndSplitsItsCells() {
        val editor = AppDriver.newLabel("Table", "50", "30")
        insert(editor, 8)
        val table = DrawArea.dragView.lb.Elements.single() as TableElement
        val panel = editor.findViewById<View>(R.id.form_layout)
        // One more row and one more column make the table 4 by 4.
        panel.findViewById<View>(R.id.jia_row).performClick()
        panel.findViewById<View>(R.id.jia_colum).performClick()
        assertEquals(4 to 4, table.rowcount to table.cellcount)
        val rows = panel.findViewById<android.view.ViewGroup>(R.id.ll_row_h)
        assertEquals(4, rows.childCount)
        // Raising the first row's height keeps the total, so the other rows give way.
        val total = table.rowHeights.sum()
        rows.getChildAt(0).findViewById<View>(R.id.iv_jia).performClick()
        assertTrue(table.rowHeights[0] > table.rowHeights[1])
        assertEquals(total, table.rowHeights.sum(), 0.1f)

        for ((column, text) in listOf(1 to "A", 2 to "B")) {
            tapCell(table, 1, column)
            panel.findViewById<View>(R.id.tv_now).performClick()
            AppDriver.enter(text)
        }
        // contentmap keys are "row,column", 1-based.
        assertEquals("B", table.contentmap["1,2"])
        panel.findViewById<View>(R.id.rb2).performClick()
        tapCell(table, 1, 1)
        // With cells 1,1 and 1,2 chosen, merge records one block over 0-based x 0-0 and y 0-1,
        // joins their texts into AB in the first cell and empties the second.
        panel.findViewById<View>(R.id.bt_merge).performClick()
        assertEquals(listOf(listOf(0, 0, 0, 1)), table.mergeList.map { listOf(it.getxMin(), it.getxMax(), it.getyMin(), it.getyMax()) })
        assertEquals("AB" to "", table.contentmap["1,1"] to table.contentmap["1,2"])
        assertEquals("|(1)", table.colummap["1"])

        // Merging again over the merged cells grows the block, with no link listed twice.
        tapCell(table, 1, 3)
        panel.findViewById<View>(R.id.bt_merge).performClick()
        // The grown block spans y 0-2, all three first-row cells, and both columns carry the same
        // link.
        assertEquals(listOf(0, 0, 0, 2), table.mergeList.last().let { listOf(it.getxMin(), it.getxMax(), it.getyMin(), it.getyMax()) })
        assertEquals("|(1)" to "|(1)", table.colummap["1"] to table.colummap["2"])
        assertEquals("AB", table.contentmap["1,1"])
        AppDriver.screenshot("editor_table_merged", editor)

        // Split removes every block and clears the column links.
        panel.findViewById<View>(R.id.bt_split).performClick()
        assertEquals(0, table.mergeList.size)
        assertEquals("" to "", table.colummap["1"] to table.colummap["2"])
    }
}
