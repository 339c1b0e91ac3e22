// Written by hand in place of the class that the data binding compiler generates for
// layout/more_fragment.xml (no compiler here); same members and behaviour as its output.
package com.calvalin.abosamra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvalin.abosamra.R;

/**
 * Abstract holder for the more_fragment screen: thirteen menu rows, each a LinearLayout, plus the
 * binding of the included toolbar; MoreFragmentBindingImpl fills it from its mapped views.
 */
public abstract class MoreFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout liAbosamraStore;

  @NonNull
  public final LinearLayout liAboutUs;

  @NonNull
  public final LinearLayout liCallUs;

  @NonNull
  public final LinearLayout liCategories;

  @NonNull
  public final LinearLayout liChat;

  @NonNull
  public final LinearLayout liFavorite;

  @NonNull
  public final LinearLayout liIntro;

  @NonNull
  public final LinearLayout liLogin;

  @NonNull
  public final LinearLayout liLogout;

  @NonNull
  public final LinearLayout liOffers;

  @NonNull
  public final LinearLayout liProfile;

  @NonNull
  public final LinearLayout liTermsOfUse;

  @NonNull
  public final LinearLayout liWaiting;

  /**
   * The included toolbar comes as its own ToolbarBinding, so its back icon and title are reached
   * through toolbarMore.ivBack and toolbarMore.tvTitle rather than through fields here.
   */
  @NonNull
  public final ToolbarBinding toolbarMore;

  /**
   * Parameters are in alphabetical field order, not layout order; the subclass picks each one from
   * its bindings array by index, so a new row must go into this list and into the subclass call at
   * the same position.
   */
  protected MoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout liAbosamraStore,
      LinearLayout liAboutUs,
      LinearLayout liCallUs,
      LinearLayout liCategories,
      LinearLayout liChat,
      LinearLayout liFavorite,
      LinearLayout liIntro,
      LinearLayout liLogin,
      LinearLayout liLogout,
      LinearLayout liOffers,
      LinearLayout liProfile,
      LinearLayout liTermsOfUse,
      LinearLayout liWaiting,
      ToolbarBinding toolbarMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liAbosamraStore = liAbosamraStore;
    this.liAboutUs = liAboutUs;
    this.liCallUs = liCallUs;
    this.liCategories = liCategories;
    this.liChat = liChat;
    this.liFavorite = liFavorite;
    this.liIntro = liIntro;
    this.liLogin = liLogin;
    this.liLogout = liLogout;
    this.liOffers = liOffers;
    this.liProfile = liProfile;
    this.liTermsOfUse = liTermsOfUse;
    this.liWaiting = liWaiting;
    this.toolbarMore = toolbarMore;
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same inflation as the other overload, but with a parent: when attachToRoot is false the
    // parent is only used to resolve the root's layout parameters.
    return ViewDataBinding.<MoreFragmentBinding>inflateInternal(inflater, R.layout.more_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return ViewDataBinding.<MoreFragmentBinding>inflateInternal(inflater, R.layout.more_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MoreFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from more_fragment in its binding.
    return (MoreFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.more_fragment);
  }
}
