package com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAOptionsModel;

/**
 * The Y axis: its title and the look of its horizontal grid lines. gridLineDashStyle is read by
 * the chart page: a value containing "dash" draws dashed lines, one containing "dot" dotted
 * lines, anything else solid ones. A gridLineWidth of 0 hides the grid lines. Null fields keep the
 * page's defaults.
 */
public class AAYAxis {
    public AATitle title;
    public String gridLineColor;
    public String gridLineDashStyle;
    public Float gridLineWidth;

    public AAYAxis title(AATitle title) {
        this.title = title;
        return this;
    }

    public AAYAxis gridLineColor(String gridLineColor) {
        this.gridLineColor = gridLineColor;
        return this;
    }

    public AAYAxis gridLineDashStyle(String gridLineDashStyle) {
        this.gridLineDashStyle = gridLineDashStyle;
        return this;
    }
}
