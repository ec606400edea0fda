package com.beldelin.iqixin.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** An address is resolved to the point of the first match; an unknown address reports nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GeocodeHelperTest {

    @Test
    public void addressResolvesToTheFirstMatch() {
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
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, points.size());
        assertEquals(30.27, points.get(0).getLatitude(), 0.01);
        assertEquals(120.15, points.get(0).getLongitude(), 0.01);
        // The point lies in the same district the address names.
        assertEquals("西湖区", com.amap.api.PlaceTable.nearest(points.get(0).getLatitude(),
                points.get(0).getLongitude()).district);
    }
}
