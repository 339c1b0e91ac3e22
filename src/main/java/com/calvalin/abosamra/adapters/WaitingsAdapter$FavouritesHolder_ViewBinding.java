/*
 * Fills the eight view fields of a WaitingsAdapter.FavouritesHolder from an inflated row and nulls
 * them again on unbind. Each view is looked up by resource id and cast to the field's type. A
 * missing view or a wrong type throws, and the message names the field. The binding keeps the
 * holder until unbind, which may run only once.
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

public class WaitingsAdapter$FavouritesHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so a repeated unbind can be caught.
   */
  private WaitingsAdapter.FavouritesHolder target;

  @UiThread
  public WaitingsAdapter$FavouritesHolder_ViewBinding(WaitingsAdapter.FavouritesHolder target,
      View source) {
    this.target = target;

    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    // ivProductImage2 is bound to the id named ivProductImage, while the field ivProductImage uses
    // iv_product_image, so the two fields point at different views.
    target.ivProductImage2 = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage2'", ImageView.class);
    target.tvProductOffer = Utils.findRequiredViewAsType(source, R.id.tv_product_offer, "field 'tvProductOffer'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    // Here the cart control is an ImageView, unlike the LinearLayout used for the same id in the
    // vertical product row.
    target.ibAddToCart = Utils.findRequiredViewAsType(source, R.id.ib_add_to_cart, "field 'ibAddToCart'", ImageView.class);
    target.ibAddToFavourites = Utils.findRequiredViewAsType(source, R.id.ib_add_to_favourites, "field 'ibAddToFavourites'", ImageView.class);
    target.ib_add_to_noti = Utils.findRequiredViewAsType(source, R.id.ib_add_to_noti, "field 'ib_add_to_noti'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingsAdapter.FavouritesHolder target = this.target;
    // Guards against clearing the same bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row views.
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
