/*
 * Shows a layout containing a ChartView bound to chart1. All three hooks are empty, so this class
 * never gives the chart any data.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.view.ChartView;

/**
 * 图表调试页：只有一个 ChartView
 */
@Layout(R.layout.activity_test)
public class TestActivity extends BActivity {

    @BindView(R.id.chart1)
    ChartView chart1;

    @Override
    public void initView() {

    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {

    }
}
