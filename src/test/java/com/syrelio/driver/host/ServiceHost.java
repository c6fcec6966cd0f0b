package com.syrelio.driver.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part for the app's started services under Robolectric, as Android would: creates
 * and starts each service the app asked for, destroys the ones it stopped (AppDriver.follow calls
 * follow). It also lets time pass faster than AppDriver does, for the socket's 15 s timer. It holds
 * no app logic.
 */
public final class ServiceHost {

    private final Map<String, ServiceController<? extends Service>> mRunning = new LinkedHashMap<>();
    private int mStartId;

    @SuppressWarnings("unchecked")
    public void follow() {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = application.getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> controller = mRunning.get(name);
            if (controller == null) {
                try {
                    controller = Robolectric.buildService((Class<Service>) Class.forName(name), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                mRunning.put(name, controller);
            }
            controller.withIntent(intent).startCommand(0, ++mStartId);
        }
        while ((intent = application.getNextStoppedService()) != null) {
            ServiceController<? extends Service> controller = mRunning.remove(intent.getComponent().getClassName());
            if (controller != null) {
                controller.destroy();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Service> T get(Class<T> cls) {
        ServiceController<? extends Service> controller = mRunning.get(cls.getName());
        return controller == null ? null : (T) controller.get();
    }

    public void stopAll() {
        List<ServiceController<? extends Service>> all = new ArrayList<>(mRunning.values());
        mRunning.clear();
        for (ServiceController<? extends Service> controller : all) {
            try {
                controller.destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
    }

    /**
     * A new process has a new EventBus: drops the app's static default bus, with the subscribers
     * and main-thread deliveries an earlier test (same class loader) left in it. Call before the
     * app's screens start.
     */
    public static void newEventBus() {
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets simMillis of the app's time pass in half-second steps, giving network replies a few real
     * milliseconds to arrive at each step; stops early when the condition holds (null: never). With
     * a condition it then keeps waiting, without moving the app's clock, until about 10 s of real
     * time have passed, for replies that are slow to come on a busy machine. The app's clock has
     * then moved as far as it should: AppDriver's next step adds no more of that time.
     */
    public boolean pass(AppDriver app, long simMillis, BooleanSupplier until) {
        try {
            // the wall clock (java.time calls it outside the app's instrumented packages)
            long start = Clock.systemUTC().millis();
            for (long t = 0; t < simMillis; t += 500) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                if (step(app, until)) {
                    return true;
                }
            }
            if (until == null) {
                return false;
            }
            while (Clock.systemUTC().millis() - start < 10000) {
                if (step(app, until)) {
                    return true;
                }
            }
            return until.getAsBoolean();
        } finally {
            app.passed();
        }
    }

    private boolean step(AppDriver app, BooleanSupplier until) {
        // follows the services too
        app.follow();
        sleep(15);
        shadowOf(Looper.getMainLooper()).idle();
        return until != null && until.getAsBoolean();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
