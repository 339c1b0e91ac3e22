/*
 * Connects CompleteOrderFragment to its inflated layout. The constructor finds each view by id,
 * stores it in the fragment's fields, and gives the four clickable views listeners that all
 * forward to the fragment's one onViewClicked handler. Those four views are also kept here,
 * because unbind needs them to detach the listeners. unbind runs once, after the constructor, and
 * releases every view reference held by the fragment and by this binding.
 */
package com.calvalin.abosamra.ui.fragments.complete_order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class CompleteOrderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind sets this to null, and a second unbind call detects
   * that.
   */
  private CompleteOrderFragment target;

  /**
   * Kept only for unbind. The back and location buttons have no fragment field, so these are the
   * only references that reach them later.
   */
  private View btnOrderView;
  private View checkCouponView;
  private View ivBackView;
  private View locationBtnView;

  @UiThread
  public CompleteOrderFragment_ViewBinding(final CompleteOrderFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if the id is missing or the
    // view has another type. A layout change therefore fails at bind time instead of as a null
    // later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    // Fetched as a plain View first, so the same instance can be cast into the field, remembered
    // for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.btnOrder_comp, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.btnOrder_comp, "field 'btnOrder'", LinearLayout.class);
    btnOrderView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share this handler, and the fragment tells them apart by the id of the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.etCoupon = Utils.findRequiredViewAsType(source, R.id.etCoupon, "field 'etCoupon'", EditText.class);
    target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", EditText.class);
    target.tvInvalidCoupon = Utils.findRequiredViewAsType(source, R.id.tvInvalidCoupon, "field 'tvInvalidCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkCouponBtn, "field 'checkCouponBtn' and method 'onViewClicked'");
    target.checkCouponBtn = Utils.castView(view, R.id.checkCouponBtn, "field 'checkCouponBtn'", Button.class);
    checkCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tvTotalFee, "field 'tvTotalFee'", TextView.class);
    target.tv_net = Utils.findRequiredViewAsType(source, R.id.tv_net, "field 'tv_net'", TextView.class);
    target.feeProgress = Utils.findRequiredViewAsType(source, R.id.feeProgress, "field 'feeProgress'", ProgressBar.class);
    target.prog_copon = Utils.findRequiredViewAsType(source, R.id.prog_copon, "field 'prog_copon'", ProgressBar.class);
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tvTotalOrder, "field 'tvTotalOrder'", TextView.class);
    target.li_location = Utils.findRequiredViewAsType(source, R.id.li_location, "field 'li_location'", LinearLayout.class);
    target.tv_copone = Utils.findRequiredViewAsType(source, R.id.tv_copone, "field 'tv_copone'", TextView.class);
    target.li_copon = Utils.findRequiredViewAsType(source, R.id.li_copon, "field 'li_copon'", LinearLayout.class);
    target.li_fee = Utils.findRequiredViewAsType(source, R.id.li_fee, "field 'li_fee'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.locationBtn, "method 'onViewClicked'");
    locationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteOrderFragment target = this.target;
    // Clearing target first makes a second call fail here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etUsername = null;
    target.etPhoneNumber = null;
    target.etEmail = null;
    target.etAddress = null;
    target.btnOrder = null;
    target.etCoupon = null;
    target.ed_address = null;
    target.tvInvalidCoupon = null;
    target.checkCouponBtn = null;
    target.tvTotalFee = null;
    target.tv_net = null;
    target.feeProgress = null;
    target.prog_copon = null;
    target.tvTotalOrder = null;
    target.li_location = null;
    target.tv_copone = null;
    target.li_copon = null;
    target.li_fee = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment, so
    // the views stop keeping it reachable.
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    checkCouponView.setOnClickListener(null);
    checkCouponView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    locationBtnView.setOnClickListener(null);
    locationBtnView = null;
  }
}
