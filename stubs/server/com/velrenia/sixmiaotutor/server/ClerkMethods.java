/*
 * Stand-in for the clerk side of the app's backend (HttpUrls.BASEURL): the clerks of the tutor's
 * shop and their roles (positions) with the permissions each role holds - clerk.clerkList,
 * clerk.addClerk, clerk.editClerk, clerk.roleList, clerk.addRole, clerk.getOperation (and
 * clerk.userOperation, the same tree as AddPermissionActivity asks it when opened from
 * AddPositionActivity), clerk.saveOperation. Written from what ClerkFragment,
 * ClerkPremissionFragment, AddClerkActivity, SelectPositionActivity, AddPositionActivity and
 * AddPermissionActivity send and read (ClerkEntity, PermissionEntity), working on the Store's
 * tables "clerks", "roles" (operation_ids: the ids of the permissions it holds) and "operations"
 * (groups have parent_id 0, permissions the id of their group).
 */
package com.velrenia.sixmiaotutor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.velrenia.sixmiaotutor.server.Store.intOf;
import static com.velrenia.sixmiaotutor.server.Store.str;
import static com.velrenia.sixmiaotutor.server.TutorServer.fail;
import static com.velrenia.sixmiaotutor.server.TutorServer.ok;

final class ClerkMethods {

    private ClerkMethods() {
    }

    static void register(TutorServer s) {
        s.on("clerk.clerkList", ClerkMethods::clerkList);
        s.on("clerk.addClerk", c -> saveClerk(c, new JsonObject()));
        s.on("clerk.editClerk", c -> saveClerk(c, ownRow(c, "clerks", "clerk_id", "店员不存在")));
        s.on("clerk.roleList", ClerkMethods::roleList);
        s.on("clerk.addRole", c -> saveRole(c, new JsonObject()));
        s.on("clerk.getOperation", ClerkMethods::operations);
        s.on("clerk.userOperation", ClerkMethods::operations);
        s.on("clerk.saveOperation", c -> saveRole(c, ownRow(c, "roles", "role_id", "角色不存在")));
    }

    /** The row of the tutor's shop whose id the param names, or a failed answer with msg. */
    private static JsonObject ownRow(TutorServer.Call c, String table, String param, String msg)
            throws TutorServer.ApiException {
        JsonObject row = c.store.find(table, "id", c.str(param));
        if (row == null || intOf(row, "shop_id", -1) != c.shopId()) throw fail(msg);
        return row;
    }

    /** clerk.clerkList: page, limit, keywords (part of the nickname or mobile); newest first. */
    static Object clerkList(TutorServer.Call c) {
        String keywords = c.str("keywords");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject clerk : c.store.filter("clerks", r -> intOf(r, "shop_id", -1) == c.shopId()
                && (str(r, "nickname").contains(keywords) || str(r, "mobile").contains(keywords)))) {
            JsonObject role = c.store.find("roles", "id", str(clerk, "role_id"));
            JsonObject o = new JsonObject();
            o.addProperty("id", intOf(clerk, "id", 0));
            o.addProperty("name", str(clerk, "nickname"));
            o.addProperty("nickname", str(clerk, "nickname"));
            o.addProperty("mobile", str(clerk, "mobile"));
            o.addProperty("avatar", c.store.imageUrl(str(clerk, "avatar")));
            o.addProperty("role_name", role == null ? "" : str(role, "name"));
            rows.add(0, o);
        }
        int limit = Math.max(1, c.intParam("limit", 10));
        return ok(c.page(rows), "获取成功").with("total", (rows.size() + limit - 1) / limit).with("count", rows.size());
    }

    /**
     * clerk.addClerk / clerk.editClerk (clerk_id): nickname, mobile, role_id, password and
     * confirm_pwd (needed to add; an edit without them keeps the password).
     */
    static Object saveClerk(TutorServer.Call c, JsonObject clerk) throws TutorServer.ApiException {
        boolean adding = !clerk.has("id");
        String nickname = c.require("nickname", "请输入店员昵称");
        String mobile = c.str("mobile");
        if (!CoreMethods.isMobile(mobile)) throw fail("请输入正确的手机号");
        JsonObject other = c.store.find("clerks", "mobile", mobile);
        if (other != null && other != clerk) throw fail("该手机号已是店员");
        if (adding || c.has("password")) {
            String pwd = c.require("password", "请设置密码");
            if (!pwd.equals(c.str("confirm_pwd"))) throw fail("两次密码输入不一致");
            clerk.addProperty("password", pwd);
        }
        JsonObject role = ownRow(c, "roles", "role_id", "请选择角色");
        clerk.addProperty("nickname", nickname);
        clerk.addProperty("mobile", mobile);
        clerk.addProperty("role_id", intOf(role, "id", 0));
        if (adding) {
            clerk.addProperty("id", c.store.nextId("clerks", "id"));
            clerk.addProperty("shop_id", c.shopId());
            clerk.addProperty("tutor_id", c.tutorId());
            clerk.addProperty("avatar", "");
            clerk.addProperty("ctime", Store.now());
            c.store.table("clerks").add(clerk);
        }
        return ok(adding ? "添加成功" : "修改成功");
    }

    /** clerk.roleList: the roles of the shop as [{id, name}]. */
    static Object roleList(TutorServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject role : c.store.filter("roles", r -> intOf(r, "shop_id", -1) == c.shopId())) {
            JsonObject o = new JsonObject();
            o.addProperty("id", intOf(role, "id", 0));
            o.addProperty("name", str(role, "name"));
            out.add(o);
        }
        return out;
    }

    /**
     * clerk.getOperation / clerk.userOperation: every permission group with its permissions, each
     * isChecked "1" when the role of role_id holds it (a group when it holds all of its ones);
     * without role_id nothing is checked.
     */
    static Object operations(TutorServer.Call c) throws TutorServer.ApiException {
        Set<Integer> held = c.has("role_id") ? ids(ownRow(c, "roles", "role_id", "角色不存在")) : new HashSet<>();
        JsonArray out = new JsonArray();
        for (JsonObject group : c.store.filter("operations", r -> intOf(r, "parent_id", 0) == 0)) {
            JsonArray children = new JsonArray();
            boolean all = true;
            for (JsonObject op : c.store.filter("operations", r -> intOf(r, "parent_id", 0) == intOf(group, "id", -1))) {
                boolean on = held.contains(intOf(op, "id", 0));
                all &= on;
                JsonObject o = new JsonObject();
                o.addProperty("id", intOf(op, "id", 0));
                o.addProperty("name", str(op, "name"));
                o.addProperty("isChecked", on ? "1" : "0");
                children.add(o);
            }
            JsonObject g = new JsonObject();
            g.addProperty("name", str(group, "name"));
            g.addProperty("isChecked", all && children.size() > 0 ? "1" : "0");
            g.add("children", children);
            out.add(g);
        }
        return out;
    }

    /**
     * clerk.addRole / clerk.saveOperation (role_id): name (needed to add; renames when sent) and
     * operation_ids, a JSON array of the permission ids the role holds from now on.
     */
    static Object saveRole(TutorServer.Call c, JsonObject role) throws TutorServer.ApiException {
        boolean adding = !role.has("id");
        String name = adding ? c.require("name", "请输入角色名称") : c.has("name") ? c.str("name") : str(role, "name");
        for (JsonObject r : c.store.filter("roles", r -> intOf(r, "shop_id", -1) == c.shopId())) {
            if (r != role && str(r, "name").equals(name)) throw fail("角色名称已存在");
        }
        JsonArray ops = new JsonArray();
        try {
            for (JsonElement e : JsonParser.parseString(c.param("operation_ids", "[]")).getAsJsonArray()) {
                JsonObject op = c.store.find("operations", "id", e.getAsString());
                if (op == null || intOf(op, "parent_id", 0) == 0) throw fail("权限不存在");
                ops.add(intOf(op, "id", 0));
            }
        } catch (RuntimeException e) {
            throw fail("权限参数错误");
        }
        role.addProperty("name", name);
        role.add("operation_ids", ops);
        if (adding) {
            role.addProperty("id", c.store.nextId("roles", "id"));
            role.addProperty("shop_id", c.shopId());
            c.store.table("roles").add(role);
        }
        return ok(adding ? "添加成功" : "保存成功");
    }

    private static Set<Integer> ids(JsonObject role) {
        Set<Integer> out = new HashSet<>();
        if (role.has("operation_ids") && role.get("operation_ids").isJsonArray()) {
            for (JsonElement e : role.getAsJsonArray("operation_ids")) out.add(e.getAsInt());
        }
        return out;
    }
}
