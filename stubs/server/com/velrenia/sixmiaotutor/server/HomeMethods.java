/*
 * Stand-in for the home side of the app's backend (HttpUrls.BASEURL): the first tab and what it
 * opens - info.tutorIndex, info.door, info.videoList, info.source_type, info.source_list,
 * info.share, project.reservationLogList, project.schedule, project.scheduleDays, project.remind,
 * project.delReservation, project.shopDetail, project.reservationRemark,
 * project.reservationDetail, project.writeOff. Written from what the app's callers send and read
 * (Main1Fragment, MainChild1Fragment, MainChild2Fragment, AllProjectActivity, CalenderActivity,
 * ProjectNotesActivity, ProjectOrderDetailActivity, WriteOffInputActivity, ScanActivity,
 * StudyActivity, SourceActivity, SourceFragment, SharePosterActivity), working on the Store.
 *
 * Reservations: status 2 booked, 3 written off, 4 cancelled; a booked one whose day has passed
 * reads as 5 expired. A tutor sees only the reservations of their tutor_id.
 */
package com.velrenia.sixmiaotutor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import static com.velrenia.sixmiaotutor.server.Store.intOf;
import static com.velrenia.sixmiaotutor.server.Store.str;
import static com.velrenia.sixmiaotutor.server.TutorServer.fail;
import static com.velrenia.sixmiaotutor.server.TutorServer.ok;

final class HomeMethods {

    private static final String[] WEEKS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final int[] STATUSES = {2, 3, 4, 5};

    private HomeMethods() {
    }

    static void register(TutorServer s) {
        s.on("info.tutorIndex", HomeMethods::tutorIndex);
        s.on("info.door", HomeMethods::door);
        s.on("info.videoList", HomeMethods::videoList);
        s.on("info.source_type", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : c.store.table("source_types")) out.add(t.deepCopy());
            return out;
        });
        s.on("info.source_list", HomeMethods::sourceList);
        s.on("info.share", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : c.store.table("posters")) out.add(c.store.imageUrl(str(p, "image")));
            return out;
        });
        s.on("project.reservationLogList", HomeMethods::reservationLogList);
        s.on("project.schedule", HomeMethods::schedule);
        s.on("project.scheduleDays", HomeMethods::scheduleDays);
        s.on("project.remind", HomeMethods::remind);
        s.on("project.delReservation", HomeMethods::delReservation);
        s.on("project.shopDetail", HomeMethods::shopDetail);
        s.on("project.reservationRemark", HomeMethods::remark);
        s.on("project.reservationDetail", c -> detail(c.store, own(c, c.str("log_id"))));
        s.on("project.writeOff", HomeMethods::writeOff);
    }

    // ------------------------------------------------------------------ home, door, study, sharing

    /**
     * info.tutorIndex: the banner, the shortcut grid, and the latest unread notice (absent when
     * none); a message is unread while its status is 1, as NoticeAdapter and MessageMethods read it.
     */
    static Object tutorIndex(TutorServer.Call c) {
        Store st = c.store;
        JsonObject o = new JsonObject();
        JsonArray banner = new JsonArray();
        for (JsonObject b : st.table("banners")) {
            JsonObject x = new JsonObject();
            x.addProperty("image", st.imageUrl(str(b, "image")));
            banner.add(x);
        }
        o.add("banner", banner);
        JsonArray navbar = new JsonArray();
        for (JsonObject n : st.table("navbar")) {
            JsonObject x = n.deepCopy();
            x.addProperty("img", st.imageUrl(str(n, "img")));
            navbar.add(x);
        }
        o.add("navbar", navbar);
        JsonObject latest = null;
        for (JsonObject m : st.table("messages")) {
            if (intOf(m, "user_id", -1) != c.userId() || intOf(m, "status", 0) != 1) continue;
            if (latest == null || str(m, "ctime").compareTo(str(latest, "ctime")) > 0) latest = m;
        }
        if (latest != null) {
            JsonObject msg = new JsonObject();
            msg.addProperty("id", intOf(latest, "id", 0));
            msg.addProperty("title", str(latest, "title"));
            msg.addProperty("content", str(latest, "content"));
            o.add("message", msg);
        }
        return o;
    }

    /** info.door: code (the door's code); opens only the doors of the tutor's own shop. */
    static Object door(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject door = c.store.find("doors", "code", c.require("code", "门禁码不能为空"));
        if (door == null) throw fail("无效的门禁码");
        if (intOf(door, "shop_id", -1) != c.shopId()) throw fail("您不是该门店的导师，无法开门");
        JsonObject log = new JsonObject();
        log.addProperty("door_code", str(door, "code"));
        log.addProperty("user_id", c.userId());
        log.addProperty("ctime", Store.now());
        c.store.table("door_logs").add(log);
        return ok("开门成功，" + str(door, "name") + "已打开");
    }

    /** info.videoList: page, limit. Answers the list itself, with total (pages) and count. */
    static Object videoList(TutorServer.Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : c.store.table("videos")) {
            JsonObject x = new JsonObject();
            x.addProperty("id", intOf(v, "id", 0));
            x.addProperty("title", str(v, "title"));
            x.addProperty("image", c.store.imageUrl(str(v, "image")));
            x.addProperty("video_url", c.store.imageUrl(str(v, "video_url")));
            rows.add(x);
        }
        return paged(c, rows, false);
    }

    /** info.source_list: type_id, page, limit. Answers {list, count}; pinned posts first, then newest. */
    static Object sourceList(TutorServer.Call c) {
        Store st = c.store;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : st.table("sources")) {
            if (c.has("type_id") && !c.str("type_id").equals(str(s, "type_id"))) continue;
            JsonObject x = new JsonObject();
            x.addProperty("id", intOf(s, "id", 0));
            x.addProperty("logo", st.imageUrl(str(s, "logo")));
            x.addProperty("title", str(s, "title"));
            x.addProperty("ctime", str(s, "ctime"));
            x.addProperty("brief", str(s, "brief"));
            x.addProperty("quan_type", intOf(s, "quan_type", 3));
            JsonArray covers = new JsonArray();
            if (s.has("cover_arr")) for (JsonElement e : s.getAsJsonArray("cover_arr")) covers.add(st.imageUrl(e.getAsString()));
            x.add("cover_arr", covers);
            x.addProperty("video_cover", st.imageUrl(str(s, "video_cover")));
            x.addProperty("top", intOf(s, "top", 0));
            rows.add(x);
        }
        rows.sort(Comparator.comparing((JsonObject x) -> -intOf(x, "top", 0))
                .thenComparing(x -> str(x, "ctime"), Comparator.reverseOrder()));
        return paged(c, rows, true);
    }

    /** One page as the list itself, or as {list, count} when wrapped; plus top-level total (pages) and count. */
    private static TutorServer.Answer paged(TutorServer.Call c, List<JsonObject> rows, boolean wrapped) {
        int limit = Math.max(1, c.intParam("limit", 10));
        JsonObject page = TutorServer.page(rows, c.intParam("page", 1), limit);
        Object data = page.get("list");
        if (wrapped) {
            JsonObject d = new JsonObject();
            d.add("list", page.get("list"));
            d.addProperty("count", rows.size());
            data = d;
        }
        return ok(data, "获取成功").with("total", (rows.size() + limit - 1) / limit).with("count", rows.size());
    }

    // ------------------------------------------------------------------ reservations

    /** The status as the app reads it: a booked reservation whose day has passed is expired (5). */
    static int status(JsonObject r) {
        int s = intOf(r, "status", 2);
        return s == 2 && str(r, "appointment_day").compareTo(Store.today()) < 0 ? 5 : s;
    }

    static String statusName(int status) {
        switch (status) {
            case 2: return "预约中";
            case 3: return "已核销";
            case 4: return "已取消";
            default: return "已过期";
        }
    }

    /** The tutor's reservations still in their lists. */
    private static List<JsonObject> mine(TutorServer.Call c) {
        int tutorId = c.tutorId();
        return c.store.filter("reservations", r -> tutorId != 0 && intOf(r, "tutor_id", -1) == tutorId
                && intOf(r, "deleted", 0) == 0);
    }

    /** The tutor's reservation with this id, or a failed answer. */
    private static JsonObject own(TutorServer.Call c, String logId) throws TutorServer.ApiException {
        if (logId == null || logId.trim().isEmpty()) throw fail("预约不存在");
        JsonObject r = c.store.find("reservations", "id", logId.trim());
        if (r == null || c.tutorId() == 0 || intOf(r, "tutor_id", -1) != c.tutorId()) throw fail("预约不存在");
        return r;
    }

    /** A row of ReservationListEntity.list. */
    static JsonObject listRow(Store st, JsonObject r) {
        JsonObject project = st.find("projects", "id", str(r, "project_id"));
        JsonObject shop = st.find("shops", "id", str(r, "shop_id"));
        JsonObject user = st.find("customers", "user_id", str(r, "user_id"));
        JsonObject tutor = st.find("accounts", "tutor_id", str(r, "tutor_id"));
        int status = status(r);
        JsonObject x = new JsonObject();
        x.addProperty("id", intOf(r, "id", 0));
        x.addProperty("order_id", str(r, "order_id"));
        x.addProperty("status", status);
        x.addProperty("status_str", statusName(status));
        x.addProperty("project_name", str(project, "name"));
        x.addProperty("image_url", st.imageUrl(str(project, "image_url")));
        x.add("name_labels", Store.labels(project, "name_labels", "1", "#FE707E"));
        x.addProperty("addon", str(r, "addon"));
        x.addProperty("amount", str(r, "amount"));
        x.addProperty("nickname", str(user, "nickname"));
        x.addProperty("memo", str(r, "memo"));
        x.addProperty("tutor_memo", str(r, "tutor_memo"));
        x.addProperty("real_name", str(tutor, "real_name"));
        x.addProperty("shop_id", intOf(r, "shop_id", 0));
        x.addProperty("shop_name", str(shop, "title"));
        x.addProperty("address", str(shop, "address"));
        x.addProperty("appointment_day", str(r, "appointment_day"));
        x.addProperty("appointment_time", str(r, "appointment_time"));
        x.addProperty("appointment_type", intOf(r, "appointment_type", 1));
        x.addProperty("remind", status == 2 ? str(r, "remind") : "");
        x.addProperty("etime", str(r, "etime"));
        x.addProperty("cancel_time", str(r, "cancel_time"));
        x.addProperty("vtime", status == 5 ? str(r, "appointment_day") + " 23:59:59" : "");
        return x;
    }

    /**
     * project.reservationLogList: appointment_day, status (0 all), keywords, page, limit. Answers
     * {list, count, statistics} - statistics counts the day's (and keywords') rows per status,
     * "all" first - with total (pages) and count next to data.
     */
    static Object reservationLogList(TutorServer.Call c) {
        String day = c.str("appointment_day");
        String keywords = c.str("keywords");
        int wanted = c.intParam("status", 0);
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject r : mine(c)) {
            if (!day.isEmpty() && !day.equals(str(r, "appointment_day"))) continue;
            if (!keywords.isEmpty()) {
                JsonObject row = listRow(c.store, r);
                String text = str(row, "project_name") + " " + str(row, "nickname") + " " + str(row, "order_id");
                if (!text.contains(keywords)) continue;
            }
            matching.add(r);
        }
        matching.sort(Comparator.comparing((JsonObject r) -> str(r, "appointment_day"))
                .thenComparing(r -> str(r, "appointment_time")));
        JsonArray statistics = new JsonArray();
        statistics.add(statistic(0, matching.size()));
        List<JsonObject> rows = new ArrayList<>();
        for (int s : STATUSES) {
            int n = 0;
            for (JsonObject r : matching) if (status(r) == s) n++;
            statistics.add(statistic(s, n));
        }
        for (JsonObject r : matching) if (wanted == 0 || status(r) == wanted) rows.add(listRow(c.store, r));
        int limit = Math.max(1, c.intParam("limit", 10));
        JsonObject d = new JsonObject();
        d.add("list", TutorServer.page(rows, c.intParam("page", 1), limit).get("list"));
        d.addProperty("count", rows.size());
        d.add("statistics", statistics);
        return ok(d, "获取成功").with("total", (rows.size() + limit - 1) / limit).with("count", rows.size());
    }

    private static JsonObject statistic(int status, int nums) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("nums", String.valueOf(nums));
        return o;
    }

    /** project.schedule: month (yyyy-MM). Every day of the month with its counts per status. */
    static Object schedule(TutorServer.Call c) throws TutorServer.ApiException {
        YearMonth month;
        try {
            month = YearMonth.parse(c.require("month", "请选择月份"));
        } catch (DateTimeParseException e) {
            throw fail("月份格式错误");
        }
        List<JsonObject> mine = mine(c);
        LocalDate today = LocalDate.now();
        JsonArray out = new JsonArray();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            LocalDate date = month.atDay(d);
            JsonObject o = new JsonObject();
            o.addProperty("day", date.toString());
            o.addProperty("day_str", date.getMonthValue() + "月" + d + "日");
            long diff = date.toEpochDay() - today.toEpochDay();
            o.addProperty("day_desc", diff == 0 ? "今天" : diff == -1 ? "昨天" : diff == 1 ? "明天"
                    : WEEKS[date.getDayOfWeek().getValue() - 1]);
            JsonArray statistics = new JsonArray();
            for (int s : STATUSES) {
                int n = 0;
                for (JsonObject r : mine) if (date.toString().equals(str(r, "appointment_day")) && status(r) == s) n++;
                if (n > 0) statistics.add(statistic(s, n));
            }
            o.add("statistics", statistics);
            out.add(o);
        }
        return out;
    }

    /** project.scheduleDays: year. The days (yyyy-MM-dd) of that year with a class not cancelled. */
    static Object scheduleDays(TutorServer.Call c) {
        String year = c.str("year");
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject r : mine(c)) {
            String day = str(r, "appointment_day");
            if (day.startsWith(year + "-") && status(r) != 4) days.add(day);
        }
        JsonArray out = new JsonArray();
        for (String d : days) out.add(d);
        return out;
    }

    /** project.remind: log_id, remind_time (yyyy-MM-dd HH:mm) of a booked reservation. */
    static Object remind(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject r = own(c, c.str("log_id"));
        String time = c.str("remind_time");
        if (!time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) throw fail("请选择提醒时间");
        if (status(r) != 2) throw fail("只有预约中的项目可以设置提醒");
        r.addProperty("remind", time);
        return ok("提醒设置成功");
    }

    /** project.delReservation: log_id. A booked one is cancelled; a finished one leaves the lists. */
    static Object delReservation(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject r = own(c, c.str("log_id"));
        if (status(r) == 2) {
            r.addProperty("status", 4);
            r.addProperty("cancel_time", Store.now());
            return ok("预约已取消");
        }
        r.addProperty("deleted", 1);
        return ok("删除成功");
    }

    /** project.shopDetail: shop_id (lat, lng of the caller if sent). Answers the shop and its place. */
    static Object shopDetail(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject shop = c.store.find("shops", "id", c.str("shop_id"));
        if (shop == null) throw fail("门店不存在");
        JsonObject o = new JsonObject();
        o.addProperty("shop_id", intOf(shop, "id", 0));
        o.addProperty("title", str(shop, "title"));
        o.addProperty("address", str(shop, "address"));
        o.addProperty("mobile", str(shop, "mobile"));
        o.addProperty("business_time", str(shop, "business_time"));
        o.addProperty("image", c.store.imageUrl(str(shop, "image")));
        o.addProperty("lat", Store.doubleOf(shop, "lat", 0));
        o.addProperty("lng", Store.doubleOf(shop, "lng", 0));
        return o;
    }

    /** project.reservationRemark: log_id, tutor_memo (the tutor's own note). */
    static Object remark(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject r = own(c, c.str("log_id"));
        String memo = c.require("tutor_memo", "请输入备注");
        if (memo.length() > 200) throw fail("备注不能超过200个字");
        r.addProperty("tutor_memo", memo);
        return ok("备注已保存");
    }

    /** ProjectOrderDetailEntity of a reservation (project.reservationDetail). */
    static JsonObject detail(Store st, JsonObject r) {
        JsonObject x = listRow(st, r);
        JsonObject shop = st.find("shops", "id", str(r, "shop_id"));
        JsonObject tutor = new JsonObject();
        tutor.addProperty("real_name", str(x, "real_name"));
        x.add("tutor", tutor);
        x.addProperty("shop_memo", str(r, "tutor_memo"));
        x.addProperty("appointment_time", str(r, "appointment_day") + " " + str(r, "appointment_time"));
        x.addProperty("vtime", str(r, "ctime"));
        x.addProperty("write_off_user", str(r, "write_off_user"));
        x.addProperty("lat", str(shop, "lat"));
        x.addProperty("lng", str(shop, "lng"));
        return x;
    }

    /** project.writeOff: log_id (from the detail) or code (typed or scanned). */
    static Object writeOff(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject r;
        if (c.has("log_id")) {
            r = own(c, c.str("log_id"));
        } else {
            String code = c.require("code", "请输入核销码");
            r = null;
            for (JsonObject x : mine(c)) if (code.equals(str(x, "code"))) r = x;
            if (r == null) throw fail("核销码不存在");
        }
        switch (status(r)) {
            case 3: throw fail("该项目已核销");
            case 4: throw fail("该预约已取消，无法核销");
            case 5: throw fail("该预约已过期，无法核销");
            default:
        }
        r.addProperty("status", 3);
        r.addProperty("etime", Store.now());
        String name = str(c.account, "real_name");
        r.addProperty("write_off_user", name.isEmpty() ? str(c.account, "nickname") : name);
        return ok("核销成功");
    }
}
