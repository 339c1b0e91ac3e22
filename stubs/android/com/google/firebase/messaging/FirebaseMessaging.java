// Stand-in for com.google.firebase.messaging.FirebaseMessaging of Firebase Cloud Messaging (cannot
// work on this host: no token ever arrives).
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.util.UUID;

/**
 * Hands out a registration token that is made once per install: a random UUID kept in the app's
 * SharedPreferences. getInstance() is given no Context, so the application is asked of the
 * framework (ActivityThread.currentApplication, which is what a ContentProvider-less library can
 * reach; Robolectric sets it for each test's Application). Should that fail, the token is kept in
 * memory for the life of the process.
 */
public class FirebaseMessaging {

    private static final String PREFS_NAME = "firebase_messaging_stand_in";
    private static final String KEY_TOKEN = "token";

    private static FirebaseMessaging instance;

    private String memoryToken;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** A completed task holding this install's token. */
    public Task<String> getToken() {
        return Tasks.forResult(token());
    }

    private synchronized String token() {
        Application application = currentApplication();
        if (application == null) {
            if (memoryToken == null) {
                memoryToken = UUID.randomUUID().toString();
            }
            return memoryToken;
        }
        SharedPreferences prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    private static Application currentApplication() {
        try {
            Method method = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            return (Application) method.invoke(null);
        } catch (Exception | LinkageError e) {
            return null;
        }
    }
}
