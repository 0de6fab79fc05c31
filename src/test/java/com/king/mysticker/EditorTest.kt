package com.king.mysticker

import android.view.View
import com.king.mysticker.ui.activity.edit.NewActivity
import com.king.mysticker.ui.activity.edit.TemplateAttributeActivity
import com.king.mysticker.ui.fragment.HomeFragment
import com.king.mysticker.ui.newlabel.DrawArea
import org.junit.Assert.assertEquals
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
}
