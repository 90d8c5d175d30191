// Stand-in for the AMap location SDK (not rebuilt here): the options the app sets on a client.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean locationCacheEnable = true;
    private boolean onceLocation;

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        this.locationCacheEnable = enable;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }
}
