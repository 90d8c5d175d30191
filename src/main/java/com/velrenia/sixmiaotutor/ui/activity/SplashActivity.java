package com.velrenia.sixmiaotutor.ui.activity;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.BActivity;

/**
 * 启动页：已登录进入首页，否则进入验证码登录页
 */
@Layout(R.layout.activity_splash)
public class SplashActivity extends BActivity {

    @Override
    public void initView() {
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        if (getLogin()) {
            jump(MainActivity.class);
        } else {
            jump(LoginByCodeActivity.class);
        }
        finish();
    }

    @Override
    public void setEvent() {
    }
}
