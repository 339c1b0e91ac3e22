/*
 * Robolectric tests of the More screen, mostly for shop 3, whose home opens in setUp. USER_ONLY
 * and BOTH list the entries shown only to a logged-in client and those shown to everyone. logIn
 * stores a client with name, phone and email, which the contact form later fills in. The tests
 * check which entries show in each login state, where the entries lead, and that the contact
 * screen shows the backend's details. They also check the dial intents, sending the form, and
 * refusing a bad email.
 */
package com.calvalin.abosamra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.calvalin.abosamra.testing.OpenShop.more;
import static com.calvalin.abosamra.testing.Screens.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.models.auth.LoginResponse;
import com.calvalin.abosamra.models.contact_us.ContactUsInfo;
import com.calvalin.abosamra.network.RetrofitClass;
import com.calvalin.abosamra.testing.Backend;
import com.calvalin.abosamra.testing.OpenShop;
import com.calvalin.abosamra.ui.fragments.all_cats.AllCategoriesFragment;
import com.calvalin.abosamra.ui.fragments.contact_us.ContactUsFragment;
import com.calvalin.abosamra.ui.fragments.intro.IntroFragment;
import com.calvalin.abosamra.user_data.UserData;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    /**
     * The login entry is the reverse of these: shown to guests only.
     */
    private static final int[] USER_ONLY = {R.id.li_offers, R.id.li_profile, R.id.li_favorite, R.id.li_waiting, R.id.li_logout};
    private static final int[] BOTH = {R.id.li_abosamra_store, R.id.li_categories, R.id.li_about_us, R.id.li_terms_of_use,
            R.id.li_call_us, R.id.li_intro, R.id.li_chat};
    private MainActivity main;

    @Before
    public void setUp() {
        Backend.get();
        main = OpenShop.home(Backend.get(), 3);
    }

    @After
    public void tearDown() {
        Backend.settle();
    }

    private void logIn() {
        // This login carries an email and phone, unlike the one in the favourites test, because
        // the contact form test reads them back.
        UserData.saveUserData(main, new Gson().fromJson("{\"client_id\":5,\"client_name\":\"Sara Adel\",\"api_token\":\"t5\","
                + "\"email\":\"sara@mail.example\",\"tele\":\"01012345678\"}", LoginResponse.class));
    }

    private static void assertShown(View more, int[] ids, boolean shown) {
        for (int id : ids) {
            // The resource entry name is the assertion message, so a failure names the entry that
            // was wrong.
            assertEquals(more.getResources().getResourceEntryName(id), shown, more.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void guestAndLoggedInUserSeeTheirEntries() {
        // more and click are statically imported from OpenShop and Screens.
        View more = more(main);
        assertShown(more, new int[] {R.id.li_login}, true);
        assertShown(more, USER_ONLY, false);
        assertShown(more, BOTH, true);
        click(more.findViewById(R.id.li_login));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), login.getComponent().getClassName());
        // The login screen gets the open shop's id, 3, as SHOP_ID.
        assertEquals(3, login.getIntExtra("SHOP_ID", 0));

        main.onBackPressed();
        logIn();
        // The More view is looked up again after logging in, and its visibility must reflect the
        // stored login.
        more = more(main);
        assertShown(more, new int[] {R.id.li_login}, false);
        assertShown(more, USER_ONLY, true);
        assertShown(more, BOTH, true);
        click(more.findViewById(R.id.li_logout));
        // Logging out clears the login and finishes the activity. The next started activity must
        // equal the activity's own intent, so the same screen starts afresh.
        assertTrue(!UserData.isLoggedIn(main) && main.isFinishing());
        assertEquals(main.getIntent(), shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void entriesOpenTheShopDirectoryTheIntroAndTheCategories() {
        View more = more(main);
        // The shop directory and the intro start new activities, while categories opens as a
        // fragment in this activity.
        click(more.findViewById(R.id.li_abosamra_store));
        assertEquals(StoresActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(more.findViewById(R.id.li_intro));
        assertEquals(IntroFragment.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(more.findViewById(R.id.li_categories));
        OpenShop.screen(main, AllCategoriesFragment.class);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void contactUsShowsTheShopAndSendsTheForm() {
        // The expected contact details are fetched straight from the stub backend.
        ContactUsInfo info = RetrofitClass.getNetworkInstance().contactUsInfo().blockingGet();
        logIn();
        click(more(main).findViewById(R.id.li_call_us));
        View contact = OpenShop.screen(main, ContactUsFragment.class);
        Backend.await(() -> !text(contact, R.id.tv_email).isEmpty());
        assertEquals(info.getSettings().getEmail(), text(contact, R.id.tv_email));
        assertEquals(info.getSettings().getWebsite(), text(contact, R.id.tv_website));
        assertEquals(info.getSocial().get(0).getLandNumber(), text(contact, R.id.tvPhoneLandLine));
        // tv_phone_number dials the settings telephone, and tvPhoneNo2 dials the first social
        // entry's phone.
        click(contact.findViewById(R.id.tv_phone_number));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + info.getSettings().getTelephone(), dial.getDataString());
        click(contact.findViewById(R.id.tvPhoneNo2));
        assertEquals("tel:" + info.getSocial().get(0).getPhone(), shadowOf(main).getNextStartedActivity().getDataString());
        click(contact.findViewById(R.id.tvComplainNo));
        // For the complaints number only the end of the data string is checked, ending in phone=
        // followed by the number.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("phone=" + info.getSocial().get(0).getComplaintsNumber()));

        // Name, phone and email are filled in from the login stored by logIn.
        assertEquals("Sara Adel", text(contact, R.id.et_name));
        assertEquals("01012345678", text(contact, R.id.et_phone_number));
        assertEquals("sara@mail.example", text(contact, R.id.et_email));
        ((TextView) contact.findViewById(R.id.et_message_title)).setText("Late order");
        ((TextView) contact.findViewById(R.id.et_message)).setText("My order is late.");
        click(contact.findViewById(R.id.btn_send));
        // A sent form removes ContactUsFragment, so looking it up by its class name's tag finds
        // nothing. An alert then shows the client's name.
        Backend.await(() -> main.getSupportFragmentManager().findFragmentByTag(ContactUsFragment.class.getName()) == null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Sara Adel"));
    }

    @Test
    public void contactUsOfAShopWithoutSocialNumbersShowsItsDetails() {
        // Shop 7's contact details have no social numbers.
        MainActivity shop = OpenShop.home(Backend.get(), 7);
        click(more(shop).findViewById(R.id.li_call_us));
        View contact = OpenShop.screen(shop, ContactUsFragment.class);
        Backend.await(() -> !text(contact, R.id.tv_email).isEmpty());
        assertEquals("shifa@shop.example", text(contact, R.id.tv_email));
        // The numbers' taps are set up last, once the details are shown.
        assertTrue(contact.findViewById(R.id.tvComplainNo).hasOnClickListeners());
    }

    @Test
    public void contactFormRefusesABadEmailBeforeSending() {
        // Nobody is logged in here, so every field is filled in by hand.
        click(more(main).findViewById(R.id.li_call_us));
        View contact = OpenShop.screen(main, ContactUsFragment.class);
        ((TextView) contact.findViewById(R.id.et_name)).setText("Sara");
        ((TextView) contact.findViewById(R.id.et_phone_number)).setText("01012345678");
        ((TextView) contact.findViewById(R.id.et_email)).setText("sara@");
        ((TextView) contact.findViewById(R.id.et_message_title)).setText("Hello");
        ((TextView) contact.findViewById(R.id.et_message)).setText("Hello");
        click(contact.findViewById(R.id.btn_send));
        // The email "sara@" is refused with the insertValidEmail error. The send button stays
        // visible and no alert dialog appears.
        assertEquals(main.getString(R.string.insertValidEmail), ((TextView) contact.findViewById(R.id.et_email)).getError().toString());
        assertEquals(View.VISIBLE, contact.findViewById(R.id.btn_send).getVisibility());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
