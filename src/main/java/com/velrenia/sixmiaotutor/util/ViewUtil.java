/*
 * Renders a view, which need not be on screen, into an ARGB_8888 bitmap for uses such as map
 * markers.
 */
package com.velrenia.sixmiaotutor.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * View 相关工具
 */
public class ViewUtil {

    /**
     * 把一个（可以未添加到界面上的）View 按其自身所需大小测量、布局后画成 Bitmap，
     * 用于自定义地图标记等。
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED in both directions lets the view take the size its content wants, with no
        // parent limit.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Bitmap.createBitmap rejects a width or height of 0, so an empty view still yields a 1 by
        // 1 bitmap.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        // Layout places the view and its children at the measured size before they are drawn onto
        // the canvas.
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
