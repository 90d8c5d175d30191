package com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAChartCreator;

/**
 * One data series of a chart: its name, shown in the legend, and its values, one per X category.
 * The values are numbers (Integer, Float, ...); a null leaves a gap.
 */
public class AASeriesElement {
    public String name;
    public Object[] data;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }
}
