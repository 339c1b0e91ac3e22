// Written by hand in place of the class that the data binding compiler generates for
// layout/fragment_home.xml (no compiler here); same members and behaviour as its output.
package com.calvalin.abosamra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smarteist.autoimageslider.SliderView;

import com.calvalin.abosamra.R;

/**
 * Abstract binding for the home layout, exposing seventeen views as final fields: the bottom
 * navigation, header icons, cart badge, slider, section headers and five RecyclerViews. The layout
 * declares no variables, so the fields are the whole public surface besides inflate and bind.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Field names come from the view IDs in camel case. For example, ll_all_cat becomes llAllCat,
   * ll_more_abo_samra_pro becomes llMoreAboSamraPro, and sliderView_serviceDetails becomes
   * sliderViewServiceDetails. Renaming an ID in the layout therefore renames the field.
   */
  @NonNull
  public final LinearLayout llAllCat;

  @NonNull
  public final LinearLayout llMoreAboSamraPro;

  @NonNull
  public final LinearLayout llMoreOffers;

  @NonNull
  public final LinearLayout llMostOrdered;

  @NonNull
  public final LinearLayout llRecentlyAdded;

  /**
   * Taken from the ID offersLayout, which is already camel case, so the field name matches it
   * unchanged.
   */
  @NonNull
  public final LinearLayout offersLayout;

  @NonNull
  public final RecyclerView rvAboSamraPro;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvMostOrdered;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final RecyclerView rvRecentlyAdded;

  @NonNull
  public final SliderView sliderViewServiceDetails;

  @NonNull
  public final TextView tvCartBadge;

  /**
   * Views arrive sorted by field name, not by position in the layout. bottomNavView comes first
   * although it is the last view mapped (index 17 in FragmentHomeBindingImpl), and ivCart, ivMenu
   * and ivSearch take indexes 3, 1 and 2. A subclass must keep this argument order or the casts
   * bind the wrong views.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavView,
      ImageView ivCart,
      ImageView ivMenu,
      ImageView ivSearch,
      LinearLayout llAllCat,
      LinearLayout llMoreAboSamraPro,
      LinearLayout llMoreOffers,
      LinearLayout llMostOrdered,
      LinearLayout llRecentlyAdded,
      LinearLayout offersLayout,
      RecyclerView rvAboSamraPro,
      RecyclerView rvCategories,
      RecyclerView rvMostOrdered,
      RecyclerView rvOffers,
      RecyclerView rvRecentlyAdded,
      SliderView sliderViewServiceDetails,
      TextView tvCartBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavView = bottomNavView;
    this.ivCart = ivCart;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.llAllCat = llAllCat;
    this.llMoreAboSamraPro = llMoreAboSamraPro;
    this.llMoreOffers = llMoreOffers;
    this.llMostOrdered = llMostOrdered;
    this.llRecentlyAdded = llRecentlyAdded;
    this.offersLayout = offersLayout;
    this.rvAboSamraPro = rvAboSamraPro;
    this.rvCategories = rvCategories;
    this.rvMostOrdered = rvMostOrdered;
    this.rvOffers = rvOffers;
    this.rvRecentlyAdded = rvRecentlyAdded;
    this.sliderViewServiceDetails = sliderViewServiceDetails;
    this.tvCartBadge = tvCartBadge;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_home with the global default component. DataBindingUtil returns the
    // concrete FragmentHomeBindingImpl for this layout ID.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, not attached, so the root keeps no container layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds an already-inflated fragment_home tree without inflating again. The view must come
    // from that layout, or the cast to this type fails.
    return (FragmentHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
  }
}
