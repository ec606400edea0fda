// Stand-in for com.amap.api.maps.LocationSource of the AMap 3D Map SDK: where the map's my-location layer gets fixes.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
