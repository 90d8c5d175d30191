/*
 * Collects a name, an 18-character ID card number, an SMS code and two uploaded images, then
 * submits them with the "info.cert" request. initData reads the passed StoreInfoEntity, whose
 * cert_status decides the mode. With status 2 the form is filled from the entity and locked, and
 * clicks are ignored. With status 1, text watchers and the image callback keep the submit button
 * enabled only while every field and both images are set. The send-code button starts a 60-second
 * countdown once the server accepts the SMS request, and a successful submission opens
 * RealNameSuccessActivity and closes this screen.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeTextView;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;
import com.velrenia.sixmiaotutor.entity.UploadImgEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.dialog.ConfirmmDialog;

import java.util.ArrayList;

/**
 * 实名认证
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_real_name)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class RealNameActivity extends BActivity {

    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editCard)
    EditText editCard;
    @BindView(R.id.editMobile)
    TextView editMobile;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.sendCode)
    ShapeButton sendCode;
    @BindView(R.id.rx)
    ImageView rx;
    @BindView(R.id.rxText)
    ShapeTextView rxText;
    @BindView(R.id.gh)
    ImageView gh;
    @BindView(R.id.ghText)
    ShapeTextView ghText;
    @BindView(R.id.submit)
    ShapeButton submit;
    @BindView(R.id.codeText)
    TextView codeText;
    /**
     * Selects which image slot the next upload result fills: 1 for rx and 2 for gh. onClick sets
     * it just before getImgPermission, so the later callback knows its target.
     */
    private int type;
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    /**
     * URL shown in rx; setButton requires it to be set.
     */
    private String rxImg;
    /**
     * Sent as id_card_image on submit.
     */
    private String rxImgId;
    /**
     * URL shown in gh; setButton requires it to be set.
     */
    private String ghImg;
    /**
     * Sent as id_card_image_back on submit.
     */
    private String ghImgId;
    private ConfirmmDialog confirmmDialog;
    /**
     * cert_status from the passed entity. It stays 0 when no entity is passed, so no text watchers
     * are attached and clicks are not blocked.
     */
    private int status;
    private StoreInfoEntity storeInfoEntity;

    @Override
    public void initView() {
        initToolBar("实名认证");
        // Receives the uploaded image's url and id. type decides whether rx or gh gets them, its
        // label is shown, and the submit button state is recomputed.
        setImgListener(new getImgurl() {
            @Override
            public void geturl(String url, String id) {
                if (type == 1){
                    rxImg = url;
                    rxImgId = id;
                    intoImg(rxImg, rx);
                    rxText.setVisibility(View.VISIBLE);
                } else {
                    ghImg = url;
                    ghImgId = id;
                    intoImg(ghImg, gh);
                    ghText.setVisibility(View.VISIBLE);
                }
                setButton();
            }
        });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        storeInfoEntity = (StoreInfoEntity) jumpParameter.get("data");
        if (storeInfoEntity != null) {
            status = storeInfoEntity.getCert_status();
            // With status 2, the code row is hidden, the inputs are disabled, and the stored name,
            // card number and both images are shown.
            if (status == 2) {
                sendCode.setVisibility(View.GONE);
                codeText.setVisibility(View.GONE);
                editCode.setVisibility(View.GONE);
                editName.setEnabled(false);
                editCard.setEnabled(false);
                editMobile.setEnabled(false);
                editName.setText(storeInfoEntity.getReal_name());
                editCard.setText(storeInfoEntity.getId_card());
                intoImg(storeInfoEntity.getId_card_image_url(), rx);
                intoImg(storeInfoEntity.getId_card_image_back_url(), gh);
                submit.setText("您已完成实名认证");

            }
            // The mobile number is shown in every mode; sendSms and setData send this same number.
            editMobile.setText(storeInfoEntity.getMobile());
        }

    }

    @Override
    public void setEvent() {
        // Watchers are attached only when status is 1. Each text change reruns setButton.
        if (status == 1) {
            editName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    setButton();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            editCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    setButton();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            editCard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    setButton();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }


    /**
     * Enables submit only when the name, card, code and both image URLs all pass isNull. It checks
     * them in that order and stops at the first empty one. Card length is checked only in setData.
     */
    private void setButton() {
        if (isNull(editName.getText().toString())) {
            setBtnStatus(submit, false);
            return;
        }
        if (isNull(editCard.getText().toString())) {
            setBtnStatus(submit, false);
            return;
        }
        if (isNull(editCode.getText().toString())) {
            setBtnStatus(submit, false);
            return;
        }
        if (isNull(rxImg)) {
            setBtnStatus(submit, false);
            return;
        }
        if (isNull(ghImg)) {
            setBtnStatus(submit, false);
            return;
        }
        setBtnStatus(submit, true);
    }

    @OnClick({R.id.gh, R.id.rx, R.id.sendCode,R.id.submit})
    public void onClick(View v) {
        // Once certified, all four clickable views do nothing.
        if (status == 2){
            return;
        }
        switch (v.getId()) {
            case R.id.gh:
                type = 2;
                getImgPermission(0);
                break;
            case R.id.rx:
                type = 1;
                getImgPermission(0);
                break;
            case R.id.sendCode:
                sendSms();
                break;
            case R.id.submit:
                setData();
                break;
        }

    }

    private void sendSms() {
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "info.sms")
                .params("mobile", storeInfoEntity.getMobile())
                .params("code", "veri")
                .execute(new JsonCallback<JddResponse<String>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        // The countdown starts only after the server accepts the request. On
                        // failure the message is shown and the button stays usable.
                        if (response.body().status) {
                            times();
                        } else {
                            toastCenter(response.body().msg);
                        }
                    }
                });
    }

    private void times() {
        // Runs 60 000 ms with a tick every 1 000 ms. The label shows whole seconds left, so 42 500
        // ms left displays 42.
        CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCode.setSelected(false);
                sendCode.setText("(" + millisUntilFinished / 1000 + "秒后重新发送)");
            }

            @Override
            public void onFinish() {
                sendCode.setEnabled(true);
                sendCode.setSelected(true);
                sendCode.setText("重新发送");
            }
        };

        // Disabled until onFinish, so no new code can be requested during the countdown.
        sendCode.setEnabled(false);
        timer.start();
    }

    private void setData() {
        String code = editCode.getText().toString(); //验证码
        String name = editName.getText().toString(); //姓名
        String card = editCard.getText().toString(); //身份证
        if (isNull(name)){
            toastCenter("请输入名字");
            return;
        }
        // Only the length is checked: exactly 18 characters are required, so 17 or 19 are
        // rejected.
        if (card.length() != 18){
            toastCenter("请输入正确的身份号码");
            return;
        }
        if (isNull(code)){
            toastCenter("请输入验证码");
            return;
        }

        // Image ids come from the upload callback. setData does not check them itself, and the
        // submit button's enabled state depends on the image URLs.
        OkGo.<JddResponse<UploadImgEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.cert")
                .params("mobile", storeInfoEntity.getMobile())
                .params("code", code)
                .params("real_name", name)
                .params("id_card", card)
                .params("id_card_image",rxImgId)
                .params("id_card_image_back",ghImgId)
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {
                        if (response.body().status) {
                            // On success the result screen opens and this one finishes, so going
                            // back skips the form.
                            jump(RealNameSuccessActivity.class);
                            finish();
                        } else {
                            toastCenter(response.body().msg);
                        }
                    }
                });
    }

}
