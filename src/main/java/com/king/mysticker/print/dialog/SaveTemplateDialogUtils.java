/*
 * Shows a dialog from the dialog_save_template layout with a title, a message and three buttons,
 * and reports the tapped button to OnClickListener as 1, 2 or 3. Every button closes the dialog
 * before the listener runs, and outside touches do not close it. Any empty text keeps whatever the
 * layout defines.
 */
package com.king.mysticker.print.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.king.mysticker.R;

public class SaveTemplateDialogUtils {
    private final MyDialog dialog;

    public interface OnClickListener {
        void onClickListener(int position);
    }

    public SaveTemplateDialogUtils(Context context, String title, String message, String button1, String button2, String button3, OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_save_template, null);
        // Width and height of 0 keep the window size given by R.style.dialog.
        dialog = new MyDialog(context, 0, 0, view, R.style.dialog);

        dialog.setCanceledOnTouchOutside(false);

        TextView titleTextView = view.findViewById(R.id.tv_title);
        TextView tv_message = view.findViewById(R.id.tv_message);
        TextView tv_button1 = view.findViewById(R.id.tv_button1);
        TextView tv_button2 = view.findViewById(R.id.tv_button2);
        // The second button is hidden as soon as it is found; its text and click handler below are
        // still set.
        tv_button2.setVisibility(View.GONE);
        TextView tv_button3 = view.findViewById(R.id.tv_button3);

        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        }
        if (!TextUtils.isEmpty(button1)) {
            tv_button1.setText(button1);
        }
        if (!TextUtils.isEmpty(button2)) {
            tv_button2.setText(button2);
        }
        if (!TextUtils.isEmpty(button3)) {
            tv_button3.setText(button3);
        }

        // The number passed on is the button's slot, not its text; for example tv_button3 reports
        // 3 whatever label it shows.
        tv_button1.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onClickListener(1);
            }
        });
        tv_button2.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onClickListener(2);
            }
        });
        tv_button3.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onClickListener(3);
            }
        });

        dialog.show();
    }
}
