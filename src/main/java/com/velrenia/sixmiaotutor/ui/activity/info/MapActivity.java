/*
 * Lets the user choose a point on a map and returns its coordinates to the caller. On start it
 * checks fine-location permission. If granted it runs getP; if not, it shows an explaining dialog
 * whose confirm button requests the permission and then runs getP. getP makes a one-shot location
 * fix whose listener stores the coordinates in MMKV and moves the camera there. Each finished
 * camera move records the new centre in lat and lng. The first one also drops a marker at that
 * point plus a centre marker placed at the map view's middle. Tapping add returns lat and lng and
 * closes.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.dialog.ConfirmmDialog;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_map)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class MapActivity extends BActivity implements AMap.OnCameraChangeListener {

    /**
     * Obtained once in initView; all markers, camera moves and the camera listener go through it,
     * so initView must run before any of them.
     */
    private AMap aMap;
    @BindView(R.id.map)
    MapView mapView;
    private ConfirmmDialog confirmmDialog;
    /**
     * Latest camera target, written only by onCameraChangeFinish. Stays 0.0 if add is tapped
     * before any camera move has finished.
     */
    private double lat;
    private double lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }


        confirmmDialog = new ConfirmmDialog(me);
        confirmmDialog.setData("需要获取您的位置权限获取最近的店铺");
        // Only a confirm leads to the permission request. Cancelling leaves the map without a
        // location fix at its default camera position.
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons(boolean isConfirm) {
                if (isConfirm) {
                    getLocationPermission2();
                }
            }
        });

        // Registered before getP is called, so the camera move made by the location listener
        // reaches onCameraChangeFinish.
        aMap.setOnCameraChangeListener(this);
        if (XXPermissions.isGranted(me,  Permission.ACCESS_FINE_LOCATION)) {
            getP();
        }else {
            confirmmDialog.show();
        }

    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {

    }

    AMapLocationClient locationClientSingle;
    /**
     * 初始化地址标注
     */
    private BitmapDescriptor initBitmap; // 选中后显示
    private BitmapDescriptor moveBitmap; // 移动时中间+人的标注
    private BitmapDescriptor bigIdentificationBitmap; // 选中后中间内容的标注
    private BitmapDescriptor smallIdentificationBitmap; // 非选中状态下中间内容的标注

    /**
     * 标注
     */
    private Marker centermarker;

    /**
     * 初始位置点（底点）
     */
    private LatLng mStartPosition;

    /**
     * 初始位置点简单的点（底点画红色点，模拟移动效果）
     */
    private Marker mInitialMark;

    /**
     * 地图移动到下一点
     */
    private LatLng mRecordPositon;

    /**
     * Guards the marker setup in onCameraChangeFinish so the initial and centre markers are added
     * on the first finished move only.
     */
    private boolean mIsFirst = true;
    /**
     * 声明AMapLocationClient类对象
     */
    private AMapLocationClient mlocationClient;
    /**
     * 声明AMapLocationClientOption对象
     */
    private AMapLocationClientOption mLocationOption;


    /**
     * Handles the result of the one-shot fix started in getP.
     */
    AMapLocationListener locationSingleListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

            Log.e("3333", "onLocationChanged: " + aMapLocation.toStr());
            // On any error code it returns without storing or moving. Because getP asks for a
            // single fix, no further callback follows.
            if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return;
            }
            // Coordinates are stored as decimal strings built by concatenating with an empty
            // string, so readers must parse them back to numbers.
            MMKVUtil.get().putString("lat", aMapLocation.getLatitude() + "");
            MMKVUtil.get().putString("lng", aMapLocation.getLongitude() + "");
            LatLng mLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // CameraPosition arguments are target, zoom 14, tilt 0 and bearing 0. The resulting
            // move fires onCameraChangeFinish with this point.
            changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(mLatLng, 14, 0, 0)));
        }
    };

    /**
     * 添加重心点
     */

    private void addMarkersToMap() {

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_centermark);
        // Reads mInitialMark's position, so this must run after createInitialPosition has created
        // that marker.
        centermarker = aMap.addMarker(new MarkerOptions().position(mInitialMark.getPosition()).icon(bitmapDescriptor)
                .draggable(true));

        // Pins the marker to the view's pixel centre using integer division. For example, a
        // 1080×1920 view gives (540, 960).
        centermarker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);


    }


    /**
     * 在底点绘制一个简单的点
     *
     * @param m_lat
     * @param m_lng
     */
    private void createInitialPosition(double m_lat, double m_lng) {
        MarkerOptions mInitialOptions = new MarkerOptions();
        // Anchors the icon at its centre so the image sits exactly on the coordinate.
        mInitialOptions.anchor(0.5f, 0.5f);
        mInitialOptions.position(new LatLng(m_lat, m_lng));
        // Loads the icon into the field just before it is used below.
        initBitmap();
        mInitialOptions.icon(initBitmap);
        mInitialMark = aMap.addMarker(mInitialOptions);
        mInitialMark.setClickable(false);

        // Adds the centre marker only after mInitialMark exists, since addMarkersToMap reads its
        // position.
        addMarkersToMap();
    }

    /**
     * 切换轨迹绘制底图地图
     *
     * @param cameraUpdate
     */
    private void changeCamera(CameraUpdate cameraUpdate) {
        aMap.moveCamera(cameraUpdate);
    }


    private void initBitmap() {
        initBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location_marker);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {


    }

    /**
     * 地图移动结束监听
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        // Recorded on every finished move, not just the first. This pair is what onClick returns.
        lat = cameraPosition.target.latitude;
        lng = cameraPosition.target.longitude;

        Log.e("111111111", "onCameraChangeFinish: " + cameraPosition.target);
        if (mIsFirst) {
            createInitialPosition(cameraPosition.target.latitude, cameraPosition.target.longitude);
            mIsFirst = false;
        }

        // Keeps the initial marker drawn above the others after each move. It is null only until
        // the first finished move creates it.
        if (null != mInitialMark) {
            mInitialMark.setToTop();
        }

    }

    private void getP() {
        try {
            // Privacy consent is declared to the location SDK before the client is constructed.
            // The constructor declares a checked exception, which is caught below and rethrown
            // unchecked.
            AMapLocationClient.updatePrivacyAgree(me, true);
            AMapLocationClient.updatePrivacyShow(me, true, true);

            //初始化client
            locationClientSingle = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            locationClientSingle.setLocationListener(locationSingleListener);
            //设置定位参数
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Together with setOnceLocation(true), each startLocation call yields a fresh single
            // fix rather than a cached or continuous stream.
            option.setLocationCacheEnable(false);
            // 只定位一次
            option.setOnceLocation(true);
            locationClientSingle.setLocationOption(option);
            locationClientSingle.startLocation();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Reached only from the dialog's confirm button.
     */
    private void getLocationPermission2() {
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // With only fine location requested, `all` is false only on a partial
                        // grant. In that case it shows a toast and stops without locating.
                        if (!all) {
                            toast("获取部分权限成功，但部分权限未正常授予");
                            return;
                        }

                        AMapLocationClient.updatePrivacyAgree(me, true);
                        AMapLocationClient.updatePrivacyShow(me, true, true);

                        getP();

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the permission is permanently denied, the user is sent to the app's
                        // system permission settings, since a new prompt would not appear.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予录音和日历权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(me, permissions);
                        } else {
                            toast("获取录音和日历权限失败");
                        }
                    }
                });
    }

    @OnClick(R.id.add)
    public void onClick() {
        // Returns the recorded centre as doubles under the keys lat and lng through the
        // framework's result mechanism.
        setResponse(new JumpParameter().put("lat", lat).put("lng",lng));
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if getP ran, which does not happen when permission was never
        // granted.
        if (locationClientSingle != null) {
            locationClientSingle.stopLocation();
            locationClientSingle.onDestroy();
        }
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，重新绘制加载地图
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，暂停地图的绘制
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }



}
