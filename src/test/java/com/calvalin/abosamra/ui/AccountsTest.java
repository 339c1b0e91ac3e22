/*
 * Runs the account flows of one seeded shop through AuthActivity and MainActivity, as a user
 * would: type into fields, click, then wait with Backend.await for the dialog, toast, fragment
 * switch or newly started activity that a network answer produces. Backend.get() in setUp gives
 * each test the same seeded accounts, and settle() in tearDown lets worker threads finish, so that
 * no late answer reaches the next test. Verification and reset codes are always read back from the
 * backend with codeFor.
 */
package com.calvalin.abosamra.ui;

import static com.calvalin.abosamra.testing.Screens.click;
import static com.calvalin.abosamra.testing.Screens.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.models.ItemsUnitModel;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.models.auth.LoginResponse;
import com.calvalin.abosamra.testing.Backend;
import com.calvalin.abosamra.testing.OpenShop;
import com.calvalin.abosamra.testing.Screens;
import com.calvalin.abosamra.ui.fragments.login.LoginFragment;
import com.calvalin.abosamra.ui.fragments.recover_password.ActiveAccountFragment;
import com.calvalin.abosamra.ui.fragments.reset_password.ResetPasswordFragment;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.Constants;
import com.google.gson.Gson;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopBackend;

/** Log in, register, activate, recover the password, profile, log out: through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * Every flow starts from this shop, and the tests check that the app returns to it
     * (getShop_id, the "from" extra).
     */
    private static final int SHOP = 3;
    /** Seeded clients of shop 3 (accounts.json): Ahmed is verified, Mona is not. */
    private static final String AHMED = "01011112222", AHMED_PASSWORD = "secret11";
    private static final String MONA = "01233334444", MONA_PASSWORD = "monapass";

    private ShopBackend backend;

    @Before
    public void setUp() {
        backend = Backend.get();
    }

    @After
    public void tearDown() {
        Backend.settle();
    }

    /**
     * Sets the text directly, with no key events; the screens read their fields only when a button
     * is clicked.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(AuthActivity auth, int id) {
        return ((TextView) auth.findViewById(id)).getText().toString();
    }

    /** Clicks the button and answers the error the field then shows. */
    private static String errorAfter(AuthActivity auth, int button, int field) {
        // Field validation runs synchronously inside the click, so the error is already set.
        // String.valueOf turns a missing error into "null", which then fails the comparison
        // instead of throwing.
        click(auth.findViewById(button));
        return String.valueOf(((EditText) auth.findViewById(field)).getError());
    }

    /**
     * The fragment currently in AuthActivity's container; it changes as a flow moves between
     * login, activation and reset.
     */
    private static Fragment shown(AuthActivity auth) {
        return auth.getSupportFragmentManager().findFragmentById(R.id.container_auth);
    }

    private static String toast() {
        // String.valueOf gives "null" when no toast has shown, so contains() checks simply stay
        // false while waiting.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** A user stored by an earlier login. */
    private static void storedUser(String json) {
        // Puts a user in UserData with no network call, as if a login had already happened.
        UserData.saveUserData(RuntimeEnvironment.getApplication(), new Gson().fromJson(json, LoginResponse.class));
    }

    /**
     * The profile form opens from the More screen, so both clicks are needed in this order.
     */
    private static void openProfile(MainActivity home) {
        click(home.findViewById(R.id.more));
        click(home.findViewById(R.id.li_profile));
    }

    @Test
    public void logIn() {
        AuthActivity auth = Screens.loginScreen(backend, SHOP);
        // The errors follow the validation order: an empty phone is reported first, and the
        // password is checked only once a phone is present.
        assertEquals(auth.getString(R.string.insetPhoneNo), errorAfter(auth, R.id.btn_login, R.id.et_email));
        type(auth, R.id.et_email, AHMED);
        assertEquals(auth.getString(R.string.inserPassword), errorAfter(auth, R.id.btn_login, R.id.et_password));
        type(auth, R.id.et_password, "not-it");
        click(auth.findViewById(R.id.btn_login));
        // The wrong password is rejected by the server, so its message arrives in a dialog, not as
        // a field error.
        Backend.await(() -> dialogMessage().contains("password is wrong"));

        ((CheckBox) auth.findViewById(R.id.cbx_rememberMe)).setChecked(true);
        // Remember-me is ticked before logging in, so a later AuthActivity can prefill both
        // fields.
        MainActivity home = Screens.logIn(auth, AHMED, AHMED_PASSWORD);
        assertEquals(auth.getString(R.string.loggedIn), toast());
        assertEquals(SHOP, home.getShop_id());
        assertEquals("Ahmed Hassan", UserData.getUserName(home));
        // No value in the "sharedName" preferences file equals the password, even with remember-me
        // on; the prefill below must therefore get it from elsewhere.
        assertFalse(home.getSharedPreferences("sharedName", 0).getAll().containsValue(AHMED_PASSWORD));
        click(home.findViewById(R.id.more));
        assertEquals(View.VISIBLE, home.findViewById(R.id.li_logout).getVisibility());

        // A fresh login screen for the same shop, built directly, to check the remembered
        // credentials.
        Intent again = new Intent(home, AuthActivity.class).putExtra("SHOP_ID", SHOP);
        AuthActivity next = Robolectric.buildActivity(AuthActivity.class, again).setup().get();
        assertEquals(AHMED, text(next, R.id.et_email));
        assertEquals(AHMED_PASSWORD, text(next, R.id.et_password));
    }

    @Test
    public void register() {
        AuthActivity auth = Screens.loginScreen(backend, SHOP);
        // Opens the registration form, then its terms link, which loads the shop's URL plus
        // "/terms-of-use" in a WebView.
        click(auth.findViewById(R.id.btn_create_new_account));
        click(auth.findViewById(R.id.tv_termsClick));
        WebView terms = auth.findViewById(R.id.mWebView);
        assertEquals(backend.shopUrl(SHOP) + "/terms-of-use", shadowOf(terms).getLastLoadedUrl());
        auth.onBackPressed();
        // Back leaves the terms and shows the form again; the wait lasts until its submit button
        // is in the view tree.
        Backend.await(() -> auth.findViewById(R.id.btnOrder) != null);

        // Each invalid field is reported in turn: missing name, "sara@" as an email, and a
        // ten-digit phone (the eleven-digit numbers used later pass), then a confirmation that
        // differs from the password.
        assertEquals(auth.getString(R.string.userNameRequired), errorAfter(auth, R.id.btnOrder, R.id.et_username));
        type(auth, R.id.et_username, "Sara Nabil");
        type(auth, R.id.et_email, "sara@");
        assertEquals(auth.getString(R.string.insertValidEmail), errorAfter(auth, R.id.btnOrder, R.id.et_email));
        type(auth, R.id.et_email, "sara@mail.example");
        type(auth, R.id.et_phone_number, "0101234567");
        assertEquals(auth.getString(R.string.validPhone), errorAfter(auth, R.id.btnOrder, R.id.et_phone_number));
        // Ahmed's number passes local validation but is already taken on the server.
        type(auth, R.id.et_phone_number, AHMED);
        type(auth, R.id.et_password, "sara1234");
        type(auth, R.id.et_confirm_password, "sara12345");
        assertEquals(auth.getString(R.string.passwordNotMatch), errorAfter(auth, R.id.btnOrder, R.id.et_confirm_password));
        type(auth, R.id.et_confirm_password, "sara1234");
        // With the terms box unticked, the form shows a toast and sends nothing.
        click(auth.findViewById(R.id.btnOrder));
        assertEquals(auth.getString(R.string.termsValidate), toast());

        ((CheckBox) auth.findViewById(R.id.checkbox)).setChecked(true);
        click(auth.findViewById(R.id.btnOrder));
        Backend.await(() -> dialogMessage().contains("tele has already been taken"));
        // A fresh number registers, moves to activation with that phone as argument, and makes the
        // backend issue a code for it.
        type(auth, R.id.et_phone_number, "01099998888");
        click(auth.findViewById(R.id.btnOrder));
        Backend.await(() -> shown(auth) instanceof ActiveAccountFragment);
        assertEquals("01099998888", shown(auth).getArguments().getString(Constants.PHONE_NUMBER));
        assertNotNull(backend.codeFor(SHOP, "01099998888"));
    }

    @Test
    public void activateAccount() {
        AuthActivity auth = Screens.loginScreen(backend, SHOP);
        // Mona's account is unverified, so a correct login leads to activation instead of home.
        type(auth, R.id.et_email, MONA);
        type(auth, R.id.et_password, MONA_PASSWORD);
        click(auth.findViewById(R.id.btn_login));
        Backend.await(() -> shown(auth) instanceof ActiveAccountFragment);
        assertEquals(MONA, shown(auth).getArguments().getString(Constants.PHONE_NUMBER));

        // No code exists until the resend link asks for one.
        assertNull(backend.codeFor(SHOP, MONA));
        click(auth.findViewById(R.id.tv_resend));
        Backend.await(() -> toast().contains("new code"));
        String code = backend.codeFor(SHOP, MONA);
        // Prefixing "9" gives a string that differs from the issued code, so the server rejects
        // it.
        type(auth, R.id.et_activation_code, "9" + code);
        click(auth.findViewById(R.id.btn_activate));
        Backend.await(() -> dialogMessage().contains("code is wrong"));
        type(auth, R.id.et_activation_code, code);
        click(auth.findViewById(R.id.btn_activate));
        // The correct code returns to the login form with a toast; the full login afterwards
        // proves the account now works.
        Backend.await(() -> shown(auth) instanceof LoginFragment);
        assertTrue(toast().contains("activated"));
        Screens.logIn(auth, MONA, MONA_PASSWORD);
    }

    /** Login's "forgot": the phone, then the reset screen, where the code and a new password go. */
    private AuthActivity resetWith(String code) {
        // With a null code the test uses the one the backend issued to Ahmed after "send code";
        // any other value is typed as given.
        AuthActivity auth = Screens.loginScreen(backend, SHOP);
        click(auth.findViewById(R.id.tv_forget_password));
        type(auth, R.id.et_phone_number, AHMED);
        click(auth.findViewById(R.id.btn_send_code));
        Backend.await(() -> shown(auth) instanceof ResetPasswordFragment);
        type(auth, R.id.et_recovery_code, code == null ? backend.codeFor(SHOP, AHMED) : code);
        type(auth, R.id.et_new_password, "fresh123");
        type(auth, R.id.et_confirm_password, "fresh123");
        click(auth.findViewById(R.id.btn_save));
        return auth;
    }

    @Test
    public void forgotPassword() {
        AuthActivity auth = resetWith(null);
        // The reset succeeds only when both hold: the login form is back and the "password
        // changed" message shows.
        Backend.await(() -> shown(auth) instanceof LoginFragment
                && dialogMessage().equals(auth.getString(R.string.passwordChanged)));
        type(auth, R.id.et_email, AHMED);
        type(auth, R.id.et_password, AHMED_PASSWORD);
        click(auth.findViewById(R.id.btn_login));
        // The old password now fails and the new one logs in.
        Backend.await(() -> dialogMessage().contains("password is wrong"));
        Screens.logIn(auth, AHMED, "fresh123");
    }

    @Test
    public void resetWithAWrongCodeKeepsThePassword() {
        // The test expects the backend to reject this code.
        AuthActivity auth = resetWith("12345");
        Backend.await(() -> dialogMessage().contains("code is wrong"));
        // Two presses of Back lead from the reset screen through the phone screen to the login
        // form.
        auth.onBackPressed();
        auth.onBackPressed();
        Backend.await(() -> shown(auth) instanceof LoginFragment);
        // Logging in with the old password proves the failed reset left it unchanged.
        Screens.logIn(auth, AHMED, AHMED_PASSWORD);
    }

    @Test
    public void aNewPhoneNumberIsActivatedFromHome() {
        // Saving the profile with a new phone number makes the home screen ask for that number's
        // code in a dialog.
        MainActivity home = Screens.logIn(Screens.loginScreen(backend, SHOP), AHMED, AHMED_PASSWORD);
        openProfile(home);
        String phone = "01055556666";
        type(home, R.id.et_phone_number, phone);
        click(home.findViewById(R.id.btn_edit));
        Backend.await(() -> dialogMessage().contains("profile was updated"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        OpenShop.backHome(home);
        // The home asks the client to verify the new number with the code sent to it.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ed_whats_code) != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The first code is recorded, so the wait after resend can confirm that a different code
        // was issued before the newest one is typed.
        String sent = backend.codeFor(SHOP, phone);
        click(dialog.findViewById(R.id.tv_resend));
        Backend.await(() -> dialog.findViewById(R.id.btn_send_code).getVisibility() == View.VISIBLE && !sent.equals(backend.codeFor(SHOP, phone)));
        ((EditText) dialog.findViewById(R.id.ed_whats_code)).setText(backend.codeFor(SHOP, phone));
        click(dialog.findViewById(R.id.btn_send_code));
        // The dialog closes only after the server accepts the code, so closing marks success.
        Backend.await(() -> !dialog.isShowing());
        assertEquals("Your number is verified.", toast());
    }

    @Test
    public void profile() {
        // Stores a user whose token is "expired". The first profile save with it logs the user out
        // and opens the sign-in screen.
        storedUser("{\"client_id\":1,\"api_token\":\"expired\",\"client_name\":\"Ahmed Hassan\","
                + "\"email\":\"ahmed@mail.example\",\"tele\":\"" + AHMED + "\"}");
        MainActivity stale = OpenShop.home(backend, SHOP);
        openProfile(stale);
        click(stale.findViewById(R.id.btn_edit));
        Backend.await(() -> !UserData.isLoggedIn(stale));

        // The sign-in screen replaces the stale screens; Back opens the shop's home afresh.
        AuthActivity auth = Screens.next(AuthActivity.class);
        // Masks the flags, so the check holds whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, auth.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        auth.onBackPressed();
        // Back from this sign-in screen starts MainActivity with "from" set to the shop, as the
        // directory does.
        assertEquals(SHOP, shadowOf(auth).getNextStartedActivity().getIntExtra("from", 0));
        MainActivity home = Screens.logIn(auth, AHMED, AHMED_PASSWORD);
        openProfile(home);
        assertEquals("Ahmed Hassan", ((EditText) home.findViewById(R.id.et_name)).getText().toString());
        assertEquals("ahmed@mail.example", ((EditText) home.findViewById(R.id.et_email)).getText().toString());
        assertEquals(AHMED, ((EditText) home.findViewById(R.id.et_phone_number)).getText().toString());
        // The address and points are not in the stored user JSON; they come from the server after
        // login. The points and the barcode arrive later, hence the waits.
        assertEquals("7 Tahrir Street, Giza", ((EditText) home.findViewById(R.id.etAddress)).getText().toString());
        EditText points = home.findViewById(R.id.et_client_point);
        Backend.await(() -> points.getText().toString().equals("120"));
        ImageView barcode = home.findViewById(R.id.barcodeImage);
        Backend.await(() -> barcode.getDrawable() != null);

        EditText email = home.findViewById(R.id.et_email);
        email.setText("ahmed@");
        click(home.findViewById(R.id.btn_edit));
        // The email is checked locally, so the error is set without any request.
        assertEquals(home.getString(R.string.insertValidEmail), String.valueOf(email.getError()));
        email.setText("ahmed.h@mail.example");
        ((EditText) home.findViewById(R.id.et_name)).setText("Ahmed H.");
        click(home.findViewById(R.id.btn_edit));
        Backend.await(() -> dialogMessage().contains("profile was updated"));
        // UserData holds the new name and email only after the server confirms the update.
        assertEquals("Ahmed H.", UserData.getUserName(home));
        assertEquals("ahmed.h@mail.example", UserData.getUserEmail(home));
    }

    @Test
    public void changePassword() {
        MainActivity home = Screens.logIn(Screens.loginScreen(backend, SHOP), AHMED, AHMED_PASSWORD);
        openProfile(home);
        click(home.findViewById(R.id.tv_change_password));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText current = dialog.findViewById(R.id.et_current_password);
        EditText confirm = dialog.findViewById(R.id.et_confirm_password);
        View change = dialog.findViewById(R.id.tv_change_password);
        current.setText("nope");
        click(change);
        // The current password is checked without waiting, so the error is set within the click.
        assertEquals(home.getString(R.string.incorrectPassword), String.valueOf(current.getError()));
        current.setText(AHMED_PASSWORD);
        ((EditText) dialog.findViewById(R.id.et_new_password)).setText("fresh123");
        confirm.setText("fresh124");
        click(change);
        // The confirmation mismatch is caught next, still before any request.
        assertEquals(home.getString(R.string.passwordNotMatch), String.valueOf(confirm.getError()));
        confirm.setText("fresh123");
        click(change);
        // A successful change logs the user out, so the new password is needed to log in again.
        Backend.await(() -> !UserData.isLoggedIn(home));

        AuthActivity auth = Screens.next(AuthActivity.class);
        auth.onBackPressed();
        assertEquals(SHOP, shadowOf(auth).getNextStartedActivity().getIntExtra("from", 0));
        Screens.logIn(auth, AHMED, "fresh123");
    }

    @Test
    public void logOut() {
        MainActivity home = Screens.logIn(Screens.loginScreen(backend, SHOP), AHMED, AHMED_PASSWORD);
        ItemsUnitModel unit = new ItemsUnitModel();
        unit.setSale_price("10");
        ProductModel item = new ProductModel();
        item.setId(5);
        item.setNew_arr_units(Collections.singletonList(unit));
        item.setCartQuantity("1");
        // Adds a cart row directly through the repository, so the home's badge should show 1.
        CartRepo.initCartRepo(home).insertTask(item);
        TextView badge = home.findViewById(R.id.tv_cart_badge);
        Backend.await(() -> badge.getText().toString().equals("1"));
        click(home.findViewById(R.id.more));
        click(home.findViewById(R.id.li_logout));
        // Logging out clears the user at once and starts MainActivity again for the same shop.
        assertFalse(UserData.isLoggedIn(home));

        MainActivity guest = Screens.next(MainActivity.class);
        assertEquals(SHOP, guest.getShop_id());
        TextView guestBadge = guest.findViewById(R.id.tv_cart_badge);
        // The guest's badge falls to 0, and More offers login instead of logout.
        Backend.await(() -> guestBadge.getText().toString().equals("0"));
        click(guest.findViewById(R.id.more));
        assertEquals(View.VISIBLE, guest.findViewById(R.id.li_login).getVisibility());
    }
}
