// Stand-in for FoldTextView (not served by any registry): a TextView that folds long text to a few lines, with a "全文"/"收起" line under it that unfolds or folds it on tap.
package com.link.foldtextviewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class FoldTextView extends TextView {
    private static final int SHOW_MAX_LINE = 4;
    private static final String EXPAND_TIP = "全文";
    private static final String FOLD_TIP = "收起";

    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean expanded;
    private boolean foldable;

    public FoldTextView(Context context) {
        this(context, null);
    }

    public FoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The fold settings here are fixed: the AttributeSet goes only to TextView, and no line count,
     * tip text or tip colour is read from it. The library's FoldTextView takes these from its XML
     * attributes.
     */
    public FoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tipPaint.setColor(Color.rgb(0x4A, 0x7F, 0xC1));
        applyFold();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (foldable) {
                    expanded = !expanded;
                    applyFold();
                }
            }
        });
    }

    private void applyFold() {
        setMaxLines(expanded ? Integer.MAX_VALUE : SHOW_MAX_LINE);
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        foldable = false;
        if (layout != null && layout.getLineCount() > 0) {
            int lines = layout.getLineCount();
            foldable = lines > SHOW_MAX_LINE || (!expanded && layout.getEllipsisCount(lines - 1) > 0);
        }
        if (foldable && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + getLineHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!foldable) {
            return;
        }
        tipPaint.setTextSize(getTextSize());
        Paint.FontMetrics fm = tipPaint.getFontMetrics();
        float baseline = getHeight() - getPaddingBottom() - fm.descent;
        canvas.drawText(expanded ? FOLD_TIP : EXPAND_TIP, getPaddingLeft() + getScrollX(),
                baseline + getScrollY(), tipPaint);
    }
}
