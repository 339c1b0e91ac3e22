/*
 * Binds a SingleSubCategory's views from its inflated layout into the target's fields and attaches
 * click handling to the back, cart and filter buttons. The constructor does all lookups up front,
 * and the required-view calls fail as soon as an id is missing or its view has the wrong type.
 * unbind reverses the work: it nulls every view field on the target, then detaches the three
 * listeners through references this class keeps. The class can be unbound only once.
 */
package com.calvalin.abosamra.ui.fragments.sub_categories;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;
import com.google.android.material.tabs.TabLayout;

public class SingleSubCategory_ViewBinding implements Unbinder {
  private SingleSubCategory target;

  /**
   * Holds the back-button view so that unbind can detach its listener after the target's fields
   * are cleared.
   */
  private View view2131362088;

  private View view2131362089;

  /**
   * Holds the filter button, which has no field on the target, so this reference is the only way
   * unbind can reach it.
   */
  private View view2131361891;

  public SingleSubCategory_ViewBinding(final SingleSubCategory target, View source) {
    this.target = target;

    View view;
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362088 = view;
    // Back and cart clicks both go to the one-argument onViewClicked. It receives the clicked
    // view, so the target can tell the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.catsTabs = Utils.findRequiredViewAsType(source, R.id.catsTabs, "field 'catsTabs'", TabLayout.class);
    target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.tv_cart_badge, "field 'tvCartBadge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onViewClicked'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    view2131362089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", LinearLayout.class);
    target.tvPriceFrom = Utils.findRequiredViewAsType(source, R.id.tvPriceFrom, "field 'tvPriceFrom'", TextView.class);
    target.tvPriceTo = Utils.findRequiredViewAsType(source, R.id.tvPriceTo, "field 'tvPriceTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFilter, "method 'onViewClicked'");
    view2131361891 = view;
    // The filter button calls the no-argument onViewClicked overload instead, so it never has to
    // be told apart from the other buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SingleSubCategory target = this.target;
    // Nulling this.target first means a second unbind call throws here instead of touching the
    // target again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.catsTabs = null;
    target.tvCartBadge = null;
    target.ivCart = null;
    target.noDataView = null;
    target.tvPriceFrom = null;
    target.tvPriceTo = null;

    // Removing the listeners drops each anonymous listener's reference to the target along with
    // the view references.
    view2131362088.setOnClickListener(null);
    view2131362088 = null;
    view2131362089.setOnClickListener(null);
    view2131362089 = null;
    view2131361891.setOnClickListener(null);
    view2131361891 = null;
  }
}
