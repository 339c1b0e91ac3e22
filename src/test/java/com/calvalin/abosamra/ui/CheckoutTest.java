/*
 * Takes a logged-in client from a filled cart into checkout and drives it to its outcomes: field
 * checks, delivery-place pricing, coupons, a placed order, and paid or unpaid e-payment. checkout
 * reuses CartTest's cart helper and taps Order. pickPlace fakes the last GPS location and the
 * geocoder's answer to choose a delivery place on the map screen. answerPayment completes the
 * payment activity the app starts for a result and hands that result back to the main activity.
 * Each test starts with an empty stored cart, and amounts are checked as shown, e.g. 4 kg × 10.45
 * = 41.80 EGP.
 */
package com.calvalin.abosamra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.testing.Backend;
import com.calvalin.abosamra.testing.OpenShop;
import com.calvalin.abosamra.ui.fragments.complete_order.CompleteOrderFragment;
import com.calvalin.abosamra.ui.fragments.complete_order.LocationFragment;
import com.calvalin.abosamra.ui.fragments.my_orders.MyOrdersFragment;
import com.calvalin.abosamra.user_data.UserData;
import billing.PaymentActivity;
import billing.PaymentParams;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private ShopBackend backend;

    @Before
    public void setUp() {
        backend = Backend.get();
        // Empties the stored cart so each checkout holds only the line its test adds.
        CartRepo.initCartRepo(RuntimeEnvironment.getApplication()).deleteAllTasks();
    }

    @After
    public void tearDown() {
        // Settles the stub backend after every test.
        Backend.settle();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Logged in as the client, with the home's most-ordered `row` in the cart, taps Order. */
    private View checkout(int client, int shop, int row, int more) {
        // Login comes before the cart opens, so the Order tap reaches checkout instead of the
        // login dialog a guest gets in CartTest.
        OpenShop.login(client);
        View cart = CartTest.cart(backend, shop, row, more);
        MainActivity a = (MainActivity) cart.getContext();
        cart.findViewById(R.id.btnOrder).performClick();
        // Waits for the fragment's view too, since requireView throws until it exists.
        Backend.await(() -> OpenShop.top(a) instanceof CompleteOrderFragment && OpenShop.top(a).getView() != null);
        return OpenShop.top(a).requireView();
    }

    private static void tap(View view) {
        // Waits with an always-true condition before and after the click, letting queued work run
        // so the click meets a settled screen and its effects are in place on return.
        Backend.await(() -> true);
        view.performClick();
        Backend.await(() -> true);
    }

    /** Picks the device's last location (geocoded to `address`) as the delivery place; permission held. */
    static void pickPlace(View checkout, double lat, double lon, String address) {
        // Callers must hold the location permission before calling, or the place button only asks
        // for it.
        MainActivity a = (MainActivity) checkout.getContext();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        // Set before the place button is tapped, so the picker finds a last location and centres
        // the map on it.
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        tap(checkout.findViewById(R.id.locationBtn));
        Backend.await(() -> OpenShop.top(a) instanceof LocationFragment && OpenShop.top(a).getView() != null);
        View picker = OpenShop.top(a).requireView();
        Address found = new Address(Locale.ENGLISH);
        found.setAddressLine(0, address);
        // Reads the fragment's private geocoder and sets the list it answers lookups with, so the
        // picker shows the given address.
        Geocoder geocoder = ReflectionHelpers.getField(OpenShop.top(a), "geocoder");
        ((ShadowGeocoder) Shadow.extract(geocoder)).setFromLocation(Collections.singletonList(found));
        // The map centres on the last location: a tap in its middle asks the geocoder there.
        View map = picker.findViewById(R.id.map);
        long t = SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later at the map's centre make a tap there.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        assertEquals(address, text(picker, R.id.tvAddress));
        tap(picker.findViewById(R.id.btn_confirm_location));
        // Done when checkout is back on top, the fee lookup's progress view is gone, and the
        // address field holds the picked address.
        Backend.await(() -> OpenShop.top(a) instanceof CompleteOrderFragment
                && checkout.findViewById(R.id.feeProgress).getVisibility() == View.GONE && address.equals(text(checkout, R.id.etAddress)));
    }

    @Test
    public void checkoutIsPrefilledValidatesAndPricesTheDeliveryPlace() {
        // Client 1 in shop 3 with row 1 and 4 extra units buys 5 kg of tomatoes.
        View co = checkout(1, 3, 1, 4);
        MainActivity a = (MainActivity) co.getContext();
        // 5 kg tomatoes at 10.45, the cart's flat fee 15 and the device's place (none yet).
        assertEquals("52.25 EGP", text(co, R.id.tvTotalOrder));
        assertEquals("15.00 EGP", text(co, R.id.tvTotalFee));
        assertEquals("52.25 EGP", text(co, R.id.tv_net));
        EditText name = co.findViewById(R.id.et_username), phone = co.findViewById(R.id.et_phone_number),
                address = co.findViewById(R.id.ed_address);
        // The name, phone, email and address are filled from client 1's profile.
        assertEquals("Ahmed Hassan", name.getText().toString());
        assertEquals("01011112222", phone.getText().toString());
        assertEquals("ahmed@mail.example", text(co, R.id.et_email));
        assertEquals("7 Tahrir Street, Giza", address.getText().toString());

        // Breaks one field at a time and restores it before the next, so each error is raised
        // alone: an empty name, then a short phone, then an empty address.
        name.setText("");
        tap(co.findViewById(R.id.btnOrder_comp));
        assertEquals(a.getString(R.string.userNameRequired), String.valueOf(name.getError()));
        name.setText("Ahmed Hassan");
        phone.setText("010111");
        tap(co.findViewById(R.id.btnOrder_comp));
        assertEquals(a.getString(R.string.validPhone), String.valueOf(phone.getError()));
        phone.setText("01011112222");
        address.setText("");
        tap(co.findViewById(R.id.btnOrder_comp));
        assertEquals(a.getString(R.string.addressRequired), String.valueOf(address.getError()));
        address.setText("7 Tahrir Street, Giza");
        tap(co.findViewById(R.id.btnOrder_comp));
        // With the three fields valid, the Order tap shows a dialog instead of going on, and the
        // dialog is dismissed before radio1 is chosen.
        AlertDialog noWay = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(noWay.isShowing());
        noWay.dismiss();
        tap(co.findViewById(R.id.radio1));
        // radio1 shows the location block, whose etAddress field is then required.
        assertEquals(View.VISIBLE, co.findViewById(R.id.li_location).getVisibility());
        tap(co.findViewById(R.id.btnOrder_comp));
        assertEquals(a.getString(R.string.addressRequired), String.valueOf(((EditText) co.findViewById(R.id.etAddress)).getError()));

        // Without the location permission the place button asks for it; tapped again once granted.
        tap(co.findViewById(R.id.locationBtn));
        // Before any permission is granted, the place button only asks for it, using request code
        // 454.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(454, asked.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // With no last location the picker asks for updates, and they stop when it closes.
        LocationManager gps = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        // With permission held and no last location, the picker opens and registers GPS listeners,
        // and leaving it must remove them.
        tap(co.findViewById(R.id.locationBtn));
        Backend.await(() -> OpenShop.top(a) instanceof LocationFragment
                && !shadowOf(gps).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        a.onBackPressed();
        Backend.await(() -> OpenShop.top(a) instanceof CompleteOrderFragment);
        assertTrue(shadowOf(gps).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        // 4.33 km from the shop at 2.50 a km.
        pickPlace(co, 30.0444, 31.2357, "12 Garden Street, Cairo");
        // 4.33 × 2.50 = 10.825, shown as 10.83, and the net is 52.25 + 10.83 = 63.08.
        assertEquals("10.83 EGP", text(co, R.id.tvTotalFee));
        assertEquals("63.08 EGP", text(co, R.id.tv_net));
    }

    private static void coupon(View co, String code) {
        ((EditText) co.findViewById(R.id.etCoupon)).setText(code);
        // The coupon check runs on the tap.
        tap(co.findViewById(R.id.checkCouponBtn));
        // Waits for the check button to show again before the caller reads the coupon's result.
        Backend.await(() -> co.findViewById(R.id.checkCouponBtn).getVisibility() == View.VISIBLE);
    }

    @Test
    public void eachCouponKindChangesTheNetAndARefusedOneShowsWhy() {
        // Client 1 in shop 3 with 3 extra units buys 4 kg of tomatoes: 4 × 10.45 = 41.80.
        View co = checkout(1, 3, 1, 3);
        // Pickup is chosen, so no fee enters the net.
        tap(co.findViewById(R.id.radio0));
        assertEquals("41.80 EGP", text(co, R.id.tv_net));
        // Two refused codes each show their own reason and leave the net unchanged.
        coupon(co, "NOPE");
        assertEquals("No such coupon", text(co, R.id.tvInvalidCoupon));
        coupon(co, "GONE5");
        assertEquals("This coupon has been used up", text(co, R.id.tvInvalidCoupon));
        coupon(co, "SAVE10");
        // SAVE10 takes 10% of 41.80 = 4.18, for a net of 41.80 − 4.18 = 37.62.
        assertEquals("4.18 EGP", text(co, R.id.tv_copone));
        assertEquals("37.62 EGP", text(co, R.id.tv_net));
        // An amount coupon replaces it.
        coupon(co, "MINUS20");
        // 41.80 − 20 = 21.80, not 37.62 − 20, so SAVE10 no longer applies.
        assertEquals("21.80 EGP", text(co, R.id.tv_net));
        // A fee coupon is for delivery only; with a place, it takes the delivery fee off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tap(co.findViewById(R.id.radio1));
        pickPlace(co, 30.05, 31.25, "3 Bridge Road, Cairo");
        assertEquals("14.25 EGP", text(co, R.id.tvTotalFee));
        // 36.05 = 21.80 + 14.25 fee, with MINUS20 still applied.
        assertEquals("36.05 EGP", text(co, R.id.tv_net));
        coupon(co, "FREESHIP");
        // 41.80 = 41.80 + 14.25 − 14.25: the fee is taken off and MINUS20 is gone.
        assertEquals("41.80 EGP", text(co, R.id.tv_net));
        // The place again: its fee is priced anew, and the coupon still takes it off.
        pickPlace(co, 30.05, 31.25, "3 Bridge Road, Cairo");
        assertEquals("41.80 EGP", text(co, R.id.tv_net));
        // An amount coupon replaces it: the fee it took off comes back first.
        coupon(co, "MINUS20");
        // 36.05 = 41.80 + 14.25 fee − 20.
        assertEquals("36.05 EGP", text(co, R.id.tv_net));
        // Pickup drops the coupon (the order goes without it): net is the order alone.
        tap(co.findViewById(R.id.radio0));
        assertEquals("41.80 EGP", text(co, R.id.tv_net));
    }

    @Test
    public void placingAnOrderSavesTheAddressEmptiesTheCartAndOpensMyOrders() {
        // Client 3 in shop 4 with 2 extra units buys 3 kg of apples.
        View co = checkout(3, 4, 1, 2);
        MainActivity a = (MainActivity) co.getContext();
        // Pickup is chosen, and a new address is typed so the test can check that the order saves
        // it.
        tap(co.findViewById(R.id.radio0));
        ((EditText) co.findViewById(R.id.ed_address)).setText("9 Nile Street, Cairo");
        tap(co.findViewById(R.id.btnOrder_comp));
        // Done only when My Orders is on top, the stored cart is empty, and the typed address is
        // saved for the user.
        Backend.await(() -> OpenShop.top(a) instanceof MyOrdersFragment && CartRepo.initCartRepo(a).allTasks().getValue().isEmpty()
                && "9 Nile Street, Cairo".equals(UserData.getUserAddress(a)));
        assertEquals("Your order has been received", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // A token of another shop is refused: the backend's message shows.
        co = checkout(1, 4, 1, 2);
        tap(co.findViewById(R.id.radio0));
        tap(co.findViewById(R.id.btnOrder_comp));
        Backend.await(() -> "Log in first".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Orders by pickup in shop 3 (e-payment), chooses e-payment and answers the payment screen. */
    private static void orderAndPay(View co, boolean paid) {
        // Expects the shop 3, 4 kg checkout that the callers build.
        MainActivity a = (MainActivity) co.getContext();
        tap(co.findViewById(R.id.radio0));
        tap(co.findViewById(R.id.btnOrder_comp));
        // Polls, idling the main looper 100 ms each time, until the payment-choice dialog with the
        // ePayment option appears.
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ePayment) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.ePayment).performClick();
        // The payment screen's text must match the pattern, with any order number and 41.80 EGP:
        // the 4 kg order at pickup with no fee.
        assertTrue(answerPayment(a, paid).matches("pay@amal\\.example #\\d+: 41\\.80 EGP"));
    }

    /** Answers the payment screen the app started last, paid or not; answers what the screen showed. */
    static String answerPayment(MainActivity a, boolean paid) {
        // Takes the next activity the main activity started for a result, and builds the payment
        // activity from that same intent.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, started).setup().get();
        // The text is read before answering, while the screen still shows it.
        String shown = text(pay.getWindow().getDecorView(), android.R.id.text1);
        // answerPaid is static, so it is set just for the click and reset to false right after, so
        // later tests don't see a paid answer.
        PaymentActivity.answerPaid = paid;
        pay.findViewById(android.R.id.button1).performClick();
        PaymentActivity.answerPaid = false;
        // Both answers are expected to finish with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // Hands the payment screen's code and intent back to the main activity, then lets the app
        // react.
        shadowOf(a).receiveResult(started, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        Backend.await(() -> true);
        return shown;
    }

    @Test
    public void aPaidEPaymentSavesTheBill() {
        View co = checkout(1, 3, 1, 3);
        MainActivity a = (MainActivity) co.getContext();
        orderAndPay(co, true);
        // A paid answer ends the order: My Orders opens and the stored cart is empty.
        Backend.await(() -> OpenShop.top(a) instanceof MyOrdersFragment && CartRepo.initCartRepo(a).allTasks().getValue().isEmpty());
        assertEquals(a.getString(R.string.billSaved), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void anUnpaidEPaymentSavesNoBillAndPayingOnDeliveryEndsTheOrder() {
        View co = checkout(1, 3, 1, 3);
        MainActivity a = (MainActivity) co.getContext();
        orderAndPay(co, false);
        // After an unpaid answer checkout stays on top, and either no alert shows or the last one
        // isn't the bill-saved message.
        assertTrue(OpenShop.top(a) instanceof CompleteOrderFragment);
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(last == null || !a.getString(R.string.billSaved).equals(String.valueOf(shadowOf(last).getMessage())));
        // Ordering again (the same order) and paying on delivery.
        tap(co.findViewById(R.id.btnOrder_comp));
        // Polls, idling 100 ms each time, until the latest dialog offers paying on delivery and is
        // showing.
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowDialog.getLatestDialog().findViewById(R.id.onDeliverPayment) != null && ShadowDialog.getLatestDialog().isShowing();
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.onDeliverPayment).performClick();
        Backend.await(() -> OpenShop.top(a) instanceof MyOrdersFragment && CartRepo.initCartRepo(a).allTasks().getValue().isEmpty());
        // Paying on delivery ends the order without the bill-saved message.
        assertNotEquals(a.getString(R.string.billSaved), String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }
}
