/*
 * Binds the single title view of a static-page row holder to its TextView in the inflated row, and
 * unbind clears that field. A second unbind throws, because the first call already dropped the
 * target.
 */
package com.calvalin.abosamra.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class StaticPagesAdapter$StaticPagesHolder_ViewBinding implements Unbinder {
  private StaticPagesAdapter.StaticPagesHolder target;

  public StaticPagesAdapter$StaticPagesHolder_ViewBinding(StaticPagesAdapter.StaticPagesHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the field, if tvPageName is missing or is not a TextView.
    target.tvPageName = Utils.findRequiredViewAsType(source, R.id.tvPageName, "field 'tvPageName'", TextView.class);
  }

  @Override
  public void unbind() {
    StaticPagesAdapter.StaticPagesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageName = null;
  }
}
