package com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAOptionsModel;

/**
 * Lets the plot scroll sideways: it is drawn at least minWidth CSS pixels wide, and when that is
 * wider than the chart view it starts scrolled to scrollPositionX, 0 being the left end and 1 the
 * right end.
 */
public class AAScrollablePlotArea {
    public Integer minWidth;
    public Float scrollPositionX;

    public AAScrollablePlotArea minWidth(int minWidth) {
        this.minWidth = minWidth;
        return this;
    }

    public AAScrollablePlotArea scrollPositionX(float scrollPositionX) {
        this.scrollPositionX = scrollPositionX;
        return this;
    }
}
