/*
 * Keeps an EditText digits-only by attaching a TextWatcher that rewrites the text whenever it
 * contains anything else.
 */
package com.king.mysticker.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

public class TextControlUtil {

    public TextControlUtil(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = editText.getText().toString();
                // Removes every non-digit character; for example "12a3" becomes "123".
                String str = Pattern.compile("[^0-9]").matcher(editable).replaceAll("").trim();
                // setText calls this watcher again, but on that pass the text already equals the
                // stripped string, so the recursion stops. The cursor then moves to the end.
                if(!editable.equals(str)){
                    editText.setText(str);
                    editText.setSelection(str.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }
}
