/*
 * Screen for finishing a password recovery. It checks a recovery code and a new password typed
 * twice, then asks ResetPasswordViewModel to send them with the stored user email and the
 * activity's shop id. The view model returns a LiveData that the fragment observes. On success the
 * fragment swaps to LoginFragment without a back stack entry, empties the back stack and shows a
 * confirmation dialog; otherwise it shows the server message or the error message. The binding is
 * set in onCreateView and authActivity in onViewCreated, and clicks() relies on both, so it runs
 * last.
 */
package com.calvalin.abosamra.ui.fragments.reset_password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.databinding.FragmentResetPasswordBinding;
import com.calvalin.abosamra.ui.AuthActivity;
import com.calvalin.abosamra.ui.fragments.login.LoginFragment;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.CustomMethods;

import java.util.Objects;

/**
 * Works only inside AuthActivity: the cast in onViewCreated throws ClassCastException under any
 * other activity.
 */
public class ResetPasswordFragment extends Fragment {

    private AuthActivity authActivity;
    private ResetPasswordViewModel passwordViewModel;
    private FragmentResetPasswordBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without the container as parent, so no layout params from the container are
        // applied to the root.
        binding = FragmentResetPasswordBinding.inflate(getLayoutInflater());
        // Scoped to this fragment, so a configuration change keeps the same view model and its
        // pending request.
        passwordViewModel = new ViewModelProvider(this).get(ResetPasswordViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept in a field because the click handlers and the response observer all call back into
        // this activity.
        authActivity = (AuthActivity) getActivity();
        binding.toolbarReset.tvTitle.setText(R.string.recover_password);

        clicks();

    }

    /**
     * Back pops the activity's back stack rather than a child manager, returning to the screen
     * that added this one.
     */
    public void clicks() {
        binding.btnSave.setOnClickListener(v -> validate());
        binding.toolbarReset.ivBack.setOnClickListener(v ->
                authActivity.getSupportFragmentManager().popBackStack());
    }

    /**
     * Checks stop at the first failing field, in the order code, new password, confirmation, then
     * equality. Only the code is trimmed; passwords are compared and sent as typed. Example: a
     * code of "  " shows the code error even when both password fields are empty.
     */
    private void validate() {
        if (binding.etRecoveryCode.getText().toString().trim().isEmpty()) {
            CustomMethods.setError(binding.etRecoveryCode, getResources().getString(R.string.insetRecoveryCode));
        } else if (Objects.requireNonNull(binding.etNewPassword.getText()).toString().isEmpty()) {
            binding.etNewPassword.setError(getResources().getString(R.string.insertNewPassword));
        } else if (Objects.requireNonNull(binding.etConfirmPassword.getText()).toString().isEmpty()) {
            binding.etConfirmPassword.setError(getResources().getString(R.string.confirm_new_password));
        } else if (!(binding.etNewPassword.getText().toString().equals(binding.etConfirmPassword.getText().toString()))) {
            // A mismatch marks both password fields, since either of them may hold the typo.
            binding.etNewPassword.setError(getResources().getString(R.string.passwordNotMatch));
            binding.etConfirmPassword.setError(getResources().getString(R.string.passwordNotMatch));
        } else {
            // Hidden while the request runs, so a second tap can't start another request. It is
            // shown again as soon as any answer arrives, success or failure.
            binding.btnSave.setVisibility(View.INVISIBLE);
            CustomMethods.hideSoftKeyboard(authActivity);
            // The email comes from stored user data, not from this screen; the code is trimmed
            // here just as it was when checked.
            passwordViewModel.resetPassword(UserData.getUserEmail(authActivity),
                    binding.etRecoveryCode.getText().toString().trim(),
                    binding.etNewPassword.getText().toString(), authActivity.getShopId()).observe(this, response -> {
                binding.btnSave.setVisibility(View.VISIBLE);
                // A non-null throwable means the request failed; its message is shown.
                if (response.getThrowable() == null) {
                    if (response.getStatus()) {
                        // Login replaces this screen and then the back stack is emptied, so Back
                        // cannot lead to the recovery screens again.
                        authActivity.getFragmentsReplacer().noStackFragment(new LoginFragment());
                        authActivity.getFragmentsReplacer().clearBackStack();
                        CustomMethods.messageDialog(authActivity, getResources().getString(R.string.passwordChanged));
                    } else CustomMethods.messageDialog(authActivity, response.getMsg());
                } else CustomMethods.messageDialog(authActivity, response.getThrowable().getMessage());
            });
        }
    }
}
