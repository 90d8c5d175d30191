/*
 * Stand-in for the coupon and class-voucher side of the app's backend (HttpUrls.BASEURL):
 * coupon.sendCouponList, coupon.sendCoupon, coupon.placingCoupon, coupon.delCoupon,
 * coupon.addCoupon, coupon.editCoupon, coupon.sendCouponListLog, project.sendProjectList,
 * project.sendProject, project.placingProject, project.sendProjectLog.
 * Written from what CouponSendActivity, CouponSendFragment, AddSendCouponActivity,
 * ProjectSelectActivity, ProjectSendActivity, ProjectSendFragment and the record tabs
 * (CouponSend2Fragment, ProjectSend2Fragment) send and read (SendCouponEntity, SendProjectEntity,
 * ProjectHasSendEntity, ProjectMangerSearchEntity), working on the Store.
 *
 * Tables: "coupons" (a tutor's coupons; id is also the promotion_id; project_ids "1,3";
 * validity_time, the last moment they can be used), "projects" (a tutor's vouchers are the
 * projects whose tutor_ids hold the tutor), "coupon_logs" and "project_logs" (one row per coupon
 * or voucher handed to a customer: order_id, user_id, ctime, etime, and used_time / used_tutor_id /
 * used_shop_id once used in a shop), "coupon_placings" and "project_placings" (lots handed out for
 * customers to claim until end_day).
 * A record's status follows from it: 2 used once used_time is set, else 3 expired past its etime,
 * else 1 sent. The counts send_nums, used_nums and expire_nums are the records of each status, so a
 * record moves from one count (and record tab) to the next as it is used or runs out;
 * remaining_nums is what the lots still running hold.
 */
package com.velrenia.sixmiaotutor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import static com.velrenia.sixmiaotutor.server.Store.intOf;
import static com.velrenia.sixmiaotutor.server.Store.str;
import static com.velrenia.sixmiaotutor.server.TutorServer.fail;
import static com.velrenia.sixmiaotutor.server.TutorServer.ok;

final class CouponMethods {

    static final int SENT = 1, USED = 2, EXPIRED = 3;

    private CouponMethods() {
    }

    static void register(TutorServer s) {
        s.on("coupon.sendCouponList", CouponMethods::couponList);
        s.on("coupon.addCoupon", c -> saveCoupon(c, null));
        s.on("coupon.editCoupon", c -> saveCoupon(c, coupon(c, "promotion_id")));
        s.on("coupon.delCoupon", c -> {
            coupon(c, "id").addProperty("deleted", 1);
            return ok("删除成功");
        });
        s.on("coupon.sendCoupon", c -> {
            JsonObject cp = coupon(c, "promotion_id");
            if (str(cp, "validity_time").compareTo(Store.now()) < 0) throw fail("抵用券已过期");
            give(c, "coupon_logs", "coupon_id", intOf(cp, "id", 0), "CP", str(cp, "validity_time"));
            return ok("赠送成功");
        });
        s.on("coupon.placingCoupon", c -> {
            JsonObject cp = coupon(c, "promotion_id");
            placing(c, "coupon_placings", "coupon_id", intOf(cp, "id", 0), str(cp, "validity_time"));
            return ok("投放成功");
        });
        s.on("coupon.sendCouponListLog", c -> records(c, "coupon_logs", "coupon_id", "coupons"));

        s.on("project.sendProjectList", CouponMethods::projectList);
        s.on("project.sendProject", c -> {
            int id = project(c).get("id").getAsInt();
            int days = days(c);
            give(c, "project_logs", "project_id", id, "PJ", LocalDate.now().plusDays(days) + " 23:59:59");
            return ok("赠送成功");
        });
        s.on("project.placingProject", c -> {
            int id = project(c).get("id").getAsInt();
            days(c);
            placing(c, "project_placings", "project_id", id, null);
            return ok("投放成功");
        });
        s.on("project.sendProjectLog", c -> records(c, "project_logs", "project_id", "projects"));
    }

    // ------------------------------------------------------------------ records and counts

    static int status(JsonObject log) {
        if (!str(log, "used_time").isEmpty()) return USED;
        return str(log, "etime").compareTo(Store.now()) < 0 ? EXPIRED : SENT;
    }

    /** The records of the tutor (of one coupon or project when id is not 0). */
    private static List<JsonObject> logs(TutorServer.Call c, String table, String key, int id) {
        return c.store.filter(table, r -> intOf(r, "tutor_id", -1) == c.tutorId()
                && (id == 0 || intOf(r, key, -1) == id));
    }

    /** Adds send_nums, used_nums and expire_nums of the records to o. */
    private static JsonObject counts(JsonObject o, List<JsonObject> logs) {
        int[] n = new int[4];
        for (JsonObject r : logs) n[status(r)]++;
        o.addProperty("send_nums", n[SENT]);
        o.addProperty("used_nums", n[USED]);
        o.addProperty("expire_nums", n[EXPIRED]);
        return o;
    }

    /** What the lots of one coupon or project still running hold. */
    private static int remaining(TutorServer.Call c, String table, String key, int id) {
        int n = 0;
        for (JsonObject p : logs(c, table, key, id)) {
            if (str(p, "end_day").compareTo(Store.today()) >= 0) n += intOf(p, "nums", 0);
        }
        return n;
    }

    /** A page of rows with data.total (rows) and the top-level total (pages) and count. */
    private static TutorServer.Answer page(TutorServer.Call c, List<JsonElement> rows, String totalName) {
        JsonObject d = c.page(rows);
        d.addProperty(totalName, rows.size());
        int limit = Math.max(1, c.intParam("limit", 10));
        return ok(d, "获取成功").with("total", (rows.size() + limit - 1) / limit).with("count", rows.size());
    }

    /** coupon/project.send...Log: status (1 sent, 2 used, 3 expired, else all), keywords, page, limit. */
    private static Object records(TutorServer.Call c, String table, String key, String items) {
        Store st = c.store;
        int status = c.intParam("status", 0);
        String kw = c.str("keywords");
        List<JsonObject> logs = new ArrayList<>(logs(c, table, key, 0));
        logs.sort((a, b) -> str(b, "ctime").compareTo(str(a, "ctime")));
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject r : logs) {
            int s = status(r);
            if (status >= SENT && status <= EXPIRED && s != status) continue;
            JsonObject item = st.find(items, "id", str(r, key));
            JsonObject user = user(st, "user_id", str(r, "user_id"));
            JsonObject o = new JsonObject();
            o.addProperty("order_id", str(r, "order_id"));
            o.addProperty("project_name", str(item, "name"));
            o.addProperty("brief", str(item, "brief"));
            o.addProperty("image_url", st.imageUrl(str(item, "image_url")));
            o.add("name_labels", Store.labels(item, "name_labels", "1", "#FF6A3D"));
            o.addProperty("nickname", str(user, "nickname"));
            o.addProperty("ctime", str(r, "ctime"));
            o.addProperty("vtime", s == USED ? str(r, "used_time") : str(r, "etime"));
            if (s == USED) {
                o.addProperty("tutor_name", str(st.find("accounts", "tutor_id", str(r, "used_tutor_id")), "nickname"));
                o.addProperty("shop_name", str(st.find("shops", "id", str(r, "used_shop_id")), "title"));
            }
            if (!kw.isEmpty() && !(o.get("project_name").getAsString() + "|" + o.get("nickname").getAsString()
                    + "|" + o.get("order_id").getAsString() + "|" + str(user, "mobile")).contains(kw)) continue;
            rows.add(o);
        }
        return page(c, rows, "count");
    }

    /** Hands nums records of item id to the customer with the mobile, usable until etime. */
    private static void give(TutorServer.Call c, String table, String key, int id, String prefix, String etime)
            throws TutorServer.ApiException {
        String mobile = c.str("mobile");
        if (!CoreMethods.isMobile(mobile)) throw fail("请输入正确的手机号");
        JsonObject user = user(c.store, "mobile", mobile);
        if (user == null) throw fail("该手机号未注册");
        int nums = nums(c);
        for (int i = 0; i < nums; i++) {
            int logId = c.store.nextId(table, "id");
            JsonObject r = new JsonObject();
            r.addProperty("id", logId);
            r.addProperty("order_id", prefix + (100000 + logId));
            r.addProperty(key, id);
            r.addProperty("tutor_id", c.tutorId());
            r.addProperty("shop_id", c.shopId());
            r.addProperty("user_id", intOf(user, "user_id", 0));
            r.addProperty("ctime", Store.now());
            r.addProperty("etime", etime);
            c.store.table(table).add(r);
        }
    }

    /** Keeps a lot of nums of item id for customers to claim until end_day, at most the day of last. */
    private static void placing(TutorServer.Call c, String table, String key, int id, String last)
            throws TutorServer.ApiException {
        int nums = nums(c);
        LocalDate end;
        try {
            end = LocalDate.parse(c.require("end_day", "请选择投放时间"));
        } catch (DateTimeParseException e) {
            throw fail("投放时间格式错误");
        }
        if (end.isBefore(LocalDate.now())) throw fail("投放时间不能早于今天");
        if (last != null && end.toString().compareTo(last) > 0) throw fail("投放时间不能晚于抵用券有效期");
        JsonObject p = new JsonObject();
        p.addProperty("id", c.store.nextId(table, "id"));
        p.addProperty(key, id);
        p.addProperty("tutor_id", c.tutorId());
        p.addProperty("nums", nums);
        p.addProperty("end_day", end.toString());
        if (c.has("validity_days")) p.addProperty("validity_days", c.intParam("validity_days", 0));
        p.addProperty("ctime", Store.now());
        c.store.table(table).add(p);
    }

    private static int nums(TutorServer.Call c) throws TutorServer.ApiException {
        int nums = c.intParam("nums", 0);
        if (nums < 1) throw fail("数量必须大于0");
        if (nums > 100) throw fail("一次最多100张");
        return nums;
    }

    private static int days(TutorServer.Call c) throws TutorServer.ApiException {
        int days = c.intParam("validity_days", 0);
        if (days < 1) throw fail("请输入正确的有效天数");
        return days;
    }

    /** A customer, or else an account, whose field has the value. */
    private static JsonObject user(Store st, String field, String value) {
        JsonObject u = st.find("customers", field, value);
        return u != null ? u : st.find("accounts", field, value);
    }

    // ------------------------------------------------------------------ coupons

    /** The tutor's coupon (not deleted) whose id is in the param. */
    private static JsonObject coupon(TutorServer.Call c, String param) throws TutorServer.ApiException {
        JsonObject cp = c.store.find("coupons", "id", c.str(param));
        if (cp == null || intOf(cp, "tutor_id", -1) != c.tutorId() || intOf(cp, "deleted", 0) == 1) {
            throw fail("抵用券不存在");
        }
        return cp;
    }

    /** coupon.sendCouponList: keywords (name or brief), page, limit; the counts over all records. */
    static Object couponList(TutorServer.Call c) {
        Store st = c.store;
        String kw = c.str("keywords");
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject cp : st.table("coupons")) {
            if (intOf(cp, "tutor_id", -1) != c.tutorId() || intOf(cp, "deleted", 0) == 1) continue;
            if (!kw.isEmpty() && !(str(cp, "name") + "|" + str(cp, "brief")).contains(kw)) continue;
            int id = intOf(cp, "id", 0);
            JsonObject o = counts(new JsonObject(), logs(c, "coupon_logs", "coupon_id", id));
            o.addProperty("id", id);
            o.addProperty("promotion_id", id);
            o.addProperty("shop_id", intOf(cp, "shop_id", 0));
            o.addProperty("type", 1);
            for (String f : new String[]{"name", "brief", "face_value", "use_amount", "remark", "project_ids"}) {
                o.addProperty(f, str(cp, f));
            }
            o.addProperty("etime", str(cp, "validity_time"));
            o.addProperty("image_url", st.imageUrl(str(cp, "image_url")));
            List<String> names = new ArrayList<>();
            for (String p : str(cp, "project_ids").split(",")) names.add(str(st.find("projects", "id", p), "name"));
            o.addProperty("use_desc", String.join(",", names));
            int placed = 0;
            for (JsonObject p : logs(c, "coupon_placings", "coupon_id", id)) placed += intOf(p, "nums", 0);
            o.addProperty("nums", placed);
            o.addProperty("remaining_nums", remaining(c, "coupon_placings", "coupon_id", id));
            rows.add(0, o);
        }
        TutorServer.Answer a = page(c, rows, "total");
        counts((JsonObject) a.data, logs(c, "coupon_logs", "coupon_id", 0));
        return a;
    }

    /** coupon.addCoupon / editCoupon: name, brief, face_value, use_amount, validity_time, project_ids, remark. */
    static Object saveCoupon(TutorServer.Call c, JsonObject cp) throws TutorServer.ApiException {
        String name = c.require("name", "请输入抵扣券名称");
        String brief = c.require("brief", "请输入抵扣券标题");
        double face = c.doubleParam("face_value", 0);
        if (face <= 0) throw fail("请输入正确的抵扣金额");
        double use = c.doubleParam("use_amount", -1);
        if (use < face) throw fail("使用门槛不能低于抵扣金额");
        String validity = c.require("validity_time", "请选择有效期");
        if (!validity.matches("\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2}:\\d{2})?")) throw fail("有效期格式错误");
        if (validity.length() == 10) validity += " 23:59:59";
        if (validity.compareTo(Store.now()) < 0) throw fail("有效期不能早于今天");
        List<String> ids = new ArrayList<>();
        for (String p : c.require("project_ids", "请选择项目").split(",")) {
            JsonObject pj = c.store.find("projects", "id", p.trim());
            if (pj == null || !tutorsProject(pj, c.tutorId())) throw fail("项目不存在");
            ids.add(p.trim());
        }
        if (cp == null) {
            cp = new JsonObject();
            cp.addProperty("id", c.store.nextId("coupons", "id"));
            cp.addProperty("tutor_id", c.tutorId());
            cp.addProperty("shop_id", c.shopId());
            cp.addProperty("image_url", "coupon.png");
            cp.addProperty("ctime", Store.now());
            c.store.table("coupons").add(cp);
        }
        cp.addProperty("name", name);
        cp.addProperty("brief", brief);
        cp.addProperty("face_value", Store.money(face));
        cp.addProperty("use_amount", Store.money(use));
        cp.addProperty("validity_time", validity);
        cp.addProperty("project_ids", String.join(",", ids));
        cp.addProperty("remark", c.str("remark"));
        return ok(c.method.equals("coupon.addCoupon") ? "添加成功" : "修改成功");
    }

    // ------------------------------------------------------------------ vouchers (projects)

    static boolean tutorsProject(JsonObject p, int tutorId) {
        return member(p, "tutor_ids", tutorId);
    }

    private static JsonObject project(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject p = c.store.find("projects", "id", c.str("project_id"));
        if (p == null || !tutorsProject(p, c.tutorId())) throw fail("项目不存在");
        return p;
    }

    /** The tutor's projects whose name holds the keywords, each mapped to a row. */
    private static List<JsonElement> projects(TutorServer.Call c, Function<JsonObject, JsonObject> row) {
        String kw = c.str("keywords");
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject p : c.store.table("projects")) {
            if (!tutorsProject(p, c.tutorId()) || !str(p, "name").contains(kw)) continue;
            JsonObject o = row.apply(p);
            o.add("id", p.get("id"));
            for (String f : new String[]{"name", "brief", "price", "mktprice"}) o.addProperty(f, str(p, f));
            o.addProperty("image_url", c.store.imageUrl(str(p, "image_url")));
            o.add("name_labels", Store.labels(p, "name_labels", "1", "#FF6A3D"));
            rows.add(o);
        }
        return rows;
    }

    /** project.sendProjectList: keywords, page, limit; each project's counts and the tutor's. */
    static Object projectList(TutorServer.Call c) {
        List<JsonElement> rows = projects(c, p -> {
            int id = p.get("id").getAsInt();
            JsonObject o = counts(new JsonObject(), logs(c, "project_logs", "project_id", id));
            o.addProperty("remaining_nums", remaining(c, "project_placings", "project_id", id));
            return o;
        });
        TutorServer.Answer a = page(c, rows, "total");
        counts((JsonObject) a.data, logs(c, "project_logs", "project_id", 0));
        return a;
    }

    private static boolean member(JsonObject row, String field, int id) {
        if (!row.has(field) || !row.get(field).isJsonArray()) return false;
        for (JsonElement e : row.getAsJsonArray(field)) if (e.getAsInt() == id) return true;
        return false;
    }
}
