/*
 * Shows bank entries as radio rows: the base class binds the checked state, then each row gets the
 * transaction id as title, the remark plus the subject labelled as IFSC as subtitle, and no icon.
 */
package com.jaldelor.upilibrary.adapter;

import android.content.Context;
import android.view.View;

import app.payment.request.TransactionDetail;

import java.util.List;

public class BankListAdapter extends RadioListAdapter<TransactionDetail> {

    public BankListAdapter(Context context, List<TransactionDetail> banks) {
        super(context, banks);
    }

    @Override
    public void onBindViewHolder(RadioListAdapter.RadioViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TransactionDetail bank = items.get(position);
        holder.titleText.setText(bank.getTxnId());
        holder.subtitleText.setText(bank.getRemark() + " ( IFSC: " + bank.getSubject() + " )");
        holder.iconView.setVisibility(View.GONE);
    }
}
