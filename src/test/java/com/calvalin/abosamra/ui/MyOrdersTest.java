/*
 * Robolectric tests of My orders, order details, editing and resending an order, and
 * notifications, for client 1 of shop 3 stored in setUp, against the stub backend. tab goes home
 * and opens a bottom-navigation list once it has rows. details opens a row's order and waits for
 * its number. edit goes through the details into the cart, confirming a dialog if one shows.
 * resend checks the edit cart out again, picked up or delivered. The tests read order numbers,
 * status colours, paging counts, totals without the currency, cancellations and the notifications
 * they raise, payment from the details, and offline refreshes.
 */
package com.calvalin.abosamra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.adapters.CartAdapter;
import com.calvalin.abosamra.adapters.MyOrdersAdapter;
import com.calvalin.abosamra.adapters.NotificationsAdapter;
import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.models.auth.LoginResponse;
import com.calvalin.abosamra.testing.Backend;
import com.calvalin.abosamra.testing.OpenShop;
import com.calvalin.abosamra.testing.Screens;
import com.calvalin.abosamra.ui.fragments.cart_fragment.CartFragment;
import com.calvalin.abosamra.ui.fragments.complete_order.CompleteOrderFragment;
import com.calvalin.abosamra.ui.fragments.my_orders.MyOrdersFragment;
import com.calvalin.abosamra.ui.fragments.notifications_fragment.NotificationsFragment;
import com.calvalin.abosamra.ui.fragments.order_details.OrderDetailsFragment;
import com.calvalin.abosamra.user_data.UserData;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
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
import org.robolectric.util.ReflectionHelpers;

import stubserver.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    private ShopBackend backend;

    @Before
    public void setUp() {
        backend = Backend.get();
        // Client 1's login, stored before each test, with the phone and address that checkout may
        // use.
        UserData.saveUserData(RuntimeEnvironment.getApplication(), new Gson().fromJson("{client_id: 1, client_name: 'Ahmed Hassan',"
                + " api_token: 'a3c1f0e2b7d94c55', email: 'ahmed@mail.example', tele: '01011112222', address: '7 Tahrir Street'}", LoginResponse.class));
    }

    @After
    public void tearDown() {
        Backend.settle();
    }

    /** Goes back to the home screen, taps a bottom navigation tab and answers its list once rows show. */
    private static RecyclerView tab(MainActivity a, int item, int list) {
        // Going home first lets tab be called from any screen the test has reached, such as an
        // order's details.
        OpenShop.backHome(a);
        Backend.await(() -> a.findViewById(item) != null);
        a.findViewById(item).performClick();
        // It waits until the new top fragment has a view holding the list id, then reads the list
        // from it.
        Backend.await(() -> OpenShop.top(a).getView() != null && OpenShop.top(a).getView().findViewById(list) != null);
        RecyclerView rv = OpenShop.top(a).requireView().findViewById(list);
        // Either adapter type is accepted so the helper serves both orders and notifications. A
        // child count above zero means rows can be read with getChildAt.
        Backend.await(() -> (rv.getAdapter() instanceof MyOrdersAdapter || rv.getAdapter() instanceof NotificationsAdapter)
                && rv.getChildCount() > 0);
        return rv;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Order total (with its additions), additions, fee and bill total as the details show them, without the currency. */
    private static List<String> totals(View details) {
        List<String> amounts = new ArrayList<>();
        for (int id : new int[] {R.id.tvOrderTotal, R.id.tvTotalAdds, R.id.tvFee, R.id.tvBillTotal}) {
            // Each amount is split at its first space, so "176.80 EGP" gives "176.80".
            amounts.add(text(details, id).split(" ")[0]);
        }
        return amounts;
    }

    /** Taps a row's details button (the row of the list at that position) and waits for the details. */
    private static View details(MainActivity a, RecyclerView list, int row) {
        // row is an index among the laid-out children, not an adapter position.
        list.getChildAt(row).findViewById(R.id.btn_order_details).performClick();
        // A non-empty order number means the details have loaded, not merely that the fragment's
        // view is inflated.
        Backend.await(() -> OpenShop.top(a) instanceof OrderDetailsFragment && OpenShop.top(a).getView() != null
                && !text(OpenShop.top(a).getView(), R.id.tvOrderNo).isEmpty());
        return OpenShop.top(a).requireView();
    }

    @Test
    public void myOrdersShowNewestFirstPageByPageAndCancelAfterConfirming() {
        MainActivity a = OpenShop.home(backend, 3);
        RecyclerView list = tab(a, R.id.profile, R.id.rvMyOrders);
        // The first page holds five orders, newest first. The in-progress order shows yellow,
        // while a delivered one shows green and cannot be cancelled.
        assertEquals(Arrays.asList("1007", "1006", "1005"), OpenShop.shown(list, R.id.tv_order_number));
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("2024-05-06", text(list.getChildAt(0), R.id.tv_date));
        View inProgress = list.getChildAt(0);
        View delivered = list.getChildAt(2);
        assertEquals(a.getColor(R.color.yellow), ((TextView) inProgress.findViewById(R.id.tv_status)).getCurrentTextColor());
        assertEquals(a.getColor(R.color.colorGreen), ((TextView) delivered.findViewById(R.id.tv_status)).getCurrentTextColor());
        assertEquals(View.GONE, delivered.findViewById(R.id.btnCancelOrder).getVisibility());

        // Scrolling far down loads the next page, taking the count from 5 to 7.
        list.scrollBy(0, 10000);
        Backend.await(() -> list.getAdapter().getItemCount() == 7);
        list.scrollToPosition(3);
        Backend.await(() -> list.findViewHolderForAdapterPosition(3) != null);
        // Position 3 is 1004, under review: yellow, with its cancel button still shown.
        View underReview = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("1004", text(underReview, R.id.tv_order_number));
        assertEquals(a.getColor(R.color.yellow), ((TextView) underReview.findViewById(R.id.tv_status)).getCurrentTextColor());
        assertEquals(View.VISIBLE, underReview.findViewById(R.id.btnCancelOrder).getVisibility());

        list.scrollBy(0, -10000);
        // After scrolling back up, the test waits until the first row is 1007 again, so that child
        // 1 is 1006.
        Backend.await(() -> list.getChildAt(0) != null && "1007".equals(text(list.getChildAt(0), R.id.tv_order_number)));
        list.getChildAt(1).findViewById(R.id.btnCancelOrder).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming cancels 1006 and removes it from the list, 7 to 6, and the confirm dialog
        // closes.
        confirm.findViewById(R.id.okBtn).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 6);
        assertFalse(confirm.isShowing());
        // It waits for a second row, since the rows are laid out again after the removal, then
        // checks that 1005 follows 1007.
        Backend.await(() -> OpenShop.shown(list, R.id.tv_order_number).size() > 1);
        assertEquals(Arrays.asList("1007", "1005"), OpenShop.shown(list, R.id.tv_order_number).subList(0, 2));

        // A refresh without network stops its spinner.
        Backend.offline();
        View screen = OpenShop.top(a).requireView();
        Screens.pull(screen);
        Backend.await(() -> screen.findViewById(R.id.noDataView).getVisibility() == View.VISIBLE);
        // Offline, the refresh shows the no-data view and its spinner stops.
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.swipeRefresh)).isRefreshing());
    }

    @Test
    public void aCancelledOrderShowsAsCancelledAndCanNoLongerBeCancelled() {
        MainActivity a = OpenShop.home(backend, 3);
        RecyclerView list = tab(a, R.id.profile, R.id.rvMyOrders);
        // Cancelling 1007 removes it from the list, 5 to 4.
        list.getChildAt(0).findViewById(R.id.btnCancelOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 4);

        Screens.pull(OpenShop.top(a).requireView());
        // The pull reloads the first page with 5 orders. 1007 is back on top with the cancelled
        // status text in green and no cancel button.
        Backend.await(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("1007", text(row, R.id.tv_order_number));
        assertEquals("ملغي", text(row, R.id.tv_status));
        assertEquals(a.getColor(R.color.colorGreen), ((TextView) row.findViewById(R.id.tv_status)).getCurrentTextColor());
        assertEquals(View.GONE, row.findViewById(R.id.btnCancelOrder).getVisibility());

        // The cancelled order's details hide both the cancel and the edit buttons.
        View screen = details(a, list, 0);
        assertEquals("ملغي", text(screen, R.id.tvOrderStatus));
        assertEquals(View.GONE, screen.findViewById(R.id.btnCancelOrder).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btnEdit).getVisibility());

        // The backend tells of the cancellation among the notifications.
        RecyclerView notes = tab(a, R.id.notifications, R.id.rvNotifications);
        assertEquals("تم إلغاء طلبك رقم 1007", text(notes.getChildAt(0), R.id.tv_notification_title));
    }

    @Test
    public void orderDetailsShowTheOrderAndItsLinesAndCancelFromThere() {
        MainActivity a = OpenShop.home(backend, 3);
        View screen = details(a, tab(a, R.id.profile, R.id.rvMyOrders), 0);
        // The details of 1007 show its number, date, time and in-progress status.
        assertEquals("1007", text(screen, R.id.tvOrderNo));
        assertEquals("2024-05-06", text(screen, R.id.tvOrderDate));
        assertEquals("08:45:00", text(screen, R.id.tvOrderTime));
        assertEquals("جارى التنفيذ", text(screen, R.id.tvOrderStatus));
        // Lines 135.00 + 20.90, VAT 20.90, fee 15.
        assertEquals(Arrays.asList("176.80", "20.90", "15.00", "191.80"), totals(screen));
        assertEquals(a.getString(R.string.ePayment), text(screen, R.id.tvPaymentType));
        assertEquals("توصيل للمنزل", text(screen, R.id.tvReceiveType));
        RecyclerView lines = screen.findViewById(R.id.rvDetails);
        // The order has two lines. The second line's total is 20.90, and the first line carries
        // the note.
        Backend.await(() -> lines.getChildCount() == 2);
        assertEquals(Arrays.asList("Cheddar cheese", "Tomatoes"), OpenShop.shown(lines, R.id.tvProductName));
        assertEquals("20.90", text(lines.getChildAt(1), R.id.tvProductTotal));
        assertEquals("sliced", text(lines.getChildAt(0), R.id.tvNotes));

        screen.findViewById(R.id.btnCancelOrder).performClick();
        // Cancelling from the details returns to My orders, and the backend then lists a
        // cancellation notification for 1007.
        Backend.await(() -> OpenShop.top(a) instanceof MyOrdersFragment);
        RecyclerView list = tab(a, R.id.notifications, R.id.rvNotifications);
        assertEquals("تم إلغاء طلبك رقم 1007", text(list.getChildAt(0), R.id.tv_notification_title));
    }

    /** Opens the details of the order in the given row of My orders and taps edit, confirming if asked. */
    private static RecyclerView edit(MainActivity a, int row) {
        View screen = details(a, tab(a, R.id.profile, R.id.rvMyOrders), row);
        // The edit button must be visible on this order before it is tapped.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnEdit).getVisibility());
        // The order's products (edit-order) have arrived.
        Backend.await(() -> ReflectionHelpers.getField(OpenShop.top(a), "editableProducts") != null);
        screen.findViewById(R.id.btnEdit).performClick();
        Backend.await(() -> true);
        Dialog asked = ShadowDialog.getLatestDialog();
        // Only a showing AlertDialog gets its positive button tapped, so the helper serves both a
        // cart that holds other lines and one that does not.
        if (asked instanceof AlertDialog && asked.isShowing()) {
            ((AlertDialog) asked).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Backend.await(() -> OpenShop.top(a) instanceof CartFragment && OpenShop.top(a).getView() != null);
        RecyclerView cart = OpenShop.top(a).requireView().findViewById(R.id.rv_products);
        // Both orders edited here have two lines, so the cart must reach exactly two before rows
        // are read.
        Backend.await(() -> cart.getAdapter() instanceof CartAdapter && cart.getAdapter().getItemCount() == 2
                && cart.getChildCount() > 0);
        return cart;
    }

    @Test
    public void editingAnInProgressOrderReplacesTheCartWithItsLines() {
        // A lettuce line is put in the local cart first, so editing must replace it. The test then
        // expects the confirm dialog to have been an AlertDialog.
        ProductModel other = new Gson().fromJson("{id: 101, item_name: 'Lettuce', cartQuantity: '1', vat_state: '0', vat: '0', sale_price: '8', new_price: '8', discount: '0',"
                + " new_arr_units: [{unit_id: 2, unit_name: 'piece', sale_price: '8', new_price: '8', discount: '0', vat: '0', fixed_vat: '0', quantity: 50}]}", ProductModel.class);
        CartRepo.initCartRepo(RuntimeEnvironment.getApplication()).insertTask(other);
        MainActivity a = OpenShop.home(backend, 3);
        RecyclerView cart = edit(a, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The order's two lines (tomatoes 2 kg first) in place of the lettuce.
        assertEquals(2, cart.getAdapter().getItemCount());
        assertEquals("2", text(cart.getChildAt(0), R.id.tv_product_quantity));
        // Order 1007's id is 7, just as 1006's id is 6 in the payment test.
        assertEquals(7, UserData.getCurrentOrderId(a));
        assertEquals(View.VISIBLE, OpenShop.top(a).requireView().findViewById(R.id.btnHome).getVisibility());
    }

    /** Orders the edit cart again, picked up or delivered to a picked place, and leaves the shop's payment choice. */
    private static void resend(MainActivity a, boolean delivery) {
        OpenShop.top(a).requireView().findViewById(R.id.btnOrder).performClick();
        Backend.await(() -> OpenShop.top(a) instanceof CompleteOrderFragment && OpenShop.top(a).getView() != null);
        View checkout = OpenShop.top(a).requireView();
        // radio1 chooses delivery and radio0 pickup. Delivery also needs the location permission
        // and a picked place, given through CheckoutTest.pickPlace.
        checkout.findViewById(delivery ? R.id.radio1 : R.id.radio0).performClick();
        if (delivery) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            CheckoutTest.pickPlace(checkout, 30.0444, 31.2357, "12 Garden Street, Cairo");
        }
        Backend.await(() -> true);
        checkout.findViewById(R.id.btnOrder_comp).performClick();
        // The shop takes e-payment: its payment choice comes up after a short delay, the order already sent.
        Backend.await(() -> {
            // Each poll idles the main looper for 100 ms, so the delayed payment choice can show.
            // The wait ends on either My orders on top or a showing dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return OpenShop.top(a) instanceof MyOrdersFragment || ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing();
        });
    }

    @Test
    public void editingAnOrderAndResendingChangesItsLinesAndTotalAtTheBackend() {
        MainActivity a = OpenShop.home(backend, 3);
        // Row 1 is order 1006.
        RecyclerView cart = edit(a, 1);
        // Order 1006: 2 packs of carrots noted "small" (the second unit) and Blueberries.
        View carrots = cart.getChildAt(0);
        assertEquals("Carrots", text(carrots, R.id.tv_product_name));
        assertEquals("pack", ((Spinner) carrots.findViewById(R.id.unitsSpinner)).getSelectedItem().toString());
        // A pack costs 15.00, so two packs total 30.00.
        assertEquals("15.00 EGP", text(carrots, R.id.tv_product_price));
        assertEquals("30.00 EGP", text(carrots, R.id.tv_total));
        assertEquals("small", text(carrots, R.id.etNotes));
        // Drop the carrots and send the order again.
        carrots.findViewById(R.id.iv_delete).performClick();
        // Deleting the carrots leaves one line. After resending, 1006's details show only
        // Blueberries, with an order total of 120.00.
        Backend.await(() -> cart.getAdapter().getItemCount() == 1);
        resend(a, false);

        View screen = details(a, tab(a, R.id.profile, R.id.rvMyOrders), 1);
        assertEquals("1006", text(screen, R.id.tvOrderNo));
        RecyclerView lines = screen.findViewById(R.id.rvDetails);
        Backend.await(() -> lines.getChildCount() == 1);
        assertEquals("Blueberries", text(lines.getChildAt(0), R.id.tvProductName));
        assertEquals("120.00", text(screen, R.id.tvOrderTotal).split(" ")[0]);
    }

    /** Scrolls the edit cart to a line and answers its row. */
    private static View row(RecyclerView cart, int position) {
        cart.scrollToPosition(position);
        Backend.await(() -> cart.findViewHolderForAdapterPosition(position) != null);
        return cart.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void oneMoreOnALineOfTheEditCartKeepsEveryLinesUnitAndQuantity() {
        MainActivity a = OpenShop.home(backend, 3);
        RecyclerView cart = edit(a, 1);
        // Order 1006: 2 packs of carrots (the second of two units), then a box of blueberries (its only
        // unit). One more box, and back to the carrots before the rows are laid out again: the carrots'
        // line is rebound in the blueberries' row.
        row(cart, 1).findViewById(R.id.iv_decrease_quantity).performClick();
        // Scrolling back to row 0 straight after the tap is what makes the carrots' line rebind in
        // another row.
        row(cart, 0);
        // It waits for the order total to update before checking that the carrots kept pack and
        // quantity 2.
        Backend.await(() -> "270.00 EGP".equals(text(OpenShop.top(a).requireView(), R.id.tvOrderTotal)));
        View carrots = row(cart, 0);
        assertEquals("pack", ((Spinner) carrots.findViewById(R.id.unitsSpinner)).getSelectedItem().toString());
        assertEquals("2", text(carrots, R.id.tv_product_quantity));
    }

    @Test
    public void aResentDeliveryOrderShowsDeliveryAndAdditionsThatAddUpToItsNet() {
        MainActivity a = OpenShop.home(backend, 3);
        RecyclerView cart = edit(a, 0);
        // Order 1007 (tomatoes 2 kg first): one more kg of cheddar (VAT 18.90 a kg, fixed VAT 2).
        View cheddar = row(cart, 1);
        assertEquals("Cheddar cheese", text(cheddar, R.id.tv_product_name));
        cheddar.findViewById(R.id.iv_decrease_quantity).performClick();
        // After the change the quantity reads "2.0", a different format from the "2" shown on
        // arrival.
        Backend.await(() -> "2.0".equals(text(cart.findViewHolderForAdapterPosition(1).itemView, R.id.tv_product_quantity)));
        resend(a, true);

        View screen = details(a, tab(a, R.id.profile, R.id.rvMyOrders), 0);
        assertEquals("1007", text(screen, R.id.tvOrderNo));
        assertEquals("توصيل للمنزل", text(screen, R.id.tvReceiveType));
        // Lines 20.90 + 270.00, VAT 37.80 (the fixed VAT is the first line's, none), fee 10.83 for 4.33 km.
        assertEquals(Arrays.asList("328.70", "37.80", "10.83", "339.53"), totals(screen));
    }

    @Test
    public void payingFromAnOrdersDetailsSavesTheBillOnlyWhenPaid() {
        MainActivity a = OpenShop.home(backend, 3);
        View screen = details(a, tab(a, R.id.profile, R.id.rvMyOrders), 1);
        // Order 1006 (id 6), to be paid on delivery: the payment screen asks for its net.
        assertEquals(a.getString(R.string.cashOnDelivery), text(screen, R.id.tvPaymentType));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ePayment).getVisibility());
        screen.findViewById(R.id.ePayment).performClick();
        // A refused payment asks for 165.00 EGP on order #6 and leaves the payment type as cash on
        // delivery.
        assertTrue(CheckoutTest.answerPayment(a, false).endsWith(" #6: 165.00 EGP"));
        assertEquals(a.getString(R.string.cashOnDelivery), text(screen, R.id.tvPaymentType));

        screen.findViewById(R.id.ePayment).performClick();
        // An accepted payment turns the type into e-payment and shows the billSaved message.
        CheckoutTest.answerPayment(a, true);
        Backend.await(() -> a.getString(R.string.ePayment).equals(text(screen, R.id.tvPaymentType)));
        assertEquals(a.getString(R.string.billSaved), String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }

    @Test
    public void notificationsComePageByPageAndOpenTheirOrder() {
        MainActivity a = OpenShop.home(backend, 3);
        RecyclerView list = tab(a, R.id.notifications, R.id.rvNotifications);
        View first = list.getChildAt(0);
        assertEquals("تم استلام طلبك رقم 1007", text(first, R.id.tv_notification_title));
        assertEquals("2024-05-06", text(first, R.id.tv_notification_date));
        // The first notification is for 1007, with its date and a time written without a leading
        // zero.
        assertEquals("8:45", text(first, R.id.tv_notification_time));
        // Five a page: the first page fits on the screen, so the list may ask for the second before any scroll.
        list.scrollBy(0, 10000);
        Backend.await(() -> list.getAdapter().getItemCount() == 7);

        Screens.pull(OpenShop.top(a).requireView());
        // After the pull the list must again be a NotificationsAdapter holding all seven.
        Backend.await(() -> list.getAdapter() instanceof NotificationsAdapter && list.getAdapter().getItemCount() == 7);
        list.scrollToPosition(0);
        Backend.await(() -> list.getChildCount() > 1 && text(list.getChildAt(0), R.id.tv_notification_title).endsWith("1007"));
        // The second notification is for 1006, and it opens its details with orderId 6.
        list.getChildAt(1).performClick();
        Backend.await(() -> OpenShop.top(a) instanceof OrderDetailsFragment && OpenShop.top(a).getView() != null
                && "1006".equals(text(OpenShop.top(a).getView(), R.id.tvOrderNo)));
        assertTrue(OpenShop.top(a).requireArguments().getInt("orderId") == 6);

        // A refresh without network stops its spinner and tells why the list stays empty.
        a.onBackPressed();
        // Offline, the refresh shows a dialog message, its spinner stops and the adapter stays a
        // NotificationsAdapter.
        Backend.offline();
        View screen = OpenShop.top(a).requireView();
        Screens.pull(screen);
        Backend.await(() -> !Screens.dialogMessage().isEmpty());
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.swipeRefresh)).isRefreshing());
        assertTrue(list.getAdapter() instanceof NotificationsAdapter);
    }
}
