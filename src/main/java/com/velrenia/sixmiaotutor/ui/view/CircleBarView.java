package com.velrenia.sixmiaotutor.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.velrenia.sixmiaotutor.R;

/**
 * A circular progress bar: a ring in bg_color with the progress drawn over it clockwise from the
 * top, coloured through progress_color1 to progress_color3. When an anchor radius is set, a dot
 * marks the head of the progress arc. Progress above the maximum shows a full ring.
 */
public class CircleBarView extends View {
    private int anchorBgColor;
    private float anchorBgRadius;
    private int anchorColor;
    private float anchorRadius;
    private float barWidth;
    private int bgColor;
    private float circleWidth;
    private float circleHeight;
    private int progressColor1;
    private int progressColor2;
    private int progressColor3;
    private float max;

    /** The progress last set. */
    private float progress;
    /** The progress drawn now; it runs towards progress while the animation plays. */
    private float shownProgress;
    private ValueAnimator animator;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint anchorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Matrix gradientMatrix = new Matrix();

    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleBarView);
        anchorBgColor = a.getColor(R.styleable.CircleBarView_anchor_bg_color, Color.WHITE);
        anchorBgRadius = a.getDimension(R.styleable.CircleBarView_anchor_bg_radius, 0);
        anchorColor = a.getColor(R.styleable.CircleBarView_anchor_color, Color.parseColor("#FE7280"));
        anchorRadius = a.getDimension(R.styleable.CircleBarView_anchor_radius, 0);
        barWidth = a.getDimension(R.styleable.CircleBarView_bar_width, dp(10));
        bgColor = a.getColor(R.styleable.CircleBarView_bg_color, Color.parseColor("#F5F6F7"));
        circleHeight = a.getDimension(R.styleable.CircleBarView_circle_height, 0);
        circleWidth = a.getDimension(R.styleable.CircleBarView_circle_width, 0);
        progressColor1 = a.getColor(R.styleable.CircleBarView_progress_color1, Color.parseColor("#FFC069"));
        progressColor2 = a.getColor(R.styleable.CircleBarView_progress_color2, Color.parseColor("#FE9A75"));
        progressColor3 = a.getColor(R.styleable.CircleBarView_progress_color3, Color.parseColor("#FE7280"));
        max = a.getFloat(R.styleable.CircleBarView_progress_max, 100f);
        a.recycle();

        ringPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Sets the value that fills the whole ring. A maximum of 0 or less shows no progress.
     */
    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    /**
     * Sets the progress and lets the arc grow to it from where it is now over {@code time}
     * seconds; 0 or less draws it at once.
     */
    public void setProgress(float progress, int time) {
        this.progress = progress;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (time <= 0) {
            shownProgress = progress;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(shownProgress, progress);
        animator.setDuration(time * 1000L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shownProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // An unfinished animation jumps to its end, so the bar shows the last progress set.
        if (animator != null) {
            animator.cancel();
            animator = null;
            shownProgress = progress;
        }
        super.onDetachedFromWindow();
    }

    /** Room the ring needs outside its centre line: half the stroke, or the anchor dot. */
    private float inset() {
        return Math.max(barWidth / 2f, Math.max(anchorBgRadius, anchorRadius));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float inset = inset();
        float w = circleWidth > 0 ? circleWidth : dp(120);
        float h = circleHeight > 0 ? circleHeight : (circleWidth > 0 ? circleWidth : dp(120));
        int wantedWidth = (int) Math.ceil(w + 2 * inset + getPaddingLeft() + getPaddingRight());
        int wantedHeight = (int) Math.ceil(h + 2 * inset + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = inset();
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * inset;
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * inset;
        float w = circleWidth > 0 ? Math.min(circleWidth, contentWidth) : contentWidth;
        float h = circleHeight > 0 ? Math.min(circleHeight, contentHeight) : contentHeight;
        if (w <= 0 || h <= 0) {
            return;
        }
        float cx = getPaddingLeft() + inset + contentWidth / 2f;
        float cy = getPaddingTop() + inset + contentHeight / 2f;
        oval.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);

        ringPaint.setStrokeWidth(barWidth);
        ringPaint.setColor(bgColor);
        canvas.drawOval(oval, ringPaint);

        float fraction = max > 0 ? Math.max(0f, Math.min(1f, shownProgress / max)) : 0f;
        if (fraction <= 0) {
            return;
        }
        float sweep = 360f * fraction;
        boolean full = fraction >= 1f;
        // The round caps reach past both ends of the arc by half the stroke; the gradient starts
        // that much earlier, so the start cap takes the first colour and not the last. A full
        // ring has no caps, since one would reach back over its start.
        float cap = full ? 0f : (float) Math.toDegrees(barWidth / 2f / (Math.min(w, h) / 2f));
        float span = Math.min(360f, sweep + 2 * cap);
        SweepGradient gradient = new SweepGradient(cx, cy,
                new int[]{progressColor1, progressColor2, progressColor3, progressColor3},
                new float[]{0f, span / 720f, span / 360f, 1f});
        // The gradient starts at three o'clock; turn it so it starts at the top like the arc.
        gradientMatrix.setRotate(-90f - cap, cx, cy);
        gradient.setLocalMatrix(gradientMatrix);
        progressPaint.setShader(gradient);
        progressPaint.setStrokeWidth(barWidth);
        progressPaint.setStrokeCap(full ? Paint.Cap.BUTT : Paint.Cap.ROUND);
        canvas.drawArc(oval, -90f, sweep, false, progressPaint);

        if (anchorBgRadius > 0 || anchorRadius > 0) {
            double angle = Math.toRadians(-90f + sweep);
            float ax = (float) (cx + w / 2f * Math.cos(angle));
            float ay = (float) (cy + h / 2f * Math.sin(angle));
            if (anchorBgRadius > 0) {
                anchorPaint.setColor(anchorBgColor);
                canvas.drawCircle(ax, ay, anchorBgRadius, anchorPaint);
            }
            if (anchorRadius > 0) {
                anchorPaint.setColor(anchorColor);
                canvas.drawCircle(ax, ay, anchorRadius, anchorPaint);
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
