/*
 * Fills an OrderDetailsHolder with the six text views of an order line row: name, quantity, price,
 * unit, total and notes. Each is found by id in source and cast to TextView, and unbind clears
 * them all.
 */
package com.calvalin.abosamra.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class OrderDetailsAdapter$OrderDetailsHolder_ViewBinding implements Unbinder {
  private OrderDetailsAdapter.OrderDetailsHolder target;

  @UiThread
  public OrderDetailsAdapter$OrderDetailsHolder_ViewBinding(
      OrderDetailsAdapter.OrderDetailsHolder target, View source) {
    this.target = target;

    // The ids mix naming styles, with tvProductName next to tv_product_price, so each must match
    // the layout exactly or the lookup throws.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductQuantity = Utils.findRequiredViewAsType(source, R.id.tvProductQuantity, "field 'tvProductQuantity'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvProductTotal = Utils.findRequiredViewAsType(source, R.id.tvProductTotal, "field 'tvProductTotal'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tvNotes, "field 'tvNotes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsAdapter.OrderDetailsHolder target = this.target;
    // Only one unbind is allowed, since a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvProductQuantity = null;
    target.tvProductPrice = null;
    target.tvUnit = null;
    target.tvProductTotal = null;
    target.tvNotes = null;
  }
}
