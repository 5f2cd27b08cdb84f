/*
 * Fetches the customer's UPI configuration from the wallet server, stores it decrypted in
 * SecureSettings, then starts ViewProfileIntentService with those values and reports its result
 * through ViewProfileCallback. begin() is the only public entry: it loads the device id and
 * returned number that launchService later sends, and registers the local broadcast receiver
 * before the request is queued. The response listener writes the settings keys that launchService
 * reads back, so storage is the only channel between the fetch and the service launch. A fetch
 * failure ends in fail() and a service broadcast ends in the receiver; both paths unregister the
 * receiver and call the callback.
 */
package app.upi.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import app.net.request.ProtoRequest;
import app.soap.net.ResultCode;
import app.data.sync.UpiUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.jaldelor.upilibrary.services.ViewProfileIntentService;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoUPIData;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds one run's state: the receiver is registered in begin() and unregistered on the first
 * result or failure, so running it again takes another begin() call.
 */
public class ViewProfileTask {

    /**
     * May be null; every call site checks it before invoking.
     */
    ViewProfileCallback callback;
    Context context;
    /**
     * Both are filled in begin(), and begin() is the only route to launchService; each is null
     * when its key is absent from SecureSettings.
     */
    private String deviceId;
    private String returnedNumber;

    public ViewProfileTask(Context context, ViewProfileCallback callback) {

        this.context = context;
        this.callback = callback;
    }

    /**
     * Reached only from the success branch of the fetch response listener, after every setting has
     * been written.
     */
    private void start() {
        launchService();
    }

    /**
     * Ends the run without a service result: drops the receiver registered in begin() and reports
     * false with no message.
     */
    private void fail() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        if (callback != null) callback.onResult(false, null);
    }

    /**
     * Reads back the values the response listener just stored and passes them, with a new message
     * id, as extras to the intent service.
     */
    private void launchService() {
        String psp_url = null;
        // Fully qualified because the single-type import of app.data.sync.UpiUtils shadows this
        // package's class of the same simple name.
        String msgId = app.upi.account.UpiUtils.generateTxnId();

        // Each local starts null, so every isEmpty check passes and the value always comes from
        // SecureSettings, as an empty string when the key was never written.
        SecureSettings settings = SecureSettings.getInstance();
        if (StringUtils.isEmpty(psp_url)) {
            psp_url = settings.getString("UPI_PSP_URL", "");
        }
        String upiChannel = null;
        if (StringUtils.isEmpty(upiChannel)) {
            upiChannel = settings.getString("UPI_CHANNEL", "");
        }
        String upiOrgId = null;
        if (StringUtils.isEmpty(upiOrgId)) {
            upiOrgId = settings.getString("UPI_ORG_ID", "");
        }
        String upiBankId = null;
        if (StringUtils.isEmpty(upiBankId)) {
            upiBankId = settings.getString("UPI_BANK_ID", "");
        }
        String upiSubMerchantId = null;
        if (StringUtils.isEmpty(upiSubMerchantId)) {
            // The key spelling matches the one the response listener writes; that listener only
            // updates it when the server sends a non-empty value, so an earlier stored id can be
            // sent here.
            upiSubMerchantId = settings.getString("UPI_SUB_MERCHNAT_ID", "");
        }
        String upiMerchantId = null;
        if (StringUtils.isEmpty(upiMerchantId)) {
            upiMerchantId = settings.getString("UPI_MERCHANT_ID", "");
        }
        String upiTerminalId = null;
        if (StringUtils.isEmpty(upiTerminalId)) {
            upiTerminalId = settings.getString("UPI_TERMINAL_ID", "");
        }
        String upiTermialPassword = null;
        if (StringUtils.isEmpty(upiTermialPassword)) {
            upiTermialPassword = settings.getString("UPI_TERMINAL_PSW", "");
        }

        String upiDek = null;
        if (StringUtils.isEmpty(upiDek)) {
            upiDek = settings.getString("UPI_DEK", "");
        }
        String upiKek = null;
        if (StringUtils.isEmpty(upiKek)) {
            upiKek = settings.getString("UPI_KEK", "");
        }
        String upiPersonCode = null;
        if (StringUtils.isEmpty(upiPersonCode)) {
            upiPersonCode = settings.getString("UPI_PERSON_CODE", "");
        }
        String upiEntityCode = null;
        if (StringUtils.isEmpty(upiEntityCode)) {
            upiEntityCode = settings.getString("UPI_ENTITY_CODE", "");
        }

        // Settings that were never written go out as empty strings, while deviceId and
        // returnedNumber can be null.
        Intent intent = new Intent(context, ViewProfileIntentService.class);
        intent.putExtra("returnedNumber", returnedNumber);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("msgId", msgId);
        intent.putExtra("pspUrl", psp_url);
        intent.putExtra("channel", upiChannel);
        intent.putExtra("orgId", upiOrgId);
        intent.putExtra("bankId", upiBankId);
        intent.putExtra("subMerchantId", upiSubMerchantId);
        intent.putExtra("merchantId", upiMerchantId);
        intent.putExtra("terminalId", upiTerminalId);
        intent.putExtra("terminalPsw", upiTermialPassword);
        intent.putExtra("dek", upiDek);
        intent.putExtra("kek", upiKek);
        intent.putExtra("versionName", "1.10.52");
        intent.putExtra("UPI_PERSON_CODE", upiPersonCode);
        intent.putExtra("UPI_ENTITY_CODE", upiEntityCode);
        context.startService(intent);

    }

    /**
     * Registered through LocalBroadcastManager, so only in-process broadcasts sent through that
     * manager with this action reach the receiver.
     */
    private final IntentFilter intentFilter = new IntentFilter("UPI_VIEW_PROFILE_ACTION");
    /**
     * A field of this instance, so unregistering it never affects receivers of other tasks.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, Intent data) {
            // A missing status extra gives null and takes the failure branch, as does any code
            // other than SUCCESS.
            ResultCode resultCode = (ResultCode) data.getSerializableExtra("UPI_VIEW_PROFILE_STATUS");

            if (resultCode != null && resultCode == ResultCode.SUCCESS) {
                // Both branches pass the response code extra, which is null when the broadcast
                // carries none.
                if (callback != null) callback.onResult(true, data.getStringExtra("UPI_VIEW_PROFILE_RESC_CODE"));
            } else {
                if (callback != null) callback.onResult(false, data.getStringExtra("UPI_VIEW_PROFILE_RESC_CODE"));
            }
            // The service is stopped and the receiver removed after the callback, so later
            // broadcasts with this action are ignored by this task.
            context.stopService(new Intent(context, ViewProfileIntentService.class));
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);

        }
    };

    // Loads the UPI configuration from the server, stores it and then starts the service
    private void fetchProfile() {
        UserData userData = UserDataManager.getInstance().getUserData();
        ProtoUPIData.Request.Builder builder = ProtoUPIData.Request.newBuilder();
        builder.setCustomerId(userData.getCustomerId());
        // The msisdn goes through UpiUtils.encodeData before sending; the customer id is sent as stored.
        builder.setMsisdn(UpiUtils.encodeData(userData.getMsisdn()));
        final ProtoUPIData.Request request = builder.build();
        String url = "https://m.wallet.example/wallet_server/customer/getUpiWalletData";
        Response.Listener<ProtoUPIData.Response> responseListener = new Response.Listener<ProtoUPIData.Response>() {
            @Override
            public void onResponse(ProtoUPIData.Response _response) {
                try {
                    // Any status other than SUCCESS goes straight to fail() without writing any
                    // setting.
                    if(_response.getStatus().equals(ProtoUPIData.Response.STATUS_CODES.SUCCESS)) {
                        // Each field is decrypted with ModelCipher before it is stored; if a
                        // decrypt or put throws, the catch calls fail() and keys written before
                        // that point stay stored.
                        SecureSettings settings = SecureSettings.getInstance();
                        settings.putString("UPI_PSP_URL", ModelCipher.getInstance().decrypt(_response.getPspUrl()));
                        settings.putString("UPI_BANK_ID", ModelCipher.getInstance().decrypt(_response.getBankId()));
                        settings.putString("UPI_CHANNEL", ModelCipher.getInstance().decrypt(_response.getChannel()));
                        settings.putString("UPI_MERCHANT_ID", ModelCipher.getInstance().decrypt(_response.getMerchantID()));
                        settings.putString("UPI_ORG_ID", ModelCipher.getInstance().decrypt(_response.getOrgId()));
                        // The PSP long code and initiator mobile are stored, but launchService
                        // does not read them.
                        settings.putString("UPI_PSP_LONG_CODE", ModelCipher.getInstance().decrypt(_response.getPspLongCode()));
                        settings.putString("UPI_INITIATOR_MOBILE", ModelCipher.getInstance().decrypt(_response.getInitiatorMobile()));
                        // Skipped when empty, which leaves any previously stored sub merchant id
                        // in place.
                        if(!_response.getSubMerchantID().isEmpty())
                            settings.putString("UPI_SUB_MERCHNAT_ID", ModelCipher.getInstance().decrypt(_response.getSubMerchantID()));

                        settings.putString("UPI_TERMINAL_ID", ModelCipher.getInstance().decrypt(_response.getTerminalID()));
                        settings.putString("UPI_TERMINAL_PSW", ModelCipher.getInstance().decrypt(_response.getTerminalPassword()));
                        // The DEK is kept twice: as received under UPI_ENCRYPTED_DEK and decrypted
                        // under UPI_DEK, which is the one launchService sends.
                        settings.putString("UPI_ENCRYPTED_DEK", _response.getDek());
                        settings.putString("UPI_DEK", ModelCipher.getInstance().decrypt(_response.getDek()));
                        settings.putString("UPI_KEK", ModelCipher.getInstance().decrypt(_response.getKek()));
                        settings.putString("UPI_PERSON_CODE", ModelCipher.getInstance().decrypt(_response.getCode().getPersonCode()));
                        settings.putString("UPI_ENTITY_CODE", ModelCipher.getInstance().decrypt(_response.getCode().getEntityCode()));
                        // An absent or empty app id stores a fixed fallback string instead of a
                        // decrypted value.
                        if(_response.hasAppId() && !TextUtils.isEmpty(_response.getAppId())) {
                            settings.putString("UPI_APP_ID", ModelCipher.getInstance().decrypt(_response.getAppId()));
                        } else {
                            settings.putString("UPI_APP_ID", "YOUR_UPI_APP_ID");
                        }
                        // Launches the service only after all keys above are written, since
                        // launchService reads them back from storage.
                        start();
                    } else {
                        fail();
                    }
                } catch (Exception e) {
                    fail();
                }

            }
        };
        // Volley errors such as timeouts, connection failures and error HTTP statuses end the run
        // through fail().
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError _error) {
                fail();

            }
        };
        Request postReq = new ProtoRequest<>(
                Request.Method.POST, url, request, ProtoUPIData.Response.getDefaultInstance(), responseListener, errorListener);

        // Tagged with this task so a Volley request queue can cancel it with cancelAll(this).
        postReq.setTag(this);
        // A 70-second timeout with zero retries and no backoff: a slow server gives one timeout
        // error and fail(), never a repeated request.
        DefaultRetryPolicy retry = new DefaultRetryPolicy(70000, 0, 0.0f);
        VolleyManager
                .getInstance(context, ServerEnvironment.PRODUCTION)
                .addRequestWithPolicy(postReq, retry);
    }

    /**
     * Status is true only for a SUCCESS service result; the message is the response code extra
     * from the broadcast, or null when fail() reports.
     */
    public interface ViewProfileCallback {
        void onResult(boolean status, String message);
    }

    /**
     * The receiver is registered before the request is queued, and the service starts only after
     * the request succeeds, so its broadcast cannot arrive before registration.
     */
    public void begin() {
        final DordaLinApplication application = DordaLinApplication.getInstance();
        application.getPostLoginSecurePrefs();
        final SecureSettings settings = SecureSettings.getInstance();
        // Null when absent; passed on unchanged as the deviceId extra, as returnedNumber is as the
        // returnedNumber extra.
        deviceId = settings.getString("DEVICE_ID", null);
        returnedNumber = settings.getString("returned_number", null);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
        fetchProfile();
    }

}
