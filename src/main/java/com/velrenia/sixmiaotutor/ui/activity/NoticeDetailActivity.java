/*
 * Shows the full text of one notice. initData keeps the notice id from the jump parameters.
 * setEvent then posts an info.messageDetail request with that id, and the success callback writes
 * the returned title, content and time into the three bound TextViews.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.NoticeDetailEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;

@Layout(R.layout.activity_notice_detail)
@NavigationBarBackgroundColor(r = 255, b = 255, g = 255)
@DarkStatusBarTheme(true)
public class NoticeDetailActivity extends BActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.content)
    TextView content;

    /**
     * Notice id to request. It is set in initData and sent as the "id" parameter by getData.
     */
    private int id;

    @Override
    public void initView() {
        initToolBar("消息详情");
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        // getData sends this field, so it has to be read here before setEvent starts the request.
        id = jumpParameter.getInt("id");
    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<NoticeDetailEntity>>post(HttpUrls.BASEURL).params("method", "info.messageDetail").params("id", id).execute(new JsonCallback<JddResponse<NoticeDetailEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<NoticeDetailEntity>> response) {
                // The status flag is not checked here: whatever data the response carries goes
                // straight into the views.
                titleTv.setText(response.body().data.getTitle());
                content.setText(response.body().data.getContent());
                date.setText(response.body().data.getCtime());
            }
        });
    }
}
