/*
 * Edits the store notice. initData puts the "title" extra into edit2 and makes the editor, divider
 * and counter visible. A text watcher sets the clear icon's visibility from whether the text is
 * empty and shows 200 minus the current length in nums. The header save button calls getData,
 * which rejects empty text and posts it under "notice" with method info.editInfo. The server
 * message is toasted, and the screen closes when the response status is true.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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

import java.util.HashMap;
import java.util.Map;

@Layout(R.layout.activity_edit_store_notice)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(b = 255, r = 255, g = 255)
public class EditStoreNoticeActivity extends BActivity {


    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.nums)
    TextView nums;
    @BindView(R.id.del2)
    ImageView del2;
    @BindView(R.id.view2)
    View view2;


    private String title;
    private int type;

    @Override
    public void initView() {
        // Sets the header text through the base activity's initToolBar.
        initToolBar("门店公告");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("保存");
        edit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isNull(edit2.getText().toString()))
                    del2.setVisibility(View.VISIBLE);
                else
                    del2.setVisibility(View.GONE);
                // The count comes from the length alone; 37 characters shows 163, and the value
                // keeps falling past zero if more than 200 characters get in.
                nums.setText("" + (200 - edit2.getText().toString().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        title = jumpParameter.getString("title");
        type = jumpParameter.getInt("type");

        Log.e("11111", "initData: " + title);
        edit2.setText(title);
        // The editor, divider and counter are made visible explicitly in initData.
        edit2.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
        nums.setVisibility(View.VISIBLE);

    }

    @Override
    public void setEvent() {

    }

    private void getData() {

        // Only the notice key goes into this map, and it is merged after the method param.
        Map map = new HashMap<>();
        if (isNull(edit2.getText().toString())) {
            toastCenter("请输入门店公告");
            return;
        }
        map.put("notice", edit2.getText().toString());

        OkGo.<JddResponse<StoreInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.editInfo")
                .params(map)
                .execute(new JsonCallback<JddResponse<StoreInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StoreInfoEntity>> response) {
                        // The server message is always toasted; finish runs only on a true status,
                        // so a failed save leaves the text in place to retry.
                        toastCenter(response.body().msg);
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }



    @OnClick({R.id.rightTitle, R.id.del2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.del2:
                // Clearing fires the watcher, which resets the counter to 200.
                edit2.setText("");
                break;
            case R.id.rightTitle:
                getData();
                break;
        }
    }
}
