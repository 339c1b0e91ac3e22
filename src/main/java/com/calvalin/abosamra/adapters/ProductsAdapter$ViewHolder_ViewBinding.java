/*
 * Binds each view field of a product row holder to its widget in an inflated row, and later
 * releases them. The constructor looks up every id in the source view and writes the result into
 * the holder. unbind nulls the same fields and drops its own reference, so it can run only once
 * per binding.
 */
package com.calvalin.abosamra.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class ProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductsAdapter.ViewHolder target;

  /**
   * Each ButterKnife lookup throws if the id is missing from source or the view has another type,
   * and the message names the field.
   */
  public ProductsAdapter$ViewHolder_ViewBinding(ProductsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvProductOffer = Utils.findRequiredViewAsType(source, R.id.tv_product_offer, "field 'tvProductOffer'", TextView.class);
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    // ivProductImage2 comes from a different id than ivProductImage, so the row layout must
    // contain both image views.
    target.ivProductImage2 = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage2'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    // view1 is bound as a plain View, so its type is not checked.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.ibAddToCart = Utils.findRequiredViewAsType(source, R.id.ib_add_to_cart, "field 'ibAddToCart'", ImageView.class);
    target.ibAddToFavourites = Utils.findRequiredViewAsType(source, R.id.ib_add_to_favourites, "field 'ibAddToFavourites'", ImageView.class);
    target.ib_add_to_noti = Utils.findRequiredViewAsType(source, R.id.ib_add_to_noti, "field 'ib_add_to_noti'", ImageView.class);
    target.favProgress = Utils.findRequiredViewAsType(source, R.id.favProgress, "field 'favProgress'", ProgressBar.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductsAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductOffer = null;
    target.ivProductImage = null;
    target.ivProductImage2 = null;
    target.tvProductName = null;
    target.view1 = null;
    target.tvProductPrice = null;
    target.ibAddToCart = null;
    target.ibAddToFavourites = null;
    target.ib_add_to_noti = null;
    target.favProgress = null;
    target.tvOldPrice = null;
  }
}
