/*
 * Shows peer-to-peer money transfers held as PeerToPeerTransactionModel rows, or one placeholder
 * row when there are none. getItemCount and getItemViewType work together here: with an empty list
 * the count is 1 and the type is 10, so onCreateViewHolder inflates the empty layout and
 * onBindViewHolder leaves it as it is. For a real row, the bind writes a headline whose date comes
 * from formatDate and maps the status enum to a Failed, Pending or Success label. It then looks up
 * the paying account with AccountModel.findById to describe the payment instrument and the
 * beneficiary, and shows the convenience fee when it is positive. formatDate gives a clock time
 * for requests made today and a weekday-and-date otherwise, using the shared static formatters.
 */
package com.dordalin.payment.ubeamclient.adapter;

import org.apache.commons.lang3.StringUtils;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.QuickContactBadge;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.TransactionListFragment;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class P2PTransactionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as the caller's list reference; when it is empty, the adapter switches to its single
     * placeholder row.
     */
    private List<PeerToPeerTransactionModel> transactions;
    /**
     * Shared static formats run in the default locale and time zone. SimpleDateFormat is not
     * thread-safe, so use them only from the UI thread. "hh" with "a" gives a 12-hour hour plus
     * marker, e.g. "02:05:09 PM".
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");
    /**
     * Used for requests not made today: the short weekday name, then the short month and the
     * two-digit day of the month.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("E, MMM dd");
    /**
     * Prefixed to the amounts and the fee with no separating space.
     */
    private String currencySymbol = "\u20B9";

    public P2PTransactionHistoryAdapter(Context context, List<PeerToPeerTransactionModel> items, TransactionListFragment.TransactionListener listener) {
        transactions = items;
    }

    @Override
    public int getItemCount() {
        // an empty list still shows one placeholder row
        return transactions.size() > 0 ? transactions.size() : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 10 comes from getItemViewType only when the list is empty; every other type
        // inflates the transaction detail layout.
        if (viewType == 10) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.send_money_empty_list, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_sendmoney_favorite_transactions_detail, parent, false);
            return new TransactionViewHolder(view);
        }
    }

    /**
     * Converts both dates to Calendars in the default time zone and compares them by calendar day.
     * A null date throws IllegalArgumentException instead of counting as "not today".
     */
    private static boolean isSameDay(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            return isSameDay(cal1, cal2);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder is skipped, so binding position 0 of an empty list never reads
        // from the list.
        if (holder instanceof TransactionViewHolder) {
            final PeerToPeerTransactionModel tranasction = transactions.get(position);
            final TransactionViewHolder transactionViewHolder = (TransactionViewHolder) holder;
            // Stores the bound model on the holder so that it travels with the view.
            transactionViewHolder.transaction = tranasction;
            transactionViewHolder.id.setText(tranasction.getTransactionDisplayId());
            final String mobileNumber = tranasction.getPayeeMsisdn();
            transactionViewHolder.mobileNumber.setText(mobileNumber);
            // Refunds get a refund headline. The refund container is shown only when both the bank
            // name and the account number are non-null and non-empty; otherwise it is hidden, so a
            // recycled row cannot keep another row's refund details.
            if (tranasction.getTransactionType().equals(PeerToPeerTransactionModel.TransactionType.REFUND_MONEY_TRANSACTION)) {
                transactionViewHolder.content.setText("Refund Money of " + currencySymbol + tranasction.getTotalAmount() + " on " + formatDate(tranasction.getRequestTime()));
                if (StringUtils.isEmpty(tranasction.getRefundBankName()) == false && StringUtils.isEmpty(tranasction.getRefundAccountNo()) == false) {
                    transactionViewHolder.refundContainer.setVisibility(View.VISIBLE);
                    transactionViewHolder.refundValue.setText(tranasction.getRefundBankName() + "\n" + tranasction.getRefundAccountNo());
                } else {
                    transactionViewHolder.refundContainer.setVisibility(View.GONE);
                }
            } else {
                // Any transaction type other than refund is worded as a payment, and its refund
                // container is hidden.
                transactionViewHolder.content.setText("Payment of " + currencySymbol + tranasction.getTotalAmount() + " on " + formatDate(tranasction.getRequestTime()));
                transactionViewHolder.refundContainer.setVisibility(View.GONE);
            }

            PeerToPeerTransactionModel.TransactionStatus newTransactionInfoState = tranasction.getStatus();
            // A successful refund falls in this first group, so it is shown with the failed icon
            // and the Failed label.
            if (newTransactionInfoState.equals(PeerToPeerTransactionModel.TransactionStatus.failed_account_info) ||
                    newTransactionInfoState.equals(PeerToPeerTransactionModel.TransactionStatus.failed_send_money)
                    || newTransactionInfoState.equals(PeerToPeerTransactionModel.TransactionStatus.failed_receive_money) ||
                    newTransactionInfoState.equals(PeerToPeerTransactionModel.TransactionStatus.success_refund_money) ||
                    newTransactionInfoState.equals(PeerToPeerTransactionModel.TransactionStatus.failed_refund_money)) {
                transactionViewHolder.statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_failed, 0, 0);
                transactionViewHolder.statusText.setText(R.string.label_failed);
            } else if (newTransactionInfoState.equals(PeerToPeerTransactionModel.TransactionStatus.pending_receive_money) ||
                    newTransactionInfoState.equals(PeerToPeerTransactionModel.TransactionStatus.pending_account_info) ||
                    newTransactionInfoState.equals(PeerToPeerTransactionModel.TransactionStatus.pending_send_money) ||
                    newTransactionInfoState.equals(PeerToPeerTransactionModel.TransactionStatus.pending_refund_money)) {
                // The four pending states share the pending tick icon and the Pending label.
                transactionViewHolder.statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_pending_tick, 0, 0);
                transactionViewHolder.statusText.setText(R.string.label_Pending);
            } else if (newTransactionInfoState.equals(PeerToPeerTransactionModel.TransactionStatus.cancelled_send_money) ||
                    newTransactionInfoState.equals(PeerToPeerTransactionModel.TransactionStatus.cancelled_refund_money)) {
                // Cancelled sends and cancelled refunds reuse the failed icon and the Failed
                // label.
                transactionViewHolder.statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_failed, 0, 0);
                transactionViewHolder.statusText.setText(R.string.label_failed);
            } else {
                // Any status not matched above is shown with the done icon and the Success label.
                transactionViewHolder.statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_done, 0, 0);
                transactionViewHolder.statusText.setText(R.string.label_success);
            }
            transactionViewHolder.transactionIdText.setText(String.valueOf(tranasction.getTransactionId()));
            // Looks up the account that paid. accountHead stays empty when the account or its
            // master record is missing.
            AccountModel accountModel = AccountModel.findById(tranasction.getAccountId());
            String accountHead = "";
            if (accountModel != null && accountModel.getAccountMaster() != null) {
                accountHead = accountModel.getAccountMaster().getAccountName();
            }
            // A wallet shows only its master account name, or NA when that name is empty; the
            // beneficiary is then described as in the other branches.
            if (accountModel != null && accountModel.getAccountType() == AccountMasterModel.AccountType.WALLET) {
                if (!StringUtils.isEmpty(accountHead)) {
                    transactionViewHolder.paymentInstrument.setText(accountHead);
                } else {
                    transactionViewHolder.paymentInstrument.setText("NA");
                }
                // With both the bank name and the account number present, they are shown on two
                // lines. A missing bank name gives the account number alone. Any other case,
                // including a bank name with no account number, gives NA.
                if (StringUtils.isEmpty(tranasction.getBeneficiaryBankName()) == false && StringUtils.isEmpty(tranasction.getBeneficiaryAccountNo()) == false) {
                    transactionViewHolder.accountNumber.setText(tranasction.getBeneficiaryBankName() + "\n" + tranasction.getBeneficiaryAccountNo());
                } else if (StringUtils.isEmpty(tranasction.getBeneficiaryBankName()) == true && StringUtils.isEmpty(tranasction.getBeneficiaryAccountNo()) == false) {
                    transactionViewHolder.accountNumber.setText(tranasction.getBeneficiaryAccountNo());
                } else {
                    transactionViewHolder.accountNumber.setText("NA");
                }

            } else if (accountHead != null && !accountHead.equals("")) {
                // cards keep the full number; other accounts show only the last four digits
                String accountTail = accountModel.getAccountType().equals(AccountMasterModel.AccountType.CREDIT_CARD) ? accountModel.getAccountPrimaryNumber() : "XXXX".concat(accountModel.getAccountPrimaryNumber().substring(accountModel.getAccountPrimaryNumber().length() - 4));
                // For credit-card accounts, the heading gets " Debit card" when the decrypted
                // extra data maps CARD_TYPE to DEBIT. Otherwise it gets " Credit card", which also
                // covers extra data that is null or lacks the key.
                if (accountModel.getAccountType().equals(AccountMasterModel.AccountType.CREDIT_CARD)) {
                    CardUtils.formatCardNumber(accountTail);
                    if (accountModel.getDecryptedExtraData() != null && accountModel.getDecryptedExtraData().containsKey("CARD_TYPE") && accountModel.getDecryptedExtraData().get("CARD_TYPE").equals("DEBIT")) {
                        accountHead = accountHead + " Debit card";
                    } else
                        accountHead = accountHead + " Credit card";
                }

                if (StringUtils.isEmpty(tranasction.getBeneficiaryBankName()) == false && StringUtils.isEmpty(tranasction.getBeneficiaryAccountNo()) == false) {
                    transactionViewHolder.accountNumber.setText(tranasction.getBeneficiaryBankName() + "\n" + tranasction.getBeneficiaryAccountNo());
                } else if (StringUtils.isEmpty(tranasction.getBeneficiaryBankName()) == true && StringUtils.isEmpty(tranasction.getBeneficiaryAccountNo()) == false) {
                    transactionViewHolder.accountNumber.setText(tranasction.getBeneficiaryAccountNo());
                } else {
                    transactionViewHolder.accountNumber.setText("NA");
                }
                // The instrument is shown as the heading over the tail; for example, a bank
                // account with primary number 9876543210 shows its name on the first line and
                // XXXX3210 on the second.
                transactionViewHolder.paymentInstrument.setText(accountHead + "\n" + accountTail);

            } else {
                // With no account, or with an account that has no master name, the instrument is
                // shown as NA, but the beneficiary is still shown.
                transactionViewHolder.paymentInstrument.setText("NA");
                if (StringUtils.isEmpty(tranasction.getBeneficiaryBankName()) == false && StringUtils.isEmpty(tranasction.getBeneficiaryAccountNo()) == false) {
                    transactionViewHolder.accountNumber.setText(tranasction.getBeneficiaryBankName() + "\n" + tranasction.getBeneficiaryAccountNo());
                } else if (StringUtils.isEmpty(tranasction.getBeneficiaryBankName()) == true && StringUtils.isEmpty(tranasction.getBeneficiaryAccountNo()) == false) {
                    transactionViewHolder.accountNumber.setText(tranasction.getBeneficiaryAccountNo());
                } else {
                    transactionViewHolder.accountNumber.setText("NA");
                }
            }
            // The cast drops any fraction, so a fee of 12.75 is shown as the symbol followed by
            // "12.00", and a fee below 1 becomes 0 and hides the fee container.
            int convenienceFee = (int) tranasction.getConvenienceFee();
            if (tranasction.getStatus() != null) {

                if (convenienceFee > 0) {
                    transactionViewHolder.feeContainer.setVisibility(View.VISIBLE);
                    transactionViewHolder.feeValue.setText(currencySymbol + Integer.toString(convenienceFee) + ".00");
                } else {
                    transactionViewHolder.feeContainer.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Throws IllegalArgumentException on a null Calendar, the same as the Date overload.
     */
    private static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            // compares era, year and day of year
            return cal1.get(0) == cal2.get(0) && cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    /**
     * Today's requests show only the time of day, and older ones show the weekday and date. A null
     * date makes isSameDay throw.
     */
    private String formatDate(Date date) {
        if (isToday(date)) {
            return timeFormat.format(date);
        } else {
            return dateFormat.format(date);
        }
    }

    /**
     * Returns 10 for the placeholder row when the list is empty and the default type otherwise;
     * onCreateViewHolder branches on this value, and onBindViewHolder branches on the holder class
     * it leads to.
     */
    @Override
    public int getItemViewType(int position) {
        if (transactions.size() == 0) {
            return 10;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Compares against the current device time at each call, so a row bound again after midnight
     * switches from the time format to the date format.
     */
    private static boolean isToday(Date date) {
        return isSameDay(date, Calendar.getInstance().getTime());
    }

    /**
     * Holds the detail views of one transaction row, together with the model last bound into it.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public final TextView id;
        public final TextView content;
        public final TextView mobileNumber;
        public final TextView statusText;
        public final TextView transactionIdText;
        public final TextView paymentInstrument;
        public final TextView accountNumber;
        public final TextView feeValue;
        public final LinearLayout feeContainer;
        public final LinearLayout refundContainer;
        public final TextView refundValue;
        public PeerToPeerTransactionModel transaction;

        public TransactionViewHolder(View view) {
            super(view);
            this.id = view.findViewById(R.id.id);
            this.content = view.findViewById(R.id.content);
            this.mobileNumber = view.findViewById(R.id.mobile_number);
            this.statusText = view.findViewById(R.id.f_transaction_history_bred);
            QuickContactBadge contactIcon = view.findViewById(R.id.contact_icon);
            this.transactionIdText = view.findViewById(R.id.f_nav_pp_txn_id);
            this.paymentInstrument = view.findViewById(R.id.f_nav_pp_payment_instrument);
            this.accountNumber = view.findViewById(R.id.f_nav_pp_acct_no);
            this.feeValue = view.findViewById(R.id.Convenience_Fee_Parameter);
            this.feeContainer = view.findViewById(R.id.convience_container);
            this.refundContainer = view.findViewById(R.id.refund_container);
            this.refundValue = view.findViewById(R.id.Refund_Value);
        }

        /**
         * Appends the row's current headline text, in single quotes, to the default holder
         * description.
         */
        @Override
        public String toString() {
            return super.toString() + " '" + this.content.getText() + "'";
        }
    }

    /**
     * Holds the inflated empty-list layout; nothing is bound into it.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
