// Stand-in for haibin CalendarView's VerticalCalendarView (not served by any registry): a week bar over a vertical list of the range's months, with schemes and selection.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
        addView(CalendarView.createWeekBar(context), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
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

    public void setOnMonthChangeListener(CalendarView.OnMonthChangeListener listener) {
        mDelegate.monthListener = listener;
    }

    public void setOnVerticalItemInitialize(CalendarView.OnVerticalItemInitializeListener listener) {
        mDelegate.verticalItemListener = listener;
        mMonthList.refresh();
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

    public VerticalMonthRecyclerView getMonthRecyclerView() {
        return mMonthList;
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
