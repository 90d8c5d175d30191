// Stand-in for RichAuth carrier one-key login (not rebuilt here): there is no carrier network here, so pre-login and login answer that one-key login is not available.
package com.rich.oauth.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

public class RichAuth {
    public static final String NOT_AVAILABLE = "本机号码一键登录不可用：没有运营商网络";

    private static final RichAuth INSTANCE = new RichAuth();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String loginBtn;

    private RichAuth() {
    }

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    /** Answers onPreLoginFailure on the main thread. */
    public void preLogin(Context context, final PreLoginCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPreLoginFailure(NOT_AVAILABLE);
            }
        });
    }

    /** Opens no login page; answers onTokenFailureResult on the main thread. */
    public void login(Context context, final TokenCallback callback, UIConfigBuild config) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onTokenFailureResult(NOT_AVAILABLE);
            }
        });
    }

    public void setLoginBtn(String loginBtn) {
        this.loginBtn = loginBtn;
    }

    public void closeOauthPage() {
    }

    /** "1" China Mobile, "2" China Unicom, "3" China Telecom; "0" here, as there is no carrier. */
    public String getOperatorType(Context context) {
        return "0";
    }
}
