/*
 * Covers the projects tab of the main screen, the order list, the project manager, its search and
 * a tutor's detail page for tutor 1, all served by the test server. Expected counts and totals are
 * worked out from the server's store with the private helpers mine, sum and onSale, so the
 * assertions follow the seeded data instead of fixed numbers. Screens are driven by clicking views
 * and then waiting for list adapters to reach those counts. Helpers at the end find fragments,
 * tabs, filter sheets and date pickers, and settle the main looper before reading laid-out rows.
 */
package com.velrenia.sixmiaotutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.entity.ProjectMangerEntity;
import com.velrenia.sixmiaotutor.server.Store;
import com.velrenia.sixmiaotutor.ui.activity.MainActivity;
import com.velrenia.sixmiaotutor.ui.activity.TeacherDetailActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.GroudingProjectActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.ProjectMangerActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.ProjectMangerSearchActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.ProjectOrderDetailActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.ProjectOrderListActivity;
import com.velrenia.sixmiaotutor.ui.adapter.ProjectMangerAdapter;
import com.velrenia.sixmiaotutor.ui.fragment.Main2Child1Fragment;
import com.velrenia.sixmiaotutor.ui.fragment.Main2Child2Fragment;
import com.velrenia.sixmiaotutor.ui.fragment.Main2Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class ProjectsTest extends AppTest {

    @Test
    public void classRecordsOnTheProjectsTabFilterByStatusShopAndDays() {
        loggedIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main.findViewById(R.id.tab), 1);
        View page = waitForFragment(main, Main2Child1Fragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recycle);
        // Every reservation of tutor 1, the baseline the unfiltered list and its total must match.
        List<JsonObject> all = mine(r -> true);
        waitFor(() -> count(list) == all.size());
        assertTrue(texts(page).contains(sum(all)));
        assertTrue(texts(waitForFragment(main, Main2Fragment.class).getView()).contains("项目列表"));

        // The status tab at index 2 lists only records with status 3, which must be fewer than all
        // of them.
        tab(page.findViewById(R.id.tablayout), 2);
        List<JsonObject> done = mine(r -> Store.intOf(r, "status", 0) == 3);
        waitFor(() -> count(list) == done.size());
        assertTrue(done.size() < all.size() && texts(list).contains("订单编号：" + Store.str(done.get(0), "order_id")));
        tab(page.findViewById(R.id.tablayout), 0);
        waitFor(() -> count(list) == all.size());

        // The filter sheet starts on 全部, and the spinner entry at position 2 is expected to keep
        // only records whose shop_id is 2.
        View sheet = openFilter(main, page);
        assertTrue(texts(sheet).contains("全部"));
        sheet.findViewById(R.id.nice_spinner).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(2);
        sheet.findViewById(R.id.confirm).performClick();
        List<JsonObject> shop2 = mine(r -> Store.intOf(r, "shop_id", 0) == 2);
        waitFor(() -> count(list) == shop2.size());
        assertTrue(texts(page).contains("六秒美学·滨江店"));
        assertTrue(texts(page).contains(sum(shop2)));

        sheet = openFilter(main, page);
        sheet.findViewById(R.id.nice_spinner).performClick();
        // Position 0 puts the shop back to 全部, so only the dates filter what follows.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        // Start and end are both today, so the list must match records whose appointment_day is
        // today's ISO date.
        pickToday(main, sheet, R.id.startTime);
        pickToday(main, sheet, R.id.endTime);
        sheet.findViewById(R.id.confirm).performClick();
        List<JsonObject> today = mine(r -> Store.str(r, "appointment_day").equals(LocalDate.now().toString()));
        waitFor(() -> count(list) == today.size());
        assertTrue(texts(page).contains(sum(today)));

        row(list, 0).performClick(); // the latest class of the day comes first
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProjectOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The record with the greatest appointment_time string among today's is the one the first
        // row must open, compared through the id carried in the started intent.
        String latest = Store.str(today.stream().max(Comparator.comparing(r -> Store.str(r, "appointment_time"))).get(), "id");
        // The id arrives inside the JumpParameter stored under this extra key.
        assertEquals(latest, ((JumpParameter) detail.getSerializableExtra("baseframework.parameter")).getString("id"));
    }

    @Test
    public void orderListScreenFiltersByProjectAndSearch() {
        loggedIn("13800000001");
        ProjectOrderListActivity screen = Robolectric.buildActivity(ProjectOrderListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle);
        waitFor(() -> count(list) == mine(r -> true).size());

        View sheet = openFilter(screen, screen.getWindow().getDecorView());
        ((EditText) sheet.findViewById(R.id.editProject)).setText("肩颈");
        sheet.findViewById(R.id.confirm).performClick();
        // A record counts as a 肩颈 order when the name of its project, looked up by project_id in
        // the store, contains that word.
        int neck = mine(r -> Store.str(server.store().find("projects", "id", Store.str(r, "project_id")), "name").contains("肩颈")).size();
        waitFor(() -> count(list) == neck);
        assertTrue(texts(list).contains("肩颈舒缓"));

        sheet = openFilter(screen, screen.getWindow().getDecorView());
        pickToday(screen, sheet, R.id.startTime);
        pickToday(screen, sheet, R.id.endTime);
        sheet.findViewById(R.id.chongzhi).performClick(); // 重置 drops the project and the dates
        waitFor(() -> count(list) == mine(r -> true).size());

        ((EditText) screen.findViewById(R.id.edit)).setText("R100005");
        screen.findViewById(R.id.search).performClick();
        waitFor(() -> count(list) == 1);
        assertTrue(texts(list).contains("已取消"));
        row(list, 0).performClick();
        assertEquals(ProjectOrderDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void projectsOnSaleByCategoryOpenTheManager() {
        loggedIn("13800000001");
        // Gives one project a label before the screen loads, so the list must draw that label's
        // text beside the project.
        server.store().find("projects", "name", "深层补水护理").add("img_labels",
                JsonParser.parseString("[{\"name\":\"限时\",\"color\":\"FF6A3D\",\"type\":\"1\"}]"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main.findViewById(R.id.tab), 1);
        tab(waitForFragment(main, Main2Fragment.class).getView().findViewById(R.id.tablayout), 1);
        View page = waitForFragment(main, Main2Child2Fragment.class).getView();
        RecyclerView types = page.findViewById(R.id.recycleType);
        RecyclerView list = page.findViewById(R.id.recycle);
        // Two categories, and the first one's two projects.
        waitFor(() -> count(types) == 2 && count(list) == 2);
        assertTrue(texts(list).contains("深层补水护理"));
        assertTrue(texts(list).contains("限时"));
        assertTrue(texts(list).contains("胶原抗衰护理"));

        // The second category has no projects of its own, but its subcategory names such as 肩颈
        // appear.
        row(types, 1).performClick();
        waitFor(() -> count(list) == 0 && texts(page).contains("肩颈"));
        RecyclerView children = page.findViewById(R.id.recycleChild);
        row(types, 0).performClick();
        waitFor(() -> count(list) == 2);
        ((EditText) page.findViewById(R.id.edit)).setText("胶原");
        page.findViewById(R.id.search).performClick();
        waitFor(() -> count(list) == 1 && texts(list).contains("胶原抗衰护理"));
        // Picking a subcategory while a search term is set still leaves the one match.
        row(children, 1).performClick();
        waitFor(() -> count(list) == 1);
        assertTrue(texts(list).contains("胶原抗衰护理"));

        page.findViewById(R.id.manger).performClick();
        next(main, ProjectMangerActivity.class);
    }

    @Test
    public void managerPutsCategoriesOnSaleAndRecommends() {
        loggedIn("13800000001");
        ActivityController<ProjectMangerActivity> screen = Robolectric.buildActivity(ProjectMangerActivity.class).setup();
        ProjectMangerActivity manager = screen.get();
        RecyclerView cats = manager.findViewById(R.id.recycleFather);
        RecyclerView subs = manager.findViewById(R.id.recycle);
        waitFor(() -> count(cats) == 2 && count(subs) == 2);
        assertTrue(texts(subs).contains("补水"));

        // Ticking the second category and saving puts its projects on sale, bringing the tutor's
        // count to 3.
        row(cats, 1).findViewById(R.id.checkbox).performClick();
        manager.findViewById(R.id.button).performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, onSale());

        // Unticking the first category takes its projects off sale, leaving only 肩颈舒缓.
        row(cats, 0).findViewById(R.id.checkbox).performClick();
        manager.findViewById(R.id.button).performClick();
        waitFor(() -> onSale() == 1);
        assertTrue(texts(onSaleList()).contains("肩颈舒缓"));

        // 身体护理 shown, then back from the search screen: the first category's rows act on it
        row(cats, 1).performClick();
        manager.findViewById(R.id.search).performClick();
        next(manager, ProjectMangerSearchActivity.class);
        screen.pause().resume();
        waitFor(() -> texts(subs).contains("补水"));
        // Recommends the first project of the first subcategory through its nested list.
        row((RecyclerView) row(subs, 0).findViewById(R.id.recycle), 0).findViewById(R.id.tuijianText).performClick();
        waitFor(() -> "推荐成功".equals(ShadowToast.getTextOfLatestToast()));
        // A freshly built manager reads the saved state: the project is recommended (1) but off
        // sale (2), and its subcategory is not ticked.
        ProjectMangerActivity again = Robolectric.buildActivity(ProjectMangerActivity.class).setup().get();
        ProjectMangerAdapter read = (ProjectMangerAdapter) ((RecyclerView) again.findViewById(R.id.recycle)).getAdapter();
        waitFor(() -> read.getItemCount() == 2);
        ProjectMangerEntity.ChildBean first = read.getData().get(0);
        assertEquals(1, first.getList().get(0).getIs_recommend());
        assertEquals(2, first.getList().get(0).getIs_tutor_marketable());
        assertFalse(first.isSelect());

        // the whole subcategory ticked and saved: its projects go on sale
        long expected = onSale() + first.getList().stream().filter(p -> p.getIs_tutor_marketable() != 1).count();
        row((RecyclerView) again.findViewById(R.id.recycle), 0).performClick();
        again.findViewById(R.id.button).performClick();
        waitFor(() -> onSale() == expected);
    }

    @Test
    public void searchTurnsOneProjectOffSaleAndFindsNothingForAnUnknownName() {
        loggedIn("13800000001");
        ProjectMangerActivity manager = Robolectric.buildActivity(ProjectMangerActivity.class).setup().get();
        manager.findViewById(R.id.search).performClick();
        ProjectMangerSearchActivity search = next(manager, ProjectMangerSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recycle);
        find(search, "护理");
        waitFor(() -> count(list) == 2);

        // The image toggles sale state: the project comes off sale, its checkbox clears, and after
        // the recommend one project of the tutor stays on sale.
        row(list, 0).findViewById(R.id.img).performClick();
        waitFor(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.checkbox)).isChecked());
        row(list, 0).findViewById(R.id.tuijianImg).performClick();
        waitFor(() -> "推荐成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, onSale());

        find(search, "美甲");
        // An unknown name empties the list rather than keeping the old results.
        waitFor(() -> count(list) == 0);
        find(search, "补水");
        waitFor(() -> count(list) == 1);
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.checkbox)).isChecked());
        // The toast shows this project was already recommended, so the tap withdraws the
        // recommendation.
        row(list, 0).findViewById(R.id.tuijianText).performClick();
        waitFor(() -> "已取消推荐".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tutorDetailShowsTheTutor() {
        loggedIn("13800000001");
        // The tutor is chosen by an int extra named id.
        Intent intent = new Intent().putExtra("id", 1);
        TeacherDetailActivity detail = Robolectric.buildActivity(TeacherDetailActivity.class, intent).setup().get();
        RecyclerView labels = detail.findViewById(R.id.recycle);
        waitFor(() -> count(labels) == 2);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.contains("林晓"));
        assertTrue(shown.contains("4.5分"));
        assertTrue(shown.contains("当前驻店：六秒美学·西湖店"));
        assertTrue(shown.contains("高级美容师证"));
        assertTrue(shown.contains("身体护理"));
    }

    /**
     * The first child of the tab layout holds one view per tab, and clicking the one at the index
     * selects that tab.
     */
    private static void tab(CommonTabLayout tabs, int index) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
    }

    /**
     * Looks at top-level fragments and one level of their child fragments, and accepts a fragment
     * only once its view exists; when more than one matches, the last one found is returned. The
     * one-slot array lets the lambda hand back its result.
     */
    private static <T extends Fragment> T waitForFragment(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> {
            List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                all.addAll(page.getChildFragmentManager().getFragments());
            }
            for (Fragment f : all) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The shown row at a position, after a layout pass. */
    private static View row(RecyclerView list, int position) {
        settle();
        // Rows not laid out come back as null, which is why the looper is settled first.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void settle() {
        // Runs one second of main-looper work, enough for pending layout passes and delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View openFilter(Activity activity, View page) {
        page.findViewById(R.id.screen).performClick();
        View[] sheet = new View[1];
        // The sheet is found through its spinner appearing anywhere in the window, and the
        // spinner's parent is taken as the sheet's root; on the order-list screen the page passed
        // in is the whole window.
        waitFor(() -> (sheet[0] = activity.getWindow().getDecorView().findViewById(R.id.nice_spinner)) != null);
        return (View) sheet[0].getParent();
    }

    /** Opens the date sheet of a filter button and confirms the picker's day (today). */
    private static void pickToday(Activity activity, View sheet, int button) {
        sheet.findViewById(button).performClick();
        View[] submit = new View[1];
        // The picker is added to the window on demand, so its submit button is waited for rather
        // than expected at once.
        waitFor(() -> (submit[0] = activity.getWindow().getDecorView().findViewById(R.id.submit)) != null);
        submit[0].performClick();
        settle();
    }

    private static void find(ProjectMangerSearchActivity search, String name) {
        ((EditText) search.findViewById(R.id.edit)).setText(name);
        search.findViewById(R.id.search).performClick();
    }

    /** Tutor 1's class records in the store that pass the test. */
    private static List<JsonObject> mine(Predicate<JsonObject> test) {
        // Records with no tutor_id count as tutor 0 and are left out.
        return server.store().filter("reservations", r -> Store.intOf(r, "tutor_id", 0) == 1 && test.test(r));
    }

    /** The sum of the records' amounts as the list shows it. */
    private static String sum(List<JsonObject> rows) {
        // A record with no amount adds 0; the total is formatted by Store.money behind a
        // full-width yuan sign.
        return "￥" + Store.money(rows.stream().mapToDouble(r -> Store.doubleOf(r, "amount", 0)).sum());
    }

    private static int onSale() {
        // Counts projects whose marketable_tutor_ids array holds the number 1, that is, those on
        // sale for tutor 1.
        return server.store().filter("projects", p -> p.getAsJsonArray("marketable_tutor_ids").contains(new JsonPrimitive(1))).size();
    }

    /** The projects on sale as GroudingProjectActivity reads them. */
    private static RecyclerView onSaleList() {
        GroudingProjectActivity screen = Robolectric.buildActivity(GroudingProjectActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle);
        // Waits until the screen has loaded as many rows as the store has projects on sale.
        waitFor(() -> count(list) == onSale());
        return list;
    }
}
