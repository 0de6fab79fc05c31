package com.king.mysticker.print.util;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 关闭指定页面. Open activities are those blankj's ActivityUtils tracks (from Utils.init in the
 * application).
 */
public class FinishActivityManager {

    private static final FinishActivityManager manager = new FinishActivityManager();

    public static FinishActivityManager getManager() {
        return manager;
    }

    public void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes every open activity of the given class. */
    public void finishActivity(Class<? extends Activity> cls) {
        ActivityUtils.finishActivity(cls);
    }
}
