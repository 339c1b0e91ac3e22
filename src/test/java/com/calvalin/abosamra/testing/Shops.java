package com.calvalin.abosamra.testing;

import android.content.Intent;

import com.calvalin.abosamra.network.RetrofitClass;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.user_data.UserData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.ShopBackend;

/** Opening a shop as the shop directory does. */
public final class Shops {
    private Shops() {
    }

    /** Saves the shop's address, rebuilds the shop client and starts MainActivity with "from" = its id. */
    public static MainActivity open(ShopBackend backend, int shopId) {
        UserData.saveUrl(backend.shopUrl(shopId));
        RetrofitClass.updateRetrofit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", shopId);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }
}
