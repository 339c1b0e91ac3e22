/*
 * Binds RecoverPasswordFragment's title, phone field, send button and progress bar. It routes
 * clicks on the send button and the back arrow to onViewClicked(View), which switches on the view
 * id: the arrow goes back through AuthActivity, and the send button runs validate. The two View
 * fields exist so unbind can remove those listeners. After unbind the fragment's fields are null,
 * and any further unbind throws.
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
public class RecoverPasswordFragment_ViewBinding implements Unbinder {
  private RecoverPasswordFragment target;

  private View btnSendCodeView;

  private View ivBackView;

  @UiThread
  public RecoverPasswordFragment_ViewBinding(final RecoverPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // Looked up once as a plain View because it serves two purposes: castView types it for the
    // btnSendCode field, which validate hides and shows around the request, and the same view gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    // The description names only the method, since the back arrow is bound to no field.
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
    RecoverPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhoneNumber = null;
    target.btnSendCode = null;
    target.loadingView = null;

    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
