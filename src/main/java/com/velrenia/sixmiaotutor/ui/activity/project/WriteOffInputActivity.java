/*
 * Sends a write-off code to the server and shows the reply. The code is either typed in or passed
 * by the launching screen under "code". initView ties the submit button's enabled state to the
 * text field, and initData fills the field. A click posts the trimmed code with method
 * HttpUrls.HEXIAO. The server's msg goes to both the text view and a centred toast, and the field
 * is emptied only when status is true.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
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

/**
 * 核销码核销：手动输入或扫码带入("code")的核销码，提交 project.writeOff，显示服务端返回的信息。
 */
@Layout(R.layout.activity_write_off_input)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class WriteOffInputActivity extends BActivity {

    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.submit)
    ShapeButton submit;
    @BindView(R.id.msg)
    TextView msg;

    @Override
    public void initView() {
        initToolBar("核销");
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only while the trimmed text is non-empty, so a field
                // holding only spaces keeps it off.
                setBtnStatus(submit, s.toString().trim().length() > 0);
            }
        });
        // Starts disabled; only later edits to the field, seen by the watcher above, switch it on.
        setBtnStatus(submit, false);
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        //扫码进入时带有核销码
        String code = jumpParameter == null ? null : jumpParameter.getString("code");
        if (!isNull(code)) {
            editCode.setText(code);
            // Puts the cursor after the filled-in code, so further typing appends to it.
            editCode.setSelection(code.length());
        }
    }

    @Override
    public void setEvent() {

    }

    @OnClick(R.id.submit)
    public void onClick(View view) {
        String code = editCode.getText().toString().trim();
        // Guards the request even though the button is normally disabled for blank input.
        if (isNull(code)) {
            toastCenter("请输入核销码");
            return;
        }
        hexiao(code);
    }

    private void hexiao(String code) {
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.HEXIAO)
                .params("code", code)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        msg.setText(response.body().msg);
                        toastCenter(response.body().msg);
                        if (response.body().status) {
                            // Clearing the field also disables the button through the watcher, so
                            // the same code is not resubmitted without typing it again.
                            editCode.setText("");
                        }
                    }
                });
    }
}
