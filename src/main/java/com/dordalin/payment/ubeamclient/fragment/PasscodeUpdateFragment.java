/*
 * Drives a PIN change from a button tap through a network call to local re-keying. onUpdateClicked
 * validates the three fields and, if they pass, snapshots the secure settings and calls
 * requestUpinChange, which posts a protobuf request through Volley with both PINs in
 * generatePasscode form. The response and error listeners both end in onUpinChangeResponse, which
 * gets either the server response or an int code: 5 for a server error and 6 for no network. That
 * handler relies on fields set at the tap: newPasscode to re-initialise the cipher, and
 * secureValues to refill SecureSettings.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.util.log.Logger;
import app.net.request.PasscodeListener;
import app.net.request.ProtoRequest;
import app.data.sync.Analytics;
import app.data.sync.Description;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.SessionCipher;
import com.dordalin.payment.ubeamclient.ui.LoadingDialog;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.SecureKeyValue;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoChangeUpin;
import com.securepreferences.SecurePreferences;

import java.security.GeneralSecurityException;
import java.util.List;

/**
 * Changes the six-digit login PIN. The existing PIN is checked locally, both PINs are sent to the
 * server, and on success the cipher is re-keyed and the PIN-keyed preferences are moved.
 */
public class PasscodeUpdateFragment extends Fragment implements PasscodeListener,
        SettingsContainerFragment.OnSettingsFragmentListener {
    private static final String TAG = PasscodeUpdateFragment.class
            .getSimpleName();
    EditText existingPasscodeInput;
    EditText newPasscodeInput;
    EditText confirmPasscodeInput;
    private String existingPasscode;
    /**
     * Read from the inputs on each tap. newPasscode must stay set until the response arrives,
     * because onUpinChangeResponse re-initialises the cipher from it.
     */
    private String newPasscode;
    private String confirmPasscode;
    /**
     * Shown when the request is sent, and cancelled first thing in onUpinChangeResponse.
     */
    private LoadingDialog progressDialog;
    /**
     * Snapshot of SecureSettings taken just before the request; restoreSecureSettings clears the
     * store and writes these entries back after a successful change.
     */
    private List<SecureKeyValue> secureValues;



    /**
     * Moves every entry from the preferences keyed by prefsName to the key newUPin. Both keys open
     * the one file "UltraSecurePrefsPostLogin", and getAll returns its hashed keys, so the entries
     * are re-encrypted in place rather than copied.
     */
    private void migratePreferences(String newUPin, String prefsName) {

        // The source preferences are opened with the old key passed in; nothing is moved when the
        // application returns null for it.
        SharedPreferences oldPref = DordaLinApplication.getInstance()
                .createPostLoginSecurePrefs(prefsName);

        if (oldPref != null) {
            try {
                ((SecurePreferences) oldPref).handlePasswordChange(newUPin, DordaLinApplication.getInstance());
            } catch (GeneralSecurityException e) {
                // A failed re-encryption is only logged, and the preferences are still reopened
                // under the new key below.
                Logger.verbose(TAG, "Exception in migrating preferences: " + e.getMessage());
            }
            DordaLinApplication.getInstance().createPostLoginSecurePrefs(newUPin);
        }
    }

    private void showToast(final String message) {
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toastMessage = Toast.makeText(getActivity(), message,
                            Toast.LENGTH_SHORT);
                    toastMessage.setText(message);
                    toastMessage.setGravity(Gravity.CENTER, 0, 0);
                    toastMessage.show();
                }
            });

    }

    private void restoreSecureSettings() {
        SecureSettings secureSettings = SecureSettings.getInstance();
        // The store is cleared first and then refilled from the snapshot, so afterwards it holds
        // exactly the entries captured at the tap.
        secureSettings.clear(getActivity());
        for (SecureKeyValue sesureKeyValue : secureValues) {
            secureSettings.putString(sesureKeyValue.getKey(), sesureKeyValue.getValue());
        }
    }

    public void showNoInternetError() {
        showToast("Not able to connect to internet!");
    }

    public void showPinCreateError() {
        if (getActivity() != null)
            showToast(getActivity().getString(R.string.cant_create_pin_toast));
    }

    public void onUpdateClicked() {

        newPasscode = newPasscodeInput.getText().toString();
        confirmPasscode = confirmPasscodeInput.getText().toString();
        existingPasscode = existingPasscodeInput.getText().toString();

        UserData userData = UserDataManager.getInstance().getUserData();

        // The typed existing PIN is passed through generatePasscode and compared with the stored
        // secure form, so a wrong PIN is rejected without any network call.
        String secureUpin = SessionCipher.getInstance().generatePasscode(
                existingPasscode);

        // Compare with secure form for comparison.
        if (!secureUpin.equals(userData.getUpinSecure())) {
            showToast(getActivity().getString(R.string.incorrect_pin_toast));

        } else if (newPasscode.length() == 6 && existingPasscode.length() == 6) {

            // Reached only when the existing and new PINs are both exactly six characters. The
            // confirm field is checked only by this equality, so a six-character new PIN with a
            // shorter confirm gives the mismatch toast.
            if (!newPasscode.equals(confirmPasscode)) {
                showToast(getActivity().getString(R.string.toast_pin_mismatch));
            } else if (newPasscode.equals(confirmPasscode)) {
                // Description receives the new PIN, and the secure settings are captured, before
                // the request is sent and before any preferences are moved.
                progressDialog = LoadingDialog.show(getActivity());
                Description.getInstance().setAttribute(newPasscode);
                secureValues = SecureSettings.getInstance().getAllEntries(getActivity());
                // The stored upinSecure is passed as oldUpin. It later keys the preferences to
                // migrate from.
                requestUpinChange(userData.getCustomerId(),
                        existingPasscode, newPasscode, userData.getUpinSecure());
            }
        } else {
            showToast(getActivity().getString(R.string.toast_enter_pin));
        }

        // The fields are cleared after every tap, whatever the outcome, and focus returns to the
        // existing-PIN field.
        newPasscodeInput.setText("");
        confirmPasscodeInput.setText("");
        existingPasscodeInput.setText("");
        existingPasscodeInput.requestFocus();
    }

    /*
     * Use this method to assign all views to the corresponding layout id
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_update_passcode,
                container, false);


        existingPasscodeInput = rootView.findViewById(R.id.f_mer_modifypasscode_enter_existing_passcode);
        newPasscodeInput = rootView.findViewById(R.id.f_mer_modifypasscode_enter_new_passcode);
        confirmPasscodeInput = rootView.findViewById(R.id.f_mer_modifypasscode_confirm_new_passcode);

        final ProgressBar pb_updating = rootView
                .findViewById(R.id.progressbar_updating);


        Button btn_verify = rootView
                .findViewById(R.id.btn_f_mer_payment_update_passcode);
        // The button is the only trigger for onUpdateClicked.
        btn_verify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onUpdateClicked();
            }
        });

        return rootView;
    }

    private void onUpinChangeResponse(Object response, String oldUPin) {
        // Cancelled first because every path that reaches here ends the request: success, a
        // non-success status, or an error code.
        progressDialog.cancel();

        Logger.info(TAG, "forgot_upin_response_method");
        // A protobuf response means the server answered; anything else is the int code passed by
        // the error listener.
        if (response instanceof ProtoChangeUpin.Response) {
            ProtoChangeUpin.Response upin_change_response = (ProtoChangeUpin.Response) response;
            if (upin_change_response.getStatus().equals(
                    ProtoChangeUpin.Response.STATUS_CODES.SUCCESS)) {
                showToast("Your Login PIN has been changed successfully");

                UserDataManager userDataManager = UserDataManager.getInstance();

                UserData userData = userDataManager.getUserData();


                try {
                    // The cipher is re-initialised from the new PIN kept in the field since the
                    // tap, with the stored modulus. A failure is only logged, and the rest of the
                    // success path still runs.
                    SessionCipher.getInstance().init(newPasscode.toCharArray(),
                            userData.getModulus());
                } catch (Exception e) {
                    Logger.verbose(TAG, "Exception in generate Secret Key: " + e.getMessage());
                }

                // The new secure PIN must be saved before migration, because the target key is
                // read back from the saved user data.
                userData.setUpinSecure(upin_change_response.getUpin());
                // The upin and symk returned by the server replace the stored secure PIN and
                // encrypted value.
                userData.setEncryptedValue(upin_change_response.getSymk());

                // Description is rebuilt from the updated record before the record is saved.
                Description.getInstance().createDescriptionFromRecord(userData);

                userDataManager.saveUserData(userData);
                // The target is keyed by the new upinSecure, and the source by the one captured
                // when the request was built.
                migratePreferences(userDataManager.getUserData().getUpinSecure(), oldUPin);

                // Runs after the migration, writing the snapshot taken at the tap back into
                // SecureSettings.
                restoreSecureSettings();

                if (getActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(existingPasscodeInput
                            .getWindowToken(), 0);
                }

                // Only the success path leaves the screen; on failure the user stays on the form.
                if (getActivity() != null)
                    getActivity().onBackPressed();

            } else {
                // On a non-success status, the PIN stored in Description at the tap is cleared
                // again.
                Description.getInstance().clearAttribute();
                showToast(getActivity().getString(R.string.toast_not_create_pin));

            }
        }

        else
		{

            // The error listener passes only 5, for an HTTP status other than 200, and 6, for an
            // error with no network response. Both codes clear the Description attribute before
            // their toast.
            int errorCode = (int) response;
            Description.getInstance().clearAttribute();
            if (errorCode == 5) {
                showPinCreateError();
            } else if (errorCode == 6) {
                showNoInternetError();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Both PINs are sent in generatePasscode form, not as typed. oldUpin is not sent; both
     * listeners capture it and hand it to onUpinChangeResponse for the migration.
     */
    private void requestUpinChange(int customerId, String current_upin,
                                   String new_upin_, final String oldUpin) {
        Analytics.logEvent("UPDATE_PIN_API", "INITIATED");

        ProtoChangeUpin.Request upin_change_request = ProtoChangeUpin.Request
                .newBuilder()
                .setCustomerId(customerId)
                .setCurrentUpin(
                        SessionCipher.getInstance().generatePasscode(
                                current_upin))
                .setNewUpin(
                        SessionCipher.getInstance().generatePasscode(
                                new_upin_)).build();

        Request upinChangeRequest = new ProtoRequest<ProtoChangeUpin.Response>(
                Request.Method.POST, "https://m.payments.example/app_server/customer/change_upin",
                upin_change_request, ProtoChangeUpin.Response.getDefaultInstance(),
                new Response.Listener<ProtoChangeUpin.Response>() {
                    @Override
                    public void onResponse(ProtoChangeUpin.Response response) {
                        // The response is handled before the analytics event, and the event
                        // repeats the same SUCCESS check.
                        onUpinChangeResponse(response, oldUpin);
                        if (response.getStatus().equals(
                                ProtoChangeUpin.Response.STATUS_CODES.SUCCESS)) {
                            Analytics.logEvent("UPDATE_PIN_API", "SUCCESS");
                        } else {
                            Analytics.logEvent("UPDATE_PIN_API", "FAILED");
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // An error that carries a network response counts as a server error only
                        // for a status other than 200. A null error or a missing response counts
                        // as an internet issue.
                        if (error != null && error.networkResponse != null) {
                            NetworkResponse responseCode = error.networkResponse;
                            if (responseCode.statusCode != 200) {
                                Analytics.logEvent("UPDATE_PIN_API", "SERVER_ERROR");
                                onUpinChangeResponse(5, oldUpin);
                            }
                        } else {
                            Analytics.logEvent("UPDATE_PIN_API", "INTERNET_ISSUE");
                            onUpinChangeResponse(6, oldUpin);
                        }
                    }
                });

        // Tagged with the class name so the request can be found or cancelled by tag in the Volley
        // queue.
        upinChangeRequest.setTag(TAG);

        // Sent with a 70000 ms timeout and zero retries, so the change is never resent
        // automatically. getActivity must be non-null here, which holds when this is reached from
        // a button tap.
        VolleyManager
                .getInstance(getActivity().getApplicationContext(),
                        ServerEnvironment.PRODUCTION)
                .addRequestWithPolicy(
                        upinChangeRequest,
                        new DefaultRetryPolicy(70000, 0, 0.0F));
    }

}
