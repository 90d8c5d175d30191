/*
 * Stand-in for the message side of the app's backend (HttpUrls.BASEURL): info.messageList and
 * info.messageDetail, written from what Main4Child1Fragment, Main4Child2Child2Fragment and
 * NoticeDetailActivity send and read (NoticeEntity, NoticeDetailEntity), working on the Store's
 * "messages" table (id, user_id, type, code, title, content, status 1 unread / 0 read, ctime).
 */
package com.velrenia.sixmiaotutor.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static com.velrenia.sixmiaotutor.server.Store.intOf;
import static com.velrenia.sixmiaotutor.server.Store.str;
import static com.velrenia.sixmiaotutor.server.TutorServer.fail;
import static com.velrenia.sixmiaotutor.server.TutorServer.ok;

final class MessageMethods {

    private MessageMethods() {
    }

    static void register(TutorServer s) {
        s.on("info.messageList", MessageMethods::list);
        s.on("info.messageDetail", MessageMethods::detail);
    }

    /**
     * info.messageList: type, page, limit. The account's messages of that type, newest first, as
     * NoticeEntity: {"list":[...],"total":pages,"count":rows}; total and count also at the top.
     */
    static Object list(TutorServer.Call c) {
        int type = c.intParam("type", 0);
        List<JsonObject> rows = c.store.filter("messages", m -> intOf(m, "user_id", -1) == c.userId()
                && (type == 0 || intOf(m, "type", 0) == type));
        rows.sort(Comparator.comparing((JsonObject m) -> str(m, "ctime")).reversed());
        JsonObject page = c.page(rows);
        int limit = page.get("limit").getAsInt();
        int pages = (rows.size() + limit - 1) / limit;
        page.addProperty("total", pages);
        page.addProperty("count", rows.size());
        return ok(page, "获取成功").with("total", pages).with("count", rows.size());
    }

    /** info.messageDetail: id. Marks the account's message read and answers NoticeDetailEntity. */
    static Object detail(TutorServer.Call c) throws TutorServer.ApiException {
        JsonObject m = c.store.find("messages", "id", c.str("id"));
        if (m == null || intOf(m, "user_id", -1) != c.userId()) throw fail("消息不存在");
        m.addProperty("status", 0);
        JsonObject o = new JsonObject();
        o.addProperty("title", str(m, "title"));
        o.addProperty("content", str(m, "content"));
        o.addProperty("ctime", str(m, "ctime"));
        return o;
    }
}
