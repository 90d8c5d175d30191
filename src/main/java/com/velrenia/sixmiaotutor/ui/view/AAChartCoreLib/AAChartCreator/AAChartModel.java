package com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAChartCreator;

import com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea;
import com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAOptionsModel.AAYAxis;

/**
 * The settings and series of one chart, set with chained calls. A setting called twice keeps the
 * last value. {@link #aa_toAAOptions()} turns it into the {@link AAOptions} that
 * {@link AAChartView} draws.
 */
public class AAChartModel {
    private String chartType;
    private String[] categories;
    private AASeriesElement[] series;
    private String[] colorsTheme;
    private Boolean legendEnabled;
    private Boolean dataLabelsEnabled;
    private AAStyle dataLabelsStyle;
    private Float yAxisGridLineWidth;
    private Float markerRadius;
    private AAScrollablePlotArea scrollablePlotArea;
    private String animationType;
    private Integer animationDuration;

    /**
     * The kind of chart: "column", "bar", "line", "spline", "area" or "areaspline".
     */
    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    /** The X category labels, one per value of each series. */
    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }

    /** CSS colours such as "#FE7280", given to the series in turn. */
    public AAChartModel colorsTheme(String[] colorsTheme) {
        this.colorsTheme = colorsTheme;
        return this;
    }

    public AAChartModel legendEnabled(boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
        return this;
    }

    /** Writes each value next to its column or point. */
    public AAChartModel dataLabelsEnabled(boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel dataLabelsStyle(AAStyle dataLabelsStyle) {
        this.dataLabelsStyle = dataLabelsStyle;
        return this;
    }

    /** Width of the horizontal grid lines in CSS pixels; 0 hides them. */
    public AAChartModel yAxisGridLineWidth(float yAxisGridLineWidth) {
        this.yAxisGridLineWidth = yAxisGridLineWidth;
        return this;
    }

    /** Radius of the points on lines in CSS pixels; 0 draws none. */
    public AAChartModel markerRadius(float markerRadius) {
        this.markerRadius = markerRadius;
        return this;
    }

    public AAChartModel scrollablePlotArea(AAScrollablePlotArea scrollablePlotArea) {
        this.scrollablePlotArea = scrollablePlotArea;
        return this;
    }

    /** Easing of the drawing animation, such as "easeOutCubic" or "easeOutQuart". */
    public AAChartModel animationType(String animationType) {
        this.animationType = animationType;
        return this;
    }

    /** Length of the drawing animation in milliseconds. */
    public AAChartModel animationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
        return this;
    }

    /**
     * Builds the options for these settings. The Y axis it holds carries the grid line width;
     * the arrays are shared, not copied.
     */
    public AAOptions aa_toAAOptions() {
        AAOptions options = new AAOptions();
        options.chartType = chartType;
        options.categories = categories;
        options.series = series;
        options.colors = colorsTheme;
        options.legendEnabled = legendEnabled;
        options.dataLabelsEnabled = dataLabelsEnabled;
        options.dataLabelsStyle = dataLabelsStyle;
        options.markerRadius = markerRadius;
        options.scrollablePlotArea = scrollablePlotArea;
        options.animationType = animationType;
        options.animationDuration = animationDuration;
        AAYAxis yAxis = new AAYAxis();
        yAxis.gridLineWidth = yAxisGridLineWidth;
        options.yAxis = yAxis;
        return options;
    }
}
