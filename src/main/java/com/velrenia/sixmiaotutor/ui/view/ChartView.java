package com.velrenia.sixmiaotutor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.velrenia.sixmiaotutor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A chart drawn on a Canvas: one X category per {@link XPoint}, drawn as a column, as a point of a
 * line, or as both (attribute {@code type}). The Y axis shows the labels given to {@link #setY},
 * one per step from the bottom; a value is drawn at value / stepYNumber steps above the X axis, so
 * the labels are expected to be stepYNumber, 2 * stepYNumber, ... as the callers build them.
 * Without labels the chart picks four steps that cover the largest value.
 * <p>
 * When the categories don't fit the width at x_step each, the plot scrolls sideways by dragging
 * and starts scrolled to the end, so the latest category shows. When they fit, they share the
 * width evenly.
 */
public class ChartView extends View {
    /** Attribute {@code type}: columns only (the default). */
    public static final int TYPE_COLUMN = 0;
    /** Attribute {@code type}: a line through points only. */
    public static final int TYPE_LINE = 1;
    /** Attribute {@code type}: columns with a line over them. */
    public static final int TYPE_COLUMN_LINE = 2;

    /** Number of Y steps used when no labels were given. */
    private static final int DEFAULT_STEPS = 4;

    private int columnColor;
    private boolean columnColorGradient;
    private int columnStartColor;
    private int columnEndColor;
    private int columnTextColor;
    private float columnWidth;
    private boolean dataVisible;
    private int lineChartColor;
    private int linePointColor;
    private int lineTextColor;
    private int type;
    private int xLineColor;
    private float xPadding;
    private float xStep;
    private int xTextColor;
    private float yPadding;
    private float yStep;
    private int yTextColor;

    private final List<XPoint> points = new ArrayList<>();
    private String[] yLabels = new String[0];
    /** Value of one Y step; 0 or less means the chart picks one. */
    private float stepYNumber;

    /** How far the plot is scrolled to the left, in pixels. */
    private float scrollOffset;
    /** While true the plot keeps showing its end, whatever the width turns out to be. */
    private boolean scrolledToEnd = true;
    private float lastTouchX;
    private float downX;
    private boolean dragging;
    private final int touchSlop;

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint columnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChartView);
        columnColor = a.getColor(R.styleable.ChartView_column_color, Color.parseColor("#FE7280"));
        columnColorGradient = a.getBoolean(R.styleable.ChartView_column_color_gradient, false);
        columnStartColor = a.getColor(R.styleable.ChartView_column_start_color, columnColor);
        columnEndColor = a.getColor(R.styleable.ChartView_column_end_color, columnColor);
        columnTextColor = a.getColor(R.styleable.ChartView_column_text_color, Color.parseColor("#FE707E"));
        columnWidth = a.getDimension(R.styleable.ChartView_column_width, dp(14));
        dataVisible = a.getBoolean(R.styleable.ChartView_is_chart_data_visible, true);
        lineChartColor = a.getColor(R.styleable.ChartView_line_chart_color, Color.parseColor("#FE7280"));
        linePointColor = a.getColor(R.styleable.ChartView_line_point_color, lineChartColor);
        lineTextColor = a.getColor(R.styleable.ChartView_line_text_color, lineChartColor);
        type = a.getInt(R.styleable.ChartView_type, TYPE_COLUMN);
        xLineColor = a.getColor(R.styleable.ChartView_x_line_color, Color.parseColor("#E5E5E5"));
        xPadding = a.getDimension(R.styleable.ChartView_x_padding, dp(36));
        xStep = a.getDimension(R.styleable.ChartView_x_step, dp(44));
        xTextColor = a.getColor(R.styleable.ChartView_x_text_color, Color.parseColor("#999999"));
        yPadding = a.getDimension(R.styleable.ChartView_y_padding, dp(28));
        yStep = a.getDimension(R.styleable.ChartView_y_step, dp(36));
        yTextColor = a.getColor(R.styleable.ChartView_y_text_color, Color.parseColor("#999999"));
        a.recycle();

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        axisPaint.setStrokeWidth(dp(1));
        gridPaint.setStrokeWidth(dp(0.5f));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(2));
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * One X category: its label, the value of its column and the value of its line point.
     */
    public static class XPoint {
        private final String x;
        private final float columnValue;
        private final float lineValue;

        public XPoint(String x, float columnValue, float lineValue) {
            this.x = x;
            this.columnValue = columnValue;
            this.lineValue = lineValue;
        }
    }

    /**
     * Sets the value of one Y step, the amount between two neighbouring Y labels.
     */
    public void setStepYNumber(float stepYNumber) {
        this.stepYNumber = stepYNumber;
        invalidate();
    }

    /**
     * Replaces the categories. The list is copied, so the caller may clear and refill its own.
     */
    public void setX(List<XPoint> xPoints) {
        points.clear();
        if (xPoints != null) {
            points.addAll(xPoints);
        }
        clampScroll();
        requestLayout();
        invalidate();
    }

    /**
     * Sets the Y labels, bottom one first; each stands one step above the previous one.
     */
    public void setY(String[] labels) {
        yLabels = labels == null ? new String[0] : labels.clone();
        requestLayout();
        invalidate();
    }

    /**
     * Lays the chart out again for its current data and scrolls back to the end, where the
     * latest category is.
     */
    public void onLayoutReset() {
        scrolledToEnd = true;
        dragging = false;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + xPadding
                + Math.max(1, points.size()) * xStep);
        int wantedHeight = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + topRoom()
                + stepCount() * yStep + yPadding);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clampScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + xPadding;
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + topRoom();
        float axisY = getHeight() - getPaddingBottom() - yPadding;
        if (right <= left || axisY <= top) {
            return;
        }
        int steps = stepCount();
        float rowHeight = Math.min(yStep, (axisY - top) / steps);
        float step = stepValue();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textCenter = -(fm.ascent + fm.descent) / 2f;

        // Y labels and grid lines, one per step from the bottom.
        gridPaint.setColor(xLineColor);
        textPaint.setColor(yTextColor);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < steps; i++) {
            float y = axisY - (i + 1) * rowHeight;
            canvas.drawLine(left, y, right, y, gridPaint);
            String label = i < yLabels.length ? yLabels[i] : format(step * (i + 1));
            canvas.drawText(label, left - dp(6), y + textCenter, textPaint);
        }
        canvas.drawText("0", left - dp(6), axisY + textCenter, textPaint);
        axisPaint.setColor(xLineColor);
        canvas.drawLine(left, axisY, right, axisY, axisPaint);

        if (points.isEmpty()) {
            return;
        }
        float slot = slotWidth();
        float offset = currentOffset();
        float plotTop = getPaddingTop();
        float maxHeight = axisY - plotTop - textPaint.getTextSize();

        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());

        // X labels
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(xTextColor);
        float labelY = axisY + yPadding / 2f + textCenter;
        for (int i = 0; i < points.size(); i++) {
            float cx = left + slot * (i + 0.5f) - offset;
            if (cx < left - slot || cx > right + slot) {
                continue;
            }
            String label = points.get(i).x == null ? "" : points.get(i).x;
            canvas.drawText(label, cx, labelY, textPaint);
        }

        if (type == TYPE_COLUMN || type == TYPE_COLUMN_LINE) {
            float half = Math.min(columnWidth, slot * 0.8f) / 2f;
            if (columnColorGradient) {
                columnPaint.setShader(new LinearGradient(0, top, 0, axisY, columnStartColor,
                        columnEndColor, Shader.TileMode.CLAMP));
            } else {
                columnPaint.setShader(null);
                columnPaint.setColor(columnColor);
            }
            textPaint.setColor(columnTextColor);
            for (int i = 0; i < points.size(); i++) {
                float cx = left + slot * (i + 0.5f) - offset;
                if (cx < left - slot || cx > right + slot) {
                    continue;
                }
                float value = points.get(i).columnValue;
                float height = Math.min(Math.max(value, 0f) / step * rowHeight, maxHeight);
                if (height > 0) {
                    canvas.drawRect(cx - half, axisY - height, cx + half, axisY, columnPaint);
                }
                if (dataVisible) {
                    canvas.drawText(format(value), cx, axisY - height - dp(4), textPaint);
                }
            }
        }

        if (type == TYPE_LINE || type == TYPE_COLUMN_LINE) {
            linePath.reset();
            for (int i = 0; i < points.size(); i++) {
                float cx = left + slot * (i + 0.5f) - offset;
                float cy = axisY - Math.min(Math.max(points.get(i).lineValue, 0f) / step * rowHeight, maxHeight);
                if (i == 0) {
                    linePath.moveTo(cx, cy);
                } else {
                    linePath.lineTo(cx, cy);
                }
            }
            linePaint.setColor(lineChartColor);
            canvas.drawPath(linePath, linePaint);
            pointPaint.setColor(linePointColor);
            textPaint.setColor(lineTextColor);
            float radius = dp(3);
            for (int i = 0; i < points.size(); i++) {
                float cx = left + slot * (i + 0.5f) - offset;
                if (cx < left - slot || cx > right + slot) {
                    continue;
                }
                float value = points.get(i).lineValue;
                float cy = axisY - Math.min(Math.max(value, 0f) / step * rowHeight, maxHeight);
                canvas.drawCircle(cx, cy, radius, pointPaint);
                // With columns under the line, the column already carries the value.
                if (dataVisible && type == TYPE_LINE) {
                    canvas.drawText(format(value), cx, cy - radius - dp(4), textPaint);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (maxScroll() <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastTouchX = downX;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                if (!dragging && Math.abs(x - downX) > touchSlop) {
                    dragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    scrollOffset = currentOffset() - (x - lastTouchX);
                    scrolledToEnd = false;
                    clampScroll();
                    invalidate();
                }
                lastTouchX = x;
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int stepCount() {
        return yLabels.length > 0 ? yLabels.length : DEFAULT_STEPS;
    }

    /**
     * The value of one Y step: the one set, or else one that lets the steps cover the largest
     * value.
     */
    private float stepValue() {
        if (stepYNumber > 0) {
            return stepYNumber;
        }
        float max = 0;
        for (XPoint point : points) {
            max = Math.max(max, Math.max(point.columnValue, point.lineValue));
        }
        float step = (float) Math.ceil(max / stepCount());
        return step > 0 ? step : 1;
    }

    /** Room above the top step for the values written over the highest columns. */
    private float topRoom() {
        return textPaint.getTextSize() + dp(8);
    }

    private float plotWidth() {
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - xPadding);
    }

    private float slotWidth() {
        if (points.isEmpty()) {
            return xStep;
        }
        return Math.max(xStep, plotWidth() / points.size());
    }

    private float maxScroll() {
        return Math.max(0, points.size() * slotWidth() - plotWidth());
    }

    private float currentOffset() {
        return scrolledToEnd ? maxScroll() : scrollOffset;
    }

    private void clampScroll() {
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
    }

    private static String format(float value) {
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        String text = String.format(Locale.US, "%.2f", value);
        while (text.endsWith("0")) {
            text = text.substring(0, text.length() - 1);
        }
        return text.endsWith(".") ? text.substring(0, text.length() - 1) : text;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
