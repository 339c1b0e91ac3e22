/*
 * Looks up the home screen's views inside the given source view, stores them in the HomeFragment's
 * fields, and sends clicks on eight of those views to the fragment's single onViewClicked method.
 * All binding happens at once in the constructor, and unbind undoes it by nulling the fragment's
 * fields and detaching every listener. Each clickable view is also kept in a field here, because
 * four of them have no field on the fragment and unbind still needs to reach them. unbind may run
 * only once; a second call throws.
 */
package com.calvalin.abosamra.ui.fragments.home_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smarteist.autoimageslider.SliderView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; null is the marker that the bindings have
   * already been cleared.
   */
  private HomeFragment target;

  /**
   * Holds a view whose click listener was set in the constructor, so unbind can remove that
   * listener later.
   */
  private View view7f0a015f;

  private View view7f0a0129;

  private View view7f0a0132;

  private View view7f0a0163;

  private View view7f0a012f;

  private View view7f0a0164;

  private View view7f0a0162;

  private View view7f0a0165;

  /**
   * Every lookup is a required one: a missing id or a view of the wrong type fails here, and the
   * quoted text names the field or method in the error message.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
    target.rvOffers = Utils.findRequiredViewAsType(source, R.id.rv_offers, "field 'rvOffers'", RecyclerView.class);
    target.rv_abo_samra_pro = Utils.findRequiredViewAsType(source, R.id.rv_abo_samra_pro, "field 'rv_abo_samra_pro'", RecyclerView.class);
    // Looked up as a plain View first and cast separately, because the same view needs both a
    // typed fragment field and a click listener.
    View view = Utils.findRequiredView(source, R.id.ll_all_cat, "field 'll_all_cat' and method 'onViewClicked'");
    target.ll_all_cat = Utils.castView(view, R.id.ll_all_cat, "field 'll_all_cat'", LinearLayout.class);
    view7f0a015f = view;
    // A debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // fires once. It passes the clicked view along so onViewClicked can tell the sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMostOrdered = Utils.findRequiredViewAsType(source, R.id.rv_most_ordered, "field 'rvMostOrdered'", RecyclerView.class);
    target.rvRecentlyAdded = Utils.findRequiredViewAsType(source, R.id.rv_recently_added, "field 'rvRecentlyAdded'", RecyclerView.class);
    target.sliderViewServiceDetails = Utils.findRequiredViewAsType(source, R.id.sliderView_serviceDetails, "field 'sliderViewServiceDetails'", SliderView.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onViewClicked'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    view7f0a0129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    view7f0a0132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.tv_cart_badge, "field 'tvCartBadge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more_offers, "field 'moreOffers' and method 'onViewClicked'");
    target.moreOffers = Utils.castView(view, R.id.ll_more_offers, "field 'moreOffers'", LinearLayout.class);
    view7f0a0163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.offersLayout = Utils.findRequiredViewAsType(source, R.id.offersLayout, "field 'offersLayout'", LinearLayout.class);
    target.bottomNavView = Utils.findRequiredViewAsType(source, R.id.bottomNavView, "field 'bottomNavView'", BottomNavigationView.class);
    // Bound only for its click, so the fragment gets no field; the local field below is the only
    // reference this class keeps.
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
    view7f0a012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only binding as the menu icon; every listener shares one handler, so adding a
    // clickable view means handling its id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_most_ordered, "method 'onViewClicked'");
    view7f0a0164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_abo_samra_pro, "method 'onViewClicked'");
    view7f0a0162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recently_added, "method 'onViewClicked'");
    view7f0a0165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can be nulled through it after the shared field is
    // cleared.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above and throws
    // instead of touching released views.
    this.target = null;

    target.rvCategories = null;
    target.rvOffers = null;
    target.rv_abo_samra_pro = null;
    target.ll_all_cat = null;
    target.rvMostOrdered = null;
    target.rvRecentlyAdded = null;
    target.sliderViewServiceDetails = null;
    target.ivCart = null;
    target.iv_search = null;
    target.tvCartBadge = null;
    target.moreOffers = null;
    target.offersLayout = null;
    target.bottomNavView = null;

    // Listeners are removed as well as fields nulled, because each anonymous listener captures the
    // fragment and would otherwise keep calling into it after unbind.
    view7f0a015f.setOnClickListener(null);
    view7f0a015f = null;
    view7f0a0129.setOnClickListener(null);
    view7f0a0129 = null;
    view7f0a0132.setOnClickListener(null);
    view7f0a0132 = null;
    view7f0a0163.setOnClickListener(null);
    view7f0a0163 = null;
    view7f0a012f.setOnClickListener(null);
    view7f0a012f = null;
    view7f0a0164.setOnClickListener(null);
    view7f0a0164 = null;
    view7f0a0162.setOnClickListener(null);
    view7f0a0162 = null;
    view7f0a0165.setOnClickListener(null);
    view7f0a0165 = null;
  }
}
