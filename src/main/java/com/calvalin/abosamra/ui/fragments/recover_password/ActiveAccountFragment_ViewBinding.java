/*
 * Fills ActiveAccountFragment's view fields from its inflated layout. It also wires three
 * clickable views to the fragment's single onViewClicked(View): the activate button, the resend
 * text and the back arrow. That method receives the tapped view, so it can tell them apart. unbind
 * undoes all of this and can succeed only once per binding; a second call throws.
 */
package com.calvalin.abosamra.ui.fragments.recover_password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

/**
 * Written by hand in the form ButterKnife's annotation processor generates, since no processor
 * runs in this build; ButterKnife.bind finds it by name.
 */
public class ActiveAccountFragment_ViewBinding implements Unbinder {
  private ActiveAccountFragment target;

  private View btnActivateView;

  private View tvResendView;

  /**
   * The back arrow has no field in the fragment, so this is the only reference unbind can use to
   * remove its click listener.
   */
  private View ivBackView;

  @UiThread
  public ActiveAccountFragment_ViewBinding(final ActiveAccountFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
    // description, when the layout lacks the id or the view has another type, so a layout change
    // fails here at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etActivationCode = Utils.findRequiredViewAsType(source, R.id.et_activation_code, "field 'etActivationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_activate, "field 'btnActivate' and method 'onViewClicked'");
    target.btnActivate = Utils.castView(view, R.id.btn_activate, "field 'btnActivate'", Button.class);
    btnActivateView = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    tvResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveAccountFragment target = this.target;
    // Checked before anything is cleared, so a second call throws without touching the views or
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etActivationCode = null;
    target.btnActivate = null;
    target.tvResend = null;
    target.loadingView = null;

    btnActivateView.setOnClickListener(null);
    btnActivateView = null;
    tvResendView.setOnClickListener(null);
    tvResendView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
