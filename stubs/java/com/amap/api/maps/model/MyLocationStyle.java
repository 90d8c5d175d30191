// Stand-in for the AMap map SDK (not rebuilt here): how the map shows the user's own position.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int myLocationType;
    private long interval;
    private BitmapDescriptor myLocationIcon;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }
}
