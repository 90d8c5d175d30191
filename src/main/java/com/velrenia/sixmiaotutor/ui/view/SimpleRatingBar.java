/*
 * Keeps one grade clamped to between 0 and gradeCount and draws each star full, half or empty
 * after rounding that grade to gradeStep. A touch turns its x position into a grade with gradeAt
 * and stores it through setGrade, which redraws. onMeasure, onDraw and gradeAt all lay stars out
 * with the same stride of gradeWidth plus gradeSpace, so a touch lands on the star drawn under it.
 * Each of the three star states uses its drawable when one was given, or a painted star path
 * otherwise.
 */
package com.velrenia.sixmiaotutor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.velrenia.sixmiaotutor.R;

/**
 * A row of gradeCount stars showing a grade, in half or whole stars (gradeStep). The stars are
 * the fillDrawable, halfDrawable and normalDrawable images when those are given, and drawn stars
 * otherwise. While enabled, touching or dragging over the row picks a grade; callers that only
 * show a grade call setEnabled(false).
 */
public class SimpleRatingBar extends View {
    /** gradeStep: grades go in half stars (the default). */
    public static final int STEP_HALF = 0;
    /** gradeStep: grades go in whole stars. */
    public static final int STEP_ONE = 1;

    /**
     * Colours for the painted star, used only when the matching drawable is null.
     */
    private static final int FILL_COLOR = Color.parseColor("#FFC069");
    private static final int EMPTY_COLOR = Color.parseColor("#E5E5E5");

    private Drawable fillDrawable;
    private Drawable halfDrawable;
    private Drawable normalDrawable;
    /**
     * Stored unrounded and always within 0 to gradeCount; rounding to gradeStep happens only in
     * onDraw.
     */
    private float grade;
    private int gradeCount;
    private float gradeWidth;
    private float gradeHeight;
    private float gradeSpace;
    private int gradeStep;

    private final Paint starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleRatingBar);
        fillDrawable = a.getDrawable(R.styleable.SimpleRatingBar_fillDrawable);
        halfDrawable = a.getDrawable(R.styleable.SimpleRatingBar_halfDrawable);
        normalDrawable = a.getDrawable(R.styleable.SimpleRatingBar_normalDrawable);
        // At least one star, so measuring and drawing never work with a zero or negative count.
        gradeCount = Math.max(1, a.getInt(R.styleable.SimpleRatingBar_gradeCount, 5));
        gradeStep = a.getInt(R.styleable.SimpleRatingBar_gradeStep, STEP_HALF);
        // The star box defaults to the full image's intrinsic size, else the empty image's, else
        // 16dp; gradeWidth and gradeHeight from XML override it.
        Drawable sample = fillDrawable != null ? fillDrawable : normalDrawable;
        float defaultWidth = sample != null && sample.getIntrinsicWidth() > 0 ? sample.getIntrinsicWidth() : dp(16);
        float defaultHeight = sample != null && sample.getIntrinsicHeight() > 0 ? sample.getIntrinsicHeight() : dp(16);
        gradeWidth = a.getDimension(R.styleable.SimpleRatingBar_gradeWidth, defaultWidth);
        gradeHeight = a.getDimension(R.styleable.SimpleRatingBar_gradeHeight, defaultHeight);
        gradeSpace = a.getDimension(R.styleable.SimpleRatingBar_gradeSpace, dp(4));
        // clamp bounds by gradeCount, so gradeCount has to be read before this line.
        grade = clamp(a.getFloat(R.styleable.SimpleRatingBar_grade, 0f));
        a.recycle();
    }

    /**
     * Shows a grade between 0 and gradeCount; values outside are brought to the nearer end. It is
     * drawn rounded to the nearest gradeStep.
     */
    public void setGrade(float grade) {
        float clamped = clamp(grade);
        // Skips the redraw when a drag stays on the same grade.
        if (clamped != this.grade) {
            this.grade = clamped;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stars plus the gaps between them: 5 stars 16 pixels wide with 4-pixel gaps need 5*16 +
        // 4*4 = 96 pixels before padding.
        int wantedWidth = (int) Math.ceil(gradeCount * gradeWidth + (gradeCount - 1) * gradeSpace
                + getPaddingLeft() + getPaddingRight());
        int wantedHeight = (int) Math.ceil(gradeHeight + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float shown = rounded(grade);
        // Centres the stars vertically in a taller view; Math.max keeps them at the top padding
        // when the view is shorter than a star.
        float top = getPaddingTop() + Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom() - gradeHeight) / 2f);
        for (int i = 0; i < gradeCount; i++) {
            float left = getPaddingLeft() + i * (gradeWidth + gradeSpace);
            // How much of star i the grade fills: a shown grade of 3.5 gives 0.5 for star 3 (half)
            // and a negative value clamped to 0 for star 4 (empty).
            float part = Math.max(0f, Math.min(1f, shown - i));
            if (part >= 1f) {
                drawFull(canvas, left, top);
            } else if (part > 0f) {
                drawHalf(canvas, left, top);
            } else {
                drawEmpty(canvas, left, top);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches pass on to the parent.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops a scrolling parent from taking the gesture once the finger starts to
                    // drag.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                setGrade(gradeAt(event.getX()));
                return true;
            case MotionEvent.ACTION_MOVE:
                setGrade(gradeAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                setGrade(gradeAt(event.getX()));
                // Lets click listeners and accessibility see the finished touch.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps whatever grade the last move set.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The grade for a touch at x: every star left of it counts, and the touched star counts
     * whole, or half when gradeStep is half and its left half is touched.
     */
    private float gradeAt(float x) {
        float position = x - getPaddingLeft();
        if (position <= 0) {
            return 0f;
        }
        // A touch in the gap after a star counts as that star: with 16-pixel stars and 4-pixel
        // gaps, position 18 gives index 0 and inStar 18, so grade 1; position 42 gives index 2 and
        // inStar 2, so grade 2.5 in half steps.
        int index = (int) (position / (gradeWidth + gradeSpace));
        // Touches past the last star give the full grade.
        if (index >= gradeCount) {
            return gradeCount;
        }
        float inStar = position - index * (gradeWidth + gradeSpace);
        if (gradeStep == STEP_HALF && inStar < gradeWidth / 2f) {
            return index + 0.5f;
        }
        return index + 1f;
    }

    private float rounded(float value) {
        if (gradeStep == STEP_ONE) {
            return Math.round(value);
        }
        // Doubling, rounding and halving snaps to the nearest half: 2.3 becomes 4.6, then 5, then
        // 2.5, while 2.2 becomes 4.4, then 4, then 2.0.
        return Math.round(value * 2f) / 2f;
    }

    private float clamp(float value) {
        // NaN would pass through Math.max and Math.min unchanged, so it is mapped to 0 here.
        if (Float.isNaN(value)) {
            return 0f;
        }
        return Math.max(0f, Math.min(gradeCount, value));
    }

    private void drawFull(Canvas canvas, float left, float top) {
        if (fillDrawable != null) {
            drawImage(canvas, fillDrawable, left, top);
        } else {
            drawStar(canvas, left, top, FILL_COLOR);
        }
    }

    private void drawEmpty(Canvas canvas, float left, float top) {
        if (normalDrawable != null) {
            drawImage(canvas, normalDrawable, left, top);
        } else {
            drawStar(canvas, left, top, EMPTY_COLOR);
        }
    }

    /** The half image, or else an empty star with the left half of a full one over it. */
    private void drawHalf(Canvas canvas, float left, float top) {
        if (halfDrawable != null) {
            drawImage(canvas, halfDrawable, left, top);
            return;
        }
        drawEmpty(canvas, left, top);
        // save and restore keep the clip to the full star's left half from reaching later stars.
        canvas.save();
        canvas.clipRect(left, top, left + gradeWidth / 2f, top + gradeHeight);
        drawFull(canvas, left, top);
        canvas.restore();
    }

    private void drawImage(Canvas canvas, Drawable drawable, float left, float top) {
        // Bounds are set again for each star because one drawable is drawn at every position.
        drawable.setBounds(Math.round(left), Math.round(top), Math.round(left + gradeWidth),
                Math.round(top + gradeHeight));
        drawable.draw(canvas);
    }

    /** A five-pointed star filling the grade box. */
    private void drawStar(Canvas canvas, float left, float top, int color) {
        float cx = left + gradeWidth / 2f;
        float cy = top + gradeHeight / 2f;
        float outerX = gradeWidth / 2f;
        float outerY = gradeHeight / 2f;
        starPath.reset();
        // Ten points alternate between outer tips and inner notches 36 degrees apart, starting
        // straight up at -90 degrees.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            // Inner notches sit at 0.45 of the outer radius.
            float scale = i % 2 == 0 ? 1f : 0.45f;
            float x = (float) (cx + outerX * scale * Math.cos(angle));
            // Lower the star a little so its points sit evenly in the box.
            float y = (float) (cy + outerY * 0.1f + outerY * scale * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        // Joins the last notch back to the top tip.
        starPath.close();
        starPaint.setColor(color);
        canvas.drawPath(starPath, starPaint);
    }

    private float dp(float value) {
        // Converts dp to pixels with the display density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
