/*
 * Robolectric tests drive the login flows end to end against the test server reached through
 * server: password login, SMS-code login with resend, password reset, WeChat login and first-time
 * binding, one-key login, the no-permission screen's apply and re-login paths, the agreement
 * pages, and a revoked token. Each test starts from the splash screen or a directly built
 * activity. It types and clicks through small helpers, follows each started activity with next,
 * and checks the toast shown and what MMKV or the server's store now holds. Server replies are
 * awaited with waitFor rather than asserted at once.
 */
package com.velrenia.sixmiaotutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rich.oauth.core.RichAuth;
import com.velrenia.sixmiaotutor.server.Store;
import com.velrenia.sixmiaotutor.ui.activity.AgreeActivity;
import com.velrenia.sixmiaotutor.ui.activity.CheckInActivity;
import com.velrenia.sixmiaotutor.ui.activity.FillInInformationActivity;
import com.velrenia.sixmiaotutor.ui.activity.ForgetPwdActivity;
import com.velrenia.sixmiaotutor.ui.activity.LoginByCodeActivity;
import com.velrenia.sixmiaotutor.ui.activity.LoginByCodeNextActivity;
import com.velrenia.sixmiaotutor.ui.activity.LoginByPhoneActivity;
import com.velrenia.sixmiaotutor.ui.activity.LoginByWechatActivity;
import com.velrenia.sixmiaotutor.ui.activity.LoginNoPurviewActivity;
import com.velrenia.sixmiaotutor.ui.activity.MainActivity;
import com.velrenia.sixmiaotutor.ui.activity.SplashActivity;
import com.velrenia.sixmiaotutor.ui.activity.WebActivity;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

import net.arvin.socialhelper.SocialHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginTest extends AppTest {

    /**
     * Builds and sets up SplashActivity and returns the LoginByCodeActivity it leads to, so tests
     * using this helper start from the app's own entry path rather than from a directly built
     * login screen.
     */
    private static LoginByCodeActivity loginScreen() {
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginByCodeActivity.class);
    }

    /** The login screen in password mode with the agreement ticked. */
    private static LoginByCodeActivity passwordScreen() {
        LoginByCodeActivity login = loginScreen();
        click(login, R.id.pwdLogin);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        return login;
    }

    /**
     * Idles the main looper before the click rather than after it. Each tap then finds the
     * previous tap's debounce released, and any work the tap itself posts runs at the next click
     * or wait.
     */
    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce re-arm
        a.findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The agreement checkbox is left as it is, so each caller decides whether the agreement check
     * passes.
     */
    private static void passwordLogin(LoginByCodeActivity login, String mobile, String pwd) {
        type(login, R.id.editMobile, mobile);
        type(login, R.id.editPwd, pwd);
        click(login, R.id.loginbBtn);
    }

    /** Types the code into the VerificationCodeView's field. */
    private static void enterCode(Activity a, String code) {
        // The code field has no id of its own, so it is found by a depth-first search inside the
        // code view.
        EditText field = find(a.findViewById(R.id.codeView), EditText.class);
        field.setText("");
        field.setText(code);
    }

    /**
     * The last SMS code the test server recorded for the number, so a test can enter the code the
     * app asked for.
     */
    private static String smsCode(String mobile) {
        return server.store().lastSmsCode(mobile);
    }

    /**
     * Returns at once if the latest toast already has this text. Where a fresh message matters,
     * tests also check the toast count.
     */
    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Resolves the token saved in MMKV to its server account and returns that account's mobile, so
     * the check covers both the saved token and the session it names.
     */
    private static String loggedInMobile() {
        return Store.str(server.store().accountForToken(MMKVUtil.get().getString("token")), "mobile");
    }

    /**
     * Depth-first search that returns the first view of the type, the root itself included, or
     * null when the tree holds none.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensMain() {
        LoginByCodeActivity login = passwordScreen();
        passwordLogin(login, "13800000001", "123456");
        next(login, MainActivity.class);
        assertEquals("13800000001", loggedInMobile());
        assertTrue(MMKVUtil.get().getBoolean("login"));
        // The stored level depends on the login path: 1 after password login here, 2 after the
        // SMS-code login in smsCodeLoginWithResend.
        assertEquals(1, MMKVUtil.get().getInt("level"));
        assertEquals("13800000001", MMKVUtil.get().getString("mobile"));
    }

    @Test
    public void passwordLoginRefusals() {
        LoginByCodeActivity login = passwordScreen();
        // the code's own checks answer at once, before any request could come back
        passwordLogin(login, "13800000001", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of an eleven-digit mobile, fails the number check.
        passwordLogin(login, "1380000000", "123456");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(false);
        passwordLogin(login, "13800000001", "123456");
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
        // a wrong password shows the server's message; the three above sent nothing
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        passwordLogin(login, "13800000001", "654321");
        waitForToast("账号或密码错误");
        // Four toasts in all: the three local refusals plus the server's one reply, so the wrong
        // password caused exactly one request's answer.
        assertEquals(4, ShadowToast.shownToastCount());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(MMKVUtil.get().getBoolean("login"));
    }

    @Test
    public void smsCodeLoginWithResend() {
        LoginByCodeActivity login = loginScreen();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        type(login, R.id.editMobile, "13800000002");
        click(login, R.id.loginbBtn);
        LoginByCodeNextActivity codeScreen = next(login, LoginByCodeNextActivity.class);
        assertEquals("输入验证码", text(codeScreen, R.id.codeLogin));
        String first = smsCode("13800000002");

        // Sixty-one seconds of looper time lets the resend countdown finish, so the button offers
        // a resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", text(codeScreen, R.id.loginbBtn));
        click(codeScreen, R.id.loginbBtn);
        // The resend must issue a new code, seen as the server's last code for the number changing
        // from the first one.
        waitFor(() -> !first.equals(smsCode("13800000002")));
        // After the resend the button shows a running countdown again.
        waitFor(() -> text(codeScreen, R.id.loginbBtn).endsWith("秒后重新发送)"));

        enterCode(codeScreen, first); // replaced by the resend
        waitForToast("验证码错误");
        enterCode(codeScreen, smsCode("13800000002"));
        next(codeScreen, MainActivity.class);
        assertEquals("13800000002", loggedInMobile());
        assertTrue(MMKVUtil.get().getBoolean("login"));
        assertEquals(2, MMKVUtil.get().getInt("level"));
        // Besides starting MainActivity, the code screen must finish itself.
        assertTrue(codeScreen.isFinishing());
    }

    @Test
    public void forgotPasswordSetsTheNewOne() {
        LoginByCodeActivity login = passwordScreen();
        type(login, R.id.editMobile, "13800000002");
        // Forgot password carries the mobile already typed on the login screen to the code screen,
        // which shows the reset title.
        click(login, R.id.forgetPwd);
        LoginByCodeNextActivity codeScreen = next(login, LoginByCodeNextActivity.class);
        assertEquals("找回密码", text(codeScreen, R.id.codeLogin));
        enterCode(codeScreen, smsCode("13800000002"));
        ForgetPwdActivity forget = next(codeScreen, ForgetPwdActivity.class);
        type(forget, R.id.editPwd, "newpass8");
        click(forget, R.id.loginbBtn);
        waitForToast("密码修改成功，请重新登录");
        assertTrue(forget.isFinishing());

        // A password other than the new one is refused, then the new one logs in, showing the
        // server now holds the reset password.
        passwordLogin(login, "13800000002", "abc123");
        waitForToast("账号或密码错误");
        passwordLogin(login, "13800000002", "newpass8");
        next(login, MainActivity.class);
        assertEquals("13800000002", loggedInMobile());
    }

    @Test
    public void weChatLogin() {
        LoginByCodeActivity login = loginScreen();
        // Without the agreement ticked the WeChat button only shows the agreement toast. Once
        // ticked, it reports WeChat as not available in this environment.
        click(login, R.id.weChatLogin);
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.weChatLogin);
        waitForToast(SocialHelper.WX_NOT_AVAILABLE);

        // an openid already bound to a tutor, as WeChat would hand it back when it is there
        login.loginByweChat("wx-openid-lin");
        next(login, MainActivity.class);
        assertEquals("13800000001", loggedInMobile());
    }

    @Test
    public void weChatFirstLoginBindsAMobile() {
        LoginByCodeActivity login = loginScreen();
        // An openid with no bound account opens the bind screen instead of MainActivity.
        login.loginByweChat("wx-openid-new");
        LoginByWechatActivity bind = next(login, LoginByWechatActivity.class);
        type(bind, R.id.editMobile, "13900000009");
        click(bind, R.id.loginbBtn);
        LoginByCodeNextActivity codeScreen = next(bind, LoginByCodeNextActivity.class);
        assertEquals("绑定手机号", text(codeScreen, R.id.codeLogin));
        enterCode(codeScreen, smsCode("13900000009"));
        // The newly bound mobile lands on LoginNoPurviewActivity rather than MainActivity, and the
        // server account now carries the openid.
        next(codeScreen, LoginNoPurviewActivity.class);
        assertEquals("13900000009", loggedInMobile());
        assertEquals("wx-openid-new", Store.str(server.store().account("13900000009"), "openid"));
    }

    @Test
    public void oneKeyLoginAnswersNotAvailable() {
        LoginByCodeActivity login = loginScreen();
        // One-key login fails with the RichAuth not-available code in the toast and starts no
        // activity.
        click(login, R.id.oneKey);
        waitForToast("获取失败:" + RichAuth.NOT_AVAILABLE);
        assertNull(shadowOf(login).getNextStartedActivity());

        // LoginByPhoneActivity is built directly here; its other-login link must lead back to the
        // code screen.
        LoginByPhoneActivity phone = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        click(phone, R.id.otherLogin);
        next(phone, LoginByCodeActivity.class);
    }

    @Test
    public void noPurviewAppliesOrLogsInAgain() {
        LoginByCodeActivity login = passwordScreen();
        // This mobile has an account but no tutor access, so login stops at the no-purview screen,
        // which names the number.
        passwordLogin(login, "13800000003", "123456");
        LoginNoPurviewActivity none = next(login, LoginNoPurviewActivity.class);
        assertTrue(text(none, R.id.content).contains("13800000003"));

        click(none, R.id.join);
        CheckInActivity checkIn = next(none, CheckInActivity.class);
        assertTrue(text(checkIn, R.id.mobile).contains("13800000003"));
        click(checkIn, R.id.join);
        FillInInformationActivity apply = next(checkIn, FillInInformationActivity.class);
        // The title is set only once the screen has loaded, so it is awaited before the city line
        // is used.
        waitFor(() -> text(apply, R.id.titleTv).equals("填写资料，申请成为六秒导师"));
        click(apply, R.id.cityLine);
        shadowOf(Looper.getMainLooper()).idle();
        // The submit button is found from the root view of the first NumberPicker under the decor
        // view. Submitting with the wheel untouched picks the first city.
        find(apply.getWindow().getDecorView(), NumberPicker.class).getRootView().findViewById(R.id.submit).performClick();
        assertEquals("杭州市", text(apply, R.id.city));
        // Lets the work posted by the first submit run before the city line is tapped a second
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(apply, R.id.cityLine);
        shadowOf(Looper.getMainLooper()).idle();
        NumberPicker wheel = find(apply.getWindow().getDecorView(), NumberPicker.class);
        // Calls the wheel's listener directly, moving from value 0 to 1. This selects the second
        // city and updates the field with no submit.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 1);
        assertEquals("宁波市", text(apply, R.id.city));
        type(apply, R.id.editName, "王芳");
        type(apply, R.id.editMobile, "13800000003");
        click(apply, R.id.button);
        waitForToast("申请已提交，请等待审核");
        assertTrue(apply.isFinishing());
        // The apply row is found by user_id 103, the account these steps logged in with, and holds
        // the chosen city's id and the typed name.
        JsonObject row = server.store().find("tutor_applies", "user_id", 103);
        assertEquals("330200", Store.str(row, "city_id"));
        assertEquals("王芳", Store.str(row, "link_username"));

        // Logging in again from the no-purview screen clears the token and login flag and returns
        // to the code screen.
        click(none, R.id.shrz);
        next(none, LoginByCodeActivity.class);
        assertEquals("", MMKVUtil.get().getString("token"));
        assertFalse(MMKVUtil.get().getBoolean("login"));
    }

    @Test
    public void agreementsOpenTheServersPage() throws Exception {
        LoginByCodeActivity login = loginScreen();
        click(login, R.id.agree);
        AgreeActivity agree = next(login, AgreeActivity.class);
        RecyclerView list = agree.findViewById(R.id.recycle);
        // Both agreement rows come from the server; the expected text is each title followed by a
        // newline, in list order.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("隐私政策\n用户服务协议\n", texts(list));

        // The second row opens WebActivity on the article URL. served(url) is then checked for the
        // agreement's heading.
        list.getChildAt(1).performClick();
        WebActivity web = next(agree, WebActivity.class);
        String url = shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertEquals("http://tutor-api.example/wap/pages/article/index?id_type=1&id=3", url);
        assertTrue(served(url).contains("<h1>用户服务协议</h1>"));

        // 《用户协议》 on the code screen opens the user agreement
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        type(login, R.id.editMobile, "13900000008");
        click(login, R.id.loginbBtn);
        LoginByCodeNextActivity codeScreen = next(login, LoginByCodeNextActivity.class);
        assertEquals("《用户协议》", text(codeScreen, R.id.agree));
        click(codeScreen, R.id.agree);
        web = next(codeScreen, WebActivity.class);
        url = shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertTrue(served(url).contains("<h1>用户协议</h1>"));
    }

    @Test
    public void staleTokenSendsBackToLogin() {
        // loggedIn sets up a saved session for the mobile. Revoking user 101's tokens on the
        // server, the account used here, leaves that session stale.
        loggedIn("13800000001");
        server.store().revokeTokens(101);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity sends the stale session back to the code screen, and both MMKV session keys
        // are cleared.
        next(main, LoginByCodeActivity.class);
        assertFalse(MMKVUtil.get().getBoolean("login"));
        assertEquals("", MMKVUtil.get().getString("token"));
    }
}
