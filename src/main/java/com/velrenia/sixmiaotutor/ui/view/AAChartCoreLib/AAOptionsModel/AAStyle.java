package com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAOptionsModel;

/**
 * Text style of the data labels. Callers set the fields directly. Both are handed to the chart
 * page as given: color is a CSS colour such as "#FE707E" and fontSize a size in CSS pixels such
 * as "11". A field left null keeps the page's default.
 */
public class AAStyle {
    public String color;
    public String fontSize;
}
