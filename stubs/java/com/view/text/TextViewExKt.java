// Stand-in for TextViewEx (not served by any registry): the Kotlin file facade whose addTag puts a drawn text or image tag into a TextView's text.
package com.view.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import com.view.text.config.TagConfig;
import com.view.text.config.Type;

public final class TextViewExKt {

    private TextViewExKt() {
    }

    /** Inserts the tag at config's position; text tags keep their text in the TextView's text. */
    public static TextView addTag(TextView textView, TagConfig config) {
        CharSequence current = textView.getText() == null ? "" : textView.getText();
        SpannableStringBuilder builder = new SpannableStringBuilder(current);
        int at = Math.max(0, Math.min(config.getPosition(), builder.length()));
        float density = textView.getResources().getDisplayMetrics().density;
        String placeholder;
        ReplacementSpan span;
        if (config.getType() == Type.IMAGE) {
            Drawable drawable = config.getImageResource() == 0 ? null
                    : textView.getContext().getDrawable(config.getImageResource());
            if (drawable == null) {
                return textView;
            }
            placeholder = " ";
            span = new ImageTagSpan(drawable, textView.getTextSize(), density);
        } else {
            String text = config.getText() == null ? "" : config.getText();
            if (text.isEmpty()) {
                return textView;
            }
            placeholder = text;
            span = new TextTagSpan(text, config.getTextColor(), config.getBackgroundColor(),
                    textView.getTextSize(), density);
        }
        builder.insert(at, placeholder);
        builder.setSpan(span, at, at + placeholder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        return textView;
    }

    /** Text on a rounded background. */
    private static final class TextTagSpan extends ReplacementSpan {
        private final String text;
        private final int textColor;
        private final int backgroundColor;
        private final float textSize;
        private final float padding;
        private final float margin;
        private final float radius;

        TextTagSpan(String text, int textColor, int backgroundColor, float textSize, float density) {
            this.text = text;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.textSize = textSize;
            this.padding = 4 * density;
            this.margin = 2 * density;
            this.radius = 3 * density;
        }

        @Override
        public int getSize(Paint paint, CharSequence s, int start, int end, Paint.FontMetricsInt fm) {
            Paint p = tagPaint(paint);
            return Math.round(p.measureText(text) + 2 * padding + 2 * margin);
        }

        @Override
        public void draw(Canvas canvas, CharSequence s, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            Paint p = tagPaint(paint);
            float width = p.measureText(text) + 2 * padding;
            Paint.FontMetrics fm = p.getFontMetrics();
            float height = fm.descent - fm.ascent;
            float centerY = (top + bottom) / 2f;
            RectF rect = new RectF(x + margin, centerY - height / 2, x + margin + width, centerY + height / 2);
            p.setColor(backgroundColor);
            p.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rect, radius, radius, p);
            p.setColor(textColor);
            float baseline = centerY - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, rect.left + padding, baseline, p);
        }

        private Paint tagPaint(Paint paint) {
            Paint p = new Paint(paint);
            p.setTextSize(textSize);
            return p;
        }
    }

    /** A drawable as tall as the text, centred on the line. */
    private static final class ImageTagSpan extends ReplacementSpan {
        private final Drawable drawable;
        private final int height;
        private final int width;
        private final float margin;

        ImageTagSpan(Drawable drawable, float textSize, float density) {
            this.drawable = drawable;
            this.height = Math.round(textSize * 1.1f);
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            this.width = (w > 0 && h > 0) ? Math.round(height * (float) w / h) : height;
            this.margin = 2 * density;
        }

        @Override
        public int getSize(Paint paint, CharSequence s, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(width + 2 * margin);
        }

        @Override
        public void draw(Canvas canvas, CharSequence s, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            int left = Math.round(x + margin);
            int t = (top + bottom - height) / 2;
            drawable.setBounds(left, t, left + width, t + height);
            drawable.draw(canvas);
        }
    }
}
