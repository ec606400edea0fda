/*
 * Opens the company location screen with only a company name and an address in its intent, lets
 * the main looper run what is queued, and then checks three things. The address must have been
 * turned into a position near Hangzhou, the map camera must be centred on that same position, and
 * the progress dialog must have closed. Every run starts from the reset that
 * AccountJobsTest.freshApp provides.
 */
package com.beldelin.iqixin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.start.ShadowHttpSender;
import stubs.start.ShadowLocalActivityManager;
import stubs.start.ShadowServiceStarter;

/** Without coordinates the company's address is geocoded and the map shows the place it names. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalActivityManager.class, ShadowServiceStarter.class, ShadowHttpSender.class})
public class CompanyLocationActivityTest {

    @Before
    public void freshProcess() throws Exception {
        // Uses the same reset that the other job tests run before each test.
        AccountJobsTest.freshApp();
    }

    @Test
    public void addressIsShownOnTheMap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyLocationActivity.class);
        intent.putExtra("fullName", "示例科技有限公司");
        intent.putExtra("jobLoc", "杭州市西湖区文三路90号");
        CompanyLocationActivity activity = Robolectric.buildActivity(CompanyLocationActivity.class, intent).setup().get();
        // Runs everything posted to the main looper, so the result of the address lookup has been
        // applied before the asserts read it.
        shadowOf(Looper.getMainLooper()).idle();

        // A tolerance of 0.01 degrees accepts any position within about a kilometre of the
        // expected point.
        assertEquals(30.27, activity.position.latitude, 0.01);
        assertEquals(120.15, activity.position.longitude, 0.01);
        LatLng target = ((MapView) activity.findViewById(R.id.mv_mapCompany)).getMap().getCameraPosition().target;
        // The camera target must equal the stored position, which shows the map was moved to the
        // looked-up point and not left at its start.
        assertEquals(activity.position, target);
        assertFalse(activity.progressDialog.isShowing());
    }
}
