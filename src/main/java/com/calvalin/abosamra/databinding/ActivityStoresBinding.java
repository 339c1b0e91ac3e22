// Written by hand in place of the class that the data binding compiler generates for
// layout/activity_stores.xml (no compiler here); same members and behaviour as its output.
package com.calvalin.abosamra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvalin.abosamra.R;

/**
 * Abstract binding for the stores screen: it exposes the layout's three views with IDs as final
 * fields and declares no variables, so callers use it only to reach views. A concrete subclass
 * finds the views in the inflated tree and passes them up through the constructor.
 */
public abstract class ActivityStoresBinding extends ViewDataBinding {
  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LinearLayout liProgg;

  @NonNull
  public final RecyclerView rvShop;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields. The concrete subclasses
   * shown pass 0 because they observe nothing. The view arguments arrive in field-name order, not
   * layout order, so a subclass must match this parameter list exactly.
   */
  protected ActivityStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edSearch,
      LinearLayout liProgg,
      RecyclerView rvShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
    this.liProgg = liProgg;
    this.rvShop = rvShop;
  }

  @NonNull
  public static ActivityStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates R.layout.activity_stores through DataBindingUtil, which creates the
    // concrete binding for that layout ID. getDefaultComponent supplies whatever component was set
    // globally, if any. With attachToRoot false, the parent only supplies layout params.
    return ViewDataBinding.<ActivityStoresBinding>inflateInternal(inflater, R.layout.activity_stores, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the returned root has
    // no layout params from a container.
    return ViewDataBinding.<ActivityStoresBinding>inflateInternal(inflater, R.layout.activity_stores, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStoresBinding bind(@NonNull View view) {
    // bind does not inflate. It wraps a view tree already inflated from activity_stores, and the
    // cast relies on the layout ID selecting this binding type.
    return (ActivityStoresBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_stores);
  }
}
