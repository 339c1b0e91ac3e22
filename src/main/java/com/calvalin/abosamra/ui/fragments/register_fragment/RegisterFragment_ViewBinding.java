/*
 * Connects RegisterFragment's annotated fields to views in the inflated layout, and sends clicks
 * on the create button, terms link and back icon to its onViewClicked. The constructor does the
 * lookups and attaches the listeners, and unbind undoes both. The instance keeps the target and
 * the three clickable views so it can detach them later.
 */
package com.calvalin.abosamra.ui.fragments.register_fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View btnCreateView;
  private View tvTermsClickView;
  private View ivBackView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here with an exception
   * naming the field, rather than later with a null field.
   */
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    // The create button is looked up once as a plain View so the same reference can be cast into
    // the field, kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.btnOrder, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btnOrder, "field 'btnCreate'", LinearLayout.class);
    btnCreateView = view;
    // The debouncing listener drops a click that comes right after another one, which limits
    // double submits before the fragment hides the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_termsClick, "field 'tvTermsClick' and method 'onViewClicked'");
    target.tvTermsClick = Utils.castView(view, R.id.tv_termsClick, "field 'tvTermsClick'", TextView.class);
    tvTermsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.imgLockRePass = Utils.findRequiredViewAsType(source, R.id.img_lock_re_pass, "field 'imgLockRePass'", ImageView.class);
    target.imgLockPass = Utils.findRequiredViewAsType(source, R.id.img_lock_pass, "field 'imgLockPass'", ImageView.class);
    // The back icon has no field in the fragment, so it is only stored here to remove its listener
    // later.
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
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etUsername = null;
    target.etEmail = null;
    target.etPhoneNumber = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.btnCreate = null;
    target.checkbox = null;
    target.tvTermsClick = null;
    target.loadingView = null;
    target.imgLockRePass = null;
    target.imgLockPass = null;

    // Only the three listeners set in this class are removed; the eye icon listeners set by the
    // fragment itself are left untouched.
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    tvTermsClickView.setOnClickListener(null);
    tvTermsClickView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
