// Written by hand in place of the class that the data binding compiler generates for
// layout/item_all_cat_sub.xml (no compiler here); same members and behaviour as its output.
package com.calvalin.abosamra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvalin.abosamra.R;

/**
 * Abstract holder for the views with ids in layout item_all_cat_sub; ItemAllCatSubBindingImpl
 * extends it and supplies the view lookup and the binding steps.
 */
public abstract class ItemAllCatSubBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes in the views it found in the inflated layout; _localFieldCount is the
   * number of observed fields, and the Impl passes 0 because nothing is observed.
   */
  protected ItemAllCatSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCat,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCat = imgCat;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAllCatSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates R.layout.item_all_cat_sub with the default binding component and
    // returns its binding; the views are added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemAllCatSubBinding>inflateInternal(inflater, R.layout.item_all_cat_sub, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAllCatSubBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemAllCatSubBinding>inflateInternal(inflater, R.layout.item_all_cat_sub, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from item_all_cat_sub; the cast holds only if the view really came
   * from that layout.
   */
  public static ItemAllCatSubBinding bind(@NonNull View view) {
    return (ItemAllCatSubBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_all_cat_sub);
  }
}
