/*
 * Stand-in for the account side of the app's backend (HttpUrls.BASEURL): the methods every screen
 * rests on - info.sms, info.login, info.forgetpwd, info.editpwd, info.tutorInfo, info.editInfo,
 * info.upload, info.getarealist, info.userParams, info.getArticleList, info.getMobile. Written from
 * what the app's callers send and read (LoginByCodeActivity, LoginByCodeNextActivity,
 * LoginByPhoneActivity, BActivity, ForgetPwdActivity, ReviseActivity, Main555Fragment,
 * UserInfoActivity, StoreAlbumActivity, ...), working on the Store.
 */
package com.velrenia.sixmiaotutor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.velrenia.sixmiaotutor.server.Store.intOf;
import static com.velrenia.sixmiaotutor.server.Store.str;
import static com.velrenia.sixmiaotutor.server.TutorServer.fail;
import static com.velrenia.sixmiaotutor.server.TutorServer.ok;

/**
 * Serves the account methods of an in-memory backend. register binds each method name to a
 * handler; the handlers registered with false (SMS, login, password reset, the number lookup,
 * articles, areas) never read c.account, while the rest read or change it. Each handler reads its
 * params from a TutorServer.Call, throws fail(...) with a message on bad input, and changes Store
 * rows in place, so a later info.tutorInfo shows what info.editInfo or info.login wrote. The two
 * WeChat login paths share the wx_users table: type 4 gives an unbound openid a user_wx_id, and a
 * later type 2 SMS login binds that openid to the account and removes the row.
 */
final class CoreMethods {

    /** What the carrier's one-key sign-in answers here: it is not rebuilt and hands out no token. */
    static final String ONE_KEY_NOT_AVAILABLE = "本机号码一键登录在此环境不可用，请使用验证码登录";

    private CoreMethods() {
    }

    static void register(TutorServer s) {
        s.on("info.sms", false, CoreMethods::sms);
        s.on("info.login", false, CoreMethods::login);
        s.on("info.forgetpwd", false, CoreMethods::forgetPwd);
        s.on("info.getMobile", false, c -> {
            throw fail(ONE_KEY_NOT_AVAILABLE);
        });
        s.on("info.getArticleList", false, CoreMethods::articleList);
        s.on("info.getarealist", false, c -> c.store.areas().deepCopy());

        s.on("info.editpwd", CoreMethods::editPwd);
        s.on("info.tutorInfo", c -> tutorInfo(c.store, c.account));
        s.on("info.editInfo", CoreMethods::editInfo);
        s.on("info.upload", CoreMethods::upload);
        s.on("info.userParams", c -> {
            JsonObject p = c.store.object("user_params");
            return p == null ? new JsonObject() : p.deepCopy();
        });
    }

    // ------------------------------------------------------------------ SMS and login

    static boolean isMobile(String m) {
        return m != null && m.matches("1\\d{10}");
    }

    /** info.sms: mobile, code (the purpose; the app always sends "veri") or type. */
    static Object sms(TutorServer.Call c) throws TutorServer.ApiException {
        String mobile = c.str("mobile");
        if (!isMobile(mobile)) throw fail("请输入正确的手机号");
        String purpose = c.has("code") ? c.str("code") : c.has("type") ? c.str("type") : Store.DEFAULT_SMS_PURPOSE;
        c.store.issueSmsCode(mobile, purpose);
        return ok("验证码已发送");
    }

    /**
     * info.login. type 3: mobile + password. type 2: mobile + SMS code (+ user_wx_id to bind a
     * WeChat login). type 1: the carrier's one-key login, refused as info.getMobile is (not
     * rebuilt here). type 4: WeChat openid.
     * Answers LoginEntity: token, tutor_id, shop_id, user_wx_id (non-zero only when a WeChat
     * openid still has to be bound to a mobile).
     */
    static Object login(TutorServer.Call c) throws TutorServer.ApiException {
        Store st = c.store;
        int type = c.intParam("type", 3);
        String mobile = c.str("mobile");
        JsonObject account;
        switch (type) {
            case 3: {
                if (!isMobile(mobile)) throw fail("请输入正确的手机号");
                if (!c.has("password")) throw fail("密码不能为空");
                account = st.account(mobile);
                if (account == null) throw fail("该手机号未注册");
                String pwd = str(account, "password");
                if (pwd.isEmpty()) throw fail("该账号未设置密码，请使用验证码登录");
                if (!pwd.equals(c.param("password"))) throw fail("账号或密码错误");
                break;
            }
            case 2: {
                if (!isMobile(mobile)) throw fail("请输入正确的手机号");
                if (!c.has("code")) throw fail("请输入验证码");
                if (!st.checkSmsCode(mobile, null, c.str("code"), true)) throw fail("验证码错误");
                account = st.account(mobile);
                if (account == null) account = st.createAccount(mobile);
                int wxId = c.intParam("user_wx_id", 0);
                if (wxId != 0) {
                    JsonObject wx = st.find("wx_users", "user_wx_id", wxId);
                    if (wx == null) throw fail("微信授权已失效，请重新授权");
                    account.addProperty("openid", str(wx, "openid"));
                    if (wx.has("nickname") && str(account, "nickname").isEmpty()) account.add("nickname", wx.get("nickname"));
                    st.remove("wx_users", "user_wx_id", wxId);
                }
                break;
            }
            case 1:
                throw fail(ONE_KEY_NOT_AVAILABLE);
            case 4: {
                String openid = c.str("openid");
                if (openid.isEmpty()) throw fail("微信授权失败");
                account = st.find("accounts", "openid", openid);
                if (account == null) {
                    JsonObject wx = st.find("wx_users", "openid", openid);
                    if (wx == null) {
                        wx = new JsonObject();
                        wx.addProperty("user_wx_id", st.nextId("wx_users", "user_wx_id"));
                        wx.addProperty("openid", openid);
                        wx.addProperty("ctime", Store.now());
                        st.table("wx_users").add(wx);
                    }
                    JsonObject d = new JsonObject();
                    d.addProperty("user_wx_id", intOf(wx, "user_wx_id", 0));
                    d.addProperty("tutor_id", 0);
                    d.addProperty("shop_id", 0);
                    return ok(d, "请绑定手机号");
                }
                break;
            }
            default:
                throw fail("不支持的登录方式");
        }
        if (intOf(account, "disabled", 0) == 1) throw fail("该账号已被禁用");
        String token = st.issueToken(account);
        account.addProperty("last_login", Store.now());
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.addProperty("tutor_id", intOf(account, "tutor_id", 0));
        d.addProperty("shop_id", intOf(account, "shop_id", 0));
        d.addProperty("user_wx_id", 0);
        d.addProperty("user_id", intOf(account, "user_id", 0));
        d.addProperty("mobile", str(account, "mobile"));
        return ok(d, "登录成功");
    }

    /** info.forgetpwd: mobile, code (from info.sms), newpwd. */
    static Object forgetPwd(TutorServer.Call c) throws TutorServer.ApiException {
        String mobile = c.str("mobile");
        if (!isMobile(mobile)) throw fail("请输入正确的手机号");
        String newpwd = c.param("newpwd", "").trim();
        if (newpwd.isEmpty()) throw fail("密码不能设置为空");
        if (newpwd.length() < 6) throw fail("密码至少6位");
        JsonObject account = c.store.account(mobile);
        if (account == null) throw fail("该手机号未注册");
        if (!c.store.checkSmsCode(mobile, null, c.str("code"), true)) throw fail("验证码错误");
        account.addProperty("password", newpwd);
        return ok("密码修改成功，请重新登录");
    }

    /** info.editpwd: oldpwd, newpwd, repwd. */
    static Object editPwd(TutorServer.Call c) throws TutorServer.ApiException {
        String oldpwd = c.param("oldpwd", "").trim();
        String newpwd = c.param("newpwd", "").trim();
        String repwd = c.param("repwd", newpwd).trim();
        String current = str(c.account, "password");
        if (!current.isEmpty() && !current.equals(oldpwd)) throw fail("原密码错误");
        if (newpwd.isEmpty()) throw fail("新密码不能为空");
        if (newpwd.length() < 6) throw fail("新密码至少6位");
        if (!newpwd.equals(repwd)) throw fail("两次输入的新密码不一致");
        if (newpwd.equals(current)) throw fail("新密码不能与原密码相同");
        c.account.addProperty("password", newpwd);
        return ok("密码修改成功");
    }

    // ------------------------------------------------------------------ articles

    /** info.getArticleList: type_id; page/limit if sent. Answers {list:[{id,title,...}],total}. */
    static Object articleList(TutorServer.Call c) {
        String typeId = c.str("type_id");
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject a : c.store.table("articles")) {
            if (!typeId.isEmpty() && !typeId.equals(str(a, "type_id"))) continue;
            JsonObject o = new JsonObject();
            o.add("id", a.get("id"));
            o.addProperty("title", str(a, "title"));
            o.addProperty("type_id", intOf(a, "type_id", 0));
            o.addProperty("ctime", str(a, "ctime"));
            o.addProperty("url", c.store.publicBase() + "/wap/pages/article/index?id_type=1&id=" + str(a, "id"));
            rows.add(o);
        }
        return c.has("page") ? c.page(rows) : TutorServer.page(rows, 1, Math.max(1, rows.size()));
    }

    // ------------------------------------------------------------------ tutor info

    /** The StoreInfoEntity of an account, as info.tutorInfo answers it. */
    static JsonObject tutorInfo(Store st, JsonObject a) {
        JsonObject o = new JsonObject();
        int userId = intOf(a, "user_id", 0);
        o.addProperty("user_id", userId);
        o.addProperty("tutor_id", intOf(a, "tutor_id", 0));
        int shopId = intOf(a, "shop_id", 0);
        o.addProperty("shop_id", shopId);
        JsonObject shop = shopId == 0 ? null : st.find("shops", "id", shopId);
        o.addProperty("shop_name", shop == null ? "" : str(shop, "title"));
        o.addProperty("mobile", str(a, "mobile"));
        o.addProperty("password", !str(a, "password").isEmpty());
        o.addProperty("nickname", str(a, "nickname"));
        o.addProperty("real_name", str(a, "real_name"));
        o.addProperty("avatar", st.imageUrl(str(a, "avatar")));
        o.addProperty("sex", intOf(a, "sex", 1));
        o.addProperty("height", str(a, "height"));
        o.addProperty("birthday", str(a, "birthday"));
        o.addProperty("signature", str(a, "signature"));
        int areaId = intOf(a, "area_id", 0);
        o.addProperty("area_id", areaId);
        o.addProperty("area", String.join(" ", st.areaPath(areaId)));
        List<Integer> codes = st.areaCodes(areaId);
        o.addProperty("province_id", codes.size() > 0 ? codes.get(0) : 0);
        o.addProperty("city_id", codes.size() > 1 ? codes.get(1) : 0);
        for (String p : new String[]{"metier", "income", "education", "marriage"}) {
            int id = intOf(a, p, 0);
            o.addProperty(p, id);
            o.addProperty(p + "_str", st.userParamName(p, id));
        }
        o.addProperty("balance", Store.money(Store.doubleOf(a, "balance", 0)));
        o.addProperty("status", intOf(a, "status", 2));
        o.addProperty("business_time", str(a, "business_time"));
        o.addProperty("business_status", intOf(a, "business_status", 0));
        o.addProperty("qr_image", str(a, "qr_image"));
        o.addProperty("qr_image_url", st.imageUrl(str(a, "qr_image")));
        // null (absent) when there is none: Main555Fragment tells "none" by null only
        JsonArray certs = new JsonArray();
        if (a.has("certificate") && a.get("certificate").isJsonArray()) {
            for (JsonElement e : a.getAsJsonArray("certificate")) {
                JsonObject ce = e.getAsJsonObject();
                JsonObject x = new JsonObject();
                x.addProperty("name", str(ce, "name"));
                x.addProperty("image_url", st.imageUrl(str(ce, "image_url").isEmpty() ? str(ce, "image") : str(ce, "image_url")));
                certs.add(x);
            }
        }
        if (certs.size() > 0) o.add("certificate", certs);
        o.addProperty("cert_cnt", certs.size());
        o.addProperty("cert_status", intOf(a, "cert_status", 1));
        o.addProperty("id_card", str(a, "id_card"));
        o.addProperty("id_card_image_url", st.imageUrl(str(a, "id_card_image")));
        o.addProperty("id_card_image_back_url", st.imageUrl(str(a, "id_card_image_back")));
        o.addProperty("star", String.valueOf(intOf(a, "star", 0)));
        int tutorId = intOf(a, "tutor_id", 0);
        int grades = 0;
        for (JsonObject cm : st.table("comments")) if (tutorId != 0 && intOf(cm, "tutor_id", -1) == tutorId) grades++;
        o.addProperty("grade_cnt", grades);
        o.addProperty("badge", st.imageUrl(str(a, "badge")));
        o.addProperty("clock_status", intOf(a, "clock_status", 0));
        for (String f : new String[]{"title", "link_mobile", "link_wx", "notice", "address", "lat", "lng"}) {
            o.addProperty(f, str(a, f));
        }
        o.add("xiangce", albums(st, a));
        JsonArray fac = new JsonArray();
        if (a.has("facilities") && a.get("facilities").isJsonArray()) fac = a.getAsJsonArray("facilities").deepCopy();
        o.add("facilities", fac);
        return o;
    }

    /** The albums with xiangce_img (image ids) and xiangce_img_arr ({image_id,image_url,add:0}). */
    private static JsonArray albums(Store st, JsonObject a) {
        JsonArray out = new JsonArray();
        if (!a.has("xiangce") || !a.get("xiangce").isJsonArray()) return out;
        for (JsonElement e : a.getAsJsonArray("xiangce")) {
            JsonObject al = e.getAsJsonObject();
            JsonObject x = new JsonObject();
            x.addProperty("xiangce_id", intOf(al, "xiangce_id", 0));
            x.addProperty("xiangce_name", str(al, "xiangce_name"));
            JsonArray ids = new JsonArray();
            JsonArray arr = new JsonArray();
            if (al.has("xiangce_img") && al.get("xiangce_img").isJsonArray()) {
                for (JsonElement img : al.getAsJsonArray("xiangce_img")) {
                    String id = img.isJsonNull() ? "" : img.getAsString();
                    if (id.isEmpty()) continue;
                    ids.add(id);
                    JsonObject i = new JsonObject();
                    i.addProperty("add", 0);
                    i.addProperty("image_id", id);
                    i.addProperty("image_url", st.imageUrl(id));
                    arr.add(i);
                }
            }
            x.add("xiangce_img", ids);
            x.add("xiangce_img_arr", arr);
            out.add(x);
        }
        return out;
    }

    // ------------------------------------------------------------------ edit info

    /** Fields the app never sets through info.editInfo. */
    private static final Set<String> PROTECTED = new HashSet<>(Arrays.asList(
            "method", "token", "user_id", "tutor_id", "shop_id", "mobile", "password", "openid",
            "balance", "cert_status", "star", "badge", "clock_status", "disabled"));

    /**
     * info.editInfo: any of nickname, avatar (image id), sex, height, birthday, signature,
     * area_id, metier, income, education, marriage, status, business_time, business_status,
     * title, link_mobile, link_wx, notice, address, lat, lng, qr_image (image id), xiangce
     * (JSON albums), facilities (JSON). Each is kept and shows in the next info.tutorInfo.
     * Answers no data (callers read it as String or StoreInfoEntity).
     */
    static Object editInfo(TutorServer.Call c) throws TutorServer.ApiException {
        Store st = c.store;
        JsonObject a = c.account;
        JsonObject changes = new JsonObject();
        for (Map.Entry<String, List<String>> e : c.params.entrySet()) {
            String k = e.getKey();
            if (PROTECTED.contains(k) || k.startsWith("_") || e.getValue().isEmpty()) continue;
            String v = c.param(k).trim();
            switch (k) {
                case "nickname":
                    if (v.isEmpty()) throw fail("昵称不能为空");
                    if (v.length() > 20) throw fail("昵称不能超过20个字");
                    changes.addProperty(k, v);
                    break;
                case "signature":
                case "notice":
                    if (v.length() > 200) throw fail("内容不能超过200个字");
                    changes.addProperty(k, v);
                    break;
                case "avatar":
                case "qr_image":
                case "id_card_image":
                case "id_card_image_back":
                    if (!v.isEmpty() && st.upload(v) == null && !v.startsWith("http")) throw fail("图片不存在，请重新上传");
                    changes.addProperty(k, v);
                    break;
                case "sex": {
                    int sex = parseInt(v, -1);
                    if (sex != 1 && sex != 2) throw fail("性别参数错误");
                    changes.addProperty(k, sex);
                    break;
                }
                case "height": {
                    String digits = v.replaceAll("[^0-9]", "");
                    int h = parseInt(digits, -1);
                    if (h < 50 || h > 260) throw fail("身高参数错误");
                    changes.addProperty(k, String.valueOf(h));
                    break;
                }
                case "birthday":
                    if (!v.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) throw fail("生日格式错误");
                    changes.addProperty(k, v);
                    break;
                case "area_id": {
                    int id = parseInt(v, 0);
                    if (st.areaPath(id).isEmpty()) throw fail("请选择正确的地区");
                    changes.addProperty(k, id);
                    break;
                }
                case "metier":
                case "income":
                case "education":
                case "marriage": {
                    int id = parseInt(v, 0);
                    if (st.userParamName(k, id).isEmpty()) throw fail("选项不存在");
                    changes.addProperty(k, id);
                    break;
                }
                case "status": {
                    int s = parseInt(v, -1);
                    if (s != 1 && s != 2) throw fail("状态参数错误");
                    changes.addProperty(k, s);
                    break;
                }
                case "business_status":
                    changes.addProperty(k, parseInt(v, 0));
                    break;
                case "business_time":
                    if (!v.matches("\\d{2}:\\d{2}-\\d{2}:\\d{2}")) throw fail("营业时间格式错误");
                    if (v.substring(0, 5).compareTo(v.substring(6)) >= 0) throw fail("结束时间需晚于开始时间");
                    changes.addProperty(k, v);
                    break;
                case "link_mobile":
                    if (!v.isEmpty() && !v.matches("[0-9+\\- ]{5,20}")) throw fail("请输入正确的联系电话");
                    changes.addProperty(k, v);
                    break;
                case "lat":
                case "lng":
                    try {
                        Double.parseDouble(v);
                    } catch (NumberFormatException ex) {
                        throw fail("经纬度格式错误");
                    }
                    changes.addProperty(k, v);
                    break;
                case "xiangce":
                    changes.add(k, parseAlbums(v));
                    break;
                case "facilities":
                    changes.add(k, parseFacilities(v));
                    break;
                default:
                    changes.addProperty(k, v);
            }
        }
        if (changes.size() == 0) throw fail("没有要修改的内容");
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) a.add(e.getKey(), e.getValue());
        return ok("修改成功");
    }

    private static JsonArray parseAlbums(String v) throws TutorServer.ApiException {
        JsonArray in;
        try {
            in = JsonParser.parseString(v).getAsJsonArray();
        } catch (RuntimeException e) {
            throw fail("相册数据格式错误");
        }
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonElement e : in) {
            if (!e.isJsonObject()) continue;
            JsonObject al = e.getAsJsonObject();
            n++;
            JsonObject x = new JsonObject();
            x.addProperty("xiangce_id", intOf(al, "xiangce_id", n));
            String name = str(al, "xiangce_name");
            if (name.isEmpty()) throw fail("相册名称不能为空");
            x.addProperty("xiangce_name", name);
            JsonArray ids = new JsonArray();
            if (al.has("xiangce_img") && al.get("xiangce_img").isJsonArray()) {
                for (JsonElement i : al.getAsJsonArray("xiangce_img")) {
                    if (i.isJsonPrimitive() && !i.getAsString().isEmpty()) ids.add(i.getAsString());
                }
            }
            x.add("xiangce_img", ids);
            out.add(x);
        }
        return out;
    }

    private static JsonArray parseFacilities(String v) throws TutorServer.ApiException {
        JsonArray in;
        try {
            in = JsonParser.parseString(v).getAsJsonArray();
        } catch (RuntimeException e) {
            throw fail("设施数据格式错误");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            if (!e.isJsonObject()) continue;
            JsonObject f = e.getAsJsonObject();
            JsonObject x = new JsonObject();
            x.addProperty("cat_name", str(f, "cat_name"));
            JsonArray list = new JsonArray();
            if (f.has("list") && f.get("list").isJsonArray()) {
                for (JsonElement le : f.getAsJsonArray("list")) {
                    if (!le.isJsonObject()) continue;
                    JsonObject item = le.getAsJsonObject();
                    if (intOf(item, "type", 0) == 2) continue; // the add tile
                    JsonObject y = new JsonObject();
                    y.addProperty("name", str(item, "name"));
                    y.addProperty("nums", str(item, "nums"));
                    y.addProperty("type", intOf(item, "type", 0));
                    list.add(y);
                }
            }
            x.add("list", list);
            out.add(x);
        }
        return out;
    }

    private static int parseInt(String v, int def) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    // ------------------------------------------------------------------ upload

    /** info.upload: multipart file upfile (any file field is taken). Answers {image_id, url}. */
    static Object upload(TutorServer.Call c) throws TutorServer.ApiException {
        TutorServer.FilePart f = c.file("upfile");
        if (f == null && !c.files.isEmpty()) f = c.files.values().iterator().next();
        if (f == null || f.bytes.length == 0) throw fail("请选择要上传的文件");
        if (f.bytes.length > 20 * 1024 * 1024) throw fail("文件不能超过20M");
        Store.Upload u = c.store.saveUpload(f.fileName, f.contentType, f.bytes);
        JsonObject d = new JsonObject();
        d.addProperty("image_id", u.id);
        d.addProperty("url", c.store.uploadUrl(u));
        return ok(d, "上传成功");
    }
}
