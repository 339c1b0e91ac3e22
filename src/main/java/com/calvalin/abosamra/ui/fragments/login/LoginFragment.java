/*
 * Login screen hosted by AuthActivity. Its views are bound by ButterKnife in onCreateView, and its
 * clicks are routed to onViewClicked. onViewCreated fetches the messaging token into playerId
 * asynchronously, wires the password visibility toggle and fills in remembered credentials.
 * validate sends the login through LoginViewModel. On success it stores the remember-me choice and
 * the user data, then opens MainActivity in a fresh task. On failure it either opens account
 * activation or shows the server message, and in either case it shows btnLogin again.
 */
package com.calvalin.abosamra.ui.fragments.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.ui.AuthActivity;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.fragments.recover_password.ActiveAccountFragment;
import com.calvalin.abosamra.ui.fragments.recover_password.RecoverPasswordFragment;
import com.calvalin.abosamra.ui.fragments.register_fragment.RegisterFragment;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.CustomMethods;
import com.google.firebase.messaging.FirebaseMessaging;

public class LoginFragment extends Fragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cbx_rememberMe)
    CheckBox cbx_rememberMe;
    @BindView(R.id.btn_login)
    LinearLayout btnLogin;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.img_lock_pass)
    ImageView imgLockPass;

    private AuthActivity authActivity;
    /**
     * Filled only when the token callback fires, so a login sent before the token arrives carries
     * the empty string.
     */
    private String playerId = "";
    private LoginViewModel loginViewModel;
    /**
     * False until the first tap on the lock icon; each tap flips it along with the icon and the
     * transformation.
     */
    private boolean isShowingPass;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be an AuthActivity or this cast throws; the fragment relies on it for
        // fragment replacement, the shop id and back navigation.
        authActivity = (AuthActivity) getActivity();
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // Because the listener is registered with the activity, it is removed when that activity
        // stops.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(requireActivity(), token -> playerId = token);

        imgLockPass.setOnClickListener(v -> {
            // A null transformation method shows the password as plain text, and a
            // PasswordTransformationMethod masks it again.
            if (isShowingPass) {
                imgLockPass.setImageResource(R.drawable.group219);
                etPassword.setTransformationMethod(new PasswordTransformationMethod());
                isShowingPass = false;
            } else {
                etPassword.setTransformationMethod(null);
                imgLockPass.setImageResource(R.drawable.eye);
                isShowingPass = true;
            }
        });
        tvTitle.setText(R.string.login);
        // When remember-me was saved as true, the stored email and password are restored and the
        // box is checked; otherwise both fields are emptied and the box is unchecked.
        if (UserData.getUserIsRemember(requireContext())) {
            etPassword.setText(UserData.getUserPasswordSaved(requireContext()));
            etEmail.setText(UserData.getUserEmailSaved(requireContext()));
            cbx_rememberMe.setChecked(true);
        } else {
            etPassword.setText("");
            etEmail.setText("");
            cbx_rememberMe.setChecked(false);
        }

    }

    /**
     * A single handler serves all four views, dispatching on the clicked view's id.
     */
    @OnClick({R.id.btn_create_new_account, R.id.iv_back, R.id.tv_forget_password, R.id.btn_login})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:
                authActivity.getFragmentsReplacer().replaceFragment(new RecoverPasswordFragment());
                break;
            case R.id.btn_create_new_account:
                authActivity.getFragmentsReplacer().replaceFragment(new RegisterFragment());
                break;
            case R.id.iv_back:
                authActivity.onBackPressed();
                break;
            case R.id.btn_login:
                validate();
                break;
        }
    }

    /**
     * Only the first empty field gets an error, and no request is sent. The email is checked after
     * trimming, but the password is not, so a password of spaces passes.
     */
    private void validate() {

        if (etEmail.getText().toString().trim().isEmpty()) {
            CustomMethods.setError(etEmail, getResources().getString(R.string.insetPhoneNo));
        } else if (etPassword.getText().toString().isEmpty()) {
            CustomMethods.setError(etPassword, getResources().getString(R.string.inserPassword));
        } else {
            CustomMethods.hideSoftKeyboard(authActivity);
            // Hiding the button blocks a second submit while the request runs. Each failure path
            // shows it again; on success the screen is left, so it stays hidden.
            btnLogin.setVisibility(View.INVISIBLE);

            loginViewModel.login(etEmail.getText().toString().trim(), etPassword.getText().toString(),
                    playerId, authActivity.getShopId()).observe(LoginFragment.this, response -> {
                        if (response.getThrowable() == null) {
                            if (response.getStatus()) {
                                // Unchecking only saves false for the flag; the stored email and
                                // password remain, but the prefill in onViewCreated ignores them
                                // while the flag is false.
                                if (cbx_rememberMe.isChecked()) {
                                    UserData.saveUserRemember(requireContext(), true);
                                    UserData.saveUserPasswordSaved(requireContext(), etPassword.getText().toString());
                                    UserData.saveUserEmailSaved(requireContext(), etEmail.getText().toString());
                                } else {
                                    UserData.saveUserRemember(requireContext(), false);
                                }
                                UserData.saveUserData(authActivity, response);
                                Toast.makeText(authActivity, getResources().getString(R.string.loggedIn), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getContext(), MainActivity.class);
                                intent.putExtra("from", authActivity.getShopId());
                                // NEW_TASK combined with CLEAR_TASK discards AuthActivity and
                                // everything beneath it, so Back from MainActivity does not return
                                // to login.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                // With a false status, whatsapp_verified equal to 0 opens
                                // ActiveAccountFragment with the email field's text under
                                // "PHONE_NUMBER"; null or any other value shows the server message
                                // in a dialog.
                                if (response.getWhatsapp_verified() != null) {
                                    // account not yet verified: go to activation
                                    if (response.getWhatsapp_verified() == 0) {
                                        ActiveAccountFragment fragment = new ActiveAccountFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("PHONE_NUMBER", etEmail.getText().toString());
                                        fragment.setArguments(bundle);
                                        authActivity.
                                                getFragmentsReplacer()
                                                .replaceFragment(fragment);
                                    } else
                                        CustomMethods.messageDialog(authActivity, response.getMsg());
                                } else
                                    CustomMethods.messageDialog(authActivity, response.getMsg());
                                btnLogin.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A response carrying a throwable shows that throwable's text in a
                            // toast.
                            Toast.makeText(authActivity, "Error " + response.getThrowable().toString(), Toast.LENGTH_SHORT).show();
                            btnLogin.setVisibility(View.VISIBLE);
                        }
                    }
            );
        }
    }

}
