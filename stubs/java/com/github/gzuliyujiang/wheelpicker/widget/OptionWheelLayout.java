// Stand-in for gzuliyujiang AndroidPicker's OptionWheelLayout (not served by any registry): one NumberPicker wheel over a list of options.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelview.contract.TextProvider;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionWheelLayout extends LinearLayout {
    private final WheelView wheel;
    private List<?> data = new ArrayList<>();
    private OnOptionSelectedListener listener;

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // This wheel is a stock Android NumberPicker, so `setWrapSelectorWheel`,
        // `setDisplayedValues` and the value-change listener here are NumberPicker calls. The
        // library's WheelView is a View that draws its own items and does not have these methods.
        wheel = new WheelView(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null && newVal < data.size()) {
                    listener.onOptionSelected(newVal, data.get(newVal));
                }
            }
        });
        addView(wheel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, this.data.size() - 1));
        if (this.data.isEmpty()) {
            wheel.setDisplayedValues(new String[]{""});
        } else {
            String[] texts = new String[this.data.size()];
            for (int i = 0; i < texts.length; i++) {
                Object item = this.data.get(i);
                texts[i] = item instanceof TextProvider ? ((TextProvider) item).provideText()
                        : String.valueOf(item);
            }
            wheel.setDisplayedValues(texts);
        }
        wheel.setValue(0);
    }

    public WheelView getWheelView() {
        return wheel;
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }
}
