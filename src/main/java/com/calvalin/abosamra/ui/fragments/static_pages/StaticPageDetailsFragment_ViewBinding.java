/*
 * Connects StaticPageDetailsFragment to its layout. The constructor finds the title and details
 * TextViews and the back icon in the given root view, stores them on the fragment, and routes
 * back-icon clicks to onViewClicked. unbind reverses this and may run only once.
 */
package com.calvalin.abosamra.ui.fragments.static_pages;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class StaticPageDetailsFragment_ViewBinding implements Unbinder {
  private StaticPageDetailsFragment target;

  private View view7f0a0128;

  public StaticPageDetailsFragment_ViewBinding(final StaticPageDetailsFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is absent from the layout or names a view of another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0128 = view;
    // The debouncing listener from ButterKnife drops rapid repeated taps, so onViewClicked does
    // not fire twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StaticPageDetailsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetails = null;

    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
  }
}
