/*
 * Sends an add-card request to the server. addCard stores the request details on the instance,
 * converts the card and brand type names to protobuf enums, and passes the card number, expiry and
 * extra input fields through RsaEncryptor.rsaEncryptToDigits with the user's modulus and exponent.
 * It then posts the protobuf through the shared Volley queue. The outcome reaches the given
 * TaskCallback only through onResponse, either as the protobuf response or as an integer failure
 * code, along with the original input map and card type name. Analytics records INITIATED when the
 * request is sent and SUCCESS or FAILED when it completes.
 */
package com.dordalin.payment.ubeamclient.task;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoCardAdd;

import app.codec.RsaEncryptor;
import app.data.sync.Analytics;
import app.net.request.ProtoRequest;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Helper class for adding card.
 */
public class CardAddRequester {

    public Context context;
    private int customerId;
    private ProtoCardAdd.Request.CARD_TYPE cardType;
    private ProtoCardAdd.Request.BRAND_TYPE brandType;
    private String bankName;
    private Map<String, String> inputFields;
    public String cardTypeName;
    private String countryCode;

    private static final String TAG = "c";

    public CardAddRequester(Context context){
        this.context = context;
    }

    public void addCard(int customerId,
                        final Map<String, String> inputFields,
                        String cardNumber, int month, int year,
                        String bankName, String cardType, String brandType, String countryCode,
                        final TaskCallback callback){

        this.cardTypeName = cardType;
        final String requestCardTypeName = cardType;
        this.inputFields = inputFields;
        this.customerId = customerId;
        this.bankName = bankName;

        // A null card type returns before anything is sent, so the callback is never called; the
        // fields set above still keep their new values.
        if(cardType==null)
            return;

        // The card type name is upper-cased before lookup, so "debit" is looked up as "DEBIT"; a
        // name with no matching constant throws IllegalArgumentException out of addCard. The brand
        // type instead falls back to NO_BRAND on any failure, including a null name.
        this.cardType = ProtoCardAdd.Request.CARD_TYPE.valueOf(cardType.toUpperCase());
        try {
            this.brandType = ProtoCardAdd.Request.BRAND_TYPE.valueOf(brandType.toUpperCase());
        }catch (Exception e){
            this.brandType = ProtoCardAdd.Request.BRAND_TYPE.NO_BRAND;
        }

        this.countryCode = countryCode;

        String inputFieldStr = new Gson().toJson(inputFields);

        Analytics.logEvent("ADD_CARD_API", "INITIATED");

        // Month 3 and year 2025 give "3/2025", which leftPad widens to "03/2025"; with a two-digit
        // month the string is already seven characters and stays unchanged.
        String _expiryMonthYear = month+"/"+year;
        _expiryMonthYear = StringUtils.leftPad(_expiryMonthYear, 7, "0");

        // Requires loaded UserData carrying the modulus and exponent, which are used for all three
        // encrypted values.
        UserData userData = UserDataManager.getInstance().getUserData();
        RsaEncryptor rsaEncryptor = new RsaEncryptor();

        String _cardNumber = rsaEncryptor.rsaEncryptToDigits(cardNumber, userData.getModulus(), userData.getExponent());
        String _expiryMonthAndYear = rsaEncryptor.rsaEncryptToDigits(_expiryMonthYear, userData.getModulus(), userData.getExponent());
        String _inputFieldStr = rsaEncryptor.rsaEncryptToDigits(inputFieldStr, userData.getModulus(), userData.getExponent());

        ProtoCardAdd.Request request = ProtoCardAdd.Request.newBuilder().setBankName(bankName)
                .setBrandType(this.brandType).setCardNumber(_cardNumber).setCardType(this.cardType)
                .setCountryCode(this.countryCode).setCustomerId(customerId)
                .setInputFieldStr(_inputFieldStr).setExpiryDate(_expiryMonthAndYear).build();

        Request<?> networkRequest = new ProtoRequest<ProtoCardAdd.Response>(Request.Method.POST, "https://m.payapp.example/app_server/customer/add_card",
                request, ProtoCardAdd.Response.getDefaultInstance(), new Response.Listener<ProtoCardAdd.Response>() {

            // The card type of this request is captured when it is sent, so a later addCard on this
            // instance does not change what the callback receives.
            public void onResponse(ProtoCardAdd.Response response){

                Analytics.logEvent("ADD_CARD_API",
                        response.getStatus().equals(ProtoCardAdd.Response.STATUS_CODES.SUCCESS)?"SUCCESS":"FAILED");

                callback.onResponse(response, inputFields, requestCardTypeName);
            }

        }, new Response.ErrorListener() {

            // A network error reaches the callback as failure code 6 (no response) or 5 (a server
            // error), after the FAILED event is logged.
            public void onErrorResponse(VolleyError error){
                Analytics.logEvent("ADD_CARD_API",
                        "FAILED");
                callback.onResponse(error.networkResponse == null ? 6 : 5, inputFields, requestCardTypeName);
            }
        });

        networkRequest.setTag(TAG);

        // The policy sets a 70-second timeout with no retries, so one slow attempt ends in the
        // error listener.
        VolleyManager.getInstance(context, ServerEnvironment.PRODUCTION)
                .addRequestWithPolicy(networkRequest, new DefaultRetryPolicy(70000,0,0f));
    }
}
