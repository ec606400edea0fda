// Stand-in for com.amap.api.location.LocationManagerProxy of the AMap Location SDK 1.x (the device's location).
package com.amap.api.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.PlaceTable;

import java.util.HashMap;
import java.util.Map;

/**
 * A device standing still: after requestLocationUpdates the listener gets one fix on the main
 * thread, and no more since the device does not move. The position is the system property
 * "stubs.amap.location" ("latitude,longitude"), by default the first place of the place table; the
 * province, city, district, ad code and the "citycode"/"desc" extras are those of the table place
 * the position lies in. Updates may be stopped from any thread (the app's timers do).
 */
public class LocationManagerProxy {

    public static final String LOCATION_PROPERTY = "stubs.amap.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<AMapLocationListener, Runnable> pending = new HashMap<AMapLocationListener, Runnable>();

    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    public synchronized void requestLocationUpdates(String provider, long minTime, float minDistance,
                                       final AMapLocationListener listener) {
        removeUpdates(listener);
        final AMapLocation fix = currentFix(provider);
        Runnable report = new Runnable() {
            @Override
            public void run() {
                synchronized (LocationManagerProxy.this) {
                    pending.remove(listener);
                }
                listener.onLocationChanged(fix);
            }
        };
        pending.put(listener, report);
        handler.post(report);
    }

    public synchronized void removeUpdates(AMapLocationListener listener) {
        Runnable report = pending.remove(listener);
        if (report != null) {
            handler.removeCallbacks(report);
        }
    }

    public synchronized void destroy() {
        for (Runnable report : pending.values()) {
            handler.removeCallbacks(report);
        }
        pending.clear();
    }

    /** The SDK's misspelled name for destroy(). */
    public void destory() {
        destroy();
    }

    private static AMapLocation currentFix(String provider) {
        PlaceTable.Place home = PlaceTable.PLACES.get(0);
        double latitude = home.latitude;
        double longitude = home.longitude;
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting != null && setting.contains(",")) {
            String[] parts = setting.split(",");
            latitude = Double.parseDouble(parts[0].trim());
            longitude = Double.parseDouble(parts[1].trim());
        }
        PlaceTable.Place place = PlaceTable.nearest(latitude, longitude);
        AMapLocation fix = new AMapLocation(provider);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(30f);
        fix.setTime(System.currentTimeMillis());
        fix.setRegion(place.province, place.city, place.district, place.adCode);
        Bundle extras = new Bundle();
        extras.putString("citycode", place.cityCode);
        extras.putString("desc", place.province + " " + place.city + " " + place.district);
        fix.setExtras(extras);
        return fix;
    }
}
