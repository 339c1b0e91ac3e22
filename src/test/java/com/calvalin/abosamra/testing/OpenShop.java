package com.calvalin.abosamra.testing;

import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.models.auth.LoginResponse;
import com.calvalin.abosamra.network.RetrofitClass;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.fragments.MoreFragment;
import com.calvalin.abosamra.ui.fragments.home_fragment.HomeFragment;
import com.calvalin.abosamra.user_data.UserData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.ShopBackend;

/** Opens a shop's home screen as the shop directory does, and reads the screen on top. */
public final class OpenShop {
    private OpenShop() {
    }

    /**
     * Saves the shop's address, rebuilds the shop client and starts MainActivity with "from";
     * answers once the home has stored this shop's settings (request-settings), which the cart reads.
     */
    public static MainActivity home(ShopBackend backend, int shopId) {
        UserData.saveUrl(backend.shopUrl(shopId));
        // Drops the fee a shop opened before stored, so that the wait below is for this shop's settings.
        UserData.saveFee(RuntimeEnvironment.getApplication(), "", "");
        RetrofitClass.updateRetrofit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", shopId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Backend.await(() -> !UserData.getFee(main).isEmpty());
        return main;
    }

    /** The fragment on top of MainActivity's container (the last one added or put in place). */
    public static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    /** Goes back until the home screen is on top. */
    public static void backHome(MainActivity activity) {
        while (!(top(activity) instanceof HomeFragment)) {
            activity.onBackPressed();
            Backend.await(() -> true);
        }
    }

    /** The texts of the given view in each row the list shows. */
    public static List<String> shown(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(textId);
            if (text != null) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    /** Logs in as a seeded client of accounts.json, as the app leaves it after a login. */
    public static void login(int clientId) {
        InputStreamReader seed = new InputStreamReader(ShopBackend.class.getResourceAsStream("accounts.json"), StandardCharsets.UTF_8);
        for (JsonElement c : JsonParser.parseReader(seed).getAsJsonObject().getAsJsonArray("clients")) {
            if (c.getAsJsonObject().get("client_id").getAsInt() == clientId) {
                UserData.saveUserData(RuntimeEnvironment.getApplication(), new Gson().fromJson(c, LoginResponse.class));
            }
        }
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
