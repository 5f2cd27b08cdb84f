/*
 * Renders a RecyclerView of loans as collapsible cards. Each card has a header with amount,
 * purpose, id, date and a colour-coded status. It also has a hidden detail area holding a
 * two-column grid of loan figures, a transaction list or steps list, and optional cancel and
 * proceed buttons. onBindViewHolder builds every nested adapter afresh on each bind and ends by
 * resetting the card to collapsed, so a recycled holder does not keep another loan's expanded
 * look. Header taps, proceed and cancel are reported to the LoanActionListener given to the
 * constructor. A non-zero highlight id makes the matching card open itself on bind.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.model.DetailItem;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.upay.protocol.ProtoLoanHistoryInfo;

import java.util.ArrayList;
import java.util.List;

public class LoanHistoryAdapter extends RecyclerView.Adapter<com.dordalin.payment.ubeamclient.adapter.LoanHistoryAdapter.LoanViewHolder> implements com.dordalin.payment.ubeamclient.adapter.LoanTransactionAdapter.TransactionClickListener {


    /**
     * Loans in display order; the click handlers set up on each bind read the loan at the bound
     * position when they fire.
     */
    List<ProtoLoanHistoryInfo.LoanList> loans;
    Context context;
    LoanActionListener listener;
    /**
     * Loan id whose card should open on bind. 0 means none, because the check at the end of
     * onBindViewHolder skips highlighting for 0.
     */
    private int highlightLoanId;

    public LoanHistoryAdapter(List<ProtoLoanHistoryInfo.LoanList> loans, Context context,LoanActionListener listener,int highlightLoanId) {
        this.loans = loans;
        this.context = context;
        this.listener=listener;
        this.highlightLoanId = highlightLoanId;
    }

    @Override
    public void onBindViewHolder(final com.dordalin.payment.ubeamclient.adapter.LoanHistoryAdapter.LoanViewHolder holder, final int position) {

        // A null, empty or "0" withdrawal amount shows "NA" and hides the amountDotZeroText view.
        // Any other value gets a rupee sign plus AppUtils.formatAmount, and the view is shown
        // again. For example, "0" gives "NA".
        if(loans.get(position).getWithdrawlAmount()==null || "".equals(loans.get(position).getWithdrawlAmount()) || "0".equals(loans.get(position).getWithdrawlAmount())) {
            holder.amountText.setText("NA");
            holder.amountDotZeroText.setVisibility(View.GONE);
        } else {
            holder.amountText.setText(("₹" + AppUtils.formatAmount(loans.get(position).getWithdrawlAmount())));
            holder.amountDotZeroText.setVisibility(View.VISIBLE);
        }

        // A header tap opens or closes the card. Opening expands fullDetailLayout through
        // AppUtils.expand, tints the header, shows the arrow view and rotates the right arrow to
        // 90 degrees over 500 ms. Closing undoes each of these. onToggleDetails gets the same
        // position in both directions, so the call alone does not say whether the card opened or
        // closed.
        holder.subParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDetails(position);
            }

            private void toggleDetails(int position) {
                // Open or closed is read from fullDetailLayout's visibility; no separate field
                // holds it.
                if (holder.fullDetailLayout.getVisibility() == View.GONE) {
                    AppUtils.expand(holder.fullDetailLayout);
                    holder.subParent.setBackgroundColor(context.getResources().getColor(R.color.loan_list_short));
                    holder.arrowView.setVisibility(View.VISIBLE);
                    listener.onToggleDetails(position);
                    holder.purposeText.setTextColor(context.getResources().getColor(R.color.loan_list_header_color_open));
                    holder.arrowRightIcon.animate().rotation(90).setDuration(500).start();
                } else {
                    AppUtils.collapse(holder.fullDetailLayout);
                    holder.subParent.setBackgroundColor(context.getResources().getColor(R.color.trueWhite));
                    holder.arrowView.setVisibility(View.INVISIBLE);
                    listener.onToggleDetails(position);
                    holder.purposeText.setTextColor(context.getResources().getColor(R.color.loan_list_header_color_closed));
                    holder.arrowRightIcon.animate().rotation(0).setDuration(500).start();
                }
            }
        });

        // The last row hides its divider with INVISIBLE, which still reserves the divider's space;
        // every other row shows it.
        if (position == getItemCount() - 1) {
            holder.dividerLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerLayout.setVisibility(View.VISIBLE);
        }

        holder.purposeText.setText(loans.get(position).getLoanPurpose());
        holder.loanIdText.setText("Loan Id - " + String.valueOf(loans.get(position).getLoanId()));
        holder.dateText.setText(loans.get(position).getTimeStamp());

        // Clears any colour filter on the status icon, so only the drawable chosen below shows.
        holder.statusIcon.setColorFilter(null);
        // The status label comes from the status's string form. It is lowercased, its spaces are
        // removed, its underscores become spaces, and the result goes to AppUtils.toTitleCase. For
        // example, "COMPLETED_SUCCESSFULLY" becomes "completed successfully" before title-casing.
        String status = String.valueOf(loans.get(position).getLoanStatus()).toLowerCase();
        String s1 = status.replace(" ", "");
        String s2 = s1.replace("_", " ");
        holder.statusText.setText(AppUtils.toTitleCase(s2));
        holder.statusText.setVisibility(View.VISIBLE);
        // The status picks the icon and text colour. CLOSED is red, OVERDUE gray with half black
        // text, and PENDING and APPLICATION_iN_PROCESS are yellow with the error-text colour.
        // ONGOING, COMPLETED_SUCCESSFULLY and any other status are green with the primary colour.
        // Every branch sets both values, so a recycled row does not keep the previous loan's
        // colours.
        if (loans.get(position).getLoanStatus() == ProtoLoanHistoryInfo.LoanList.STATUS.CLOSED) {
            holder.statusIcon.setImageResource(R.drawable.red_circle);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        } else if (loans.get(position).getLoanStatus() == ProtoLoanHistoryInfo.LoanList.STATUS.OVERDUE) {
            holder.statusIcon.setImageResource(R.drawable.gray_circle);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.half_black));
        } else if (loans.get(position).getLoanStatus() == ProtoLoanHistoryInfo.LoanList.STATUS.ONGOING) {
            holder.statusIcon.setImageResource(R.drawable.primary_green_circle);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else if (loans.get(position).getLoanStatus() == ProtoLoanHistoryInfo.LoanList.STATUS.PENDING) {
            holder.statusIcon.setImageResource(R.drawable.yellow_circle);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.colorErrorText));

        } else if (loans.get(position).getLoanStatus() == ProtoLoanHistoryInfo.LoanList.STATUS.COMPLETED_SUCCESSFULLY) {
            holder.statusIcon.setImageResource(R.drawable.primary_green_circle);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else if (loans.get(position).getLoanStatus() == ProtoLoanHistoryInfo.LoanList.STATUS.APPLICATION_iN_PROCESS) {
            holder.statusIcon.setImageResource(R.drawable.yellow_circle);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.colorErrorText));
        }else {
            holder.statusIcon.setImageResource(R.drawable.primary_green_circle);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }

        // When shouldShowDelete is false, both the cancel button and its layout are hidden. When
        // it is true, both are made visible.
        if(loans.get(position).getShouldShowDelete()) {
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.cancelLayout.setVisibility(View.VISIBLE);
        } else {
            holder.cancelButton.setVisibility(View.GONE);
            holder.cancelLayout.setVisibility(View.GONE);
        }

        // Continue follows the same pattern as delete: the button and its layout are shown or
        // hidden together.
        if (loans.get(position).getShouldShowContinue()) {
            holder.proceedButton.setVisibility(View.VISIBLE);
            holder.proceedLayout.setVisibility(View.VISIBLE);
        } else {
            holder.proceedButton.setVisibility(View.GONE);
            holder.proceedLayout.setVisibility(View.GONE);
        }

        // Proceed and cancel report the loan id rather than the position. Reattaching the
        // listeners on each bind replaces those of the loan this holder showed before.
        holder.proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onProceedClick(loans.get(position).getLoanId());
            }
        });

        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancelClick(loans.get(position).getLoanId());
            }
        });

        // The bar holding both buttons is hidden only when neither button is shown.
        if(!loans.get(position).getShouldShowDelete() && !loans.get(position).getShouldShowContinue()) {
            holder.cancelProceedLayout.setVisibility(View.GONE);
        } else {
            holder.cancelProceedLayout.setVisibility(View.VISIBLE);
        }

        // Set Top Data Adapter
        holder.topDataItems = new ArrayList<>();
        // Builds the grid entries in a fixed order: tenure, payable amount, EMI amount, withdrawal
        // date, next payment date, overdue. Each value is turned into a string with
        // String.valueOf. An entry is skipped when that string is empty, and the three amounts are
        // also skipped when it is "0". For example, a payable amount of 0 adds no row, while an
        // EMI of 1500 adds "Emi Amount" with a rupee sign plus formatAmount("1500"). Every entry
        // is created with flag false, so TopDetailAdapter shows its value in the detail text.
        List<DetailItem> tDataI=new ArrayList<>();
        if(String.valueOf(loans.get(position).getTenure())!=null && !"".equals(String.valueOf(loans.get(position).getTenure()))) {
            tDataI.add(new DetailItem("Tenure", loans.get(position).getTenure(),false));
        }

        if(String.valueOf(loans.get(position).getPayableAmount())!=null && !"".equals(String.valueOf(loans.get(position).getPayableAmount())) && !"0".equals(String.valueOf(loans.get(position).getPayableAmount()))) {
            tDataI.add(new DetailItem("Payable Amount","₹"+ AppUtils.formatAmount(String.valueOf(loans.get(position).getPayableAmount())), false));
        }

        if(String.valueOf(loans.get(position).getEmiAmount())!=null && !"".equals(String.valueOf(loans.get(position).getEmiAmount())) && !"0".equals(String.valueOf(loans.get(position).getEmiAmount()))) {
            tDataI.add(new DetailItem("Emi Amount","₹"+ AppUtils.formatAmount(String.valueOf(loans.get(position).getEmiAmount())), false));
        }

        if(String.valueOf(loans.get(position).getWithdrawlDate())!=null && !"".equals(String.valueOf(loans.get(position).getWithdrawlDate()))) {
            tDataI.add(new DetailItem("Withdrawal date", loans.get(position).getWithdrawlDate(), false));
        }

        if(String.valueOf(loans.get(position).getNextPaymentDate())!=null && !"".equals(String.valueOf(loans.get(position).getNextPaymentDate()))) {
            tDataI.add(new DetailItem("Next Payment Date", loans.get(position).getNextPaymentDate(), false));
        }

        if(String.valueOf(loans.get(position).getOverdueAmount())!=null && !"".equals(String.valueOf(loans.get(position).getOverdueAmount())) && !"0".equals(String.valueOf(loans.get(position).getOverdueAmount()))) {
            tDataI.add(new DetailItem("Overdue", "₹"+ AppUtils.formatAmount(String.valueOf(loans.get(position).getOverdueAmount())), false));
        }


        // The grid is laid out in two columns, and its view cache is sized to the entry count.
        // TopDetailAdapter right-aligns odd positions, so the second column's entries sit on the
        // right.
        com.dordalin.payment.ubeamclient.adapter.TopDetailAdapter topDataAdapter = new com.dordalin.payment.ubeamclient.adapter.TopDetailAdapter(tDataI, context);
        holder.loanTopData.setLayoutManager(new GridLayoutManager(context, 2));
        holder.loanTopData.setItemAnimator(new DefaultItemAnimator());
        holder.loanTopData.setAdapter(topDataAdapter);
        holder.loanTopData.setHasFixedSize(true);
        holder.loanTopData.setItemViewCacheSize(tDataI.size());

        // With no grid entries, buttonTopBorder is hidden; otherwise it is shown.
        if(tDataI.size()==0) {

            holder.buttonTopBorder.setVisibility(View.GONE);
        } else {
            holder.buttonTopBorder.setVisibility(View.VISIBLE);
        }


        // Set Credit Data Adapter
        com.dordalin.payment.ubeamclient.adapter.LoanTransactionAdapter adapter;
        com.dordalin.payment.ubeamclient.adapter.LoanStepsAdapter stepsAdapter;
        // Restores the list layout's original params, captured in the holder constructor. This
        // undoes the MATCH_PARENT params that the no-transaction branch may have set on an earlier
        // bind of this recycled holder.
        holder.listLayout.setLayoutParams(holder.listLayoutParams);

        // Three cases: credited with transactions shows the transaction list; credited with none
        // shows the "no transaction" text; not credited builds the steps adapter. The
        // LoanActionListener is handed to LoanTransactionAdapter, so it also receives transaction
        // clicks.
        if(loans.get(position).getIsCredited() && loans.get(position).getTransactionListList().size()!=0) {
            // Credited with transactions: the "Transactions" heading and list boundary are shown,
            // and a vertical list of this loan's transactions is built with the listener passed
            // in.
            holder.loanStatusText.setText("Transactions");
            holder.listBoundary.setVisibility(View.VISIBLE);
            holder.buttonBottomBorder.setVisibility(View.GONE);
            holder.loanStatusText.setVisibility(View.VISIBLE);

            holder.statusList.setVisibility(View.GONE);
            holder.transactionList.setVisibility(View.VISIBLE);
            holder.noTransactionText.setVisibility(View.GONE);
            adapter = new com.dordalin.payment.ubeamclient.adapter.LoanTransactionAdapter(loans.get(position).getTransactionListList(), context,listener);
            holder.transactionList.setAdapter(adapter);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.transactionList.setLayoutManager(mLayoutManager);
            holder.transactionList.setItemAnimator(new DefaultItemAnimator());
            holder.transactionList.setHasFixedSize(true);
            holder.transactionList.setItemViewCacheSize(loans.size());

        } else if(loans.get(position).getIsCredited()  && loans.get(position).getTransactionListList().size()==0) {
            // Credited with no transactions: both lists and the heading are hidden, and only the
            // no-transaction text is shown.
            holder.statusList.setVisibility(View.GONE);
            holder.transactionList.setVisibility(View.GONE);
            holder.noTransactionText.setVisibility(View.VISIBLE);
            holder.buttonBottomBorder.setVisibility(View.GONE);
            holder.loanStatusText.setVisibility(View.GONE);

            try {
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                holder.listLayout.setLayoutParams(layoutParams);
            } catch (Exception e) {

            }

        } else {
            // Not credited: every list, heading, boundary and border here is set hidden, and the
            // steps adapter is still attached to statusList.
            holder.transactionList.setVisibility(View.GONE);
            holder.statusList.setVisibility(View.GONE);
            holder.loanStatusText.setText("Status");
            holder.loanStatusText.setVisibility(View.GONE);
            holder.noTransactionText.setVisibility(View.GONE);
            stepsAdapter = new com.dordalin.payment.ubeamclient.adapter.LoanStepsAdapter(loans.get(position).getStepsListList(), context);
            holder.statusList.setAdapter(stepsAdapter);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.statusList.setLayoutManager(mLayoutManager);
            holder.statusList.setItemAnimator(new DefaultItemAnimator());
            holder.statusList.setHasFixedSize(true);
            holder.statusList.setItemViewCacheSize(loans.size());
            holder.listBoundary.setVisibility(View.GONE);
            holder.buttonBottomBorder.setVisibility(View.GONE);
        }

        // Every bind ends with the card collapsed and its header in the closed style. Cancelling
        // the arrow animation before setting rotation 0 stops an unfinished 500 ms rotation from a
        // previous loan from ending at 90 degrees on this row.
        holder.fullDetailLayout.setVisibility(View.GONE);
        holder.subParent.setBackgroundColor(context.getResources().getColor(R.color.trueWhite));
        holder.arrowView.setVisibility(View.INVISIBLE);
        holder.purposeText.setTextColor(context.getResources().getColor(R.color.loan_list_header_color_closed));
        holder.arrowRightIcon.animate().cancel();
        holder.arrowRightIcon.setRotation(0);

        // When highlightLoanId matches this loan, performClick runs the header handler. Because
        // the card was just set GONE, it expands and calls onToggleDetails. This repeats on every
        // bind of that row, for example after scrolling back to it.
        if(highlightLoanId!=0) {
            if(highlightLoanId==loans.get(position).getLoanId()) {
                holder.subParent.performClick();
            }
        }


    }

    @Override
    public com.dordalin.payment.ubeamclient.adapter.LoanHistoryAdapter.LoanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve against it, and attachToRoot is
        // false because RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cl_loan_detail_list_item, parent, false);
        return new com.dordalin.payment.ubeamclient.adapter.LoanHistoryAdapter.LoanViewHolder(v);
    }



    @Override
    public int getItemCount() {
        return loans.size();
    }

    /**
     * Callbacks the host implements. onToggleDetails gets the adapter position, onProceedClick and
     * onCancelClick get the loan id, and onTransactionClick gets a transaction.
     */
    public interface LoanActionListener {
        public void onToggleDetails(int position);
        public void onTransactionClick(ProtoLoanHistoryInfo.TransactionList transaction);
        public void onProceedClick(int loanId);
        public void onCancelClick(int loanId);
    }

    /**
     * Holds every view a loan card needs, found once per inflated row.
     */
    public class LoanViewHolder extends RecyclerView.ViewHolder {
        public TextView amountText,amountDotZeroText;
        public TextView purposeText;
        public TextView loanIdText;
        public TextView dateText;
        public LinearLayout dividerLayout;
        public ImageView statusIcon;
        public TextView statusText;
        private ImageView arrowView;
        public ImageView arrowRightIcon;
        private RecyclerView statusList;
        private RecyclerView transactionList;
        private TextView proceedButton;
        private LinearLayout listLayout;
        private ViewGroup.LayoutParams listLayoutParams;
        private LinearLayout proceedLayout;
        private LinearLayout cancelLayout;
        private LinearLayout cancelProceedLayout;
        private TextView cancelButton;
        private TextView noTransactionText;
        private TextView loanStatusText;
        private List<DetailItem> topDataItems;
        private RecyclerView loanTopData;
        public RelativeLayout fullDetailLayout;
        public RelativeLayout subParent;
        private View listBoundary;
        private View buttonBottomBorder;
        private View buttonTopBorder;



        public LoanViewHolder(View view) {
            super(view);
            amountText = view.findViewById(R.id.txn_amount);
            amountDotZeroText = view.findViewById(R.id.txn_amount_dot_zero);
            purposeText = view.findViewById(R.id.purpose);
            loanIdText = view.findViewById(R.id.loan_id_label);
            dateText = view.findViewById(R.id.txn_date);
            RelativeLayout titleLayout = view.findViewById(R.id.card_view);
            dividerLayout = view.findViewById(R.id.divider_layout);
            statusIcon = view.findViewById(R.id.txn_status_icon);
            statusText = view.findViewById(R.id.txn_status);
            arrowView = view.findViewById(R.id.arrow_view);
            arrowRightIcon = view.findViewById(R.id.arrow_right_icon);
            statusList = view.findViewById(R.id.status_list);
            transactionList = view.findViewById(R.id.transaction_list);
            proceedButton = view.findViewById(R.id.proceed_btn);
            LinearLayout l_detail_cont = view.findViewById(R.id.creditline_detail_parent_layout);
            listLayout = view.findViewById(R.id.list_layout);
            // Saves the list layout's params before any bind changes them; onBindViewHolder
            // restores them at the start of the credit section.
            listLayoutParams = listLayout.getLayoutParams();
            proceedLayout = view.findViewById(R.id.proceed_layout);
            cancelLayout = view.findViewById(R.id.cancel_layout);
            cancelProceedLayout = view.findViewById(R.id.cancel_proceed_layout);
            cancelButton = view.findViewById(R.id.cancel_btn);
            noTransactionText = view.findViewById(R.id.no_transaction_text);
            loanStatusText = view.findViewById(R.id.loan_status);
            loanTopData = view.findViewById(R.id.loan_top_data);
            fullDetailLayout = view.findViewById(R.id.full_detail_layout);
            subParent = view.findViewById(R.id.sub_parent);
            listBoundary = view.findViewById(R.id.list_boundary);
            buttonBottomBorder = view.findViewById(R.id.button_bottom_border);
            buttonTopBorder = view.findViewById(R.id.button_top_border);

        }
    }
}
