/*
 * Exercises the shop's product screens inside MainActivity under Robolectric against a stub
 * backend: the most-ordered grid, the recently-added paged list and the search screen. Each test
 * opens the home with OpenShop.home, taps a home link through open(), and then polls with
 * Backend.await until asynchronous loads have reached the adapters before it asserts on what the
 * rows show. The cart test also reads CartRepo directly, so that the badge can be checked against
 * the cart's real rows.
 */
package com.calvalin.abosamra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.adapters.ProductsAdapter;
import com.calvalin.abosamra.adapters.VerticalProductsAdapter;
import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.models.home.CategoriesModel;
import com.calvalin.abosamra.testing.Backend;
import com.calvalin.abosamra.testing.OpenShop;
import com.calvalin.abosamra.ui.fragments.products_fragment.ProductsFragment;
import com.calvalin.abosamra.ui.fragments.search_fragment.SearchFragment;

import java.util.Arrays;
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
public class ProductsTest {
    /**
     * Fetched anew in setUp for every test and passed to OpenShop.home when each test opens the
     * home screen.
     */
    private ShopBackend backend;

    @Before
    public void setUp() {
        backend = Backend.get();
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        Backend.settle();
    }

    /** Taps a link of the home screen and answers the screen it opens. */
    private static View open(MainActivity a, int link, Class<?> screen) {
        // The link may not be in the layout yet when the home is handed back, so the click waits
        // for it.
        Backend.await(() -> a.findViewById(link) != null);
        a.findViewById(link).performClick();
        // Waits for both the fragment type and its created view, since requireView throws an
        // IllegalStateException while the view is still null.
        Backend.await(() -> screen.isInstance(OpenShop.top(a)) && OpenShop.top(a).getView() != null);
        return OpenShop.top(a).requireView();
    }

    @Test
    public void productListShowsItsEndpointAndAddsAProductToTheCartOnce() {
        // Starts from an empty cart so that the badge's "0" and the later count of one row are
        // known values.
        CartRepo.initCartRepo(RuntimeEnvironment.getApplication()).deleteAllTasks();
        MainActivity a = OpenShop.home(backend, 3);
        View screen = open(a, R.id.ll_most_ordered, ProductsFragment.class);
        RecyclerView grid = screen.findViewById(R.id.rv_products);
        TextView badge = screen.findViewById(R.id.tv_cart_badge);
        // More than one child is required because the assertion below takes subList(0, 2) of the
        // shown names.
        Backend.await(() -> grid.getAdapter() instanceof ProductsAdapter && grid.getChildCount() > 1 && "0".equals(badge.getText().toString()));
        assertEquals(Arrays.asList("Baladi bread", "Fresh tomatoes"), OpenShop.shown(grid, R.id.tv_product_name).subList(0, 2));

        grid.getChildAt(0).findViewById(R.id.ib_add_to_cart).performClick();
        // The add-to-cart tap opens a dialog, and its order button puts the product in the cart.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_order).performClick();
        // The screen learns what is in the cart from the cart's rows, which may come after its count.
        Backend.await(() -> "1".equals(badge.getText().toString())
                && CartRepo.initCartRepo(a).allTasks().getValue() != null && CartRepo.initCartRepo(a).allTasks().getValue().size() == 1);

        // Already in the cart: a toast, not the dialog again.
        grid.getChildAt(0).findViewById(R.id.ib_add_to_cart).performClick();
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Baladi bread"));
        // The latest dialog is still the first one, which shows that the second tap opened no new
        // dialog.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void pageTwoOfAProductListAppearsAfterScrolling() {
        MainActivity a = OpenShop.home(backend, 3);
        View screen = open(a, R.id.ll_recently_added, ProductsFragment.class);
        RecyclerView list = screen.findViewById(R.id.rv_products);
        // This link fills the list with a VerticalProductsAdapter, whose name view has a different
        // id from the grid's.
        Backend.await(() -> list.getAdapter() instanceof VerticalProductsAdapter && list.getChildCount() > 0);
        // Newest first.
        assertEquals("Fresh dill", OpenShop.shown(list, R.id.tvProductName).get(0));
        // A first page holds 10 products, so after page two the count is 20.
        assertEquals(10, list.getAdapter().getItemCount());

        // Scrolls again until the list has been laid out far enough to ask for the next page.
        Backend.await(() -> {
            list.scrollBy(0, 10000);
            return list.getAdapter().getItemCount() == 20;
        });
        // A count of 20 does not yet mean the new rows are laid out, so the list keeps scrolling
        // until the page-two product "Fresh carrots" is among the shown rows.
        Backend.await(() -> {
            list.scrollBy(0, 10000);
            return OpenShop.shown(list, R.id.tvProductName).contains("Fresh carrots");
        });
    }

    /** Types a word (choosing the spinner's entry at category) and searches; answers the results. */
    private static RecyclerView search(View screen, int category, String word) {
        // The fab is clicked only while the search fields are hidden, because tests call this
        // helper several times on one screen.
        if (screen.findViewById(R.id.searchContainer).getVisibility() != View.VISIBLE) {
            screen.findViewById(R.id.searchFab).performClick();
        }
        ((Spinner) screen.findViewById(R.id.spinner_category)).setSelection(category);
        ((EditText) screen.findViewById(R.id.et_search)).setText(word);
        Backend.await(() -> true);
        screen.findViewById(R.id.btn_search).performClick();
        RecyclerView results = screen.findViewById(R.id.rvSearchResult);
        // && binds tighter than ||, so the wait ends either on shown results or on the no-data
        // view, and the helper serves both matching and empty searches.
        Backend.await(() -> results.getAdapter() instanceof ProductsAdapter && results.getChildCount() > 0
                || screen.findViewById(R.id.noDataView).getVisibility() == View.VISIBLE);
        return results;
    }

    @Test
    public void searchShowsTheCategoriesAndTheMatchingProductsPageByPage() {
        MainActivity a = OpenShop.home(backend, 3);
        View screen = open(a, R.id.iv_search, SearchFragment.class);
        Spinner spinner = screen.findViewById(R.id.spinner_category);
        Backend.await(() -> spinner.getAdapter() != null);
        // Six entries: position 0 is the "choose category" placeholder, and the shop's categories
        // follow it.
        assertEquals(6, spinner.getAdapter().getCount());
        assertEquals(a.getString(R.string.chooseCategory), ((CategoriesModel) spinner.getAdapter().getItem(0)).getName());
        assertEquals("Dairy", ((CategoriesModel) spinner.getAdapter().getItem(3)).getName());

        EditText word = screen.findViewById(R.id.et_search);
        // Tapping search with no word sets an error on the field rather than searching.
        screen.findViewById(R.id.btn_search).performClick();
        assertEquals(a.getString(R.string.insertSearchWord), String.valueOf(word.getError()));

        RecyclerView results = search(screen, 0, "fresh");
        assertEquals(10, results.getAdapter().getItemCount());
        results.scrollBy(0, 10000);
        // Page two of "fresh" adds the last 2 matches: 10 + 2 = 12.
        Backend.await(() -> results.getAdapter().getItemCount() == 12);

        search(screen, 0, "no such thing");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noDataView).getVisibility());
        assertEquals(a.getString(R.string.noProducts), ((TextView) screen.findViewById(R.id.tvNoData)).getText().toString());

        // Without network the no-data view tells why instead.
        Backend.offline();
        search(screen, 0, "fresh");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noDataView).getVisibility());
        // Offline, the no-data text is some message other than noProducts.
        assertNotEquals(a.getString(R.string.noProducts), ((TextView) screen.findViewById(R.id.tvNoData)).getText().toString());
    }

    @Test
    public void searchByCategoryAndWordNarrowsToTheMatchingProducts() {
        MainActivity a = OpenShop.home(backend, 3);
        View screen = open(a, R.id.iv_search, SearchFragment.class);
        Spinner spinner = screen.findViewById(R.id.spinner_category);
        Backend.await(() -> spinner.getAdapter() != null);
        // Spinner position 2 is the second category after the placeholder.
        RecyclerView results = search(screen, 2, "fresh");
        // Waits until every result is laid out so that the shown names are the whole result, here
        // exactly two products.
        Backend.await(() -> results.getChildCount() == results.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Fresh strawberries", "Fresh orange juice"), OpenShop.shown(results, R.id.tv_product_name));
    }
}
