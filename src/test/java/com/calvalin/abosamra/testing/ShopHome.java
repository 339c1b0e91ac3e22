package com.calvalin.abosamra.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.StoresActivity;
import com.calvalin.abosamra.ui.fragments.MoreFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;

/** A shop's home screen opened as the app does (the shop directory, then a tap on a shop), and its screens. */
public final class ShopHome {
    private ShopHome() {
    }

    /** Taps the directory's first shop and starts the MainActivity it asks for. */
    public static MainActivity open() {
        StoresActivity stores = Robolectric.buildActivity(StoresActivity.class).setup().get();
        RecyclerView shops = stores.findViewById(R.id.rv_shop);
        Backend.await(() -> shops.getChildCount() > 0);
        shops.getChildAt(0).performClick();
        Intent next = shadowOf(stores).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** A click, then the main looper idled (ButterKnife's listeners drop a click until then). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps "more" in the home screen's bottom navigation; answers the More screen's view. */
    public static View more(MainActivity main) {
        Backend.await(() -> main.findViewById(R.id.bottomNavView) != null);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.more);
        return screen(main, MoreFragment.class);
    }

    /** The view of the fragment of that class FragmentsReplacer shows (tagged with its class name), once it is there. */
    public static View screen(MainActivity main, Class<? extends Fragment> cls) {
        Backend.await(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(cls.getName());
            return f != null && f.getView() != null;
        });
        return main.getSupportFragmentManager().findFragmentByTag(cls.getName()).requireView();
    }
}
