/*
 * Robolectric tests of what a client does with a product: rating it, adding and removing
 * favourites, joining an out-of-stock waiting list, adding it to the cart, and the login dialog a
 * guest gets instead. Products are reached with the card and details helpers from
 * ProductDetailsTest, which search for a word and open the first result. OpenShop.login switches
 * the acting client, and the same MainActivity stays open. The cart test watches the local
 * CartRepo through LiveData. Every backend answer is waited for with Backend.await, and dialogs,
 * toasts and started intents are read through Robolectric's shadows.
 */
package com.calvalin.abosamra.ui;

import static com.calvalin.abosamra.ui.ProductDetailsTest.card;
import static com.calvalin.abosamra.ui.ProductDetailsTest.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.testing.Backend;
import com.calvalin.abosamra.testing.OpenShop;
import com.calvalin.abosamra.ui.fragments.cart_fragment.CartFragment;
import com.calvalin.abosamra.utils.Constants;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class ProductActionsTest {
    private ShopBackend backend;
    /**
     * Robolectric's application supplies the colours the heart tints are checked against, and the
     * context for the cart repository.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        backend = Backend.get();
    }

    @After
    public void tearDown() {
        Backend.settle();
    }

    /**
     * Returns the rating the details screen showed before this client rated, then sends the new
     * stars and goes back to the results. The returned value therefore reflects earlier raters,
     * not this call.
     */
    private static float rate(MainActivity a, View card, float stars) {
        View d = details(a, card);
        float shown = ((RatingBar) d.findViewById(R.id.ratingBar)).getRating();
        d.findViewById(R.id.btnRate).performClick();
        // The newest dialog is the rating dialog that btnRate just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar2)).setRating(stars);
        dialog.findViewById(R.id.btnRate).performClick();
        // The dialog closing and a toast appearing together mark the backend's answer to the
        // rating.
        Backend.await(() -> !dialog.isShowing() && ShadowToast.getTextOfLatestToast() != null);
        a.onBackPressed();
        return shown;
    }

    @Test
    public void usersRateAProductAndItsRateIsTheAverageOfTheirRatings() {
        MainActivity a = OpenShop.home(backend, 3);
        OpenShop.login(1);
        View card = card(a, "lettuce");
        // The rate is the average of client ratings only: the seeded 4.5 shows first, client 1's 2
        // turns it into 2, and client 2's 4 makes (2 + 4) / 2 = 3.
        assertEquals(4.5f, rate(a, card, 2), 0.01);
        // The client is switched without reopening home, so the same card is rated again as
        // another user.
        OpenShop.login(2);
        assertEquals(2f, rate(a, card, 4), 0.01);
        assertEquals(3f, ((RatingBar) details(a, card).findViewById(R.id.ratingBar)).getRating(), 0.01);
    }

    @Test
    public void aGuestGetsTheLoginDialogWhoseLoginOpensTheShopsLogin() {
        MainActivity a = OpenShop.home(backend, 3);
        View card = card(a, "lettuce");
        // As a guest, tapping the heart brings up the login dialog and adds no favourite.
        card.findViewById(R.id.ib_add_to_favourites).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing() && login.findViewById(R.id.btn_login) != null);
        // After cancel, the next guest action must build a new dialog, which assertNotEquals
        // confirms.
        login.findViewById(R.id.btn_cancel).performClick();

        details(a, card).findViewById(R.id.btnRate).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotEquals(login, again);
        again.findViewById(R.id.btn_login).performClick();
        // Robolectric records the intent that the dialog's login button started. The intent must
        // name AuthActivity and carry the shop id 3 under Constants.SHOP_ID.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra(Constants.SHOP_ID, 0));
        // The dialog closes on its own after starting the login.
        Backend.await(() -> !again.isShowing());
    }

    /**
     * True when the image's colour filter equals a freshly built PorterDuffColorFilter with the
     * given colour and mode. Equality between these filters compares colour and mode.
     */
    private boolean heart(View v, int id, int color, PorterDuff.Mode mode) {
        return new PorterDuffColorFilter(app.getColor(color), mode).equals(((ImageView) v.findViewById(id)).getColorFilter());
    }

    @Test
    public void heartsOnCardsAndDetailsAddAndRemoveTheClientsFavourites() {
        // Here login comes before home opens, so the first screens already load as client 1.
        OpenShop.login(1);
        MainActivity a = OpenShop.home(backend, 3);
        // A row of the home's recently added list.
        RecyclerView recent = a.findViewById(R.id.rv_recently_added);
        Backend.await(() -> recent.getChildCount() > 0);
        recent.getChildAt(0).findViewById(R.id.ib_add_to_favourite).performClick();
        // A favourite list row is tinted colorRedFav with SRC_ATOP.
        Backend.await(() -> heart(recent.getChildAt(0), R.id.ib_add_to_favourite, R.color.colorRedFav, PorterDuff.Mode.SRC_ATOP));
        // A product card.
        View card = card(a, "lettuce");
        card.findViewById(R.id.ib_add_to_favourites).performClick();
        // The tint is checked on the list's first row, read again each time, and not on the card
        // view held from before the click.
        RecyclerView results = (RecyclerView) card.getParent();
        Backend.await(() -> heart(results.getChildAt(0), R.id.ib_add_to_favourites, R.color.colorRedFav, PorterDuff.Mode.SRC_ATOP));

        // On details: added, the backend lists it for the client (a new search shows it), then removed.
        for (int color : new int[] {R.color.colorPrimaryDark, R.color.light_gray3}) {
            View d = details(a, card(a, "spinach"));
            d.findViewById(R.id.imgFavourite).performClick();
            Backend.await(() -> heart(d, R.id.imgFavourite, color, PorterDuff.Mode.MULTIPLY));
            a.onBackPressed();
            int cardColor = color == R.color.light_gray3 ? R.color.colorGray : R.color.colorRedFav;
            // A new search fetches the product again, so the card shows the backend's favourite
            // state, not the click's local result.
            card(a, "spinach");
            Backend.await(() -> heart(results.getChildAt(0), R.id.ib_add_to_favourites, cardColor, PorterDuff.Mode.SRC_ATOP));
        }
    }

    @Test
    public void theBellOfAnOutOfStockCardPutsTheClientOnTheWaitingList() {
        OpenShop.login(1);
        MainActivity a = OpenShop.home(backend, 3);
        View card = card(a, "beetroot");
        card.findViewById(R.id.ib_add_to_noti).performClick();
        // The confirmation toast names the product, and the whole text must match.
        Backend.await(() -> "Beetroot: you will be told when it is back in stock".equals(ShadowToast.getTextOfLatestToast()));
        View bell = ((RecyclerView) card.getParent()).getChildAt(0).findViewById(R.id.ib_add_to_noti);
        // getCreatedFromResId tells which drawable resource the bell now shows.
        assertEquals(R.drawable.ic_notification, shadowOf(((ImageView) bell).getDrawable()).getCreatedFromResId());
        // Details read the waiting list back from the backend.
        View d = details(a, card);
        // The details screen loads fresh, so its bell shows the waiting list as the backend keeps
        // it.
        assertEquals(R.drawable.ic_notification, shadowOf(((ImageView) d.findViewById(R.id.ib_add_to_noti)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void addToCartDialogKeepsTheQuantityWithinTheUnitsStockAndStoresTheLine() {
        // The cart is emptied and each emission is copied into lines. Waiting for the empty
        // emission means later sizes count only lines added by this test.
        CartRepo cart = CartRepo.initCartRepo(app);
        cart.deleteAllTasks();
        List<ProductModel> lines = new ArrayList<>();
        cart.allTasks().observeForever(l -> { lines.clear(); lines.addAll(l); });
        Backend.await(lines::isEmpty);
        MainActivity a = OpenShop.home(backend, 3);
        View card = card(a, "oranges");
        card.findViewById(R.id.ib_add_to_cart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.unitsSpinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The box unit has 5 in stock: + stops there (with a message), - stops at 1.
        for (int i = 0; i < 6; i++) {
            dialog.findViewById(R.id.iv_increase_quantity).performClick();
        }
        TextView quantity = dialog.findViewById(R.id.tv_product_quantity);
        assertEquals("5.0", quantity.getText().toString());
        // The refused tap shows its message as a newer dialog.
        assertNotEquals(dialog, ShadowDialog.getLatestDialog());
        // The total follows the quantity: 5 boxes give 560.00 EGP, which is 112.00 each.
        assertEquals("560.00 EGP", ((TextView) dialog.findViewById(R.id.tvTotalPrice)).getText().toString());
        // Six taps down from 5 stop at 1, never 0.
        for (int i = 0; i < 6; i++) {
            dialog.findViewById(R.id.iv_decrease_quantity).performClick();
        }
        assertEquals("1.0", quantity.getText().toString());
        // One more tap leaves quantity 2, the value expected in the stored line.
        dialog.findViewById(R.id.iv_increase_quantity).performClick();
        ((EditText) dialog.findViewById(R.id.editText)).setText("ripe ones");
        // The number of the window's children is noted so the image copy added for the animation
        // can be seen.
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        int children = decor.getChildCount();
        dialog.findViewById(R.id.btn_order).performClick();
        // The image flies to the cart icon, then its copy goes.
        assertEquals(children + 1, decor.getChildCount());
        // After 600 ms of looper time, the animation's copy has been removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(children, decor.getChildCount());
        // The line is stored and the cart badge on the top screen reads "1".
        Backend.await(() -> lines.size() == 1 && "1".equals(((TextView) OpenShop.top(a).requireView().findViewById(R.id.tv_cart_badge)).getText().toString()));
        // 3 is the id of the unit chosen at spinner position 1, stored with the line along with
        // quantity and notes.
        assertEquals(3, lines.get(0).getSelectedUnitId());
        assertEquals("2.0", lines.get(0).getCartQuantity());
        assertEquals("ripe ones", lines.get(0).getNotes());

        // From details: "order and complete" stores it and opens the cart; a second add is refused.
        View d = details(a, card(a, "lettuce"));
        d.findViewById(R.id.btnAddToCart).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // This button both stores the line and opens the cart, so the cart screen and a second
        // line are awaited together.
        second.findViewById(R.id.btn_order_and_complete_purchase).performClick();
        Backend.await(() -> OpenShop.top(a) instanceof CartFragment && lines.size() == 2);
        a.onBackPressed();
        // Back on details, the badge counts both lines.
        Backend.await(() -> "2".equals(((TextView) d.findViewById(R.id.tv_cart_badge)).getText().toString()));
        // Old toasts are cleared so the refusal toast awaited below can only come from this tap.
        ShadowToast.reset();
        d.findViewById(R.id.btnAddToCart).performClick();
        // Idling also lets ButterKnife's debouncer take clicks again (it is static: later tests too).
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The product is already in the cart, so no new add dialog opens: the latest dialog is
        // still the earlier one.
        assertEquals(second, ShadowDialog.getLatestDialog());
        // The cart's LiveData are static: let the count's last post land before the test ends.
        int[] count = {-1};
        // The count starts at -1 so that neither a 0 nor a missing post can satisfy the wait
        // below.
        cart.cartItemsCount().observeForever(n -> count[0] = n);
        Backend.await(() -> count[0] == 2);
    }
}
