package com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAOptionsModel;

import com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAChartCreator.AASeriesElement;

/**
 * Everything the chart page needs to draw one chart. It is made by
 * AAChartModel.aa_toAAOptions(), may be adjusted (for example with a new {@link #yAxis}),
 * and is handed to AAChartView.aa_drawChartWithChartOptions, which passes it to
 * the page as JSON with these field names. Null fields are left out and keep the page's defaults.
 */
public class AAOptions {
    /** "column" or "bar" draws columns; "line", "spline", "area" and "areaspline" draw lines. */
    public String chartType;
    /** The X category labels, one per data point. */
    public String[] categories;
    public AAYAxis yAxis;
    public AASeriesElement[] series;
    /** CSS colours given to the series in turn. */
    public String[] colors;
    public Boolean legendEnabled;
    public Boolean dataLabelsEnabled;
    public AAStyle dataLabelsStyle;
    /** Radius of the points on lines, in CSS pixels; 0 draws none. */
    public Float markerRadius;
    public AAScrollablePlotArea scrollablePlotArea;
    /** Easing of the drawing animation, such as "easeOutCubic". */
    public String animationType;
    /** Length of the drawing animation in milliseconds. */
    public Integer animationDuration;

    /**
     * Replaces the Y axis, including any grid line width the model put there.
     */
    public AAOptions yAxis(AAYAxis yAxis) {
        this.yAxis = yAxis;
        return this;
    }
}
