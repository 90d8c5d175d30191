package com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAOptionsModel;

/**
 * A title text, as used for the Y axis title of {@link AAYAxis}.
 */
public class AATitle {
    public String text;

    public AATitle text(String text) {
        this.text = text;
        return this;
    }
}
