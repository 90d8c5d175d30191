/*
 * Shows a message-settings screen with four SwitchButton controls bound from its layout. Its data
 * and event hooks start no work, and only switchMessage has a listener attached.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.view.SwitchButton;

@Layout(R.layout.activity_message_setting)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class MessageSettingActivity extends BActivity {
    @BindView(R.id.switchMessage)
    SwitchButton switchMessage;
    @BindView(R.id.switchPush)
    SwitchButton switchPush;
    @BindView(R.id.switchProjuct)
    SwitchButton switchProjuct;
    @BindView(R.id.switchIndividualization)
    SwitchButton switchIndividualization;

    @Override
    public void initView() {

        // The callback receives the toggled SwitchButton and its new checked state. Any reaction
        // to a change of this switch belongs in onCheckedChanged.
        switchMessage.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton v, boolean isChecked) {

            }
        });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {

    }

}
