/*
 * Syncs the UPI accounts passed in an intent with the app server and mirrors the server's answer
 * into the local account table. onReceive hands the parcelled list, or null when it is absent or
 * empty, to requestUpiAccounts. That method turns each entry into a protobuf AccountData, adds the
 * customer id, the encoded mobile and device id and the default VPA, and posts the request through
 * Volley. On a SUCCESS response saveAccounts replaces the stored UPI accounts with the returned
 * ones; any other status or a network error stores nothing. Both paths end in sendAckBroadcast,
 * which reports the outcome through a local broadcast using the Context kept from onReceive.
 */
package com.dordalin.ubeamclient.broadcastlisteners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldelor.upilibrary.model.UpiAccountModel;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel.AccountType;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.upay.protocol.ProtoUPIAccount;
import com.dordalin.upay.protocol.ProtoUPIAccount.AccountData;
import app.data.sync.Analytics;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.net.request.ProtoRequest;
import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpiAccountSyncReceiver extends BroadcastReceiver {

    /**
     * Set as the tag of each request, so this receiver's queued requests can be found or cancelled
     * as a group through Volley's tag.
     */
    private static final String TAG = UpiAccountSyncReceiver.class.getSimpleName();
    /**
     * Set in onReceive and read later by saveAccounts and sendAckBroadcast, which run from the
     * network callbacks after onReceive returns and take no Context parameter.
     */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {

        List<UpiAccountModel> upiAccountsList = intent.getParcelableArrayListExtra("acctList");
        boolean isRegisterAccount = intent.getBooleanExtra("isRegisterAccount", false);
        this.context = context;
        // An absent list and an empty list both lead to a request with no account entries. That
        // request is still sent, as VIEW_ACCOUNT unless isRegisterAccount is true.
        if (upiAccountsList != null && upiAccountsList.size() > 0) {
            requestUpiAccounts(context, upiAccountsList, isRegisterAccount);
        } else {
            requestUpiAccounts(context, null, isRegisterAccount);
        }

    }

    private void requestUpiAccounts(final Context context, List<UpiAccountModel> upiAccountModelList, boolean isRegisterAccount) {
        UserData userData = UserDataManager.getInstance().getUserData();
        ProtoUPIAccount.Request.Builder builder = ProtoUPIAccount.Request.newBuilder();
        if (upiAccountModelList != null) {
            for (UpiAccountModel upiAcctModel : upiAccountModelList) {
                AccountData.Builder acctBuilder = AccountData.newBuilder();
                acctBuilder.setAccountType(AccountData.ACCOUNT_TYPE.UPI);
                acctBuilder.setMaskedAccountNumber(upiAcctModel.getAccountNo());
                acctBuilder.setIfsc(upiAcctModel.getIfsc());

                AccountData.UPI_ACCOUNT_TYPE accountType;

                // Putting the constant first in equals keeps a null account type from throwing; it
                // falls through to UNKNOWN. Most strings map to the enum of the same name, but
                // "CREDIT" maps to UPI_CREDIT, and for example "LOAN" gives UNKNOWN and logs an
                // analytics event.
                if("SAVINGS".equals(upiAcctModel.getAccountType()))
                    accountType = AccountData.UPI_ACCOUNT_TYPE.SAVINGS;
                else if("CURRENT".equals(upiAcctModel.getAccountType()))
                    accountType = AccountData.UPI_ACCOUNT_TYPE.CURRENT;
                else if("SOD".equals(upiAcctModel.getAccountType()))
                    accountType = AccountData.UPI_ACCOUNT_TYPE.SOD;
                else if("UOD".equals(upiAcctModel.getAccountType()))
                    accountType = AccountData.UPI_ACCOUNT_TYPE.UOD;
                else if("NRO".equals(upiAcctModel.getAccountType()))
                    accountType = AccountData.UPI_ACCOUNT_TYPE.NRO;
                else if("NRE".equals(upiAcctModel.getAccountType()))
                    accountType = AccountData.UPI_ACCOUNT_TYPE.NRE;
                else if("PPIWALLET".equals(upiAcctModel.getAccountType()))
                    accountType = AccountData.UPI_ACCOUNT_TYPE.PPIWALLET;
                else if("CREDIT".equals(upiAcctModel.getAccountType()))
                    accountType = AccountData.UPI_ACCOUNT_TYPE.UPI_CREDIT;
                else if("BANKWALLET".equals(upiAcctModel.getAccountType()))
                    accountType = AccountData.UPI_ACCOUNT_TYPE.BANKWALLET;
                else if("DEFAULT".equals(upiAcctModel.getAccountType()))
                    accountType = AccountData.UPI_ACCOUNT_TYPE.DEFAULT;
                else {
                    accountType = AccountData.UPI_ACCOUNT_TYPE.UNKNOWN;
                    Analytics.logEvent("BANK_ACCOUNT UPI ACCOUNT TYPE", "UNKNOWN");
                }

                // Only the exact strings "ONUS" and "A" select ONUS and PIN_TYPE.A; every other
                // value becomes OFFUS or N. These reads call equals on the model value, so they
                // require it to be non-null.
                AccountData.ACCOUNT_STATUS accountStatus = upiAcctModel.getAccountStatus().equals("ONUS")? AccountData.ACCOUNT_STATUS.ONUS : AccountData.ACCOUNT_STATUS.OFFUS;
                AccountData.PIN_TYPE pinType = upiAcctModel.getDType().equals("A")? AccountData.PIN_TYPE.A : AccountData.PIN_TYPE.N;
                acctBuilder.setUpiAccountType(accountType);
                acctBuilder.setAccountStatus(accountStatus);
                acctBuilder.setPinType(pinType);
                // The flags are true only for exactly "Y"; for example "y" and "N" both give
                // false.
                boolean isMpinSet = upiAcctModel.getMbeba().equals("Y");
                boolean isAadhaarPaymentEnabled = upiAcctModel.getAeba().equals("Y");
                acctBuilder.setIsMpinSet(isMpinSet);
                acctBuilder.setIsAadhaarPaymentEnabled(isAadhaarPaymentEnabled);
                acctBuilder.setBankName(upiAcctModel.getBankName());
                // dLength must be a decimal string: "6" gives a pin length of 6, while a
                // non-numeric value throws NumberFormatException.
                acctBuilder.setPinLength(Integer.parseInt(upiAcctModel.getDLength()));
                // A null or empty name or VPA is replaced by "", because protobuf setters throw
                // NullPointerException on null.
                acctBuilder.setAccountHolderName(StringUtils.isEmpty(upiAcctModel.getVerifiedName()) ? "" : upiAcctModel.getVerifiedName());
                acctBuilder.setPayerVpa(StringUtils.isEmpty(upiAcctModel.getPayerVirAddr()) ? "" : upiAcctModel.getPayerVirAddr());
                builder.addAccountData(acctBuilder.build());
            }
        }

        builder.setCustomerId(userData.getCustomerId());
        // The mobile number and device id go through UpiUtils.encodeData, while the default VPA is
        // sent as stored; a missing setting falls back to an empty string.
        builder.setMobile(UpiUtils.encodeData(SecureSettings.getInstance().getString("returned_number", "")));
        builder.setDeviceId(UpiUtils.encodeData(SecureSettings.getInstance().getString("DEVICE_ID", "")));
        builder.setDefaultVpa(SecureSettings.getInstance().getString("CREATED_VPA", ""));
        // isRegisterAccount selects ADD_ACCOUNT, otherwise VIEW_ACCOUNT; onReceive defaults it to
        // false when the extra is missing.
        builder.setRequestType(isRegisterAccount ?
                ProtoUPIAccount.Request.REQUEST_TYPE.ADD_ACCOUNT : ProtoUPIAccount.Request.REQUEST_TYPE.VIEW_ACCOUNT);
        ProtoUPIAccount.Request request = builder.build();

        Request networkRequest = new ProtoRequest<>(Request.Method.POST,
                "https://m.payapp.example/app_server/customer/upi_account", request,
                ProtoUPIAccount.Response.getDefaultInstance(),
                new Response.Listener<ProtoUPIAccount.Response>() {
                    @Override
                    public void onResponse(ProtoUPIAccount.Response response) {
                        // Any status other than SUCCESS counts as failure. It is acknowledged
                        // without account lists, and the stored accounts are left untouched.
                        if (response.getStatus().equals(ProtoUPIAccount.Response.STATUS_CODES.SUCCESS)) {
                            /**
                             * saving the returned accounts in db
                             */
                            saveAccounts(response.getUpiAccountDataList());
                        } else {
                            sendAckBroadcast(false, null);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley errors, including the timeout set below, end the same way as a
                        // non-success status.
                        sendAckBroadcast(false, null);
                    }
                });


        networkRequest.setTag(TAG);
        // A 70000 ms timeout with zero retries and a backoff multiplier of 0 means each sync is
        // tried once and fails after 70 seconds without an answer. Volley delivers the callbacks
        // after onReceive has returned.
        VolleyManager.getInstance(context, ServerEnvironment.PRODUCTION).addRequestWithPolicy(networkRequest, new DefaultRetryPolicy(70000, 0, 0.0F));
    }

    /**
     * Replaces the local UPI account set with the server's list. Existing UPI rows are deleted
     * first, so a response with fewer accounts shrinks the table and an empty one clears it. Each
     * saved row keeps the account fields as string extras, in the same "Y"/"N", "A"/"N" and
     * ONUS/OFFUS forms the request was built from.
     */
    private void saveAccounts(List<AccountData> accountDataList) {

        AccountModel.deleteByType(AccountType.UPI);
        if(accountDataList != null && accountDataList.size() > 0) {
            for (AccountData accountData : accountDataList) {
                Map<String, String> extraInfo = new HashMap<>();

                extraInfo.put("accountType", accountData.getAccountType().toString());
                if(accountData.getAccountStatus().equals(AccountData.ACCOUNT_STATUS.ONUS))
                    extraInfo.put("accountStatus", "ONUS");
                else
                    extraInfo.put("accountStatus", "OFFUS");

                if(accountData.getIsAadhaarPaymentEnabled())
                    extraInfo.put("aeba", "Y");
                else
                    extraInfo.put("aeba", "N");

                if(accountData.getIsMpinSet())
                    extraInfo.put("mbeba", "Y");
                else
                    extraInfo.put("mbeba", "N");

                String dType = "N";
                if(accountData.getPinType().equals(AccountData.PIN_TYPE.A)) {
                    dType = "A";
                }

                extraInfo.put("accountHolderName", accountData.getAccountHolderName());
                extraInfo.put("bankName", accountData.getBankName());
                extraInfo.put("dLength", String.valueOf(accountData.getPinLength()));
                extraInfo.put("dType", dType);
                extraInfo.put("ifsc", accountData.getIfsc());
                extraInfo.put("payerVirAddr", accountData.getPayerVpa());

                // Accounts whose bank name has no UPI master row are skipped and not stored. They
                // still appear in the ack lists sent at the end.
                AccountMasterModel accountMasterModel = AccountMasterModel.findByNameAndType(accountData.getBankName(), AccountType.UPI);
                if(accountMasterModel == null)
                    continue;

                AccountModel.AccountBuilder accountBuilder = new AccountModel.AccountBuilder();
                accountBuilder.setAccountType(accountMasterModel.getAccountType());
                accountBuilder.setAccountMaster(accountMasterModel);
                accountBuilder.setAccountType(AccountType.UPI);
                accountBuilder.setAccountPrimaryNumber(accountData.getMaskedAccountNumber());
                accountBuilder.setAccountId(accountData.getAccountId());
                accountBuilder.setExtraData(extraInfo);
                AccountModel accountModel = accountBuilder.build();
                /**
                 * Now saving Account in database
                 */
                accountModel.save();
            }
        } else if(accountDataList != null) {
            // A non-null empty list turns the onboarding alias off; a null list skips both storing
            // and this step, yet is still acknowledged as success.
            UIUtil.setOnboardingAliasEnabled(context, false);
        }

        /**
         * Broadcasting that UPI account syncing is done
         */
        sendAckBroadcast(true, accountDataList);
    }

    /**
     * Sends UN_REGISTER_ACCOUNT_ACK_ACTION through LocalBroadcastManager, so only receivers
     * registered in this process see it. The masked-number and IFSC lists are parallel: index i of
     * each describes the same account, so two accounts give two-element lists in response order.
     * Both lists are omitted when the account list is null or empty.
     */
    private void sendAckBroadcast(boolean isSuccess, List<AccountData> accountDataList) {

        Intent upiAccountACK = new Intent("UN_REGISTER_ACCOUNT_ACK_ACTION");
        upiAccountACK.putExtra("upiAccountACK", isSuccess);

        if(accountDataList != null && accountDataList.size() > 0) {
            ArrayList<String> maskedAcctNumList = new ArrayList<>();
            ArrayList<String> ifscList = new ArrayList<>();
            for(AccountData accountData: accountDataList) {
                maskedAcctNumList.add(accountData.getMaskedAccountNumber());
                ifscList.add(accountData.getIfsc());
            }
            upiAccountACK.putExtra("maskedAcctNumList", maskedAcctNumList);
            upiAccountACK.putExtra("ifscList", ifscList);
        }

        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(upiAccountACK);
    }

}
