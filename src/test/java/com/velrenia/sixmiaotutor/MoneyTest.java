/*
 * Drives the balance, bank card, withdrawal and monthly statement screens of a logged-in user
 * against the test server and checks what each screen shows, the toasts it raises, and what the
 * server store holds after each change. Each test builds its screens with Robolectric, waits for
 * network answers with the shared waitFor helper, and follows navigation with next. The private
 * helpers at the end click views, either by id or by their visible text, and read the text a
 * window shows. Screens are rebuilt or paused and resumed after a change so the new data is read
 * back from the server.
 */
package com.velrenia.sixmiaotutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.ui.activity.info.AddbankActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.BalanceActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.BalanceOrderActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.BankActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.StatementOfAccountActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.StatementOfAccountDetailActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.StatementOfAccountDetailListActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.WithDrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;

public class MoneyTest extends AppTest {

    @Test
    public void balanceShowsAndOpensItsScreens() {
        loggedIn("13800000001");
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        // The balance arrives from the server after setup, so the text is waited for rather than
        // asserted at once.
        waitFor(() -> shown(balance).contains("¥1280.50"));
        tap(balance, R.id.order);
        BalanceOrderActivity order = next(balance, BalanceOrderActivity.class);
        RecyclerView list = order.findViewById(R.id.recycle);
        // Both the row count and the exact newline-joined row text must match, so a list with the
        // right size but the wrong order or bank label keeps waiting.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && shown(order).contains("提现\n提现到招商银行(1234)\n"));
        assertTrue(shown(order).contains("-500.00") && shown(order).contains("+1582.50"));
        // This amount must not be among the three rows, so a record beyond those three rows would
        // fail here.
        assertFalse(shown(order).contains("+86.00"));
        // Every later tap goes to the balance screen, not the order screen, so each next call
        // checks one more screen started from the same balance activity.
        tap(balance, R.id.withdraw);
        next(balance, WithDrawActivity.class);
        tap(balance, R.id.bankCard);
        next(balance, BankActivity.class);
        tap(balance, R.id.duizhangdan);
        next(balance, StatementOfAccountActivity.class);
    }

    @Test
    public void setDefaultThenRemoveTheDefaultCard() {
        loggedIn("13800000001");
        ActivityController<BankActivity> controller = Robolectric.buildActivity(BankActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycle);
        // The first card starts as the default and the second offers 设为默认, which fixes which row
        // the next click acts on.
        waitFor(() -> shown(controller.get()).contains("6225 **** **** 1234  储蓄卡\n默认卡\n删除\n6222 **** **** 5678  储蓄卡\n设为默认\n删除"));
        list.getChildAt(1).findViewById(R.id.tv_defult).performClick();
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Pause and resume make the screen load the cards again, so the swapped default label
        // proves the server stored the change and not just the adapter.
        controller.pause().resume();
        waitFor(() -> shown(controller.get()).contains("6225 **** **** 1234  储蓄卡\n设为默认\n删除\n6222 **** **** 5678  储蓄卡\n默认卡"));

        // Row 1 is now the default card, so this deletes the default; the remaining 1234 card then
        // shows as 默认卡, which means removing the default hands that role to the card left.
        list.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(controller.get()).contains("6225 **** **** 1234  储蓄卡\n默认卡\n删除"));
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        // A fresh withdraw screen picks up the surviving card, which shows that the deletion
        // reached the data other screens read.
        waitFor(() -> shown(withdraw).contains("招商银行 6225"));
    }

    @Test
    public void addCardLooksUpTheBankAndShowsInTheList() {
        loggedIn("13800000001");
        ActivityController<BankActivity> controller = Robolectric.buildActivity(BankActivity.class).setup();
        tap(controller.get(), R.id.add);
        AddbankActivity add = next(controller.get(), AddbankActivity.class);
        tap(add, R.id.btn);
        // Tapping with every field empty must be refused locally with this toast.
        assertEquals("您输入的有误", ShadowToast.getTextOfLatestToast());

        TextView bankName = add.findViewById(R.id.bankName);
        cardNumber(add, "1234");
        ((EditText) add.findViewById(R.id.userName)).setText("林晓");
        ((EditText) add.findViewById(R.id.bankAddressName)).setText("杭州西溪支行");
        // Lets half a second of real time pass, so the lookup started when the field with 1234
        // lost focus can answer before the next tap; the name staying empty then shows that no
        // bank matched.
        long answered = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > answered);
        tap(add, R.id.btn);
        assertEquals("", bankName.getText().toString());
        assertEquals("您输入的有误", ShadowToast.getTextOfLatestToast());

        // A full 16-digit number does resolve, so the bank name and the 储蓄卡 card type fill in on
        // leaving the field.
        cardNumber(add, "6217000000009012");
        waitFor(() -> "中国建设银行".contentEquals(bankName.getText()));
        assertTrue(shown(add).contains("中国建设银行\n卡类型\n储蓄卡"));
        tap(add, R.id.btn);
        waitFor(() -> "请选择开户行所在地区".equals(ShadowToast.getTextOfLatestToast()));
        tap(add, R.id.addressSelect);
        // The region picker opens as a dialog, so its 确定 button is found by its text inside the
        // dialog's own window.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(shown(add).contains("浙江省   杭州市   西湖区"));
        tap(add, R.id.btn);
        // The add screen finishes itself on success, and only then is its 添加成功 toast checked.
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        controller.pause().resume();
        RecyclerView list = controller.get().findViewById(R.id.recycle);
        // Three cards now, with the new one masked as 6217 **** **** 9012 and not made the
        // default.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && shown(controller.get()).contains("6217 **** **** 9012  储蓄卡\n设为默认"));
    }

    @Test
    public void withdrawalLowersTheBalanceAndMoreIsRefused() {
        loggedIn("13800000001");
        ActivityController<WithDrawActivity> controller = Robolectric.buildActivity(WithDrawActivity.class).setup();
        WithDrawActivity withdraw = controller.get();
        waitFor(() -> shown(withdraw).contains("招商银行 6225") && shown(withdraw).contains("¥1280.50")
                && shown(withdraw).contains("最低提现金额100.0元（收取2%服务费）"));
        EditText edit = withdraw.findViewById(R.id.edit);
        edit.setText("2000");
        // 2000 exceeds the 1280.50 balance, so the button is disabled and the overstep hint shows.
        assertFalse(withdraw.findViewById(R.id.btn).isEnabled());
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.overstep).getVisibility());
        // performClick runs the listener even on a disabled view, so the tap and confirm still
        // reach the refusal toast, and the screen must stay open.
        tap(withdraw, R.id.btn);
        confirm(withdraw);
        waitFor(() -> "提现金额超出可用余额¥1280.50".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());

        tap(withdraw, R.id.bankselect);
        // The card list is built from the very intent the withdraw screen started, so it carries
        // whatever extras that screen set.
        ActivityController<BankActivity> cards = Robolectric.buildActivity(BankActivity.class,
                shadowOf(withdraw).getNextStartedActivity()).setup();
        RecyclerView list = cards.get().findViewById(R.id.recycle);
        waitFor(() -> list.getChildCount() == 2);
        // Picking the second card closes the list; after resume the withdraw screen shows that
        // card's bank and number.
        list.getChildAt(1).findViewById(R.id.content).performClick();
        assertTrue(cards.get().isFinishing());
        cards.destroy();
        controller.pause().resume();
        assertTrue(shown(withdraw).contains("中国工商银行 6222"));
        edit.setText("300");
        tap(withdraw, R.id.btn);
        // 300 less 2% fee (6.00) gives 294.00 paid out, while the full 300 leaves the balance.
        waitFor(() -> shown(withdraw).contains("提现到账金额294.00元,余额扣除300元"));
        confirm(withdraw);
        waitFor(withdraw::isFinishing);
        assertEquals("提现申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());

        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        // 1280.50 minus 300 gives 980.50.
        waitFor(() -> shown(balance).contains("¥980.50"));
        tap(balance, R.id.order);
        BalanceOrderActivity order = next(balance, BalanceOrderActivity.class);
        // The new withdrawal is listed at once, marked 审核中 and naming the chosen card's last four
        // digits.
        waitFor(() -> shown(order).contains("提现\n提现到中国工商银行(5678)（审核中）\n"));
        assertTrue(shown(order).contains("-300.00"));
    }

    @Test
    public void statementsByMonthWithTheirOrdersAndDownload() throws Exception {
        loggedIn("13800000001");
        StatementOfAccountActivity months = Robolectric.buildActivity(StatementOfAccountActivity.class).setup().get();
        RecyclerView list = months.findViewById(R.id.recycle);
        // The first seven characters of an ISO date are the year and month, which is how the
        // statement list labels a month.
        String month = LocalDate.now().toString().substring(0, 7);
        // The current month's row comes first and shows today's date on its second line.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && shown(months).startsWith(month + "\n" + LocalDate.now() + "\n"));
        list.getChildAt(0).performClick();
        StatementOfAccountDetailActivity detail = next(months, StatementOfAccountDetailActivity.class);
        waitFor(() -> shown(detail).contains("596.00"));
        // Store sales 417.20 less 250.00 of expenses leaves 167.20, split by share: 60% gives
        // 100.32 and 40% gives 66.88, as the next assertion expects.
        assertTrue(shown(detail).contains(month + "\n总销售额\n596.00\n门店销售额\n417.20\n门店支出\n250.00\n"));
        assertTrue(shown(detail).contains("陈总\n股份占比60%\n100.32\n林老师\n股份占比40%\n66.88\n"));
        assertTrue(shown(detail).contains("房租\n200.00\n水电\n50.00\n"));

        tap(detail, R.id.totalSales);
        StatementOfAccountDetailListActivity orders = next(detail, StatementOfAccountDetailListActivity.class);
        RecyclerView items = orders.findViewById(R.id.recycle);
        waitFor(() -> items.getAdapter().getItemCount() == 4 && shown(orders).contains("胶原抗衰护理\n客户：阿敏\n时间：" + LocalDate.now() + " 15:00:00\n订单编号：R100012\n项目价值：¥398.00\n119.40"));

        File file = new File(HttpUrls.FILE_PATH, "sixmiao.xls");
        // The old file is removed first, so reading it afterwards proves this download wrote it.
        file.delete();
        click(orders.getWindow().getDecorView(), "下载");
        waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.contains("R100012\t胶原抗衰护理\t阿敏\t"));
        // Four orders are listed and the file has five lines, one more than the orders.
        assertEquals(5, saved.split("\n").length);

        // Copies an existing item into the store so a refresh has one more row to load, taking the
        // list from four to five.
        server.store().table("account_items").add(server.store().find("account_items", "order_id", "R100012").deepCopy());
        ((SmartRefreshLayout) orders.findViewById(R.id.smart)).autoRefresh();
        waitFor(() -> {
            // Each poll also idles the main looper by 100 ms, so the refresh layout's delayed
            // steps can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return items.getAdapter().getItemCount() == 5;
        });
    }

    /** Clicks a view of the screen once the last click's debounce (ButterKnife) is over. */
    private static void tap(Activity activity, int id) {
        waitFor(() -> true);
        activity.findViewById(id).performClick();
    }

    private static String shown(Activity activity) {
        // The assertions match runs of view texts separated by newlines, so the shared texts
        // helper is relied on to join texts that way.
        return texts(activity.getWindow().getDecorView());
    }

    /** Types a card number and leaves the field, as the user moving to the next one. */
    private static void cardNumber(AddbankActivity add, String number) {
        EditText nums = add.findViewById(R.id.bankNums);
        nums.requestFocus();
        nums.setText(number);
        add.findViewById(R.id.userName).requestFocus();
    }

    /** Presses 确定 on the DialogX message dialog shown over the activity. */
    private static void confirm(Activity activity) {
        // The dialog is drawn inside the activity's own window, so its button is searched for
        // under that window's views, and the search waits until the button appears.
        waitFor(() -> find(activity.getWindow().getDecorView(), "确定") != null);
        click(activity.getWindow().getDecorView(), "确定");
    }

    private static void click(View root, String text) {
        View v = find(root, text);
        // A label that is not on screen fails the test with the missing text named, rather than
        // with a null pointer.
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
    }

    private static View find(View view, String text) {
        // Matches the exact text, not a substring, and only views that are shown, so a hidden view
        // with the same label is skipped; buttons count because they are TextViews.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof android.view.ViewGroup) {
            // Depth first, in child order, and the first hit wins.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
