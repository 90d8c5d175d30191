/*
 * Business-statistics screen with two tasks. On start it loads info.charts data once into entity
 * and draws two scrollable charts: sales as columns in aaChartView1 and resident time as an area
 * spline in aaChartView2. Separately it loads info.statistics counters for a date range. The day,
 * week and month buttons redraw one chart from the stored entity without a new request. The date
 * TextView opens a range dialog whose start and end pickers report back through the shared
 * listener field into sTime and eTime. Submitting that dialog reloads the counters for the chosen
 * range.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.loper7.date_time_picker.DateTimePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.BusinessDataEntity;
import com.velrenia.sixmiaotutor.entity.ChartTurorEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.fragment.Main3Fragment;
import com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAChartCreator.AAChartView;
import com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea;
import com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAOptionsModel.AATitle;
import com.velrenia.sixmiaotutor.ui.view.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.velrenia.sixmiaotutor.util.DateUtils;

/*
* 经营数据
* */
@Layout(R.layout.activity_operate_data)
@NavigationBarBackgroundColor(r = 255, b = 255, g = 255)
@DarkStatusBarTheme(true)
public class OperateDataActivity extends BActivity {

    @BindView(R.id.xiaoshouNums)
    TextView xiaoshouNums;
    @BindView(R.id.momth1)
    ShapeButton momth1;
    @BindView(R.id.week1)
    ShapeButton week1;
    @BindView(R.id.day1)
    ShapeButton day1;
    @BindView(R.id.AAChartView1)
    AAChartView aaChartView1;
    @BindView(R.id.momth2)
    ShapeButton momth2;
    @BindView(R.id.week2)
    ShapeButton week2;
    @BindView(R.id.day2)
    ShapeButton day2;
    @BindView(R.id.AAChartView2)
    AAChartView aaChartView2;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.projectNums)
    TextView projectNums;
    @BindView(R.id.userNums)
    TextView userNums;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.star)
    TextView star;
    @BindView(R.id.report)
    TextView report;
    @BindView(R.id.xiaoshou)
    TextView xiaoshou;
    @BindView(R.id.fuwu)
    TextView fuwu;
    @BindView(R.id.fuwuNums)
    TextView fuwuNums;
    /**
     * Options last drawn into aaChartView1, the sales column chart. zhuzhuang rebuilds them on
     * every redraw.
     */
    private AAOptions aaOptions;
    /**
     * Options last drawn into aaChartView2, the resident-time chart. configureChartModel rebuilds
     * them on every redraw.
     */
    private AAOptions aaOptions2;
    /**
     * Chart data from info.charts. It stays null until a response with status true arrives, and
     * onClick ignores the chart buttons until then.
     */
    private ChartTurorEntity entity;
    private String url = HttpUrls.BASEURL;
    /**
     * Range sent to info.statistics as start_day and end_day. Both stay unset on the first load
     * and are filled only by the date pickers in the range dialog.
     */
    private String sTime, eTime;
    /**
     * Callback that setDateDialog reports a picked date to. setTimeDialog installs a new one each
     * time its dialog binds.
     */
    private Main3Fragment.getDate listener;

    @Override
    public void initView() {

    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    /**
     * Both requests start here without waiting for each other. The date label first shows today's
     * date and is overwritten with "start-end" only after a range is submitted.
     */
    @Override
    public void setEvent() {
        getData();
        getBusiness();
        date.setText(DateUtils.getYearMonthDay(System.currentTimeMillis()));
    }

    /*
     * 获取统计数据
     * */
    private void getData() {
        // Nothing is drawn unless status is true. After a successful load both charts start in day
        // mode, type 1.
        OkGo.<JddResponse<ChartTurorEntity>>post(url).params("method", "info.charts").execute(new JsonCallback<JddResponse<ChartTurorEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<ChartTurorEntity>> response) {
                if (response.body().status) {
                    entity = response.body().data;
                    configureChartModel(1);
                    zhuzhuang(1);
                }
            }
        });
    }

    /**
     * The counters only change when status is true, so a failed reload leaves the previous numbers
     * on screen.
     */
    private void getBusiness() {
        OkGo.<JddResponse<BusinessDataEntity>>post(url).params("method", "info.statistics")
                .params("start_day", sTime).params("end_day", eTime).execute(new JsonCallback<JddResponse<BusinessDataEntity>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<BusinessDataEntity>> response) {
                if (response.body().status){
                    // Prefixing the empty string always hands setText a String, so a numeric
                    // getter can never reach the setText(int) overload, which would read the
                    // number as a string resource ID.
                    projectNums.setText(""+response.body().data.getProject_cnt());
                    userNums.setText(""+response.body().data.getCustom_cnt());
                    total.setText(""+response.body().data.getAmount());
                    star.setText(""+response.body().data.getStar());
                }
            }
        });
    }

    /**
     * Draws the resident-time area chart into aaChartView2. type 1 is day, 2 is week and 3 is
     * month. It also writes the resident-time headline, fuwu/fuwuNums.
     */
    private void configureChartModel(int type) {
        // Builds parallel label and value arrays per period, where index i pairs xAxis label i
        // with resident-time value i. The charting call takes arrays, so the entity's lists are
        // copied here.
        String[] d = new String[entity.getXAxis().getDay().size()];
        String[] w = new String[entity.getXAxis().getWeek().size()];
        String[] m = new String[entity.getXAxis().getMonth().size()];

        Object[] value = new Object[entity.getSeries().getResident_time().getDay().size()];
        Object[] valueW = new Object[entity.getSeries().getResident_time().getWeek().size()];
        Object[] valueM = new Object[entity.getSeries().getResident_time().getMonth().size()];
        for (int i = 0; i < entity.getSeries().getResident_time().getDay().size(); i++) {
            value[i] = entity.getSeries().getResident_time().getDay().get(i);
            d[i] = entity.getXAxis().getDay().get(i);
        }
        for (int i = 0; i < entity.getXAxis().getWeek().size(); i++) {
            valueW[i] = entity.getSeries().getResident_time().getWeek().get(i);
            w[i] = entity.getXAxis().getWeek().get(i);
        }
        for (int i = 0; i < entity.getXAxis().getMonth().size(); i++) {
            valueM[i] = entity.getSeries().getResident_time().getMonth().get(i);
            m[i] = entity.getXAxis().getMonth().get(i);
        }
        /**
         * 以上代码为组装原始数据
         **/

        AAChartModel model = new AAChartModel();
        // The defaults match the day case, so a type outside 1 to 3 still draws the day data, but
        // it leaves the fuwu headline unchanged.
        int minWidth = 3000;
        String[] categories = d;
        Object[] series = value;
        switch (type) {
            case 1:
                fuwu.setText("本日驻店时长为");
                // The headline is the last entry of the chosen series; for example, day values [3,
                // 5, 8] show "8". An empty series makes get(size - 1) throw.
                fuwuNums.setText("" + entity.getSeries().getResident_time().getDay().get(entity.getSeries().getResident_time().getDay().size() - 1));
                // The scrollable width shrinks tenfold per coarser period: 3000 for day, 300 for
                // week and 30 for month. The same tenfold steps scale the sales chart's
                // 5000/500/50.
                minWidth = 3000;
                categories = d;
                series = value;
                break;
            case 2:
                fuwu.setText("本周驻店时长为");
                fuwuNums.setText("" + entity.getSeries().getResident_time().getWeek().get(entity.getSeries().getResident_time().getWeek().size() - 1));
                minWidth = 300;
                categories = w;
                series = valueW;
                break;
            case 3:
                fuwu.setText("本月驻店时长为");
                fuwuNums.setText("" + entity.getSeries().getResident_time().getMonth().get(entity.getSeries().getResident_time().getMonth().size() - 1));
                minWidth = 30;
                categories = m;
                series = valueM;
                break;
        }
        // scrollPositionX 1 opens the plot scrolled to its right end, so the latest period is
        // visible first. The "day" series here has no data; the element with the chosen values is
        // passed in a later series call.
        model.chartType("areaspline")//图表类型
                .legendEnabled(false)
                .yAxisGridLineWidth(0.0f)
                .colorsTheme(new String[]{"#FE7280", "#ffc069", "#06caf4", "#7dffc0"})
                .scrollablePlotArea(new AAScrollablePlotArea()//让图形在水平方向滚动
                        .minWidth(minWidth)
                        .scrollPositionX(1f))
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("day"),
                });

        model.animationType("easeOutQuart")
                .legendEnabled(true)
                .markerRadius(0f);

        // The element carries the array chosen in the switch, so its length follows the selected
        // period's label array.
        AASeriesElement element = new AASeriesElement()
                .name("服务客次")
                .data(
                        series
                );
        model.categories(categories)
                .animationType("easeFrom")
                .series(new AASeriesElement[]{
                        element
                });


        // The y-axis title and dashed red grid lines are set on the converted options, not on the
        // model, and they apply to this draw.
        aaOptions2 = model.aa_toAAOptions();
        AAYAxis yAxis = new AAYAxis()
                .gridLineColor("#FF0000")
                .gridLineDashStyle("3px solid")
                .title(new AATitle().text("服务客次"));
        aaOptions2.yAxis(yAxis);
        aaChartView2.aa_drawChartWithChartOptions(aaOptions2);
    }

    /**
     * Draws the sales column chart into aaChartView1, with the same type codes as
     * configureChartModel: 1 day, 2 week, 3 month. It writes the sales headline, xiaoshou/xiaoshouNums.
     */
    private void zhuzhuang(int type) {
        // Same assembly as in configureChartModel, but the values come from the sales_volume
        // series. Index i pairs xAxis label i with sales value i.
        String[] d = new String[entity.getSeries().getSales_volume().getDay().size()];
        String[] w = new String[entity.getXAxis().getWeek().size()];
        String[] m = new String[entity.getXAxis().getMonth().size()];

        Object[] value = new Object[entity.getSeries().getSales_volume().getDay().size()];
        Object[] valueW = new Object[entity.getSeries().getSales_volume().getWeek().size()];
        Object[] valueM = new Object[entity.getSeries().getSales_volume().getMonth().size()];
        for (int i = 0; i < entity.getSeries().getSales_volume().getDay().size(); i++) {
            value[i] = entity.getSeries().getSales_volume().getDay().get(i);
            d[i] = entity.getXAxis().getDay().get(i);
        }
        for (int i = 0; i < entity.getXAxis().getWeek().size(); i++) {
            valueW[i] = entity.getSeries().getSales_volume().getWeek().get(i);
            w[i] = entity.getXAxis().getWeek().get(i);
        }
        for (int i = 0; i < entity.getXAxis().getMonth().size(); i++) {
            valueM[i] = entity.getSeries().getSales_volume().getMonth().get(i);
            m[i] = entity.getXAxis().getMonth().get(i);
        }
        /**
         * 以上代码为组装原始数据
         **/

        AAChartModel model = new AAChartModel();
        // The defaults again match the day case; a type outside 1 to 3 draws day data without
        // touching the sales headline.
        int minWidth = 5000;
        String[] categories = d;
        Object[] series = value;
        switch (type) {
            case 1:
                // The sales headline shows the last value of the chosen period; for example, week
                // values [120, 95] show "95". An empty list throws at get(size - 1).
                xiaoshouNums.setText("" + entity.getSeries().getSales_volume().getDay().get(entity.getSeries().getSales_volume().getDay().size() - 1));
                xiaoshou.setText("本日销售额为");
                minWidth = 5000;
                categories = d;
                series = value;
                break;
            case 2:
                xiaoshouNums.setText("" + String.valueOf(entity.getSeries().getSales_volume().getWeek().get(entity.getSeries().getSales_volume().getWeek().size() - 1)));
                xiaoshou.setText("本周销售额为");
                minWidth = 500;
                categories = w;
                series = valueW;
                break;
            case 3:
                xiaoshouNums.setText("" + String.valueOf(entity.getSeries().getSales_volume().getMonth().get(entity.getSeries().getSales_volume().getMonth().size() - 1)));
                xiaoshou.setText("本月销售额为");
                minWidth = 50;
                categories = m;
                series = valueM;
                break;
        }

        // Style for the labels printed on each column, which dataLabelsEnabled(true) turns on
        // below.
        AAStyle style = new AAStyle();
        style.color = "#FE707E";
        style.fontSize = "11";

        model.chartType("column")
                .dataLabelsEnabled(true)//是否开启数据标签
                .legendEnabled(true)//Enable or disable the chart2 legend
                .yAxisGridLineWidth(1)//y轴网格线线宽
                .dataLabelsStyle(style)
                .scrollablePlotArea(new AAScrollablePlotArea()//让图形在水平方向滚动
                        .minWidth(minWidth)
                        .scrollPositionX(1f))
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("销售额")
                                .data(
                                        series
                                ),
                });

        model.categories(categories)
                .legendEnabled(true)//Enable or disable the chart2 legend
                .colorsTheme(new String[]{"#FE7280", "#ffc069", "#06caf4", "#7dffc0"})
                .animationType("easeOutCubic")
                .animationDuration(1200);

        // The chart is rebuilt and redrawn whole on every switch, so it never keeps options from
        // an earlier period.
        aaOptions = model.aa_toAAOptions();
        AAYAxis yAxis = new AAYAxis()
                .gridLineColor("#FF0000")
                .gridLineDashStyle("3px solid")
                .title(new AATitle().text("销售额"));
        aaOptions.yAxis(yAxis);
        aaChartView1.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * Each group of three buttons drives one chart. Buttons ending in 1 redraw the sales chart and
     * buttons ending in 2 redraw the resident-time chart. The codes are 3 for month, 2 for week
     * and 1 for day.
     */
    @OnClick({R.id.momth1, R.id.week1, R.id.day1, R.id.momth2, R.id.week2, R.id.day2, R.id.date})
    public void onClick(View view) {
        // Without chart data the chart buttons do nothing, but the date label still opens the
        // range dialog, because that path does not read entity.
        if (entity == null && view.getId() != R.id.date) return;
        switch (view.getId()) {
            case R.id.momth1:
                zhuzhuang(3);
                // In each branch exactly one button of its group is shown as selected and the
                // other two as unselected.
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

            case R.id.momth2:
                configureChartModel(3);
                setButton(momth2, true);
                setButton(day2, false);
                setButton(week2, false);
                break;
            case R.id.week2:
                setButton(momth2, false);
                setButton(day2, false);
                setButton(week2, true);
                configureChartModel(2);
                break;
            case R.id.day2:
                setButton(momth2, false);
                setButton(day2, true);
                setButton(week2, false);
                configureChartModel(1);
                break;
            case R.id.date:
                setTimeDialog();
                break;
        }
    }

    /**
     * Selected buttons get a primary-colour fill and stroke with white text. Unselected buttons
     * get a white fill, a CCC stroke and CCC text. The builder's into(button) applies the shape
     * change to the button.
     */
    private void setButton(ShapeButton button, boolean isSelect) {
        if (isSelect) {
            button.getShapeBuilder().setShapeSolidColor(getColorS(R.color.colorPrimary))
                    .setShapeStrokeColor(getColorS(R.color.colorPrimary))
                    .into(button);
            button.setTextColor(getColorS(R.color.white));
        } else {
            button.getShapeBuilder().setShapeSolidColor(getColorS(R.color.white))
                    .setShapeStrokeColor(getColorS(R.color.colorCCC))
                    .into(button);
            button.setTextColor(getColorS(R.color.colorCCC));
        }
    }


    /*
     * 设置时间
     * */
    private void setTimeDialog() {
        // The range dialog owns the start and end buttons, so it must install the listener that
        // fills them before either date picker can report back.
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_minetimesetting) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // The dialog's tab image is removed from its parent only when the dialog
                // implementation has one.
                if (dialog.getDialogImpl().imgTab != null)
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                ImageView close = (ImageView) v.findViewById(R.id.close);
                ShapeButton submit = (ShapeButton) v.findViewById(R.id.submit);
                ShapeButton startTime = (ShapeButton) v.findViewById(R.id.startTime);
                ShapeButton endTime = (ShapeButton) v.findViewById(R.id.endTime);
                // Type 1 stores the picked date as the range start and shows it on the start
                // button. Any other type, 2 from the end button, stores and shows the range end.
                setListener(new Main3Fragment.getDate() {
                    @Override
                    public void time(String date, int type) {
                        if (type==1){
                            sTime=date;
                            startTime.setText(date);
                        }else {
                            eTime=date;
                            endTime.setText(date);
                        }
                    }
                });

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both ends must be chosen before submitting. Nothing checks that the
                        // start date comes before the end date.
                        if (isNull(sTime)){
                            toastCenter("请选择开始时间");
                            return;
                        }
                        if (isNull(eTime)){
                            toastCenter("请选择结束时间");
                            return;
                        }
                        // With start S and end E, the label reads "S-E". getBusiness then sends S
                        // as start_day and E as end_day.
                        date.setText(sTime+"-"+eTime);
                        getBusiness();
                        dialog.dismiss();
                    }
                });
                startTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setDateDialog(1);
                    }
                });
                endTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setDateDialog(2);
                    }
                });

            }
        }).show();
    }

    /*
     *选择日期
     * */
    private void setDateDialog(int type) {
        // Picker for one end of the range: type 1 reports a start date, type 2 an end date,
        // through the listener set by setTimeDialog.
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_dateselect) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null)
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                DateTimePicker dateTimePicker = v.findViewById(R.id.dateTimePicker);
                // The year-month-day layout limits the picker to a calendar date, matching the
                // date format that DateUtils.getYearMonthDay writes on confirm.
                dateTimePicker.setLayout(R.layout.layout_date_picker_yearmonthday);
                TextView cancel = v.findViewById(R.id.cancel);
                TextView sure = v.findViewById(R.id.submit);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picked time in milliseconds is formatted as a date string before
                        // being passed on with the same type this dialog was opened for.
                        listener.time(DateUtils.getYearMonthDay(dateTimePicker.getMillisecond()), type);
                        dialog.dismiss();
                    }
                });
            }
        }).setAllowInterceptTouch(false)
                .show();
    }

    /**
     * Replaces the current callback. setDateDialog calls it on confirm, so it must already hold
     * one, which setTimeDialog's bind guarantees.
     */
    public void setListener(Main3Fragment.getDate listener) {
        this.listener = listener;
    }

    public interface getDate {
        void time(String time, int type);
    }
}
