/*
 * Activates a new account with the code the server sent to the user's phone. Opened by
 * LoginFragment and RegisterFragment inside AuthActivity, with the phone number in the
 * "PHONE_NUMBER" argument (Constants.PHONE_NUMBER). The send button posts the code with that phone
 * and the activity's shop id; the resend link asks for a new code. A successful activation shows
 * the server's message and returns to a fresh login screen with an empty back stack; a refused one
 * shows the message in a dialog.
 */
package com.calvalin.abosamra.ui.fragments.recover_password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.ui.AuthActivity;
import com.calvalin.abosamra.ui.fragments.login.LoginFragment;
import com.calvalin.abosamra.utils.Constants;
import com.calvalin.abosamra.utils.CustomMethods;

public class ActiveAccountFragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_activation_code)
    EditText etActivationCode;
    @BindView(R.id.btn_activate)
    Button btnActivate;
    @BindView(R.id.tv_resend)
    TextView tvResend;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    private AuthActivity authActivity;
    private ActiveAccountViewModel viewModel;
    private String phoneNumber = "";

    public ActiveAccountFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active_account, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        authActivity = (AuthActivity) getActivity();
        viewModel = new ViewModelProvider(this).get(ActiveAccountViewModel.class);

        if (getArguments() != null) {
            phoneNumber = getArguments().getString(Constants.PHONE_NUMBER, "");
        }
        tvTitle.setText(R.string.screen_activate_account_title);
    }

    @OnClick({R.id.iv_back, R.id.btn_activate, R.id.tv_resend})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                authActivity.onBackPressed();
                break;
            case R.id.btn_activate:
                validate();
                break;
            case R.id.tv_resend:
                resendCode();
                break;
        }
    }

    private void validate() {
        if (etActivationCode.getText().toString().trim().isEmpty()) {
            CustomMethods.setError(etActivationCode, getResources().getString(R.string.please_enter_the_code));
            return;
        }
        CustomMethods.hideSoftKeyboard(authActivity);
        showLoading(true);
        viewModel.activeAccount(etActivationCode.getText().toString().trim(), phoneNumber.trim(),
                authActivity.getShopId()).observe(getViewLifecycleOwner(), response -> {
            showLoading(false);
            if (response.getThrowable() == null) {
                if (response.getStatus()) {
                    if (response.getMsg() != null) {
                        Toast.makeText(authActivity, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Back to the root of the auth flow first, then a fresh login screen in its
                    // place, so back cannot return to the activation screen.
                    authActivity.getFragmentsReplacer().clearBackStack();
                    authActivity.getFragmentsReplacer().noStackFragment(new LoginFragment());
                } else {
                    showRefusal(response);
                }
            } else {
                CustomMethods.messageDialog(authActivity, response.getThrowable().getMessage());
            }
        });
    }

    private void resendCode() {
        CustomMethods.hideSoftKeyboard(authActivity);
        showLoading(true);
        viewModel.resendCode(phoneNumber.trim(), authActivity.getShopId())
                .observe(getViewLifecycleOwner(), response -> {
                    showLoading(false);
                    if (response.getThrowable() == null) {
                        if (response.getStatus()) {
                            if (response.getMsg() != null) {
                                Toast.makeText(authActivity, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            showRefusal(response);
                        }
                    } else {
                        CustomMethods.messageDialog(authActivity, response.getThrowable().getMessage());
                    }
                });
    }

    /**
     * Shows the server's message; when there is none, its error lines joined by newlines.
     */
    private void showRefusal(BaseResponse response) {
        String message = response.getMsg();
        if ((message == null || message.isEmpty()) && response.getError() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < response.getError().size(); i++) {
                stringBuilder.append(response.getError().get(i));
                if (i < response.getError().size() - 1) {
                    stringBuilder.append("\n");
                }
            }
            message = stringBuilder.toString();
        }
        if (message != null) {
            CustomMethods.messageDialog(authActivity, message);
        }
    }

    /**
     * While a request runs, the send button and the resend link are hidden so neither can be
     * tapped again until the answer arrives.
     */
    private void showLoading(boolean loading) {
        btnActivate.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        tvResend.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
