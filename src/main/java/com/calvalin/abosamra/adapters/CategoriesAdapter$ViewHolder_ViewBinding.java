/*
 * Binds the category row's image and name views into a CategoriesAdapter.ViewHolder and nulls them
 * on unbind. Both lookups are required and throw if a view is missing or of another type, and a
 * second unbind call throws.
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

public class CategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoriesAdapter.ViewHolder target;

  @UiThread
  public CategoriesAdapter$ViewHolder_ViewBinding(CategoriesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCategoryImage = Utils.findRequiredViewAsType(source, R.id.iv_category_image, "field 'ivCategoryImage'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the null check.
    this.target = null;

    target.ivCategoryImage = null;
    target.tvCategoryName = null;
  }
}
