// A stand-in for the WheelView of Android-PickerView (com.contrarywind.view), written for this project from its callers.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the current item of a list with its label, between up and down arrows. A tap on the
 * upper half steps to the previous item, on the lower half to the next; the list wraps around.
 */
public class WheelView extends TextView {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private List<String> mItems = new ArrayList<>();
    private int mCurrent;
    private String mLabel = "";
    private OnItemSelectedListener mListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        show();
    }

    public void setItems(List<String> items) {
        mItems = items;
        setCurrentItem(mCurrent);
    }

    /** Selects the item at index (kept within the list) without telling the listener. */
    public void setCurrentItem(int index) {
        mCurrent = Math.max(0, Math.min(index, mItems.size() - 1));
        show();
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    public void setLabel(String label) {
        mLabel = label == null ? "" : label;
        show();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private void show() {
        setText("\u25B2\n" + (mItems.isEmpty() ? "" : mItems.get(mCurrent) + mLabel) + "\n\u25BC");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !mItems.isEmpty()) {
            int size = mItems.size();
            mCurrent = (mCurrent + (event.getY() < getHeight() / 2f ? size - 1 : 1)) % size;
            show();
            if (mListener != null) {
                mListener.onItemSelected(mCurrent);
            }
            performClick();
        }
        return true;
    }
}
