// Stand-in for the AMap location SDK (not rebuilt here): receives the fix a client reports.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
