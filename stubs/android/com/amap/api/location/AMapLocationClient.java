/*
 * Stand-in for AMap location's AMapLocationClient (AMap's location service is a device service
 * with no counterpart here). It answers from Android's own LocationManager, which tests set up:
 * startLocation delivers one AMapLocation on the main looper:
 *   - no ACCESS_FINE_LOCATION / ACCESS_COARSE_LOCATION granted: error code 12;
 *   - else the newest last known fix of the mode's enabled providers (see AMapLocationClientOption);
 *   - else, with such a provider, the first fix it reports within the option's httpTimeOut;
 *   - no enabled provider, or no fix in time: error code 13.
 * stopLocation drops a pending request; onDestroy also drops the listener.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private static final int ERROR_PERMISSION = 12;
    private static final int ERROR_NO_FIX = 13;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener pendingRequest;
    private Runnable pendingTimeout;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Each call delivers a single AMapLocation, whatever the option asks for. AMap's real client,
     * by default, keeps reporting at the option's interval until stopLocation.
     */
    public void startLocation() {
        cancelRequest();
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION)
                && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            post(new AMapLocation(ERROR_PERMISSION, "缺少定位权限"));
            return;
        }
        final LocationManager manager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<String>();
        for (String provider : providersFor(option.getLocationMode())) {
            if (manager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        if (providers.isEmpty()) {
            post(new AMapLocation(ERROR_NO_FIX, "定位失败：没有可用的定位方式"));
            return;
        }
        Location newest = null;
        for (String provider : providers) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                newest = last;
            }
        }
        if (newest != null) {
            post(new AMapLocation(newest));
            return;
        }
        pendingRequest = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                cancelRequest();
                deliver(new AMapLocation(location));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        for (String provider : providers) {
            manager.requestLocationUpdates(provider, 0, 0, pendingRequest, Looper.getMainLooper());
        }
        pendingTimeout = new Runnable() {
            @Override
            public void run() {
                cancelRequest();
                deliver(new AMapLocation(ERROR_NO_FIX, "定位失败：超时未取得位置"));
            }
        };
        mainHandler.postDelayed(pendingTimeout, option.getHttpTimeOut());
    }

    public void stopLocation() {
        cancelRequest();
    }

    public void onDestroy() {
        cancelRequest();
        listener = null;
    }

    private static String[] providersFor(AMapLocationClientOption.AMapLocationMode mode) {
        switch (mode) {
            case Battery_Saving:
                return new String[]{LocationManager.NETWORK_PROVIDER};
            case Device_Sensors:
                return new String[]{LocationManager.GPS_PROVIDER};
            default:
                return new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        }
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private void cancelRequest() {
        if (pendingRequest != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                    .removeUpdates(pendingRequest);
            pendingRequest = null;
        }
        if (pendingTimeout != null) {
            mainHandler.removeCallbacks(pendingTimeout);
            pendingTimeout = null;
        }
    }

    private void post(final AMapLocation location) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver(location);
            }
        });
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
