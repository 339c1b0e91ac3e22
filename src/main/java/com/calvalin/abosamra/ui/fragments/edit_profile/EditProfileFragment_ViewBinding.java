/*
 * Connects EditProfileFragment's annotated fields to views found in the given root and sends
 * clicks on the edit, back and change-password views to onViewClicked through debounced listeners.
 * The clickable views are kept so unbind can remove their listeners and null every field, and
 * unbind may run only once.
 */
package com.calvalin.abosamra.ui.fragments.edit_profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  private EditProfileFragment target;

  /**
   * Clickable views are retained only so unbind can detach their listeners.
   */
  private View btnEditView;

  private View ivBackView;

  private View tvChangePasswordView;

  /**
   * Each required lookup throws if the id is missing or has the wrong type, with the quoted field
   * or method name in the message.
   */
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    View view;
    // btn_edit is both a field and a click target, so it is looked up once, cast for the field,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", LinearLayout.class);
    btnEditView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barcodeImage = Utils.findRequiredViewAsType(source, R.id.barcodeImage, "field 'barcodeImage'", ImageView.class);
    target.et_client_point = Utils.findRequiredViewAsType(source, R.id.et_client_point, "field 'et_client_point'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onViewClicked'");
    tvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etPhoneNumber = null;
    target.etEmail = null;
    target.etAddress = null;
    target.btnEdit = null;
    target.barcodeImage = null;
    target.et_client_point = null;

    // Removing listeners stops the views from holding references back to the fragment.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvChangePasswordView.setOnClickListener(null);
    tvChangePasswordView = null;
  }
}
