/*
 * Binds a ProductsFragment's views when it is constructed and releases them in unbind. The
 * constructor looks up the cart badge, cart icon, empty-state layout, product list, title and back
 * icon by id, and each lookup throws if the view is missing or of another type. Both the cart icon
 * and the back icon send their clicks to the same onViewClicked(View), passing the clicked view
 * along. unbind nulls the five bound fields and detaches both listeners, and it may run only once.
 */
package com.calvalin.abosamra.ui.fragments.products_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

/**
 * Written by hand in the form ButterKnife's annotation processor generates, since no processor
 * runs in this build; ButterKnife.bind finds it by name.
 */
public class ProductsFragment_ViewBinding implements Unbinder {
  private ProductsFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View ivCartView;

  private View ivBackView;

  @UiThread
  public ProductsFragment_ViewBinding(final ProductsFragment target, View source) {
    this.target = target;

    View view;
    target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.tv_cart_badge, "field 'tvCartBadge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onViewClicked'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    ivCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, here the cart icon, so the shared handler can tell which view
        // was tapped.
        target.onViewClicked(p0);
      }
    });
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", LinearLayout.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back icon is wired only to the click method and is never stored in a fragment field, so
    // unbind has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    ProductsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCartBadge = null;
    target.ivCart = null;
    target.noDataView = null;
    target.rvProducts = null;
    target.tvTitle = null;

    ivCartView.setOnClickListener(null);
    ivCartView = null;
    // The back icon is detached here as well, because no fragment field referred to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
