/*
 * Callbacks a cart item raises for quantity changes, removal, unit selection and note edits on a
 * product.
 */
package com.calvalin.abosamra.ui.fragments.cart_fragment;

import com.calvalin.abosamra.models.ProductModel;

public interface InCartEvents {
    void increaseQuantity(ProductModel model);

    void decreaseQuantity(ProductModel model);

    void removeItem(ProductModel model);
    void changeUnit(ProductModel model , int position);

    void updateNotes(ProductModel model);

}
