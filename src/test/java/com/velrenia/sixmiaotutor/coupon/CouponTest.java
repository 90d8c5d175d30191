/*
 * Drives the coupon and class-voucher screens through Robolectric activities, reading each screen
 * back as the newline-joined text of its views and checking the server store after actions. Most
 * tests open a screen with open(), choose a tab and its list with list(), find a row by its text
 * with row(), then act through send(), handOut(), fill() or pick(), each ending in the toast the
 * app shows. Writes stay in the store for the rest of a test, so tests reopen the screen to see
 * counts and rows as a fresh load gives them. Sheet and form views are found with last(), which
 * takes the latest match in the window's view tree.
 */
package com.velrenia.sixmiaotutor.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velrenia.sixmiaotutor.AppTest;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.server.Store;
import com.velrenia.sixmiaotutor.ui.activity.project.AddSendCouponActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.CouponSendActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.ProjectSelectActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.ProjectSendActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Coupons (CouponSendActivity) and class vouchers (ProjectSendActivity): their counts, lists,
 * sending, handing out, the coupon form and the record tabs, on the stand-in server. Tutor 1 has
 * coupons 新客立减券 (records: 小雨 sent, 阿敏 used, 20 handed out) and 老客回馈券 (小雨's expired),
 * and vouchers of 深层补水护理 (小雨 sent, 阿敏 expired, 10 handed out) and 肩颈舒缓 (阿敏 used).
 */
@Config(qualifiers = "w400dp-h2000dp")
public class CouponTest extends AppTest {

    /**
     * Expected validity and usage times are offsets from this day; for example, the seeded coupon
     * is expected to end at TODAY.plusDays(30) 23:59:59.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * Checks the seeded state: one record in each of the three record tabs, two coupons on the
     * first tab, and the 新客立减券 row's counters of 1 sent, 1 used, 0 expired and 20 waiting to be
     * claimed.
     */
    @Test
    public void couponScreenShowsCountsCouponsAndCouponRecords() {
        CouponSendActivity screen = open(CouponSendActivity.class);
        // The tab strip's text is the tab titles in order. The bracketed numbers are the record
        // totals of tabs 1 to 3.
        assertEquals("赠送抵用券\n已赠送（1）\n已使用（1）\n已过期（1）\n", texts(screen.findViewById(R.id.tablayout)));
        RecyclerView list = list(screen, 0, 2);
        // Only the head of the list is checked for order. Both coupons must be present for list()
        // to return.
        assertTrue(texts(list).startsWith("老客回馈券\n"));
        // A coupon row reads title, threshold and amount, projects, and validity end, then the
        // amount again, followed by each counter before its label.
        assertTrue(texts(row(list, "新客立减券")).contains("满200减50\n抵扣：\n满￥200.00减￥50.00\n适用项目：\n深层补水护理,肩颈舒缓\n"
                + "有效期至：\n" + TODAY.plusDays(30) + " 23:59:59\n50.00\n1\n已赠送\n1\n已使用\n0\n已过期\n20\n待领取\n"));

        // Tab 1 holds sent but unused records, tab 2 used ones and tab 3 expired ones. Each must
        // show exactly one row here.
        String sent = texts(list(screen, 1, 1));
        assertTrue(sent, sent.contains("CP100001\n已领取\n新客立减券\n满200减50\n领取客户：\n小雨\n"));
        assertTrue(sent.contains("过期时间：\n" + TODAY.plusDays(30) + " 23:59:59\n待使用\n"));
        assertTrue(texts(list(screen, 2, 1)).contains("CP100002\n已使用\n新客立减券\n满200减50\n领取客户：\n阿敏\n"));
        // A used record also names the tutor and the shop that served it.
        assertTrue(texts(list(screen, 2, 1)).contains("使用时间：\n" + TODAY.minusDays(4) + " 15:30:00\n服务导师：\n林老师\n服务门店：\n六秒美学·西湖店\n"));
        assertTrue(texts(list(screen, 3, 1)).contains("CP100003\n已失效\n老客回馈券\n"));
    }

    /**
     * Sending a count of 2 to a registered number adds two records. This raises the sent tab from
     * 1 to 3 and the row's sent counter from 1 to 3.
     */
    @Test
    public void sendCouponToACustomer() {
        CouponSendActivity screen = open(CouponSendActivity.class);
        View row = row(list(screen, 0, 2), "新客立减券");
        assertEquals("赠送成功", send(screen, row, "13900000003", "2", null));

        // Reopened so the counts come from a fresh load rather than the screen that sent.
        screen = open(CouponSendActivity.class);
        assertTrue(texts(screen.findViewById(R.id.tablayout)).contains("已赠送（3）"));
        assertTrue(texts(row(list(screen, 0, 2), "新客立减券")).contains("\n3\n已赠送\n1\n已使用\n"));
        String sent = texts(list(screen, 1, 3));
        // Counts how often the customer name occurs. Splitting with limit -1 keeps trailing empty
        // parts, so n occurrences give n+1 parts, and 2 means both new records went to this
        // customer.
        assertEquals(2, sent.split("Coco\n", -1).length - 1);
        // The new records take the codes after the three seeded ones, starting at CP100004.
        assertTrue(sent.contains("CP100004\n已领取\n新客立减券\n"));
    }

    /**
     * Every input here is refused; the loop at the end confirms that no record or lot table grew.
     */
    @Test
    public void sendingRefusals() {
        CouponSendActivity screen = open(CouponSendActivity.class);
        View row = row(list(screen, 0, 2), "新客立减券");
        assertEquals("请输入赠送的手机号", send(screen, row, "", "2", null));
        assertEquals("请输入赠送的数量", send(screen, row, "13900000003", "", null));
        assertEquals("该手机号未注册", send(screen, row, "13900000099", "1", null));
        assertEquals("数量必须大于0", send(screen, row, "13900000003", "0", null));
        // On the hand-out sheet the first field carries the count and the picked day is the last
        // claim day. That day must lie between today and the coupon's end at today + 30, so both
        // today - 1 and today + 31 are refused.
        assertEquals("投放时间不能早于今天", handOut(screen, row, "5", TODAY.minusDays(1), null));
        assertEquals("投放时间不能晚于抵用券有效期", handOut(screen, row, "5", TODAY.plusDays(31), null));

        ProjectSendActivity vouchers = open(ProjectSendActivity.class);
        View voucher = row(list(vouchers, 0, 3), "肩颈舒缓");
        // Vouchers also need a validity in days. An empty days field is refused both when sending
        // and when handing out.
        assertEquals("请输入有效天数", send(vouchers, voucher, "13900000003", "1", ""));
        assertEquals("请输入有效天数", handOut(vouchers, voucher, "5", TODAY, ""));
        // The seeded sizes are three records in each log table and one lot in each placing table,
        // so the expected size is 3 for names ending in logs and 1 otherwise.
        for (String table : new String[]{"coupon_logs", "project_logs", "coupon_placings", "project_placings"}) {
            assertEquals(table, table.endsWith("logs") ? 3 : 1, server.store().table(table).size());
        }
    }

    /**
     * Handing out 30 adds to the 20 already waiting, so the row shows 50. The stored lot keeps the
     * picked day as end_day.
     */
    @Test
    public void handOutCouponsToClaim() {
        CouponSendActivity screen = open(CouponSendActivity.class);
        assertEquals("投放成功", handOut(screen, row(list(screen, 0, 2), "新客立减券"), "30", TODAY.plusDays(5), null));
        screen = open(CouponSendActivity.class);
        // A coupon row ends with the waiting count and its label, then its four action buttons.
        assertTrue(texts(row(list(screen, 0, 2), "新客立减券")).endsWith("\n50\n待领取\n删除\n编辑\n赠送\n投放\n"));
        JsonObject lot = last(server.store().table("coupon_placings"));
        assertEquals(TODAY.plusDays(5).toString(), Store.str(lot, "end_day"));
    }

    /**
     * The first delete is cancelled in the dialog and leaves the row. Only the second, confirmed
     * one removes it.
     */
    @Test
    public void deleteCoupon() {
        CouponSendActivity screen = open(CouponSendActivity.class);
        RecyclerView list = list(screen, 0, 2);
        click(row(list, "老客回馈券").findViewById(R.id.del));
        ShadowDialog.getLatestDialog().findViewById(R.id.btncancel).performClick();
        click(row(list, "老客回馈券").findViewById(R.id.del));
        assertEquals("删除成功", toastAfter(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnok).performClick()));
        // The open screen drops the row itself, without a reload.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(texts(list).contains("老客回馈券"));

        // After reopening, the deleted coupon is gone from the coupon tab but its record still
        // shows in the expired tab.
        screen = open(CouponSendActivity.class);
        assertEquals(1, list(screen, 0, 1).getAdapter().getItemCount());
        assertTrue(texts(list(screen, 3, 1)).contains("老客回馈券"));
    }

    /**
     * The form refuses a missing name, then missing projects, before it accepts a complete coupon.
     */
    @Test
    public void addCouponWithPickedProjectsAndDay() {
        CouponSendActivity screen = open(CouponSendActivity.class);
        list(screen, 0, 2);
        click(screen.findViewById(R.id.add));
        // Robolectric records activity starts instead of running them, so start() builds the form
        // from the intent that the add click recorded.
        ActivityController<AddSendCouponActivity> formScreen = start(screen, AddSendCouponActivity.class);
        AddSendCouponActivity form = formScreen.get();
        assertEquals("请输入抵扣券名称", toastAfter(() -> click(form.findViewById(R.id.submit))));
        fill(form, "国庆特惠券", "满300减60", "60", "300", "限周末");
        assertEquals("请选择项目", toastAfter(() -> click(form.findViewById(R.id.submit))));

        click(form.findViewById(R.id.projectLine));
        ActivityController<ProjectSelectActivity> selectScreen = start(form, ProjectSelectActivity.class);
        ProjectSelectActivity select = selectScreen.get();
        RecyclerView projects = select.findViewById(R.id.recycle);
        // The picker lists three projects. Clicking 肩颈舒缓 twice leaves it unselected, so two chips
        // come back to the form.
        waitFor(() -> projects.getChildCount() == 3);
        click(row(projects, "深层补水护理"));
        click(row(projects, "胶原抗衰护理"));
        click(row(projects, "肩颈舒缓"));
        click(row(projects, "肩颈舒缓"));
        click(select.findViewById(R.id.add));
        // The picker finished itself on add; closing it and resuming the form lets the form take
        // up the picked projects.
        back(selectScreen, formScreen);
        RecyclerView chips = form.findViewById(R.id.recycle);
        waitFor(() -> chips.getChildCount() == 2);
        assertEquals("深层补水护理\n胶原抗衰护理\n", texts(chips));

        // The date sheet sets the day, and the form shows it with a 23:59:59 time.
        pick(form, R.id.dateLine, TODAY.plusDays(20));
        assertEquals(TODAY.plusDays(20) + " 23:59:59", ((TextView) form.findViewById(R.id.date)).getText().toString());
        assertEquals("添加成功", toastAfter(() -> click(form.findViewById(R.id.submit))));
        // A successful add finishes the form.
        assertTrue(form.isFinishing());

        screen = open(CouponSendActivity.class);
        // The new coupon heads the list, with amount 60.00 and zero sent.
        assertTrue(texts(list(screen, 0, 3)).startsWith("国庆特惠券\n满300减60\n抵扣：\n满￥300.00减￥60.00\n适用项目：\n"
                + "深层补水护理,胶原抗衰护理\n有效期至：\n" + TODAY.plusDays(20) + " 23:59:59\n60.00\n0\n"));
        // The new coupon is stored with id 3, after the two seeded ones, and keeps the typed
        // remark.
        assertEquals("限周末", Store.str(server.store().find("coupons", "id", 3), "remark"));
    }

    /**
     * Editing prefills the name and chips from the stored coupon. Removing one chip and changing
     * the amounts leaves the coupon's sent and used counts unchanged.
     */
    @Test
    public void editCouponKeepsItsRecords() {
        CouponSendActivity screen = open(CouponSendActivity.class);
        click(row(list(screen, 0, 2), "新客立减券").findViewById(R.id.modify));
        AddSendCouponActivity form = next(screen, AddSendCouponActivity.class);
        RecyclerView chips = form.findViewById(R.id.recycle);
        waitFor(() -> chips.getChildCount() == 2);
        assertEquals("新客立减券", ((TextView) form.findViewById(R.id.editName)).getText().toString());
        assertEquals("深层补水护理\n肩颈舒缓\n", texts(chips));
        // Each chip's del view removes that project from the selection.
        click(row(chips, "深层补水护理").findViewById(R.id.del));
        fill(form, "新客立减券", "满100减30", "30", "100", "新客专享");
        assertEquals("修改成功", toastAfter(() -> click(form.findViewById(R.id.submit))));

        screen = open(CouponSendActivity.class);
        // The validity end stays at today + 30 because no new day is picked.
        assertTrue(texts(row(list(screen, 0, 2), "新客立减券")).contains("满100减30\n抵扣：\n满￥100.00减￥30.00\n适用项目：\n肩颈舒缓\n"
                + "有效期至：\n" + TODAY.plusDays(30) + " 23:59:59\n30.00\n1\n已赠送\n1\n已使用\n"));
    }

    /**
     * Every submit here is refused: the form stays open and the stored coupon keeps its projects.
     */
    @Test
    public void formRefusals() {
        CouponSendActivity screen = open(CouponSendActivity.class);
        click(row(list(screen, 0, 2), "老客回馈券").findViewById(R.id.modify));
        AddSendCouponActivity form = next(screen, AddSendCouponActivity.class);
        fill(form, "老客回馈券", "满500减100", "100", "", "");
        assertEquals("请输入抵扣券名称", toastAfter(() -> click(form.findViewById(R.id.submit))));
        // A threshold of 50 is below the amount of 100, so it is refused.
        fill(form, "老客回馈券", "满50减100", "100", "50", "");
        assertEquals("使用门槛不能低于抵扣金额", toastAfter(() -> click(form.findViewById(R.id.submit))));
        fill(form, "老客回馈券", "满500减100", "100", "500", "");
        pick(form, R.id.dateLine, TODAY.minusDays(1));
        assertEquals("有效期不能早于今天", toastAfter(() -> click(form.findViewById(R.id.submit))));
        // 老客回馈券 is linked only to project 2, shown as 胶原抗衰护理. Removing that chip leaves no project
        // selected.
        click(row(form.findViewById(R.id.recycle), "胶原抗衰护理").findViewById(R.id.del));
        assertEquals("请选择项目", toastAfter(() -> click(form.findViewById(R.id.submit))));
        assertFalse(form.isFinishing());
        assertEquals("2", Store.str(server.store().find("coupons", "id", 2), "project_ids"));
    }

    /**
     * Rows are edited in the store under its lock, which changes the tab each record falls into on
     * the next load. A used_time moves coupon record 1 from sent to used, and a past etime moves
     * voucher record 1 to expired.
     */
    @Test
    public void usedOrExpiredRecordsMoveToTheirTabs() {
        synchronized (server.store()) {
            server.store().find("coupon_logs", "id", 1).addProperty("used_time", TODAY + " 09:30:00");
            server.store().find("coupon_logs", "id", 1).addProperty("used_shop_id", 2);
            server.store().find("coupon_logs", "id", 1).addProperty("used_tutor_id", 2);
            server.store().find("project_logs", "id", 1).addProperty("etime", TODAY.minusDays(1) + " 23:59:59");
        }
        CouponSendActivity screen = open(CouponSendActivity.class);
        assertEquals("赠送抵用券\n已赠送（0）\n已使用（2）\n已过期（1）\n", texts(screen.findViewById(R.id.tablayout)));
        String used = texts(row(list(screen, 2, 2), "CP100001"));
        // Tutor id 2 and shop id 2 are shown by their names on the used record.
        assertTrue(used, used.contains("小雨\n") && used.contains("使用时间：\n" + TODAY + " 09:30:00\n服务导师：\n周老师\n服务门店：\n六秒美学·滨江店\n"));

        ProjectSendActivity vouchers = open(ProjectSendActivity.class);
        // After the edit the voucher tabs count 0 sent, 1 used and 2 expired.
        assertEquals("赠送项目\n已赠送（0）\n已使用（1）\n已过期（2）\n", texts(vouchers.findViewById(R.id.tablayout)));
        assertEquals(2, list(vouchers, 3, 2).getAdapter().getItemCount());
    }

    /**
     * Voucher rows show the project's tag, description, price and counters, with only the send and
     * hand-out actions.
     */
    @Test
    public void voucherScreenShowsCountsProjectsAndVoucherRecords() {
        ProjectSendActivity screen = open(ProjectSendActivity.class);
        assertEquals("赠送项目\n已赠送（1）\n已使用（1）\n已过期（1）\n", texts(screen.findViewById(R.id.tablayout)));
        RecyclerView list = list(screen, 0, 3);
        assertEquals("深层补水护理\n热卖\n深层补水，改善干燥\n198.00\n1\n已赠送\n0\n已使用\n1\n已过期\n10\n待领取\n赠送\n投放\n",
                texts(row(list, "深层补水护理")));

        assertTrue(texts(list(screen, 1, 1)).contains("PJ100001\n已领取\n深层补水护理\n热卖\n深层补水，改善干燥\n领取客户：\n小雨\n"));
        assertTrue(texts(list(screen, 2, 1)).contains("PJ100002\n已使用\n肩颈舒缓\n新品\n缓解肩颈疲劳\n领取客户：\n阿敏\n"));
        assertTrue(texts(list(screen, 3, 1)).contains("PJ100003\n已失效\n深层补水护理\n"));

        // A screen recreated after visiting the used tab must still load that tab's list.
        ActivityController<ProjectSendActivity> again = Robolectric.buildActivity(ProjectSendActivity.class).setup();
        list(again.get(), 2, 1);
        again.recreate();
        assertTrue(texts(list(again.get(), 2, 1)).contains("PJ100002\n已使用\n"));
    }

    /**
     * Sending one voucher valid for 15 days records an expiry of today + 15 at 23:59:59.
     */
    @Test
    public void sendVoucherToACustomer() {
        ProjectSendActivity screen = open(ProjectSendActivity.class);
        assertEquals("赠送成功", send(screen, row(list(screen, 0, 3), "胶原抗衰护理"), "13900000002", "1", "15"));

        screen = open(ProjectSendActivity.class);
        assertTrue(texts(screen.findViewById(R.id.tablayout)).contains("已赠送（2）"));
        assertTrue(texts(row(list(screen, 0, 3), "胶原抗衰护理")).contains("\n1\n已赠送\n"));
        String sent = texts(list(screen, 1, 2));
        assertTrue(sent, sent.contains("PJ100004\n已领取\n胶原抗衰护理\n紧致提拉\n领取客户：\n阿敏\n"));
        assertTrue(sent.contains("过期时间：\n" + TODAY.plusDays(15) + " 23:59:59\n"));
    }

    /**
     * Handing out 5 vouchers adds to the 10 waiting, giving 15. The lot stores the typed 7 as
     * validity_days.
     */
    @Test
    public void handOutVouchersToClaim() {
        ProjectSendActivity screen = open(ProjectSendActivity.class);
        assertEquals("投放成功", handOut(screen, row(list(screen, 0, 3), "深层补水护理"), "5", TODAY.plusDays(3), "7"));
        screen = open(ProjectSendActivity.class);
        assertTrue(texts(row(list(screen, 0, 3), "深层补水护理")).endsWith("\n15\n待领取\n赠送\n投放\n"));
        assertEquals(7, Store.intOf(last(server.store().table("project_placings")), "validity_days", 0));
    }

    // ------------------------------------------------------------------ helpers

    private <T extends FragmentActivity> T open(Class<T> screen) {
        // Logs in the seeded tutor before the screen is built, so its first load is that tutor's
        // data.
        loggedIn("13800000001");
        T a = Robolectric.buildActivity(screen).setup().get();
        // Waits until the counts are no longer all zero, which marks the first load as done.
        waitFor(() -> !texts(a.findViewById(R.id.tablayout)).contains("已赠送（0）\n已使用（0）\n已过期（0）"));
        return a;
    }

    /** The screen that from starts, started as Android would. */
    private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        // Takes the start intent Robolectric recorded and checks that it targets the expected
        // class before building from it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** A finished screen closed as Android would, the one under it back on top. */
    private static void back(ActivityController<?> closing, ActivityController<?> under) {
        assertTrue(closing.get().isFinishing());
        // Follows the order Android uses when the top screen finishes: pause it, bring the one
        // beneath back to resume, then stop and destroy the closed one.
        closing.pause();
        under.pause().resume();
        closing.stop().destroy();
    }

    /** Opens tab i and gives its list once it holds n rows. */
    private static RecyclerView list(FragmentActivity a, int tab, int n) {
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(tab).performClick();
        // The tab is clicked through the tab layout's first child, whose children are the tab
        // views. The loop then waits for the fragment tagged f plus the tab index and for its
        // list.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("f" + tab);
            list[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recycle);
            // Both the adapter count and the laid-out children must equal n, so row() can find any
            // row among the children. This relies on the tall window set on the class.
            return list[0] != null && list[0].getAdapter().getItemCount() == n && list[0].getChildCount() == n;
        });
        return list[0];
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches the text followed by a newline, so a longer line that starts with the text
            // does not match.
            if (texts(list.getChildAt(i)).contains(text + "\n")) return list.getChildAt(i);
        }
        // On failure, shows the whole list text to make the mismatch visible.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce re-arm
        v.performClick();
        // Idles again so the work the click posted has run before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toastAfter(Runnable action) {
        // Counts toasts before the action, so an earlier toast with the same text is not taken as
        // the answer.
        int shown = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    private static <T> T last(List<T> rows) {
        // Reads under the store's lock, the same lock tests hold while editing rows directly.
        synchronized (server.store()) {
            return rows.get(rows.size() - 1);
        }
    }

    /** The last view with this id in the window: the one of the sheet opened last. */
    private static View last(Activity a, int id) {
        List<View> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, found);
        assertFalse("no view " + id, found.isEmpty());
        // collect() walks in pre-order, child by child, so the last match is the one latest in the
        // view tree.
        return found.get(found.size() - 1);
    }

    private static void collect(View view, int id, List<View> out) {
        // A view is added before its children are visited.
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) last(a, id)).setText(text);
    }

    private static void fill(Activity form, String name, String title, String cost, String man, String remark) {
        // The fields are filled in form order: name, title, amount, threshold, remark.
        type(form, R.id.editName, name);
        type(form, R.id.editTitle, title);
        type(form, R.id.editCost, cost);
        type(form, R.id.editMan, man);
        type(form, R.id.editContent, remark);
    }

    /** The row's send sheet filled in and confirmed (days only on the voucher sheet); gives the toast. */
    private static String send(Activity a, View row, String mobile, String nums, String days) {
        // Opens the row's send sheet. The sheet's confirm button shares the send id with the row
        // button, so last() picks the sheet's button.
        click(row.findViewById(R.id.send));
        type(a, R.id.editMobile, mobile);
        type(a, R.id.editNums, nums);
        if (days != null) type(a, R.id.editDays, days);
        return toastAfter(() -> click(last(a, R.id.send)));
    }

    /** The row's hand-out sheet: the number, the last day picked, the voucher's days; gives the toast. */
    private static String handOut(Activity a, View row, String nums, LocalDate end, String days) {
        // The hand-out sheet uses editMobile for the count and opens its date sheet from editNums.
        click(row.findViewById(R.id.toufang));
        type(a, R.id.editMobile, nums);
        pick(a, R.id.editNums, end);
        if (days != null) type(a, R.id.editDays, days);
        return toastAfter(() -> click(last(a, R.id.send)));
    }

    /** Opens the date sheet from the view, turns its columns to the day and confirms it. */
    private static void pick(Activity a, int opener, LocalDate day) {
        click(last(a, opener));
        View picker = last(a, R.id.dateTimePicker);
        // The columns are found by view tag rather than by id.
        turn(picker.findViewWithTag("year"), day.getYear());
        turn(picker.findViewWithTag("month"), day.getMonthValue());
        turn(picker.findViewWithTag("day"), day.getDayOfMonth());
        // The submit id also exists on the coupon form, so last() picks the date sheet's button,
        // which was opened after it.
        click(last(a, R.id.submit));
    }

}
