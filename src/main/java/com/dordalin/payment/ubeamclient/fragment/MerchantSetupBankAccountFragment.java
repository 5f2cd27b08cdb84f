/*
 * Shows the bank-account setup step and, as soon as its view is created, requests UPI wallet
 * settings for the stored user. A successful response is decrypted on a background thread into
 * SecureSettings, the application is told a recharge message is required, and only then is a
 * bank-list request sent, whose response goes to the application instance. Both requests are
 * tagged with this fragment and tried once. Tapping the button layout opens UPay with a JSON
 * extraParams asking it to open add-account, then finishes the host activity.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.Registration;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoUPIData;
import com.dordalin.upay.protocol.ProtoUPIListBank;
import app.net.request.ProtoRequest;
import app.data.sync.UpiUtils;
import com.google.gson.Gson;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import java.util.HashMap;

public class MerchantSetupBankAccountFragment extends androidx.fragment.app.Fragment {

    private View rootView;
    private ImageView indicateView;
    private ImageView nextButton;
    private RelativeLayout buttonLayout;
    /**
     * Application context taken in onAttach; loadBankList runs on a background thread after the
     * wallet response and uses this instead of the activity.
     */
    private Context appContext;


    /**
     * Runs only after fetchUpiData has stored the settings, on that method'VolleyError background thread.
     * Returns without sending anything when no user data is stored.
     */
    private void loadBankList() {
        UserData ud = UserDataManager.getInstance().getUserData();
        if (ud == null) return;
        // The generated id is sent as the message id of the list-bank request.
        String transactionId = app.upi.account.UpiUtils.generateTxnId();
        String deviceId = "";

        // If the device serial cannot be read, the request still goes out with an empty device id.
        try {
            deviceId = UpiUtils.getDeviceSerial(appContext);
        } catch (Exception e) {
        }

        ProtoUPIListBank.Request.Builder builder = ProtoUPIListBank.Request.newBuilder();
        builder.setCustomerId(ud.getCustomerId());
        // The msisdn is sent encoded by UpiUtils.encodeData, as in fetchUpiData.
        builder.setMsisdn((UpiUtils.encodeData(ud.getMsisdn())));
        builder.setMsgId(transactionId);
        builder.setTimestamp(System.currentTimeMillis());
        builder.setDeviceId(deviceId);
        builder.setAppVersion(UpiUtils.getAppVersion(appContext));
        builder.setPayerType(ProtoUPIListBank.Request.PAYER_TYPE.PERSON);

        ProtoUPIListBank.Request request = builder.build();

        // Method 1 is POST
        Request tokenRequest = new ProtoRequest<ProtoUPIListBank.Response>(
                Request.Method.POST, "https://m.wallet.example/wallet_server/customer/listBank", request, ProtoUPIListBank.Response.getDefaultInstance(),
                new Response.Listener<ProtoUPIListBank.Response>() {
                    @Override
                    public void onResponse(final ProtoUPIListBank.Response response) {
                        // The response is handed to the application instance, which keeps only a
                        // successful one. Errors are ignored.
                        DordaLinApplication.getInstance().setUpiListResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error do nothing

            }
        });
        // Tagging with the fragment lets Volley's cancelAll(tag) drop this screen's requests
        // together.
        tokenRequest.setTag(this);
        // DefaultRetryPolicy(70000, 0, 0) means a single attempt that waits up to 70 seconds, with
        // no retries.
        VolleyManager.getInstance(appContext, ServerEnvironment.PRODUCTION).addRequestWithPolicy(tokenRequest, new DefaultRetryPolicy(70000, 0, 0.0F));
    }

    private void fetchUpiData() {
        UserData ud = UserDataManager.getInstance().getUserData();
        // Without stored user data no request is made, so neither the settings nor the bank list
        // are loaded.
        if (ud == null) return;
        ProtoUPIData.Request.Builder builder = ProtoUPIData.Request.newBuilder();
        builder.setCustomerId(ud.getCustomerId());
        builder.setMsisdn((UpiUtils.encodeData(ud.getMsisdn())));
        final ProtoUPIData.Request request = builder.build();

        // Method 1 is POST
        Request tokenRequest = new ProtoRequest<ProtoUPIData.Response>(
                Request.Method.POST, "https://m.wallet.example/wallet_server/customer/getUpiWalletData", request, ProtoUPIData.Response.getDefaultInstance(),
                new Response.Listener<ProtoUPIData.Response>() {
                    @Override
                    public void onResponse(final ProtoUPIData.Response response) {
                        // Any other status, like a Volley error, is dropped without feedback to
                        // the user.
                        if (response.getStatus() == ProtoUPIData.Response.STATUS_CODES.SUCCESS) {
                            try {
                                // AsyncTask.execute runs the decryption and storage off the main
                                // thread, on the serial background executor.
                                AsyncTask.execute(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            ModelCipher criptor = ModelCipher.getInstance();
                                            // The local named VolleyError holds the SecureSettings
                                            // instance and shadows the imported class inside this
                                            // block.
                                            SecureSettings VolleyError = SecureSettings.getInstance();
                                            // Each value is decrypted with ModelCipher before it
                                            // is stored; if any step throws, the catch below ends
                                            // the block, keys already written stay, and
                                            // loadBankList is not called.
                                            VolleyError.putString("UPI_PSP_URL", criptor.decrypt(response.getPspUrl()));
                                            VolleyError.putString("UPI_BANK_ID", criptor.decrypt(response.getBankId()));
                                            VolleyError.putString("UPI_CHANNEL", criptor.decrypt(response.getChannel()));
                                            VolleyError.putString("UPI_MERCHANT_ID", criptor.decrypt(response.getMerchantID()));
                                            VolleyError.putString("UPI_ORG_ID", criptor.decrypt(response.getOrgId()));
                                            VolleyError.putString("UPI_PSP_LONG_CODE", criptor.decrypt(response.getPspLongCode()));
                                            VolleyError.putString("UPI_INITIATOR_MOBILE", ModelCipher.getInstance().decrypt(response.getInitiatorMobile()));
                                            // The sub-merchant id is written only when present, so
                                            // an empty one leaves any stored value in place.
                                            if (!response.getSubMerchantID().isEmpty())VolleyError.putString("UPI_SUB_MERCHNAT_ID", criptor.decrypt(response.getSubMerchantID()));
                                            VolleyError.putString("UPI_TERMINAL_ID", criptor.decrypt(response.getTerminalID()));
                                            VolleyError.putString("UPI_TERMINAL_PSW", criptor.decrypt(response.getTerminalPassword()));
                                            // The DEK is kept twice: as received under
                                            // UPI_ENCRYPTED_DEK and decrypted under UPI_DEK.
                                            VolleyError.putString("UPI_ENCRYPTED_DEK", response.getDek());
                                            VolleyError.putString("UPI_DEK", criptor.decrypt(response.getDek()));
                                            VolleyError.putString("UPI_KEK", criptor.decrypt(response.getKek()));
                                            VolleyError.putString("UPI_PERSON_CODE", criptor.decrypt(response.getCode().getPersonCode()));
                                            VolleyError.putString("UPI_ENTITY_CODE", criptor.decrypt(response.getCode().getEntityCode()));
                                            // The app id is decrypted only when the response has a
                                            // non-empty one; otherwise the fixed value is stored.
                                            if (response.hasAppId() && !TextUtils.isEmpty(response.getAppId())) {
                                                String appId = ModelCipher.getInstance().decrypt(response.getAppId());
                                                VolleyError.putString("UPI_APP_ID", appId);
                                            } else {
                                                VolleyError.putString("UPI_APP_ID", "YOUR_UPI_APP_ID");
                                            }
                                            // These steps follow the last stored setting, so the
                                            // bank-list request is sent only after the wallet data
                                            // has been saved.
                                            DordaLinApplication.getInstance().setRechargeMessageRequired(true);
                                            loadBankList();
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                            } catch (Exception e) {
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error do nothing

            }
        });
        tokenRequest.setTag(this);
        // This request uses the activity, which is attached here because the call comes from
        // onCreateView.
        VolleyManager.getInstance(getActivity(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(tokenRequest, new DefaultRetryPolicy(70000, 0, 0.0F));
    }

    /**
     * Reads the height in pixels of the default display, which onCreateView uses to size
     * indicateView.
     */
    private int getScreenHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }


    private void setupViews() {
        rootView.findViewById(R.id.tv_set_up_account);
        buttonLayout = rootView.findViewById(R.id.button_layout);

        // Tapping anywhere in the button layout opens the add-account flow.
        buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddAccount(v);
            }
        });

        rootView.findViewById(R.id.tv_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void openAddAccount(View v) {

        // Gson turns the map into {"openAddAccount":"true"}, which UPay receives as the
        // extraParams string.
        HashMap<String, String> params = new HashMap<>();
        params.put("openAddAccount", "true");
        Bundle bundle = new Bundle();
        bundle.putString("extraParams", new Gson().toJson(params));
        Intent i = new Intent(getActivity(), UPay.class);
        i.putExtras(bundle);
        startActivity(i);
        // The host activity is finished after UPay starts, so back navigation does not return to
        // this step.
        getActivity().finish();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast requires the host to be a Registration; any other activity throws
        // ClassCastException here.
        Registration registration = (Registration) activity;
        appContext = activity.getApplicationContext();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mer_setup_bank_account, container, false);
        // The soft keyboard is kept hidden when this screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The wallet request is sent each time the view is created, so recreating the view sends
        // it again.
        fetchUpiData();
        indicateView = rootView.findViewById(R.id.indicate_view);
        nextButton = rootView.findViewById(R.id.next);
        Drawable nextDrawable = null;
        // From Lollipop the themed getDrawable loads ic_next; earlier versions build it with
        // VectorDrawableCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            nextDrawable = getResources().getDrawable(R.drawable.ic_next, getActivity().getTheme());
        } else {
            nextDrawable = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(), R.drawable.ic_next, getActivity().getTheme());
        }

        // setBackground exists only from Jelly Bean, so older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {

            nextButton.setBackgroundDrawable(nextDrawable);

        } else {
            nextButton.setBackground(nextDrawable);
        }
        int screenHeight = getScreenHeight();
        // indicateView takes 65% of the screen height, multiplied before dividing in integer
        // maths, such as 1248 pixels on a 1920-pixel display.
        indicateView.getLayoutParams().height = screenHeight * 65 / 100;

        setupViews();


        return rootView;
    }


}
