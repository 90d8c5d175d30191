// Stand-in for JShare (not rebuilt here): WeChat is not installed here, so every share answers onError on the calling thread.
package cn.jiguang.share.android.api;

import android.content.Context;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

public final class JShareInterface {
    /** This stand-in's error code for "the client app is not installed". */
    public static final int ERROR_CLIENT_NOT_INSTALLED = 1;
    public static final String WECHAT_NOT_INSTALLED = "未安装微信";

    private JShareInterface() {
    }

    public static void init(Context context) {
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        Platform platform;
        if (WechatMoments.Name.equals(platformName)) {
            platform = new WechatMoments();
        } else if (Wechat.Name.equals(platformName)) {
            platform = new Wechat();
        } else {
            platform = new Platform(platformName);
        }
        if (listener != null) {
            listener.onError(platform, Platform.ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED,
                    new Throwable(WECHAT_NOT_INSTALLED));
        }
    }
}
