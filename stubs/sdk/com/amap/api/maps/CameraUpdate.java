// Stand-in for com.amap.api.maps.CameraUpdate of the AMap 3D Map SDK: a change of the camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** Any part left null/NaN keeps the camera's current value. */
public final class CameraUpdate {

    private final LatLng target;
    private final float zoom;
    private final float tilt;
    private final float bearing;

    CameraUpdate(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    CameraPosition applyTo(CameraPosition camera) {
        float newZoom = Float.isNaN(zoom) ? camera.zoom : Math.max(AMap.MIN_ZOOM, Math.min(AMap.MAX_ZOOM, zoom));
        float newBearing = Float.isNaN(bearing) ? camera.bearing : (bearing % 360 + 360) % 360;
        return new CameraPosition(target == null ? camera.target : target, newZoom,
                Float.isNaN(tilt) ? camera.tilt : tilt, newBearing);
    }
}
