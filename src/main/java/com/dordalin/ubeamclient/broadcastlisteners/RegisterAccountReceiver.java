/*
 * Sends the device's bank accounts to the server as an add-account or view-account request and,
 * when the server answers with SUCCESS, replaces the locally stored UPI accounts with the list it
 * returns. onReceive copies the intent flags, bank name and context into fields.
 * requestUpiAccounts builds and queues the protobuf POST through Volley, and the response callback
 * runs saveUpiAccounts, which reads those fields again later. Results go out as local broadcasts:
 * a dialog request when the response carries one, and an acknowledgement with a success flag and,
 * when accounts came back, their masked numbers and IFSC codes.
 */
package com.dordalin.ubeamclient.broadcastlisteners;

import org.apache.commons.lang3.StringUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.net.request.ProtoRequest;
import app.data.sync.Analytics;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.codec.RsaEncryptor;
import com.jaldelor.upilibrary.model.UpiAccountModel;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.upay.protocol.ProtoGetOfferInfo;
import com.dordalin.upay.protocol.ProtoUPIAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields are set on each onReceive and read again when the network response arrives. If one
 * instance handles a second broadcast before the first reply, that reply uses the newer flags,
 * bank name and context.
 */
public class RegisterAccountReceiver extends BroadcastReceiver {
    private static final String TAG = RegisterAccountReceiver.class.getSimpleName();
    private Context context;
    private boolean isRegisterAccount;
    private boolean isUpiAccountRegister;
    private String bankName;
    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<UpiAccountModel> accountList= intent.getParcelableArrayListExtra("acctList");
        isRegisterAccount = intent.getBooleanExtra("isRegisterAccount",false);
        isUpiAccountRegister = intent.getBooleanExtra("isUPIAccountRegister", false);
        bankName = intent.getStringExtra("bankName");
        this.context = context;
        // A missing extra gives null, and both null and an empty list are passed on as null. The
        // request then carries no account entries but is still sent.
        if (accountList!=null && accountList.size()>0){
            requestUpiAccounts(context,accountList,isRegisterAccount);
        }else{
            requestUpiAccounts(context,null,isRegisterAccount);
        }
    }

    private void requestUpiAccounts(final Context context,final List<UpiAccountModel> accountList, boolean isRegisterAccount) {

        // With no stored user data the method returns before any request, so no acknowledgement
        // broadcast is sent at all.
        UserData userData = UserDataManager.getInstance().getUserData();
        if (userData == null) {
            return;
        }

        new RsaEncryptor();

        ProtoUPIAccount.Request.Builder requestBuilder = ProtoUPIAccount.Request.newBuilder();
        if (accountList!=null){
            // Each UpiAccountModel becomes one AccountData entry of account type UPI, with its
            // string fields mapped below to protobuf enums and booleans.
            for (UpiAccountModel acc : accountList) {
                ProtoUPIAccount.AccountData.Builder accountData = ProtoUPIAccount.AccountData.newBuilder();
                accountData.setAccountType(ProtoUPIAccount.AccountData.ACCOUNT_TYPE.UPI);
                accountData.setMaskedAccountNumber(acc.getAccountNo());
                // If encryption throws, the reference number stays unset and the entry is still
                // added to the request.
                try {
                    accountData.setAccountRefNumber(ModelCipher.getInstance().encrypt(acc.getAccRefNumber()));
                } catch (Exception e) {
                }
                accountData.setIfsc(acc.getIfsc());
                // These starting values are overwritten on every path below, because each if chain
                // ends in an else.
                ProtoUPIAccount.AccountData.UPI_ACCOUNT_TYPE upiAccountType = ProtoUPIAccount.AccountData.UPI_ACCOUNT_TYPE.UNKNOWN;
                ProtoUPIAccount.AccountData.ACCOUNT_STATUS accountStatus =ProtoUPIAccount.AccountData.ACCOUNT_STATUS.OFFUS;
                ProtoUPIAccount.AccountData.PIN_TYPE pinType = ProtoUPIAccount.AccountData.PIN_TYPE.N;
                // Type matching is exact and case-sensitive, with the literal first, so a null
                // type is tolerated; for example "savings" or a null type becomes UNKNOWN and logs
                // an analytics event. CREDIT maps to UPI_CREDIT, the only name that differs.
                if ("SAVINGS".equals(acc.getAccountType())){
                    upiAccountType = ProtoUPIAccount.AccountData.UPI_ACCOUNT_TYPE.SAVINGS;
                }else if ("CURRENT".equals(acc.getAccountType())){
                    upiAccountType = ProtoUPIAccount.AccountData.UPI_ACCOUNT_TYPE.CURRENT;
                }else if ("SOD".equals(acc.getAccountType())){
                    upiAccountType = ProtoUPIAccount.AccountData.UPI_ACCOUNT_TYPE.SOD;
                }else if ("UOD".equals(acc.getAccountType())){
                    upiAccountType = ProtoUPIAccount.AccountData.UPI_ACCOUNT_TYPE.UOD;
                }else if ("NRO".equals(acc.getAccountType())){
                    upiAccountType = ProtoUPIAccount.AccountData.UPI_ACCOUNT_TYPE.NRO;
                }else if ("NRE".equals(acc.getAccountType())){
                    upiAccountType = ProtoUPIAccount.AccountData.UPI_ACCOUNT_TYPE.NRE;
                }else if ("PPIWALLET".equals(acc.getAccountType())){
                    upiAccountType = ProtoUPIAccount.AccountData.UPI_ACCOUNT_TYPE.PPIWALLET;
                }else if("CREDIT".equals(acc.getAccountType())){
                    upiAccountType = ProtoUPIAccount.AccountData.UPI_ACCOUNT_TYPE.UPI_CREDIT;
                }else if ("BANKWALLET".equals(acc.getAccountType())){
                    upiAccountType = ProtoUPIAccount.AccountData.UPI_ACCOUNT_TYPE.BANKWALLET;
                }else if ("DEFAULT".equals(acc.getAccountType())){
                    upiAccountType = ProtoUPIAccount.AccountData.UPI_ACCOUNT_TYPE.DEFAULT;
                }
                else{
                    upiAccountType = ProtoUPIAccount.AccountData.UPI_ACCOUNT_TYPE.UNKNOWN;
                    Analytics.logEvent("BANK_ACCOUNT UPI ACCOUNT TYPE", "UNKNOWN");
                }
                // These checks call equals on the model's value, so a null status or D type throws
                // a NullPointerException. Any status other than ONUS is sent as OFFUS, and any D
                // type other than A is sent as N.
                if (acc.getAccountStatus().equals("ONUS")){
                    accountStatus = ProtoUPIAccount.AccountData.ACCOUNT_STATUS.ONUS;
                }
                else{
                    accountStatus = ProtoUPIAccount.AccountData.ACCOUNT_STATUS.OFFUS;
                }
                if (acc.getDType().equals("A")){
                    pinType = ProtoUPIAccount.AccountData.PIN_TYPE.A ;
                }
                else{
                    pinType = ProtoUPIAccount.AccountData.PIN_TYPE.N ;
                }
                accountData.setUpiAccountType(upiAccountType);
                accountData.setAccountStatus(accountStatus);

                accountData.setPinType(pinType);
                // Only the exact string Y gives true, so N, y or an empty value all give false; a
                // null value throws.
                boolean isMpinSet = acc.getMbeba().equals("Y") ? true : false;
                boolean isAdharEnableAcc = acc.getAeba().equals("Y") ? true : false;
                accountData.setIsMpinSet(isMpinSet);
                accountData.setIsAadhaarPaymentEnabled(isAdharEnableAcc);
                accountData.setBankName(acc.getBankName());
                // Integer.parseInt turns, for example, "6" into a PIN length of 6. A non-numeric
                // or empty value throws NumberFormatException and stops the request from being
                // built.
                accountData.setPinLength(Integer.parseInt(acc.getDLength()));
                // When StringUtils.isEmpty is true for the name or the VPA, an empty string is sent
                // rather than leaving the field unset.
                if(!StringUtils.isEmpty(acc.getVerifiedName()))   accountData.setAccountHolderName(acc.getVerifiedName());
                else    accountData.setAccountHolderName("");
                if (!StringUtils.isEmpty((acc.getPayerVirAddr()))) accountData.setPayerVpa(acc.getPayerVirAddr());
                else     accountData.setPayerVpa("");
                // Unlike the name and VPA, an empty OTP length leaves the field unset rather than
                // sending an empty string.
                if (!StringUtils.isEmpty(acc.getOtpLength())) {
                    accountData.setOtpLength(acc.getOtpLength());
                }
                requestBuilder.addAccountData(accountData.build());
            }
        }

        // The mobile number and device ID are read from SecureSettings and passed through
        // UpiUtils.encodeData, while the default VPA is sent as stored.
        requestBuilder.setCustomerId(userData.getCustomerId());
        requestBuilder.setMobile(UpiUtils.encodeData(SecureSettings.getInstance().getString("returned_number", "")));
        requestBuilder.setDeviceId(UpiUtils.encodeData(SecureSettings.getInstance().getString("DEVICE_ID", "")));
        requestBuilder.setDefaultVpa(SecureSettings.getInstance().getString("CREATED_VPA", ""));
        // The isRegisterAccount used here is the parameter, which onReceive fills from the same
        // intent flag as the field.
        if (isRegisterAccount) {
            requestBuilder.setRequestType(ProtoUPIAccount.Request.REQUEST_TYPE.ADD_ACCOUNT);
        }else{
            requestBuilder.setRequestType(ProtoUPIAccount.Request.REQUEST_TYPE.VIEW_ACCOUNT);
        }
        // The field is set only when a non-empty error code is stored; otherwise it stays unset.
        if ((SecureSettings.getInstance().getString("VIEW_ACCOUNT_ERROR_CODE","")!=null)&& !"".equals(SecureSettings.getInstance().getString("VIEW_ACCOUNT_ERROR_CODE","")))
            requestBuilder.setViewRegAccountResp(SecureSettings.getInstance().getString("VIEW_ACCOUNT_ERROR_CODE",""));

        ProtoUPIAccount.Request request = requestBuilder.build();
        String url = "https://m.payments.example/app_server/customer/upi_account";

        Request networkRequest = new ProtoRequest(Request.Method.POST, url, request, ProtoUPIAccount.Response.getDefaultInstance(),
                new Response.Listener<ProtoUPIAccount.Response>() {
                    @Override
                    public void onResponse(ProtoUPIAccount.Response response) {
                        // Any status other than SUCCESS, and any Volley error below, broadcasts a
                        // failed acknowledgement with no account lists and leaves the stored
                        // accounts untouched.
                        if(response.getStatus().equals(ProtoUPIAccount.Response.STATUS_CODES.SUCCESS)) {

                            // The dialog broadcast is sent before saving starts, so it is queued
                            // ahead of the acknowledgement.
                            if (response.hasInvokeRegAccDialog()&&response.getInvokeRegAccDialog()!=null)
                                broadcastInvokeRegisterAccountDialog(response.getInvokeRegAccDialog().toBuilder());

                            saveUpiAccounts(response.getUpiAccountDataList());
                        }else{
                            broadcastRegisterAccountAck(false,null);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                broadcastRegisterAccountAck(false,null);
            }
        });

        networkRequest.setTag(TAG);
        // DefaultRetryPolicy(70000, 0, 0.0F) allows a single attempt with a 70-second timeout and
        // no backoff, so a slow server ends in onErrorResponse rather than a resend.
        VolleyManager.getInstance(context, ServerEnvironment.PRODUCTION)
                .addRequestWithPolicy(networkRequest,
                        new DefaultRetryPolicy(70000, 0, 0.0F));
    }

    /**
     * Builds the message from the response's builder and sends it locally through the context
     * field set in onReceive.
     */
    private void broadcastInvokeRegisterAccountDialog(ProtoUPIAccount.InvokeRegisterAccountDilogue.Builder invokeRegAccObj){
        Intent intent = new Intent("INVOKE_UPI_REGISTER_ACCOUNT_ACTION");
        intent.putExtra("invokeRegAccDialogObj",invokeRegAccObj.build());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * A non-empty server list first deletes every stored UPI account and then saves the new ones.
     * A null or empty list deletes nothing, saves nothing and still ends in a successful
     * acknowledgement.
     */
    private void saveUpiAccounts(List<ProtoUPIAccount.AccountData> upiAccountList){
        if(upiAccountList!=null&&upiAccountList.size()>0){
            AccountModel.deleteByType(AccountMasterModel.AccountType.UPI);
        }
        if (upiAccountList != null && upiAccountList.size() > 0) {
            UIUtil.setOnboardingAliasEnabled(context, true);
            for (ProtoUPIAccount.AccountData accountData : upiAccountList) {
                // Account details are flattened into string pairs for the row's extra data:
                // booleans become Y or N, the pin type becomes A or N, and the account type
                // becomes its enum name. For example, a savings account with Aadhaar payments on
                // gets accountType SAVINGS and aeba Y.
                Map<String, String> accountFeatures = new HashMap<>();
                String accountType =accountData.getUpiAccountType().toString();
                String bankName = accountData.getBankName();
                accountFeatures.put("accountType", accountType);
                if (accountData.getAccountStatus().equals(ProtoUPIAccount.AccountData.ACCOUNT_STATUS.ONUS)){
                    accountFeatures.put("accountStatus", "ONUS");
                }
                else
                    accountFeatures.put("accountStatus", "OFFUS");
                if (accountData.getIsAadhaarPaymentEnabled())
                    accountFeatures.put("aeba", "Y");
                else
                    accountFeatures.put("aeba", "N");
                if (accountData.getIsMpinSet())
                    accountFeatures.put("mbeba","Y");
                else
                    accountFeatures.put("mbeba","N");
                String dType;
                if (accountData.getPinType().equals(ProtoUPIAccount.AccountData.PIN_TYPE.A))
                    dType = "A";
                else
                    dType = "N";
                accountFeatures.put("accountHolderName", accountData.getAccountHolderName());
                accountFeatures.put("bankName", bankName);
                accountFeatures.put("dLength", String.valueOf(accountData.getPinLength()));
                accountFeatures.put("dType", dType);
                accountFeatures.put("ifsc", accountData.getIfsc());
                accountFeatures.put("payerVirAddr", accountData.getPayerVpa());

                if (!StringUtils.isEmpty(accountData.getOtpLength())) {
                    accountFeatures.put("otpLength", accountData.getOtpLength());
                }
                // Accounts whose bank name has no UPI master record are skipped without saving.
                // They still appear in the acknowledgement, which lists every entry the server
                // returned.
                final AccountMasterModel accountMaster = AccountMasterModel.findByNameAndType(bankName, AccountMasterModel.AccountType.UPI);
                if (null == accountMaster) {
                    continue;
                }

                AccountModel.AccountBuilder builder = new AccountModel.AccountBuilder();
                builder.setAccountType(accountMaster.getAccountType());
                builder.setAccountMaster(accountMaster);
                // This second call sets the type to UPI whatever type the master record reports.
                builder.setAccountType(AccountMasterModel.AccountType.UPI);
                builder.setAccountPrimaryNumber(accountData.getMaskedAccountNumber());
                builder.setAccountId(accountData.getAccountId());
                builder.setExtraData(accountFeatures);
                final AccountModel model = builder.build();

                // The row is written here, before the account is used or the ack is sent.
                model.save();

                // In the register flow a popup event is sent for every saved account, not once per
                // response. Each account whose bank name equals the intent's bankName, ignoring
                // case, is passed to saveActiveAccount in turn.
                if(isUpiAccountRegister){
                    UpiUtils.sendHtmlPopupEvent(context, ProtoGetOfferInfo.HtmlPopupData.SOURCE.GET_UPI_REGISTER_ACCOUNT,
                            ProtoGetOfferInfo.HtmlPopupData.ACTION.NOT_DEFINED,
                            ProtoGetOfferInfo.HtmlPopupData.STATUS.NA);
                    // The bank chosen by the user becomes the active account
                    if (!StringUtils.isEmpty(this.bankName) && this.bankName.equalsIgnoreCase(accountData.getBankName()) ) {
                        UpiUtils.saveActiveAccount(model);
                    }
                }
            }
        }
        // Reached whether or not any row was saved, so success here means only that the server
        // answered SUCCESS.
        broadcastRegisterAccountAck(true, upiAccountList);
    }

    /**
     * Both lists are filled in the server's order, so the same index in maskedAcctNumList and
     * ifscList refers to one account. With a null or empty list only the upiAccountACK flag is
     * sent.
     */
    private void broadcastRegisterAccountAck(boolean response, List<ProtoUPIAccount.AccountData>  upiAccountList) {
        Intent intent = new Intent("REGISTER_ACCOUNT_ACK_ACTION");
        intent.putExtra("upiAccountACK",response);
        if (upiAccountList != null && upiAccountList.size() > 0) {
            ArrayList<String> accNumberList = new ArrayList<>();
            ArrayList<String> ifscList = new ArrayList<>();
            for (ProtoUPIAccount.AccountData accountData : upiAccountList) {
                accNumberList.add(accountData.getMaskedAccountNumber());
                ifscList.add(accountData.getIfsc());
            }
            intent.putExtra("maskedAcctNumList",accNumberList);
            intent.putExtra("ifscList",ifscList);
        }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

}
