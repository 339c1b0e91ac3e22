/*
 * First step of password recovery, opened from LoginFragment inside AuthActivity. The user types
 * the phone number; the send button asks the server to send a recovery code to it. On success the
 * number is stored with UserData.saveUserEmail, where ResetPasswordFragment reads it back with
 * getUserEmail, and ResetPasswordFragment opens. A refused request shows the server's message in a
 * dialog.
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
import com.calvalin.abosamra.ui.AuthActivity;
import com.calvalin.abosamra.ui.fragments.reset_password.ResetPasswordFragment;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.CustomMethods;

public class RecoverPasswordFragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    private AuthActivity authActivity;
    private RecoverPasswordViewModel viewModel;

    public RecoverPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recover_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        authActivity = (AuthActivity) getActivity();
        viewModel = new ViewModelProvider(this).get(RecoverPasswordViewModel.class);
        tvTitle.setText(R.string.recover_password);
    }

    @OnClick({R.id.iv_back, R.id.btn_send_code})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                authActivity.onBackPressed();
                break;
            case R.id.btn_send_code:
                validate();
                break;
        }
    }

    private void validate() {
        String phone = etPhoneNumber.getText().toString().trim();
        if (phone.isEmpty()) {
            CustomMethods.setError(etPhoneNumber, getResources().getString(R.string.insetPhoneNo));
            return;
        }
        CustomMethods.hideSoftKeyboard(authActivity);
        // The button is hidden while the request runs so it cannot be sent twice.
        btnSendCode.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        viewModel.forgetPassword(phone, authActivity.getShopId()).observe(getViewLifecycleOwner(), response -> {
            btnSendCode.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            if (response.getThrowable() == null) {
                if (response.getStatus()) {
                    if (response.getMsg() != null) {
                        Toast.makeText(authActivity, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    UserData.saveUserEmail(authActivity, phone);
                    authActivity.getFragmentsReplacer().replaceFragment(new ResetPasswordFragment());
                } else {
                    CustomMethods.messageDialog(authActivity, response.getMsg());
                }
            } else {
                CustomMethods.messageDialog(authActivity, response.getThrowable().getMessage());
            }
        });
    }
}
