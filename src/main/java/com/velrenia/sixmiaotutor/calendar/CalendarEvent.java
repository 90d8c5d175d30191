/*
 * Carries one event to CalendarProviderManager.addCalendarEvent; values are set once in the
 * constructor and only read afterwards, since there are no setters.
 */
package com.velrenia.sixmiaotutor.calendar;

/**
 * 要写入系统日历的一个日程
 */
public class CalendarEvent {

    //标题
    private String title;
    //描述
    private String description;
    //地点
    private String eventLocation;
    //开始、结束时间（毫秒时间戳）
    private long start;
    /**
     * Written as DTEND only when there is no repeat rule; with one, only end minus start is used,
     * as whole minutes.
     */
    private long end;
    //提前多少分钟提醒
    private int advanceTime;
    //重复规则（RFC 5545 RRULE，如 FREQ=DAILY），不重复时为 null
    private String rRule;

    public CalendarEvent(String title, String description, String eventLocation,
                         long start, long end, int advanceTime, String rRule) {
        this.title = title;
        this.description = description;
        this.eventLocation = eventLocation;
        this.start = start;
        this.end = end;
        this.advanceTime = advanceTime;
        this.rRule = rRule;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    /**
     * A negative value is written as 0, so the alert fires at the start.
     */
    public int getAdvanceTime() {
        return advanceTime;
    }

    public String getRRule() {
        return rRule;
    }
}
