/*
 * Binds the three row views of a shop list holder and releases them again. The constructor looks
 * up each view by its id in source and stores it on the holder, cast to the field's type. unbind
 * later sets those fields back to null.
 */
package com.calvalin.abosamra.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class ListShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListShopAdapter.ViewHolder target;

  @UiThread
  public ListShopAdapter$ViewHolder_ViewBinding(ListShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the requested
    // class.
    target.ivCategoryImage = Utils.findRequiredViewAsType(source, R.id.iv_category_image, "field 'ivCategoryImage'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvcatAddress = Utils.findRequiredViewAsType(source, R.id.tv_category_address, "field 'tvcatAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListShopAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds, because it clears target and any later call finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCategoryImage = null;
    target.tvCategoryName = null;
    target.tvcatAddress = null;
  }
}
