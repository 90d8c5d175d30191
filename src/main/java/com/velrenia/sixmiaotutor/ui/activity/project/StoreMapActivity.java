/*
 * Shows stores on an AMap map and in a list below it, filtered by an area and a brand picked from
 * drop-down popups. getData posts the filters with the saved location, fills the list and, after
 * clearing the map, adds one marker per store once Glide has delivered or failed that store's
 * logo. A generation counter drops markers belonging to an earlier query. Closing either popup
 * reruns getData with the current area_id and brade_id. Tapping a row sets that store as the
 * default and closes the screen, while its selectLine child asks for confirmation before applying
 * for residence there.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StoreBrandEntity;
import com.velrenia.sixmiaotutor.entity.StoreCityEntity;
import com.velrenia.sixmiaotutor.entity.StoreListEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.PopBrandAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.PopareaAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.PopcityAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.StoreIndexAdapter;
import com.velrenia.sixmiaotutor.ui.dialog.ConfirmmDialog;
import com.velrenia.sixmiaotutor.util.MMKVUtil;
import com.velrenia.sixmiaotutor.util.Utils;
import com.velrenia.sixmiaotutor.util.ViewUtil;

import java.util.List;

/**
 * Implements the marker-click listener itself so that marker taps can be consumed in
 * onMarkerClick.
 */
@Layout(R.layout.activity_store_map)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class StoreMapActivity extends BActivity implements AMap.OnMarkerClickListener {
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private ConfirmmDialog confirmmDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get onCreate with the saved state before its map is used; its other
        // lifecycle calls are forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);
    }
    private AMap aMap;
    /**
     * Written from the stored "lat" and "lng" strings in initView and from the jump parameters in
     * initData; the camera is centred from the values built in initView.
     */
    double lat, lng;
    private StoreIndexAdapter storeIndexAdapter;
    /**
     * Id of the store whose selectLine was tapped, kept here because the dialog callback has no
     * position; changzhu sends it after the user confirms.
     */
    private String shopId;

    @Override
    public void initView() {
        initToolBar("地图");
        confirmmDialog = new ConfirmmDialog(me);
        confirmmDialog.setData("选择常驻门店需等待门店\n确认入驻哦～");

        // Only the OK button sends the residence request; any other button leaves things
        // unchanged.
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons(boolean ok) {
                if (ok) {
                    changzhu();
                }
            }
        });
        storeIndexAdapter = new StoreIndexAdapter(R.layout.item_store);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(storeIndexAdapter);
        storeIndexAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {
                // A row tap marks that store as default on the server, using the id at the tapped
                // position of the adapter's current data.
                selectStore(position, storeIndexAdapter.getData().get(position).getId());
            }
        });
        storeIndexAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                         int position) {
                // Only taps on selectLine are handled; the id is stored before the dialog opens so
                // changzhu can read it later.
                if (view.getId() == R.id.selectLine) {
                    shopId = storeIndexAdapter.getData().get(position).getId();
                    confirmmDialog.show();
                }
            }
        });
        //初始化地图控制器对象
        if (aMap == null) {
            // getMap supplies the map controller; the null check keeps a controller that is
            // already set.
            aMap = mapView.getMap();
        }
        //设置Marker点击事件监听器
        aMap.setOnMarkerClickListener(this);
        // The map_marker image is reused as the icon of the my-location dot.
        BitmapDescriptor locationIcon = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.map_marker));
        lat = todouble(MMKVUtil.get().getString("lat"));
        lng = todouble(MMKVUtil.get().getString("lng"));
        LatLng latLng = new LatLng(lat, lng);

        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(6);
        // Interval between location updates for the location layer, in milliseconds.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(locationIcon);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//显示高德自带定位按钮
        aMap.setMyLocationEnabled(true);
        // CameraPosition takes target, zoom, tilt and bearing, so this centres on the saved point
        // at zoom 14 with no tilt or rotation.
        changeCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(latLng, 14, 0, 0)));


    }

    private String name;

    @Override
    public void initData(final JumpParameter parameter) {
        name = parameter.getString("name");
        lat = parameter.getDouble("lat");
        lng = parameter.getDouble("lng");
    }

    @Override
    public void setEvent() {
        getData();
    }

    /**
     * brade_id and area_id stay null until a popup item is tapped; getData sends them as filters
     * each time it runs.
     */
    private String brade_id, area_id,search_type;

    @OnClick({R.id.brand,R.id.city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.city:
                // The first tap fetches the list and builds the popup in the success callback;
                // later taps reuse that popup, so its earlier selection is still shown.
                if (cityPop == null) {
                    getCity();
                } else {
                    cityPop.showAsDropDown(city);
                }
                break;
            case R.id.brand:
                if (barndPop == null) {
                    getBrand();
                } else {
                    barndPop.showAsDropDown(brand);
                }
                break;
        }
    }
    private void getData() {
        // Clearing the map and bumping the generation together mean that logos still loading for
        // the previous result are dropped in addCustomMarker rather than adding stale markers.
        aMap.clear();
        markerGeneration++;
        // Always asks for page 1 with a limit of 50, so at most 50 stores are shown, and sends the
        // saved location rather than the jump parameters.
        OkGo.<JddResponse<List<StoreListEntity>>>post(HttpUrls.BASEURL)
                .params("method", "shop.shopList")
                .params("lng", MMKVUtil.get().getString("lng"))
                .params("lat", MMKVUtil.get().getString("lat"))
                .params("page", 1)
                .params("area_id", area_id)
                .params("brade_id", brade_id)
                .params("limit", 50)
                .execute(new JsonCallback<JddResponse<List<StoreListEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<StoreListEntity>>> response) {
                        // setNewInstance swaps in the new list; each store then gets a marker from
                        // addCustomMarker.
                        storeIndexAdapter.setNewInstance(response.body().data);

                        for (int i = 0; i < response.body().data.size(); i++) {
                            LatLng latLng = new LatLng(todouble(response.body().data.get(i).getLat()),
                                                       todouble(response.body().data.get(i).getLng()));
                            // Each marker is added later, once its logo has loaded. A store whose
                            // logo fails to load gets a marker without it.
                            addCustomMarker(response.body().data.get(i));
                        }
                    }
                });
    }
    /**
     * Builds a marker_store view with name and distance; the logo is set only when Glide delivers
     * it, which may happen after the view has been returned.
     */
    public View getInfoWindow(StoreListEntity entity) {
        View view = View.inflate(me, R.layout.marker_store, null);
        TextView storeName = (TextView) view.findViewById(R.id.storeName);
        TextView meter = (TextView) view.findViewById(R.id.meter);
        final ImageView ivIcon = (ImageView) view.findViewById(R.id.storeLogo);
        LinearLayout fatherLine = view.findViewById(R.id.fatherLine);
        storeName.setText(entity.getTitle());
        meter.setText(Utils.getMeter(entity.getDistance()));
        Glide.with(this).asBitmap().load(entity.getShop_type_logo()).diskCacheStrategy(DiskCacheStrategy.NONE).into(
                new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivIcon.setImageBitmap(resource);
                    }
                });
        return view;

    }
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Returning true consumes the tap, so the map's own marker-click handling does not run.
     */
    @Override public boolean onMarkerClick(Marker marker) {
        return true;
    }

    /**
     * 调用moveCamera来改变可视区域
     */
    private void changeCamera(CameraUpdate update) {
        // moveCamera jumps to the new view at once, without animation.
        aMap.moveCamera(update);
    }

    private CustomPopWindow cityPop;
    /**
     * cityPop is only assigned inside the success path, so a failed request leaves it null and the
     * next tap on city fetches again.
     */
    private void getCity() {
        OkGo.<JddResponse<List<StoreCityEntity>>>post(HttpUrls.BASEURL)
                .params("method", "shop.shopAreaList")
                .execute(new JsonCallback<JddResponse<List<StoreCityEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<StoreCityEntity>>> response) {
                        showCityPopListView(response.body().data);
                    }
                });
    }
    /**
     * Applies for residence at the store held in shopId and shows the server's message in a
     * centred toast.
     */
    private void changzhu() {

        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "shop.applyResident")
                .params("shop_id", shopId)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toastCenter(response.body().msg);
                    }
                });
    }
    private CustomPopWindow barndPop;
    /**
     * Same flow as getCity: barndPop stays null until a fetch succeeds, so a failed fetch is
     * retried on the next tap.
     */
    private void getBrand() {
        OkGo.<JddResponse<List<StoreBrandEntity>>>post(HttpUrls.BASEURL)
                .params("method", "shop.shopBrandList")
                .execute(new JsonCallback<JddResponse<List<StoreBrandEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<StoreBrandEntity>>> response) {
                        showBrandPopListView(response.body().data);
                    }
                });
    }

    /**
     * Builds the brand popup 250dp high, shows it below the brand tab at once, and sets up what
     * happens when it closes.
     */
    private void showBrandPopListView(List<StoreBrandEntity> data) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_barand, null);
        handleBrandListView(data, contentView);

        barndPop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(.7f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(250)) // 显示大小
                .create()
                .showAsDropDown(brand, 0, 0);
        final PopupWindow popupWindow = barndPop.getPopupWindow();

        // Any close, whether after picking a brand or by tapping outside, forwards the dismissal
        // to CustomPopWindow, reruns getData with the current filters and returns the tab to its
        // closed style.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                barndPop.onDismiss();
                getData();
                setPopText(brand, false);
            }
        });
    }

    /**
     * Builds the city popup 400dp high and shows it below the city tab; closing it refreshes the
     * stores just as the brand popup does.
     */
    private void showCityPopListView(List<StoreCityEntity> data) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_citylist, null);
        handleCityListView(data, contentView);

        cityPop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(.7f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(400)) // 显示大小
                .create()
                .showAsDropDown(city, 0, 0);
        final PopupWindow popupWindow = cityPop.getPopupWindow();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cityPop.onDismiss();
                getData();
                setPopText(city, false);
            }
        });
    }

    private void handleCityListView(List<StoreCityEntity> data, View contentView) {
        // Marking the first city selected matches the area list, which starts with that city's
        // children; with empty data both lists stay empty.
        if (data.size() > 0) {
            data.get(0).setSelect(true);
        }
        // Styles the tab as open before the popup appears; the dismiss listener sets it back.
        setPopText(city, true);
        RecyclerView recyclecity = (RecyclerView) contentView.findViewById(R.id.recyclecity);
        recyclecity.setLayoutManager(new LinearLayoutManager(me));
        PopcityAdapter popCityAdapter = new PopcityAdapter(R.layout.pop_item_city);
        recyclecity.setAdapter(popCityAdapter);
        popCityAdapter.setNewInstance(data);
        RecyclerView recyclearea = (RecyclerView) contentView.findViewById(R.id.recyclearea);
        recyclearea.setLayoutManager(new LinearLayoutManager(me));
        PopareaAdapter popareaAdapter = new PopareaAdapter(R.layout.pop_item_area);
        recyclearea.setAdapter(popareaAdapter);
        if (popCityAdapter.getData().size() > 0) {
            popareaAdapter.setNewInstance(popCityAdapter.getData().get(0).getChildren());
        }
        popCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {

                // Keeps a single selection by clearing every flag and then marking the tapped
                // city; the area list switches to that city's children.
                for (int i = 0; i < popCityAdapter.getData().size(); i++) {
                    popCityAdapter.getData().get(i).setSelect(false);
                }
                popCityAdapter.getData().get(position).setSelect(true);
                popareaAdapter.setNewInstance(popCityAdapter.getData().get(position).getChildren());
                popCityAdapter.notifyDataSetChanged();
                popareaAdapter.notifyDataSetChanged();
            }
        });

        popareaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {

                for (int i = 0; i < popareaAdapter.getData().size(); i++) {
                    popareaAdapter.getData().get(i).setSelect(false);
                }
                popareaAdapter.getData().get(position).setSelect(true);
                // The area value is turned into a string for the area_id parameter, and the tab
                // shows the area's label instead of a city name.
                area_id = popareaAdapter.getData().get(position).getValue() + "";
                popareaAdapter.notifyDataSetChanged();

                city.setText(popareaAdapter.getData().get(position).getLabel());

                // Closing the popup fires its dismiss listener, which calls getData, so the new
                // area_id takes effect at once.
                cityPop.dissmiss();

            }
        });

    }

    private void handleBrandListView(List<StoreBrandEntity> data, View contentView) {
        // This only highlights the first brand; brade_id stays unset until a brand is actually
        // tapped.
        if (data.size() > 0) {
            data.get(0).setSelect(true);
        }
        setPopText(brand, true);
        RecyclerView recyclecity = (RecyclerView) contentView.findViewById(R.id.recycleBrand);
        recyclecity.setLayoutManager(new LinearLayoutManager(me));
        PopBrandAdapter popBrandAdapter = new PopBrandAdapter(R.layout.pop_item_brand);
        recyclecity.setAdapter(popBrandAdapter);
        popBrandAdapter.setNewInstance(data);

        popBrandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {

                for (int i = 0; i < popBrandAdapter.getData().size(); i++) {
                    popBrandAdapter.getData().get(i).setSelect(false);
                }
                popBrandAdapter.getData().get(position).setSelect(true);
                // brade_id is set before the popup closes because closing it triggers getData,
                // which reads the field.
                brade_id = popBrandAdapter.getData().get(position).getId() + "";
                popBrandAdapter.notifyDataSetChanged();
                barndPop.dissmiss();
                brand.setText(popBrandAdapter.getData().get(position).getName());
            }
        });
    }

    /**
     * true gives the open style with the primary colour and icon_maincolorsj; false gives the
     * closed style with color333 and icon_main2sj.
     */
    private void setPopText(TextView tv, boolean type) {
        if (type) {
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                                       getResources().getDrawable(R.mipmap.icon_maincolorsj),
                                                       null);
            tv.setCompoundDrawablePadding(4);
            tv.setTextColor(getColor(R.color.colorPrimary));
        } else {
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                                       getResources().getDrawable(R.mipmap.icon_main2sj),
                                                       null);
            tv.setCompoundDrawablePadding(4);
            tv.setTextColor(getColor(R.color.color333));
        }
    }

    /**
     * Callback that customizeMarkerIcon calls once the marker bitmap has been stored in
     * bitmapDescriptor.
     */
    public interface OnMarkerIconLoadListener {

        void markerIconLoadingFinished(View view);
    }

    private MarkerOptions markerOptions;
    /**
     * Incremented by getData each time the map is cleared; each pending marker compares it with
     * the value it captured.
     */
    private int markerGeneration;

    private void addCustomMarker(StoreListEntity entity) {
        final MarkerOptions markerOptions = new MarkerOptions();
        // Captured so a logo that finishes after a newer getData can see the mismatch and be
        // dropped.
        final int generation = markerGeneration;
        // A one-element array lets the anonymous callback store the added marker and find it again
        // on a later call.
        final Marker[] added = new Marker[1];
        markerOptions.setFlat(true);
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(
                new LatLng(todouble(entity.getLat()), todouble(entity.getLng())));
        //设置Marker覆盖物的坐标

        customizeMarkerIcon(entity, new OnMarkerIconLoadListener() {

            @Override
            public void markerIconLoadingFinished(View view) {
                if (generation != markerGeneration) {
                    return;
                }
                // With a thumbnail request Glide may report twice, first the thumbnail and then
                // the full image, so a second call changes the icon of the existing marker instead
                // of adding a duplicate.
                if (added[0] != null) {
                    added[0].setIcon(bitmapDescriptor);
                    return;
                }
                markerOptions.icon(bitmapDescriptor);
                added[0] = aMap.addMarker(markerOptions);
                // Attaches the store entity to the marker so it can be read back from the marker
                // later.
                added[0].setObject(entity);
            }
        });
    }
    /**
     * Shared field written in the Glide callback just before the listener runs and read by it at
     * once within the same call.
     */
    BitmapDescriptor bitmapDescriptor;
    private void customizeMarkerIcon(StoreListEntity entity, final OnMarkerIconLoadListener listener) {
        final View view = LayoutInflater.from(this).inflate(R.layout.marker_store, null);
        final ImageView icon = (ImageView) view.findViewById(R.id.storeLogo);
        final TextView storeName = (TextView) view.findViewById(R.id.storeName);
        final TextView meter = (TextView) view.findViewById(R.id.meter);
        final LinearLayout fatherLine = view.findViewById(R.id.fatherLine);
        // The store flagged as default gets the marker_select background.
        if (entity.getIs_default_shop() == 1) {
            fatherLine.setBackgroundResource(R.mipmap.marker_select);
        }
        storeName.setText(entity.getTitle());
        meter.setText(Utils.getMeter(entity.getDistance()));
        // Loads the logo with a 0.2 thumbnail, no disk cache and centre-crop; the result goes into
        // a view that is never attached to the screen.
        Glide.with(this)
             .asBitmap()
             .load(entity.getShop_type_logo())
             .thumbnail(0.2f)
             .diskCacheStrategy(DiskCacheStrategy.NONE)
             .centerCrop() // 中心剪切
             .into(new SimpleTarget<Bitmap>() {
                 @Override
                 public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                     icon.setImageBitmap(resource);
                     // The whole view, now showing the logo, is rendered to a bitmap to serve as
                     // the marker icon.
                     bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(view));
                     listener.markerIconLoadingFinished(view);
                 }

                 @Override
                 public void onLoadFailed(Drawable errorDrawable) {
                     // On failure the view is rendered with no logo, so the store still gets a
                     // marker.
                     bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(view));
                     listener.markerIconLoadingFinished(view);
                 }
             });
    }

    /**
     * On success the tapped row is marked as default, the list is refreshed, and the activity
     * finishes, which closes the map screen.
     */
    private void selectStore(final int position, String stroeId) {
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "shop.setDefaultShop")
                .params("shop_id", stroeId)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toastCenter(response.body().msg);
                        storeIndexAdapter.getData().get(position).setIs_default_shop(1);
                        storeIndexAdapter.notifyDataSetChanged();
                        finish();
                    }
                });
    }


}
