/*
 * Drives ClerkMangerActivity for tutor 1 through its clerk and role tabs, then checks both the
 * lists shown and the rows in the server's store. manager() logs in and keeps the controller in a
 * field, so back() can pause and resume that same screen after a child screen finishes. tab()
 * waits until a tab's fragment has a view before returning its list. shows and waitForToast poll
 * first and, on timeout, repeat the check with assertEquals so a failure reports expected against
 * actual. Clerks and roles are looked up in server.store() by mobile and by role name.
 */
package com.velrenia.sixmiaotutor.clerk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.AppTest;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.server.Store;
import com.velrenia.sixmiaotutor.ui.activity.info.AddClerkActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.AddPermissionActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.AddPositionActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.ClerkMangerActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.SelectPositionActivity;
import com.velrenia.sixmiaotutor.ui.fragment.ClerkFragment;
import com.velrenia.sixmiaotutor.ui.fragment.ClerkPremissionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Clerk management of tutor 1 (shop 1: clerks 小王 前台 and 小李 店长; roles 店长 and 前台; shop 2's
 * clerk 小赵 and role 助理 are not theirs). Permission groups 预约管理 (查看预约 2, 核销 3) and
 * 项目管理 (查看项目 5, 发布项目 6).
 */
public class ClerkTest extends AppTest {
    /**
     * Each clerk row renders name, role, mobile and the buttons 角色 and 编辑; 小李 is listed before 小王.
     */
    private static final String CLERKS = "小李\n店长\n13700000002\n角色\n编辑\n小王\n前台\n13700000001\n角色\n编辑\n";
    /**
     * Each role row renders the name followed by its 权限 and 编辑 buttons.
     */
    private static final String ROLES = "店长\n权限\n编辑\n前台\n权限\n编辑\n";

    /**
     * Set by manager(); back, tab and rolesTab read it, so each test must call manager() first.
     */
    private ActivityController<ClerkMangerActivity> manager;

    private ClerkMangerActivity manager() {
        loggedIn("13800000001");
        manager = Robolectric.buildActivity(ClerkMangerActivity.class).setup();
        return manager.get();
    }

    /** Back on the manager screen from one it opened: the shown tab resumes, as on Android. */
    private void back() {
        manager.pause().resume();
    }

    /** The list of the tab's fragment, once shown. */
    private RecyclerView tab(Class<? extends Fragment> type) {
        View[] view = new View[1];
        // Checks all attached fragments on each poll and keeps the last match that has a view, so
        // a fragment whose view is not yet created is skipped.
        waitFor(() -> {
            for (Fragment f : manager.get().getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) view[0] = f.getView();
            }
            return view[0] != null;
        });
        return view[0].findViewById(R.id.recycle);
    }

    private RecyclerView rolesTab() {
        ((ViewGroup) ((ViewGroup) manager.get().findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(1).performClick();
        return tab(ClerkPremissionFragment.class);
    }

    private static void shows(View list, String expected) {
        try {
            waitFor(() -> texts(list).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, texts(list));
        }
    }

    /** Lets the refresh layout's animations run to their end. */
    private static void settle() {
        // idleFor moves the main looper's clock forward two seconds and runs everything that falls
        // due, unlike idle, which runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce re-arm
        view.performClick();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks the view with this id in the row of the list. */
    private static void click(RecyclerView list, int row, int id) {
        View item = list.getChildAt(row);
        // An id of 0 clicks the whole row, which is how list entries are picked.
        click(id == 0 ? item : item.findViewById(id));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Picks the role of this row in the picker the activity opened and confirms it. */
    private static SelectPositionActivity pickRole(Activity from, int row) {
        SelectPositionActivity select = next(from, SelectPositionActivity.class);
        RecyclerView roles = select.findViewById(R.id.recycle);
        shows(roles, "店长\n前台\n");
        click(roles, row, 0);
        // The picker returns a role only after add is tapped; tapping a row alone just selects it.
        click(select, R.id.add);
        return select;
    }

    private static JsonObject clerk(String mobile) {
        return server.store().find("clerks", "mobile", mobile);
    }

    private static String ops(String role) {
        // operation_ids is compared as JSON text, e.g. [2,5,6].
        return String.valueOf(server.store().find("roles", "name", role).get("operation_ids"));
    }

    @Test
    public void tabsListTheShopsClerksAndRolesSearchedAndPaged() {
        manager();
        RecyclerView clerks = tab(ClerkFragment.class);
        shows(clerks, CLERKS);
        // The list's grandparent is the tab page, which holds the search field, the search button
        // and the add button.
        View page = (View) clerks.getParent().getParent();
        ((EditText) page.findViewById(R.id.edit)).setText("0001");
        click(page.findViewById(R.id.search));
        settle();
        shows(clerks, "小王\n前台\n13700000001\n角色\n编辑\n");
        shows(rolesTab(), ROLES);

        // twelve clerks: ten on the first page, the other two on the second
        synchronized (server.store()) {
            for (int i = 3; i <= 12; i++) {
                // Each row copies 小王 with ids 13 to 22 and mobiles ending in i % 10, i.e.
                // 13700000013 to 13700000019, then 13700000010, 13700000011 and 13700000012; all
                // are distinct and none repeats an existing mobile.
                JsonObject row = Store.copy(clerk("13700000001"));
                row.addProperty("id", i + 10);
                row.addProperty("mobile", "1370000001" + (i % 10));
                server.store().table("clerks").add(row);
            }
        }
        // A fresh manager is built so its first load sees all twelve clerks; the first page holds
        // ten.
        manager();
        RecyclerView all = tab(ClerkFragment.class);
        waitFor(() -> all.getAdapter().getItemCount() == 10);
        SmartRefreshLayout smart = (SmartRefreshLayout) all.getParent();
        // autoLoadMore asks for the next page, and settle lets the footer animation run out before
        // the count is awaited.
        smart.autoLoadMore();
        settle();
        waitFor(() -> all.getAdapter().getItemCount() == 12);
    }

    @Test
    public void addClerkWithPickedRole() {
        ClerkMangerActivity m = manager();
        RecyclerView clerks = tab(ClerkFragment.class);
        shows(clerks, CLERKS);
        click(((View) clerks.getParent().getParent()).findViewById(R.id.add));
        AddClerkActivity add = next(m, AddClerkActivity.class);
        // The empty form is refused by its name field first.
        click(add, R.id.add);
        assertEquals("请输入店员昵称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.editName, "小陈");
        // This ten-digit mobile is refused only after the rest of the form, the role included, is
        // filled.
        type(add, R.id.editMobile, "1390000001");
        type(add, R.id.editpwd1, "654321");
        type(add, R.id.editpwd2, "654321");
        click(add, R.id.premissionLine);
        // Row 1 of the picker is 前台, after 店长.
        assertTrue(pickRole(add, 1).isFinishing());
        assertEquals("前台", text(add, R.id.premission));
        click(add, R.id.add);
        waitForToast("请输入正确的手机号");
        // 13700000002 belongs to 小李, so it is refused as an existing clerk.
        type(add, R.id.editMobile, "13700000002");
        click(add, R.id.add);
        waitForToast("该手机号已是店员");
        type(add, R.id.editMobile, "13900000011");
        click(add, R.id.add);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        back();
        // The new clerk is listed first, ahead of the two existing rows.
        shows(clerks, "小陈\n前台\n13900000011\n角色\n编辑\n" + CLERKS);
        assertEquals("654321", Store.str(clerk("13900000011"), "password"));
        // The new clerk is stored under shop 1, the logged-in tutor's shop.
        assertEquals("1", Store.str(clerk("13900000011"), "shop_id"));
    }

    @Test
    public void editClerkOrJustItsRole() {
        ClerkMangerActivity m = manager();
        RecyclerView clerks = tab(ClerkFragment.class);
        shows(clerks, CLERKS);
        // Row 1 is 小王, because 小李 is listed first.
        click(clerks, 1, R.id.modify);
        AddClerkActivity edit = next(m, AddClerkActivity.class);
        assertEquals("小王", text(edit, R.id.editName));
        assertEquals("13700000001", text(edit, R.id.editMobile));
        type(edit, R.id.editName, "王小二");
        type(edit, R.id.editpwd1, "222222");
        type(edit, R.id.editpwd2, "222222");
        click(edit, R.id.premissionLine);
        // Row 0 of the picker is 店长.
        pickRole(edit, 0);
        click(edit, R.id.add);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        back();
        shows(clerks, "小李\n店长\n13700000002\n角色\n编辑\n王小二\n店长\n13700000001\n角色\n编辑\n");
        assertEquals("222222", Store.str(clerk("13700000001"), "password"));

        // the row's 角色 changes the role alone: name and password stay
        click(clerks, 0, R.id.premission);
        // The row's 角色 button opens the picker straight from the manager, with no form in between.
        SelectPositionActivity select = pickRole(m, 1);
        // The toast is read only once the picker has finished.
        waitFor(select::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        back();
        shows(clerks, "小李\n前台\n13700000002\n角色\n编辑\n王小二\n店长\n13700000001\n角色\n编辑\n");
        // 小李 keeps the stored password 123456.
        assertEquals("123456", Store.str(clerk("13700000002"), "password"));
    }

    @Test
    public void addRoleWithPickedPermissions() {
        ClerkMangerActivity m = manager();
        RecyclerView roles = rolesTab();
        shows(roles, ROLES);
        click(((View) roles.getParent().getParent()).findViewById(R.id.add));
        AddPositionActivity add = next(m, AddPositionActivity.class);
        assertEquals("新建角色", text(add, R.id.title));
        click(add, R.id.add);
        // An empty role name is refused with the same text the clerk form uses.
        assertEquals("请输入店员昵称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit, "美容师");
        click(add, R.id.premissionLine);
        AddPermissionActivity pick = next(add, AddPermissionActivity.class);
        RecyclerView groups = pick.findViewById(R.id.recycleFather);
        RecyclerView grid = pick.findViewById(R.id.recycle);
        shows(groups, "预约管理\n项目管理\n");
        shows(grid, "查看预约\n核销\n");
        // The checkbox of group row 1 (项目管理) selects both its permissions while the grid still
        // shows 预约管理's.
        click(groups, 1, R.id.checkbox); // the whole group
        click(grid, 0, 0);
        click(pick, R.id.button);
        // Each picked name is followed by a comma, the last one included.
        assertEquals("查看预约,查看项目,发布项目,", text(add, R.id.premission));
        type(add, R.id.edit, "前台");
        click(add, R.id.add);
        // 前台 already exists, so the save is refused and the screen stays open.
        waitForToast("角色名称已存在");
        assertFalse(add.isFinishing());
        type(add, R.id.edit, "美容师");
        click(add, R.id.add);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        // The ids 2, 5 and 6 stand for 查看预约, 查看项目 and 发布项目, as listed in the class comment.
        assertEquals("[2,5,6]", ops("美容师"));
        back();
        shows(roles, ROLES + "美容师\n权限\n编辑\n");
    }

    @Test
    public void editRolePermissionsAndReadThemBack() {
        ClerkMangerActivity m = manager();
        RecyclerView roles = rolesTab();
        shows(roles, ROLES);
        // Row 1 is 前台, and its 权限 button opens the permission picker on that role.
        click(roles, 1, R.id.premission);
        AddPermissionActivity edit = next(m, AddPermissionActivity.class);
        RecyclerView groups = edit.findViewById(R.id.recycleFather);
        RecyclerView grid = edit.findViewById(R.id.recycle);
        shows(grid, "查看预约\n核销\n");
        // 查看预约 is drawn in the primary colour because 前台 already holds it.
        assertEquals(edit.getColor(R.color.colorPrimary),
                ((TextView) grid.getChildAt(0).findViewById(R.id.text)).getCurrentTextColor()); // held
        click(grid, 0, 0); // off
        click(grid, 1, 0); // on
        // Tapping group row 1 switches the grid to 项目管理's permissions, and the picks made under
        // 预约管理 are kept.
        click(groups, 1, 0);
        shows(grid, "查看项目\n发布项目\n");
        click(grid, 1, 0);
        click(edit, R.id.button);
        waitForToast("保存成功");
        assertTrue(edit.isFinishing());
        // 3 and 6 are 核销 and 发布项目: 查看预约 was dropped, and 核销 and 发布项目 were added.
        assertEquals("[3,6]", ops("前台"));

        // read back on the role's edit screen, renamed there with the permissions kept
        click(roles, 1, R.id.modify);
        AddPositionActivity position = next(m, AddPositionActivity.class);
        assertEquals("修改角色", text(position, R.id.title));
        assertEquals("前台", text(position, R.id.edit));
        // The permission names are polled because the screen fills them from the saved role after
        // it opens.
        waitFor(() -> text(position, R.id.premission).equals("核销,发布项目,"));
        type(position, R.id.edit, "收银");
        click(position, R.id.add);
        waitFor(position::isFinishing);
        // The renamed role keeps the ids [3,6] saved before.
        assertEquals("[3,6]", ops("收银"));
        back();
        shows(roles, "店长\n权限\n编辑\n收银\n权限\n编辑\n");
    }
}
