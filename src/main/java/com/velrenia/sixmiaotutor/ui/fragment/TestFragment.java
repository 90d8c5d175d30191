/*
 * Loads chart data once and draws it in chart1, switching between day, week and month views from
 * the first row of buttons. setEvent starts the request, and the response is kept in entity.
 * zhuzhuang rebuilds all three point lists from entity on each call, then hands one of them to the
 * chart. The second row of buttons only changes which of its buttons looks selected, and setButton
 * gives each button its selected or unselected look.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ChartTurorEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.view.ChartView;

import java.util.ArrayList;

@Layout(R.layout.fragment_main3333)
public class TestFragment extends BFragment {

    @BindView(R.id.momth1)
    ShapeButton momth1;
    @BindView(R.id.week1)
    ShapeButton week1;
    @BindView(R.id.day1)
    ShapeButton day1;
    @BindView(R.id.momth2)
    ShapeButton momth2;
    @BindView(R.id.week2)
    ShapeButton week2;
    @BindView(R.id.day2)
    ShapeButton day2;
    @BindView(R.id.chart1)
    ChartView chart1;
    /**
     * Last successful chart response; null until a request returns with a true status, and
     * zhuzhuang does nothing while it is null.
     */
    private ChartTurorEntity entity;

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<ChartTurorEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.charts")
                .execute(new JsonCallback<JddResponse<ChartTurorEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ChartTurorEntity>> response) {
                        // Only a true status replaces entity and draws the day view.
                        if (response.body().status) {
                            entity = response.body().data;
                            zhuzhuang(1);
                        }
                    }
                });
    }

    @Override
    public void initView() {
    }

    ArrayList<ChartView.XPoint> xPoints = new ArrayList<>();
    ArrayList<ChartView.XPoint> xZhuDay = new ArrayList<>();
    ArrayList<ChartView.XPoint> xZhuWeek = new ArrayList<>();
    ArrayList<ChartView.XPoint> xZhuMonth = new ArrayList<>();

    /**
     * make picks the list shown: 1 for day, 2 for week, 3 for month.
     */
    private void zhuzhuang(int make) {
        if (entity == null) {
            return;
        }
        // rebuilt on every call, so start from empty lists
        xZhuDay.clear();
        xZhuWeek.clear();
        xZhuMonth.clear();
    Log.e("1111111", "zhuzhuang: 111111111" ); for (int i = 0; i < entity.getSeries().getSales_volume().getDay().size(); i++) {
            // Each point takes the axis label and the sales-volume value at the same index, with
            // the value passed twice.
            xZhuDay.add(new ChartView.XPoint(entity.getXAxis().getDay().get(i), entity.getSeries().getSales_volume().getDay().get(i), entity.getSeries().getSales_volume().getDay().get(i)));
        }

        for (int i = 0; i < entity.getXAxis().getWeek().size(); i++) {
            xZhuWeek.add(new ChartView.XPoint(entity.getXAxis().getWeek().get(i), entity.getSeries().getSales_volume().getWeek().get(i), entity.getSeries().getSales_volume().getWeek().get(i)));
        }

        for (int i = 0; i < entity.getXAxis().getMonth().size(); i++) {
            xZhuMonth.add(new ChartView.XPoint(entity.getXAxis().getMonth().get(i), entity.getSeries().getSales_volume().getMonth().get(i), entity.getSeries().getSales_volume().getMonth().get(i)));
        }

        // Step size and fixed Y labels are set on every call, whatever the data holds.
        chart1.setStepYNumber(40);
        // The day list is set first, so a make value other than 1, 2 or 3 leaves the day view
        // showing.
        chart1.setX(xZhuDay);

        chart1.setY(new String[]{"40", "60", "80", "100"});
        switch (make) {
            case 1:
                chart1.setX(xZhuDay);
                break;
            case 2:
                chart1.setX(xZhuWeek);
                break;
            case 3:
                chart1.setX(xZhuMonth);
                break;
        }
    }

    /**
     * Clicks made before the data arrives still restyle the buttons, while zhuzhuang returns early
     * and the chart stays as it is.
     */
    @OnClick({R.id.momth1, R.id.week1, R.id.day1, R.id.momth2, R.id.week2, R.id.day2})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each case marks one button of its row selected and the other two unselected, so only
            // the tapped one looks active in that row.
            case R.id.momth1:
                zhuzhuang(3);
                setButton(momth1, true);
                setButton(day1, false);
                setButton(week1, false);
                break;
            case R.id.week1:
                zhuzhuang(2);
                setButton(momth1, false);
                setButton(day1, false);
                setButton(week1, true);
                break;
            case R.id.day1:
                zhuzhuang(1);
                setButton(momth1, false);
                setButton(day1, true);
                setButton(week1, false);
                break;
            // Second-row buttons change only their styling; no chart call is made for them.
            case R.id.momth2:
                setButton(momth2, true);
                setButton(day2, false);
                setButton(week2, false);
                break;
            case R.id.week2:
                setButton(momth2, false);
                setButton(day2, false);
                setButton(week2, true);
                break;
            case R.id.day2:
                setButton(momth2, false);
                setButton(day2, true);
                setButton(week2, false);
                break;
        }
    }

    /**
     * Selected buttons get primary fill and stroke with white text; unselected ones get a white
     * fill with colorCCC stroke and text. The builder is applied back to the same button through
     * into.
     */
    private void setButton(ShapeButton shapeButton, boolean isCheck) {
        if (isCheck) {
            shapeButton.getShapeBuilder().setShapeSolidColor(getColorS(R.color.colorPrimary)).setShapeStrokeColor(getColorS(R.color.colorPrimary)).into(shapeButton);
            shapeButton.setTextColor(getColorS(R.color.white));
        } else {
            shapeButton.getShapeBuilder().setShapeSolidColor(getColorS(R.color.white)).setShapeStrokeColor(getColorS(R.color.colorCCC)).into(shapeButton);
            shapeButton.setTextColor(getColorS(R.color.colorCCC));
        }
    }
}
