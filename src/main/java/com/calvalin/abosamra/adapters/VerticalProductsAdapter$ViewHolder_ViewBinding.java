/*
 * Fills the nine view fields of a VerticalProductsAdapter.ViewHolder from an inflated row view and
 * empties them again on unbind. The constructor looks each view up by resource id inside the row.
 * If a view is missing or has another type, the lookup throws and names the field in its message.
 * unbind nulls the same fields and forgets the holder, so it can run once per binding.
 */
package com.calvalin.abosamra.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class VerticalProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private VerticalProductsAdapter.ViewHolder target;

  @UiThread
  public VerticalProductsAdapter$ViewHolder_ViewBinding(VerticalProductsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts, so a layout change to any of these ids or view
    // types fails here at row creation, not later at use.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.ivProductImage2 = Utils.findRequiredViewAsType(source, R.id.iv_product_image2, "field 'ivProductImage2'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductDetails = Utils.findRequiredViewAsType(source, R.id.tv_product_details, "field 'tvProductDetails'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    // The add-to-cart control is looked up as a LinearLayout, not a button, so the layout must
    // keep a LinearLayout (or subclass) under this id.
    target.ibAddToCart = Utils.findRequiredViewAsType(source, R.id.ib_add_to_cart, "field 'ibAddToCart'", LinearLayout.class);
    target.ibAddToFavourite = Utils.findRequiredViewAsType(source, R.id.ib_add_to_favourite, "field 'ibAddToFavourite'", ImageView.class);
    target.favProgress = Utils.findRequiredViewAsType(source, R.id.favProgress, "field 'favProgress'", ProgressBar.class);
    target.ib_add_to_noti = Utils.findRequiredViewAsType(source, R.id.ib_add_to_noti, "field 'ib_add_to_noti'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalProductsAdapter.ViewHolder target = this.target;
    // Failing loudly here stops a double unbind from passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.ivProductImage = null;
    target.ivProductImage2 = null;
    target.tvProductName = null;
    target.tvProductDetails = null;
    target.tvProductPrice = null;
    target.ibAddToCart = null;
    target.ibAddToFavourite = null;
    target.favProgress = null;
    target.ib_add_to_noti = null;
  }
}
