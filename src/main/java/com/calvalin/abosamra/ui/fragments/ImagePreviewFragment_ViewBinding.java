/*
 * Binds an ImagePreviewFragment's views when it is constructed and releases them in unbind. The
 * constructor looks up the scale image view and the close icon by id, and each lookup throws at
 * once if the view is missing or of another type. A click on the close icon goes to the fragment's
 * onViewClicked. unbind may run only once, after the views are no longer needed, and a second call
 * throws.
 */
package com.calvalin.abosamra.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Written by hand in the form ButterKnife's annotation processor generates, since no processor
 * runs in this build; ButterKnife.bind finds it by name.
 */
public class ImagePreviewFragment_ViewBinding implements Unbinder {
  private ImagePreviewFragment target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View ivCloseView;

  @UiThread
  public ImagePreviewFragment_ViewBinding(final ImagePreviewFragment target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap calls onViewClicked once.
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
    ImagePreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails the null check above.
    this.target = null;

    target.imageView = null;
    target.ivClose = null;

    // Removing the listener drops the anonymous listener's hold on the fragment through the view.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
