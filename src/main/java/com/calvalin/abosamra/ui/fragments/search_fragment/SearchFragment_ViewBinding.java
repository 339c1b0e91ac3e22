/*
 * Binds SearchFragment's annotated fields to the views found by id under the given root, and
 * routes clicks on btn_search, searchFab and iv_cart to onViewClicked through debouncing
 * listeners. The constructor fails if a required view is missing or has another type. The three
 * clicked views are also kept in fields so unbind can detach their listeners. unbind nulls every
 * bound field on the fragment and the kept views, and a second call throws IllegalStateException.
 */
package com.calvalin.abosamra.ui.fragments.search_fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * The clicked views are held here rather than read back from the fragment, because unbind clears
   * the fragment's fields before it removes the listeners.
   */
  private View view7f0a0072;

  private View view7f0a01fa;

  private View view7f0a0129;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // Throws, with the quoted field description in the message, if the view is absent or is not an
    // EditText.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinner_category, "field 'spinnerCategory'", Spinner.class);
    target.pbSpinner = Utils.findRequiredViewAsType(source, R.id.pb_spinner, "field 'pbSpinner'", ProgressBar.class);
    // For a clicked field the view is looked up once, cast for the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", MaterialButton.class);
    view7f0a0072 = view;
    // The debouncing listener drops repeat clicks that come while an earlier one is still being
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.searchContainer, "field 'searchContainer'", ConstraintLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", LinearLayout.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.searchFab, "field 'searchFab' and method 'onViewClicked'");
    target.searchFab = Utils.castView(view, R.id.searchFab, "field 'searchFab'", FloatingActionButton.class);
    view7f0a01fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onViewClicked'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    view7f0a0129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.tv_cart_badge, "field 'tvCartBadge'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.spinnerCategory = null;
    target.pbSpinner = null;
    target.btnSearch = null;
    target.searchContainer = null;
    target.tvNoData = null;
    target.noDataView = null;
    target.rvSearchResult = null;
    target.swipeRefresh = null;
    target.searchFab = null;
    target.ivCart = null;
    target.tvCartBadge = null;
    target.progressBar = null;

    // Removing the listeners stops these views from calling back into a fragment that is no longer
    // bound.
    view7f0a0072.setOnClickListener(null);
    view7f0a0072 = null;
    view7f0a01fa.setOnClickListener(null);
    view7f0a01fa = null;
    view7f0a0129.setOnClickListener(null);
    view7f0a0129 = null;
  }
}
