// Replacement for com.yariksoffice.lingver.Lingver of the Lingver library (not served here).
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

/**
 * Makes one language the app's locale: the JVM default, the application's resources and the
 * resources of every activity created afterwards. init may be called again, with the same or a new
 * Application (Robolectric makes a new one for each test); the latest call wins.
 */
public final class Lingver {

    private static Lingver instance;

    private final Application application;
    private Locale locale;

    private Lingver(Application application, Locale locale) {
        this.application = application;
        this.locale = locale;
    }

    public static synchronized Lingver init(Application application, String language) {
        Locale locale = new Locale(language);
        if (instance != null && instance.application == application) {
            instance.locale = locale;
        } else {
            instance = new Lingver(application, locale);
            instance.register();
        }
        instance.apply(application.getResources());
        return instance;
    }

    private void register() {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                // API 29+: before the activity's onCreate inflates anything.
                apply(activity.getResources());
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Older systems: from the activity's super.onCreate, before setContentView.
                apply(activity.getResources());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // A system configuration change brings back the system locale.
                apply(application.getResources());
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void apply(Resources resources) {
        Locale.setDefault(locale);
        Configuration current = resources.getConfiguration();
        if (locale.equals(current.locale)) {
            return;
        }
        Configuration config = new Configuration(current);
        // Also sets the layout direction (right-to-left for Arabic).
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
