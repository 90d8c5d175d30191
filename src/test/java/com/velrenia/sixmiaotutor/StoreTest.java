/*
 * Drives the store screens of a logged-in tutor through Robolectric, then checks both what they
 * show and what the server's store saved. tutorInfo reads saved state by sending info.tutorInfo
 * straight to the server's dispatch with the session token, and list converts one of its arrays
 * into the entity lists that screens receive as extras. Screens are built from intents the way
 * Android starts them. Clicks idle the main looper first, and saves are confirmed by waiting for a
 * toast and then re-reading tutorInfo. ShadowToast is reset between saves that show the same text,
 * so each wait sees its own toast.
 */
package com.velrenia.sixmiaotutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.lzy.okgo.OkGo;
import com.velrenia.sixmiaotutor.entity.AlbumEntity;
import com.velrenia.sixmiaotutor.entity.FacilitiesEntity;
import com.velrenia.sixmiaotutor.server.Store;
import com.velrenia.sixmiaotutor.ui.activity.MainActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.EditStoreInfoActivity2;
import com.velrenia.sixmiaotutor.ui.activity.info.EditStoreNameActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.EditStoreNoticeActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.MapActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.MyShareHolderActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.StoreAddressActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.StoreAlbumActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.StoreAlbumLabelActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.StoreFacilitiesActivity;
import com.velrenia.sixmiaotutor.ui.activity.info.StoreFacilitiesEditActivity;
import com.velrenia.sixmiaotutor.ui.fragment.Main5Fragment;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

public class StoreTest extends AppTest {

    /** What the next info.tutorInfo answers for the logged-in tutor. */
    private static JsonObject tutorInfo() {
        // The request is a multi-valued parameter map with the method and the token the app stored
        // in MMKV, so it reads the data of the same session the screens use.
        Map<String, List<String>> p = new HashMap<>();
        p.put("method", Arrays.asList("info.tutorInfo"));
        p.put("token", Arrays.asList(MMKVUtil.get().getString("token")));
        // Only the reply's data object is returned; Gson's getAsJsonObject gives null if the reply
        // has no data member.
        return server.dispatch(p, null).getAsJsonObject("data");
    }

    /** A list of tutorInfo as the caller hands it on (AlbumEntity, FacilitiesEntity). */
    private static <T> ArrayList<T> list(String field, Class<T> type) {
        // TypeToken.getParameterized builds ArrayList<type> at run time, so Gson fills real
        // AlbumEntity or FacilitiesEntity objects rather than maps; every call sends a fresh
        // tutorInfo request.
        return new Gson().fromJson(tutorInfo().get(field), TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    /** Starts the screen as Android would, with these extras (name, value, ...). */
    private static <T extends Activity> ActivityController<T> launch(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras must alternate name and value, with an even count; each value is cast to
        // Serializable, so Integers, Strings and ArrayLists all pass.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
        }
        // setup runs create, start, postCreate, resume and visible, so the controller holds a
        // resumed screen that tests can later pause and resume.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static <T extends Activity> T start(Class<T> screen, Object... extras) {
        return launch(screen, extras).get();
    }

    /** The store tab hosted as the app hosts its tabs, in MainActivity. */
    private static Main5Fragment storeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Main5Fragment tab = new Main5Fragment();
        // commitNow attaches the fragment to the content frame synchronously, so its view exists
        // as soon as this method returns.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce re-arm
        v.performClick();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) {
        // The wait passes as soon as the latest toast matches. An earlier toast with the same text
        // would satisfy it at once, which is why tests reset ShadowToast between saves.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until every request sent so far has been answered on the main thread. */
    private static void settle() {
        // A runningCallsCount of zero means OkHttp has no call in flight; idling the main looper
        // then runs the callbacks those responses posted.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Walks the tree depth-first and collects the view and every descendant of the given type in
     * layout order, so index 0 is the first such view; the caller supplies the list to fill.
     */
    private static <T extends View> List<T> all(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** The footer row ("添加") under a label list. */
    private static View footer(Activity a) {
        RecyclerView labels = a.findViewById(R.id.recycleLabel);
        // getFooterLayout returns the adapter's footer container, and its first child is the row
        // that gets tapped.
        return ((BaseQuickAdapter<?, ?>) labels.getAdapter()).getFooterLayout().getChildAt(0);
    }

    /** Adds a category through StoreAlbumLabelActivity, refused first while empty. */
    private static void addLabel(Activity from, String name) {
        // Saving is tried once with the field still empty and must be refused; after typing, the
        // counter shows the room left out of 4, e.g. "前台" of length 2 shows 2.
        click(footer(from));
        StoreAlbumLabelActivity label = next(from, StoreAlbumLabelActivity.class);
        click(label, R.id.rightTitle);
        assertEquals("请输入分类", ShadowToast.getTextOfLatestToast());
        type(label, R.id.edit, name);
        assertEquals(String.valueOf(4 - name.length()), text(label, R.id.nums));
        click(label, R.id.rightTitle);
        assertTrue(label.isFinishing());
    }

    private static String names(JsonArray rows, String field) {
        // Store.str reads the field from each row, and the values are joined by single spaces,
        // e.g. "停车位 沙发".
        return StreamSupport.stream(rows.spliterator(), false)
                .map(e -> Store.str(e.getAsJsonObject(), field)).collect(Collectors.joining(" "));
    }

    @Test
    public void storeTabSwitchesOpeningAndOpensTheStoreEditor() {
        loggedIn("13800000001");
        Main5Fragment tab = storeTab();
        click(tab.getView().findViewById(R.id.open)); // on, then off
        waitForToast("修改成功");
        // Without the reset, the second wait would pass on the first tap's 修改成功.
        ShadowToast.reset();
        click(tab.getView().findViewById(R.id.open));
        waitForToast("修改成功");
        assertEquals(2, tutorInfo().get("business_status").getAsInt());

        click(tab.getView().findViewById(R.id.storeName));
        EditStoreInfoActivity2 edit = next(tab.requireActivity(), EditStoreInfoActivity2.class);
        String shown = texts(edit.getWindow().getDecorView());
        // The editor is recognised by its three row labels, each followed by a line break, among
        // all texts of its window; the assertion message prints those texts if it fails.
        assertTrue(shown, shown.contains("门店名称\n") && shown.contains("门店地址\n") && shown.contains("门店公告\n"));
    }

    @Test
    public void shareholdersOfTheShop() {
        loggedIn("13800000001");
        Main5Fragment tab = storeTab();
        click(tab.getView().findViewById(R.id.wdgd));
        MyShareHolderActivity holders = next(tab.requireActivity(), MyShareHolderActivity.class);
        RecyclerView list = holders.findViewById(R.id.recycle);
        // The wait covers both the two rows and a non-empty shop id before anything is compared.
        waitFor(() -> list.getChildCount() == 2 && text(holders, R.id.shopId).length() > 0);
        assertEquals("陈总\nID:301\n林老师\nID:101\n", texts(list)); // not 王总 of shop 2
        assertEquals("六秒美学·西湖店", text(holders, R.id.shopName));
        assertEquals("店铺ID：101", text(holders, R.id.shopId));
    }

    /** Taps the grid's add tile, picks the album in the photo menu and one new image there. */
    private static void addPhoto(StoreAlbumActivity album) throws Exception {
        RecyclerView grid = album.findViewById(R.id.recycleImg);
        // The add tile is the grid's last item, at count - 1; the count is taken first so the end
        // can wait for exactly one more item.
        int count = grid.getAdapter().getItemCount();
        // Idling lets the grid lay out its rows, since getChildAt sees only views that are already
        // attached.
        shadowOf(Looper.getMainLooper()).idle();
        click(grid.getChildAt(count - 1));
        View[] menu = new View[1];
        // The menu opens inside the activity's window, so the lookup is polled there until
        // R.id.text2 exists; tapping it chooses the album.
        waitFor(() -> (menu[0] = album.getWindow().getDecorView().findViewById(R.id.text2)) != null);
        click(menu[0]);
        Intent picker = shadowOf(album).getNextStartedActivity();
        // The tap must have started EasyPhotosActivity; the test answers for the picker instead of
        // running it.
        assertEquals(EasyPhotosActivity.class.getName(), picker.getComponent().getClassName());
        // A real 40 by 30 PNG is written to the cache so the upload that follows has bytes to
        // send.
        File png = new File(album.getCacheDir(), "door.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Photo> photos = new ArrayList<>(Arrays.asList(new Photo("door.png", Uri.fromFile(png),
                png.getPath(), 0, 40, 30, 0, png.length(), 0, "image/png")));
        // receiveResult delivers RESULT_OK, with the photo list under EasyPhotos.RESULT_PHOTOS, to
        // the screen's onActivityResult, as the picker would.
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        waitFor(() -> grid.getAdapter().getItemCount() == count + 1);
    }

    @Test
    public void albumPhotosAndCategoriesAreAddedAndDeleted() throws Exception {
        loggedIn("13800000001");
        grant(Manifest.permission.CAMERA, "android.permission.MANAGE_EXTERNAL_STORAGE");
        // The album list read from the server is passed as the "data" extra.
        ActivityController<StoreAlbumActivity> screen = launch(StoreAlbumActivity.class, "data", list("xiangce", AlbumEntity.class));
        StoreAlbumActivity album = screen.get();
        RecyclerView grid = album.findViewById(R.id.recycleImg);
        RecyclerView labels = album.findViewById(R.id.recycleLabel);
        // The label list's footer adds 添加 to the texts, so it is removed and only the categories
        // are compared.
        assertEquals("门店环境\n", texts(labels).replace("添加\n", ""));
        // This first rightTitle tap comes before any delete or add; the later tap on the same view
        // saves.
        click(album, R.id.rightTitle);

        // the two photos and the add tile; the first photo deleted, a new one added
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, grid.getAdapter().getItemCount());
        click(grid.getChildAt(0).findViewById(R.id.del));
        addPhoto(album);
        // The new image is checked in the server's store under 5001, the id that later appears in
        // the saved album.
        assertTrue(server.store().upload("5001").bytes.length > 0);
        addLabel(album, "前台");
        addLabel(album, "收银");
        screen.pause().resume(); // back from the label screen
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("门店环境\n前台\n收银\n", texts(labels).replace("添加\n", ""));

        // 收银 picked, then 前台 before it deleted: the next photo still goes to 收银
        click(labels.getChildAt(2));
        click(labels.getChildAt(1).findViewById(R.id.del));
        addPhoto(album);
        // the picked 收银 deleted: the selection and the next photo go to 门店环境
        shadowOf(Looper.getMainLooper()).idle();
        // With 前台 gone, 收银 has moved up to row 1, so this deletes the picked category.
        click(labels.getChildAt(1).findViewById(R.id.del));
        addPhoto(album);

        click(album, R.id.rightTitle);
        waitForToast("修改成功");
        assertTrue(album.isFinishing());
        JsonArray saved = tutorInfo().getAsJsonArray("xiangce");
        assertEquals("门店环境", names(saved, "xiangce_name"));
        // The first starting photo was deleted, which leaves album-2.png. Of the three photos
        // added, two remain: the one added while 收银 was picked went with that category.
        assertEquals("[\"album-2.png\",\"5001\",\"5003\"]", saved.get(0).getAsJsonObject().get("xiangce_img").toString());

        // a store with no categories: the first one added takes both photos
        loggedIn("13800000002");
        ActivityController<StoreAlbumActivity> empty = launch(StoreAlbumActivity.class, "data", list("xiangce", AlbumEntity.class));
        StoreAlbumActivity hall = empty.get();
        click(hall, R.id.rightTitle);
        addLabel(hall, "大厅");
        empty.pause().resume();
        addPhoto(hall);
        addPhoto(hall);
        // The first part's 修改成功 is still the latest toast, so it is cleared before this save.
        ShadowToast.reset();
        click(hall, R.id.rightTitle);
        waitForToast("修改成功");
        saved = tutorInfo().getAsJsonArray("xiangce");
        assertEquals("大厅", names(saved, "xiangce_name"));
        // Both photos were added after 大厅 existed, so its image list holds two.
        assertEquals(2, saved.get(0).getAsJsonObject().getAsJsonArray("xiangce_img").size());
    }

    @Test
    public void facilitiesLoseATileAndGetATileAndACategory() {
        loggedIn("13800000001");
        StoreFacilitiesActivity facilities = start(StoreFacilitiesActivity.class, "data", list("facilities", FacilitiesEntity.class));
        RecyclerView tiles = facilities.findViewById(R.id.recycleImg);
        // The two starting tiles appear in the order the server stored them.
        assertEquals("护理床X4\n停车位X10\n", texts(tiles));
        click(facilities, R.id.rightTitle);
        shadowOf(Looper.getMainLooper()).idle();
        // isShown is true only if the mark and all its parents are visible, so this proves the
        // edit mode revealed it.
        View del = tiles.getChildAt(0).findViewById(R.id.del);
        assertTrue(del.isShown());
        click(del);
        shadowOf(Looper.getMainLooper()).idle();
        // After the deletion the remaining tile is at row 0, so row 1 is the add tile.
        click(tiles.getChildAt(1).findViewById(R.id.add));

        StoreFacilitiesEditActivity edit = next(facilities, StoreFacilitiesEditActivity.class);
        click(edit, R.id.rightTitle);
        assertEquals("请输入分类", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edit, "沙发");
        // The counter reads 6 for the two characters of 沙发, which is 8 - 2.
        assertEquals("6", text(edit, R.id.nums));
        click(edit, R.id.line);
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = edit.getWindow().getDecorView();
        // The sheet's first NumberPicker, found by the tree walk, is turned before submit; the
        // count field then reads 3.
        turn(all(sheet, NumberPicker.class, new ArrayList<>()).get(0), 2);
        click(sheet.findViewById(R.id.submit));
        assertEquals("3", text(edit, R.id.sums));
        click(edit, R.id.rightTitle);
        assertTrue(edit.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // The deleted tile is gone, the new 沙发X3 follows 停车位, and the add tile's text now shows.
        assertEquals("停车位X10\n沙发X3\n+ 添加\n", texts(tiles));

        addLabel(facilities, "服务");
        click(facilities, R.id.rightTitle);
        waitForToast("修改成功");
        assertTrue(facilities.isFinishing());
        JsonArray saved = tutorInfo().getAsJsonArray("facilities");
        // The category 服务, added last, is saved after 基础设施 with an empty list.
        assertEquals("基础设施 服务", names(saved, "cat_name"));
        JsonArray first = saved.get(0).getAsJsonObject().getAsJsonArray("list");
        assertEquals("停车位 沙发", names(first, "name"));
        assertEquals("10 3", names(first, "nums"));
        assertEquals(0, saved.get(1).getAsJsonObject().getAsJsonArray("list").size());
    }

    /** Picks province, city and district by their positions in the picker and confirms. */
    private static void pickArea(StoreAddressActivity screen, int... positions) {
        click(screen, R.id.areaLine);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheels are found in tree order: province, city and district. Fewer positions leave the
        // remaining wheels as they are, and none leaves all three untouched.
        List<NumberPicker> wheels = all(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        for (int i = 0; i < positions.length; i++) {
            turn(wheels.get(i), positions[i]);
        }
        // The confirm button is found by its text 确定 and clicked directly, without the looper idle
        // that click does.
        for (TextView t : all(picker.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if ("确定".contentEquals(t.getText())) {
                t.performClick();
            }
        }
    }

    @Test
    public void addressWithAreaAndMapPoint() {
        loggedIn("13800000001");
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        // A last known GPS fix in Shanghai is set on the shadow LocationManager; the map is later
        // checked to centre on it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        JsonObject info = tutorInfo();
        // Each value comes from the saved store info, and area_id is passed as an Integer.
        StoreAddressActivity screen = start(StoreAddressActivity.class, "address", Store.str(info, "address"),
                "lat", Store.str(info, "lat"), "lng", Store.str(info, "lng"), "area", Store.str(info, "area"),
                "areaId", info.get("area_id").getAsInt());
        assertEquals("杭州市西湖区文三路100号", text(screen, R.id.editAddress));
        assertEquals("浙江省 杭州市 西湖区", text(screen, R.id.area));
        // The point is shown as (lat,lng) in full-width brackets, built from the lat and lng
        // extras.
        assertEquals("（30.2741,120.1551）", text(screen, R.id.address));

        settle(); // the area tree
        // Positions 1, 0 and 1 pick 上海市, 上海市 and 浦东新区 from the loaded tree; picked areas are
        // joined with three spaces, while the launch extras showed single spaces.
        pickArea(screen, 1, 0, 1);
        assertEquals("上海市   上海市   浦东新区", text(screen, R.id.area));

        click(screen, R.id.addressLine);
        MapActivity map = next(screen, MapActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        AMap amap = ((MapView) map.findViewById(R.id.map)).getMap();
        assertEquals(31.2304, amap.getCameraPosition().target.latitude, 1e-9); // centred on the fix
        // Moving the camera away from the fix before tapping add makes the returned point the
        // camera's new target.
        amap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(31.2215, 121.5447), 17, 0, 0)));
        click(map, R.id.add);
        assertTrue(map.isFinishing());
        assertEquals("（31.2215,121.5447）", text(screen, R.id.address));

        type(screen, R.id.editAddress, "上海市浦东新区世纪大道100号");
        click(screen, R.id.rightTitle);
        waitForToast("修改成功");
        assertTrue(screen.isFinishing());
        JsonObject saved = tutorInfo();
        assertEquals("上海市浦东新区世纪大道100号", Store.str(saved, "address"));
        // The picked district's id replaces the original area_id.
        assertEquals(310115, saved.get("area_id").getAsInt());
        assertEquals("31.2215,121.5447", Store.str(saved, "lat") + "," + Store.str(saved, "lng"));
    }

    @Test
    public void addressRefusalsSendNothing() {
        loggedIn("13800000002");
        // With no extras, the address, area and point all start empty.
        StoreAddressActivity screen = start(StoreAddressActivity.class);
        // This settle waits for the area tree to load before the first tap.
        settle();
        click(screen, R.id.rightTitle);
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.editAddress, "杭州市滨江区江南大道88号");
        click(screen, R.id.rightTitle);
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        // Confirming the wheels untouched keeps their first entries.
        pickArea(screen);
        assertEquals("浙江省   杭州市   西湖区", text(screen, R.id.area));
        click(screen, R.id.rightTitle);
        assertEquals("请选择经纬度", ShadowToast.getTextOfLatestToast());
        // Any request sent by a tap would finish here, before the toasts are counted.
        settle();
        // Exactly three toasts means the three refusals and no save.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("", Store.str(tutorInfo(), "address"));
    }

    /** Edits one field of EditStoreNameActivity: refused while wrong, then saved. */
    private static void editName(int type, String title, String wrong, String refusal, String value) {
        // title is the current value shown in the field, and type selects the field;
        // storeNamePhoneAndWeChat uses 1 for the name, 2 for the phone and 3 for WeChat.
        EditStoreNameActivity screen = start(EditStoreNameActivity.class, "title", title, "type", type);
        assertEquals(title, text(screen, R.id.edit));
        type(screen, R.id.edit, wrong);
        click(screen, R.id.rightTitle);
        // The refusal is read right after the click, with no wait, so it must be shown before any
        // request is sent.
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit, value);
        click(screen, R.id.rightTitle);
        waitForToast("修改成功");
        assertTrue(screen.isFinishing());
        // The reset lets the next call's wait see only its own 修改成功.
        ShadowToast.reset();
    }

    @Test
    public void storeNamePhoneAndWeChat() {
        loggedIn("13800000001");
        editName(1, "林晓美学工作室", "", "请输入店铺名称", "林晓美学·文三店");
        // "0571888" is refused as a phone number, and "13912345678" is accepted.
        editName(2, "13800000001", "0571888", "请输入正确的手机号", "13912345678");
        editName(3, "linxiao_beauty", "", "请输入微信号", "lx_2024");
        JsonObject saved = tutorInfo();
        assertEquals("林晓美学·文三店", Store.str(saved, "title"));
        assertEquals("13912345678", Store.str(saved, "link_mobile"));
        assertEquals("lx_2024", Store.str(saved, "link_wx"));
    }

    @Test
    public void storeNotice() {
        loggedIn("13800000001");
        EditStoreNoticeActivity notice = start(EditStoreNoticeActivity.class, "title", "周一至周日 9:00-18:00 营业", "type", 1);
        assertEquals("周一至周日 9:00-18:00 营业", text(notice, R.id.edit2));
        type(notice, R.id.edit2, "");
        click(notice, R.id.rightTitle);
        assertEquals("请输入门店公告", ShadowToast.getTextOfLatestToast());
        type(notice, R.id.edit2, "周二店休，其余 10:00-20:00");
        // The counter shows 181 after the 19 characters typed, which is 200 - 19.
        assertEquals("181", text(notice, R.id.nums));
        click(notice, R.id.rightTitle);
        waitForToast("修改成功");
        assertTrue(notice.isFinishing());
        assertEquals("周二店休，其余 10:00-20:00", Store.str(tutorInfo(), "notice"));
    }
}
