/*
 * Collects a name, a mobile number and a city for a tutor application, then posts them to the
 * server. On start, setEvent requests the tutor settings, which carry the page title and the list
 * of cities the user can pick. Tapping the city row shows those cities in a bottom wheel dialog,
 * or asks for the settings again if they have not arrived yet. The submit button stays disabled
 * until the name passes isNull, the trimmed mobile has exactly 11 characters and a city ID is set.
 * Both text watchers and the city picker run this check, since any of the three fields can be the
 * last one filled. A successful application closes the screen.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StoreCityEntity;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_fill_in_information)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class FillInInformationActivity extends BActivity {
    @BindView(R.id.titleTv)
    TextView title;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.cityLine)
    RelativeLayout cityLine;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editMobile)
    EditText editMobile;
    @BindView(R.id.button)
    ShapeButton button;
    /**
     * Settings returned by info.tutorSetting. The field is null until getCity succeeds, and the
     * city row checks it before opening the picker.
     */
    private StoreCityEntity storeCityEntity;
    /**
     * ID of the picked city, sent as city_id. Only the city picker sets it, so the submit button
     * cannot turn on before a city is chosen.
     */
    private String cityID;
    private String cityStr;
    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void initView() {
        initToolBar("成为导师");
        // The button starts disabled because none of the three fields is filled when the screen
        // opens.
        setBtnStatus(button,false);
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here s is the name, so the mobile is read from its own field. Example: name "Li"
                // with mobile " 13800000000 " trims to 11 characters, and with a city picked the
                // button turns on. A 10-digit number keeps it off.
                if (!isNull(s.toString()) && editMobile.getText().toString().trim().length() == 11 && !isNull(cityID)){
                    setBtnStatus(button,true);
                }else {
                    setBtnStatus(button,false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the name watcher with the roles swapped: s is the new mobile text,
                // and the name is read from its field.
                if (!isNull(editName.getText().toString()) && s.toString().trim().length() == 11 && !isNull(cityID)){
                    setBtnStatus(button,true);
                }else {
                    setBtnStatus(button,false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setEvent() {
        // Fetches the settings during setup so the title and city list are ready before the user
        // taps the city row.
        getCity();
    }

    @OnClick({R.id.cityLine, R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cityLine:
                // If the first fetch has not finished, or left nothing, a tap sends the request
                // again instead of opening the picker. The user has to tap once more after it
                // arrives.
                if (storeCityEntity == null){
                    getCity();
                }else {
                    setCityDialog(storeCityEntity);
                }
                break;
            case R.id.button:
                joinUs();

                break;
        }
    }

    //声明AMapLocationClient类对象
    AMapLocationClient locationClientSingle;
    /**
     * Starts a single location request. Any earlier client is destroyed first, so only one client
     * is listening at a time.
     */
    private void getLocation() {
        try {
            //启动定位
            // 拿到上下文
            if (locationClientSingle != null) {
                locationClientSingle.onDestroy();
            }
            locationClientSingle = new AMapLocationClient(getApplicationContext()); //定位类初始化
            locationClientSingle.setLocationListener(locationSingleListener);   //监听回调
            AMapLocationClientOption option = new AMapLocationClientOption(); //开始使用option进行属性配置
            option.setLocationCacheEnable(false);  //禁止缓存
            option.setOnceLocation(true); //表示获取单次定位
            // 将option插入到AMapLocationClient对象中去并开启定位
            locationClientSingle.setLocationOption(option);
            locationClientSingle.startLocation();
        } catch (Exception e) {
            // Building the client can throw a checked exception. It is rethrown unchecked, so a
            // failure here stops the caller instead of being ignored.
            throw new RuntimeException(e);
        }
    }
    AMapLocationListener locationSingleListener=new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            Log.e("3333", "onLocationChanged: "+amapLocation.toStr() );
            // A failed fix is dropped and the city text stays as it was.
            if (amapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return;
            }
            // Only the displayed city name changes here. cityID is left as it was, so the submit
            // check gives the same result.
            city.setText(amapLocation.getCity());
        }
    };

    @Override
    protected void onDestroy() {
        // Releases the location client with the screen. Nulling the field keeps getLocation from
        // destroying the same client again.
        if (locationClientSingle != null) {
            locationClientSingle.onDestroy();
            locationClientSingle = null;
        }
        super.onDestroy();
    }


    /**
     * Shows a prompt: its confirm button starts one location request and closes the prompt, and
     * cancel only closes it.
     */
    private void setDialog() {
        new CustomDialog(new OnBindView<CustomDialog>(R.layout.dialog_fininlocation) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView cancel = v.findViewById(R.id.cancel);
                ShapeButton button = v.findViewById(R.id.button);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getLocation();
                        dialog.dismiss();
                    }
                });
            }
        }).show();
    }

    private void setCityDialog(StoreCityEntity entity) {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_citydailog) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // Removes the dialog's image tab from its parent when it exists, so the custom
                // layout shows without it.
                if (dialog.getDialogImpl().imgTab != null)
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                OptionWheelLayout wheel_option = v.findViewById(R.id.wheel_option);
                // The wheel positions match indexes in this same list, and the selection handler
                // relies on that to look up the city.
                wheel_option.setData(entity.getShop_apply_city_list());

                TextView cancel = v.findViewById(R.id.cancel);
                TextView submit = v.findViewById(R.id.submit);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Used both by wheel selection and by the confirm button. It stores the chosen
                // city's ID and name, then runs the three-field check again so the button turns on
                // as soon as the city was the last thing missing.
                OnOptionSelectedListener onCitySelected = new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position, Object item) {
                        cityID = entity.getShop_apply_city_list().get(position).getId();
                        city.setText( entity.getShop_apply_city_list().get(position).getName());
                        if (!isNull(editName.getText().toString()) && editMobile.getText().toString().trim().length() == 11 && !isNull(cityID)){
                            setBtnStatus(button,true);
                        }else {
                            setBtnStatus(button,false);
                        }
                    }
                };
                // Confirming picks the city the wheel shows, also the first one when the wheel
                // was never turned.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = wheel_option.getWheelView().getCurrentPosition();
                        // Skips a wheel position at or past the end of the list. For example, with
                        // an empty city list, position 0 has no item.
                        if (position < entity.getShop_apply_city_list().size()) {
                            onCitySelected.onOptionSelected(position, entity.getShop_apply_city_list().get(position));
                        }
                        dialog.dismiss();
                    }
                });
                // Also registered on the wheel itself, so a selection reported there goes through
                // the same handler as the confirm button.
                wheel_option.setOnOptionSelectedListener(onCitySelected);
            }
        }).setAllowInterceptTouch(false).show();
    }

    private void getCity() {
        // On success it stores the settings for the picker and shows their title. There is no
        // failure branch here, so a failed fetch leaves storeCityEntity null and the city row
        // retries the request.
        PostRequest<JddResponse<StoreCityEntity>> request = OkGo.<JddResponse<StoreCityEntity>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.tutorSetting");
        request.execute(new JsonCallback<JddResponse<StoreCityEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<StoreCityEntity>> response) {
                storeCityEntity = response.body().data;
                title.setText(response.body().data.getTutor_apply_title());
            }
        });
    }

    /**
     * Sends the picked city ID with the name and mobile exactly as typed. The length check trims
     * the mobile, but the value sent is not trimmed.
     */
    private void joinUs() {
        PostRequest<JddResponse<StoreCityEntity>> request = OkGo.<JddResponse<StoreCityEntity>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.tutorApply")
                .params("city_id",cityID)
                .params("link_username",editName.getText().toString())
                .params("link_mobile",editMobile.getText().toString());
        request.execute(new JsonCallback<JddResponse<StoreCityEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<StoreCityEntity>> response) {
                // The server message is shown whether or not the application was accepted. Only a
                // true status closes the screen, so on failure the user can correct the fields and
                // submit again.
                toastCenter(response.body().msg);
                if (response.body().status){
                    finish();
                }
            }
        });
    }
}
