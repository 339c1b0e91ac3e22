/*
 * Robolectric tests of the product details screen, plus the card and details helpers that
 * ProductActionsTest also imports. card opens the search screen from home when it is not already
 * on top, searches a word and returns the first result's row; details taps such a row and waits
 * until the product shows. One test checks which price views show on both the card and the details
 * for three cases (discounted in stock, undiscounted, discounted out of stock in shop 4), using a
 * string of 1s and 0s. The other checks the zoomable image preview and its close button.
 */
package com.calvalin.abosamra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.adapters.ProductsAdapter;
import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.testing.Backend;
import com.calvalin.abosamra.testing.OpenShop;
import com.calvalin.abosamra.ui.fragments.ImagePreviewFragment;
import com.calvalin.abosamra.ui.fragments.product_details.ProductDetails;
import com.calvalin.abosamra.ui.fragments.search_fragment.SearchFragment;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {
    private ShopBackend backend;

    @Before
    public void setUp() {
        backend = Backend.get();
    }

    @After
    public void tearDown() {
        Backend.settle();
    }

    /** Searches the word on the search screen (opened from home once) and answers the first card. */
    static View card(MainActivity a, String word) {
        // The search screen is opened only when it is not already on top, so repeated calls reuse
        // it and its results list.
        if (!(OpenShop.top(a) instanceof SearchFragment)) {
            Backend.await(() -> a.findViewById(R.id.iv_search) != null);
            a.findViewById(R.id.iv_search).performClick();
            Backend.await(() -> OpenShop.top(a) instanceof SearchFragment && OpenShop.top(a).getView() != null);
        }
        View screen = OpenShop.top(a).requireView();
        // The category spinner getting an adapter marks the search screen's data as loaded, before
        // any search is made.
        Backend.await(() -> ((android.widget.Spinner) screen.findViewById(R.id.spinner_category)).getAdapter() != null);
        // The search field sits in a container opened by the fab, so the fab is tapped only while
        // the container is hidden.
        if (screen.findViewById(R.id.searchContainer).getVisibility() != View.VISIBLE) {
            screen.findViewById(R.id.searchFab).performClick();
        }
        ((EditText) screen.findViewById(R.id.et_search)).setText(word);
        // The condition holds at once, so the call serves only for its waiting: pending work after
        // the text change runs before the search is tapped.
        Backend.await(() -> true);
        screen.findViewById(R.id.btn_search).performClick();
        RecyclerView results = screen.findViewById(R.id.rvSearchResult);
        // Only the row's name is lower-cased, so word must be given in lower case; for "spinach",
        // a row named "Spinach" matches.
        Backend.await(() -> results.getAdapter() instanceof ProductsAdapter && results.getChildCount() > 0
                && OpenShop.shown(results, R.id.tv_product_name).get(0).toLowerCase().contains(word));
        // The row returned here can go stale after later updates, and callers re-read child 0 when
        // they need the current state.
        return results.getChildAt(0);
    }

    /** Taps a card and answers the product details screen once the product shows. */
    static View details(MainActivity a, View card) {
        card.performClick();
        // detailsView turning visible marks the product as loaded, not just the fragment as added.
        Backend.await(() -> OpenShop.top(a) instanceof ProductDetails && OpenShop.top(a).getView() != null
                && OpenShop.top(a).requireView().findViewById(R.id.detailsView).getVisibility() == View.VISIBLE);
        return OpenShop.top(a).requireView();
    }

    /** 1 or 0 for each view: shown or not. */
    private static String visible(View v, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(v.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0);
        }
        return s.toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString().trim();
    }

    /**
     * The same pattern must hold on card and details, in the order: price, old price, discount,
     * bell.
     */
    private static void pricesShown(View card, View details, String shown) {
        assertEquals(shown, visible(card, R.id.tv_product_price, R.id.tvOldPrice, R.id.tv_product_offer, R.id.ib_add_to_noti));
        assertEquals(shown, visible(details, R.id.tvPrice, R.id.tvOldPrice, R.id.tv_product_offer, R.id.ib_add_to_noti));
    }

    @Test
    public void detailsShowTheProductAndPricesByDiscountAndStockAsCardsDo() {
        // The cart is emptied so the details badge below reads "0".
        CartRepo.initCartRepo(RuntimeEnvironment.getApplication()).deleteAllTasks();
        MainActivity a = OpenShop.home(backend, 3);
        // Discounted, in stock: price, old price struck through and discount.
        View card = card(a, "spinach");
        View d = details(a, card);
        // "1110": price, struck-through old price and discount are shown, and the bell is hidden.
        pricesShown(card, d, "1110");
        assertEquals("Spinach", text(d, R.id.tv_title));
        assertEquals("Baby spinach leaves", text(d, R.id.tvItemDetails));
        assertEquals(4.0f, ((RatingBar) d.findViewById(R.id.ratingBar)).getRating(), 0.01);
        // 9.00 is the 10.00 old price less the 10.00% discount.
        assertEquals("9.00 EGP", text(d, R.id.tvPrice));
        assertEquals("10.00 EGP", text(d, R.id.tvOldPrice));
        assertTrue((((TextView) d.findViewById(R.id.tvOldPrice)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("10.00%", text(d, R.id.tv_product_offer));
        assertEquals("0", text(d, R.id.tv_cart_badge));

        // Undiscounted, in stock: the price only.
        a.onBackPressed();
        card = card(a, "lettuce");
        // "1000": only the price shows.
        pricesShown(card, details(a, card), "1000");

        // Discounted, out of stock (shop 4): only the bell; the details' HTML shows as text.
        MainActivity b = OpenShop.home(backend, 4);
        card = card(b, "pears");
        d = details(b, card);
        // "0001": out of stock, so only the bell shows, even though there is a discount.
        pricesShown(card, d, "0001");
        // The product's HTML description shows as plain text.
        assertEquals("Ripe pears", text(d, R.id.tvItemDetails));
    }

    @Test
    public void tappingTheImagePreviewsItZoomableATapTogglesCloseAndCloseGoesBack() {
        MainActivity a = OpenShop.home(backend, 3);
        details(a, card(a, "lettuce")).findViewById(R.id.itemImage).performClick();
        Backend.await(() -> OpenShop.top(a) instanceof ImagePreviewFragment && OpenShop.top(a).getView() != null);
        View preview = OpenShop.top(a).requireView();
        SubsamplingScaleImageView image = preview.findViewById(R.id.imageView);
        // The image loads asynchronously, so zoom is checked only once it has an image.
        Backend.await(image::hasImage);
        assertTrue(image.isZoomEnabled());
        View close = preview.findViewById(R.id.iv_close);
        // Each tap on the image toggles the close button between INVISIBLE and VISIBLE.
        image.performClick();
        assertEquals(View.INVISIBLE, close.getVisibility());
        image.performClick();
        assertEquals(View.VISIBLE, close.getVisibility());
        // Close pops the preview, leaving the product details on top again.
        close.performClick();
        Backend.await(() -> OpenShop.top(a) instanceof ProductDetails);
    }
}
