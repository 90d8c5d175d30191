/*
 * Shows a static confirmation screen that RealNameActivity opens after a successful certification
 * request; it only sets its toolbar title, reads no jump parameters and registers no events.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.BActivity;

//实名认证通过

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_real_name_success)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class RealNameSuccessActivity extends BActivity {


    @Override
    public void initView() {
        initToolBar("认证");
    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {

    }

}
