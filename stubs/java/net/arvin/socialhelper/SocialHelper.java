// Stand-in for SocialHelper WeChat login (not rebuilt here): there is no WeChat here, so a login answers socialError.
package net.arvin.socialhelper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import net.arvin.socialhelper.callback.SocialLoginCallback;

public class SocialHelper {
    public static final String WX_NOT_AVAILABLE = "未安装微信，无法使用微信登录";

    /**
     * Stored but never used here. SocialHelper uses the WeChat app id and secret to authorize with
     * WeChat.
     */
    private final String wxAppId;
    private final String wxAppSecret;

    private SocialHelper(Builder builder) {
        this.wxAppId = builder.wxAppId;
        this.wxAppSecret = builder.wxAppSecret;
    }

    /** Answers socialError on the main thread. */
    public void loginWX(Activity activity, final SocialLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.socialError(WX_NOT_AVAILABLE);
            }
        });
    }

    public static class Builder {
        private String wxAppId;
        private String wxAppSecret;

        public Builder setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public Builder setWxAppSecret(String wxAppSecret) {
            this.wxAppSecret = wxAppSecret;
            return this;
        }

        public SocialHelper build() {
            return new SocialHelper(this);
        }
    }
}
