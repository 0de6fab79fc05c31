/*
 * Shows an AlertDialog with a custom multi-line field for entering one value, prefilled with a
 * default, and passes the confirmed text to OnInputDialogComfirm. The constructor configures the
 * field from its arguments and shows the dialog. After 100 ms it raises the keyboard, fills in the
 * default and selects it. On confirm, numeric input types get their decimal separator normalized;
 * the cancel button and the back key give no callback.
 */
package com.king.mysticker.print.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.king.core.utils.KeyBordUtils;
import com.king.mysticker.R;
import com.king.mysticker.view.XEditText;

public class TagAttributeInputDialog {


    public interface OnInputDialogComfirm {
        void onInputDialogComfirm(String text);
    }

    // 属性输入对话
    public TagAttributeInputDialog(Context context, String title, String name, int inputType, String defaultValue, int maxLength
            , OnInputDialogComfirm onInputDialogComfirm) {
        // With null digits, any character that inputType allows can be typed.
        this(context, title, name, inputType, null, defaultValue, maxLength, onInputDialogComfirm);
    }

    public TagAttributeInputDialog(Context context, String title, String name, int inputType, String digits, String defaultValue, int maxLength
            , OnInputDialogComfirm onInputDialogComfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View layout = View.inflate(context, R.layout.dialog_height_zj, null); // 获取自定义布局
        builder.setView(layout);
        builder.setCancelable(true); // 是否可以被返回键取消
        final AlertDialog dialog = builder.create();

        TextView tv_1 = layout.findViewById(R.id.tv_1);
        // A null or empty title or name falls back to a string resource.
        if (TextUtils.isEmpty(title)) {
            tv_1.setText(context.getString(R.string.wenbenneirong));
        } else {
            tv_1.setText(title);
        }
        TextView tv_2 = layout.findViewById(R.id.tv_2);
        if (TextUtils.isEmpty(name)) {
            tv_2.setText(context.getString(R.string.shuruwenben));
        } else {
            tv_2.setText(name);
        }

        final XEditText xEditText = layout.findViewById(R.id.height_et_yy);
        // A negative inputType leaves the layout's input type untouched.
        if (inputType >= 0) {
            xEditText.setInputType(inputType);
        }

        if (!TextUtils.isEmpty(digits)) {
            // This runs after setInputType, so the digit restriction replaces the key listener
            // that setInputType installed.
            xEditText.setKeyListener(DigitsKeyListener.getInstance(digits));
        }


        xEditText.setSingleLine(false);
        // setLines fixes both the minimum and maximum at 4, and setMinLines then lowers the
        // minimum, so the field grows from 1 up to 4 lines.
        xEditText.setLines(4);
        xEditText.setMinLines(1);

        if (maxLength > 0) {
            // This replaces any filters from the layout; a maxLength of 0 or less leaves the
            // length unlimited here.
            xEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        xEditText.setGravity(Gravity.TOP);


        // Runs on the constructing thread's looper after show(), so the keyboard request comes
        // after the window appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) xEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(xEditText, 0);
                xEditText.setText(defaultValue);
                xEditText.setFocusable(true);
                xEditText.setFocusableInTouchMode(true);
                xEditText.requestFocus();
                // The cursor moves to the end and then everything is selected, so the first typed
                // character replaces the whole default value.
                xEditText.setSelection(xEditText.length());
                xEditText.selectAll();
            }
        }, 100);

        TextView cancel = layout.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView sure =  layout.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onInputDialogComfirm != null) {
                    // Numeric input: a decimal comma becomes a point, and a bare or dangling point is
                    // completed with zeros
                    if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) || inputType == InputType.TYPE_CLASS_NUMBER) {
                        // Examples: "," gives "0", ",5" gives "0.5", "3." gives "3.0", and an
                        // empty field passes "" through. Only these two exact inputType values
                        // take this path; a signed number type is passed raw.
                        String text = xEditText.getText().toString().replace(',', '.');
                        if (".".equals(text)) {
                            onInputDialogComfirm.onInputDialogComfirm("0");
                        } else if (text.startsWith(".")) {
                            onInputDialogComfirm.onInputDialogComfirm("0" + text);
                        } else if (text.endsWith(".")) {
                            onInputDialogComfirm.onInputDialogComfirm(text + "0");
                        } else {
                            onInputDialogComfirm.onInputDialogComfirm(text);
                        }
                    } else {
                        onInputDialogComfirm.onInputDialogComfirm(xEditText.getText().toString());
                    }
                }
            }
        });

        // Runs on every dismissal, including the sure and cancel buttons.
        dialog.setOnDismissListener(dialog1 -> {
            if (context instanceof Activity) {
                KeyBordUtils.hideKeyBoard((Activity) context);
            }
        });

        dialog.show(); // 这句千万别忘了，否则前功尽弃啊
    }
}
