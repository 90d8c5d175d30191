/*
 * Shows one store on a map. It reads a position from the jump parameters, drops a single marker
 * there and places the camera on it at zoom 16. The MapView needs the activity lifecycle passed to
 * it, so onCreate, onResume, onPause, onSaveInstanceState and onDestroy each forward the call
 * after super.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

import android.os.Bundle;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.NearStoreEntity;
import com.velrenia.sixmiaotutor.ui.BActivity;

/**
 * 门店位置：在地图上标出门店（"data" 的 NearStoreEntity，没有时用 "lat"/"lng"），镜头对准门店。
 */
@Layout(R.layout.activity_store_navigation2)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class StoreNavigation2Activity extends BActivity {

    @BindView(R.id.map)
    MapView mapView;

    /**
     * Obtained in initView; initData draws on it.
     */
    private AMap aMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        initToolBar("门店位置");
        aMap = mapView.getMap();
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        double lat = jumpParameter.getDouble("lat");
        double lng = jumpParameter.getDouble("lng");
        Object data = jumpParameter.get("data");
        if (data instanceof NearStoreEntity) {
            lat = ((NearStoreEntity) data).getLat();
            lng = ((NearStoreEntity) data).getLng();
        }
        LatLng latLng = new LatLng(lat, lng);
        // clear removes any earlier markers, so only this store is shown if initData runs again.
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(latLng));
        // CameraPosition(target, zoom 16, tilt 0, bearing 0) gives a flat, north-up view, and
        // moveCamera jumps there without animation.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16, 0, 0)));
    }

    @Override
    public void setEvent() {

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
        // The MapView is released here and must not be used afterwards.
        mapView.onDestroy();
    }
}
