// Stand-in for allen SuperTextView's ShapeBuilder (not served by any registry): keeps the shape values and paints them as a GradientDrawable background.
package com.allen.library.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ShapeBuilder {
    private Integer solidColor;
    private int strokeColor = 0;
    private float strokeWidth = 0;
    private float cornersRadius = 0;
    private float topLeft = -1;
    private float topRight = -1;
    private float bottomLeft = -1;
    private float bottomRight = -1;
    private boolean fromXml;

    public ShapeBuilder setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public ShapeBuilder setShapeCornersRadius(float radius) {
        cornersRadius = radius;
        topLeft = topRight = bottomLeft = bottomRight = -1;
        return this;
    }

    public void into(View view) {
        GradientDrawable drawable = new GradientDrawable();
        // Always a rectangle in this stub, while the library's ShapeBuilder also draws the other
        // shape types that its shape type setting picks, such as an oval.
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (topLeft >= 0 || topRight >= 0 || bottomLeft >= 0 || bottomRight >= 0) {
            float tl = topLeft >= 0 ? topLeft : cornersRadius;
            float tr = topRight >= 0 ? topRight : cornersRadius;
            float bl = bottomLeft >= 0 ? bottomLeft : cornersRadius;
            float br = bottomRight >= 0 ? bottomRight : cornersRadius;
            drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        } else {
            drawable.setCornerRadius(cornersRadius);
        }
        drawable.setColor(solidColor != null ? solidColor : 0);
        if (strokeWidth > 0) {
            drawable.setStroke(Math.round(strokeWidth), strokeColor);
        }
        // Sets one plain background; the library's ShapeBuilder can also build gradient fills and
        // pressed or disabled selector states, which this stub neither reads nor draws.
        view.setBackground(drawable);
    }

    /** Reads the shape attributes of a layout tag by name; true when any was given. */
    public boolean init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return false;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name == null) {
                continue;
            }
            int colon = name.indexOf(':');
            if (colon >= 0) {
                name = name.substring(colon + 1);
            }
            switch (name) {
                case "shapeSolidColor":
                    solidColor = readColor(context, attrs, i);
                    break;
                case "shapeStrokeColor":
                    strokeColor = readColor(context, attrs, i);
                    break;
                case "shapeStrokeWidth":
                    strokeWidth = readDimension(context, attrs, i);
                    break;
                case "shapeCornersRadius":
                    cornersRadius = readDimension(context, attrs, i);
                    break;
                case "shapeCornersTopLeftRadius":
                    topLeft = readDimension(context, attrs, i);
                    break;
                case "shapeCornersTopRightRadius":
                    topRight = readDimension(context, attrs, i);
                    break;
                case "shapeCornersBottomLeftRadius":
                    bottomLeft = readDimension(context, attrs, i);
                    break;
                case "shapeCornersBottomRightRadius":
                    bottomRight = readDimension(context, attrs, i);
                    break;
                default:
                    continue;
            }
            fromXml = true;
        }
        return fromXml;
    }

    private static int readColor(Context context, AttributeSet attrs, int index) {
        int res = attrs.getAttributeResourceValue(index, 0);
        if (res != 0) {
            try {
                return context.getResources().getColor(res, context.getTheme());
            } catch (Resources.NotFoundException e) {
                return 0;
            }
        }
        String value = attrs.getAttributeValue(index);
        if (value != null && value.startsWith("#")) {
            try {
                return android.graphics.Color.parseColor(value.length() == 4 || value.length() == 5
                        ? expand(value) : value);
            } catch (IllegalArgumentException e) {
                return 0;
            }
        }
        return attrs.getAttributeIntValue(index, 0);
    }

    private static String expand(String shortColor) {
        StringBuilder sb = new StringBuilder("#");
        for (int i = 1; i < shortColor.length(); i++) {
            sb.append(shortColor.charAt(i)).append(shortColor.charAt(i));
        }
        return sb.toString();
    }

    private static float readDimension(Context context, AttributeSet attrs, int index) {
        int res = attrs.getAttributeResourceValue(index, 0);
        if (res != 0) {
            try {
                return context.getResources().getDimension(res);
            } catch (Resources.NotFoundException e) {
                return 0;
            }
        }
        String value = attrs.getAttributeValue(index);
        if (value == null) {
            return 0;
        }
        value = value.trim();
        String[][] units = {
                {"dip", "" + TypedValue.COMPLEX_UNIT_DIP}, {"dp", "" + TypedValue.COMPLEX_UNIT_DIP},
                {"sp", "" + TypedValue.COMPLEX_UNIT_SP}, {"px", "" + TypedValue.COMPLEX_UNIT_PX},
                {"pt", "" + TypedValue.COMPLEX_UNIT_PT}, {"in", "" + TypedValue.COMPLEX_UNIT_IN},
                {"mm", "" + TypedValue.COMPLEX_UNIT_MM}};
        int unit = TypedValue.COMPLEX_UNIT_PX;
        for (String[] u : units) {
            if (value.endsWith(u[0])) {
                unit = Integer.parseInt(u[1]);
                value = value.substring(0, value.length() - u[0].length());
                break;
            }
        }
        try {
            return TypedValue.applyDimension(unit, Float.parseFloat(value),
                    context.getResources().getDisplayMetrics());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
