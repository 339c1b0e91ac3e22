// Written by hand in place of the class that the data binding compiler generates for
// layout/item_all_cat.xml (no compiler here); same members and behaviour as its output.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calvalin.abosamra.R;

/**
 * Abstract binding for a category list item: an image, a name TextView and a nested RecyclerView
 * named tagGroup. It declares no variables, so a list adapter would use it only to reach these
 * three views per row.
 */
public abstract class ItemAllCatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final RecyclerView tagGroup;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow field-name order: imgCat, tagGroup, tvName. A subclass must pass its mapped
   * views in exactly this order.
   */
  protected ItemAllCatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCat,
      RecyclerView tagGroup,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCat = imgCat;
    this.tagGroup = tagGroup;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAllCatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates item_all_cat with the global default component. A list adapter would pass the
    // parent with attachToRoot false, so the row gets the parent's layout params without being
    // added to it.
    return ViewDataBinding.<ItemAllCatBinding>inflateInternal(inflater, R.layout.item_all_cat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAllCatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row root gets no container layout params.
    return ViewDataBinding.<ItemAllCatBinding>inflateInternal(inflater, R.layout.item_all_cat, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAllCatBinding bind(@NonNull View view) {
    // Wraps an item_all_cat row that is already inflated. The cast to this type depends on the
    // view coming from that layout.
    return (ItemAllCatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_all_cat);
  }
}
