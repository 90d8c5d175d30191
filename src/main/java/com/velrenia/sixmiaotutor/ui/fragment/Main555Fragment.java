/*
 * Shows the tutor's profile page and runs its clock-in and working-hours actions. On every resume
 * it posts "info.tutorInfo" and fills the balance, name, avatar, hours, mode switch, certificate,
 * rating and store views from the returned StoreInfoEntity, which it keeps for later clicks. Taps
 * on the bound rows open other activities and pass them parts of that entity. Clock-in runs as a
 * chain: a location permission check, then a one-shot AMap fix saved as "lat"/"lng" in MMKV, then
 * "shop.clockIn" posting those values and moving the button label one step on. Working hours come
 * from two nested bottom dialogs that return "HH:mm" strings through a listener field; the hours
 * and the on/off mode are both saved through setData.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeTextView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.view.text.TextViewExKt;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;
import com.velrenia.sixmiaotutor.entity.StoreListEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.activity.MyStarLevelActivity;
import com.velrenia.sixmiaotutor.ui.activity.SettingActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.BalanceActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.MyCertificateActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.MyCustomActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.MyShareUserActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.RealNameActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.ShopCommentActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.StoreSelectActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.UserInfoActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.WechatGroupActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.WithDrawActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.ProjectOrderListActivity;
import com.velrenia.sixmiaotutor.ui.dialog.ConfirmmDialog;
import com.velrenia.sixmiaotutor.ui.view.SimpleRatingBar;
import com.velrenia.sixmiaotutor.ui.view.SwitchButton;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Layout(R.layout.main55fragment)
public class Main555Fragment extends BFragment {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.topLine)
    ConstraintLayout topLine;
    @BindView(R.id.level)
    ImageView level;
    @BindView(R.id.starBar)
    SimpleRatingBar starBar;
    @BindView(R.id.starLine)
    ConstraintLayout starLine;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.commentLine)
    ConstraintLayout commentLine;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.balanceLine)
    ConstraintLayout balanceLine;
    @BindView(R.id.withdraw)
    ShapeButton withdraw;
    @BindView(R.id.orderLine)
    RelativeLayout orderLine;
    @BindView(R.id.tgLine)
    RelativeLayout tgLine;
    @BindView(R.id.khLine)
    RelativeLayout khLine;
    @BindView(R.id.zsLine)
    RelativeLayout zsLine;
    @BindView(R.id.wxLine)
    RelativeLayout wxLine;
    @BindView(R.id.signLine)
    ConstraintLayout signLine;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.tutorIndex)
    TextView tutorIndex;
    @BindView(R.id.wxUpload)
    TextView wxUpload;
    @BindView(R.id.zsUpload)
    TextView zsUpload;
    @BindView(R.id.status)
    ShapeTextView status;
    @BindView(R.id.switchBtn)
    SwitchButton switchBtn;
    @BindView(R.id.modeStatus)
    TextView modeStatus;
    @BindView(R.id.modeLine)
    ConstraintLayout modeLine;
    @BindView(R.id.dateLine)
    ConstraintLayout dateLine;
    @BindView(R.id.date)
    TextView dateTv;
    /**
     * Null until the first successful getData response, and replaced on every later one. The
     * wxLine, zsLine and starLine clicks check it for null, and sign() only moves the clock status
     * on when it is set.
     */
    StoreInfoEntity storeInfoEntity;
    @BindView(R.id.signButton)
    ShapeButton signButton;
    @BindView(R.id.storeName)
    TextView storeName;
    private StoreListEntity storeListEntity;

    /**
     * Built in initData with a fixed location-notice message and a button listener that does
     * nothing with the choice.
     */
    ConfirmmDialog confirmmDialog;

    /**
     * At most one client is live at a time: getLocation destroys the previous one before making a
     * new one, and onDestroy releases it and sets the field to null.
     */
    AMapLocationClient locationClientSingle;

    /**
     * A fix with any error code other than success is dropped without a message, so no clock-in
     * request goes out. A good fix is written as strings and then sign() runs, which reads the
     * same keys back.
     */
    AMapLocationListener locationSingleListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return;
            }
            Log.e("3333", "onLocationChanged: " + aMapLocation.toStr());
            // The coordinates reach sign() through MMKV rather than as arguments, so they stay
            // stored under "lat" and "lng" after the request too.
            MMKVUtil.get().putString("lat", aMapLocation.getLatitude() + "");
            MMKVUtil.get().putString("lng", aMapLocation.getLongitude() + "");
            sign();
        }
    };

    /**
     * Takes one fresh position fix and, through locationSingleListener, turns it into a clock-in
     * request. The AMap SDK needs the privacy-agreement calls before a client is constructed,
     * which is why they come first.
     */
    private void getLocation() {
        try {
            AMapLocationClient.updatePrivacyAgree(me, true);
            AMapLocationClient.updatePrivacyShow(me, true, true);
            // Tearing down the previous client stops an older request from also calling sign()
            // when the user taps clock-in again.
            if (locationClientSingle != null) {
                locationClientSingle.stopLocation();
                locationClientSingle.onDestroy();
            }
            locationClientSingle = new AMapLocationClient(me);
            locationClientSingle.setLocationListener(locationSingleListener);
            AMapLocationClientOption mLocationOption;
            mLocationOption = new AMapLocationClientOption();
            // With the cache off and once-location on, each tap asks for a new fix instead of
            // reusing a stored one, and the client delivers one result and then stops.
            mLocationOption.setLocationCacheEnable(false);
            mLocationOption.setOnceLocation(true);
            locationClientSingle.setLocationOption(mLocationOption);
            locationClientSingle.startLocation();
        } catch (Exception e) {
            // Any SDK failure, including the checked Exception from the constructor, is rethrown
            // unchecked, so it propagates out of the click handler rather than being ignored.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void initView() {
        // The checked state is read after the toggle: checked sends status "1", unchecked sends
        // "2". Type 2 makes setData store the value under the "status" key. getData uses the same
        // convention, showing the switch as on for status 1.
        switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switchBtn.isChecked()) {
                    setData("1", 2);
                } else {
                    setData("2", 2);
                }
            }
        });
        // The rating bar only displays the star value set in getData; disabling it stops the user
        // from changing it.
        starBar.setEnabled(false);
    }

    @Override
    public void initData() {
        // The dialog is set up once per fragment here, not in onClick.
        confirmmDialog = new ConfirmmDialog(me);
        confirmmDialog.setData("将要获取您的位置信息打卡");
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons(boolean confirm) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onDestroy() {
        // The location client is stopped and destroyed before the fragment goes away. Otherwise a
        // late fix could call sign() and touch views that no longer exist.
        if (locationClientSingle != null) {
            locationClientSingle.stopLocation();
            locationClientSingle.onDestroy();
            locationClientSingle = null;
        }
        super.onDestroy();
    }

    @Override
    public void setEvent() {

    }

    /**
     * svipLine is bound here only for clicks and has no field. svipLine has no
     * case in the switch, so tapping it does nothing.
     */
    @OnClick({R.id.level, R.id.balanceLine, R.id.orderLine, R.id.img, R.id.svipLine, R.id.tgLine, R.id.commentLine, R.id.khLine, R.id.setting, R.id.wxLine, R.id.zsLine, R.id.starLine, R.id.tutorIndex, R.id.name, R.id.withdraw, R.id.signLine, R.id.storeName, R.id.dateLine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commentLine:
                jump(ShopCommentActivity.class);
                break;
            case R.id.balanceLine:
                jump(BalanceActivity.class);
                break;
            case R.id.withdraw:
                jump(WithDrawActivity.class);
                break;
            case R.id.orderLine:
                jump(ProjectOrderListActivity.class);
                break;
            case R.id.tgLine:
                jump(MyShareUserActivity.class);
                break;
            case R.id.khLine:
                jump(MyCustomActivity.class);
                break;
            case R.id.setting:
                jump(SettingActivity.class);
                break;
            // Both the name and the badge open a SplashActivity in another app package by explicit
            // component, passing the tutor's user id as "id". Any failure, such as that app not
            // being installed, is caught and only logged.
            case R.id.name:
            case R.id.level:
                try {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setComponent(new ComponentName("com.velrenia.sixmiao", "com.velrenia.sixmiao.ui.activity.SplashActivity"));
                    intent.putExtra("id", storeInfoEntity.getUser_id());
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("|1111", " " + e);
                }
                break;
            case R.id.wxLine:
                // Before the first profile load there is nothing to pass, so the tap is ignored.
                if (storeInfoEntity == null) {
                    break;
                }
                jump(WechatGroupActivity.class, new JumpParameter().put("img", storeInfoEntity.getQr_image_url()));
                break;
            case R.id.zsLine:
                if (storeInfoEntity == null) {
                    break;
                }
                jump(MyCertificateActivity.class, new JumpParameter().put("list", storeInfoEntity.getCertificate()));
                break;
            case R.id.signLine:
                // If fine location is already granted, the fix starts at once. Otherwise
                // permission is requested, and getLocation runs only when every requested
                // permission was granted. On denial nothing happens.
                if (XXPermissions.isGranted(me, "android.permission.ACCESS_FINE_LOCATION")) {
                    getLocation();
                } else {
                    XXPermissions.with(me)
                            .permission("android.permission.ACCESS_FINE_LOCATION")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        getLocation();
                                    }
                                }
                            });
                }
                break;
            case R.id.img:
                jump(RealNameActivity.class, new JumpParameter().put("data", storeInfoEntity));
                break;
            case R.id.dateLine:
                setTimeDialog();
                break;
            case R.id.starLine:
                if (storeInfoEntity == null) {
                    break;
                }
                // The star-level page receives both the area id and the area name from the loaded
                // profile.
                jump(MyStarLevelActivity.class, new JumpParameter().put("cityID", storeInfoEntity.getArea_id()).put("city", storeInfoEntity.getArea()));
                break;
            case R.id.tutorIndex:
                jump(UserInfoActivity.class);
                break;
            case R.id.storeName:
                jump(StoreSelectActivity.class);
                break;
        }
    }

    /**
     * Loads the tutor profile and redraws every profile view from it. Nothing changes when the
     * response status is false, so the page keeps its previous values.
     */
    private void getData() {
        OkGo.<JddResponse<StoreInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.tutorInfo")
                .execute(new JsonCallback<JddResponse<StoreInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StoreInfoEntity>> response) {
                        if (response.body().status) {
                            storeInfoEntity = response.body().data;
                            // The balance is shown as returned, prefixed with the yen sign, e.g.
                            // "¥12.50".
                            balance.setText("¥" + response.body().data.getBalance());
                            dateTv.setText(response.body().data.getBusiness_time());
                            name.setText(response.body().data.getReal_name());
                            intoCircleImg(response.body().data.getAvatar(), img);
                            // The nickname is cached in MMKV under "nick" so it can be read
                            // outside this fragment.
                            MMKVUtil.get().putString("nick", response.body().data.getNickname());

                            // Status 1 means the mode is on; any other value shows the switch off
                            // with the "closed" label.
                            if (storeInfoEntity.getStatus() == 1) {
                                modeStatus.setText("已开启");
                                switchBtn.setChecked(true);
                            } else {
                                switchBtn.setChecked(false);
                                modeStatus.setText("已关闭");
                            }


                            // With no QR image URL the row invites an upload; otherwise its hint
                            // text is cleared.
                            if (isNull(storeInfoEntity.getQr_image_url())) {
                                wxUpload.setText("去上传");
                            } else {
                                wxUpload.setText("");
                            }
                            // A null certificate list shows the upload prompt. Otherwise a text
                            // tag holding cert_cnt is inserted at position 4 of the sentence, so
                            // the count sits inside it in the primary colour on white, e.g. a
                            // count of 3 reads as owning 3 certificates.
                            if (storeInfoEntity.getCertificate() == null) {
                                zsUpload.setText("去上传");
                            } else {
                                zsUpload.setText("当前拥有个证书");
                                zsUpload.setTextColor(getColorS(R.color.color999));
                                TagConfig tagConfig = new TagConfig(Type.TEXT);
                                tagConfig.setPosition(4);
                                tagConfig.setText(storeInfoEntity.getCert_cnt() + "");
                                tagConfig.setTextColor(getColorS(R.color.colorPrimary));
                                tagConfig.setBackgroundColor(getColorS(R.color.white));
                                TextViewExKt.addTag(zsUpload, tagConfig);

                            }
                            // cert_status 1 shows "not certified"; every other value shows
                            // "certified".
                            if (storeInfoEntity.getCert_status() == 1) {
                                status.setText("未认证");
                            } else {
                                status.setText("已认证");
                            }
                            // The star value goes through toInt before it reaches the bar, which
                            // takes an int grade.
                            starBar.setGrade(toInt(storeInfoEntity.getStar()));
                            comment.setText("评价" + storeInfoEntity.getGrade_cnt() + "条");
                            intoImg(storeInfoEntity.getBadge(), level);


                            // An empty shop name tells the user to pick a resident store;
                            // otherwise the name gets a "(resident)" suffix.
                            if (isNull(storeInfoEntity.getShop_name())) {
                                storeName.setText("暂无常驻门店 去选常驻");
                            } else {
                                storeName.setText(storeInfoEntity.getShop_name() + "（常驻）");

                            }

                            if (storeInfoEntity.getCert_status() == 1) {
                                status.setText("未认证");
                            } else {
                                status.setText("已认证");
                            }
                            // The clock status maps to the button label: 0 clock in, 1 clock in at
                            // store, 2 pending, 3 clock out from store, 4 done. Any other value
                            // leaves the label as it was.
                            switch (storeInfoEntity.getClock_status()) {
                                case 0:
                                    signButton.setText("打卡");
                                    break;
                                case 1:
                                    signButton.setText("进店打卡");
                                    break;
                                case 2:
                                    signButton.setText("申请中");
                                    break;
                                case 3:
                                    signButton.setText("离店打卡");
                                    break;
                                case 4:
                                    signButton.setText("已打卡");
                                    break;
                            }
                        }

                    }
                });
    }

    /**
     * Posts the coordinates the location listener saved and always shows the server's message. On
     * success it moves the local clock status up by one and relabels the button without a refetch.
     * For example, status 1 becomes 2 and the label changes to "pending"; status 4 becomes 5,
     * which has no case, so the label stays. The next getData replaces this local value.
     */
    private void sign() {
        OkGo.<JddResponse<StoreInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "shop.clockIn")
                .params("lat", MMKVUtil.get().getString("lat"))
                .params("lng", MMKVUtil.get().getString("lng"))
                .execute(new JsonCallback<JddResponse<StoreInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StoreInfoEntity>> response) {
                        toastCenter(response.body().msg);
                        if (response.body().status && storeInfoEntity != null) {
                            storeInfoEntity.setClock_status(storeInfoEntity.getClock_status() + 1);
                            switch (storeInfoEntity.getClock_status()) {
                                case 0:
                                    signButton.setText("打卡");
                                    break;
                                case 1:
                                    signButton.setText("进店打卡");
                                    break;
                                case 2:
                                    signButton.setText("申请中");
                                    break;
                                case 3:
                                    signButton.setText("离店打卡");
                                    break;
                                case 4:
                                    signButton.setText("已打卡");
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Opens the working-hours sheet. Each time it is bound, it registers the hour listener that
     * writes picks into this sheet's buttons. sTime and eTime are fields that are never reset, so
     * picks from an earlier opening still count when submitting.
     */
    private void setTimeDialog() {
        BottomDialog bottomDialog = new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_minetimesetting) {
                @Override
                public void onBind(BottomDialog dialog, View v) {
                    // The dialog's imgTab view is detached from its parent so it is not drawn in
                    // this sheet.
                    if (dialog.getDialogImpl().imgTab != null) {
                        ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                    }
                    ImageView close = v.findViewById(R.id.close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    ShapeButton submit = v.findViewById(R.id.submit);
                    ShapeButton startTime = v.findViewById(R.id.startTime);
                    ShapeButton endTime = v.findViewById(R.id.endTime);
                    // Results from setHourDialog arrive here: type 1 fills the start time, any
                    // other type fills the end time. Each value is stored and shown on its button.
                    setListener(new Main5Fragment.getHour() {
                        @Override
                        public void getHour(int type, String timeText) {
                            if (type == 1) {
                                sTime = timeText;
                                startTime.setText(timeText);
                            } else {
                                eTime = timeText;
                                endTime.setText(timeText);
                            }
                        }
                    });
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Both ends must be chosen before anything is sent; a missing one only
                            // shows a toast and the sheet stays open.
                            if (isNull(sTime)) {
                                toastCenter("请选择开始时间");
                                return;
                            }
                            if (isNull(eTime)) {
                                toastCenter("请选择结束时间");
                                return;
                            }
                            // The range is joined with a dash, e.g. "08:00" and "18:00" become
                            // "08:00-18:00", and type 1 sends it as business_time.
                            setData(sTime + "-" + eTime, 1);
                            dialog.dismiss();

                        }
                    });
                    startTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setHourDialog(1);
                        }
                    });
                    endTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setHourDialog(2);
                        }
                    });
                }
            });
        bottomDialog.show();
    }

    /**
     * Picks an hour and minute and passes them through the listener field with the given type, 1
     * for start and 2 for end. The listener is set in setTimeDialog's onBind, and this dialog is
     * only opened from that sheet's buttons, so it is set by the time submit runs.
     */
    private void setHourDialog(int type) {
        BottomDialog bottomDialog;
        bottomDialog = new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_minehour) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                TextView cancel = v.findViewById(R.id.cancel);
                TextView submit = v.findViewById(R.id.submit);
                TimeWheelLayout timeWheel = v.findViewById(R.id.dateSelect);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Single digits are zero-padded so the time is always "HH:mm", e.g. hour 9
                        // and minute 5 give "09:05".
                        if (timeWheel.getSelectedHour() < 10) {
                            hourText = "0" + timeWheel.getSelectedHour();
                        } else {
                            hourText = "" + timeWheel.getSelectedHour();
                        }
                        if (timeWheel.getSelectedMinute() < 10) {
                            minuteText = "0" + timeWheel.getSelectedMinute();
                        } else {
                            minuteText = "" + timeWheel.getSelectedMinute();
                        }

                        listener.getHour(type, hourText + ":" + minuteText);
                        dialog.dismiss();
                    }
                });

            }
        }).setAllowInterceptTouch(false);
        bottomDialog.show();
    }

    /**
     * Saves one profile field through "info.editInfo" with the login token. Type 1 sends the value
     * as business_time; any other type sends it as status.
     */
    private void setData(String date, int type) {

        Map<String, String> params = new HashMap<>();
        if (type == 1) {
            params.put("business_time", date);

        } else {
            params.put("status", date);

        }
        OkGo.<JddResponse<StoreInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.editInfo")
                .params("token", getToken())
                .params(params)
                .execute(new JsonCallback<JddResponse<StoreInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StoreInfoEntity>> response) {
                        // Only a successful hours change updates the date text here. The mode
                        // switch already shows its own new state, and the server message is
                        // toasted either way.
                        if (response.body().status) {
                            if (type == 1) {
                                dateTv.setText(date);
                            }
                        }
                        toastCenter(response.body().msg);
                    }
                });
    }

    /**
     * Scratch values written by the hour dialog's submit just before they are joined into "HH:mm".
     */
    String hourText = "";
    String minuteText = "";
    /**
     * Set by setTimeDialog; setHourDialog calls it with the picked time.
     */
    private Main5Fragment.getHour listener;

    /**
     * The start and end times chosen so far, both null until first picked; setTimeDialog's submit
     * checks them before saving the range.
     */
    private String sTime;
    private String eTime;

    private void setListener(Main5Fragment.getHour listener) {
        this.listener = listener;
    }

    /**
     * A callback of the same shape as Main5Fragment.getHour, which is the type this class actually
     * registers and calls: type 1 for start, 2 for end.
     */
    interface getHour {
        void getHour(int type, String time);
    }

}
