// Stand-in for VerificationCodeView (not served by any registry): a row of digit boxes over a hidden EditText, reporting each change and the finished code.
package com.jyn.vcview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerificationCodeView extends FrameLayout {

    public interface OnCodeFinishListener {
        /** Every change of the entered text. */
        void onTextChange(View view, String content);

        /** All boxes are filled. */
        void onComplete(View view, String content);
    }

    private static final int DEFAULT_NUMBER = 6;

    private final int number;
    private final LinearLayout boxes;
    private final EditText editText;
    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        number = Math.max(1, readNumber(attrs));

        boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        boxes.setGravity(Gravity.CENTER);
        // The box size, gap, text colour and text size are fixed values; of the layout's vcv_et_
        // attributes, only vcv_et_number is read, so any others a layout sets have no effect in
        // this stub.
        int box = dp(44);
        int gap = dp(6);
        for (int i = 0; i < number; i++) {
            TextView digit = new TextView(context);
            digit.setGravity(Gravity.CENTER);
            digit.setTextColor(Color.BLACK);
            digit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, box, 1);
            lp.setMargins(gap, 0, gap, 0);
            boxes.addView(digit, lp);
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                showDigits(content);
                if (listener != null) {
                    listener.onTextChange(VerificationCodeView.this, content);
                    if (content.length() == number) {
                        listener.onComplete(VerificationCodeView.this, content);
                    }
                }
                if (content.length() == number) {
                    hideKeyboard();
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showDigits("");
    }

    /** The box count: layout attribute app:vcv_et_number when the layout gives one, else 6. */
    private static int readNumber(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (name != null && (name.equals("vcv_et_number") || name.endsWith(":vcv_et_number"))) {
                    return attrs.getAttributeIntValue(i, DEFAULT_NUMBER);
                }
            }
        }
        return DEFAULT_NUMBER;
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    private void showDigits(String content) {
        for (int i = 0; i < number; i++) {
            TextView digit = (TextView) boxes.getChildAt(i);
            digit.setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setCornerRadius(dp(4));
            boolean current = i == Math.min(content.length(), number - 1);
            border.setStroke(dp(1), current ? Color.DKGRAY : Color.rgb(0xDD, 0xDD, 0xDD));
            digit.setBackground(border);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
