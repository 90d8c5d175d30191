/*
 * Stand-in for the money side of the app's backend (HttpUrls.BASEURL): the balance history, the
 * bank cards, withdrawals and the shop's statements - info.balancelist, info.getbankcardlist,
 * info.setdefaultbankcard, info.removebankcard, info.getbankcardorganization, info.addbankcard,
 * info.getdefaultbankcard, info.cash, info.accountList, info.reportForms, info.accountItems,
 * info.downAccountItems. Written from what the app's callers send and read (BalanceOrderActivity,
 * BankActivity, AddbankActivity, WithDrawActivity, StatementOfAccount*Activity), working on the
 * Store's tables balance_records, bank_cards, bank_bins, account_items, shop_costs, shareholders.
 */
package com.velrenia.sixmiaotutor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static com.velrenia.sixmiaotutor.server.Store.doubleOf;
import static com.velrenia.sixmiaotutor.server.Store.intOf;
import static com.velrenia.sixmiaotutor.server.Store.money;
import static com.velrenia.sixmiaotutor.server.Store.str;
import static com.velrenia.sixmiaotutor.server.TutorServer.fail;
import static com.velrenia.sixmiaotutor.server.TutorServer.ok;

final class MoneyMethods {

    private MoneyMethods() {
    }

    static void register(TutorServer s) {
        s.on("info.balancelist", MoneyMethods::balanceList);
        s.on("info.getbankcardlist", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject card : cards(c)) out.add(card(c.store, card));
            return out;
        });
        s.on("info.getdefaultbankcard", c -> {
            for (JsonObject card : cards(c)) if (intOf(card, "is_default", 0) == 1) return card(c.store, card);
            return ok("暂无默认银行卡");
        });
        s.on("info.setdefaultbankcard", c -> {
            JsonObject card = ownCard(c, c.intParam("id", 0));
            for (JsonObject o : cards(c)) o.addProperty("is_default", o == card ? 1 : 0);
            return ok("设置成功");
        });
        s.on("info.removebankcard", MoneyMethods::removeCard);
        s.on("info.getbankcardorganization", c -> {
            JsonObject bin = bin(c.store, c.str("card_code"));
            JsonObject o = new JsonObject();
            o.addProperty("name", str(bin, "name"));
            o.addProperty("bank_code", str(bin, "bank_code"));
            o.addProperty("type", str(bin, "type"));
            o.addProperty("type_name", str(bin, "type_name"));
            return o;
        });
        s.on("info.addbankcard", MoneyMethods::addCard);
        s.on("info.cash", MoneyMethods::cash);
        s.on("info.accountList", MoneyMethods::accountList);
        s.on("info.reportForms", MoneyMethods::reportForms);
        s.on("info.accountItems", c -> {
            List<JsonObject> rows = items(c);
            JsonArray list = new JsonArray();
            int limit = Math.max(1, c.intParam("limit", 10));
            int from = (Math.max(1, c.intParam("page", 1)) - 1) * limit;
            for (int i = from; i < rows.size() && i < from + limit; i++) list.add(item(c.store, rows.get(i)));
            return listAndCount(list, rows.size());
        });
        s.on("info.downAccountItems", MoneyMethods::download);
    }

    // ------------------------------------------------------------------ balance

    /**
     * info.balancelist: page, limit, state (1 money in, 2 withdrawals; absent for all). Answers the
     * rows as data, newest first, with the top-level total (pages) and count (rows).
     */
    static Object balanceList(TutorServer.Call c) {
        int state = c.intParam("state", 0);
        List<JsonObject> rows = c.store.filter("balance_records", r -> intOf(r, "user_id", 0) == c.userId()
                && (state == 0 || intOf(r, "type", 1) == state));
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "ctime")).reversed());
        int limit = Math.max(1, c.intParam("limit", 10));
        JsonArray list = new JsonArray();
        for (JsonElement e : c.page(rows).getAsJsonArray("list")) {
            JsonObject r = e.getAsJsonObject();
            boolean out = intOf(r, "type", 1) == 2;
            JsonObject o = new JsonObject();
            o.add("id", r.get("id"));
            o.addProperty("type", out ? "提现" : "收入");
            o.addProperty("memo", str(r, "memo") + (out && intOf(r, "status", 1) == 0 ? "（审核中）" : ""));
            o.addProperty("ctime", str(r, "ctime"));
            o.addProperty("money", (out ? "-" : "+") + money(Math.abs(doubleOf(r, "money", 0))));
            list.add(o);
        }
        return ok(list, "获取成功").with("total", (rows.size() + limit - 1) / limit).with("count", rows.size());
    }

    /**
     * info.cash: cardId, money. Takes the money off the balance and adds the withdrawal (waiting
     * for review) to the balance history; more than the balance or less than the settings'
     * tocash_money_low is refused.
     */
    static Object cash(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject card = ownCard(c, c.intParam("cardId", 0));
        double m = c.doubleParam("money", 0);
        if (m <= 0) throw fail("请输入正确的提现金额");
        JsonObject settings = c.store.object("settings");
        double low = doubleOf(settings, "tocash_money_low", 0);
        if (m < low) throw fail("最低提现金额" + money(low) + "元");
        double balance = doubleOf(c.account, "balance", 0);
        if (m > balance) throw fail("提现金额超出可用余额¥" + money(balance));
        c.account.addProperty("balance", money(balance - m));
        String number = str(card, "card_number");
        JsonObject r = new JsonObject();
        r.addProperty("id", c.store.nextId("balance_records", "id"));
        r.addProperty("user_id", c.userId());
        r.addProperty("type", 2);
        r.addProperty("money", "-" + money(m));
        r.addProperty("fee", money(m * doubleOf(settings, "tocash_money_rate", 0) / 100));
        r.addProperty("memo", "提现到" + str(card, "bank_name") + "(" + number.substring(Math.max(0, number.length() - 4)) + ")");
        r.addProperty("card_id", intOf(card, "id", 0));
        r.addProperty("status", 0);
        r.addProperty("ctime", Store.now());
        c.store.table("balance_records").add(r);
        return ok("提现申请已提交，请等待审核");
    }

    // ------------------------------------------------------------------ bank cards

    private static List<JsonObject> cards(TutorServer.Call c) {
        return c.store.filter("bank_cards", r -> intOf(r, "user_id", 0) == c.userId());
    }

    private static JsonObject ownCard(TutorServer.Call c, int id) throws TutorServer.ApiException {
        for (JsonObject card : cards(c)) if (intOf(card, "id", 0) == id) return card;
        throw fail("银行卡不存在");
    }

    /** A BankEntity: the number shown with its first and last four digits. */
    private static JsonObject card(Store st, JsonObject r) {
        String n = str(r, "card_number");
        JsonObject o = new JsonObject();
        o.addProperty("id", intOf(r, "id", 0));
        o.addProperty("bank_name", str(r, "bank_name"));
        o.addProperty("bank_logo", st.imageUrl(str(r, "bank_logo")));
        o.addProperty("card_number", n.length() > 8 ? n.substring(0, 4) + " **** **** " + n.substring(n.length() - 4) : n);
        o.addProperty("card_type", str(r, "card_type"));
        o.addProperty("account_name", str(r, "account_name"));
        o.addProperty("account_bank", str(r, "account_bank"));
        o.addProperty("is_default", intOf(r, "is_default", 0));
        return o;
    }

    /** info.removebankcard: id. When the default card goes, the first card left becomes the default. */
    static Object removeCard(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject card = ownCard(c, c.intParam("id", 0));
        c.store.table("bank_cards").remove(card);
        List<JsonObject> left = cards(c);
        if (intOf(card, "is_default", 0) == 1 && !left.isEmpty()) left.get(0).addProperty("is_default", 1);
        return ok("删除成功");
    }

    /** The bank_bins row whose bin starts the card number (the longest such), or a failed answer. */
    private static JsonObject bin(Store st, String number) throws TutorServer.ApiException {
        if (!number.matches("\\d{16,19}")) throw fail("请输入正确的银行卡号");
        JsonObject best = null;
        for (JsonObject b : st.table("bank_bins")) {
            String bin = str(b, "bin");
            if (number.startsWith(bin) && (best == null || bin.length() > str(best, "bin").length())) best = b;
        }
        if (best == null) throw fail("无法识别该银行卡，请核对卡号");
        return best;
    }

    /**
     * info.addbankcard: cardNumber, accountName, accountBank, areaId, isDefault (1 yes, 2 no),
     * bankName/bankCode/cardType (as info.getbankcardorganization gave them; the bank is taken
     * from the number again here).
     */
    static Object addCard(TutorServer.Call c) throws TutorServer.ApiException {
        String number = c.str("cardNumber").replace(" ", "");
        JsonObject bin = bin(c.store, number);
        String name = c.require("accountName", "请输入持卡人姓名");
        String branch = c.require("accountBank", "请输入开户支行");
        int areaId = c.intParam("areaId", 0);
        if (c.store.areaPath(areaId).isEmpty()) throw fail("请选择开户行所在地区");
        List<JsonObject> mine = cards(c);
        for (JsonObject card : mine) if (str(card, "card_number").equals(number)) throw fail("该银行卡已添加");
        boolean isDefault = c.intParam("isDefault", 2) == 1 || mine.isEmpty();
        if (isDefault) for (JsonObject card : mine) card.addProperty("is_default", 0);
        JsonObject r = new JsonObject();
        r.addProperty("id", c.store.nextId("bank_cards", "id"));
        r.addProperty("user_id", c.userId());
        r.addProperty("bank_name", str(bin, "name"));
        r.addProperty("bank_code", str(bin, "bank_code"));
        r.addProperty("bank_logo", str(bin, "logo"));
        r.addProperty("card_number", number);
        r.addProperty("card_type", str(bin, "type_name"));
        r.addProperty("account_name", name);
        r.addProperty("account_bank", branch);
        r.addProperty("area_id", areaId);
        r.addProperty("is_default", isDefault ? 1 : 0);
        c.store.table("bank_cards").add(r);
        return ok("添加成功");
    }

    // ------------------------------------------------------------------ statements

    /** The period asked: day (yyyy-MM-dd), month (yyyy-MM) or year (yyyy); this month by default. */
    private static String period(TutorServer.Call c) {
        for (String p : new String[]{"day", "month", "year"}) if (c.has(p)) return c.str(p);
        return Store.today().substring(0, 7);
    }

    /** The account items of the caller's shop, in the period if one was asked, newest first. */
    private static List<JsonObject> items(TutorServer.Call c) {
        boolean all = !c.has("day") && !c.has("month") && !c.has("year");
        String p = period(c);
        List<JsonObject> rows = c.store.filter("account_items", r -> c.shopId() != 0
                && intOf(r, "shop_id", 0) == c.shopId() && (all || str(r, "etime").startsWith(p)));
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "etime")).reversed());
        return rows;
    }

    /** A ListBean of the statement's orders. */
    private static JsonObject item(Store st, JsonObject r) {
        JsonObject project = st.find("projects", "id", intOf(r, "project_id", 0));
        JsonObject user = st.find("customers", "user_id", intOf(r, "user_id", 0));
        JsonObject o = new JsonObject();
        o.addProperty("order_id", str(r, "order_id"));
        o.addProperty("project_name", str(project, "name"));
        o.addProperty("nickname", str(user, "nickname"));
        o.addProperty("etime", str(r, "etime"));
        o.addProperty("amount", money(doubleOf(r, "amount", 0)));
        o.addProperty("prize", money(doubleOf(r, "prize", 0)));
        return o;
    }

    private static JsonObject listAndCount(JsonArray list, int count) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("count", count);
        return o;
    }

    /**
     * info.accountList: page, limit. The months (yyyy-MM) with orders or costs of the caller's
     * shop, newest first, each with profit_time: the day it was settled (the first of the next
     * month, or today for the running month). Answers {list, count}.
     */
    static Object accountList(TutorServer.Call c) {
        TreeSet<String> months = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject r : c.store.table("account_items")) {
            if (c.shopId() != 0 && intOf(r, "shop_id", 0) == c.shopId()) months.add(str(r, "etime").substring(0, 7));
        }
        for (JsonObject r : c.store.table("shop_costs")) {
            if (c.shopId() != 0 && intOf(r, "shop_id", 0) == c.shopId()) months.add(str(r, "date").substring(0, 7));
        }
        List<String> rows = new ArrayList<>(months);
        int limit = Math.max(1, c.intParam("limit", 10));
        int from = (Math.max(1, c.intParam("page", 1)) - 1) * limit;
        JsonArray list = new JsonArray();
        for (int i = from; i < rows.size() && i < from + limit; i++) {
            LocalDate next = LocalDate.parse(rows.get(i) + "-01").plusMonths(1);
            JsonObject o = new JsonObject();
            o.addProperty("month", rows.get(i));
            o.addProperty("profit_time", next.isAfter(LocalDate.now()) ? Store.today() : next.toString());
            list.add(o);
        }
        return listAndCount(list, rows.size());
    }

    /**
     * info.reportForms: day, month or year. Figures of the caller's shop in that period: amount
     * (sum of the orders), gross (what the shop keeps after the tutors' prizes), cost (sum of its
     * costs, cost_desc by name) and shareholder_list (each share_bili % of gross less cost).
     */
    static Object reportForms(TutorServer.Call c) {
        String p = period(c);
        double amount = 0, prizes = 0, cost = 0;
        for (JsonObject r : items(c)) {
            amount += doubleOf(r, "amount", 0);
            prizes += doubleOf(r, "prize", 0);
        }
        Map<String, Double> byName = new LinkedHashMap<>();
        for (JsonObject r : c.store.table("shop_costs")) {
            if (c.shopId() == 0 || intOf(r, "shop_id", 0) != c.shopId() || !str(r, "date").startsWith(p)) continue;
            byName.merge(str(r, "name"), doubleOf(r, "amount", 0), Double::sum);
            cost += doubleOf(r, "amount", 0);
        }
        JsonArray costs = new JsonArray();
        for (Map.Entry<String, Double> e : byName.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", e.getKey());
            o.addProperty("amount", money(e.getValue()));
            costs.add(o);
        }
        double gross = amount - prizes;
        JsonArray holders = new JsonArray();
        for (JsonObject h : c.store.table("shareholders")) {
            if (c.shopId() == 0 || intOf(h, "shop_id", 0) != c.shopId()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("nickname", str(h, "nickname"));
            o.addProperty("avatar", c.store.imageUrl(str(h, "avatar")));
            o.addProperty("share_bili", str(h, "share_bili"));
            o.addProperty("profit", money((gross - cost) * doubleOf(h, "share_bili", 0) / 100));
            holders.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("amount", money(amount));
        o.addProperty("gross", money(gross));
        o.addProperty("cost", money(cost));
        o.add("shareholder_list", holders);
        o.add("cost_desc", costs);
        return o;
    }

    /** info.downAccountItems: the statement's orders (day, month or year if asked) as a spreadsheet file. */
    static Object download(TutorServer.Call c) {
        StringBuilder sb = new StringBuilder("\uFEFF订单编号\t项目\t客户\t时间\t项目价值\t收益\n");
        for (JsonObject r : items(c)) {
            JsonObject o = item(c.store, r);
            sb.append(String.join("\t", str(o, "order_id"), str(o, "project_name"), str(o, "nickname"),
                    str(o, "etime"), str(o, "amount"), str(o, "prize"))).append('\n');
        }
        return new TutorServer.FileAnswer("sixmiao.xls", "application/vnd.ms-excel; charset=utf-8",
                sb.toString().getBytes(StandardCharsets.UTF_8));
    }
}
