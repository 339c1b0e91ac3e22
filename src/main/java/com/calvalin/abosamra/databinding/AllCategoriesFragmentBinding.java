// Written by hand in place of the class that the data binding compiler generates for
// layout/all_categories_fragment.xml (no compiler here); same members and behaviour as its output.
package com.calvalin.abosamra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvalin.abosamra.R;

/**
 * Abstract binding for the all-categories layout. It holds the category RecyclerView and, for the
 * included toolbar layout, a nested ToolbarBinding rather than a plain View, so toolbar views are
 * reached through that child binding.
 */
public abstract class AllCategoriesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAllCat;

  /**
   * A child binding. AllCategoriesFragmentBindingImpl registers it as contained and passes
   * invalidation, pending-binding checks, lifecycle owner and executeBindings down to it.
   */
  @NonNull
  public final ToolbarBinding toolbarAllCats;

  /**
   * The parameter order here, RecyclerView then ToolbarBinding, is the order the subclass must
   * pass bindings[2] and bindings[1].
   */
  protected AllCategoriesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAllCat,
      ToolbarBinding toolbarAllCats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAllCat = rvAllCat;
    this.toolbarAllCats = toolbarAllCats;
  }

  @NonNull
  public static AllCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates all_categories_fragment with the global default component. The included toolbar's
    // binding is created during mapping, not separately.
    return ViewDataBinding.<AllCategoriesFragmentBinding>inflateInternal(inflater, R.layout.all_categories_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AllCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, for callers that add the root view themselves.
    return ViewDataBinding.<AllCategoriesFragmentBinding>inflateInternal(inflater, R.layout.all_categories_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AllCategoriesFragmentBinding bind(@NonNull View view) {
    // Wraps an existing all_categories_fragment tree, which must have been inflated from that
    // layout for the cast to hold.
    return (AllCategoriesFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.all_categories_fragment);
  }
}
