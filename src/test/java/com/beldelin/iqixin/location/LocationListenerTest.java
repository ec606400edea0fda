/*
 * Copies constants.db into place before each test, starts a LocationListener and checks the JSON
 * it reports. That JSON holds a desc joining the names with dashes and a bean array of code and
 * name pairs for province, city and district. The second case moves the fix to a municipality
 * through the location property.
 */
package com.beldelin.iqixin.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.beldelin.iqixin.utils.ConstantDataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The fix's province, city and district are mapped to the location codes of constants.db. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationListenerTest {

    @Before
    public void installCodeTables() {
        // The database directory is created before copyDb writes the file into it.
        new File(ConstantDataUtil.DATABASE_DIR).mkdirs();
        ConstantDataUtil.copyDb(RuntimeEnvironment.getApplication());
    }

    @After
    public void resetLocation() {
        System.clearProperty("stubs.amap.location");
    }

    private String locate() {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> results = new ArrayList<String>();
        LocationListener listener = new LocationListener(context, true);
        // The callback is set before start, so a result cannot arrive without a receiver.
        listener.setCallback(new LocationCallback() {
            @Override
            public void onResult(String result) {
                results.add(result);
            }
        });
        listener.start();
        // The result arrives only once the main looper has run; exactly one is required.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void provinceCityAndDistrictGetTheirCodes() {
        // Codes nest by digits: province 206, city 20614 (206 with two more digits) and district
        // 2061402 (20614 with two more).
        assertEquals("{\"desc\":\"广东-深圳-南山区\",\"bean\":[{\"key\":206,\"value\":\"广东\"},"
                + "{\"key\":20614,\"value\":\"深圳\"},{\"key\":2061402,\"value\":\"南山区\"}]}", locate());
        // A municipality is no province of the table: its city code gives the province code.
        System.setProperty("stubs.amap.location", "39.96,116.30");
        // The city entry is 20200 with an empty name, and desc leaves it out, so only province and
        // district are joined.
        assertEquals("{\"desc\":\"北京-海淀区\",\"bean\":[{\"key\":202,\"value\":\"北京\"},"
                + "{\"key\":20200,\"value\":\"\"},{\"key\":2020004,\"value\":\"海淀区\"}]}", locate());
    }
}
