/*
 * Shows a month's schedule as a list and, when a row is tapped, opens a project list for that
 * row's day. initView sets the header texts and the list; setEvent then loads the current month
 * through getData. getData replaces the whole list with the server's rows and scrolls to the row
 * labelled "昨天". Tapping the day, week or year-month header opens a bottom date picker, and its
 * confirmed time updates the header and reloads that month, so each load replaces the list rather
 * than appending to it.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.loper7.date_time_picker.DateTimePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ScheduleEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.activity.project.AllProjectActivity;
import com.velrenia.sixmiaotutor.ui.adapter.ScheduleAdapter;
import com.velrenia.sixmiaotutor.util.DateUtils;

import java.util.List;

/**
 * 日程
 * */
@Layout(R.layout.fragment_main_child2)
public class MainChild2Fragment extends BFragment {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.yearMonth)
    TextView yearMonth;
    @BindView(R.id.topLine)
    ConstraintLayout topLine;
    private ScheduleAdapter scheduleAdapter;
    private int page=1;
    @Override
    public void initView() {

        // The header shows today's day, weekday and year/month from DateUtils, whichever month is
        // loaded later.
        day.setText(DateUtils.day()+"");
        week.setText(DateUtils.week());
        yearMonth.setText(DateUtils.year()+"年"+DateUtils.month()+"月");
        scheduleAdapter = new ScheduleAdapter(R.layout.item_schedule);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(scheduleAdapter);
        scheduleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the tapped row's getDay() value to AllProjectActivity under the key
                // "date".
                jump(AllProjectActivity.class,new JumpParameter().put("date",scheduleAdapter.getData().get(position).getDay()));
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {
        // Requests the current month, formatted by DateUtils.getYearMonth from the current time;
        // the picker's submit uses the same formatter for both the header and the request.
        getData(DateUtils.getYearMonth(System.currentTimeMillis()));
    }

    /**
     * The day, week and year-month headers all open the month picker.
     */
    @OnClick({R.id.day, R.id.week, R.id.yearMonth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.day:
            case R.id.week:
            case R.id.yearMonth:
                setDateDialog();
                break;
        }
    }

    /**
     * Posts a single request for the given month with no page or limit; on success the response
     * list replaces the adapter's data.
     */
    private void getData(String day){
        OkGo.<JddResponse<List<ScheduleEntity>>>post(HttpUrls.BASEURL)
                .params("method", "project.schedule")
                .params("month",day)
                .execute(new JsonCallback<JddResponse<List<ScheduleEntity>>>(me,1){
                    @Override
                    public void onSuccess(Response<JddResponse<List<ScheduleEntity>>> response) {

                            scheduleAdapter.setNewInstance(response.body().data);
                            // Scrolls to the first row whose day_desc equals "昨天" and stops there;
                            // if no row matches, no scroll is requested.
                            for(int i=0;i<scheduleAdapter.getData().size();i++){
                                if("昨天".equals(scheduleAdapter.getData().get(i).getDay_desc())){
                                    recycle.scrollToPosition(i);
                                    break;
                                }

                            }
                    }

                });
    }


    /**
     * Builds and shows a bottom dialog with a date picker; the dialog's imgTab view is taken out
     * of its parent when present, and cancel only dismisses the dialog.
     */
    private void setDateDialog(){
        BottomDialog bottomDialog = new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_dateselect) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                DateTimePicker dateTimePicker = v.findViewById(R.id.dateTimePicker);
                dateTimePicker.setLayout(R.layout.layout_date_picker_pyramid);
                TextView cancel = v.findViewById(R.id.cancel);
                TextView submit = v.findViewById(R.id.submit);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The header text and the request both use the picked time's year-month
                        // string, so the list and the header show the same month.
                        yearMonth.setText(DateUtils.getYearMonth(dateTimePicker.getMillisecond()));
                        getData(DateUtils.getYearMonth(dateTimePicker.getMillisecond()));

                        dialog.dismiss();
                    }
                });
            }
        });
        bottomDialog.setAllowInterceptTouch(false).show();
    }


}
