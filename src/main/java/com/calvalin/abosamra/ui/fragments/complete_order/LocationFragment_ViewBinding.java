package com.calvalin.abosamra.ui.fragments.complete_order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

/**
 * Written by hand in the form ButterKnife's annotation processor generates, since no processor
 * runs in this build; ButterKnife.bind finds it by name. The clicked view's id is the number the
 * fragment's @OnClick gives.
 */
public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  private View view2131361896;

  @UiThread
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    View view;
    target.tvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvCurrentLocation'", TextView.class);
    view = Utils.findRequiredView(source, 2131361896, "method 'onViewClicked'");
    view2131361896 = view;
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
    LocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentLocation = null;

    view2131361896.setOnClickListener(null);
    view2131361896 = null;
  }
}
