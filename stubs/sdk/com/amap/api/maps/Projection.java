// Stand-in for com.amap.api.maps.Projection of the AMap 3D Map SDK: screen points to map points and back.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Web Mercator as the SDK uses it: the world is 256 * 2^zoom pixels wide, the camera target sits
 * at the centre of the map view and the map is turned by the camera bearing.
 */
public final class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        double dx = point.x - width / 2.0;
        double dy = point.y - height / 2.0;
        double angle = Math.toRadians(camera.bearing);
        double worldX = dx * Math.cos(angle) - dy * Math.sin(angle);
        double worldY = dx * Math.sin(angle) + dy * Math.cos(angle);
        double size = worldSize();
        double x = worldX(camera.target.longitude) + worldX;
        double y = worldY(camera.target.latitude) + worldY;
        double longitude = x / size * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(latitude, longitude);
    }

    /** The screen point of a map point; the stand-in map uses it to draw and hit markers. */
    public Point toScreenLocation(LatLng latLng) {
        double worldX = worldX(latLng.longitude) - worldX(camera.target.longitude);
        double worldY = worldY(latLng.latitude) - worldY(camera.target.latitude);
        double angle = Math.toRadians(camera.bearing);
        double dx = worldX * Math.cos(angle) + worldY * Math.sin(angle);
        double dy = -worldX * Math.sin(angle) + worldY * Math.cos(angle);
        return new Point((int) Math.round(dx + width / 2.0), (int) Math.round(dy + height / 2.0));
    }

    private double worldSize() {
        return 256.0 * Math.pow(2, camera.zoom);
    }

    private double worldX(double longitude) {
        return (longitude + 180.0) / 360.0 * worldSize();
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }
}
