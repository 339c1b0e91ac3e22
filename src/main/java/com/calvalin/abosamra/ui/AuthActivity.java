/*
 * Hosts the sign-in and sign-up screens in R.id.container_auth and picks which one to show from
 * the launching intent. onCreate reads the extras once: "isRegister" chooses RegisterFragment over
 * LoginFragment, "SHOP_ID" is kept for fragments to read through getShopId, and "toMainActivity"
 * decides where Back leads. Fragments reach the shared FragmentsReplacer through
 * getFragmentsReplacer, which is set only once onCreate has run.
 */
package com.calvalin.abosamra.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.ui.fragments.login.LoginFragment;
import com.calvalin.abosamra.ui.fragments.register_fragment.RegisterFragment;
import com.calvalin.abosamra.utils.FragmentsReplacer;

public class AuthActivity extends AppCompatActivity {

    private FragmentsReplacer fragmentsReplacer;
    private boolean signUp = false;
    private int shopId;
    /**
     * A value of 1 makes Back restart MainActivity in a fresh task; any other value, including 0
     * when the extra is missing, keeps normal Back behaviour.
     */
    private int toMainActivity;

    public FragmentsReplacer getFragmentsReplacer() {
        return fragmentsReplacer;
    }

    public int getShopId() {
        return shopId;

    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);

        fragmentsReplacer = new FragmentsReplacer(AuthActivity.this, R.id.container_auth);

        toMainActivity = getIntent().getIntExtra("toMainActivity", 0);
        // Without extras, signUp and shopId keep their defaults, so the login screen shows and
        // shopId stays 0.
        if (getIntent().getExtras() != null) {
            signUp = getIntent().getExtras().getBoolean("isRegister", false);
            shopId = getIntent().getIntExtra("SHOP_ID", 0);
            setShopId(shopId);
        }
        if (signUp) {
            fragmentsReplacer.noStackFragment(new RegisterFragment());
        } else {
            fragmentsReplacer.noStackFragment(new LoginFragment());
        }
    }

    @Override
    public void onBackPressed() {
        if (toMainActivity == 1){
            Intent intent = new Intent(this,MainActivity.class);
            intent.putExtra("from", shopId);
            // CLEAR_TASK together with NEW_TASK removes this activity and everything under it, so
            // MainActivity becomes the only screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }else {
            super.onBackPressed();
        }
    }
}
