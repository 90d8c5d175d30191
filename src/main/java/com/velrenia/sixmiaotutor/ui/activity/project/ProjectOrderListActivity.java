/*
 * Shows a paged, filterable list of project reservation orders with a running total amount. Every
 * load goes through getData, which posts the current filter fields (status, dates, shop, keywords,
 * project name, nickname) plus the page to the project.reservationHistory method and appends the
 * returned rows to the adapter. Tabs, the search button, pull-to-refresh and the filter sheet each
 * reset page to 1 and clear the adapter before calling it. Load-more calls it with whatever page
 * the last success left. The filter sheet opens only after shop options are fetched, and it writes
 * dates and shop into fields as soon as they are picked, through a date-picker sheet that reports
 * back via the shared listener field.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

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
import com.velrenia.sixmiaotutor.entity.ProjectTeacherListEntity;
import com.velrenia.sixmiaotutor.entity.ReservationListEntity;
import com.velrenia.sixmiaotutor.entity.TabEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.Main2ReservationAdapter;
import com.velrenia.sixmiaotutor.ui.dialog.ScreenDialog;
import com.velrenia.sixmiaotutor.ui.fragment.Main2Child1Fragment;
import com.velrenia.sixmiaotutor.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.angmarch.views.SpinnerTextFormatter;

/**
 * The base framework's annotations supply the layout, a white navigation bar and a dark status-bar
 * theme. The activity itself handles tab selection and refresh/load-more.
 */
@Layout(R.layout.activity_project_order_list)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class ProjectOrderListActivity extends BActivity implements OnTabSelectListener, OnRefreshLoadMoreListener {

    @BindView(R.id.recycle)
    RecyclerView recycle;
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
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Tab titles in display order. Each index is the position that onTabSelect translates into a
     * status code, so reordering them changes which status each tab requests.
     */
    private String[] mTitles = {"全部", "预约中", "已核销", "已失效", "已过期"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    private ScreenDialog screenDialog;
    private Main2ReservationAdapter main2ReservationAdapter;
    private boolean hasData = true;
    /**
     * Next page to request. It starts at 1, is reset to 1 by every full reload and is advanced
     * only after a successful response that reports more rows.
     */
    private int page = 1;
    /**
     * Date filters in the form produced by DateUtils.getYearMonthDay. Null means not set, which is
     * also what reset restores.
     */
    private String start_day;
    private String end_day;
    /**
     * Shop chosen in the filter spinner. 0 is both the default and the value of the inserted first
     * spinner entry, and it is still sent as a request parameter.
     */
    private int shop_id = 0;
    private String keywords;
    private String project_name;
    private String nickname;
    /**
     * Status code sent with each request, 0 for the first tab. See onTabSelect for the mapping.
     */
    private int status = 0;
    /**
     * Title of the chosen spinner entry, shown on the spinner again when the sheet is reopened
     * with a non-zero shop_id.
     */
    private String tutorName;
    private BottomDialog bottomDialog;
    /**
     * Date callback, set by setBottomDialog each time the filter sheet binds. setDateDialog's
     * submit button calls it, so the date picker only works when opened from a bound filter sheet.
     */
    private Main2Child1Fragment.getDate listener;

    @Override
    public void initView() {
        initToolBar("项目订单");
        screenDialog = new ScreenDialog(me);
        main2ReservationAdapter = new Main2ReservationAdapter(R.layout.item_main2reservation);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(main2ReservationAdapter);
        // Tapping a row opens the detail screen and passes the row's id, converted to a string,
        // under the key "id".
        main2ReservationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                jump(ProjectOrderDetailActivity.class, new JumpParameter().put("id", main2ReservationAdapter.getData().get(position).getId() + ""));
            }
        });
        smart.setOnRefreshLoadMoreListener(this);
        // Rebuilds the tab entries from mTitles, one per title, before handing them to the tab
        // layout. Clearing first keeps a repeated call from doubling the tabs.
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tablayout.setOnTabSelectListener(this);
        tablayout.setTabData(mTabEntities);
        // Tab 0 matches the initial status 0, so the first load in setEvent agrees with the
        // visible tab.
        tablayout.setCurrentTab(0);
        hasData = false;
    }

    @Override
    public void initData(JumpParameter parameter) {
    }

    @Override
    public void setEvent() {
        // Initial load: page 1, status 0 and no date, shop or text filters.
        getData();
    }

    /**
     * Screen fetches shop options and opens the filter sheet only after they arrive. Search takes
     * the edit box text as the keyword (an empty box sends an empty string) and reloads from page
     * 1.
     */
    @OnClick({R.id.screen, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.screen:
                getTeacherData();
                break;
            case R.id.search:
                keywords = edit.getText().toString();
                // Clearing the rows and resetting the page before the request keeps new results
                // from being appended after old ones.
                main2ReservationAdapter.getData().clear();
                main2ReservationAdapter.notifyDataSetChanged();
                page = 1;
                getData();
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Tab position to server-side status code
        switch (position) {
            case 0:
                status = 0;
                break;
            // Positions 1–4 map to codes 2–5, so no tab sends 1, and any other position leaves
            // status as it was. Example: the third tab (position 2) sends status 3.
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
        // Restarts at page 1 with an empty list under the new status.
        page = 1;
        main2ReservationAdapter.getData().clear();
        main2ReservationAdapter.notifyDataSetChanged();
        getData();
    }

    /**
     * Reselecting the current tab does nothing, so it triggers no reload.
     */
    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Sends page and a fixed limit of 10 together with every filter field. The callback decides
     * whether more pages exist, and page only changes there.
     */
    private void getData() {
        OkGo.<JddResponse<ReservationListEntity>>post(HttpUrls.BASEURL)
                .params("method", "project.reservationHistory")
                .params("page", page)
                .params("status", status)
                .params("start_day", start_day)
                .params("end_day", end_day)
                .params("shop_id", shop_id)
                .params("keywords", keywords)
                .params("project_name", project_name)
                .params("nickname", nickname)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<ReservationListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ReservationListEntity>> response) {
                        // finishRefresh runs on every delivered response so the pull indicator
                        // stops. A false status only closes the load-more footer and leaves page
                        // unchanged, so the next load-more retries the same page.
                        smart.finishRefresh();
                        if (response.body().status) {
                            sale.setText("￥" + getPoint(todouble(response.body().data.getAmount())));
                            main2ReservationAdapter.addData(response.body().data.getList());
                            // Page size is 10, matching the limit parameter. Example with count
                            // 25: page 1 sees 25 > 10 and moves to 2, page 2 sees 25 > 20 and
                            // moves to 3, and page 3 sees 25 > 30 fail and marks no more data.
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
     * Requests shop options via project.projectShop and opens the filter sheet with them only when
     * the response status is true. Otherwise nothing is shown.
     */
    private void getTeacherData() {
        OkGo.<JddResponse<List<ProjectTeacherListEntity>>>post(HttpUrls.BASEURL)
                .params("method", "project.projectShop")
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
     * Builds the filter sheet. The date buttons open the picker, whose results land in
     * start_day/end_day at once. The spinner writes shop_id and tutorName on selection. Confirm
     * reads the two text boxes and reloads, and reset clears everything and reloads. Because dates
     * and shop are stored when chosen, closing with the close icon keeps them for the next
     * request.
     */
    private void setBottomDialog(List<ProjectTeacherListEntity> entityList) {
        bottomDialog = new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_historyscreen) {
            @Override
            public void onBind(BottomDialog dialog, View rootView) {
                // Detaches the dialog's drag tab view from its parent when present, so it does not
                // appear above this layout.
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }

                NiceSpinner spinner = rootView.findViewById(R.id.nice_spinner);
                ShapeButton startTime = rootView.findViewById(R.id.startTime);
                ShapeButton endTime = rootView.findViewById(R.id.endTime);
                ShapeButton chongzhi = rootView.findViewById(R.id.chongzhi);
                ShapeButton confirm = rootView.findViewById(R.id.confirm);
                EditText editProject = rootView.findViewById(R.id.editProject);
                EditText editUserNmae = rootView.findViewById(R.id.editUserNmae);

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
                // Reset clears the date, shop, project and user filters and restores the date
                // buttons' idle look. It then reloads from page 1.
                chongzhi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startTime.getShapeBuilder()
                                .setShapeSolidColor(getColorS(R.color.colorf4f4f4))
                                .setShapeStrokeColor(getColorS(R.color.colorf4f4f4))
                                .setShapeStrokeWidth(1)
                                .into(startTime);
                        endTime.getShapeBuilder()
                                .setShapeSolidColor(getColorS(R.color.colorf4f4f4))
                                .setShapeStrokeColor(getColorS(R.color.colorf4f4f4))
                                .setShapeStrokeWidth(1)
                                .into(endTime);
                        startTime.setTextColor(getColorS(R.color.color999));
                        endTime.setTextColor(getColorS(R.color.color999));
                        // Dates go back to null rather than empty, matching the isNull checks
                        // below that decide whether a reopened sheet highlights the date buttons.
                        start_day = null;
                        end_day = null;
                        shop_id = 0;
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
                    public void onClick(View view) {
                        project_name = editProject.getText().toString();
                        nickname = editUserNmae.getText().toString();
                        main2ReservationAdapter.getData().clear();
                        main2ReservationAdapter.notifyDataSetChanged();
                        page = 1;
                        getData();
                        dialog.dismiss();
                    }
                });
                // Inserts an entry titled 全部 with shop_id 0 at index 0 of the list passed in.
                // Spinner positions then line up with entityList indices, and choosing that entry
                // restores the default shop value.
                ProjectTeacherListEntity projectTeacherListEntity = new ProjectTeacherListEntity();
                projectTeacherListEntity.setTitle("全部");
                projectTeacherListEntity.setShop_id(0);
                entityList.add(0, projectTeacherListEntity);
                // Installed each time the sheet binds, capturing this sheet's buttons. Type 1
                // updates the start button and any other type updates the end button; the button
                // text is stored as the filter and the button switches to the highlighted look.
                setListener(new Main2Child1Fragment.getDate() {
                    @Override
                    public void time(String time, int type) {
                        if (type == 1) {
                            startTime.setText(time);
                            start_day = startTime.getText().toString();
                            startTime.getShapeBuilder()
                                    .setShapeSolidColor(Color.parseColor("#14FE707E"))
                                    .setShapeStrokeColor(getColorS(R.color.colorPrimary))
                                    .setShapeStrokeWidth(1)
                                    .into(startTime);
                            startTime.setTextColor(getColorS(R.color.colorPrimary));

                        } else {
                            endTime.setText(time);
                            end_day = endTime.getText().toString();
                            endTime.getShapeBuilder()
                                    .setShapeSolidColor(Color.parseColor("#14FE707E"))
                                    .setShapeStrokeColor(getColorS(R.color.colorPrimary))
                                    .setShapeStrokeWidth(1)
                                    .into(endTime);
                            endTime.setTextColor(getColorS(R.color.colorPrimary));
                        }
                    }
                });
                spinner.setBackgroundResource(R.drawable.logineditbg);
                // The same formatter renders both the dropdown rows and the selected text from
                // each entry's title.
                SpinnerTextFormatter formatter = new SpinnerTextFormatter<ProjectTeacherListEntity>() {
                    @Override
                    public Spannable format(ProjectTeacherListEntity item) {
                        return new SpannableString(item.getTitle());
                    }
                };
                spinner.setSpinnerTextFormatter(formatter);
                spinner.setSelectedTextFormatter(formatter);
                spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
                    @Override
                    public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                        ProjectTeacherListEntity projectTeacherListEntity = (ProjectTeacherListEntity) spinner.getSelectedItem();
                        // Reads values by position from entityList, which includes the inserted
                        // first entry.
                        tutorName = entityList.get(position).getTitle();
                        shop_id = entityList.get(position).getShop_id();
                    }
                });
                spinner.attachDataSource(entityList);
                ImageView close = rootView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Reopening restores state: stored dates are redrawn highlighted, the text boxes
                // refill from the stored fields, and a non-zero shop_id shows tutorName on the
                // spinner.
                if (!isNull(start_day)) {
                    startTime.setText(start_day);
                    startTime.getShapeBuilder()
                            .setShapeSolidColor(Color.parseColor("#14FE707E"))
                            .setShapeStrokeColor(getColorS(R.color.colorPrimary))
                            .setShapeStrokeWidth(1)
                            .into(startTime);
                    startTime.setTextColor(getColorS(R.color.colorPrimary));
                }
                if (!isNull(end_day)) {
                    endTime.setText(end_day);
                    endTime.getShapeBuilder()
                            .setShapeSolidColor(Color.parseColor("#14FE707E"))
                            .setShapeStrokeColor(getColorS(R.color.colorPrimary))
                            .setShapeStrokeWidth(1)
                            .into(endTime);
                    endTime.setTextColor(getColorS(R.color.colorPrimary));
                }
                editProject.setText(project_name);
                editUserNmae.setText(nickname);
                if (shop_id != 0) {

                    spinner.setText(tutorName);
                }

            }
        }).setAllowInterceptTouch(false).show();


    }

    /**
     * Shows a day/hour/minute picker. Submit formats the picked milliseconds with
     * DateUtils.getYearMonthDay and passes the result with type to listener, where 1 means start
     * date and anything else end date. Cancel closes without calling back.
     */
    private void setDateDialog(int type) {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_dateselect) {
            @Override
            public void onBind(BottomDialog dialog, View rootView) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                DateTimePicker dateTimePicker = rootView.findViewById(R.id.dateTimePicker);
                dateTimePicker.setLayout(R.layout.layout_date_picker_dayhourmin);
                TextView cancel = rootView.findViewById(R.id.cancel);
                TextView submit = rootView.findViewById(R.id.submit);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // listener is set during the filter sheet's bind, which runs before either
                        // date button can be tapped.
                        listener.time(DateUtils.getYearMonthDay(dateTimePicker.getMillisecond()), type);
                        dialog.dismiss();
                    }
                });

            }
        }).setAllowInterceptTouch(false).show();
    }

    /**
     * Requests the page left by the last successful response without clearing rows, so the results
     * append.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh keeps every filter and restarts from page 1 with an empty list.
        page = 1;
        main2ReservationAdapter.getData().clear();
        main2ReservationAdapter.notifyDataSetChanged();
        getData();
    }

    /**
     * Callback shape for a picked date: the formatted text and a type, 1 for start and otherwise
     * end.
     */
    public interface getDate {
        void time(String time, int type);
    }

    /**
     * Stores the callback that setDateDialog's submit invokes. A later call replaces the earlier
     * one.
     */
    public void setListener(Main2Child1Fragment.getDate listener) {
        this.listener = listener;
    }
}
