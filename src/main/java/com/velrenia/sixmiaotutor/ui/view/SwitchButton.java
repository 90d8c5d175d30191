/*
 * Draws a two-state switch and keeps its checked flag, thumb position and listener in one view.
 * setChecked is the single path for a change: it stores the flag, hands the target end to
 * moveThumb, and reports to the listener unless a report is already running. toggle and
 * performClick both go through setChecked. moveThumb either animates thumbPosition from where it
 * is or jumps to the end, and onDraw reads thumbPosition on each frame to place the thumb and
 * blend the track colour. onDetachedFromWindow snaps the position to the flag, so the next attach
 * draws the right end.
 */
package com.velrenia.sixmiaotutor.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;

import androidx.core.content.ContextCompat;

import com.velrenia.sixmiaotutor.R;

/**
 * An on/off switch: a rounded track with a round thumb that slides right when checked. A click
 * toggles it before the click listeners run, so an OnClickListener reads the new state from
 * isChecked(), as a CompoundButton's does. Every change of the checked state, by a click or by
 * setChecked, is reported to the OnCheckedChangeListener. android:checked gives the starting
 * state and android:enabled=false makes it ignore clicks.
 */
public class SwitchButton extends View implements Checkable {

    /**
     * Told about each change of the checked state.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private static final int OFF_COLOR = Color.parseColor("#E5E5E5");
    private static final long ANIMATION_MS = 200;

    /**
     * The logical state. thumbPosition can lag behind it during a slide, but a finished or
     * cancelled slide leaves it at 1 for true and 0 for false.
     */
    private boolean checked;
    /** Where the thumb is drawn: 0 at the left (off) to 1 at the right (on). */
    private float thumbPosition;
    /**
     * The running slide, or null. It is kept so that a new change or a detach can cancel it before
     * it writes thumbPosition again.
     */
    private ValueAnimator animator;
    private OnCheckedChangeListener onCheckedChangeListener;
    /** Set while the listener runs, so a setChecked from inside it doesn't call it again. */
    private boolean broadcasting;
    /**
     * Resolved once in the constructor by primaryColor, so the track's on colour is fixed for the
     * life of the view.
     */
    private final int onColor;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbEdgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        setEnabled(a.getBoolean(R.styleable.SwitchButton_android_enabled, true));
        checked = a.getBoolean(R.styleable.SwitchButton_android_checked, false);
        a.recycle();
        // The thumb starts at the matching end with no slide, since nothing is laid out yet.
        thumbPosition = checked ? 1f : 0f;
        onColor = primaryColor(context);

        setClickable(true);
        setFocusable(true);
        thumbPaint.setColor(Color.WHITE);
        thumbEdgePaint.setStyle(Paint.Style.STROKE);
        thumbEdgePaint.setStrokeWidth(dp(0.5f));
        thumbEdgePaint.setColor(Color.parseColor("#33000000"));
    }

    /**
     * Falls back to a fixed colour when the colorPrimary resource can't be found, so construction
     * doesn't fail on it.
     */
    private static int primaryColor(Context context) {
        try {
            return ContextCompat.getColor(context, R.color.colorPrimary);
        } catch (Resources.NotFoundException e) {
            return Color.parseColor("#E0603A");
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets the state; a change slides the thumb when the switch is on screen and is reported to
     * the OnCheckedChangeListener.
     */
    @Override
    public void setChecked(boolean checked) {
        // Setting the same state does nothing: there is no slide, no redraw and no listener call.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // The flag changes before the thumb moves, so a listener or a redraw during the slide
        // already sees the new state.
        moveThumb(checked ? 1f : 0f);
        refreshDrawableState();
        // A setChecked made from inside the listener still moves the flag and thumb, but it
        // returns here. The listener is not called again for that change and can't recurse.
        if (broadcasting) {
            return;
        }
        broadcasting = true;
        // The finally clears the flag even if the listener throws; otherwise later changes would
        // never be reported.
        try {
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, checked);
            }
        } finally {
            broadcasting = false;
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick runs the OnClickListener, so a listener that
        // reads isChecked sees the new value.
        toggle();
        boolean handled = super.performClick();
        // super.performClick returns true and plays the click sound itself only when an
        // OnClickListener is set. Without one, the sound is played here, so each tap still gives
        // feedback.
        if (!handled) {
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        return handled;
    }

    private void moveThumb(float target) {
        // Cancelling first stops an older slide from overwriting thumbPosition while the new one
        // runs.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Before attach or layout there is nothing on screen to animate, so the thumb jumps
        // straight to the target.
        if (!isAttachedToWindow() || getWidth() == 0) {
            thumbPosition = target;
            invalidate();
            return;
        }
        // The slide starts from the current position, so reversing midway (say at 0.4) runs from
        // 0.4 to 0 rather than restarting from 1.
        animator = ValueAnimator.ofFloat(thumbPosition, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                thumbPosition = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // The cancelled slide may have stopped midway; snapping to the flag makes a reattached
        // view draw at the correct end.
        thumbPosition = checked ? 1f : 0f;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wished size is 46 by 26 dp plus padding. resolveSize keeps to an exact size given by
        // the parent and caps the size by an at-most limit.
        int wantedWidth = (int) Math.ceil(dp(46)) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(dp(26)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The track keeps a width of at least 1.6 times its height, centred in the view.
        float trackHeight = Math.min(h, w / 1.6f);
        // With the default 46 by 26 dp area, trackHeight is min(26, 28.75) = 26 and trackWidth is
        // min(46, 52) = 46, so the track fills the area. In a 100 dp wide view the track stays 52
        // dp wide and is centred.
        float trackWidth = Math.min(w, trackHeight * 2f);
        // Padding larger than the view leaves no room, so nothing is drawn.
        if (trackHeight <= 0 || trackWidth <= 0) {
            return;
        }
        float left = getPaddingLeft() + (w - trackWidth) / 2f;
        float top = getPaddingTop() + (h - trackHeight) / 2f;
        track.set(left, top, left + trackWidth, top + trackHeight);
        float radius = trackHeight / 2f;

        // A disabled switch draws both track and thumb at half opacity. setAlpha comes after
        // setColor, so it replaces the alpha of the blended colour.
        int alpha = isEnabled() ? 255 : 128;
        trackPaint.setColor(blend(OFF_COLOR, onColor, thumbPosition));
        trackPaint.setAlpha(alpha);
        canvas.drawRoundRect(track, radius, radius, trackPaint);

        float inset = dp(2);
        // The thumb sits 2 dp inside the track edge; on a 26 dp track its radius is 11 dp.
        float thumbRadius = radius - inset;
        float startX = left + radius;
        float endX = left + trackWidth - radius;
        // The centre runs between the two rounded ends. With trackWidth 46 and radius 13, startX
        // is left + 13 and endX is left + 33, so position 0.5 puts the centre at left + 23.
        float cx = startX + (endX - startX) * thumbPosition;
        float cy = top + radius;
        thumbPaint.setAlpha(alpha);
        canvas.drawCircle(cx, cy, thumbRadius, thumbPaint);
        // The translucent stroke is drawn over the white fill, so the thumb's edge shows against a
        // light track.
        canvas.drawCircle(cx, cy, thumbRadius, thumbEdgePaint);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setCheckable(true);
        info.setChecked(checked);
    }

    /**
     * Interpolates each ARGB channel on its own after clamping the fraction to 0..1. For example,
     * a channel of 229 blended toward 29 at 0.25 gives 229 - 200 * 0.25 = 179.
     */
    private static int blend(int from, int to, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        int a = Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }

    /**
     * Converts dp to pixels with the screen's display metrics, so 2 dp is 2 px at density 1 and 6
     * px at density 3.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
