// A stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project from its callers.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheels for year (1900-2100), month, day, hour, minute and second, starting at now, from the
 * layout given to setLayoutRes or pickerview_time. A wheel whose type flag is false is hidden
 * and keeps the current time's value.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

    private final Calendar mCalendar = Calendar.getInstance();
    private final WheelView[] mWheels = new WheelView[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        mCalendar.set(Calendar.MILLISECOND, 0);
        View content = LayoutInflater.from(options.context)
                .inflate(options.layoutRes != 0 ? options.layoutRes : R.layout.pickerview_time, null);
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
        for (int i = 0; i < FIELDS.length; i++) {
            WheelView wheel = content.findViewById(IDS[i]);
            if (wheel == null) {
                continue;
            }
            mWheels[i] = wheel;
            wheel.setLabel(options.labels[i]);
            wheel.setTextColor(options.textColorCenter);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            final int field = FIELDS[i];
            wheel.setOnItemSelectedListener(index -> select(field, index));
        }
        refresh();
        setContent(content);
    }

    private int low(int field) {
        return field == Calendar.YEAR ? 1900 : mCalendar.getActualMinimum(field);
    }

    private int high(int field) {
        return field == Calendar.YEAR ? 2100 : mCalendar.getActualMaximum(field);
    }

    private void select(int field, int index) {
        // the day is kept within the new month, so 31 January becomes 28 or 29 February
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        if (field != Calendar.DAY_OF_MONTH) {
            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        mCalendar.set(field, low(field) + index);
        if (field != Calendar.DAY_OF_MONTH) {
            mCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
        if (mOptions.timeSelectChangeListener != null) {
            mOptions.timeSelectChangeListener.onTimeSelectChanged(mCalendar.getTime());
        }
    }

    /** Gives each wheel its field's values (months shown from 1) and the current one. */
    private void refresh() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (mWheels[i] == null) {
                continue;
            }
            int field = FIELDS[i];
            List<String> items = new ArrayList<>();
            for (int v = low(field); v <= high(field); v++) {
                items.add(String.valueOf(field == Calendar.MONTH ? v + 1 : v));
            }
            mWheels[i].setItems(items);
            mWheels[i].setCurrentItem(mCalendar.get(field) - low(field));
        }
    }

    @Override
    protected void onSubmit(View submit) {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(mCalendar.getTime(), submit);
        }
    }
}
