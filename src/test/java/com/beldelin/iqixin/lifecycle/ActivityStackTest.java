/*
 * Pushes four activities of two classes onto the ActivityStack singleton. It checks the top
 * activity and the topmost one of a class, finishes every activity of one class, and then finishes
 * all that remain. The overridden finish records the order in which activities are finished.
 */
package com.beldelin.iqixin.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Screens are finished from the top of the stack down. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityStackTest {

    /**
     * Static and shared by every instance; the test clears it first so entries from earlier runs
     * do not count.
     */
    static final List<Activity> finished = new ArrayList<Activity>();

    public static class First extends Activity {
        @Override
        public void finish() {
            finished.add(this);
            super.finish();
        }
    }

    /**
     * Second inherits First's finish, so both classes record into the same list.
     */
    public static class Second extends First {
    }

    @Test
    public void finishesFromTheTopDown() {
        finished.clear();
        ActivityStack stack = ActivityStack.getInstance();
        Activity a = Robolectric.buildActivity(First.class).create().get();
        Activity b = Robolectric.buildActivity(Second.class).create().get();
        Activity c = Robolectric.buildActivity(First.class).create().get();
        Activity d = Robolectric.buildActivity(Second.class).create().get();
        for (Activity x : new Activity[] { a, b, c, d }) {
            stack.addActivity(x);
        }
        assertSame(d, stack.getCurrentContext());
        // c comes back instead of d even though d is a First by inheritance: the lookup matches
        // the exact class and searches from the top.
        assertSame(c, stack.getActivity(First.class));

        stack.finishActivityByClass(Second.class);
        // d before b shows that finishing by class works from the top of the stack down, and a and
        // c, being plain First, are left.
        assertEquals(Arrays.<Activity>asList(d, b), finished);
        assertEquals(2, stack.getActivityCount());

        finished.clear();
        // a is already on the stack; re-adding it makes it the top, so finishAll, working top
        // down, finishes a before c and each only once.
        stack.addActivity(a);
        stack.finishAllActivities();
        assertEquals(Arrays.<Activity>asList(a, c), finished);
        assertEquals(0, stack.getActivityCount());
    }
}
