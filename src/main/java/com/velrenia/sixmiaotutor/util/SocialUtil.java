/*
 * Builds the one SocialHelper for WeChat login when the enum is first used. The JVM runs the
 * constructor once, so every caller shares the same helper.
 */
package com.velrenia.sixmiaotutor.util;

import net.arvin.socialhelper.SocialHelper;

/**
 * 第三方登录（微信）的唯一 SocialHelper，通过 SocialUtil.INSTANCE.socialHelper 使用
 */
public enum SocialUtil {
    INSTANCE;

    //微信开放平台应用的 AppID 和 AppSecret
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    public SocialHelper socialHelper;

    SocialUtil() {
        socialHelper = new SocialHelper.Builder()
                .setWxAppId(WX_APP_ID)
                .setWxAppSecret(WX_APP_SECRET)
                .build();
    }
}
