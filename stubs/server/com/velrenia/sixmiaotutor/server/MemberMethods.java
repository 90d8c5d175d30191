/*
 * Stand-in for the member side of the app's backend (HttpUrls.BASEURL): the tutor's member cards
 * (card.tutorCardList, card.shelves, card.cardDetail), the cards sold (card.orderList,
 * card.orderCardDetail) and the member cases (info.memberCases, info.memberCasesMarketable,
 * info.memberCasesTop, info.memberCasesDel, info.addMemberCases). Written from what
 * MemberCardFragment, MemberMainActivity, MemberCardOrderActivity, MemberOrderDetailActivity,
 * MemberExampleActivity and AddMemberExampleActivity send and read (MemberCardListEntity,
 * MemberCardEntity, MemberCardOrderListEntity, MemberOrderDetailEntity, MemberExampleEntity),
 * working on the Store's tables:
 *   member_cards        card_id, tutor_id, shop_id, card_name, card_type (1 month, 2 season,
 *                       3 year), price, days, status (1 on sale, 2 off), icon, badge, text_color,
 *                       projects [{project_id, nums}], send_project_ids, benefits [{name, src}]
 *   member_card_orders  order_id, card_id, user_id (a customer), shop_id, tutor_id, amount, ctime,
 *                       etime (last day), uses [{project_id, shop_id, tutor_id, etime}]; what is
 *                       left and whether it is in use (1) or expired (2) follow from these
 *   member_cases        id, tutor_id, name, brief, before_img, after_img (image refs), marketable
 *                       (1 on show, 2 not), top (pin order, 0 none), ctime
 */
package com.velrenia.sixmiaotutor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;

import static com.velrenia.sixmiaotutor.server.Store.doubleOf;
import static com.velrenia.sixmiaotutor.server.Store.intOf;
import static com.velrenia.sixmiaotutor.server.Store.str;
import static com.velrenia.sixmiaotutor.server.TutorServer.fail;
import static com.velrenia.sixmiaotutor.server.TutorServer.ok;

final class MemberMethods {

    static final String[] CARD_TYPES = {"", "月卡", "季卡", "年卡"};

    private MemberMethods() {
    }

    static void register(TutorServer s) {
        s.on("card.tutorCardList", MemberMethods::cardList);
        s.on("card.shelves", MemberMethods::shelves);
        s.on("card.cardDetail", MemberMethods::cardDetail);
        s.on("card.orderList", MemberMethods::orderList);
        s.on("card.orderCardDetail", MemberMethods::orderDetail);
        s.on("info.memberCases", MemberMethods::cases);
        s.on("info.memberCasesMarketable", MemberMethods::caseMarketable);
        s.on("info.memberCasesTop", MemberMethods::caseTop);
        s.on("info.memberCasesDel", MemberMethods::caseDelete);
        s.on("info.addMemberCases", MemberMethods::addCase);
    }

    // ------------------------------------------------------------------ cards

    private static List<JsonObject> cards(TutorServer.Call c) {
        List<JsonObject> rows = c.store.filter("member_cards", r -> c.tutorId() != 0 && intOf(r, "tutor_id", -1) == c.tutorId());
        rows.sort(Comparator.comparingInt(r -> intOf(r, "card_id", 0)));
        return rows;
    }

    private static JsonObject card(TutorServer.Call c, String id) throws TutorServer.ApiException {
        for (JsonObject r : cards(c)) if (str(r, "card_id").equals(id)) return r;
        throw fail("会员卡不存在");
    }

    /**
     * card.tutorCardList: status (0 all, 1 on sale, 2 off), page, limit. The tutor's cards by id
     * as MemberCardListEntity {"list":[{card_id,card_name,icon,badge,status,text_color}],"total":cards}.
     * The app's shop_id is not a filter: the cards are the logged-in tutor's.
     */
    static Object cardList(TutorServer.Call c) {
        int status = c.intParam("status", 0);
        JsonArray rows = new JsonArray();
        for (JsonObject r : cards(c)) {
            if (status != 0 && intOf(r, "status", 0) != status) continue;
            JsonObject o = new JsonObject();
            o.addProperty("card_id", intOf(r, "card_id", 0));
            o.addProperty("card_name", str(r, "card_name"));
            o.addProperty("icon", c.store.imageUrl(str(r, "icon")));
            o.addProperty("badge", c.store.imageUrl(str(r, "badge")));
            o.addProperty("status", intOf(r, "status", 0));
            o.addProperty("text_color", str(r, "text_color"));
            rows.add(o);
        }
        return c.page(rows.asList());
    }

    /** card.shelves: card_id, status 1 (put on sale) or 2 (take off). */
    static Object shelves(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject card = card(c, c.str("card_id"));
        int status = c.intParam("status", 0);
        if (status != 1 && status != 2) throw fail("状态参数错误");
        card.addProperty("status", status);
        return ok(status == 1 ? "上架成功" : "下架成功");
    }

    /**
     * card.cardDetail: card_id. MemberCardEntity: the card's face, is_shop_marketable (its status),
     * benefits, card_projects (nums each), send_projects, and card_list: the tutor's cards by id
     * {id, card_type_str, days, price}, which MemberMainActivity picks from.
     */
    static Object cardDetail(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject card = card(c, c.str("card_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", intOf(card, "card_id", 0));
        o.addProperty("card_name", str(card, "card_name"));
        o.addProperty("card_type", intOf(card, "card_type", 0));
        o.addProperty("days", intOf(card, "days", 0));
        o.addProperty("price", str(card, "price"));
        o.addProperty("icon", c.store.imageUrl(str(card, "icon")));
        o.addProperty("badge", c.store.imageUrl(str(card, "badge")));
        o.addProperty("text_color", str(card, "text_color"));
        o.addProperty("status", intOf(card, "status", 0));
        o.addProperty("is_shop_marketable", intOf(card, "status", 0));
        JsonObject shop = c.store.find("shops", "id", str(card, "shop_id"));
        o.addProperty("shop_name", shop == null ? "" : str(shop, "title"));
        o.add("benefits", benefits(c.store, card));
        o.add("card_projects", cardProjects(c.store, card, null));
        JsonArray send = new JsonArray();
        for (JsonElement id : array(card, "send_project_ids")) {
            JsonObject p = c.store.find("projects", "id", id.getAsString());
            if (p == null) continue;
            JsonObject x = new JsonObject();
            x.addProperty("name", str(p, "name"));
            x.addProperty("brief", str(p, "brief"));
            x.addProperty("image_url", c.store.imageUrl(str(p, "image_url")));
            x.add("img_labels", Store.labels(p, "img_labels", "1", "#E0603A"));
            x.add("brief_labels", Store.labels(p, "brief_labels", "2", "#E0603A"));
            send.add(x);
        }
        o.add("send_projects", send);
        JsonArray list = new JsonArray();
        for (JsonObject r : cards(c)) {
            JsonObject x = new JsonObject();
            x.addProperty("id", intOf(r, "card_id", 0));
            x.addProperty("card_type_str", typeName(r));
            x.addProperty("days", str(r, "days"));
            x.addProperty("price", str(r, "price"));
            list.add(x);
        }
        o.add("card_list", list);
        return o;
    }

    private static String typeName(JsonObject card) {
        int t = intOf(card, "card_type", 0);
        return t > 0 && t < CARD_TYPES.length ? CARD_TYPES[t] : "";
    }

    private static JsonArray benefits(Store st, JsonObject card) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(card, "benefits")) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.addProperty("src", st.imageUrl(str(x, "src")));
            out.add(x);
        }
        return out;
    }

    /** The card's projects; with an order, remaining_nums of each after the order's uses. */
    private static JsonArray cardProjects(Store st, JsonObject card, JsonObject order) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(card, "projects")) {
            JsonObject cp = e.getAsJsonObject();
            JsonObject p = st.find("projects", "id", str(cp, "project_id"));
            if (p == null) continue;
            JsonObject x = new JsonObject();
            x.addProperty("name", str(p, "name"));
            x.addProperty("image_url", st.imageUrl(str(p, "image_url")));
            x.addProperty("price", str(p, "price"));
            x.addProperty("mktprice", str(p, "mktprice"));
            x.addProperty("costprice", str(p, "price"));
            x.addProperty("nums", str(cp, "nums"));
            if (order != null) {
                x.addProperty("remaining_nums", intOf(cp, "nums", 0) - uses(order, str(cp, "project_id")));
            }
            x.add("img_labels", Store.labels(p, "img_labels", "1", "#E0603A"));
            x.add("brief_labels", Store.labels(p, "brief_labels", "2", "#E0603A"));
            x.add("name_labels", Store.labels(p, "name_labels", "1", "#E0603A"));
            out.add(x);
        }
        return out;
    }

    private static JsonArray array(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }

    // ------------------------------------------------------------------ card orders

    /** Uses of the order (of one project, or of all with null). */
    private static int uses(JsonObject order, String projectId) {
        int n = 0;
        for (JsonElement e : array(order, "uses")) {
            if (projectId == null || projectId.equals(str(e.getAsJsonObject(), "project_id"))) n++;
        }
        return n;
    }

    private static LocalDate date(String s) {
        try {
            return s.length() < 10 ? null : LocalDate.parse(s.substring(0, 10));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The order as a MemberCardOrderListEntity row, with what is left of it today. */
    private static JsonObject orderRow(Store st, JsonObject order) {
        JsonObject card = st.find("member_cards", "card_id", str(order, "card_id"));
        if (card == null) card = new JsonObject();
        JsonObject user = st.find("customers", "user_id", str(order, "user_id"));
        JsonObject shop = st.find("shops", "id", str(order, "shop_id"));
        int nums = 0;
        for (JsonElement e : array(card, "projects")) nums += intOf(e.getAsJsonObject(), "nums", 0);
        LocalDate end = date(str(order, "etime"));
        long days = end == null ? 0 : Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), end));
        JsonObject o = new JsonObject();
        o.addProperty("order_id", str(order, "order_id"));
        o.addProperty("shop_id", intOf(order, "shop_id", 0));
        o.addProperty("shop_name", shop == null ? "" : str(shop, "title"));
        o.addProperty("card_name", str(card, "card_name"));
        o.addProperty("card_type", intOf(card, "card_type", 0));
        o.addProperty("image_url", st.imageUrl(str(card, "icon")));
        o.addProperty("amount", str(order, "amount"));
        o.addProperty("card_status", end != null && !end.isBefore(LocalDate.now()) ? 1 : 2);
        o.addProperty("nums", nums);
        o.addProperty("remaining_nums", nums - uses(order, null));
        o.addProperty("remaining_days", days);
        o.addProperty("ctime", str(order, "ctime"));
        o.addProperty("etime", str(order, "etime"));
        o.addProperty("nickname", user == null ? "" : str(user, "nickname"));
        return o;
    }

    /** True when the param is absent or v is at least (to false: at most) its number. */
    private static boolean bound(TutorServer.Call c, String name, long v, boolean from) {
        if (!c.has(name)) return true;
        int b = c.intParam(name, 0);
        return from ? v >= b : v <= b;
    }

    private static boolean contains(TutorServer.Call c, String name, String... values) {
        if (!c.has(name)) return true;
        for (String v : values) if (v.contains(c.str(name))) return true;
        return false;
    }

    /**
     * card.orderList: status (0 all, 1 in use, 2 expired), card_type (0 any), start_day / end_day
     * (bought on those days, yyyy-MM-dd), card_name, nickname, keywords (order id, card or buyer),
     * remain_days_start/_end, remain_projects_start/_end, page, limit. The tutor's sold cards,
     * newest first, as MemberCardOrderListEntity {"list","count":orders,"amount":their sum}.
     */
    static Object orderList(TutorServer.Call c) throws TutorServer.ApiException {
        int status = c.intParam("status", 0);
        int type = c.intParam("card_type", 0);
        LocalDate start = c.has("start_day") ? date(c.str("start_day")) : LocalDate.MIN;
        LocalDate end = c.has("end_day") ? date(c.str("end_day")) : LocalDate.MAX;
        if (start == null || end == null) throw fail("日期格式不正确");
        if (start.isAfter(end)) throw fail("开始时间不能晚于结束时间");
        List<JsonObject> orders = c.store.filter("member_card_orders", o -> c.tutorId() != 0 && intOf(o, "tutor_id", -1) == c.tutorId());
        orders.sort(Comparator.comparing((JsonObject o) -> str(o, "ctime")).reversed());
        JsonArray rows = new JsonArray();
        double amount = 0;
        for (JsonObject order : orders) {
            JsonObject r = orderRow(c.store, order);
            LocalDate bought = date(str(r, "ctime"));
            int left = intOf(r, "remaining_nums", 0);
            int days = intOf(r, "remaining_days", 0);
            if ((status != 0 && intOf(r, "card_status", 0) != status)
                    || (type != 0 && intOf(r, "card_type", 0) != type)
                    || bought == null || bought.isBefore(start) || bought.isAfter(end)
                    || !contains(c, "card_name", str(r, "card_name"))
                    || !contains(c, "nickname", str(r, "nickname"))
                    || !contains(c, "keywords", str(r, "order_id"), str(r, "card_name"), str(r, "nickname"))
                    || !bound(c, "remain_days_start", days, true) || !bound(c, "remain_days_end", days, false)
                    || !bound(c, "remain_projects_start", left, true) || !bound(c, "remain_projects_end", left, false)) {
                continue;
            }
            rows.add(r);
            amount += doubleOf(r, "amount", 0);
        }
        JsonObject page = c.page(rows.asList());
        page.addProperty("count", rows.size());
        page.addProperty("amount", Store.money(amount));
        return page;
    }

    /**
     * card.orderCardDetail: order_id. MemberOrderDetailEntity: the buyer (nickname, mobile,
     * avatar), the card's badge and benefits, its projects with the times left, and order_list:
     * the uses, newest first {project_name, shop_name, tutor_name, etime}.
     */
    static Object orderDetail(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject order = c.store.find("member_card_orders", "order_id", c.str("order_id"));
        if (order == null || c.tutorId() == 0 || intOf(order, "tutor_id", -1) != c.tutorId()) throw fail("订单不存在");
        JsonObject card = c.store.find("member_cards", "card_id", str(order, "card_id"));
        if (card == null) card = new JsonObject();
        JsonObject user = c.store.find("customers", "user_id", str(order, "user_id"));
        if (user == null) user = new JsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("nickname", str(user, "nickname"));
        o.addProperty("mobile", str(user, "mobile"));
        o.addProperty("avatar", c.store.imageUrl(str(user, "avatar")));
        o.addProperty("badge", c.store.imageUrl(str(card, "badge")));
        o.add("benefits", benefits(c.store, card));
        o.add("card_projects", cardProjects(c.store, card, order));
        List<JsonElement> uses = array(order, "uses").deepCopy().asList();
        uses.sort(Comparator.comparing((JsonElement u) -> str(u.getAsJsonObject(), "etime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonElement e : uses) {
            JsonObject u = e.getAsJsonObject();
            JsonObject p = c.store.find("projects", "id", str(u, "project_id"));
            JsonObject shop = c.store.find("shops", "id", str(u, "shop_id"));
            JsonObject tutor = c.store.find("accounts", "tutor_id", str(u, "tutor_id"));
            JsonObject x = new JsonObject();
            x.addProperty("project_name", p == null ? "" : str(p, "name"));
            x.addProperty("shop_name", shop == null ? "" : str(shop, "title"));
            x.addProperty("tutor_name", tutor == null ? "" : str(tutor, "nickname"));
            x.addProperty("etime", str(u, "etime"));
            list.add(x);
        }
        o.add("order_list", list);
        return o;
    }

    // ------------------------------------------------------------------ member cases

    private static JsonObject ownCase(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject r = c.store.find("member_cases", "id", c.str("cases_id"));
        if (r == null || c.tutorId() == 0 || intOf(r, "tutor_id", -1) != c.tutorId()) throw fail("案例不存在");
        return r;
    }

    /**
     * info.memberCases: page, limit. The tutor's cases on show (marketable 1), pinned ones first
     * (the last pinned first), then newest first, as MemberExampleEntity {"list","total":pages}.
     */
    static Object cases(TutorServer.Call c) {
        List<JsonObject> rows = c.store.filter("member_cases", r -> c.tutorId() != 0
                && intOf(r, "tutor_id", -1) == c.tutorId() && intOf(r, "marketable", 0) == 1);
        rows.sort(Comparator.comparingInt((JsonObject r) -> intOf(r, "top", 0))
                .thenComparing(r -> str(r, "ctime")).thenComparingInt(r -> intOf(r, "id", 0)).reversed());
        String publisher = str(c.account, "nickname");
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject x = new JsonObject();
            x.addProperty("id", intOf(r, "id", 0));
            x.addProperty("name", str(r, "name"));
            x.addProperty("username", publisher);
            x.addProperty("ctime", str(r, "ctime"));
            x.addProperty("brief", str(r, "brief"));
            x.addProperty("before_img", c.store.imageUrl(str(r, "before_img")));
            x.addProperty("after_img", c.store.imageUrl(str(r, "after_img")));
            list.add(x);
        }
        JsonObject page = c.page(list.asList());
        int limit = page.get("limit").getAsInt();
        page.addProperty("total", (rows.size() + limit - 1) / limit);
        return page;
    }

    /** info.memberCasesMarketable: cases_id. Puts the case off show, or back on. */
    static Object caseMarketable(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject r = ownCase(c);
        int on = intOf(r, "marketable", 0) == 1 ? 2 : 1;
        r.addProperty("marketable", on);
        return ok(on == 1 ? "已上架" : "已下架");
    }

    /** info.memberCasesTop: cases_id. Puts the case first of the list. */
    static Object caseTop(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject r = ownCase(c);
        r.addProperty("top", c.store.nextId("member_cases", "top"));
        return ok("置顶成功");
    }

    /** info.memberCasesDel: cases_id. */
    static Object caseDelete(TutorServer.Call c) throws TutorServer.ApiException {
        ownCase(c);
        c.store.remove("member_cases", "id", c.str("cases_id"));
        return ok("删除成功");
    }

    /**
     * info.addMemberCases: name (up to 10), brief (up to 200), before_img and after_img (image ids
     * of info.upload), marketable (1 on show, 2 not).
     */
    static Object addCase(TutorServer.Call c) throws TutorServer.ApiException {
        if (c.tutorId() == 0) throw fail("您还不是导师，无法发布案例");
        String name = c.require("name", "请输入标题");
        String brief = c.require("brief", "请输入内容");
        String before = c.require("before_img", "请上传项目前图片");
        String after = c.require("after_img", "请上传项目后图片");
        if (name.length() > 10) throw fail("标题不能超过10个字");
        if (brief.length() > 200) throw fail("内容不能超过200个字");
        if (c.store.upload(before) == null || c.store.upload(after) == null) throw fail("图片不存在，请重新上传");
        int marketable = c.intParam("marketable", 2);
        if (marketable != 1 && marketable != 2) throw fail("状态参数错误");
        JsonObject r = new JsonObject();
        r.addProperty("id", c.store.nextId("member_cases", "id"));
        r.addProperty("tutor_id", c.tutorId());
        r.addProperty("name", name);
        r.addProperty("brief", brief);
        r.addProperty("before_img", before);
        r.addProperty("after_img", after);
        r.addProperty("marketable", marketable);
        r.addProperty("top", 0);
        r.addProperty("ctime", Store.now());
        c.store.table("member_cases").add(r);
        return ok("添加成功");
    }
}
