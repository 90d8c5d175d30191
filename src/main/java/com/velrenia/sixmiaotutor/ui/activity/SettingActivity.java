/*
 * Settings menu that sends each row's click to another screen, a web page or the system
 * app-details page. The message switch shows whether the system lets this app post notifications;
 * that state is read again in every onResume. Tapping the switch opens the system app-details page
 * instead of changing any setting itself.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.BankActivity;
import com.velrenia.sixmiaotutor.ui.view.SwitchButton;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_setting)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SettingActivity extends BActivity {

    @BindView(R.id.switchMessage)
    SwitchButton switchMessage;

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void initView() {
        initToolBar("设置");
    }

    @Override
    public void setEvent() {
        // The listener does nothing; the switch's checked state is set only from isPush in
        // onResume.
        switchMessage.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

            }
        });
    }

    @OnClick({R.id.accountSetting, R.id.systemSetting, R.id.userAgree, R.id.aboutMiao, R.id.notice, R.id.bankcard, R.id.switchMessage, R.id.status})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.accountSetting:
                jump(AccountSettingActivity.class);
                break;
            case R.id.systemSetting:
                jump(SystemSettingActivity.class);
                break;
            case R.id.userAgree:
                // Both web entries use AGREEURL followed by a suffix that selects the page: "3"
                // for the user agreement and "2" for the about page.
                jump(WebActivity.class, new JumpParameter().put("url",HttpUrls.AGREEURL + "3"));
                break;
            case R.id.aboutMiao:
                jump(WebActivity.class, new JumpParameter().put("url",HttpUrls.AGREEURL + "2"));
                break;
            case R.id.switchMessage:
                // The notification setting for this app is changed in the system's app-details
                // screen, so this opens that screen for this package. On return, onResume
                // refreshes the switch.
                Intent localIntent = new Intent();
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                this.startActivity(localIntent);
                break;
            case R.id.notice:
                jump(MessageSettingActivity.class);
                break;
            case R.id.bankcard:
                jump(BankActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a change made in the system settings shows on the switch as
        // soon as the user comes back.
        switchMessage.setChecked(isPush());
    }

    private boolean isPush() {
        // areNotificationsEnabled reports the app-wide notification setting, not the setting for
        // any single channel.
        NotificationManagerCompat notification = NotificationManagerCompat.from(me);
        boolean isOpen = notification.areNotificationsEnabled();
        return isOpen;
    }
}
