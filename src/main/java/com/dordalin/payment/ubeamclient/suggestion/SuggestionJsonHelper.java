/*
 * Builds suggestion cards as org.json objects from three sources so callers can handle them alike:
 * the signed-in user's stored offers string, local COD order rows, and protobuf suggestions from a
 * network response. Each source ends up with the same keys (suggestionId, billTxt, positiveBtnTxt,
 * viewPath and so on), and suggestionId marks the source: "1" for stored offers, "3" for the COD
 * card, and the protobuf's own id for network items. The helper keeps no state beyond its single
 * lazily created instance, so its methods can be called in any order. The stored and COD lookups
 * return null when there is no user, which callers must tell apart from an empty list.
 */
package com.dordalin.payment.ubeamclient.suggestion;

import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.ubeamclient.model.InputParam;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODOrderModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.UserModel;
import com.dordalin.upay.protocol.ProtoGetOfferInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class to uniformly handle suggestion and consequent JSONObjects from both Internal Database and
 * Network Response.
 */
public class SuggestionJsonHelper {

    /**
     * Created on the first getInstance call and reused afterwards; the class has no other fields.
     */
    private static SuggestionJsonHelper instance;

    /**
     * Private so that getInstance is the way to obtain the helper.
     */
    private SuggestionJsonHelper() {

    }

    public static SuggestionJsonHelper getInstance() {

        if (instance == null) {
            instance = new SuggestionJsonHelper();

        }

        return instance;
    }

    /**
     * Parses the user's stored offers string as a JSON array and returns its elements tagged with
     * suggestionId "1". Returns null, not an empty list, when there is no user, when the string is
     * null or empty, or when it is not valid JSON; a stored "[]" gives an empty list.
     */
    public List<JSONObject> getStoredSuggestions(){
        List<JSONObject> suggestions;

        UserModel userModel = UserModel.getUser();
        if(userModel==null)
            return null;

        String suggestionStr = userModel.getData().getUserOffers();

        if (suggestionStr == null || suggestionStr.isEmpty())
            return null;
        else
            try {
                suggestions = new ArrayList<JSONObject>();
                JSONArray array = new JSONArray(suggestionStr);

                for (int i = 0; i < array.length(); i++) {
                    // Each element is cast to JSONObject and changed in place by the put below,
                    // which overwrites any suggestionId the stored data already had.
                    JSONObject jsonObject = (JSONObject) array.get(i);
                    jsonObject.put("suggestionId", "1");
                    suggestions.add(jsonObject);
                }
            } catch (JSONException je) {
                // A parse failure discards the items collected so far, so the result is either
                // every element or null.
                suggestions = null;
            }
        return suggestions;
    }

    /**
     * Returns one fixed card when at least one COD order has a configModel and a dismissedCount of
     * 0, an empty list when none does, and null only when there is no user.
     */
    public List<JSONObject> getCodOrderSuggestions(){
        List<JSONObject> suggestions = new ArrayList<>();

        UserModel userModel = UserModel.getUser();
        if(userModel==null)
            return null;

        userModel.getData();

        List<CODOrderModel> orders = new Select()
                .from(CODOrderModel.class)
                .where("configModel is not null")
                .and("dismissedCount = 0")
                .orderBy("receivedAt desc")
                .execute();
        // Any number of matching orders yields exactly one card; its text is fixed and carries no
        // data from the orders.
        if(orders!=null&&orders.size()>0) {
            try {
                JSONObject jsonObject = new JSONObject();
                // The keys follow the shape of network suggestions so this card fits the same
                // list; phoneNumber here holds the label "COD Order" rather than a number.
                jsonObject.put("suggestionId", "3");
                jsonObject.put("viewPath", "10.1");
                jsonObject.put("phoneNumber", "COD Order");
                jsonObject.put("billTxt", "Check your COD order");
                jsonObject.put("positiveBtnTxt", "Details");
                suggestions.add(jsonObject);
            }catch (JSONException je){

            }
        }
        return suggestions;
    }

    /**
     * Converts each protobuf suggestion into a JSONObject, copying a field only when its has-check
     * is true, so an absent field leaves its key out rather than writing an empty value. Several
     * fields are renamed on the way: title to billTxt, subtitle to billSubTxt, button text to
     * positiveBtnTxt, view to viewPath, recharge type to billType, FASTag id to fasTagCardId.
     * Output order matches input order, and an empty input gives an empty list.
     */
    public List<JSONObject> toJsonList(List<ProtoGetOfferInfo.Suggestion> suggestionList){
        List<JSONObject> jsonList = new ArrayList<>();

        for(ProtoGetOfferInfo.Suggestion suggestion : suggestionList){

            // A JSONException drops only the current suggestion; the loop goes on with the next
            // one.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("suggestionId", suggestion.getSuggestionId());

                if(suggestion.hasSuggestionAccountId())
                    jsonObject.put("accountId", suggestion.getSuggestionAccountId());
                if (suggestion.hasSuggestionTxnId())
                    jsonObject.put("txnId", suggestion.getSuggestionTxnId());
                if (suggestion.hasSuggestionPhoneNumber())
                    jsonObject.put("phoneNumber", suggestion.getSuggestionPhoneNumber());
                // The amount string is parsed as a double and truncated toward zero, so "149.99"
                // becomes 149 and "-0.5" becomes 0. A non-numeric amount, operatorId or billType
                // throws NumberFormatException, which the JSONException catch does not take, so it
                // ends the whole call.
                if (suggestion.hasSuggestionAmount())
                    jsonObject.put("amount", (int)Double.parseDouble(suggestion.getSuggestionAmount()));
                if (suggestion.hasSuggestionOperatorId())
                    jsonObject.put("operatorId", Integer.parseInt(suggestion.getSuggestionOperatorId()));
                if (suggestion.hasSuggestionTitle())
                    jsonObject.put("billTxt", suggestion.getSuggestionTitle());
                if (suggestion.hasSuggestionSubtitle())
                    jsonObject.put("billSubTxt", suggestion.getSuggestionSubtitle());
                if (suggestion.hasSuggestionButtonTxt())
                    jsonObject.put("positiveBtnTxt", suggestion.getSuggestionButtonTxt());
                if (suggestion.hasSuggestionIconUrl())
                    jsonObject.put("iconUrl", suggestion.getSuggestionIconUrl());
                if (suggestion.hasSuggestionView())
                    jsonObject.put("viewPath", suggestion.getSuggestionView());
                if (suggestion.hasSuggestionPaymentInstrumentId())
                    jsonObject.put("paymentInstrumentId", suggestion.getSuggestionPaymentInstrumentId());
                if (suggestion.hasSuggestionMerchantId())
                    jsonObject.put("merchantId", suggestion.getSuggestionMerchantId());
                if (suggestion.hasSuggestionVpa())
                    jsonObject.put("vpa", suggestion.getSuggestionVpa());
                if (suggestion.hasSuggestionMaskedAccountNumber())
                    jsonObject.put("maskedAccountNumber", suggestion.getSuggestionMaskedAccountNumber());
                if (suggestion.hasSuggestionBillRechargeType())
                    jsonObject.put("billType", Integer.parseInt(suggestion.getSuggestionBillRechargeType()));
                if (suggestion.hasSuggestionBillDueDate())
                    jsonObject.put("dueDate", suggestion.getSuggestionBillDueDate());
                if (suggestion.hasSuggestionBannerUrl())
                    jsonObject.put("bannerUrl", suggestion.getSuggestionBannerUrl());
                if (suggestion.hasSuggestionExternalUrl())
                    jsonObject.put("externalUrl", suggestion.getSuggestionExternalUrl());
                if (suggestion.hasSuggestionVehicleNumber())
                    jsonObject.put("vehicleNumber", suggestion.getSuggestionVehicleNumber());
                if (suggestion.hasSuggestionCreditCardNumber())
                    jsonObject.put("creditCardNumber", suggestion.getSuggestionCreditCardNumber());
                if (suggestion.hasSuggestionBankName())
                    jsonObject.put("bankName", suggestion.getSuggestionBankName());
                if (suggestion.hasSuggestionBillId())
                    jsonObject.put("billId", suggestion.getSuggestionBillId());
                if (suggestion.hasSuggestionBillerName())
                    jsonObject.put("billerName", suggestion.getSuggestionBillerName());
                if (suggestion.hasSuggestionDynamicViewPath()) {
                    jsonObject.put("dynamicViewPath", suggestion.getSuggestionDynamicViewPath());
                }
                if(suggestion.hasSuggestionFasTagId()){
                    jsonObject.put("fasTagCardId", suggestion.getSuggestionFasTagId());
                }
                if(suggestion.hasSuggestionFasTagBankId()){
                    jsonObject.put("fasTagBankId", suggestion.getSuggestionFasTagBankId());
                }
                // Customer details are stored as a JSON string made by Gson from a list of
                // InputParam, not as a nested JSON array, so readers must parse the
                // customerDetailsListJson value a second time.
                if(suggestion.getCustomerDetailsCount() > 0){
                    List<InputParam> customerDetailsParamList = new ArrayList<>();
                    for(ProtoGetOfferInfo.ParamMap param: suggestion.getCustomerDetailsList()){
                        customerDetailsParamList.add(new InputParam(param.getParamLable(), param.getParamValue()));
                    }

                    Gson gson = new Gson();
                    jsonObject.put("customerDetailsListJson", gson.toJson(customerDetailsParamList, new TypeToken<List<InputParam>>(){}.getType()));
                }

                jsonList.add(jsonObject);
            }catch (JSONException je){

            }
        }
        return jsonList;
    }

    /**
     * Builds the same keys as one pass of toJsonList, but from a Suggestion builder and without
     * customerDetailsListJson. If any put throws JSONException, the empty object created first is
     * returned instead of a partly filled one; number parse errors in amount, operatorId or
     * billType still propagate.
     */
    public JSONObject toJson(ProtoGetOfferInfo.Suggestion.Builder suggestion){


        JSONObject result = new JSONObject();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("suggestionId", suggestion.getSuggestionId());

            if(suggestion.hasSuggestionAccountId())
                jsonObject.put("accountId", suggestion.getSuggestionAccountId());
            if (suggestion.hasSuggestionTxnId())
                jsonObject.put("txnId", suggestion.getSuggestionTxnId());
            if (suggestion.hasSuggestionPhoneNumber())
                jsonObject.put("phoneNumber", suggestion.getSuggestionPhoneNumber());
            if (suggestion.hasSuggestionAmount())
                jsonObject.put("amount", (int)Double.parseDouble(suggestion.getSuggestionAmount()));
            if (suggestion.hasSuggestionOperatorId())
                jsonObject.put("operatorId", Integer.parseInt(suggestion.getSuggestionOperatorId()));
            if (suggestion.hasSuggestionTitle())
                jsonObject.put("billTxt", suggestion.getSuggestionTitle());
            if (suggestion.hasSuggestionSubtitle())
                jsonObject.put("billSubTxt", suggestion.getSuggestionSubtitle());
            if (suggestion.hasSuggestionButtonTxt())
                jsonObject.put("positiveBtnTxt", suggestion.getSuggestionButtonTxt());
            if (suggestion.hasSuggestionIconUrl())
                jsonObject.put("iconUrl", suggestion.getSuggestionIconUrl());
            if (suggestion.hasSuggestionView())
                jsonObject.put("viewPath", suggestion.getSuggestionView());
            if (suggestion.hasSuggestionPaymentInstrumentId())
                jsonObject.put("paymentInstrumentId", suggestion.getSuggestionPaymentInstrumentId());
            if (suggestion.hasSuggestionMerchantId())
                jsonObject.put("merchantId", suggestion.getSuggestionMerchantId());
            if (suggestion.hasSuggestionVpa())
                jsonObject.put("vpa", suggestion.getSuggestionVpa());
            if (suggestion.hasSuggestionMaskedAccountNumber())
                jsonObject.put("maskedAccountNumber", suggestion.getSuggestionMaskedAccountNumber());
            if (suggestion.hasSuggestionBillRechargeType())
                jsonObject.put("billType", Integer.parseInt(suggestion.getSuggestionBillRechargeType()));
            if (suggestion.hasSuggestionBillDueDate())
                jsonObject.put("dueDate", suggestion.getSuggestionBillDueDate());
            if (suggestion.hasSuggestionBannerUrl())
                jsonObject.put("bannerUrl", suggestion.getSuggestionBannerUrl());
            if (suggestion.hasSuggestionExternalUrl())
                jsonObject.put("externalUrl", suggestion.getSuggestionExternalUrl());
            if (suggestion.hasSuggestionVehicleNumber())
                jsonObject.put("vehicleNumber", suggestion.getSuggestionVehicleNumber());
            if (suggestion.hasSuggestionCreditCardNumber())
                jsonObject.put("creditCardNumber", suggestion.getSuggestionCreditCardNumber());
            if (suggestion.hasSuggestionBankName())
                jsonObject.put("bankName", suggestion.getSuggestionBankName());
            if (suggestion.hasSuggestionBillId())
                jsonObject.put("billId", suggestion.getSuggestionBillId());
            if (suggestion.hasSuggestionBillerName())
                jsonObject.put("billerName", suggestion.getSuggestionBillerName());
            if (suggestion.hasSuggestionDynamicViewPath()) {
                jsonObject.put("dynamicViewPath", suggestion.getSuggestionDynamicViewPath());
            }
            if(suggestion.hasSuggestionFasTagId()){
                jsonObject.put("fasTagCardId", suggestion.getSuggestionFasTagId());
            }
            if(suggestion.hasSuggestionFasTagBankId()){
                jsonObject.put("fasTagBankId", suggestion.getSuggestionFasTagBankId());
            }

            // Assigned only after every field has been written, which is why a failure leaves the
            // result empty.
            result = jsonObject;
        }catch (JSONException je){

        }

        return result;
    }
}
