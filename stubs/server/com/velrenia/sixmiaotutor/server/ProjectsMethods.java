/*
 * Stand-in for the projects side of the app's backend (HttpUrls.BASEURL): class records
 * (project.reservationHistory, project.projectShop), the projects on sale (project.projectCat,
 * project.marketableProject), their management (project.projectList, project.marketable,
 * project.SingleMarketable, project.recommendProject, project.searchProjectList) and a tutor's
 * card (project.tutorDatail). Written from what Main2Child1Fragment, ProjectOrderListActivity,
 * Main2Child2Fragment, GroudingProjectActivity, ProjectMangerActivity, ProjectMangerSearchActivity
 * and TeacherDetailActivity send and read, working on the Store: a project is the tutor's when
 * its tutor_ids hold the tutor, on sale by the tutor when its marketable_tutor_ids do, and
 * recommended by the tutor when its recommend_tutor_ids do.
 */
package com.velrenia.sixmiaotutor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static com.velrenia.sixmiaotutor.server.Store.intOf;
import static com.velrenia.sixmiaotutor.server.Store.str;
import static com.velrenia.sixmiaotutor.server.TutorServer.fail;
import static com.velrenia.sixmiaotutor.server.TutorServer.ok;

final class ProjectsMethods {

    private ProjectsMethods() {
    }

    static void register(TutorServer s) {
        s.on("project.reservationHistory", ProjectsMethods::reservationHistory);
        s.on("project.projectShop", ProjectsMethods::projectShop);
        s.on("project.projectCat", c -> categories(c.store));
        s.on("project.marketableProject", ProjectsMethods::marketableProject);
        s.on("project.projectList", ProjectsMethods::projectList);
        s.on("project.marketable", ProjectsMethods::marketable);
        s.on("project.SingleMarketable", ProjectsMethods::singleMarketable);
        s.on("project.recommendProject", ProjectsMethods::recommendProject);
        s.on("project.searchProjectList", ProjectsMethods::searchProjectList);
        s.on("project.tutorDatail", ProjectsMethods::tutorDetail);
    }

    // ------------------------------------------------------------------ class records

    /**
     * project.reservationHistory: status (0 all), start_day, end_day (yyyy-MM-dd, on the
     * appointment day), shop_id (0 all), keywords (order number or project), project_name,
     * nickname, page, limit. Answers ReservationListEntity: list, count (rows of all pages),
     * amount (sum of the rows found), statistics (rows per status).
     */
    static Object reservationHistory(TutorServer.Call c) {
        Store st = c.store;
        int tutorId = c.tutorId();
        String from = c.str("start_day"), to = c.str("end_day");
        int shopId = c.intParam("shop_id", 0), status = c.intParam("status", 0);
        String keywords = c.str("keywords"), projectName = c.str("project_name"), nickname = c.str("nickname");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : st.table("reservations")) {
            if (tutorId == 0 || intOf(r, "tutor_id", -1) != tutorId) continue;
            String day = str(r, "appointment_day");
            if (!from.isEmpty() && day.compareTo(from) < 0) continue;
            if (!to.isEmpty() && day.compareTo(to) > 0) continue;
            if (shopId != 0 && intOf(r, "shop_id", -1) != shopId) continue;
            JsonObject p = st.find("projects", "id", str(r, "project_id"));
            String name = str(p, "name");
            if (!keywords.isEmpty() && !str(r, "order_id").contains(keywords) && !name.contains(keywords)) continue;
            if (!projectName.isEmpty() && !name.contains(projectName)) continue;
            if (!nickname.isEmpty() && !str(st.find("customers", "user_id", str(r, "user_id")), "nickname").contains(nickname)) continue;
            found.add(r);
        }
        found.sort(Comparator.comparing((JsonObject r) -> str(r, "appointment_day") + " " + str(r, "appointment_time")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        int[] perStatus = new int[6];
        double amount = 0;
        for (JsonObject r : found) {
            int s = intOf(r, "status", 0);
            if (s >= 0 && s < perStatus.length) perStatus[s]++;
            if (status != 0 && s != status) continue;
            amount += Store.doubleOf(r, "amount", 0);
            rows.add(reservation(st, r));
        }
        JsonObject d = c.page(rows);
        d.addProperty("count", rows.size());
        d.addProperty("amount", Store.money(amount));
        JsonArray stats = new JsonArray();
        for (int s : new int[]{0, 2, 3, 4, 5}) {
            JsonObject o = new JsonObject();
            o.addProperty("status", s);
            o.addProperty("nums", String.valueOf(s == 0 ? found.size() : perStatus[s]));
            stats.add(o);
        }
        d.add("statistics", stats);
        return d;
    }

    /** A reservation row as ReservationListEntity.ListBean. */
    static JsonObject reservation(Store st, JsonObject r) {
        JsonObject p = st.find("projects", "id", str(r, "project_id"));
        JsonObject shop = st.find("shops", "id", str(r, "shop_id"));
        JsonObject user = st.find("customers", "user_id", str(r, "user_id"));
        JsonObject tutor = st.find("accounts", "tutor_id", str(r, "tutor_id"));
        int status = intOf(r, "status", 0);
        JsonObject o = new JsonObject();
        o.addProperty("id", intOf(r, "id", 0));
        o.addProperty("order_id", str(r, "order_id"));
        o.addProperty("status", status);
        o.addProperty("project_name", str(p, "name"));
        o.addProperty("image_url", st.imageUrl(str(p, "image_url")));
        o.add("name_labels", labels(p, "name_labels"));
        o.addProperty("addon", str(r, "addon").isEmpty() ? str(p, "brief") : str(r, "addon"));
        o.addProperty("amount", str(r, "amount"));
        o.addProperty("nickname", str(user, "nickname"));
        o.addProperty("memo", str(r, "memo"));
        o.addProperty("tutor_memo", str(r, "tutor_memo"));
        o.addProperty("real_name", str(tutor, "real_name"));
        o.addProperty("shop_id", intOf(r, "shop_id", 0));
        o.addProperty("shop_name", str(shop, "title"));
        o.addProperty("address", str(shop, "address"));
        o.addProperty("appointment_day", str(r, "appointment_day"));
        o.addProperty("appointment_time", (str(r, "appointment_day") + " " + str(r, "appointment_time")).trim());
        o.addProperty("appointment_type", intOf(r, "appointment_type", 1));
        // the seed keeps the write-off time of a written-off row as vtime
        o.addProperty("etime", !str(r, "etime").isEmpty() || status != 3 ? str(r, "etime") : str(r, "vtime"));
        o.addProperty("cancel_time", str(r, "cancel_time"));
        o.addProperty("vtime", str(r, "vtime"));
        return o;
    }

    /** project.projectShop: the shops of the tutor's reservations and the tutor's own, as {shop_id, title}. */
    static Object projectShop(TutorServer.Call c) {
        Set<Integer> ids = new TreeSet<>();
        if (c.shopId() != 0) ids.add(c.shopId());
        for (JsonObject r : c.store.table("reservations")) {
            if (c.tutorId() != 0 && intOf(r, "tutor_id", -1) == c.tutorId()) ids.add(intOf(r, "shop_id", 0));
        }
        JsonArray out = new JsonArray();
        for (int id : ids) {
            JsonObject shop = c.store.find("shops", "id", id);
            if (shop == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("shop_id", id);
            o.addProperty("title", str(shop, "title"));
            out.add(o);
        }
        return out;
    }

    // ------------------------------------------------------------------ projects on sale

    /** project.projectCat: the top categories with child_list, as ProjectTypeEntity. */
    static JsonArray categories(Store st) {
        JsonArray out = new JsonArray();
        for (JsonObject top : st.table("project_cats")) {
            if (intOf(top, "parent_id", 0) != 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", intOf(top, "id", 0));
            o.addProperty("name", str(top, "name"));
            JsonArray children = new JsonArray();
            for (JsonObject ch : st.table("project_cats")) {
                if (intOf(ch, "parent_id", 0) != intOf(top, "id", -1)) continue;
                JsonObject x = new JsonObject();
                x.addProperty("id", intOf(ch, "id", 0));
                x.addProperty("name", str(ch, "name"));
                children.add(x);
            }
            o.add("child_list", children);
            out.add(o);
        }
        return out;
    }

    /**
     * project.marketableProject: the tutor's projects on sale in cat_id (0 all; a top category
     * holds its children's projects) whose name holds keywords; page, limit. Answers
     * GroundingProjectEntity: list, total_page.
     */
    static Object marketableProject(TutorServer.Call c) {
        Store st = c.store;
        int cat = c.intParam("cat_id", 0);
        String keywords = c.str("keywords");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : tutorProjects(c)) {
            if (!has(p, "marketable_tutor_ids", c.tutorId())) continue;
            if (cat != 0 && !inCategory(st, p, cat)) continue;
            if (!keywords.isEmpty() && !str(p, "name").contains(keywords)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", intOf(p, "id", 0));
            o.addProperty("name", str(p, "name"));
            o.addProperty("brief", str(p, "brief"));
            o.addProperty("price", str(p, "price"));
            o.addProperty("mktprice", str(p, "mktprice"));
            o.addProperty("buy_count", str(p, "buy_count"));
            o.addProperty("image_url", st.imageUrl(str(p, "image_url")));
            o.add("img_labels", labels(p, "img_labels"));
            o.add("brief_labels", labels(p, "brief_labels"));
            o.add("name_labels", labels(p, "name_labels"));
            rows.add(o);
        }
        JsonObject d = c.page(rows);
        d.addProperty("total_page", pages(rows.size(), c.intParam("limit", 10)));
        return d;
    }

    // ------------------------------------------------------------------ management

    /**
     * project.projectList: cat_id (absent: all). The top categories, each {cat_name, child:[
     * {cat_name, list:[ProjectListEntity]}]}, holding the tutor's projects.
     */
    static Object projectList(TutorServer.Call c) {
        Store st = c.store;
        int only = c.intParam("cat_id", 0);
        List<JsonObject> mine = tutorProjects(c);
        JsonArray out = new JsonArray();
        for (JsonObject top : st.table("project_cats")) {
            int topId = intOf(top, "id", 0);
            if (intOf(top, "parent_id", 0) != 0 || (only != 0 && only != topId)) continue;
            JsonArray children = new JsonArray();
            for (JsonObject ch : st.table("project_cats")) {
                if (intOf(ch, "parent_id", 0) != topId) continue;
                JsonArray list = new JsonArray();
                for (JsonObject p : mine) {
                    if (intOf(p, "cat_id", -1) == intOf(ch, "id", 0)) list.add(projectItem(c, p));
                }
                if (list.size() == 0) continue;
                JsonObject x = new JsonObject();
                x.addProperty("cat_name", str(ch, "name"));
                x.add("list", list);
                children.add(x);
            }
            if (children.size() == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("cat_name", str(top, "name"));
            o.add("child", children);
            out.add(o);
        }
        return out;
    }

    /** project.marketable: project_ids (comma list, may be empty) become the tutor's projects on sale; the rest go off sale. */
    static Object marketable(TutorServer.Call c) throws TutorServer.ApiException {
        Set<Integer> ids = new HashSet<>();
        for (String s : c.str("project_ids").split(",")) {
            if (s.trim().isEmpty()) continue;
            try {
                ids.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException e) {
                throw fail("项目参数错误");
            }
        }
        List<JsonObject> mine = tutorProjects(c);
        for (int id : ids) {
            if (mine.stream().noneMatch(p -> intOf(p, "id", 0) == id)) throw fail("项目不存在");
        }
        for (JsonObject p : mine) setHas(p, "marketable_tutor_ids", c.tutorId(), ids.contains(intOf(p, "id", 0)));
        return ok("保存成功");
    }

    /** project.SingleMarketable: project_ids (one id), type 1 on sale, 2 off sale. */
    static Object singleMarketable(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject p = tutorProject(c, c.str("project_ids"));
        int type = c.intParam("type", 0);
        if (type != 1 && type != 2) throw fail("参数错误");
        setHas(p, "marketable_tutor_ids", c.tutorId(), type == 1);
        return ok(type == 1 ? "上架成功" : "下架成功");
    }

    /** project.recommendProject: project_id; turns the tutor's recommendation on or off. */
    static Object recommendProject(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject p = tutorProject(c, c.str("project_id"));
        boolean on = !has(p, "recommend_tutor_ids", c.tutorId());
        setHas(p, "recommend_tutor_ids", c.tutorId(), on);
        return ok(on ? "推荐成功" : "已取消推荐");
    }

    /** project.searchProjectList: the tutor's projects whose name holds keywords; page, limit. Answers {list, total (pages)}. */
    static Object searchProjectList(TutorServer.Call c) {
        String keywords = c.str("keywords");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : tutorProjects(c)) {
            if (str(p, "name").contains(keywords)) rows.add(projectItem(c, p));
        }
        JsonObject d = c.page(rows);
        d.addProperty("total", pages(rows.size(), c.intParam("limit", 10)));
        return d;
    }

    /** A project as ProjectListEntity, with the calling tutor's on-sale and recommend state. */
    static JsonObject projectItem(TutorServer.Call c, JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", intOf(p, "id", 0));
        o.addProperty("name", str(p, "name"));
        o.addProperty("price", str(p, "price"));
        o.addProperty("mktprice", str(p, "mktprice"));
        o.addProperty("image_url", c.store.imageUrl(str(p, "image_url")));
        o.add("brief_labels", labels(p, "brief_labels"));
        o.add("name_labels", labels(p, "name_labels"));
        o.addProperty("is_tutor_marketable", has(p, "marketable_tutor_ids", c.tutorId()) ? 1 : 2);
        o.addProperty("is_recommend", has(p, "recommend_tutor_ids", c.tutorId()) ? 1 : 2);
        return o;
    }

    // ------------------------------------------------------------------ tutor

    /**
     * project.tutorDatail: tutor_id. Answers TeacherDetailEntity: the tutor's name, avatar, level
     * badge, grade (mean of the comments' tutor_score), shop, first two certificates, and as
     * labels the top categories of the tutor's projects.
     */
    static Object tutorDetail(TutorServer.Call c) throws TutorServer.ApiException {
        Store st = c.store;
        int tutorId = c.intParam("tutor_id", 0);
        JsonObject a = tutorId == 0 ? null : st.find("accounts", "tutor_id", tutorId);
        if (a == null) throw fail("导师不存在");
        double sum = 0;
        int n = 0;
        for (JsonObject cm : st.table("comments")) {
            if (intOf(cm, "tutor_id", -1) != tutorId) continue;
            sum += Store.doubleOf(cm, "tutor_score", 0);
            n++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("real_name", str(a, "real_name").isEmpty() ? str(a, "nickname") : str(a, "real_name"));
        o.addProperty("avatar", st.imageUrl(str(a, "avatar")));
        o.addProperty("level_icon", st.imageUrl(str(a, "badge")));
        o.addProperty("grade", n == 0 ? "5.0" : String.format(java.util.Locale.ROOT, "%.1f", sum / n));
        o.addProperty("shop_name", str(st.find("shops", "id", str(a, "shop_id")), "title"));
        JsonArray certs = a.has("certificate") && a.get("certificate").isJsonArray() ? a.getAsJsonArray("certificate") : new JsonArray();
        o.addProperty("l_certificate", certs.size() > 0 ? str(certs.get(0).getAsJsonObject(), "name") : "");
        o.addProperty("g_certificate", certs.size() > 1 ? str(certs.get(1).getAsJsonObject(), "name") : "");
        o.addProperty("is_recommend", intOf(a, "is_recommend", 2));
        o.addProperty("is_shop_recommend", intOf(a, "is_shop_recommend", 2));
        Set<String> tops = new java.util.LinkedHashSet<>();
        for (JsonObject p : st.table("projects")) {
            if (!has(p, "tutor_ids", tutorId)) continue;
            JsonObject cat = st.find("project_cats", "id", str(p, "cat_id"));
            JsonObject top = cat == null || intOf(cat, "parent_id", 0) == 0 ? cat : st.find("project_cats", "id", str(cat, "parent_id"));
            if (top != null) tops.add(str(top, "name"));
        }
        JsonArray labels = new JsonArray();
        for (String t : tops) labels.add(label(t));
        o.add("tutor_labels", labels);
        return o;
    }

    // ------------------------------------------------------------------ helpers

    static List<JsonObject> tutorProjects(TutorServer.Call c) {
        int tutorId = c.tutorId();
        return c.store.filter("projects", p -> tutorId != 0 && has(p, "tutor_ids", tutorId));
    }

    static JsonObject tutorProject(TutorServer.Call c, String id) throws TutorServer.ApiException {
        for (JsonObject p : tutorProjects(c)) if (str(p, "id").equals(id)) return p;
        throw fail("项目不存在");
    }

    static boolean inCategory(Store st, JsonObject p, int cat) {
        int own = intOf(p, "cat_id", -1);
        return own == cat || intOf(st.find("project_cats", "id", own), "parent_id", -1) == cat;
    }

    static int pages(int rows, int limit) {
        return limit < 1 ? 1 : Math.max(1, (rows + limit - 1) / limit);
    }

    static boolean has(JsonObject row, String field, int id) {
        if (row == null || !row.has(field) || !row.get(field).isJsonArray()) return false;
        for (JsonElement e : row.getAsJsonArray(field)) if (e.isJsonPrimitive() && e.getAsInt() == id) return true;
        return false;
    }

    static void setHas(JsonObject row, String field, int id, boolean on) {
        JsonArray ids = new JsonArray();
        if (row.has(field) && row.get(field).isJsonArray()) {
            for (JsonElement e : row.getAsJsonArray(field)) if (e.getAsInt() != id) ids.add(e);
        }
        if (on) ids.add(new JsonPrimitive(id));
        row.add(field, ids);
    }

    /** A label list as LabelsEntity {name,color,type}: the seed's plain names become outlined tags. */
    static JsonArray labels(JsonObject row, String field) {
        return Store.labels(row, field, "2", "#FE707E");
    }

    static JsonObject label(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("color", "#FE707E");
        o.addProperty("type", "2");
        return o;
    }
}
