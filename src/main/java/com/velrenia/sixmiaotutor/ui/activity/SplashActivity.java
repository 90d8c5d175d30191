/*
 * Picks the first real screen and then finishes itself so back does not return here. No login goes
 * to LoginByCodeActivity, a stored level of 0 goes to LoginNoPurviewActivity with the stored
 * number, and anything else goes to MainActivity.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

/**
 * 启动页：已登录进入首页（导师 id 为 0 时进入无权限页，同登录页），否则进入验证码登录页
 */
@Layout(R.layout.activity_splash)
public class SplashActivity extends BActivity {

    @Override
    public void initView() {
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        if (!getLogin()) {
            jump(LoginByCodeActivity.class);
        } else if (MMKVUtil.get().getInt(MMlevel) == 0) {
            jump(LoginNoPurviewActivity.class, new JumpParameter().put("mobile", MMKVUtil.get().getString(MMmobile)));
        } else {
            jump(MainActivity.class);
        }
        finish();
    }

    @Override
    public void setEvent() {
    }
}
