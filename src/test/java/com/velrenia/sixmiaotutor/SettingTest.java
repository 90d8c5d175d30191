/*
 * Walks the settings area under Robolectric: reaching settings from the main screen's tab, the
 * notification switch following the system state, showing the account and logging out, revising
 * the password, the two-step mobile change with SMS codes, and clearing the cache. The helpers
 * click a view and then drain the main looper, type into fields, enter codes through the code
 * view's inner field, and capture the toast an action raises. login() drives the real password
 * form and returns its toast, so tests confirm server-side changes through the login screen
 * itself. SMS codes are read back from server.lastSmsCode.
 */
package com.velrenia.sixmiaotutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.ui.activity.AboutUsActivity;
import com.velrenia.sixmiaotutor.ui.activity.AccountSettingActivity;
import com.velrenia.sixmiaotutor.ui.activity.ChangeMboleNextActivity;
import com.velrenia.sixmiaotutor.ui.activity.ChangeMobileActivity;
import com.velrenia.sixmiaotutor.ui.activity.ChangeMobileNewMobileActivity;
import com.velrenia.sixmiaotutor.ui.activity.ChangeMobileSuccessActivity;
import com.velrenia.sixmiaotutor.ui.activity.LogOffActivity;
import com.velrenia.sixmiaotutor.ui.activity.LoginByCodeActivity;
import com.velrenia.sixmiaotutor.ui.activity.MainActivity;
import com.velrenia.sixmiaotutor.ui.activity.MessageSettingActivity;
import com.velrenia.sixmiaotutor.ui.activity.ReviseActivity;
import com.velrenia.sixmiaotutor.ui.activity.SettingActivity;
import com.velrenia.sixmiaotutor.ui.activity.SplashActivity;
import com.velrenia.sixmiaotutor.ui.activity.SystemSettingActivity;
import com.velrenia.sixmiaotutor.ui.activity.WebActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.BankActivity;
import com.velrenia.sixmiaotutor.ui.view.SwitchButton;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class SettingTest extends AppTest {

    /**
     * Settings is reached through the fifth child of the tab bar's first row; the bank card row is
     * checked through the intent it starts instead of through next().
     */
    @Test
    public void settingsRowOpensEachPage() throws Exception {
        loggedIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(4).performClick();
        // The tab's content is built asynchronously, so the settings row may not exist right after
        // the click.
        waitFor(() -> main.findViewById(R.id.setting) != null);
        SettingActivity settings = next(click(main, R.id.setting), SettingActivity.class);

        next(click(settings, R.id.accountSetting), AccountSettingActivity.class);
        next(click(settings, R.id.systemSetting), SystemSettingActivity.class);
        next(click(settings, R.id.notice), MessageSettingActivity.class);
        assertEquals(BankActivity.class.getName(),
                shadowOf(click(settings, R.id.bankcard)).getNextStartedActivity().getComponent().getClassName());
        // Each article is requested by appending its id to AGREEURL, "3" for the service agreement
        // and "2" for the about page.
        assertTrue(page(next(click(settings, R.id.userAgree), WebActivity.class), "3").contains("用户服务协议"));
        assertTrue(page(next(click(settings, R.id.aboutMiao), WebActivity.class), "2").contains("关于我们"));

        // The message switch sends the user to the system's app-details settings for this package
        // instead of toggling anything itself.
        Intent system = shadowOf(click(settings, R.id.switchMessage)).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", system.getAction());
        assertEquals("package:com.velrenia.sixmiaotutor", system.getDataString());
    }

    /**
     * Needs no login; the switch starts checked and, after pause and resume, shows the system's
     * notifications-disabled state.
     */
    @Test
    public void notificationSwitchFollowsTheSystem() {
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        assertTrue(((SwitchButton) c.get().findViewById(R.id.switchMessage)).isChecked());
        NotificationManager nm = (NotificationManager) c.get().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        c.pause().resume();
        assertFalse(((SwitchButton) c.get().findViewById(R.id.switchMessage)).isChecked());
    }

    @Test
    public void accountShowsMobileAndLogsOut() {
        loggedIn("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AccountSettingActivity account = next(click(settings, R.id.accountSetting), AccountSettingActivity.class);
        // The password row is filled in by a server answer, so the test waits for it before
        // reading the mobile number.
        waitFor(() -> text(account, R.id.pwd).equals("已设置"));
        assertEquals("13800000001", text(account, R.id.mobile));

        LogOffActivity logOff = next(click(account, R.id.logoff), LogOffActivity.class);
        assertTrue(click(logOff, R.id.backBtn).isFinishing());

        // Logging out clears the login flag and the token and finishes both the account and the
        // settings screens; a fresh splash screen then routes to the login screen.
        next(click(account, R.id.logout), LoginByCodeActivity.class);
        assertFalse(MMKVUtil.get().getBoolean("login"));
        assertEquals("", MMKVUtil.get().getString("token"));
        assertTrue(account.isFinishing() && settings.isFinishing());
        next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginByCodeActivity.class);
    }

    @Test
    public void revisedPasswordLogsIn() {
        loggedIn("13800000001");
        AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        ReviseActivity revise = next(click(account, R.id.pwd), ReviseActivity.class);
        type(revise, R.id.editOldPwd, "000000");
        type(revise, R.id.editNewPwd, "654321");
        // A mismatching confirmation keeps the submit button disabled before any request is sent.
        type(revise, R.id.editNewPwd2, "654320");
        assertFalse(revise.findViewById(R.id.loginbBtn).isEnabled());
        type(revise, R.id.editNewPwd2, "654321");
        assertEquals("原密码错误", toastAfter(() -> click(revise, R.id.loginbBtn)));
        type(revise, R.id.editOldPwd, "123456");
        assertEquals("密码修改成功", toastAfter(() -> click(revise, R.id.loginbBtn)));
        assertTrue(revise.isFinishing());

        // The old password is rejected after the change, which proves the server stored the new
        // one.
        assertEquals("账号或密码错误", login("13800000001", "123456"));
        assertEquals("登录成功", login("13800000001", "654321"));
    }

    @Test
    public void mobileChangeMovesTheLogin() {
        loggedIn("13800000001");
        AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        ChangeMobileActivity change = next(click(account, R.id.mobile), ChangeMobileActivity.class);
        type(change, R.id.editMobile, "13800000001");
        ChangeMboleNextActivity verify = next(click(change, R.id.button), ChangeMboleNextActivity.class);
        assertEquals("当前手机号+8613800000001", text(verify, R.id.mobile));
        code(verify, server.lastSmsCode("13800000001"));
        ChangeMobileNewMobileActivity newMobile = next(verify, ChangeMobileNewMobileActivity.class);
        type(newMobile, R.id.editMobile, "13900000088");
        ChangeMboleNextActivity verifyNew = next(click(newMobile, R.id.button), ChangeMboleNextActivity.class);
        assertEquals("当前新手机号+8613900000088", text(verifyNew, R.id.mobile));
        // Letting 61 seconds pass ends the resend countdown; the tap after that restarts it, and
        // no screen must open before a code is entered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        click(verifyNew, R.id.button);
        waitFor(() -> text(verifyNew, R.id.button).endsWith("秒后重新发送)"));
        assertNull(shadowOf(verifyNew).getNextStartedActivity());
        code(verifyNew, server.lastSmsCode("13900000088"));
        ChangeMobileSuccessActivity success = next(verifyNew, ChangeMobileSuccessActivity.class);

        AccountSettingActivity again = next(click(success, R.id.button), AccountSettingActivity.class);
        waitFor(() -> text(again, R.id.mobile).equals("13900000088"));
        assertTrue(change.isFinishing() && verifyNew.isFinishing() && newMobile.isFinishing() && account.isFinishing());
        // After the change the old number is no longer registered, and the same password logs in
        // under the new number.
        assertEquals("该手机号未注册", login("13800000001", "123456"));
        assertEquals("登录成功", login("13900000088", "123456"));
    }

    @Test
    public void wrongSmsCodeStopsTheMobileChange() {
        loggedIn("13800000001");
        ChangeMobileActivity change = Robolectric.buildActivity(ChangeMobileActivity.class).setup().get();
        type(change, R.id.editMobile, "13800000002");
        ChangeMboleNextActivity other = next(click(change, R.id.button), ChangeMboleNextActivity.class);
        // Starting the change with a number other than the bound one fails once the code is
        // entered, even though that code is correct.
        assertEquals("请输入当前绑定的手机号", toastAfter(() -> code(other, server.lastSmsCode("13800000002"))));

        type(change, R.id.editMobile, "13800000001");
        ChangeMboleNextActivity verify = next(click(change, R.id.button), ChangeMboleNextActivity.class);
        String right = server.lastSmsCode("13800000001");
        // Picks whichever of two fixed codes differs from the real one, so the wrong code can
        // never match by chance.
        assertEquals("验证码错误", toastAfter(() -> code(verify, right.equals("111111") ? "222222" : "111111")));
        assertNull(shadowOf(verify).getNextStartedActivity());
        code(verify, right);
        next(verify, ChangeMobileNewMobileActivity.class);
    }

    @Test
    public void systemPagesOpenAndClearTheCache() throws Exception {
        // Emptying the cache first means the displayed size counts only the file written below.
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        for (File f : cache.listFiles()) {
            f.delete();
        }
        File file = new File(cache, "img/a.bin");
        file.getParentFile().mkdirs();
        // 3072 bytes is 3 × 1024, which the screen shows as "3KB"; clearing must bring it down to
        // "0B" and delete the file.
        Files.write(file.toPath(), new byte[3072]);
        SystemSettingActivity system = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        assertEquals("3KB", text(system, R.id.cache));
        click(system, R.id.clearCacheLine);
        assertEquals("0B", text(system, R.id.cache));
        assertFalse(file.exists());

        assertEquals("关于六个喵", text(Robolectric.buildActivity(AboutUsActivity.class).setup().get(), R.id.title));
    }

    // ------------------------------------------------------------------ helpers

    private static <T extends Activity> T click(T activity, int id) {
        // Idling after the click runs the work the handler posted; returning the activity lets
        // calls chain into next() or shadowOf().
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Enters a code into the VerificationCodeView's hidden field. */
    private static void code(Activity activity, String code) {
        ((EditText) ((ViewGroup) activity.findViewById(R.id.codeView)).getChildAt(1)).setText(code);
    }

    private static String toastAfter(Runnable action) {
        // The count taken before the action makes the wait end only on a new toast, not on a
        // leftover one from an earlier step.
        int shown = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Password login on the login screen; gives its toast. */
    private static String login(String mobile, String password) {
        // Every call builds a new login screen, switches it to password mode and ticks the
        // agreement checkbox before submitting.
        LoginByCodeActivity login = Robolectric.buildActivity(LoginByCodeActivity.class).setup().get();
        click(login, R.id.pwdLogin);
        type(login, R.id.editMobile, mobile);
        type(login, R.id.editPwd, password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        return toastAfter(() -> click(login, R.id.loginbBtn));
    }

    /** The article page that the web screen loads, as the server serves it. */
    private static String page(WebActivity web, String id) throws Exception {
        // The WebView sits inside the first child of the angetWeb container; its last loaded URL
        // must be AGREEURL plus the id before the served page is read.
        View frame = ((ViewGroup) web.findViewById(R.id.angetWeb)).getChildAt(0);
        String url = shadowOf((WebView) ((ViewGroup) frame).getChildAt(0)).getLastLoadedUrl();
        assertEquals(HttpUrls.AGREEURL + id, url);
        return served(url);
    }
}
