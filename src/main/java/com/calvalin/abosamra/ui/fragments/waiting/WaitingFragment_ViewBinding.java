/*
 * Connects a WaitingFragment to its inflated layout: the constructor finds each required view by
 * id, stores it in the matching fragment field and wires the back arrow to onViewClicked, while
 * unbind undoes all of it. A missing or wrongly typed view fails at binding time with the field
 * name in the message.
 */
package com.calvalin.abosamra.ui.fragments.waiting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class WaitingFragment_ViewBinding implements Unbinder {
  private WaitingFragment target;

  /**
   * Kept so unbind can remove the click listener from the back arrow.
   */
  private View viewIvBack;

  @UiThread
  public WaitingFragment_ViewBinding(final WaitingFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.tv_cart_badge, "field 'tvCartBadge'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", LinearLayout.class);
    target.rvFavourites = Utils.findRequiredViewAsType(source, R.id.rvFavourites, "field 'rvFavourites'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // gives one back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingFragment target = this.target;
    // A second unbind throws instead of passing silently; nulling target first is what marks the
    // bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCart = null;
    target.tvCartBadge = null;
    target.tvNoData = null;
    target.noDataView = null;
    target.rvFavourites = null;
    target.swipeRefresh = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
