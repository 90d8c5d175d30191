/*
 * Shows the account log-off screen, sets the toolbar title in initView, and closes the screen when
 * backBtn is clicked.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.BActivity;

@Layout(R.layout.activity_log_off)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class LogOffActivity extends BActivity {
    @BindView(R.id.content)
    TextView content;

    @Override
    public void initView() {
        // The title is set during view setup, before initData runs.
        initToolBar("注销账号");
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @OnClick({R.id.okBtn, R.id.backBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
        }
    }
}
