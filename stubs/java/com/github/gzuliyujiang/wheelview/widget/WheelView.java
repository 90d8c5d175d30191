// Stand-in for gzuliyujiang AndroidPicker's WheelView (not served by any registry): a NumberPicker whose value is the current position.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        super(context);
    }

    public int getCurrentPosition() {
        return getValue();
    }
}
