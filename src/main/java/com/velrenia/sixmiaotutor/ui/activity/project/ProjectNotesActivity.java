/*
 * Lets a user edit a note for one reservation and send it to project.reservationRemark. initData
 * reads log_id and any existing content from the launch parameters and prefills the edit box. The
 * rightTitle text acts as the submit button. On a successful response the activity hands a success
 * flag and the sent text back to its caller, then closes.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.util.Log;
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
import com.velrenia.sixmiaotutor.entity.ReservationListEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;

@Layout(R.layout.activity_project_notes)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class ProjectNotesActivity extends BActivity {

    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.edit)
    EditText edit;

    private int log_id, type;
    private String content;

    @Override
    public void initView() {
        // The right-hand title is made visible because tapping it is the only way to submit; see
        // onClick.
        rightTitle.setVisibility(View.VISIBLE);
        initToolBar("添加备注");
    }

    @Override
    public void initData(JumpParameter parameter) {
        // log_id identifies the reservation that getData later posts the note for. content
        // prefills the box so an existing note can be edited rather than retyped.
        log_id = parameter.getInt("log_id");
        type = parameter.getInt("type", 0);
        content = parameter.getString("content");
        Log.e("11111", "initData: " + content);
        edit.setText(content);
    }

    @Override
    public void setEvent() {

    }


    /**
     * Input that isNull rejects stops here with a prompt and sends no request.
     */
    private void getData() {
        String momo = edit.getText().toString();

        if (isNull(momo)) {
            toastCenter("请输入备注");
            return;
        }

        OkGo.<JddResponse<ReservationListEntity>>post(HttpUrls.BASEURL)
                .params("method", "project.reservationRemark")
                .params("log_id", log_id)
                .params("tutor_memo", momo)
                .execute(new JsonCallback<JddResponse<ReservationListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<ReservationListEntity>> response) {
                        toastCenter(response.body().msg);
                        if (response.body().status) {
                            // The caller receives success=1 plus the submitted text, so it can
                            // update its own display without reloading.
                            setResponse(new JumpParameter().put("success", 1).put("text", momo));
                            finish();
                        }
                    }
                });
    }

    /**
     * back closes the screen without sending the note and without setting a response.
     */
    @OnClick({R.id.rightTitle, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rightTitle:
                getData();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
