/*
 * Fills OtherPagesFragment's title, WebView and loader fields from the inflated layout and sends
 * back-button clicks to onViewClicked. unbind undoes both and may be called only once. The back
 * view is kept only in this class, because the fragment has no field for it.
 */
package com.calvalin.abosamra.ui.fragments.terms_and_about;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;
import com.bhargavms.dotloader.DotLoader;

public class OtherPagesFragment_ViewBinding implements Unbinder {
  private OtherPagesFragment target;

  private View view2131362088;

  public OtherPagesFragment_ViewBinding(final OtherPagesFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", DotLoader.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Keeping the view here lets unbind reach it later to remove the listener.
    view2131362088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherPagesFragment target = this.target;
    // Clearing this.target first makes a repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mWebView = null;
    target.loadingView = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view2131362088.setOnClickListener(null);
    view2131362088 = null;
  }
}
