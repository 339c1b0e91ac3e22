/*
 * Links CartFragment's annotated fields to views found by id in the given root. It also sends
 * clicks on the order, back and back-to-buy views to the fragment's single onViewClicked handler,
 * which switches on the view id. Each listener is a debouncing ButterKnife listener. unbind nulls
 * the fragment's fields and removes the three listeners. It may be called only once.
 */
package com.calvalin.abosamra.ui.fragments.cart_fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  private View view7f0a0065;

  private View view7f0a0128;

  private View view7f0a0060;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the layout lacks the id, and each typed lookup also fails if the view
    // has a different class.
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tvOrderTotal, "field 'tvOrderTotal'", TextView.class);
    target.tvBillTotal = Utils.findRequiredViewAsType(source, R.id.tv_bill_total, "field 'tvBillTotal'", TextView.class);
    // btnOrder is both a bound field and a click source, so the same view is cast into the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btnOrder, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.btnOrder, "field 'btnOrder'", LinearLayout.class);
    view7f0a0065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.emptyCartView = Utils.findRequiredViewAsType(source, R.id.emptyCartView, "field 'emptyCartView'", LinearLayout.class);
    target.tvTotalTax = Utils.findRequiredViewAsType(source, R.id.tv_total_tax, "field 'tvTotalTax'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tvTotalFee, "field 'tvTotalFee'", TextView.class);
    target.feeLinear = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'feeLinear'", LinearLayout.class);
    // iv_back and btnBack2Buy have no fields; they are kept only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack2Buy, "method 'onViewClicked'");
    view7f0a0060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before this.target is cleared, so the fragment's fields can
    // still be nulled afterwards. A second call throws IllegalStateException.
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProducts = null;
    target.tvOrderTotal = null;
    target.tvBillTotal = null;
    target.btnOrder = null;
    target.tvTitle = null;
    target.emptyCartView = null;
    target.tvTotalTax = null;
    target.tvTotalFee = null;
    target.feeLinear = null;

    view7f0a0065.setOnClickListener(null);
    view7f0a0065 = null;
    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
  }
}
