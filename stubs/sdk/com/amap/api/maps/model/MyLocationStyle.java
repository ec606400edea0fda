// Stand-in for com.amap.api.maps.model.MyLocationStyle of the AMap 3D Map SDK: how the my-location dot is drawn.
package com.amap.api.maps.model;

import android.graphics.Color;

public class MyLocationStyle {

    private BitmapDescriptor icon;
    private int strokeColor = Color.argb(180, 3, 145, 255);
    private float strokeWidth = 1f;
    private int radiusFillColor = Color.argb(100, 0, 0, 180);

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    /**
     * Stub-only getter, giving 0 without an icon; the SDK offers getMyLocationIcon instead.
     */
    public int getIconResource() {
        return icon == null ? 0 : icon.resourceId;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }
}
