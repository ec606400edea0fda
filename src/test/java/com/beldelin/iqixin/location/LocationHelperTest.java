/*
 * Runs LocationHelper once for each mode and checks the region text it reports. Mode 2 gives
 * province, city and district, and mode 1 gives province and city. Mode 0 gives a single name,
 * shown here after the fix is moved to a municipality through the location property.
 */
package com.beldelin.iqixin.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The fix of the device (the AMap stand-in, by default in Shenzhen's Nanshan) becomes the region text of the mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationHelperTest {

    @After
    public void resetLocation() {
        System.clearProperty("stubs.amap.location");
    }

    /**
     * Each call builds a new helper and idles the main looper to deliver its result, and exactly
     * one callback is required.
     */
    private String locate(int mode) {
        final List<String> located = new ArrayList<String>();
        LocationHelper helper = new LocationHelper(RuntimeEnvironment.getApplication(), mode);
        helper.setCallback(new LocationCallback2() {
            @Override
            public void onLocated(String locStr) {
                located.add(locStr);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, located.size());
        return located.get(0);
    }

    @Test
    public void regionTextFollowsTheMode() {
        assertEquals("广东省 深圳市 南山区", locate(2));
        assertEquals("广东省 深圳市", locate(1));
        // Moves the device fix for the following call only; @After clears it again.
        System.setProperty("stubs.amap.location", "39.96,116.30");
        assertEquals("北京市", locate(0));
    }
}
