package com.calvalin.abosamra.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.ShopBackend;

/**
 * The stub shop backend, started once per class loader on a free port and set back to its seed for
 * each test, and waiting for results.
 */
public final class Backend {
    private static ShopBackend backend;

    private Backend() {
    }

    /**
     * Starts the backend (pointing the app's directory setting at it before the app reads it), or
     * sets it back to its seed.
     */
    public static synchronized ShopBackend get() {
        if (backend == null) {
            backend = ShopBackend.start(0);
            System.setProperty("abosamra.main_url", backend.mainUrl());
        } else {
            backend.reset();
        }
        return backend;
    }

    /** Idles the main looper until the condition holds (RxJava and Room answer on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
