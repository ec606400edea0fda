// Stand-in for com.amap.api.maps.model.Marker of the AMap 3D Map SDK: a marker on the stand-in map.
package com.amap.api.maps.model;

import android.view.View;

import java.util.List;

/**
 * A marker lives in its map's marker list, drawn in list order (the last on top), and redraws the
 * map view when it changes.
 */
public final class Marker {

    private final List<Marker> layer;
    private final View mapView;
    private LatLng position;
    private BitmapDescriptor icon;
    private final int period;
    private final String title;
    private final String snippet;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, List<Marker> layer, View mapView) {
        this.layer = layer;
        this.mapView = mapView;
        this.position = options.position;
        this.icon = options.icon;
        this.period = options.period;
        this.title = options.title;
        this.snippet = options.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public int getPeriod() {
        return period;
    }

    public int getIconResource() {
        return icon == null ? 0 : icon.resourceId;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        mapView.invalidate();
    }

    public void setPosition(LatLng position) {
        this.position = position;
        mapView.invalidate();
    }

    public void setToTop() {
        if (layer.remove(this)) {
            layer.add(this);
        }
        mapView.invalidate();
    }

    /** Only one info window shows at a time, as on the SDK's map. */
    public void showInfoWindow() {
        for (Marker other : layer) {
            other.infoWindowShown = false;
        }
        infoWindowShown = layer.contains(this);
        mapView.invalidate();
    }

    public void remove() {
        layer.remove(this);
        infoWindowShown = false;
        mapView.invalidate();
    }

    public void destroy() {
        remove();
        icon = null;
    }
}
