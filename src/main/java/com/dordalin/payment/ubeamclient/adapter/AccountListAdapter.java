/*
 * Renders each saved payment account as a list row and routes the row's buttons to an
 * AccountActionListener. getView reuses a row through AccountViewHolder, picks the number text and
 * icons by account type, sets button visibility from displayMode, and wires the click listeners to
 * the row's account. For the active account, when it is a credit card, the row shows a
 * length-limited CVV field whose edits are written back into the account. An OTP countdown, kept
 * in the otpStatus view's tag, is cancelled on every bind and then possibly restarted, so a
 * recycled row does not keep another account's timer.
 */
package com.dordalin.payment.ubeamclient.adapter;

import org.apache.commons.lang3.StringUtils;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.model.CustomizedCircle;
import com.dordalin.payment.ubeamclient.util.AccountHelper;
import com.dordalin.payment.ubeamclient.util.DateUtils2;
import com.dordalin.payment.ubeamclient.util.ZanyEditText;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.OTPModel;

import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.util.log.Logger;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Keeps no per-row state of its own; everything tied to a row lives in AccountViewHolder and in
 * the tags of its views.
 */
public class AccountListAdapter extends BaseAdapter {

    /**
     * Held by reference as passed in; getCount, getItem and getView read it directly.
     */
    private List<AccountModel>          accounts;
    private Activity                    activity;
    /**
     * Read only when the row is the active credit-card account, to show or hide its CVV field.
     */
    private boolean cvvVisible = true;
    /**
     * Chooses the action buttons: 1 shows pay-bill and hides check-balance, 2 shows check-balance
     * and leaves pay-bill as it was, 3 and 4 show check-balance and hide pay-bill; any other value
     * leaves both as inflated or as the recycled row had them.
     */
    private int displayMode = 0;
    /**
     * May be null; each click handler checks it before calling.
     */
    private AccountActionListener accountActionListener;

    public AccountListAdapter(Activity activity, List<AccountModel> accounts, boolean cvvVisible, int displayMode, AccountActionListener listener) {
        new Handler();
        this.activity = activity;
        this.accounts = accounts;
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.cvvVisible = cvvVisible;
        this.displayMode = displayMode;
        this.accountActionListener = listener;
    }

    @Override
    public int getCount() {
        return this.accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return this.accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id follows the position and not the account.
        return position;
    }

    /**
     * Builds one row by reusing or inflating it, then filling text and icons by account type,
     * applying displayMode, rebinding listeners, and setting up the CVV field and OTP timer.
     * Visibilities that depend on the account are set here on every bind because a recycled row
     * still carries the previous account's settings.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        AccountViewHolder holder;
        View bankView;
        // A new row is inflated without a parent and tagged with its holder; a recycled row gets
        // its holder back from that tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            bankView = inflater.inflate(R.layout.item_f_navitation_manageaccount_banks_setting, null);
            holder = new AccountViewHolder(bankView);
            bankView.setTag(holder);
        } else {
            bankView = convertView;
            holder = (AccountViewHolder) bankView.getTag();
        }
        String bankName = "";

        final AccountModel bank = this.accounts.get(position);
        final AccountModel activeAccount = UpiUtils.getActiveAccount();
        AccountMasterModel accountMaster = bank.getAccountMaster();
        // Falls back to a lookup by account id when the account carries no master record; if both
        // are missing, the shown name stays empty.
        if (accountMaster == null) {
            accountMaster = AccountMasterModel.findByAccountId(bank.getAccountId());
        }

        if (accountMaster != null) {
            bankName = accountMaster.getAccountName();
        }

        // Names over 30 characters are cut to 30 and given "...", so a 35-character name is shown
        // as 33 characters.
        if (bankName != null) {
            if (bankName.length() > 30) {
                bankName = bankName.substring(0,30)+"...";
            }
        }

        holder.bankName.setText(bankName);
        Logger.verbose("card detail type ",String.valueOf(bank));


        // Reset to hidden first so that only the UPI branch shows forgot-PIN and only the card
        // branch shows the card-type icon.
        holder.forgotPinButton.setVisibility(View.GONE);
        holder.cardTypeIcon.setVisibility(View.GONE);
        // BANK and UPI rows show the masked account number and a logo looked up by the master's
        // full account name, not the truncated one.
        if(bank.getAccountType() == AccountMasterModel.AccountType.BANK){
            holder.accountNumber.setText(UIUtil.maskAccountForDisplay(bank));
            String name = bankName;
            if(accountMaster != null){
                name = accountMaster.getAccountName();
            }
            int resId = UIUtil.bankLogoResIdByName(name);
            holder.bankIcon.setImageResource(resId);
        } else if (bank.getAccountType() == AccountMasterModel.AccountType.UPI) {
            holder.accountNumber.setText(UIUtil.maskAccountForDisplay(bank));
            holder.forgotPinButton.setVisibility(View.VISIBLE);
            String name = bankName;
            if(accountMaster != null){
                name = accountMaster.getAccountName();
            }
            int resId = UIUtil.bankLogoResIdByName(name);
            holder.bankIcon.setImageResource(resId);
        } else if (bank.getAccountType() == AccountMasterModel.AccountType.WALLET) {
            // Wallet rows show the remaining balance in rupees in place of an account number.
            holder.accountNumber.setText(UIUtil.formatRupee(bank.getAmountRemaining(), false));
            holder.bankIcon.setImageResource(getBankIconResource(bankName, bank.getAccountType()));
        } else if (bank.getAccountType() == AccountMasterModel.AccountType.OTHER_UPI_APP) {
            // The value under USER_HAS_ENTERED_DESIRED_VPA becomes the number line; a null map, a
            // missing key, or a value that fails the String cast all give an empty line.
            Map otherAppData = bank.getDecryptedExtraData();
            String otherUpiAppName = "";
            if (otherAppData == null || !otherAppData.containsKey("USER_HAS_ENTERED_DESIRED_VPA")) {
                otherUpiAppName = "";
            } else {
                try {
                    otherUpiAppName = (String)otherAppData.get("USER_HAS_ENTERED_DESIRED_VPA");
                } catch(Exception e) {
                    otherUpiAppName = "";
                }
            }
            if (!StringUtils.isEmpty(otherUpiAppName)) {
                holder.accountNumber.setText(otherUpiAppName);
            } else {
                holder.accountNumber.setText("");
            }
            int resId = R.drawable.upi_arrows;
            holder.bankIcon.setImageResource(resId);
        } else {
            // Every other account type is treated as a card: the raw primary number is shown, the
            // logo comes from the truncated name, and the card-type icon from the number and card
            // type.
            String cardNumber = bank.getAccountPrimaryNumber();
            CardUtils.formatCardNumber(cardNumber);
            holder.accountNumber.setText(cardNumber);
            holder.bankIcon.setImageResource(UIUtil.bankLogoResIdByName(bankName));
            holder.cardTypeIcon.setVisibility(View.VISIBLE);

            holder.cardTypeIcon.setImageResource(getCardIconResource(bank.getAccountPrimaryNumber(), bank.getCardType()));
        }

        if (displayMode == 1) {
            holder.checkBalanceButton.setVisibility(View.GONE);
            holder.payBillButton.setVisibility(View.VISIBLE);
        } else if (displayMode == 2){
            holder.checkBalanceButton.setVisibility(View.VISIBLE);
        } else if (displayMode == 3) {
            holder.checkBalanceButton.setVisibility(View.VISIBLE);
            holder.payBillButton.setVisibility(View.GONE);
        } else if (displayMode == 4) {
            holder.checkBalanceButton.setVisibility(View.VISIBLE);
            holder.payBillButton.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind so a recycled row reports the account it now shows,
        // not the one it was created for.
        holder.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accountActionListener != null) {
                    accountActionListener.onSettingsClick(bank);
                }
            }
        });


        holder.forgotPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accountActionListener != null) {
                    accountActionListener.onForgotPinClick(bank);
                }
            }
        });


        holder.payBillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accountActionListener != null) {
                    accountActionListener.onPayBillClick(bank);
                }
            }
        });


        holder.checkBalanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accountActionListener != null) {
                    accountActionListener.onCheckBalanceClick(bank);
                }
            }
        });

        // The previous bind's watcher has to come off before the setText below, or filling this
        // row would fire it and write into the earlier account.
        if (holder.cvvWatcher != null) {
            holder.cvvInput.removeTextChangedListener(holder.cvvWatcher);
            holder.cvvWatcher = null;
        }
        String cardNumber ="";
        // When the active account is a credit card, every row's CVV field is preset from that
        // account's getMmidPlain value, or emptied when it is null; otherwise the field's text is
        // left untouched.
        if (activeAccount != null && activeAccount.getAccountMaster() != null && activeAccount.getAccountMaster().getAccountType() == AccountMasterModel.AccountType.CREDIT_CARD) {
            if (activeAccount.getMmidPlain() != null) {
                cardNumber = activeAccount.getMmidPlain();
            }
            holder.cvvInput.setText(cardNumber);
        }

        // Only the active account's row gets an animated layout; the CVV field is set up further
        // only when that account is a credit card.
        if(bank.equals(activeAccount)) {
            holder.layoutContainer.setLayoutTransition(new LayoutTransition());
            holder.checkBox.setVisibility(View.GONE);
            if (activeAccount.getAccountMaster() != null && activeAccount.getAccountMaster().getAccountType() == AccountMasterModel.AccountType.CREDIT_CARD) {
                holder.cvvInput.setVisibility(cvvVisible?View.VISIBLE:View.GONE);
                holder.cvvInput.requestFocus();
                {
                    // The maximum length comes from CardUtils.maxCardLength for the active card's
                    // number and type, and replaces any earlier filters.
                    int length = CardUtils.maxCardLength(activeAccount.getAccountPrimaryNumber(), activeAccount.getCardType());
                    InputFilter[] filters = new InputFilter[1];
                    filters[0] = new InputFilter.LengthFilter(length);
                    holder.cvvInput.setFilters(filters);
                }
                // Copies each edit into the bound account through setMmidSecure; stored in the
                // holder so the next bind can remove it.
                holder.cvvWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        Logger.info("BankListAdapter", "input changed");
                        bank.setMmidSecure(s.toString());
                    }
                };
                holder.cvvInput.addTextChangedListener(holder.cvvWatcher);

                holder.cvvInput.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {

                        // Enter key-down is consumed and hides the keyboard.
                        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                            Logger.info("sam taylor", "listener done pressed");

                            hideKeyboard(v);

                            return true;
                        }
                        else {
                            Logger.info("sam taylor","listener done not pressed");
                            return false;
                        }
                    }
                });

                // Consumes the touch and shows the keyboard and focus by hand, so the field's
                // default touch handling does not run.
                holder.cvvInput.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        Logger.info("sam taylor", " touched");
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(holder.cvvInput, 0);
                        holder.cvvInput.requestFocus();
                        return true;
                    }
                });



            }
        } else {
            // Rows other than the active one drop the layout animation and hide the CVV field.
            holder.layoutContainer.setLayoutTransition(null);
            holder.checkBox.setVisibility(View.GONE);
            holder.cvvInput.setVisibility(View.GONE);
        }



        // Stops any countdown left on this recycled row before deciding whether this account needs
        // one.
        cancelOtpTimer(holder.otpStatus);
        // OTP views apply only to non-wallet accounts whose auth mode is not MPIN; when
        // AccountHelper.isOtpVerified returns true a countdown starts, otherwise the detail reads
        // "No OTP".
        if (bank.isNotWallet() && bank.getAuthMode() != AccountModel.AuthMode.MPIN) {
            AccountHelper accountHelper = new AccountHelper();
            boolean needOTP = accountHelper.isOtpVerified(bank);
            holder.otpDetail.setVisibility(View.VISIBLE);
            if(needOTP){
                holder.otpStatus.setVisibility(View.VISIBLE);
                startOtpTimer(bank.getOtpModel(),holder.otpStatus,holder.otpDetail);
            } else{
                holder.otpDetail.setText("No OTP");
                holder.otpStatus.setVisibility(View.GONE);
            }

        } else {
            holder.otpStatus.setVisibility(View.GONE);
            holder.otpDetail.setVisibility(View.GONE);
        }
        holder.otpDetail.setVisibility(View.GONE);

        return bankView;
    }

    /**
     * Maps the detected card network to its logo; MAESTRO reuses the Mastercard image, and any
     * other network gets the generic bank icon.
     */
    private int getCardIconResource(String cardNumber, int cardType) {
        CardUtils.CardType card = CardUtils.getCardType(cardNumber, cardType);
        switch(card) {
            case VISA : return R.drawable.visa;
            case AMEX: return R.drawable.amex;
            case MASTERCARD: return R.drawable.mastercard;
            case MAESTRO: return R.drawable.mastercard;
            case RUPAY: return R.drawable.rupay;
        }
        return R.drawable.bank;
    }

    /**
     * Wallet accounts get the wallet icon. Otherwise the lowercased name is searched for known
     * bank substrings in a fixed order and the first match wins, so "HDFC Bank" becomes "hdfc
     * bank" and returns the HDFC icon; no match gives the generic bank icon.
     */
    private int getBankIconResource(String bankName, AccountMasterModel.AccountType accountType) {
        if (accountType == AccountMasterModel.AccountType.WALLET) {
            return R.drawable.icn_notification_wallet;
        }
        bankName = bankName.toLowerCase();
        if (bankName.contains("icici"))
            return R.drawable.bank_icici;
        if (bankName.contains("sbi"))
            return R.drawable.bank_sbi;
        if (bankName.contains("hdfc"))
            return R.drawable.hdfc_icon;
        if (bankName.contains("kotak"))
            return R.drawable.bank_kotak_mahindra;
        if (bankName.contains("axis"))
            return R.drawable.bank_axis;
        if (bankName.contains("wallet")) {
        }
        return R.drawable.bank;
    }

    /**
     * Runs a countdown only for an unused OTP whose expiry is still ahead; any other case returns
     * without touching the views. The circle's maximum is the OTP's full validity in minutes,
     * capped at 60, and each 30-second tick sets progress to the minutes left, rounded up, so 150
     * seconds left shows 3. On finish both OTP views are hidden.
     */
    private void startOtpTimer(OTPModel otp, final CustomizedCircle otpStatus, final TextView statusWidget) {
        if (otp == null) {
            return;
        }
        if (otp.isUsed()) {
            return;
        }
        final Date expiryDate = otp.getExpiryDate();
        if (expiryDate == null) {
            return;
        }
        final Date now = new Date();
        long milliseconds = DateUtils2.timeDiff(now, expiryDate, TimeUnit.MILLISECONDS);
        if (milliseconds <= 0) {
            return;
        }
        otpStatus.setVisibility(View.VISIBLE);
        int timeoutMinutes = (int)DateUtils2.timeDiff(otp.getOtpReceivedDate(), otp.getExpiryDate(), TimeUnit.MINUTES);
        int maxMinutes = Math.min(timeoutMinutes,60);
        otpStatus.setMax(maxMinutes);
        CountDownTimer countDownTimer = new CountDownTimer(milliseconds, 30*1000) {
            @Override
            public void onTick(long l) {
                long differenceSeconds = DateUtils2.timeDiff(new Date(), expiryDate, TimeUnit.SECONDS);
                int remainingMinutes = (int)Math.ceil(((double)differenceSeconds)/60.0);
                otpStatus.setProgress(remainingMinutes);
            }

            @Override
            public void onFinish() {
                otpStatus.setVisibility(View.GONE);
                statusWidget.setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
        // Stored in the view's tag, which is where cancelOtpTimer looks for it on the next bind.
        otpStatus.setTag(countDownTimer);

        return;
    }

    /**
     * Cancels the countdown saved in the tag, if there is one, and always clears the tag, so a row
     * that never had a timer is left unchanged apart from the cleared tag.
     */
    private void cancelOtpTimer(CustomizedCircle otpStatus) {
        Object tag = otpStatus.getTag();
        if (tag instanceof CountDownTimer) {
            ((CountDownTimer) tag).cancel();
        }
        otpStatus.setTag(null);
    }

    /**
     * HIDE_NOT_ALWAYS keeps the keyboard up when the user opened it explicitly rather than
     * implicitly.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Finds the row's views once per inflated row; cvvWatcher is the only field changed after
     * construction, so that a later bind can detach it.
     */
    class AccountViewHolder {
        public TextView bankName;
        public TextView accountNumber;
        public Button forgotPinButton;
        public Button checkBalanceButton;
        public Button payBillButton;
        public Button settingsButton;

        public ImageView bankIcon;
        public CustomizedCircle otpStatus;
        public TextView otpDetail;
        public ImageView checkBox;
        public ZanyEditText cvvInput;
        public TextWatcher cvvWatcher;
        public ImageView cardTypeIcon;
        public LinearLayout layoutContainer;

        public AccountViewHolder(View banksView) {
            bankName = (TextView)banksView.findViewById(R.id.bankName);
            accountNumber = banksView.findViewById(R.id.bankAccountNumber);
            forgotPinButton = banksView.findViewById(R.id.forgot_pin_action_btn);
            checkBalanceButton = banksView.findViewById(R.id.check_balance_action_btn);
            payBillButton = banksView.findViewById(R.id.pay_bill_action_btn);
            settingsButton = banksView.findViewById(R.id.setting_action_btn);

            bankIcon = banksView.findViewById(R.id.bankIcon);
            cardTypeIcon = banksView.findViewById(R.id.card_type);

            otpStatus = banksView.findViewById(R.id.otpStatus);
            View accountLayout = banksView.findViewById(R.id.account_layout);
            otpDetail = banksView.findViewById(R.id.otpDetail);
            checkBox = banksView.findViewById(R.id.bankCheckBox);
            cvvInput = banksView.findViewById(R.id.et_enter_cvv);
            layoutContainer = banksView.findViewById(R.id.account_layout_container);
        }
    }

    /**
     * Each callback receives the account bound to the row whose button was clicked.
     */
    public interface AccountActionListener {
        public void onSettingsClick(AccountModel account);
        public void onForgotPinClick(AccountModel account);
        public void onPayBillClick(AccountModel account);
        public void onCheckBalanceClick(AccountModel account);
    }
}
