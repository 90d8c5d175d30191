/*
 * Opens the page named by the "url" jump parameter in an AgentWeb view placed inside the angetWeb
 * container. The activity's pause, resume and destroy events are passed on to the web view's
 * lifecycle.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.BActivity;

@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@Layout(R.layout.activity_web)
@DarkStatusBarTheme(true)
public class WebActivity extends BActivity {
    @BindView(R.id.angetWeb)
    LinearLayout angetWeb;
    @BindView(R.id.title)
    TextView title;
    private String url;
    /**
     * Stays null until initData builds it. The lifecycle overrides check for null, so they do
     * nothing if initData never ran.
     */
    AgentWeb agentWeb2;

    @Override
    public void initView() {

    }

    @Override
    public void initData(JumpParameter paramsData) {
        url = paramsData.getString("url");
        // Both layout parameters are -1, which is MATCH_PARENT, so the web view fills its
        // container.
        agentWeb2 = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(angetWeb, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 。
                .useDefaultIndicator(-1, 1)// 使用默认进度条
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause.
        if (agentWeb2 != null) {
            agentWeb2.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (agentWeb2 != null) {
            agentWeb2.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (agentWeb2 != null) {
            // The web view is torn down before the activity finishes destroying.
            agentWeb2.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void setEvent() {

    }
}
