// Stand-in for com.amap.api.maps.MapView of the AMap 3D Map SDK: a plain View in place of the map renderer.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws no tiles: a plain background with the markers, the info window and the my-location dot.
 * The map counts as loaded once the view is first laid out; a tap reaches the topmost marker
 * within reach (OnMarkerClickListener, else the marker's info window shows) or the map
 * (OnMapClickListener with the tapped point).
 */
public class MapView extends View {

    private static final String STATE_TARGET = "amap.camera.target";
    private static final String STATE_ZOOM = "amap.camera.zoom";
    private static final String STATE_BEARING = "amap.camera.bearing";

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loaded;
    boolean paused;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_TARGET)) {
            LatLng target = savedInstanceState.getParcelable(STATE_TARGET);
            map.camera = new CameraPosition(target, savedInstanceState.getFloat(STATE_ZOOM), 0f,
                    savedInstanceState.getFloat(STATE_BEARING));
        }
    }

    public void onResume() {
        paused = false;
        map.startLocation();
    }

    public void onPause() {
        paused = true;
        map.stopLocation();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(STATE_TARGET, map.camera.target);
        outState.putFloat(STATE_ZOOM, map.camera.zoom);
        outState.putFloat(STATE_BEARING, map.camera.bearing);
    }

    public void onDestroy() {
        map.destroy();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The map counts as loaded at the first layout with a non-empty size, whereas the SDK
        // reports onMapLoaded only after its map has finished loading.
        if (!loaded && right > left && bottom > top) {
            loaded = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (map.mapLoadedListener != null) {
                        map.mapLoadedListener.onMapLoaded();
                    }
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Moves other than down and up go to the plain View, so drags and pinches never pan, zoom
        // or rotate the camera, unlike the SDK's gesture handling.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        Point tap = new Point((int) event.getX(), (int) event.getY());
        Projection projection = map.getProjection();
        // A marker is hit when the tap lands within 24 dp of its map point, not within the icon's
        // drawn bounds as in the SDK.
        float reach = 24 * getResources().getDisplayMetrics().density;
        List<Marker> markers = new ArrayList<Marker>(map.markers);
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Point at = projection.toScreenLocation(marker.getPosition());
            if (Math.hypot(at.x - tap.x, at.y - tap.y) <= reach) {
                if (map.markerClickListener == null || !map.markerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
                return true;
            }
        }
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(projection.fromScreenLocation(tap));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(242, 239, 233));
        Projection projection = map.getProjection();
        if (map.getMyLocation() != null) {
            Point at = projection.toScreenLocation(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            // The circle is always 16 dp here, while the SDK sizes the my-location accuracy circle
            // from the fix's accuracy.
            float radius = 16 * getResources().getDisplayMetrics().density;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(map.myLocationStyle.getRadiusFillColor());
            canvas.drawCircle(at.x, at.y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(map.myLocationStyle.getStrokeWidth());
            paint.setColor(map.myLocationStyle.getStrokeColor());
            canvas.drawCircle(at.x, at.y, radius, paint);
            canvas.save();
            canvas.rotate(map.myLocationRotateAngle, at.x, at.y);
            drawIcon(canvas, map.myLocationStyle.getIconResource(), at, 0.5f, Color.rgb(3, 145, 255));
            canvas.restore();
        }
        Marker shown = null;
        for (Marker marker : map.markers) {
            drawIcon(canvas, marker.getIconResource(), projection.toScreenLocation(marker.getPosition()), 1f,
                    Color.rgb(251, 111, 56));
            if (marker.isInfoWindowShown()) {
                shown = marker;
            }
        }
        if (shown != null) {
            drawInfoWindow(canvas, shown, projection.toScreenLocation(shown.getPosition()));
        }
    }

    /** The icon's bottom (anchorV 1) or centre (0.5) at the point; a dot when there is no icon. */
    private void drawIcon(Canvas canvas, int resourceId, Point at, float anchorV, int dotColor) {
        // A missing or unloadable icon becomes a plain dot here, where the SDK would draw its
        // default marker or location icon.
        Drawable icon = resourceId == 0 ? null : getResources().getDrawable(resourceId);
        if (icon == null || icon.getIntrinsicWidth() <= 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(dotColor);
            canvas.drawCircle(at.x, at.y, 6 * getResources().getDisplayMetrics().density, paint);
            return;
        }
        int w = icon.getIntrinsicWidth();
        int h = icon.getIntrinsicHeight();
        int top = at.y - Math.round(h * anchorV);
        icon.setBounds(at.x - w / 2, top, at.x - w / 2 + w, top + h);
        icon.draw(canvas);
    }

    /** The adapter's window, else its contents, else the marker's title and snippet. */
    private void drawInfoWindow(Canvas canvas, Marker marker, Point at) {
        View window = null;
        if (map.infoWindowAdapter != null) {
            window = map.infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                // Contents are drawn bare here, while the SDK wraps getInfoContents' view in its
                // default window frame.
                window = map.infoWindowAdapter.getInfoContents(marker);
            }
        }
        float density = getResources().getDisplayMetrics().density;
        int lift = Math.round(40 * density);
        if (window != null) {
            window.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            canvas.save();
            canvas.translate(at.x - window.getMeasuredWidth() / 2f, at.y - lift - window.getMeasuredHeight());
            window.draw(canvas);
            canvas.restore();
            return;
        }
        String text = marker.getTitle() == null ? "" : marker.getTitle();
        if (marker.getSnippet() != null) {
            text = text + "  " + marker.getSnippet();
        }
        if (text.length() == 0) {
            return;
        }
        paint.setTextSize(14 * density);
        float width = paint.measureText(text) + 16 * density;
        float height = 28 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(at.x - width / 2, at.y - lift - height, at.x + width / 2, at.y - lift, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(text, at.x - width / 2 + 8 * density, at.y - lift - 9 * density, paint);
    }
}
