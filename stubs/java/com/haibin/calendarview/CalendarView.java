// Stand-in for haibin CalendarView's CalendarView (not served by any registry): a week bar over one month grid, with range, schemes, selection and month paging.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class CalendarView extends LinearLayout {
    private final CalendarViewDelegate mDelegate = new CalendarViewDelegate();
    private final BaseMonthView mMonthView;
    private int mYear;
    private int mMonth;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(createWeekBar(context), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mMonthView = new BaseMonthView(context);
        addView(mMonthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mDelegate.onChanged = new Runnable() {
            @Override
            public void run() {
                Calendar s = mDelegate.selected;
                if (s != null && (s.getYear() != mYear || s.getMonth() != mMonth)) {
                    showMonth(s.getYear(), s.getMonth());
                } else {
                    mMonthView.setup(mDelegate, mYear, mMonth);
                }
            }
        };
        mYear = mDelegate.today.getYear();
        mMonth = mDelegate.today.getMonth();
        mMonthView.setup(mDelegate, mYear, mMonth);
    }

    static LinearLayout createWeekBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        String[] names = {"日", "一", "二", "三", "四", "五", "六"};
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        for (String name : names) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.GRAY);
            text.setPadding(0, pad, 0, pad);
            bar.addView(text, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return bar;
    }

    private void showMonth(int year, int month) {
        boolean yearChanged = year != mYear;
        boolean monthChanged = yearChanged || month != mMonth;
        mYear = year;
        mMonth = month;
        mMonthView.setup(mDelegate, year, month);
        if (monthChanged && mDelegate.monthListener != null) {
            mDelegate.monthListener.onMonthChange(year, month);
        }
        if (yearChanged && mDelegate.yearListener != null) {
            mDelegate.yearListener.onYearChange(year);
        }
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay,
                         int maxYear, int maxYearMonth, int maxYearDay) {
        mDelegate.setRange(minYear, minYearMonth, minYearDay, maxYear, maxYearMonth, maxYearDay);
        int key = mYear * 100 + mMonth;
        if (key < minYear * 100 + minYearMonth) {
            showMonth(minYear, minYearMonth);
        } else if (key > maxYear * 100 + maxYearMonth) {
            showMonth(maxYear, maxYearMonth);
        } else {
            mMonthView.setup(mDelegate, mYear, mMonth);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mDelegate.yearListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.monthListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mDelegate.setSchemes(schemes);
    }

    public void clearSchemeDate() {
        mDelegate.setSchemes(null);
    }

    public int getCurYear() {
        return mDelegate.today.getYear();
    }

    public int getCurMonth() {
        return mDelegate.today.getMonth();
    }

    public int getCurDay() {
        return mDelegate.today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return mDelegate.selected;
    }

    public BaseMonthView getMonthView() {
        return mMonthView;
    }

    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay());
    }

    /** Shows the day's month and selects the day (reported with isClick false). */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar c = CalendarViewDelegate.day(year, month, day);
        if (mDelegate.isInRange(c)) {
            showMonth(year, month);
        }
        mDelegate.select(c, false);
    }

    public void scrollToNext() {
        int y = mMonth == 12 ? mYear + 1 : mYear;
        int m = mMonth == 12 ? 1 : mMonth + 1;
        if (y * 100 + m <= mDelegate.maxYear * 100 + mDelegate.maxMonth) {
            showMonth(y, m);
        }
    }

    public void scrollToPre() {
        int y = mMonth == 1 ? mYear - 1 : mYear;
        int m = mMonth == 1 ? 12 : mMonth - 1;
        if (y * 100 + m >= mDelegate.minYear * 100 + mDelegate.minMonth) {
            showMonth(y, m);
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnVerticalItemInitializeListener {
        void onVerticalItemInitialize(VerticalMonthRecyclerView.VerticalMonthViewHolder holder,
                                      int page, int position, int itemViewType);
    }
}
