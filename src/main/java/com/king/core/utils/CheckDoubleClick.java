package com.king.core.utils;

import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Click debouncing.
 */
public class CheckDoubleClick {
    private static final long MIN_CLICK_INTERVAL = 1000;

    private static WeakReference<View> sLastView;
    private static long sLastClickTime;
    private static long sLastFilterTime;

    /**
     * True when the same view was clicked less than a second ago, so this click is to be ignored.
     */
    public static boolean isDoubleClick(View view) {
        long now = SystemClock.elapsedRealtime();
        boolean repeated = sLastView != null && sLastView.get() == view
                && now - sLastClickTime < MIN_CLICK_INTERVAL;
        if (!repeated) {
            sLastView = new WeakReference<>(view);
            sLastClickTime = now;
        }
        return repeated;
    }

    /**
     * True while less than ms have passed since the last call that returned false.
     */
    public static boolean ClickFilter(int ms) {
        long now = SystemClock.elapsedRealtime();
        if (sLastFilterTime != 0 && now - sLastFilterTime < ms) {
            return true;
        }
        sLastFilterTime = now;
        return false;
    }
}
