/*
 * Drives the message tab of MainActivity under Robolectric against the test server inherited from
 * AppTest. Each test logs in with 13800000001, taps to the fourth main tab and, where needed, to
 * the second sub-tab, then clicks rows and checks what the list, the server and the started
 * screens show. shownList looks the list up again through the fragment managers on every call, so
 * it keeps working after a recreate or a page switch. refresh and load-more go through
 * SmartRefreshLayout, so waits use settle, which moves the looper clock forward on each check.
 */
package com.velrenia.sixmiaotutor.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.velrenia.event.MainEvent;
import com.velrenia.sixmiaotutor.AppTest;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.activity.MainActivity;
import com.velrenia.sixmiaotutor.ui.activity.MyStarLevelActivity;
import com.velrenia.sixmiaotutor.ui.activity.NoticeDetailActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.BalanceActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.ShopCommentActivity;
import com.velrenia.sixmiaotutor.ui.adapter.NoticeAdapter;
import com.velrenia.sixmiaotutor.ui.fragment.Main4Child1Fragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The tall screen leaves room for the rows that row() reads, since
 * findViewHolderForAdapterPosition only finds rows that are laid out.
 */
@Config(qualifiers = "w360dp-h1200dp")
public class MessageTest extends AppTest {

    @Test
    public void longListLoadsItsNextPageOnLoadMore() {
        // Adds the nine rows while holding the store's monitor, so any code that synchronizes on
        // the store sees them added together.
        synchronized (server.store()) {
            for (int i = 0; i < 9; i++) {
                // Each copy keeps every other field of the first seeded row and gets only a new
                // id, title and ctime.
                JsonObject m = server.store().table("messages").get(0).deepCopy();
                m.addProperty("id", 100 + i);
                m.addProperty("title", "较早的预约 " + i);
                // i = 0 gets the earliest ctime, and the test finds it at index 10, the very end,
                // so the list orders newest first.
                m.addProperty("ctime", "2020-01-0" + (i + 1) + " 08:00:00");
                server.store().table("messages").add(m);
            }
        }
        MainActivity main = messagesTab();
        RecyclerView list = shownList(main);
        // The first page shows 10 rows; the one more that load-more brings makes 11.
        assertEquals(10, list.getAdapter().getItemCount());
        SmartRefreshLayout smart = (SmartRefreshLayout) list.getParent();
        // The refresh layout is the list's direct parent; autoLoadMore starts the next-page
        // request as a scroll to the end would.
        smart.autoLoadMore();
        settle(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("较早的预约 0", ((NoticeAdapter) list.getAdapter()).getData().get(10).getTitle());
        assertFalse("the last page ends loading more", smart.autoLoadMore());
    }

    @Test
    public void readingAMessageMarksItRead() {
        MainActivity main = messagesTab();
        systemNotices(main);
        RecyclerView list = shownList(main);
        // The line break in the expected text shows that the row's texts are joined line by line,
        // with the unread marker right under the title.
        assertTrue(texts(row(list, 0)).contains("收到新的评价\n未读"));
        row(list, 0).performClick();
        // Waits only on the row on screen, which can change before the server knows; the refresh
        // that follows shows the server kept it.
        settle(() -> !texts(row(list, 0)).contains("未读"));
        refresh(list);
        assertFalse("read on the server too", texts(row(list, 0)).contains("未读"));
        // Only the clicked notice changed, so the second row keeps its marker.
        assertTrue(texts(row(list, 1)).contains("未读"));

        // Opens notice 4 by its id extra alone, not from the list; the later refresh shows that
        // this also marks the second row read, so that row is notice 4.
        Intent intent = new Intent().putExtra("id", 4);
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("预计 1-3 个工作日到账"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("提现申请已受理"));
        refresh(list);
        assertFalse(texts(row(list, 1)).contains("未读"));
    }

    @Test
    public void eachCodeOpensItsScreen() {
        MainActivity main = messagesTab();
        systemNotices(main);
        RecyclerView list = shownList(main);
        Class<?>[] screens = {ShopCommentActivity.class, BalanceActivity.class, MyStarLevelActivity.class};
        for (int i = 0; i < screens.length; i++) {
            row(list, i).performClick();
            // A one-slot array lets the lambda hand out the intent it polled, since a captured
            // local must be effectively final.
            Intent[] started = new Intent[1];
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen that its own click started.
            waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
            assertEquals(screens[i].getName(), started[0].getComponent().getClassName());
        }
        row(list, 3).performClick(); // cert_fail: to the Mine tab
        // This row starts no screen; it moves the pager to index 4, and the tab strip must follow
        // to the same index.
        settle(() -> ((ViewPager2) main.findViewById(R.id.viewpage2)).getCurrentItem() == 4);
        assertEquals(4, ((CommonTabLayout) main.findViewById(R.id.tab)).getCurrentTab());
    }

    @Test
    public void mainEventsSwitchTabs() {
        loggedIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[][] codeAndTab = {{1500, 3}, {500, 1}, {1000, 4}};
        for (int[] c : codeAndTab) {
            // Asserted right after post with no settle, so the switch must happen while the event
            // is posted, not on a later looper pass.
            EventBus.getDefault().post(new MainEvent(c[0]));
            assertEquals(c[1], ((ViewPager2) main.findViewById(R.id.viewpage2)).getCurrentItem());
            assertEquals(c[1], ((CommonTabLayout) main.findViewById(R.id.tab)).getCurrentTab());
        }
    }

    @Test
    public void systemNoticesShowAgainAfterTheScreenIsRecreated() {
        ActivityController<MainActivity> screen = messagesScreen();
        systemNotices(screen.get());
        // recreate builds a new MainActivity that screen.get() then returns, which is why
        // shownList is asked again on each check.
        screen.recreate();
        settle(() -> shownList(screen.get()) != null && texts(shownList(screen.get())).contains("收到新的评价"));
        assertFalse(texts(shownList(screen.get())).contains("新的预约"));
    }

    /** Tutor 1 on the home screen, after a tap on the fourth tab and its first list's answer. */
    private MainActivity messagesTab() {
        return messagesScreen().get();
    }

    /**
     * Keeps the controller so that a caller can recreate the activity; messagesTab needs only the
     * activity.
     */
    private ActivityController<MainActivity> messagesScreen() {
        loggedIn("13800000001");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(3).performClick();
        settle(() -> shownList(main) != null && shownList(main).getChildCount() > 0);
        return screen;
    }

    private void systemNotices(MainActivity main) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(1).performClick();
        settle(() -> texts(shownList(main)).contains("收到新的评价"));
    }

    /** The list of the message page in front, a page of the tab's own fragment manager. */
    private static RecyclerView shownList(MainActivity main) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                // Pages of this type that are not in front can still hold a view, so isResumed
                // picks the shown one; before any is ready the method gives null, which callers
                // test inside settle.
                if (f instanceof Main4Child1Fragment && f.isResumed() && f.getView() != null) {
                    return f.getView().findViewById(R.id.recycle);
                }
            }
        }
        return null;
    }

    /**
     * Pulls the list down and waits for the fresh first page and for the layout to settle back
     * (SmartRefreshLayout refuses the next pull while its finish animation runs).
     */
    private static void refresh(RecyclerView list) {
        NoticeAdapter adapter = (NoticeAdapter) list.getAdapter();
        // Kept by reference: a different object at index 0 shows that the data was replaced, not
        // just redrawn.
        Object first = adapter.getData().get(0);
        SmartRefreshLayout smart = (SmartRefreshLayout) list.getParent();
        assertTrue("the pull starts", smart.autoRefresh());
        // 4 is the size of the system notices' first page; row 1 must be laid out again for the
        // row() calls that follow, and state None means the next autoRefresh is accepted.
        settle(() -> adapter.getData().size() == 4 && adapter.getData().get(0) != first
                && list.findViewHolderForAdapterPosition(1) != null && smart.getState() == RefreshState.None);
    }

    private static View row(RecyclerView list, int position) {
        // Throws NullPointerException when the row is not laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Like waitFor, letting the clock run for animations and layout. */
    private static void settle(java.util.function.BooleanSupplier condition) {
        waitFor(() -> {
            // Each check moves the main looper clock 100 ms ahead and runs what falls due before
            // the condition is tested.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
