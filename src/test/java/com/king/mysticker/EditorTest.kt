/*
 * Drives the label editor under Robolectric, reaching it each time from the app's start through
 * AppDriver and then checking both the widgets and the label model held in DrawArea.dragView.lb.
 * Each test clicks views by resource id, then reads the element fields the clicks should have set.
 * Dark-pixel counts from AppDriver.darkPixels are taken before and after a change to show that a
 * setting reached the drawing, not just the model. DrawArea.dragView is a static reference shared
 * by the app, so every read of it follows the action that should have updated it. The class config
 * fixes a 360 by 740 dp xhdpi screen, and native graphics mode renders bitmaps for real, which the
 * pixel counts and the QR decode depend on.
 */
package com.king.mysticker

import android.view.View
import com.king.mysticker.ui.activity.edit.NewActivity
import com.king.mysticker.ui.activity.edit.PrintBitmapShowListActivity
import com.king.mysticker.ui.activity.edit.TemplateAttributeActivity
import com.king.mysticker.ui.fragment.HomeFragment
import com.king.mysticker.ui.newlabel.DrawArea
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.king.mysticker.print.core.TextElement
import com.king.mysticker.print.core.LineElement
import com.king.mysticker.print.core.RectElement
import com.king.mysticker.print.core.TimeElement
import com.king.mysticker.print.core.Barcode2dElement
import com.king.mysticker.print.core.Barcode1dElement
import org.junit.Test
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The editor's jobs, each from the app's start: Home → New label → label attributes → editor. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class EditorTest : AppTestBase() {
    @Test
    fun aNewLabelTakesItsAttributesAndOpensAnEmptyCanvasOfItsSize() {
        // The attribute screen opens with the S1 series machine type already chosen.
        val attributes = AppDriver.openNewLabel()
        assertEquals("S1 series", attributes.findViewById<TextView>(R.id.tv_machine_type).text.toString())
        AppDriver.size(attributes, "Box", "60", "40")
        // Each id is clicked once per occurrence. The expected offsets 0.5 and -0.25 come from two
        // clicks up on X and one click down on Y, which is 0.25 per click. Density is clicked
        // three times and speed once, and they end at 3 and 1.
        for (id in listOf(R.id.rb_printing_direction90, R.id.rb_paper_type2, R.id.rb_image_label1, R.id.iv_add_offset_x, R.id.iv_add_offset_x,
                R.id.iv_less_offset_y, R.id.iv_add_density, R.id.iv_add_density, R.id.iv_add_density, R.id.iv_add_speed)) {
            attributes.findViewById<View>(id).performClick()
        }
        val editor = AppDriver.confirm(attributes)
        val lb = DrawArea.dragView.lb
        // Width and height are Float fields, so the typed "60" is compared as "60.0".
        assertEquals(listOf("Box", "60.0", "40.0", "0.5", "-0.25"), listOf(lb.LabelName, "${lb.Width}", "${lb.Height}", "${lb.offsetX}", "${lb.offsetY}"))
        // Expected values: 90 degree direction stores PrintDirect 1, paper type 2 stores PageType
        // 3, and image label 1 stores mirrorLabelType 1.
        assertEquals(listOf(1, 3, 1, 3, 1), listOf(lb.printInfo.PrintDirect, lb.printInfo.PageType, lb.mirrorLabelType, lb.printInfo.PrintDestiny, lb.printInfo.PrintSpeed))
        assertEquals(0, lb.Elements.size)
        // top and bottom copies: the canvas shows the top half of the 60 x 40 label
        val canvas = editor.findViewById<View>(R.id.page_fram).layoutParams
        // Worked case: 60 wide over 20 high gives a ratio of 3.0. The 0.05 tolerance absorbs
        // rounding of the layout params to whole pixels.
        assertEquals(60.0 / 20, canvas.width.toDouble() / canvas.height, 0.05)
        AppDriver.screenshot("editor_new", editor)
    }

    @Test
    fun theAttributeScreenRefusesSizesAndTailsOutOfRange() {
        val attributes = AppDriver.openNewLabel()
        // A width of 9 is refused with the width message and a height of 1000 with the height
        // message. The name is left blank both times.
        for ((width, height, message) in listOf(Triple("9", "30", R.string.new_width_tv), Triple("50", "1000", R.string.new_height_tv))) {
            AppDriver.size(attributes, "", width, height)
            attributes.findViewById<View>(R.id.btn_sure).performClick()
            assertEquals(attributes.getString(message), AppDriver.toast())
        }
        AppDriver.size(attributes, "", "50", "30")
        // Cable label type 2 shows the tail length row, which brings its own checks on confirm.
        attributes.findViewById<View>(R.id.rb_cable_label2).performClick()
        assertEquals(View.VISIBLE, attributes.findViewById<View>(R.id.ll_tail_length).visibility)
        // An empty tail and a tail of 100 are each refused with their own toast, even though the
        // size is now valid.
        for ((tail, message) in listOf("" to R.string.Tail_length_cannot_empty, "100" to R.string.please_enter_a_value_of)) {
            attributes.findViewById<TextView>(R.id.et_tail_length).text = tail
            attributes.findViewById<View>(R.id.btn_sure).performClick()
            assertEquals(attributes.getString(message), AppDriver.toast())
        }
        // None of the refused confirms started the next activity.
        assertEquals(null, shadowOf(attributes).nextStartedActivity)
        AppDriver.size(attributes, "", "6*0", "4*0") // the size fields keep digits only
        assertEquals(listOf("60", "40"), listOf(R.id.et_template_width, R.id.et_template_height).map { attributes.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun labelSettingsChangeTheLabelAndResizeTheCanvas() {
        // The label starts with one element (grid cell 0), so the test can check that the element
        // survives the resize.
        val editor = AppDriver.newLabel("Box", "50", "30")
        AppDriver.insert(editor, 0)
        editor.findViewById<View>(R.id.iv_label_setting).performClick()
        // Label settings is opened for a result. Peeking leaves the intent queued, and
        // AppDriver.start builds the settings activity from it.
        val settings = AppDriver.start(shadowOf(editor).peekNextStartedActivityForResult().intent)
        assertEquals("50", settings.findViewById<TextView>(R.id.et_template_width).text.toString())
        AppDriver.size(settings, "Wide", "80", "30")
        settings.findViewById<View>(R.id.rb_printing_direction180).performClick()
        settings.findViewById<View>(R.id.btn_sure).performClick()
        // A valid confirm finishes settings. returnResult then passes its result back to the
        // editor, and idle(200) gives the editor time to apply it.
        assertTrue(settings.isFinishing)
        AppDriver.returnResult(editor, settings)
        AppDriver.idle(200)
        val lb = DrawArea.dragView.lb
        // A 180 degree direction is stored as PrintDirect 2; the first test shows 90 degrees
        // stored as 1.
        assertEquals(listOf("Wide", "80.0", "2"), listOf(lb.LabelName, "${lb.Width}", "${lb.printInfo.PrintDirect}"))
        assertEquals(1, lb.Elements.size)
        val canvas = editor.findViewById<View>(R.id.page_fram).layoutParams
        // 80 over 30 is about 2.67. Here the canvas ratio matches the full label size, unlike the
        // first test where it shows only the top half.
        assertEquals(80.0 / 30, canvas.width.toDouble() / canvas.height, 0.05)
    }

    @Test
    fun aTextElementTakesItsContentAndStylesAndIsDrawn() {
        val editor = AppDriver.newLabel("Text", "50", "30")
        AppDriver.insert(editor, 0)
        // Grid cell 0 adds a TextElement. single() also fails if anything else was added.
        val text = DrawArea.dragView.lb.Elements.single() as TextElement
        val panel = editor.findViewById<View>(R.id.text_layout)
        assertEquals(View.VISIBLE, panel.visibility)
        panel.findViewById<View>(R.id.tv_now).performClick()
        AppDriver.enter("Hello")
        // The baseline is taken after "Hello" is entered but before any styling, so the final
        // count must beat plain text.
        val blank = AppDriver.darkPixels(DrawArea.dragView.lb)
        // The font index and wrap flag are captured before the clicks, so the expectations are
        // relative: one size step up, and autoBreak flipped between 0 and 1 through 1 - wrap.
        val size = text.fontIndex
        val wrap = text.autoBreak
        for (id in listOf(R.id.iv_bloder, R.id.iv_italics, R.id.iv_underline, R.id.iv_delet_line, R.id.iv_font_size_add, R.id.textAutoWarp, R.id.rb_anti_white2)) {
            panel.findViewById<View>(id).performClick()
        }
        (panel.findViewById<android.widget.RadioGroup>(R.id.radio2)).getChildAt(1).performClick()
        panel.findViewById<View>(R.id.tv_font).performClick()
        // Picker entry 0 is expected to be the default font.
        AppDriver.pick(0)
        assertEquals(editor.getString(R.string.default_font), text.familyName)
        assertEquals("Hello", text._content)
        assertEquals(listOf(1, 1, 1, 1, size + 1, 1 - wrap, 1), listOf(text.fontBlod, text.fontItalic, text.fontUnderline, text.fontDelete, text.fontIndex, text.autoBreak, text.textMode))
        assertTrue(text.isAntiWhite)
        // The plain text alone already draws some dark pixels; the styled text must draw more.
        assertTrue(blank > 0)
        assertTrue(AppDriver.darkPixels(DrawArea.dragView.lb) > blank)
    }

    /** Inserts grid cell [position] (1 1D code, 2 QR) into a new label, types [content] into its panel [panelId] and returns that panel. */
    private fun insertCode(position: Int, panelId: Int, content: String): View {
        val editor = AppDriver.newLabel("Code", "50", "30")
        AppDriver.insert(editor, position)
        val panel = editor.findViewById<View>(panelId)
        // tv_now opens the content input that AppDriver.enter fills in.
        panel.findViewById<View>(R.id.tv_now).performClick()
        AppDriver.enter(content)
        return panel
    }

    @Test
    fun aBarcodeTakesItsFormatAndTextPlaceAndIsDrawn() {
        val panel = insertCode(1, R.id.yi_layout, "1234567")
        val code = DrawArea.dragView.lb.Elements.single() as Barcode1dElement
        panel.findViewById<View>(R.id.rl_encoding_format).performClick()
        // Format index 5 is stored as bformat 5 and shown as EAN-8. The second b1dradio child
        // stores textPlace 1.
        AppDriver.pick(5)
        panel.findViewById<android.widget.RadioGroup>(R.id.b1dradio).getChildAt(1).performClick()
        AppDriver.idle()
        assertEquals(listOf("1234567", "5", "1"), listOf(code._content, "${code.bformat}", "${code.textPlace}"))
        assertEquals("EAN-8", panel.findViewById<TextView>(R.id.tv_encoding_format).text.toString())
        // More than 500 dark pixels shows that bars were drawn, not only the digits.
        assertTrue(AppDriver.darkPixels(DrawArea.dragView.lb) > 500)
    }

    @Test
    fun aBarcodeFormatThatRefusesTheContentSaysWhy() {
        // The letters and hyphen make the content unacceptable to the formats tried below.
        val panel = insertCode(1, R.id.yi_layout, "AB-12")
        val editor = panel.context
        val code = DrawArea.dragView.lb.Elements.single() as Barcode1dElement
        // The format and pixel count are saved together as one pair, so both can be compared after
        // the refusals.
        val before = code.bformat to AppDriver.darkPixels(DrawArea.dragView.lb)
        val shown = panel.findViewById<TextView>(R.id.tv_encoding_format).text.toString()
        // Formats 1, 4, 6 and 7 each refuse the content with their own message, and the shown
        // format name stays as it was each time.
        for ((format, message) in listOf(1 to R.string.neb_tif25, 4 to R.string.bzcywmgs, 6 to R.string.neb_ean13_12, 7 to R.string.neb_upc_11)) {
            panel.findViewById<View>(R.id.rl_encoding_format).performClick()
            AppDriver.pick(format)
            assertEquals(editor.getString(message), AppDriver.toast())
            assertEquals(shown, panel.findViewById<TextView>(R.id.tv_encoding_format).text.toString())
        }
        assertEquals(before, code.bformat to AppDriver.darkPixels(DrawArea.dragView.lb)) // a refused format is not kept
        panel.findViewById<View>(R.id.tv_now).performClick()
        // Empty content is refused with the cannot-generate message.
        AppDriver.enter("")
        assertEquals(editor.getString(R.string.cannot_generate_one_dimensional_code), AppDriver.toast())
        assertEquals("AB-12", code._content) // refused content is not kept either
    }

    @Test
    fun aQrCodeTakesItsEncodingAndLevelAndIsDrawnReadably() {
        // Grid cell 2 adds a QR code element, whose panel is er_layout.
        val panel = insertCode(2, R.id.er_layout, "https://example.com/label/42")
        val qr = DrawArea.dragView.lb.Elements.single() as Barcode2dElement
        panel.findViewById<View>(R.id.rl_encoding_format).performClick()
        // Encoding index 3 is stored as 3 and shown as ISO-8859-1. The H level button stores
        // errorCorrectionLevel 2.
        AppDriver.pick(3)
        panel.findViewById<View>(R.id.rb_qr_level_h).performClick()
        AppDriver.idle()
        assertEquals(listOf("https://example.com/label/42", "3", "2"), listOf(qr._content, "${qr.encoding}", "${qr.errorCorrectionLevel}"))
        assertEquals("ISO-8859-1", panel.findViewById<TextView>(R.id.tv_encoding_format).text.toString())
        // The label is rendered to a print bitmap and decoded with ZXing's QRCodeReader, which
        // shows the drawn code reads back to its content.
        val bitmap = com.king.mysticker.print.util.printer.Print.CreatePrintBitmap(DrawArea.dragView.lb, false)
        // getPixels fills ARGB ints row by row with a stride of the bitmap width, the layout
        // RGBLuminanceSource takes.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val source = com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val read = com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(source)))
        assertEquals("https://example.com/label/42", read.text)
    }

    @Test
    fun aDateElementRunsAsAClockInItsFormatsOrStaysOnAFixedDate() {
        val editor = AppDriver.newLabel("Date", "50", "30")
        // Grid cell 4 adds a TimeElement.
        AppDriver.insert(editor, 4)
        val time = DrawArea.dragView.lb.Elements.single() as TimeElement
        val panel = editor.findViewById<View>(R.id.time_layout)
        panel.findViewById<View>(R.id.rl_time_date).performClick()
        AppDriver.pick(4)
        panel.findViewById<View>(R.id.rl_time_time).performClick()
        AppDriver.pick(1)
        // With date format 4 and time format 1, the content must parse as yyyy-MM-dd HH:mm:ss.
        assertEquals(listOf(4, 1), listOf(time.date_format, time.time_format))
        val format = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Being within 3 seconds of the test's clock shows the element holds the current time.
        assertTrue(Math.abs(format.parse(time._content)!!.time - System.currentTimeMillis()) < 3000)
        val shown = time._content
        // A change within 5 seconds shows that the element keeps ticking.
        AppDriver.waitFor(5000) { time._content != shown }
        assertTrue(AppDriver.darkPixels(DrawArea.dragView.lb) > 0)

        // Turning off automatic date opens a picker. The year wheel is moved back one step and
        // then confirmed.
        panel.findViewById<View>(R.id.ll_automatic_date).performClick()
        AppDriver.turn(R.id.year, -1)
        AppDriver.tap(AppDriver.latestDialog()!!.window!!.decorView, editor.getString(R.string.sure))
        val fixed = time._content
        // The expected prefix is last year from Calendar followed by a hyphen; the content is
        // passed as the failure message.
        assertTrue(fixed, fixed.startsWith("${java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1}-"))
        // Unchanged content after 1.5 seconds shows that a fixed date stops the clock.
        AppDriver.settle(1500)
        assertEquals(fixed, time._content)
        for (format in listOf(0, 2)) { // a new time format keeps the fixed date
            panel.findViewById<View>(R.id.rl_time_time).performClick()
            AppDriver.pick(format)
        }
        // The first 10 characters are the yyyy-MM-dd date part.
        assertTrue(time._content, time._content.startsWith(fixed.substring(0, 10)))
    }

    @Test
    fun aLineAndAShapeTakeTheirStylesAndAreDrawn() {
        val editor = AppDriver.newLabel("Shapes", "50", "30")
        // Grid cell 5 adds a LineElement.
        AppDriver.insert(editor, 5)
        val line = DrawArea.dragView.lb.Elements.single() as LineElement
        val linePanel = editor.findViewById<View>(R.id.line_layout)
        // rb1 gives a solid line as the first count, and rb2 switches it to dashed, showing the
        // spacing row.
        linePanel.findViewById<View>(R.id.rb1).performClick()
        val solid = AppDriver.darkPixels(DrawArea.dragView.lb)
        linePanel.findViewById<View>(R.id.rb2).performClick()
        assertEquals(View.VISIBLE, linePanel.findViewById<View>(R.id.rlXline).visibility)
        // One click on the spacing plus leaves lineSpace at 11.
        linePanel.findViewById<View>(R.id.jia_6).performClick()
        val dashed = AppDriver.darkPixels(DrawArea.dragView.lb)
        // The thickness is read before the plus click so the growth can be checked.
        val thin = line.height
        linePanel.findViewById<View>(R.id.jia_h_line).performClick()
        assertEquals(listOf(1, 11), listOf(line.lineType, line.lineSpace.toInt()))
        assertTrue(line.height > thin)
        // The dashed line must draw fewer pixels than the solid one, but still some.
        assertTrue("$solid > $dashed > 0", solid > dashed && dashed > 0)
        assertTrue(AppDriver.darkPixels(DrawArea.dragView.lb) > dashed)

        // tab_2 switches the insert grid, so cell 6 there adds a RectElement, which lands last in
        // the element list.
        editor.findViewById<View>(R.id.tab_2).performClick()
        AppDriver.insert(editor, 6)
        val shape = DrawArea.dragView.lb.Elements.last() as RectElement
        val shapePanel = editor.findViewById<View>(R.id.rectanger_layout)
        val outline = AppDriver.darkPixels(DrawArea.dragView.lb)
        // Fill option 2, one radius step and one stroke step give fillRect 1, rounded corners and
        // a stroke above 0.3.
        for (id in listOf(R.id.rb_fillrect2, R.id.jia_fillet_radius, R.id.jia_j)) shapePanel.findViewById<View>(id).performClick()
        assertEquals(1, shape.fillRect)
        assertTrue(shape.rectRound > 0 && shape.lineStrokeWidth > 0.3f)
        assertTrue(AppDriver.darkPixels(DrawArea.dragView.lb) > outline)
    }

    @Test
    fun aSerialNumberCountsUpByItsStepAcrossThePages() {
        val editor = AppDriver.newLabel("Serial", "50", "30")
        AppDriver.insert(editor, 0)
        // Grid cell 0 adds a text element, whose panel can switch it to serial mode.
        val serial = DrawArea.dragView.lb.Elements.single()
        val panel = editor.findViewById<View>(R.id.text_layout)
        // Serial mode shows the step row rl_dibian.
        panel.findViewById<View>(R.id.radio3_btnSerialNum).performClick()
        assertEquals(View.VISIBLE, panel.findViewById<View>(R.id.rl_dibian).visibility)
        panel.findViewById<View>(R.id.tv_now).performClick()
        AppDriver.enter("A008")
        // One step plus gives serialStep 2. serialCount - 3 is evaluated once, so that many minus
        // clicks leave the count at 3 whatever it started at.
        panel.findViewById<View>(R.id.jia_x_dibian).performClick()
        repeat(serial.serialCount - 3) { panel.findViewById<View>(R.id.count_sub).performClick() }
        assertEquals(listOf(2, 2, 3), listOf(serial.inputMode, serial.serialStep, serial.serialCount))
        editor.findViewById<View>(R.id.topiv_print).performClick()
        // Printing opens the preview list. Its private preViewBitmaps field is read by reflection
        // to count the pages.
        val pages = AppDriver.start(shadowOf(editor).nextStartedActivity) as PrintBitmapShowListActivity
        @Suppress("UNCHECKED_CAST")
        val previews = PrintBitmapShowListActivity::class.java.getDeclaredField("preViewBitmaps").apply { isAccessible = true }.get(pages) as List<android.graphics.Bitmap>
        assertEquals(3, previews.size)
        // genLabelValue runs on a clone, so the editor's label keeps its own content. Starting at
        // A008 with step 2, pages 0, 1 and 2 give A008, A010 and A012.
        val texts = (0 until 3).map { page ->
            val label = DrawArea.dragView.lb.clone()
            com.king.mysticker.utils.DbPrintUtils.genLabelValue(label, page)
            label.Elements.single()._content
        }
        assertEquals(listOf("A008", "A010", "A012"), texts)
        // Adjacent previews must differ, so each page draws its own number.
        assertTrue(!previews[0].sameAs(previews[1]) && !previews[1].sameAs(previews[2]))

        // a serial code longer than an Int counts on as well: the element is tapped again to edit it
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            // A down and an up at the element's centre select it again, so its panel can edit it.
            DrawArea.dragView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, serial.left + serial.width / 2, serial.top + serial.height / 2, 0))
        }
        AppDriver.idle(10)
        panel.findViewById<View>(R.id.tv_now).performClick()
        AppDriver.enter("SN20261218000001")
        editor.findViewById<View>(R.id.topiv_print).performClick()
        AppDriver.start(shadowOf(editor).nextStartedActivity) as PrintBitmapShowListActivity
        val last = DrawArea.dragView.lb.clone()
        // Page 2 with step 2 adds 4 to the trailing count, which only works if the code counts
        // digits past the Int range.
        com.king.mysticker.utils.DbPrintUtils.genLabelValue(last, 2)
        assertEquals("SN20261218000005", last.Elements.single()._content)
    }
}
