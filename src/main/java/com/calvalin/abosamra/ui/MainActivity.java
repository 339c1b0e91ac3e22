/*
 * Main shell that prepares the cart store and a FragmentsReplacer over R.id.container_main, then
 * opens HomeFragment for the shop id passed in the "from" extra. Fragments read that id back
 * through getShop_id.
 */
package com.calvalin.abosamra.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.ui.fragments.home_fragment.HomeFragment;
import com.calvalin.abosamra.utils.FragmentsReplacer;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";
    private FragmentsReplacer fragmentsReplacer;
    private int shop_id;

    public int getShop_id() {
        return shop_id;
    }

    public FragmentsReplacer getFragmentsReplacer() {
        return fragmentsReplacer;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        // The cart repository is set up before any fragment is attached, so fragments on this
        // activity can use it.
        CartRepo.initCartRepo(MainActivity.this);
        fragmentsReplacer = new FragmentsReplacer(this, R.id.container_main);
        // Without "from", no fragment is placed and shop_id stays 0; with it, the same id is
        // handed to HomeFragment as "SHOP_ID".
        if (getIntent().hasExtra("from")) {
            shop_id = getIntent().getIntExtra("from", 0);
            HomeFragment f = new HomeFragment();
            Bundle b = new Bundle();
            b.putInt("SHOP_ID", shop_id);
            f.setArguments(b);
            fragmentsReplacer.noStackFragment(f);
        }
    }

}
