/*
 * Shows a dashboard with two charts, business statistics for a date range, and a list of stores.
 * setEvent sets the range from the first day of the current month to today, then starts two
 * requests: one for chart data and the store list, and one for the statistics. The chart response
 * is kept in entity, so the day, week and month buttons redraw a chart from that cached data
 * without a new request. The date dialog and its picker share sTime and eTime through the getDate
 * listener, and submitting the dialog reloads only the statistics.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.loper7.date_time_picker.DateTimePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.BusinessDataEntity;
import com.velrenia.sixmiaotutor.entity.ChartTurorEntity;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.adapter.ChartStoreAdapter;
import com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.velrenia.sixmiaotutor.ui.view.ChartView;
import com.velrenia.sixmiaotutor.util.DateUtils;

import java.util.ArrayList;

@Layout(R.layout.fragment_main3)
public class Main3Fragment extends BFragment {
    @BindView(R.id.fuwufei)
    TextView fuwufei;
    @BindView(R.id.shouyi)
    TextView shouyi;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.userNums)
    TextView userNums;
    @BindView(R.id.projectNums)
    TextView projectNums;
    @BindView(R.id.star)
    TextView star;
    @BindView(R.id.day1)
    ShapeButton day1;
    @BindView(R.id.week1)
    ShapeButton week1;
    @BindView(R.id.momth1)
    ShapeButton momth1;
    @BindView(R.id.xiaoshou)
    TextView xiaoshou;
    @BindView(R.id.xiaoshouNums)
    TextView xiaoshouNums;

    @BindView(R.id.day2)
    ShapeButton day2;
    @BindView(R.id.week2)
    ShapeButton week2;
    @BindView(R.id.momth2)
    ShapeButton momth2;
    @BindView(R.id.fuwu)
    TextView fuwu;
    @BindView(R.id.fuwuNums)
    TextView fuwuNums;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.chart1)
    ChartView chart1;
    @BindView(R.id.chart2)
    ChartView chart2;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @Override
    public void initData() {

    }

    /**
     * Stays null until the chart request succeeds; zhuzhuang and zhudian return early while it is
     * null, so tapping a period button before then does nothing.
     */
    private ChartTurorEntity entity;
    private ChartStoreAdapter chartStoreAdapter;
    @Override
    public void initView() {
        // The adapter starts empty and is filled from the shop list in getData's success callback.
        chartStoreAdapter=new ChartStoreAdapter(R.layout.item_chartstore);
        // LinearLayoutManager built from a context alone lays the store rows out vertically.
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(chartStoreAdapter);
    }
    /**
     * Start and end of the statistics range. setEvent, the date dialog and getBusiness all read or
     * write these two fields.
     */
    private String sTime;
    private String eTime;
    @Override
    public void setEvent() {
        // Appending -01 to the year-month string from DateUtils names the first day of the current
        // month; eTime is today, so the default range is month-to-date.
        sTime= DateUtils.getYearMonth(System.currentTimeMillis())+"-01";
        eTime= DateUtils.getYearMonthDay(System.currentTimeMillis());
        // The two requests are independent and either may finish first: getData fills the charts
        // and store list, getBusiness fills the statistic labels.
        getData();
        getBusiness();
        date.setText(sTime+"-"+eTime);
    }

    /**
     * Posts method info.charts with no date parameters, so the charts do not follow the selected
     * range. A response whose status is false leaves the fragment unchanged.
     */
    private void getData() {
        ((PostRequest)OkGo.post("http://tutor-api.example/tutor.html").params("method","info.charts")).execute(new JsonCallback<JddResponse<ChartTurorEntity>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<ChartTurorEntity>> response) {
                if(response.body().status){
                    entity=response.body().data;
                    // Both charts start on the day series (type 1) after each successful load.
                    zhuzhuang(1);
                    zhudian(1);
                    chartStoreAdapter.setNewInstance(response.body().data.getShop_list());
                }

            }
        });
    }

    /**
     * Sends the current sTime and eTime as start_day and end_day. It runs once at startup and
     * again after each submit of the date dialog.
     */
    private void getBusiness() {
        ((PostRequest)((PostRequest)((PostRequest)OkGo.post("http://tutor-api.example/tutor.html").params("method","info.statistics")).params("start_day",sTime)).params("end_day",eTime)).execute(new JsonCallback<JddResponse<BusinessDataEntity>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<BusinessDataEntity>> response) {
                if(response.body().status){
                    projectNums.setText(""+response.body().data.getProject_cnt());
                    userNums.setText(""+response.body().data.getCustom_cnt());
                    // The amount is turned into a double and passed through getPoint before
                    // display.
                    total.setText(""+getPoint(response.body().data.getAmount().doubleValue()));
                    star.setText(""+response.body().data.getStar());
                    // The service-fee ratio is placed between the fixed text and a percent sign;
                    // the estimated earnings value goes in the separate shouyi view.
                    fuwufei.setText("预计服务费比例为"+response.body().data.getService_bili()+"%  预估收益：");
                    shouyi.setText(response.body().data.getPrize());
                }
            }
        });

    }
    /**
     * Point lists for chart1, reused on every call to zhuzhuang; each call clears all three, so
     * only the list for the chosen period holds points.
     */
    ArrayList<ChartView.XPoint> xZhuDay=new ArrayList<>();
    ArrayList<ChartView.XPoint> xZhuWeek=new ArrayList<>();
    ArrayList<ChartView.XPoint> xZhuMonth=new ArrayList<>();
    private AAOptions aaOptions;
    /**
     * Draws chart1 from the sales-volume series for type 1 (day), 2 (week) or 3 (month). Any other
     * type leaves every list empty, gives a step of 1 and skips the summary text.
     */
    private void zhuzhuang(int type) {
        if(entity==null){
            return;
        }
        xZhuDay.clear();
        xZhuWeek.clear();
        xZhuMonth.clear();
        float max = 0;
        int pre=1;
        switch (type){
            case 1:
                // The day loop is bounded by the series size, while the week and month loops are
                // bounded by the axis size. Each index is read from both lists, so both must be at
                // least as long as the loop bound.
                for(int i=0;i<entity.getSeries().getSales_volume().getDay().size();i++){
                    if(entity.getSeries().getSales_volume().getDay().get(i)>max){
                        max = entity.getSeries().getSales_volume().getDay().get(i);
                    }
                    // Each point gets the axis label and the series value, which is passed twice.
                    xZhuDay.add(new ChartView.XPoint(entity.getXAxis().getDay().get(i),entity.getSeries().getSales_volume().getDay().get(i),entity.getSeries().getSales_volume().getDay().get(i)));
                }
                break;
            case 2:
                for(int i=0;i<entity.getXAxis().getWeek().size();i++){
                    if(entity.getSeries().getSales_volume().getWeek().get(i)>max){
                        max = entity.getSeries().getSales_volume().getWeek().get(i);
                    }
                    xZhuWeek.add(new ChartView.XPoint(entity.getXAxis().getWeek().get(i),entity.getSeries().getSales_volume().getWeek().get(i),entity.getSeries().getSales_volume().getWeek().get(i)));
                }
                break;
            case 3:
                for(int i=0;i<entity.getXAxis().getMonth().size();i++){
                    if(entity.getSeries().getSales_volume().getMonth().get(i)>max){
                        max = entity.getSeries().getSales_volume().getMonth().get(i);
                    }
                    xZhuMonth.add(new ChartView.XPoint(entity.getXAxis().getMonth().get(i),entity.getSeries().getSales_volume().getMonth().get(i),entity.getSeries().getSales_volume().getMonth().get(i)));
                }
                break;
        }
        // Y-axis step: four steps must cover the maximum, rounded to multiples of 5 above 5
        pre= (int) Math.ceil(max/5f);
        while (pre*4<max){
            pre++;
        }
        if(pre>5){
            while (pre%5!=0){
                pre ++;
            }
        }
        // An all-zero or empty series gives pre 0; forcing it to 1 keeps the axis labels at 1..4
        // instead of all zeros.
        if(pre==0){
            pre=1;
        }
        // Four Y labels at one, two, three and four steps, matching the four-step rule used to
        // pick pre.
        String[] str = new String[4];
        for(int i = 0 ;i<4;i++){
            str[i]=(pre*(i+1))+"";
        }
        chart1.setStepYNumber(pre);
        chart1.setX(xZhuDay);
        chart1.setY(str);
        switch (type){
            case 1:
                chart1.setX(xZhuDay);
                // The last entry of the chosen series is shown as the current period's total, so
                // that series must not be empty.
                xiaoshouNums.setText(entity.getSeries().getSales_volume().getDay().get(entity.getSeries().getSales_volume().getDay().size()-1)+"");
                xiaoshou.setText("本日销售额为");
                break;
            case 2:
                chart1.setX(xZhuWeek);
                xiaoshouNums.setText(entity.getSeries().getSales_volume().getWeek().get(entity.getSeries().getSales_volume().getWeek().size()-1)+"");
                xiaoshou.setText("本周销售额为");
                break;
            case 3:
                chart1.setX(xZhuMonth);
                xiaoshouNums.setText(entity.getSeries().getSales_volume().getMonth().get(entity.getSeries().getSales_volume().getMonth().size()-1)+"");
                xiaoshou.setText("本月销售额为");
                break;
        }
        // Called after the step, labels and points are set, so the chart redraws with the new
        // values.
        chart1.onLayoutReset();
    }


    /**
     * Point lists for chart2, handled the same way as chart1's lists but filled from the
     * resident-time series.
     */
    ArrayList<ChartView.XPoint> zhudianZhuDay=new ArrayList<>();
    ArrayList<ChartView.XPoint> zhudianxZhuWeek=new ArrayList<>();
    ArrayList<ChartView.XPoint> zhudianxZhuMonth=new ArrayList<>();
    private AAOptions aaOptions2;
    /**
     * Same steps as zhuzhuang but for chart2: it reads the resident-time series and writes the
     * fuwu and fuwuNums labels. The same length rules apply, and the same step rule, e.g. max 12
     * gives ceil(2.4)=3, then 4 since 12 is not below 12, so the labels are 4,8,12,16.
     */
    private void zhudian(int type) {
        if(entity==null){
            return;
        }
        zhudianZhuDay.clear();
        zhudianxZhuWeek.clear();
        zhudianxZhuMonth.clear();
        float max = 0;
        int pre=1;
        switch (type){
            case 1:
                for(int i=0;i<entity.getSeries().getResident_time().getDay().size();i++){
                    if(entity.getSeries().getResident_time().getDay().get(i)>max){
                        max = entity.getSeries().getResident_time().getDay().get(i);
                    }
                    zhudianZhuDay.add(new ChartView.XPoint(entity.getXAxis().getDay().get(i),entity.getSeries().getResident_time().getDay().get(i),entity.getSeries().getResident_time().getDay().get(i)));
                }
                break;
            case 2:
                for(int i=0;i<entity.getXAxis().getWeek().size();i++){
                    if(entity.getSeries().getResident_time().getWeek().get(i)>max){
                        max = entity.getSeries().getResident_time().getWeek().get(i);
                    }
                    zhudianxZhuWeek.add(new ChartView.XPoint(entity.getXAxis().getWeek().get(i),entity.getSeries().getResident_time().getWeek().get(i),entity.getSeries().getResident_time().getWeek().get(i)));
                }
                break;
            case 3:
                for(int i=0;i<entity.getXAxis().getMonth().size();i++){
                    if(entity.getSeries().getResident_time().getMonth().get(i)>max){
                        max = entity.getSeries().getResident_time().getMonth().get(i);
                    }
                    zhudianxZhuMonth.add(new ChartView.XPoint(entity.getXAxis().getMonth().get(i),entity.getSeries().getResident_time().getMonth().get(i),entity.getSeries().getResident_time().getMonth().get(i)));
                }
                break;
        }
        // Same step rule as chart1: at least max/5 rounded up, grown until four steps reach max,
        // then raised to a multiple of 5 once above 5.
        pre= (int) Math.ceil(max/5f);
        while (pre*4<max){
            pre++;
        }
        if(pre>5){
            while (pre%5!=0){
                pre ++;
            }
        }
        if(pre==0){
            pre=1;
        }
        String[] str = new String[4];
        for(int i = 0 ;i<4;i++){
            str[i]=(pre*(i+1))+"";
        }
        chart2.setStepYNumber(pre);
        chart2.setX(zhudianZhuDay);
        chart2.setY(str);
        switch (type){
            case 1:
                chart2.setX(zhudianZhuDay);
                // Shows the last resident-time entry of the chosen period, so that series must not
                // be empty.
                fuwuNums.setText(entity.getSeries().getResident_time().getDay().get(entity.getSeries().getResident_time().getDay().size()-1)+"");
                fuwu.setText("本日驻店时常为");
                break;
            case 2:
                chart2.setX(zhudianxZhuWeek);
                fuwuNums.setText(entity.getSeries().getResident_time().getWeek().get(entity.getSeries().getResident_time().getWeek().size()-1)+"");
                fuwu.setText("本周驻店时常为");
                break;
            case 3:
                chart2.setX(zhudianxZhuMonth);
                fuwuNums.setText(entity.getSeries().getResident_time().getMonth().get(entity.getSeries().getResident_time().getMonth().size()-1)+"");
                fuwu.setText("本月驻店时常为");
                break;
        }
        chart2.onLayoutReset();
    }

    /**
     * Each period button redraws only its own chart and highlights itself, clearing the other two
     * buttons of the same group; the two groups are independent. The date label opens the range
     * dialog.
     */
    @OnClick({R.id.date, R.id.momth1, R.id.day1, R.id.week1, R.id.momth2, R.id.day2, R.id.week2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.momth1:
                zhuzhuang(3);
                setButton(momth1,true);
                setButton(day1,false);
                setButton(week1,false);
                break;
            case R.id.day1:
                zhuzhuang(1);
                setButton(momth1,false);
                setButton(day1,true);
                setButton(week1,false);
                break;
            case R.id.week1:
                zhuzhuang(2);
                setButton(momth1,false);
                setButton(day1,false);
                setButton(week1,true);
                break;
            case R.id.momth2:
                setButton(momth2,true);
                setButton(day2,false);
                setButton(week2,false);
                zhudian(3);
                break;
            case R.id.day2:
                setButton(momth2,false);
                setButton(day2,true);
                setButton(week2,false);
                zhudian(1);
                break;
            case R.id.week2:
                setButton(momth2,false);
                setButton(day2,false);
                setButton(week2,true);
                zhudian(2);
                break;
            case R.id.date:
                setTimeDialog();
                break;
        }
    }
    /**
     * A selected button gets a primary-colour fill and stroke with white text. An unselected one
     * gets a white fill with its stroke and text in colorCCC.
     */
    private void setButton(ShapeButton button,boolean select){
        if(select) {
            button.getShapeBuilder().setShapeSolidColor(getColorS(R.color.colorPrimary)).setShapeStrokeColor(getColorS(R.color.colorPrimary)).into(button);
            button.setTextColor(getColorS(R.color.white));
        }else{
            button.getShapeBuilder().setShapeSolidColor(getColorS(R.color.white)).setShapeStrokeColor(getColorS(R.color.colorCCC)).into(button);
            button.setTextColor(getColorS(R.color.colorCCC));
        }
    }

    /**
     * Builds the range dialog. Its start and end buttons open the date picker, and its submit
     * button applies the range.
     */
    private void setTimeDialog() {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_minetimesetting) {
            @Override
            public void onBind(final BottomDialog dialog, View v) {
                // Remove the dialog's drag handle
                if (dialog.getDialogImpl().imgTab != null) {
                    ViewGroup vp = (ViewGroup) dialog.getDialogImpl().imgTab.getParent();
                    vp.removeView(dialog.getDialogImpl().imgTab);
                }
                v.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ((TextView)v.findViewById(R.id.title)).setText("选择时间");
                ShapeButton submit=  v.findViewById(R.id.submit);
                ShapeButton startTime=v.findViewById(R.id.startTime);
                ShapeButton endTime=v.findViewById(R.id.endTime);
                // A new listener is registered each time this dialog opens, so picked dates go to
                // the buttons of the dialog now showing. sTime and eTime change as soon as a date
                // is picked, even if the dialog is then closed without submitting.
                setListener(new getDate() {
                    @Override
                    public void time(String time,int type) {
                        // Type 1 is the start date; any other type is the end date.
                        if(type==1){
                            sTime=time;
                            startTime.setText(time);

                        }else{
                            eTime=time;
                            endTime.setText(time);
                        }
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If either end is missing, a centred toast is shown and the dialog stays
                        // open.
                        if (isNull(sTime)) {
                            toastCenter("请选择开始时间");
                            return;
                        }
                        if (isNull(eTime)) {
                            toastCenter("请选择结束时间");
                            return;
                        }
                        // Only the statistics are reloaded for the new range; the charts keep
                        // their current data.
                        date.setText(sTime + "-" + eTime);
                        getBusiness();
                        dialog.dismiss();
                    }
                });
                startTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDateDialog(1);
                    }
                });
                endTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDateDialog(2);
                    }
                });
            }
        }).show();
    }
    /**
     * Callback from the date picker to the range dialog. It carries the formatted date and which
     * end it belongs to: 1 for start, 2 for end.
     */
    public interface getDate{
        void time(String time,int type);
    }
    /**
     * Set by setTimeDialog. setDateDialog is only opened from that dialog's buttons, so this is
     * set before submit can call it.
     */
    private getDate listener;
    /**
     * Opens a year-month-day picker. On submit it formats the picked time with
     * DateUtils.getYearMonthDay, passes it and type to the listener, then closes.
     */
    private void setDateDialog(int type) {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_dateselect) {
            @Override
            public void onBind(final BottomDialog bottomDialog, View v) {
                // Remove the dialog's drag handle
                if (bottomDialog.getDialogImpl().imgTab != null) {
                    ViewGroup vp = (ViewGroup) bottomDialog.getDialogImpl().imgTab.getParent();
                    vp.removeView(bottomDialog.getDialogImpl().imgTab);
                }
                DateTimePicker dateTimePicker = v.findViewById(R.id.dateTimePicker);
                dateTimePicker.setLayout(R.layout.layout_date_picker_yearmonthday);
                TextView cancel = v.findViewById(R.id.cancel);
                TextView submit = v.findViewById(R.id.submit);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.time(DateUtils.getYearMonthDay(dateTimePicker.getMillisecond()),type);
                        bottomDialog.dismiss();
                    }
                });

            }
        }).setAllowInterceptTouch(false).show();
    }

    public void setListener(getDate listener) {
        this.listener = listener;
    }
}
