/*
 * Runs the add-account step for a bank account. start saves the account master and input fields,
 * then shows a confirmation dialog. On confirm, the FetchCallback or a wait fragment takes over,
 * and an SMS is sent. onInputReceived later delivers the mmid. create then builds an
 * AccountResponseHandler and calls addAccount, which RSA-encrypts the details and posts them.
 * Every reply or error goes back to that handler, so start must precede onInputReceived.
 */
package com.dordalin.payment.ubeamclient.account;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.afollestad.materialdialogs.MaterialDialog;
import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.fragment.MmidWaitFragment;
import com.dordalin.payment.ubeamclient.task.AddAccountTask;
import com.dordalin.payment.ubeamclient.task.TaskCallback;
import com.dordalin.payment.ubeamclient.ui.LoadingDialog;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.upay.protocol.ProtoAddAccount;

import app.data.sync.Analytics;
import app.data.sync.SmsSender;
import app.codec.RsaEncryptor;
import app.net.request.ProtoRequest;
import app.util.log.Logger;

import com.google.gson.Gson;

import java.util.Map;

public class MmidPresenter implements MmidView {

    private static final String TAG = "a";
    private Activity activity;
    /**
     * Read by create to choose which handler calls to make. The first constructor sets NONE.
     */
    private MmidState state;
    private FetchCallback listener;
    AccountMasterModel accountMaster;
    Map<String, String> inputFields;
    private String mmid = "";
    String msisdn;
    String merchantCode = "XYZ";
    /**
     * Set true when create sees zero stored accounts and never reset here. Its value is copied to
     * firstAccount.
     */
    boolean noAccounts = false;
    /**
     * Built in create, then reused by addAccount's response and error callbacks for the same
     * request.
     */
    TaskCallback mmidView = null;
    boolean firstAccount;

    public MmidPresenter(Activity activity) {
        this.activity = activity;
        this.state = MmidState.NONE;
    }

    /**
     * Texts come from string resources. Only the positive button gets an action here.
     */
    private void showFetchDialog() {

        String fetch_header = activity.getResources().getString(R.string.MMID_fetch_header);
        String fetch_body = activity.getResources().getString(R.string.MMID_fetch_body);

        String okay = activity.getResources().getString(R.string.Okay);
        String cancel = activity.getResources().getString(R.string.cancel);

        MaterialDialog.Builder dbuilder = new MainThreadDialogFactory(
                activity);
        dbuilder.title(fetch_header);
        dbuilder.content(fetch_body);
        dbuilder.positiveText(okay);
        dbuilder.negativeText(cancel);
        dbuilder.iconRes(R.drawable.ic_otp);

        // On confirm, a FetchCallback handles the fetch when one was given. Otherwise this
        // presenter shows MmidWaitFragment itself. In both cases the SMS is sent and the attempt
        // is logged.
        dbuilder.callback(new MaterialDialog.ButtonCallback() {

            @Override
            public void onPositive(MaterialDialog alertDialog2) {
                if (listener != null) {
                    listener.onFetched();
                } else {
                    fetchMmid();
                }
                // Uses the account master and fields saved by start, and runs after the
                // FetchCallback or wait-fragment step.
                SmsSender.sendMmidSms(activity, accountMaster, inputFields);
                Analytics.logEvent("MMID", "INITIATED");
            }
        });
        dbuilder.show();

    }

    private void onMmidReceived() {
        Logger.info(TAG, "inside mmid received");
        create();
    }

    private void fetchMmid() {
        Logger.info(TAG, "inside fetchmmid");
        // Activities of other types get no fragment change.
        if (activity instanceof BaseDrawerActivity) {
            FragmentManager fragmentManager = ((BaseDrawerActivity) activity).getSupportFragmentManager();
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry before the
            // wait fragment replaces the container.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, new MmidWaitFragment());
            fragmentTransaction.commit();
        }
    }

    /**
     * This constructor leaves state null, so none of create's state branches run.
     */
    public MmidPresenter(Activity activity, FetchCallback listener) {
        this.activity = activity;
        this.listener = listener;

    }

    public void setMmid(String mmid) {
        this.mmid = mmid;
    }


    @Override
    public void onInputReceived(String mmid, long utr) {
        setMmid(mmid);
        onMmidReceived();
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void start(final View body, AccountMasterModel accountMaster, Map<String, String> inputFields) {
        this.inputFields = inputFields;
        this.accountMaster = accountMaster;
        showFetchDialog();
    }

    public enum MmidState {
        START,
        PROGRESS,
        END,
        NONE
    }

    /**
     * Needs stored UserData and the fields from start. For example, with state NONE and no saved
     * accounts, firstAccount is true and the handler gets onStatus(0) and then onSuccess(true)
     * before the request is sent. PROGRESS triggers neither call.
     */
    public void create() {
        Logger.info(TAG, "inside create");
        UserDataManager udManager = UserDataManager.getInstance();
        UserData userData = udManager.getUserData();
        msisdn = userData.getMsisdn();
        long num = AccountModel.countAll();
        if (num == 0) {
            noAccounts = true;
        }
        firstAccount = noAccounts;

        mmidView = new AccountResponseHandler(TAG, merchantCode, accountMaster.getAccountName(), getMmid(), msisdn, activity, firstAccount);
        final LoadingDialog loadingDialog = LoadingDialog.show(activity);
        mmidView.onError(loadingDialog);
        if (state == MmidState.START) {
            mmidView.onStatus(0);
        } else if (state == MmidState.END) {
            mmidView.onSuccess(true);
        } else if (state == MmidState.NONE) {
            mmidView.onStatus(0);
            mmidView.onSuccess(true);
        }

        // Logged before the server call; the real outcome reaches mmidView through the callbacks.
        Analytics.logEvent("MMID", "SUCCESS");
        Logger.info("ALEX", "input fields count = " + inputFields.size());

        addAccount(userData.getCustomerId(), getMmid(), accountMaster.getAccountName());
    }

    public String getMmid() {
        return mmid;
    }

    /**
     * The account number is the F1 input field. It, the whole field map as JSON and the mmid are
     * each RSA-encrypted to digits with the user's modulus and exponent. The bank name and
     * customer id go in plain.
     */
    private void addAccount(final int customerId, final String mmid, final String bank) {
        Analytics.logEvent("ADD_ACCOUNT_API", "INITIATED");
        String inputFieldsStr = new Gson().toJson(inputFields);
        Logger.info(TAG, "inputFieldsStr built");
        String acctNo = inputFields.get("F1");

        UserDataManager udManager = UserDataManager.getInstance();
        UserData userData = udManager.getUserData();
        RsaEncryptor enc = new RsaEncryptor();
        String encAcctNo = enc.rsaEncryptToDigits(acctNo, userData.getModulus(), userData.getExponent());
        String encipv = enc.rsaEncryptToDigits(inputFieldsStr, userData.getModulus(), userData.getExponent());
        String encMmid = enc.rsaEncryptToDigits(mmid, userData.getModulus(), userData.getExponent());

        ProtoAddAccount.Request request = ProtoAddAccount.Request.newBuilder()
                .setAccountNo(encAcctNo)
                .setMmid(encMmid)
                .setBankName(bank)
                .setCustomerId(customerId)
                .setInputFieldValues(encipv)
                .build();

        String url = "https://m.payments.example/app_server/customer/add_account";

        ProtoRequest accountAddRequest = new ProtoRequest<>(Request.Method.POST, url, request, ProtoAddAccount.Response.getDefaultInstance(), new Response.Listener<ProtoAddAccount.Response>() {
            @Override
            public void onResponse(final ProtoAddAccount.Response response) {
                Analytics.logEvent("ADD_ACCOUNT_API", response.getStatus().equals(ProtoAddAccount.Response.STATUS_CODES.SUCCESS) ?
                        "SUCCESS" : "FAILED");
                // Each parsed response, a failed status included, goes to AddAccountTask on the
                // shared pool together with the handler.
                TaskRunner.execute(new AddAccountTask(response, inputFields, mmidView));
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // With no network response, the handler gets code 6. A non-200 status gives code
                // 5, as does a 200 arriving here.
                if (volleyError == null || volleyError.networkResponse == null) {
                    Analytics.logEvent("ADD_ACCOUNT_API", "INTERNET_ISSUE");
                    mmidView.onResponse(6, null, null);
                } else {
                    int status = volleyError.networkResponse.statusCode;
                    if (status != 200) {
                        Analytics.logEvent("ADD_ACCOUNT_API", "SERVER_ERROR");
                        mmidView.onResponse(5, null, null);
                    } else {
                        mmidView.onResponse(5, null, null);
                    }

                }

            }
        });
        // The tag groups this request so Volley's cancelAll can cancel it by tag.
        accountAddRequest.setTag(TAG);

        // One attempt with a 70000 ms timeout, zero retries and no backoff.
        VolleyManager.getInstance(activity.getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(accountAddRequest, new DefaultRetryPolicy(70000, 0, 0.0F));

    }
}
