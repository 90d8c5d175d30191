/*
 * Shows a monthly account statement: the month string passed in by the launching screen is posted
 * to the server as method info.reportForms, and the reply fills two lists and three totals. The
 * date field is the state these methods share: initData sets it, getData sends it, and the date
 * picker's submit button rewrites it and then fetches again. Tapping the month label opens the
 * picker, and tapping either sales figure opens the statement list screen. The adapters must exist
 * before any reply arrives, because the network callback writes straight into them.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.velrenia.sixmiaotutor.entity.StatementOfAccountDetailEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.ExpenditureAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.ShareholderAdapter;
import com.velrenia.sixmiaotutor.util.DateUtils;

/**
 * 程序界面：对账单
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_statement_of_account_detail)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class StatementOfAccountDetailActivity extends BActivity {

    /**
     * Shows the chosen month and is also the tap target that opens the picker; its text can be in
     * a different format from date, which is what the server receives.
     */
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.totalSales)
    TextView totalSales;
    @BindView(R.id.storeSales)
    TextView storeSales;
    @BindView(R.id.storeExpenditure)
    TextView storeExpenditure;
    @BindView(R.id.recycleShareholder)
    RecyclerView recycleShareholder;
    @BindView(R.id.recycleZd)
    RecyclerView recycleZd;
    /**
     * Created in initView and replaced wholesale on every reply, so rows never pile up across
     * months.
     */
    private ShareholderAdapter shareholderAdapter;
    private ExpenditureAdapter expenditureAdapter;
    /**
     * Month value sent with each request; initData sets it and each picker submit overwrites it,
     * so a later getData always uses the latest choice.
     */
    String date = "";

    /**
     * Each list gets a vertical LinearLayoutManager and its adapter here; getData's callback
     * assumes both adapters are already set.
     */
    @Override
    public void initView() {
        shareholderAdapter = new ShareholderAdapter(R.layout.item_shareholder);
        recycleShareholder.setLayoutManager(new LinearLayoutManager(me));
        recycleShareholder.setAdapter(shareholderAdapter);
        expenditureAdapter = new ExpenditureAdapter(R.layout.item_storeexpenditure);
        recycleZd.setLayoutManager(new LinearLayoutManager(me));
        recycleZd.setAdapter(expenditureAdapter);
    }

    /**
     * The same "month" string is both displayed and sent as the request parameter, so the caller
     * must pass it in the format the server accepts.
     */
    @Override
    public void initData(JumpParameter parameter) {
        date = parameter.getString("month");
        month.setText(date);
    }

    @Override
    public void setEvent() {
        getData();
    }

    /**
     * Replaces rather than appends: on a true status both lists and all three totals take the
     * reply's values, otherwise the lists are emptied via setNewInstance(null) and each total
     * reads "0", so no figures from a previous month stay on screen.
     */
    private void getData() {
        OkGo.<JddResponse<StatementOfAccountDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.reportForms")
                .params("month", date)
                .execute(new JsonCallback<JddResponse<StatementOfAccountDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StatementOfAccountDetailEntity>> response) {
                        if (response.body().status) {
                            shareholderAdapter.setNewInstance(response.body().data.getShareholder_list());
                            expenditureAdapter.setNewInstance(response.body().data.getCost_desc());
                            totalSales.setText(response.body().data.getAmount());
                            storeSales.setText(response.body().data.getGross());
                            storeExpenditure.setText(response.body().data.getCost());
                        } else {
                            shareholderAdapter.setNewInstance(null);
                            expenditureAdapter.setNewInstance(null);
                            totalSales.setText("0");
                            storeSales.setText("0");
                            storeExpenditure.setText("0");
                        }
                    }
                });
    }

    /**
     * Builds a bottom dialog from the date-select layout, removes its drag bar when present and
     * turns off touch interception, so the dialog does not take touches meant for the picker
     * inside it.
     */
    private void setDateDialog() {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_dateselect) {

            @Override
            public void onBind(BottomDialog dialog, View v) {
                // 移除底部弹窗顶部的拖动条
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                DateTimePicker dateTimePicker = (DateTimePicker) v.findViewById(R.id.dateTimePicker);
                // Replaces the picker's default column layout with the pyramid layout resource.
                dateTimePicker.setLayout(R.layout.layout_date_picker_pyramid);
                TextView cancel = (TextView) v.findViewById(R.id.cancel);
                TextView submit = (TextView) v.findViewById(R.id.submit);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Both values come from the same picker time: the label gets DateUtils.getMonth
                // and the request field gets DateUtils.getYearMonth. date must be assigned before
                // getData, because the request reads the field when it is built.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        month.setText(DateUtils.getMonth(dateTimePicker.getMillisecond()));
                        date = DateUtils.getYearMonth(dateTimePicker.getMillisecond());
                        getData();
                        dialog.dismiss();
                    }
                });
            }
        }).setAllowInterceptTouch(false)
                .show();
    }

    /**
     * Both sales figures open the same list screen with no parameters, so that screen does not
     * learn the selected month; storeExpenditure is not registered here and does not react to
     * taps.
     */
    @OnClick({R.id.month, R.id.totalSales, R.id.storeSales})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.storeSales:
                jump(StatementOfAccountDetailListActivity.class);

                break;
            case R.id.totalSales:
                jump(StatementOfAccountDetailListActivity.class);
                break;
            case R.id.month:
                setDateDialog();
                break;
        }
    }
}
