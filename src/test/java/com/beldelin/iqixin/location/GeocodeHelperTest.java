/*
 * Geocodes one address and one address that names no place, then idles the main looper so the
 * queued results are delivered. It expects a single point near the given coordinates. That point
 * then becomes the device location through the system property, and a LocationHelper reports the
 * region text for it.
 */
package com.beldelin.iqixin.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * An address is resolved to the point of its place, and a device at that point is located back in
 * the district the address named; an address naming no place reports nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GeocodeHelperTest {

    /**
     * System properties outlive a test in the JVM, so this one is cleared to keep later tests on
     * the default location.
     */
    @After
    public void resetLocation() {
        System.clearProperty("stubs.amap.location");
    }

    @Test
    public void addressResolvesToAPointAndBack() {
        final List<LatLonPoint> points = new ArrayList<LatLonPoint>();
        GeocodeCallback callback = new GeocodeCallback() {
            @Override
            public void onLocated(LatLonPoint point) {
                points.add(point);
            }
        };
        GeocodeHelper helper = new GeocodeHelper(RuntimeEnvironment.getApplication());
        helper.geocode("杭州市西湖区文三路90号", "", callback);
        helper.geocode("火星基地一号", "", callback);
        // Neither lookup reaches the callback until the main looper runs; the address naming no
        // place adds nothing, which leaves one point.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, points.size());
        // Each axis is allowed a tolerance of 0.01 degrees.
        assertEquals(30.27, points.get(0).getLatitude(), 0.01);
        assertEquals(120.15, points.get(0).getLongitude(), 0.01);

        // The point is written as "lat,lon", the same form LocationHelperTest uses for the
        // property.
        System.setProperty("stubs.amap.location", points.get(0).getLatitude() + "," + points.get(0).getLongitude());
        final List<String> located = new ArrayList<String>();
        // This helper is built without a mode; the expected three-part text matches what mode 2
        // gives in LocationHelperTest.
        new LocationHelper(RuntimeEnvironment.getApplication()).setCallback(new LocationCallback2() {
            @Override
            public void onLocated(String locStr) {
                located.add(locStr);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The list's toString wraps the result in brackets, so this check also proves that exactly
        // one callback came.
        assertEquals("[浙江省 杭州市 西湖区]", located.toString());
    }
}
