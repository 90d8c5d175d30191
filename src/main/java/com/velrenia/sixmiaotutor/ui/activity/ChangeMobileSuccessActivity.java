/*
 * Last screen of the phone change. Both the button and the back key run onClick, which closes the
 * earlier steps and the existing account settings screen, opens a fresh AccountSettingActivity and
 * then finishes itself.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.BActivity;

/**
 * 更换手机号成功：“完成”（或返回）关掉整个更换流程，重新打开账号设置以显示新手机号
 */
@Layout(R.layout.activity_change_mobile_success)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class ChangeMobileSuccessActivity extends BActivity {

    @Override
    public void initView() {

    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @OnClick(R.id.button)
    public void onClick() {
        AppManager.getInstance().killActivity(ChangeMobileActivity.class);
        AppManager.getInstance().killActivity(ChangeMboleNextActivity.class);
        AppManager.getInstance().killActivity(ChangeMobileNewMobileActivity.class);
        // The existing AccountSettingActivity is killed too, so the one opened next is a new
        // instance rather than an older one behind it.
        AppManager.getInstance().killActivity(AccountSettingActivity.class);
        jump(AccountSettingActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back runs the same cleanup instead of returning to the step screens.
        onClick();
    }
}
