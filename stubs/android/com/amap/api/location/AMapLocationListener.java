/*
 * Stand-in for AMap location's AMapLocationListener (AMap's location service is a device service
 * that does not exist here; see AMapLocationClient).
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation amapLocation);
}
