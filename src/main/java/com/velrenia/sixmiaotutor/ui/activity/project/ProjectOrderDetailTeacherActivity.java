/*
 * Declares a screen whose layout, dark status bar theme and white navigation bar come from class
 * annotations. All three lifecycle hooks are empty, so the screen shows its layout with no data,
 * views or events wired up.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.BActivity;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_project_order_detail_teacher)
@NavigationBarBackgroundColor(b=255,g=255,r=255)
public class ProjectOrderDetailTeacherActivity extends BActivity {


    @Override
    public void initView() {

    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {

    }
}
