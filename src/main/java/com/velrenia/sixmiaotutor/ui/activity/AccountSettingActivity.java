/*
 * Shows the account's phone number and whether a password is set, and routes taps to the
 * account-related screens. On startup, initView shows the phone number cached in MMKV at once.
 * setEvent then asks the server for the tutor info and overwrites both fields when the reply
 * reports success. Logging out clears the stored login flag and token, closes this screen and the
 * main and settings screens, then opens the code-login screen.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

@Layout(R.layout.activity_account_setting)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AccountSettingActivity extends BActivity {

    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.pwd)
    TextView pwd;

    @Override
    public void initView() {
        // Fills the number from local storage first, so the field is not blank while the request
        // below is pending.
        mobile.setText(MMKVUtil.get().getString("mobile"));
    }

    @Override
    public void setEvent() {
        // The fetch runs from setEvent, so it starts after the views are bound and initialised.
        getData();
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    private void getData() {
        OkGo.<JddResponse<StoreInfoEntity>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.tutorInfo")
                .execute(new JsonCallback<JddResponse<StoreInfoEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StoreInfoEntity>> response) {
                        // Only a reply with status true changes the views; on false nothing is
                        // shown and the cached number stays.
                        if (response.body().status) {
                            mobile.setText(response.body().data.getMobile());
                            // The server reports the password as a boolean, which is turned into a
                            // set or not-set label rather than showing the password itself.
                            if (response.body().data.getPassword()) {
                                pwd.setText("已设置");
                            } else {
                                pwd.setText("未设置");
                            }
                        }
                    }
                });
    }



    /**
     * One handler serves all four clickable views and branches on the view id; the mobile and
     * password text fields double as buttons.
     */
    @OnClick({R.id.logoff, R.id.mobile, R.id.pwd, R.id.logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logoff:
                jump(LogOffActivity.class);
                break;
            case R.id.mobile:
                jump(ChangeMobileActivity.class);
                break;
            case R.id.pwd:
                jump(ReviseActivity.class);
                break;
            case R.id.logout:
                // Logout clears the login flag and empties the token before any screen changes, so
                // the login screen opened below starts from a logged-out state.
                MMKVUtil.get().putBoolean(MMlogin, false);
                MMKVUtil.get().putString(MMtoken,"");
                finish();
                // Closes the main and settings screens still on the back stack, so pressing back
                // from the login screen cannot return to a logged-in page.
                AppManager.getInstance().killActivity(MainActivity.class);
                AppManager.getInstance().killActivity(SettingActivity.class);
                jump(LoginByCodeActivity.class);
                break;
        }
    }
}
