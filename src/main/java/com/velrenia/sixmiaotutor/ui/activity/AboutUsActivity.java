/*
 * Shows the static "about" screen: the annotations pick the layout, dark status-bar icons and a
 * white navigation bar (255, 255, 255), and the only work at startup is setting the toolbar title.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.BActivity;

@Layout(R.layout.activity_about_us)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AboutUsActivity extends BActivity {

    @Override
    public void initView() {
        // Sets the toolbar title; no events or incoming parameters are used by this screen.
        initToolBar("关于六个喵");
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initData(JumpParameter parameter) {

    }
}
