/*
 * Edits the user's signature. The text passed in as "title" fills the EditText, a counter shows
 * 200 minus the current length, and a clear icon shows only while the text is non-empty. Tapping
 * the right title ("保存") posts the text as "signature" with method info.editInfo and shows the
 * server message. The screen closes only when the response status is true. Empty input is stopped
 * before any request, with a centred prompt.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑个性签名
 */
@Layout(R.layout.activity_edit_sign)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class EditSignActivity extends BActivity {

    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.del2)
    ImageView del2;
    @BindView(R.id.nums)
    TextView nums;
    @BindView(R.id.view2)
    View view2;
    private int type;
    /**
     * The starting signature, taken from the jump parameter "title".
     */
    private String title;

    @Override
    public void initView() {
        initToolBar("个性签名");
        // The toolbar's right title is reused as the save button; its taps reach onClick.
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("保存");
        edit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Uses the framework's isNull check to decide whether the clear icon shows.
                if (BaseActivity.isNull(edit2.getText().toString())) {
                    del2.setVisibility(View.GONE);
                } else {
                    del2.setVisibility(View.VISIBLE);
                }
                // Adding "" makes this a String, so setText does not treat the number as a
                // resource id; for example, 150 characters shows 50.
                nums.setText(200 - edit2.getText().toString().length()+"");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        title = jumpParameter.getString("title");
        // setText fires the watcher, so the counter and clear icon match the initial signature
        // straight away.
        edit2.setText(title);
        edit2.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
        nums.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEvent() {

    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // Empty input returns here, so no request is sent.
        if (isNull(edit2.getText().toString())) {
            toastCenter("请输入签名");
            return;
        }
        map.put("signature", edit2.getText().toString());
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "info.editInfo")
                .params(map)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toastCenter(response.body().msg);
                        // When status is false the screen stays open, showing only the message, so
                        // the user can edit and save again.
                        if (response.body().status) {
                            finish();
                        }
                    }
                });

    }


    /**
     * One handler serves both bound views and tells them apart by id.
     */
    @OnClick({R.id.rightTitle, R.id.del2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rightTitle:
                getData();
                break;
            case R.id.del2:
                // Clearing fires the watcher, which hides the icon and resets the counter to 200.
                edit2.setText("");
                break;
        }
    }
}
