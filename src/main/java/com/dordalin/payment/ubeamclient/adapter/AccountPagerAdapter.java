/*
 * Builds one swipeable page per account, using a wallet layout for wallet accounts and an
 * account/card layout for all others, and passes pay-button taps to a PaymentListener. Every
 * button handler first records its page position and clicked view in shared fields. It then
 * re-reads the account through selectedAccount, and calls back only when location/SMS permissions
 * and GPS are on, otherwise onNoNetwork. setMode is read when a page is built, to choose which
 * buttons show, and again at click time by the generic button. disableTapPay is read only at click
 * time. Non-wallet pages may run an OTP countdown, which destroyItem cancels.
 */
package com.dordalin.payment.ubeamclient.adapter;

import org.apache.commons.lang3.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.model.CustomizedCircle;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.AccountHelper;
import com.dordalin.payment.ubeamclient.util.DateUtils2;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel.AccountType;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.OTPModel;

import app.data.sync.UIUtil;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AccountPagerAdapter extends PagerAdapter {

    /**
     * The two routes the generic button can dispatch to, as chosen by resolvePaymentMode.
     */
    private enum PaymentMode {
        TAP_AND_PAY, ONLINE_PAY
    }

    private Context context;
    /**
     * Assigned as given, not copied; selectedPosition and getCount both index this list, so
     * changing it without notifying the pager can leave them out of step.
     */
    private List<AccountModel> accounts;
    private LayoutInflater inflater;
    private PaymentListener listener;
    /**
     * Starts true; once disableTapPay clears it, resolvePaymentMode returns ONLINE_PAY for every
     * account, and nothing in this class sets it back.
     */
    private boolean tapEnabled = true;

    public enum PaymentFlow {
        RECHARGE, MERCHANT_PAY,
    }


    /**
     * Overwritten by each instantiateItem call, so these point at the buttons of the most recently
     * built page; updateButtons acts on them and therefore has to run inside the same
     * instantiateItem call.
     */
    TextView payTapButton, payOnlineButton, payGenericButton;
    /**
     * Defaults to RECHARGE, in which only the generic pay button is shown.
     */
    private PaymentFlow mode = PaymentFlow.RECHARGE;

    /**
     * Starts at 0 and is set only by recordClick, which every button handler calls before reading
     * selectedAccount.
     */
    private int selectedPosition;
    /**
     * Null until the first button click, so performSelectedClick needs at least one earlier click.
     */
    private View selectedView;

    /**
     * The inflater comes from the given context's system service and is reused for every page.
     */
    public AccountPagerAdapter(Context context, List<AccountModel> accounts, PaymentListener listener) {
        this.context = context;
        this.accounts = accounts;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    // the flag is not used
    public AccountPagerAdapter(Context context, List<AccountModel> accounts, PaymentListener listener, boolean flag) {
        this.context = context;
        this.accounts = accounts;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    /**
     * Returns the account of the page whose button was clicked last.
     */
    private AccountModel selectedAccount() {
        return accounts.get(selectedPosition);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough to match them.
        return view == object;
    }

    /**
     * One-button failure dialog built through MainThreadDialogFactory; the positive callback only
     * defers to the base class and starts no payment.
     */
    private void showLowBalanceDialog() {
        MaterialDialog.Builder builder = new MainThreadDialogFactory(context);
        builder.iconRes(R.drawable.ic_failed);
        builder.title("Wallet Balance Low");
        builder.content("Your wallet balance is low. Please refill your wallet to continue making payment using wallet.");
        builder.positiveText("OK");
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog alertDialog) {
                super.onPositive(alertDialog);
            }
        });

        builder.show();
    }

    /**
     * Starts from ONLINE_PAY and returns it at once if tap is disabled. Otherwise the account's
     * flag for the current flow (isTapPayForRecharge in RECHARGE, isTapPay in MERCHANT_PAY) may
     * switch it to TAP_AND_PAY. A WALLET or BANK master then forces TAP_AND_PAY whatever the flags
     * say. Example: MERCHANT_PAY, isTapPay false, master type BANK gives TAP_AND_PAY; the same
     * account with no master found gives ONLINE_PAY.
     */
    private PaymentMode resolvePaymentMode(AccountModel accountModel) {

        PaymentMode paymentMode = PaymentMode.ONLINE_PAY;

        // Uses the master attached to the model, falling back to a lookup by account id; the
        // result can still be null.
        AccountMasterModel accountMaster = accountModel.getAccountMaster();
        if (accountMaster == null) {
            accountMaster = AccountMasterModel.findByAccountId(accountModel.getAccountId());
        }

        if (!tapEnabled) {
            return paymentMode;
        }

        // Check if tap and pay or online pay is enabled for account
        if (mode.equals(PaymentFlow.RECHARGE)) {
            if (accountModel.isTapPayForRecharge()) {
                paymentMode = PaymentMode.TAP_AND_PAY;
            }
        } else {
            if (accountModel.isTapPay()) {
                paymentMode = PaymentMode.TAP_AND_PAY;
            }
        }

        // if master not available, set default mode
        if (accountMaster != null) {
            if (accountMaster.getAccountType().equals(AccountType.WALLET) || accountMaster.getAccountType().equals(AccountType.BANK)) {
                paymentMode = PaymentMode.TAP_AND_PAY;
            }
        }

        return paymentMode;
    }

    public void disableTapPay() {
        tapEnabled = false;
    }

    /**
     * Replays the last recorded click, re-running that button's handler with the current
     * permissions, mode and tap setting.
     */
    public void performSelectedClick() {
        selectedView.performClick();
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    /**
     * Shows the circle only for an unused OTP that has an expiry still in the future; in every
     * other case it returns without touching the view.
     */
    private void startOtpCountdown(OTPModel otpModel, final CustomizedCircle otpTimer) {

        if (otpModel == null) return;

        boolean otpUsed = otpModel.isUsed();
        if (otpUsed) return;

        final Date expiryDate = otpModel.getExpiryDate();
        if (expiryDate == null) return;

        long remainingMillis = DateUtils2.timeDiff(new Date(), expiryDate, TimeUnit.MILLISECONDS);
        if (remainingMillis <= 0) return;

        otpTimer.setVisibility(View.VISIBLE);
        // The circle's maximum is the OTP lifetime from received to expiry in minutes, capped at
        // 60; a 90-minute lifetime gives a maximum of 60.
        otpTimer.setMax(Math.min((int) DateUtils2.timeDiff(otpModel.getOtpReceivedDate(), otpModel.getExpiryDate(), TimeUnit.MINUTES), 60));

        // Runs until expiry with a 30-second interval, so the circle is refreshed twice a minute
        // rather than every second.
        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis, 30 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining seconds are turned into whole minutes rounded up: 61 seconds shows 2,
                // 60 seconds shows 1.
                double progress = Math.ceil(DateUtils2.timeDiff(new Date(), expiryDate, TimeUnit.SECONDS) / 60.0);
                otpTimer.setProgress((int) progress);
            }

            @Override
            public void onFinish() {
                otpTimer.setVisibility(View.GONE);
            }
        }.start();
        // Kept on the view under the otpStatus key so that destroyItem can find and cancel it when
        // the page is removed.
        otpTimer.setTag(R.id.otpStatus, countDownTimer);
    }

    /**
     * Positions at or beyond the list size produce a null page with nothing added to the
     * container.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = null;

        if (position < accounts.size()) {

            // A one-element array, because the anonymous click listeners must be able to replace
            // the account (a final local cannot be reassigned) when they re-read it from the list.
            final AccountModel selected[] = {accounts.get(position)};

            // Chooses the layout by the model's own account type, not by its master.
            if (selected[0].getAccountType() == AccountType.WALLET) {
                itemView = inflater.inflate(R.layout.wallet_detail, container, false);
                container.addView(itemView);
                ((TextView) itemView.findViewById(R.id.cardType)).setText(R.string.wallet_title);

                payOnlineButton = itemView.findViewById(R.id.buttonPayOnline);
                payTapButton = itemView.findViewById(R.id.buttonPayTap);
                payGenericButton = itemView.findViewById(R.id.buttonGenericPay);

                ((TextView) itemView.findViewById(R.id.cardNumber)).setText(" " + UIUtil.formatRupee(selected[0].getAmountRemaining(), false));

                itemView.findViewById(R.id.loadWalletLayout).setVisibility(View.INVISIBLE);

                payTapButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // recordClick stores this page's position first, so selectedAccount below
                        // returns this page's entry as currently held in the list.
                        recordClick(position, v);

                        if (selectedPosition > -1) {
                            selected[0] = selectedAccount();
                        }

                        // A missing permission or disabled GPS is reported as onNoNetwork, not as
                        // a permission error.
                        if (UIUtil.hasLocationAndSmsPermissions(context) && UIUtil.isGpsEnabled(context)) {

                            // A zero or negative wallet balance stops the payment and shows the
                            // low-balance dialog.
                            if (selected[0].getAmountRemaining() <= 0) {
                                showLowBalanceDialog();
                                return;
                            }

                            // Without an account master the click ends quietly with no callback.
                            if (selected[0].getAccountMaster() != null) {
                                listener.onPayTap(selected[0]);
                            }
                        } else {
                            listener.onNoNetwork();
                        }
                    }
                });

                payOnlineButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recordClick(position, v);

                        if (selectedPosition > -1) {
                            selected[0] = selectedAccount();
                        }

                        if (UIUtil.hasLocationAndSmsPermissions(context) && UIUtil.isGpsEnabled(context)) {

                            if (selected[0].getAmountRemaining() <= 0) {
                                showLowBalanceDialog();
                                return;
                            }
                            if (selected[0].getAccountMaster() != null) {
                                listener.onPayOnline(selected[0]);
                            }
                        } else {
                            listener.onNoNetwork();
                        }
                    }
                });

                payGenericButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recordClick(position, v);

                        if (selectedPosition > -1) {
                            selected[0] = selectedAccount();
                        }

                        if (UIUtil.hasLocationAndSmsPermissions(context) && UIUtil.isGpsEnabled(context)) {

                            if (selected[0].getAmountRemaining() <= 0) {
                                showLowBalanceDialog();
                                return;
                            }

                            // Unlike the tap and online buttons, the generic button lets
                            // resolvePaymentMode pick the route; both routes still require a
                            // master.
                            switch (resolvePaymentMode(selected[0])) {
                                case TAP_AND_PAY:
                                    if (selected[0].getAccountMaster() != null) {
                                        listener.onPayTap(selected[0]);
                                    }
                                    break;
                                case ONLINE_PAY:
                                    if (selected[0].getAccountMaster() != null) {
                                        listener.onPayOnline(selected[0]);
                                    }
                                    break;
                            }
                        } else {
                            listener.onNoNetwork();
                        }
                    }
                });

            } else {
                // Page for bank, UPI and card accounts; these handlers skip the balance check and
                // also call back when the master is null.
                itemView = inflater.inflate(R.layout.account_detail, container, false);
                final ImageView bankIcon = itemView.findViewById(R.id.bankIcon);
                TextView cardType = itemView.findViewById(R.id.cardType);
                final TextView cardNumber = itemView.findViewById(R.id.cardNumber);
                View buttonPayTap = itemView.findViewById(R.id.buttonPayTap);
                RelativeLayout headerCard = itemView.findViewById(R.id.headerCard);
                final EditText et_enter_cvv = itemView.findViewById(R.id.et_enter_cvv);
                // The CVV field starts empty on every newly inflated page.
                et_enter_cvv.setText("");

                payOnlineButton = itemView.findViewById(R.id.buttonPayOnline);
                payTapButton = itemView.findViewById(R.id.buttonPayTap);
                payGenericButton = itemView.findViewById(R.id.buttonGenericPay);

                payOnlineButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recordClick(position, v);

                        if (selectedPosition > -1) {
                            selected[0] = selectedAccount();
                        }

                        if (UIUtil.hasLocationAndSmsPermissions(context) && UIUtil.isGpsEnabled(context)) {
                            // The typed CVV is written into the account before the callback. For
                            // credit-card masters it is also put in the application extras under
                            // the key "<accountId>_CVV".
                            selected[0].setMmidSecure(et_enter_cvv.getText().toString());
                            if (selected[0].getAccountMaster() != null && selected[0].getAccountMaster().getAccountType() == AccountType.CREDIT_CARD) {
                                DordaLinApplication.getInstance().putExtra(selected[0].getAccountId() + "_CVV",
                                        et_enter_cvv.getText().toString());
                            }
                            listener.onPayOnline(selected[0]);
                        } else {
                            listener.onNoNetwork();
                        }
                    }
                });

                payTapButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recordClick(position, v);

                        if (selectedPosition > -1) {
                            selected[0] = selectedAccount();
                        }

                        if (UIUtil.hasLocationAndSmsPermissions(context) && UIUtil.isGpsEnabled(context)) {
                            selected[0].setMmidSecure(et_enter_cvv.getText().toString());
                            if (selected[0].getAccountMaster() != null && selected[0].getAccountMaster().getAccountType() == AccountType.CREDIT_CARD) {
                                DordaLinApplication.getInstance().putExtra(selected[0].getAccountId() + "_CVV",
                                        et_enter_cvv.getText().toString());
                            }
                            listener.onPayTap(selected[0]);
                        } else {
                            listener.onNoNetwork();
                        }
                    }
                });

                payGenericButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recordClick(position, v);

                        if (selectedPosition > -1) {
                            selected[0] = selectedAccount();
                        }

                        if (UIUtil.hasLocationAndSmsPermissions(context) && UIUtil.isGpsEnabled(context)) {
                            selected[0].setMmidSecure(et_enter_cvv.getText().toString());
                            if (selected[0].getAccountMaster() != null && selected[0].getAccountMaster().getAccountType() == AccountType.CREDIT_CARD) {
                                DordaLinApplication.getInstance().putExtra(selected[0].getAccountId() + "_CVV",
                                        et_enter_cvv.getText().toString());
                            }
                            switch (resolvePaymentMode(selected[0])) {
                                case TAP_AND_PAY:
                                    listener.onPayTap(selected[0]);
                                    break;
                                case ONLINE_PAY:
                                    listener.onPayOnline(selected[0]);
                                    break;
                            }
                        } else {
                            listener.onNoNetwork();
                        }
                    }
                });

                // Same master fallback as resolvePaymentMode; with no master the name is empty and
                // titles read as " Account" or " UPI".
                AccountMasterModel accountMaster = selected[0].getAccountMaster();
                if (accountMaster == null) {
                    accountMaster = AccountMasterModel.findByAccountId(selected[0].getAccountId());
                }

                String accountName = (accountMaster != null ? accountMaster.getAccountName() : "");
                String primaryNo = selected[0].getAccountPrimaryNumber();

                container.addView(itemView);

                ImageView cardIcon = itemView.findViewById(R.id.cardIcon);

                // BANK, UPI and OTHER_UPI_APP share the bank-style header; every other type falls
                // to the card branch.
                if (selected[0].getAccountType() == AccountType.BANK || selected[0].getAccountType() == AccountType.UPI || selected[0].getAccountType() == AccountType.OTHER_UPI_APP) {

                    if (selected[0].getAccountType() == AccountType.BANK) {
                        cardType.setText(accountName + " Account");
                        headerCard.setBackgroundResource(UIUtil.getDefaultCardBackground(selected[0]));
                        cardIcon.setVisibility(View.VISIBLE);
                        bankIcon.setVisibility(View.VISIBLE);
                    } else if (selected[0].getAccountType() == AccountType.UPI) {
                        cardType.setText(accountName + " UPI");
                        headerCard.setBackgroundResource(R.drawable.bg_upi);
                        cardIcon.setVisibility(View.GONE);
                        bankIcon.setVisibility(View.VISIBLE);
                    } else {
                        cardType.setText("Other UPI App");
                        // Shows the VPA saved in SecureSettings, or the fixed label when none has
                        // been stored.
                        String vpa = SecureSettings.getInstance().getString("USER_HAS_ENTERED_DESIRED_VPA", "");
                        cardNumber.setText(StringUtils.isEmpty(vpa) ? "Other UPI App" : vpa);
                        headerCard.setBackgroundResource(R.drawable.bg_upi);
                        cardIcon.setVisibility(View.GONE);
                        bankIcon.setVisibility(View.GONE);
                    }
                    // The bank logo is set even when the icon was just hidden.
                    bankIcon.setImageResource(UIUtil.bankLogoResId(selected[0]));

                    // MPIN accounts show a fixed drawable in place of the bank logo.
                    if (selected[0].getAuthMode() != null && selected[0].getAuthMode().equals(AccountModel.AuthMode.MPIN)) {
                        bankIcon.setImageResource(R.drawable.hdfc_icon);
                    }

                    // Bank and UPI pages need no CVV, so the field is hidden but keeps its space;
                    // the number shown is the masked form.
                    et_enter_cvv.setVisibility(View.INVISIBLE);
                    primaryNo = UIUtil.maskAccountForDisplay(selected[0]);

                } else {
                    // card accounts
                    cardIcon.setImageResource(R.drawable.ic_card_bg);
                    cardIcon.setVisibility(View.VISIBLE);

                    // Only CREDIT_CARD gets a styled header, title and logo. Its title turns into
                    // "Debit Card" when the decrypted extra data has CARD_TYPE equal to DEBIT,
                    // ignoring case.
                    if (selected[0].getAccountType() == AccountType.CREDIT_CARD) {
                        headerCard.setBackgroundResource(UIUtil.getCardBackground(selected[0].getAccountPrimaryNumber(), selected[0].getCardType()));
                        String title = accountName + " Credit Card";
                        if (selected[0].getDecryptedExtraData() != null && "DEBIT".equalsIgnoreCase((String) selected[0].getDecryptedExtraData().get("CARD_TYPE"))) {
                            title = accountName + " Debit Card";
                        }

                        cardType.setText(title);
                        CardUtils.isValidCardNumber(primaryNo);

                        // load bank logo
                        bankIcon.setImageResource(UIUtil.bankLogoResId(selected[0]));
                        // updateButtons runs afterwards on this same view (same id) and sets its
                        // visibility again from the mode, so the final state follows
                        // updateButtons.
                        buttonPayTap.setVisibility(selected[0].isTapPay() ? View.VISIBLE : View.GONE);
                    }
                }

                // OTHER_UPI_APP pages already show the VPA or label, so the primary number must
                // not overwrite it.
                if (selected[0].getAccountType() != AccountType.OTHER_UPI_APP)
                    cardNumber.setText(primaryNo);


                final CustomizedCircle otpTimer = itemView.findViewById(R.id.otpStatus);

                // No timer for wallet accounts or MPIN accounts. Other accounts show it only when
                // AccountHelper.isOtpVerified returns true, and the countdown may still hide it at
                // once.
                if (!selected[0].isNotWallet() || selected[0].getAuthMode() == AccountModel.AuthMode.MPIN) {
                    otpTimer.setVisibility(View.GONE);
                } else {
                    // check if otp required
                    AccountHelper helper = new AccountHelper();
                    boolean otpRequired = helper.isOtpVerified(selected[0]);
                    if (otpRequired) {
                        otpTimer.setVisibility(View.VISIBLE);
                        startOtpCountdown(selected[0].getOtpModel(), otpTimer);
                    } else {
                        otpTimer.setVisibility(View.GONE);
                    }
                }
            }

            // Runs for both page kinds, after the shared button fields were pointed at this page's
            // views.
            updateButtons(selected[0]);
        }

        return itemView;
    }

    /**
     * Shared state that every button handler writes before reading selectedAccount or handing off
     * to performSelectedClick.
     */
    private void recordClick(int position, View v) {
        selectedPosition = position;
        selectedView = v;
    }

    /**
     * RECHARGE shows only the generic button. MERCHANT_PAY shows online and tap, hiding tap for
     * accounts that are not tap-enabled and not wallets, and MPIN always hides online. Example:
     * MERCHANT_PAY, a bank account with isTapPay false and MPIN auth ends with all three buttons
     * hidden.
     */
    private void updateButtons(AccountModel selected) {
        if (mode.equals(PaymentFlow.RECHARGE)) {

            payOnlineButton.setVisibility(View.GONE);
            payGenericButton.setVisibility(View.VISIBLE);
            payTapButton.setVisibility(View.GONE);

            if (!selected.isTapPayForRecharge() && !selected.getAccountType().equals(AccountType.WALLET)) {
                payTapButton.setVisibility(View.GONE);
            }

        } else if (mode.equals(PaymentFlow.MERCHANT_PAY)) {

            payGenericButton.setVisibility(View.GONE);
            payOnlineButton.setVisibility(View.VISIBLE);
            payTapButton.setVisibility(View.VISIBLE);

            if (!selected.isTapPay() && !selected.getAccountType().equals(AccountType.WALLET)) {
                payTapButton.setVisibility(View.GONE);
            }
        }

        if (selected.getAuthMode() != null && selected.getAuthMode().equals(AccountModel.AuthMode.MPIN)) {
            payOnlineButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Cancels the page's running countdown, if any, so it stops updating a detached view, then
        // removes the page.
        View otpView = ((View) object).findViewById(R.id.otpStatus);
        if (otpView != null && otpView.getTag(R.id.otpStatus) instanceof CountDownTimer) {
            ((CountDownTimer) otpView.getTag(R.id.otpStatus)).cancel();
        }
        container.removeView((View) object);
    }

    /**
     * Affects button visibility only for pages built after the call, but affects the generic
     * button's route on every later click.
     */
    public void setMode(PaymentFlow mode) {
        this.mode = mode;
    }

    /**
     * Callbacks for the two payment routes and for the failed permission/GPS check.
     */
    public interface PaymentListener {
        void onPayOnline(AccountModel accountModel);

        void onPayTap(AccountModel accountModel);

        void onNoNetwork();
    }

}
