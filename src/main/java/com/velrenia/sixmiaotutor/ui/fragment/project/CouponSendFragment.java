/*
 * Shows a store's list of coupons that can be given away, paged ten at a time through a
 * SmartRefreshLayout, and lets each row be deleted, edited, given to a phone number or placed into
 * a project. getData posts coupon.sendCouponList with the shared page, status and keywords fields,
 * and refresh, search and load-more all go through it. A tap on a row button first records the
 * row's id and position in project_id and mPosition, which the later delete, give and place
 * requests read. The place dialog and the date dialog talk through the single listener field,
 * which the place dialog sets each time it binds.
 */
package com.velrenia.sixmiaotutor.ui.fragment.project;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.loper7.date_time_picker.DateTimePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.SendProjectEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.activity.project.AddSendCouponActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.SendCouponEntity;
import com.velrenia.sixmiaotutor.ui.adapter.StoreSendCouponAdapter;
import com.velrenia.sixmiaotutor.ui.dialog.ConfirmmDialog;
import com.velrenia.sixmiaotutor.util.DateUtils;

@Layout(R.layout.fragment_couponsend)
public class CouponSendFragment extends BFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Next page to request, starting at 1; getData only moves it forward when the server reports
     * more rows than the pages fetched so far hold.
     */
    private int page = 1;
    /**
     * Sent as the list filter; nothing in this class changes it from 0.
     */
    private int status = 0;
    private StoreSendCouponAdapter storeSendCouponAdapter;
    @BindView(R.id.edit)
    EditText edit;
    /**
     * Search text, null until the first search, then read from edit on each search tap.
     */
    private String keywords;
    /**
     * Phone number and count are read from the give dialog at send time, and both are cleared to
     * empty each time that dialog binds.
     */
    private String mobile;
    private String nums;
    /**
     * Id of the row whose button was last tapped, as a string; the delete, give and place requests
     * all read it.
     */
    private String project_id;
    /**
     * Adapter position of that same row, used by delCoupon to remove it after a successful delete.
     */
    private int mPosition;


    @Override
    public void initView() {
        // The delete confirmation is built once and reused; only a positive answer (true) leads to
        // delCoupon, which reads project_id and mPosition set by the row click.
        confirmmDialog = new ConfirmmDialog(me);
        confirmmDialog.setData("确认删除吗");
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons(boolean pa) {
                if (pa){
                    delCoupon();
                }
            }
        });
        smart.setOnRefreshLoadMoreListener(this);
        storeSendCouponAdapter = new StoreSendCouponAdapter(R.layout.item_storesendcoupon);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(storeSendCouponAdapter);
        // All row buttons share one handler that records the row before dispatching, so whatever
        // dialog or request follows acts on that row.
        storeSendCouponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                project_id = storeSendCouponAdapter.getData().get(position).getId()+"";
                mPosition = position;
                switch (view.getId()) {
                    case R.id.del://删除
                        confirmmDialog.show();
                        break;
                    case R.id.modify:
                        // Edit passes the whole row item under "data", while the add button opens
                        // the same activity with no parameters.
                        jump(AddSendCouponActivity.class,new JumpParameter()
                                .put("data",storeSendCouponAdapter.getData().get(position)));
                        break;
                    case R.id.send://赠送
                        setSendDialog();
                        break;
                    case R.id.toufang://投放
                        setPutInDialog();
                        break;
                }
            }
        });
    }


    @Override
    public void setEvent() {
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page is reset and the old rows cleared before fetching, so the first page's rows replace
        // the list instead of being appended to it.
        page = 1;
        storeSendCouponAdapter.getData().clear();
        storeSendCouponAdapter.notifyDataSetChanged();
        getData();
    }


    //赠送优惠券列表
    private void getData() {
        // Posts the list request, and on success the response's total decides paging. For example,
        // with a total of 25, page 1 sees 25 > 10 and moves to page 2. Page 2 sees 25 > 20 and
        // moves to 3. Page 3 sees 25 > 30 as false and marks no more data. Rows are appended on
        // every successful status.
        OkGo.<JddResponse<SendCouponEntity>>post(HttpUrls.BASEURL)
                .params("method", "coupon.sendCouponList")
                .params("page", page)
                .params("status", status)
                .params("keywords", keywords)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<SendCouponEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SendCouponEntity>> response) {
                        // The refresh spinner is stopped on any successful reply. A failed status
                        // only stops the load-more footer and leaves page unchanged, so the next
                        // load-more asks for the same page again.
                        smart.finishRefresh();
                        if (response.body().status){
                            if (response.body().data.getTotal()>10*page){
                                page++;
                                smart.finishLoadMore();
                            }else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                            storeSendCouponAdapter.addData(response.body().data.getList());
                        }else {
                            smart.finishLoadMore();
                        }
                    }
                });
    }

    private void setSendDialog() {
        BottomDialog bottomDialog = new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_sendcoupon) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // Removes the dialog's imgTab view from its parent when present; each bottom sheet
                // in this class takes this step before wiring its own content.
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                // Clearing here means values from an earlier give dialog never carry into this
                // one.
                mobile = "";
                nums = "";
                TextView cancel = v.findViewById(R.id.cancel);
                TextView send = v.findViewById(R.id.send);
                EditText editMobile = v.findViewById(R.id.editMobile);
                EditText editNums = v.findViewById(R.id.editNums);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both fields are read at tap time and must pass isNull before send runs,
                        // because send takes no arguments and reads mobile and nums from these
                        // fields.
                        mobile = editMobile.getText().toString();
                        nums = editNums.getText().toString();
                        if (isNull(mobile)){
                            toastCenter("请输入赠送的手机号");
                            return;
                        }
                        if (isNull(nums)){
                            toastCenter("请输入赠送的数量");
                            return;
                        }
                        // send is started before dismissing; its reply only shows the server
                        // message as a toast.
                        send();
                        dialog.dismiss();
                    }
                });
            }
        }).setAllowInterceptTouch(false);
        bottomDialog.show();
    }

    private void setPutInDialog() {
        BottomDialog bottomDialog = new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_putinproject) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                // Reset on each bind so entries from an earlier place dialog don't carry over.
                putinNums = "";
                putinDays = "";
                putinTime = "";
                TextView cancel = v.findViewById(R.id.cancel);
                TextView send = v.findViewById(R.id.send);
                // Here editMobile holds the placement count. editNums is a plain TextView that
                // shows the picked date and is filled only through the date dialog.
                EditText editMobile = v.findViewById(R.id.editMobile);
                TextView editNums = v.findViewById(R.id.editNums);
                editNums.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setDateDialog();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Registers the callback that the date dialog's submit calls, so it is set before
                // any date can be confirmed. Because one field holds it, the most recently bound
                // place dialog receives the date.
                setListener(new getDate() {
                    @Override
                    public void endDate(String time) {
                        editNums.setText(time);
                    }
                });
                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        putinNums = editMobile.getText().toString();
                        // The date text is sent as end_day in the form that
                        // DateUtils.getYearMonthDay produced.
                        putinTime = editNums.getText().toString();
                        if (isNull(putinNums)){
                            toastCenter("请输入投放数量");
                            return;
                        }
                        if (isNull(putinTime)){
                            toastCenter("请输入投放时间");
                            return;
                        }
                        putin();
                        dialog.dismiss();
                    }
                });
            }
        }).setAllowInterceptTouch(false);
        bottomDialog.show();
    }


    //赠送优惠卷
    private void send() {
        // Gives nums of coupon project_id to the phone number mobile; the server's message is
        // shown whatever the status, and the list is not reloaded.
        OkGo.<JddResponse<SendProjectEntity>>post(HttpUrls.BASEURL)
                .params("method", "coupon.sendCoupon")
                .params("mobile", mobile)
                .params("promotion_id", project_id)
                .params("nums", nums)
                .execute(new JsonCallback<JddResponse<SendProjectEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SendProjectEntity>> response) {
                        toastCenter(response.body().msg);
                        if (response.body().status){
                        }
                    }
                });
    }

    //删除优惠券
    private void delCoupon() {
        // Deletes coupon project_id. Only on a successful status does it remove the row at
        // mPosition, so the list matches without a reload.
        OkGo.<JddResponse<SendProjectEntity>>post(HttpUrls.BASEURL)
                .params("method", "coupon.delCoupon")
                .params("id", project_id)
                .execute(new JsonCallback<JddResponse<SendProjectEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SendProjectEntity>> response) {
                        toastCenter(response.body().msg);
                        if (response.body().status){
                            storeSendCouponAdapter.removeAt(mPosition);
                        }
                    }
                });
    }


    //投放到项目
    private void putin() {
        // Places putinNums of coupon project_id with end day putinTime; as with send, only the
        // server message is shown and the list is not refreshed.
        OkGo.<JddResponse<SendProjectEntity>>post(HttpUrls.BASEURL)
                .params("method", "coupon.placingCoupon")
                .params("end_day",putinTime)
                .params("promotion_id", project_id)
                .params("nums", putinNums)
                .execute(new JsonCallback<JddResponse<SendProjectEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SendProjectEntity>> response) {
                        toastCenter(response.body().msg);
                        if (response.body().status){
                        }
                    }
                });
    }


    /**
     * Single callback slot for the date dialog, replaced each time the place dialog binds.
     */
    private getDate listener;

    /**
     * Callback that receives the picked date as a year-month-day string.
     */
    interface getDate {
        void endDate(String endDate);
    }

    private void setDateDialog() {
        BottomDialog bottomDialog = new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_dateselect) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                DateTimePicker dateTimePicker = v.findViewById(R.id.dateTimePicker);
                // Switches the picker to a year, month and day layout, so only a date is chosen.
                dateTimePicker.setLayout(R.layout.layout_date_picker_yearmonthday);
                TextView cancel = v.findViewById(R.id.cancel);
                TextView submit = v.findViewById(R.id.submit);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Converts the picker's millisecond value to a date string and passes it
                        // to listener, which the place dialog set when it bound.
                        listener.endDate(DateUtils.getYearMonthDay(dateTimePicker.getMillisecond()));
                        dialog.dismiss();
                    }
                });
            }
        }).setAllowInterceptTouch(false);
        bottomDialog.show();
    }

    public void setListener(getDate listener) {
        this.listener = listener;
    }

    private String days;
    private String putinNums;
    private String putinDays;
    private String putinTime;

    ConfirmmDialog confirmmDialog;

    @OnClick({R.id.add, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                jump(AddSendCouponActivity.class);
                break;
            // Search resets paging and clears the rows before reading the keywords and fetching,
            // the same steps as refresh but with new search text.
            case R.id.search:
                page = 1;
                storeSendCouponAdapter.getData().clear();
                storeSendCouponAdapter.notifyDataSetChanged();
                keywords = edit.getText().toString();
                getData();
                break;
        }
    }

    @Override
    public void initData() {

    }
}
