// Stand-in for haibin CalendarView's BaseMonthView (not served by any registry): draws one month's day grid through overridable hooks and reports the touched day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Here onDrawSelected, onDrawScheme and onDrawText have default bodies that draw a filled circle,
 * a dot and the day number, whereas in haibin CalendarView these hooks are abstract in MonthView
 * and a subclass must supply all the drawing.
 */
public class BaseMonthView extends View {
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected int mYear;
    protected int mMonth;
    protected int mLineCount;
    protected List<Calendar> mItems = new ArrayList<>();
    CalendarViewDelegate mDelegate;
    boolean mShowOtherMonthDays = true;

    public BaseMonthView(Context context) {
        this(context, null);
    }

    public BaseMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = dp(46);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics());
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint,
                mSchemeTextPaint, mSelectTextPaint}) {
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(textSize);
        }
        mSelectTextPaint.setColor(Color.WHITE);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStyle(Paint.Style.FILL);
        setClickable(true);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    void setup(CalendarViewDelegate delegate, int year, int month) {
        mDelegate = delegate;
        mYear = year;
        mMonth = month;
        mItems = delegate.monthDays(year, month);
        mLineCount = mItems.size() / 7;
        mCurMonthTextPaint.setColor(delegate.currentMonthTextColor);
        mSchemeTextPaint.setColor(delegate.currentMonthTextColor);
        mOtherMonthTextPaint.setColor(delegate.otherMonthTextColor);
        mCurDayTextPaint.setColor(delegate.currentDayTextColor);
        mSelectedPaint.setColor(delegate.selectedThemeColor);
        mSchemePaint.setColor(delegate.schemeThemeColor);
        requestLayout();
        invalidate();
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    public List<Calendar> getItems() {
        return mItems;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, Math.max(mLineCount, 1) * mItemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItemWidth == 0) {
            mItemWidth = getWidth() / 7;
        }
        Calendar selected = mDelegate == null ? null : mDelegate.selected;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            if (!calendar.isCurrentMonth() && !mShowOtherMonthDays) {
                continue;
            }
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = calendar.hasScheme();
            boolean isSelected = calendar.isCurrentMonth() && calendar.equals(selected);
            if (isSelected) {
                boolean drawn = onDrawSelected(canvas, calendar, x, y, hasScheme);
                if (drawn && hasScheme) {
                    prepareSchemePaint(calendar);
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (hasScheme) {
                prepareSchemePaint(calendar);
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    /** A scheme colour too faint to see (alpha under 0x40) leaves the theme's scheme colour. */
    private void prepareSchemePaint(Calendar calendar) {
        int color = calendar.getSchemeColor();
        int fallback = mDelegate == null ? 0xFFFE707E : mDelegate.schemeThemeColor;
        mSchemePaint.setColor(Color.alpha(color) >= 0x40 ? color : fallback);
    }

    /** Draws the selected day's background; true when the scheme should still be drawn. */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        float radius = Math.min(mItemWidth, mItemHeight) / 2f - 4;
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, radius, mSelectedPaint);
        return true;
    }

    /** Draws a scheme day's mark: a dot under the day number. */
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        float r = Math.max(3, mItemHeight / 14f);
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - r * 2, r, mSchemePaint);
    }

    /** Draws the day number. */
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                              boolean isSelected) {
        Paint paint;
        if (isSelected) {
            paint = mSelectTextPaint;
        } else if (!calendar.isCurrentMonth() || (mDelegate != null && !mDelegate.isInRange(calendar))) {
            paint = mOtherMonthTextPaint;
        } else if (calendar.isCurrentDay()) {
            paint = mCurDayTextPaint;
        } else if (hasScheme) {
            paint = mSchemeTextPaint;
        } else {
            paint = mCurMonthTextPaint;
        }
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
    }

    /** The day under a point of this view, or null. */
    public Calendar getCalendarAt(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0 || x < 0 || y < 0) {
            return null;
        }
        int col = Math.min(6, (int) (x / mItemWidth));
        int row = (int) (y / mItemHeight);
        int index = row * 7 + col;
        if (index >= mItems.size()) {
            return null;
        }
        Calendar c = mItems.get(index);
        return c.isCurrentMonth() || mShowOtherMonthDays ? c : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Calendar c = getCalendarAt(event.getX(), event.getY());
            if (c != null && mDelegate != null) {
                performClick();
                mDelegate.select(CalendarViewDelegate.day(c.getYear(), c.getMonth(), c.getDay()), true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
