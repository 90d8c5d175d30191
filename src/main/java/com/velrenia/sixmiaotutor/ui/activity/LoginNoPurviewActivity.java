/*
 * Shows a screen whose user line gets an image tag and whose content line gets a text tag holding
 * the value stored in MMKV under MMmobile. Its two buttons lead away: join opens the check-in
 * screen, and shrz signs the user out and returns to code login.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.view.text.TextViewExKt;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

/**
 * The annotations choose the layout, dark status-bar icons and a white navigation bar for this
 * screen.
 */
@Layout(R.layout.activity_login_no_purview)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class LoginNoPurviewActivity extends BActivity {

    @BindView(R.id.content)
    AppCompatTextView content;
    @BindView(R.id.shrz)
    TextView shrz;
    @BindView(R.id.user)
    AppCompatTextView user;

    /**
     * Copied from the "mobile" entry of the jump parameters in initData.
     */
    private String mobile;

    @Override
    public void initView() {
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        mobile = jumpParameter.getString("mobile");
    }

    @Override
    public void setEvent() {
        // The tag is attached through the TextViewExKt extension, on a view looked up by id rather
        // than through the bound field.
        TagConfig config = new TagConfig(Type.IMAGE);
        config.setImageResource(R.mipmap.ic_llgm);
        config.setPosition(4);
        TextViewExKt.addTag(findViewById(R.id.user), config);

        // The text tag shows the MMKV value in the primary colour on a white background.
        TagConfig config1 = new TagConfig(Type.TEXT);
        config1.setPosition(4);
        config1.setText(MMKVUtil.get().getString(MMmobile));
        config1.setTextColor(getColorS(R.color.colorPrimary));
        config1.setBackgroundColor(getColorS(R.color.white));
        TextViewExKt.addTag(findViewById(R.id.content), config1);
    }

    @OnClick({R.id.join, R.id.shrz})
    public void onClick(View view) {
        switch (view.getId()) {
            // CheckInActivity opens on top, and this screen stays on the back stack.
            case R.id.join:
                jump(CheckInActivity.class);
                break;
            case R.id.shrz:
                // Token and login flag are overwritten before the jump, so the login screen starts
                // with the user signed out.
                MMKVUtil.get().putString(MMtoken, "");
                MMKVUtil.get().putBoolean(MMlogin, false);
                jump(LoginByCodeActivity.class);
                // Finishing removes this screen so Back from the login screen does not return
                // here.
                finish();

                break;
        }
    }
}
