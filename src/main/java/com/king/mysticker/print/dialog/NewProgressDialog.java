/*
 * The constructor builds the dialog in a fixed order: it inflates the circle-progress layout
 * through view binding, makes its root the content view, then fills in the message. getMessageView
 * returns that same TextView, so callers can change the text while the dialog is showing.
 */
package com.king.mysticker.print.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.king.mysticker.R;
import com.king.mysticker.databinding.ViewXprogressdialogCircleProgressBinding;

/**
 * 进度对话框: a spinner with a message. Touching outside does not close it; the back key does.
 */
public class NewProgressDialog extends Dialog {

    private final ViewXprogressdialogCircleProgressBinding binding;

    public NewProgressDialog(Context context, String message) {
        super(context, R.style.dialog);
        binding = ViewXprogressdialogCircleProgressBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        binding.message.setText(message);
    }

    public TextView getMessageView() {
        return binding.message;
    }
}
