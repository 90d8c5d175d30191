/*
 * Shows a horizontal strip of dates and, below it, a paged list of reservation logs for the
 * selected day. initView fills the header texts, builds the strip from Utils.getDates starting at
 * the month's start, scrolls the strip to today, and sets up the empty reservation list; setEvent
 * then loads today's first page. Tapping a strip entry resets paging and reloads the list for that
 * entry's date through getData, which appends each page and advances page. Tapping the day, week
 * or year-month header opens a bottom date picker that rebuilds the strip for the chosen time. The
 * fields page and indexPosition carry paging and scroll state between these calls.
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
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.loper7.date_time_picker.DateTimePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ReservationListEntity;
import com.velrenia.sixmiaotutor.entity.YuYueDateEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.adapter.MainReservationAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.YiyueDateAdapter;
import com.velrenia.sixmiaotutor.ui.view.CenterLayoutManager;
import com.velrenia.sixmiaotutor.util.DateUtils;
import com.velrenia.sixmiaotutor.util.Utils;

/**
 * 项目
 * */
@Layout(R.layout.fragment_main_child1)
public class MainChild1Fragment extends BFragment implements OnLoadMoreListener {

    /**
     * Horizontal strip of dates; its layout manager is centerLayoutManager, set in initView.
     */
    @BindView(R.id.recycleDate)
    RecyclerView recycleDate;
    private YiyueDateAdapter yiyueDateAdapter;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.yearMonth)
    TextView yearMonth;
    @BindView(R.id.topLine)
    ConstraintLayout topLine;
    /**
     * Next page number to request; it starts at 1, is reset to 1 when a date is tapped, and grows
     * only when the server's count exceeds the rows already requested.
     */
    private int page = 1;
    /**
     * Strip position last scrolled to, passed as the starting position for the next smooth scroll.
     */
    private int indexPosition = 0;
    CenterLayoutManager centerLayoutManager;
    private MainReservationAdapter reservationAdapter;

    @Override
    public void initView() {
        day.setText(DateUtils.day()+"");
        week.setText(DateUtils.week());
        yearMonth.setText(DateUtils.year()+"年"+DateUtils.month()+"月");
        smart.setOnLoadMoreListener(this);
        yiyueDateAdapter = new YiyueDateAdapter(R.layout.item_yiyuedate);
        yiyueDateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clear every entry's selection first so that only the tapped entry is marked
                // selected further down.
                for(int i=0;i<yiyueDateAdapter.getData().size();i++){
                    yiyueDateAdapter.getData().get(i).setSelect(false);
                }
                // The entry labelled "今天" shows that label rather than a number, so the header
                // takes its day from DateUtils.today() instead.
                if("今天".equals(yiyueDateAdapter.getData().get(position).getDay())){
                    // String.replace removes every "0", and it is applied only when the value
                    // starts with one: "07" becomes "7", while values such as "10" or "20" are
                    // left alone because they start with another digit.
                    if(DateUtils.today().startsWith("0")){
                        day.setText(DateUtils.today().replace("0",""));
                    }else{
                        day.setText(DateUtils.today());
                    }
                }else{
                    day.setText(yiyueDateAdapter.getData().get(position).getDay());
                }
                week.setText(yiyueDateAdapter.getData().get(position).getWeek());
                // Scrolls from the previous position to the tapped one; indexPosition is then
                // updated so the next tap scrolls from here.
                centerLayoutManager.smoothScrollToPosition(recycleDate, new RecyclerView.State(),indexPosition,position);
                if (indexPosition != position) {
                    indexPosition = position;
                }

                yiyueDateAdapter.getData().get(position).setSelect(true);
                yiyueDateAdapter.notifyDataSetChanged();
                // The new date starts from page 1 with an empty list and the no-more-data flag
                // cleared; otherwise its rows would be appended after the old day's rows, and
                // paging would continue from the old page number.
                page = 1;
                smart.setNoMoreData(false);
                reservationAdapter.getData().clear();
                reservationAdapter.notifyDataSetChanged();
                getData(yiyueDateAdapter.getData().get(position).getDate());
            }
        });
        centerLayoutManager = new CenterLayoutManager(me, LinearLayoutManager.HORIZONTAL,false);
        recycleDate.setLayoutManager(centerLayoutManager);
        recycleDate.setAdapter(yiyueDateAdapter);

        // Fills the strip with dates starting at the current month's start, then looks for the
        // entry whose date string equals DateUtils.today2().
        yiyueDateAdapter.setNewInstance(Utils.getDates(Utils.getMonthStartTime()));
        for(int i=0;i<yiyueDateAdapter.getData().size();i++){
            if(yiyueDateAdapter.getData().get(i).getDate().equals(DateUtils.today2())){
                //滚动到今天
                if(i>0){
                    // Index 0 is skipped, so no scroll is requested for it; indexPosition records
                    // the entry scrolled to so that later taps start from there.
                    centerLayoutManager.smoothScrollToPosition(recycleDate, new RecyclerView.State(),indexPosition,i);
                    if (indexPosition != i) {
                        indexPosition = i;
                    }
                }
            }
        }


        reservationAdapter = new MainReservationAdapter(R.layout.item_mainreservation);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(reservationAdapter);
        reservationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {
        // Loads the first page for today using the same DateUtils.today2() string that initView
        // matched against the strip entries.
        getData(DateUtils.today2());
    }


    /**
     * Posts a request for one page of 10 rows for the given day and appends the result to
     * reservationAdapter, so callers must clear the list and reset page before loading a different
     * day.
     */
    private void getData(String day){
        OkGo.<JddResponse<ReservationListEntity>>post(HttpUrls.BASEURL)
                .params("method", "project.reservationLogList")
                .params("appointment_day",day)
                .params("page",page)
                .params("limit",10)
                .execute(new JsonCallback<JddResponse<ReservationListEntity>>(me,1){
                    @Override
                    public void onSuccess(Response<JddResponse<ReservationListEntity>> response) {
                        if(response.body().status){
                            reservationAdapter.addData(response.body().data.getList());
                            // More rows remain while the total count exceeds page*10. With a count
                            // of 25, page 1 gives 25 > 10 and page 2 gives 25 > 20, so page
                            // reaches 3; there 25 > 30 fails and the footer is set to no more
                            // data.
                            if (response.body().data.getCount()>page*10){
                                page++;
                                smart.finishLoadMore();
                            }else{
                                smart.finishLoadMoreWithNoMoreData();
                            }
                        }else {
                            // A response whose status is false ends the load-more state without
                            // changing page.
                            smart.finishLoadMore();
                        }
                    }

                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Builds and shows a bottom dialog holding a date picker; the dialog's imgTab view is removed
     * from its parent when it is present.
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

                        // Only the header and the strip are rebuilt from the picked time; the
                        // reservation list keeps its current rows until a strip entry is tapped.
                        yearMonth.setText(DateUtils.getYearMonth(dateTimePicker.getMillisecond()));
                        yiyueDateAdapter.setNewInstance(Utils.getDates(dateTimePicker.getMillisecond()));
                        dialog.dismiss();
                    }
                });
            }
        });
        bottomDialog.setAllowInterceptTouch(false).show();
    }

    /**
     * The day, week and year-month headers all open the same date picker.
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
}
