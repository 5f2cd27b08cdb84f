/*
 * Turns a payment amount into a launch of a payment activity: a merchant bill, a wallet recharge
 * or a send-money request. A popup bill dialog with extra input fields can be shown first. Each
 * public entry point stores finishAfterLaunch, callingActivity and isWalletLoad on the instance
 * and then calls loadFormFields, which rebuilds formFields and hasPopupForm. When a popup form is
 * configured, buildBillView builds the bill view and a MaterialDialog's positive button runs the
 * start method. Each start method checks required fields, gathers field texts into JSON, packs
 * extras into a Bundle and starts its activity. Dialog callbacks read the shared fields when
 * pressed, so a later entry call on the same instance changes what an open dialog launches.
 */
package com.dordalin.payment.ubeamclient.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.OnlinePaymentActivity;
import com.dordalin.payment.ubeamclient.PeerToPeerPaymentActivity;
import com.dordalin.payment.ubeamclient.WalletTopUpActivity;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.content.InputField;
import com.dordalin.payment.ubeamclient.util.CreditHelper;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.ubeamclient.ruleengine.merchant.MerchantFeeEngine;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;
import com.dordalin.upay.protocol.ProtoCancelPayment;
import com.dordalin.upay.protocol.ProtoGetCreditsInfo;

import app.util.log.Logger;
import app.net.request.ProtoRequest;
import app.data.sync.UIUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillPaymentLauncher {
    private static final String TAG = "a";
    Activity activity;
    /**
     * Only loadFormFields sets this; it is cleared on each call and set to true only for a popup
     * form.
     */
    private boolean hasPopupForm = false;
    /**
     * Replaced by a new list on every loadFormFields call. The start methods and buildBillView
     * iterate it, so an entry point must call loadFormFields before any of them; until then the
     * field is null.
     */
    List<InputField> formFields;
    /**
     * air_form_type holds a FormDisplayType name and air_form_fields a JSON array of field
     * objects; the keys below are read from each of those objects.
     */
    private String KEY_FORM_TYPE = "air_form_type";
    private String KEY_FORM_FIELDS = "air_form_fields";
    private String KEY_ID = "id";
    private String KEY_NAME = "name";
    private String KEY_TYPE = "type";
    private String KEY_MIN_LENGTH = "min_length";
    private String KEY_MAX_LENGTH = "max_length";
    private String KEY_REQUIRED = "required";
    /**
     * isWalletLoad is set by the recharge and send-money entry points and cleared by showBill, so
     * only those launches carry trx_type wallet_load_money.
     */
    private boolean isWalletLoad, finishAfterLaunch;
    /**
     * Written by buildBillView from the fee engine, truncated to a whole number by intValue, so a
     * fee of 10.75 is kept as 10.0.
     */
    private double convenienceFee;
    /**
     * Forwarded as "calling-activity" by the wallet top-up and peer-to-peer launches; showBill
     * neither sets nor sends it.
     */
    private String callingActivity;

    public BillPaymentLauncher(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns false after a toast when a required field is blank, which keeps the dialog open in
     * the popup path. Otherwise it starts WalletTopUpActivity and returns true.
     */
    private boolean startWalletTopUp(double totalAmount, long merchantId) {
        Logger.info("Time", "starting wallet top up Activity method at  " + System.currentTimeMillis());
        if (!validateRequiredFields()) {
            Toast.makeText(activity, "Please fill in the required fields.", Toast.LENGTH_SHORT).show();
            return false;
        }
        HashMap<String, String> fieldData = new HashMap<>();
        if (formFields.size() > 0) {
            // Each field's text is stored under its id (kept in label). A failure on one field is
            // logged and that field is left out, so the map can hold fewer entries than
            // formFields; a duplicate id keeps the later text.
            for (int i = 0; i < formFields.size(); i++) {
                try {
                    InputField field = formFields.get(i);
                    if (field != null)
                        fieldData.put(field.label, field.editText.getText().toString());
                } catch (Exception e) {
                    Logger.error(TAG, ExceptionUtils.getStackTrace(e));
                }
            }
        }
        Intent openIntent = new Intent(activity, WalletTopUpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putDouble("amount", totalAmount);
        bundle.putLong("merchantId", merchantId);
        bundle.putString("calling-activity", callingActivity);

        // airFormData is sent only when at least one field was gathered, e.g. ids "consumer_no"
        // and "account" give {"consumer_no":"123","account":"A1"}.
        if (fieldData.size() > 0) {
            bundle.putString("airFormData", new Gson().toJson(fieldData));
        }
        // Only the recharge and send-money entry points leave isWalletLoad true, so only they
        // reach this line with it set.
        if (isWalletLoad) {
            bundle.putString("trx_type", "wallet_load_money");
        }
        openIntent.putExtras(bundle);
        activity.startActivity(openIntent);
        // Finishing after startActivity removes the launching screen, so back from the payment
        // screen skips it.
        if (finishAfterLaunch) {
            activity.finish();
        }
        Logger.info("Time", "Finishing online Activity method at  " + System.currentTimeMillis());
        return true;
    }

    /**
     * Stops at the first required field whose EditText is missing or whose text is blank;
     * StringUtils.isBlank treats "   " as blank. Null entries and optional fields are skipped, and
     * an empty list passes.
     */
    private boolean validateRequiredFields() {
        for (InputField field : formFields) {
            if (field != null && field.required && (field.editText == null || StringUtils.isBlank(field.editText.getText().toString())))
                return false;
        }
        return true;
    }

    /**
     * Same steps as startWalletTopUp, but it targets OnlinePaymentActivity, sends
     * isFromBillPayment as false and sends no calling activity.
     */
    private boolean startOnlinePayment(double totalAmount, long merchantId) {
        Logger.info("Time", "starting online Activity method at  " + System.currentTimeMillis());
        if (!validateRequiredFields()) {
            Toast.makeText(activity, "Please fill in the required fields.", Toast.LENGTH_SHORT).show();
            return false;
        }
        HashMap<String, String> fieldData = new HashMap<>();
        if (formFields.size() > 0) {
            for (int i = 0; i < formFields.size(); i++) {
                try {
                    InputField field = formFields.get(i);
                    if (field != null)
                        fieldData.put(field.label, field.editText.getText().toString());
                } catch (Exception e) {
                    Logger.error(TAG, ExceptionUtils.getStackTrace(e));
                }
            }
        }
        Intent openIntent = new Intent(activity, OnlinePaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putDouble("amount", totalAmount);
        bundle.putLong("merchantId", merchantId);
        bundle.putBoolean("isFromBillPayment", false);

        if (fieldData.size() > 0) {
            bundle.putString("airFormData", new Gson().toJson(fieldData));
        }
        if (isWalletLoad) {
            bundle.putString("trx_type", "wallet_load_money");
        }
        openIntent.putExtras(bundle);
        activity.startActivity(openIntent);
        if (finishAfterLaunch) {
            activity.finish();
        }
        Logger.info("Time", "Finishing online Activity method at  " + System.currentTimeMillis());
        return true;
    }

    /**
     * Shows the bill for a merchant and keeps the calling activity open.
     */
    public void payBill(double totalAmount, long merchantId) {
        showBill(totalAmount, merchantId, false);
    }

    /**
     * Credits from CreditHelper are set against the total: with total 500 and credit 200 the user
     * pays 300. With credit 700 the user pays 0 and the credit shown is capped at 500.
     */
    public void showBill(double totalAmount, long merchantId, boolean finishAfterLaunch) {
        this.finishAfterLaunch = finishAfterLaunch;
        // Clears a wallet-load flag left by an earlier recharge or send-money call on this
        // instance, so a merchant payment carries no trx_type.
        isWalletLoad = false;
        MerchantModel merchant = MerchantModel.findByMerchantId(merchantId);
        double creditAmount = CreditHelper.getTotalCredits(true, merchantId, totalAmount);
        double userAmount = totalAmount > creditAmount ? totalAmount - creditAmount : 0;
        // Sets hasPopupForm, so it must run before the check below; a null merchant leaves it
        // false, so the dialog branch, which reads the merchant's name, only runs with a merchant.
        loadFormFields(merchant);
        // Without a popup form the payment activity starts at once, with no dialog.
        if (!hasPopupForm) {
            startOnlinePayment(totalAmount, merchantId);
        } else {
            View bill_view = buildBillView(totalAmount, creditAmount > totalAmount ? totalAmount : creditAmount, userAmount, merchant);
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title("Pay " + merchant.getMerchantName());
            builder.customView(bill_view, true);
            builder.iconRes(R.drawable.icn_bank_account);
            builder.positiveText(R.string.btn_ready_to_pay);
            builder.negativeText(R.string.cancel);

            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    // The dialog is dismissed only when the launch succeeded; after a failed check
                    // it stays open so the user can fill the blank required fields.
                    if (startOnlinePayment(totalAmount, merchantId)) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                    // Reads the fee row's visibility that buildBillView set, so the cancel
                    // broadcast reports whether a fee was shown.
                    boolean convenienceFeeShown = bill_view != null && bill_view.findViewById(R.id.convience_container).getVisibility() == View.VISIBLE;
                    sendCancelPaymentBroadcast(totalAmount, convenienceFeeShown);
                    dialog.dismiss();
                }
            });
            // MaterialDialog dismisses on any button by default; turning that off lets onPositive
            // keep the dialog open after a failed check, so each callback dismisses it itself.
            builder.autoDismiss(false);
            builder.build().show();
        }
        Logger.info("Time", "finishing show bill at  " + System.currentTimeMillis());
    }

    /**
     * There is no merchant, so loadFormFields(null) empties formFields and clears hasPopupForm.
     * Merchant id 0 is passed on.
     */
    public void showWalletRecharge(double totalAmount, boolean finishAfterLaunch, String callingActivity) {
        this.finishAfterLaunch = finishAfterLaunch;
        this.callingActivity = callingActivity;
        isWalletLoad = true;
        loadFormFields(null);
        // loadFormFields(null) has just set hasPopupForm to false.
        if (!hasPopupForm) {
            startWalletTopUp(totalAmount, 0);
        } else {
            // No credits apply to a recharge, so credit is 0 and the user's share is the whole
            // amount.
            View bill_view = buildBillView(totalAmount, 0, totalAmount, null);
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title("Pay Wallet Recharge");
            builder.customView(bill_view, false);
            builder.iconRes(R.drawable.icn_bank_account);
            builder.positiveText(R.string.btn_ready_to_pay);
            builder.negativeText(R.string.cancel);

            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                    dialog.dismiss();
                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    if (startWalletTopUp(totalAmount, 0)) {
                        dialog.dismiss();
                    }
                }
            });
            builder.autoDismiss(false);
            builder.build().show();
        }
    }

    /**
     * Like showWalletRecharge, but it launches PeerToPeerPaymentActivity and forwards the caller's
     * bundle of payee, bank and QR details.
     */
    public void showSendMoney(double totalAmount, boolean finishAfterLaunch, String callingActivity, Bundle bundle) {
        this.finishAfterLaunch = finishAfterLaunch;
        this.callingActivity = callingActivity;
        isWalletLoad = true;
        loadFormFields(null);
        if (!hasPopupForm) {
            startPeerToPeerPayment(totalAmount, 0, bundle);
        } else {
            View bill_view = buildBillView(totalAmount, 0, totalAmount, null);
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title("Send Money");
            builder.customView(bill_view, false);
            builder.iconRes(R.drawable.icn_bank_account);
            builder.positiveText(R.string.btn_ready_to_pay);
            builder.negativeText(R.string.cancel);

            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                    dialog.dismiss();
                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    if (startPeerToPeerPayment(totalAmount, 0, bundle)) {
                        dialog.dismiss();
                    }
                }
            });
            builder.autoDismiss(false);
            builder.build().show();
        }
    }

    /**
     * params must be non-null; only the keys listed below are copied into a new Bundle, so any
     * other entry in params is dropped.
     */
    private boolean startPeerToPeerPayment(double totalAmount, long merchantId, Bundle params) {
        Logger.info("Time", "starting Peer to Peer Payment Activity method at  " + System.currentTimeMillis());
        if (!validateRequiredFields()) {
            Toast.makeText(activity, "Please fill in the required fields.", Toast.LENGTH_SHORT).show();
            return false;
        }

        HashMap<String, String> fieldData = new HashMap<>();
        if (formFields.size() > 0) {
            for (int i = 0; i < formFields.size(); i++) {
                try {
                    InputField field = formFields.get(i);
                    if (field != null)
                        fieldData.put(field.label, field.editText.getText().toString());
                } catch (Exception e) {
                    Logger.error(TAG, ExceptionUtils.getStackTrace(e));
                }
            }
        }
        Intent openIntent = new Intent(activity, PeerToPeerPaymentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putDouble("amount", totalAmount);
        bundle.putLong("merchantId", merchantId);
        bundle.putString("calling-activity", callingActivity);

        if (fieldData.size() > 0) {
            bundle.putString("airFormData", new Gson().toJson(fieldData));
        }

        // Missing strings become "", missing booleans false, and the two fees 0.0 through
        // Bundle.getDouble's default.
        bundle.putString("payeeMobileNo", params.getString("payeeMobileNo", ""));
        bundle.putString("nickName", params.getString("nickName", ""));
        bundle.putString("acctNumber", params.getString("acctNumber", ""));
        bundle.putString("originalAcctNumber", params.getString("originalAcctNumber", ""));
        bundle.putString("ifscCode", params.getString("ifscCode", ""));
        bundle.putString("bankName", params.getString("bankName", ""));
        bundle.putString("maskedAcctNumber", params.getString("maskedAcctNumber", ""));
        bundle.putString("payAmount", params.getString("payAmount", ""));
        bundle.putString("remarks", params.getString("remarks", ""));
        bundle.putString("payeeVpa", params.getString("payeeVpa", ""));
        bundle.putDouble("convenienceFee", params.getDouble("convenienceFee"));
        bundle.putDouble("upiConvenienceFee", params.getDouble("upiConvenienceFee"));
        bundle.putBoolean("showZeroConvenieceFee", params.getBoolean("showZeroConvenieceFee", false));
        bundle.putBoolean("isUpiSupport", params.getBoolean("isUpiSupport", false));
        bundle.putBoolean("isMerchantSendMoney", params.getBoolean("isMerchantSendMoney", false));
        bundle.putBoolean("isP2M", params.getBoolean("isP2M", false));
        bundle.putString("mccCode", params.getString("mccCode", ""));
        bundle.putBoolean("isUPIQRCode", params.getBoolean("isUPIQRCode", false));
        bundle.putBoolean("isBharatQRCode", params.getBoolean("isBharatQRCode", false));
        bundle.putString("qrCodeData", params.getString("qrCodeData", ""));
        bundle.putString("qrCodeTxnId", params.getString("qrCodeTxnId", ""));
        bundle.putString("qrCodeTxnRefId", params.getString("qrCodeTxnRefId", ""));
        bundle.putString("qrCodeTxnRefUrl", params.getString("qrCodeTxnRefUrl", ""));

        openIntent.putExtras(bundle);
        activity.startActivity(openIntent);
        if (finishAfterLaunch) {
            activity.finish();
        }
        Logger.info("Time", "Finishing Peer to Peer Payment Activity method at  " + System.currentTimeMillis());
        return true;
    }

    /**
     * Fills the bill layout with credit, user and total amounts, adds a row per form field and
     * makes the credit-info text fetch a live breakdown when tapped. The displayed total is
     * totalAmount plus the fee: 500 with a fee of 10.75 shows 510.
     */
    private View buildBillView(final double totalAmount, double creditAmount, double userAmount, final MerchantModel merchant) {

        View bill_view = activity.getLayoutInflater().inflate(R.layout.online_bill_dialog, null);

        TextView totalPayLabel, currentAmountHead, creditInfo, creditMsg, userAmtLabel, convenienceFeeLabel;
        totalPayLabel = bill_view.findViewById(R.id.d_payment_invoice_tv_total_amt);
        currentAmountHead = bill_view.findViewById(R.id.d_payment_invoice_ultraccredit_amt);
        creditInfo = bill_view.findViewById(R.id.d_payment_invoice_credit_info);
        creditInfo.setTypeface(null, Typeface.ITALIC);
        creditMsg = bill_view.findViewById(R.id.d_payment_invoice_credit_msg);
        final ProgressBar progressBar = bill_view.findViewById(R.id.f_placeholder_progressBar);
        userAmtLabel = bill_view.findViewById(R.id.d_payment_invoice_user_amt_value);
        final LinearLayout creditAmtLayout = bill_view.findViewById(R.id.d_payment_credit_amt_layout);
        final LinearLayout userAmtLayout = bill_view.findViewById(R.id.d_payment_user_amt_layout);
        final ImageView div_1 = bill_view.findViewById(R.id.div_1);
        final LinearLayout convienceContainer = bill_view.findViewById(R.id.convience_container);
        convenienceFeeLabel = bill_view.findViewById(R.id.d_payment_invoice_convinience_fee);
        MerchantFeeEngine feeEngine = MerchantFeeEngine.getInstance();
        try {
            // merchant must be non-null here. An AssertionError from the fee engine is taken as no
            // fee.
            convenienceFee = feeEngine.getConvinienceFee(merchant.getMerchantId(), totalAmount).intValue();
        } catch (AssertionError e) {
            convenienceFee = 0.0;
        }
        boolean showZeroConvenieceFee = KeyValueStore.getInstance().getBoolean("show_zero_convenience_fee", false);
        // The fee row shows for a positive fee, or for a zero fee when the
        // show_zero_convenience_fee setting is true; a negative fee hides it.
        if (convenienceFee > 0 || (convenienceFee == 0 && showZeroConvenieceFee)) {
            convienceContainer.setVisibility(View.VISIBLE);
            div_1.setVisibility(View.VISIBLE);
            convenienceFeeLabel.setText(UIUtil.formatRupee(convenienceFee, false));
        } else {
            convienceContainer.setVisibility(View.GONE);
        }
        // These are the local values from the arguments; a successful server reply below replaces
        // the credit and user amounts.
        currentAmountHead.setText(UIUtil.formatRupee(creditAmount, false));
        totalPayLabel.setText(UIUtil.formatRupee(totalAmount + convenienceFee, false));
        userAmtLabel.setText(UIUtil.formatRupee(userAmount, false));
        LinearLayout rootLayout = bill_view.findViewById(R.id.ll_payment_invoice);
        /**
         * adding new custom field if dialog form fields available
         */
        if (formFields.size() > 0) {
            addFormFieldViews(rootLayout);
        }

        creditInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar shows until either listener hides it.
                progressBar.setVisibility(View.VISIBLE);
                UserData userobj = UserDataManager.getInstance().getUserData();
                ProtoGetCreditsInfo.Request.Builder reqBuilder = ProtoGetCreditsInfo.Request.newBuilder();
                reqBuilder.setCustomerId(userobj.getCustomerId());
                reqBuilder.setMerchantId((int) merchant.getMerchantId());
                // Merchant id and total are cast to int for the request, so a total of 499.99 is
                // sent as 499.
                reqBuilder.setTotalAmount((int) totalAmount);
                ProtoGetCreditsInfo.Request req = reqBuilder.build();

                Request<?> request = new ProtoRequest<>(Request.Method.POST, "https://m.payments.example/payment_server/customer/get_credit_info", req, ProtoGetCreditsInfo.Response.getDefaultInstance(),
                        new Response.Listener<ProtoGetCreditsInfo.Response>() {
                            @Override
                            public void onResponse(ProtoGetCreditsInfo.Response protoGetCreditsInfoResponse) {
                                progressBar.setVisibility(View.GONE);
                                div_1.setVisibility(View.VISIBLE);
                                // On SUCCESS the credit and user rows show the server's totals and
                                // the link and message are hidden. Any other status only sets the
                                // message, leaving the link visible so the user can tap again.
                                if (protoGetCreditsInfoResponse.getStatus().equals(ProtoGetCreditsInfo.Response.STATUS_CODES.SUCCESS)) {
                                    creditAmtLayout.setVisibility(View.VISIBLE);
                                    userAmtLayout.setVisibility(View.VISIBLE);
                                    creditMsg.setVisibility(View.GONE);
                                    creditInfo.setVisibility(View.GONE);
                                    currentAmountHead.setText(UIUtil.formatRupee(protoGetCreditsInfoResponse.getTotalCredit(), false));
                                    userAmtLabel.setText(UIUtil.formatRupee(protoGetCreditsInfoResponse.getAccountAmount(), false));
                                } else {
                                    creditMsg.setText("Unable to fetch Bill Break up now.");
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        div_1.setVisibility(View.VISIBLE);
                        // An error that is null or has no network response is shown as a connection
                        // problem; every other error is shown as a fetch failure.
                        if (error == null || error.networkResponse == null) {
                            creditMsg.setText("Internet connection problem!");
                        } else {
                            creditMsg.setText("Unable to fetch Bill Break up now.");
                        }
                    }
                });
                // Tagged with TAG so the Volley queue can cancel it by tag.
                request.setTag(TAG);
                VolleyManager volleyManager = VolleyManager.getInstance(activity, ServerEnvironment.PRODUCTION);
                // DefaultRetryPolicy(70000, 0, 0) gives a 70-second timeout, no retries and no
                // backoff, so a slow server reaches the error listener after one attempt.
                volleyManager.addRequestWithPolicy(request, new DefaultRetryPolicy(70000, 0, 0.0F));
            }
        });
        return bill_view;

    }

    /**
     * @param viewGroup : layout to which a row with label and edit text is added for each form field
     */
    private void addFormFieldViews(LinearLayout viewGroup) {
        // One params object is shared by every row: full width with 4-pixel margins.
        LinearLayout.LayoutParams formFieldLableParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        formFieldLableParams.setMargins(4, 4, 4, 4);
        for (InputField field : formFields) {
            LinearLayout li = new LinearLayout(activity);
            li.setOrientation(LinearLayout.HORIZONTAL);
            li.setLayoutParams(formFieldLableParams);
            TextView formlabel = new TextView(activity);
            // value (the JSON "name") becomes the hint. A required "Consumer No" gets "
            // (Required)", a required "Amount (INR)" keeps no suffix because it already has "(",
            // and an optional field gets " (Optional)". Only when value is null is label (the JSON
            // "id") used as the row's label text.
            String inputName = field.value;
            if (inputName != null) {
                formlabel.setText(inputName);
                formlabel.setTextAppearance(activity, R.style.TextViewCaptionBold);
                String suffix = "";
                if (field.required) {
                    if (field.required && field.value.indexOf("(") == -1)
                        suffix = " (Required)";
                } else
                    suffix = " (Optional)";
                String hintText = field.value + suffix;
                SpannableString inputLabel = new SpannableString(hintText);
                // The whole hint is scaled to 0.7, and a second span at 0.8 covers the text from
                // the first "(" to the end.
                inputLabel.setSpan(new RelativeSizeSpan(0.7f), 0, hintText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (hintText.contains("("))
                    inputLabel.setSpan(new RelativeSizeSpan(0.8f), hintText.indexOf("("), hintText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                field.editText.setHint(inputLabel);
            } else {
                String text = field.label;
                if (text != null)
                    formlabel.setText(text);
            }
            // hint holds the JSON "type" string and error holds "max_length"; "10" limits input to
            // 10 characters, and a non-numeric value makes Integer.parseInt throw.
            int fieldType = toInputType(field.hint);
            field.editText.setInputType(fieldType);
            String maxLengthStr = field.error;
            if (maxLengthStr != null) {
                InputFilter[] maxLengthFilterArr = new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(maxLengthStr))};
                field.editText.setFilters(maxLengthFilterArr);
            }
            li.addView(formlabel);
            li.addView(field.editText);
            // A separator image is added after each row.
            ImageView imageView = new ImageView(activity);
            imageView.setBackgroundColor(activity.getResources().getColor(R.color.colorViewSeperator));
            imageView.setMaxHeight(1);
            imageView.setMaxWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            viewGroup.addView(li);
            viewGroup.addView(imageView);
        }
    }

    /**
     * null maps to plain text. Any other value must match a constant name exactly, since valueOf
     * throws IllegalArgumentException for "number" or an unknown type.
     */
    private int toInputType(String type) {
        int inType = InputType.TYPE_CLASS_TEXT;
        InputFieldType it = (type == null) ? InputFieldType.TEXT : InputFieldType.valueOf(type);
        switch (it) {
            case NUMBER:
                inType = InputType.TYPE_CLASS_NUMBER;
                break;
            case PHONE:
                inType = InputType.TYPE_CLASS_PHONE;
                break;
            case TEXT:
                break;
            case PASSWORD:
                // The password variation is combined with the text class so the typed characters
                // are masked.
                inType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
        }
        return inType;
    }

    /**
     * Clears formFields and hasPopupForm first, so fields from an earlier merchant are never
     * carried over. It returns with an empty list for a null merchant or null extra data. Only
     * POPUP and BOTH build fields; WEB and NONE leave the list empty. An unknown form type string
     * makes valueOf throw.
     */
    private void loadFormFields(@Nullable MerchantModel merchant) {
        formFields = new ArrayList<>();
        hasPopupForm = false;
        Map<String, String> extraData;

        if (merchant != null) {
            extraData = merchant.getExtraData();
        } else extraData = null;

        if (extraData == null)
            return;

        LinearLayout.LayoutParams formFieldEditTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        formFieldEditTextParams.setMargins(4, 4, 4, 4);
        formFieldEditTextParams.weight = 1.0f;
        if (extraData.containsKey(KEY_FORM_TYPE)) {
            FormDisplayType ft = FormDisplayType.valueOf(extraData.get(KEY_FORM_TYPE));
            if (ft == FormDisplayType.POPUP || ft == FormDisplayType.BOTH) {
                // This flag is set before parsing, so a POPUP merchant whose field list is missing
                // still gets the dialog with no extra rows; Gson returns null for null input and
                // the loop is skipped.
                hasPopupForm = true;
                //prepare form field lables and their editBoxes
                List jsonFields = new Gson().fromJson(extraData.get(KEY_FORM_FIELDS), List.class);
                if (jsonFields != null) {
                    int jsonFieldCount = jsonFields.size();
                    for (int i = 0; i < jsonFieldCount; i++) {
                        Map<String, String> jsonField = (Map<String, String>) jsonFields.get(i);
                        // id goes to label, name to value, type to hint, max_length to error and
                        // required to required; absent keys leave the InputField's defaults.
                        // Boolean.valueOf gives true only for "true" in any case.
                        InputField field = new InputField();
                        if (jsonField.containsKey(KEY_ID))
                            field.label = jsonField.get(KEY_ID);
                        if (jsonField.containsKey(KEY_NAME))
                            field.value = jsonField.get(KEY_NAME);
                        if (jsonField.containsKey(KEY_TYPE))
                            field.hint = jsonField.get(KEY_TYPE);
                        if (jsonField.containsKey(KEY_MIN_LENGTH)) {
                            String minLength = jsonField.get(KEY_MIN_LENGTH);
                        }
                        if (jsonField.containsKey(KEY_MAX_LENGTH))
                            field.error = jsonField.get(KEY_MAX_LENGTH);
                        if (jsonField.containsKey(KEY_REQUIRED))
                            field.required = Boolean.valueOf(jsonField.get(KEY_REQUIRED));
                        field.editText = new EditText(activity);
                        field.editText = new EditText(activity);
                        // Right-aligned, and weight 1 lets the box take the row width the label
                        // leaves.
                        field.editText.setGravity(Gravity.RIGHT);
                        field.editText.setLayoutParams(formFieldEditTextParams);
                        formFields.add(field);
                    }
                }
            }
        }
    }

    /**
     * Sends CANCEL_PAYMENT_ACTION through LocalBroadcastManager, so only receivers registered with
     * it in this app get it. The account id is -1 and the transaction type is MERCHANT; showBill's
     * cancel button is the only caller.
     */
    private void sendCancelPaymentBroadcast(double totalAmount, boolean convenienceFeeShown) {
        Intent notificationIntent = new Intent("CANCEL_PAYMENT_ACTION");
        notificationIntent.putExtra("CANCEL_PAYMENT_ACCOUNT_ID", -1);
        notificationIntent.putExtra("CANCEL_PAYMENT_AMOUNT", totalAmount);
        notificationIntent.putExtra("CANCEL_PAYMENT_CONVENIENCE_FEE_SHOWN", convenienceFeeShown);
        notificationIntent.putExtra("CANCEL_PAYMENT_TXN_TYPE", ProtoCancelPayment.Request.TXN_TYPE.MERCHANT);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(notificationIntent);
    }

    /**
     * Types in which the BillPayment comes
     */
    private enum FormDisplayType {
        WEB,
        POPUP,
        NONE,
        BOTH
    }

    /**
     * Constant names must match the JSON "type" strings exactly, because toInputType uses valueOf.
     */
    private enum InputFieldType {
        NUMBER,
        PHONE,
        TEXT,
        PASSWORD
    }
}
