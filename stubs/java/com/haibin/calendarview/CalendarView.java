// Stand-in for haibin CalendarView's CalendarView (not served by any registry): only its listener interfaces, which the app's calendar screen implements for VerticalCalendarView.
package com.haibin.calendarview;

public final class CalendarView {

    private CalendarView() {
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnVerticalItemInitializeListener {
        void onVerticalItemInitialize(VerticalMonthRecyclerView.VerticalMonthViewHolder holder,
                                      int page, int position, int itemViewType);
    }
}
