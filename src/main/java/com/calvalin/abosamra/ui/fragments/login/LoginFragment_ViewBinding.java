/*
 * Binds LoginFragment's annotated fields by looking up each view id in the inflated layout, and
 * sends clicks on four views to onViewClicked through debouncing listeners. The constructor does
 * every lookup and keeps the clickable views so that unbind can detach their listeners later.
 * unbind clears all the fields and listeners. A second call to unbind throws because target has
 * already been set to null.
 */
package com.calvalin.abosamra.ui.fragments.login;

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

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * These four view fields are kept only so that unbind can remove their click listeners; each is
   * set once in the constructor.
   */
  private View view7f0a006d;

  private View view7f0a0128;

  private View view7f0a02a6;

  private View view7f0a006b;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or its view has another
    // type; the description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cbx_rememberMe = Utils.findRequiredViewAsType(source, R.id.cbx_rememberMe, "field 'cbx_rememberMe'", CheckBox.class);
    View view;
    // btn_login is both a bound field and a click target, so it is found once, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", LinearLayout.class);
    view7f0a006d = view;
    // The debouncing listener drops extra clicks until the current one has been handled, so a
    // rapid double tap on login reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.imgLockPass = Utils.findRequiredViewAsType(source, R.id.img_lock_pass, "field 'imgLockPass'", ImageView.class);
    // iv_back is bound only as a click target; no field stores it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    view7f0a02a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_new_account, "method 'onViewClicked'");
    view7f0a006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // The null check makes a second unbind fail loudly instead of calling setOnClickListener on
    // views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cbx_rememberMe = null;
    target.btnLogin = null;
    target.etEmail = null;
    target.etPassword = null;
    target.loadingView = null;
    target.imgLockPass = null;

    // Removing each listener drops the views' reference to the fragment through the callbacks; the
    // fields are then set to null.
    view7f0a006d.setOnClickListener(null);
    view7f0a006d = null;
    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
    view7f0a02a6.setOnClickListener(null);
    view7f0a02a6 = null;
    view7f0a006b.setOnClickListener(null);
    view7f0a006b = null;
  }
}
