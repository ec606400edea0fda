// Stand-in for com.amap.api.location.AMapLocationListener of the AMap Location SDK 1.x.
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

    void onLocationChanged(AMapLocation location);
}
