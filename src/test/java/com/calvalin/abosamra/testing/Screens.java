package com.calvalin.abosamra.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.ui.AuthActivity;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.user_data.UserData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ShopBackend;

/** The app's screens reached as the app reaches them. */
public final class Screens {

    private Screens() {
    }

    /** The activity the app started last, built from the app's own intent. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks, then idles the main looper (ButterKnife drops a second click until then). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pulls to refresh: Robolectric draws no frames, so the pull's spinner animation never ends;
     * this runs the refresh listener the screen gave its SwipeRefreshLayout, as the pull would.
     */
    public static void pull(View screen) {
        SwipeRefreshLayout s = screen.findViewById(R.id.swipeRefresh);
        s.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(s, "mListener")).onRefresh();
    }

    /** The message of the alert dialog on show, or "" when none shows. */
    public static String dialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || !d.isShowing() ? "" : String.valueOf(shadowOf(d).getMessage());
    }

    /** A guest's way to the login screen: the shop's home, More, login. */
    public static AuthActivity loginScreen(ShopBackend backend, int shopId) {
        MainActivity home = OpenShop.home(backend, shopId);
        click(home.findViewById(R.id.more));
        click(home.findViewById(R.id.li_login));
        return next(AuthActivity.class);
    }

    /** Logs in on the login screen; answers the shop's home that the app opens then. */
    public static MainActivity logIn(AuthActivity auth, String tele, String password) {
        ((EditText) auth.findViewById(R.id.et_email)).setText(tele);
        ((EditText) auth.findViewById(R.id.et_password)).setText(password);
        click(auth.findViewById(R.id.btn_login));
        Backend.await(() -> UserData.isLoggedIn(auth));
        return next(MainActivity.class);
    }
}
