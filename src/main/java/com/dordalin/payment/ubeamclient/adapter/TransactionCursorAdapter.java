/*
 * Turns each row of a transaction cursor into a list item and picks one of three row layouts from
 * the category given at construction. newView inflates the row and stores a ViewHolder in its tag.
 * bindView loads a fresh TransactionModel from the current cursor position and passes it to
 * bindMerchant, bindUtilities or bindWallet. The utilities path matches operator ids, names and
 * icons by their position in the enabled TelecomOperator list that the constructor loads once, and
 * uses resource arrays when that list is empty. Repeat buttons start RechargeActivity or
 * WalletActivity with intent extras. Rows are recycled, so each bind method resets the visibility,
 * text and color filter of the views it uses.
 */
package com.dordalin.payment.ubeamclient.adapter;

import org.apache.commons.lang3.StringUtils;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cursoradapter.widget.CursorAdapter;

import com.bumptech.glide.Glide;
import com.gc.materialdesign.views.ButtonFlat;
import com.google.gson.Gson;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.RechargeActivity;
import com.dordalin.payment.ubeamclient.WalletActivity;
import com.dordalin.payment.ubeamclient.util.DateUtils2;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.TelecomOperator;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionTypeModel;

import app.data.sync.UIUtil;
import app.util.log.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TransactionCursorAdapter is adapted to show the transaction cursor data into a list
 */
public class TransactionCursorAdapter extends CursorAdapter
{
    /**
     * Picks which bind method bindView uses for every row. It is set in the constructor but stays
     * public and mutable, so a change affects rows bound afterwards.
     */
    public enum TransactionCategory
    {
        MERCHANT, UTILITIES, WALLET
    }

    /**
     * Log tag used when the recharge pack JSON of a utilities row cannot be parsed.
     */
    private static final String TAG_ = TransactionCursorAdapter.class.getSimpleName();
    /**
     * Inflater built from the constructor context; bindUtilities and the cancelled-status tint
     * also take their context from it.
     */
    private LayoutInflater _inflater;
    /**
     * Kept for date formatting, toasts and starting activities from the repeat button listeners,
     * which run long after the constructor returns.
     */
    private Context context;
    public TransactionCategory category;
    /**
     * errorColor colors the "Failed" status text, and errorTextColor colors "In-Progress" and "See
     * Details". Both are resolved once here, not on every bind.
     */
    private final int errorColor;
    private final int errorTextColor;
    /**
     * Enabled operators read once at construction. Every operator id, name and icon lookup in this
     * adapter reads this same list, so their order decides how indexes line up.
     */
    private final List<TelecomOperator> operators;

    /**
     * Needs a context whose resources hold the red and error-text colors, and that can later start
     * WalletActivity and RechargeActivity from row buttons.
     */
    public TransactionCursorAdapter(Context context, Cursor c, TransactionCategory category)
    {
        super(context, c);
        _inflater = LayoutInflater.from(context);
        this.context = context;
        this.category = category;
        errorColor = context.getResources().getColor(R.color.red);
        errorTextColor = context.getResources().getColor(R.color.colorErrorText);
        this.operators = TelecomOperator.findEnabled();

    }

    /**
     * The holder is the one newView stored in the view's tag. If category is null, no branch runs
     * and the view keeps its inflated or last-bound content.
     */
    @Override
    public void bindView(View v, Context context, Cursor c)
    {
        ViewHolder holder = (ViewHolder) v.getTag();
        // A new model is filled for each bind, so no data carries over between recycled rows. The
        // click listeners set below capture this instance.
        TransactionModel transaction = new TransactionModel();
        transaction.loadFromCursor(c);

        if(category == TransactionCategory.MERCHANT)
        {
            bindMerchant(holder, transaction);
        }
        else if(category == TransactionCategory.UTILITIES)
        {
            bindUtilities(holder, transaction);


        }else if(category == TransactionCategory.WALLET)
        {
            bindWallet(holder, transaction);
        }
    }

    /**
     * The title comes from the first match in this order: redeem, top-up, refund, loan repayment,
     * biller name, merchant id. Only a top-up shows the repeat button, relabelled "ADD MORE",
     * which assumes the layout's repeat view is a ButtonFlat. The second label shows the account
     * used or details from the extras.
     */
    private void bindWallet(final ViewHolder holder, final TransactionModel transaction) {

        String merchantName;

        // Transaction type is checked before biller name, so a wallet type always gets its fixed
        // title even when a biller name is stored.
        if(transaction.getTransactionType() == TransactionModel.TransactionCategory.WALLET_REDEEM_TRANSACTION.getValue())
        {
            holder.repeatButton.setVisibility(View.GONE);
            merchantName = "Wallet Redeem";
        }
        else if(transaction.getTransactionType() == TransactionModel.TransactionCategory.WALLET_TOPUP_TRANSACTION.getValue())
        {
            holder.repeatButton.setVisibility(View.VISIBLE);
            ((ButtonFlat)holder.repeatButton).setText("ADD MORE");
            merchantName = "Wallet Recharge";
        }
        else if(transaction.getTransactionType() == TransactionModel.TransactionCategory.WALLET_REFUND.getValue())
        {
            holder.repeatButton.setVisibility(View.GONE);
            merchantName = "Wallet Refund";
        }
        else if(transaction.getTransactionType() == TransactionModel.TransactionCategory.PAY_LOAN.getValue())
        {
            holder.repeatButton.setVisibility(View.GONE);
            merchantName = "Loan Repayment";
        }
        else if (!StringUtils.isEmpty(transaction.getBillerName()))
        {
            merchantName = transaction.getBillerName();
            holder.repeatButton.setVisibility(View.GONE);
        }
        else
        {
            // Last fallback. For example, merchant id 42 with no biller name shows "Merchant: 42".
            merchantName = "Merchant: " + Long.toString(transaction.getMerchantId());
            holder.repeatButton.setVisibility(View.GONE);
        }

        holder.merchantName.setText(merchantName);
        double amount = transaction.getTotalAmount();

        // The fee is added only when positive. For example, total 100.0 with fee 2.5 shows 102.5,
        // and a fee of 0 or less shows the total alone.
        if(transaction.getConvenienceFee() > 0){
            amount = transaction.getTotalAmount()+transaction.getConvenienceFee();
        }


        holder.amountView.setText(UIUtil.formatRupee(amount,false));
        // The request time must be non-null. It is shown with date, year and time in the device's
        // locale format.
        java.util.Date utilDate = transaction.getRequestTime();
        String formattedDate = DateUtils.formatDateTime(context, utilDate.getTime(), DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_SHOW_YEAR|DateUtils.FORMAT_SHOW_TIME);
        holder.dateView.setText(formattedDate);

        // Layout params and color filter are reset on each bind so that a recycled row does not
        // keep the yellow tint of an earlier cancelled row.
        holder.statusIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.statusIcon.setColorFilter(null);

        // Status bullet: failed is red, pending is grey, cancelled is grey tinted yellow with
        // MULTIPLY, and any other status is green.
        if (transaction.getStatus().equals(TransactionModel.TransactionStatus.failed))
        {
            holder.statusIcon.setImageResource(R.drawable.bullet_red);
        }
        else if (transaction.getStatus().equals(TransactionModel.TransactionStatus.pending))
        {
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
        }
        else if (transaction.getStatus().equals(TransactionModel.TransactionStatus.cancelled))
        {
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
            holder.statusIcon.setColorFilter(_inflater.getContext().getResources().getColor(R.color.colorYellowPrimary500), PorterDuff.Mode.MULTIPLY);
        }
        else
        {
            holder.statusIcon.setImageResource(R.drawable.bullet_green);
        }

        // With a known account master, the label is the account name plus the primary number. The
        // name "Other UPI App" (any case) is shown alone. Without one, the label starts as "-" and
        // may be replaced from the extras.
        String name = null;
        AccountModel accountModel = AccountModel.findById(transaction.getAccountId());
        if (accountModel != null && accountModel.getAccountMaster() != null) {
            if (accountModel.getAccountMaster().getAccountName().equalsIgnoreCase("Other UPI App")) {
                name = accountModel.getAccountMaster().getAccountName();
            } else {
                name = accountModel.getAccountMaster().getAccountName() + " " + accountModel.getAccountPrimaryNumber();
            }
        }
        else
        {
            name = "-";
            if (transaction.getTransactionType() == TransactionModel.TransactionCategory.WALLET_REDEEM_TRANSACTION.getValue())
            {
                // For a redeem without a local account, the account number is taken from the
                // "accountDetails" extra.
                Map<String, Object> txTransaction = transaction.getExtraData();
                if(txTransaction != null)
                {
                    if (txTransaction.containsKey("accountDetails"))
                    {
                        // "accountDetails" holds a JSON string. It is parsed with Gson into a
                        // HashMap, and "accountNo_" from that map becomes the label.
                        Map<String, Object> data = (new Gson()).fromJson(((String) txTransaction.get("accountDetails")), HashMap.class);
                        name = (String) data.get("accountNo_");
                    }
                }
            }
            // For a refund without a local account, the label is the "transactionRemarks" extra
            // when present, otherwise "-".
            if(transaction.getTransactionType() ==  TransactionModel.TransactionCategory.WALLET_REFUND.getValue())
            {
                Map<String, Object> txTransaction = transaction.getExtraData();
                if(txTransaction != null) {
                    if (txTransaction.containsKey("transactionRemarks")) {
                        name = (String) txTransaction.get("transactionRemarks");
                    }
                }
            }

        }
            holder.refIdLabel.setText(name);

        // The listener is replaced on every bind, even when the button is hidden, so a recycled
        // row always acts on its own transaction.
        holder.repeatButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Uses the first account of type WALLET, so at least one wallet account must exist
                // when the button is pressed.
                AccountModel accountModel = AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET).get(0);
                Map <String, Object> accountDetails = accountModel.getDecryptedExtraData();
                // A new top-up is blocked only when "MONTHLY_RECHARGE_REMAINING" parses to exactly
                // 0. Both "0" and "0.0" show the limit toast, and a missing key lets the top-up go
                // ahead.
                if(accountDetails != null && accountDetails.get("MONTHLY_RECHARGE_REMAINING") != null
                        && Double.parseDouble(accountDetails.get("MONTHLY_RECHARGE_REMAINING").toString()) == 0)
                {
                    showToast(context.getResources().getString(R.string.toast_msg_wallet_load_money_zero_limit_for_month));
                }
                else
                {
                    Intent intent = new Intent(context, WalletActivity.class);
                    intent.putExtra("calling-activity", "TransactionHistoryActivity");
                    // The amount is prefilled from the total without the convenience fee,
                    // formatted by UIUtil.formatAmount.
                    intent.putExtra("wallet_top_up_amount", UIUtil.formatAmount(transaction.getTotalAmount(),true));

                    context.startActivity(intent);
                }

            }
        });
    }

    /**
     * Collects the ids of RECHARGE operators in list order. Index i here refers to the same
     * operator as index i in getRechargeOperatorNames and getRechargeOperatorIcons, because all
     * three use the same filter over the same list.
     */
    private int[] getRechargeOperatorIds()
    {
        List<Integer> ids = new ArrayList<>();
        for(TelecomOperator operator : operators)
        {
            if(operator.getType() == TelecomOperator.OperatorType.RECHARGE)
            {
                ids.add(operator.getOperatorId());
            }
        }

        // Copies the boxed list into a primitive array, because bindUtilities compares ids as
        // ints.
        int[] opIds = new int[ids.size()];
        int index = 0;
        for(int opId : ids)
        {
            opIds[index++] = opId;
        }

        return opIds;
    }

    /**
     * Names of RECHARGE operators in the same order as getRechargeOperatorIds, so bindUtilities
     * can take the name at the index where the id matched.
     */
    private String[] getRechargeOperatorNames()
    {
        List<String> names = new ArrayList<>();
        for(TelecomOperator operator : operators)
        {
            if(operator.getType() == TelecomOperator.OperatorType.RECHARGE)
            {
                names.add(operator.getOperatorName());
            }
        }

        String[] opNames = new String[names.size()];
        return names.toArray(opNames);

    }

    /**
     * Inflates transaction_simple without attaching it to the parent, and stores a ViewHolder in
     * the tag so bindView can skip the findViewById lookups.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent)
    {
        View v = _inflater.inflate(R.layout.transaction_simple, parent, false);
        v.setTag(new ViewHolder(v));
        return v;
    }

    /**
     * Runs in stages: the recharged number or reference from the extras, the operator id, a title
     * chosen by type, the icon, amount and date, repeat button visibility and listener, then
     * status text. A final check on recharge packs can override the status and repeat visibility
     * set earlier.
     */
    private void bindUtilities(ViewHolder holder, final TransactionModel transaction)
    {

        String msisdnRecharged = "";
        // FasTag rows store msisdnRecharged encrypted, and UIUtil.decryptSymmetric decrypts it.
        // Other types use the raw extra when present, otherwise the empty string.
        if (transaction.getTransactionType() == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue() && transaction.getExtraData() != null)
            msisdnRecharged = UIUtil.decryptSymmetric(String.valueOf(transaction.getExtraData().get("msisdnRecharged")));
        else
        {
            if(transaction.getExtraData() != null && transaction.getExtraData().get("msisdnRecharged") != null)
                msisdnRecharged = transaction.getExtraData().get("msisdnRecharged").toString();
        }


        String networkProvider = "";
        // -1 means no operator is known. The icon lookup and name replacement below run only when
        // this is 0 or more.
        int OPERATOR_ID=-1;

        if(transaction.getTransactionType() == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue() ||
                transaction.getTransactionType() == TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue())
        {

            // Only prepaid and datacard rows get an operator id. It is read from "OPERATOR_ID" in
            // the recharge info JSON, and the "networkProvider" extra is used when that value is
            // -1 or there is no recharge info. For example, {"OPERATOR_ID":-1} with
            // networkProvider "12" gives 12. A missing key or malformed JSON is caught and leaves
            // -1 without trying the extra.
            String recharge_operator_paramsJSON = transaction.getRechargeInfo();
            if(recharge_operator_paramsJSON!=null)
            {
                try {
                    JSONObject recharge_operator_paramsJSONobj = new JSONObject(recharge_operator_paramsJSON);
                    OPERATOR_ID = recharge_operator_paramsJSONobj.getInt("OPERATOR_ID");

                    if (OPERATOR_ID == -1)
                    {
                        if(transaction.getExtraData() != null)
                            networkProvider = (String) transaction.getExtraData().get("networkProvider");
                        if (!StringUtils.isEmpty(networkProvider))
                            OPERATOR_ID = Integer.parseInt(networkProvider);
                    }
                } catch (JSONException e) {

                }
            }
            else
             {
                 if(transaction.getExtraData() != null)
                     networkProvider = (String) transaction.getExtraData().get("networkProvider");
                 if (!StringUtils.isEmpty(networkProvider))
                     OPERATOR_ID = Integer.parseInt(networkProvider);
            }
        }
        // The operator arrays stay null except in the prepaid and datacard branches. The icon
        // lookup checks opIds and iconIds for null before using them.
        String merchantName;
        int[] opIds = null;
        String[] opNames = null;
        int[] iconIds = null;

        Context ctx = _inflater.getContext();
        // Loan repayment, toll card and credit card bill get fixed titles. The credit card title
        // adds the issuer with no space, for example "Credit Card Bill(XYZ Bank)".
        if(transaction.getTransactionType() == TransactionModel.TransactionCategory.PAY_LOAN.getValue())
        {
            merchantName = "Loan Repayment";
        }
        else if(transaction.getTransactionType() == TransactionModel.TransactionCategory.TOLL_CARD_RECHARGE_TRANSACTION.getValue())
        {
            merchantName = "FasTag Payment";
        }
        else if(transaction.getTransactionType() == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue())
        {
            merchantName = "Credit Card Bill";
            if (!StringUtils.isEmpty(transaction.getCardIssuerBankName()))
                merchantName = "Credit Card Bill" + "(" + transaction.getCardIssuerBankName() + ")";

        }
        else if(transaction.getTransactionType() == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue())
        {

            merchantName = "FasTag Recharge ";
            // String.valueOf turns a missing extra or missing extra map into the text "null",
            // which is why the check below also compares against "null".
            String fastagBankName = String.valueOf(transaction.getExtraData() != null ? transaction.getExtraData().get("FASTAG_BANK_NAME") : null);
            if (!StringUtils.isNotEmpty(fastagBankName) || fastagBankName.equalsIgnoreCase("null"))
                merchantName = merchantName;
            else
                merchantName = "FasTag Recharge " + "(" + fastagBankName + ")";



        }
        else if(transaction.getTransactionType() == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue())
        {
            merchantName = "Mobile Prepaid";

            // Ids and names come from the enabled operators when that list is non-empty, otherwise
            // from the operatorsCode and operators resource arrays. Icons are always built from
            // the operator list, so an empty list gives an empty icon array and later the unknown
            // biller icon.
            if ( operators != null && operators.size() > 0 )
            {
                opIds = getRechargeOperatorIds();
                opNames = getRechargeOperatorNames();
            }
            else
            {
                opIds = ctx.getResources().getIntArray(R.array.operatorsCode);
                opNames = ctx.getResources().getStringArray(R.array.operators);
            }

            iconIds = getRechargeOperatorIcons();

            // A biller name takes priority and gets " Prepaid" added unless it already contains
            // "prepaid" or "Prepaid". For example, "Op" becomes "Op Prepaid", while "Op Prepaid"
            // stays as it is. Otherwise a non-blank type name from TransactionTypeModel replaces
            // the default title.
            if(!StringUtils.isEmpty(transaction.getBillerName()))
            {
                merchantName = transaction.getBillerName();
                if (!merchantName.contains("prepaid") && !merchantName.contains("Prepaid"))
                    merchantName = merchantName + " Prepaid";

            }
            else if(transaction.getTransactionType() != 0)
            {
                String utilityTypeField = TransactionTypeModel.getTypeName(transaction.getTransactionType());
                if(StringUtils.isNotBlank(utilityTypeField))
                {
                    merchantName = utilityTypeField;
                }
            }

        }
        else if(transaction.getTransactionType() == TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue())
        {
            // Same as the prepaid branch but filtered to DATACARD operators, with datacard
            // resource arrays as the fallback.
            merchantName = "Datacard Prepaid";

            if ( operators != null && operators.size() > 0 )
            {
                opIds = getOperatorIds(TelecomOperator.OperatorType.DATACARD);
                opNames = getOperatorNames(TelecomOperator.OperatorType.DATACARD);
            }
            else
            {
                opIds = ctx.getResources().getIntArray(R.array.datacard_operators_code);
                opNames = ctx.getResources().getStringArray(R.array.datacard_operators);
            }

            iconIds = getOperatorIcons(TelecomOperator.OperatorType.DATACARD);

            if(!StringUtils.isEmpty(transaction.getBillerName()))
            {
                merchantName = transaction.getBillerName();
                if (!merchantName.contains("prepaid") && !merchantName.contains("Prepaid"))
                    merchantName = merchantName + " Prepaid";
            }
            else if(transaction.getTransactionType() != 0)
            {
                String utilityTypeField = TransactionTypeModel.getTypeName(transaction.getTransactionType());
                if(StringUtils.isNotBlank(utilityTypeField))
                {
                    merchantName = utilityTypeField;
                }
            }

        }
        else
        {
            // For any other type: biller name first, then a non-blank type name, otherwise
            // "Payment". Type 0 goes straight to "Payment".
            if(!StringUtils.isEmpty(transaction.getBillerName()))
            {
                merchantName = transaction.getBillerName();
            }
            else if (transaction.getTransactionType() != 0 )
            {
                String utilityTypeField = TransactionTypeModel.getTypeName(transaction.getTransactionType());
                if(StringUtils.isNotBlank(utilityTypeField))
                {
                    merchantName = utilityTypeField;
                }
                else
                {
                    merchantName = "Payment";
                }

            }
            else
            {
                merchantName = "Payment";
            }
        }

        // Initial visibility. The date check, status check and recharge pack check below all set
        // it again.
        if(transaction.getTransactionType() == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue() ||
                transaction.getTransactionType() == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue())
        {
            holder.repeatButton.setVisibility(View.GONE);
        }
        else
        {
            holder.repeatButton.setVisibility(View.VISIBLE);
        }

        // Icon priority: card brand for credit card bills, the FasTag drawable, then the biller
        // logo URL (disk-cached, with the unknown biller icon as placeholder and on error), then
        // the operator icon for prepaid and datacard, otherwise the unknown biller icon.
        if(transaction.getTransactionType() == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue())
        {
            // No card number is passed, so only the stored card type decides the brand drawable.
            Glide.with(ctx).load(getCardIconResource(null, transaction.getCardType()))
                    .into(holder.statusIcon);

        }
        else if(transaction.getTransactionType() == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue())
        {
            Glide.with(ctx).load(R.drawable.fastag)
                    .into(holder.statusIcon);

        }
        else if(StringUtils.isNotBlank(transaction.getBillerLogoUrl()))
        {

            Glide.with(ctx)
                    .load(transaction.getBillerLogoUrl())
                    .placeholder(R.drawable.biller_unknown)
                    .error(R.drawable.biller_unknown)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(holder.statusIcon);

        }
        else if((transaction.getTransactionType() == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue() ||
                transaction.getTransactionType() == TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue()))
        {
            // Finds the position of the operator id in opIds and uses that position in iconIds and
            // opNames. If there is no match, iconIndex ends at opIds.length. For example, three
            // ids and no match give 3, which is outside a three-entry icon array, so the unknown
            // icon is loaded.
            if ((OPERATOR_ID >= 0) && (opIds != null))
            {
                int iconIndex = 0;
                for (int id : opIds)
                {
                    if (id == OPERATOR_ID)
                    {
                        break;
                    }
                    iconIndex++;
                }
                if ((iconIds != null) && (iconIndex < iconIds.length))
                {
                    Glide.with(ctx).load(iconIds[iconIndex])
                            .apply(new com.bumptech.glide.request.RequestOptions().centerInside().override(64, 64)).into(holder.statusIcon);
                }
                else
                {
                    Glide.with(ctx).load(R.drawable.biller_unknown)
                            .apply(new com.bumptech.glide.request.RequestOptions().centerInside().override(64, 64)).into(holder.statusIcon);
                }

                // An unmatched id gives an index past the end of opNames when it has as many
                // entries as opIds, so the title is then left as set above.
                if ( iconIndex < opNames.length)
                {
                    // Puts the operator name in front of the last word. For example, "Mobile
                    // Prepaid" with operator name "Op" becomes "Op Prepaid". A biller name is
                    // split the same way.
                    merchantName = opNames[iconIndex] + " " + merchantName.substring(merchantName.lastIndexOf(' ') + 1);
                }
            }
            else
            {
                Glide.with(ctx).load(R.drawable.biller_unknown)
                        .apply(new com.bumptech.glide.request.RequestOptions().centerInside().override(64, 64)).into(holder.statusIcon);
            }
        }
        else
        {
            Glide.with(ctx).load(R.drawable.biller_unknown)
                    .error(R.drawable.biller_unknown)
                    .into(holder.statusIcon);
        }

        holder.merchantName.setText(merchantName);
        // The fee is added only when positive. A stored total of exactly -1 shows 0 whatever the
        // fee; for example, total -1 with fee 5 shows 0.
        double amount = transaction.getTotalAmount();
        if(transaction.getConvenienceFee() > 0)
        {
            amount += transaction.getConvenienceFee();
        }


        if(transaction.getTotalAmount() == -1)
        {
            holder.amountView.setText(UIUtil.formatRupee(0,false));
        }
        else
        {
            holder.amountView.setText(UIUtil.formatRupee(amount,false));
        }
        java.util.Date utilDate = transaction.getRequestTime();
        String formattedDate = DateUtils.formatDateTime(context, utilDate.getTime(), DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_SHOW_YEAR|DateUtils.FORMAT_SHOW_TIME);
        holder.dateView.setText(formattedDate);
        // Shows the recharged number or reference, which is empty when the extras hold none.
        holder.refIdLabel.setText(msisdnRecharged);
        Date date = utilDate;
        Date date2 = new Date(System.currentTimeMillis());
        // The days between the request time and now, from DateUtils2. Each branch of the checks
        // below applies the same rule: hidden for credit card bill, toll card and FasTag, visible
        // for everything else.
        long differnceInDays = DateUtils2.getDaysBetween(date, date2);
        if (differnceInDays > 2) {

            if (transaction.getTransactionType() == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue() ||
                    transaction.getTransactionType() == TransactionModel.TransactionCategory.TOLL_CARD_RECHARGE_TRANSACTION.getValue() ||
                    transaction.getTransactionType() == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()) {
                holder.repeatButton.setVisibility(View.GONE);
            } else {
                holder.repeatButton.setVisibility(View.VISIBLE);
            }
        } else {

            int diff;
            int dayOfYear = DateUtils2.getDayOfYear(date2);
            int dayBeforeYear = DateUtils2.getDayOfYear(date);
            // Absolute difference of day-of-year values for the two dates. For example, day 40 and
            // day 35 give 5.
            diff = Math.abs(dayOfYear - dayBeforeYear);
            if (diff <= 7) {
                if (transaction.getTransactionType() == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue() ||
                        transaction.getTransactionType() == TransactionModel.TransactionCategory.TOLL_CARD_RECHARGE_TRANSACTION.getValue() ||
                        transaction.getTransactionType() == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()) {
                    holder.repeatButton.setVisibility(View.GONE);
                } else {
                    holder.repeatButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (transaction.getTransactionType() == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue() ||
                        transaction.getTransactionType() == TransactionModel.TransactionCategory.TOLL_CARD_RECHARGE_TRANSACTION.getValue() ||
                        transaction.getTransactionType() == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()) {
                    holder.repeatButton.setVisibility(View.GONE);
                } else {
                    holder.repeatButton.setVisibility(View.VISIBLE);
                }
            }
        }
        // Clears any color filter the icon view kept from an earlier row.
        holder.statusIcon.setColorFilter(null);
       // A final copy so the anonymous listener can capture the number worked out above.
       final String finalMsisdnRecharged = msisdnRecharged;
        holder.repeatButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Types 2 and 6 repeat with the operator and recharge pack details
                if(transaction.getTransactionType() != 2 && transaction.getTransactionType() != 6)
                {
                    // Repeats with the input params JSON, biller name and the total cut to an int.
                    // For example, 199.99 is sent as "199".
                    Intent intent = new Intent(context, RechargeActivity.class);
                    int transactionType = transaction.getTransactionType();
                    String billerName = transaction.getBillerName();
                    intent.putExtra("type", transactionType);
                    intent.putExtra("msisdnRecharged",finalMsisdnRecharged);
                    intent.putExtra("PARAM_DETAILS_LIST_JSON", transaction.getInputParamsJson());
                    intent.putExtra("BILLER_NAME", billerName);
                    intent.putExtra("amount", String.valueOf((int)transaction.getTotalAmount()));
                    intent.putExtra("from_repeat",true);
                    context.startActivity(intent);
                }
                else
                 {
                        // networkProvider is first taken from the extras, then replaced by a
                        // recharge info "OPERATOR_ID" other than -1, so the recharge info wins
                        // when both are present.
                        Intent intent = new Intent(context, RechargeActivity.class);
                        intent.putExtra("type", transaction.getTransactionType());
                        intent.putExtra("amount", String.valueOf((int) transaction.getTotalAmount()));
                        intent.putExtra("transaction_display_id", transaction.getTransactionDisplayId());
                        if (transaction.getExtraData() != null) {
                            String networkProvider = (String) transaction.getExtraData().get("networkProvider");
                            intent.putExtra("account_number", (String) transaction.getExtraData().get("account_number"));

                            if (!StringUtils.isEmpty(networkProvider))
                                intent.putExtra("networkProvider", networkProvider);
                        }

                        if (transaction.getRechargePacksJson() != null)
                            intent.putExtra("rechargePacks", transaction.getRechargePacksJson());

                        String recharge_operator_paramsJSON = transaction.getRechargeInfo();
                        if (recharge_operator_paramsJSON != null) {
                            try {
                                JSONObject recharge_operator_paramsJSONobj = new JSONObject(recharge_operator_paramsJSON);
                                int OPERATOR_ID = recharge_operator_paramsJSONobj.getInt("OPERATOR_ID");

                                if (OPERATOR_ID != -1) {
                                    intent.putExtra("networkProvider", String.valueOf(OPERATOR_ID));
                                }
                            } catch (JSONException e) {

                            }
                        }
                        intent.putExtra("msisdnRecharged", finalMsisdnRecharged);
                        intent.putExtra("from_repeat", true);

                        context.startActivity(intent);
                }
            }
        });
        // success, refund_success and accepted hide the status text. Any other status hides the
        // repeat button and shows the status text, overriding the date-based visibility set above.
        TransactionModel.TransactionStatus status = transaction.getStatus();
        if(status == TransactionModel.TransactionStatus.success || status == TransactionModel.TransactionStatus.refund_success || status == TransactionModel.TransactionStatus.accepted)
        {
            holder.statusView.setVisibility(View.GONE);
        }
        else
        {
            holder.repeatButton.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.VISIBLE);
            if(status == TransactionModel.TransactionStatus.failed)
            {
                // A failed prepaid row whose pack JSON lists more than one pack shows "See
                // Details" in errorTextColor. Empty, single-pack or unparsable pack JSON shows
                // "Failed" in errorColor.
                if(transaction.getTransactionType() == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue())
                {
                    try
                    {
                        if(StringUtils.isEmpty(transaction.getRechargePacksJson()))
                        {
                            holder.statusView.setTextColor(errorColor);
                            holder.statusView.setText("Failed");
                        }
                        else
                        {
                            JSONArray jsArray = new JSONArray(transaction.getRechargePacksJson());
                            if(jsArray.length() > 1)
                            {
                                holder.statusView.setTextColor(errorTextColor);
                                holder.statusView.setText("See Details");
                            }
                            else
                            {
                                holder.statusView.setTextColor(errorColor);
                                holder.statusView.setText("Failed");
                            }

                        }
                    }
                    catch (JSONException e)
                    {
                        holder.statusView.setTextColor(errorColor);
                        holder.statusView.setText("Failed");
                    }
                }
                else
                {
                    holder.statusView.setTextColor(errorColor);
                    holder.statusView.setText("Failed");
                }

            }
            else
            {
                // Any other non-success status, such as pending, shows "In-Progress".
                holder.statusView.setTextColor(errorTextColor);
                holder.statusView.setText("In-Progress");
            }

        }

        // Runs for every type and status. More than one recharge pack hides the status text and
        // sets the repeat button back to the type rule, so even a failed row can show the button.
        // Parse errors are only logged.
        if(transaction.getRechargePacksJson()!=null)
        {
            try
            {
                JSONArray jsArray = new JSONArray(transaction.getRechargePacksJson());
                if(jsArray.length()>1)
                {
                    holder.statusView.setVisibility(View.GONE);
                    if (transaction.getTransactionType() == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue() ||
                            transaction.getTransactionType() == TransactionModel.TransactionCategory.TOLL_CARD_RECHARGE_TRANSACTION.getValue() ||
                            transaction.getTransactionType() == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()) {
                        holder.repeatButton.setVisibility(View.GONE);
                    } else {
                        holder.repeatButton.setVisibility(View.VISIBLE);
                    }
                }
            } catch (JSONException je)
            {
                Logger.info(TAG_, "JSONException in getRechargePacksJson: " + je.getMessage());
            }
        }

    }

    /**
     * Shows a long-duration toast with the given text using the adapter's context.
     */
    private void showToast(String st){
        Toast t = Toast.makeText(context,st, Toast.LENGTH_LONG);
        t.setText(st);
        t.show();
    }

    /**
     * The title is the stored MerchantModel name when a merchant with that id exists, otherwise
     * the name on the transaction. Amount, date and status bullet follow the same rules as
     * bindWallet. The repeat button is always hidden, and the second label shows the display id.
     */
    private void bindMerchant(ViewHolder holder, TransactionModel transaction)
    {
        MerchantModel merchant = MerchantModel.findByMerchantId(transaction.getMerchantId());
        String merchantNameField = transaction.getMerchantName();
        String merchantName = merchantNameField;
        if (merchant != null)
        {
            merchantName = merchant.getMerchantName();
        }

        holder.merchantName.setText(merchantName);
        double amount = transaction.getTotalAmount();

        if(transaction.getConvenienceFee() > 0){
            amount = transaction.getTotalAmount()+transaction.getConvenienceFee();
        }

        holder.amountView.setText(UIUtil.formatRupee(amount,false));
        java.util.Date utilDate = transaction.getRequestTime();
        String formattedDate = DateUtils.formatDateTime(context, utilDate.getTime(), DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_SHOW_YEAR|DateUtils.FORMAT_SHOW_TIME);
        holder.dateView.setText(formattedDate);
        holder.statusIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.statusIcon.setColorFilter(null);

        if (transaction.getStatus().equals(TransactionModel.TransactionStatus.failed))
        {
            holder.statusIcon.setImageResource(R.drawable.bullet_red);
        }
        else if (transaction.getStatus().equals(TransactionModel.TransactionStatus.pending))
        {
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
        }
        else if (transaction.getStatus().equals(TransactionModel.TransactionStatus.cancelled))
        {
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
            holder.statusIcon.setColorFilter(_inflater.getContext().getResources().getColor(R.color.colorYellowPrimary500), PorterDuff.Mode.MULTIPLY);
        }
        else
        {
            holder.statusIcon.setImageResource(R.drawable.bullet_green);
        }

        holder.repeatButton.setVisibility(View.GONE);
        holder.refIdLabel.setText(transaction.getTransactionDisplayId());
    }

    /**
     * Ids of operators of the given type, in list order, matching the positions returned by
     * getOperatorNames and getOperatorIcons for the same type.
     */
    private int[] getOperatorIds(TelecomOperator.OperatorType type)
    {
        List<Integer> ids = new ArrayList<>();
        for(TelecomOperator operator : operators)
        {
            if(operator.getType() == type)
            {
                ids.add(operator.getOperatorId());
            }
        }

        int[] opIds = new int[ids.size()];
        int index = 0;
        for(int opId : ids)
        {
            opIds[index++] = opId;
        }

        return opIds;
    }

    /**
     * Reads a static int field by name from the given class through reflection; the argument
     * passed to getInt is ignored for a static field. Any exception, such as an unknown name or a
     * non-int field, returns -1, which callers treat as not found.
     */
    private int getIntFieldValue(String fieldName, Class<?> resClass)
    {
        try
        {
            java.lang.reflect.Field field = resClass.getDeclaredField(fieldName);
            return field.getInt(field);
        }
        catch (Exception e)
        {
            return -1;
        }
    }

    /**
     * Maps the card type from CardUtils to a brand drawable. Any other type keeps the unknown
     * biller icon.
     */
    private int getCardIconResource(String cardNumber, int cardBrand) {
        int cardImageId = R.drawable.biller_unknown;

        CardUtils.CardType cardType = CardUtils.getCardType(cardNumber, cardBrand);
        switch (cardType) {
            case VISA:
                cardImageId = R.drawable.visa;
                break;

            case AMEX:
                cardImageId = R.drawable.amex;
                break;

            case MASTERCARD:
                cardImageId = R.drawable.mastercard;
                break;

            case RUPAY:
                cardImageId = R.drawable.rupay;
                break;

            case MAESTRO:
                cardImageId = R.drawable.icn_nd_maestro;
                break;

        }
        return cardImageId;
    }

        /**
         * Names of operators of the given type in list order, matching the positions from
         * getOperatorIds for the same type.
         */
        private String[] getOperatorNames(TelecomOperator.OperatorType type)
    {
        List<String> names = new ArrayList<>();
        for(TelecomOperator operator : operators)
        {
            if(operator.getType() == type)
            {
                names.add(operator.getOperatorName());
            }
        }

        String[] opNames = new String[names.size()];
        return names.toArray(opNames);
    }

    /**
     * For each RECHARGE operator, reads "drawableName" from the first object in the "parameters"
     * array of its extras JSON and resolves it on DrawableIds. A missing key, an unknown drawable
     * name or a JSONException each add the unknown biller icon, so positions stay matched with the
     * id and name arrays.
     */
    private int[] getRechargeOperatorIcons()
    {
        List<Integer> iconIds = new ArrayList<>();
        for(TelecomOperator operator : operators)
        {
            if(operator.getType() == TelecomOperator.OperatorType.RECHARGE)
            {
                try
                {
                    String parameterData = operator.getExtras();
                    JSONObject parameterDataJson = new JSONObject(parameterData);
                    JSONArray plan_parameters = parameterDataJson.getJSONArray("parameters");
                    // Only the first parameter object is checked for a drawable name. An empty
                    // array throws JSONException and falls to the unknown icon.
                    JSONObject currentObj = (JSONObject)plan_parameters.get(0);
                    if(currentObj.has("drawableName")) {
                        String drawableName = currentObj.getString("drawableName");
                        int resId = getIntFieldValue(drawableName,  com.dordalin.payment.ubeamclient.DrawableIds.class);
                        if( resId != -1 )
                            iconIds.add(resId);
                        else
                            iconIds.add( R.drawable.biller_unknown);
                    }
                    else
                        iconIds.add( R.drawable.biller_unknown);

                } catch (JSONException e) {
                    iconIds.add( R.drawable.biller_unknown);
                }
            }
        }

        int[] icndIds = new int[iconIds.size()];
        int index = 0;
        for(int iconId : iconIds)
        {
            icndIds[index++] = iconId;
        }

        return icndIds;
    }

    /**
     * Same icon resolution as getRechargeOperatorIcons but for any operator type, so the datacard
     * icons line up with getOperatorIds(DATACARD).
     */
    private int[] getOperatorIcons(TelecomOperator.OperatorType type)
    {
        List<Integer> iconIds = new ArrayList<>();
        for(TelecomOperator operator : operators)
        {
            if(operator.getType() == type)
            {
                try
                {
                    String parameterData = operator.getExtras();
                    JSONObject parameterDataJson = new JSONObject(parameterData);
                    JSONArray plan_parameters = parameterDataJson.getJSONArray("parameters");
                    JSONObject currentObj = (JSONObject)plan_parameters.get(0);
                    if(currentObj.has("drawableName")) {
                        String drawableName = currentObj.getString("drawableName");
                        int resId = getIntFieldValue(drawableName,  com.dordalin.payment.ubeamclient.DrawableIds.class);
                        if( resId != -1 )
                            iconIds.add(resId);
                        else
                            iconIds.add( R.drawable.biller_unknown);
                    }
                    else
                        iconIds.add( R.drawable.biller_unknown);


                } catch (JSONException e) {
                    iconIds.add( R.drawable.biller_unknown);
                }
            }
        }

        int[] icndIds = new int[iconIds.size()];
        int index = 0;
        for(int iconId : iconIds)
        {
            icndIds[index++] = iconId;
        }

        return icndIds;
    }

    /**
     * Holds the seven child views of transaction_simple, created once per inflated row.
     * repeatButton is typed as View because bindWallet casts it to ButtonFlat only to set its
     * label.
     */
    class ViewHolder
    {
        public TextView merchantName;
        public TextView refIdLabel;
        public TextView dateView;
        public TextView amountView;
        public ImageView statusIcon;
        public View repeatButton;
        public TextView statusView;
        public ViewHolder(View view)
        {
            merchantName = (TextView) view.findViewById(R.id.txn_merchant_name);
            refIdLabel = view.findViewById(R.id.txn_ref_id_label);
            dateView = view.findViewById(R.id.txn_date);
            amountView = view.findViewById(R.id.txn_amount);
            statusIcon = view.findViewById(R.id.txn_status_icon);
            repeatButton = view.findViewById(R.id.txn_repeat_button);
            statusView = view.findViewById(R.id.txn_status);
        }
    }
}
