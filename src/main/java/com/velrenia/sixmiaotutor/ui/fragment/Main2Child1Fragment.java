/*
 * Shows a paged, filterable list of reservation records, with a total amount, inside a tabbed
 * fragment, and opens a record's detail screen on tap. Every reload follows the same path: the
 * tab, search box, filter dialog or pull-to-refresh changes the filter fields, clears the adapter,
 * sets page back to 1 and calls getData. getData posts all current filters and appends the
 * returned rows, and advances page only when the server reports more rows. The screen button first
 * fetches the shop list and only then builds the filter dialog. The dialog's date buttons open a
 * picker whose result comes back through the getDate listener.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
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
import com.velrenia.sixmiaotutor.entity.ProjectTeacherListEntity;
import com.velrenia.sixmiaotutor.entity.ReservationListEntity;
import com.velrenia.sixmiaotutor.entity.TabEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.activity.project.ProjectOrderDetailActivity;
import com.velrenia.sixmiaotutor.ui.adapter.Main2ReservationAdapter;
import com.velrenia.sixmiaotutor.ui.dialog.ScreenDialog;
import com.velrenia.sixmiaotutor.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.angmarch.views.SpinnerTextFormatter;

@Layout(R.layout.fragment_main2child1)
public class Main2Child1Fragment extends BFragment implements OnTabSelectListener, OnRefreshLoadMoreListener {
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.searchLine)
    ShapeConstraintLayout searchLine;
    @BindView(R.id.screen)
    TextView screen;
    @BindView(R.id.saleText)
    TextView saleText;
    @BindView(R.id.sale)
    TextView sale;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    private BottomDialog bottomDialog;
    private ScreenDialog screenDialog;
    /**
     * Tab titles in display order. onTabSelect maps each index to the status value sent to the
     * server.
     */
    private String[] mTitles = {"全部", "预约中", "已核销", "已失效", "已过期"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Set to false at the end of initView.
     */
    private boolean hasData = true;
    private Main2ReservationAdapter main2ReservationAdapter;
    /**
     * Replaced each time the filter dialog binds, so the picker's result goes to that dialog's
     * date buttons. setDateDialog calls it without a null check.
     */
    private getDate listener;
    /**
     * Next page to request. It starts at 1 and is advanced only inside getData's success path.
     */
    private int page = 1;
    /**
     * Filter values sent with every request. A null or empty value is still passed to params
     * unchanged. tutorName only restores the spinner label when the dialog reopens.
     */
    private String start_day, end_day, keywords, project_name, nickname, tutorName;
    /**
     * tutor_id is sent as shop_id, and 0 stands for the inserted entry at the top of the shop
     * spinner. status 0 is the value for the first tab.
     */
    private int tutor_id = 0, status = 0;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        screenDialog = new ScreenDialog(me);
        main2ReservationAdapter = new Main2ReservationAdapter(R.layout.item_main2reservation);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(main2ReservationAdapter);
        main2ReservationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked row's id is converted to a String before it is passed to the detail
                // activity.
                jump(ProjectOrderDetailActivity.class, new JumpParameter().put("id", main2ReservationAdapter.getData().get(position).getId() + ""));
            }
        });
        smart.setOnRefreshLoadMoreListener(this);
        // The list is cleared before titles are added, so a second initView call does not produce
        // duplicate tabs.
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        // The listener is attached before setCurrentTab(0). If that call fires onTabSelect, it
        // also triggers a reload on top of the one in setEvent.
        tablayout.setOnTabSelectListener(this);
        tablayout.setTabData(mTabEntities);
        tablayout.setCurrentTab(0);
        hasData = false;
    }

    @Override
    public void setEvent() {
        getData();
    }

    @OnClick({R.id.screen, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.screen:
                getTeacherData();
                break;
            case R.id.search:
                // keywords keeps this value until the next search. The filter dialog's reset
                // button does not clear it.
                keywords = edit.getText().toString();
                main2ReservationAdapter.getData().clear();
                main2ReservationAdapter.notifyDataSetChanged();
                page = 1;
                getData();
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Tab index to server status: 0→0, 1→2, 2→3, 3→4, 4→5. An index outside 0–4 leaves status
        // unchanged but still reloads.
        switch (position) {
            case 0:
                status = 0;
                break;
            case 1:
                status = 2;
                break;
            case 2:
                status = 3;
                break;
            case 3:
                status = 4;
                break;
            case 4:
                status = 5;
                break;
        }
        // Page is reset and the old rows are cleared before fetching, because getData only
        // appends.
        page = 1;
        main2ReservationAdapter.getData().clear();
        main2ReservationAdapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Requests one page of 10 rows with the current filters. The request runs asynchronously, and
     * the rows and the amount label are applied in onSuccess. There is no guard against
     * overlapping calls, so two quick reloads can append both results.
     */
    private void getData() {
        OkGo.<JddResponse<ReservationListEntity>>post(HttpUrls.BASEURL)
                .params("method", "project.reservationHistory")
                .params("page", page)
                .params("status", status)
                .params("start_day", start_day)
                .params("end_day", end_day)
                .params("shop_id", tutor_id)
                .params("keywords", keywords)
                .params("project_name", project_name)
                .params("nickname", nickname)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<ReservationListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ReservationListEntity>> response) {
                        // Refresh is ended on every success, including a false status. Load-more
                        // is ended in both branches below.
                        smart.finishRefresh();
                        if (response.body().status) {
                            // The amount label shows the total from each response, not a sum of
                            // the pages loaded.
                            sale.setText("￥" + getPoint(todouble(response.body().data.getAmount())));
                            main2ReservationAdapter.addData(response.body().data.getList());
                            // More pages exist while count exceeds the rows requested so far. For
                            // example, with count 25: page 1 checks 25 > 10 and moves to page 2;
                            // page 2 checks 25 > 20 and moves to 3; page 3 checks 25 > 30, fails,
                            // and marks no more data.
                            if (response.body().data.getCount() > page * 10) {
                                page++;
                                smart.finishLoadMore();
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            smart.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Fetches the shop list fresh on each screen click and opens the filter dialog only on a true
     * status. Otherwise nothing is shown.
     */
    private void getTeacherData() {
        OkGo.<JddResponse<List<ProjectTeacherListEntity>>>post(HttpUrls.BASEURL)
                .params("method","project.projectShop")
                .execute(new JsonCallback<JddResponse<List<ProjectTeacherListEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<ProjectTeacherListEntity>>> response) {
                        if (response.body().status) {
                            setBottomDialog(response.body().data);
                        }
                    }
                });
    }

    /**
     * Builds the filter dialog over the fetched list. Fields that change immediately: tutor_id and
     * tutorName when the spinner is picked, and start_day and end_day when a date is chosen. Reset
     * and confirm then reload from page 1.
     */
    private void setBottomDialog(List<ProjectTeacherListEntity> data) {
        bottomDialog = new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_historyscreen) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // Removes the dialog's imgTab view from its parent when present.
                if (dialog.getDialogImpl().imgTab != null)
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                NiceSpinner nice_spinner = v.findViewById(R.id.nice_spinner);
                ShapeButton startTime = v.findViewById(R.id.startTime);
                ShapeButton endTime = v.findViewById(R.id.endTime);
                ShapeButton chongzhi = v.findViewById(R.id.chongzhi);
                ShapeButton confirm = v.findViewById(R.id.confirm);
                EditText editProject = v.findViewById(R.id.editProject);
                EditText editUserNmae = v.findViewById(R.id.editUserNmae);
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
                chongzhi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Restores both date buttons to their unselected look to match clearing
                        // the dates below.
                        startTime.getShapeBuilder().setShapeSolidColor(getColorS(R.color.colorf4f4f4)).setShapeStrokeColor(getColorS(R.color.colorf4f4f4)).setShapeStrokeWidth(1).into(startTime);
                        endTime.getShapeBuilder().setShapeSolidColor(getColorS(R.color.colorf4f4f4)).setShapeStrokeColor(getColorS(R.color.colorf4f4f4)).setShapeStrokeWidth(1).into(endTime);
                        startTime.setTextColor(getColorS(R.color.color999));
                        endTime.setTextColor(getColorS(R.color.color999));
                        start_day = null;
                        end_day = null;
                        tutor_id = 0;
                        // Reset sets these to empty strings, not null as at startup.
                        nickname = "";
                        project_name = "";
                        main2ReservationAdapter.getData().clear();
                        main2ReservationAdapter.notifyDataSetChanged();
                        page = 1;
                        getData();
                        dialog.dismiss();
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the two text fields are read here. Dates and the shop choice were
                        // already stored by their own listeners.
                        project_name = editProject.getText().toString();
                        nickname = editUserNmae.getText().toString();
                        main2ReservationAdapter.getData().clear();
                        main2ReservationAdapter.notifyDataSetChanged();
                        page = 1;
                        getData();
                        dialog.dismiss();
                    }
                });
                // Inserts an entry with shop id 0 at index 0 of the passed list. This changes the
                // caller's list, and spinner positions count it as the first item.
                ProjectTeacherListEntity entity = new ProjectTeacherListEntity();
                entity.setTitle("全部");
                entity.setShop_id(0);
                data.add(0, entity);
                // Registered during bind, before either date button can be clicked, so
                // setDateDialog finds a listener. A time of 1 fills the start date, and any other
                // value fills the end date.
                setListener(new getDate() {
                    @Override
                    public void time(String date, int time) {
                        if (time == 1) {
                            startTime.setText(date);
                            start_day = startTime.getText().toString();
                            startTime.getShapeBuilder().setShapeSolidColor(Color.parseColor("#14FE707E")).setShapeStrokeColor(getColorS(R.color.colorPrimary)).setShapeStrokeWidth(1).into(startTime);
                            startTime.setTextColor(getColorS(R.color.colorPrimary));
                        } else {
                            endTime.setText(date);
                            end_day = endTime.getText().toString();
                            endTime.getShapeBuilder().setShapeSolidColor(Color.parseColor("#14FE707E")).setShapeStrokeColor(getColorS(R.color.colorPrimary)).setShapeStrokeWidth(1).into(endTime);
                            endTime.setTextColor(getColorS(R.color.colorPrimary));
                        }
                    }
                });

                nice_spinner.setBackgroundResource(R.drawable.logineditbg);//设置下拉框背景
                // A null or empty title is shown as blank text, so the spinner does not fail on
                // entries without a title.
                SpinnerTextFormatter stf = new SpinnerTextFormatter<ProjectTeacherListEntity>() {
                    @Override
                    public Spannable format(ProjectTeacherListEntity item) {
                        return new SpannableString(!isNull(item.getTitle()) ? item.getTitle() : "");
                    }
                };
                nice_spinner.setSpinnerTextFormatter(stf);
                nice_spinner.setSelectedTextFormatter(stf);
                nice_spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                    @Override
                    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                        ProjectTeacherListEntity selectedItem = (ProjectTeacherListEntity) nice_spinner.getSelectedItem();
                        // Reads by position from the same list given to attachDataSource, so index
                        // 0 is the inserted entry and resets tutor_id to 0.
                        tutorName = data.get(position).getTitle();
                        tutor_id = data.get(position).getShop_id();
                    }
                });
                nice_spinner.attachDataSource(data);
                ImageView close_dialog = v.findViewById(R.id.close);
                close_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Restores filters chosen earlier, because each screen click builds a new dialog
                // from scratch.
                if (!isNull(start_day)) {
                    startTime.setText(start_day);
                    startTime.getShapeBuilder().setShapeSolidColor(Color.parseColor("#14FE707E")).setShapeStrokeColor(getColorS(R.color.colorPrimary)).setShapeStrokeWidth(1).into(startTime);
                    startTime.setTextColor(getColorS(R.color.colorPrimary));
                }
                if (!isNull(end_day)) {
                    endTime.setText(end_day);
                    endTime.getShapeBuilder().setShapeSolidColor(Color.parseColor("#14FE707E")).setShapeStrokeColor(getColorS(R.color.colorPrimary)).setShapeStrokeWidth(1).into(endTime);
                    endTime.setTextColor(getColorS(R.color.colorPrimary));
                }
                editProject.setText(project_name);
                editUserNmae.setText(nickname);
                // The spinner text is overwritten only for a non-zero shop. The spinner's own
                // selection is not moved to it.
                if (tutor_id != 0) {
                    nice_spinner.setText(tutorName);
                }
            }
        })
                .setAllowInterceptTouch(false)
                .show();
    }

    /**
     * Opens a date picker. On submit it passes the chosen day, formatted by
     * DateUtils.getYearMonthDay, and the time flag to the current listener.
     */
    private void setDateDialog(int time) {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_dateselect) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null)
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                DateTimePicker dateTimePicker = v.findViewById(R.id.dateTimePicker);
                dateTimePicker.setLayout(R.layout.layout_date_picker_yearmonthday);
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
                        listener.time(DateUtils.getYearMonthDay(dateTimePicker.getMillisecond()), time);
                        dialog.dismiss();
                    }
                });
            }
        })
                .setAllowInterceptTouch(false)
                .show();
    }

    /**
     * Callback from the date picker to the filter dialog. Here time 1 means the start date and 2
     * means the end date.
     */
    public interface getDate {
        void time(String date, int time);
    }

    public void setListener(getDate listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses page as left by the last successful load, so it fetches the next unseen page.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        main2ReservationAdapter.getData().clear();
        main2ReservationAdapter.notifyDataSetChanged();
        getData();
    }
}
