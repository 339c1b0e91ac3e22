/*
 * Connects OrderDetailsFragment's annotated fields to views found by id under the given root, and
 * routes clicks on ePayment, btnEdit and iv_back to onViewClicked. The constructor does every
 * lookup at once. unbind may run only once: it then nulls every field and removes the three click
 * listeners.
 */
package com.calvalin.abosamra.ui.fragments.order_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class OrderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private OrderDetailsFragment target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View ePaymentClickable;

  private View btnEditClickable;

  private View ivBackClickable;

  /**
   * Each findRequired call throws, naming the field or method, when the id is absent from source,
   * so the layout must contain every id, including iv_back, which has no field.
   */
  public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back_2, "field 'tv_back'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.btnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btnCancelOrder, "field 'btnCancelOrder'", RelativeLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderTime_d = Utils.findRequiredViewAsType(source, R.id.tvOrderTime_d, "field 'tvOrderTime_d'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tvOrderTotal, "field 'tvOrderTotal'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rvDetails, "field 'rvDetails'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", LinearLayout.class);
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
    target.tvTotalDiscount = Utils.findRequiredViewAsType(source, R.id.tvTotalDiscount, "field 'tvTotalDiscount'", TextView.class);
    target.tvTotalDis = Utils.findRequiredViewAsType(source, R.id.tvTotalDis, "field 'tvTotalDis'", TextView.class);
    target.tvBillTotal = Utils.findRequiredViewAsType(source, R.id.tvBillTotal, "field 'tvBillTotal'", TextView.class);
    target.tvTotalAdds = Utils.findRequiredViewAsType(source, R.id.tvTotalAdds, "field 'tvTotalAdds'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tvPaymentType, "field 'tvPaymentType'", TextView.class);
    target.tvReceiveType = Utils.findRequiredViewAsType(source, R.id.tvReceiveType, "field 'tvReceiveType'", TextView.class);
    // Views with both a field and a click are found once, cast with a type check, and keep the
    // same view for the listener.
    view = Utils.findRequiredView(source, R.id.ePayment, "field 'ePayment' and method 'onViewClicked'");
    target.ePayment = Utils.castView(view, R.id.ePayment, "field 'ePayment'", LinearLayout.class);
    ePaymentClickable = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap doesn't start two payments or two edits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", LinearLayout.class);
    btnEditClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back only forwards its click; onViewClicked tells the three views apart by their id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the view hierarchy, so the fragment must not use
    // these views after unbind.
    target.tvTitle = null;
    target.tv_back = null;
    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.btnCancelOrder = null;
    target.tvOrderTime = null;
    target.tvOrderTime_d = null;
    target.tvOrderStatus = null;
    target.tvOrderTotal = null;
    target.tvFee = null;
    target.rvDetails = null;
    target.tvNoData = null;
    target.noDataView = null;
    target.linearProgress = null;
    target.tvTotalDiscount = null;
    target.tvTotalDis = null;
    target.tvBillTotal = null;
    target.tvTotalAdds = null;
    target.tvPaymentType = null;
    target.tvReceiveType = null;
    target.ePayment = null;
    target.btnEdit = null;

    // Listeners are detached so the views no longer call back into the fragment.
    ePaymentClickable.setOnClickListener(null);
    ePaymentClickable = null;
    btnEditClickable.setOnClickListener(null);
    btnEditClickable = null;
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
  }
}
