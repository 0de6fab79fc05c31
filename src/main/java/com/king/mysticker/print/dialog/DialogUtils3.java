/*
 * Builds and immediately shows a confirm/cancel dialog from the dialog_cancel_default3 layout,
 * wrapped in MyDialog at the window's own size. The constructor does all the work: it fills in the
 * title, message and button texts, then wires both buttons to close the dialog and report the
 * choice to the caller's OnClickListener. Nothing can be changed after construction.
 */
package com.king.mysticker.print.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.king.mysticker.R;

public class DialogUtils3 {
    private final MyDialog dialog;

    /**
     * Callers only have to implement the confirm callback. Cancel does nothing by default.
     */
    public interface OnClickListener {
        void onClickListener();

        // 取消点击
        default void onClickCancelListener() {

        }
    }

    /**
     * Passes a null cancel text, so the cancel button keeps the text set in the layout.
     */
    public DialogUtils3(Context context, String confirm, String title, String message, final OnClickListener listener) {
        this(context, confirm, null, title, message, listener);
    }

    public DialogUtils3(final Context context, String confirm, String cancel, String title, String message, final OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_default3, null);
        dialog = new MyDialog(context, 0, 0, view, R.style.dialog);

        dialog.setCanceledOnTouchOutside(false);

        TextView titleTextView = view.findViewById(R.id.back_title);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        TextView messageTextView = view.findViewById(R.id.back_message);

        // The message is set even when it is null or empty, whereas an empty title or button text
        // leaves the layout's text in place.
        messageTextView.setText(message);

        btnCancel.setBackgroundResource(R.drawable.bg_dailog_cancel_bg);
        btnConfirm.setBackgroundResource(R.drawable.bg_dailog_determine_bg);

        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }

        if (!TextUtils.isEmpty(confirm)) {
            btnConfirm.setText(confirm);
        }

        if (!TextUtils.isEmpty(cancel)) {
            btnCancel.setText(cancel);
        }

        // Each button dismisses first and then calls the listener; with a null listener a tap only
        // closes the dialog.
        btnCancel.setOnClickListener(v -> {
            if (dialog != null) dialog.dismiss();
            if (listener != null) {
                listener.onClickCancelListener();
            }
        });
        btnConfirm.setOnClickListener(v -> {
            if (dialog != null) dialog.dismiss();
            if (listener != null) {
                listener.onClickListener();
            }
        });

        dialog.show();
    }
}
