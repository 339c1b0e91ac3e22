/*
 * Fills the view fields of a FavouritesAdapter.FavouritesHolder from one favourite row's layout
 * and clears them on unbind. Each lookup by id is required and fails if the view is missing or has
 * another type. ivProductImage and ivProductImage2 are bound to two different ids, so the layout
 * must contain both image views. unbind may be called only once; a second call throws.
 */
package com.calvalin.abosamra.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class FavouritesAdapter$FavouritesHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private FavouritesAdapter.FavouritesHolder target;

  @UiThread
  public FavouritesAdapter$FavouritesHolder_ViewBinding(FavouritesAdapter.FavouritesHolder target,
      View source) {
    this.target = target;

    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.ivProductImage2 = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage2'", ImageView.class);
    target.tvProductOffer = Utils.findRequiredViewAsType(source, R.id.tv_product_offer, "field 'tvProductOffer'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.ibAddToCart = Utils.findRequiredViewAsType(source, R.id.ib_add_to_cart, "field 'ibAddToCart'", ImageView.class);
    target.ibAddToFavourites = Utils.findRequiredViewAsType(source, R.id.ib_add_to_favourites, "field 'ibAddToFavourites'", ImageView.class);
    target.ib_add_to_noti = Utils.findRequiredViewAsType(source, R.id.ib_add_to_noti, "field 'ib_add_to_noti'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritesAdapter.FavouritesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImage = null;
    target.ivProductImage2 = null;
    target.tvProductOffer = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.ibAddToCart = null;
    target.ibAddToFavourites = null;
    target.ib_add_to_noti = null;
  }
}
