/*
 * Shows a shop's name and id above a list of shareholder entries, both loaded from the server in
 * setEvent. getData and getShopInfo are two independent requests, and each updates only its own
 * part of the screen. A response whose status is false leaves that part as laid out.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.MyShareHolderEntity;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.MyShareHolderAdapter;

import java.util.List;

@Layout(R.layout.activity_my_share_holder)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class MyShareHolderActivity extends BActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.shopId)
    TextView shopId;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Created in initView, so it exists before getData's response can fill it.
     */
    private MyShareHolderAdapter shareHolderAdapter;

    @Override
    public void initView() {
        // Attached here but empty until getData's response replaces its contents.
        shareHolderAdapter = new MyShareHolderAdapter(R.layout.item_myshareholder);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(shareHolderAdapter);
    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {
        // The two requests start back to back without waiting for each other, so they can complete
        // in either order.
        getData();
        getShopInfo();
    }

    private void getData() {
        OkGo.<JddResponse<List<MyShareHolderEntity>>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.shareholder")
                .execute(new JsonCallback<JddResponse<List<MyShareHolderEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<MyShareHolderEntity>>> response) {
                        if (response.body().status) {
                            // setNewInstance replaces the adapter's whole list with the response
                            // data rather than appending to it.
                            shareHolderAdapter.setNewInstance(response.body().data);
                        }
                    }
                });
    }

    private void getShopInfo() {
        OkGo.<JddResponse<StoreInfoEntity>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.tutorInfo")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<StoreInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StoreInfoEntity>> response) {
                        if (response.body().status) {
                            shopName.setText(response.body().data.getShop_name());
                            // The shop id text is the fixed label in the literal followed by the
                            // returned user_id.
                            shopId.setText("店铺ID：" + response.body().data.getUser_id());
                        }
                    }
                });
    }
}
