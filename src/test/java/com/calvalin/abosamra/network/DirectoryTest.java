/*
 * Calls the shop-list endpoint through RetrofitClass's main client and blocks for each answer. The
 * tests check the paging fields, that two pages hold different shops, and that shop domains point
 * at the local stub. They also check that the name filter returns only matching shops and nothing
 * for an unknown name.
 */
package com.calvalin.abosamra.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.calvalin.abosamra.models.list_shop.Datum;
import com.calvalin.abosamra.models.list_shop.ListShopModel;
import com.calvalin.abosamra.testing.Backend;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

/** The shop directory through the app's own Retrofit client, against the stub backend. */
public class DirectoryTest {

    /**
     * Starting the backend before any request sets the main-URL property, so the client built here
     * targets the stub.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.get();
    }

    /**
     * Flattens one page to its shop names, in the order the server sent them.
     */
    private static List<String> names(ListShopModel page) {
        return page.getData().getData().stream().map(Datum::getPharmacy_name).collect(Collectors.toList());
    }

    @Test
    public void pagesDifferAndReportTheirPosition() {
        ListShopModel first = RetrofitClass.getNetworkInstanceMain().getlistShop(1).blockingGet();
        ListShopModel second = RetrofitClass.getNetworkInstanceMain().getlistShop(2).blockingGet();
        assertTrue(first.getStatus());
        assertEquals(1, first.getData().getCurrent_page());
        assertEquals(2, second.getData().getCurrent_page());
        // At least three pages are expected, and every page reports the same last page.
        assertTrue(first.getData().getLast_page() >= 3);
        assertEquals(first.getData().getLast_page(), second.getData().getLast_page());
        assertNotEquals(names(first), names(second));
        // Shop domains start with the loopback address, so a shop opened from this list is served
        // by the same stub.
        assertTrue(first.getData().getData().get(0).getSouq_domain().startsWith("http://127.0.0.1:"));
    }

    @Test
    public void nameFilterReturnsOnlyMatchingShops() {
        List<String> all = names(RetrofitClass.getNetworkInstanceMain().getlistShop(1).blockingGet());
        // Takes the first word of the first shop's name as the filter; for example, "Nile
        // Pharmacy" gives "Nile".
        String word = all.get(0).split(" ")[0];
        List<String> found = names(RetrofitClass.getNetworkInstanceMain().getlistShop(word, 1).blockingGet());
        assertTrue(!found.isEmpty());
        for (String name : found) {
            // The check ignores case, and the failing name becomes the assertion message.
            assertTrue(name, name.toLowerCase().contains(word.toLowerCase()));
        }
        assertTrue(names(RetrofitClass.getNetworkInstanceMain().getlistShop("no such shop", 1).blockingGet()).isEmpty());
    }
}
