/*
 * Fetches chart data from info.charts when the fragment's events are set up and draws it on
 * chart1. On a response whose status is true, the entity is stored and zhuzhuang(1) builds day,
 * week and month point lists from the entity's x-axis labels and sales_volume series, showing the
 * day points.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ChartTurorEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.view.ChartView;

import java.util.ArrayList;

@Layout(R.layout.fragment_main4child2child1)
public class Main4Child2Child1Fragment extends BFragment implements OnRefreshLoadMoreListener{
    @BindView(R.id.chart1)
    ChartView chart1;
    @BindView(R.id.smart)
    LinearLayout smart;

    private ChartTurorEntity entity;
    ArrayList<ChartView.XPoint> xZhuDay = new ArrayList<>();
    ArrayList<ChartView.XPoint> xZhuWeek = new ArrayList<>();
    ArrayList<ChartView.XPoint> xZhuMonth = new ArrayList<>();
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
    @Override
    public void setEvent() {
        getData();
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    private void getData() {
        OkGo.<JddResponse<ChartTurorEntity>>post(HttpUrls.BASEURL)
                .params("method","info.charts")
                .execute(new JsonCallback<JddResponse<ChartTurorEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ChartTurorEntity>> response) {
                        if (response.body().status){
                            entity=response.body().data;
                            zhuzhuang(1);

                        }
                    }
                });
    }
    /**
     * Each XPoint pairs the label at index i with the series value at i, passed twice. The day
     * loop is bounded by the series list, and the week and month loops by the label list. The
     * other list must have at least as many entries, or get(i) throws IndexOutOfBoundsException.
     * entity must be set before the call.
     */
    private void zhuzhuang(int tag) {
        Log.e("1111111", "zhuzhuang: 111111111");
        for (int i = 0; i < entity.getSeries().getSales_volume().getDay().size(); i++) {
            xZhuDay.add(new ChartView.XPoint(entity.getXAxis().getDay().get(i), entity.getSeries().getSales_volume().getDay().get(i), entity.getSeries().getSales_volume().getDay().get(i)));
        }
        for (int i = 0; i < entity.getXAxis().getWeek().size(); i++) {
            xZhuWeek.add(new ChartView.XPoint(entity.getXAxis().getWeek().get(i), entity.getSeries().getSales_volume().getWeek().get(i), entity.getSeries().getSales_volume().getWeek().get(i)));
        }
        for (int i = 0; i < entity.getXAxis().getMonth().size(); i++) {
            xZhuMonth.add(new ChartView.XPoint(entity.getXAxis().getMonth().get(i), entity.getSeries().getSales_volume().getMonth().get(i), entity.getSeries().getSales_volume().getMonth().get(i)));
        }


        // The y axis gets four fixed labels with a step of 40. tag picks the x points: 1 day, 2
        // week, 3 month; any other tag leaves the day points set just above.
        chart1.setStepYNumber(40);
        chart1.setX(xZhuDay);
        chart1.setY(new String[]{"40", "60", "80", "100"});
        if (tag == 1) {
            chart1.setX(xZhuDay);
        } else if (tag == 2) {
            chart1.setX(xZhuWeek);
        } else if (tag == 3) {
            chart1.setX(xZhuMonth);
        }
    }
}
