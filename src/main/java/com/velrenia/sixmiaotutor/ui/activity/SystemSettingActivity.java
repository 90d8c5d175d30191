/*
 * Shows the app's cache size and version name, and lets the user clear the cache by tapping a row.
 * The cache label is filled when the view is set up and read again after each clear.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.util.DataCleanManager;
import com.velrenia.sixmiaotutor.util.Utils;

@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@Layout(R.layout.activity_system_setting)
@DarkStatusBarTheme(true)
public class SystemSettingActivity extends BActivity {
    @BindView(R.id.cache)
    TextView cache;
    @BindView(R.id.version)
    TextView version;

    @Override
    public void initData(JumpParameter paramsData) {

    }

    @Override
    public void initView() {
        // The label shows exactly what DataCleanManager reports, so any formatting of the size
        // comes from there.
        cache.setText(DataCleanManager.getTotalCacheSize(me));
        version.setText(Utils.getAppVersionName(me));
    }

    @Override
    public void setEvent() {

    }


    @OnClick(R.id.clearCacheLine)
    public void onClick() {
        // The size is read again only after clearing, so the label shows what is left. The success
        // dialog opens before that refresh.
        DataCleanManager.clearAllCache(me);
        MessageDialog.show("清除成功", "");
        cache.setText(DataCleanManager.getTotalCacheSize(me));
    }
}
