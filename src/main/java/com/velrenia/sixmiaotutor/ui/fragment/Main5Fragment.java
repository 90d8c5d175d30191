/*
 * Runs the store-owner "mine" screen: views are injected from the fragment's layout, and the
 * fragment posts a store-info request to the server on every resume. It sends most taps to other
 * activities. The `open` switch posts a business-status edit, and `yysj` opens a two-level
 * bottom-dialog flow for business hours. In that flow, `setTimeDialog` stores a `getHour` callback
 * in `listener`, and `setHourDialog` calls it back with the chosen "HH:mm" text. Both edits go
 * through `setData`, which posts `info.editInfo` and shows the server's message.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.activity.OperateDataActivity;
import com.velrenia.sixmiaotutor.ui.activity.SettingActivity;
import com.velrenia.sixmiaotutor.ui.activity.card.MemberCardActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.BalanceActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.ClerkMangerActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.EditStoreInfoActivity2;
import com.velrenia.sixmiaotutor.ui.activity.info.MemberExampleActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.MyCustomActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.MyShareHolderActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.MyShareUserActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.ShopCommentActivity;
import com.velrenia.sixmiaotutor.ui.activity.order.MemberCardOrderActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.CouponSendActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.GroudingProjectActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.ProjectOrderListActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.ProjectSendActivity;
import com.velrenia.sixmiaotutor.ui.view.SwitchButton;

import java.util.HashMap;
import java.util.Map;

/**
 * The bound fields below are assigned by `Main5Fragment_ViewBinding` from this layout and set back
 * to null when that binding is unbound.
 */
@Layout(R.layout.fragment_main5)
public class Main5Fragment extends BFragment {


    @BindView(R.id.shopLogo)
    ImageView shopLogo;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.balance)
    TextView balance;
    /**
     * No click handler is bound here by the binder; `initView` attaches the listener that sends
     * the business status.
     */
    @BindView(R.id.open)
    SwitchButton open;
    /**
     * Shows the business-time range; `setData` overwrites it with the submitted "start-end" text
     * after a successful save.
     */
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.yysj)
    RelativeLayout yysj;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.mdpj)
    RelativeLayout mdpj;
    @BindView(R.id.mdzp)
    RelativeLayout mdzp;
    @BindView(R.id.zsxm)
    RelativeLayout zsxm;
    @BindView(R.id.zsdkq)
    RelativeLayout zsdkq;
    @BindView(R.id.zzds)
    RelativeLayout zzds;
    @BindView(R.id.wddy)
    RelativeLayout wddy;
    @BindView(R.id.wdtg)
    RelativeLayout wdtg;
    @BindView(R.id.hydt)
    RelativeLayout hydt;
    @BindView(R.id.hyal)
    RelativeLayout hyal;
    @BindView(R.id.setting)
    RelativeLayout setting;
    @BindView(R.id.sjxm)
    TextView sjxm;
    @BindView(R.id.sjhyk)
    TextView sjhyk;
    @BindView(R.id.xudd)
    TextView xudd;
    @BindView(R.id.hykdd)
    TextView hykdd;
    @BindView(R.id.wdgd)
    RelativeLayout wdgd;

    private StoreInfoEntity storeInfoEntity;



    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Maps the switch state to a status code: checked sends "1" and unchecked sends "2". Both
        // go with type 2, so `setData` writes them under `business_status`.
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (open.isChecked()){
                    setData("1",2);
                }else {
                    setData("2",2);
                }
            }
        });

    }

    @Override
    public void setEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests store info each time the fragment resumes, including after returning from
        // any of the activities opened by `onClick`.
        getData();
    }

    /**
     * Each listed id is wired by the binder to a debouncing listener that forwards the tapped view
     * here, so dispatch depends only on `view.getId()`.
     */
    @OnClick({R.id.balance, R.id.hyal, R.id.storeName, R.id.sjxm, R.id.sjhyk,
            R.id.xudd, R.id.hykdd, R.id.wdgd, R.id.wdkh, R.id.setting, R.id.hydt,
            R.id.zsxm, R.id.zsdkq, R.id.mdzp, R.id.mdpj, R.id.yysj, R.id.wdtg,
            R.id.zzds,R.id.wddy})
    public void onClick(View view) {
        // Most ids open an activity through `jump`; `yysj` instead opens the business-time dialog
        // in place.
        switch (view.getId()) {
            case R.id.balance:
                jump(BalanceActivity.class);
                break;
            case R.id.hyal:
                jump(MemberExampleActivity.class);
                break;
            case R.id.storeName:
                jump(EditStoreInfoActivity2.class);
                break;
            case R.id.sjxm:
                jump(GroudingProjectActivity.class);
                break;
            case R.id.sjhyk:
                jump(MemberCardActivity.class);
                break;
            case R.id.xudd:
                jump(ProjectOrderListActivity.class);
                break;
            case R.id.hykdd:
                jump(MemberCardOrderActivity.class);
                break;
            case R.id.wdgd:
                jump(MyShareHolderActivity.class);
                break;
            case R.id.wdkh:
                jump(MyCustomActivity.class);
                break;
            case R.id.setting:
                jump(SettingActivity.class);
                break;
            case R.id.hydt:
                jump(OperateDataActivity.class);
                break;
            case R.id.zsdkq:
                jump(CouponSendActivity.class);
                break;
            case R.id.zsxm:
                jump(ProjectSendActivity.class);
                break;
            case R.id.mdpj:
                jump(ShopCommentActivity.class);
                break;

            // Opens the start/end time dialog; the saving happens later, in that dialog's submit
            // handler.
            case R.id.yysj:
                setTimeDialog();
                break;

            case R.id.wdtg:
                jump(MyShareUserActivity.class);
                break;
            case R.id.wddy:
                jump(ClerkMangerActivity.class);
                break;
        }
    }


    /**
     * Posts `method=info.tutorInfo` with the session token to the base URL and parses the reply as
     * `JddResponse<StoreInfoEntity>`.
     */
    private void getData() {
        PostRequest postRequest = OkGo.post(HttpUrls.BASEURL)
                .params("method", "info.tutorInfo")
                .params("token", getToken());
        postRequest.execute(new JsonCallback<JddResponse<StoreInfoEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<StoreInfoEntity>> response) {
                if (response.body().status) {

                }
            }
        });
    }

    /**
     * Set inside `setTimeDialog`'s `onBind` and read by `setHourDialog`'s confirm button. The time
     * dialog must already be bound before an hour dialog confirms, and only the most recently
     * registered callback receives hours.
     */
    private getHour listener;
    /**
     * Scratch fields for the zero-padded hour and minute, overwritten on every hour-dialog
     * confirm.
     */
    String h = "";
    String m = "";
    /**
     * Chosen start and end times. Being fields, they outlive the dialog, so values picked in an
     * earlier opening still satisfy the submit checks.
     */
    private String sTime;
    private String eTime;

    /**
     * Shows the business-time bottom dialog. Its start and end buttons open hour pickers, whose
     * results arrive through the registered `getHour` callback, and submit sends the combined
     * range.
     */
    private void setTimeDialog() {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_minetimesetting) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // Detaches the dialog's `imgTab` view from its parent when it exists, so only the
                // custom layout content is shown.
                if (dialog.getDialogImpl().imgTab != null) {
                    ViewGroup vg = (ViewGroup) dialog.getDialogImpl().imgTab.getParent();
                    vg.removeView(dialog.getDialogImpl().imgTab);
                }

                ImageView close = v.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                ShapeButton submit = v.findViewById(R.id.submit);
                ShapeButton startTime = v.findViewById(R.id.startTime);
                ShapeButton endTime = v.findViewById(R.id.endTime);


                // Registers the callback before any button can be tapped. Type 1 stores and shows
                // the start time; any other type stores and shows the end time.
                setListener(new getHour() {
                    @Override
                    public void getHour(int type, String hour) {
                        if (type == 1) {
                            sTime = hour;
                            startTime.setText(hour);
                        } else {
                            eTime = hour;
                            endTime.setText(hour);
                        }
                    }
                });


                // Requires both times and toasts a prompt for whichever is missing. Otherwise it
                // joins them, e.g. "09:00" and "18:30" become "09:00-18:30", and sends that as
                // `business_time`. The dialog closes right after the request is issued, without
                // waiting for the reply.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isNull(sTime)) {
                            toastCenter("请选择开始时间");
                            return;
                        }
                        if (isNull(eTime)) {
                            toastCenter("请选择结束时间");
                            return;
                        }
                        String et = sTime + "-" + eTime;
                        setData(et, 1);
                        dialog.dismiss();
                    }
                });

                // The start button opens the hour picker with type 1 and the end button with type
                // 2; the type comes back unchanged in the callback.
                startTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setHourDialog(1);
                    }
                });
                endTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setHourDialog(2);
                    }
                });
            }
        })
                .show();
    }

    /**
     * Shows a second bottom dialog with a `TimeWheelLayout`. Confirm formats the selected hour and
     * minute as "HH:mm" and passes them with `type` to `listener`; cancel just closes it.
     */
    private void setHourDialog(int type) {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_minehour) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ViewGroup vg = (ViewGroup) dialog.getDialogImpl().imgTab.getParent();
                    vg.removeView(dialog.getDialogImpl().imgTab);
                }
                TextView cancel = v.findViewById(R.id.cancel);
                TextView confirm = v.findViewById(R.id.submit);
                TimeWheelLayout timeWheelLayout = v.findViewById(R.id.dateSelect);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pads each part to two digits: hour 9 gives "09", minute 5 gives "05",
                        // and hour 14 stays "14", so the result is "09:05" or "14:05".
                        if (timeWheelLayout.getSelectedHour() < 10) {
                            h = "0" + timeWheelLayout.getSelectedHour();
                        } else {
                            h = timeWheelLayout.getSelectedHour() + "";
                        }
                        if (timeWheelLayout.getSelectedMinute() < 10) {
                            m = "0" + timeWheelLayout.getSelectedMinute();
                        } else {
                            m = timeWheelLayout.getSelectedMinute() + "";

                        }
                        // Hands the formatted time to the callback that `setTimeDialog`
                        // registered, which decides start or end from `type`.
                        listener.getHour(type, h + ":" + m);
                        dialog.dismiss();
                    }
                });
            }

        }).setAllowInterceptTouch(false)
                .show();

    }


    private void setListener(getHour listener) {
        this.listener = listener;
    }

    /**
     * Callback from the hour picker to the time dialog: `type` 1 means start and any other value
     * means end, and `hour` is the "HH:mm" string.
     */
    interface getHour {
        void getHour(int type, String hour);
    }

    /**
     * Builds a one-entry parameter map: type 1 puts `date` under `business_time`, and any other
     * type puts it under `business_status`. It then posts it with `method=info.editInfo` and the
     * token.
     */
    private void setData(String date, int type) {


        Map<String, String> map = new HashMap<>();
        if (type == 1) {
            map.put("business_time", date);
        } else {
            map.put("business_status", date);
        }
        PostRequest postRequest = OkGo.post(HttpUrls.BASEURL)
                .params("method", "info.editInfo")
                .params("token", getToken())
                .params(map);
        postRequest.execute(new JsonCallback<JddResponse<StoreInfoEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<StoreInfoEntity>> response) {
                if (response.body().status && type == 1) {
                    // On a successful business-time save the label shows the value that was sent,
                    // without waiting for getData.
                    time.setText(date);
                }
                // Shows the server message whether the body's status is true or false.
                toastCenter(response.body().msg);
            }
        });
    }

}
