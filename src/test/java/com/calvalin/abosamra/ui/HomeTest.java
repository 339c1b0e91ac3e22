/*
 * Robolectric tests of shop 3's home screen and its bottom navigation, run against the stub
 * backend. count answers a list's item count only once a ProductsAdapter or CategoriesAdapter is
 * set, and -1 until then, so awaits keep polling. opens taps a view, checks which fragment opened
 * and its productsType argument, then goes back home. The first test checks list sizes, the
 * slider, the cart badge and the stored request settings, then each link. The second checks that
 * each tab leaves a back stack of exactly one entry and that the requests tab empties it.
 */
package com.calvalin.abosamra.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.adapters.CategoriesAdapter;
import com.calvalin.abosamra.adapters.ProductsAdapter;
import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.testing.Backend;
import com.calvalin.abosamra.testing.OpenShop;
import com.calvalin.abosamra.ui.fragments.MoreFragment;
import com.calvalin.abosamra.ui.fragments.all_cats.AllCategoriesFragment;
import com.calvalin.abosamra.ui.fragments.cart_fragment.CartFragment;
import com.calvalin.abosamra.ui.fragments.home_fragment.HomeFragment;
import com.calvalin.abosamra.ui.fragments.my_orders.MyOrdersFragment;
import com.calvalin.abosamra.ui.fragments.notifications_fragment.NotificationsFragment;
import com.calvalin.abosamra.ui.fragments.product_details.ProductDetails;
import com.calvalin.abosamra.ui.fragments.products_fragment.ProductsFragment;
import com.calvalin.abosamra.ui.fragments.search_fragment.SearchFragment;
import com.calvalin.abosamra.user_data.UserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ShopBackend backend;

    @Before
    public void setUp() {
        backend = Backend.get();
    }

    @After
    public void tearDown() {
        Backend.settle();
    }

    private static int count(MainActivity a, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        // -1 never matches any expected count, so it stands for "not loaded" while some other
        // adapter is in place.
        return adapter instanceof ProductsAdapter || adapter instanceof CategoriesAdapter ? adapter.getItemCount() : -1;
    }

    /** Taps a view on the home screen, checks the screen it opens, and goes back home. */
    private static void opens(MainActivity a, int id, Class<?> screen, String productsType) {
        a.findViewById(id).performClick();
        // The wanted screen is passed as a Class and checked with isInstance, so any fragment type
        // can be given.
        Backend.await(() -> screen.isInstance(OpenShop.top(a)));
        // Passing null skips the argument check for screens that take no productsType, such as
        // search or the cart.
        if (productsType != null) {
            assertEquals(productsType, OpenShop.top(a).requireArguments().getString("productsType"));
        }
        a.onBackPressed();
        // It also waits for iv_cart, so the next opens call finds home's views ready to click.
        Backend.await(() -> OpenShop.top(a) instanceof HomeFragment && a.findViewById(R.id.iv_cart) != null);
    }

    @Test
    public void homeShowsTheShopsListsAndItsLinksOpenTheirScreens() {
        // Emptying the local cart first is what lets the badge be expected as "0".
        CartRepo.initCartRepo(RuntimeEnvironment.getApplication()).deleteAllTasks();
        MainActivity a = OpenShop.home(backend, 3);
        ViewPager slider = a.findViewById(R.id.sliderView_serviceDetails);
        // All five lists and the slider must be filled before any assertion. The recently-added
        // list is counted without the adapter-type check that count applies.
        Backend.await(() -> count(a, R.id.rv_categories) == 5 && count(a, R.id.rv_offers) == 6
                && count(a, R.id.rv_abo_samra_pro) == 4 && count(a, R.id.rv_most_ordered) == 10
                && ((RecyclerView) a.findViewById(R.id.rv_recently_added)).getAdapter().getItemCount() == 10
                && slider.getAdapter() != null && slider.getChildCount() > 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.offersLayout).getVisibility());
        // The slider serves two pages.
        assertEquals(2, slider.getAdapter().getCount());
        assertEquals("0", ((TextView) a.findViewById(R.id.tv_cart_badge)).getText().toString());
        // request-settings is kept for the cart and checkout.
        assertEquals("15", UserData.getFee(a));
        assertEquals("1", UserData.getFeeType(a));
        assertEquals("50", UserData.getMinPurchase(a));
        assertEquals("EGP", UserData.getCurrency(a));
        // Doubles are compared with a tolerance: 0.001 for the maximum charge and 1e-6 for the
        // latitude.
        assertEquals(500.0, UserData.getMaxCharge(a), 0.001);
        assertEquals(30.0131, UserData.getHomeLocation(a).getLatitude(), 1e-6);

        // The first slide opens product 109.
        slider.getChildAt(0).performClick();
        Backend.await(() -> OpenShop.top(a) instanceof ProductDetails);
        assertEquals(109, OpenShop.top(a).requireArguments().getInt("productId"));
        a.onBackPressed();
        Backend.await(() -> OpenShop.top(a) instanceof HomeFragment);

        // Each of the four product links opens ProductsFragment and differs only in the
        // productsType string it passes.
        opens(a, R.id.ll_more_offers, ProductsFragment.class, "offers");
        opens(a, R.id.ll_most_ordered, ProductsFragment.class, "mostOrdered");
        opens(a, R.id.ll_more_abo_samra_pro, ProductsFragment.class, "abosmara");
        opens(a, R.id.ll_recently_added, ProductsFragment.class, "recentAdded");
        opens(a, R.id.iv_search, SearchFragment.class, null);
        opens(a, R.id.iv_cart, CartFragment.class, null);
        opens(a, R.id.ll_all_cat, AllCategoriesFragment.class, null);
    }

    @Test
    public void bottomNavigationOpensEachTabOnAClearedBackStack() {
        // Search is opened first so the back stack already has an entry before any tab is tapped.
        // Each tab must then leave exactly one entry, which shows the stack was cleared before the
        // tab's own entry was added.
        MainActivity a = OpenShop.home(backend, 3);
        a.findViewById(R.id.iv_search).performClick();
        Backend.await(() -> OpenShop.top(a) instanceof SearchFragment);
        Class<?>[] screens = {NotificationsFragment.class, MyOrdersFragment.class, MoreFragment.class};
        int[] items = {R.id.notifications, R.id.profile, R.id.more};
        for (int i = 0; i < items.length; i++) {
            Class<?> screen = screens[i];
            a.findViewById(items[i]).performClick();
            Backend.await(() -> screen.isInstance(OpenShop.top(a)));
            assertEquals(1, a.getSupportFragmentManager().getBackStackEntryCount());
            a.onBackPressed();
            // It also waits for bottomNavView, so the next round's tab click finds its view.
            Backend.await(() -> OpenShop.top(a) instanceof HomeFragment && a.findViewById(R.id.bottomNavView) != null);
        }
        // The requests tab goes back to home and leaves the back stack empty.
        a.findViewById(R.id.requests).performClick();
        Backend.await(() -> OpenShop.top(a) instanceof HomeFragment);
        assertEquals(0, a.getSupportFragmentManager().getBackStackEntryCount());

        // More > categories.
        a.findViewById(R.id.more).performClick();
        Backend.await(() -> OpenShop.top(a) instanceof MoreFragment && a.findViewById(R.id.li_categories) != null);
        a.findViewById(R.id.li_categories).performClick();
        Backend.await(() -> OpenShop.top(a) instanceof AllCategoriesFragment);

        // Back home, and More again before the push token (which the offers wait for) has come.
        a.onBackPressed();
        Backend.await(() -> OpenShop.top(a) instanceof MoreFragment);
        // More is clicked right after going back, without waiting for home.
        // executePendingTransactions commits the pending fragment transactions at once, and then
        // the poll checks for MoreFragment.
        a.onBackPressed();
        a.findViewById(R.id.more).performClick();
        a.getSupportFragmentManager().executePendingTransactions();
        Backend.await(() -> OpenShop.top(a) instanceof MoreFragment);
    }
}
