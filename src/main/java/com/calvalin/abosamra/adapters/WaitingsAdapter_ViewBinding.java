/*
 * Attaches a click listener that calls WaitingsAdapter.onViewClicked to the iv_product_image view
 * under a source view, and removes it on unbind. The listener is a ButterKnife
 * DebouncingOnClickListener, so rapid repeated clicks are dropped. The view is kept in a field so
 * unbind can detach it.
 */
package com.calvalin.abosamra.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class WaitingsAdapter_ViewBinding implements Unbinder {
  private WaitingsAdapter target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View ivProductImageView;

  @UiThread
  public WaitingsAdapter_ViewBinding(final WaitingsAdapter target, View source) {
    this.target = target;

    View view;
    // Throws if the source has no view with this id; the message names the method the click was
    // for.
    view = Utils.findRequiredView(source, R.id.iv_product_image, "method 'onViewClicked'");
    ivProductImageView = view;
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
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivProductImageView.setOnClickListener(null);
    ivProductImageView = null;
  }
}
