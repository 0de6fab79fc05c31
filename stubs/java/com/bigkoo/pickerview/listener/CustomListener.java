// A stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the view inflated from a picker's own layout. */
public interface CustomListener {
    void customLayout(View v);
}
