/*
 * Robolectric tests drive the member card, card order and member case screens as tutor
 * 13800000001, checking both the texts on screen and the rows left in the server's store. Each
 * test builds its activity, uses settle to wait until the asynchronous load shows the expected
 * rows, then taps views through click and reads them back with texts, row, names or figures. The
 * helpers keep no state of their own; they work on the main looper, the activity's window and the
 * server store inherited from AppTest. Views of dialogs and sheets are reached through last, which
 * takes the final match of a depth-first walk of the window.
 */
package com.velrenia.sixmiaotutor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.AppTest;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.server.Store;
import com.velrenia.sixmiaotutor.ui.activity.card.MemberCardActivity;
import com.velrenia.sixmiaotutor.ui.activity.card.MemberMainActivity;
import com.velrenia.sixmiaotutor.ui.activity.card.MemberOrderDetailActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.AddMemberExampleActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.MemberExampleActivity;
import com.velrenia.sixmiaotutor.ui.activity.order.MemberCardOrderActivity;
import com.velrenia.sixmiaotutor.ui.fragment.card.MemberCardFragment;
import com.velrenia.sixmiaotutor.ui.view.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Member cards (list by sale state, on / off sale, a card's detail), the cards sold (by state,
 * dates and the filter sheet, an order's detail) and the member cases (pin, take down, delete,
 * add with pictures), against the stand-in server. Tutor 1 has cards 1 补水月卡 (on sale), 2 肩颈季卡
 * (off) and 3 尊享年卡 (on); sold C200001 (card 2 to 小雨 30 days ago, 2 of 10 uses, 60 days left)
 * and C200002 (card 1 to 阿敏 60 days ago, expired); cases 2 肩颈舒缓 and 1 补水焕亮 on show.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class MemberTest extends AppTest {

    @Test
    public void cardTabsListByStateAndPutCardsOnOrOffSale() {
        loggedIn("13800000001");
        MemberCardActivity screen = Robolectric.buildActivity(MemberCardActivity.class).setup().get();
        RecyclerView all = settledList(screen, 3);
        // A row count alone is not enough; the wait also needs the store line to be filled in
        // before the exact row text is compared.
        settle(() -> texts(all).contains("适用门店：六秒美学·西湖店"));
        assertEquals("补水月卡\n会员卡\n适用门店：六秒美学·西湖店\n下架\n", texts(row(all, 0)));
        // Each button shows the action it offers: an on-sale card reads 下架, and an off-sale card
        // reads 上架.
        assertEquals("补水月卡 下架 肩颈季卡 上架 尊享年卡 下架", names(all));

        tab(screen, 1);
        RecyclerView on = settledList(screen, 2);
        assertEquals("补水月卡 下架 尊享年卡 下架", names(on));
        click(row(on, 0).findViewById(R.id.shangjia));
        settle(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        // Taking the card down flips its button in place rather than removing the row, while the
        // store row's status becomes 2 for off sale.
        assertEquals("补水月卡 上架 尊享年卡 下架", names(on));
        assertEquals("2", Store.str(server.store().find("member_cards", "card_id", 1), "status"));

        tab(screen, 2);
        // The third tab lists only off-sale cards, so it now holds card 1 as well as card 2.
        assertEquals("补水月卡 上架 肩颈季卡 上架", names(settledList(screen, 2)));
    }

    @Test
    public void cardDetailShowsTheRangeAndPutsTheCardOnSale() {
        loggedIn("13800000001");
        MemberCardActivity list = Robolectric.buildActivity(MemberCardActivity.class).setup().get();
        RecyclerView all = settledList(list, 3);
        settle(() -> texts(all).contains("适用门店：六秒美学·西湖店"));
        // Row 1 is 肩颈季卡, the off-sale card, so its detail page offers 上架.
        click(row(all, 1));
        MemberMainActivity card = next(list, MemberMainActivity.class);
        View root = card.getWindow().getDecorView();
        settle(() -> text(root, R.id.memStore).equals("肩颈季卡"));
        assertEquals("六秒美学·西湖店", text(root, R.id.meter));
        assertEquals("上架", text(root, R.id.changeStore));
        assertEquals("优先预约\n", texts(root.findViewById(R.id.recycleTab)));
        RecyclerView range = root.findViewById(R.id.recycleMember);
        assertEquals("月卡\n999\n.00\n30天时长\n季卡\n1280\n.00\n90天时长\n年卡\n1.28\n万\n365天时长\n", texts(range));
        assertEquals("肩颈舒缓\n新品\n45分钟\n¥\n158.00\n¥198.00\n可做10次\n", texts(root.findViewById(R.id.recycleProject)));
        // The season card has no free projects, so that list renders no text at all.
        assertEquals("", texts(root.findViewById(R.id.recycleFree)));

        click(root.findViewById(R.id.changeStore));
        settle(() -> text(root, R.id.changeStore).equals("下架"));
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        // Putting the card on sale writes status 1 to the store, and taking it down again writes
        // 2, the same values the list screen uses.
        assertEquals("1", Store.str(server.store().find("member_cards", "card_id", 2), "status"));
        click(root.findViewById(R.id.changeStore));
        settle(() -> text(root, R.id.changeStore).equals("上架"));
        assertEquals("2", Store.str(server.store().find("member_cards", "card_id", 2), "status"));

        // Tapping the third range entry switches the page to the year card, which is on sale and
        // therefore reads 下架.
        click(row(range, 2)); // the year card of the range
        settle(() -> text(root, R.id.memStore).equals("尊享年卡"));
        assertEquals("下架", text(root, R.id.changeStore));
        assertTrue(texts(root.findViewById(R.id.recycleProject)).startsWith("深层补水护理\n热卖\n60分钟\n¥\n198.00\n¥298.00\n可做24次\n胶原抗衰护理"));
        assertEquals("肩颈舒缓\n缓解肩颈疲劳\n45分钟\n", texts(root.findViewById(R.id.recycleFree)));
    }

    @Test
    public void cardOrdersByStateDatesAndFilterSheet() {
        loggedIn("13800000001");
        MemberCardOrderActivity screen = Robolectric.buildActivity(MemberCardOrderActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle);
        settle(() -> list.getChildCount() == 2);
        // The total adds both sold cards: 1280.00 for C200001's season card plus 999.00 for
        // C200002's month card gives ￥2279.00 over 2 orders.
        assertEquals("￥2279.00 2", figures(screen));
        String first = texts(row(list, 0));
        // 剩余项目8/10 follows from 2 of the 10 uses being spent.
        assertTrue(first, first.startsWith("订单编号：C200001\n使用中\n肩颈季卡\n季卡\n小雨\n六秒美学·西湖店\n剩余60天\n剩余项目8/10\n"));
        assertTrue(texts(row(list, 1)).contains("已失效\n补水月卡\n月卡\n阿敏"));

        // Tab 2 holds only the expired order C200002, so the figures drop to ￥999.00 and 1.
        tab(screen, 2);
        settle(() -> list.getChildCount() == 1 && texts(list).contains("C200002"));
        assertEquals("￥999.00 1", figures(screen));
        tab(screen, 0);
        settle(() -> list.getChildCount() == 2);

        click(screen.findViewById(R.id.screen));
        // A range from 40 days ago to today keeps C200001, sold 30 days ago, and drops C200002,
        // sold 60 days ago, giving ￥1280.00 1.
        pick(screen, R.id.startTime, LocalDate.now().minusDays(40));
        pick(screen, R.id.endTime, LocalDate.now());
        click(last(screen, R.id.confirm));
        settle(() -> list.getChildCount() == 1 && texts(list).contains("C200001"));
        assertEquals("￥1280.00 1", figures(screen));

        click(screen.findViewById(R.id.screen)); // the dates stay; a month card bought then: none
        assertEquals(LocalDate.now().minusDays(40).toString(), ((TextView) last(screen, R.id.startTime)).getText().toString());
        // The only month card order is 60 days old, which lies outside the kept range, so nothing
        // matches and the figures read ￥0.00 0.
        click(last(screen, R.id.yueka));
        click(last(screen, R.id.confirm));
        settle(() -> figures(screen).equals("￥0.00 0"));

        click(screen.findViewById(R.id.screen));
        // The reset clears the filters, so both orders come back.
        click(last(screen, R.id.chongzhi));
        settle(() -> list.getChildCount() == 2);
        click(screen.findViewById(R.id.screen));
        ((EditText) last(screen, R.id.editUserNmae)).setText("阿敏");
        ((EditText) last(screen, R.id.editHasProjectend)).setText("3");
        // With the buyer name 阿敏 and 3 in the projects field, only C200002 is left.
        click(last(screen, R.id.confirm));
        settle(() -> list.getChildCount() == 1 && texts(list).contains("C200002"));
    }

    @Test
    public void orderDetailShowsBuyerTimesLeftAndUses() {
        loggedIn("13800000001");
        MemberCardOrderActivity orders = Robolectric.buildActivity(MemberCardOrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recycle);
        settle(() -> list.getChildCount() == 2);
        click(row(list, 0));
        MemberOrderDetailActivity detail = next(orders, MemberOrderDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        // Both the buyer name and the use records must be present before the checks run, so the
        // wait covers both.
        settle(() -> text(root, R.id.userName).equals("小雨") && texts(root.findViewById(R.id.recyclex)).length() > 0);
        assertEquals("13900000001", text(root, R.id.userMobile));
        assertEquals("优先预约\n", texts(root.findViewById(R.id.recycleTab)));
        // The remaining count 8/10 agrees with the order list's 剩余项目8/10.
        assertEquals("肩颈舒缓\n新品\n45分钟\n¥\n158.00\n¥198.00\n还剩8/10\n预约\n", texts(root.findViewById(R.id.recycleProject)));
        String day6 = LocalDate.now().minusDays(6).toString(), day20 = LocalDate.now().minusDays(20).toString();
        // The use records are listed newest first: 6 days ago comes before 20 days ago.
        assertEquals("肩颈舒缓\n" + day6 + " 16:00:00\n六秒美学·滨江店\n周老师\n肩颈舒缓\n" + day20 + " 15:00:00\n六秒美学·西湖店\n林老师\n",
                texts(root.findViewById(R.id.recyclex)));
    }

    @Test
    public void casesArePinnedTakenDownAndDeleted() {
        loggedIn("13800000001");
        MemberExampleActivity screen = Robolectric.buildActivity(MemberExampleActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle);
        settle(() -> list.getChildCount() == 2);
        // Case 2, 肩颈舒缓, is listed above case 1, 补水焕亮.
        assertEquals("肩颈舒缓 补水焕亮", caseTitles(list));
        assertTrue(texts(row(list, 0)).startsWith("肩颈舒缓\n发布人：林老师\n创建时间：" + LocalDate.now().minusDays(3) + " 15:00:00\n"));

        // Pinning the second row moves it to the top.
        click(row(list, 1).findViewById(R.id.zhiding));
        settle(() -> caseTitles(list).equals("补水焕亮 肩颈舒缓"));
        assertEquals("置顶成功", ShadowToast.getTextOfLatestToast());
        // Row 0 is now 补水焕亮, case 1; taking it down removes it from the list and sets marketable
        // to 2.
        click(row(list, 0).findViewById(R.id.xiajia));
        settle(() -> caseTitles(list).equals("肩颈舒缓"));
        assertEquals("已下架", ShadowToast.getTextOfLatestToast());
        assertEquals("2", Store.str(server.store().find("member_cases", "id", 1), "marketable"));
        // Deleting the remaining case also removes its row from the store.
        click(row(list, 0).findViewById(R.id.shanchu));
        settle(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getChildCount() == 0);
        assertNull(server.store().find("member_cases", "id", 2));
    }

    @Test
    public void newCaseNeedsEveryFieldAndShowsInTheList() throws Exception {
        loggedIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted before the screen opens, for the picture
        // pickers that choosePhoto uses.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MemberExampleActivity screen = Robolectric.buildActivity(MemberExampleActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle);
        settle(() -> list.getChildCount() == 2);
        click(screen.findViewById(R.id.rightTitle));
        AddMemberExampleActivity add = next(screen, AddMemberExampleActivity.class);

        String[] messages = {"请输入标题", "请输入内容", "请上传项目前图片", "请上传项目后图片"};
        // Each pass fills one more field before tapping add, so each message is the first check
        // still failing, in the order title, content, before picture, after picture.
        for (int i = 0; i < messages.length; i++) {
            if (i == 1) ((EditText) add.findViewById(R.id.editTitle)).setText("祛痘修护");
            if (i == 2) ((EditText) add.findViewById(R.id.editContent)).setText("两周修护，痘印淡化。");
            if (i == 3) choosePhoto(add, R.id.before, 1);
            click(add.findViewById(R.id.add));
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("6", text(add.getWindow().getDecorView(), R.id.titleNums));
        choosePhoto(add, R.id.after, 2);
        ((SwitchButton) add.findViewById(R.id.switchBtn)).setChecked(true);
        click(add.findViewById(R.id.add));
        // A successful add closes the screen, so the wait is on finishing rather than on a list
        // change.
        settle(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        ((SmartRefreshLayout) screen.findViewById(R.id.smart)).autoRefresh();
        settle(() -> caseTitles(list).equals("祛痘修护 肩颈舒缓 补水焕亮"));
        List<Store.Upload> uploads = server.store().uploads();
        com.google.gson.JsonObject added = server.store().find("member_cases", "name", "祛痘修护");
        // choosePhoto waits for 1 and then 2 uploads, so the first upload is the before picture
        // and the second is the after picture.
        assertEquals(uploads.get(0).id + " " + uploads.get(1).id + " 两周修护，痘印淡化。",
                Store.str(added, "before_img") + " " + Store.str(added, "after_img") + " " + Store.str(added, "brief"));
    }

    // ------------------------------------------------------------------ helpers

    /** Taps the picture, picks 从相册选择 and answers the album with a new picture; waits for it to show. */
    private static void choosePhoto(Activity a, int image, int uploads) throws Exception {
        ImageView view = a.findViewById(image);
        // The placeholder is kept so the wait can tell when the chosen picture has replaced it.
        Drawable placeholder = view.getDrawable();
        click(view);
        click(last(a, R.id.text2));
        // The album launch is taken from the started-for-result record so that the result can be
        // delivered to that same request.
        Intent album = shadowOf(a).getNextStartedActivityForResult().intent;
        File file = new File(a.getCacheDir(), "case-" + uploads + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 40×40 PNG is written so the screen has an actual file to read and upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(file.getName(), Uri.fromFile(file), file.getPath(), 0, 40, 40, 0, file.length(), 0, "image/png"));
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        // uploads is the running total expected after this pick: 1 after the first picture and 2
        // after the second.
        settle(() -> server.store().uploads().size() == uploads && view.getDrawable() != placeholder);
    }

    /** The list of the card page in front, once it shows n rows. */
    private static RecyclerView settledList(MemberCardActivity screen, int n) {
        // A one-element array lets the lambda hand the found list back out.
        RecyclerView[] list = new RecyclerView[1];
        settle(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Only the resumed fragment that has a view is taken, and the search repeats on
                // every poll so that a tab switch is picked up.
                if (f instanceof MemberCardFragment && f.isResumed() && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recycle);
                }
            }
            return list[0] != null && list[0].getChildCount() == n;
        });
        return list[0];
    }

    /** Each card's name and its sale button. */
    private static String names(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Gives pairs such as "补水月卡 下架", separated by single spaces.
            out.append(i == 0 ? "" : " ").append(text(row(list, i), R.id.storeName))
                    .append(' ').append(text(row(list, i), R.id.shangjia));
        }
        return out.toString();
    }

    private static String caseTitles(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The titles are joined with single spaces in row order, so comparing strings also
            // checks the order.
            out.append(i == 0 ? "" : " ").append(text(row(list, i), R.id.title));
        }
        return out.toString();
    }

    private static String figures(Activity a) {
        View root = a.getWindow().getDecorView();
        // Joins the sale total and the order count, for example "￥999.00 1".
        return text(root, R.id.sale) + " " + text(root, R.id.orderNums);
    }

    private static void tab(Activity a, int i) {
        // The tab layout's first child holds the tab views, and i is the 0-based tab index.
        click(((ViewGroup) ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(i));
    }

    private static View row(RecyclerView list, int position) {
        // The call returns null for a position that is not laid out, so a missing row fails the
        // test with an exception.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce re-arm
        view.performClick();
        // Idling again lets work posted by the click run before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the date picker of the range button, turns its columns to the day and confirms it. */
    private static void pick(Activity a, int button, LocalDate day) {
        click(last(a, button));
        View picker = last(a, R.id.dateTimePicker);
        // The picker's columns are found by their tags year, month and day.
        turn(picker.findViewWithTag("year"), day.getYear());
        turn(picker.findViewWithTag("month"), day.getMonthValue());
        turn(picker.findViewWithTag("day"), day.getDayOfMonth());
        click(last(a, R.id.submit));
        // The button must show the date in the yyyy-MM-dd form that LocalDate.toString gives.
        settle(() -> ((TextView) last(a, button)).getText().toString().equals(day.toString()));
    }


    /** The last view with this id in the window: the one of the dialog opened last. */
    private static View last(Activity a, int id) {
        List<View> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, found);
        // Fails with the view id when nothing matches, rather than throwing an index error.
        assertTrue("no view " + id, !found.isEmpty());
        return found.get(found.size() - 1);
    }

    private static void collect(View view, int id, List<View> out) {
        // The walk visits a parent before its children, so views added later to the tree come
        // later in the list.
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** Like waitFor, letting the clock run for animations and layout. */
    private static void settle(BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll moves the main looper clock on by 100 ms before checking, so delayed posts
            // and animations can progress; waitFor decides how long to keep polling.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
