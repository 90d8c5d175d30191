/*
 * Shows a paged, filterable list of membership card orders, with a status tab bar,
 * pull-to-refresh, load-more and a bottom-sheet filter. Every load goes through getData, which
 * posts the current page, tab status and all filter fields to the card.orderList method and
 * appends the returned rows. Callers that start over first reset page to 1 and clear the adapter;
 * otherwise the new rows would land after stale ones. The filter dialog writes its inputs into the
 * activity's fields. Date picking goes through setDateDialog, which reports the chosen day through
 * the listener that the filter dialog installs with setListener.
 */
package com.velrenia.sixmiaotutor.ui.activity.order;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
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
import com.velrenia.sixmiaotutor.entity.MemberCardOrderListEntity;
import com.velrenia.sixmiaotutor.entity.TabEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.activity.card.MemberOrderDetailActivity;
import com.velrenia.sixmiaotutor.ui.adapter.MemberCardOrderAdapter;
import com.velrenia.sixmiaotutor.ui.fragment.Main2Child1Fragment;
import com.velrenia.sixmiaotutor.util.DateUtils;

import java.util.ArrayList;

@Layout(R.layout.activity_member_card_order)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(b = 255, g = 255, r = 255)
public class MemberCardOrderActivity extends BActivity implements OnTabSelectListener, OnRefreshLoadMoreListener {

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.screen)
    TextView screen;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * One-based page number sent with each request; it only advances after a successful response
     * shows more rows remain.
     */
    private int page = 1;
    private MemberCardOrderAdapter memberCardOrderAdapter;
    /**
     * Sent as the "status" param and set from the tab position, so 0 is all orders, 1 in use and 2
     * expired, matching mTitles order.
     */
    private int status;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    /**
     * Tab titles whose order defines the status value chosen in onTabSelect.
     */
    private String[] mTitles = {"全部", "使用中", "已失效"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Filled by the filter dialog's onBind; setDateDialog's submit handler calls it to hand back
     * the picked day.
     */
    private Main2Child1Fragment.getDate listener;
    /**
     * Filter values passed unchanged as request params; they start as null and reset sets them to
     * empty strings.
     */
    private String start_day, end_day, project_name, nickname, hasDayStart, hasDayEnd,remain_projects_start, remain_projects_end;
    /**
     * 0 means no card-type filter, while 1, 2 and 3 are set by the three type buttons in the
     * filter dialog; it is sent as card_type.
     */
    private int cardType = 0;
    private String keywords;//搜索关键字
    @BindView(R.id.sale)
    TextView sale;
    @BindView(R.id.orderNums)
    TextView orderNums;
    @BindView(R.id.orderText)
    TextView orderText;
    @BindView(R.id.saleText)
    TextView saleText;
    @BindView(R.id.edit)
    EditText edit;

    @Override
    public void initView() {
        initToolBar("会员卡订单");
        smart.setOnRefreshLoadMoreListener(this);
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tablayout.setOnTabSelectListener(this);
        tablayout.setTabData(mTabEntities);
        // Starts on the first tab, which matches the default status of 0.
        tablayout.setCurrentTab(0);
        memberCardOrderAdapter = new MemberCardOrderAdapter(R.layout.item_membercardorder);
        recycle.setLayoutManager(new LinearLayoutManager(this.me));
        recycle.setAdapter(memberCardOrderAdapter);
        // position indexes the adapter's accumulated data across all loaded pages, so the clicked
        // row's order id is passed to the detail screen.
        memberCardOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                jump(MemberOrderDetailActivity.class, new JumpParameter()
                        .put("id", memberCardOrderAdapter.getData().get(position).getOrder_id()));
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        getData();
    }

    /**
     * The limit of 10 must stay in step with the page * 10 check in onSuccess, or paging would
     * stop early or request past the end.
     */
    private void getData() {
        OkGo.<JddResponse<MemberCardOrderListEntity>>post(HttpUrls.BASEURL)
                .params("method", "card.orderList")
                .params("page", page)
                .params("status", status)
                .params("limit", 10)
                .params("keywords", keywords)
                .params("card_type", cardType)
                .params("start_day", start_day)
                .params("end_day", end_day)
                .params("card_name", project_name)
                .params("nickname", nickname)
                .params("remain_days_start", hasDayStart)
                .params("remain_days_end", hasDayEnd)
                .params("remain_projects_start", remain_projects_start)
                .params("remain_projects_end", remain_projects_end)
                .execute(new JsonCallback<JddResponse<MemberCardOrderListEntity>>(me, 1){
                    @Override
                    public void onSuccess(Response<JddResponse<MemberCardOrderListEntity>> response) {
                        // The refresh spinner is ended whether or not the server reports success.
                        smart.finishRefresh();
                        if (response.body().status){
                            // count is the total number of matching orders. For example, with a
                            // count of 25, page 1 gives 25 > 10, so page becomes 2. Page 2 gives
                            // 25 > 20, so page becomes 3. Page 3 gives 25 > 30, which is false, so
                            // no further load-more is offered. page is advanced here, so the next
                            // onLoadMore asks for the following page.
                            if (response.body().data.getCount() > page * 10){
                                page++;
                                smart.finishLoadMore();
                            }else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                            // Appends rather than replaces; only the callers that reset page clear
                            // the list.
                            memberCardOrderAdapter.addData(response.body().data.getList());
                            // The total amount is prefixed with a currency sign after conversion
                            // and formatting.
                            sale.setText("￥" + getPoint(todouble(response.body().data.getAmount())));
                            // Shows the server's total count, not the number of rows loaded so
                            // far.
                            orderNums.setText(response.body().data.getCount() + "");
                        }else {
                            // On a failed status, page is left unchanged, so the next load-more
                            // retries the same page.
                            smart.finishLoadMore();
                        }
                    }
                });
    }

    @OnClick({R.id.screen, R.id.orderText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.screen:
                setBottomDialog();
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        switch (position) {
            case 0:
                status = 0;
                break;

            case 1:
                status = 1;
                break;

            case 2:
                status = 2;
                break;

        }
        // Must be reset together with the adapter clear, because getData only appends.
        page = 1;
        memberCardOrderAdapter.getData().clear();
        memberCardOrderAdapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        memberCardOrderAdapter.getData().clear();
        memberCardOrderAdapter.notifyDataSetChanged();
        getData();
    }

    private void setBottomDialog() {
        // The filter sheet is rebuilt on each open. onBind repopulates it from the activity's
        // fields, so earlier choices survive closing and reopening.
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_memberorderscreen) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // Removes the dialog's imgTab view from its parent when the layout has one.
                if(dialog.getDialogImpl().imgTab != null){
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                ShapeButton startTime = v.findViewById(R.id.startTime);
                ShapeButton endTime = v.findViewById(R.id.endTime);
                ShapeButton reset = v.findViewById(R.id.chongzhi);
                ShapeButton confirm = v.findViewById(R.id.confirm);
                ShapeButton yueka = v.findViewById(R.id.yueka);
                ShapeButton jika = v.findViewById(R.id.jika);
                ShapeButton nianka = v.findViewById(R.id.nianka);
                EditText editMember = v.findViewById(R.id.editMember);
                EditText editUserNmae = v.findViewById(R.id.editUserNmae);
                EditText editHasDayStart = v.findViewById(R.id.editHasdaystart);
                EditText editHasDayEnd = v.findViewById(R.id.editHasdayend);
                EditText editHasProjectstart = v.findViewById(R.id.editHasProjectstart);
                EditText editHasProjectend = v.findViewById(R.id.editHasProjectend);
                // Highlights the button for the current cardType before any tap.
                setButton(yueka,jika,nianka);
                yueka.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type buttons change cardType and its highlight right away, without
                        // sending a request. A sheet closed without confirm still leaves the new
                        // type for the next load.
                        cardType = 1;
                        setButton(yueka,jika,nianka);
                    }
                });
                jika.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cardType = 2;
                        setButton(yueka,jika,nianka);
                    }
                });
                nianka.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cardType = 3;
                        setButton(yueka,jika,nianka);
                    }
                });
                startTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 is passed through setDateDialog and echoed back to the listener,
                        // which uses it to pick the start button; any other value picks the end
                        // button.
                        setDateDialog(1);
                    }
                });
                endTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDateDialog(2);
                    }
                });
                reset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Restores the grey look of both date buttons, empties every filter field,
                        // sets cardType back to 0, reloads from page 1 and closes the sheet.
                        startTime.getShapeBuilder().setShapeSolidColor(getColorS(R.color.colorf4f4f4))
                                .setShapeStrokeColor(getColorS(R.color.colorf4f4f4))
                                .setShapeStrokeWidth(1)
                                .into(startTime);
                        endTime.getShapeBuilder().setShapeSolidColor(getColorS(R.color.colorf4f4f4))
                                .setShapeStrokeColor(getColorS(R.color.colorf4f4f4))
                                .setShapeStrokeWidth(1)
                                .into(endTime);
                        startTime.setTextColor(getColorS(R.color.color999));
                        endTime.setTextColor(getColorS(R.color.color999));
                        nickname = "";
                        project_name = "";
                        remain_projects_start = "";
                        remain_projects_end = "";
                        start_day = "";
                        end_day = "";
                        hasDayStart = "";
                        hasDayEnd = "";
                        memberCardOrderAdapter.getData().clear();
                        memberCardOrderAdapter.notifyDataSetChanged();
                        page = 1;
                        cardType = 0;
                        getData();
                        dialog.dismiss();
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the text inputs are read here. The dates and cardType were already
                        // stored by their own handlers.
                        project_name = editMember.getText().toString();
                        nickname = editUserNmae.getText().toString();
                        memberCardOrderAdapter.getData().clear();
                        memberCardOrderAdapter.notifyDataSetChanged();
                        hasDayEnd = editHasDayEnd.getText().toString();
                        hasDayStart = editHasDayStart.getText().toString();
                        remain_projects_start = editHasProjectstart.getText().toString();
                        remain_projects_end = editHasProjectend.getText().toString();
                        page = 1;
                        getData();
                        dialog.dismiss();
                    }
                });
                // Re-installed on every bind, so date results always go to the buttons of the
                // sheet currently shown.
                setListener(new Main2Child1Fragment.getDate() {
                    @Override
                    public void time(String time, int type) {
                        if (type == 1) {
                            startTime.setText(time);
                            // start_day is read back from the button text, so the field holds
                            // exactly the day that is displayed.
                            start_day = startTime.getText().toString();
                            startTime.getShapeBuilder().setShapeSolidColor(Color.parseColor("#14FE707E"))
                                    .setShapeStrokeColor(getColorS(R.color.colorPrimary))
                                    .setShapeStrokeWidth(1)
                                    .into(startTime);
                            startTime.setTextColor(getColorS(R.color.colorPrimary));
                        } else {
                            endTime.setText(time);
                            end_day = endTime.getText().toString();
                            endTime.getShapeBuilder().setShapeSolidColor(Color.parseColor("#14FE707E"))
                                    .setShapeStrokeColor(getColorS(R.color.colorPrimary))
                                    .setShapeStrokeWidth(1)
                                    .into(endTime);
                            endTime.setTextColor(getColorS(R.color.colorPrimary));

                        }
                    }
                });
                v.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // When a start day is already stored, the button is shown with the highlighted
                // look and that day's text. The end-day block below does the same.
                if (!BaseActivity.isNull(start_day)){
                    startTime.setText(start_day);
                    startTime.getShapeBuilder().setShapeSolidColor(Color.parseColor("#14FE707E"))
                            .setShapeStrokeColor(getColorS(R.color.colorPrimary))
                            .setShapeStrokeWidth(1)
                            .into(startTime);
                    startTime.setTextColor(getColorS(R.color.colorPrimary));

                }
                if (!BaseActivity.isNull(end_day)){
                    endTime.setText(end_day);
                    endTime.getShapeBuilder().setShapeSolidColor(Color.parseColor("#14FE707E"))
                            .setShapeStrokeColor(getColorS(R.color.colorPrimary))
                            .setShapeStrokeWidth(1)
                            .into(endTime);
                    endTime.setTextColor(getColorS(R.color.colorPrimary));
                }
                //初始化输入框数据
                editMember.setText(project_name);
                // Edit boxes show the stored values, so an empty box means the field was empty or
                // null.
                editHasDayStart.setText(hasDayStart);
                editHasDayEnd.setText(hasDayEnd);
                editUserNmae.setText(nickname);
                editHasProjectstart.setText(remain_projects_start);
                editHasProjectend.setText(remain_projects_end);
            }
        }).setAllowInterceptTouch(false)
                .show();
    }

    /**
     * Highlights only the button for cardType 1, 2 or 3, and none for 0. Any other value leaves
     * the colors as they are.
     */
    private void setButton(ShapeButton yueka, ShapeButton jika, ShapeButton nianka) {
        switch (cardType){
            case 0:
                setBtnStatusColor(yueka,false);
                setBtnStatusColor(jika,false);
                setBtnStatusColor(nianka,false);
                break;
            case 1:
                setBtnStatusColor(yueka,true);
                setBtnStatusColor(jika,false);
                setBtnStatusColor(nianka,false);
                break;
            case 2:
                setBtnStatusColor(yueka,false);
                setBtnStatusColor(jika,true);
                setBtnStatusColor(nianka,false);
                break;
            case 3:
                setBtnStatusColor(yueka,false);
                setBtnStatusColor(jika,false);
                setBtnStatusColor(nianka,true);
                break;
        }
    }

    /**
     * Shows a year-month-day picker. Cancel closes it without a callback, while submit passes the
     * formatted day and type to the listener.
     */
    private void setDateDialog(int type) {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_dateselect) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if(dialog.getDialogImpl().imgTab != null){
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                DateTimePicker dateTimePicker = v.findViewById(R.id.dateTimePicker);
                // Swaps the picker's layout for the year-month-day one.
                dateTimePicker.setLayout(R.layout.layout_date_picker_yearmonthday);
                TextView cancel = v.findViewById(R.id.cancel);
                TextView confirm = v.findViewById(R.id.submit);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setDateDialog is opened only from the filter sheet's date buttons, after
                        // that sheet's onBind has set listener. The picker's milliseconds are
                        // formatted by DateUtils.getYearMonthDay.
                        listener.time(DateUtils.getYearMonthDay(dateTimePicker.getMillisecond()), type);
                        dialog.dismiss();
                    }
                });
            }
        }).setAllowInterceptTouch(false)
                .show();
    }

    /**
     * The latest call wins, and the filter sheet calls it each time it binds.
     */
    public void setListener(Main2Child1Fragment.getDate listener) {
        this.listener = listener;
    }

    /**
     * Same shape as Main2Child1Fragment.getDate, which is the type the listener field and
     * setListener actually use.
     */
    public interface getDate {
        void time(String time, int type);
    }
}
