/*
 * Draws one circle sized to its padded content box, either filled or as a ring. The constructor
 * reads the solid flag, colour and ring width from XML, and setCircleColor is the only change made
 * at run time. onMeasure asks for a small square when no size is given, and onDraw fits the circle
 * to whatever size the layout then gives.
 */
package com.velrenia.sixmiaotutor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.velrenia.sixmiaotutor.R;

/**
 * A round dot centred in the view, as large as the smaller side allows: a filled disc when
 * isSolid is true (the default), else a ring of strikeWidth.
 */
public class CirclePointView extends View {
    /**
     * True fills the disc; false strokes a ring of strikeWidth.
     */
    private boolean solid;
    private int pointColor;
    /**
     * Ring stroke width in pixels, 1dp by default; onDraw caps it at the radius.
     */
    private float strikeWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePointView(Context context) {
        this(context, null);
    }

    public CirclePointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePointView);
        solid = a.getBoolean(R.styleable.CirclePointView_isSolid, true);
        pointColor = a.getColor(R.styleable.CirclePointView_pointColor, Color.parseColor("#CCCCCC"));
        strikeWidth = a.getDimension(R.styleable.CirclePointView_strikeWidth, dp(1));
        a.recycle();
    }

    /**
     * Changes the colour of the dot (or of the ring).
     */
    public void setCircleColor(int color) {
        // Only a different colour triggers a redraw.
        if (pointColor != color) {
            pointColor = color;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content the content is a 6dp square; resolveSize lets an exact or at-most spec
        // from the parent override it.
        int size = (int) Math.ceil(dp(6));
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The smaller side sets the radius so the dot stays round in a non-square box: 20 by 10
        // pixels of content gives a radius of 5.
        float radius = Math.min(w, h) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        paint.setColor(pointColor);
        if (solid) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, radius, paint);
        } else {
            // A stroke is centred on its path, so drawing at radius minus half the stroke keeps
            // the outer edge inside the box. Capping the stroke at the radius stops that path
            // radius going below zero: radius 3 with strikeWidth 4 gives stroke 3 drawn at 1.5,
            // covering 0 to 3.
            float stroke = Math.min(strikeWidth, radius);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            canvas.drawCircle(cx, cy, radius - stroke / 2f, paint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
