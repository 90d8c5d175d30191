/*
 * Stand-in for the settings side of the app's backend (HttpUrls.BASEURL): the mobile change,
 * info.editMobileVeri and info.editMobile. Written from what ChangeMboleNextActivity sends and
 * reads, working on the Store. (info.editpwd is in CoreMethods; the article pages that
 * SettingActivity opens are served by TutorServer.)
 */
package com.velrenia.sixmiaotutor.server;

import com.google.gson.JsonObject;

import static com.velrenia.sixmiaotutor.server.Store.str;
import static com.velrenia.sixmiaotutor.server.TutorServer.fail;
import static com.velrenia.sixmiaotutor.server.TutorServer.ok;

final class SettingMethods {

    /** Set on the account once its current mobile passed info.editMobileVeri. */
    private static final String VERIFIED = "_mobile_verified";

    private SettingMethods() {
    }

    static void register(TutorServer s) {
        s.on("info.editMobileVeri", SettingMethods::verifyOldMobile);
        s.on("info.editMobile", SettingMethods::changeMobile);
    }

    /** info.editMobileVeri: mobile (the account's own), code (from info.sms to it). */
    static Object verifyOldMobile(TutorServer.Call c) throws TutorServer.ApiException {
        String mobile = c.str("mobile");
        if (!mobile.equals(str(c.account, "mobile"))) throw fail("请输入当前绑定的手机号");
        if (!c.store.checkSmsCode(mobile, null, c.str("code"), true)) throw fail("验证码错误");
        c.account.addProperty(VERIFIED, true);
        return ok("验证成功");
    }

    /** info.editMobile: mobile (the new one), code (from info.sms to it); after the old one passed. */
    static Object changeMobile(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject a = c.account;
        if (!a.has(VERIFIED)) throw fail("请先验证原手机号");
        String mobile = c.str("mobile");
        if (!CoreMethods.isMobile(mobile)) throw fail("请输入正确的手机号");
        if (mobile.equals(str(a, "mobile"))) throw fail("新手机号不能与原手机号相同");
        if (c.store.account(mobile) != null) throw fail("该手机号已被注册");
        if (!c.store.checkSmsCode(mobile, null, c.str("code"), true)) throw fail("验证码错误");
        a.addProperty("mobile", mobile);
        a.remove(VERIFIED);
        return ok("手机号修改成功");
    }
}
