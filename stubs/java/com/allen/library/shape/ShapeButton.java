// Stand-in for allen SuperTextView's ShapeButton (not served by any registry): an AppCompatButton whose background is drawn from a ShapeBuilder.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import com.allen.library.helper.ShapeBuilder;

public class ShapeButton extends AppCompatButton {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (shapeBuilder.init(context, attrs)) {
            shapeBuilder.into(this);
        }
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
