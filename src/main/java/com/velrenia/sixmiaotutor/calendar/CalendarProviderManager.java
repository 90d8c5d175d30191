/*
 * Adds one event and one alert reminder to the device calendar through the calendar content
 * provider. addCalendarEvent first checks both calendar permissions, then finds the app's local
 * calendar by account name and type, creating it when missing, inserts the event row into it and
 * finally a reminder row keyed by the new event id. Failures come back as the codes 0, -1 and -2
 * instead of exceptions.
 */
package com.velrenia.sixmiaotutor.calendar;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.util.TimeZone;

/**
 * 通过系统日历（CalendarContract）添加日程提醒。
 * 日程写入本应用自己的本地日历账户，没有时先创建。
 */
public class CalendarProviderManager {

    /**
     * Account name and type are the lookup key in checkCalendarAccount; changing either makes the
     * next call create another calendar, and events already in the old one stay there.
     */
    private static final String CALENDAR_NAME = "sixmiaotutor";
    private static final String CALENDAR_ACCOUNT_NAME = "sixmiaotutor";
    private static final String CALENDAR_ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;

    /**
     * 添加日程及其提醒
     *
     * @return 0 成功，-1 失败，-2 没有日历读写权限
     */
    public static int addCalendarEvent(Context context, CalendarEvent calendarEvent) {
        // Checked before any provider call, so -2 only means missing permission and never a
        // provider failure.
        if (!hasPermission(context)) {
            return -2;
        }
        try {
            // May insert a new calendar as a side effect; a negative id means neither the lookup
            // nor the creation worked.
            long calendarId = obtainCalendarAccountId(context);
            if (calendarId < 0) {
                return -1;
            }
            ContentResolver resolver = context.getContentResolver();

            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, calendarEvent.getTitle());
            event.put(CalendarContract.Events.DESCRIPTION, calendarEvent.getDescription());
            event.put(CalendarContract.Events.EVENT_LOCATION, calendarEvent.getEventLocation());
            event.put(CalendarContract.Events.DTSTART, calendarEvent.getStart());
            // The provider rejects event inserts that have no timezone.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // An empty rule counts as no repeat. With a rule, start 09:00 and end 10:30 give
            // 5400000 ms / 60000 = 90, so DURATION is PT90M; leftover seconds are dropped and an
            // end before the start gives PT0M.
            if (TextUtils.isEmpty(calendarEvent.getRRule())) {
                event.put(CalendarContract.Events.DTEND, calendarEvent.getEnd());
            } else {
                //重复日程用 DURATION 而不是 DTEND
                long minutes = Math.max(0, (calendarEvent.getEnd() - calendarEvent.getStart()) / 60000);
                event.put(CalendarContract.Events.RRULE, calendarEvent.getRRule());
                event.put(CalendarContract.Events.DURATION, "PT" + minutes + "M");
            }
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return -1;
            }
            // parseId gives -1 when the URI has no last segment; a non-numeric segment throws, and
            // the catch below turns that into -1.
            long eventId = ContentUris.parseId(eventUri);
            if (eventId < 0) {
                return -1;
            }

            // The event row is already stored here; a -1 from the reminder step does not remove
            // it.
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
            reminder.put(CalendarContract.Reminders.MINUTES, Math.max(0, calendarEvent.getAdvanceTime()));
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            Uri reminderUri = resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            if (reminderUri == null) {
                return -1;
            }
            return 0;
        } catch (RuntimeException e) {
            //SecurityException、IllegalArgumentException 等
            return -1;
        }
    }

    /**
     * Both are needed: reading for the calendar lookup, writing for the inserts.
     */
    private static boolean hasPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 本应用日历账户的 id，没有时创建；失败返回 -1
     */
    private static long obtainCalendarAccountId(Context context) {
        long id = checkCalendarAccount(context);
        if (id >= 0) {
            return id;
        }
        return createCalendarAccount(context);
    }

    /**
     * Returns the id of the first matching calendar, or -1 when the query gives no cursor or no
     * rows; with no sort order, which of several matches comes first is up to the provider.
     */
    private static long checkCalendarAccount(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?",
                new String[]{CALENDAR_ACCOUNT_NAME, CALENDAR_ACCOUNT_TYPE}, null);
        if (cursor == null) {
            return -1;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
            return -1;
        } finally {
            // Runs on both returns above, so the cursor is closed whether or not a row was found.
            cursor.close();
        }
    }

    private static long createCalendarAccount(Context context) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDAR_ACCOUNT_TYPE);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.parseColor("#FE707E"));
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDAR_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        //本地账户的日历只能以同步适配器的身份创建
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDAR_ACCOUNT_TYPE)
                .build();
        Uri result = context.getContentResolver().insert(uri, values);
        // A null result means the insert failed, reported as -1 like a failed lookup.
        return result == null ? -1 : ContentUris.parseId(result);
    }
}
