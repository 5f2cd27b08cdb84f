/*
 * Routes a suggestion, given as a JSON object, to the screen or action it describes.
 * handleSuggestion reads the suggestion's optional fields into locals up front, each with its own
 * default. It then branches on the string suggestionId to build extras and start an activity, open
 * a browser, navigate inside a BaseDrawerActivity, or show a dialog. Many branches share one
 * navigation step: a dotted view path is split, its first segment may be mapped through
 * CodeMaps.codes and its second may be replaced through CodeMaps.versionCodes, and both go to
 * navigateTo. When a branch finishes, or a JSONException ends it, the whole suggestion is logged
 * to Analytics.
 */
package com.dordalin.payment.ubeamclient.suggestion;

import com.afollestad.materialdialogs.MaterialDialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.AddPaymentMethod;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.IndividualTransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.LendingActivity;
import com.dordalin.payment.ubeamclient.MerchantDetailActivity;
import com.dordalin.payment.ubeamclient.PPTransactionDetailActivity;
import com.dordalin.payment.ubeamclient.RechargeActivity;
import com.dordalin.payment.ubeamclient.RefundMoneyActivity;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.upay.protocol.ProtoFastagStatus;

import app.data.sync.Analytics;
import app.data.sync.CodeMaps;
import app.util.log.Logger;
import app.net.request.ProtoRequest;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Iterator;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.lang3.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless singleton: it keeps no per-call data in fields, so one shared instance can serve every
 * caller, and all routing state lives in locals of handleSuggestion.
 */
public class SuggestionHandler {

    /**
     * Created on the first getInstance call and reused after that; no other instance fields exist.
     */
    private static SuggestionHandler instance;
    /**
     * Used both as the log tag and as the Volley request tag, so queued status requests can be
     * matched by this value.
     */
    private static final String TAG = "c";

    /**
     * Private so that getInstance is the only way to get an object.
     */
    private SuggestionHandler(){

    }

    /**
     * Lazily creates the single instance on first use and returns the same object on every later
     * call.
     */
    public static SuggestionHandler getInstance(){
        if(instance == null)
            instance = new SuggestionHandler();

        return instance;
    }

    /**
     * A null suggestion does nothing at all, not even the analytics event. For the navigateTo
     * branches the context must be a BaseDrawerActivity, because it is cast to that type before
     * navigation. Errors other than JSONException, such as a non-numeric path segment, are not
     * caught here and leave the method before the analytics step.
     */
    public void handleSuggestion(final Activity context, final JSONObject suggestion){
        // Filled only in branch "1", from the nested action object, and used there as the
        // navigation path.
        String dynamicViewPath = null;
        // Filled only in branch "26"; when empty, that branch falls back to viewPath navigation.
        String externalUrl = null;

        if(suggestion != null) {
            // Each field below is read in its own try block. A missing or mistyped key leaves only
            // that local at its default and does not stop the reads after it. Here -1 marks an
            // operator that was not read, and later branches add networkProvider only when the
            // value differs from -1.
            int operatorId = -1;
            try {
                operatorId = suggestion.getInt("operatorId");
            } catch (JSONException e) {
            }

            // Zero marks a missing amount; later branches treat only amount > 0 as present and
            // store either its decimal string or an empty string.
            int amount = 0;
            try {
                amount = suggestion.getInt("amount");
            } catch (JSONException e) {
            }

            // Read from the "billType" key. It is compared against
            // TransactionModel.TransactionCategory values to choose the recharge tab, and a
            // missing key leaves 0.
            int transactionCategory = 0;
            try {
                transactionCategory = suggestion.getInt("billType");
            } catch (JSONException e) {
            }

            // Branches 2, 24 and 28 replace an empty or null value with "" before storing it as
            // msisdnRecharged.
            String msisdn = null;
            try {
                msisdn = suggestion.getString("phoneNumber");
            } catch (JSONException e) {
            }

            String dueDate = null;
            try {
                dueDate = suggestion.getString("dueDate");
            } catch (JSONException e) {
            }

            // Branch 2 stores it only when non-null; branch 24 stores it as is, null included.
            String billAccountNumber = null;
            try{
                billAccountNumber = suggestion.getString("accountId");
            } catch (JSONException e){ }

            String billId = null;
            try{
                billId = suggestion.getString("billId");
            } catch (JSONException e){ }

            // Top-level view path used by most branches. Branch "1" does not use it and reads its
            // own path keys from the nested action object.
            String viewPath = null;
            try{
                viewPath = suggestion.getString("viewPath");
            }catch (JSONException e){}

            String vpa = null;
            try{
                vpa = suggestion.getString("vpa");
            }catch (JSONException e){}

            // Passed on by branches 11, 12 and 21 together with their home-screen flags, and only
            // when non-empty.
            String paymentInstrumentId = null;
            try{
                paymentInstrumentId = suggestion.getString("paymentInstrumentId");
            }catch (JSONException e){}


            // Branch 2's credit card case decrypts this through ModelCipher before storing it.
            // Branch 5 passes it on unchanged.
            String maskedAccountNumber = null;

            try{
                maskedAccountNumber = suggestion.getString("maskedAccountNumber");
            }catch (JSONException e){}

            // Branch 33 decrypts this before use. Branch 28 stores it as read.
            String vehicleNumber = null;

            try{
                vehicleNumber = suggestion.getString("vehicleNumber");
            }catch (JSONException e){}

            // Used as a lookup key in branches 6 and 7, and sent as the transaction id of the
            // status request in branch 29.
            String transactionId = null;

            try{
                transactionId = suggestion.getString("txnId");
            }catch (JSONException e){}

            // Decrypted in branch 2's credit card case and in branch 30. A DecoderException leaves
            // the value as read.
            String creditCardNumber = null;

            try{
                creditCardNumber = suggestion.getString("creditCardNumber");
            }catch (JSONException e){}

            String bankName = null;
            try{
                bankName = suggestion.getString("bankName");
            }catch (JSONException e){}

            String billerName = null;
            try{
                billerName = suggestion.getString("billerName");
            }catch (JSONException e){}

            try {
                suggestion.getString("dynamicViewPath");
            } catch (JSONException e) {
            }

            // Empty-string defaults rather than null. Branch 33 uses StringUtils.isNotEmpty, which
            // treats a missing key and an empty value the same way, so either case omits the
            // extra.
            String fastagCardId = "";
            String bankId = "";
            try{
                fastagCardId = suggestion.getString("fasTagCardId");
            } catch (JSONException e){}

            try{
                bankId = suggestion.getString("fasTagBankId");
            } catch (JSONException e){}

            try {
                // A missing suggestionId throws JSONException to the catch at the end. No branch
                // runs then, but the analytics event is still logged. Ids are matched ignoring
                // case, and an id that matches no branch falls through to plain viewPath
                // navigation.
                String suggestionId = suggestion.getString("suggestionId");
                // dynamic view path
                if (suggestionId.equalsIgnoreCase("1")) {
                    // Branch "1" needs a nested "action" object. Without it the JSONException ends
                    // routing for this suggestion.
                    JSONObject action = suggestion.getJSONObject("action");
                    try {
                        dynamicViewPath = action.getString("dynamicViewPath");
                    } catch (JSONException e) {
                    }

                    // Fallback order for the destination is dynamicViewPath, then viewPath, then
                    // view. Each later key is read only when the StringUtils.isEmpty check holds for the value
                    // so far.
                    if(StringUtils.isEmpty(dynamicViewPath)) {
                        try {
                            dynamicViewPath = action.getString("viewPath");
                        } catch (JSONException e) {
                        }
                    }

                    if(StringUtils.isEmpty(dynamicViewPath)){
                        try {
                            dynamicViewPath = action.getString("view");
                        } catch (JSONException e) {
                        }
                    }

                    // "url" must exist as a key. Without it the JSONException ends routing for
                    // this suggestion. When the url passes the StringUtils.isEmpty check it wins over any view
                    // path, and the bundle below is not built.
                    String url = action.getString("url");
                    // A missing path leaves this null, and the navigation step below then does
                    // nothing.
                    String[] navigationIdsInfo = null;
                    if (!StringUtils.isEmpty(dynamicViewPath)) {
                        // Splits on a literal dot, so "12.3" gives ["12", "3"]. A path with no dot
                        // gives one element and fails the length check below.
                        navigationIdsInfo = dynamicViewPath.split("\\.");
                    }

                    // A non-empty url opens in a browsable activity. If no activity can handle it,
                    // the ActivityNotFoundException is swallowed and nothing visible happens.
                    if(!StringUtils.isEmpty(url)){
                        try {
                            Intent browserIntent = new Intent();
                            browserIntent.setAction(Intent.ACTION_VIEW);
                            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                            browserIntent.setData(Uri.parse(url));
                            context.startActivity(browserIntent);
                        }catch (ActivityNotFoundException e ){

                        }
                    } else {
                        // Every other key in the action object becomes an extra for the target
                        // screen. The four routing keys skipped below are left out because they
                        // only choose the destination.
                        Bundle bundle = new Bundle();
                        Iterator it = action.keys();
                        while (it.hasNext()) {
                            String key = (String) it.next();
                            if (key.equalsIgnoreCase("view") || key.equalsIgnoreCase("viewPath") ||
                                    key.equalsIgnoreCase("url") || key.equalsIgnoreCase("dynamicViewPath"))
                                continue;

                            // getString on this JSON library also returns numbers and booleans as
                            // text, so non-string values still reach the checks below. Empty
                            // values are dropped.
                            String value = action.getString(key);
                            if (value != null && !value.isEmpty()) {
                                // "type" and "FLEXI_OPTION" are stored as ints for the target
                                // screen. For example, "type":"5" becomes putInt("type", 5). A
                                // value that is not a number, such as "x", throws
                                // NumberFormatException, which is caught, so that key is left out
                                // entirely.
                                if (key.equalsIgnoreCase("type") || key.equalsIgnoreCase("FLEXI_OPTION"))
                                    try {
                                        int intValue = Integer.parseInt(value);
                                        bundle.putInt(key, intValue);
                                    } catch (NumberFormatException nfe) {
                                    }
                                else
                                    bundle.putString(key, value);
                            }
                        }

                        // Navigation needs at least a group segment and a screen segment. Fewer
                        // segments, or no path at all, means no screen is opened.
                        if (navigationIdsInfo != null && navigationIdsInfo.length >= 2) {
                            // The first segment must be a decimal integer. Otherwise
                            // NumberFormatException leaves the method, because only JSONException
                            // is caught.
                            int groupId = Integer.parseInt(navigationIdsInfo[0]);
                            String navigationIdGroupCode = CodeMaps.codes.get(navigationIdsInfo[0]);
                            // This group skips navigateTo and the bundle built above, and opens
                            // the add-payment-method screen directly on its second tab.
                            if (groupId == 199) {    //ADD_PAYMENT_METHOD_ACTIVITY
                                Intent intent = new Intent(context, AddPaymentMethod.class);
                                intent.putExtra("tabIndex", 1);
                                context.startActivity(intent);
                            } else {
                                // The cast needs the caller to be a BaseDrawerActivity. Any other
                                // Activity raises ClassCastException here.
                                BaseDrawerActivity baseDrawerActivity = (BaseDrawerActivity) context;
                                // A group code from CodeMaps.codes replaces the raw first segment
                                // when one exists. The screen id comes from CodeMaps.versionCodes
                                // keyed by the whole path, with the second segment as fallback.
                                // For "12.3" with no mappings this calls navigateTo(12, 3,
                                // bundle); if versionCodes maps "12.3" to "7", the screen becomes
                                // 7.
                                if (!StringUtils.isEmpty(navigationIdGroupCode))
                                    baseDrawerActivity.navigateTo(Integer.parseInt(navigationIdGroupCode), Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get(dynamicViewPath)) ? navigationIdsInfo[1] : CodeMaps.versionCodes.get(dynamicViewPath)), bundle);
                                else
                                    baseDrawerActivity.navigateTo(Integer.parseInt(navigationIdsInfo[0]), Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get(dynamicViewPath)) ? navigationIdsInfo[1] : CodeMaps.versionCodes.get(dynamicViewPath)), bundle);
                            }
                        }
                    }

                } else if (suggestionId.equalsIgnoreCase("2")) {

                    // suggestion is non-null throughout this method, so the bundle is always built
                    // before the intent below uses it.
                    Bundle bundle = null;
                    if(suggestion != null) {

                        // Normalised so that msisdnRecharged is never null in the extras.
                        if (StringUtils.isEmpty(msisdn)) {
                            msisdn = "";
                        }
                        bundle = new Bundle();
                        // Categories 2, 6 and 12 take the quick-recharge path in the else block.
                        // Every other category is treated as a bill payment.
                        if(transactionCategory != 2 &&
                                transactionCategory != 6 &&
                                transactionCategory != 12){       // For non - QUICK_RECHARGE normal suggestion

                            // This key is required on this path. If it is missing, the
                            // JSONException ends the branch before RechargeActivity is started.
                            String customerDetailsListJson = suggestion.getString("customerDetailsListJson");

                            bundle.putInt("type", transactionCategory);

                            bundle.putString("msisdnRecharged", msisdn);
                            bundle.putString("BILLER_NAME", billerName);

                            if (StringUtils.isNotBlank(customerDetailsListJson)){
                                bundle.putString("PARAM_DETAILS_LIST_JSON", customerDetailsListJson);
                            }

                            // Unlike the quick path, the amount is stored even when it is 0, as
                            // the string "0".
                            bundle.putString("amount", Integer.toString(amount));
                            bundle.putBoolean("from_repeat", true);
                            bundle.putBoolean("FROM_SUGGESTION", true);
                        } else {        // QUICK_RECHARGE suggestions
                            // Chooses the recharge screen tab from the category. Prepaid and
                            // postpaid share tab 0, and any category not listed falls to tab 5.
                            if (transactionCategory == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue()
                                    || transactionCategory == TransactionModel.TransactionCategory.POSTPAID_RECHARGE_TRANSACTION.getValue()) {
                                bundle.putInt("child_position", 0);
                            } else if (transactionCategory == TransactionModel.TransactionCategory.LANDLINE_RECHARGE_TRANSACTION.getValue()) {
                                bundle.putInt("child_position", 4);
                            } else if (transactionCategory == TransactionModel.TransactionCategory.ELECTRICITY_RECHARGE_TRANSACTION.getValue()) {
                                bundle.putInt("child_position", 2);
                            } else if (transactionCategory == TransactionModel.TransactionCategory.DTH_RECHARGE_TRANSACTION.getValue()) {
                                bundle.putInt("child_position", 1);
                            } else if (transactionCategory == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()) {
                                // The two values are decrypted in this order. A DecoderException
                                // on the card number skips the second call, so the masked number
                                // stays as read.
                                try {
                                    creditCardNumber = ModelCipher.getInstance().decrypt(creditCardNumber);
                                    maskedAccountNumber = ModelCipher.getInstance().decrypt(maskedAccountNumber);
                                } catch (DecoderException e) {
                                }
                                bundle.putInt("child_position", 3);
                                if (creditCardNumber != null) bundle.putString("card_number", creditCardNumber);
                                if (maskedAccountNumber != null) bundle.putString("card_mask_number", maskedAccountNumber);
                                bundle.putString("bank_name", bankName);
                                bundle.putString("dueDate", dueDate);
                                // The common amount step below overwrites this entry, so a zero
                                // amount ends up as "" rather than "0".
                                bundle.putString("amount", String.valueOf(amount));

                            } else if (transactionCategory == TransactionModel.TransactionCategory.TOLL_CARD_RECHARGE_TRANSACTION.getValue()) {
                                bundle.putInt("child_position", 6);
                            }else {     // DATACARD_PREPAID_TRANSACTION
                                bundle.putInt("child_position", 5);
                            }

                            // Only these three categories are marked as a repeat of an earlier
                            // payment.
                            if(transactionCategory == TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue()
                                    || transactionCategory == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue()
                                    || transactionCategory == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue())
                                bundle.putBoolean("from_repeat", true);
                            bundle.putString("msisdnRecharged", msisdn);
                            bundle.putInt("type", transactionCategory);

                            if (billAccountNumber != null)
                                bundle.putString("account_number", billAccountNumber);

                            if(amount > 0)
                                bundle.putString("amount", Integer.toString(amount));
                            else
                                bundle.putString("amount", "");

                            if(operatorId != -1)
                                bundle.putString("networkProvider", Integer.toString(operatorId));

                            // For categories other than credit card bills, a missing bill id is
                            // built by joining amount, due date, then phone number and operator
                            // when present. For example, amount 250, dueDate "d1", msisdn "m9" and
                            // operatorId 4 give "250d1m94". Without a positive amount and a due
                            // date, no id is built.
                            if(transactionCategory != TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()) {
                                if (StringUtils.isEmpty(billId) && amount > 0 && !StringUtils.isEmpty(dueDate)) {
                                    billId = Integer.toString(amount) + dueDate;
                                    if (!StringUtils.isEmpty(msisdn))
                                        billId += msisdn;

                                    if (operatorId != -1) billId += operatorId;
                                }
                            }

                            // Holds the id from the suggestion or the one built above. The extra
                            // is left out when neither exists.
                            if (billId != null) {
                                bundle.putString("bill_id", billId);
                            }

                        }
                    }

                    // Both category paths converge here and open the recharge screen with the
                    // extras built above.
                    Intent proceedToRechargeIntent = new Intent(context, RechargeActivity.class);
                    proceedToRechargeIntent.putExtras(bundle);
                    context.startActivity(proceedToRechargeIntent);

                } else if (suggestionId.equalsIgnoreCase("5")) {
                    // Branch 5 uses the top-level viewPath and the same two-segment navigation as
                    // branch 1, with payment fields as extras.
                    String[] navigationIdsInfo = null;
                    if (!StringUtils.isEmpty(viewPath))
                        navigationIdsInfo = viewPath.split("\\.");

                    if (navigationIdsInfo != null && navigationIdsInfo.length >= 2) {
                        Bundle bundle = new Bundle();

                        // Each field is added only when present, so the target screen sees missing
                        // keys rather than empty values.
                        if (!StringUtils.isEmpty(vpa))
                            bundle.putString("scan_pay_vpa", vpa);

                        if (!StringUtils.isEmpty(msisdn))
                            bundle.putString("contactNumber", msisdn);

                        if(!StringUtils.isEmpty(maskedAccountNumber))
                        bundle.putString("maskedAccountNumber", maskedAccountNumber);

                        // The amount is passed under its own scan-and-pay key, and only when
                        // positive.
                        if (amount > 0) {
                            bundle.putString("scan_pay_amt", Integer.toString(amount));
                        }

                        // Requires a BaseDrawerActivity, as in branch 1.
                        BaseDrawerActivity baseDrawerActivity = (BaseDrawerActivity) context;
                        // Same resolution as branch 1: mapped group code if any, then a
                        // versionCodes override for the screen id, keyed by the whole viewPath.
                        String navigationIdGroupCode = CodeMaps.codes.get(navigationIdsInfo[0]);
                        if (!StringUtils.isEmpty(navigationIdGroupCode))
                            baseDrawerActivity.navigateTo(Integer.parseInt(navigationIdGroupCode), Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get(viewPath)) ? navigationIdsInfo[1] : CodeMaps.versionCodes.get(viewPath)), bundle);
                        else
                            baseDrawerActivity.navigateTo(Integer.parseInt(navigationIdsInfo[0]), Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get(viewPath)) ? navigationIdsInfo[1] : CodeMaps.versionCodes.get(viewPath)), bundle);
                    }
                } else if (suggestionId.equalsIgnoreCase("6")) {
                    // Re-reads txnId for this branch. A missing key leaves the value read earlier,
                    // which was null in that case too.
                    try {
                        transactionId = suggestion.getString("txnId");
                    }catch (JSONException e){ }
                    if(!StringUtils.isEmpty(transactionId)){
                        // Looks up by internal transaction id first, then by display id, so the
                        // suggestion may carry either form.
                        PeerToPeerTransactionModel transactionModel = PeerToPeerTransactionModel.findByTransactionId(transactionId);
                        if(transactionModel == null){
                            transactionModel = PeerToPeerTransactionModel.findByTransactionDisplayId(transactionId);
                        }
                        if(transactionModel != null){
                            // These three failed statuses open the refund screen with the whole
                            // model. Any other status opens the detail screen keyed by the id
                            // string from the suggestion.
                            if(transactionModel.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.failed_account_info)
                                    || transactionModel.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.failed_receive_money)
                                    || transactionModel.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.failed_refund_money)){
                                // isFromHomeScreen tells the refund screen where it was opened
                                // from.
                                Intent refundIntent = new Intent(context, RefundMoneyActivity.class);
                                refundIntent.putExtra("transaction", transactionModel);
                                refundIntent.putExtra("isFromHomeScreen", true);
                                context.startActivity(refundIntent);

                            } else {
                                // item_id carries the id exactly as given, which may be a display
                                // id rather than an internal one.
                                Intent transactionIntent = new Intent(context, PPTransactionDetailActivity.class);
                                transactionIntent.putExtra("item_id", transactionId);
                                context.startActivity(transactionIntent);
                            }
                        }
                    }
                } else if(suggestionId.equalsIgnoreCase("7")) {
                    // Uses the txnId read at the top. Same two-step lookup as branch 6, against
                    // the non-peer-to-peer transaction table.
                    if(!StringUtils.isEmpty(transactionId)){
                        TransactionModel transactionModel = TransactionModel.findByTransactionId(transactionId);
                        if(transactionModel == null){
                            transactionModel = TransactionModel.findByTransactionDisplayId(transactionId);
                        }
                        if(transactionModel != null){
                            // refund_failed and refund_eligible open the refund screen. Every
                            // other status opens the history detail screen.
                            if(transactionModel.getStatus().equals(TransactionModel.TransactionStatus.refund_failed)
                                    || transactionModel.getStatus().equals(TransactionModel.TransactionStatus.refund_eligible)){
                                Intent refundIntent = new Intent(context, RefundMoneyActivity.class);
                                refundIntent.putExtra("transaction", transactionModel);
                                refundIntent.putExtra("isFromHomeScreen", true);
                                context.startActivity(refundIntent);

                            } else {
                                Intent transactionIntent = new Intent(context, IndividualTransactionHistoryActivity.class);
                                transactionIntent.putExtra("DISPLAY_ID", transactionId);
                                // The id must parse as a long for this extra. A non-numeric
                                // display id throws NumberFormatException here, and the detail
                                // screen is not started.
                                transactionIntent.putExtra("TXN_ID", Long.valueOf(transactionId));
                                context.startActivity(transactionIntent);
                            }
                        }
                    }
                } else if(suggestionId.equalsIgnoreCase("8")) {
                    // Branch 8 opens a merchant's detail screen with the user's stored location,
                    // for example to show distance.
                    String merchantId = null;
                    try{
                        merchantId = suggestion.getString("merchantId");
                    } catch (JSONException e){ }

                    if(!StringUtils.isEmpty(merchantId)) {
                        // The location comes from the locally stored user data, not from a live
                        // location fix.
                        UserData userData = UserDataManager.getInstance().getUserData();
                        double latitude = userData.getLatitude();
                        double longitude = userData.getLongitude();
                        // merchantId must be a decimal long, or NumberFormatException leaves the
                        // method. The model is looked up locally and passed as a Serializable
                        // extra.
                        MerchantModel merchantModel = MerchantModel.findByMerchantId(Long.valueOf(merchantId).longValue());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("merchant", merchantModel);
                        bundle.putDouble("userLatitude", latitude);
                        bundle.putDouble("userLongitude", longitude);
                        bundle.putBoolean("isFromHomeScreen", true);
                        Intent merchantDetailsIntent = new Intent(context, MerchantDetailActivity.class);
                        merchantDetailsIntent.putExtras(bundle);
                        context.startActivity(merchantDetailsIntent);
                    }
                } else if(suggestionId.equalsIgnoreCase("11")){

                    // Branches 11, 12 and 21 follow the same pattern: optional payment-instrument
                    // extras, then viewPath navigation.
                    String[] navigationIdsInfo = null;
                    if (!StringUtils.isEmpty(viewPath))
                        navigationIdsInfo = viewPath.split("\\.");

                    if (navigationIdsInfo != null && navigationIdsInfo.length >= 2) {

                        Bundle bundle = new Bundle();
                        // With no instrument id, the screen still opens but receives an empty
                        // bundle instead of the home-screen flag.
                        if (!StringUtils.isEmpty(paymentInstrumentId)) {
                            bundle.putString("paymentInstrumentId", paymentInstrumentId);
                            bundle.putBoolean("isFromHomeScreen",true);
                        }

                        BaseDrawerActivity baseDrawerActivity = (BaseDrawerActivity) context;
                        String navigationIdGroupCode = CodeMaps.codes.get(navigationIdsInfo[0]);
                        if (!StringUtils.isEmpty(navigationIdGroupCode))
                            baseDrawerActivity.navigateTo(Integer.parseInt(navigationIdGroupCode), Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get(viewPath)) ? navigationIdsInfo[1] : CodeMaps.versionCodes.get(viewPath)), bundle);
                        else
                            baseDrawerActivity.navigateTo(Integer.parseInt(navigationIdsInfo[0]), Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get(viewPath)) ? navigationIdsInfo[1] : CodeMaps.versionCodes.get(viewPath)), bundle);
                    }

                } else if(suggestionId.equalsIgnoreCase("12")) {

                    // Handled the same way as branch 11: the instrument id and home-screen flag
                    // are added when present, and navigation uses viewPath.
                    String[] navigationIdsInfo = null;
                    if (!StringUtils.isEmpty(viewPath))
                        navigationIdsInfo = viewPath.split("\\.");

                    if (navigationIdsInfo != null && navigationIdsInfo.length >= 2) {

                        Bundle bundle = new Bundle();
                        // The flag is tied to the id, so a screen that receives isFromHomeScreen
                        // here also has paymentInstrumentId.
                        if (!StringUtils.isEmpty(paymentInstrumentId)) {
                            bundle.putString("paymentInstrumentId", paymentInstrumentId);
                            bundle.putBoolean("isFromHomeScreen",true);
                        }

                        BaseDrawerActivity baseDrawerActivity = (BaseDrawerActivity) context;
                        String navigationIdGroupCode = CodeMaps.codes.get(navigationIdsInfo[0]);
                        if (!StringUtils.isEmpty(navigationIdGroupCode))
                            baseDrawerActivity.navigateTo(Integer.parseInt(navigationIdGroupCode), Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get(viewPath)) ? navigationIdsInfo[1] : CodeMaps.versionCodes.get(viewPath)), bundle);
                        else
                            baseDrawerActivity.navigateTo(Integer.parseInt(navigationIdsInfo[0]), Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get(viewPath)) ? navigationIdsInfo[1] : CodeMaps.versionCodes.get(viewPath)), bundle);
                    }

                } else if (suggestionId.equalsIgnoreCase("13") || suggestionId.equalsIgnoreCase("14")) {
                    // Only the second path segment is used, as the tab of the add-payment-method
                    // screen. For "x.2" the screen opens on tab 2, and the first segment is never
                    // parsed.
                    String[] navigationIdsInfo = null;
                    if (!StringUtils.isEmpty(viewPath))
                        navigationIdsInfo = viewPath.split("\\.");
                    if (navigationIdsInfo != null && navigationIdsInfo.length >= 2) {
                        Intent intent = new Intent(context, AddPaymentMethod.class);
                        // A non-numeric second segment throws NumberFormatException and no screen
                        // opens.
                        intent.putExtra("tabIndex", Integer.parseInt(navigationIdsInfo[1]));
                        context.startActivity(intent);
                    }
                } else if(suggestionId.equalsIgnoreCase("21")) {

                    // Same as branch 11, plus an isCheckBalance flag asking the target to show the
                    // balance view for that instrument.
                    String[] navigationIdsInfo = null;
                    if (!StringUtils.isEmpty(viewPath))
                        navigationIdsInfo = viewPath.split("\\.");

                    if (navigationIdsInfo != null && navigationIdsInfo.length >= 2) {

                        Bundle bundle = new Bundle();
                        if (!StringUtils.isEmpty(paymentInstrumentId)) {
                            bundle.putString("paymentInstrumentId", paymentInstrumentId);
                            // All three extras are added together, and only when an instrument id
                            // exists.
                            bundle.putBoolean("isCheckBalance", true);
                            bundle.putBoolean("isFromHomeScreen",true);
                        }

                        BaseDrawerActivity baseDrawerActivity = (BaseDrawerActivity) context;
                        String navigationIdGroupCode = CodeMaps.codes.get(navigationIdsInfo[0]);
                        if (!StringUtils.isEmpty(navigationIdGroupCode))
                            baseDrawerActivity.navigateTo(Integer.parseInt(navigationIdGroupCode), Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get(viewPath)) ? navigationIdsInfo[1] : CodeMaps.versionCodes.get(viewPath)), bundle);
                        else
                            baseDrawerActivity.navigateTo(Integer.parseInt(navigationIdsInfo[0]), Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get(viewPath)) ? navigationIdsInfo[1] : CodeMaps.versionCodes.get(viewPath)), bundle);
                    }
                } else if(suggestionId.equalsIgnoreCase("23")) {

                    // Opens the collect-money action through viewPath navigation, optionally
                    // linked to a transaction.
                    String[] navigationIdsInfo = null;
                    if (!StringUtils.isEmpty(viewPath))
                        navigationIdsInfo = viewPath.split("\\.");

                    if (navigationIdsInfo != null && navigationIdsInfo.length >= 2) {

                        Bundle bundle = new Bundle();
                        bundle.putString("action", "collect_money");

                        // getString throws before either put when txnId is missing. So txnId and
                        // fromNotification are added together or not at all.
                        try {
                            bundle.putString("txnId", suggestion.getString("txnId"));
                            bundle.putBoolean("fromNotification", true);
                        } catch (JSONException e){ }

                        BaseDrawerActivity baseDrawerActivity = (BaseDrawerActivity) context;
                        String navigationIdGroupCode = CodeMaps.codes.get(navigationIdsInfo[0]);
                        if (!StringUtils.isEmpty(navigationIdGroupCode))
                            baseDrawerActivity.navigateTo(Integer.parseInt(navigationIdGroupCode), Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get(viewPath)) ? navigationIdsInfo[1] : CodeMaps.versionCodes.get(viewPath)), bundle);
                        else
                            baseDrawerActivity.navigateTo(Integer.parseInt(navigationIdsInfo[0]), Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get(viewPath)) ? navigationIdsInfo[1] : CodeMaps.versionCodes.get(viewPath)), bundle);
                    }
                } else if(suggestionId.equalsIgnoreCase("24")) {

                    // Branch 24 repeats the quick-recharge tab mapping of branch 2 without card
                    // decryption or bill id building.
                    Bundle bundle = null;
                    if(suggestion != null) {
                        if (StringUtils.isEmpty(msisdn)) {
                            msisdn = "";
                        }
                        bundle = new Bundle();
                        // Same category-to-tab mapping as branch 2's quick path, with tab 5 for
                        // any unlisted category.
                        if(transactionCategory == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue() ||
                                transactionCategory == TransactionModel.TransactionCategory.POSTPAID_RECHARGE_TRANSACTION.getValue()){
                            bundle.putInt("child_position", 0);
                        } else if (transactionCategory == TransactionModel.TransactionCategory.LANDLINE_RECHARGE_TRANSACTION.getValue()) {
                            bundle.putInt("child_position", 4);
                        } else if (transactionCategory == TransactionModel.TransactionCategory.ELECTRICITY_RECHARGE_TRANSACTION.getValue()) {
                            bundle.putInt("child_position", 2);
                        } else if (transactionCategory == TransactionModel.TransactionCategory.DTH_RECHARGE_TRANSACTION.getValue()) {
                            bundle.putInt("child_position", 1);
                        } else if (transactionCategory == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()) {
                            bundle.putInt("child_position", 3);
                        } else if (transactionCategory == TransactionModel.TransactionCategory.TOLL_CARD_RECHARGE_TRANSACTION.getValue()) {
                            bundle.putInt("child_position", 6);
                        } else {     // DATACARD_PREPAID_TRANSACTION
                            bundle.putInt("child_position", 5);
                        }

                        if(transactionCategory == TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue()
                                || transactionCategory == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue()
                                || transactionCategory == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue())
                            bundle.putBoolean("from_repeat", true);
                        bundle.putString("msisdnRecharged", msisdn);
                        bundle.putInt("type", transactionCategory);
                        // Stored even when null, unlike branch 2, which skips a null account
                        // number.
                        bundle.putString("account_number", billAccountNumber);

                        // A zero or missing amount is sent as an empty string so the recharge form
                        // starts blank.
                        if(amount > 0)
                            bundle.putString("amount", Integer.toString(amount));
                        else
                            bundle.putString("amount", "");

                        if(operatorId != -1)
                            bundle.putString("networkProvider", Integer.toString(operatorId));
                    }

                    Intent proceedToRechargeIntent = new Intent(context, RechargeActivity.class);
                    proceedToRechargeIntent.putExtras(bundle);
                    context.startActivity(proceedToRechargeIntent);

                } else if(suggestionId.equalsIgnoreCase("26")) {
                    // A non-empty externalUrl wins. Only without one is viewPath navigation tried.
                    try {
                        externalUrl = suggestion.getString("externalUrl");
                    }catch (JSONException e){}
                    if (!StringUtils.isEmpty(externalUrl)){
                        // A missing browser handler is swallowed, as in branch 1.
                        try {
                            Intent browserIntent = new Intent();
                            browserIntent.setAction(Intent.ACTION_VIEW);
                            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                            browserIntent.setData(Uri.parse(externalUrl));
                            context.startActivity(browserIntent);
                        }catch (ActivityNotFoundException e ){

                        }
                    } else {
                        // Navigates with a null bundle, so the target screen gets no extras from
                        // this suggestion.
                        String[] navigationIdsInfo = null;
                        if (!StringUtils.isEmpty(viewPath))
                            navigationIdsInfo = viewPath.split("\\.");
                        if (navigationIdsInfo != null && navigationIdsInfo.length >= 2) {
                            BaseDrawerActivity baseDrawerActivity = (BaseDrawerActivity) context;
                            String navigationIdGroupCode = CodeMaps.codes.get(navigationIdsInfo[0]);
                            if (!StringUtils.isEmpty(navigationIdGroupCode))
                                baseDrawerActivity.navigateTo(Integer.parseInt(navigationIdGroupCode), Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get(viewPath)) ? navigationIdsInfo[1] : CodeMaps.versionCodes.get(viewPath)), null);
                            else
                                baseDrawerActivity.navigateTo(Integer.parseInt(navigationIdsInfo[0]), Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get(viewPath)) ? navigationIdsInfo[1] : CodeMaps.versionCodes.get(viewPath)), null);
                        }

                    }
                } else if(suggestionId.equalsIgnoreCase("28")) {

                    // Branch 28 uses the same tab mapping again and adds the vehicle number
                    // instead of an account number.
                    Bundle bundle = null;
                    if(suggestion != null) {
                        if (StringUtils.isEmpty(msisdn)) {
                            msisdn = "";
                        }
                        bundle = new Bundle();
                        if(transactionCategory == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue() ||
                                transactionCategory == TransactionModel.TransactionCategory.POSTPAID_RECHARGE_TRANSACTION.getValue()){
                            bundle.putInt("child_position", 0);
                        } else if (transactionCategory == TransactionModel.TransactionCategory.LANDLINE_RECHARGE_TRANSACTION.getValue()) {
                            bundle.putInt("child_position", 4);
                        } else if (transactionCategory == TransactionModel.TransactionCategory.ELECTRICITY_RECHARGE_TRANSACTION.getValue()) {
                            bundle.putInt("child_position", 2);
                        } else if (transactionCategory == TransactionModel.TransactionCategory.DTH_RECHARGE_TRANSACTION.getValue()) {
                            bundle.putInt("child_position", 1);
                        } else if (transactionCategory == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()) {
                            bundle.putInt("child_position", 3);
                        } else if (transactionCategory == TransactionModel.TransactionCategory.TOLL_CARD_RECHARGE_TRANSACTION.getValue()) {
                            bundle.putInt("child_position", 6);
                        } else {
                            bundle.putInt("child_position", 5);
                        }

                        if(transactionCategory == TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue()
                                || transactionCategory == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue()
                                || transactionCategory == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue())
                            bundle.putBoolean("from_repeat", true);
                        bundle.putString("msisdnRecharged", msisdn);
                        bundle.putInt("type", transactionCategory);
                        // Passed on as read, unlike branch 33, which decrypts the vehicle number
                        // first.
                        bundle.putString("vehicle_number", vehicleNumber);

                        // Same amount rule: positive values as decimal text, otherwise an empty
                        // string.
                        if(amount > 0)
                            bundle.putString("amount", Integer.toString(amount));
                        else
                            bundle.putString("amount", "");
                    }

                    Intent proceedToRechargeIntent = new Intent(context, RechargeActivity.class);
                    proceedToRechargeIntent.putExtras(bundle);
                    context.startActivity(proceedToRechargeIntent);

                } else if(suggestionId.equalsIgnoreCase("27")){
                    // The eligibility flag is read from local storage, with false when it was
                    // never stored.
                    boolean isEligibleForCreditLine = KeyValueStore.getInstance().getBoolean("isEligibleForCreditLine", false);
                    if(isEligibleForCreditLine){

                        Intent intent = new Intent(context, LendingActivity.class);
                        // Marks this launch as not coming from a banner; branches 25 and 32 pass
                        // true instead.
                        intent.putExtra("isfromBanner",false);

                        context.startActivity(intent);
                        // Called right after startActivity so the slide animation applies to this
                        // transition.
                        context.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        // Logged only when the lending screen actually opens.
                        Analytics.logEvent("ACTIVITY_NAVIGATION LENDING_ACTIVITY", "INITIATED");

                    }else {
                        // Ineligible users get a log line and a long toast instead of navigation.
                        Logger.verbose(TAG, "Creditline not available");
                        Toast.makeText(context, "Creditline not available",Toast.LENGTH_LONG).show();
                    }

                } else if(suggestionId.equalsIgnoreCase("31")){
                    // Branch 31 navigates through viewPath with a flag telling the target screen
                    // to run wallet KYC.
                    String[] navigationIdsInfo = null;


                    if (!StringUtils.isEmpty(viewPath))
                        navigationIdsInfo = viewPath.split("\\.");
                    if (navigationIdsInfo != null && navigationIdsInfo.length >= 2) {

                        BaseDrawerActivity baseDrawerActivity = (BaseDrawerActivity) context;
                        String navigationIdGroupCode = CodeMaps.codes.get(navigationIdsInfo[0]);
                        // The bundle always carries isWalletKYC, whatever screen the path resolves
                        // to.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isWalletKYC", true);

                        if (!StringUtils.isEmpty(navigationIdGroupCode))
                            baseDrawerActivity.navigateTo(Integer.parseInt(navigationIdGroupCode), Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get(viewPath)) ? navigationIdsInfo[1] : CodeMaps.versionCodes.get(viewPath)), bundle);
                        else
                            baseDrawerActivity.navigateTo(Integer.parseInt(navigationIdsInfo[0]), Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get(viewPath)) ? navigationIdsInfo[1] : CodeMaps.versionCodes.get(viewPath)), bundle);
                    }
                } else if(suggestionId.equalsIgnoreCase("29")) {
                    // The view returns with its spinner showing, and the network callbacks fill it
                    // in after the dialog is on screen.
                    View view = createFastagStatusView(context, transactionId);
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                    builder.customView(view, true);
                    builder.positiveText(R.string.OK);
                    // Only the positive button closes the dialog, because autoDismiss is turned
                    // off below.
                    builder.callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog alert) {
                            // Dismissal happens here explicitly because automatic dismissal is
                            // disabled.
                            alert.dismiss();
                        }
                    });
                    builder.autoDismiss(false);
                    // The dialog is built and shown at once; the status request is already queued.
                    MaterialDialog alert = builder.build();
                    alert.show();
                } else if(suggestionId.equalsIgnoreCase("30")){
                    // Branch 30 opens the credit card bill payment with the decrypted number and
                    // its last four digits.
                    String creditCardNumEndDigits = creditCardNumber;
                    try{
                        // If decryption fails, the number stays as read and is passed on in that
                        // form.
                        creditCardNumber = ModelCipher.getInstance().decrypt(creditCardNumber);
                    } catch (DecoderException e) {

                    }
                    CardUtils.isValidCardNumber(creditCardNumber);
                    creditCardNumEndDigits = creditCardNumber;
                    // Keeps only the last four characters when longer than four. For example,
                    // "1234567890123456" gives "3456". Four or fewer characters are kept whole,
                    // and null stays null.
                    if (!StringUtils.isEmpty(creditCardNumber) && creditCardNumber.length() > 4) {
                        creditCardNumEndDigits = creditCardNumber.substring(creditCardNumber.length() - 4);
                    }
                    Intent proceedToRecharge = new Intent(context, RechargeActivity.class);
                    // Tab 3 and the credit card category match the credit card case of the
                    // quick-recharge mapping.
                    proceedToRecharge.putExtra("child_position", 3);
                    proceedToRecharge.putExtra("type", TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue());
                    proceedToRecharge.putExtra("from_repeat", true);
                    proceedToRecharge.putExtra("card_num_end_digits", creditCardNumEndDigits);
                    proceedToRecharge.putExtra("card_num_digits", creditCardNumber);
                    proceedToRecharge.putExtra("bank_name", bankName);

                    // A zero or missing amount is passed as an empty string.
                    if(amount > 0)
                        proceedToRecharge.putExtra("amount", Integer.toString(amount));
                    else
                        proceedToRecharge.putExtra("amount", "");

                    context.startActivity(proceedToRecharge);

                }else if(suggestionId.equalsIgnoreCase("25") || suggestionId.equalsIgnoreCase("32")) {
                    //Lending Service
                    boolean isEligibleForCreditLine = KeyValueStore.getInstance().getBoolean("isEligibleForCreditLine", false);
                    // Same eligibility gate as branch 27, but the launch is marked as coming from
                    // a banner.
                    if(isEligibleForCreditLine){

                        Intent intent = new Intent(context, LendingActivity.class);
                        intent.putExtra("isfromBanner",true);

                        // The animation override must follow startActivity to apply to this
                        // launch.
                        context.startActivity(intent);
                        context.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        Analytics.logEvent("ACTIVITY_NAVIGATION LENDING_ACTIVITY", "INITIATED");

                    }else {
                        // Same fallback as branch 27: a log line and a toast instead of
                        // navigation.
                        Logger.verbose(TAG, "Creditline not available");
                        Toast.makeText(context, "Creditline not available",Toast.LENGTH_LONG).show();
                    }
                } else if(suggestionId.equalsIgnoreCase("33")) {
                    // Branch 33 opens a FASTag recharge screen with optional card, bank and
                    // vehicle extras.
                    Intent proceedToRechargeIntent = new Intent(context, RechargeActivity.class);
                    // Card and bank ids are added only when the StringUtils.isNotEmpty check holds, and amount only
                    // when it is positive.
                    if(StringUtils.isNotEmpty(fastagCardId))
                        proceedToRechargeIntent.putExtra("FASTAG_CARD_ID", fastagCardId);
                    if(StringUtils.isNotEmpty(bankId))
                        proceedToRechargeIntent.putExtra("FASTAG_BANK_ID", bankId);
                    // The vehicle number is stored encrypted and decrypted here. On
                    // DecoderException the error is logged and the extra is left out rather than
                    // sent encrypted.
                    if(StringUtils.isNotEmpty(vehicleNumber)){
                        try{
                            proceedToRechargeIntent.putExtra("vehicle_number", ModelCipher.getInstance().decrypt(vehicleNumber));
                        }catch (DecoderException e) {
                            Logger.error(TAG, "Exception while decrypting vehicle number - "+e.getMessage());
                        }
                    }
                    if(amount > 0)
                        proceedToRechargeIntent.putExtra("amount", String.valueOf(amount));
                    // The repeat flag and FASTag category are set whichever optional extras were
                    // added.
                    proceedToRechargeIntent.putExtra("from_repeat", true);
                    proceedToRechargeIntent.putExtra("type", TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue());
                    context.startActivity(proceedToRechargeIntent);
                } else {
                    //normal view navigation

                    String[] navigationIdsInfo = null;
                    // Any unmatched id ends here and navigates with a null bundle, so the target
                    // screen gets no suggestion data.
                    if (!StringUtils.isEmpty(viewPath))
                        navigationIdsInfo = viewPath.split("\\.");
                    // Without a two-segment viewPath, an unknown suggestion id does nothing but
                    // log analytics.
                    if (navigationIdsInfo != null && navigationIdsInfo.length >= 2) {
                        BaseDrawerActivity baseDrawerActivity = (BaseDrawerActivity) context;
                        String navigationIdGroupCode = CodeMaps.codes.get(navigationIdsInfo[0]);
                        if (!StringUtils.isEmpty(navigationIdGroupCode))
                            baseDrawerActivity.navigateTo(Integer.parseInt(navigationIdGroupCode), Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get(viewPath)) ? navigationIdsInfo[1] : CodeMaps.versionCodes.get(viewPath)), null);
                        else
                            baseDrawerActivity.navigateTo(Integer.parseInt(navigationIdsInfo[0]), Integer.parseInt(StringUtils.isEmpty(CodeMaps.versionCodes.get(viewPath)) ? navigationIdsInfo[1] : CodeMaps.versionCodes.get(viewPath)), null);
                    }

                }
            } catch (JSONException e) {

            }

            // Runs after any branch and after a caught JSONException, but not when another
            // exception left the try block.
            logAnalytics(suggestion);
        }
    }

    /**
     * Sends the full suggestion JSON as the event value, so every field of the suggestion reaches
     * analytics.
     */
    private void logAnalytics(JSONObject jsonObject) {
        Analytics.logEvent("EXPLORE_SUGGESTION", jsonObject.toString());
    }

    /**
     * Returns the dialog body at once with its spinner visible, then fills it from an asynchronous
     * status request. The request callbacks hold references to this view and to the activity used
     * to create TextViews.
     */
    private View createFastagStatusView(final Activity context, String transactionId){
        // Inflated with no parent because the dialog builder attaches it as a custom view.
        final View view = context.getLayoutInflater().inflate(R.layout.fastag_status_dialog, null);

        final TextView statusFailedMsg = view.findViewById(R.id.fastag_status_failed_msg);
        final ProgressBar progressBar = view.findViewById(R.id.f_placeholder_progressBar);
        // Stays visible until one of the two callbacks below hides it.
        progressBar.setVisibility(View.VISIBLE);

        // The customer id comes from locally stored user data, and the transaction id comes from
        // the suggestion.
        UserData userData = UserDataManager.getInstance().getUserData();

        ProtoFastagStatus.Request.Builder statusRequestBuilder = ProtoFastagStatus.Request.newBuilder();
        statusRequestBuilder.setCustomerId(userData.getCustomerId());
        statusRequestBuilder.setTransactionId(transactionId);
        ProtoFastagStatus.Request statusRequest = statusRequestBuilder.build();

        Request fastagStatusRequest = new ProtoRequest<>(
                Request.Method.POST
                ,"https://m.payments.example/app_server/customer/get_fastag_status"
                ,statusRequest
                ,ProtoFastagStatus.Response.getDefaultInstance()
                ,new Response.Listener<ProtoFastagStatus.Response>() {
            @Override
            public void onResponse(ProtoFastagStatus.Response response) {
                // Hidden first so the spinner never stays visible alongside the results or the
                // message.
                progressBar.setVisibility(View.GONE);

                // Only the exact, case-sensitive status "SUCCESS" shows results. An empty status
                // list then leaves the container with no rows and no message.
                if("SUCCESS".equals(response.getStatus())){
                    LinearLayout container = view.findViewById(R.id.status_container);
                    // Each status entry becomes one wrap-content TextView appended to the
                    // container, in the order the response lists them.
                    for(ProtoFastagStatus.StatusInfo statusInfo : response.getStatusInfoList()){
                        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT
                                , ViewGroup.LayoutParams.WRAP_CONTENT);
                        TextView statusInfoView = new TextView(context);
                        statusInfoView.setLayoutParams(lparams);
                        statusInfoView.setText(statusInfo.getStatusDescription());
                        container.addView(statusInfoView);
                    }
                } else{
                    // Any other response status gets this message in the failure text view.
                    statusFailedMsg.setText("Unable to fetch status now.");
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError networkError) {
                        // Failures also hide the spinner before setting a message.
                        progressBar.setVisibility(View.GONE);
                        // A null error, or a null networkResponse in it, is reported as a connection
                        // problem. Anything else gets the generic message.
                        if (networkError == null || networkError.networkResponse == null) {
                            statusFailedMsg.setText("Internet connection problem!");
                        } else {

                            statusFailedMsg.setText("Unable to fetch Bill status now.");
                        }
                    }
                });

        // The request carries this class'VolleyError TAG as its tag.
        fastagStatusRequest.setTag(TAG);
        // DefaultRetryPolicy arguments are the timeout, retry count and backoff multiplier: a 70
        // 000 ms timeout, no retries and no backoff, so a slow or failed call runs once.
        VolleyManager.getInstance(context, ServerEnvironment.PRODUCTION).addRequestWithPolicy(fastagStatusRequest, new DefaultRetryPolicy(70 * 1000, 0, 0));
        // Returned before the response arrives, so callers must not expect status rows to be
        // present yet.
        return view;
    }
}
