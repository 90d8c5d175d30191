// Stand-in for loper7 DateTimePicker (not served by any registry): picks a date and time with NumberPicker columns laid out by the caller's layout.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The layout given to setLayout holds android.widget.NumberPicker views; each column is known by
 * its android:tag or its id name containing year, month, day, hour, min or sec (or, when no picker
 * is named so, by order: year, month, day, hour, minute, second). Fields without a column keep
 * the current time's value; seconds without a column are 0.
 */
public class DateTimePicker extends FrameLayout {
    private static final String[] KEYS = {"year", "month", "day", "hour", "min", "sec"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] SUFFIXES = {"年", "月", "日", "时", "分", "秒"};
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final Calendar value = Calendar.getInstance();
    private final NumberPicker[] columns = new NumberPicker[6];

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        value.set(Calendar.MILLISECOND, 0);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 5; i++) {
            NumberPicker picker = new NumberPicker(context);
            picker.setTag(KEYS[i]);
            row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bind();
    }

    /** Replaces the pickers with the given layout's. */
    public void setLayout(int layoutId) {
        // The library's own setLayout expects its own NumberPicker widget under fixed ids. This
        // stub instead takes any android.widget.NumberPicker found in the inflated layout.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        bind();
    }

    public long getMillisecond() {
        return value.getTimeInMillis();
    }

    private void bind() {
        List<NumberPicker> found = new ArrayList<>();
        collect(this, found);
        for (int i = 0; i < columns.length; i++) {
            columns[i] = null;
        }
        boolean named = false;
        for (NumberPicker picker : found) {
            int key = keyOf(picker);
            if (key >= 0 && columns[key] == null) {
                columns[key] = picker;
                named = true;
            }
        }
        if (!named) {
            for (int i = 0; i < found.size() && i < columns.length; i++) {
                columns[i] = found.get(i);
            }
        }
        if (columns[5] == null) {
            value.set(Calendar.SECOND, 0);
        }
        for (int i = 0; i < columns.length; i++) {
            final int index = i;
            NumberPicker picker = columns[i];
            if (picker == null) {
                continue;
            }
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    onColumnChanged(index, newVal);
                }
            });
        }
        fillColumns();
    }

    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private int keyOf(NumberPicker picker) {
        String name = picker.getTag() instanceof String ? (String) picker.getTag() : null;
        if (name == null && picker.getId() != View.NO_ID) {
            try {
                name = getResources().getResourceEntryName(picker.getId());
            } catch (android.content.res.Resources.NotFoundException e) {
                name = null;
            }
        }
        if (name == null) {
            return -1;
        }
        name = name.toLowerCase(Locale.US);
        for (int i = 0; i < KEYS.length; i++) {
            if (name.contains(KEYS[i])) {
                return i;
            }
        }
        return -1;
    }

    private void onColumnChanged(int index, int newVal) {
        if (index == 1 || index == 0) {
            int day = value.get(Calendar.DAY_OF_MONTH);
            value.set(Calendar.DAY_OF_MONTH, 1);
            value.set(FIELDS[index], index == 1 ? newVal - 1 : newVal);
            value.set(Calendar.DAY_OF_MONTH, Math.min(day, value.getActualMaximum(Calendar.DAY_OF_MONTH)));
            fill(2, 1, value.getActualMaximum(Calendar.DAY_OF_MONTH), value.get(Calendar.DAY_OF_MONTH));
        } else {
            value.set(FIELDS[index], newVal);
        }
    }

    private void fillColumns() {
        fill(0, MIN_YEAR, MAX_YEAR, value.get(Calendar.YEAR));
        fill(1, 1, 12, value.get(Calendar.MONTH) + 1);
        fill(2, 1, value.getActualMaximum(Calendar.DAY_OF_MONTH), value.get(Calendar.DAY_OF_MONTH));
        fill(3, 0, 23, value.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, value.get(Calendar.MINUTE));
        fill(5, 0, 59, value.get(Calendar.SECOND));
    }

    private void fill(int index, int min, int max, int current) {
        NumberPicker picker = columns[index];
        if (picker == null) {
            return;
        }
        String[] texts = new String[max - min + 1];
        for (int v = min; v <= max; v++) {
            texts[v - min] = (index == 0 ? String.valueOf(v) : String.format(Locale.US, "%02d", v))
                    + SUFFIXES[index];
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(texts);
        picker.setWrapSelectorWheel(index != 0);
        picker.setValue(current);
    }
}
