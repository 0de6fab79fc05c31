// A stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project from its callers.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/** One wheel over the items' toString(); reports the index selected (second and third are 0). */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView mWheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel = new WheelView(options.context, null);
        mWheel.setTextSize(options.contentSize);
        mWheel.setTextColor(options.textColorCenter);
        mWheel.setOnItemSelectedListener(index -> {
            if (mOptions.optionsSelectChangeListener != null) {
                mOptions.optionsSelectChangeListener.onOptionsSelectChanged(index, 0, 0);
            }
        });
        setContent(mWheel);
    }

    public void setPicker(List<T> items) {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            // The library shows an item's getPickerViewText() when it implements IPickerViewData;
            // this stub always shows String.valueOf(item).
            texts.add(String.valueOf(item));
        }
        mWheel.setItems(texts);
        mWheel.setCurrentItem(mOptions.option1);
    }

    @Override
    protected void onSubmit(View submit) {
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(mWheel.getCurrentItem(), 0, 0, submit);
        }
    }
}
