/*
 * Robolectric tests for the favourites and waiting-list screens that open from More, run against a
 * stub shop backend. open stores a login, opens shop 3's home and taps the chosen More entry. grid
 * waits until the list has tiles. remove and removeFirstTwoAtOnce tap a tile's button and confirm
 * the dialog. The second helper sends two removals before either answer and takes the activity
 * through pause, stop, start and resume in between. The tests then check the names shown, item
 * counts, the id of the product opened, and the empty and offline states.
 */
package com.calvalin.abosamra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.adapters.FavouritesAdapter;
import com.calvalin.abosamra.adapters.WaitingsAdapter;
import com.calvalin.abosamra.models.auth.LoginResponse;
import com.calvalin.abosamra.testing.Backend;
import com.calvalin.abosamra.testing.OpenShop;
import com.calvalin.abosamra.testing.Screens;
import com.calvalin.abosamra.ui.fragments.MoreFragment;
import com.calvalin.abosamra.ui.fragments.product_details.ProductDetails;
import com.calvalin.abosamra.user_data.UserData;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Kept for the test so that open can pass it to OpenShop.home.
     */
    private ShopBackend backend;

    @Before
    public void setUp() {
        backend = Backend.get();
    }

    @After
    public void tearDown() {
        // As an @After method, this also runs after a test whose assertion failed.
        Backend.settle();
    }

    /** Logs in as a seeded client of shop 3, opens More and the given entry; answers the screen. */
    private MainActivity open(int clientId, String token, int entry) {
        // Gson reads this lenient JSON (unquoted keys, single quotes) into a LoginResponse. In
        // these tests client 1 with its token has favourites and a waiting list, and client 2 has
        // no favourites.
        UserData.saveUserData(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                "{client_id: " + clientId + ", client_name: 'Client', api_token: '" + token + "'}", LoginResponse.class));
        MainActivity a = OpenShop.home(backend, 3);
        // Each Backend.await polls its condition, so the More tab is clicked only once its view
        // exists.
        Backend.await(() -> a.findViewById(R.id.more) != null);
        a.findViewById(R.id.more).performClick();
        // It waits for both MoreFragment on top and the entry's view, so the click cannot come
        // before the More layout is inflated.
        Backend.await(() -> OpenShop.top(a) instanceof MoreFragment && a.findViewById(entry) != null);
        a.findViewById(entry).performClick();
        // The top fragment must be something other than More and must have a view, so callers can
        // read its views straight away.
        Backend.await(() -> !(OpenShop.top(a) instanceof MoreFragment) && OpenShop.top(a).getView() != null);
        return a;
    }

    private static RecyclerView grid(MainActivity a) {
        // Both the favourites and the waiting-list screens use the id rvFavourites, so one lookup
        // serves both.
        RecyclerView grid = OpenShop.top(a).requireView().findViewById(R.id.rvFavourites);
        // Either adapter type is accepted so the helper works for both screens. A child count
        // above zero means at least one tile is laid out, so getChildAt(0) is valid afterwards.
        Backend.await(() -> (grid.getAdapter() instanceof FavouritesAdapter || grid.getAdapter() instanceof WaitingsAdapter)
                && grid.getChildCount() > 0);
        return grid;
    }

    /** Taps the button on the tile at that place, confirms, and waits until the grid has count tiles. */
    private static void remove(RecyclerView grid, int tile, int button, int count) {
        // tile is an index among the laid-out child views, not an adapter position.
        grid.getChildAt(tile).findViewById(button).performClick();
        // The removal only goes out once the confirm dialog's ok button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        // It waits on the adapter's count, for example from 5 down to 4 for the first favourite.
        Backend.await(() -> grid.getAdapter().getItemCount() == count);
        // Running the animation to its end keeps later getChildAt calls pointing at the remaining
        // tiles rather than at a tile still animating out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the removal's animation
    }

    /**
     * Taps the button on the first two tiles and confirms each before either answer comes; the app
     * is left and reopened meanwhile, so that the answers reach the screen in the order given.
     */
    private static void removeFirstTwoAtOnce(MainActivity a, RecyclerView grid, int button) {
        // Both taps and confirms run in one loop with no await, so the second removal is sent
        // before the first answer is handled.
        for (int tile = 0; tile < 2; tile++) {
            grid.getChildAt(tile).findViewById(button).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        }
        Instrumentation app = InstrumentationRegistry.getInstrumentation();
        // Backend.settle runs between stop and start, so both answers arrive while the activity is
        // stopped. The list shown after resume must still lose exactly those two tiles.
        app.callActivityOnPause(a);
        app.callActivityOnStop(a);
        Backend.settle();
        app.callActivityOnStart(a);
        app.callActivityOnResume(a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the removals' animation
    }

    @Test
    public void favouritesShowAGridAndATileOpensItsProduct() {
        // Client 1 of shop 3 has five favourites, with Potatoes first and Oranges second.
        MainActivity a = open(1, "a3c1f0e2b7d94c55", R.id.li_favorite);
        RecyclerView grid = grid(a);
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Potatoes", "Oranges"), OpenShop.shown(grid, R.id.tv_product_name).subList(0, 2));
        // The price text is split at its first space so only the amount is compared, without the
        // currency.
        assertEquals("9.00", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_product_price)).getText().toString().split(" ")[0]);
        grid.getChildAt(1).performClick();
        Backend.await(() -> OpenShop.top(a) instanceof ProductDetails);
        // The tapped tile is the second one, Oranges, and the details screen gets its product id
        // through the productId argument.
        assertEquals(109, OpenShop.top(a).requireArguments().getInt("productId"));
    }

    @Test
    public void removingTwoFavouritesInARowRemovesExactlyThoseTwo() {
        MainActivity a = open(1, "a3c1f0e2b7d94c55", R.id.li_favorite);
        RecyclerView grid = grid(a);
        // Each call removes the first tile. The count goes 5 to 4, then 4 to 3, leaving Feta
        // cheese, Milk and Croissant.
        remove(grid, 0, R.id.ib_add_to_favourites, 4);
        assertEquals("Oranges", OpenShop.shown(grid, R.id.tv_product_name).get(0));
        remove(grid, 0, R.id.ib_add_to_favourites, 3);
        assertEquals(Arrays.asList("Feta cheese", "Milk", "Croissant"), OpenShop.shown(grid, R.id.tv_product_name));
        // The concurrent pair takes the first two of those, Feta cheese and Milk.
        removeFirstTwoAtOnce(a, grid, R.id.ib_add_to_favourites);
        assertEquals(Arrays.asList("Croissant"), OpenShop.shown(grid, R.id.tv_product_name));

        // The backend holds the same one.
        a.onBackPressed();
        // Going back to More and opening the entry again loads the list anew, so a single
        // Croissant there shows that both removals were stored.
        Backend.await(() -> OpenShop.top(a) instanceof MoreFragment && a.findViewById(R.id.li_favorite) != null);
        a.findViewById(R.id.li_favorite).performClick();
        Backend.await(() -> !(OpenShop.top(a) instanceof MoreFragment) && OpenShop.top(a).getView() != null);
        RecyclerView again = grid(a);
        // grid only ensures at least one child, so the test waits for exactly one before reading
        // the names.
        Backend.await(() -> again.getChildCount() == 1);
        assertEquals(Arrays.asList("Croissant"), OpenShop.shown(again, R.id.tv_product_name));
    }

    @Test
    public void noFavouritesShowTheNoFavouritesView() {
        // Client 2 has no favourites, so grid is not used here: it would wait for tiles that never
        // come.
        MainActivity a = open(2, "b8e42d19c6a04f73", R.id.li_favorite);
        View screen = OpenShop.top(a).requireView();
        Backend.await(() -> screen.findViewById(R.id.noDataView).getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.noFavourites), ((TextView) screen.findViewById(R.id.tvNoData)).getText().toString());
    }

    @Test
    public void theWaitingListRemovesWithTheBellAndATileOpensItsProduct() {
        // Client 1's waiting list holds three items, Strawberries first.
        MainActivity a = open(1, "a3c1f0e2b7d94c55", R.id.li_waiting);
        RecyclerView grid = grid(a);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Strawberries", OpenShop.shown(grid, R.id.tv_product_name).get(0));
        // On waiting-list tiles the removing button is ib_add_to_noti rather than the favourites
        // button.
        remove(grid, 0, R.id.ib_add_to_noti, 2);
        assertEquals(Arrays.asList("Blueberries", "Cream"), OpenShop.shown(grid, R.id.tv_product_name));
        grid.getChildAt(0).performClick();
        Backend.await(() -> OpenShop.top(a) instanceof ProductDetails);
        // After the removal the first tile is Blueberries, which opens product 112.
        assertEquals(112, OpenShop.top(a).requireArguments().getInt("productId"));

        // Back from the product, whose screen (and view model) goes while the removals are in flight.
        a.onBackPressed();
        // grid still refers to the list found before the product screen opened. The assertions
        // below rely on that same view coming back after going back.
        View screen = OpenShop.top(a).requireView();
        removeFirstTwoAtOnce(a, grid, R.id.ib_add_to_noti);
        // The pair removes both remaining items, so the adapter is empty and the no-data view
        // shows.
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noDataView).getVisibility());

        // A refresh without network puts the list back in place of the shimmer and tells why.
        Backend.offline();
        // The refresh runs while offline. The test waits for a non-empty dialog message, then
        // checks that the adapter is a WaitingsAdapter again.
        Screens.pull(screen);
        Backend.await(() -> !Screens.dialogMessage().isEmpty());
        assertTrue(grid.getAdapter() instanceof WaitingsAdapter);
    }
}
