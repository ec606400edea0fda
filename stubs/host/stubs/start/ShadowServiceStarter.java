package stubs.start;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Stands in for the phone's system side that runs the app's own services: Robolectric only records
 * startService and bindService, so here, as on the phone, a started service is created once and
 * gets onStartCommand for each start, and a bound one is created if need be and its onBind binder
 * handed to the connection, each later on the main thread. Everything else is Robolectric's
 * ShadowContextImpl.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowServiceStarter extends ShadowContextImpl {
    private static final Map<String, ServiceController<? extends Service>> RUNNING = new HashMap<>();
    private static final List<Runnable> PENDING = new ArrayList<>();
    private static boolean draining;
    private static int startId;

    @Implementation
    @Override
    protected ComponentName startService(Intent intent) {
        ComponentName name = super.startService(intent);
        if (service(intent) != null) {
            final Intent started = new Intent(intent);
            post(() -> controller(started).startCommand(0, ++startId));
        }
        return name;
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        if (service(intent) == null) {
            return super.bindService(intent, connection, flags);
        }
        final Intent bound = new Intent(intent);
        post(() -> {
            ServiceController<? extends Service> c = controller(bound);
            IBinder binder = c.get().onBind(bound);
            connection.onServiceConnected(bound.getComponent(), binder);
        });
        return true;
    }

    @Resetter
    public static void reset() {
        RUNNING.clear();
        PENDING.clear();
        draining = false;
        startId = 0;
    }

    /**
     * Queues a step for the main thread. Steps run one after the other in their order, also when
     * creating a service lets the main looper run (the step then waits for the one running).
     */
    private static void post(Runnable r) {
        synchronized (PENDING) {
            PENDING.add(r);
        }
        new Handler(Looper.getMainLooper()).post(ShadowServiceStarter::drain);
    }

    private static void drain() {
        if (draining) {
            return;
        }
        draining = true;
        try {
            while (true) {
                Runnable next;
                synchronized (PENDING) {
                    if (PENDING.isEmpty()) {
                        return;
                    }
                    next = PENDING.remove(0);
                }
                next.run();
            }
        } finally {
            draining = false;
        }
    }

    /** The app's own service class the intent names, or null. */
    @SuppressWarnings("unchecked")
    private static Class<? extends Service> service(Intent intent) {
        if (intent.getComponent() == null) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(intent.getComponent().getClassName());
            return Service.class.isAssignableFrom(cls) ? (Class<? extends Service>) cls : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static ServiceController<? extends Service> controller(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> c = RUNNING.get(name);
        if (c == null) {
            c = Robolectric.buildService(service(intent), intent).create();
            RUNNING.put(name, c);
        }
        return c;
    }
}
