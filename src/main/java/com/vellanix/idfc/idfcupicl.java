package com.vellanix.idfc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.widget.Toast;

import upi.library.helper.CredentialResult;
import upi.library.helper.KeyManager;
import upi.library.helper.RequestParams;
import upi.library.helper.SecurityChecker;

import org.elnenor.upi.security.services.CLRemoteResultReceiver;

public class idfcupicl extends Activity {

    Context context = this;
    KeyManager upiHelper = new KeyManager();
    RequestParams requestParams = new RequestParams();

    SecurityChecker securityChecker = new SecurityChecker();

    String amount = null;
    String payTxnId = null;
    String payerVpa = null;
    String payeeVpa = null;
    String fromAccount = null;
    String payerBankName = null;
    String appId = null;
    String mobileNo = null;
    String deviceId = null;
    String token = null;
    String pinLength = null;
    String listKeysXml = null;
    String inputTypeMpinOtp = null;
    String bankColorCode = null;
    String mcm = null;
    String mcs = null;
    String key = null;
    String remarks = null;
    String atmPinLength = null;
    String otpLength=null;



    @Override
    public void onBackPressed(){
        finishWithResult("", "", "", "", "","","","",1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_idfcupicl);
        readIntentExtras();
    }

    private void readIntentExtras() {
        listKeysXml = getIntent().getStringExtra("listkeysxmlstring");
        appId = getIntent().getStringExtra("appid");
        deviceId = getIntent().getStringExtra("deviceid");
        mobileNo = getIntent().getStringExtra("mobileno");
        amount = getIntent().getStringExtra("amount");
        payerVpa = getIntent().getStringExtra("payerviraddr");
        payeeVpa = getIntent().getStringExtra("payeeviraddr");
        fromAccount = getIntent().getStringExtra("fromacc");
        payerBankName = getIntent().getStringExtra("payerbankname");
        pinLength = getIntent().getStringExtra("pinlength");
        listKeysXml = getIntent().getStringExtra("listkeysxmlstring");
        inputTypeMpinOtp = getIntent().getStringExtra("input_type_mpin_otp");
        payTxnId = getIntent().getStringExtra("pay_txnid");
        bankColorCode = getIntent().getStringExtra("npci_bank_color_code");
        token = getIntent().getStringExtra("token");
        mcm = getIntent().getStringExtra("mcm");
        mcs = getIntent().getStringExtra("mcs");
        key = getIntent().getStringExtra("key");
        remarks=getIntent().getStringExtra("remarks");
        atmPinLength=getIntent().getStringExtra("atmpinlength");
        otpLength =getIntent().getStringExtra("otplength");
        dekKey =getIntent().getStringExtra("dekkey");
        getIntent().getStringExtra("otplength");
        getIntent().getStringExtra("uri");







        if(TextUtils.isEmpty(dekKey) || dekKey == null){
            dekKey = "YOUR_DEFAULT_DEK_KEY";
            key = "YOUR_DEFAULT_DEK_KEY";
        }


        if (SecurityChecker.isValid(payeeVpa, payerVpa, payTxnId, amount, mcm, mcs, key, dekKey)) {
            //Start Transaction
            startTransaction(appId, mobileNo, deviceId, token, amount, payerVpa, payeeVpa, fromAccount, payerBankName, pinLength, listKeysXml, inputTypeMpinOtp, payTxnId, bankColorCode,remarks,atmPinLength,otpLength);

        } else {
            finishWithResult("", "", "", "","" ,"","","",1);

        }
    }

    String dekKey=null;


    public void startTransaction(String appId, String mobileNo, String deviceId, String token, String amount,
                                    String payerVirAddr, String payeeVirAddr, String fromAccount, String payerBankName,
                                    String pinLength, String listKeysXmlString, String inputTypeMpinOtp, String payTxnId,String bankColorCode,String remarks,String atmPinLength,String otpLength) {

        CLRemoteResultReceiver receiver = new CLRemoteResultReceiver(new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);

                String code = "result code" + resultCode;
                String dataResult ="result Data"+ resultData;
                if (resultCode == 1 && (resultData == null || resultData.containsKey("error"))) {
                    finishWithResult("", "", "", "","" ,"","","",resultCode);
                } else if (resultCode == 2 && (resultData == null || resultData.containsKey("action"))) {
                    //Open Screen for Resending data
                    openResendScreen();
                } else {
                    CredentialResult response = upiHelper.parseResult(resultData, context);
                    String keyCode = response.getKeyCode();
                    String keyIndex = response.getKeyIndex();




                    if (inputTypeMpinOtp.equalsIgnoreCase("M")) {
                        finishWithResult(keyCode, keyIndex, "", response.getPin(),"","" ,"","",resultCode);
                    } else if (inputTypeMpinOtp.equalsIgnoreCase("O")) {
                        finishWithResult(keyCode, keyIndex, response.getOtp(), "","","","","",resultCode);
                    } else if (inputTypeMpinOtp.equalsIgnoreCase("B")) {
                        finishWithResult(keyCode, keyIndex, response.getOtp(), response.getPin(),"" ,"","","",resultCode);
                    } else if (inputTypeMpinOtp.equalsIgnoreCase("A")) {
                        finishWithResult(keyCode, keyIndex, response.getOtp(),  response.getPin(),response.getAtmPin(),"" ,"","",resultCode);
                    } else if (inputTypeMpinOtp.equalsIgnoreCase("C")) {
                        finishWithResult(keyCode, keyIndex,  response.getOtp(),response.getPin(),response.getAtmPin(),response.getNewPin()
                                ,keyCode,keyIndex,resultCode);
                    }

                }
            }
        });

        requestParams.setAmount(amount);
        requestParams.setTxnId(payTxnId);
        requestParams.setInputType(inputTypeMpinOtp);
        requestParams.setPayerVirAddr(payerVirAddr);
        requestParams.setPayeeVirAddr(payeeVirAddr);
        requestParams.setFromAccount(fromAccount);
        requestParams.setPayerBankName(payerBankName);
        requestParams.setListKeysXml(listKeysXmlString);
        requestParams.setBankColorCode(bankColorCode);
        requestParams.setAppId(appId);
        requestParams.setMobileNo(mobileNo);
        requestParams.setDeviceId(deviceId);
        requestParams.setToken(token);
        requestParams.setPinLength(pinLength);
        requestParams.setRemarks(remarks);
        requestParams.setEnableFlag("true");
        requestParams.setOtpLength(otpLength);


        if (requestParams.getInputType().equalsIgnoreCase("A")) {
            requestParams.setAtmPinLength(atmPinLength);
        }

        if (!KeyManager.initialized) {
            Toast.makeText(getApplicationContext(), "Library Initialization failed, Please retry again", Toast.LENGTH_SHORT).show();
        } else {
            upiHelper.getCredential(receiver, context, requestParams);
        }
    }


    private void finishWithResult(String keyCode, String keyIndex, String otp, String pin, String atmPin, String newPin,
                                  String newKeyCode,  String newKeyIndex,int res){
        Intent in = new Intent();
        in.putExtra("keyCode", keyCode);
        in.putExtra("keyIndex", keyIndex);
        in.putExtra("OTP", otp);
        in.putExtra("PIN", pin);
        in.putExtra("ATMPIN", atmPin);
        in.putExtra("NEWPIN", newPin);
        in.putExtra("NewKeyCode", newKeyCode);
        in.putExtra("NewKeyIndex", newKeyIndex);
        in.putExtra("Resultcode",res);
        in.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        ((Activity)context).setResult(Activity.RESULT_OK, in);
        ((Activity)context).finish();
    }

    private void openResendScreen() { startActivity(OtpIntentFactory.createOtpIntent(this, ReSend.class)); }
}
