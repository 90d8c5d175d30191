/*
 * Opens every activity declared in the app's manifest and a fixed list of fragments under
 * Robolectric, and checks that each shown view holds every id-bearing view of the class's @Layout.
 * Screen parameters come from extras(), which fills many values by querying the in-process server
 * through answer() with the stored token, so the login has to be stored before extras() runs.
 * After each open, settle() lets network calls finish and drains the main looper, then missing()
 * compares the ids of the freshly inflated layout with the live view tree. Failures are gathered
 * per class and asserted as one joined string, so a single run reports them all; two further tests
 * cover the filter dialog's date picking and the JPush receiver's logging.
 */
package com.velrenia.sixmiaotutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.velrenia.sixmiaotutor.entity.AlbumEntity;
import com.velrenia.sixmiaotutor.entity.ClerkEntity;
import com.velrenia.sixmiaotutor.entity.FacilitiesEntity;
import com.velrenia.sixmiaotutor.entity.NearStoreEntity;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.ui.activity.ScanActivity;
import com.velrenia.sixmiaotutor.ui.activity.TestActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.SendCouponEntity;
import com.velrenia.sixmiaotutor.ui.dialog.ScreenDialog;
import com.velrenia.sixmiaotutor.ui.fragment.*;
import com.velrenia.sixmiaotutor.ui.fragment.card.MemberCardFragment;
import com.velrenia.sixmiaotutor.ui.fragment.project.*;
import com.velrenia.sixmiaotutor.util.DateUtils;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Type;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Every screen of the manifest and every fragment of the code opens with its layout; the JPush receiver. */
public class ScreensTest extends AppTest {

    /** The data of the server's answer to the logged-in tutor, as the caller's entity. */
    private static <T> T answer(Type type, String field, String method, String... params) {
        // Builds the request as a multi-valued parameter map with one value per key, the shape
        // passed to server.dispatch; the token comes from MMKV, so a login must already be stored
        // or the server sees an empty token.
        Map<String, List<String>> p = new HashMap<>();
        p.put("method", Arrays.asList(method));
        p.put("token", Arrays.asList(MMKVUtil.get().getString("token")));
        // params alternate key and value, so ("page","1","limit","10") gives page=1 and limit=10,
        // while an odd count throws ArrayIndexOutOfBoundsException on the unpaired last key.
        for (int i = 0; i < params.length; i += 2) {
            p.put(params[i], Arrays.asList(params[i + 1]));
        }
        JsonElement data = server.dispatch(p, null).get("data");
        // With a field, only that member of data is parsed, e.g. xiangce out of info.tutorInfo;
        // without one, data itself is parsed. If data is absent, a named field throws
        // NullPointerException at getAsJsonObject, while a null field makes Gson return a null
        // entity.
        return new Gson().fromJson(field == null ? data : data.getAsJsonObject().get(field), type);
    }

    private static Type listOf(Class<?> type) {
        // Gson needs the full runtime type ArrayList<type> to build a list of entities rather than
        // a list of maps, e.g. listOf(AlbumEntity.class) for the album screen.
        return TypeToken.getParameterized(ArrayList.class, type).getType();
    }

    /** The parameters each screen's callers hand it (screens not listed are opened without any). */
    private static Map<String, Object[]> extras() {
        // Keys are activity simple names, matched with cls.getSimpleName() in the screen test;
        // each value is a flat key, value, key, value array that is copied into a JumpParameter.
        Map<String, Object[]> m = new HashMap<>();
        // A single profile lookup feeds several screens: its QR image url, area id and name,
        // signature, nickname, certificate list, and the whole entity for the real-name screen.
        StoreInfoEntity info = answer(StoreInfoEntity.class, null, "info.tutorInfo");
        String img = info.getQr_image_url();
        m.put("ChangeMboleNextActivity", new Object[]{"mobile", "13800000001", "type", 1});
        m.put("CheckInActivity", new Object[]{"mobile", "13800000001"});
        m.put("ForgetPwdActivity", new Object[]{"code", "123456", "mobile", "13800000001"});
        m.put("ImageActivity", new Object[]{"list", new ArrayList<>(Arrays.asList(img, img)), "position", 1});
        m.put("LoginByCodeNextActivity", new Object[]{"mobile", "13800000001", "type", 1});
        m.put("LoginByWechatActivity", new Object[]{"user_wx_id", 1});
        m.put("LoginNoPurviewActivity", new Object[]{"mobile", "13800000003"});
        m.put("MyStarLevelActivity", new Object[]{"cityID", info.getArea_id(), "city", info.getArea()});
        m.put("NoticeDetailActivity", new Object[]{"id", 1});
        m.put("TeacherDetailActivity", new Object[]{"id", 1});
        m.put("VideoActivity", new Object[]{"cover", img, "video", "http://tutor-api.example/static/video-1.mp4"});
        m.put("WebActivity", new Object[]{"url", HttpUrls.AGREEURL + "3"});
        m.put("MemberMainActivity", new Object[]{"id", 1, "store", "六秒美学·西湖店"});
        m.put("MemberOrderDetailActivity", new Object[]{"id", "C200001"});
        m.put("AddClerkActivity", new Object[]{"data", clerk(), "isModify", true});
        m.put("SelectPositionActivity", new Object[]{"data", clerk(), "isModify", true});
        m.put("AddPermissionActivity", new Object[]{"isModify", true, "isOnly", true, "id", "2", "name", "店员"});
        m.put("AddPositionActivity", new Object[]{"isModify", true, "isOnly", true, "id", "2", "name", "店员"});
        m.put("BankActivity", new Object[]{"bank", true});
        m.put("EditSignActivity", new Object[]{"title", info.getSignature()});
        m.put("EditStoreNameActivity", new Object[]{"title", "门店名称", "type", 1});
        m.put("EditStoreNoticeActivity", new Object[]{"title", "门店公告", "type", 1});
        m.put("EditUserinfoActivity", new Object[]{"text", info.getNickname()});
        m.put("IndustryActivity", new Object[]{"type", 1, "id", 1});
        m.put("MyCertificateActivity", new Object[]{"list", info.getCertificate()});
        m.put("RealNameActivity", new Object[]{"data", info});
        // The first seven characters of an ISO year-month-day date are the year and month, which
        // is the month key that the statement detail screen receives.
        m.put("StatementOfAccountDetailActivity", new Object[]{"month", LocalDate.now().toString().substring(0, 7)});
        m.put("StoreAddressActivity", new Object[]{"address", "文三路100号", "lat", "30.2741", "lng", "120.1551", "areaId", 330106, "area", "浙江省 杭州市 西湖区"});
        m.put("StoreAlbumActivity", new Object[]{"data", answer(listOf(AlbumEntity.class), "xiangce", "info.tutorInfo")});
        m.put("StoreAlbumLabelActivity", new Object[]{"title", "环境"});
        m.put("StoreFacilitiesActivity", new Object[]{"data", answer(listOf(FacilitiesEntity.class), "facilities", "info.tutorInfo")});
        m.put("StoreFacilitiesEditActivity", new Object[]{"title", "设施"});
        m.put("WechatGroupActivity", new Object[]{"img", img});
        // Takes the first entry of the first page of ten sent coupons, so the server has to hold
        // at least one, or get(0) throws and the whole test fails before any screen opens.
        m.put("AddSendCouponActivity", new Object[]{"data", ScreensTest.<SendCouponEntity>answer(SendCouponEntity.class, null, "coupon.sendCouponList", "page", "1", "limit", "10").getList().get(0)});
        m.put("AllProjectActivity", new Object[]{"date", DateUtils.getYearMonthDay(System.currentTimeMillis())});
        m.put("ProjectNotesActivity", new Object[]{"log_id", 1, "content", "记得带毛巾"});
        m.put("ProjectOrderDetailActivity", new Object[]{"id", "1"});
        // The shop with id 1 supplies both the coordinates and the entity that the navigation
        // screen receives.
        NearStoreEntity shop = answer(NearStoreEntity.class, null, "project.shopDetail", "shop_id", "1");
        m.put("StoreNavigation2Activity", new Object[]{"lat", shop.getLat(), "lng", shop.getLng(), "data", shop});
        m.put("WriteOffInputActivity", new Object[]{"code", "100000000001", "type", 1});
        return m;
    }

    private static ClerkEntity.ListBean clerk() {
        // The first clerk on page one is handed to both the add-clerk and the position screens, so
        // the clerk list must not be empty.
        return ScreensTest.<ClerkEntity>answer(ClerkEntity.class, null, "clerk.clerkList", "page", "1").getList().get(0);
    }

    /** Lets the screen's requests come back and their answers reach it. */
    private static void settle() {
        // Three rounds, because an answer handled on the main looper can start further requests;
        // each round waits until OkGo's client has no running calls and then runs every task
        // queued on the main looper.
        for (int i = 0; i < 3; i++) {
            waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Null when there is a view and it shows every view of the class's @Layout, else what is wrong. */
    private static String missing(Class<?> cls, View shown) {
        // A null view always yields "no view"; a view whose class has no @Layout passes without
        // any id check.
        if (shown == null || cls.getAnnotation(Layout.class) == null) {
            return shown == null ? "no view" : null;
        }
        // Inflating the declared layout afresh, with no parent, gives the full set of ids the
        // screen is expected to contain.
        View layout = LayoutInflater.from(shown.getContext()).inflate(cls.getAnnotation(Layout.class).value(), null);
        List<String> ids = new ArrayList<>();
        collectIds(layout, ids);
        // Each entry is "numericId:entryName". The number before the colon is looked up in the
        // shown tree, and found entries are dropped, so only the names of absent views remain for
        // the message.
        ids.removeIf(id -> shown.findViewById(Integer.parseInt(id.split(":")[0])) != null);
        return ids.isEmpty() ? null : "missing " + ids;
    }

    private static void collectIds(View v, List<String> out) {
        if (v.getId() > 0xffffff) { // resource ids, not generated ones
            out.add(v.getId() + ":" + v.getResources().getResourceEntryName(v.getId()));
        }
        // Depth-first walk over every descendant, so ids nested at any depth inside groups are
        // collected.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectIds(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static String failure(Throwable e) {
        // Unwraps to the innermost cause, so a crash wrapped by reflection or by the lifecycle is
        // reported as the exception that started it.
        while (e.getCause() != null) {
            e = e.getCause();
        }
        return e.toString();
    }

    /** Every activity of the manifest, with its callers' parameters, opens on its layout. */
    @Test
    public void everyRegisteredScreenOpens() throws Exception {
        // The login must come before extras(), because answer() reads the stored token.
        loggedIn("13800000001");
        // These location values are written before any screen opens, so screens that read them
        // find coordinates already in MMKV.
        MMKVUtil.get().putString("lat", "30.2741"); // the last location fix, which the store map reads
        MMKVUtil.get().putString("lng", "120.1551");
        Map<String, Object[]> extras = extras();
        Context app = RuntimeEnvironment.getApplication();
        List<String> failed = new ArrayList<>();
        int opened = 0;
        // A single host activity starts every screen; its shadow records each intent it starts.
        TestActivity host = Robolectric.buildActivity(TestActivity.class).setup().get();
        for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // This lookup lies outside the try, so a manifest entry without a class fails the
            // whole test instead of being collected.
            Class<?> cls = Class.forName(a.name);
            // The stand-ins' activities are not the app's; zxing-lite's camera (androidx.camera) is not
            // served, so ScanActivity cannot open (the README says so).
            if (!a.name.startsWith(app.getPackageName() + ".") || cls == ScanActivity.class) {
                continue;
            }
            JumpParameter parameter = new JumpParameter();
            // Screens without an entry get an empty array and are opened with no parameters.
            Object[] kv = extras.getOrDefault(cls.getSimpleName(), new Object[0]);
            for (int i = 0; i < kv.length; i += 2) {
                parameter.put((String) kv[i], kv[i + 1]);
            }
            // Discards intents left over from earlier iterations, for instance from a screen that
            // starts another while opening, so the next recorded start belongs to this jump.
            while (shadowOf(host).getNextStartedActivity() != null) { // what the screen before opened
            }
            host.jump(cls, parameter);
            try {
                @SuppressWarnings("unchecked")
                Activity screen = next(host, (Class<Activity>) cls);
                settle();
                // The first child of android.R.id.content is the root the screen set as its
                // content, and it is the view compared against the @Layout.
                String wrong = missing(cls, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
                if (wrong != null) {
                    failed.add(cls.getSimpleName() + ": " + wrong);
                }
                // Counts screens that opened without throwing, including those whose layout check
                // failed.
                opened++;
            } catch (Throwable e) {
                failed.add(cls.getSimpleName() + ": " + failure(e));
            }
        }
        // Comparing with an empty string puts every collected failure, one per line, into the
        // assertion message.
        assertEquals("", String.join("\n", failed));
        // The lower bound catches a manifest read or a filter that quietly skips most screens,
        // which the empty failure list alone would not detect.
        assertTrue(opened >= 90);
    }

    /** Every fragment the code creates, and those nothing in the app hosts, shows its layout. */
    @Test
    public void everyFragmentShows() {
        loggedIn("13800000001");
        // Fragments whose constructors take an argument are given a sample value such as 1, or 0
        // for the member card.
        Fragment[] fragments = {new Main1Fragment(), new MainChild1Fragment(), new MainChild2Fragment(),
                new Main2Fragment(), new Main2Child1Fragment(), new Main2Child2Fragment(), new Main3Fragment(),
                new Main4Fragment(), new Main4Child1Fragment(1), new Main4Child2Child1Fragment(),
                new Main4Child2Child2Fragment(), new Main5Fragment(), new Main555Fragment(), new CommentFragment(1),
                new MemberCardFragment(0), new CouponSendFragment(), new CouponSend2Fragment(1),
                new ProjectSendFragment(), new ProjectSend2Fragment(1), new SourceFragment(1), new ClerkFragment(),
                new ClerkPremissionFragment(), new ListFragment(), new TestFragment()};
        List<String> failed = new ArrayList<>();
        for (Fragment f : fragments) {
            try {
                // Each fragment gets a fresh host, so one fragment's crash or leftover state
                // cannot affect the next.
                TestActivity host = Robolectric.buildActivity(TestActivity.class).setup().get();
                // commitNow attaches the fragment synchronously, so its view exists before
                // settle() and the layout check run.
                host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
                settle();
                // If the fragment's view was never created, getView() is null and missing()
                // reports "no view".
                String wrong = missing(f.getClass(), f.getView());
                if (wrong != null) {
                    failed.add(f.getClass().getSimpleName() + ": " + wrong);
                }
            } catch (Throwable e) {
                failed.add(f.getClass().getSimpleName() + ": " + failure(e));
            }
        }
        assertEquals("", String.join("\n", failed));
    }

    /**
     * The filter dialog (built by the order lists, which filter through another dialog) shows its layout and takes a
     * picked date; ConfirmmDialog is shown through the screens in HomeTest and CouponTest.
     */
    @Test
    public void filterDialogShowsAndTakesAPickedDate() {
        TestActivity host = Robolectric.buildActivity(TestActivity.class).setup().get();
        ScreenDialog screen = new ScreenDialog(host);
        screen.show();
        assertTrue(screen.isShowing());
        TextView start = screen.findViewById(R.id.startTime);
        // Tapping the start field opens the date picker, and the looper has to be idled before its
        // submit button exists.
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        host.getWindow().getDecorView().findViewById(R.id.submit).performClick(); // DialogX shows in the activity's window
        shadowOf(Looper.getMainLooper()).idle();
        // The field must now hold a date of four, two and two digits joined by dashes, which shows
        // the pick reached it.
        assertTrue(start.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    /** The manifest hands JPush's broadcasts to MyReceiver, which logs each; none throws, with or without extras. */
    @Test
    public void receiverLogsJPushBroadcasts() {
        Context app = RuntimeEnvironment.getApplication();
        String p = "cn.jpush.android.";
        String[] actions = {"REGISTRATION", "MESSAGE_RECEIVED", "NOTIFICATION_RECEIVED", "NOTIFICATION_OPENED", "CONNECTION"};
        for (String action : actions) {
            // Each action is sent twice, first with no extras and then with a full set of extras,
            // so both code paths in the receiver run.
            app.sendBroadcast(new Intent(p + "intent." + action));
            app.sendBroadcast(new Intent(p + "intent." + action).putExtra(p + "REGISTRATION_ID", "reg-1")
                    .putExtra(p + "MESSAGE", "你好").putExtra(p + "NOTIFICATION_ID", 7)
                    .putExtra(p + "CONNECTION_CHANGE", true).putExtra(p + "EXTRA", "{\"order\":\"R100001\"}"));
        }
        // Broadcasts are delivered on the main looper, so nothing is logged until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // Only messages under this tag are joined, so the checks below see the receiver's own log
        // lines.
        String log = ShadowLog.getLogsForTag("JIGUANG-Example").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        for (String action : actions) {
            assertTrue(log.contains("onReceive - " + p + "intent." + action + ", extras: "));
        }
        assertTrue(log.contains("Registration Id : reg-1"));
        assertTrue(log.contains("自定义消息: 你好"));
        assertTrue(log.contains("通知的ID: 7"));
        assertTrue(log.contains("用户点击打开了通知"));
        // The JSON in the extra is logged entry by entry as key - value inside brackets, so a
        // single order pair yields exactly this text.
        assertTrue(log.contains("key:" + p + "EXTRA, value: [order - R100001]"));
        assertTrue(log.contains("key:" + p + "CONNECTION_CHANGE, value:true"));
    }
}
