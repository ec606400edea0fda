/*
 * Puts a SwitchView into an activity with its thumb on the right but unchecked, then taps the
 * thumb. It checks that the listener hears true exactly once, that the view turns checked and that
 * the thumb ends further left.
 */
package com.beldelin.iqixin.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A tap on the switch's thumb slides it to the other side and reports the new state once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwitchViewTest {

    @Test
    public void tapSlidesTheThumbAndReportsTheFlippedState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwitchView switchView = new SwitchView(activity, null);
        // As the settings screens do for a stored "on": thumb right, not checked.
        switchView.setSwitchP(true);
        switchView.setIsTrunOn(false);
        final List<Boolean> reported = new ArrayList<Boolean>();
        switchView.setOnCheckedChangeListener(new SwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean on) {
                reported.add(on);
            }
        });
        activity.setContentView(switchView);
        shadowOf(Looper.getMainLooper()).idle();
        // The thumb's left edge after layout, while on the right side, kept to compare once the
        // thumb has moved.
        int rightLeft = switchView.thumbView.getLeft();

        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point inside the thumb, 50 ms apart, make a tap with no
        // drag.
        switchView.thumbView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        switchView.thumbView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Half a second of looper time lets the slide run out before the state and position are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(1, reported.size());
        assertTrue(reported.get(0));
        assertTrue(switchView.isChecked());
        assertTrue(switchView.thumbView.getLeft() < rightLeft);
    }
}
