/*
 * Edits one store field, chosen by the "type" extra: 1 edits the store title, 2 a contact mobile
 * number and 3 the link_wx value. initData fills the input with the "title" extra and sets the
 * heading; for type 2 it also limits input to numbers of at most 11 characters. The header save
 * button calls getData, which checks the text, puts it under one key and posts it with method
 * info.editInfo and the user token. The screen closes only when the response status is true. A
 * text watcher shows the clear icon only while the input holds text.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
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

@Layout(R.layout.activity_edit_store_name)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(b = 255, r = 255, g = 255)
public class EditStoreNameActivity extends BActivity {


    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.del)
    ImageView del;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rightTitle)
    TextView rightTitle;


    private String title;
    @BindView(R.id.title)
    TextView titleTv;
    /**
     * Set in initData and read again in getData. A value outside 1 to 3 leaves the heading
     * unchanged, and the request then goes out with only method and token.
     */
    private int type;

    @Override
    public void initView() {
        // The header text view acts as the save action; a click on it reaches getData through
        // onClick.
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("保存");
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the EditText rather than s, so both setText calls and typing update the
                // clear icon: it is visible for any non-empty text and gone when the text is
                // empty.
                if (!isNull(edit.getText().toString()))
                    del.setVisibility(View.VISIBLE);
                else
                    del.setVisibility(View.GONE);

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
        // The text is set before the type-2 filter is installed, and LengthFilter only filters
        // later edits, so a pre-filled value longer than 11 characters is kept as it is.
        edit.setText(title);
        switch (type) {
            case 1:
                titleTv.setText("门店名称");
                break;
            case 2:
                edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                // For example, 11 digits are accepted and a 12th keystroke is dropped.
                InputFilter[] filters = {new InputFilter.LengthFilter(11)};
                edit.setFilters(filters);
                titleTv.setText("联系电话");
                break;
            case 3:
                titleTv.setText("微信");
                break;
        }
    }

    @Override
    public void setEvent() {

    }

    private void getData() {

        // Each valid case puts exactly one key into the map, and the map is merged into the
        // request params beside method and token.
        Map map = new HashMap<>();
        switch (type) {
            case 1:
                if (isNull(edit.getText().toString())) {
                    toastCenter("请输入店铺名称");
                    return;
                }
                map.put("title", edit.getText().toString());
                break;
            case 2:
                // Only the length is checked. Seven digits, or an empty field with length 0, gets
                // the toast, while any 11 characters pass.
                if (edit.getText().toString().length() != 11) {
                    toastCenter("请输入正确的手机号");
                    return;
                }
                map.put("link_mobile", edit.getText().toString());
                break;
            case 3:
                if (isNull(edit.getText().toString())) {
                    toastCenter("请输入微信号");
                    return;
                }
                map.put("link_wx", edit.getText().toString());
                break;
        }


        OkGo.<JddResponse<StoreInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.editInfo")
                .params("token", getToken())
                .params(map)
                .execute(new JsonCallback<JddResponse<StoreInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StoreInfoEntity>> response) {
                        // The server message is toasted whatever the status, and the screen stays
                        // open on a false status so the user can edit and save again.
                        toastCenter(response.body().msg);
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }



    @OnClick({R.id.back, R.id.rightTitle,R.id.del})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                Log.e("222222222", "onClick: ");
                finish();
                break;
            case R.id.del:
                // Clearing fires the watcher, which hides the clear icon again.
                edit.setText("");
                break;
            case R.id.rightTitle:
                // Validation and the network call both happen in getData; an early return there
                // leaves the screen open.
                getData();
                break;
        }
    }
}
