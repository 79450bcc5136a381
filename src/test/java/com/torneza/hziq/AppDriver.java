package com.torneza.hziq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.AccountApi;
import server.StandInServer;

/**
 * Drives the app as a person would: runs its main looper while its background threads work. The
 * app's tests extend it: the stand-in server runs for each class, and each test starts with the
 * proxy pointed at it, a fresh event bus and the server's accounts and orders cleared.
 */
public abstract class AppDriver {
    @BeforeClass
    public static void startServer() throws IOException {
        StandInServer.start();
    }

    @Before
    public void freshState() throws IOException {
        // Started again before each test, in case a test stopped or replaced it.
        StandInServer.start();
        freshEventBus();
        AccountApi.reset();
    }

    /**
     * Gives each test a new EventBus. The default one would outlive the test: a main-thread
     * delivery still queued when Robolectric resets the main looper leaves it waiting for a
     * message that never comes, so it would never deliver to the main thread again.
     */
    public static void freshEventBus() {
        try {
            // Clearing the static default makes the next EventBus.getDefault() build a new bus.
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, advancing its clock by step each round, until the check holds. */
    public static boolean runUntil(java.util.function.BooleanSupplier check, long timeoutMs) throws InterruptedException {
        // The timeout is measured in wall-clock time, not looper time; each round also advances
        // the looper's clock by 100 ms.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (check.getAsBoolean()) {
                return true;
            }
            // The real sleep gives background threads time to post their results.
            Thread.sleep(20);
        }
        return false;
    }

    /** Waits for the activity to start another one and returns that intent (null on timeout). */
    public static Intent nextStarted(Activity from, long timeoutMs) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the shadow's queue, so it is kept here. The
        // array lets the lambda store it.
        runUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, timeoutMs);
        return next[0];
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, as the system
        // would.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Runs the work the new activity posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }
}
