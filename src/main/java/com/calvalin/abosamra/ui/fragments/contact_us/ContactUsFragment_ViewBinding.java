/*
 * Binds ContactUsFragment's annotated fields to views in the inflated layout and routes taps on
 * the main phone number, the send button and the back icon to onViewClicked. The constructor looks
 * up each view by id and fails if a view is missing or of the wrong type. It also keeps the three
 * clickable views so that unbind can detach their listeners. unbind clears every field it set
 * along with those listeners, and a second call throws.
 */
package com.calvalin.abosamra.ui.fragments.contact_us;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;
import com.google.android.material.button.MaterialButton;

public class ContactUsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ContactUsFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View tvPhoneNumberView;
  private View btnSendView;
  /**
   * The back icon has no field on the fragment, so this is the only reference through which its
   * listener can be removed.
   */
  private View ivBackView;

  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws with this description, naming both the field
    // and the method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber' and method 'onViewClicked'");
    target.tvPhoneNumber = Utils.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    tvPhoneNumberView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tvWebsite'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etMessageTitle = Utils.findRequiredViewAsType(source, R.id.et_message_title, "field 'etMessageTitle'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", MaterialButton.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataView = Utils.findRequiredViewAsType(source, R.id.dataView, "field 'dataView'", ScrollView.class);
    target.tvPhoneNo2 = Utils.findRequiredViewAsType(source, R.id.tvPhoneNo2, "field 'tvPhoneNo2'", TextView.class);
    target.tvPhoneLandLine = Utils.findRequiredViewAsType(source, R.id.tvPhoneLandLine, "field 'tvPhoneLandLine'", TextView.class);
    target.tvComplainNo = Utils.findRequiredViewAsType(source, R.id.tvComplainNo, "field 'tvComplainNo'", TextView.class);
    // Looked up without a cast because only its click is bound, not a field.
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
    ContactUsFragment target = this.target;
    // Stops a second unbind from running on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment release its views when the view is destroyed while the
    // fragment itself lives on.
    target.tvPhoneNumber = null;
    target.tvEmail = null;
    target.tvWebsite = null;
    target.etName = null;
    target.etPhoneNumber = null;
    target.etEmail = null;
    target.etMessageTitle = null;
    target.etMessage = null;
    target.progressbar = null;
    target.tvTitle = null;
    target.btnSend = null;
    target.dataView = null;
    target.tvPhoneNo2 = null;
    target.tvPhoneLandLine = null;
    target.tvComplainNo = null;

    // The anonymous listeners hold the fragment, so removing them breaks the link from the views
    // back to it.
    tvPhoneNumberView.setOnClickListener(null);
    tvPhoneNumberView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
