/*
 * Stand-in for the store side of the app's backend (HttpUrls.BASEURL): info.shareholder, the
 * shareholders of the tutor's shop. Written from what MyShareHolderActivity reads
 * (MyShareHolderEntity), working on the Store table "shareholders". The store's own fields that
 * StoreAlbumActivity, StoreFacilitiesActivity, StoreAddressActivity, EditStoreNameActivity and
 * EditStoreNoticeActivity save go through info.editInfo / info.upload / info.getarealist of
 * CoreMethods and show in the next info.tutorInfo.
 */
package com.velrenia.sixmiaotutor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.velrenia.sixmiaotutor.server.Store.intOf;
import static com.velrenia.sixmiaotutor.server.Store.str;

final class StoreMethods {

    private StoreMethods() {
    }

    static void register(TutorServer s) {
        s.on("info.shareholder", StoreMethods::shareholders);
    }

    /** info.shareholder: [{user_id, nickname, avatar}] of the caller's shop (none without a shop). */
    static Object shareholders(TutorServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject h : c.store.filter("shareholders", r -> c.shopId() != 0 && intOf(r, "shop_id", -1) == c.shopId())) {
            JsonObject o = new JsonObject();
            o.addProperty("user_id", str(h, "user_id"));
            o.addProperty("nickname", str(h, "nickname"));
            o.addProperty("avatar", c.store.imageUrl(str(h, "avatar")));
            out.add(o);
        }
        return out;
    }
}
