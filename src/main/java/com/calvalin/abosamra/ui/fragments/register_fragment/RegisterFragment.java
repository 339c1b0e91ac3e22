/*
 * Collects a new user's name, email, phone and password, checks them in order, and submits them
 * together with a push token and the device's Android ID through RegisterViewModel. The push token
 * arrives asynchronously in onCreateView and the device ID is read in onViewCreated, so both are
 * plain fields read only when the user submits. A successful response moves the auth activity on
 * to ActiveAccountFragment with the typed phone number. A refused response shows the server's
 * error lines in a dialog. Two eye icons toggle whether each password field is masked.
 */
package com.calvalin.abosamra.ui.fragments.register_fragment;

import android.os.Bundle;
import android.provider.Settings;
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
import com.calvalin.abosamra.models.auth.RegisterModel;
import com.calvalin.abosamra.ui.AuthActivity;
import com.calvalin.abosamra.ui.fragments.recover_password.ActiveAccountFragment;
import com.calvalin.abosamra.ui.fragments.terms_and_about.OtherPagesFragment;
import com.calvalin.abosamra.utils.Constants;
import com.calvalin.abosamra.utils.CustomMethods;
import com.google.firebase.messaging.FirebaseMessaging;

public class RegisterFragment extends Fragment {
    private static final String TAG = "RegisterFragment";
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btnOrder)
    LinearLayout btnCreate;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_termsClick)
    TextView tvTermsClick;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.img_lock_re_pass)
    ImageView imgLockRePass;
    @BindView(R.id.img_lock_pass)
    ImageView imgLockPass;
    private AuthActivity authActivity;

    /**
     * playerId starts as an empty string, so a submit made before the token task completes, or
     * after it fails, sends "" instead of null; deviceKey stays null until onViewCreated runs.
     */
    private String deviceKey, playerId = "";

    private RegisterViewModel registerViewModel;

    /**
     * Both flags start false, so the first tap on either eye icon takes the show branch and
     * unmasks its field.
     */
    private boolean isShowingRePass, isShowingPass;

    public RegisterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        ButterKnife.bind(this, view);

        // The cast assumes the fragment is only hosted by AuthActivity; the reference is later
        // used for the shop id, the fragment replacer, toasts and dialogs.
        authActivity = (AuthActivity) getActivity();

        // Scoped to this fragment, so the view model and its in-flight request live as long as the
        // fragment does.
        registerViewModel = new ViewModelProvider(this).get(RegisterViewModel.class);

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }

                    // FCM registration token used as the player id
                    playerId = task.getResult();
                });

        imgLockRePass.setOnClickListener(v -> {
            if (isShowingRePass) {

                // hide password
                imgLockRePass.setImageResource(R.drawable.group219);
                // Masking works by putting back a PasswordTransformationMethod; passing null in
                // the other branch shows the characters as typed.
                etConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());
                isShowingRePass = false;
            } else {
                // show password
                etConfirmPassword.setTransformationMethod(null);
                imgLockRePass.setImageResource(R.drawable.eye);

                isShowingRePass = true;

            }
        });

        imgLockPass.setOnClickListener(v -> {
            if (isShowingPass) {

                // hide password
                imgLockPass.setImageResource(R.drawable.group219);
                etPassword.setTransformationMethod(new PasswordTransformationMethod());
                isShowingPass = false;
            } else {
                // show password
                etPassword.setTransformationMethod(null);
                imgLockPass.setImageResource(R.drawable.eye);

                isShowingPass = true;

            }
        });


        return view;


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvTitle.setText(R.string.new_user);


        // Read here rather than at submit time; validate only uses the stored value.
        deviceKey = Settings.Secure.getString(authActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * Wired through the view binding class, whose listeners drop rapid repeat taps before they
     * reach this method.
     */
    @OnClick({R.id.btnOrder, R.id.iv_back, R.id.tv_termsClick})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOrder:
                validate();
                break;
            case R.id.iv_back:

                requireActivity().onBackPressed();

                break;
            case R.id.tv_termsClick:


                OtherPagesFragment otherPagesFragment = new OtherPagesFragment();
                Bundle args = new Bundle();
                // TERMS tells OtherPagesFragment which page to show.
                args.putInt("pageType",Constants.TERMS);
                otherPagesFragment.setArguments(args);
                authActivity.getFragmentsReplacer().replaceFragment(otherPagesFragment);

                break;
        }
    }



    /**
     * Checks run in a fixed order and stop at the first failure, so only one field shows an error
     * per tap, except a password mismatch, which marks both fields. Name, email and phone are
     * trimmed before checking and sending, but the passwords are compared and sent exactly as
     * typed, so "abc " and "abc" do not match.
     */
    private void validate() {

        if (etUsername.getText().toString().trim().isEmpty()) {
            CustomMethods.setError(etUsername, getResources().getString(R.string.userNameRequired));
        } else if (etEmail.getText().toString().trim().isEmpty()) {

            CustomMethods.setError(etEmail, getResources().getString(R.string.insertValidEmail));
        } else if (!CustomMethods.isEmailValid(etEmail.getText().toString().trim())) {
            CustomMethods.setError(etEmail, getResources().getString(R.string.insertValidEmail));
        } else if (etPhoneNumber.getText().toString().trim().isEmpty()) {
            CustomMethods.setError(etPhoneNumber, getResources().getString(R.string.insetPhoneNo));

        } else if (!CustomMethods.isValidMobile(etPhoneNumber.getText().toString().trim())) {
            CustomMethods.setError(etPhoneNumber, getResources().getString(R.string.validPhone));

        } else if (etPassword.getText().toString().isEmpty()) {
            CustomMethods.setError(etPassword, getResources().getString(R.string.inserPassword));
        } else if (etConfirmPassword.getText().toString().isEmpty()) {
            CustomMethods.setError(etConfirmPassword, getResources().getString(R.string.inserPassword));

        } else if (!etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            CustomMethods.setError(etPassword, getResources().getString(R.string.passwordNotMatch));
            CustomMethods.setError(etConfirmPassword, getResources().getString(R.string.passwordNotMatch));

        } else if (!checkbox.isChecked()) {
            // The terms checkbox is checked last, so its toast appears only once every text field
            // has passed.
            Toast.makeText(authActivity, getResources().getString(R.string.termsValidate), Toast.LENGTH_SHORT).show();

        } else {
            CustomMethods.hideSoftKeyboard(authActivity);
            // Hiding the button while the request runs keeps it from being tapped again, because
            // an invisible view receives no clicks; the observer below shows it again on every
            // outcome.
            btnCreate.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            RegisterModel registerModel = new RegisterModel();
            registerModel.setClient_name(etUsername.getText().toString().trim());
            // The same trimmed username fills both the client name and the user name of the
            // request.
            registerModel.setUser_name(etUsername.getText().toString().trim());
            registerModel.setEmail(etEmail.getText().toString().trim());
            registerModel.setPlayer_id(playerId);
            registerModel.setPassword(etPassword.getText().toString());
            registerModel.setDevice_key(deviceKey);
            registerModel.setTele(etPhoneNumber.getText().toString().trim());
            registerModel.setShop_id(authActivity.getShopId());


            registerViewModel.setRegisterModel(registerModel);

            // register() returns a new LiveData for each submit, so each tap that passes
            // validation adds its own observer for its own request.
            registerViewModel.register().observe(this, baseResponse -> {
                btnCreate.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                // A non-null throwable means the request itself failed, and its message is shown;
                // a response with status false and a null error list is silent.
                if (baseResponse.getThrowable() == null) {
                    if (baseResponse.getStatus()) {



                        ActiveAccountFragment activeAccountFragment = new ActiveAccountFragment();
                        Bundle args = new Bundle();
                        // The phone number is passed untrimmed here, although the trimmed form was
                        // sent to the server.
                        args.putString("PHONE_NUMBER",etPhoneNumber.getText().toString());
                        activeAccountFragment.setArguments(args);
                        authActivity.getFragmentsReplacer().replaceFragment(activeAccountFragment);

                    } else {
                        if (baseResponse.getError() != null) {

                            StringBuilder stringBuilder = new StringBuilder();
                            // Joins the server's error entries with newlines and none after the
                            // last, so ["a", "b"] becomes "a\nb".
                            for (int i = 0; i < baseResponse.getError().size(); i++) {
                                stringBuilder.append(baseResponse.getError().get(i));
                                if (i < baseResponse.getError().size() - 1) {
                                    stringBuilder.append("\n");
                                }
                            }

                            CustomMethods.messageDialog(authActivity, stringBuilder.toString());

                        }
                    }


                } else CustomMethods.messageDialog(authActivity, baseResponse.getThrowable().getMessage());
            });


        }


    }


}
