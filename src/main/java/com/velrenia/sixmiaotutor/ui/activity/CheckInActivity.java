/*
 * Shows the current account number and sends the user to FillInInformationActivity when they tap
 * join. The number comes from the "mobile" jump parameter, or from the value stored under MMmobile
 * when isNull reports the parameter as missing.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

/**
 * 导师入驻：账号还不是导师时显示，点“申请入驻”去填写入驻信息
 */
@Layout(R.layout.activity_check_in)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class CheckInActivity extends BActivity {

    @BindView(R.id.mobile)
    TextView mobile;

    @Override
    public void initView() {
        initToolBar("导师入驻");
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        // A number passed by the caller takes priority over the stored one.
        String mobileStr = jumpParameter.getString("mobile");
        if (isNull(mobileStr)) {
            mobileStr = MMKVUtil.get().getString(MMmobile);
        }
        mobile.setText("当前账号：+86 " + mobileStr);
    }

    @Override
    public void setEvent() {

    }

    @OnClick(R.id.join)
    public void onClick() {
        jump(FillInInformationActivity.class);
    }
}
