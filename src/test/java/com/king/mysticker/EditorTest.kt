package com.king.mysticker

import android.view.View
import com.king.mysticker.ui.activity.edit.NewActivity
import com.king.mysticker.ui.activity.edit.TemplateAttributeActivity
import com.king.mysticker.ui.fragment.HomeFragment
import com.king.mysticker.ui.newlabel.DrawArea
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.king.mysticker.print.core.TextElement
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The editor's jobs, each from the app's start: Home → New label → label attributes → editor. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class EditorTest : AppTestBase() {
    @Test
    fun newLabelOpensTheEditorWithAnEmptyCanvasOfItsSize() {
        val editor = AppDriver.newLabel("Box", "60", "40")
        assertEquals(60f, DrawArea.dragView.lb.Width, 0f)
        assertEquals(40f, DrawArea.dragView.lb.Height, 0f)
        assertEquals(0, DrawArea.dragView.lb.Elements.size)
        AppDriver.screenshot("editor_new", editor)
    }

    @Test
    fun aTextElementTakesItsContentAndStylesAndIsDrawn() {
        val editor = AppDriver.newLabel("Text", "50", "30")
        AppDriver.insert(editor, 0)
        val text = DrawArea.dragView.lb.Elements.single() as TextElement
        val panel = editor.findViewById<View>(R.id.text_layout)
        assertEquals(View.VISIBLE, panel.visibility)
        panel.findViewById<View>(R.id.tv_now).performClick()
        AppDriver.enter("Hello")
        val blank = AppDriver.darkPixels(DrawArea.dragView.lb)
        val size = text.fontIndex
        val wrap = text.autoBreak
        for (id in listOf(R.id.iv_bloder, R.id.iv_italics, R.id.iv_underline, R.id.iv_delet_line, R.id.iv_font_size_add, R.id.textAutoWarp, R.id.rb_anti_white2)) {
            panel.findViewById<View>(id).performClick()
        }
        (panel.findViewById<android.widget.RadioGroup>(R.id.radio2)).getChildAt(1).performClick()
        AppDriver.idle()
        assertEquals("Hello", text._content)
        assertEquals(listOf(1, 1, 1, 1, size + 1, 1 - wrap, 1), listOf(text.fontBlod, text.fontItalic, text.fontUnderline, text.fontDelete, text.fontIndex, text.autoBreak, text.textMode))
        assertTrue(text.isAntiWhite)
        assertTrue(blank > 0)
        assertTrue(AppDriver.darkPixels(DrawArea.dragView.lb) > blank)
    }
}
