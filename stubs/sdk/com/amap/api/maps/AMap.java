// Stand-in for com.amap.api.maps.AMap of the AMap 3D Map SDK: the map's camera, markers, my-location layer and listeners.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what the app sets and calls it back as the SDK does, on the main thread: each moveCamera
 * is followed by onCameraChange and onCameraChangeFinish; with the my-location layer enabled the
 * map activates the location source and, in locate mode, moves the camera to each fix it gets.
 * Map loading and marker/map clicks come from the MapView.
 */
public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        android.view.View getInfoWindow(Marker marker);

        android.view.View getInfoContents(Marker marker);
    }

    /**
     * Only this location type is defined here; the SDK also has LOCATION_TYPE_MAP_FOLLOW and
     * LOCATION_TYPE_MAP_ROTATE.
     */
    public static final int LOCATION_TYPE_LOCATE = 1;

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<Marker>();
    /** The SDK's start camera: Beijing, zoom 10. */
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    OnMarkerClickListener markerClickListener;
    OnMapClickListener mapClickListener;
    OnMapLoadedListener mapLoadedListener;
    InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    float myLocationRotateAngle;
    Location myLocation;

    private final LocationSource.OnLocationChangedListener locationLayer = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!locationActive || location == null) {
                return;
            }
            myLocation = location;
            if (myLocationType == LOCATION_TYPE_LOCATE) {
                moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            } else {
                view.invalidate();
            }
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * Each call builds a flat projection from the current camera and view size and ignores the
     * camera tilt, while the SDK's 3D map projects tilted views in perspective.
     */
    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    /**
     * The new position applies at once, with no animation, and the two listener calls arrive
     * together on a later main-thread turn. The SDK reports onCameraChange while the camera moves.
     */
    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        view.invalidate();
        final CameraPosition moved = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(moved);
                    cameraChangeListener.onCameraChangeFinish(moved);
                }
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** Removes every marker; the my-location layer stays. */
    public void clear() {
        for (Marker marker : new ArrayList<Marker>(markers)) {
            marker.remove();
        }
    }

    public void setLocationSource(LocationSource source) {
        if (source != locationSource) {
            stopLocation();
        }
        locationSource = source;
        startLocation();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            startLocation();
        } else {
            stopLocation();
        }
        view.invalidate();
    }

    public Location getMyLocation() {
        return myLocationEnabled ? myLocation : null;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        view.invalidate();
    }

    public void setMyLocationRotateAngle(float angle) {
        myLocationRotateAngle = angle;
        view.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** The layer asks its source for fixes while enabled and the map is in use. */
    void startLocation() {
        if (myLocationEnabled && locationSource != null && !locationActive && !view.paused) {
            locationActive = true;
            locationSource.activate(locationLayer);
        }
    }

    void stopLocation() {
        if (locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    void destroy() {
        stopLocation();
        handler.removeCallbacksAndMessages(null);
        markers.clear();
    }
}
