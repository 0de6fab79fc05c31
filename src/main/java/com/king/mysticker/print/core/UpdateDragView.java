package com.king.mysticker.print.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Label preview area of the firmware page (main_label_viewer); nothing is drawn on it yet.
 */
public class UpdateDragView extends View {

    public UpdateDragView(Context context) {
        super(context);
    }

    public UpdateDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
