/*
 * Exercises the home tab and the screens it opens by building activities with Robolectric and
 * reading back the text of their whole window. Most checks go through shows(), toastIs() or
 * waitFor(), which wait for the text rather than asserting at once, because data arrives after a
 * screen starts. tap() clicks by visible text, climbing to the nearest ancestor that takes clicks.
 * A tutor is logged in before each test. Several tests edit store rows under the store's lock to
 * create past or expired cases before the next load.
 */
package com.velrenia.sixmiaotutor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.haibin.calendarview.BaseMonthView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.VerticalCalendarView;
import com.mpaas.aar.demo.custom.ScanHelper;
import com.velrenia.sixmiaotutor.AppTest;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.ReservationListEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.server.Store;
import com.velrenia.sixmiaotutor.ui.activity.ImageActivity;
import com.velrenia.sixmiaotutor.ui.activity.MainActivity;
import com.velrenia.sixmiaotutor.ui.activity.ScanActivity;
import com.velrenia.sixmiaotutor.ui.activity.SharePosterActivity;
import com.velrenia.sixmiaotutor.ui.activity.SourceActivity;
import com.velrenia.sixmiaotutor.ui.activity.StudyActivity;
import com.velrenia.sixmiaotutor.ui.activity.VideoActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.AllProjectActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.CalenderActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.ProjectNotesActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.ProjectOrderDetailActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.ProjectOrderDetailTeacherActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.StoreNavigation2Activity;
import com.velrenia.sixmiaotutor.ui.activity.project.WriteOffInputActivity;
import com.velrenia.sixmiaotutor.ui.adapter.ReservationAdapter;
import com.youth.banner.Banner;


import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The home tab and what it opens: schedule, reservations, write-off, door, study and sharing. */
@Config(qualifiers = "w480dp-h2400dp")
public class HomeTest extends AppTest {
    /**
     * An ISO yyyy-MM-dd string, the form day() passes as the date extra and the reminder text
     * shows.
     */
    private static final String TODAY = LocalDate.now().toString();

    /**
     * Runs before each test, so every screen loads the same tutor's data.
     */
    @Before
    public void tutorOne() {
        loggedIn("13800000001");
    }

    @Test
    public void homeShowsIndexAndTodaysReservations() {
        // The notice is taken from the store rather than written out: it is the newest message of
        // user 101 with status 1, ordered by its ctime string.
        String notice = server.store().filter("messages", m -> Store.intOf(m, "user_id", 0) == 101 && Store.intOf(m, "status", 0) == 1)
                .stream().max(Comparator.comparing(m -> Store.str(m, "ctime"))).map(m -> Store.str(m, "content")).get();
        View root = root(Robolectric.buildActivity(MainActivity.class).setup().get());
        shows(root, "扫码开门", "我要学习", "分享海报", "发圈素材", notice, // tutor 1's latest unread message
                "客户：小雨", "客户：阿敏", "门店：六秒美学·滨江店", "预约中", "已核销");
        // Two banner pages and three reservations for today. A customer of another tutor must not
        // appear anywhere on the screen.
        assertEquals(2, ((Banner) root.findViewById(R.id.banner)).getRealCount());
        assertEquals(3, items(root.findViewById(R.id.recycle)));
        assertFalse(texts(root).contains("Coco"));
    }

    @Test
    public void scheduleTabCountsTheMonthAndOpensADay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(root(main), "项目总览");
        shows(root(main), "今天", "预约中（2）", "已核销（1）");
        tap(root(main), "预约中（2）");
        AllProjectActivity day = next(main, AllProjectActivity.class);
        shows(root(day), "全部（3）", "预约中（2）", "已核销（1）");
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shows(root(main), "我要学习");
        String[][] shortcuts = {{"我要学习", StudyActivity.class.getName()}, {"分享海报", SharePosterActivity.class.getName()},
                {"发圈素材", SourceActivity.class.getName()}, {"今日项目", AllProjectActivity.class.getName()},
                {"历史日程", CalenderActivity.class.getName()}};
        for (String[] s : shortcuts) {
            tap(root(main), s[0]);
            assertEquals(s[1], started(main).getComponent().getClassName());
        }
    }

    @Test
    public void scanOpensTheDoorOrTheWriteOff() throws Exception {
        // The camera permission is granted so the scan goes ahead. Each scan() sets a QR frame
        // built from the code and taps the scan button.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shows(root(main), "扫码开门");
        // The toast gives the outcome of each door code. A twelve-digit code instead opens the
        // write-off input with that code filled in.
        scan(main, "DOOR0001WESTLAKEFRONT000000000001");
        toastIs("开门成功，西湖店正门已打开");
        scan(main, "DOOR0002BINJIANGFRONT000000000002");
        toastIs("您不是该门店的导师，无法开门");
        scan(main, "100000000003");
        WriteOffInputActivity writeOff = next(main, WriteOffInputActivity.class);
        assertEquals("100000000003", ((EditText) writeOff.findViewById(R.id.editCode)).getText().toString());
    }

    @Test
    public void scanScreenHandsOnLinkCodesAndOpensDoors() {
        // Only built, not set up, so the scan callback is driven directly.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).get();
        // A link carrying a code parameter opens the write-off input with that code. The same link
        // without the parameter starts nothing.
        scan.onScanResultCallback(new Result("http://tutor-api.example/wap/writeoff?code=100000000001", null, null, null));
        Intent writeOff = started(scan);
        assertEquals(WriteOffInputActivity.class.getName(), writeOff.getComponent().getClassName());
        assertEquals("100000000001", writeOff.getStringExtra("code"));
        scan.onScanResultCallback(new Result("http://tutor-api.example/wap/writeoff", null, null, null));
        assertNull(shadowOf(scan).getNextStartedActivity());
        // An unrecognised plain string gets the invalid door code toast.
        scan.onScanResultCallback(new Result("DOOR-UNKNOWN", null, null, null));
        toastIs("无效的门禁码");
    }

    @Test
    public void reservationsByDayStatusAndKeywords() {
        AllProjectActivity day = day(TODAY);
        shows(root(day), "全部（3）", "预约中（2）", "已核销（1）", "已取消（0）", "已过期（0）", "热卖", "新品",
                "将于" + TODAY + " 13:30提醒您");
        tap(root(day), "预约中（2）");
        // Every row left after tapping the booked tab has status 2.
        waitFor(() -> rows(day).size() == 2 && rows(day).stream().allMatch(r -> r.getStatus() == 2));
        ((EditText) day.findViewById(R.id.edit)).setText("小雨");
        // The keyword search narrows the list to the matching customer's one reservation.
        day.findViewById(R.id.search).performClick();
        waitFor(() -> items(day.findViewById(R.id.recycle)) == 1);
        assertTrue(texts(root(day)).contains("小雨"));

        // A fresh screen for today, used to move to another day through the date strip.
        AllProjectActivity other = day(TODAY);
        shows(root(other), "全部（3）");
        RecyclerView strip = other.findViewById(R.id.recycleDate);
        clickItem(strip, 13); // two days ago: one written off, one cancelled
        shows(root(other), "全部（2）", "已核销（1）", "已取消（1）", "小雨", "阿敏");
        assertEquals(2, items(other.findViewById(R.id.recycle)));
    }

    @Test
    public void remindAddsToThePhoneCalendarAndTheServer() {
        // Calendar permissions plus a provider registered under the calendar authority let the
        // reminder write an event that the test can read back.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        PhoneCalendar phone = Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
        AllProjectActivity day = day(TODAY);
        shows(root(day), "设置提醒");
        tap(root(day), "设置提醒");
        // The reminder sheet's submit button appears only once the sheet is shown.
        waitFor(() -> root(day).findViewById(R.id.submit) != null);
        root(day).findViewById(R.id.submit).performClick();
        toastIs("提醒设置成功");
        // showedToast checks every toast shown, not only the latest, so both toasts are confirmed.
        assertTrue(ShadowToast.showedToast("插入成功"));
        assertEquals("深层补水护理", phone.events.get(0).getAsString(CalendarContract.Events.TITLE));
        // A fresh day screen shows the remind time now stored on reservation 1.
        shows(root(day(TODAY)), "将于" + Store.str(reservation(1), "remind") + "提醒您");
    }

    @Test
    public void notesAreSavedAndHandedBack() {
        AllProjectActivity day = day(TODAY);
        shows(root(day), "设置备注");
        tap(root(day), "设置备注");
        ProjectNotesActivity notes = next(day, ProjectNotesActivity.class);
        tap(root(notes), "保存");
        toastIs("请输入备注");
        ((EditText) notes.findViewById(R.id.edit)).setText("下次加强肩颈放松");
        tap(root(notes), "保存");
        toastIs("备注已保存");
        assertTrue(notes.isFinishing());
        assertEquals("下次加强肩颈放松", Store.str(reservation(7), "tutor_memo"));
        // The day screen's row data updates without reopening the screen.
        waitFor(() -> rows(day).stream().anyMatch(r -> "下次加强肩颈放松".equals(r.getTutor_memo())));
    }

    @Test
    public void deletingAFinishedReservationLeavesTheList() {
        AllProjectActivity day = day(LocalDate.now().minusDays(2).toString());
        shows(root(day), "全部（2）", "删除");
        tap(root(day), "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnok).performClick();
        waitFor(() -> items(day.findViewById(R.id.recycle)) == 1);
        assertEquals(1, Store.intOf(reservation(4), "deleted", 0));
        shows(root(day(LocalDate.now().minusDays(2).toString())), "全部（1）", "已取消（1）");
    }

    @Test
    public void shopNameOpensTheShopOnTheMap() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AllProjectActivity day = day(TODAY);
        shows(root(day), "六秒美学·西湖店");
        tap(root(day), "六秒美学·西湖店");
        StoreNavigation2Activity map = next(day, StoreNavigation2Activity.class);
        // The first marker on the map must sit exactly at the shop's coordinates.
        LatLng shop = ((MapView) map.findViewById(R.id.map)).getMap().getMapScreenMarkers().get(0).getPosition();
        assertEquals(new LatLng(30.2741, 120.1551), shop);
        assertTrue(texts(root(map)).contains("门店位置"));
    }

    @Test
    public void detailShowsTheOrderAndWritesItOff() {
        AllProjectActivity day = day(TODAY);
        shows(root(day), "使用上课券");
        tap(root(day), "使用上课券");
        ProjectOrderDetailActivity detail = next(day, ProjectOrderDetailActivity.class);
        shows(root(detail), "R100001", "小雨", "预约中", "六秒美学·西湖店", "林晓", "使用上课券");

        // the write-off button of a booked order shows only when the opener hands a type
        ProjectOrderDetailActivity writeOff = Robolectric.buildActivity(ProjectOrderDetailActivity.class,
                new Intent(app(), ProjectOrderDetailActivity.class).putExtra("id", "1").putExtra("type", 1)).setup().get();
        shows(root(writeOff), "R100001", "确认核销");
        tap(root(writeOff), "确认核销");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnok).performClick();
        toastIs("核销成功");
        shows(root(writeOff), "该项目已核销", "已核销", "核销信息", "林晓");
        assertEquals(View.VISIBLE, writeOff.findViewById(R.id.hexiaoDateLine).getVisibility());
        // The counts move from 2 booked and 1 written off to 1 and 2.
        shows(root(day(TODAY)), "预约中（1）", "已核销（2）");
    }

    @Test
    public void writeOffByCodeAndItsRules() {
        AllProjectActivity day = day(TODAY);
        shows(root(day), "核销");
        tap(root(day), "核销");
        waitFor(() -> root(day).findViewById(R.id.hexiaoma) != null);
        root(day).findViewById(R.id.hexiaoma).performClick();
        WriteOffInputActivity input = next(day, WriteOffInputActivity.class);
        writeOff(input, "999999999999", "核销码不存在");
        writeOff(input, "100000000002", "核销成功");
        // A successful write-off clears the code field.
        assertEquals("", ((EditText) input.findViewById(R.id.editCode)).getText().toString());
        writeOff(input, "100000000002", "该项目已核销");
        writeOff(input, "100000000005", "该预约已取消，无法核销");
        synchronized (server.store()) { // a booked class whose day has passed
            reservation(3).addProperty("appointment_day", LocalDate.now().minusDays(1).toString());
        }
        // Reservation 3 is still booked, but its day is now yesterday, so it is refused as
        // expired. Reservation 2, written off above, now has status 3.
        writeOff(input, "100000000003", "该预约已过期，无法核销");
        assertEquals(3, Store.intOf(reservation(2), "status", 0));
        shows(root(day(TODAY)), "预约中（1）", "已核销（2）");
        // Yesterday's screen counts reservation 3 as expired.
        shows(root(day(LocalDate.now().minusDays(1).toString())), "已过期（1）");
    }

    @Test
    public void calendarMarksTheDaysWithClassesAndPicksADay() {
        CalenderActivity calendar = Robolectric.buildActivity(CalenderActivity.class).setup().get();
        LocalDate today = LocalDate.now();
        List<Integer> expected = new ArrayList<>();
        // Only days in the current month are expected, because only current-month cells are
        // checked. For example, on the 1st, two days ago falls in the previous month and is
        // dropped.
        for (LocalDate d : new LocalDate[]{today.minusDays(2), today, today.plusDays(1)}) {
            if (d.getYear() == today.getYear() && d.getMonth() == today.getMonth()) expected.add(d.getDayOfMonth());
        }
        assertEquals(String.valueOf(today.getYear()), ((TextView) calendar.findViewById(R.id.tv_month_day)).getText().toString());
        waitFor(() -> expected.equals(schemeDays(month(root(calendar), today))));
        BaseMonthView month = month(root(calendar), today);
        int index = 0;
        while (!month.getItems().get(index).isCurrentMonth()) index++;
        // Finds the cell's centre in a 7-column grid, with the row count taken as item count / 7.
        // For example, index 3 gives x = 3.5 seventh-widths and y = 0.5 row-heights.
        float x = (index % 7 + 0.5f) * month.getWidth() / 7f;
        float y = (index / 7 + 0.5f) * month.getHeight() / (month.getItems().size() / 7f);
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        Calendar picked = ((VerticalCalendarView) calendar.findViewById(R.id.calendarView)).getSelectedCalendar();
        assertEquals(1, picked.getDay());
        assertEquals(today.getMonthValue(), picked.getMonth());

        // another year picked in the year sheet: that year's class days
        LocalDate lastYear = LocalDate.of(today.getYear() - 1, 1, 15);
        synchronized (server.store()) {
            reservation(3).addProperty("appointment_day", lastYear.toString());
        }
        calendar.findViewById(R.id.tv_month_day).performClick();
        waitFor(() -> true);
        // Sets the year sheet's first NumberPicker to last year before confirming.
        turn((NumberPicker) all(root(calendar)).stream().filter(v -> v instanceof NumberPicker).findFirst().get(), lastYear.getYear());
        root(calendar).findViewById(R.id.submit).performClick();
        assertEquals(String.valueOf(lastYear.getYear()), ((TextView) calendar.findViewById(R.id.tv_month_day)).getText().toString());
        // After reservation 3 is moved to 15 January of last year, only day 15 is marked in that
        // January.
        waitFor(() -> List.of(15).equals(schemeDays(month(root(calendar), lastYear))));
    }

    @Test
    public void studyOpensTheVideo() {
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class).setup().get();
        RecyclerView list = study.findViewById(R.id.recycle);
        waitFor(() -> items(list) == 2);
        clickItem(list, 1);
        VideoActivity video = next(study, VideoActivity.class);
        assertEquals("http://tutor-api.example/static/video-2.mp4",
                ((JCVideoPlayerStandard) video.findViewById(R.id.videoplayer)).url);
    }

    @Test
    public void sourceTabsOpenImagesAndVideos() {
        SourceActivity source = Robolectric.buildActivity(SourceActivity.class).setup().get();
        shows(root(source), "项目素材", "门店活动", "肩颈舒缓手法", "深层补水护理", "置顶");
        // Picks the image list: a recycle list with two items whose parent is not the smart view.
        // The last such match in walk order is used.
        RecyclerView images = null;
        for (View v : all(root(source))) {
            if (v instanceof RecyclerView && v.getId() == R.id.recycle && items(v) == 2 && v.getParent() != null
                    && ((View) v.getParent()).getId() != R.id.smart) images = (RecyclerView) v;
        }
        clickItem(images, 1);
        ImageActivity image = next(source, ImageActivity.class);
        shows(root(image), "2/2");
        image.findViewById(R.id.download).performClick();
        waitFor(() -> ShadowToast.showedToast("下载完成"));
        // The download lands under HttpUrls.FILE_PATH with the image's file name.
        assertTrue(new File(HttpUrls.FILE_PATH, "source-1b.png").isFile());

        // Clicks every visible video cover, then expects the next started screen to be the video
        // player.
        for (View v : all(root(source))) {
            if (v.getId() == R.id.videocover && v.getVisibility() == View.VISIBLE) v.performClick();
        }
        VideoActivity video = next(source, VideoActivity.class);
        assertEquals("http://tutor-api.example/static/source-2.mp4",
                ((JCVideoPlayerStandard) video.findViewById(R.id.videoplayer)).url);
        // The second tab replaces the content with its activity text.
        tap(root(source), "门店活动");
        shows(root(source), "全场护理项目8折，欢迎预约。");
    }

    @Test
    public void postersAreSavedAndSharedToWechat() {
        SharePosterActivity poster = Robolectric.buildActivity(SharePosterActivity.class).setup().get();
        waitFor(() -> ((Banner) poster.findViewById(R.id.banner)).getRealCount() == 2);
        File saved = new File("/sdcard/sixmiao"); // where BActivity.dowmLoadImg writes
        try {
            tap(root(poster), "保存图片");
            toastIs("保存成功");
            tap(root(poster), "微信好友");
            toastIs("分享失败:未安装微信---1");
            assertTrue(new File(saved, "share.jpg").isFile());
        } finally {
            // Files go first, then the folder, then its parent, because deleting a non-empty
            // folder fails.
            File[] files = saved.listFiles();
            if (files != null) for (File f : files) f.delete();
            saved.delete();
            saved.getParentFile().delete();
        }
    }

    @Test
    public void teacherOrderDetailOpens() {
        View root = root(Robolectric.buildActivity(ProjectOrderDetailTeacherActivity.class).setup().get());
        assertTrue(texts(root).contains("订单详情"));
    }

    // ------------------------------------------------------------------ helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A day screen for the given date string, passed as the date extra.
     */
    private AllProjectActivity day(String date) {
        return Robolectric.buildActivity(AllProjectActivity.class,
                new Intent(app(), AllProjectActivity.class).putExtra("date", date)).setup().get();
    }

    private static List<ReservationListEntity.ListBean> rows(AllProjectActivity day) {
        RecyclerView list = day.findViewById(R.id.recycle);
        // Reads the adapter's data rather than views, so rows off screen are included.
        return ((ReservationAdapter) list.getAdapter()).getData();
    }

    private static JsonObject reservation(int id) {
        // Tests edit the returned row in place, under the store's lock, to set up their cases.
        return server.store().find("reservations", "id", id);
    }

    private static void writeOff(WriteOffInputActivity input, String code, String answer) {
        ((EditText) input.findViewById(R.id.editCode)).setText(code);
        input.findViewById(R.id.submit).performClick();
        // Waits for the message line to show the expected answer, which also makes this the
        // assertion.
        waitFor(() -> answer.equals(((TextView) input.findViewById(R.id.msg)).getText().toString()));
    }

    private static void scan(MainActivity main, String code) throws Exception {
        // Encodes the code as a 200 by 200 QR matrix and turns it into black and white ARGB pixels
        // row by row: index i is column i % 200 and row i / 200.
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++) pixels[i] = m.get(i % 200, i / 200) ? 0xFF000000 : 0xFFFFFFFF;
        ScanHelper.setFrame(Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888));
        // Resetting toasts before the tap means toastIs only sees this scan's answer.
        ShadowToast.reset();
        tap(root(main), "扫码开门");
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void shows(View root, String... texts) {
        // Waits until every given text appears somewhere in the window's text.
        waitFor(() -> {
            String shown = texts(root);
            for (String t : texts) if (!shown.contains(t)) return false;
            return true;
        });
    }

    private static void toastIs(String text) {
        // Waits for the latest toast to match exactly.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks the shown view with exactly this text, or its nearest ancestor that takes clicks. */
    private static void tap(View root, String text) {
        for (View v : all(root)) {
            // Matches the whole text exactly, and only on a view that is shown. It then climbs
            // parents until one has a click listener, so a label inside a clickable row clicks the
            // row.
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
                while (!v.hasOnClickListeners()) v = (View) v.getParent();
                v.performClick();
                return;
            }
        }
        // Fails when no shown view carries the text.
        throw new AssertionError("not shown: " + text);
    }

    private static List<View> all(View view) {
        // Returns the view and every descendant in pre-order.
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static int items(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        // A list without an adapter counts as empty.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static void clickItem(RecyclerView list, int position) {
        // Scrolls first, so a holder for the position exists before it is clicked.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Intent started(Activity from) {
        Intent[] intent = new Intent[1];
        // Waits until Robolectric has recorded a start, then takes that intent off its queue.
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }

    private static BaseMonthView month(View root, LocalDate day) {
        // Finds the month page for this year and month. Null means none is shown, and schemeDays
        // treats that as no days.
        for (View v : all(root)) {
            if (v instanceof BaseMonthView && ((BaseMonthView) v).getYear() == day.getYear()
                    && ((BaseMonthView) v).getMonth() == day.getMonthValue()) return (BaseMonthView) v;
        }
        return null;
    }

    private static List<Integer> schemeDays(BaseMonthView month) {
        List<Integer> days = new ArrayList<>();
        // Only current-month cells with a scheme count, so spill-over days from neighbouring
        // months are skipped.
        if (month != null) for (Calendar c : month.getItems()) if (c.isCurrentMonth() && c.hasScheme()) days.add(c.getDay());
        return days;
    }

    /** The phone's calendar: keeps the events written to it. */
    public static class PhoneCalendar extends ContentProvider {
        /**
         * Inserted events are kept in order so the test can read the written values back.
         */
        final List<ContentValues> events = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // An empty cursor with the requested columns, so any lookup finds nothing.
            return new MatrixCursor(projection);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only inserts on an events path are kept. The returned id is events.size() + 1, so
            // the first kept event is answered with id 2.
            if (uri.getPath().endsWith("/events")) events.add(values);
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), events.size() + 1);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is deleted or updated; both calls report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
