/*
 * Shows one list row per available bank account from a loan bank-and-account response, with one
 * row highlighted as selected. getView reuses recycled rows through an AccountViewHolder stored in
 * each row's tag. It fills in the bank name, an optional holder name, a masked account number
 * decrypted with the shared ModelCipher instance, an optional verification-pending note and a bank
 * logo, then paints the selection state. setSelectedIndex only stores a position, so the highlight
 * moves only when rows are bound again, for example after notifyDataSetChanged.
 */
package com.dordalin.payment.ubeamclient.adapter;

import com.android.volley.Response;
import org.apache.commons.codec.DecoderException;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.sync.UIUtil;
import app.util.log.Logger;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.upay.protocol.ProtoLoanBankAndAccountDetails;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

public class BankAccountAdapter extends BaseAdapter {

    private final String TAG = BankAccountAdapter.class.getSimpleName();

    private Activity activity;
    private List<ProtoLoanBankAndAccountDetails.Response.AvailableAccountDetail> accounts;
    /**
     * Starts at 0, so the first account is highlighted until setSelectedIndex is called; a value
     * outside 0 to count minus one highlights no row.
     */
    private int selectedIndex = 0;


    public BankAccountAdapter(Activity activity, List<ProtoLoanBankAndAccountDetails.Response.AvailableAccountDetail> accounts) {
        this.activity = activity;
        // The field refers to the caller's list itself, so later changes to that list show up the
        // next time rows are bound.
        this.accounts = accounts;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * There is no bounds check; any int is accepted and compared against row positions in getView.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {

        // The list must be non-null, because its size is read directly.
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AccountViewHolder holder = null;
        View v;

        // A row is inflated and given a holder only when there is no recycled view; a recycled
        // row's tag must therefore always hold an AccountViewHolder.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.item_f_navitation_manageaccount_banks_loan, null);
            holder = new AccountViewHolder(v);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (AccountViewHolder) v.getTag();
        }

        ProtoLoanBankAndAccountDetails.Response.AvailableAccountDetail availableAccountDetail = accounts.get(position);

        holder.bankName.setText(availableAccountDetail.getBankName());

        // Visibility is set in both branches because a recycled row may still carry the state left
        // by a different account.
        if (availableAccountDetail.hasAccountHolderName()) {
            holder.holderName.setText(availableAccountDetail.getAccountHolderName());
            holder.holderName.setVisibility(View.VISIBLE);
        } else {
            holder.holderName.setVisibility(View.GONE);
        }

        ModelCipher decrypter = ModelCipher.getInstance();
        // Clearing first means a row whose decryption fails shows empty text rather than the
        // number of a previously bound account.
        holder.accountNumber.setText("");
        try {
            if (false) {
                throw (InvalidKeySpecException) null;
            }
            if (false) {
                throw (NoSuchAlgorithmException) null;
            }
            // Decrypts first and then masks with UIUtil; on any of the caught exceptions the
            // failure is only logged at verbose level and the row keeps its empty text.
            String accNo = decrypter.decrypt(availableAccountDetail.getEncryptedAccountNumber());
            holder.accountNumber.setText(UIUtil.maskAccountNumber(accNo));
        } catch (InvalidKeySpecException ex) {
            Logger.verbose(TAG, "InvalidKeySpecException in dateFormatter: "+ex.getMessage());
        } catch (NoSuchAlgorithmException ex) {
            Logger.verbose(TAG, "NoSuchAlgorithmException in dateFormatter: "+ex.getMessage());
        } catch (DecoderException ex) {
            Logger.verbose(TAG, "DecoderException in dateFormatter: "+ex.getMessage());
        }

        // The pending block shows only when the flag is present and false; an absent flag counts
        // as selectable. Example: hasCanSelectAccount true with getCanSelectAccount false makes
        // the layout visible.
        if (availableAccountDetail.hasCanSelectAccount()
                && !availableAccountDetail.getCanSelectAccount()) {

            holder.verificationLayout.setVisibility(View.VISIBLE);
            if (availableAccountDetail.hasMessageVerificationStatusShort()) {
                // Both a missing short message and an empty one fall back to the fixed
                // "Verification under process." text.
                holder.statusText.setText((!"".equals(availableAccountDetail.getMessageVerificationStatusShort())) ?
                                            availableAccountDetail.getMessageVerificationStatusShort() : "Verification under process.");
            } else {
                holder.statusText.setText("Verification under process.");
            }


        }else{
            holder.verificationLayout.setVisibility(View.GONE);
        }

        holder.bankIcon.setImageResource(UIUtil.bankLogoResId(accounts.get(position)));

        // Both branches set the radio image and the card background, so a recycled row never keeps
        // the highlight of the row it showed before.
        if (position == selectedIndex) {
            holder.radioButton.setBackground(activity.getResources().getDrawable(R.drawable.loan_checked));
            holder.radioButton.setBackground(activity.getResources().getDrawable(R.drawable.loan_checked));
            holder.upiLayout.setBackground(activity.getResources().getDrawable(R.drawable.account_selected_shadow_card_full));
        } else {
            holder.radioButton.setBackground(activity.getResources().getDrawable(R.drawable.loan_unchecked2));
            holder.upiLayout.setBackground(activity.getResources().getDrawable(R.drawable.shadow_card_full));
        }


        return v;
    }

    /**
     * Holds the views that getView writes to; they are found once per inflated row.
     */
    class AccountViewHolder {

        public TextView bankName;
        public TextView accountNumber;
        public ImageView bankIcon;
        public ImageView radioButton;
        public LinearLayout upiLayout;
        public TextView holderName;
        public LinearLayout verificationLayout;
        public TextView statusText;

        public AccountViewHolder(View v) {
            bankName = v.findViewById(R.id.bankName);
            accountNumber = v.findViewById(R.id.bankAccountNumber);
            TextView branch = v.findViewById(R.id.bank_branch_Name);
            holderName = v.findViewById(R.id.account_holder_name);
            statusText = v.findViewById(R.id.verification_status_text);
            radioButton = v.findViewById(R.id.radio_btn);
            bankIcon = v.findViewById(R.id.bankIcon);
            upiLayout = v.findViewById(R.id.upi_account_layout);
            View accountLayout = v.findViewById(R.id.account_layout);
            TextView otpDetail = v.findViewById(R.id.otpDetail);
            ImageView bankCheckBox = v.findViewById(R.id.bankCheckBox);
            LinearLayout otpLayout = v.findViewById(R.id.account_layout_container);
            verificationLayout = v.findViewById(R.id.verification_pending_lay);
        }
    }
}
