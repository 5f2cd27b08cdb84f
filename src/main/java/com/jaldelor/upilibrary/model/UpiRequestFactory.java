/*
 * Turns settings carried in an Intent or Bundle into request objects for the payment library. It
 * builds a RequestCallback with PartyType.PERSON, optionally with QR details, and an ApiContext
 * from a terminal password and two keys. Each request builder reads the same nine setting keys. It
 * combines them with the caller's callback URL, transaction id, payee address and description and
 * the current time. The result is stored in a field before it is returned, so each call replaces
 * the stored object.
 */
package com.jaldelor.upilibrary.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.payment.request.ApiContext;
import app.payment.request.RequestCallback;
import app.upi.codes.PartyType;

public class UpiRequestFactory {

  /**
   * Holds the request most recently built by any of the three request builders.
   */
  private RequestCallback transactionRequest;
  /**
   * Holds the ApiContext most recently built by either terminal config method.
   */
  private ApiContext terminalConfig;

  public UpiRequestFactory(Context context) {
  }

  /**
   * getStringExtra yields null for a missing key, so unlike the Bundle variants, absent settings
   * reach RequestCallback as null.
   */
  public RequestCallback buildRequestFromIntent(Intent intent, String callbackUrl, String txnId, String payeeAddress,
      String description) {
    String url = intent.getStringExtra("UPI_PSP_URL");
    String channel = intent.getStringExtra("UPI_CHANNEL");
    String orgId = intent.getStringExtra("UPI_ORG_ID");
    String bankId = intent.getStringExtra("UPI_BANK_ID");
    String subMerchantId = intent.getStringExtra("UPI_SUB_MERCHNAT_ID");
    String merchantId = intent.getStringExtra("UPI_MERCHANT_ID");
    String terminalId = intent.getStringExtra("UPI_TERMINAL_ID");
    String versionName = intent.getStringExtra("UPI_VERSION_NAME");
    String personCode = intent.getStringExtra("UPI_PERSON_CODE");
    // The timestamp is taken with System.currentTimeMillis at the moment this method builds the
    // request.
    transactionRequest =
        new RequestCallback(channel, callbackUrl, payeeAddress, orgId, bankId, description, System.currentTimeMillis(),
            txnId, PartyType.PERSON, subMerchantId, merchantId, terminalId, versionName, url, personCode);
    return transactionRequest;
  }

  public RequestCallback buildRequestFromBundle(Bundle intent, String callbackUrl, String txnId, String payeeAddress,
      String description) {
    // The default argument turns missing keys into empty strings.
    String url = intent.getString("UPI_PSP_URL", "");
    String channel = intent.getString("UPI_CHANNEL", "");
    String orgId = intent.getString("UPI_ORG_ID", "");
    String bankId = intent.getString("UPI_BANK_ID", "");
    String subMerchantId = intent.getString("UPI_SUB_MERCHNAT_ID", "");
    String merchantId = intent.getString("UPI_MERCHANT_ID", "");
    String terminalId = intent.getString("UPI_TERMINAL_ID", "");
    String versionName = intent.getString("UPI_VERSION_NAME", "");
    String personCode = intent.getString("UPI_PERSON_CODE", "");

    transactionRequest =
        new RequestCallback(channel, callbackUrl, payeeAddress, orgId, bankId, description, System.currentTimeMillis(),
            txnId, PartyType.PERSON, subMerchantId, merchantId, terminalId, versionName, url, personCode);
    return transactionRequest;
  }

  public ApiContext terminalConfigFromIntent(Intent intent) {
    String terminalPsw = intent.getStringExtra("UPI_TERMINAL_PSW");
    String dek = intent.getStringExtra("UPI_DEK");
    String kek = intent.getStringExtra("UPI_KEK");
    terminalConfig = new ApiContext(dek, kek, terminalPsw);
    return terminalConfig;
  }

  public RequestCallback buildQrRequestFromBundle(Bundle intent, String callbackUrl, String txnId, String payeeAddress,
      String description) {
    String url = intent.getString("UPI_PSP_URL", "");
    String channel = intent.getString("UPI_CHANNEL", "");
    String orgId = intent.getString("UPI_ORG_ID", "");
    String bankId = intent.getString("UPI_BANK_ID", "");
    String subMerchantId = intent.getString("UPI_SUB_MERCHNAT_ID", "");
    String merchantId = intent.getString("UPI_MERCHANT_ID", "");
    String terminalId = intent.getString("UPI_TERMINAL_ID", "");
    String versionName = intent.getString("UPI_VERSION_NAME", "");
    String personCode = intent.getString("UPI_PERSON_CODE", "");

    // A missing or empty QR value becomes the literal NONE instead of an empty string; an absent
    // qrCodeTxnId is passed as NONE.
    String qrTxnId = intent.getString("qrCodeTxnId", "");
    qrTxnId = TextUtils.isEmpty(qrTxnId) ? "NONE" : qrTxnId;

    String qrTxnRefId = intent.getString("qrCodeTxnRefId", "");
    qrTxnRefId = TextUtils.isEmpty(qrTxnRefId) ? "NONE" : qrTxnRefId;

    String qrTxnRefUrl = intent.getString("qrCodeTxnRefUrl", "");
    qrTxnRefUrl = TextUtils.isEmpty(qrTxnRefUrl) ? "NONE" : qrTxnRefUrl;

    // This constructor takes the three QR values between the timestamp and txnId. Otherwise the
    // arguments match buildRequestFromBundle.
    transactionRequest =
        new RequestCallback(channel, callbackUrl, payeeAddress, orgId, bankId, description, System.currentTimeMillis(),
            qrTxnId, qrTxnRefId, qrTxnRefUrl, txnId, PartyType.PERSON, subMerchantId, merchantId, terminalId,
            versionName, url, personCode);
    return transactionRequest;
  }

  /**
   * Missing keys become empty strings here, whereas terminalConfigFromIntent passes null for them.
   * ApiContext receives dek, kek and then the password, not the order in which they are read.
   */
  public ApiContext terminalConfigFromBundle(Bundle intent) {
    String terminalPsw = intent.getString("UPI_TERMINAL_PSW", "");
    String dek = intent.getString("UPI_DEK", "");
    String kek = intent.getString("UPI_KEK", "");
    terminalConfig = new ApiContext(dek, kek, terminalPsw);
    return terminalConfig;
  }
}
