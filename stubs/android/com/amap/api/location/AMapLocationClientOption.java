/*
 * Stand-in for AMap location's AMapLocationClientOption (see AMapLocationClient). The mode picks
 * the Android providers asked (Hight_Accuracy: gps and network, Battery_Saving: network,
 * Device_Sensors: gps); httpTimeOut is how long a fresh fix is waited for. The stand-in gives one
 * fix per startLocation, so interval, onceLocationLatest and the cache flag are only kept.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocationLatest;
    private long interval = 2000;
    private long httpTimeOut = 30000;
    private boolean locationCacheEnable = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public void setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
    }

    public void setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
    }

    AMapLocationMode getLocationMode() {
        return locationMode;
    }

    long getHttpTimeOut() {
        return httpTimeOut;
    }
}
