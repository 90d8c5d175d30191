/*
 * Lets the user pick a QR image, preview it, optionally clear it, and save it through the
 * info.editInfo request. An image URL passed in the launch parameters is only displayed. A save
 * goes ahead only after a new image has been chosen, because getData checks imgUrls, and only the
 * image listener sets it. Taps on save, pick and delete all go through onClick.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;

@Layout(R.layout.activity_wechat_group)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class WechatGroupActivity extends BActivity {
    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.del)
    ImageView del;
    /**
     * Image passed in at launch; it is shown but never sent.
     */
    private String qrImg;
    private String imgUrls;
    /**
     * Ids returned with the picked image; these, not the URL, are what the save request sends as
     * qr_image.
     */
    private String imgIds;

    @Override
    public void initView() {
        initToolBar("企业微信");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("保存");

        // Each picked image replaces both the URL and the ids, and reveals the delete icon.
        setImgListener(new getImgurl() {
            @Override
            public void geturl(String url, String ids) {
                imgUrls = url;
                imgIds = ids;
                intoImg(url, img);
                del.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initData(JumpParameter intentData) {
        qrImg = intentData.getString("img");
        if (!isNull(qrImg)) {
            intoImg(qrImg, img);
        }
    }

    @OnClick({R.id.rightTitle, R.id.codeLine, R.id.del})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightTitle:
                getData();
                break;
            case R.id.codeLine:
                getImgPermission(1);
                break;
            case R.id.del:
                // Clearing both values makes the next save stop at the isNull check until another
                // image is picked.
                imgUrls = null;
                imgIds = null;
                img.setImageDrawable(null);
                del.setVisibility(View.GONE);
                break;
        }
    }

    private void getData() {
        if (isNull(imgUrls)) {
            toastCenter("请选择图片");
            return;
        }
        OkGo.<JddResponse<StoreInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.editInfo")
                .params("token", getToken())
                .params("qr_image", imgIds)
                .execute(new JsonCallback<JddResponse<StoreInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StoreInfoEntity>> response) {
                        toastCenter(response.body().msg);
                        // The server message is shown either way; the screen closes only when
                        // status is true.
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }
}
