/*
 * Shows a paged list fetched from the project.sendProjectList endpoint, with pull-to-refresh,
 * load-more and keyword search, and lets the user act on one row through bottom-sheet input
 * dialogs. getData posts page, status, keywords and a fixed limit of 10, appends the results to
 * the adapter and advances page while the server total exceeds what has been loaded. Tapping a
 * row's child view stores that row's id in project_id and opens either the put-in dialog or the
 * send dialog. Their submit buttons copy the typed values into fields, which send() and putin()
 * then post together with project_id. The put-in dialog's date field opens a date picker that
 * reports back through the getDate listener the dialog registers.
 */
package com.velrenia.sixmiaotutor.ui.fragment.project;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.kongzue.baseframework.interfaces.Layout;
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
import com.velrenia.sixmiaotutor.ui.adapter.StoreSendProjectAdapter;
import com.velrenia.sixmiaotutor.ui.dialog.ConfirmmDialog;
import com.velrenia.sixmiaotutor.util.DateUtils;

@Layout(R.layout.fragment_send)
public class ProjectSendFragment extends BFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private StoreSendProjectAdapter storeSendProjectAdapter;
    /**
     * Next page number to request, starting at 1; getData only increments it after a successful
     * response that reports more items than page * 10, and refresh and search reset it to 1.
     */
    private int page = 1;
    /**
     * Status filter sent with every list request; nothing in this class changes it from 0.
     */
    private int status = 0;
    /**
     * Search text taken from edit when the search button is clicked; it stays null until the first
     * search and is sent as the keywords parameter on every list request.
     */
    private String keywords;
    @BindView(R.id.edit)
    EditText edit;
    /**
     * Values collected by the send dialog: reset to empty each time that dialog is bound, filled
     * from its three inputs on submit, then read by send().
     */
    private String mobile;
    private String nums;
    private String days;
    /**
     * Id of the row whose child view was tapped last. It is set before either dialog opens and
     * read only when send() or putin() runs, so it always reflects the latest tap at submit time.
     */
    private String project_id;
    /**
     * Values collected by the put-in dialog and read by putin(); putinTime holds the date text
     * chosen in the date picker.
     */
    private String putinNums;
    private String putinDays;
    private String putinTime;
    /**
     * Receives the picked date. setPutInDialog registers it on each bind, so setDateDialog relies
     * on the put-in dialog having been bound first; that holds because the picker only opens from
     * that dialog.
     */
    private getDate listener;

    /**
     * Confirmation dialog whose positive button triggers send() with whatever values the send
     * fields hold at that moment.
     */
    ConfirmmDialog confirmmDialog;

    @Override
    public void initView() {
        confirmmDialog = new ConfirmmDialog(me);
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons(boolean b) {
                if (b) {
                    send();
                }
            }
        });

        smart.setOnRefreshLoadMoreListener(this);
        storeSendProjectAdapter = new StoreSendProjectAdapter(R.layout.item_storesendproject);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(storeSendProjectAdapter);
        storeSendProjectAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the tapped row's id from the adapter data by position before branching, so
                // both dialogs act on this row.
                project_id = "" + storeSendProjectAdapter.getData().get(position).getId();
                switch (view.getId()) {
                    case R.id.toufang:
                        setPutInDialog();
                        break;
                    case R.id.send:
                        setSendDialog();
                        break;
                }
            }
        });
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
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Drops the loaded rows and starts again from the first page, so getData's append rebuilds
        // the list from scratch.
        page = 1;
        storeSendProjectAdapter.getData().clear();
        storeSendProjectAdapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<SendProjectEntity>>post(HttpUrls.BASEURL)
                .params("method", "project.sendProjectList")
                .params("page", page)
                .params("status", status)
                .params("keywords", keywords)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<SendProjectEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SendProjectEntity>> response) {
                        // Ends the refresh spinner on every successful callback, whether the
                        // request came from refresh, load more or search.
                        smart.finishRefresh();
                        if (response.body().status) {
                            // Pages hold 10 items, matching the limit sent. With a total of 25: on
                            // page 1, 25 > 10, so page becomes 2; on page 2, 25 > 20, so page
                            // becomes 3; on page 3, 25 > 30 is false, so load more ends with no
                            // more data.
                            if (response.body().data.getTotal().intValue() > page * 10) {
                                page++;
                                smart.finishLoadMore();
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                            // Rows are appended in both branches, so the last page is still shown.
                            storeSendProjectAdapter.addData(response.body().data.getList());
                        } else {
                            // A false status ends load more without advancing page, so the next
                            // load more asks for the same page again.
                            smart.finishLoadMore();
                        }
                    }
                });
    }

    private void setSendDialog() {
        //设置弹窗
        BottomDialog inputDialogOk = new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_sendproject) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // Removes the dialog's imgTab view from its parent when the dialog implementation
                // has one; every bottom dialog in this class starts its bind with this step.
                if (dialog.getDialogImpl().imgTab != null) {
                    ViewGroup parent = (ViewGroup) dialog.getDialogImpl().imgTab.getParent();
                    parent.removeView(dialog.getDialogImpl().imgTab);
                }
                // Clears the previous values on each bind so a reopened dialog starts empty.
                mobile = "";
                nums = "";
                days = "";
                TextView cancel = (TextView) v.findViewById(R.id.cancel);
                TextView send = (TextView) v.findViewById(R.id.send);
                EditText editMobile = (EditText) v.findViewById(R.id.editMobile);
                EditText editNums = (EditText) v.findViewById(R.id.editNums);
                EditText editDays = (EditText) v.findViewById(R.id.editDays);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mobile = editMobile.getText().toString();
                        nums = editNums.getText().toString();
                        days = editDays.getText().toString();
                        // Checks the inputs in order and stops at the first empty one with a
                        // toast, which leaves the dialog open; only when all three are filled does
                        // it call send() and close.
                        if (isNull(mobile)) {
                            toastCenter("请输入赠送的手机号");
                            return;
                        } else if (isNull(nums)) {
                            toastCenter("请输入赠送的数量");
                            return;
                        } else if (isNull(days)) {
                            toastCenter("请输入有效天数");
                            return;
                        } else {
                            send();
                        }
                        dialog.dismiss();
                    }
                });
            }
        }).setAllowInterceptTouch(false);
        inputDialogOk.show();
    }

    private void setPutInDialog() {
        //设置弹窗
        BottomDialog inputDialogOk = new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_putinproject) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ViewGroup parent = (ViewGroup) dialog.getDialogImpl().imgTab.getParent();
                    parent.removeView(dialog.getDialogImpl().imgTab);
                }
                putinNums = "";
                putinDays = "";
                putinTime = "";
                TextView cancel = (TextView) v.findViewById(R.id.cancel);
                TextView send = (TextView) v.findViewById(R.id.send);
                // In this layout the view with id editMobile supplies the quantity, the TextView
                // with id editNums shows the picked date, and editDays supplies the validity days.
                EditText editMobile = (EditText) v.findViewById(R.id.editMobile);
                TextView editNums = (TextView) v.findViewById(R.id.editNums);
                EditText editDays = (EditText) v.findViewById(R.id.editDays);

                // The date field is filled only through the picker dialog opened here.
                editNums.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setDateDialog();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Registering on each bind points the shared listener at this dialog's date view,
                // so a date picked later lands in the dialog that is currently open.
                setListener(new getDate() {
                    @Override
                    public void endDate(String date) {
                        editNums.setText(date);
                    }
                });

                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        putinNums = editMobile.getText().toString();
                        putinTime = editNums.getText().toString();
                        putinDays = editDays.getText().toString();
                        // Same validation as the send dialog: the first empty input shows a toast
                        // and keeps the dialog open; otherwise putin() runs and the dialog closes.
                        if (isNull(putinNums)) {
                            toastCenter("请输入投放数量");
                            return;
                        } else if (isNull(putinTime)) {
                            toastCenter("请输入投放时间");
                            return;
                        } else if (isNull(putinDays)) {
                            toastCenter("请输入有效天数");
                            return;
                        } else {
                            putin();
                        }
                        dialog.dismiss();
                    }
                });
            }
        }).setAllowInterceptTouch(false);
        inputDialogOk.show();
    }

    /**
     * send
     */
    private void send() {
        // Posts the send request with the fields filled by the send dialog and the last tapped
        // project_id; the server message is toasted whatever the status.
        OkGo.<JddResponse<SendProjectEntity>>post(HttpUrls.BASEURL)
                .params("method", "project.sendProject")
                .params("mobile", mobile)
                .params("project_id", project_id)
                .params("nums", nums)
                .params("validity_days", days)
                .execute(new JsonCallback<JddResponse<SendProjectEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SendProjectEntity>> response) {
                        toastCenter(response.body().msg);
                        if (response.body().status) {
                        } else {
                        }
                    }
                });
    }

    /**
     * put in (place) the project
     */
    private void putin() {
        // Posts the placing request, sending putinTime as end_day; the server message is toasted
        // whatever the status.
        OkGo.<JddResponse<SendProjectEntity>>post(HttpUrls.BASEURL)
                .params("method", "project.placingProject")
                .params("end_day", putinTime)
                .params("project_id", project_id)
                .params("nums", putinNums)
                .params("validity_days", putinDays)
                .execute(new JsonCallback<JddResponse<SendProjectEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SendProjectEntity>> response) {
                        toastCenter(response.body().msg);
                        if (response.body().status) {
                        } else {
                        }
                    }
                });
    }

    private void setDateDialog() {
        //设置弹窗
        BottomDialog inputDialogOk = new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_dateselect) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ViewGroup parent = (ViewGroup) dialog.getDialogImpl().imgTab.getParent();
                    parent.removeView(dialog.getDialogImpl().imgTab);
                }
                DateTimePicker dateTimePicker = (DateTimePicker) v.findViewById(R.id.dateTimePicker);
                // Switches the picker to a year-month-day layout.
                dateTimePicker.setLayout(R.layout.layout_date_picker_yearmonthday);
                TextView cancel = (TextView) v.findViewById(R.id.cancel);
                TextView submit = (TextView) v.findViewById(R.id.submit);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Formats the picker's selected time in milliseconds with
                        // DateUtils.getYearMonthDay and hands the text to listener before closing.
                        listener.endDate(DateUtils.getYearMonthDay(dateTimePicker.getMillisecond()));
                        dialog.dismiss();
                    }
                });
            }
        }).setAllowInterceptTouch(false);
        inputDialogOk.show();
    }

    /**
     * Replaces any earlier listener, so only one date target exists at a time.
     */
    public void setListener(getDate listener) {
        this.listener = listener;
    }

    @OnClick({R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                // Search resets paging and clears the list the same way refresh does, then reads
                // the keyword from edit so the new request filters by it; an empty box sends an
                // empty keyword.
                page = 1;
                storeSendProjectAdapter.getData().clear();
                storeSendProjectAdapter.notifyDataSetChanged();
                keywords = edit.getText().toString();
                getData();
                break;
        }
    }

    /**
     * Callback through which the date picker returns its formatted date text.
     */
    interface getDate {
        void endDate(String string);
    }
}
