/*
 * Drives CartRepo, the app's cart store, through a whole life cycle: clear, insert two products,
 * read the rows and the count, update a quantity, delete one row, clear again. Reads come back as
 * LiveData filled on other threads, so each check goes through valueOf, which waits until a value
 * meets the step's condition.
 */
package com.calvalin.abosamra.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;


import com.calvalin.abosamra.models.ItemsUnitModel;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.testing.Backend;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CartRepoTest {

    /**
     * Each product has exactly one unit, at index 0, so its sale price drives the total; for
     * example, price "12.5" and quantity "2" give a total of 25.0 in the test below.
     */
    private static ProductModel product(int id, String price, String quantity) {
        ItemsUnitModel unit = new ItemsUnitModel();
        unit.setUnit_id(7);
        unit.setUnit_name("kg");
        unit.setSale_price(price);
        ProductModel product = new ProductModel();
        product.setId(id);
        product.setItemName("item " + id);
        product.setNew_arr_units(Collections.singletonList(unit));
        product.setSelectedUnitPosition(0);
        product.setCartQuantity(quantity);
        return product;
    }

    /**
     * observeForever needs no lifecycle owner. The lambda stores each emission in a one-slot
     * array, because a lambda cannot assign a local. Backend.await idles the main looper, where
     * LiveData delivers, until a non-null value passes the predicate, and fails after 30 seconds.
     */
    private static <T> T valueOf(LiveData<T> data, java.util.function.Predicate<T> until) {
        @SuppressWarnings("unchecked")
        T[] seen = (T[]) new Object[1];
        data.observeForever(value -> seen[0] = value);
        Backend.await(() -> seen[0] != null && until.test(seen[0]));
        return seen[0];
    }

    @Test
    public void insertUpdateDeleteAndCountTheCart() {
        CartRepo repo = CartRepo.initCartRepo(RuntimeEnvironment.getApplication());
        // Clears the cart first, so that the counts of 2 and 0 below do not depend on rows left by
        // other tests.
        repo.deleteAllTasks();
        valueOf(repo.cartItemsCount(), n -> n == 0);

        repo.insertTask(product(1, "12.5", "2"));
        repo.insertTask(product(2, "3", "1"));
        List<ProductModel> rows = valueOf(repo.allTasks(), l -> l.size() == 2);
        // The row order is not assumed; the row with id 1 is picked either way.
        ProductModel first = rows.get(0).getId() == 1 ? rows.get(0) : rows.get(1);
        assertEquals(25.0, Double.parseDouble(first.getTotalPrice()), 0.001);
        assertTrue(first.getUnitsList().contains("12.5"));
        assertEquals(2, (int) valueOf(repo.cartItemsCount(), n -> n == 2));

        first.setCartQuantity("5");
        repo.updateTask(first);
        valueOf(repo.allTasks(), l -> l.stream().anyMatch(p -> p.getId() == 1 && "5".equals(p.getCartQuantity())));

        // The delete uses a fresh object that only shares id 2 with the stored row, so the test
        // relies on the removal matching it by its data, not by instance.
        repo.deleteTask(product(2, "3", "1"));
        rows = valueOf(repo.allTasks(), l -> l.size() == 1);
        assertEquals(1, (int) rows.get(0).getId());

        repo.deleteAllTasks();
        assertEquals(0, (int) valueOf(repo.cartItemsCount(), n -> n == 0));
    }
}
