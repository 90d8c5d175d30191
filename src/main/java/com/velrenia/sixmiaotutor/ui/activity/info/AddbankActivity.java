/*
 * Collects a new bank card from the user and posts it to the server. When the card number field
 * loses focus, the number is looked up. The returned bank entity fills the bank name and type
 * fields and is kept for the submission. A province, city and area list is fetched from setEvent
 * and split into the parallel lists that the options picker needs; picking an area sets areaId.
 * Submitting checks the inputs and looks the number up again if it changed since the last lookup;
 * otherwise it posts the card with the looked-up bank code and card type.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.BankTypeEntity;
import com.velrenia.sixmiaotutor.entity.Province;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加银行卡
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_addbank)
@NavigationBarBackgroundColor(r = 255,g = 255,b = 255)
public class AddbankActivity extends BActivity {

    @BindView(R.id.bankNums)
    EditText bankNums;
    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.bankType)
    TextView bankType;
    @BindView(R.id.bankAddress)
    TextView bankAddress;
    @BindView(R.id.addressSelect)
    RelativeLayout addressSelect;
    @BindView(R.id.bankAddressName)
    EditText bankAddressName;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.check)
    CheckBox check;


    /**
     * Result of the last successful card lookup. addBank reads its bank code and card type, so a
     * lookup has to have succeeded before the card is submitted.
     */
    BankTypeEntity bankTypeEntity;


    private int id;
    /**
     * Area value sent with the card. It stays 0 until the picker confirms a selection that
     * includes an area.
     */
    private int areaId=0;
    /**
     * Card number the last lookup was started for. addBank compares the current text with it to
     * decide whether to submit or to look the number up again.
     */
    private String cardNums;
    private int provincecode=0;
    private int citycode=0;
    private int areacode=0;

    @Override
    public void initView() {
        initToolBar("添加银行卡");

        // The lookup runs when focus leaves the field, not on each keystroke, so one request goes
        // out per edit of the number. The text is recorded in cardNums even when isNull rejects
        // it.
        bankNums.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    cardNums=bankNums.getText().toString();
                    if(!isNull(cardNums)){
                        getBankData();
                    }
                }
            }
        });
    }


    @Override
    public void setEvent() {
        getAddressData();
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    /**
     * 获取银行卡信息
     */
    private void getBankData(){

        // Only a response with status true replaces bankTypeEntity and the two display fields. A
        // failed lookup leaves the previous results on screen.
        OkGo.<JddResponse<BankTypeEntity>>post(HttpUrls.BASEURL)
                .params("method","info.getbankcardorganization")
                .params("card_code",cardNums)
                .execute(new JsonCallback<JddResponse<BankTypeEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<BankTypeEntity>> response) {
                        if(response.body().status){
                            bankTypeEntity=response.body().data;

                            bankName.setText(response.body().data.getName());
                            bankType.setText(response.body().data.getType_name());
                        }
                    }
                });
    }

    /**
     * 提交添加银行卡
     */
    private void addBank(){

        String bName=bankName.getText().toString();
        String bAddressName=bankAddressName.getText().toString();
        String name=userName.getText().toString();
        String nums=bankNums.getText().toString();


        // Any blank field stops here with a toast. If the number differs from the last looked-up
        // one, the tap only starts a new lookup, and the user has to tap again to submit. This
        // includes the case where cardNums is still null because the field never lost focus, since
        // equals(null) is false.
        if(isNull(bName)||isNull(bAddressName)||isNull(name)||isNull(nums)){
            toast("您输入的有误");
        }else if(!nums.equals(cardNums)){
            cardNums=nums;
            getBankData();
        }else{

            // Default-card flag for the server: 1 when the box is checked, 2 otherwise.
            int isDefault;

            if(check.isChecked()){
                isDefault=1;
            }else{
                isDefault=2;
            }



            // areaId is sent as picked, or as 0 when no area was chosen. The server's message is
            // shown whatever the status, and only status true closes the screen.
            OkGo.<JddResponse>post(HttpUrls.BASEURL)
                    .params("method","info.addbankcard")
                    .params("accountBank",bAddressName)
                    .params("accountName",name)
                    .params("areaId",areaId)
                    .params("bankCode",bankTypeEntity.getBank_code())
                    .params("bankName",bName)
                    .params("cardNumber",nums)
                    .params("cardType",bankTypeEntity.getType())
                    .params("isDefault",isDefault)
                    .params("token",getToken())
                    .execute(new JsonCallback<JddResponse>(me,1) {
                        @Override
                        public void onSuccess(Response<JddResponse> response) {
                            toast(response.body().msg);
                            if(response.body().status){
                                finish();
                            }
                        }
                    });

        }
    }

    /**
     * The area row opens the picker and the button runs the submit checks. Both are wired to this
     * method by the binding class.
     */
    @OnClick({R.id.addressSelect, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addressSelect:
                showPickerView();
                break;
            case R.id.btn:
                addBank();
                break;
        }
    }


    /**
     * Parallel picker data: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the areas of city c in that province. The three indices
     * the picker returns therefore address all three lists directly.
     */
    private List<Province> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<Province.ChildrenBeanX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>>> options3Items = new ArrayList<>();



    /**
     * 选择地址
     */
    private void showPickerView() {// 弹出选择器

        // Each level is read only when its list is non-empty, and falls back to an empty name and
        // a 0 value. For example, picks (1, 0, 2) give province 1, that province's first city and
        // that city's third area, and areaId becomes the third area's value.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String provinceName= options1Items.size()>0?options1Items.get(options1).getPickerViewText():"";
                String cityName= options2Items.size()>0
                        && options2Items.get(options1).size()>0
                        ?options2Items.get(options1).get(options2).getLabel()
                        :"";
                String areaName = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3).getLabel()
                        : "";


                // provincecode and citycode are recorded here, but addBank sends only areaId.
                provincecode=options1Items.size()>0?options1Items.get(options1).getValue():0;
                citycode=options2Items.size()>0 && options2Items.get(options1).size()>0
                        ?options2Items.get(options1).get(options2).getValue()
                        :0;


                areaId = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3).getValue()
                        : 0;



                // The shown address joins the three names with three spaces; an empty level leaves
                // a blank gap.
                String tx = provinceName + "   " + cityName + "   " + areaName;
                bankAddress.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // Passing all three lists makes the picker link its columns, so a new province selection
        // redraws the city and area columns from the matching sublists.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    /**
     * Takes the server's province list as the first level. For each province in order, it appends
     * one city list and one list of area lists, which keeps the indices aligned with
     * options1Items. Cities are rebuilt with only their label and value, while the area objects
     * are added as they are.
     */
    private void initJsonData(List<Province> options1Items) {//解析数据

        this.options1Items = options1Items;


        for (int i = 0; i < options1Items.size(); i++) {//遍历省份

            ArrayList<Province.ChildrenBeanX> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < options1Items.get(i).getChildren().size(); c++) {//遍历该省份的所有城市

                String CityName = options1Items.get(i).getChildren().get(c).getLabel();
                int cityCode = options1Items.get(i).getChildren().get(c).getValue();

                Province.ChildrenBeanX CityModel = new Province.ChildrenBeanX();
                CityModel.setLabel(CityName);
                CityModel.setValue(cityCode);
                CityList.add(CityModel);



                ArrayList<Province.ChildrenBeanX.ChildrenBean> AreaList = new ArrayList<>();

                AreaList.addAll(options1Items.get(i).getChildren().get(c).getChildren());

                Province_AreaList.add(AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
            // Closes the wait dialog that getAddressData opened before its request.
            WaitDialog.dismiss();
        }
    }

    /**
     * 获取三级联动地址列表
     */
    private void getAddressData(){

        // Shown before the request and closed from initJsonData once the picker lists are built.
        WaitDialog.show(me,"");



        OkGo.<JddResponse<List<Province>>>post(HttpUrls.BASEURL)
                .params("method","info.getarealist")
                .execute(new JsonCallback<JddResponse<List<Province>>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<Province>>> response) {
                        // The area data is passed on without checking the status flag.
                        initJsonData(response.body().data);
                    }
                });

    }


}
