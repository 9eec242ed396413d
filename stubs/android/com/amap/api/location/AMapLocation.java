/*
 * Stand-in for AMap location's AMapLocation (see AMapLocationClient): a fix from Android's
 * LocationManager with error code 0, or an error code with no coordinates. Coordinates are the
 * provider's own (no conversion to AMap's GCJ-02 datum).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(Location fix) {
        super(fix);
        errorCode = 0;
        errorInfo = "success";
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
