/*
 * Binds a list of pending bills to RecyclerView rows, choosing a header, a logo, an account or
 * card line and an amount and due-date line for each bill, and wires up each row's pay and dismiss
 * buttons. Operator codes, names and logos come from the enabled TelecomOperator list read once in
 * the constructor and filtered by operator type; when that list is empty, recharge and datacard
 * codes and names come from array resources instead. Pay hands the bill to the fragment's
 * listener. Dismiss goes through DismissClickListener and DismissConfirmListener, which call
 * showProgress and then dismissBill. dismissBill posts a protobuf request and, on success, marks
 * the bill in local storage and removes its row. The context is assigned in onCreateViewHolder,
 * and binding, dialogs and requests all use it.
 */
package com.dordalin.payment.ubeamclient.adapter;

import com.android.volley.Request;
import app.data.sync.UpiUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import org.apache.commons.codec.DecoderException;
import org.apache.commons.lang3.StringUtils;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.DrawableIds;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.fragment.PendingBillListFragment;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.TelecomOperator;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PendingBillModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionTypeModel;
import com.dordalin.upay.protocol.ProtoDismissBill;
import com.dordalin.upay.protocol.ProtoGetOfferInfo;

import app.util.log.Logger;
import app.net.request.ProtoRequest;

import java.lang.reflect.Field;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingBillAdapter extends RecyclerView.Adapter<PendingBillAdapter.ViewHolder> {

    private static final String TAG = "h0";
    private final List<PendingBillModel> pendingBills;
    private final PendingBillListFragment.OnBillSelectedListener listener;
    /**
     * Enabled operators, read once at construction. The code and name helpers are used only when
     * this list is non-empty.
     */
    private final List<TelecomOperator> operators;
    /**
     * Taken from the parent view in onCreateViewHolder and used for resources, Glide, toasts, the
     * progress dialog and the request queue.
     */
    Context context;
    /**
     * Created lazily by showProgress and reused for later dismissals; the dismiss request's
     * success and error handlers close it.
     */
    private ProgressDialog progressDialog;

    static {
        new SimpleDateFormat("EEE dd MMM yy hh:mm a");
    }

    public PendingBillAdapter(List<PendingBillModel> items, PendingBillListFragment.OnBillSelectedListener listener) {
        pendingBills = items;
        this.listener = listener;
        operators = TelecomOperator.findEnabled();
    }

    @Override
    public PendingBillAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_pending_bill_list_item, parent, false);
        // Each created holder overwrites this with its parent's context.
        context = parent.getContext();
        return new PendingBillAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PendingBillAdapter.ViewHolder holder, final int position) {
        Logger.info(TAG, "onBindViewHolder, position = " + position);
        // The bill is stored on the holder so the pay listener and a newly built dismiss listener
        // read the bill for this binding.
        holder.bill = pendingBills.get(position);
        holder.actionContainer.setVisibility(View.VISIBLE);

        // These arrays stay null for bill types that set no operator data, and the logo branch
        // below checks for that. Codes, names and logos are matched by index.
        int[] telecomOperatorCodes = null;
        int[] operatorLogoIds = null;
        String[] operatorNames = null;
        // The header can stay null when a bill has no biller name and its type gives no name.
        String headerValue = null;
        int operatorCode = holder.bill.getOperatorId();
        if(holder.bill.getBillType() == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue()) {
            if(!StringUtils.isEmpty(holder.bill.getBillerName())) {
                headerValue = holder.bill.getBillerName();
            } else {
                headerValue = "Mobile Prepaid";
            }
            if(operators != null && operators.size() > 0) {
                telecomOperatorCodes = getRechargeOperatorIds();
                operatorNames = getRechargeOperatorNames();
            } else {
                telecomOperatorCodes = context.getResources().getIntArray(R.array.operatorsCode);
                operatorNames = context.getResources().getStringArray(R.array.operators);
            }

            // Logos always come from the operator list, even when the codes and names came from
            // resources.
            operatorLogoIds = getRechargeLogoIds();
        } else if(holder.bill.getBillType() == TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue()) {
            if(!StringUtils.isEmpty(holder.bill.getBillerName())) {
                headerValue = holder.bill.getBillerName();
            } else {
                headerValue = "Datacard Prepaid";
            }
            if(operators != null && operators.size() > 0) {
                telecomOperatorCodes = getOperatorIds(TelecomOperator.OperatorType.DATACARD);
                operatorNames = getOperatorNames(TelecomOperator.OperatorType.DATACARD);
            } else {
                telecomOperatorCodes = context.getResources().getIntArray(R.array.datacard_operators_code);
                operatorNames = context.getResources().getStringArray(R.array.datacard_operators);
            }

            operatorLogoIds = getOperatorLogoIds(TelecomOperator.OperatorType.DATACARD);
        } else if(holder.bill.getBillType() == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()) {
            // Credit card bills get the electricity logos, but they get no codes or names.
            operatorLogoIds = getOperatorLogoIds(TelecomOperator.OperatorType.ELECTRICITY);
            headerValue = "Credit Card Bill Payment";
        } else {
            if(!StringUtils.isEmpty(holder.bill.getBillerName())) {
                headerValue = holder.bill.getBillerName();
            } else if(holder.bill.getBillType() != 0) {
                // A blank type name leaves the header unset.
                String typeName = TransactionTypeModel.getTypeName(holder.bill.getBillType());
                if(StringUtils.isNotBlank(typeName)) {
                    headerValue = typeName;
                }
            }
        }

        // Bill types 2, 6 and 12 show a bundled operator logo; all others load the bill's logo URL
        if(holder.bill.getBillType() == 2 ||
                holder.bill.getBillType() == 6 ||
                holder.bill.getBillType() == 12) {

            if (operatorCode >= 0 && telecomOperatorCodes != null) {
                // A linear search for the bill's operator code. If no code matches, operatorIdx
                // ends equal to the array length, which picks biller_unknown and skips the name
                // rewrite. Example: with codes {5, 9, 12}, operator 9 gives index 1, and operator
                // 7 gives index 3.
                int operatorIdx = 0;
                for (int billerName : telecomOperatorCodes) {
                    if (billerName == operatorCode)
                        break;
                    operatorIdx++;
                }
                // The logo array can be shorter than the code array, so the index is checked
                // against its own length.
                if (operatorLogoIds != null && operatorIdx < operatorLogoIds.length) {
                    Glide.with(context)
                            .load(operatorLogoIds[operatorIdx])
                            .apply(new RequestOptions().override(64, 64).centerInside())
                            .into(holder.billImage);
                } else {
                    Glide.with(context)
                            .load(R.drawable.biller_unknown)
                            .apply(new RequestOptions().override(64, 64).centerInside())
                            .into(holder.billImage);
                }

                // Example: name "X" with header "Mobile Prepaid" becomes "X Prepaid", keeping only
                // the header's second word; a one-word header becomes "X".
                if(operatorIdx < operatorNames.length) {
                    String[] headerWords = headerValue.split(" ");
                    // Names containing "Bescom" are joined to the whole header with no space, so
                    // name "Bescom" and header "Electricity" give "BescomElectricity".
                    if(!operatorNames[operatorIdx].contains("Bescom"))
                        headerValue = operatorNames[operatorIdx] + (headerWords.length > 1 ? " " + headerWords[1] : "");
                    else
                        headerValue = operatorNames[operatorIdx] + headerValue;
                }
            }
        } else {
            // Every other type loads the bill's logo URL at 64x64. biller_unknown is shown while
            // the image loads and when it fails, and results are kept in Glide's disk cache.
            Glide.with(context)
                    .load(holder.bill.getBillerLogoUrl())
                    .placeholder(R.drawable.biller_unknown)
                    .error(R.drawable.biller_unknown)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().override(64, 64).centerInside())
                    .into(holder.billImage);
        }

        // A phone number wins when present. Otherwise only credit card bills show a card line, and
        // all other types hide it.
        if (!StringUtils.isEmpty(holder.bill.getPhoneNumber())) {
            holder.rechargeNumberText.setVisibility(View.VISIBLE);
            holder.rechargeNumberText.setText((holder.bill.getPhoneNumber()));
        } else {
            if(holder.bill.getBillType() == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()) {
                holder.rechargeNumberText.setVisibility(View.VISIBLE);
                String fullCardNumber = holder.bill.getCardNumber();
                String last4Digits = holder.bill.getMaskedAccNum();
                // A DecoderException stops at whichever decrypt fails, so that value and any after
                // it stay as read from the bill.
                try {
                    fullCardNumber = ModelCipher.getInstance().decrypt(fullCardNumber);
                    last4Digits = ModelCipher.getInstance().decrypt(last4Digits);
                } catch (DecoderException e) {
                    Logger.verbose(TAG, "DecoderException in decrypt: " + e.getMessage());
                }

                // The full card number is preferred, and only its last four digits are shown after
                // a fixed mask. Example: bank "B" and card "1234567812345678" give "B-XXXXXXXXXXXX
                // 5678", and with no bank the result is "XXXXXXXXXXXX 5678".
                if (!StringUtils.isEmpty(fullCardNumber) && fullCardNumber.length() >= 4) {
                    if(!StringUtils.isEmpty(holder.bill.getBankName())) {
                        holder.rechargeNumberText.setText(holder.bill.getBankName() +
                                "-XXXXXXXXXXXX " + fullCardNumber.substring(fullCardNumber.length() - 4));
                    } else {
                        holder.rechargeNumberText.setText("XXXXXXXXXXXX " + fullCardNumber.substring(fullCardNumber.length() - 4));
                    }
                } else if (!StringUtils.isEmpty(last4Digits) && last4Digits.length() >= 4) {
                    if(!StringUtils.isEmpty(holder.bill.getBankName())) {
                        holder.rechargeNumberText.setText(holder.bill.getBankName() + "-" + last4Digits);
                    } else {
                        holder.rechargeNumberText.setText(last4Digits);
                    }
                } else if(!StringUtils.isEmpty(holder.bill.getBankName())){
                    holder.rechargeNumberText.setText(holder.bill.getBankName());
                }
            } else
                holder.rechargeNumberText.setVisibility(View.GONE);
        }

        // Example: amount 500 with due date "D" gives "₹ 500", a line break and "Due on: D".
        // Amount 0 with a due date gives only the due line. An amount with no due date gives only
        // "₹ 500". With neither, the line is hidden.
        if (holder.bill.getAmount() > 0 || !StringUtils.isEmpty(holder.bill.getDueDate())) {
            holder.detailText.setVisibility(View.VISIBLE);

            String billDetailsText = "";
            if (holder.bill.getAmount() > 0 && !StringUtils.isEmpty(holder.bill.getDueDate())) {
                billDetailsText = "₹ " + String.valueOf(holder.bill.getAmount()) + "\nDue on: " + holder.bill.getDueDate();
            } else if (holder.bill.getAmount() <= 0 && !StringUtils.isEmpty(holder.bill.getDueDate())) {
                billDetailsText = "Due on: " + holder.bill.getDueDate();
            } else if (holder.bill.getAmount() > 0 && StringUtils.isEmpty(holder.bill.getDueDate())) {
                billDetailsText = "₹ " + String.valueOf(holder.bill.getAmount());
            }

            holder.detailText.setText(billDetailsText);
        } else {
            holder.detailText.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(holder.bill.getBillInfo())) {
            holder.infoText.setVisibility(View.VISIBLE);
            holder.infoText.setText(holder.bill.getBillInfo());
        } else {
                holder.infoText.setVisibility(View.GONE);
        }

        holder.headerText.setText(headerValue);

        // The default text was captured from the layout when the holder was created, so a reused
        // row that showed a bill's custom text goes back to the default.
        if (!StringUtils.isEmpty(holder.bill.getPositiveBtnTxt())) {
            holder.payButton.setText(holder.bill.getPositiveBtnTxt());
        } else {
            holder.payButton.setText(holder.payButtonDefaultText);
        }

        // Listeners
        holder.dismissButton.setOnClickListener(new DismissClickListener(this, holder, position));

        holder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the bill's current index instead of the bound position, so rows shifted
                // by earlier removals still report where the bill now is. The result is -1 if the
                // bill is no longer in the list.
                listener.onBillSelected(holder.bill, pendingBills.indexOf(holder.bill));
            }
        });
    }

    /**
     * Builds one logo resource id per RECHARGE operator, in list order. It reads
     * parameters[0].drawableName from the operator's extras JSON and resolves it through
     * DrawableIds. A missing name, an unknown drawable or unreadable JSON adds biller_unknown, so
     * the result has the same length and order as getRechargeOperatorIds and
     * getRechargeOperatorNames.
     */
    private int[] getRechargeLogoIds() {
        List<Integer> operatorsCode = new ArrayList<>();
        for(TelecomOperator operator: operators) {
            if(operator.getType() == TelecomOperator.OperatorType.RECHARGE) {
                try {
                    JSONObject object = new JSONObject(operator.getExtras());
                    JSONArray parametersArray = object.getJSONArray("parameters");
                    JSONObject parametersObject = (JSONObject)parametersArray.get(0);
                    if(parametersObject.has("drawableName")) {
                        int resourceId = lookupDrawableId(parametersObject.getString("drawableName"), DrawableIds.class);
                        if(resourceId != -1)
                            operatorsCode.add(resourceId);
                        else
                            operatorsCode.add(R.drawable.biller_unknown);
                    } else {
                        operatorsCode.add(R.drawable.biller_unknown);
                    }
                } catch (JSONException | RuntimeException e) {
                    operatorsCode.add(R.drawable.biller_unknown);
                }
            }
        }
        // Unboxes the list into the int array that the bind code indexes.
        int[] operatorsCodeArray = new int[operatorsCode.size()];
        int index = 0;
        for(Integer operator : operatorsCode) {
            operatorsCodeArray[index] = operator;
            index++;
        }

        return operatorsCodeArray;
    }

    /**
     * Works like getRechargeLogoIds for any operator type, and stays index-aligned with
     * getOperatorIds and getOperatorNames for the same type.
     */
    private int[] getOperatorLogoIds(TelecomOperator.OperatorType operatorType) {
        List<Integer> operatorsCode = new ArrayList<>();
        for(TelecomOperator operator: operators) {
            if(operator.getType() == operatorType) {
                try {
                    JSONObject object = new JSONObject(operator.getExtras());
                    JSONArray parametersArray = object.getJSONArray("parameters");
                    JSONObject parametersObject = (JSONObject)parametersArray.get(0);
                    if(parametersObject.has("drawableName")) {
                        int resourceId = lookupDrawableId(parametersObject.getString("drawableName"), DrawableIds.class);
                        if(resourceId != -1)
                            operatorsCode.add(resourceId);
                        else
                            operatorsCode.add(R.drawable.biller_unknown);
                    } else {
                        operatorsCode.add(R.drawable.biller_unknown);
                    }
                } catch (JSONException | RuntimeException e) {
                    operatorsCode.add(R.drawable.biller_unknown);
                }
            }
        }
        int[] operatorsCodeArray = new int[operatorsCode.size()];
        int index = 0;
        for(Integer operator : operatorsCode) {
            operatorsCodeArray[index] = operator;
            index++;
        }

        return operatorsCodeArray;
    }

    /**
     * Reads a static int field called name from theClass by reflection; the argument passed to
     * getInt is ignored for static fields. Any failure returns -1, including a missing field, a
     * field that is not an int, or an instance field (the argument is a Field, not an instance).
     */
    private int lookupDrawableId(String name, Class<?> theClass) {
        try {
            Field field = theClass.getDeclaredField(name);
            return field.getInt(field);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Operator ids of the given type, in list order, so that position i lines up with the names
     * and logos built for that type.
     */
    private int[] getOperatorIds(TelecomOperator.OperatorType operatorType) {
        List<Integer> operatorsCode = new ArrayList<>();
        for(TelecomOperator operator: operators) {
            if(operator.getType() == operatorType) {
                operatorsCode.add(operator.getOperatorId());
            }
        }
        int[] operatorsCodeArray = new int[operatorsCode.size()];
        int index = 0;
        for(Integer operator : operatorsCode) {
            operatorsCodeArray[index] = operator;
            index++;
        }

        return operatorsCodeArray;
    }

    /**
     * The RECHARGE variant, in the same order as getRechargeOperatorNames and getRechargeLogoIds.
     */
    private int[] getRechargeOperatorIds() {
        List<Integer> operatorsCode = new ArrayList<>();
        for(TelecomOperator operator: operators) {
            if(operator.getType() == TelecomOperator.OperatorType.RECHARGE) {
                operatorsCode.add(operator.getOperatorId());
            }
        }
        int[] operatorsCodeArray = new int[operatorsCode.size()];
        int index = 0;
        for(Integer operator : operatorsCode) {
            operatorsCodeArray[index] = operator;
            index++;
        }

        return operatorsCodeArray;
    }

    /**
     * Operator names of the given type, in list order, matched by index to getOperatorIds.
     */
    private String[] getOperatorNames(TelecomOperator.OperatorType operatorType) {
        List<String> operatorNames = new ArrayList<>();
        for(TelecomOperator operator: operators) {
            if(operator.getType() == operatorType) {
                operatorNames.add(operator.getOperatorName());
            }
        }
        return operatorNames.toArray(new String[operatorNames.size()]);
    }

    private String[] getRechargeOperatorNames() {
        List<String> operatorNames = new ArrayList<>();
        for(TelecomOperator operator: operators) {
            if(operator.getType() == TelecomOperator.OperatorType.RECHARGE) {
                operatorNames.add(operator.getOperatorName());
            }
        }
        return operatorNames.toArray(new String[operatorNames.size()]);
    }

    @Override
    public int getItemCount() {
        return pendingBills.size();
    }

    /**
     * Removes a row and notifies the adapter. The range change rebinds the following rows so their
     * listeners capture the shifted positions. Example: removing position 2 of 5 leaves 4 bills
     * and rebinds from position 2. An out-of-range position throws inside the try and is
     * swallowed, and the list is left unchanged.
     */
    public void removeBill(int position) {
        try {
            pendingBills.remove(position);
        /*
         * You have to inform adapter that your data set has changed
         */
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, pendingBills.size());
        } catch (Exception ex) {

        }
    }

    /**
     * Builds and sends the dismiss request for one bill, and does nothing when there is no user
     * data.
     */
    void dismissBill(PendingBillModel bill, final int position) {
        final PendingBillModel pendingBill = bill;
        ProtoDismissBill.Request.Builder requestBuilder = ProtoDismissBill.Request.newBuilder();
        UserData userData = UserDataManager.getInstance().getUserData();
        if (userData == null)
            return;
        requestBuilder.setCustomerId(userData.getCustomerId());
        requestBuilder.setBillType(Integer.toString(pendingBill.getBillType()));
        // Optional fields are set only when they are non-empty. A bill id that is not numeric is
        // logged and left out of the request.
        if (pendingBill.getBillId() != null && !StringUtils.isEmpty(pendingBill.getBillId()))
            try {
                requestBuilder.setBillId(Integer.parseInt(pendingBill.getBillId()));
            } catch (Exception ex) {
                Logger.error(TAG, ex.getMessage());
            }
        if (pendingBill.getDueDate() != null && !StringUtils.isEmpty(pendingBill.getDueDate()))
            requestBuilder.setBillDueDate(pendingBill.getDueDate());
        if (pendingBill.getAccountId() != null && !StringUtils.isEmpty(pendingBill.getAccountId()))
            requestBuilder.setAccountId(pendingBill.getAccountId());
        if(pendingBill.getPhoneNumber() != null && !StringUtils.isEmpty(pendingBill.getPhoneNumber()))
            requestBuilder.setRechargeNumber(pendingBill.getPhoneNumber());

        // The amount is always sent as a decimal string, and the biller id is sent only when it is
        // positive.
        requestBuilder.setAmount(Integer.toString(pendingBill.getAmount()));
        if (pendingBill.getBillerId() > 0)
            requestBuilder.setBillerId(pendingBill.getBillerId());
        ProtoDismissBill.Request request = requestBuilder.build();
        Request requestObj = new ProtoRequest<>(
                Request.Method.POST, // POST
                "https://m.payments.example/app_server/customer/dismiss_bill",
                request,
                ProtoDismissBill.Response.getDefaultInstance(),
                new Response.Listener<ProtoDismissBill.Response>() {
                    @Override
                    public void onResponse(ProtoDismissBill.Response response) {
                        // The progress dialog from showProgress is closed before the result is
                        // handled.
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        // On success the bill is marked as paid, its dismissed count goes up by
                        // one and it is saved. Its row is then removed at the position captured at
                        // bind time, and a popup event is sent.
                        if (response.getStatus().equals(ProtoDismissBill.Response.STATUS_CODES.SUCCESS)) {
                            pendingBill.setPaymentDone(true);
                            pendingBill.setDismissedCount(pendingBill.getDismissedCount() + 1);
                            pendingBill.save();
                            removeBill(position);
                            UpiUtils.sendHtmlPopupEvent(DordaLinApplication.getInstance(),
                                    ProtoGetOfferInfo.HtmlPopupData.SOURCE.PENDING_BILL,
                                    ProtoGetOfferInfo.HtmlPopupData.ACTION.BILL_DISMISS,
                                    ProtoGetOfferInfo.HtmlPopupData.STATUS.SUCCESS);
                        }else{
                            Toast.makeText(context, "Unable to dismiss Bill now. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        Toast.makeText(context, "Unable to dismiss Bill now. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
        // Tags the request with this adapter so the queue can cancel this adapter's requests as a
        // group.
        requestObj.setTag(this);
        // Timeout is 70000 ms with zero retries and zero backoff, so a timed-out request is not
        // sent again and goes straight to the error handler.
        VolleyManager.getInstance(context, ServerEnvironment.PRODUCTION).addRequestWithPolicy(requestObj,
                new DefaultRetryPolicy(70000, 0, 0.0F));
    }

    /**
     * The dialog is created once, indeterminate and not cancelable, so the user cannot close it
     * while the request runs. Later calls reuse it and only change its message.
     */
    void showProgress(String text) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }

        progressDialog.setMessage(text);
        progressDialog.show();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView headerText;
        public final Button payButton;
        public final Button dismissButton;
        public final ImageView billImage;
        public final TextView detailText;
        public final TextView infoText;
        public final TextView rechargeNumberText;
        public PendingBillModel bill;
        public LinearLayout actionContainer;
        /**
         * The pay button's layout text, captured before any bind can replace it, so binding can
         * restore it for bills with no custom text.
         */
        final CharSequence payButtonDefaultText;

        public ViewHolder(View view) {
            super(view);
            headerText = view.findViewById(R.id.bill_header);
            dismissButton = view.findViewById(R.id.btn_bill_dismiss);
            payButton = view.findViewById(R.id.btn_bill_pay);
            payButtonDefaultText = payButton.getText();
            billImage = view.findViewById(R.id.bill_image);
            RelativeLayout form = view.findViewById(R.id.bill_form_container);
            actionContainer = view.findViewById(R.id.bill_action_container);
            detailText = view.findViewById(R.id.bill_detail);
            rechargeNumberText = view.findViewById(R.id.recharge_number);
            infoText = view.findViewById(R.id.bill_info);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
