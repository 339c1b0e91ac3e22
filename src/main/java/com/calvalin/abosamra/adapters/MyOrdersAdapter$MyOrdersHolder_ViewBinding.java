/*
 * Attaches the five views of an order row to a MyOrdersHolder and detaches them again. Three are
 * text views for the order number, date and status, and two are RelativeLayouts used as the
 * details and cancel buttons. The constructor finds each one by its id in source, and unbind sets
 * each field back to null.
 */
package com.calvalin.abosamra.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class MyOrdersAdapter$MyOrdersHolder_ViewBinding implements Unbinder {
  private MyOrdersAdapter.MyOrdersHolder target;

  @UiThread
  public MyOrdersAdapter$MyOrdersHolder_ViewBinding(MyOrdersAdapter.MyOrdersHolder target,
      View source) {
    this.target = target;

    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // Both buttons are requested as RelativeLayout, so the layout must declare these ids with that
    // class or the lookup throws.
    target.btnOrderDetails = Utils.findRequiredViewAsType(source, R.id.btn_order_details, "field 'btnOrderDetails'", RelativeLayout.class);
    target.btnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btnCancelOrder, "field 'btnCancelOrder'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersAdapter.MyOrdersHolder target = this.target;
    // A second unbind throws, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tv_date = null;
    target.tv_status = null;
    target.btnOrderDetails = null;
    target.btnCancelOrder = null;
  }
}
