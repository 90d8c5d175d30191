/*
 * Stand-in for the joining side of the app's backend (HttpUrls.BASEURL): info.tutorSetting (the
 * join form's title and the cities one can apply in) and info.tutorApply (an account that is not
 * yet a tutor applies). Written from what FillInInformationActivity sends and reads
 * (StoreCityEntity), working on the Store: applications are kept in the table "tutor_applies".
 */
package com.velrenia.sixmiaotutor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.velrenia.sixmiaotutor.server.Store.intOf;
import static com.velrenia.sixmiaotutor.server.Store.str;
import static com.velrenia.sixmiaotutor.server.TutorServer.fail;
import static com.velrenia.sixmiaotutor.server.TutorServer.ok;

final class LoginMethods {

    private LoginMethods() {
    }

    static void register(TutorServer s) {
        s.on("info.tutorSetting", false, LoginMethods::tutorSetting);
        s.on("info.tutorApply", LoginMethods::tutorApply);
    }

    /** The cities (second level of the area tree) as {id, name}. */
    private static JsonArray cities(Store st) {
        JsonArray out = new JsonArray();
        for (JsonElement p : st.areas()) {
            JsonObject province = p.getAsJsonObject();
            if (!province.has("children")) continue;
            for (JsonElement c : province.getAsJsonArray("children")) {
                JsonObject city = c.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", str(city, "value"));
                o.addProperty("name", str(city, "label"));
                out.add(o);
            }
        }
        return out;
    }

    /** info.tutorSetting: {tutor_apply_title, shop_apply_city_list:[{id,name}]}. */
    static Object tutorSetting(TutorServer.Call c) {
        JsonObject settings = c.store.object("settings");
        JsonObject d = new JsonObject();
        d.addProperty("tutor_apply_title", str(settings, "tutor_apply_title"));
        d.add("shop_apply_city_list", cities(c.store));
        return d;
    }

    /** info.tutorApply: city_id (one of tutorSetting's cities), link_username, link_mobile. */
    static Object tutorApply(TutorServer.Call c) throws TutorServer.ApiException {
        if (c.tutorId() != 0) throw fail("您已经是导师，无需申请");
        String cityId = c.str("city_id");
        JsonObject city = null;
        for (JsonElement e : cities(c.store)) {
            if (str(e.getAsJsonObject(), "id").equals(cityId)) city = e.getAsJsonObject();
        }
        if (city == null) throw fail("请选择城市");
        String name = c.require("link_username", "请输入联系人姓名");
        String mobile = c.str("link_mobile");
        if (!CoreMethods.isMobile(mobile)) throw fail("请输入正确的联系电话");
        for (JsonObject a : c.store.table("tutor_applies")) {
            if (intOf(a, "user_id", 0) == c.userId() && intOf(a, "status", 0) == 0) {
                throw fail("您已提交申请，请耐心等待审核");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", c.store.nextId("tutor_applies", "id"));
        row.addProperty("user_id", c.userId());
        row.addProperty("city_id", cityId);
        row.addProperty("city_name", str(city, "name"));
        row.addProperty("link_username", name);
        row.addProperty("link_mobile", mobile);
        row.addProperty("status", 0);
        row.addProperty("ctime", Store.now());
        c.store.table("tutor_applies").add(row);
        return ok("申请已提交，请等待审核");
    }
}
