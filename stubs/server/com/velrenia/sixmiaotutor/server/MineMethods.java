/*
 * Stand-in for the "mine" side of the app's backend (HttpUrls.BASEURL): real-name certification,
 * the star level, clock-in, the shop choice (list, brands, areas, default shop, resident
 * application), customers and referrals with their follow state, and the comments on the tutor
 * with replies and show/hide - info.cert, info.tutorStar, shop.clockIn, shop.shopList,
 * shop.shopBrandList, shop.shopAreaList, shop.setDefaultShop, shop.applyResident, info.custom,
 * info.userFollow, info.recommend, info.tutorComment, info.replyComment,
 * info.tutorCommentMarketable. Written from what the app's callers send and read
 * (Main555Fragment, RealNameActivity, MyStarLevelActivity, StoreSelectActivity, StoreMapActivity,
 * MyCustomActivity, MyShareUserActivity, ShopCommentActivity, CommentFragment), working on the Store.
 */
package com.velrenia.sixmiaotutor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.velrenia.sixmiaotutor.server.Store.doubleOf;
import static com.velrenia.sixmiaotutor.server.Store.intOf;
import static com.velrenia.sixmiaotutor.server.Store.str;
import static com.velrenia.sixmiaotutor.server.TutorServer.fail;
import static com.velrenia.sixmiaotutor.server.TutorServer.ok;

final class MineMethods {

    /** How far (metres) from the resident shop a clock-in is accepted. */
    static final double CLOCK_RADIUS = 500;

    private MineMethods() {
    }

    static void register(TutorServer s) {
        s.on("info.cert", MineMethods::cert);
        s.on("info.tutorStar", MineMethods::tutorStar);
        s.on("shop.clockIn", MineMethods::clockIn);
        s.on("shop.shopList", MineMethods::shopList);
        s.on("shop.shopBrandList", MineMethods::brandList);
        s.on("shop.shopAreaList", c -> areaList(c.store));
        s.on("shop.setDefaultShop", MineMethods::setDefaultShop);
        s.on("shop.applyResident", MineMethods::applyResident);
        s.on("info.custom", MineMethods::custom);
        s.on("info.userFollow", MineMethods::userFollow);
        s.on("info.recommend", MineMethods::recommend);
        s.on("info.tutorComment", MineMethods::comments);
        s.on("info.replyComment", MineMethods::replyComment);
        s.on("info.tutorCommentMarketable", MineMethods::commentMarketable);
    }

    /** A page of rows with the top-level total (pages) and count (rows) that JddResponse reads. */
    private static TutorServer.Answer pageAnswer(TutorServer.Call c, List<JsonObject> rows) {
        int limit = Math.max(1, c.intParam("limit", 10));
        JsonObject p = c.page(rows);
        return ok(p.getAsJsonArray("list"), "获取成功")
                .with("total", (rows.size() + limit - 1) / limit)
                .with("count", rows.size());
    }

    // ------------------------------------------------------------------ real name

    /** info.cert: mobile, code (from info.sms), real_name, id_card, id_card_image, id_card_image_back. */
    static Object cert(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject a = c.account;
        if (intOf(a, "cert_status", 1) == 2) throw fail("您已完成实名认证");
        String name = c.require("real_name", "请输入真实姓名");
        String card = c.require("id_card", "请输入身份证号码");
        if (!card.matches("\\d{17}[0-9Xx]")) throw fail("请输入正确的身份证号码");
        String front = c.require("id_card_image", "请上传身份证人像面");
        String back = c.require("id_card_image_back", "请上传身份证国徽面");
        if (c.store.upload(front) == null || c.store.upload(back) == null) throw fail("图片不存在，请重新上传");
        String mobile = c.has("mobile") ? c.str("mobile") : str(a, "mobile");
        if (!mobile.equals(str(a, "mobile"))) throw fail("手机号与账号不一致");
        if (!c.store.checkSmsCode(mobile, null, c.str("code"), true)) throw fail("验证码错误");
        a.addProperty("real_name", name);
        a.addProperty("id_card", card.toUpperCase());
        a.addProperty("id_card_image", front);
        a.addProperty("id_card_image_back", back);
        a.addProperty("cert_status", 2);
        return ok("认证成功");
    }

    // ------------------------------------------------------------------ star level

    /** The city code of an area code (a district gives its city; a city stays). */
    static int cityOf(Store st, int area) {
        List<Integer> codes = st.areaCodes(area);
        return codes.size() > 1 ? codes.get(1) : area;
    }

    /**
     * info.tutorStar: month (yyyy-MM), city_id. The month's figures of the tutor's completed
     * reservations and card sales at the shops of that city, the star they reach by star_rules,
     * and the next star's thresholds.
     */
    static Object tutorStar(TutorServer.Call c) {
        Store st = c.store;
        int tutorId = c.tutorId();
        String month = c.has("month") ? c.str("month") : Store.today().substring(0, 7);
        int city = cityOf(st, c.intParam("city_id", 0));
        Set<String> shops = new HashSet<>();
        for (JsonObject shop : st.table("shops")) {
            if (city == 0 || st.areaCodes(intOf(shop, "area_id", 0)).contains(city)) shops.add(str(shop, "id"));
        }
        double amount = 0, minutes = 0;
        Set<String> days = new HashSet<>();
        for (JsonObject r : st.table("reservations")) {
            if (intOf(r, "tutor_id", -1) != tutorId || intOf(r, "status", 0) != 3) continue;
            if (!str(r, "appointment_day").startsWith(month) || !shops.contains(str(r, "shop_id"))) continue;
            amount += doubleOf(r, "amount", 0);
            minutes += intOf(st.find("projects", "id", str(r, "project_id")), "duration", 0);
            days.add(str(r, "appointment_day"));
        }
        int cards = 0;
        for (JsonObject o : st.table("member_card_orders")) {
            if (intOf(o, "tutor_id", -1) == tutorId && str(o, "ctime").startsWith(month)
                    && shops.contains(str(o, "shop_id"))) cards++;
        }
        double hours = Math.round(minutes / 6.0) / 10.0;
        double average = days.isEmpty() ? 0 : Math.round(hours * 10 / days.size()) / 10.0;
        Set<String> certs = new HashSet<>();
        if (c.account.has("certificate") && c.account.get("certificate").isJsonArray()) {
            for (JsonElement e : c.account.getAsJsonArray("certificate")) certs.add(str(e.getAsJsonObject(), "name"));
        }

        List<JsonObject> rules = new ArrayList<>(st.table("star_rules"));
        rules.sort(Comparator.comparingInt(r -> intOf(r, "star", 0)));
        JsonObject reached = rules.get(0);
        for (JsonObject r : rules) {
            boolean met = amount >= doubleOf(r, "amount", 0) && cards >= intOf(r, "card_nums", 0)
                    && hours >= doubleOf(r, "duration", 0) && average >= doubleOf(r, "average_duration", 0);
            for (JsonElement e : r.getAsJsonArray("cert")) met &= certs.contains(e.getAsString());
            if (met) reached = r;
        }
        JsonObject next = rules.get(rules.size() - 1);
        for (JsonObject r : rules) {
            if (intOf(r, "star", 0) > intOf(reached, "star", 0)) {
                next = r;
                break;
            }
        }
        int star = intOf(c.account, "star", 0);
        JsonObject own = rules.get(0);
        for (JsonObject r : rules) if (intOf(r, "star", 0) <= star) own = r;

        JsonObject info = new JsonObject();
        info.addProperty("star", star);
        info.addProperty("amount", Store.money(amount));
        info.addProperty("service_bili", str(own, "service_bili"));
        info.addProperty("prize", (int) (amount * doubleOf(own, "service_bili", 0) / 100));
        info.addProperty("avatar", st.imageUrl(str(c.account, "avatar")));
        JsonObject now = new JsonObject();
        now.addProperty("star", intOf(reached, "star", 0));
        now.addProperty("amount", Store.money(amount));
        now.addProperty("service_bili", str(reached, "service_bili"));
        now.addProperty("card_nums", cards);
        now.addProperty("duration", hours);
        now.addProperty("average_duration", average);
        now.addProperty("cert", String.join(",", certs));
        now.addProperty("city_id", city);
        JsonObject nx = new JsonObject();
        nx.addProperty("star", intOf(next, "star", 0));
        nx.addProperty("amount", Store.money(doubleOf(next, "amount", 0)));
        nx.addProperty("card_nums", intOf(next, "card_nums", 0));
        nx.addProperty("duration", intOf(next, "duration", 0));
        nx.addProperty("average_duration", str(next, "average_duration"));
        nx.addProperty("service_bili", str(next, "service_bili"));
        nx.add("cert", next.getAsJsonArray("cert").deepCopy());
        nx.addProperty("up_desc", str(next, "up_desc"));
        JsonObject d = new JsonObject();
        d.add("info", info);
        d.add("now_info", now);
        d.add("next_star", nx);
        return d;
    }

    // ------------------------------------------------------------------ clock-in

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /**
     * shop.clockIn: lat, lng. Within CLOCK_RADIUS of the resident shop it moves clock_status one
     * step (0 打卡, 1 进店打卡, 2 申请中 - waiting for the shop, 3 离店打卡, 4 已打卡) and logs it.
     */
    static Object clockIn(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject a = c.account;
        JsonObject shop = c.shopId() == 0 ? null : c.store.find("shops", "id", c.shopId());
        if (shop == null) throw fail("请先选择常驻门店");
        double lat = c.doubleParam("lat", Double.NaN), lng = c.doubleParam("lng", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng) || (lat == 0 && lng == 0)) throw fail("获取位置失败，请开启定位后重试");
        int status = intOf(a, "clock_status", 0);
        if (status == 2) throw fail("进店打卡申请中，请等待门店确认");
        if (status >= 4) throw fail("今日已完成打卡");
        double d = distance(lat, lng, doubleOf(shop, "lat", 0), doubleOf(shop, "lng", 0));
        if (d > CLOCK_RADIUS) throw fail("您距离" + str(shop, "title") + Math.round(d) + "米，不在打卡范围内");
        JsonObject log = new JsonObject();
        log.addProperty("id", c.store.nextId("clock_logs", "id"));
        log.addProperty("user_id", c.userId());
        log.addProperty("shop_id", c.shopId());
        log.addProperty("clock_status", status);
        log.addProperty("lat", String.valueOf(lat));
        log.addProperty("lng", String.valueOf(lng));
        log.addProperty("distance", Math.round(d));
        log.addProperty("ctime", Store.now());
        c.store.table("clock_logs").add(log);
        a.addProperty("clock_status", status + 1);
        return ok(status == 1 ? "打卡成功，等待门店确认" : "打卡成功");
    }

    // ------------------------------------------------------------------ shops

    /**
     * shop.shopList: area_id (any level), brade_id, title/keywords (in title or address),
     * search_type (0 all, 1 shops the tutor has served in, 2 open for booking, 3 rated 4.5 and up,
     * 4 the tutor's favourites), lat/lng (distance, nearest first), page, limit.
     */
    static Object shopList(TutorServer.Call c) {
        Store st = c.store;
        int area = c.intParam("area_id", 0);
        String brand = c.str("brade_id");
        String words = c.has("keywords") ? c.str("keywords") : c.str("title");
        int type = c.intParam("search_type", 0);
        double lat = c.doubleParam("lat", Double.NaN), lng = c.doubleParam("lng", Double.NaN);
        Map<String, Integer> served = new LinkedHashMap<>();
        for (JsonObject r : st.table("reservations")) {
            if (intOf(r, "tutor_id", -1) == c.tutorId()) served.merge(str(r, "shop_id"), 1, Integer::sum);
        }
        Set<String> favs = new HashSet<>();
        if (c.account.has("fav_shops")) for (JsonElement e : c.account.getAsJsonArray("fav_shops")) favs.add(e.getAsString());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : st.table("shops")) {
            String id = str(s, "id");
            if (area != 0 && !st.areaCodes(intOf(s, "area_id", 0)).contains(area)) continue;
            if (!brand.isEmpty() && !brand.equals(str(s, "brand_id"))) continue;
            if (!words.isEmpty() && !str(s, "title").contains(words) && !str(s, "address").contains(words)) continue;
            if (type == 1 && !served.containsKey(id)) continue;
            if (type == 2 && (intOf(s, "business_status", 0) != 1 || intOf(s, "status", 0) != 1)) continue;
            if (type == 3 && doubleOf(s, "grade", 0) < 4.5) continue;
            if (type == 4 && !favs.contains(id)) continue;
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "title", "address", "lat", "lng", "grade", "grade_cnt", "memo", "memo_color"}) {
                o.addProperty(f, str(s, f));
            }
            o.addProperty("image", st.imageUrl(str(s, "image")));
            o.addProperty("shop_type_logo", st.imageUrl(str(s, "shop_type_logo")));
            o.addProperty("status", intOf(s, "status", 1));
            o.addProperty("business_status", intOf(s, "business_status", 1));
            o.addProperty("is_default_shop", id.equals(String.valueOf(c.shopId())) ? 1 : 0);
            o.addProperty("distance", Double.isNaN(lat) || Double.isNaN(lng) ? ""
                    : String.valueOf(Math.round(distance(lat, lng, doubleOf(s, "lat", 0), doubleOf(s, "lng", 0)))));
            o.add("labels", s.has("labels") ? s.get("labels").deepCopy() : new JsonArray());
            o.add("right_labels", s.has("right_labels") ? s.get("right_labels").deepCopy() : new JsonArray());
            rows.add(o);
        }
        if (type == 1) rows.sort(Comparator.comparingInt(o -> -served.get(str(o, "id"))));
        else if (type == 3) rows.sort(Comparator.comparingDouble(o -> -doubleOf(o, "grade", 0)));
        else if (!Double.isNaN(lat) && !Double.isNaN(lng)) rows.sort(Comparator.comparingDouble(o -> doubleOf(o, "distance", 0)));
        return pageAnswer(c, rows);
    }

    /** shop.shopBrandList: the brands as StoreBrandEntity {id, name, logo}. */
    static Object brandList(TutorServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject b : c.store.table("brands")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", intOf(b, "id", 0));
            o.addProperty("name", str(b, "name"));
            o.addProperty("logo", c.store.imageUrl(str(b, "logo")));
            out.add(o);
        }
        return out;
    }

    /** shop.shopAreaList: the cities that have shops, each {value, label, children: its districts}. */
    static JsonArray areaList(Store st) {
        Set<Integer> cities = new HashSet<>();
        for (JsonObject s : st.table("shops")) cities.add(cityOf(st, intOf(s, "area_id", 0)));
        JsonArray out = new JsonArray();
        for (JsonElement p : st.areas()) {
            JsonObject province = p.getAsJsonObject();
            if (!province.has("children")) continue;
            for (JsonElement e : province.getAsJsonArray("children")) {
                JsonObject city = e.getAsJsonObject();
                if (cities.contains(intOf(city, "value", 0))) out.add(city.deepCopy());
            }
        }
        return out;
    }

    /** shop.setDefaultShop: shop_id becomes the tutor's resident (default) shop. */
    static Object setDefaultShop(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject shop = c.store.find("shops", "id", c.str("shop_id"));
        if (shop == null) throw fail("门店不存在");
        if (shop.get("id").getAsString().equals(String.valueOf(c.shopId()))) return ok("已是当前常驻门店");
        c.account.addProperty("shop_id", intOf(shop, "id", 0));
        return ok("已设为常驻门店");
    }

    /** shop.applyResident: shop_id; keeps an application the shop still has to confirm. */
    static Object applyResident(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject shop = c.store.find("shops", "id", c.str("shop_id"));
        if (shop == null) throw fail("门店不存在");
        String shopId = str(shop, "id");
        if (shopId.equals(String.valueOf(c.shopId()))) throw fail("您已是该门店的常驻导师");
        for (JsonObject ap : c.store.table("resident_applies")) {
            if (intOf(ap, "user_id", 0) == c.userId() && shopId.equals(str(ap, "shop_id")) && intOf(ap, "status", 0) == 1) {
                throw fail("已提交申请，请等待门店确认");
            }
        }
        JsonObject ap = new JsonObject();
        ap.addProperty("id", c.store.nextId("resident_applies", "id"));
        ap.addProperty("user_id", c.userId());
        ap.addProperty("shop_id", intOf(shop, "id", 0));
        ap.addProperty("status", 1);
        ap.addProperty("ctime", Store.now());
        c.store.table("resident_applies").add(ap);
        return ok("申请已提交，请等待门店确认");
    }

    // ------------------------------------------------------------------ customers and referrals

    private static boolean isServed(JsonObject r) {
        return intOf(r, "status", 0) == 3;
    }

    /**
     * info.custom: keywords (nickname or mobile), search_type (0 as stored, 1 latest visit first,
     * 2 most served first, 3 most comments first), page, limit. Answers {list, total (rows)}.
     */
    static Object custom(TutorServer.Call c) {
        Store st = c.store;
        int tutorId = c.tutorId();
        String words = c.str("keywords");
        int type = c.intParam("search_type", 0);
        List<JsonObject> rows = new ArrayList<>();
        Map<JsonObject, String> last = new IdentityHashMap<>();
        for (JsonObject u : st.table("customers")) {
            if (intOf(u, "tutor_id", -1) != tutorId) continue;
            if (!words.isEmpty() && !str(u, "nickname").contains(words) && !str(u, "mobile").contains(words)) continue;
            int uid = intOf(u, "user_id", 0);
            int served = 0, comments = 0;
            double score = 0;
            String visit = str(u, "ctime");
            for (JsonObject r : st.table("reservations")) {
                if (intOf(r, "tutor_id", -1) != tutorId || intOf(r, "user_id", 0) != uid || !isServed(r)) continue;
                served++;
                if (str(r, "appointment_day").compareTo(visit) > 0) visit = str(r, "appointment_day");
            }
            for (JsonObject cm : st.table("comments")) {
                if (intOf(cm, "tutor_id", -1) != tutorId || intOf(cm, "user_id", 0) != uid) continue;
                comments++;
                score += doubleOf(cm, "shop_score", 0);
            }
            JsonObject o = new JsonObject();
            o.addProperty("user_id", uid);
            o.addProperty("nickname", str(u, "nickname"));
            o.addProperty("avatar", st.imageUrl(str(u, "avatar")));
            o.addProperty("level_name", str(u, "level_name"));
            o.addProperty("shop_score", String.format(java.util.Locale.ROOT, "%.1f", comments == 0 ? 0 : score / comments));
            o.addProperty("server_nums", String.valueOf(served));
            o.addProperty("comment_cnt", String.valueOf(comments));
            o.addProperty("is_follow", intOf(u, "is_follow", 0));
            rows.add(o);
            last.put(o, visit);
        }
        if (type == 1) rows.sort(Comparator.comparing((JsonObject o) -> last.get(o)).reversed());
        if (type == 2) rows.sort(Comparator.comparingInt(o -> -intOf(o, "server_nums", 0)));
        if (type == 3) rows.sort(Comparator.comparingInt(o -> -intOf(o, "comment_cnt", 0)));
        return c.page(rows);
    }

    /** info.userFollow: posts_uid; follows or unfollows that customer / referred user. */
    static Object userFollow(TutorServer.Call c) throws TutorServer.ApiException {
        int uid = c.intParam("posts_uid", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (String table : new String[]{"customers", "recommends"}) {
            rows.addAll(c.store.filter(table, r -> intOf(r, "tutor_id", -1) == c.tutorId() && intOf(r, "user_id", 0) == uid));
        }
        if (rows.isEmpty()) throw fail("用户不存在");
        int follow = intOf(rows.get(0), "is_follow", 0) == 1 ? 0 : 1;
        for (JsonObject r : rows) r.addProperty("is_follow", follow);
        return ok(follow == 1 ? "关注成功" : "已取消关注");
    }

    /** info.recommend: page, limit; the users the tutor brought in, newest first. */
    static Object recommend(TutorServer.Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : c.store.table("recommends")) {
            if (intOf(u, "tutor_id", -1) != c.tutorId()) continue;
            int uid = intOf(u, "user_id", 0);
            int served = 0;
            for (JsonObject r : c.store.table("reservations")) {
                if (intOf(r, "tutor_id", -1) == c.tutorId() && intOf(r, "user_id", 0) == uid && isServed(r)) served++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", uid);
            o.addProperty("nickname", str(u, "nickname"));
            o.addProperty("avatar", c.store.imageUrl(str(u, "avatar")));
            o.addProperty("level", str(u, "level"));
            o.addProperty("service_cnt", String.valueOf(served));
            o.addProperty("ctime", str(u, "ctime"));
            o.addProperty("is_follow", intOf(u, "is_follow", 0));
            rows.add(o);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "ctime")).reversed());
        return pageAnswer(c, rows);
    }

    // ------------------------------------------------------------------ comments

    /** info.tutorComment: display (0 all, 1 shown, 2 hidden), page, limit. Answers {list, count}. */
    static Object comments(TutorServer.Call c) {
        Store st = c.store;
        int display = c.intParam("display", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject cm : st.table("comments")) {
            if (intOf(cm, "tutor_id", -1) != c.tutorId()) continue;
            if (display != 0 && intOf(cm, "display", 1) != display) continue;
            JsonObject u = st.find("customers", "user_id", str(cm, "user_id"));
            JsonObject user = new JsonObject();
            user.addProperty("nickname", u == null ? "匿名用户" : str(u, "nickname"));
            user.addProperty("avatar", u == null ? "" : st.imageUrl(str(u, "avatar")));
            user.addProperty("level_name", u == null ? "" : str(u, "level_name"));
            user.addProperty("grade", intOf(u, "grade", 1));
            JsonObject o = new JsonObject();
            o.addProperty("id", intOf(cm, "id", 0));
            o.add("user", user);
            o.addProperty("content", str(cm, "content"));
            o.addProperty("ctime", str(cm, "ctime"));
            for (String f : new String[]{"shop_score", "project_score", "tutor_score"}) o.addProperty(f, str(cm, f));
            JsonArray images = new JsonArray();
            if (cm.has("images")) for (JsonElement e : cm.getAsJsonArray("images")) images.add(st.imageUrl(e.getAsString()));
            o.add("images_url", images);
            o.addProperty("display", intOf(cm, "display", 1));
            o.addProperty("tutor_content", str(cm, "tutor_content"));
            rows.add(o);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "ctime")).reversed());
        JsonObject p = c.page(rows);
        p.remove("total");
        p.addProperty("count", rows.size());
        return p;
    }

    private static JsonObject ownComment(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject cm = c.store.find("comments", "id", c.str("id"));
        if (cm == null || intOf(cm, "tutor_id", -1) != c.tutorId()) throw fail("评价不存在");
        return cm;
    }

    /** info.replyComment: id, seller_content; kept as the comment's tutor_content. */
    static Object replyComment(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject cm = ownComment(c);
        String reply = c.require("seller_content", "请输入回复内容");
        if (reply.length() > 200) throw fail("回复不能超过200个字");
        cm.addProperty("tutor_content", reply);
        return ok("回复成功");
    }

    /** info.tutorCommentMarketable: id; flips display between 1 (shown) and 2 (hidden). */
    static Object commentMarketable(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject cm = ownComment(c);
        int display = intOf(cm, "display", 1) == 1 ? 2 : 1;
        cm.addProperty("display", display);
        return ok(display == 1 ? "已上架" : "已下架");
    }
}
