/*
 * Lets a user create a coupon or edit an existing one, then sends it to the server. initView
 * builds a horizontal list of chosen projects whose delete buttons remove entries. initData uses
 * that adapter, so it must run after initView; it switches to edit mode when a "data" entry
 * arrives and pre-fills the form. Projects come back from ProjectSelectActivity and the expiry
 * date from a bottom-sheet picker. Submit picks addCoupon or modifyCoupon, which read the form,
 * check it, join the project ids and post to HttpUrls.BASEURL, closing the screen only on a
 * successful status.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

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
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ProjectListEntity;
import com.velrenia.sixmiaotutor.entity.SendProjectEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.SelectProjectAdapter;
import com.velrenia.sixmiaotutor.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_add_send_coupon)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AddSendCouponActivity extends BActivity {

    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editTitle)
    EditText editTitle;
    @BindView(R.id.editCost)
    EditText editCost;
    @BindView(R.id.editMan)
    EditText editMan;
    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.editContent)
    EditText editContent;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private SelectProjectAdapter selectProjectAdapter;
    /**
     * Non-null only in edit mode; it decides which request submit sends and supplies the
     * promotion_id for the edit.
     */
    private SendCouponEntity.ListBean listBean;
    /**
     * The selected projects. Each project-selection result replaces it, edit data rebuilds it, and
     * both senders check that it is not empty before sending.
     */
    private List<ProjectListEntity> list;
    private String project_ids;
    private String name;
    private String brief;
    private String face_value;
    private String use_amount;
    /**
     * The date picker sets this, but the senders overwrite it from the date view's text on submit,
     * so the shown text is what gets sent.
     */
    private String validity_time;
    private String remark;

    /**
     * One handler serves all four annotated views and branches on the clicked view's id.
     */
    @OnClick({R.id.cancel, R.id.projectLine, R.id.dateLine, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.dateLine:
                setDateDialog();
                break;

            case R.id.projectLine:
                // jump opens the selection screen and reports back through the listener; a null
                // result leaves the form untouched.
                jump(ProjectSelectActivity.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter jumpParameter) {
                        if (jumpParameter != null) {
                            list = (List<ProjectListEntity>) jumpParameter.get("list");
                            if (list != null) {
                                // A non-null "list" replaces the adapter contents and clears the
                                // project hint text. A missing list puts the hint back but leaves
                                // any projects already shown.
                                selectProjectAdapter.setNewInstance(list);
                                project.setText("");
                            } else {
                                project.setText("请选择");
                            }
                        }
                    }
                });
                break;
            // Edit mode is known only from listBean, so a form opened without "data" always
            // creates a new coupon.
            case R.id.submit:
                //新增
                if (listBean == null) {
                    addCoupon();
                } else {
                    modifyCoupon();//编辑
                }

                break;
        }
    }


    @Override
    public void setEvent() {

    }

    @Override
    public void initView() {
        initToolBar("新增抵用券");
        selectProjectAdapter = new SelectProjectAdapter(R.layout.item_projectselect);
        recycle.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        recycle.setAdapter(selectProjectAdapter);
        selectProjectAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only taps on an item's del child act; removing by position changes the adapter
                // data that the senders later join into project_ids.
                if (view.getId() == R.id.del) {
                    selectProjectAdapter.removeAt(position);
                }
            }
        });
    }

    @Override
    public void initData(JumpParameter param) {
        // With no "data" entry, listBean stays null and the form starts empty for a new coupon.
        listBean = (SendCouponEntity.ListBean) param.get("data");
        if (listBean != null) {
            editCost.setText(listBean.getFace_value());
            editMan.setText(listBean.getUse_amount());
            date.setText(listBean.getEtime());
            editName.setText(listBean.getName());
            editTitle.setText(listBean.getBrief());
            editContent.setText(listBean.getRemark());
            list = new ArrayList<>();
            // project names and ids come as parallel comma-separated lists
            String[] use_descs = listBean.getUse_desc().split(",");
            String[] ids = listBean.getProject_ids().split(",");
            // The loop runs over the name list and pairs entries by index: for use_desc "A,B" and
            // project_ids "3,7", index 0 gives {A,3} and index 1 gives {B,7}.
            for (int i = 0; i < use_descs.length; i++) {
                ProjectListEntity projectListEntity = new ProjectListEntity();
                projectListEntity.setName(use_descs[i]);
                projectListEntity.setId(toInt(ids[i]));
                list.add(projectListEntity);
            }
            selectProjectAdapter.setNewInstance(list);
            project.setText("");
        }
    }

    /**
     * Reads every input into the shared fields, stops at the first failed check with a message,
     * and only then builds and sends the coupon.addCoupon request.
     */
    private void addCoupon() {
        name = editName.getText().toString();
        brief = editTitle.getText().toString();
        face_value = editCost.getText().toString();
        use_amount = editMan.getText().toString();
        validity_time = date.getText().toString();
        remark = editContent.getText().toString();
        if (isNull(name)) {
            toastCenter("请输入抵扣券名称");
            return;
        }
        if (isNull(brief)) {
            toastCenter("请输入抵扣券名称");
            return;
        }
        if (isNull(face_value)) {
            toastCenter("请输入抵扣券名称");
            return;
        }
        if (isNull(use_amount)) {
            toastCenter("请输入抵扣券名称");
            return;
        }
        if (isNull(name)) {
            toastCenter("请输入抵扣券名称");
            return;
        }
        if (list == null || list.size() == 0) {
            toastCenter("请选择项目");
            return;
        }
        // Ids come from the adapter's current data, not from list: ids 3 and 7 build "3,7,", and
        // the substring drops the final comma to give "3,7".
        project_ids = "";
        for (int i = 0; i < selectProjectAdapter.getData().size(); i++) {
            project_ids += selectProjectAdapter.getData().get(i).getId() + ",";
        }
        project_ids = project_ids.substring(0, project_ids.length() - 1);
        OkGo.<JddResponse<SendProjectEntity>>post(HttpUrls.BASEURL)
                .params("method", "coupon.addCoupon")
                .params("name", name)
                .params("brief", brief)
                .params("face_value", face_value)
                .params("use_amount", use_amount)
                .params("validity_time", validity_time)
                .params("project_ids", project_ids)
                .params("remark", remark)
                .execute(new JsonCallback<JddResponse<SendProjectEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SendProjectEntity>> response) {
                        toastCenter(response.body().msg);
                        // The server message is shown whether or not the save worked; only a true
                        // status closes the screen, so a rejected save keeps the user's input.
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Uses the same reading, checks and id joining as addCoupon, but posts coupon.editCoupon and
     * adds the promotion_id of the coupon being edited, so it is only reached when listBean is
     * set.
     */
    private void modifyCoupon() {
        name = editName.getText().toString();
        brief = editTitle.getText().toString();
        face_value = editCost.getText().toString();
        use_amount = editMan.getText().toString();
        validity_time = date.getText().toString();
        remark = editContent.getText().toString();
        if (isNull(name)) {
            toastCenter("请输入抵扣券名称");
            return;
        }
        if (isNull(brief)) {
            toastCenter("请输入抵扣券名称");
            return;
        }
        if (isNull(face_value)) {
            toastCenter("请输入抵扣券名称");
            return;
        }
        if (isNull(use_amount)) {
            toastCenter("请输入抵扣券名称");
            return;
        }
        if (isNull(name)) {
            toastCenter("请输入抵扣券名称");
            return;
        }
        if (list == null || list.size() == 0) {
            toastCenter("请选择项目");
            return;
        }

        project_ids = "";
        for (int i = 0; i < selectProjectAdapter.getData().size(); i++) {
            project_ids += selectProjectAdapter.getData().get(i).getId() + ",";
        }
        project_ids = project_ids.substring(0, project_ids.length() - 1);

        OkGo.<JddResponse<SendProjectEntity>>post(HttpUrls.BASEURL)
                .params("method", "coupon.editCoupon")
                .params("name", name)
                .params("brief", brief)
                .params("face_value", face_value)
                .params("use_amount", use_amount)
                .params("validity_time", validity_time)
                .params("project_ids", project_ids)
                .params("remark", remark)
                .params("promotion_id", listBean.getPromotion_id().intValue())
                .execute(new JsonCallback<JddResponse<SendProjectEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SendProjectEntity>> response) {
                        toastCenter(response.body().msg);
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }


    /**
     * Shows a year-month-day picker in a bottom dialog. Confirming writes the chosen day as the
     * expiry and closes the dialog; cancelling only closes it.
     */
    private void setDateDialog() {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_dateselect) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // Detaches the dialog's imgTab view, when the dialog has one, so that only the
                // custom layout is shown.
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                DateTimePicker picker;
                TextView cancel, submit;
                picker = (DateTimePicker) v.findViewById(R.id.dateTimePicker);
                picker.setLayout(R.layout.layout_date_picker_yearmonthday);
                cancel = (TextView) v.findViewById(R.id.cancel);
                submit = (TextView) v.findViewById(R.id.submit);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The time part is fixed at 23:59:59 so the coupon stays valid through the
                        // whole chosen day; the same text goes into the date view, which the
                        // senders read back.
                        validity_time = DateUtils.getYearMonthDay(picker.getMillisecond());
                        validity_time += " 23:59:59";
                        date.setText(validity_time);
                        dialog.dismiss();
                    }
                });

            }
        }).setAllowInterceptTouch(false).show();
    }

}
