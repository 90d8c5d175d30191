/*
 * Robolectric tests for the tutor's own tab and the screens reached from it. They cover status and
 * business hours, clock-in with location, profile fields, the real-name check, certificates and
 * the group image, star level, store choice by list and map, customers, referrals and comments.
 * mine logs in, builds MainActivity, taps the fifth tab, waits for Main555Fragment to show the
 * name, and leaves main set for the helpers that read it. Helpers act as the user where views are
 * hard to reach: DialogX sheets, wheels, runtime permissions, and album and crop results. Server
 * replies are awaited before the store's rows are checked.
 */
package com.velrenia.sixmiaotutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.permissions.Permission;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.server.Store;
import com.velrenia.sixmiaotutor.ui.activity.MainActivity;
import com.velrenia.sixmiaotutor.ui.activity.MyStarLevelActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.EditSignActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.EditUserinfoActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.IndustryActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.MyCertificateActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.MyCustomActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.MyShareUserActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.RealNameActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.RealNameSuccessActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.ShopCommentActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.StoreSelectActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.UserInfoActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.WechatGroupActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.StoreMapActivity;
import com.velrenia.sixmiaotutor.ui.fragment.CommentFragment;
import com.velrenia.sixmiaotutor.ui.fragment.Main555Fragment;
import com.velrenia.sixmiaotutor.util.MMKVUtil;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

public class MineTest extends AppTest {
    /**
     * Set by each call to mine and read by fragment, sheet(main) and pickHour. A test that calls
     * mine twice replaces it, and later helpers then use the second MainActivity.
     */
    private MainActivity main;

    /** Logs the tutor in, opens MainActivity and its fifth tab, and waits for info.tutorInfo. */
    private View mine(String mobile) {
        loggedIn(mobile);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(4).performClick();
        // The wait ends only once the fragment exists, has a view, and its name field is
        // non-empty, meaning the profile reply has been shown.
        waitFor(() -> fragment() != null && fragment().getView() != null
                && text(fragment().getView(), R.id.name).length() > 0);
        return fragment().getView();
    }

    /**
     * The first Main555Fragment in the activity's fragment manager, or null before the tab has
     * added it.
     */
    private Main555Fragment fragment() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Main555Fragment) return (Main555Fragment) f;
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Runs one second of main-looper time so posted dialog and sheet work completes before views
     * are read.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The view of the DialogX sheet shown last on the activity. */
    private static View sheet(Activity a) {
        settle();
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // Takes the decor view's last child as the sheet, so this must be called right after the
        // tap that opened it.
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    /** Taps the view and lets the main looper run what the tap posted (ButterKnife's debounce). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void mineTabShowsTheTutorAndSavesStatusAndHours() {
        View v = mine("13800000001");
        String shown = texts(v);
        // Each expected piece of text is checked on its own, with the text itself as the failure
        // message.
        for (String t : new String[]{"林晓", "已认证", "六秒美学·西湖店（常驻）", "评价2条", "¥1280.50", "进店打卡", "已开启", "09:00-18:00", "去上传"}) {
            assertTrue(t, shown.contains(t));
        }
        // The switch flips the open status, stored on the server as status 2.
        click(v.findViewById(R.id.switchBtn));
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals("2", Store.str(server.store().account("13800000001"), "status"));

        click(v.findViewById(R.id.dateLine));
        View hours = sheet(main);
        // Submitting with no start time chosen is refused at once.
        click(hours.findViewById(R.id.submit));
        assertEquals("请选择开始时间", toast());
        // A start of 20:00 with an end of 08:30 is refused with the ordering message.
        pickHour(hours, R.id.startTime, 20, 0);
        pickHour(hours, R.id.endTime, 8, 30);
        click(hours.findViewById(R.id.submit));
        waitFor(() -> "结束时间需晚于开始时间".equals(toast()));
        // The sheet is opened afresh for a valid range, whose saved hours then show on the tab.
        click(v.findViewById(R.id.dateLine));
        hours = sheet(main);
        pickHour(hours, R.id.startTime, 8, 30);
        pickHour(hours, R.id.endTime, 20, 0);
        click(hours.findViewById(R.id.submit));
        waitFor(() -> "08:30-20:00".equals(text(v, R.id.date)));

        // A new MainActivity and tab show the closed status and the hours as read back from the
        // server.
        View again = mine("13800000001");
        assertTrue(texts(again).contains("已关闭"));
        assertEquals("08:30-20:00", text(again, R.id.date));
    }

    @Test
    public void clockInAsksForLocationAndSendsTheFix() {
        View v = mine("13800000001");
        // With permission denied, the clock-in writes no clock log.
        click(v.findViewById(R.id.signLine));
        answerPermissions(main, false);
        assertTrue(server.store().table("clock_logs").isEmpty());

        // A fix away from the shop is refused with an out-of-range message, and the button keeps
        // its label.
        locate(30.3, 120.3);
        click(v.findViewById(R.id.signLine));
        answerPermissions(main, true);
        waitFor(() -> toast() != null && toast().contains("不在打卡范围内"));
        assertEquals("进店打卡", text(v, R.id.signButton));

        locate(30.2745, 120.1555);
        // No permission answer is needed this time, since the earlier grant is held by the
        // application.
        click(v.findViewById(R.id.signLine));
        waitFor(() -> "打卡成功，等待门店确认".equals(toast()));
        assertEquals("申请中", text(v, R.id.signButton));
        // The log row holds exactly the latitude and longitude of the fix.
        JsonObject log = server.store().table("clock_logs").get(0);
        assertEquals("30.2745", Store.str(log, "lat"));
        assertEquals("120.1555", Store.str(log, "lng"));
        // Tapping again while the request is pending only shows the waiting message.
        click(v.findViewById(R.id.signLine));
        waitFor(() -> "进店打卡申请中，请等待门店确认".equals(toast()));
    }

    @Test
    public void profileShowsTheTutorAndSavesPickedHeightCityAndPhoto() throws Exception {
        click(mine("13800000001").findViewById(R.id.tutorIndex));
        UserInfoActivity info = next(main, UserInfoActivity.class);
        waitFor(() -> text(info, R.id.nickName).equals("林老师"));
        String shown = texts(info.getWindow().getDecorView());
        for (String t : new String[]{"165cm", "美女", "浙江省 杭州市 西湖区", "美容美体", "5千-1万", "本科", "未婚", "用心做好每一次护理"}) {
            assertTrue(t, shown.contains(t));
        }
        click(info.findViewById(R.id.heightLine));
        // Submitting the height wheel untouched saves its first option, 130.
        click(sheet(info).findViewById(R.id.submit));
        waitFor(() -> "130".equals(field("13800000001", "height")));
        click(info.findViewById(R.id.heightLine));
        View sheet = sheet(info);
        // Position 40 gives 170, one centimetre per step from 130.
        select(sheet.findViewById(R.id.wheel_option), 40);
        click(sheet.findViewById(R.id.submit));
        waitFor(() -> "170".equals(field("13800000001", "height")));

        click(info.findViewById(R.id.cityLine));
        settle();
        // The city picker is a plain dialog, reached through the latest dialog's decor view. Its
        // first and third wheels are each turned one step before confirming.
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        turn((NumberPicker) find(picker, NumberPicker.class, 0), 1);
        turn((NumberPicker) find(picker, NumberPicker.class, 2), 1);
        clickText(picker, "确定");
        // The area id is awaited on the server account. A fresh UserInfoActivity later shows the
        // matching three-part city.
        waitFor(() -> "310115".equals(field("13800000001", "area_id")));

        pickPhoto(info, R.id.addImg, false);
        // The new avatar value must name a file the server stored as an upload.
        waitFor(() -> server.store().upload(field("13800000001", "avatar")) != null);

        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor(() -> text(again, R.id.height).equals("170cm"));
        assertEquals("上海市 上海市 浦东新区", text(again, R.id.city));
    }

    @Test
    public void profileEditorsSaveAndNameWhatIsMissing() {
        loggedIn("13800000001");
        // Within this block, tapping the nickname line on the early screen must start no editor.
        synchronized (server.store()) { // the profile has not arrived yet
            UserInfoActivity early = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
            click(early.findViewById(R.id.nickNameLine));
            assertNull(shadowOf(early).getNextStartedActivity());
        }
        click(mine("13800000001").findViewById(R.id.tutorIndex));
        UserInfoActivity info = next(main, UserInfoActivity.class);
        waitFor(() -> text(info, R.id.nickName).equals("林老师"));

        click(info.findViewById(R.id.nickNameLine));
        EditUserinfoActivity nick = next(info, EditUserinfoActivity.class);
        // The nickname editor opens prefilled with the current nickname.
        assertEquals("林老师", text(nick, R.id.edit));
        save(nick, R.id.edit, "", "请输入昵称");
        save(nick, R.id.edit, "小林", "修改成功");
        assertEquals("小林", field("13800000001", "nickname"));

        click(info.findViewById(R.id.signLine));
        EditSignActivity sign = next(info, EditSignActivity.class);
        save(sign, R.id.edit2, "", "请输入签名");
        save(sign, R.id.edit2, "每天进步一点", "修改成功");
        assertEquals("每天进步一点", field("13800000001", "signature"));

        click(info.findViewById(R.id.hangyeLine));
        IndustryActivity industry = next(info, IndustryActivity.class);
        RecyclerView options = industry.findViewById(R.id.recycle);
        // Four industry options load, with the first checked as the current one. Picking the
        // second closes the screen and saves metier 2.
        waitFor(() -> count(options) == 4);
        assertTrue(((CheckBox) item(options, 0).findViewById(R.id.checkbox)).isChecked());
        click(item(options, 1));
        waitFor(industry::isFinishing);
        assertEquals("2", field("13800000001", "metier"));
    }

    /** Types the text into the editor, taps its save title and waits for the message. */
    private static void save(Activity a, int edit, String text, String message) {
        ((TextView) a.findViewById(edit)).setText(text);
        click(a.findViewById(R.id.rightTitle));
        waitFor(() -> message.equals(toast()));
        // An empty text must leave the editor open and any other text must close it, so one helper
        // checks both the refusal and the save.
        assertEquals(!text.isEmpty(), a.isFinishing());
    }

    @Test
    public void realNameNeedsEveryFieldThenCertifies() throws Exception {
        click(mine("13800000002").findViewById(R.id.img));
        RealNameActivity real = next(main, RealNameActivity.class);
        assertEquals("13800000002", text(real, R.id.editMobile));
        View submit = real.findViewById(R.id.submit);
        // With every field empty, the first check names the missing name.
        click(submit);
        assertEquals("请输入名字", toast());
        ((TextView) real.findViewById(R.id.editName)).setText("周敏");
        ((TextView) real.findViewById(R.id.editCard)).setText("33010819951102");
        ((TextView) real.findViewById(R.id.editCode)).setText("000000");
        pickPhoto(real, R.id.rx, false);
        waitFor(() -> real.findViewById(R.id.rxText).getVisibility() == View.VISIBLE);
        // With only one of the two photos chosen, submit stays disabled; it is enabled once both
        // are chosen.
        assertTrue(!submit.isEnabled());
        pickPhoto(real, R.id.gh, false);
        waitFor(submit::isEnabled);
        click(submit);
        // A 14-digit card number is refused locally. The 18-digit one passes, and the server's
        // reply rejects the code 000000.
        assertEquals("请输入正确的身份号码", toast());
        ((TextView) real.findViewById(R.id.editCard)).setText("330108199511020021");
        click(submit);
        waitFor(() -> "验证码错误".equals(toast()));

        // Sending a code and entering the server's last code for the number certifies: cert_status
        // 2 and the real name are saved.
        click(real.findViewById(R.id.sendCode));
        waitFor(() -> server.lastSmsCode("13800000002") != null);
        ((TextView) real.findViewById(R.id.editCode)).setText(server.lastSmsCode("13800000002"));
        click(submit);
        next(real, RealNameSuccessActivity.class);
        assertEquals("2", field("13800000002", "cert_status"));
        assertEquals("周敏", field("13800000002", "real_name"));
    }

    @Test
    public void certificatesAndWechatGroupImage() throws Exception {
        View v = mine("13800000001");
        click(v.findViewById(R.id.zsLine));
        String certs = texts(next(main, MyCertificateActivity.class).getWindow().getDecorView());
        assertTrue(certs.contains("高级美容师证") && certs.contains("健康管理师证"));

        click(v.findViewById(R.id.wxLine));
        WechatGroupActivity group = next(main, WechatGroupActivity.class);
        // Saving with no image chosen is refused locally.
        click(group.findViewById(R.id.rightTitle));
        assertEquals("请选择图片", toast());
        // The group image goes through the crop screen; the delete button appears once it is set.
        pickPhoto(group, R.id.codeLine, true);
        waitFor(() -> group.findViewById(R.id.del).getVisibility() == View.VISIBLE);
        click(group.findViewById(R.id.rightTitle));
        waitFor(group::isFinishing);
        assertTrue(server.store().upload(field("13800000001", "qr_image")) != null);

        View again = mine("13800000001");
        // After saving, the tab's upload prompt is empty.
        assertEquals("", text(again, R.id.wxUpload));
    }

    @Test
    public void starLevelFollowsTheChosenCity() {
        // Under the store's lock, seeds a finished reservation of 3500.00 and a member-card order
        // for tutor 1, both dated today, so this month's figures include them.
        synchronized (server.store()) {
            server.store().table("reservations").add(JsonParser.parseString("{\"id\":9,\"tutor_id\":1,\"shop_id\":1,\"project_id\":1,"
                    + "\"user_id\":201,\"appointment_day\":\"" + Store.today() + "\",\"status\":3,\"amount\":\"3500.00\"}").getAsJsonObject());
            server.store().table("member_card_orders").add(JsonParser.parseString("{\"order_id\":\"C9\",\"shop_id\":1,\"tutor_id\":1,"
                    + "\"ctime\":\"" + Store.today() + " 10:00:00\"}").getAsJsonObject());
        }
        click(mine("13800000001").findViewById(R.id.starLine));
        MyStarLevelActivity star = next(main, MyStarLevelActivity.class);
        assertEquals("杭州市", text(star, R.id.city));
        // With the seeded rows the default city reaches two stars at 40%. The second city below
        // gives one star, sales 0.00 and 35%.
        waitFor(() -> text(star, R.id.benyue).equals("本月达标：2星导师"));
        assertEquals("40%", text(star, R.id.fuwuBiliText2));

        waitFor(() -> ReflectionHelpers.getField(star, "storeCityEntity") != null); // a tap before the cities arrive only fetches them
        click(star.findViewById(R.id.cityLine));
        View sheet = sheet(star);
        // Position 1 on the city wheel is the second city. The label changes at once, and the
        // figures change once the server answers.
        select(sheet.findViewById(R.id.wheel_option), 1);
        click(sheet.findViewById(R.id.submit));
        assertEquals("上海市", text(star, R.id.city));
        waitFor(() -> text(star, R.id.benyue).equals("本月达标：1星导师"));
        assertEquals("0.00", text(star, R.id.saleNums));
        assertEquals("35%", text(star, R.id.fuwuBiliText2));
    }

    @Test
    public void storeSelectFiltersAppliesAndSetsTheResidentShop() {
        click(mine("13800000001").findViewById(R.id.storeName));
        StoreSelectActivity shops = next(main, StoreSelectActivity.class);
        RecyclerView list = shops.findViewById(R.id.recycle);
        waitFor(() -> count(list) == 3);
        // Applies to the third shop twice and expects the first message, then the second.
        for (String message : new String[]{"申请已提交，请等待门店确认", "已提交申请，请等待门店确认"}) {
            click(item(list, 2).findViewById(R.id.selectLine));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btnok));
            waitFor(() -> message.equals(toast()));
        }

        // The first brand narrows three shops to two. The city dropdown lists two cities, and its
        // second area leaves one shop.
        click(shops.findViewById(R.id.brand));
        RecyclerView brands = popup(R.id.recycleBrand).findViewById(R.id.recycleBrand);
        waitFor(() -> count(brands) == 2);
        click(item(brands, 0));
        waitFor(() -> count(list) == 2);
        assertEquals("六秒美学", text(shops, R.id.brand));
        click(shops.findViewById(R.id.city));
        View areas = popup(R.id.recyclecity);
        assertEquals(2, count(areas.findViewById(R.id.recyclecity)));
        click(item(areas.findViewById(R.id.recyclearea), 1));
        waitFor(() -> count(list) == 1);
        assertEquals("滨江区", text(shops, R.id.city));
        assertEquals("六秒美学·滨江店", text(item(list, 0), R.id.name));

        // Tapping the shop row sets it as the resident shop; its tick shows, and the tab's store
        // name gains the resident mark.
        click(item(list, 0));
        waitFor(() -> "已设为常驻门店".equals(toast()));
        assertEquals(View.VISIBLE, item(list, 0).findViewById(R.id.selectImg).getVisibility());
        assertEquals("六秒美学·滨江店（常驻）", text(mine("13800000001"), R.id.storeName));
    }

    @Test
    public void storeMapMarksTheShopsAndSetsTheResidentShop() {
        // MMKV lat and lng are set before the screens open; the first map row's distance is then
        // expected as 0m.
        MMKVUtil.get().putString("lat", "30.2741");
        MMKVUtil.get().putString("lng", "120.1551");
        click(mine("13800000001").findViewById(R.id.storeName));
        StoreSelectActivity shops = next(main, StoreSelectActivity.class);
        click(shops.findViewById(R.id.dingwei));
        StoreMapActivity map = next(shops, StoreMapActivity.class);
        RecyclerView list = map.findViewById(R.id.recycle);
        AMap aMap = ((MapView) map.findViewById(R.id.map)).getMap();
        // Waits for three rows and three markers with distinct attached objects, so several
        // markers for one shop count once.
        waitFor(() -> count(list) == 3 && aMap.getMapScreenMarkers().stream().map(Marker::getObject).distinct().count() == 3);
        assertEquals("0m", text(item(list, 0), R.id.metre));

        click(map.findViewById(R.id.brand));
        RecyclerView brands = popup(R.id.recycleBrand).findViewById(R.id.recycleBrand);
        waitFor(() -> count(brands) == 2);
        // The second brand leaves one shop; tapping it closes the map and saves shop_id 3.
        click(item(brands, 1));
        waitFor(() -> count(list) == 1);
        assertEquals("花间SPA·徐汇店", text(item(list, 0), R.id.name));
        click(item(list, 0));
        waitFor(map::isFinishing);
        assertEquals("3", field("13800000001", "shop_id"));
    }

    @Test
    public void customersAreOrderedAndFollowed() {
        click(mine("13800000001").findViewById(R.id.khLine));
        MyCustomActivity customers = next(main, MyCustomActivity.class);
        RecyclerView list = customers.findViewById(R.id.recycle);
        waitFor(() -> count(list) == 2);
        assertEquals("小雨", text(item(list, 0), R.id.name));
        assertEquals("已关注", text(item(list, 0), R.id.guanzhu));
        // Following the second customer flips its label and sets is_follow 1 for user 202 on the
        // server.
        click(item(list, 1).findViewById(R.id.guanzhu));
        waitFor(() -> "已关注".equals(text(item(list, 1), R.id.guanzhu)));
        assertEquals("1", Store.str(server.store().find("customers", "user_id", 202), "is_follow"));

        // The service-ordered list puts customer 202 first.
        click(customers.findViewById(R.id.fuwu));
        waitFor(() -> count(list) == 2 && "阿敏".equals(text(item(list, 0), R.id.name)));
        // served: tutor 1's reservations of that customer with status 3 (written off)
        java.util.function.IntFunction<String> served = uid -> "服务项目次数：" + server.store().filter("reservations",
                r -> Store.intOf(r, "tutor_id", 0) == 1 && Store.intOf(r, "user_id", 0) == uid && Store.intOf(r, "status", 0) == 3).size() + "次";
        // The expected counts come from the server's rows at assert time, so they follow whatever
        // reservations the data holds.
        assertEquals(served.apply(202), text(item(list, 0), R.id.times));
        assertEquals(served.apply(201), text(item(list, 1), R.id.times));

        ((EditText) customers.findViewById(R.id.edit)).setText("小雨");
        // Searching by name leaves only the matching customer.
        click(customers.findViewById(R.id.search));
        waitFor(() -> count(list) == 1 && "小雨".equals(text(item(list, 0), R.id.name)));
    }

    @Test
    public void referralsAreCountedAndUnfollowed() {
        click(mine("13800000001").findViewById(R.id.tgLine));
        MyShareUserActivity users = next(main, MyShareUserActivity.class);
        RecyclerView list = users.findViewById(R.id.recycle);
        waitFor(() -> count(list) == 2);
        // The header ends with the number of referred users.
        assertTrue(text(users, R.id.text).endsWith("2"));
        ((SmartRefreshLayout) users.findViewById(R.id.smart)).autoRefresh();
        waitFor(() -> { settle(); return count(list) == 2; });
        assertEquals("已推广用户（人）2", text(users, R.id.text));
        assertEquals("小鹿", text(item(list, 0), R.id.name));
        // Unfollowing the second user flips its label and sets is_follow 0 for user 201.
        click(item(list, 1).findViewById(R.id.guanzhu));
        waitFor(() -> "关注".equals(text(item(list, 1), R.id.guanzhu)));
        assertEquals("0", Store.str(server.store().find("customers", "user_id", 201), "is_follow"));
    }

    @Test
    public void commentsTakeRepliesAndAreHiddenOrShown() {
        click(mine("13800000001").findViewById(R.id.commentLine));
        ShopCommentActivity comments = next(main, ShopCommentActivity.class);
        RecyclerView list = comments.findViewById(R.id.recycle);
        waitFor(() -> count(list) == 2);
        // The first comment has no reply, so its reply block is hidden, while the second shows its
        // stored reply.
        assertEquals(View.GONE, item(list, 0).findViewById(R.id.shopLine).getVisibility());
        assertEquals("感谢反馈，下次会提前准备。", text(item(list, 1), R.id.shopContent));
        // Tapping the row opens a reply sheet. The submitted reply appears in the row and on the
        // server as tutor_content.
        click(item(list, 0));
        View sheet = sheet(comments);
        ((TextView) sheet.findViewById(R.id.edit)).setText("谢谢喜欢");
        click(sheet.findViewById(R.id.submit));
        waitFor(() -> "谢谢喜欢".equals(text(item(list, 0), R.id.shopContent)));
        assertEquals(View.VISIBLE, item(list, 0).findViewById(R.id.shopLine).getVisibility());
        assertEquals("谢谢喜欢", Store.str(server.store().find("comments", "id", 1), "tutor_content"));

        // hostComments(0) lists both comments; hiding the first sets display 2 and changes its
        // button label. The display-1 list then holds only the other comment.
        RecyclerView all = hostComments(0);
        waitFor(() -> count(all) == 2);
        click(item(all, 0).findViewById(R.id.display));
        waitFor(() -> "上架".equals(text(item(all, 0), R.id.display)));
        assertEquals("2", Store.str(server.store().find("comments", "id", 1), "display"));
        RecyclerView shown = hostComments(1);
        waitFor(() -> count(shown) == 1);
        assertEquals("环境不错，就是等了一会儿。", text(item(shown, 0), R.id.content));
    }

    /** CommentFragment for the display filter; no screen of the app adds it, so it goes on one here. */
    private RecyclerView hostComments(int display) {
        Activity host = Robolectric.buildActivity(ShopCommentActivity.class).setup().get();
        CommentFragment fragment = new CommentFragment(display);
        ((FragmentActivity) host).getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.recycle);
    }

    /** The content of the dropdown that shows the list with this id, once it is up. */
    private static View popup(int list) {
        // A one-element array lets the lambda keep the popup it found, for the return after the
        // wait.
        PopupWindow[] pop = new PopupWindow[1];
        waitFor(() -> (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && pop[0].isShowing() && pop[0].getContentView().findViewById(list) != null);
        return pop[0].getContentView();
    }

    /**
     * Makes the point the GPS provider's last known location through the LocationManager shadow,
     * with the current time as its timestamp.
     */
    private static void locate(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** Answers the pending runtime permission request as the user would. */
    private static void answerPermissions(Activity a, boolean grant) {
        settle();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        int[] results = new int[r.requestedPermissions.length];
        // Granting also marks the permissions as held by the application, so later checks pass
        // without a new request. Denial grants nothing.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Clears Activity's pending-request flag by reflection, as the framework does when a
        // request is answered, so another request can be made later.
        ReflectionHelpers.setField(a, "mHasCurrentPermissionsRequest", false);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        settle();
    }

    /**
     * A named field of the mobile's server account, as a string.
     */
    private static String field(String mobile, String name) {
        return Store.str(server.store().account(mobile), name);
    }

    /** Moves an OptionWheelLayout's wheel as a finger would, so its listener hears of it. */
    private static void select(View wheelLayout, int position) {
        // The wheel is the layout's first child. setValueInternal with notify true fires the
        // value-change listener, which setValue does not.
        NumberPicker wheel = (NumberPicker) ((ViewGroup) wheelLayout).getChildAt(0);
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, position),
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    /** The n-th view of the type in the tree, depth first. */
    private static View find(View root, Class<?> type, int n) {
        // Collects every match depth first, root included, and returns the n-th; get throws when
        // there are fewer than n + 1.
        List<View> out = new ArrayList<>();
        collectViews(root, type, out);
        return out.get(n);
    }

    private static void collectViews(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectViews(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /**
     * Clicks the first TextView whose text equals the label exactly, and fails the test when none
     * does.
     */
    private static void clickText(View root, String label) {
        List<View> all = new ArrayList<>();
        collectViews(root, TextView.class, all);
        for (View t : all) {
            if (label.contentEquals(((TextView) t).getText())) {
                click(t);
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    /**
     * Counts the adapter's items rather than the laid-out rows, and gives 0 while no adapter is
     * set.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row view at the position, laid out. */
    private static View item(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition is null for a row that is not laid out, so the list
        // scrolls and settles first.
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Grants the photo permissions, takes the album from the menu the screen shows, and answers the
     * album with one picked image; with crop, runs the uCrop screen the app opens next.
     */
    private static void pickPhoto(Activity a, int button, boolean crop) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants camera and all-files access up front, so no permission request stands between the
        // tap and the photo menu.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE);
        click(a.findViewById(button));
        // text2 in the sheet is taken as the album entry of the menu.
        click(sheet(a).findViewById(R.id.text2));
        settle();
        ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        // Also drops the album start from the plain started-activity queue, so a later next call
        // does not meet this intent.
        shadowOf(a).getNextStartedActivity();
        assertEquals(EasyPhotosActivity.class.getName(), album.intent.getComponent().getClassName());
        // A 40 by 30 PNG with a unique name is written to the cache, so the app reads a real file;
        // the Photo carries the same size and byte length.
        File file = new File(a.getCacheDir(), "picked" + System.nanoTime() + ".png");
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", file);
        Photo photo = new Photo(file.getName(), Uri.fromFile(file), file.getPath(), 0, 40, 30, 0, file.length(), 0, "image/png");
        Intent data = new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, new ArrayList<>(Collections.singletonList(photo)));
        // Delivered as if the album returned RESULT_OK with one photo.
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, data);
        if (crop) {
            settle();
            ShadowActivity.IntentForResult cropping = shadowOf(a).getNextStartedActivityForResult();
            shadowOf(a).getNextStartedActivity();
            // uCrop is only created; its result code and intent are read back and delivered to the
            // screen as the crop result.
            UCropActivity ucrop = Robolectric.buildActivity(UCropActivity.class, cropping.intent).create().get();
            shadowOf(a).receiveResult(cropping.intent, shadowOf(ucrop).getResultCode(), shadowOf(ucrop).getResultIntent());
        }
    }

    /** Opens the TimeWheelLayout sheet from a business-hours button and submits hour:minute. */
    private void pickHour(View hours, int button, int hour, int minute) {
        click(hours.findViewById(button));
        View wheel = sheet(main);
        // Child 0 of the time layout is set as the hour and child 2 as the minute before
        // submitting.
        ViewGroup time = wheel.findViewById(R.id.dateSelect);
        ((NumberPicker) time.getChildAt(0)).setValue(hour);
        ((NumberPicker) time.getChildAt(2)).setValue(minute);
        click(wheel.findViewById(R.id.submit));
        settle();
    }
}
