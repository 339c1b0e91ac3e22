/*
 * Shows the shop's contact details loaded through ContactUsViewModel, and sends a contact message
 * from a form that is checked first. onCreateView binds the views, starts the info request and
 * observes it. When the info arrives it fills the text views and attaches tap actions to the
 * second phone and complaints numbers. The main telephone is also kept in a field so the bound tap
 * on tv_phone_number can dial it later. Send runs validate, which hands a SendMessageModel to the
 * view model before calling sendMessage, and closes the screen when the server reports success.
 */
package com.calvalin.abosamra.ui.fragments.contact_us;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.models.contact_us.SendMessageModel;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.CustomMethods;
import com.google.android.material.button.MaterialButton;

public class ContactUsFragment extends Fragment {

     @BindView(R.id.tv_phone_number)
     TextView tvPhoneNumber;
     @BindView(R.id.tv_email)
     TextView tvEmail;
     @BindView(R.id.tv_website)
     TextView tvWebsite;
     @BindView(R.id.et_name)
     EditText etName;
     @BindView(R.id.et_phone_number)
     EditText etPhoneNumber;
     @BindView(R.id.et_email)
     EditText etEmail;
     @BindView(R.id.et_message_title)
     EditText etMessageTitle;
     @BindView(R.id.et_message)
     EditText etMessage;
     @BindView(R.id.progressbar)
     ProgressBar progressbar;
     @BindView(R.id.tv_title)
     TextView tvTitle;
     @BindView(R.id.btn_send)
     MaterialButton btnSend;
     @BindView(R.id.dataView)
     ScrollView dataView;
     @BindView(R.id.tvPhoneNo2)
     TextView tvPhoneNo2;
     @BindView(R.id.tvPhoneLandLine)
     TextView tvPhoneLandLine;
     @BindView(R.id.tvComplainNo)
     TextView tvComplainNo;

     /**
      * Cast from the hosting activity in onCreateView and used for back navigation, dialogs and
      * the shop id, so this fragment assumes MainActivity hosts it.
      */
     private MainActivity parentActivity;
     private ContactUsViewModel contactUsViewModel;
     /**
      * Starts empty and is set only when the contact info loads without error, so a tap on the
      * main number before then passes an empty string to makeCall.
      */
     private String phone = "";

     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
          // Must run before any bound field is touched: it fills the fields from the inflated view
          // and wires the onViewClicked taps.
          ButterKnife.bind(this, view);
          parentActivity = (MainActivity) getActivity();
          tvTitle.setText(getResources().getString(R.string.call_us));
          // Scoped to this fragment, so the same view model and its pending requests last until
          // the fragment is finally destroyed.
          contactUsViewModel = new ViewModelProvider(this).get(ContactUsViewModel.class);

          // contactUsInfo returns a new LiveData on every call, so each onCreateView issues a new
          // request and observes only that one.
          contactUsViewModel.contactUsInfo().observe(this, (contactUsInfo) -> {
               // On error the progress bar goes and the error is shown; the data view keeps its
               // layout visibility, and nothing is retried.
               if (contactUsInfo.getThrowable() == null) {
                    dataView.setVisibility(View.VISIBLE);
                    progressbar.setVisibility(View.GONE);
                    // Copied into the field so onViewClicked dials the same number the main phone
                    // view shows.
                    phone = contactUsInfo.getSettings().getTelephone();
                    tvPhoneNumber.setText(contactUsInfo.getSettings().getTelephone());
                    tvEmail.setText(contactUsInfo.getSettings().getEmail());
                    tvWebsite.setText(contactUsInfo.getSettings().getWebsite());
                    // Each of the three extra numbers falls back to an empty string when the first
                    // social entry lacks it, and empty later turns its tap into a no-op.
                    String phoneToSet = "" ;
                    // Only the first social entry is read; with none, the three numbers stay empty.
                    if (!contactUsInfo.getSocial().isEmpty() && contactUsInfo.getSocial().get(0).getPhone()!=null)
                         phoneToSet = contactUsInfo.getSocial().get(0).getPhone() ;
                    String landLineNum = "" ;
                    if (!contactUsInfo.getSocial().isEmpty() && contactUsInfo.getSocial().get(0).getLandNumber()!=null)
                         landLineNum = contactUsInfo.getSocial().get(0).getLandNumber() ;
                    String complainNum = "" ;
                    if (!contactUsInfo.getSocial().isEmpty() && contactUsInfo.getSocial().get(0).getComplaintsNumber()!=null)
                         complainNum = contactUsInfo.getSocial().get(0).getComplaintsNumber() ;
                    tvPhoneNo2.setText(phoneToSet);
                    tvPhoneLandLine.setText(landLineNum);
                    tvComplainNo.setText(complainNum);
                    // The lambdas below need final copies; these freeze the values from this
                    // emission, so each new load replaces both listeners.
                    final String phoneToCall = phoneToSet;
                    final String complainNumForWA = complainNum;
                    tvPhoneNo2.setOnClickListener( view1 -> {
                         if (!phoneToCall.equals(""))
                              makeCall(phoneToCall);
                    } );
                    // The complaints number opens a WhatsApp chat
                    tvComplainNo.setOnClickListener( view1 -> {
                         // The number is appended as-is; for example 12345 gives the URL ending in
                         // send?phone=12345, which ACTION_VIEW hands to whatever app handles that
                         // link.
                         if (!complainNumForWA.equals(""))
                              startActivity(new Intent(Intent.ACTION_VIEW,
                                   Uri.parse("https://api.whatsapp.com/send?phone="+complainNumForWA)));
                    } );
               } else {
                    progressbar.setVisibility(View.GONE);
                    CustomMethods.messageDialog(parentActivity, contactUsInfo.getThrowable().getMessage());
               }
          });
          // The form is prefilled from stored user data only for a logged-in user; the title and
          // message fields always start empty.
          if (UserData.isLoggedIn(requireContext())){
               etName.setText(UserData.getUserName(requireContext()));
               etPhoneNumber.setText(UserData.getUserPhone(requireContext()));
               etEmail.setText(UserData.getUserEmail(requireContext()));
               etName.setText(UserData.getUserName(requireContext()));
          }
          return view;
     }

     @OnClick({R.id.iv_back, R.id.tv_phone_number, R.id.btn_send})
     public void onViewClicked(View view) {
          // One handler serves the three views bound with @OnClick, and the view id tells them
          // apart.
          switch (view.getId()) {
               case R.id.iv_back:
                    parentActivity.onBackPressed();
                    break;
               case R.id.tv_phone_number:
                    makeCall(phone);
                    break;
               case R.id.btn_send:
                    validate();
                    break;
          }
     }

     /**
      * ACTION_DIAL opens the dialer with the number filled in rather than placing the call; for
      * example 123 becomes the URI tel:123.
      */
     private void makeCall(String phone) {
          Intent intent = new Intent(Intent.ACTION_DIAL);
          intent.setData(Uri.parse("tel:" + phone));
          startActivity(intent);
     }

     /**
      * The checks run in a fixed order and stop at the first failure, so only one field shows an
      * error at a time: name, phone via isValidMobile, email via isEmailValid, then title and
      * message. Every value is trimmed both for the check and for sending.
      */
     private void validate() {
          if (etName.getText().toString().trim().isEmpty()) {
               CustomMethods.setError(etName, getResources().getString(R.string.insetUrName));
          } else if (!CustomMethods.isValidMobile(etPhoneNumber.getText().toString().trim())) {
               CustomMethods.setError(etPhoneNumber, getResources().getString(R.string.validPhone));
          } else if (!CustomMethods.isEmailValid(etEmail.getText().toString().trim())) {
               CustomMethods.setError(etEmail, getResources().getString(R.string.insertValidEmail));
          } else if (etMessageTitle.getText().toString().trim().isEmpty()) {
               CustomMethods.setError(etMessageTitle, getResources().getString(R.string.insertMessageTitle));
          } else if (etMessage.getText().toString().trim().isEmpty()) {
               CustomMethods.setError(etMessage, getResources().getString(R.string.insertmessage));
          } else {
               // Hiding the button while the request is pending keeps a second tap from sending
               // again; the observer shows it again when a response or error arrives.
               btnSend.setVisibility(View.INVISIBLE);
               SendMessageModel message = new SendMessageModel();
               message.setEmail(etEmail.getText().toString().trim());
               message.setMessage(etMessage.getText().toString().trim());
               message.setName(etName.getText().toString().trim());
               message.setPhone(etPhoneNumber.getText().toString().trim());
               message.setShop_id(parentActivity.getShop_id());
               message.setTitle(etMessageTitle.getText().toString().trim());
               // Must come before sendMessage, which reads the stored model when it subscribes.
               contactUsViewModel.setSendMessageModel(message);
               // Each send creates a new LiveData and a new observer, so each response is
               // delivered once, to the send that caused it.
               contactUsViewModel.sendMessage().observe(this, baseResponse -> {
                    btnSend.setVisibility(View.VISIBLE);
                    // A network error restores the button and shows its message.
                    if (baseResponse.getThrowable() == null) {
                         if (baseResponse.getStatus()) {
                              CustomMethods.messageDialog(parentActivity,baseResponse.getMsg());
                              // After the success dialog is shown, the screen is popped at once.
                              parentActivity.onBackPressed();
                         } else if (baseResponse.getError() != null && !baseResponse.getError().isEmpty()) {
                              // Only the first server error is shown; a refusal without errors
                              // shows nothing, as in registration.
                              CustomMethods.messageDialog(parentActivity,baseResponse.getError().get(0).toString());
                         }
                    } else CustomMethods.messageDialog(parentActivity, baseResponse.getThrowable().getMessage());

               });

          }
     }
}
