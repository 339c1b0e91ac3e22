/*
 * Connects FavouritesAdapter.onViewClicked to clicks on the iv_product_image view found in the
 * given source view, and removes that link on unbind. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which drops repeat clicks that arrive in quick succession.
 */
package com.calvalin.abosamra.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class FavouritesAdapter_ViewBinding implements Unbinder {
  private FavouritesAdapter target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View view7f0a0130;

  @UiThread
  public FavouritesAdapter_ViewBinding(final FavouritesAdapter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_product_image, "method 'onViewClicked'");
    view7f0a0130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind throw at the check above.
    target = null;


    view7f0a0130.setOnClickListener(null);
    view7f0a0130 = null;
  }
}
