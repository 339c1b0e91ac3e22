/*
 * Connects FavouritesFragment to its inflated layout: the constructor looks up each required view
 * by id, checks its type and stores it in the matching fragment field, then wires the back arrow
 * to onViewClicked. unbind reverses this by nulling those fields and removing the click listener,
 * and it may run only once, as the fragment does from onDestroyView.
 */
package com.calvalin.abosamra.ui.fragments.favourites;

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

public class FavouritesFragment_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, and a null value marks the bindings as already cleared.
   */
  private FavouritesFragment target;

  private View ivBackView;

  @UiThread
  public FavouritesFragment_ViewBinding(final FavouritesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.tv_cart_badge, "field 'tvCartBadge'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", LinearLayout.class);
    target.rvFavourites = Utils.findRequiredViewAsType(source, R.id.rvFavourites, "field 'rvFavourites'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a double
    // tap does not go back twice.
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
    FavouritesFragment target = this.target;
    // A second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCart = null;
    target.tvCartBadge = null;
    target.tvNoData = null;
    target.noDataView = null;
    target.rvFavourites = null;
    target.swipeRefresh = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
