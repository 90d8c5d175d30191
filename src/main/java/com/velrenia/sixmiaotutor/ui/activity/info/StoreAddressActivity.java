/*
 * Lets the user edit a store's street address, pick a province, city and district from a
 * three-level picker, and take coordinates from a map screen, then posts all of it to the server.
 * initData fills the fields from the jump parameters, and setEvent requests the area tree.
 * initJsonData flattens that tree into three index-aligned lists, which showPickerView hands to
 * the picker. A selection in the picker sets areaId, and the map screen's reply sets lat and lng.
 * getData checks the address, area and latitude before saving, and the activity closes when the
 * server reports success.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.Province;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_store_address)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class StoreAddressActivity extends BActivity {

    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.areaLine)
    RelativeLayout areaLine;
    @BindView(R.id.editAddress)
    EditText editAddress;
    @BindView(R.id.del)
    ImageView del;
    @BindView(R.id.address)
    TextView address;

    /**
     * addressstr holds the text last read from editAddress; areaStr is only used to fill the area
     * label when the screen opens.
     */
    private String addressstr,areaStr;
    /**
     * Coordinates are kept as strings, either from the jump parameters or from the map's doubles
     * joined with "", so 31.2 becomes "31.2".
     */
    private String lat,lng;
    /**
     * Zero means no district has been chosen, and getData refuses to save while it stays zero.
     */
    private int areaId = 0;

    @Override
    public void initView() {
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("保存");

        initToolBar("门店地址");
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        addressstr = jumpParameter.getString("address");
        lat = jumpParameter.getString("lat");
        lng = jumpParameter.getString("lng");
        areaId = jumpParameter.getInt("areaId");
        areaStr = jumpParameter.getString("area");
        editAddress.setText(addressstr);
        area.setText(areaStr);
        // The coordinates are shown inside full-width parentheses, for example "（31.2,121.5）".
        address.setText("（"+lat+","+lng+"）");
    }

    @Override
    public void setEvent() {
        // The area tree is requested at startup so the picker has data by the time the area row is
        // tapped.
        getAddressData();
    }

    @OnClick({R.id.rightTitle, R.id.areaLine, R.id.del, R.id.addressLine})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightTitle:
                getData();
                break;
            case R.id.areaLine:
               showPickerView();
                break;
            case R.id.del:
                editAddress.setText("");
                break;
            case R.id.addressLine:
                // A non-null reply from the map screen replaces both coordinates; a null reply
                // keeps the previous ones.
                jump(MapActivity.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter jumpParameter) {
                        if(jumpParameter!=null){
                            lat = jumpParameter.getDouble("lat")+"";
                            lng = jumpParameter.getDouble("lng")+"";
                            address.setText("（"+lat+","+lng+"）");
                        }
                    }
                });
                break;
        }
    }

    /**
     * The province and city values are recorded on selection, but only areaId is sent when saving.
     */
    private int provincecode = 0;
    private int citycode = 0;
    private int areacode = 0;
    /**
     * A new picker is built from the current lists each time it opens, so the lists are empty if
     * it opens before the area tree has arrived.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getLabel() : "";

                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getLabel() : "";

                 provincecode = options1Items.size() > 0 ? options1Items.get(options1).getValue() : 0;
                citycode = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getValue() : 0;
                // areaId drops back to 0 when the chosen city has no districts, which blocks
                // saving until a district with entries is chosen.
                areaId = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getValue() : 0;


                // Labels are joined with three spaces, for example "A   B   C".
                String tx = opt1tx + "   " + opt2tx + "   " + opt3tx;
                area.setText(tx);

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();


        // The lists must line up by index: options2Items.get(i) holds the cities of province i,
        // and options3Items.get(i).get(c) holds the districts of city c in that province.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private List<Province> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<Province.ChildrenBeanX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>>> options3Items = new ArrayList<>();

    /**
     * options1Items becomes the server's list itself. Each city is copied into a new ChildrenBeanX
     * that carries only its label and value, and each city's districts go into a fresh list, so
     * the second and third levels mirror the first by position.
     */
    private void initJsonData(List<Province> data) {//解析数据

        this.options1Items = data;
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份

            ArrayList<Province.ChildrenBeanX> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<Province.ChildrenBeanX.ChildrenBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < options1Items.get(i).getChildren().size(); c++) {//遍历该省份的所有城市


                String CityName = options1Items.get(i).getChildren().get(c).getLabel();
                int value = options1Items.get(i).getChildren().get(c).getValue();

                Province.ChildrenBeanX c1 = new Province.ChildrenBeanX();
                c1.setLabel(CityName);
                c1.setValue(value);

                CityList.add(c1);//添加城市
                ArrayList<Province.ChildrenBeanX.ChildrenBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // The district objects are added by reference into a new list for this city.
                City_AreaList.addAll(options1Items.get(i).getChildren().get(c).getChildren());

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Closes the wait dialog opened by getAddressData once the lists are built.
        WaitDialog.dismiss();
    }

    private void getAddressData() {

        WaitDialog.show(me,"");
        // Posts the method "info.getarealist" to the base URL; the body's data is the province
        // list, and its nested children are the cities and districts.
        OkGo.<JddResponse<List<Province>>>post(HttpUrls.BASEURL)
                .params("method", "info.getarealist")
                .execute(new JsonCallback<JddResponse<List<Province>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<Province>>> response) {
                        initJsonData(response.body().data);
                    }
                });
    }

    /**
     * The checks run in order: address text, then area, then latitude. The first one that fails
     * shows a toast and returns without sending anything. lng is not checked on its own because
     * every place that sets lat also sets lng.
     */
    private void getData(){
        addressstr = editAddress.getText().toString();
        if(isNull(addressstr)){
            toastCenter("请输入地址");
            return;
        }
        if(areaId == 0){
            toastCenter("请选择省市区");
            return;
        }
        if(isNull(lat)){
            toastCenter("请选择经纬度");
            return;
        }
        // Sends the address text, the district id as area_id, and both coordinates under the
        // method "info.editInfo".
        OkGo.<JddResponse<StoreInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.editInfo")
                .params("address",addressstr)
                .params("area_id",areaId)
                .params("lat",lat)
                .params("lng",lng)
                .execute(new JsonCallback<JddResponse<StoreInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StoreInfoEntity>> response) {
                        // The server's message is shown whatever the status, and the screen closes
                        // only when the status is true.
                        toastCenter(response.body().msg);
                        if (response.body().status){
                            finish();
                        }                    }
                });
    }
}
