/*
 * Shows the signed-in user's stored profile and client points, and lets the user edit the profile
 * or change the password. Fields are filled from UserData, and the view model gets the stored
 * token before it is asked for points, so every request it builds carries that token. Each button
 * press starts a fresh view-model request whose LiveData is observed once: success writes the
 * edited values back to UserData, while a logout reply or a password change clears the session and
 * restarts AuthActivity in a new task. The request button is hidden while its request runs.
 */
package com.calvalin.abosamra.ui.fragments.edit_profile;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.ui.AuthActivity;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.user_data.UpdateUserModel;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.CustomMethods;
import com.bumptech.glide.Glide;

import java.util.Objects;

public class EditProfileFragment extends Fragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.btn_edit)
    LinearLayout btnEdit;
    @BindView(R.id.barcodeImage)
    ImageView barcodeImage;
    @BindView(R.id.et_client_point)
    EditText et_client_point;
    /**
     * Host activity, cast in onCreateView, so hosting this fragment in another activity fails
     * there with ClassCastException; it serves as context, back handler and source of the shop id.
     */
    private MainActivity parentActivity;
    private EditProfileViewModel viewModel;
    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        viewModel = new ViewModelProvider(this).get(EditProfileViewModel.class);
        // Must run before clientPoints() below, because the view model reads the token when it
        // builds each request.
        viewModel.setUserToken(UserData.getUserToken(parentActivity));
        tvTitle.setText(getResources().getString(R.string.view_profile));
        etName.setText(UserData.getUserName(parentActivity));
        etEmail.setText(UserData.getUserEmail(parentActivity));
        // Shown until the points response arrives and the observer replaces it.
        et_client_point.setText("...");

        etPhoneNumber.setText(UserData.getUserPhone(parentActivity));
        etAddress.setText(UserData.getUserAddress(requireContext()));
        // The barcode image is loaded only when a non-empty barcode value is stored; otherwise
        // barcodeImage keeps whatever the layout gives it.
        if (!UserData.getUserBarcode(requireContext()).equals("")) {
            Glide.with(requireContext())
                    .asBitmap()
                    .load(UserData.getUserBarcode(requireContext()))
                    .into(barcodeImage);

        }

        // Each onCreateView issues a new points request; observing with the view lifecycle owner
        // stops updates once this view is destroyed.
        viewModel.clientPoints().observe(getViewLifecycleOwner(), response -> et_client_point.setText(response.getClient_point()));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners, so they are null until the next
        // onCreateView binds again.
        unbinder.unbind();
    }

    /**
     * The three ids are wired by the generated binding through debounced listeners; other ids fall
     * through with no action.
     */
    @OnClick({R.id.iv_back, R.id.tv_change_password, R.id.btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                parentActivity.onBackPressed();
                break;
            case R.id.tv_change_password:
                changePasswordDialog();
                break;
            case R.id.btn_edit:
                validate();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: name non-empty, then email, then phone,
     * all trimmed. For an empty name with a bad email, only the name error shows. The request is
     * sent only when all three pass.
     */
    private void validate() {
        if (etName.getText().toString().trim().isEmpty()) {
            CustomMethods.setError(etName, getResources().getString(R.string.userNameRequired));
        } else if (!CustomMethods.isEmailValid(etEmail.getText().toString().trim())) {
            CustomMethods.setError(etEmail, getResources().getString(R.string.insertValidEmail));
        } else if (!CustomMethods.isValidMobile(etPhoneNumber.getText().toString().trim())) {
            CustomMethods.setError(etPhoneNumber, getResources().getString(R.string.validPhone));
        } else {
            // Hidden so the request cannot be sent twice while it runs; made visible again on any
            // outcome.
            btnEdit.setVisibility(View.INVISIBLE);
            viewModel.editProfile(etName.getText().toString().trim(), etEmail.getText().toString().trim(),
                    etPhoneNumber.getText().toString().trim(), etAddress.getText().toString().trim())
                    .observe(this, msg -> {
                        btnEdit.setVisibility(View.VISIBLE);

                        // A throwable means the request failed and the view model wrapped the
                        // error; otherwise the status flag picks between saving locally and
                        // handling a rejection.
                        if (msg.getThrowable() == null) {
                            if (msg.isStatus()) {
                                UpdateUserModel userModel = new UpdateUserModel();
                                userModel.setPhone(etPhoneNumber.getText().toString().trim());
                                userModel.setUserName(etName.getText().toString().trim());
                                userModel.setEmail(etEmail.getText().toString().trim());
                                // Local copy takes the trimmed values just sent, so the next
                                // prefill matches what the server accepted.
                                UserData.updateUserData(parentActivity, userModel);
                                UserData.saveUserAddress(requireContext(),
                                        etAddress.getText().toString().trim().isEmpty() ? ""
                                                : etAddress.getText().toString().trim());
                                // Only the first server message is shown; a null or empty list
                                // shows nothing.
                                if (msg.getMsg() != null && msg.getMsg().size() != 0) {
                                    CustomMethods.messageDialog(parentActivity, msg.getMsg().get(0));
                                }
                            } else {
                                // A logout reply empties the cart store and user data, then opens
                                // AuthActivity with NEW_TASK and CLEAR_TASK so the old back stack
                                // is dropped; the extras pass toMainActivity = 1 and the current
                                // shop id.
                                if (msg.isLogout()) {

                                    CartRepo db = CartRepo.initCartRepo(requireContext());
                                    db.deleteAllTasks();
                                    UserData.clearUserData(requireContext());

                                    Intent in = new Intent(parentActivity, AuthActivity.class);
                                    in.putExtra("toMainActivity", 1);
                                    in.putExtra("SHOP_ID", parentActivity.getShop_id());
                                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(in);

                                } else if (msg.getMsg() != null && msg.getMsg().size() != 0) {
                                    CustomMethods.messageDialog(parentActivity, msg.getMsg().get(0));
                                }
                            }
                        } else CustomMethods.messageDialog(parentActivity, msg.getThrowable().getMessage());
                    });
        }
    }

    /**
     * Builds a cancelable dialog from its own layout; the change button validates locally before
     * any request is sent.
     */
    private void changePasswordDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        View view = parentActivity.getLayoutInflater().inflate(R.layout.dialog_change_password, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);

        EditText etCurrentPassword, etCurrentNewPassword, etCurrentConfirmPassword;
        TextView tvCurrentChange;

        etCurrentPassword = view.findViewById(R.id.et_current_password);
        etCurrentNewPassword = view.findViewById(R.id.et_new_password);
        etCurrentConfirmPassword = view.findViewById(R.id.et_confirm_password);
        tvCurrentChange = view.findViewById(R.id.tv_change_password);

        tvCurrentChange.setOnClickListener(view1 -> {
            // Order of checks: matches the stored password per UserData, non-empty, new non-empty,
            // confirm non-empty, new equals confirm. For new "abc" and confirm "abd", both fields
            // get the mismatch error.
            if (!UserData.isUserPassword(parentActivity, Objects.requireNonNull(etCurrentPassword.getText()).toString())) {
                etCurrentPassword.setError(getResources().getString(R.string.incorrectPassword));
            } else if (Objects.requireNonNull(etCurrentPassword.getText()).toString().isEmpty()) {
                etCurrentPassword.setError(getResources().getString(R.string.inserPassword));
            } else if (Objects.requireNonNull(etCurrentNewPassword.getText()).toString().isEmpty()) {
                etCurrentNewPassword.setError(getResources().getString(R.string.insertNewPassword));
            } else if (Objects.requireNonNull(etCurrentConfirmPassword.getText()).toString().isEmpty()) {
                etCurrentConfirmPassword.setError(getResources().getString(R.string.confirm_new_password));
            } else if (!etCurrentNewPassword.getText().toString().equals(etCurrentConfirmPassword.getText().toString())) {
                etCurrentNewPassword.setError(getResources().getString(R.string.passwordNotMatch));
                etCurrentConfirmPassword.setError(getResources().getString(R.string.passwordNotMatch));

            } else {
                // Hidden during the request so it cannot be sent twice; shown again when the reply
                // arrives.
                tvCurrentChange.setVisibility(View.INVISIBLE);
                CustomMethods.hideSoftKeyboard(parentActivity);
                // Sends the main form's name, email and phone with the new password; the current
                // password is only checked locally.
                viewModel.changePassword(etName.getText().toString().trim(), etEmail.getText().toString(),
                        etPhoneNumber.getText().toString().trim(), etCurrentNewPassword.getText().toString())
                        .observe(this, msg -> {
                            tvCurrentChange.setVisibility(View.VISIBLE);

                            // Success needs both no error and a true status; the dialog closes
                            // before the session is cleared.
                            if (msg.getThrowable() == null && msg.isStatus()) {
                                dialog.cancel();
                                // After a password change the user has to sign in again
                                UserData.clearUserData(parentActivity);
                                Intent in = new Intent(getContext(), AuthActivity.class);
                                in.putExtra("toMainActivity", 1);
                                in.putExtra("SHOP_ID", parentActivity.getShop_id());
                                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(in);
                            } else if (msg.getThrowable() != null) {
                                // Network or conversion errors show the exception message; the
                                // dialog stays open for a retry.
                                CustomMethods.messageDialog(parentActivity, msg.getThrowable().getMessage());
                            } else if (msg.getMsg() != null && msg.getMsg().size() != 0) {
                                CustomMethods.messageDialog(parentActivity, msg.getMsg().get(0));
                            }
                        });
            }

        });

        dialog.show();
    }
}
