// Stand-in for haibin CalendarView's VerticalCalendarView (not served by any registry): a week bar over a vertical list of the range's months, with schemes and selection.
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

public class VerticalCalendarView extends LinearLayout {
    private final CalendarViewDelegate mDelegate = new CalendarViewDelegate();
    private final VerticalMonthRecyclerView mMonthList;

    public VerticalCalendarView(Context context) {
        this(context, null);
    }

    public VerticalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(createWeekBar(context), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mMonthList = new VerticalMonthRecyclerView(context);
        addView(mMonthList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mDelegate.onChanged = new Runnable() {
            @Override
            public void run() {
                mMonthList.redraw();
            }
        };
        mMonthList.setup(mDelegate);
    }

    private static LinearLayout createWeekBar(Context context) {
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

    public void setRange(int minYear, int minYearMonth, int minYearDay,
                         int maxYear, int maxYearMonth, int maxYearDay) {
        mDelegate.setRange(minYear, minYearMonth, minYearDay, maxYear, maxYearMonth, maxYearDay);
        mMonthList.refresh();
        mMonthList.scrollToPosition(0);
    }

    public void setOnCalendarSelectListener(CalendarView.OnCalendarSelectListener listener) {
        mDelegate.selectListener = listener;
    }

    public void setOnYearChangeListener(CalendarView.OnYearChangeListener listener) {
        mDelegate.yearListener = listener;
    }

    public void setOnVerticalItemInitialize(CalendarView.OnVerticalItemInitializeListener listener) {
        mDelegate.verticalItemListener = listener;
        mMonthList.refresh();
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mDelegate.setSchemes(schemes);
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

    /** Scrolls to today's month and selects today; outside the range it is reported as such. */
    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay());
    }

    /** Scrolls to the day's month and selects the day (reported with isClick false). */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar c = CalendarViewDelegate.day(year, month, day);
        if (mDelegate.isInRange(c)) {
            mMonthList.scrollToMonth(year, month);
        }
        mDelegate.select(c, false);
    }
}
