/*
 * Binds ChatFragment's title text, web view and progress layout from a source view and wires a
 * debounced click on the back button to the fragment's onViewClicked. unbind reverses this by
 * nulling those fields and detaching the listener, and it can succeed only once per binding.
 */
package com.calvalin.abosamra.ui.fragments.chat;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  private View ivBack;

  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back view is kept in ivBack so unbind can remove its click listener later.
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mWebView = null;
    target.progressBar = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
