/*
 * Shows the tutor's profile and lets each field be edited one at a time. On every resume it
 * fetches info.tutorInfo, keeps the result in userInfoEntity and writes it into the bound text
 * views. Row clicks either open a picker dialog in this screen or jump to a separate editing
 * screen. Pickers and the avatar callback each post a single key and value as info.editInfo
 * through setData(key, value), and the shown text changes only when the profile is fetched again.
 * The city picker uses an area tree downloaded once from info.getarealist and split into three
 * index-aligned lists.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.loper7.date_time_picker.DateTimePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.Province;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The base framework reads these annotations to set the layout, dark status bar icons and a white
 * navigation bar (255, 255, 255), so no setContentView call appears here.
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_user_info)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class UserInfoActivity extends BActivity {
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.hangye)
    TextView hangye;
    @BindView(R.id.shouru)
    TextView shouru;
    @BindView(R.id.xueli)
    TextView xueli;
    @BindView(R.id.hunyin)
    TextView hunyin;
    @BindView(R.id.shouhuo)
    TextView shouhuo;
    @BindView(R.id.hangyeLine)
    RelativeLayout hangyeLine;
    @BindView(R.id.cityLine)
    RelativeLayout cityLine;
    @BindView(R.id.shouruLine)
    RelativeLayout shouruLine;
    @BindView(R.id.xueliLine)
    RelativeLayout xueliLine;
    @BindView(R.id.hunyinLine)
    RelativeLayout hunyinLine;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.heightLine)
    RelativeLayout heightLine;
    @BindView(R.id.shouhuoLine)
    RelativeLayout shouhuoLine;
    @BindView(R.id.addImg)
    ImageView addImg;
    @BindView(R.id.signLine)
    RelativeLayout signLine;
    @BindView(R.id.nickNameLine)
    RelativeLayout nickNameLine;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.birthdayLine)
    RelativeLayout birthdayLine;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.sexLine)
    RelativeLayout sexLine;
    /**
     * Last birthday sent from the date dialog, as formatted by DateUtils.getYearMonthDay.
     */
    private String birthdayStr;
    private int id;
    /**
     * Shared by both wheel dialogs: holds a height label such as "175cm" for type 1, or the wheel
     * position as text ("0" or "1") for sex.
     */
    private String heightStr;
    /**
     * Value of the area chosen last in the city picker; 0 when the chosen city has no areas.
     */
    private int areaId = 0;
    /**
     * Provinces for the first wheel; replaced by the downloaded list in initJsonData.
     */
    private List<Province> options1Items = new ArrayList<>();
    /**
     * options2Items.get(p) holds the cities of province p and options3Items.get(p).get(c) the
     * areas of city c, in the same order as options1Items, so the three picker positions address
     * all three lists.
     */
    private ArrayList<ArrayList<Province.ChildrenBeanX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>>> options3Items = new ArrayList<>();
    private int provincecode = 0;
    private int citycode = 0;
    private int areacode = 0;
    /**
     * Null until the first info.tutorInfo response with status true; onClick and setData() depend
     * on it.
     */
    private StoreInfoEntity userInfoEntity;

    @Override
    public void initView() {
        // The avatar request is sent from this callback: imgUrl is posted as "avatar" and imgfile
        // is drawn into img as a circle.
        setImgListener(new getImgurl() {
            @Override
            public void geturl(String imgfile, String imgUrl) {
                setData("avatar", imgUrl);
                intoCircleImg(imgfile, img);
            }
        });
    }

    @Override
    public void setEvent() {
        // Starts the area list download, so the city picker has data before it is opened.
        getAddressData();
    }

    /**
     * Shared picker for height (type 1) and sex (any other type). The wheel writes its pick into
     * heightStr, and submit sends that field. It starts as the wheel's first entry, so a submit
     * without turning the wheel sends what the wheel shows.
     */
    private void setHeightDialog(int type) {
        List<String> name = new ArrayList<>();
        if (type == 1) {//身高
            // Builds 100 entries, 130cm to 229cm; wheel position p maps to (130 + p) + "cm", e.g.
            // position 45 gives "175cm".
            for (int i = 130; i < 230; i++) {
                name.add(i + "cm");
            }
        } else {//性别
            // The order matters: the listener stores position 0 or 1, and submit turns "1" into
            // sex "2", which setData() shows as 帅哥; anything else becomes sex "1".
            name.add("美女");
            name.add("帅哥");
        }

        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_height) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // Drops the dialog's imgTab from its parent when the dialog has one, so only the
                // bound layout shows.
                if (dialog.getDialogImpl().imgTab != null)
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);

                OptionWheelLayout wheelLayout = v.findViewById(R.id.wheel_option);
                wheelLayout.setData(name);
                // Reset on each bind so a pick from an earlier dialog, or from the other picker
                // type, is not sent again.
                heightStr = type == 1 ? name.get(0) : "0";

                TextView cancel = v.findViewById(R.id.cancel);
                TextView submit = v.findViewById(R.id.submit);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                TextView title = v.findViewById(R.id.title);
                if (type == 1) {
                    title.setText("选择身高");
                } else {
                    title.setText("选择性别");
                }
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (type == 1) {
                            // The height goes out with its "cm" suffix, e.g. "175cm", not as a
                            // bare number.
                            setData("height", heightStr);
                        } else {
                            // Example: wheel left on 帅哥 (position 1) makes heightStr "1", so sex
                            // "2" is sent.
                            if ("1".equals(heightStr)) {
                                setData("sex", "2");
                            } else {
                                setData("sex", "1");
                            }
                        }

                    }
                });

                wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position, Object item) {
                        if (type == 1) {
                            heightStr = name.get(position);
                        } else {
                            // For sex the position is stored, not the label, which the submit
                            // branch above depends on.
                            heightStr = position + "";
                        }

                    }
                });
            }
        }).setAllowInterceptTouch(false).show();
    }

    /**
     * Same bottom-dialog pattern as setHeightDialog; the year-month-day layout limits the picker
     * to a date.
     */
    private void setDateDialog() {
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
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Converts the picker's milliseconds to a date string, sends it, then
                        // closes the dialog.
                        birthdayStr = DateUtils.getYearMonthDay(dateTimePicker.getMillisecond());
                        setData("birthday", birthdayStr);
                        dialog.dismiss();
                    }
                });
            }
        }).setAllowInterceptTouch(false).show();
    }

    /**
     * Takes nothing from the launching JumpParameter; all data comes from the network.
     */
    @Override
    public void initData(JumpParameter parame) {

    }

    @OnClick({R.id.cityLine, R.id.hangyeLine, R.id.shouruLine, R.id.xueliLine, R.id.hunyinLine, R.id.heightLine, R.id.sexLine, R.id.addImg, R.id.signLine, R.id.nickNameLine, R.id.birthdayLine, R.id.shouhuoLine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sexLine:
                // Any type other than 1 makes setHeightDialog act as the sex picker.
                setHeightDialog(2);
                break;
            case R.id.cityLine:
                showPickerView();
                break;
            case R.id.addImg:
                // getImgPermission is inherited from BActivity; the avatar itself is posted from
                // the callback set in initView.
                getImgPermission(0);
                break;
            case R.id.birthdayLine:
                setDateDialog();
                break;
            case R.id.hangyeLine:
                // The jumps below read userInfoEntity, which is set only after info.tutorInfo
                // returns status true; until then they do nothing. IndustryActivity is reused for
                // four lists chosen by type: 1 metier, 2 income, 3 education, 4 marriage. Each
                // passes the current id.
                if (userInfoEntity == null) break;
                jump(IndustryActivity.class, new JumpParameter().put("type", 1).put("id", userInfoEntity.getMetier()));
                break;
            case R.id.nickNameLine:
                if (userInfoEntity == null) break;
                jump(EditUserinfoActivity.class, new JumpParameter().put("text", userInfoEntity.getNickname()));
                break;
            case R.id.signLine:
                if (userInfoEntity == null) break;
                jump(EditSignActivity.class, new JumpParameter().put("title", userInfoEntity.getSignature()));
                break;
            case R.id.shouruLine:
                if (userInfoEntity == null) break;
                jump(IndustryActivity.class, new JumpParameter().put("type", 2).put("id", userInfoEntity.getIncome()));
                break;
            case R.id.xueliLine:
                if (userInfoEntity == null) break;
                jump(IndustryActivity.class, new JumpParameter().put("type", 3).put("id", userInfoEntity.getEducation()));
                break;
            case R.id.hunyinLine:
                if (userInfoEntity == null) break;
                jump(IndustryActivity.class, new JumpParameter().put("type", 4).put("id", userInfoEntity.getMarriage()));
                break;
            case R.id.heightLine:
                setHeightDialog(1);
                break;
        }
    }

    /**
     * Posts one field per request. The message is toasted whatever the status, and the status-true
     * branch does nothing, so the views keep their old text until getUserInfo runs again on the
     * next resume. Not to be confused with the no-argument setData(), which fills the views.
     */
    private void setData(String key, String value) {
        PostRequest<JddResponse<String>> post = OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "info.editInfo");
        post.params(key, value)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toastCenter(response.body().msg);
                        if (response.body().status) {

                        }

                    }

                });

    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String shen = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";
                String shi = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getLabel() : "";
                String diqu = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getLabel()
                        : "";

                // These index the lists built by initJsonData, so they assume the area list has
                // loaded. A city without areas sends area_id 0. Only area_id is sent to the server.
                provincecode = options1Items.get(options1).getValue();
                // Example: picks (1, 0, 2) set citycode to the value of city 0 of province 1 and
                // areaId to the value of area 2 of that city.
                citycode = options2Items.get(options1).get(options2).getValue();
                areaId = options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3).getValue() : 0;
                String allstr = shen + "   " + shi + "   " + diqu;
                setData("area_id", areaId + "");

            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The three lists must stay index-aligned, or picker positions would select the wrong city
        // or area.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Replaces options1Items but appends to options2Items and options3Items, so it expects a
     * single call; getAddressData is only started from setEvent.
     */
    private void initJsonData(List<Province> options1Items) {
        this.options1Items = options1Items;
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<Province.ChildrenBeanX> CityList = new ArrayList<>();
            ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < options1Items.get(i).getChildren().size(); c++) {
                String CityName = options1Items.get(i).getChildren().get(c).getLabel();
                int pid = options1Items.get(i).getChildren().get(c).getValue();
                // The copied city keeps only label and value; its areas are stored separately in
                // City_AreaList at the same index c.
                Province.ChildrenBeanX cityBean = new Province.ChildrenBeanX();
                cityBean.setLabel(CityName);
                cityBean.setValue(pid);
                CityList.add(cityBean);
                ArrayList<Province.ChildrenBeanX.ChildrenBean> City_AreaList = new ArrayList<>();
                City_AreaList.addAll(options1Items.get(i).getChildren().get(c).getChildren());
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
            WaitDialog.dismiss();
        }

    }

    /**
     * Shows a wait dialog with empty text while the area list loads; initJsonData receives the
     * response data.
     */
    private void getAddressData() {
        WaitDialog.show(me, "");
        PostRequest<JddResponse<List<Province>>> post = OkGo.<JddResponse<List<Province>>>post(HttpUrls.BASEURL)
                .params("method", "info.getarealist");
        post.execute(new JsonCallback<JddResponse<List<Province>>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<List<Province>>> response) {
                initJsonData(response.body().data);

            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, including the first, so changes made in IndustryActivity,
        // EditUserinfoActivity or EditSignActivity appear on return.
        getUserInfo();
    }

    private void getUserInfo() {
        PostRequest<JddResponse<StoreInfoEntity>> post = OkGo.<JddResponse<StoreInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.tutorInfo");
        post.execute(new JsonCallback<JddResponse<StoreInfoEntity>>(me, 1) {

            @Override
            public void onSuccess(Response<JddResponse<StoreInfoEntity>> response) {
                // With status false, userInfoEntity and the views keep their previous state.
                if (response.body().status) {
                    userInfoEntity = response.body().data;
                    setData();
                }
            }


        });
    }

    /**
     * Called only after userInfoEntity is set in getUserInfo, which it dereferences for every
     * field.
     */
    private void setData() {
        nickName.setText(userInfoEntity.getNickname());
        intoCircleImg(userInfoEntity.getAvatar(), img);
        sign.setText("" + userInfoEntity.getSignature());
        hangye.setText(userInfoEntity.getMetier_str());
        city.setText(userInfoEntity.getArea());
        shouru.setText(userInfoEntity.getIncome_str());
        xueli.setText(userInfoEntity.getEducation_str());
        hunyin.setText(userInfoEntity.getMarriage_str());
        // The stored number is shown with "cm" appended, e.g. 175 shows as "175cm".
        height.setText(userInfoEntity.getHeight() + "cm");
        // Sex 2 shows 帅哥; any other value, including 1, shows 美女.
        sex.setText(userInfoEntity.getSex() == 2 ? "帅哥" : "美女");
    }

}
