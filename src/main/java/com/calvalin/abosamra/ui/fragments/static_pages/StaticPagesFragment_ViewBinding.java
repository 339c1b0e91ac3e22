/*
 * Binds StaticPagesFragment's list and title fields and sends back arrow clicks to its no-argument
 * onViewClicked; unbind clears both fields and the listener, and throws if called again.
 */
package com.calvalin.abosamra.ui.fragments.static_pages;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class StaticPagesFragment_ViewBinding implements Unbinder {
  private StaticPagesFragment target;

  /**
   * Holds the back arrow, which has no fragment field, so unbind can remove its click listener.
   */
  private View view7f0a0128;

  public StaticPagesFragment_ViewBinding(final StaticPagesFragment target, View source) {
    this.target = target;

    View view;
    target.rvPages = Utils.findRequiredViewAsType(source, R.id.rvPages, "field 'rvPages'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped, since the fragment's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StaticPagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPages = null;
    target.tvTitle = null;

    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
  }
}
