package com.calvalin.abosamra.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.database.ItemsDb;
import com.calvalin.abosamra.network.RetrofitClass;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import org.robolectric.internal.bytecode.SandboxClassLoader;

import stubserver.ShopBackend;

/**
 * The stub shop backend, started once per class loader on a free port and set back to its seed for
 * each test, and waiting for results.
 */
public final class Backend {
    private static ShopBackend backend;
    private static boolean stopped;

    private Backend() {
    }

    /**
     * Starts the backend (pointing the app's directory setting at it before the app reads it), starts
     * it again after offline(), or sets it back to its seed.
     */
    public static synchronized ShopBackend get() {
        if (Backend.class.getClassLoader() instanceof SandboxClassLoader) {
            newProcess();
        }
        if (backend == null) {
            backend = ShopBackend.start(0);
            System.setProperty("abosamra.main_url", backend.mainUrl());
        } else if (stopped) {
            backend = ShopBackend.start(URI.create(backend.mainUrl()).getPort());
            stopped = false;
        } else {
            backend.reset();
        }
        return backend;
    }

    /**
     * Robolectric keeps static fields across tests: forgets the app's process-wide cart store (whose
     * LiveData would still call the screens of earlier tests) and shop client, and re-enables
     * ButterKnife's clicks (a click at the end of a test leaves them off, its re-enabling task
     * dropped with that test's main looper), as a new process would.
     */
    private static void newProcess() {
        try {
            Field instance = ItemsDb.class.getDeclaredField("instance");
            instance.setAccessible(true);
            if (instance.get(null) != null) {
                ((ItemsDb) instance.get(null)).close();
            }
            instance.set(null, null);
            Field repo = CartRepo.class.getDeclaredField("cartRepo");
            repo.setAccessible(true);
            repo.set(null, null);
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        RetrofitClass.updateRetrofit();
    }

    /** Stops the backend, as when the network is lost; the next get() starts it again on its port. */
    public static synchronized void offline() {
        backend.stop();
        stopped = true;
    }

    /** The app's worker threads: RxJava's io, Glide's, Room's and AsyncTask's. */
    private static final Pattern WORKERS = Pattern.compile("RxCachedThreadScheduler|glide-|arch_disk_io|AsyncTask");

    /**
     * After a test: idles the main looper until no worker of the app has run for three polls in a
     * row, so that no answer still in flight reaches the main looper while the next test starts
     * (it would run there before Robolectric has set the application up).
     */
    public static void settle() {
        int[] quiet = {0};
        await(() -> {
            boolean busy = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> WORKERS.matcher(t.getName()).lookingAt()
                    && t.getState() != Thread.State.WAITING && t.getState() != Thread.State.TIMED_WAITING);
            quiet[0] = busy ? 0 : quiet[0] + 1;
            return quiet[0] >= 3;
        });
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
