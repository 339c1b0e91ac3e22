/*
 * Tests the shop's cart screen under Robolectric against a stub shop backend. The cart helper
 * opens a shop's home, adds one most-ordered product through its add dialog and returns the cart's
 * view for the tests to read and tap. Each test starts from an empty stored cart, and the backend
 * is settled after it. The tests cover line totals, quantity changes, a stock limit, the bill
 * under three fee rules, the login and minimum-purchase checks before ordering, and whether GPS
 * updates asked for by the cart stop when it closes. CheckoutTest reuses the cart helper to reach
 * checkout.
 */
package com.calvalin.abosamra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.testing.Backend;
import com.calvalin.abosamra.testing.OpenShop;
import com.calvalin.abosamra.ui.fragments.cart_fragment.CartFragment;
import com.calvalin.abosamra.ui.fragments.complete_order.CompleteOrderFragment;
import com.calvalin.abosamra.ui.fragments.home_fragment.HomeFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    private ShopBackend backend;

    @Before
    public void setUp() {
        backend = Backend.get();
        // Clears the locally stored cart so lines left by an earlier test can't change the lists
        // and totals checked here.
        CartRepo.initCartRepo(RuntimeEnvironment.getApplication()).deleteAllTasks();
    }

    @After
    public void tearDown() {
        // Runs after every test so the stub backend is settled before the next test takes it.
        Backend.settle();
    }

    private static String text(View screen, int id) {
        // Throws ClassCastException if the id isn't a TextView, and NullPointerException if the id
        // isn't in the view.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Order total, tax, fee and bill total as the cart shows them. */
    private static List<String> totals(View cart) {
        // The order is fixed: order total, tax, fee, bill total. The bill is the sum of the first
        // three, e.g. 10.45 + 0.00 + 15.00 = 25.45.
        return Arrays.asList(text(cart, R.id.tvOrderTotal), text(cart, R.id.tv_total_tax), text(cart, R.id.tvTotalFee),
                text(cart, R.id.tv_bill_total));
    }

    /** Opens the shop's cart with `row` of the home's most ordered added (`more` times more than one). */
    static View cart(ShopBackend backend, int shop, int row, int more) {
        // `row` and `more` must fit the shop's list and the add dialog, and a cart left over from
        // an earlier call adds to the lines shown.
        MainActivity a = OpenShop.home(backend, shop);
        RecyclerView list = a.findViewById(R.id.rv_most_ordered);
        // The most-ordered list fills asynchronously, so the wait comes before scrolling.
        Backend.await(() -> list.getChildCount() > 0);
        list.scrollToPosition(row);
        // Scrolling doesn't bind the row at once, and the view holder is null until it does.
        Backend.await(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ib_add_to_cart).performClick();
        // The add button's dialog is the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Backend.await(() -> true); // the unit spinner reports its first selection
        // The dialog starts at one unit, so `more` clicks give 1 + more units, e.g. more = 2 buys
        // 3 kg.
        for (int i = 0; i < more; i++) {
            dialog.findViewById(R.id.iv_increase_quantity).performClick();
        }
        dialog.findViewById(R.id.btn_order_and_complete_purchase).performClick();
        // Waits for both the cart on top and its product list laid out, so the returned view
        // already holds its lines.
        Backend.await(() -> OpenShop.top(a) instanceof CartFragment && ((RecyclerView) a.findViewById(R.id.rv_products)).getChildCount() > 0);
        return OpenShop.top(a).requireView();
    }

    @Test
    public void theCartListsItsLinesWithTheirTotalsAndEmptiesBackToShopping() {
        // Shop 3, row 1, no extra units gives one line of tomatoes.
        View cart = cart(backend, 3, 1, 0);
        MainActivity a = (MainActivity) cart.getContext();
        RecyclerView rows = cart.findViewById(R.id.rv_products);
        assertEquals(Arrays.asList("Tomatoes"), OpenShop.shown(rows, R.id.tv_product_name));
        assertEquals(Arrays.asList("10.45 EGP", "0.00 EGP", "15.00 EGP", "25.45 EGP"), totals(cart));

        // The up arrow adds one, the down arrow takes one off.
        rows.getChildAt(0).findViewById(R.id.iv_decrease_quantity).performClick();
        // 35.90 = 2 × 10.45 + 15 fee, so after this click the line holds two units.
        Backend.await(() -> "35.90 EGP".equals(text(cart, R.id.tv_bill_total)));
        assertEquals("2.0", text(rows.getChildAt(0), R.id.tv_product_quantity));
        rows.getChildAt(0).findViewById(R.id.iv_increase_quantity).performClick();
        // Back to 25.45 = 10.45 + 15, one unit.
        Backend.await(() -> "25.45 EGP".equals(text(cart, R.id.tv_bill_total)));

        // A guest who orders is asked to log in.
        cart.findViewById(R.id.btnOrder).performClick();
        // With no login, the Order tap shows the login dialog and checkout doesn't open.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_login));
        assertFalse(OpenShop.top(a) instanceof CompleteOrderFragment);

        // Deleting the only line empties the cart, and the empty view's button leads back home.
        rows.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        Backend.await(() -> cart.findViewById(R.id.emptyCartView).getVisibility() == View.VISIBLE);
        cart.findViewById(R.id.btnBack2Buy).performClick();
        Backend.await(() -> OpenShop.top(a) instanceof HomeFragment);
    }

    @Test
    public void aLineGrowsOnlyWithinItsUnitsStockAndItsLocationUpdatesStopWithTheCart() {
        // With location permission and no last location, the cart asks for updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Feta cheese: 2.5 kg in stock.
        View cart = cart(backend, 3, 8, 0);
        MainActivity a = (MainActivity) cart.getContext();
        LocationManager gps = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        // A non-empty listener list shows the cart registered for GPS updates when it opened.
        assertFalse(shadowOf(gps).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        RecyclerView rows = cart.findViewById(R.id.rv_products);
        rows.getChildAt(0).findViewById(R.id.iv_decrease_quantity).performClick();
        Backend.await(() -> "2.0".equals(text(rows.getChildAt(0), R.id.tv_product_quantity)));
        // A third unit would be 3.0 kg, above the 2.5 kg stock, so this click raises an alert
        // naming the stock and the line stays at 2.0.
        rows.getChildAt(0).findViewById(R.id.iv_decrease_quantity).performClick();
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("2.5"));
        assertEquals("2.0", text(rows.getChildAt(0), R.id.tv_product_quantity));

        cart.findViewById(R.id.iv_back).performClick();
        Backend.await(() -> OpenShop.top(a) instanceof HomeFragment);
        // Leaving the cart must remove every GPS listener it added.
        assertTrue(shadowOf(gps).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    /**
     * For shop 3, the bill is 35.00 + 4.90 tax + 15.00 fee = 54.90.
     */
    @Test
    public void billTotalAndFeeForAFlatAPercentAndAFreeAboveMaxChargeShop() {
        // Shop 3: flat fee 15 (milk: VAT 4.90 on 35).
        assertEquals(Arrays.asList("35.00 EGP", "4.90 EGP", "15.00 EGP", "54.90 EGP"), totals(cart(backend, 3, 3, 0)));
        // Clears the cart between shops so each bill holds one line. Shop 4 below buys 1 + 2 = 3
        // kg, and 3 × 40 = 120, with a 5% fee of 6 for a bill of 126.
        CartRepo.initCartRepo(RuntimeEnvironment.getApplication()).deleteAllTasks();
        // Shop 4: 5% of 3 kg apples at 40.
        assertEquals(Arrays.asList("120.00 EGP", "0.00 EGP", "6.00 EGP", "126.00 EGP"), totals(cart(backend, 4, 1, 2)));
        // Shop 7 below buys 1 + 1 = 2 creams at 54 = 108, with tax 17.80 and no fee for a bill of
        // 124.80.
        CartRepo.initCartRepo(RuntimeEnvironment.getApplication()).deleteAllTasks();
        // Shop 7: 2 hand creams at 54 are above max_charge 100: no fee (VAT 2 x 8.40 + fixed 1).
        assertEquals(Arrays.asList("108.00 EGP", "17.80 EGP", "0.00 EGP", "124.80 EGP"), totals(cart(backend, 7, 1, 1)));
    }

    @Test
    public void aBillNotAboveTheMinimumPurchaseIsNotOrdered() {
        // Client 1 is logged in, so the Order tap gets past the login check and reaches the
        // minimum-purchase check.
        OpenShop.login(1);
        View cart = cart(backend, 3, 0, 0);
        // A single line at 20.00 is below the shop's 50.00 minimum.
        assertEquals("20.00 EGP", text(cart, R.id.tv_bill_total));
        cart.findViewById(R.id.btnOrder).performClick();
        // The minimum message names the shop's min_purchase.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith(" 50.00 EGP"));
        // The refused order must leave checkout unopened.
        assertFalse(OpenShop.top((MainActivity) cart.getContext()) instanceof CompleteOrderFragment);
    }
}
