/*
 * Shows a paged list of the tutor's reservations for one day, filtered by a date strip, a row of
 * status chips and a search keyword, and lets each row be deleted, annotated, reminded, navigated
 * to or redeemed. Every query goes through getData, which posts the current dateStr, page, status
 * and keywords and appends the returned rows. The date strip, the status chips, the search button,
 * pull-to-refresh and load-more each reset or advance page before calling it. Row actions record
 * the tapped index in mPotision, and the dialogs, calendar reminder, shop lookup and delete
 * request later read the row at that index. initView must build the adapters before initData
 * selects the incoming date and setEvent issues the first load.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.loper7.date_time_picker.DateTimePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.mpaas.aar.demo.custom.ScanHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.calendar.CalendarEvent;
import com.velrenia.sixmiaotutor.calendar.CalendarProviderManager;
import com.velrenia.sixmiaotutor.entity.NearStoreEntity;
import com.velrenia.sixmiaotutor.entity.ReservationListEntity;
import com.velrenia.sixmiaotutor.entity.TeacherDetailEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.ProjectTypeAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.ReservationAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.YiyueDateAdapter;
import com.velrenia.sixmiaotutor.ui.dialog.ConfirmmDialog;
import com.velrenia.sixmiaotutor.ui.view.CenterLayoutManager;
import com.velrenia.sixmiaotutor.util.DateUtils;
import com.velrenia.sixmiaotutor.util.Utils;

import java.util.List;

/**
 * The class serves as the row-child click listener of the reservation adapter and as the refresh
 * and load-more listener of the SmartRefreshLayout, so those callbacks land in the methods below.
 */
@Layout(R.layout.activity_all_project)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AllProjectActivity extends BActivity implements OnItemChildClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Horizontal date strip, filled from Utils.getDatesbeforafter15; the selected entry supplies
     * dateStr.
     */
    @BindView(R.id.recycleDate)
    RecyclerView recycleDate;
    private ProjectTypeAdapter projectTypeAdapter;
    /**
     * Horizontal row of status chips, replaced from the statistics of a response only when getData
     * is called with 1.
     */
    @BindView(R.id.recycleType)
    RecyclerView recycleType;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.edit)
    EditText edit;
    /**
     * Search restarts at page 1 and empties the list before the request, because getData appends
     * rather than replaces. It passes 1, so the chips are rebuilt with the first one marked
     * selected, while the status field keeps its current value.
     */
    @OnClick({R.id.back, R.id.search})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.search:
                page = 1;
                reservationAdapter.getData().clear();
                reservationAdapter.notifyDataSetChanged();
                keywords = edit.getText().toString();
                getData(1);
                break;
        }
    }
    /**
     * Built once in initView; each acts only when its listener gets true: asking for calendar
     * permission, deleting the row at mPotision, or asking for location permission.
     */
    private ConfirmmDialog confirmmDialog,confirmmDialog2,confirmmDialog3;
    private ReservationAdapter reservationAdapter;
    /**
     * Status sent with each query; 0 until a chip is tapped, then that chip's getStatus() value.
     */
    private int status = 0;
    /**
     * Next page to request; getData increments it only when more rows remain, and every filter
     * change resets it to 1.
     */
    private int page = 1;
    /**
     * Index of the row whose child view was last tapped. Delete, shop lookup and reminder all read
     * the row at this index, so it must still point at the same row when their dialogs or
     * callbacks run.
     */
    private int mPotision;
    /**
     * Null until the first search, then the edit text as it was when search was tapped, not what
     * is typed later.
     */
    private String keywords;
    private CustomPopWindow morePop;
    private YiyueDateAdapter yiyueDateAdapter;
    /**
     * Index of the previously selected date, used as the start of the centring scroll.
     */
    private int indexPosition = 0;
    private CenterLayoutManager centerLayoutManager;
    private NearStoreEntity nearStoreEntity;
    @Override
    public void initView() {
        smart.setOnRefreshLoadMoreListener(this);
        confirmmDialog = new ConfirmmDialog(me);
        confirmmDialog.setData("将要获取您的日历权限设置提醒");
        confirmmDialog.setListener(flag -> {
            if (flag){
                addnotice();
            }
        });
        confirmmDialog2 = new ConfirmmDialog(me);
        confirmmDialog2.setData("确认删除吗");
        confirmmDialog2.setListener(flag -> {
            if (flag){
                delData(mPotision);
            }
        });
        confirmmDialog3 = new ConfirmmDialog(me);
        confirmmDialog3.setData("将要获取您的定位权限");
        confirmmDialog3.setListener(flag -> {
            if (flag){
                getLocationPermission();
            }
        });
        //预约列表适配器
        reservationAdapter = new ReservationAdapter(R.layout.item_reservation);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(reservationAdapter);
        reservationAdapter.setOnItemChildClickListener(this);
        // Tapping a row body opens its detail screen, passing the id as a string.
        reservationAdapter.setOnItemClickListener((adapter, view, position) -> {
            jump(ProjectOrderDetailActivity.class
                    ,new JumpParameter().put("id",""+reservationAdapter.getData().get(position).getId()));
        });
        //日历适配器
        yiyueDateAdapter = new YiyueDateAdapter(R.layout.item_yiyuedate);
        // Clears every date flag and then sets only the tapped one, so exactly one date is marked.
        // It then stores that date in dateStr and reloads from page 1 with the chips rebuilt.
        yiyueDateAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i=0;i<yiyueDateAdapter.getData().size();i++){
                yiyueDateAdapter.getData().get(i).setSelect(false);
            }
            // The scroll starts from the old indexPosition, which is why indexPosition is only
            // updated after this call.
            centerLayoutManager.smoothScrollToPosition(recycleDate, new RecyclerView.State(), indexPosition,position);
            if (indexPosition != position) {
                indexPosition = position;
            }
            yiyueDateAdapter.getData().get(position).setSelect(true);
            yiyueDateAdapter.notifyDataSetChanged();
            dateStr = yiyueDateAdapter.getData().get(position).getDate();
            page = 1;
            reservationAdapter.getData().clear();
            reservationAdapter.notifyDataSetChanged();
            getData(1);
        });
        //日历
        centerLayoutManager = new CenterLayoutManager(me,RecyclerView.HORIZONTAL,false);
        recycleDate.setLayoutManager(centerLayoutManager);
        recycleDate.setAdapter(yiyueDateAdapter);
        // The strip is filled here so that initData can search it for the incoming date.
        yiyueDateAdapter.setNewInstance(Utils.getDatesbeforafter15());
        //筛选适配器
        projectTypeAdapter = new ProjectTypeAdapter(R.layout.item_projecttype);
        recycleType.setLayoutManager(new LinearLayoutManager(me,RecyclerView.HORIZONTAL,false));
        recycleType.setAdapter(projectTypeAdapter);
        // A chip tap takes that chip's status and reloads with 2, so the chip list and its new
        // selection are kept instead of being replaced by the response.
        projectTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i=0;i<projectTypeAdapter.getData().size();i++){
                projectTypeAdapter.getData().get(i).setSelect(false);
            }
            status = projectTypeAdapter.getData().get(position).getStatus();
            projectTypeAdapter.getData().get(position).setSelect(true);
            page = 1;
            reservationAdapter.getData().clear();
            reservationAdapter.notifyDataSetChanged();
            projectTypeAdapter.notifyDataSetChanged();
            getData(2);
        });
    }
    /**
     * Deletes the reservation at potision on the server and removes that row only when the
     * response status is true. The index is read again in the callback, so the list must not
     * change order between request and response.
     */
    private void delData(int potision) {
        OkGo.<JddResponse<TeacherDetailEntity>>post(HttpUrls.BASEURL)
                .params("method","project.delReservation")
                .params("log_id",reservationAdapter.getData().get(potision).getId().intValue())
                .execute(new JsonCallback<JddResponse<TeacherDetailEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<TeacherDetailEntity>> response) {
                        if (response.body().status){
                            reservationAdapter.removeAt(potision);
                        }
                    }
                });
    }
    private String dateStr,sdateStr;
    /**
     * Marks the strip entry whose date equals the launch parameter "date". With no match nothing
     * is selected, yet dateStr still holds the parameter and is sent as is. It scrolls only for a
     * match after index 0, since indexPosition already starts at 0.
     */
    @Override
    public void initData(JumpParameter parameter) {
        dateStr = parameter.getString("date");
        for (int i=0;i<yiyueDateAdapter.getData().size();i++){
            if (yiyueDateAdapter.getData().get(i).getDate().equals(dateStr)){
                yiyueDateAdapter.getData().get(i).setSelect(true);
                if (i>0){
                    centerLayoutManager.smoothScrollToPosition(recycleDate, new RecyclerView.State(), indexPosition,i);
                    if (indexPosition != i) {
                        indexPosition = i;
                    }
                }
            }
        }
    }
    /**
     * The first load passes 1 so the status chips are built from the response.
     */
    @Override
    public void setEvent() {
        getData(1);
    }

    /**
     * Appends the returned list to the rows already shown, so callers that restart at page 1 clear
     * the adapter first. With ishead 1 the chips are replaced by the response statistics with the
     * first one selected; with 2 they are left alone. Nothing is added when the response status is
     * false.
     */
    private void getData(int ishead) {
        OkGo.<JddResponse<ReservationListEntity>>post(HttpUrls.BASEURL)
                .params("method","project.reservationLogList")
                .params("appointment_day",dateStr)
                .params("page",page)
                .params("status",status)
                .params("keywords",keywords)
                .params("limit",10)
                .execute(new JsonCallback<JddResponse<ReservationListEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ReservationListEntity>> response) {
                        if (response.body().status){
                            ReservationListEntity reservationListEntity = response.body().data;
                            reservationAdapter.addData(response.body().data.getList());
                            // With a limit of 10, more pages exist while count exceeds page*10.
                            // For count 23, pages 1 and 2 advance page to 3; on page 3, 23 > 30
                            // fails, so load-more is closed with no more data.
                            if (response.body().data.getCount() > page*10){
                                page++;
                                smart.setNoMoreData(false);
                                smart.finishLoadMore();
                            }else{
                                smart.finishLoadMoreWithNoMoreData();
                            }
                            if (ishead == 1){
                                // Expects at least one statistics entry, since the first one is
                                // marked selected.
                                reservationListEntity.getStatistics().get(0).setSelect(true);
                                projectTypeAdapter.setNewInstance(reservationListEntity.getStatistics());
                            }
                        }
                    }

                    // OkGo calls onFinish after success and after error, so refresh ends here
                    // whatever the outcome; load-more is only finished inside onSuccess.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        smart.finishRefresh();
                    }
                });
    }
    /**
     * The position is stored first so that every later step for this row reads the same index.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mPotision = position;
        switch (view.getId()){
            case R.id.shanchu:
                 confirmmDialog2.show();
                break;
            case R.id.hexiaoName:
            case R.id.teacherName:
                 getShopdetail();
                break;
            case R.id.tixing:
                // A row with status 2 gets a calendar reminder, asking through confirmmDialog when
                // either calendar permission is missing. Any other status opens the notes screen
                // instead.
                if (reservationAdapter.getData().get(position).getStatus() == 2){
                    if (XXPermissions.isGranted(me, Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR)){
                        addnotice();
                    }else {
                        confirmmDialog.show();
                    }
                }else {
                    // The notes screen reports success 1 and the new text, which is written into
                    // the row locally without reloading the list.
                    jump(ProjectNotesActivity.class, new JumpParameter().put("log_id",reservationAdapter.getData().get(position).getId())
                            .put("content",reservationAdapter.getData().get(position).getTutor_memo()), new OnJumpResponseListener() {
                        @Override
                        public void OnResponse(@Nullable JumpParameter resultData) {
                            if (resultData !=null && resultData.getInt("success") == 1){
                                reservationAdapter.getData().get(position).setTutor_memo(resultData.getString("text"));
                                reservationAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
                break;
            case R.id.more:
                showLevelPop(position,1);
                break;
            // Opens the bottom menu that offers manual code entry or scanning.
            case R.id.hexiao:
                setBottomDialog();
                break;
        }
    }

    /**
     * Fetches the shop of the row at mPotision. When fine location is granted, it opens navigation
     * with the shop's coordinates and the whole entity; otherwise it only shows confirmmDialog3,
     * keeping the shop in nearStoreEntity.
     */
    private void getShopdetail() {
        OkGo.<JddResponse<NearStoreEntity>>post(HttpUrls.BASEURL)
                .params("method","project.shopDetail")
                .params("shop_id",reservationAdapter.getData().get(mPotision).getShop_id().intValue())
                .execute(new JsonCallback<JddResponse<NearStoreEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<NearStoreEntity>> response) {
                        if (response.body().status){
                            nearStoreEntity = response.body().data;
                            if (XXPermissions.isGranted(me, Manifest.permission.ACCESS_FINE_LOCATION)){
                                jump(StoreNavigation2Activity.class,new JumpParameter().put("lat",nearStoreEntity.getLat())
                                        .put("lng",nearStoreEntity.getLng()).put("data",nearStoreEntity));
                            }else {
                                confirmmDialog3.show();
                            }
                        }
                    }
                });
    }

    /**
     * Builds a popup with a notes entry, anchored below the row's more button when type is 1 and
     * below its reminder button otherwise; the single caller here passes 1.
     */
    private void showLevelPop(int position, int type) {
        View view = LayoutInflater.from(me).inflate(R.layout.pop_more, null);
        TextView beizhu = view.findViewById(R.id.beizhu);
        beizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morePop.onDismiss();
                jump(ProjectNotesActivity.class, new JumpParameter().put("log_id",reservationAdapter.getData().get(position).getId())
                        .put("content",reservationAdapter.getData().get(position).getTutor_memo()), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(@Nullable JumpParameter resultData) {
                        if (resultData != null && resultData.getInt("success") == 1){
                            reservationAdapter.getData().get(position).setTutor_memo(resultData.getString("text"));
                            reservationAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        View indiatorview;
        if (type == 1){
            indiatorview = reservationAdapter.getViewByPosition(position, R.id.more);
        }else {
            indiatorview = reservationAdapter.getViewByPosition(position, R.id.tixing);
        }
        // The popup is 88 by 47 dp converted to pixels, and the background is dimmed to alpha 0.7
        // while it is shown.
        morePop= new CustomPopWindow.PopupWindowBuilder(me)
                .setView(view)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .size(dip2px(88), dip2px(47))
                .create()
                .showAsDropDown(indiatorview,
                        0 ,
                        0);
        // Routes the system dismissal through morePop.onDismiss, the same call the notes entry
        // makes before it jumps.
        morePop.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                morePop.onDismiss();
            }
        });

    }

    /**
     * Removes the dialog's tab image when present, then shows a day, hour and minute picker.
     * Submitting writes a calendar event and posts the reminder for the row at mPotision.
     */
    private void setDateDialog() {
        new BottomDialog( new OnBindView<BottomDialog>(R.layout.dialog_dateselect){
            @Override
            public void onBind(BottomDialog dialog, View v){
                if (dialog.getDialogImpl().imgTab != null) {
                    ViewGroup parent = (ViewGroup) dialog.getDialogImpl().imgTab.getParent();
                    parent.removeView(dialog.getDialogImpl().imgTab);
                }
                DateTimePicker datePicker = v.findViewById(R.id.dateTimePicker);
                datePicker.setLayout(R.layout.layout_date_picker_dayhourmin);
                TextView cancel = v.findViewById(R.id.cancel);
                TextView submit = v.findViewById(R.id.submit);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(View view) {
                        // The event runs from the picked time to ten minutes later: 10*60*1000 =
                        // 600000 ms is added to the start.
                        CalendarEvent calendarEvent = new CalendarEvent(
                                reservationAdapter.getData().get(mPotision).getProject_name(),
                                reservationAdapter.getData().get(mPotision).getMemo(),
                                reservationAdapter.getData().get(mPotision).getNickname(),
                                datePicker.getMillisecond(),
                                datePicker.getMillisecond()+10*60*1000,
                                0,null);
                        // Results 0, -1 and -2 show the success, failure and no-permission
                        // messages; any other value shows nothing.
                        int result=CalendarProviderManager.addCalendarEvent(me, calendarEvent);
                        if (result == 0)
                            toast("插入成功");
                        else if (result == -1)
                            toast("插入失败");
                        else if (result == -2)
                            toast("没有权限");
                        // The server reminder is posted whatever the calendar result was, with the
                        // time formatted by DateUtils.getYearMonthDayHourMin.
                        setNotice(DateUtils.getYearMonthDayHourMin(datePicker.getMillisecond()));
                        dialog.dismiss();
                    }
                });
            }
        }).setAllowInterceptTouch(false).show();
    }

    /**
     * Sends the reminder time for the row at mPotision and shows the server message whether the
     * status is true or false.
     */
    private void setNotice(String date) {
        OkGo.<JddResponse<TeacherDetailEntity>>post(HttpUrls.BASEURL)
                .params("method","project.remind")
                .params("log_id",reservationAdapter.getData().get(mPotision).getId().intValue())
                .params("remind_time",date)
                .execute(new JsonCallback<JddResponse<TeacherDetailEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<TeacherDetailEntity>> response) {
                        toastCenter(response.body().msg);
                    }
                });
    }

    /**
     * Requests the page that getData left in page, keeping the current chips.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(2);
    }

    /**
     * Restarts from page 1 with an empty list, keeping the current date, status, keywords and chip
     * list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        reservationAdapter.getData().clear();
        reservationAdapter.notifyDataSetChanged();
        getData(2);
    }

    /**
     * Requests both calendar permissions and opens the time picker only when all of them were
     * granted; a partial grant does nothing here.
     */
    private void addnotice() {
        XXPermissions.with(me)
                .permission(Manifest.permission.READ_CALENDAR,Manifest.permission.WRITE_CALENDAR)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            setDateDialog();
                        }
                    }
                });
    }

    /**
     * Removes the tab image like setDateDialog does. Each option starts its action and then
     * dismisses the dialog; cancel only dismisses.
     */
    private void setBottomDialog() {
        new BottomDialog( new OnBindView<BottomDialog>(R.layout.dialog_projectbottommenu){
            @Override
            public void onBind(BottomDialog dialog, View v){
                if (dialog.getDialogImpl().imgTab != null) {
                    ViewGroup parent = (ViewGroup) dialog.getDialogImpl().imgTab.getParent();
                    parent.removeView(dialog.getDialogImpl().imgTab);
                }
                TextView hexiaoma = v.findViewById(R.id.hexiaoma),scan = v.findViewById(R.id.scan);
                TextView cancel = v.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       dialog.dismiss();
                    }
                });
                hexiaoma.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jump(WriteOffInputActivity.class);
                        dialog.dismiss();
                    }
                });
                scan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        scan();
                        dialog.dismiss();
                    }
                });
            }
        }).setAllowInterceptTouch(false).show();
    }

    /**
     * A scan with flag false returns silently, and a missing result shows a retry toast. A result
     * of length 12 opens the write-off screen with that code and type 1, a result of length 33
     * goes to opendoor, and any other length is ignored.
     */
    private void scan() {
        ScanHelper.getInstance().scan(me, (flag, data) -> {
            if (!flag) {
                return;
            }
            if (data != null && data.getData() != null) {
                if (data.getData().toString().length() == 12){
                    jump(WriteOffInputActivity.class,new JumpParameter().put("code",data.getData().toString()).put("type",1));
                }else if (data.getData().toString().length() == 33){
                    opendoor(data.getData().toString());
                }
            } else {
                toastCenter("扫码失败，请重试！");
            }
        });
    }
    /**
     * Posts the scanned code with method info.door and shows the server message, whatever the
     * status.
     */
    private void opendoor(String code) {
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method","info.door")
                .params("code",code)
                .execute(new JsonCallback<JddResponse<String>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toastCenter(response.body().msg);
                    }
                });
    }
}
