/*
 * Runs each activity that LocalActivityManager embeds through a Robolectric ActivityController,
 * one per record, and writes the activity, window and lifecycle state back into that record so the
 * real class keeps working with them.
 */
package stubs.start;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the part of the phone's ActivityThread that runs the activities an ActivityGroup
 * embeds (TabActivity and ActivityGroup screens use it through LocalActivityManager). Robolectric's
 * ActivityThread cannot launch such an activity, so each one is driven here through Robolectric's
 * ActivityController, moving through the same states (created, started, resumed, paused, stopped,
 * destroyed) that LocalActivityManager asks for. Everything else in LocalActivityManager is its own.
 */
@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {
    private static final String RECORD = "android.app.LocalActivityManager$LocalActivityRecord";
    private static final int INITIALIZING = 1;
    private static final int CREATED = 2;
    private static final int STARTED = 3;
    private static final int RESUMED = 4;
    private static final int DESTROYED = 5;

    @RealObject
    private LocalActivityManager real;

    private final Map<Object, ActivityController<Activity>> controllers = new HashMap<>();

    @Implementation
    protected void moveToState(@ClassName(RECORD) Object r, int desiredState) {
        int cur = ReflectionHelpers.getField(r, "curState");
        if (cur == INITIALIZING) {
            Intent intent = ReflectionHelpers.getField(r, "intent");
            ActivityController<Activity> c = launch(intent);
            controllers.put(r, c);
            ReflectionHelpers.setField(r, "activity", c.get());
            ReflectionHelpers.setField(r, "window", c.get().getWindow());
            ReflectionHelpers.setField(r, "curState", STARTED);
            cur = STARTED;
        }
        ActivityController<Activity> c = controllers.get(r);
        if (c == null || cur == desiredState) {
            return;
        }
        if (cur == CREATED) {
            c.restart();
            cur = STARTED;
        }
        if (cur == STARTED && desiredState == RESUMED) {
            c.resume();
            cur = RESUMED;
        }
        if (cur == RESUMED && desiredState < RESUMED) {
            c.pause();
            cur = STARTED;
        }
        if (cur == STARTED && desiredState == CREATED) {
            c.stop();
            cur = CREATED;
        }
        ReflectionHelpers.setField(r, "curState", cur);
    }

    /**
     * The finish flag is ignored in this stub, unlike Android, which passes it on when it destroys
     * the embedded activity; dispatchDestroy likewise ignores finishing.
     */
    @Implementation
    protected Window performDestroy(@ClassName(RECORD) Object r, boolean finish) {
        Window win = ReflectionHelpers.getField(r, "window");
        destroy(r);
        return win;
    }

    @Implementation
    protected void dispatchDestroy(boolean finishing) {
        ArrayList<Object> records = ReflectionHelpers.getField(real, "mActivityArray");
        for (Object r : records) {
            destroy(r);
        }
        ((Map<?, ?>) ReflectionHelpers.getField(real, "mActivities")).clear();
        records.clear();
    }

    private void destroy(Object r) {
        ActivityController<Activity> c = controllers.remove(r);
        int cur = ReflectionHelpers.getField(r, "curState");
        if (c != null) {
            if (cur == RESUMED) {
                c.pause();
            }
            if (cur >= STARTED) {
                c.stop();
            }
            c.destroy();
        }
        ReflectionHelpers.setField(r, "curState", DESTROYED);
    }

    @SuppressWarnings("unchecked")
    private ActivityController<Activity> launch(Intent intent) {
        Activity parent = ReflectionHelpers.getField(real, "mParent");
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<Activity> c =
                (ActivityController<Activity>) Robolectric.buildActivity(cls, intent).create();
        // the phone attaches an embedded activity to its group as its parent
        ReflectionHelpers.setField(Activity.class, c.get(), "mParent", parent);
        // The activity always starts with no saved state here, unlike Android, which hands the
        // record's saved instance state to the new activity.
        c.start().postCreate(null);
        return c;
    }
}
