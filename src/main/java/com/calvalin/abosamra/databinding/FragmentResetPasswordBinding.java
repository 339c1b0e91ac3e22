// Written by hand in place of the class that the data binding compiler generates for
// layout/fragment_reset_password.xml (no compiler here); same members and behaviour as its output.
package com.calvalin.abosamra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvalin.abosamra.R;

/**
 * Abstract binding for the reset-password layout. It exposes the recovery-code and two password
 * fields, the save button, and a nested ToolbarBinding for the included toolbar, with no declared
 * variables.
 */
public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etRecoveryCode;

  /**
   * A child binding for the included toolbar, not a View. FragmentResetPasswordBindingImpl
   * registers it as contained and forwards invalidation, pending checks, lifecycle owner and
   * execution to it.
   */
  @NonNull
  public final ToolbarBinding toolbarReset;

  /**
   * Parameters follow field-name order: btnSave, etConfirmPassword, etNewPassword, etRecoveryCode,
   * toolbarReset. The subclass passes slots 5, 4, 3, 2 and 1, the reverse of their layout slots,
   * so any added view must be inserted in name order here and in the call.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave,
      EditText etConfirmPassword,
      EditText etNewPassword,
      EditText etRecoveryCode,
      ToolbarBinding toolbarReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etRecoveryCode = etRecoveryCode;
    this.toolbarReset = toolbarReset;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_reset_password with the global default component. The toolbar's child
    // binding is built while the tree is mapped.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    // Wraps an existing fragment_reset_password tree. The cast holds only if the view was inflated
    // from that layout.
    return (FragmentResetPasswordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_reset_password);
  }
}
