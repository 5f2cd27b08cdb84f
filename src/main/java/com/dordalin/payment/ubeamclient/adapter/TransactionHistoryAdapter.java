/*
 * Binds each row of a transaction-history cursor to a list item. The row layout depends on the
 * row's transactionType column. newView inflates one shared layout and stores a
 * TransactionViewHolder as the view's tag. bindView reads that tag, asks getTransactionViewType
 * for the row's category, loads the row into a TransactionModel or PeerToPeerTransactionModel, and
 * passes it to the matching bind method. Each bind method fills the title, reference, amount,
 * request time, status icon and repeat button, and may install a click listener that starts
 * another activity with extras. Views are recycled, so each bind method sets the visibility of the
 * repeat button and status text again.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gc.materialdesign.views.ButtonFlat;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.RechargeActivity;
import com.dordalin.payment.ubeamclient.SendMoneyActivity;
import com.dordalin.payment.ubeamclient.WalletActivity;
import com.dordalin.payment.ubeamclient.util.DateUtils2;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.TelecomOperator;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionTypeModel;
import app.data.sync.UIUtil;
import com.google.gson.Gson;
import org.apache.commons.lang3.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionHistoryAdapter extends CursorAdapter {

    /**
     * These seven view-type codes are what getTransactionViewType and getItemViewType return.
     * bindView compares against them to choose a bind method. Within this class they are only
     * compared with each other and returned.
     */
    private static final int WALLET_TRANSACTION = 11;
    private static final int RECHARGE_TRANSACTION = 13;
    private static final int PAYMENT_TRANSACTION = 17;
    private static final int COLLECT_MONEY = 19;
    private static final int PEER_TO_PEER_TRANSACTION = 23;
    private static final int REQUEST_MONEY = 24;
    private static final int LOAN_REPAYMENT = 27;

    static {
        new SimpleDateFormat("HH:mm:ss a");
        new SimpleDateFormat("E, MMM dd");
    }

    /**
     * Built from the constructor's context. Its getContext() is also used as the source of the
     * yellow tint colour and of the recharge resource arrays.
     */
    private final LayoutInflater inflater;
    /**
     * Caches the child views of one inflated row, so binding does not call findViewById again for
     * each row. newView creates exactly one holder per inflated view and stores it as the view's
     * tag. repeatButton is typed as View, but the wallet, recharge and peer-to-peer binders cast
     * it to ButtonFlat to set its label. The view at txn_repeat_button must therefore be a
     * ButtonFlat.
     */
    class TransactionViewHolder {
        public TextView title;
        public TextView refId;
        public TextView date;
        public TextView amount;
        public ImageView statusIcon;
        public View repeatButton;
        public TextView statusText;

        public TransactionViewHolder(View view) {
            title = view.findViewById(R.id.txn_merchant_name);
            refId = view.findViewById(R.id.txn_ref_id_label);
            date = (TextView)view.findViewById(R.id.txn_date);
            amount = view.findViewById(R.id.txn_amount);
            statusIcon = view.findViewById(R.id.txn_status_icon);
            repeatButton = view.findViewById(R.id.txn_repeat_button);
            statusText = view.findViewById(R.id.txn_status);

        }
    }
    /**
     * Loaded once in the constructor. The operator id and name helpers filter this list by type.
     * When it is null or empty, bindRechargeTransaction uses operator array resources instead.
     */
    private final List<TelecomOperator> operators;
    /**
     * Used to format dates, start activities from the repeat-button listeners and show toasts. The
     * listeners capture this field rather than the context passed to bindView.
     */
    private Context context;

    /**
     * Captures the context and inflater, then loads the enabled telecom operators once for every
     * later row binding.
     */
    public TransactionHistoryAdapter(Context context, Cursor cursor) {
        super(context,cursor);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.operators = TelecomOperator.findEnabled();
        final int colorPrimary = context.getResources().getColor(R.color.colorPrimary);
    }

    @Override
    public void bindView(View view, Context context, Cursor c) {

        // The category is computed from the cursor each time. The holder comes from the tag that
        // newView set.
        int viewType = getTransactionViewType(c);
        TransactionViewHolder holder = (TransactionViewHolder)view.getTag();
        // Each branch builds a fresh model from the current cursor row. getTransactionViewType
        // sends every unmatched value to RECHARGE_TRANSACTION, so each row falls into exactly one
        // of these branches.
        if(viewType == WALLET_TRANSACTION)
        {
            TransactionModel txn = new TransactionModel();
            txn.loadFromCursor(c);
            bindWalletTransaction(holder, txn);
        }
        else if(viewType == PAYMENT_TRANSACTION)
        {
            TransactionModel txn = new TransactionModel();
            txn.loadFromCursor(c);
            bindPaymentTransaction(holder, txn);
        }
        else if(viewType==RECHARGE_TRANSACTION)
        {
            TransactionModel txn = new TransactionModel();
            txn.loadFromCursor(c);
            bindRechargeTransaction(holder,txn);
        }
        else if(viewType == PEER_TO_PEER_TRANSACTION)
        {
            PeerToPeerTransactionModel p2ptxn = new PeerToPeerTransactionModel();
            p2ptxn.loadFromCursor(c);
            // Only the transaction id is taken from the cursor row. The full record is read again
            // through findByTransactionId, with the id passed as a decimal string.
            long id = p2ptxn.getTransactionId();
            // Any exception from the lookup or the binding is caught here, logged, and the row is
            // cleared.
            try {
                // The looked-up record replaces the one loaded from the cursor. If the lookup
                // returns null, bindPeerToPeerTransaction throws when it reads the nickname, and
                // the catch below handles it.
                p2ptxn = PeerToPeerTransactionModel.findByTransactionId(String.valueOf(id));
                bindPeerToPeerTransaction(holder,p2ptxn);
            }
            catch(Exception ee){
                Log.e("TransactionHistoryAdapter", "Peer-to-peer transaction could not be bound", ee);
                // Every field is reset because the view may be recycled and still show an earlier
                // row's text, icon or buttons.
                holder.title.setText("");
                holder.refId.setText("");
                holder.amount.setText("");
                holder.date.setText("");
                holder.statusIcon.setImageDrawable(null);
                holder.repeatButton.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.GONE);
            }

        }
        else if(viewType==COLLECT_MONEY){
            TransactionModel txn = new TransactionModel();
            txn.loadFromCursor(c);
            bindCollectMoney(holder, txn);
        }
        else if(viewType==REQUEST_MONEY){
            TransactionModel txn = new TransactionModel();
            txn.loadFromCursor(c);
            bindRequestMoney(holder, txn);
        }
        else if(viewType== LOAN_REPAYMENT){
            TransactionModel txn = new TransactionModel();
            txn.loadFromCursor(c);
            bindLoanRepayment(holder, txn);
        }
    }

    /**
     * For CursorAdapter, getItem moves the adapter's cursor to this position and returns that
     * cursor. Calling this method therefore repositions the shared cursor before the category is
     * read.
     */
    @Override
    public int getItemViewType(int position) {
        // View type is derived from the transaction type of the row at this position.
        Cursor cursor = (Cursor) getItem(position);
        return  getTransactionViewType(cursor);

    }

    /**
     * All categories share one layout. The bind methods decide which parts show. The view is not
     * attached to the parent here (attachToRoot is false), because the list attaches it itself.
     */
    @Override
    public View newView(Context context, Cursor c, ViewGroup parent) {
        // Inflate the custom View for a row.

        View retView = inflater.inflate(R.layout.transaction_item_all, parent, false);
        // A holder is created once per inflated view and kept as its tag, so bindView can cast
        // getTag() straight to TransactionViewHolder.
        TransactionViewHolder holder = new TransactionViewHolder(retView);
        retView.setTag(holder);
        return retView;
    }

    /**
     * Title depends on the wallet subtype: "Wallet Redeem", "Wallet Recharge" or "Wallet Refund".
     * Any other type gets "Merchant: " plus the merchant id, for example "Merchant: 42". Only the
     * top-up subtype shows the repeat button, labelled "ADD MORE".
     */
    private void bindWalletTransaction(TransactionViewHolder holder, TransactionModel txn) {
        String merchantName = "";
        if(txn.getTransactionType() == TransactionModel.TransactionCategory.WALLET_REDEEM_TRANSACTION.getValue()){
            merchantName = "Wallet Redeem";
            holder.repeatButton.setVisibility(View.GONE);
        }
        else if(txn.getTransactionType() == TransactionModel.TransactionCategory.WALLET_TOPUP_TRANSACTION.getValue()){
            merchantName = "Wallet Recharge";
            holder.repeatButton.setVisibility(View.VISIBLE);
            ((ButtonFlat)holder.repeatButton).setText("ADD MORE");
        }
        else if(txn.getTransactionType() == TransactionModel.TransactionCategory.WALLET_REFUND.getValue()){
            merchantName = "Wallet Refund";
            holder.repeatButton.setVisibility(View.GONE);
        }
        else {
            merchantName = "Merchant: " + Long.toString(txn.getMerchantId());
            holder.repeatButton.setVisibility(View.GONE);
        }

        holder.title.setText(merchantName);

        // The shown amount is the total plus the convenience fee, and the fee is added only when
        // it is positive. For example, total 100.0 with fee 2.5 shows 102.5, while a fee of 0 or
        // -1 leaves 100.0.
        double finalAmount = txn.getTotalAmount();
        if(txn.getConvenienceFee()>0){
            finalAmount += txn.getConvenienceFee();
        }

        holder.amount.setText(UIUtil.formatRupee(finalAmount, false));
        // Formats the request time with year, date and time in the device's locale.
        // getRequestTime() must be non-null here.
        String date = DateUtils.formatDateTime(context, txn.getRequestTime().getTime(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
        holder.date.setText(date);


        // Status icon
        holder.statusIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The colour filter is cleared on every bind before an icon is chosen. Without this, a
        // recycled view from a cancelled row would keep its yellow tint.
        holder.statusIcon.setColorFilter(null);
        // Status maps to the icon as follows: failed is red, pending is grey, cancelled is grey
        // with a yellow MULTIPLY tint, and any other status is green.
        if(txn.getStatus().equals(TransactionModel.TransactionStatus.failed)){
            holder.statusIcon.setImageResource(R.drawable.bullet_red);
        }
        else if(txn.getStatus().equals(TransactionModel.TransactionStatus.pending)){
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
        }
        else if(txn.getStatus().equals(TransactionModel.TransactionStatus.cancelled)){
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
            holder.statusIcon.setColorFilter(this.inflater.getContext().getResources().getColor(R.color.colorYellowPrimary500), PorterDuff.Mode.MULTIPLY);
        }
        else{
            holder.statusIcon.setImageResource(R.drawable.bullet_green);
        }

        String refIdStr = "";

        // When the transaction has a linked account with a master record, that account names the
        // reference. A master named "Other UPI App" (case ignored) shows the name alone. Any other
        // master shows its name, a space and the primary number, for example "Savings 1234".
        AccountModel accountModel = AccountModel.findById(txn.getAccountId());
        if(accountModel!=null && accountModel.getAccountMaster()!=null){
            String otherApp = "Other UPI App";
            if(accountModel.getAccountMaster().getAccountName().equalsIgnoreCase(otherApp)){
                refIdStr = accountModel.getAccountMaster().getAccountName();
            }
            else {
                refIdStr = accountModel.getAccountMaster().getAccountName() + " " + accountModel.getAccountPrimaryNumber();
            }
        }
        else{
            // Without a linked account, a redeem row reads the account number from the
            // accountDetails JSON string in extra data, and every other row starts with "-".
            if(txn.getTransactionType() == TransactionModel.TransactionCategory.WALLET_REDEEM_TRANSACTION.getValue()){
                Map<String, Object> extraData = txn.getExtraData();
                if (extraData != null && extraData.containsKey("accountDetails")) {
                    // The JSON holds the message's field names (accountNo_); Gson can't fill the message class itself.
                    Map<String, Object> accountDetail = new Gson().fromJson((String) extraData.get("accountDetails"), Map.class);
                    // Map.get returns null when accountNo_ is missing, so the reference is null in
                    // that case rather than "-".
                    refIdStr = (String) accountDetail.get("accountNo_");
                }
                else {
                    refIdStr = "-";
                }
            }
            else {
                refIdStr = "-";
            }

            // This runs after the "-" default. A refund row that has transactionRemarks shows the
            // remarks; one without them keeps "-".
            if(txn.getTransactionType() == TransactionModel.TransactionCategory.WALLET_REFUND.getValue()){
                Map<String, Object> extraData = txn.getExtraData();
                if(extraData!=null && extraData.containsKey("transactionRemarks")) {
                    refIdStr = (String)extraData.get("transactionRemarks");
                }
            }
        }
        holder.refId.setText(refIdStr);

        // The listener is replaced on every bind, so it captures this row's txn. It is set even
        // when the button is hidden, but only a visible button can be clicked.
        holder.repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //call the respective activity from here...
                List<AccountModel> walletAccModel = AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET);
                // Only the first wallet account returned by findAllByType is used for the monthly
                // limit check.
                AccountModel acnt = walletAccModel.get(0);
                Map<String,Object> extraData = acnt.getDecryptedExtraData();

                // The toast shows only when MONTHLY_RECHARGE_REMAINING exists and parses to
                // exactly 0.0. For example, "0" shows the toast and "150.5" opens the wallet. A
                // null map or a missing key also opens the wallet.
                if(extraData != null && extraData.get("MONTHLY_RECHARGE_REMAINING") != null && Double.parseDouble( extraData.get("MONTHLY_RECHARGE_REMAINING").toString()) == 0.0) {
                    showToast(context.getResources().getString(R.string.toast_msg_wallet_load_money_zero_limit_for_month));
                } else {
                    Intent intent = new Intent(context, WalletActivity.class);
                    intent.putExtra("calling-activity", "TransactionHistoryActivity");
                    // The prefilled amount is the total formatted by UIUtil.formatAmount, without
                    // the convenience fee that the row displays.
                    intent.putExtra("wallet_top_up_amount", UIUtil.formatAmount(txn.getTotalAmount(), true));
                    context.startActivity(intent);
                }
            }
        });
        // Wallet rows never show status text.
        holder.statusText.setVisibility(View.GONE);
    }

    /**
     * Shows a fixed "Loan Repayment" title and the transaction display id as its reference. The
     * repeat button and status text are always hidden.
     */
    private void bindLoanRepayment(TransactionViewHolder holder, TransactionModel transactionModel) {
        String merchantName;
        merchantName = "Loan Repayment";
        holder.title.setText(merchantName);

        double finalAmount = transactionModel.getTotalAmount();
        if(transactionModel.getConvenienceFee()>0){
            finalAmount += transactionModel.getConvenienceFee();
        }

        holder.amount.setText(UIUtil.formatRupee(finalAmount, false));
        String date = DateUtils.formatDateTime(context, transactionModel.getRequestTime().getTime(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
        holder.date.setText(date);


        // Status icon
        holder.statusIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Same colour-filter reset and status-to-icon mapping as the wallet rows, so recycled
        // views do not carry an earlier tint.
        holder.statusIcon.setColorFilter(null);
        if(transactionModel.getStatus().equals(TransactionModel.TransactionStatus.failed)){
            holder.statusIcon.setImageResource(R.drawable.bullet_red);
        }
        else if(transactionModel.getStatus().equals(TransactionModel.TransactionStatus.pending)){
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
        }
        else if(transactionModel.getStatus().equals(TransactionModel.TransactionStatus.cancelled)){
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
            holder.statusIcon.setColorFilter(this.inflater.getContext().getResources().getColor(R.color.colorYellowPrimary500), PorterDuff.Mode.MULTIPLY);
        }
        else{
            holder.statusIcon.setImageResource(R.drawable.bullet_green);
        }

        holder.repeatButton.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.GONE);
        holder.refId.setText(transactionModel.getTransactionDisplayId());

    }

    /**
     * The title uses payerName from extra data, or an empty name when the map is null or the value
     * is empty. The result is "Requested Money From " followed by the name.
     */
    private void bindRequestMoney(TransactionViewHolder holder, TransactionModel transactionModel) {
        //get payer info from extra data
        Map<String, Object> extraData = transactionModel.getExtraData();
        String payerName = "";
        if(extraData!=null && !StringUtils.isEmpty((String)extraData.get("payerName"))){
            payerName = (String)extraData.get("payerName");
        }
        holder.title.setText("Requested Money From " + payerName);

        double finalAmount = transactionModel.getTotalAmount();
        if(transactionModel.getConvenienceFee()>0){
            finalAmount += transactionModel.getConvenienceFee();
        }

        holder.amount.setText(UIUtil.formatRupee(finalAmount, false));
        String date = DateUtils.formatDateTime(context, transactionModel.getRequestTime().getTime(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
        holder.date.setText(date);


        // Status icon and text
        holder.statusIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Same icon mapping as the other transaction rows: red for failed, grey for pending,
        // yellow-tinted grey for cancelled, green otherwise.
        holder.statusIcon.setColorFilter(null);
        if(transactionModel.getStatus().equals(TransactionModel.TransactionStatus.failed)){
            holder.statusIcon.setImageResource(R.drawable.bullet_red);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("Failed");

        }
        else if(transactionModel.getStatus().equals(TransactionModel.TransactionStatus.pending)){
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("In-Progress");

        }
        else if(transactionModel.getStatus().equals(TransactionModel.TransactionStatus.cancelled)){
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
            holder.statusIcon.setColorFilter(this.inflater.getContext().getResources().getColor(R.color.colorYellowPrimary500), PorterDuff.Mode.MULTIPLY);
            holder.statusText.setVisibility(View.GONE);
        }
        else{
            holder.statusIcon.setImageResource(R.drawable.bullet_green);
            holder.statusText.setVisibility(View.GONE);
        }

        //By default make repeat button gone here
        holder.repeatButton.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.GONE);
        // The reference is set only when a payer address is present. Otherwise it is cleared.
        if(extraData!=null && !StringUtils.isEmpty((String)extraData.get("payerVirAddress"))){
            String payerVpa = (String)extraData.get("payerVirAddress");
            // The reference joins name and address with no space, for example payer "Shop" with
            // address "shop@upi" shows "Shop(shop@upi)". If the name was empty, it shows
            // "(shop@upi)".
            holder.refId.setText(payerName+"("+payerVpa+")");
        }
        else {
            holder.refId.setText("");
        }
    }

    /**
     * Mirrors bindRequestMoney but reads payeeName and payeeVPA from extra data, and titles the
     * row "Collect Money From " plus the payee name.
     */
    private void bindCollectMoney(TransactionViewHolder holder, TransactionModel transactionModel) {
        //get payee info from extra data
        Map<String, Object> extraData = transactionModel.getExtraData();
        String payeeName = "";
        if(extraData!=null && !StringUtils.isEmpty((String)extraData.get("payeeName"))){
            payeeName = (String)extraData.get("payeeName");
        }
        holder.title.setText("Collect Money From " + payeeName);

        double finalAmount = transactionModel.getTotalAmount();
        if(transactionModel.getConvenienceFee()>0){
            finalAmount += transactionModel.getConvenienceFee();
        }
        holder.amount.setText(UIUtil.formatRupee(finalAmount, false));
        String date = DateUtils.formatDateTime(context, transactionModel.getRequestTime().getTime(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
        holder.date.setText(date);

        // Status icon and text
        holder.statusIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The tint is cleared on every bind before the status icon is chosen, as in the other
        // binders.
        holder.statusIcon.setColorFilter(null);
        if(transactionModel.getStatus().equals(TransactionModel.TransactionStatus.failed)){
            holder.statusIcon.setImageResource(R.drawable.bullet_red);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("Failed");

        }
        else if(transactionModel.getStatus().equals(TransactionModel.TransactionStatus.pending)){
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("In-Progress");

        }
        else if(transactionModel.getStatus().equals(TransactionModel.TransactionStatus.cancelled)){
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
            holder.statusIcon.setColorFilter(this.inflater.getContext().getResources().getColor(R.color.colorYellowPrimary500), PorterDuff.Mode.MULTIPLY);
            holder.statusText.setVisibility(View.GONE);
        }
        else{
            holder.statusIcon.setImageResource(R.drawable.bullet_green);
            holder.statusText.setVisibility(View.GONE);
        }

        //By default make repeat button gone here
        holder.repeatButton.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.GONE);
        // The reference is set only when a payee VPA is present. Otherwise it is cleared.
        if(extraData!=null && !StringUtils.isEmpty((String)extraData.get("payeeVPA"))){
            String payeeVpa = (String)extraData.get("payeeVPA");
            // Example: payee "Cafe" with VPA "cafe@upi" shows "Cafe(cafe@upi)".
            holder.refId.setText(payeeName+"("+payeeVpa+")");
        }
        else {
            holder.refId.setText("");
        }
    }

    /**
     * The title prefers the name on a locally stored MerchantModel for the transaction's merchant
     * id, and falls back to the name saved on the transaction itself. The reference is the display
     * id, and there is no repeat button or status text.
     */
    private void bindPaymentTransaction(TransactionViewHolder holder, TransactionModel txn) {
        String merchantName = "";
        MerchantModel merchantModel = MerchantModel.findByMerchantId(txn.getMerchantId());
        String merchantNameStr = txn.getMerchantName();
        if(merchantModel!=null){
            merchantNameStr = merchantModel.getMerchantName();
        }
        merchantName = merchantNameStr;

        holder.title.setText(merchantName);

        double finalAmount = txn.getTotalAmount();
        if(txn.getConvenienceFee()>0){
            finalAmount += txn.getConvenienceFee();
        }

        holder.amount.setText(UIUtil.formatRupee(finalAmount, false));
        String date = DateUtils.formatDateTime(context, txn.getRequestTime().getTime(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
        holder.date.setText(date);


        // Status icon
        holder.statusIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.statusIcon.setColorFilter(null);
        if(txn.getStatus().equals(TransactionModel.TransactionStatus.failed)){
            holder.statusIcon.setImageResource(R.drawable.bullet_red);
        }
        else if(txn.getStatus().equals(TransactionModel.TransactionStatus.pending)){
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
        }
        else if(txn.getStatus().equals(TransactionModel.TransactionStatus.cancelled)){
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
            holder.statusIcon.setColorFilter(this.inflater.getContext().getResources().getColor(R.color.colorYellowPrimary500), PorterDuff.Mode.MULTIPLY);
        }
        else{
            holder.statusIcon.setImageResource(R.drawable.bullet_green);
        }

        holder.repeatButton.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.GONE);
        holder.refId.setText(txn.getTransactionDisplayId());

    }



    private void bindRechargeTransaction(TransactionViewHolder holder, TransactionModel txn) {

        // Red is used for "Failed". The colorErrorText colour is used for the neutral texts "See
        // Details" and "In-Progress".
        final int statusErrorColor = this.context.getResources().getColor(R.color.red);
        final int statusColor = this.context.getResources().getColor(R.color.colorErrorText);

        // The reference shows msisdnRecharged from extra data. For FASTag recharges that value is
        // decrypted with UIUtil.decryptSymmetric first. String.valueOf turns a present but null
        // value into the text "null".
        String mobileNumber = "";
        if(txn.getExtraData() != null && txn.getExtraData().containsKey("msisdnRecharged"))
        {
            if(txn.getTransactionType()== TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()){
                //get decrypted text
                String encryptedText = String.valueOf(txn.getExtraData().get("msisdnRecharged"));
                mobileNumber  = UIUtil.decryptSymmetric(encryptedText);
            }else {
                mobileNumber = String.valueOf(txn.getExtraData().get("msisdnRecharged"));
            }
        }




        // An operator code is derived only for prepaid and datacard rows. It comes from the
        // OPERATOR_ID field of the rechargeInfo JSON when that JSON exists. Otherwise it comes
        // from the networkProvider extra, parsed as an integer. The code stays -1 when neither
        // yields a value.
        int opertorCode = -1;
        if(txn.getTransactionType() == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue() ||
                txn.getTransactionType() == TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue()) {
            String rechargeInfo = txn.getRechargeInfo();
            if (rechargeInfo != null) {
                try {
                    // getInt throws JSONException when the key is missing or not numeric. The
                    // catch leaves the code at -1, which skips the operator rename further down.
                    opertorCode = new JSONObject(rechargeInfo).getInt("OPERATOR_ID");
                } catch (JSONException e) {
                }
            } else {
                String operator = txn.getExtraData() != null ? (String) txn.getExtraData().get("networkProvider") : null;
                if (!StringUtils.isEmpty(operator)) {
                    opertorCode = Integer.parseInt(operator);
                }
            }
        }


        // The code and name arrays stay null unless a header branch below fills them. That happens
        // for prepaid rows with a biller name and for every datacard row. While they are null, the
        // operator rename is skipped.
        int[] operatorCodes = null;

        String[] operatorNames = null;

        final Context ctx = this.inflater.getContext();

        // Status icon
        holder.statusIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.statusIcon.setColorFilter(null);
        // Recharge rows also handle refund states: refund_failed shows red, refund_pending shows
        // grey and refund_success shows green, next to the usual failed, pending and cancelled
        // mapping.
        if(txn.getStatus().equals(TransactionModel.TransactionStatus.failed) || txn.getStatus().equals(TransactionModel.TransactionStatus.refund_failed)){
            holder.statusIcon.setImageResource(R.drawable.bullet_red);
        }
        else if(txn.getStatus().equals(TransactionModel.TransactionStatus.pending) || txn.getStatus().equals(TransactionModel.TransactionStatus.refund_pending)){
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
        }
        else if(txn.getStatus().equals(TransactionModel.TransactionStatus.cancelled)){
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
            holder.statusIcon.setColorFilter(this.inflater.getContext().getResources().getColor(R.color.colorYellowPrimary500), PorterDuff.Mode.MULTIPLY);
        }
        else if(txn.getStatus().equals(TransactionModel.TransactionStatus.refund_success)){
            holder.statusIcon.setImageResource(R.drawable.bullet_green);
        }else{
            holder.statusIcon.setImageResource(R.drawable.bullet_green);
        }

        // Chooses the title by category. Prepaid and datacard rows may be renamed later from the
        // operator list, so this is only a first value.
        String headerTxt = "";
        if(txn.getTransactionType() == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue())//recharge
        {
            headerTxt = "Mobile Prepaid";
            // With a biller name, the title becomes that name plus " Prepaid" unless it already
            // contains "prepaid" or "Prepaid". For example, "XTel" becomes "XTel Prepaid" and
            // "XTel Prepaid" stays unchanged. The check is case-sensitive to those two spellings
            // only.
            if(!StringUtils.isEmpty(txn.getBillerName())){
                // Operator ids and names come from the enabled operator list when it has entries,
                // and from the paired array resources otherwise. Either way, equal indexes
                // describe the same operator.
                if(operators!=null && operators.size()>0){
                    operatorCodes = getPrepaidOperatorIds();
                    operatorNames = getPrepaidOperatorNames();
                }
                else {
                    operatorCodes = ctx.getResources().getIntArray(R.array.operatorsCode);
                    operatorNames = ctx.getResources().getStringArray(R.array.operators);
                }
                headerTxt = txn.getBillerName();
                if(!headerTxt.contains("prepaid") && !headerTxt.contains("Prepaid")){
                    headerTxt = headerTxt+ " Prepaid";
                }
            }
            else if(txn.getTransactionType()!= 0) {
                String headerStr = TransactionTypeModel.getTypeName(txn.getTransactionType());
                if(StringUtils.isNotBlank(headerStr)){
                    headerTxt = headerStr;
                }
            }
        }
        else if(txn.getTransactionType() == TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue()) {

            headerTxt = "Datacard Prepaid";

            // Datacard rows always load operator arrays, whether or not a biller name is present,
            // so the rename step can apply to them.
            if(operators!=null && operators.size()>0){
                operatorCodes = getOperatorIds(TelecomOperator.OperatorType.DATACARD);
                operatorNames = getOperatorNames(TelecomOperator.OperatorType.DATACARD);
            }else {
                operatorCodes = ctx.getResources().getIntArray(R.array.datacard_operators_code);
                operatorNames = ctx.getResources().getStringArray(R.array.datacard_operators);
            }
            if(!StringUtils.isEmpty(txn.getBillerName())){
                headerTxt = txn.getBillerName();
                if(!headerTxt.contains("prepaid") && !headerTxt.contains("Prepaid")){
                    headerTxt = headerTxt+ " Prepaid";
                }
            }
            else if(txn.getTransactionType()!= 0) {
                String headerStr = TransactionTypeModel.getTypeName(txn.getTransactionType());
                if(StringUtils.isNotBlank(headerStr)){
                    headerTxt = headerStr;
                }
            }
        }
        else if(txn.getTransactionType() == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()){
            headerTxt = "Credit Card Bill";
            // Adds the issuer bank in brackets when it is known, for example "Credit Card
            // Bill(Some Bank)".
            if(!StringUtils.isEmpty(txn.getCardIssuerBankName())){
                headerTxt = "Credit Card Bill("+txn.getCardIssuerBankName()+")";
            }

        }else if(txn.getTransactionType() == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()){//fastag recharge
            String fastagSubProvider = "FasTag Recharge ";

            // String.valueOf turns a missing map or a missing value into the text "null", which is
            // why that literal is rejected as well. A bank "X" gives "FasTag Recharge (X)", with
            // the space before the bracket.
            String fastagBankName = String.valueOf(txn.getExtraData() != null ? txn.getExtraData().get("FASTAG_BANK_NAME") : null);
            if(StringUtils.isNotEmpty(fastagBankName) && !fastagBankName.equalsIgnoreCase("null")){
                fastagSubProvider = fastagSubProvider+"("+fastagBankName+")";
            }
            headerTxt = fastagSubProvider;
        }else if(txn.getTransactionType() == TransactionModel.TransactionCategory.TOLL_CARD_RECHARGE_TRANSACTION.getValue()){
            headerTxt =  "FasTag Payment";//fastag payment
        }
        else {
            // Any other category uses the biller name, then the TransactionTypeModel name, and
            // finally "Payment". A type of 0 goes straight to "Payment".
            if(!StringUtils.isEmpty(txn.getBillerName())){
                headerTxt = txn.getBillerName();
            }
            else{
                if(txn.getTransactionType() != 0) {
                    String headerText = TransactionTypeModel.getTypeName(txn.getTransactionType());
                    if(StringUtils.isNotBlank(headerText)){
                        headerTxt = headerText;
                    }
                    else{
                        headerTxt = "Payment";
                    }

                }
                else{
                    headerTxt = "Payment";
                }
            }
        }

        // The repeat button is hidden for credit card, toll card and FASTag rows and shown for
        // every other category. The age and status checks below may change this.
        if(txn.getTransactionType() == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue() ||
                txn.getTransactionType() == TransactionModel.TransactionCategory.TOLL_CARD_RECHARGE_TRANSACTION.getValue()|| txn.getTransactionType() == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()) {
            holder.repeatButton.setVisibility(View.GONE);
        }
        else {
            holder.repeatButton.setVisibility(View.VISIBLE);
        }
        // Replace the biller part of the header with the operator name matching the operator code
        if((txn.getTransactionType() == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue() || txn.getTransactionType() == TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue()) && opertorCode>=0 && operatorCodes!=null){
            // Linear search: i ends at the index of the first matching code, or at the array
            // length when none match. For example, codes [3, 7, 9] with operator 7 give i = 1.
            int  i=0;
            for (int x : operatorCodes) {
                if (x == opertorCode) {
                    break;
                }
                i++;
            }
            // Bounds the index against the names array, so a code with no match, where i equals
            // the length, leaves the header as it is.
            if(i<operatorNames.length){
                // Keeps the last space-separated word of the current header and puts the
                // operator name in front of it, e.g. "Mobile Prepaid" with operator "Acme" becomes
                // "Acme Prepaid".
                headerTxt = operatorNames[i] + " " + headerTxt.substring(headerTxt.lastIndexOf(' ') + 1);
            }

        }

        holder.title.setText(headerTxt);

        double finalAmount = txn.getTotalAmount();
        if(txn.getConvenienceFee()>0){
            finalAmount += txn.getConvenienceFee();
        }
        // A total of -1 shows a zero amount, ignoring any fee. Any other total shows total plus a
        // positive fee.
        if(txn.getTotalAmount() == -1)
            holder.amount.setText(UIUtil.formatRupee(0, false));
        else
            holder.amount.setText(UIUtil.formatRupee(finalAmount, false));

        String date = DateUtils.formatDateTime(context, txn.getRequestTime().getTime(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
        holder.date.setText(date);
        // The reference is the recharged number, or an empty string when extra data lacks
        // msisdnRecharged.
        holder.refId.setText(mobileNumber);


        Date requestDate = txn.getRequestTime();
        Date currentDate = new Date();

        // Each age branch applies the same type test as the step above: hidden for credit card,
        // toll card and FASTag rows, visible otherwise.
        if(DateUtils2.getDaysBetween(requestDate,currentDate)> 2){
            if(txn.getTransactionType() == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue() ||
                    txn.getTransactionType() == TransactionModel.TransactionCategory.TOLL_CARD_RECHARGE_TRANSACTION.getValue()|| txn.getTransactionType() == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()) {
                holder.repeatButton.setVisibility(View.GONE);
            } else {
                holder.repeatButton.setVisibility(View.VISIBLE);
            }
        }else{
            if(Math.abs(DateUtils2.getDayOfYear(currentDate)-DateUtils2.getDayOfYear(requestDate))<=7){
                if(txn.getTransactionType() == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue() ||
                        txn.getTransactionType() == TransactionModel.TransactionCategory.TOLL_CARD_RECHARGE_TRANSACTION.getValue()|| txn.getTransactionType() == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()) {
                    holder.repeatButton.setVisibility(View.GONE);
                } else {
                    holder.repeatButton.setVisibility(View.VISIBLE);
                }
            }
            else{
                if(txn.getTransactionType() == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue() ||
                        txn.getTransactionType() == TransactionModel.TransactionCategory.TOLL_CARD_RECHARGE_TRANSACTION.getValue()|| txn.getTransactionType() == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()) {
                    holder.repeatButton.setVisibility(View.GONE);
                } else {
                    holder.repeatButton.setVisibility(View.VISIBLE);
                }
            }
        }



        // mobileNumber is reassigned above, so it is not effectively final. This copy lets the
        // anonymous listener capture it.
        final String msisdnFinal = mobileNumber;
        // On click, types other than 2 and 6 pass the biller name, the input params JSON and the
        // recharge number. Types 2 and 6 pass the display id, account_number, networkProvider and
        // recharge packs instead. Both paths send the integer part of the total as text, so 199.99
        // becomes "199", and both set from_repeat.
        holder.repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //call the respective activity from here...
            if(txn.getTransactionType() != 2 && txn.getTransactionType() != 6){
                Intent intent = new Intent(context, RechargeActivity.class);
                int type = txn.getTransactionType();
                String billerName = txn.getBillerName();
                intent.putExtra("type", type);
                intent.putExtra("msisdnRecharged", msisdnFinal);
                intent.putExtra("PARAM_DETAILS_LIST_JSON",txn.getInputParamsJson());
                intent.putExtra("BILLER_NAME",billerName);
                intent.putExtra("amount",String.valueOf((int) txn.getTotalAmount()));
                intent.putExtra("from_repeat",true);

                context.startActivity(intent);
            }else {
                    Intent intent = new Intent(context, RechargeActivity.class);
                    intent.putExtra("type", txn.getTransactionType());
                    intent.putExtra("amount", String.valueOf((int) txn.getTotalAmount()));
                    intent.putExtra("transaction_display_id", txn.getTransactionDisplayId());
                    intent.putExtra("msisdnRecharged", msisdnFinal);
                    if(txn.getExtraData() != null) {
                        // networkProvider is first taken from extra data. An OPERATOR_ID in
                        // rechargeInfo that is not -1 later replaces it, because putExtra with the
                        // same key overwrites the earlier value.
                        String operator = (String) txn.getExtraData().get("networkProvider");
                        String dataCardAccount = (String) txn.getExtraData().get("account_number");
                        intent.putExtra("account_number",dataCardAccount);
                        if(!StringUtils.isEmpty(operator)) {
                            intent.putExtra("networkProvider", operator);
                        }
                    }
                    // Recharge packs are added only when the JSON string is non-null.
                    if (txn.getRechargePacksJson() != null) {
                        intent.putExtra("rechargePacks", txn.getRechargePacksJson());
                    }

                    String rechargeInfo = txn.getRechargeInfo();
                    if (rechargeInfo != null) {
                        try {
                            int operator = new JSONObject(rechargeInfo).getInt("OPERATOR_ID");
                            if (-1 != operator) {
                                intent.putExtra("networkProvider", String.valueOf(operator));
                            }
                        } catch (JSONException e) {
                        }
                    }
                    intent.putExtra("from_repeat", true);
                    context.startActivity(intent);
                }
            }
        });

        // Success, refund_success and accepted hide the status text and keep the repeat visibility
        // chosen above. Every other status hides the repeat button and shows status text.
        TransactionModel.TransactionStatus status = txn.getStatus();

        ((ButtonFlat) holder.repeatButton).setText("PAY AGAIN");

        if(status == TransactionModel.TransactionStatus.success || status == TransactionModel.TransactionStatus.refund_success) {
            //Success
            holder.statusText.setVisibility(View.GONE);
        } else if( status == TransactionModel.TransactionStatus.accepted){
            //Success
            holder.statusText.setVisibility(View.GONE);
        }
        else {
            //Failure
            holder.repeatButton.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
            // A failed non-prepaid row shows "Failed" in red. A failed prepaid row shows "See
            // Details" in the neutral colour only when its recharge packs parse to a JSON array
            // with more than one entry. An empty, single-entry or unparseable value shows "Failed"
            // in red.
            if(status == TransactionModel.TransactionStatus.failed){
                if(txn.getTransactionType() != TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue()){

                    holder.statusText.setTextColor(statusErrorColor);
                    holder.statusText.setText("Failed");

                }else {
                    try {
                        if (StringUtils.isEmpty(txn.getRechargePacksJson())) {
                            holder.statusText.setTextColor(statusErrorColor);
                            holder.statusText.setText("Failed");
                        } else if (new JSONArray(txn.getRechargePacksJson()).length() > 1) {
                            holder.statusText.setTextColor(statusColor);
                            holder.statusText.setText("See Details");
                        } else {
                            holder.statusText.setTextColor(statusErrorColor);
                            holder.statusText.setText("Failed");
                        }

                    } catch (JSONException e) {
                        holder.statusText.setTextColor(statusErrorColor);
                        holder.statusText.setText("Failed");
                    }
                }

            }
            else{
                // Pending, cancelled, refund_pending and refund_failed all reach this branch and
                // show "In-Progress" in the neutral colour.
                holder.statusText.setTextColor(statusColor);
                holder.statusText.setText("In-Progress");

            }
        }

        // This runs after the status step and can override it. When more than one recharge pack is
        // stored, the status text is hidden and the repeat button is shown again for every
        // category except credit card and toll card. For example, a failed prepaid row with three
        // packs ends with no status text and a visible "PAY AGAIN" button.
        if(txn.getRechargePacksJson() != null) {

            try {

                if (new JSONArray(txn.getRechargePacksJson()).length() > 1) {
                    holder.statusText.setVisibility(View.GONE);

                        if(txn.getTransactionType() == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue() ||
                                txn.getTransactionType() == TransactionModel.TransactionCategory.TOLL_CARD_RECHARGE_TRANSACTION.getValue()) {
                            holder.repeatButton.setVisibility(View.GONE);
                        } else {
                            holder.repeatButton.setVisibility(View.VISIBLE);
                        }
                }


            } catch (JSONException e) {

            }
        }
    }

    /**
     * Collects the names of RECHARGE-type operators in list order. It filters exactly like
     * getPrepaidOperatorIds, so index i in both arrays refers to the same operator.
     */
    private String[] getPrepaidOperatorNames() {
        List<String> operatorTemplate = new ArrayList<>();
        for (TelecomOperator operator : this.operators) {
            if (operator.getType() == TelecomOperator.OperatorType.RECHARGE) {
                operatorTemplate.add(operator.getOperatorName());
            }
        }
        return operatorTemplate.toArray(new String[operatorTemplate.size()]);
    }

    /**
     * Same as the prepaid helper but for any operator type. Its order matches getOperatorIds
     * called with the same type, which the datacard lookup relies on.
     */
    private String[] getOperatorNames(TelecomOperator.OperatorType type) {
        List<String> operatorTemplate = new ArrayList<>();
        for (TelecomOperator operator : this.operators) {
            if (operator.getType() == type) {
                operatorTemplate.add(operator.getOperatorName());
            }
        }
        return operatorTemplate.toArray(new String[operatorTemplate.size()]);
    }

    /**
     * Shows the message as a long-duration toast on the adapter's context.
     */
    private void showToast(String toast) {
        Toast text = Toast.makeText(context, toast, Toast.LENGTH_LONG);
        text.setText(toast);
        text.show();
    }

    /**
     * The title is "Send Money To " plus the payee nickname, and the reference is the payee's
     * number. The amount adds a positive convenience fee to the total, as the other binders do.
     */
    private void bindPeerToPeerTransaction(TransactionViewHolder holder, PeerToPeerTransactionModel p2ptxn) {
        String merchantName = "";

            merchantName = "Send Money To "+p2ptxn.getPayeeNickName();


        holder.title.setText(merchantName);
        holder.refId.setText(p2ptxn.getPayeeMsisdn());

        double finalAmount = p2ptxn.getTotalAmount();
        if(p2ptxn.getConvenienceFee()>0){
            finalAmount += p2ptxn.getConvenienceFee();
        }

        holder.amount.setText(UIUtil.formatRupee(finalAmount, false));
        String date = DateUtils.formatDateTime(context, p2ptxn.getRequestTime().getTime(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
        holder.date.setText(date);


        // Status icon and text
        holder.statusIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.statusIcon.setColorFilter(null);

        // The three success states show green with the repeat button visible. The four pending
        // states show grey with the button hidden. Any other state shows red with the button
        // hidden.
        PeerToPeerTransactionModel.TransactionStatus status = p2ptxn.getStatus();
        if (status == PeerToPeerTransactionModel.TransactionStatus.success_send_money
                || status == PeerToPeerTransactionModel.TransactionStatus.success_refund_money || status == PeerToPeerTransactionModel.TransactionStatus.success_receive_money) {
            //Success
            holder.statusIcon.setImageResource(R.drawable.bullet_green);
            holder.repeatButton.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.GONE);
            holder.statusText.setText("Failed");
        } else {
            if (status == PeerToPeerTransactionModel.TransactionStatus.pending_send_money
                    || status == PeerToPeerTransactionModel.TransactionStatus.pending_account_info || status == PeerToPeerTransactionModel.TransactionStatus.pending_receive_money
                    || status == PeerToPeerTransactionModel.TransactionStatus.pending_refund_money) {

                holder.statusIcon.setImageResource(R.drawable.bullet_grey);
                holder.repeatButton.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("In-Progress");

            }else {

                holder.statusIcon.setImageResource(R.drawable.bullet_red);
                holder.repeatButton.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("Failed");
            }
        }

        ((ButtonFlat)holder.repeatButton).setText("PAY AGAIN");


        // On click, opens SendMoneyActivity with the looked-up peer-to-peer record as the peer_txn
        // extra. That putExtra overload needs the model to be Serializable or Parcelable.
        holder.repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SendMoneyActivity.class);
                intent.putExtra("from_all_txns", true);
                intent.putExtra("peer_txn", p2ptxn);
                context.startActivity(intent);
            }
        });

        holder.statusText.setVisibility(View.GONE);
    }

    /**
     * Collects the ids of RECHARGE-type operators in list order and unboxes them into an int array
     * of the same length. Paired by index with getPrepaidOperatorNames.
     */
    private int[] getPrepaidOperatorIds() {
        List<Integer> operatorTemplate = new ArrayList<>();
        for (TelecomOperator operator : this.operators) {
            if (operator.getType() == TelecomOperator.OperatorType.RECHARGE) {
                operatorTemplate.add(operator.getOperatorId());
            }
        }
        int[] operatorIds = new int[operatorTemplate.size()];
        int i = 0;
        Iterator<Integer> it = operatorTemplate.iterator();
        while (it.hasNext()) {
            operatorIds[i] = (int) it.next();
            i++;
        }
        return operatorIds;
    }


    /**
     * Type-filtered version of the id helper, paired by index with getOperatorNames for the same
     * type.
     */
    private int[] getOperatorIds(TelecomOperator.OperatorType type) {
        List<Integer> operatorTemplate = new ArrayList<>();
        for (TelecomOperator operator : this.operators) {
            if (operator.getType() == type) {
                operatorTemplate.add(operator.getOperatorId());
            }
        }
        int[] operatorIds = new int[operatorTemplate.size()];
        int i = 0;
        Iterator<Integer> it = operatorTemplate.iterator();
        while (it.hasNext()) {
            operatorIds[i] = (int) it.next();
            i++;
        }
        return operatorIds;
    }

    /**
     * Reads the transactionType column as a string and compares it, ignoring case, with both
     * numeric category values and peer-to-peer enum names. For example,
     * "TRANSFER_MONEY_TRANSACTION" or "transfer_money_transaction" both map to
     * PEER_TO_PEER_TRANSACTION.
     */
    public int getTransactionViewType(Cursor c){
        String tranType = c.getString(c.getColumnIndex("transactionType"));

        if(tranType.equalsIgnoreCase(String.valueOf(TransactionModel.TransactionCategory.WALLET_TOPUP_TRANSACTION.getValue())) ||
                tranType.equalsIgnoreCase(String.valueOf(TransactionModel.TransactionCategory.WALLET_REDEEM_TRANSACTION.getValue())) ||
                tranType.equalsIgnoreCase(String.valueOf(TransactionModel.TransactionCategory.WALLET_REFUND.getValue()))
                )
        {
            // Top-up, redeem and refund all map to the one wallet binder, which then tells them
            // apart by their numeric type.
            return WALLET_TRANSACTION;
        }
        else if(tranType.equalsIgnoreCase(String.valueOf(TransactionModel.TransactionCategory.PAYMENT_TRANSACTION.getValue())))
        {
            return PAYMENT_TRANSACTION;
        }
        else if(tranType.equalsIgnoreCase(String.valueOf(TransactionModel.TransactionCategory.COLLECT_MONEY.getValue())))
        {
            return COLLECT_MONEY;
        }
        else if(tranType.equalsIgnoreCase(String.valueOf(PeerToPeerTransactionModel.TransactionType.TRANSFER_MONEY_TRANSACTION.name())) ||
                tranType.equalsIgnoreCase(String.valueOf(PeerToPeerTransactionModel.TransactionType.REFUND_MONEY_TRANSACTION.name())) ||
                tranType.equalsIgnoreCase(String.valueOf(PeerToPeerTransactionModel.TransactionType.MERCHANT_TRANSFER_MONEY_TRANSACTION.name())))
        {
            return PEER_TO_PEER_TRANSACTION;
        }
        else if(tranType.equalsIgnoreCase(String.valueOf(TransactionModel.TransactionCategory.REQUEST_MONEY.getValue())))
         {
             return REQUEST_MONEY;
         }
        else if(tranType.equalsIgnoreCase(String.valueOf(TransactionModel.TransactionCategory.PAY_LOAN.getValue())))
        {
            return LOAN_REPAYMENT;
        }
        else
        {
            // Every value not matched above falls through here, which is why
            // bindRechargeTransaction handles prepaid, datacard, credit card, FASTag, toll card
            // and generic bill rows.
            return RECHARGE_TRANSACTION;
        }
    }

}
