/*
 * Drives a step-by-step wallet verification: mobile registration, mobile OTP, Aadhaar number
 * registration, Aadhaar OTP, and then completion. flowState holds the current step. Each show*Step
 * method reshapes the visible fields and sets flowState, and submitWalletRequest reads flowState
 * to choose the transaction type and the encrypted payload. Its response listener then calls the
 * next show*Step on success. Button taps validate the input of the current step before submitting,
 * and the Aadhaar number step first asks for confirmation in a dialog. A local SMS broadcast
 * receiver fills in the mobile OTP, and the final success records a KYC flag on the wallet
 * account.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Request;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.afollestad.materialdialogs.MaterialDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoGetOfferInfo.HtmlPopupData;
import com.dordalin.upay.protocol.ProtoYesBankWalletCreate.YesBankWalletCreateRequest;
import com.dordalin.upay.protocol.ProtoYesBankWalletCreate.YesBankWalletCreateResponse;

import app.util.log.Logger;
import app.net.request.ProtoRequest;
import app.data.sync.UpiUtils;
import app.codec.RsaEncryptor;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WalletVerificationFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

    private static final String TAG = WalletVerificationFragment.class.getSimpleName();
    private EditText mobileEditText;
    private EditText mobileOtpEditText;
    private EditText aadharOtpEditText;
    private EditText aadharEditText;
    private Button mobileVerifyButton;
    private Button aadharVerifyButton;
    private ImageView mobileVerifiedImage;
    private LinearLayout aadharParentLayout;
    // 1: mobile registration, 2: mobile OTP, 3: Aadhaar registration, 4: Aadhaar OTP, 5: done
    private int flowState = 0;
    private ProgressDialog progressDialog;
    /**
     * The in-flight request, kept so onDestroyView can cancel it before its callbacks touch views
     * that no longer exist.
     */
    private Request pendingRequest;
    private View bottomLine;
    /**
     * Created on first submit and reused for every later encryption.
     */
    private RsaEncryptor cryptoHelper;
    private UserData customer;
    private View rootView;

    /**
     * Handles SMS broadcasts only between onCreateView and onDestroyView. A message must mention
     * "otp" or "one time password", ignoring case. The regex then takes the first six-digit run
     * that starts the message or follows whitespace and is not followed by another digit. For
     * example, "Your OTP is 123456." matches " 123456", and trim yields "123456".
     */
    private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {

        public void onReceive(final Context context, final Intent intent) {
            Logger.info(TAG, "SMS Recieved");
            Bundle bundle = intent.getExtras();
            String message = bundle.getString("sms");
            if (message != null && !message.isEmpty()) {
                String lowerMessage = message.toLowerCase();
                if (lowerMessage.contains("otp") || lowerMessage.contains("one time password")) {
                    String sendersAddress = bundle.getString("sender");
                    Logger.info(TAG, "SMS Recieved from " + sendersAddress);
                    Pattern pattern = Pattern.compile("(\\s|^)(\\d{6})(?!\\d)(\\s*|.)");
                    Matcher matcher = pattern.matcher(message);
                    if (matcher.find()) {
                        String otp = matcher.group().trim().replaceAll("\\.", "");
                        Logger.info(TAG, "OTP Recieved");
                        // Auto-fill happens only in the mobile OTP step while that field is shown;
                        // Aadhaar OTPs are never filled in.
                        if (flowState == 2 && mobileOtpEditText.getVisibility() == View.VISIBLE)
                            mobileOtpEditText.setText(otp);
                    }
                }
            }
        }
    };
    private final IntentFilter otpFilter = new IntentFilter("FILTER_GENERIC_OTP_SMS_RECIEVED");

    /**
     * Sends one wallet-creation request for the current flowState. The customer id and encoded
     * msisdn are always set. OTP and Aadhaar values are RSA-encrypted with the customer's own
     * modulus and exponent, and spaces are removed from the Aadhaar number first. State 1 sends
     * registration only, 2 adds the mobile OTP, 3 adds the Aadhaar number, and 4 sends both the
     * Aadhaar number and its OTP.
     */
    private void submitWalletRequest() {
        showProgress("Please wait...");
        if (cryptoHelper == null)
            cryptoHelper = new RsaEncryptor();

        YesBankWalletCreateRequest.Builder requestBuilder = YesBankWalletCreateRequest.newBuilder();
        requestBuilder.setCustomerId(String.valueOf(customer.getCustomerId()));
        requestBuilder.setMsisdn(UpiUtils.encodeData(customer.getMsisdn()));
        if (flowState == 1) {
            requestBuilder.setTxnType(YesBankWalletCreateRequest.TXN_TYPE.USER_REGISTRATION);
        } else if (flowState == 2) {
            requestBuilder.setTxnType(YesBankWalletCreateRequest.TXN_TYPE.MOBILE_OTP);
            String otpEncrypted = cryptoHelper.rsaEncryptToDigits(mobileOtpEditText.getText().toString(), customer.getModulus(), customer.getExponent());
            requestBuilder.setOtp(otpEncrypted);
        } else if (flowState == 3) {
            requestBuilder.setTxnType(YesBankWalletCreateRequest.TXN_TYPE.ADHAAR_REGISTRATION);
            requestBuilder.setAdhaar(cryptoHelper.rsaEncryptToDigits(aadharEditText.getText().toString().replaceAll(" ", ""), customer.getModulus(), customer.getExponent()));
        } else if (flowState == 4) {
            requestBuilder.setTxnType(YesBankWalletCreateRequest.TXN_TYPE.ADHAAR_OTP);
            requestBuilder.setAdhaar(cryptoHelper.rsaEncryptToDigits(aadharEditText.getText().toString().replaceAll(" ", ""), customer.getModulus(), customer.getExponent()));
            requestBuilder.setOtp(cryptoHelper.rsaEncryptToDigits(aadharOtpEditText.getText().toString(), customer.getModulus(), customer.getExponent()));
        }
        YesBankWalletCreateRequest walletCreateRequest = requestBuilder.build();
        Request walletCreateRequestVolley = new ProtoRequest<>(Request.Method.POST, "https://m.wallet.example/app_server/customer/create_yesbank_wallet", walletCreateRequest, YesBankWalletCreateResponse.getDefaultInstance(),
                new Response.Listener<YesBankWalletCreateResponse>() {
                    @Override
                    public void onResponse(YesBankWalletCreateResponse response) {
                        // The progress dialog is dismissed only while the host activity is alive,
                        // so a finishing activity is left alone.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        // On success the step advances from the state that sent the request: 1
                        // leads to the mobile OTP step, 2 to the Aadhaar step, 3 to the Aadhaar
                        // OTP step, and 4 to completion.
                        if (response.getStatus().equals(YesBankWalletCreateResponse.STATUS_CODES.SUCCESS)) {
                            if (flowState == 1) {
                                showMobileOtpStep();
                            } else if (flowState == 2) {
                                showAadhaarStep();
                            } else if (flowState == 3) {
                                showAadhaarOtpStep();
                            } else if (flowState == 4) {
                                onKycDone(response.getSuccessResponseDesc());
                            }
                        } else if (response.getStatus().equals(YesBankWalletCreateResponse.STATUS_CODES.USER_REGISTRATION_DONE)) {
                            showAadhaarStep();
                        } else {
                            if (getActivity() != null)
                                Toast.makeText(getActivity(), "Verification unsuccessful, " + response.getFailureResponseDesc(), Toast.LENGTH_LONG).show();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                if (getActivity() != null)
                    Toast.makeText(getActivity(), "Verification unsuccessful , Something went wrong . ", Toast.LENGTH_LONG).show();
            }

        });
        // Tagging with the fragment and keeping the request in pendingRequest lets onDestroyView
        // cancel it.
        walletCreateRequestVolley.setTag(this);
        pendingRequest = walletCreateRequestVolley;
        int TIMEOUT_MS = 70000;
        // A 70-second timeout with zero retries and no backoff, so each verification call is sent
        // once.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(TIMEOUT_MS, 0, 0.0F);
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(walletCreateRequestVolley, policy);
    }

    /**
     * Asks for confirmation before the Aadhaar number is sent. Continue submits with flowState 3,
     * while Cancel only closes the dialog and leaves the step unchanged.
     */
    private void showAadhaarDialog() {
        String continueTxt = getResources().getString(R.string.CONTINUE);
        String cancelTxt = getResources().getString(R.string.CANCEL);
        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());

        builder.title(getString(R.string.wallet_aadhaar_authentication_dialog_title));
        builder.content(getString(R.string.wallet_aadhaar_authentication_dialog_body));
        builder.positiveText(continueTxt);
        builder.negativeText(cancelTxt);
        builder.iconRes(R.drawable.icn_info);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                submitWalletRequest();
            }
        });
        builder.show();
    }

    /**
     * Locks the Aadhaar number, since state 4 resends it with the OTP, and reveals the OTP field
     * for entry.
     */
    private void showAadhaarOtpStep() {
        aadharEditText.setEnabled(false);
        aadharOtpEditText.setVisibility(View.VISIBLE);
        expandView(aadharOtpEditText);
        aadharOtpEditText.requestFocus();
        aadharVerifyButton.setText("Verify otp");
        this.flowState = 4;
    }

    /**
     * Initial step, called from initViews: only the mobile section is shown, and flowState becomes
     * 1.
     */
    private void showMobileStep() {
        mobileVerifiedImage.setVisibility(View.GONE);
        aadharParentLayout.setVisibility(View.GONE);
        mobileOtpEditText.setVisibility(View.GONE);
        mobileVerifyButton.setText("Get Otp");
        this.flowState = 1;

    }

    /**
     * Shows the mobile number as verified and hides its OTP field and button, so the mobile flow
     * cannot be repeated. It then opens the Aadhaar section in state 3.
     */
    private void showAadhaarStep() {
        mobileVerifiedImage.setVisibility(View.VISIBLE);
        aadharParentLayout.setVisibility(View.VISIBLE);
        expandView(aadharParentLayout);
        mobileOtpEditText.setVisibility(View.GONE);
        collapseView(mobileOtpEditText);
        mobileVerifyButton.setVisibility(View.GONE);
        aadharOtpEditText.setVisibility(View.GONE);
        aadharEditText.requestFocus();
        aadharVerifyButton.setText("Get otp");
        this.flowState = 3;

    }

    /**
     * Locks the mobile number and reveals its OTP field; state 2 makes the next submit carry the
     * encrypted OTP.
     */
    private void showMobileOtpStep() {
        mobileEditText.setEnabled(false);
        mobileOtpEditText.setVisibility(View.VISIBLE);
        expandView(mobileOtpEditText);
        mobileOtpEditText.requestFocus();
        mobileVerifyButton.setText("Verify Otp");
        this.flowState = 2;
    }

    /**
     * Each button first validates the input for the current state. The show*Step calls only
     * reapply the step the form is already in, so flowState stays the same before the request is
     * sent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mobile_verify_btn:
                if (validateMobileInput(mobileEditText.getText().toString(), mobileOtpEditText.getText().toString())) {
                    if (flowState == 1)
                        showMobileStep();
                    else if (flowState == 2)
                        showMobileOtpStep();
                    submitWalletRequest();
                }
                break;
            case R.id.aadhar_verify_btn:
                if (validateAadhaarInput(aadharEditText.getText().toString(), aadharOtpEditText.getText().toString())) {
                    // Aadhaar registration waits for the confirmation dialog, whose Continue
                    // button performs the submit.
                    if (flowState == 3) {
                        showAadhaarDialog();
                    } else {
                        if (flowState == 4) {
                            showAadhaarOtpStep();
                        }
                        if (flowState != 5)
                            submitWalletRequest();
                    }
                }
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
        // Registering the SMS receiver here is paired with unregistering it in onDestroyView.
        rootView = inflater.inflate(R.layout.fragment_wallet_verification, container, false);
        // customer must be loaded before initViews, which prefills the mobile field from it.
        customer = UserDataManager.getInstance().getUserData();
        if (smsReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(smsReceiver, otpFilter);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pendingRequest != null)
            pendingRequest.cancel();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (smsReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(smsReceiver);
    }

    /**
     * State 3 needs a valid Aadhaar number, and state 4 also needs a six-character OTP. In any
     * other state it returns false silently, so the Aadhaar button does nothing.
     */
    private boolean validateAadhaarInput(String aadhaar, String otp) {
        if (flowState == 3) {
            boolean isValid = isValidAadhaar(aadhaar);
            if (isValid) return true;
            else {
                Toast.makeText(getActivity(), "Invalid Aadhaar Number", Toast.LENGTH_LONG).show();
                return false;
            }
        } else if (flowState == 4) {
            boolean isValid = isValidAadhaar(aadhaar);
            if (isValid && otp.length() == 6) {
                return true;
            } else {
                Toast.makeText(getActivity(), "Invalid OTP", Toast.LENGTH_LONG).show();
                return false;
            }
        } else return false;
    }

    /**
     * State 1 checks only the number. State 2 needs the number plus a six-character OTP, for
     * example "482913", but a five-character OTP gets an "Invalid OTP" toast. Other states return
     * false without a message.
     */
    private boolean validateMobileInput(String mobile, String otp) {
        if (flowState == 1) {
            boolean isValid = isValidMobile(mobile);
            if (isValid) return true;
            else {
                Toast.makeText(getActivity(), "Invalid Mobile Number", Toast.LENGTH_LONG).show();
                return false;
            }
        } else if (flowState == 2) {
            if (isValidMobile(mobile) && otp.length() == 6) {
                return true;
            } else {
                Toast.makeText(getActivity(), "Invalid OTP", Toast.LENGTH_LONG).show();
                return false;
            }
        } else return false;
    }

    private void initViews(View v) {
        LinearLayout mobileParentLayout = v.findViewById(R.id.mobile_parent_layout);
        aadharParentLayout = v.findViewById(R.id.aadhar_parent_layout);
        mobileEditText = v.findViewById(R.id.mobile_et);
        aadharEditText = v.findViewById(R.id.aadhar_card_number);
        // With a loaded customer, the mobile number comes from the stored msisdn and cannot be
        // edited.
        if (customer != null) {
            mobileEditText.setText(customer.getMsisdn());
            mobileEditText.setEnabled(false);
        }
        mobileOtpEditText = v.findViewById(R.id.mobile_otp_et);
        aadharOtpEditText = v.findViewById(R.id.aadhar_otp_et);
        mobileVerifiedImage = v.findViewById(R.id.mobile_verified_iv);
        mobileVerifyButton = v.findViewById(R.id.mobile_verify_btn);
        aadharVerifyButton = v.findViewById(R.id.aadhar_verify_btn);
        bottomLine = v.findViewById(R.id.bottom_line);
        mobileVerifyButton.setOnClickListener(this);
        aadharVerifyButton.setOnClickListener(this);
        // Puts the form into state 1 before the user can press anything.
        showMobileStep();
        // The underline below the mobile field takes the accent colour while the field has focus.
        mobileEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bottomLine.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    bottomLine.setBackgroundColor(getResources().getColor(R.color.bottomline));
                }
            }
        });

    }

    /**
     * Only the length is checked, and spaces count toward the 14 characters because they are
     * removed only when the request is built.
     */
    private boolean isValidAadhaar(String aadhaar) {
        if (aadhaar.length() == 14) {
            return true;
        }
        return false;
    }

    /**
     * The dialog is built once, indeterminate and not cancelable by the user, and later calls only
     * change its message. Showing is posted to the UI thread.
     */
    private void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        });

    }

    /**
     * Any dismissal of this dialog, including the OK button whose callback is empty, finishes the
     * host activity.
     */
    private void showSuccessDialog(final String message) {
        String okay = getResources().getString(R.string.Okay);
        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
        builder.title("Success");
        builder.content(message);
        builder.positiveText(okay);
        builder.iconRes(R.drawable.ic_status_successful);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
            }
        });
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                getActivity().finish();

            }
        });


        builder.show();
    }

    /**
     * Hides the Aadhaar OTP field and button and sends the wallet popup event. It then shows the
     * success dialog and sets flowState to 5, which stops any further Aadhaar submit.
     */
    private void onKycDone(String successMessage) {
        aadharOtpEditText.setVisibility(View.GONE);
        collapseView(aadharOtpEditText);
        aadharVerifyButton.setVisibility(View.GONE);
        UpiUtils.sendHtmlPopupEvent(getActivity(), HtmlPopupData.SOURCE.REDEEM_WALLET, HtmlPopupData.ACTION.NOT_DEFINED, HtmlPopupData.STATUS.NA);
        showSuccessDialog(successMessage);
        this.flowState = 5;

        // Marks KYC as done on the first wallet account
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; if no wallet account exists, get(0) throws there and
                // nothing is saved.
                AccountModel am = AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET).get(0);
                Map<String, String> extraData = am.getDecryptedExtraData();
                extraData.put("IS_KYC_DONE", "true");
                am.setExtraData(extraData);
                am.save();
            }
        });
    }


    /**
     * Shrinks the view linearly from its measured height and sets it GONE when the animation ends.
     * The duration is the layout height plus 500 ms, so a WRAP_CONTENT height of -2 gives 498 ms.
     */
    public void collapseView(final View view) {
        final int initialHeight = view.getMeasuredHeight();

        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        anim.setDuration(view.getLayoutParams().height + 500);
        view.startAnimation(anim);
    }

    /**
     * Measures the view's natural height, starts it at height 0 and grows it linearly toward that
     * height. On the last frame it switches to WRAP_CONTENT so later content changes still fit.
     * The duration is the target height plus 500 ms; for example, 120 px runs for 620 ms.
     */
    public void expandView(final View view) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(targetHeight + 500);
        view.startAnimation(a);
    }

    /**
     * Accepts exactly ten characters that are all digits: "9876543210" passes, but "98765-4321"
     * fails the pattern and "987654321" fails the length check.
     */
    private boolean isValidMobile(String phone) {
        if (phone.length() == 10) {
            Pattern p = Pattern.compile("^[0-9]+$");
            Matcher m = p.matcher(phone);
            if (m.find())
                return true;
            else return false;
        }
        return false;
    }
}
