package com.king.mysticker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress view of the heart progress dialog layout.
 */
public class HeartProgressView extends View {

    public HeartProgressView(Context context) {
        super(context);
    }

    public HeartProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
