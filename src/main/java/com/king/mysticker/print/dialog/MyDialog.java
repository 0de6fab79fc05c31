/*
 * Dialog whose window is centered and sized in pixels. A width or height of 0 leaves that
 * dimension as the window already has it.
 */
package com.king.mysticker.print.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MyDialog extends Dialog {
    /**
     * These are raw pixel values used by the three-argument constructor, not dp.
     */
    private static int default_width = 320, // 默认宽度
            default_height = 120;// 默认高度

    public MyDialog(Context context, View layout, int style) {
        this(context, default_width, default_height, layout, style);

    }

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);

        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // For example, MyDialog(ctx, 0, 0, view, style) keeps both dimensions from the style.
        if (width != 0) {
            params.width = width;
        }

        if (height != 0) {
            params.height = height;
        }

        window.setAttributes(params);
    }
}
