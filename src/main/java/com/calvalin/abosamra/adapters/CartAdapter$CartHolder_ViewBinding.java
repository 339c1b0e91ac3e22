/*
 * Wires the views of one cart row's layout into the fields of a CartAdapter.CartHolder, and clears
 * them again. The constructor looks up each view by id in the given source view and casts it to
 * the field's type; unbind then nulls the same fields. An instance can be unbound only once,
 * because unbind drops the target and a second call fails its null check.
 */
package com.calvalin.abosamra.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class CartAdapter$CartHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  private CartAdapter.CartHolder target;

  @UiThread
  public CartAdapter$CartHolder_ViewBinding(CartAdapter.CartHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the row layout or the view has another
    // type, findRequiredViewAsType throws, and the quoted field name goes into the error message.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_old_price, "field 'tvProductOldPrice'", TextView.class);
    target.tv_product_offer = Utils.findRequiredViewAsType(source, R.id.tv_product_offer, "field 'tv_product_offer'", TextView.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.etNotes, "field 'etNotes'", TextView.class);
    target.ivIncreaseQuantity = Utils.findRequiredViewAsType(source, R.id.iv_decrease_quantity, "field 'ivIncreaseQuantity'", ImageView.class);
    target.ivDecreaseQuantity = Utils.findRequiredViewAsType(source, R.id.iv_increase_quantity, "field 'ivDecreaseQuantity'", ImageView.class);
    target.tvProductQuantity = Utils.findRequiredViewAsType(source, R.id.tv_product_quantity, "field 'tvProductQuantity'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.unitsSpinner = Utils.findRequiredViewAsType(source, R.id.unitsSpinner, "field 'unitsSpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.CartHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails at the check above.
    this.target = null;

    // Drops the holder's references to the row's views so they are no longer reachable through it.
    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvProductOldPrice = null;
    target.tv_product_offer = null;
    target.etNotes = null;
    target.ivIncreaseQuantity = null;
    target.ivDecreaseQuantity = null;
    target.tvProductQuantity = null;
    target.tv1 = null;
    target.tvTotal = null;
    target.ivDelete = null;
    target.unitsSpinner = null;
  }
}
