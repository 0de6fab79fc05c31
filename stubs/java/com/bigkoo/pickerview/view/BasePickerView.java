// A stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project from its callers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;

/** A dialog at the bottom of the screen: cancel, title and submit above the picker's content. */
public abstract class BasePickerView {
    protected final PickerOptions mOptions;
    private final Dialog mDialog;
    private final LinearLayout mRoot;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        Context context = options.context;
        // Unlike the library, which by default adds the picker to the activity's decor view and
        // uses a dialog only when asked, this stub always shows a dialog.
        mDialog = new Dialog(context, R.style.custom_dialog2);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setBackgroundColor(options.bgColor);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(options.titleBgColor);
        // Cancel and submit take titleSize here, while the library sizes these two buttons by a
        // setting of their own.
        TextView cancel = text(options.cancelText != null ? options.cancelText
                : context.getString(android.R.string.cancel), options.cancelColor, options.titleSize);
        cancel.setOnClickListener(v -> mDialog.dismiss());
        TextView submit = text(options.submitText != null ? options.submitText
                : context.getString(android.R.string.ok), options.submitColor, options.titleSize);
        submit.setOnClickListener(v -> {
            onSubmit(v);
            mDialog.dismiss();
        });
        bar.addView(cancel);
        bar.addView(text(options.title, options.titleColor, options.titleSize),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        mRoot.addView(bar);
    }

    private TextView text(String text, int color, int sizeSp) {
        TextView view = new TextView(mOptions.context);
        int padding = (int) (12 * mOptions.context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    /** Adds the picker's own content below the bar. */
    protected void setContent(View content) {
        mRoot.addView(content);
    }

    /** Called when submit is tapped, before the dialog closes. */
    protected abstract void onSubmit(View submit);

    public void show() {
        mDialog.setContentView(mRoot);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            // Only the alpha of outSideColor is used, as the dim amount; the library paints the
            // whole colour behind the picker.
            window.setDimAmount(Color.alpha(mOptions.outSideColor) / 255f);
        }
        mDialog.show();
    }
}
