/*
 * Exercises the shop directory of StoresActivity against the stub backend. Expected values come
 * from directory(), which calls the same listing API synchronously through RetrofitClass. Actual
 * values come from tiles(), which binds a fresh view holder for every adapter position, so that
 * items scrolled off screen count too. Both sides become "name | address" strings and are compared
 * as ordered lists. Tests must call launch() before they touch the stores or grid fields. Besides
 * paging and searching, the tests check the offline dialog, auto-start, and the URL and extras
 * that tapping a shop saves, as well as whether reopening a shop keeps or clears the cart and
 * login.
 */
package com.calvalin.abosamra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.models.ItemsUnitModel;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.models.auth.LoginResponse;
import com.calvalin.abosamra.models.list_shop.Datum;
import com.calvalin.abosamra.models.list_shop.ListShopModel;
import com.calvalin.abosamra.network.RetrofitClass;
import com.calvalin.abosamra.testing.Backend;
import com.calvalin.abosamra.testing.OpenShop;
import com.calvalin.abosamra.testing.Screens;
import com.calvalin.abosamra.ui.fragments.home_fragment.HomeFragment;
import com.calvalin.abosamra.user_data.UserData;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;
import stubserver.ShopBackend;

/** The shop directory (StoresActivity): browsing, searching, auto-open and opening a shop. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private ShopBackend backend;
    /**
     * Set only by launch(), so it is null until a test calls that method.
     */
    private StoresActivity stores;
    private RecyclerView grid;

    @Before
    public void setUp() {
        backend = Backend.get();
    }

    @After
    public void tearDown() {
        Backend.settle();
    }

    private void launch() {
        // setup() drives the activity through create, start, resume and visible.
        stores = Robolectric.buildActivity(StoresActivity.class).setup().get();
        grid = stores.findViewById(R.id.rv_shop);
    }

    /** The directory's shops, all pages (name == null) or the first page filtered by name. */
    private static List<Datum> directory(String name) {
        List<Datum> all = new ArrayList<>();
        // last starts at 1, so page 1 is always fetched; when browsing, each response's last_page
        // widens the bound (last_page 3 gives pages 1, 2, 3), while with a name last stays 1 and
        // only the first page is read.
        for (int page = 1, last = 1; page <= last; page++) {
            ListShopModel.Data d = (name == null
                    ? RetrofitClass.getNetworkInstanceMain().getlistShop(page)
                    : RetrofitClass.getNetworkInstanceMain().getlistShop(name, page)).blockingGet().getData();
            all.addAll(d.getData());
            last = name == null ? d.getLast_page() : 1;
        }
        return all;
    }

    /** The tiles' "name | address", as the grid's adapter binds them. */
    private List<String> tiles() {
        List<String> out = new ArrayList<>();
        // The raw cast lets createViewHolder and bindViewHolder accept one holder type for any
        // adapter.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type 0 is passed for every position, and each position gets its own holder and
            // bind rather than a lookup among laid-out children.
            RecyclerView.ViewHolder h = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(h, i);
            out.add(((TextView) h.itemView.findViewById(R.id.tv_category_name)).getText() + " | "
                    + ((TextView) h.itemView.findViewById(R.id.tv_category_address)).getText());
        }
        return out;
    }

    private static List<String> tiles(List<Datum> shops) {
        List<String> out = new ArrayList<>();
        for (Datum d : shops) {
            out.add(d.getPharmacy_name() + " | " + d.getAddress());
        }
        return out;
    }

    /** Scrolls the grid to its end until it shows every shop of the directory. */
    private void scrollToTheEnd(List<String> all) {
        Backend.await(() -> {
            // Scrolling to the last item on each poll is what brings the grid near its end and
            // makes it ask for the next page, and the wait ends only when the bound tiles equal
            // the whole directory in order.
            grid.scrollToPosition(Math.max(0, grid.getAdapter().getItemCount() - 1));
            return tiles().equals(all);
        });
    }

    private void tap(int position) {
        // A holder exists for a position only once that position is laid out.
        Backend.await(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String baseUrl(Object client) {
        // The service object is a dynamic proxy whose invocation handler is an inner class of
        // Retrofit, and its outer-instance field this$0 is the Retrofit that built it, which
        // carries the base URL.
        Retrofit retrofit = ReflectionHelpers.getField(Proxy.getInvocationHandler(client), "this$0");
        return retrofit.baseUrl().toString();
    }

    @Test
    public void gridLoadsPageAfterPageAsItNearsItsEnd() {
        List<Datum> all = directory(null);
        launch();
        View progress = stores.findViewById(R.id.li_progg);
        Backend.await(() -> grid.getAdapter().getItemCount() > 0 && progress.getVisibility() == View.GONE);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(all.size() > 6);
        scrollToTheEnd(tiles(all));
    }

    @Test
    public void searchShowsOnlyTheMatchingShops() {
        launch();
        // Loads the whole directory first, so the search result must replace the loaded tiles
        // rather than add to them.
        scrollToTheEnd(tiles(directory(null)));
        List<String> found = tiles(directory("Market"));
        assertTrue(found.size() > 1);
        ((EditText) stores.findViewById(R.id.ed_search)).setText("Market");
        Backend.await(() -> tiles().equals(found));
        for (String tile : found) {
            assertTrue(tile, tile.contains("Market"));
        }
    }

    @Test
    public void searchWithNoMatchEmptiesTheGrid() {
        launch();
        scrollToTheEnd(tiles(directory(null)));
        ((EditText) stores.findViewById(R.id.ed_search)).setText("no such shop");
        Backend.await(() -> grid.getAdapter().getItemCount() == 0);
    }

    @Test
    public void scrollingSearchResultsAddsNoBrowsingPage() {
        launch();
        // The grid loads pages until it is well past what the screen shows; more remain.
        Backend.settle();
        // Without scrolling, fewer than all shops are loaded, so a browsing page wrongly added
        // during the search would be visible as extra tiles.
        assertTrue(grid.getAdapter().getItemCount() < directory(null).size());
        List<String> found = tiles(directory("Market"));
        ((EditText) stores.findViewById(R.id.ed_search)).setText("Market");
        Backend.await(() -> tiles().equals(found));
        grid.scrollToPosition(found.size() - 1);
        Backend.settle();
        // Tiles still equal to the search result after scrolling to its end and settling mean that
        // no browsing page was appended.
        assertEquals(found, tiles());
    }

    @Test
    public void anUnreachableDirectoryTellsWhyForTheListAndASearch() {
        Backend.offline();
        launch();
        Backend.await(() -> !Screens.dialogMessage().isEmpty());
        assertEquals(View.GONE, stores.findViewById(R.id.li_progg).getVisibility());
        // The list's dialog is dismissed so that the next wait concerns the dialog the search
        // brings.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ((EditText) stores.findViewById(R.id.ed_search)).setText("Market");
        Backend.await(() -> !Screens.dialogMessage().isEmpty());
    }

    @Test
    public void autoStartOpensTheFirstShopWithoutTheGrid() {
        backend.setAutoStart(true);
        Datum first = directory(null).get(0);
        launch();
        Backend.await(() -> shadowOf(stores).peekNextStartedActivity() != null);
        Intent started = shadowOf(stores).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // "from" carries the shop id, and the default of 0 is what a missing extra would give.
        assertEquals((int) first.getId(), started.getIntExtra("from", 0));
        assertEquals(first.getSouq_domain(), UserData.getURL());
        // With auto-start the grid is never filled.
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void tappingAShopSavesItAndPlacesItsHome() {
        Datum shop = directory(null).get(1);
        launch();
        tap(1);
        Intent started = shadowOf(stores).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals((int) shop.getId(), started.getIntExtra("from", 0));
        assertEquals(backend.shopUrl(shop.getId()), UserData.getURL());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        assertTrue(home instanceof HomeFragment);
        // MainActivity hands the shop id from the intent to its HomeFragment as the SHOP_ID
        // argument.
        assertEquals((int) shop.getId(), home.getArguments().getInt("SHOP_ID"));
    }

    /**
     * One unit priced "10", that unit selected and quantity "1"; only the id differs between the
     * rows these tests insert.
     */
    private static ProductModel product(int id) {
        ItemsUnitModel unit = new ItemsUnitModel();
        unit.setSale_price("10");
        ProductModel product = new ProductModel();
        product.setId(id);
        product.setNew_arr_units(Collections.singletonList(unit));
        product.setSelectedUnitPosition(0);
        product.setCartQuantity("1");
        return product;
    }

    @Test
    public void reopeningTheShopKeepsCartAndUserAnotherEmptiesThem() {
        Application app = RuntimeEnvironment.getApplication();
        List<Datum> shops = directory(null);
        OpenShop.home(backend, shops.get(0).getId());
        CartRepo cart = CartRepo.initCartRepo(app);
        // A one-element array lets the observer lambda write the count, and -1 marks that no value
        // has come yet.
        int[] count = {-1};
        cart.cartItemsCount().observeForever(n -> count[0] = n);
        cart.deleteAllTasks();
        cart.insertTask(product(1));
        // Saving even an empty LoginResponse counts as logged in, which the check after the first
        // tap relies on.
        UserData.saveUserData(app, new LoginResponse());
        Backend.await(() -> count[0] == 1);

        launch();
        // Shop 0 is the shop opened above, so its cart and its user stay.
        tap(0);
        assertTrue(UserData.isLoggedIn(app));
        // the cart's writes run in order: a wipe asked by the tap would come before this row
        cart.insertTask(product(2));
        Backend.await(() -> count[0] == 2);

        // Shop 1 is another shop: the cart empties, the user is logged out, and both the saved URL
        // and the network client's base URL (that domain plus "/") switch to it.
        tap(1);
        Backend.await(() -> count[0] == 0);
        assertFalse(UserData.isLoggedIn(app));
        assertEquals(shops.get(1).getSouq_domain(), UserData.getURL());
        assertEquals(shops.get(1).getSouq_domain() + "/", baseUrl(RetrofitClass.getNetworkInstance()));
    }
}
