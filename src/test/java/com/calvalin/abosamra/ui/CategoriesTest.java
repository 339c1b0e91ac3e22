/*
 * Tests the category screens on a tall screen where lists lay out all their rows, so a list's
 * child count can stand for its item count. Helpers open a category from home's strip, wait for
 * its four tabs and their delayed selection, and read product names once the grid or its empty
 * view has settled. The tests cover the all-categories page and a tap into one sub-category's tab,
 * switching tabs and an empty category. They also drive the price range slider with synthetic
 * touches and check the kept products against the prices shown before filtering.
 */
package com.calvalin.abosamra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.adapters.ProductsAdapter;
import com.calvalin.abosamra.testing.Backend;
import com.calvalin.abosamra.testing.OpenShop;
import com.calvalin.abosamra.testing.Screens;
import com.calvalin.abosamra.ui.fragments.all_cats.AllCategoriesFragment;
import com.calvalin.abosamra.ui.fragments.sub_categories.SingleSubCategory;
import com.google.android.material.tabs.TabLayout;
import com.jem.rubberpicker.RubberRangePicker;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ShopBackend;

/** On a screen big enough to show every category and product at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h2000dp")
public class CategoriesTest {
    private ShopBackend backend;

    @Before
    public void setUp() {
        // Each test takes the stub backend afresh.
        backend = Backend.get();
    }

    @After
    public void tearDown() {
        // Settles the stub backend after every test so nothing carries into the next one.
        Backend.settle();
    }

    /** Opens the category screen from home's categories strip (row index). */
    private static View category(MainActivity a, int row) {
        RecyclerView strip = a.findViewById(R.id.rv_categories);
        // Waits for the tapped row to exist and for all five categories to be bound. A click
        // before that would hit a null child.
        Backend.await(() -> strip.getChildCount() > row && strip.getAdapter().getItemCount() == 5);
        strip.getChildAt(row).performClick();
        // Waits for the view as well, because the fragment can be on top before its view exists,
        // and requireView would then throw.
        Backend.await(() -> OpenShop.top(a) instanceof SingleSubCategory && OpenShop.top(a).getView() != null);
        return OpenShop.top(a).requireView();
    }

    /** Waits for the four tabs and the selection the screen posts 1 ms after them. */
    private static void awaitTabs(TabLayout tabs, int selected) {
        Backend.await(() -> {
            // The selection is posted 1 ms after the tabs, so each poll moves the main looper's
            // clock on by 5 ms to let it run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            return tabs.getTabCount() == 4 && tabs.getSelectedTabPosition() == selected;
        });
        // One more 5 ms idle after the condition holds, so work posted just after the selection
        // also runs before the caller reads the tabs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
    }

    private static String tab(TabLayout tabs, int i) {
        // Titles sit in each tab's custom view, and a tab without one throws NullPointerException
        // here.
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tvTabTitle)).getText().toString();
    }

    /** Waits for the product grid (or the no-data view) and answers the products' names. */
    private static List<String> products(View screen) {
        RecyclerView grid = screen.findViewById(R.id.rvItems);
        // Done when the grid uses ProductsAdapter and every item is a child, which the tall screen
        // allows, or when the no-data view shows for an empty result.
        Backend.await(() -> grid.getAdapter() instanceof ProductsAdapter
                && (grid.getChildCount() == grid.getAdapter().getItemCount()
                || screen.findViewById(R.id.noDataView).getVisibility() == View.VISIBLE));
        return OpenShop.shown(grid, R.id.tv_product_name);
    }

    @Test
    public void allCategoriesShowSubCategoryTilesAndOpenTheTappedOne() {
        MainActivity a = OpenShop.home(backend, 3);
        // The all-categories entry on home may not exist right after the activity opens.
        Backend.await(() -> a.findViewById(R.id.ll_all_cat) != null);
        a.findViewById(R.id.ll_all_cat).performClick();
        Backend.await(() -> OpenShop.top(a) instanceof AllCategoriesFragment);
        RecyclerView rows = OpenShop.top(a).requireView().findViewById(R.id.rv_all_cat);
        Backend.await(() -> rows.getChildCount() == 5);
        // The five category rows appear in this order, and each row holds its own tag_group list
        // of sub-category tiles.
        assertEquals(Arrays.asList("Vegetables", "Fruits", "Dairy", "Bakery", "Household"), OpenShop.shown(rows, R.id.tv_name));
        RecyclerView vegetables = rows.getChildAt(0).findViewById(R.id.tag_group);
        RecyclerView bakery = rows.getChildAt(3).findViewById(R.id.tag_group);
        assertEquals(Arrays.asList("Leafy greens", "Roots", "Herbs"), OpenShop.shown(vegetables, R.id.tv_name));
        assertEquals(Arrays.asList("Bakery"), OpenShop.shown(bakery, R.id.tv_name));

        // Tapping the Roots tile opens the Vegetables screen with the Roots tab selected.
        vegetables.getChildAt(1).performClick();
        Backend.await(() -> OpenShop.top(a) instanceof SingleSubCategory && OpenShop.top(a).getView() != null);
        View screen = OpenShop.top(a).requireView();
        assertEquals("Vegetables", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        TabLayout tabs = screen.findViewById(R.id.catsTabs);
        // Roots is tab 2; the later tab Herbs has the id 2.
        awaitTabs(tabs, 2);
        assertEquals("Roots", tab(tabs, 2));
        assertEquals(Arrays.asList("Fresh carrots", "Potatoes", "Beetroot"), products(screen));

        // Back to all categories without network: the screen tells why it stays empty.
        Backend.offline();
        a.onBackPressed();
        Backend.await(() -> !Screens.dialogMessage().isEmpty());
        assertTrue(OpenShop.top(a) instanceof AllCategoriesFragment);
    }

    @Test
    public void categoryScreenShowsTabsAndEachTabsProducts() {
        MainActivity a = OpenShop.home(backend, 3);
        View screen = category(a, 0);
        TabLayout tabs = screen.findViewById(R.id.catsTabs);
        awaitTabs(tabs, 0);
        // Tab 0 is selected first and shows 9 products, and the three sub-categories sit at tabs 1
        // to 3.
        assertEquals(Arrays.asList("Leafy greens", "Roots", "Herbs"), Arrays.asList(tab(tabs, 1), tab(tabs, 2), tab(tabs, 3)));
        assertEquals(9, products(screen).size());

        tabs.getTabAt(3).view.performClick();
        // Switching to Herbs must narrow the grid to its three products.
        Backend.await(() -> products(screen).size() == 3);
        assertEquals(Arrays.asList("Fresh mint", "Fresh parsley", "Fresh dill"), products(screen));

        a.onBackPressed();
        View household = category(a, 4);
        // Household opens with no products, and the no-data view shows instead.
        assertEquals(0, products(household).size());
        assertEquals(View.VISIBLE, household.findViewById(R.id.noDataView).getVisibility());
    }

    private static double price(String shown) {
        // Takes the number before the first space, e.g. "12.50 EGP" gives 12.5, and throws if the
        // text doesn't start with a number.
        return Double.parseDouble(shown.split(" ")[0]);
    }

    @Test
    public void priceFilterReturnsOnlyProductsWithinTheBounds() {
        MainActivity a = OpenShop.home(backend, 3);
        View screen = category(a, 2);
        RecyclerView grid = screen.findViewById(R.id.rvItems);
        assertEquals(4, products(screen).size());
        List<Double> before = OpenShop.shown(grid, R.id.tv_product_price).stream().map(CategoriesTest::price).collect(Collectors.toList());

        // Drags the upper thumb from the end of the track to about 100.
        RubberRangePicker picker = screen.findViewById(R.id.rangeBar);
        assertEquals(View.VISIBLE, picker.getVisibility());
        // r is 10 dp in pixels and is taken as the inset at each end of the track, so the track
        // runs from r to width − r.
        float r = 10 * picker.getResources().getDisplayMetrics().density;
        // Down at the track's right end, where the upper thumb starts, then move and up at 1/50 of
        // the track from its left end. For example, width 700 px at density 1 gives r = 10, down
        // at 690, and move and up at 10 + 680/50 = 23.6.
        float[] xs = {picker.getWidth() - r, r + (picker.getWidth() - 2 * r) / 50, r + (picker.getWidth() - 2 * r) / 50};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp and are sent in order, so the picker reads them as
        // one drag.
        for (int i = 0; i < 3; i++) {
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], xs[i], picker.getHeight() / 2f, 0));
        }
        // Reads the bounds the picker actually reached, so the expected list depends only on the
        // shown labels and not on the drag's exact mapping.
        int from = Integer.parseInt(((TextView) screen.findViewById(R.id.tvPriceFrom)).getText().toString());
        int to = Integer.parseInt(((TextView) screen.findViewById(R.id.tvPriceTo)).getText().toString());
        List<Double> expected = before.stream().filter(p -> p >= from && p <= to).collect(Collectors.toList());
        // Checks that the bounds keep some products but not all, otherwise the filter comparison
        // would prove nothing.
        assertTrue(to + " keeps some, not all", !expected.isEmpty() && expected.size() < before.size());

        screen.findViewById(R.id.btnFilter).performClick();
        // Waits until the grid reloads to the expected count before comparing prices in order.
        Backend.await(() -> products(screen).size() == expected.size());
        List<Double> after = OpenShop.shown(grid, R.id.tv_product_price).stream().map(CategoriesTest::price).collect(Collectors.toList());
        assertEquals(expected, after);
    }
}
