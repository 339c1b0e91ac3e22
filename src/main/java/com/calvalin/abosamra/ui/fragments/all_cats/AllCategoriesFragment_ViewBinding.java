/*
 * Connects AllCategoriesFragment.onViewClicked to the iv_back view found in the given root, with a
 * debouncing listener. unbind detaches that listener and drops the references. It may run only
 * once.
 */
package com.calvalin.abosamra.ui.fragments.all_cats;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class AllCategoriesFragment_ViewBinding implements Unbinder {
  private AllCategoriesFragment target;

  private View view7f0a0128;

  @UiThread
  public AllCategoriesFragment_ViewBinding(final AllCategoriesFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife fails here if the layout has no iv_back view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
  }
}
