/*
 * Shows the details of one project reservation order and lets the user confirm its write-off or
 * navigate to its shop. setEvent calls getData, which fetches the order by the id stored in
 * initData. A successful, non-null result fills the views through setData and then starts
 * getShopdetail, whose result is kept in nearStoreEntity for navigation. The button opens a
 * confirmation dialog whose confirm calls hexiao, and a successful write-off reloads the order so
 * every view reflects the new status. entity and nearStoreEntity stay null until their requests
 * succeed, and onClick checks each one before using it.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.NearStoreEntity;
import com.velrenia.sixmiaotutor.entity.ProjectOrderDetailEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.dialog.ConfirmmDialog;

@Layout(R.layout.activity_project_order_detail)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class ProjectOrderDetailActivity extends BActivity {

    @BindView(R.id.hexiaoDateLine)
    LinearLayout hexiaoDateLine;
    @BindView(R.id.hexiaoStoreLine)
    LinearLayout hexiaoStoreLine;
    @BindView(R.id.hexiaoTeacherLine)
    LinearLayout hexiaoTeacherLine;
    @BindView(R.id.hexiaoStatus)
    TextView hexiaoStatus;

    @BindView(R.id.projectLine)
    ConstraintLayout projectLine;

    @BindView(R.id.orderId)
    TextView orderIdtV;
    @BindView(R.id.orderDate)
    TextView orderDate;
    @BindView(R.id.orderStatus)
    TextView orderStatus;
    @BindView(R.id.orderLine)
    LinearLayout orderLine;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.button)
    ShapeButton button;
    @BindView(R.id.copy)
    ShapeButton copy;
    @BindView(R.id.hexiaorDate)
    TextView hexiaorDate;
    @BindView(R.id.hexiaorTeacher)
    TextView hexiaorTeacher;
    @BindView(R.id.hexiaorStore)
    TextView hexiaorStore;

    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userMomo)
    TextView userMomo;
    @BindView(R.id.userDate)
    TextView userDate;
    @BindView(R.id.yuyueStore)
    TextView yuyueStore;
    @BindView(R.id.yuyueTeacher)
    TextView yuyueTeacher;
    @BindView(R.id.teacherMomo)
    TextView teacherMomo;

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.projectnSum)
    TextView projectnSum;
    @BindView(R.id.projectPrice)
    TextView projectPrice;

    /**
     * orderId comes from the launch parameter id and is sent as log_id in both the detail request
     * and the write-off request.
     */
    private String orderId;
    /**
     * type only matters for status 2: when it is 0, the write-off button is hidden.
     */
    private int type;
    private ProjectOrderDetailEntity entity;
    private NearStoreEntity nearStoreEntity;

    /**
     * confirmmDialog guards the write-off, and confirmmDialog2 asks before location permission is
     * requested. Both are built once in initView and reused on every tap.
     */
    ConfirmmDialog confirmmDialog;
    ConfirmmDialog confirmmDialog2;

    @Override
    public void initView() {
        initToolBar("订单详情");
        confirmmDialog = new ConfirmmDialog(me);
        confirmmDialog.setData("确定核销此项目吗？");
        // Only a positive choice acts; cancelling leaves the order untouched.
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons(boolean t) {
                if (t) {
                    hexiao();
                }
            }
        });
        confirmmDialog2 = new ConfirmmDialog(me);
        confirmmDialog2.setData("将要获取您的定位权限");
        confirmmDialog2.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons(boolean t) {
                if (t) {
                    getLocationPermission();
                }
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {
        orderId = parameter.getString("id");
        type = parameter.getInt("type");
    }

    @Override
    public void setEvent() {
        getData();
    }

    /**
     * setData runs for any successful response, including a null payload, which it handles by
     * closing the screen. The shop lookup needs entity's shop id and coordinates, so it starts
     * only when the data is non-null.
     */
    private void getData() {
        OkGo.<JddResponse<ProjectOrderDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", "project.reservationDetail")
                .params("log_id", orderId)
                .execute(new JsonCallback<JddResponse<ProjectOrderDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ProjectOrderDetailEntity>> response) {
                        if (response.body().status) {
                            setData(response.body().data);
                            if (response.body().data != null) {
                                getShopdetail();
                            }
                        }
                    }
                });
    }

    private void setData(ProjectOrderDetailEntity entity) {

        // A successful response with no data is treated as an error: the screen toasts, closes,
        // and leaves entity as it was.
        if (entity == null) {
            toastCenter("数据异常");
            finish();
            return;
        }
        this.entity = entity;

        // Status 3 shows the three write-off rows (date, store, teacher) and every other status
        // hides them. After hexiao reloads the order, the rows appear once the server reports
        // status 3.
        if (entity.getStatus() == 3) {
            hexiaoDateLine.setVisibility(View.VISIBLE);
            hexiaoStoreLine.setVisibility(View.VISIBLE);
            hexiaoTeacherLine.setVisibility(View.VISIBLE);
        } else {
            hexiaoDateLine.setVisibility(View.GONE);
            hexiaoStoreLine.setVisibility(View.GONE);
            hexiaoTeacherLine.setVisibility(View.GONE);
        }

        orderIdtV.setText(entity.getOrder_id()); //订单号
        hexiaorDate.setText(entity.getEtime());//核销日期
        hexiaorTeacher.setText(entity.getWrite_off_user());//核销老师
        userName.setText(entity.getNickname());//用户名
        userMomo.setText(entity.getMemo());//用户备注
        userDate.setText(entity.getAppointment_time());//预约时间
        yuyueStore.setText(entity.getShop_name());//预约店铺
        hexiaorStore.setText(entity.getShop_name());//店铺
        yuyueTeacher.setText(entity.getTutor().getReal_name());//老师
        teacherMomo.setText(entity.getShop_memo());//备注
        // The amount is shown behind a ￥ prefix; an amount of 99 displays as ￥99.
        orderPrice.setText("￥" + entity.getAmount());//订单金额
        orderStatus.setText(entity.getStatus_str());//订单状态
        orderDate.setText(entity.getVtime());//下单时间

        projectName.setText(entity.getProject_name());
        projectPrice.setText(entity.getAddon());

        intoRoundImg(entity.getImage_url(), img, 8);


        // Status sets the header text and the button's label and colour. Status 2 uses the primary
        // colour and offers write-off, while 3, 4 and 5 use the grey colour with a final-state
        // label. Any other status leaves the button as the layout or a previous load left it.
        switch (entity.getStatus()) {
            case 2:
                if(type==0){
                    button.setVisibility(View.GONE);
                }
                hexiaoStatus.setText("预约信息");
                button.setText("确认核销");
                button.getShapeBuilder().setShapeSolidColor(getColor(R.color.colorPrimary)).into(button);
                break;
            case 3:
                hexiaoStatus.setText("核销信息");
                button.getShapeBuilder().setShapeSolidColor(getColor(R.color.colorCCC)).into(button);
                button.setText("该项目已核销");
                break;
            case 4:
                hexiaoStatus.setText("预约信息");
                button.getShapeBuilder().setShapeSolidColor(getColor(R.color.colorCCC)).into(button);
                button.setText("该项目已失效");
                break;
            case 5:
                hexiaoStatus.setText("预约信息");
                button.getShapeBuilder().setShapeSolidColor(getColor(R.color.colorCCC)).into(button);
                button.setText("该项目已过期");
                break;
        }
    }

    /**
     * Posts the write-off for this order and shows the server message either way. On success it
     * calls getData again, so the status, the button and the write-off rows all update together.
     */
    private void hexiao() {
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "project.writeOff")
                .params("log_id", orderId)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toastCenter(response.body().msg);
                        if (response.body().status) {
                            getData();
                        }
                    }
                });
    }

    /**
     * Depends on entity being set, which getData ensures by calling this only after setData has
     * accepted non-null data. It sends the order's shop_id with the lat and lng stored on the
     * order. A failed response leaves nearStoreEntity null, and the navigation tap then does
     * nothing.
     */
    private void getShopdetail() {
        OkGo.<JddResponse<NearStoreEntity>>post(HttpUrls.BASEURL)
                .params("method", "project.shopDetail")
                .params("shop_id", entity.getShop_id().intValue())
                .params("lat", entity.getLat())
                .params("lng", entity.getLng())
                .execute(new JsonCallback<JddResponse<NearStoreEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<NearStoreEntity>> response) {
                        if (response.body().status) {
                            nearStoreEntity = response.body().data;
                        }
                    }
                });
    }

    /**
     * One handler serves three views by id. The button and daohang cases each return early until
     * the data they read exists.
     */
    @OnClick({R.id.copy, R.id.button, R.id.daohang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                // order details not loaded yet
                if (entity == null) {
                    break;
                }
                // Only status 2 opens the confirmation, so tapping a greyed final-state button
                // does nothing.
                if (entity.getStatus() == 2) {
                    confirmmDialog.show();
                }
                break;
            case R.id.daohang:
                // shop details not loaded yet
                if (nearStoreEntity == null) {
                    break;
                }
                // When fine location is already granted, StoreNavigation2Activity is opened with
                // the shop's coordinates and the whole shop entity. Otherwise the second dialog
                // asks the user first.
                if (XXPermissions.isGranted(me, "android.permission.ACCESS_FINE_LOCATION")) {
                    jump(StoreNavigation2Activity.class, new JumpParameter()
                            .put("lat", nearStoreEntity.getLat())
                            .put("lng", nearStoreEntity.getLng())
                            .put("data", nearStoreEntity));

                } else {
                    confirmmDialog2.show();
                }
                break;
        }
    }
}
