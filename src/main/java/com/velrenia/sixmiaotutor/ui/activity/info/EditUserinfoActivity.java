/*
 * Edits the user's nickname. initData fills the input with the "text" extra, and the header save
 * button, bound to a no-argument onClick, calls getData. getData rejects empty input, then posts
 * the text as "nickname" with method info.editInfo. The server message is toasted, and the screen
 * closes only when the status is true.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;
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
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;

@Layout(R.layout.activity_edit_userinfo)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(b = 255, r = 255, g = 255)
public class EditUserinfoActivity extends BActivity {


    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.edit)
    EditText edit;
    String text;

    @Override
    public void initView() {
        rightTitle.setText("保存");
        rightTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        text = jumpParameter.getString("text");
        edit.setText(text);
    }

    @Override
    public void setEvent() {

    }

    /**
     * Only one view is bound to this handler, so no view argument or id switch is needed.
     */
    @OnClick(R.id.rightTitle)
    public void onClick() {
        getData();
    }

    private void getData() {

        if(isNull(edit.getText().toString())) {
            toastCenter("请输入昵称");
            return;
        }

        // The body is typed as a String payload, and only its msg and status fields are read.
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "info.editInfo")
                .params("nickname",edit.getText().toString())
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {

                toastCenter(response.body().msg);
                if (response.body().status) {
                    finish();
                }
            }
        });

    }
}
