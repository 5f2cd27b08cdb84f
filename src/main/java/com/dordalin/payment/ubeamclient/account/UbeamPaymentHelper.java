/*
 * Runs a customer-side payment handshake over BeamSession as a small state machine whose stage is
 * kept in the string field state. onReadyToPayClicked or finalPayClicked start presence
 * transmission (RECIEVING_ID). onStateChanged, called back by the session, parses the merchant's
 * invoice, saves a pending transaction and shows an InvoiceDialog (MERCHANT_ID_RECIEVED); its pay
 * click calls sendPayment, which transmits the credential packet (SENDING_DETAILS) and updates
 * local coupon and wallet balances, and the ack or finished callback ends in onPaySent. Invoice
 * values pass between these callbacks through instance fields, so sendPayment and saveTransaction
 * need a parsed invoice first. Three java.util.Timer fields bound the waits, and the music-stream
 * volume is raised for transmission and restored afterwards.
 */
package com.dordalin.payment.ubeamclient.account;

import com.afollestad.materialdialogs.MaterialDialog;
import org.apache.commons.lang3.exception.ExceptionUtils;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.AddPaymentMethod;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.TransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.fragment.HomeFragment;
import com.dordalin.payment.ubeamclient.fragment.SendCredentialsAnimationFragment;
import com.dordalin.payment.ubeamclient.service.InvalidateDataReciever;
import com.dordalin.payment.ubeamclient.ui.DialogManager;
import com.dordalin.payment.ubeamclient.ui.InvoiceDialog;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.AccountHelper;
import com.dordalin.payment.ubeamclient.util.CreditHelper;
import com.dordalin.ubeamclient.ruleengine.merchant.MerchantFeeEngine;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CouponModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

import app.flavor.Flavor;
import app.beam.session.BeamSession;
import app.beam.transmit.Listener;
import app.beam.transmit.ResultSource;
import app.beam.transmit.TransmitState;
import app.data.sync.Analytics;
import app.data.sync.Description;
import app.data.sync.UpiUtils;
import app.util.log.Logger;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class UbeamPaymentHelper implements MmidActions, Listener {

    /**
     * Log tag used by most messages here; it is static and not final, so all instances share one
     * value.
     */
    private static String TAG = "KeyCheck";
    /**
     * Encoding setting passed to sendCredential. onStateChanged fills it from the invoice's
     * thirteenth character in new mode, or from Flavor.APPLE in old (apple) mode.
     */
    private int encodingConfig;
    private Activity activity;
    /**
     * Part of the invoice total that credits pay: the total minus outstandingAmount. It is set
     * when an invoice is parsed, shown by the processing fragment, saved as the coupon amount, and
     * zeroed by reset.
     */
    private int coveredAmount;
    /**
     * Three-character merchant reference from the invoice. sendPayment pads it back to three
     * characters in the packet.
     */
    private String merchantRefId;
    /**
     * Timestamp in seconds from startPresence with its first three digits dropped. saveTransaction
     * uses it as both the transaction id and the display id, so it must be numeric when that runs.
     */
    private String displayTxnId;
    /**
     * Holds the four-character merchant id parsed from the invoice, not a credit amount.
     * sendPayment and saveTransaction parse it as a long, and it leads the credential packet
     * unpadded.
     */
    private String creditUsed;
    private InvoiceDialog paymentDialog;
    /**
     * Stays null until saveVolume runs, so restoreVolume leaves the volume alone when the flow did
     * not start from onReadyToPayClicked.
     */
    private Integer savedVolume;
    String merchantName;
    /**
     * Static, so the value from the latest parsed invoice is shared by every instance. It is true
     * when credits cover the whole total, and then sendPayment does not mark the OTP used.
     */
    static boolean isPaidInFull;
    /**
     * Amount left for the account after credits; 0 when credits cover the total.
     */
    private int outstandingAmount;
    private double volumePercent;
    private SendCredentialsAnimationFragment processingFragment;
    /**
     * Active account read when the invoice is parsed. Here only its auth mode is used, to decide
     * whether an MPIN is needed.
     */
    AccountModel payableAccount;
    /**
     * Always a whole number, because the engine result is cut with intValue before it is stored.
     * It is added to the amount in the packet and saved with the transaction.
     */
    private double convenienceFee;

    /**
     * Both timeouts are in seconds and are multiplied by 1000 when scheduled.
     */
    private static int presenceTimeoutSeconds = 20;
    private static int paymentTimeoutSeconds = 20;
    /**
     * presenceTimer and paymentTimer are set to null after cancel so the next schedule creates a
     * new Timer, because a cancelled java.util.Timer rejects new tasks.
     */
    private Timer presenceTimer;
    private Timer paymentTimer;
    /**
     * Timer for the invoice dialog: its tasks show and hide the overlay, and sendPayment,
     * finalPayClicked and onBackPressed cancel it.
     */
    Timer timeoutTimer;

    /**
     * True when the flow started from onReadyToPayClicked. startPresence then keeps the current
     * invoice fields instead of calling reset.
     */
    private boolean atPayProceed = false;
    private String totalAmount;
    /**
     * MPIN typed into the invoice dialog. sendPayment sends it once and then clears it.
     */
    private String otp;
    /**
     * A single HomeFragment instance. It is given a fetchSuggestion argument and put in the
     * container whenever a flow ends with a result or error dialog.
     */
    Fragment suggestionFragment = new HomeFragment();


    /**
     * Set for each invoice from the active account's auth mode. When it is true, the dialog's MPIN
     * replaces the OTP from AccountHelper and the overlay hint is not scheduled.
     */
    boolean mpinRequired = false;

    /**
     * Stages of one payment. The current stage is stored in state as its name and turned back with
     * valueOf, so every string passed to setState must match a constant.
     */
    public enum PayState {
        IDLE,
        RECIEVING_ID,
        SENDING_DETAILS,
        MERCHANT_ID_RECIEVED,
        WAITING_CONF_SMS
    }

    /**
     * Starts at IDLE; only setState changes it.
     */
    private String state = PayState.IDLE.toString();
    /**
     * Set by onReadyToPayClicked. While it is false, startPresence always selects old (apple)
     * mode.
     */
    boolean newUbeamFlag = false;
    /**
     * Delay in milliseconds before rescheduleDialog shows the invoice overlay.
     */
    int pollDelayMs = 300;
    /**
     * Milliseconds the overlay stays up before dismissDialog hides it.
     */
    int dialogTimeoutMs = 10000;
    /**
     * Number of invoice dialog openings, counted in shared preferences across runs, that get the
     * overlay hint. With 3, only the first three do.
     */
    int maxDialogShows = 3;

    /**
     * The activity supplies system services, resources, UI-thread posting and fragment
     * transactions. It is cast to BaseDrawerActivity and to MmidReceiverListener elsewhere, so it
     * must be both.
     */
    public UbeamPaymentHelper(Activity activity) {
        this.activity = activity;

    }

    private String getState() {
        return state;
    }

    /**
     * Records the music-stream volume before applyVolume changes it, so restoreVolume can put it
     * back.
     */
    private void saveVolume() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        savedVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        Logger.info(TAG, " before this customer volume was " + savedVolume);
    }

    /**
     * Send payment to beam session after customer is done with payment on UI
     */
    private void sendPayment() {
        // Runs on the invoice dialog's pay click, after onStateChanged has set totalAmount,
        // creditUsed and merchantRefId and built paymentDialog. The volume is raised first so the
        // transmission plays at the user's chosen level.
        applyVolume();
        if (timeoutTimer != null) {
            /*
             * Cancel timeout received when invoice is ready
             */
            timeoutTimer.cancel();
            timeoutTimer.purge();
        }
        // hide keeps the dialog without dismissing it, so the dismiss listener that calls
        // onReceived does not fire here.
        paymentDialog.hide();
        /*
         * Get Session handle
         */
        BeamSession session = BeamSession.getInstance();
        /*
        * get user data
        */
        UserData userData = UserDataManager.getInstance().getUserData();

        // Leading zeros were stripped from totalAmount during parsing. After reset it is an empty
        // string, and parseInt would throw.
        int totalPaid = Integer.parseInt(getTotalAmount());

        // Credits usable for this merchant and amount. For example, a total of 450 with 100
        // credits gives accountPaidAmount 350 and creditsUsed 100; a total of 80 with 100 credits
        // gives 0 and 80.
        int creditsAvailable = (int) CreditHelper.getTotalCredits(true, Long.parseLong(creditUsed), totalPaid);
        int accountPaidAmount = 0;
        if (totalPaid > creditsAvailable) {
            accountPaidAmount = totalPaid - creditsAvailable;
        }
        int creditsUsed = totalPaid;

        if (totalPaid > creditsAvailable) {
            creditsUsed = creditsAvailable;
        }
        // Account that pays whatever credits do not cover; null means none is active.
        AccountModel payableItem = UpiUtils.getActiveAccount();

        // With no account and an amount still to pay, the screen is closed and a dialog offers to
        // add a payment method. Nothing is transmitted and no balance changes.
        if(payableItem==null && accountPaidAmount>0){
            activity.onBackPressed();
            String title = activity.getResources().getString(R.string.insufficientCredits);
            String body = activity.getResources().getString(R.string.insufficientCreditsMessage);
            String button = activity.getResources().getString(R.string.insufficientBalanceButtonText);
            MaterialDialog.Builder dialogBuilder = new MainThreadDialogFactory(activity);
            dialogBuilder.title(title);
            dialogBuilder.content(body);
            dialogBuilder.positiveText(button);
            dialogBuilder.iconRes(R.drawable.error);
            dialogBuilder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    Intent addPaymentMethodIntent = new Intent(activity, AddPaymentMethod.class);
                    activity.startActivity(addPaymentMethodIntent);
                }
            });
            dialogBuilder.show();
            return;
        }

        // Defaults used when no account is active, which here means credits cover everything:
        // account id and type 0, and cvv and otp that pad to zeros in the packet.
        long accountId = 0;
        int accountType = 0;
        String cvvEncode = "";
        String otpEncode = "";

        if (payableItem != null) {
            accountId = payableItem.getAccountId();
            accountType = payableItem.getAccountType().getValue();

            // Fetched from the application object under the account id plus "_CVV". A null result
            // becomes "0" below.
            cvvEncode = (String) ((DordaLinApplication) activity.getApplication()).removeExtra(payableItem.getAccountId() + "_CVV");
            Logger.info(TAG, "cvv fetched");
            /*
            * fetch otp here and cvv
            */
            if(mpinRequired){
                otpEncode = otp;
                otp = null;
            }else {
                AccountHelper accountHelper = new AccountHelper();
                otpEncode = accountHelper.getOtp(payableItem);
            }

            // A missing cvv or otp becomes "0" so that, after padding, the fields keep their
            // widths.
            if(cvvEncode==null) {
                cvvEncode = "0";
            }

            if(otpEncode==null) {
                otpEncode = "0";
            }
            Logger.info(TAG, "otp fetched");
        }

        // padWithZeros left-fills each field to its width; customer id 42 at width 6 gives
        // "000042", and a longer value is kept whole, so its field grows. The leading merchant id
        // and the seconds timestamp are appended unpadded. The amount field carries totalPaid plus
        // the whole-number fee, so 450 plus 5 gives "00455".
        String cvv = cvvEncode;
        String otp = otpEncode;
        /*
        * Credential packet: merchant id, merchant reference id (3), customer id (6), otp (6),
        * timestamp in seconds, amount with fee (5), zeros (5), account id (6), account type (1), cvv (4)
        */
        StringBuilder paybleAmount = new StringBuilder().
                append(creditUsed).
                append(padWithZeros(merchantRefId, 3)).
                append(padWithZeros(Integer.toString(userData.getCustomerId()), 6)).
                append(padWithZeros(otp, 6)).
                append(System.currentTimeMillis() / 1000).
                append(padWithZeros(Integer.toString(totalPaid + (int) convenienceFee), 5)).
                append(padWithZeros(Integer.toString(0), 5)).
                append(padWithZeros(Long.toString(accountId), 6)).
                append(padWithZeros(Integer.toString(accountType), 1)).
                append(padWithZeros(cvv + "", 4));
        Logger.info("jdoe", "credential packet built");
        // Swaps in the processing animation before transmitting. onPaySent later stops that
        // animation, so it relies on the fragment created here.
        showProcessingFragment();

        // Transmission parameters stay 1 until the ubeam parameters are synced into the user data.
        int ack = 1;
        int cred = 1;

        if (userData.isUbeamParamsSynced()) {
            ack = userData.getUAck();
            cred = userData.getUCred();
        }

        Analytics.track("UBEAM", "PAY_PACKET_INITIATED");

        session.setObserver(this);
        String aid = Description.getInstance().getDescription();

        // A new Timer is created when onBackPressed or a callback has cancelled and cleared the
        // old one.
        if (paymentTimer == null) {
            paymentTimer = new Timer();
        }

        // If neither the finished nor the ack state arrives within the timeout, the timer thread
        // closes the flow and reports the payment as in process, not confirmed.
        paymentTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        onBackPressed();
                        onPaySent(false);
                    }
                }, paymentTimeoutSeconds * 1000);

        // The second argument is the phone number from index 6 onward. The packet goes out with
        // the stored modulus, exponent and description and with encodingConfig from the invoice.
        session.sendCredential(paybleAmount.toString(), userData.getMsisdn().substring(6), userData.getUbeamModulus(), userData.getUbeamExponent(), aid, cred, ack, encodingConfig);

        // From here on, session callbacks are handled by the SENDING_DETAILS branch of
        // onStateChanged.
        setState(PayState.SENDING_DETAILS.toString());
        // The OTP of a non-wallet account is marked used only when part of the payment is charged
        // to the account.
        if(payableItem!=null && !payableItem.getAccountType().equals(AccountMasterModel.AccountType.WALLET) && !isPaidInFull){
            AccountHelper accountHelper = new AccountHelper();
            accountHelper.markOtpUsed(payableItem);
        }
        // Credits used are taken first from the merchant-payment coupon and then from the generic
        // coupon.
        CouponModel couponModel = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
        CouponModel genericCoupon = CouponModel.findByCouponType(CouponModel.CouponType.GENERIC_CERDIT);

        int coupon_used = 0;

        if (couponModel != null) {

            if (couponModel.getCouponValue() != null)
                coupon_used = couponModel.getCouponValue().intValue();
        }

        // When creditsUsed reaches creditsNeeded, both coupons are zeroed. For example, with
        // creditsNeeded 80 and creditsUsed 50, a merchant coupon of 60 drops to 10. A merchant
        // coupon of 30 drops to 0 instead, and a generic coupon of 100 loses the remaining 20 and
        // becomes 80.
        int creditsNeeded = (int) CreditHelper.getCredits(totalPaid);

        if (creditsUsed < creditsNeeded) {
            if (creditsUsed <= coupon_used) {
                if (couponModel != null) {
                    couponModel.setCouponValue(coupon_used - creditsUsed + 0.0);
                    couponModel.setModifiedDate(new Date());
                    couponModel.save();
                }
            } else {
                if (couponModel != null) {
                    couponModel.setModifiedDate(new Date());
                    couponModel.setCouponValue(0.0);
                    couponModel.save();
                }
                if (genericCoupon != null) {
                    int genericCouponVal = 0;

                    if (genericCoupon.getCouponValue() != null) {
                        genericCouponVal = genericCoupon.getCouponValue().intValue();
                    }

                    genericCoupon.setCouponValue(genericCouponVal - (creditsUsed - coupon_used) + 0.0);
                    genericCoupon.setModifiedDate(new Date());
                    genericCoupon.save();
                }
            }

        } else {
            if (couponModel != null) {
                couponModel.setModifiedDate(new Date());
                couponModel.setCouponValue(0.0);
                couponModel.save();
            }
            if (genericCoupon != null) {
                genericCoupon.setCouponValue(0.0);
                genericCoupon.setModifiedDate(new Date());
                genericCoupon.save();
            }
        }

        /*
         * Deduct the account-paid part from the wallet balance
         */
        if (payableItem != null && payableItem.getAccountType().equals(AccountMasterModel.AccountType.WALLET)) {
            // The wallet balance is floored at zero. With 200 remaining, paying 350 leaves 0 and
            // paying 150 leaves 50.
            double amtRemaining = payableItem.getAmountRemaining();
            double newAmt = 0.0;
            if (amtRemaining - (accountPaidAmount + 0.0) >= 0.0) {
                newAmt = amtRemaining - (accountPaidAmount + 0.0);
            }
            payableItem.setAmountRemaining(newAmt);
            payableItem.save();
        }


    }

    /**
     * Waits for Merchant to send response with details required to make payment and selects id for transmission
     */
    private void startPresence() {
        // Unless the flow started from onReadyToPayClicked, leftover invoice fields are cleared
        // first. A failure here is only logged, so presence still starts.
        try {
            if (!atPayProceed) {
                Logger.info(TAG, "Not at Pay Proceed");
                reset();
            }
        } catch (Exception e) {
            Logger.error(TAG, "failed to reset");
        }

        if (presenceTimer == null) {
            presenceTimer = new Timer();
        }

        // If no session callback cancels this task within the timeout, the timer thread runs
        // onBackPressed to stop transmission and restore volume. It then posts a timeout dialog to
        // the UI thread, whose button closes the screen.
        presenceTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        onBackPressed();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String title = activity.getResources().getString(
                                        R.string.presenceTimeoutHeader);

                                String body = activity.getResources().getString(
                                        R.string.presenceTimeoutBody);

                                String button = activity.getResources().getString(
                                        R.string.Okay);

                                MaterialDialog.Builder dialogBuilder = new MainThreadDialogFactory(activity);

                                dialogBuilder.title(title);
                                dialogBuilder.content(body);
                                dialogBuilder.positiveText(button);
                                dialogBuilder.iconRes(R.drawable.error);
                                dialogBuilder.callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        activity.onBackPressed();
                                    }
                                });
                                dialogBuilder.show();
                            }
                        });
                    }
                }, presenceTimeoutSeconds * 1000);

        // The presence id is the phone number followed by the timestamp in seconds. The same
        // timestamp without its first three digits becomes displayTxnId, so a 10-digit value
        // leaves 7 digits.
        long timestamp = System.currentTimeMillis() / 1000;

        UserData userData = UserDataManager.getInstance().getUserData();

        StringBuilder presenceId = new StringBuilder().
                append(userData.getMsisdn()).
                append(timestamp);

        displayTxnId = Long.toString(timestamp).substring(3);
        Logger.info(TAG, "display_txn_id = " + displayTxnId);

        BeamSession session = BeamSession.getInstance();

        // Old (apple) mode is chosen when the decrypted value or the description is null or empty,
        // or when newUbeamFlag is false. The mode decides how invoices are validated and where
        // encodingConfig comes from.
        if (userData.getDecryptedValue() == null || userData.getDecryptedValue().equals("")
                || (Description.getInstance().getDescription() == null) || Description.getInstance().getDescription().equals("") || !newUbeamFlag) {
            session.setAppleMode(true);
            Logger.info(TAG, "Old Ubeam");
        } else {
            session.setAppleMode(false);
            Logger.info(TAG, "New Ubeam");
        }


        // Same defaults of 1 as in sendPayment until the ubeam parameters are synced.
        int melody = 1;
        int ack = 1;
        int cred = 1;

        if (userData.isUbeamParamsSynced()) {
            melody = userData.getUMelody();
            ack = userData.getUAck();
            cred = userData.getUCred();

        }


        Logger.verbose(TAG, "Ubeam Config taken form db");

        Analytics.track("UBEAM", "PRESENCE_INITIATED");

        // The observer is set before sending so that session callbacks reach onStateChanged, which
        // expects the RECIEVING_ID stage next.
        session.setObserver(this);
        session.sendPresence(presenceId.toString(), userData.getMsisdn().substring(6), melody, ack, 0, cred);
        setState(PayState.RECIEVING_ID.toString());
    }

    /**
     * Writes back the volume recorded by saveVolume. It is called from onBackPressed and
     * onPaySent.
     */
    private void restoreVolume() {

        Logger.info(TAG, "current volume = " + savedVolume);
        if (savedVolume != null) {
            AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume,
                    0);
        }
    }

    private void applyVolume() {
        UserData userData = UserDataManager.getInstance().getUserData();
        // A stored volume of 0 or less falls back to 80 percent. The level is the stream maximum
        // scaled and truncated, so a maximum of 15 at 80 percent gives 12.
        volumePercent = userData.getVolume() <= 0 ? 80 : userData.getVolume();
        Logger.info("volume", "setting volume to =" + volumePercent);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        double max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (max * (volumePercent / 100.0)),
                0);
    }

    private void showProcessingFragment() {
        // The activity must be a BaseDrawerActivity. Popping the whole back stack first leaves the
        // processing fragment as the only content in the container.
        FragmentManager fm = ((BaseDrawerActivity) activity).getSupportFragmentManager();

        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        processingFragment = new SendCredentialsAnimationFragment();
        FragmentTransaction ftTrans = fm.beginTransaction();
        ftTrans.replace(R.id.container, processingFragment);
        ftTrans.commit();

        // The animation shows the covered and outstanding amounts from the parsed invoice.
        processingFragment.setCredentials(String.valueOf(coveredAmount), String.valueOf(outstandingAmount));
    }

    private void releaseUbeam() {
        // Stops both transmitters, so it works whichever stage is transmitting.
        BeamSession session = BeamSession.getInstance();
        session.stopPresenceTransmitter();
        session.stopCredentialTransmitter();
    }

    @Override
    public void finalPayClicked(View view) {
        // Any tap first stops the invoice dialog timer. The button then acts by stage: from IDLE
        // it starts presence after an OTP check, during presence or sending it cancels back to
        // IDLE, and while the invoice is shown it does nothing.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        Logger.info("jdoe", PayState.valueOf(getState()).toString());

        switch (PayState.valueOf(getState())) {
            case IDLE:
                // A non-wallet account without a verified OTP ends the flow: the back stack is
                // cleared and the screen closed, and the dialog from isOtpValid explains why.
                if(!isOtpValid()){
                    FragmentManager fm = ((BaseDrawerActivity) activity).getSupportFragmentManager();
                    Logger.info("jdoe","backStackCount = "+fm.getBackStackEntryCount());
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    Logger.info("jdoe","backStackCount = "+fm.getBackStackEntryCount());
                    activity.onBackPressed();
                    return;
                }
                // Clearing atPayProceed makes startPresence reset the invoice fields first.
                atPayProceed = false;
                startPresence();
                break;

            case RECIEVING_ID:
                setState(PayState.IDLE.toString());
                reset();
                releaseUbeam();
                break;

            case MERCHANT_ID_RECIEVED:
                break;

            case SENDING_DETAILS:
                reset();
                releaseUbeam();
                setState(PayState.IDLE.toString());
                break;

            case WAITING_CONF_SMS:
                setState(PayState.IDLE.toString());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Shared teardown for timeouts, callbacks and the UI. It restores volume and cancels all
        // timers, then stops transmission or hides dialogs according to the stage. In this method
        // only SENDING_DETAILS returns to IDLE; RECIEVING_ID keeps its stage.
        restoreVolume();
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        if (presenceTimer != null) {
            presenceTimer.cancel();
            presenceTimer = null;
        }

        if (paymentTimer != null) {
            paymentTimer.cancel();
            paymentTimer = null;
        }
            Logger.info("jdoe", PayState.valueOf(getState()).toString());
        switch (PayState.valueOf(getState())) {
            case RECIEVING_ID:
                releaseUbeam();
                break;

            case SENDING_DETAILS:
                setState(PayState.IDLE.toString());
                releaseUbeam();
                break;

            case MERCHANT_ID_RECIEVED:
                // While an invoice is on screen, both the DialogManager dialog and the invoice
                // dialog are hidden.
                if (null != DialogManager.getInstance())
                    DialogManager.getInstance().hide();

                if (paymentDialog != null)
                    paymentDialog.hide();
                break;
        }
    }

    @Override
    public void onReadyToPayClicked(View view) {
        // Entry point that selects new mode, saves the volume and then raises it. It starts
        // presence without clearing the current invoice fields.
        newUbeamFlag = true;
        saveVolume();
        applyVolume();
        Logger.info("rroe","UbeamHelper:onReadyToPayClicked");
        atPayProceed = true;
        startPresence();
    }

    /**
     * Reset setup values for payment screen
     */
    @Override
    public void reset() {
        // Clears the invoice values, so sendPayment and saveTransaction must not run until a new
        // invoice sets them again.
        setTotalAmount("");
        setCreditUsed("");
        clearDisplayTxn("");
        setMerchantRefId("");
        coveredAmount = 0;
        displayTxnId = "";
    }

    private void clearDisplayTxn(String s) {
    }

    private String getTotalAmount() {
        return totalAmount;
    }

    public void showInProcessDialog() {
        // Used when the packet was sent but no ack arrived. The work is posted to the UI thread
        // because callers include the timer thread; it loads the suggestion fragment and shows an
        // informational dialog.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("fetchSuggestion",true);
                suggestionFragment.setArguments(bundle);
                FragmentManager fm = ((BaseDrawerActivity) activity).getSupportFragmentManager();
                FragmentTransaction ftTrans = fm.beginTransaction();
                ftTrans.replace(R.id.container, suggestionFragment);
                ftTrans.commit();
                String header = activity.getResources().getString(R.string.d_in_process_popup_header);
                String body = activity.getResources().getString(R.string.d_in_process_finished);
                String button = activity.getResources().getString(R.string.Okay);
                String cancelButton = activity.getResources().getString(R.string.cancel);
                MaterialDialog.Builder dialogBuilder = new MainThreadDialogFactory(activity);

                dialogBuilder.title(header);
                dialogBuilder.content(body);
                dialogBuilder.positiveText(button);
                dialogBuilder.negativeText(cancelButton);
                dialogBuilder.iconRes(R.drawable.ic_processing);
                dialogBuilder.callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                    }
                });
                dialogBuilder.show();
            }

        });
    }

    private boolean isOtpValid() {
        AccountModel payableItem = UpiUtils.getActiveAccount();
        // Wallets, and the case with no active account, need no OTP and pass.
        if(payableItem == null || !payableItem.isNotWallet()) // valid for wallet
            return true;
        // For other accounts AccountHelper must report a verified OTP. Otherwise a dialog whose
        // button loads the suggestion fragment is shown and false is returned.
        if(!new AccountHelper().isOtpVerified(payableItem)){
            String header = activity.getResources().getString(R.string.invalidotp);
            String body = activity.getResources().getString(R.string.invalidotpbody);
            String button = activity.getResources().getString(R.string.invalidotpbutton);
            MaterialDialog.Builder dialogBuilder = new MainThreadDialogFactory(activity);
            dialogBuilder.title(header);
            dialogBuilder.content(body);
            dialogBuilder.positiveText(button);
            dialogBuilder.iconRes(R.drawable.ic_processing);
            dialogBuilder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fetchSuggestion",true);
                    suggestionFragment.setArguments(bundle);
                    FragmentManager fm = ((BaseDrawerActivity) activity).getSupportFragmentManager();
                    FragmentTransaction ftTrans = fm.beginTransaction();
                    ftTrans.replace(R.id.container, suggestionFragment);
                    ftTrans.commit();
                }
            });
            dialogBuilder.show();

            return false;
        }
        return true;
    }

    public void showTransferDone() {
        // Shown when the merchant acknowledged the payment; the positive button opens the
        // transaction history.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("fetchSuggestion",true);
                suggestionFragment.setArguments(bundle);
                FragmentManager fm = ((BaseDrawerActivity) activity).getSupportFragmentManager();
                FragmentTransaction ftTrans = fm.beginTransaction();
                ftTrans.replace(R.id.container, suggestionFragment);
                ftTrans.commit();
                String header = activity.getResources().getString(R.string.d_sound_transfer_done);
                String body = activity.getResources().getString(R.string.d_in_process_body);
                String button = activity.getResources().getString(R.string.d_in_process_button_text);
            MaterialDialog.Builder dialogBuilder = new MainThreadDialogFactory(activity);

            dialogBuilder.title(header);
                dialogBuilder.content(body);
                dialogBuilder.positiveText(button);
                dialogBuilder.neutralText(R.string.close);
                dialogBuilder.iconRes(R.drawable.ic_star);
                dialogBuilder.callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        Intent intent = new Intent(activity, TransactionHistoryActivity.class);
                        activity.startActivity(intent);
                    }
                });
                dialogBuilder.show();
            }

        });
    }

    private void setTotalAmount(String totalPaid) {
        this.totalAmount = totalPaid;
    }

    private void setState(String state) {
        this.state = state;
    }

    private void setCreditUsed(String creditUsed) {
        this.creditUsed = creditUsed;
    }

    public void showPaymentDialog(final InvoiceDialog dialog) {

        // Does nothing without an activity. Otherwise it shows the overlay on the UI thread and
        // schedules dismissDialog on timeoutTimer after dialogTimeoutMs.
        if(activity==null){
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.showOverlay(dialog);
            }
        });

        if (timeoutTimer == null)
            timeoutTimer = new Timer();

        timeoutTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        dismissDialog(dialog);
                    }
                }, dialogTimeoutMs);

    }

    public void rescheduleDialog(final InvoiceDialog dialog){
        // Replaces timeoutTimer and calls showPaymentDialog after pollDelayMs. showPaymentDialog
        // then schedules the overlay's hide on this same timer.
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                showPaymentDialog(dialog);

            }

        }, pollDelayMs);
    }

    private void onPaySent(boolean ack) {
        // Stops the animation that showProcessingFragment started, so sendPayment must have run
        // first. It then restores volume, shows the acknowledged or in-process result and
        // schedules a data sync. It may run on the timer thread; both result dialogs post
        // themselves to the UI thread.
        processingFragment.stopAnimations();
        restoreVolume();
        Logger.info("jdoe", "calling pay packet send done");
        if (ack) {
            showTransferDone();
        } else {
            showInProcessDialog();
        }
        InvalidateDataReciever dataReciever = new InvalidateDataReciever();
        dataReciever.scheduleSyncAfterTime(activity);
    }

    public void saveTransaction() {

        // Saves the parsed invoice as a pending TNP payment before the user pays. onStateChanged
        // calls it right after the invoice fields are set, and displayTxnId and creditUsed must
        // both parse as longs.
        AccountModel selectedAccount = UpiUtils.getActiveAccount();
        UserDataManager.getInstance().getUserData();
        Logger.info("jdoe", "saving txn in db");
        CouponModel couponModel = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
        // Account id 0 records that no account was active.
        long selectedAccountId = selectedAccount == null ? 0l : selectedAccount.getAccountId();

        Date current_time = new Date();
        Logger.info("Debugging", "saving pending txn, display_txn_id = " + displayTxnId);

        TransactionModel.TransactionBuilder builder = new TransactionModel.TransactionBuilder();

        builder.withTransactionId(Long.parseLong(displayTxnId));
        builder.withTransactionDisplayId(displayTxnId);
        builder.withAccountId(selectedAccountId);
        builder.withMerchantId(Long.parseLong(creditUsed));
        builder.withCouponAmount((double)coveredAmount);
        builder.withAccountAmount((double)outstandingAmount);
        builder.withConvenienceFee(convenienceFee);
        builder.withTotalAmount(Double.parseDouble(getTotalAmount()));
        builder.withCoupon(couponModel);
        builder.withRequestTime(current_time);
        builder.withTransactionType(TransactionModel.TransactionCategory.PAYMENT_TRANSACTION.getValue());
        builder.withStatus(TransactionModel.TransactionStatus.pending);
        builder.withMode(TransactionModel.PaymentMode.TNP);
        TransactionModel pendingTxn = builder.build();
        pendingTxn.save();
        Logger.info("Debugging", "pending txn saved, txnId = " + pendingTxn.getTransactionId());
    }

    public void setMerchantRefId(String merchantRefId) {
        this.merchantRefId = merchantRefId;
    }

    public void dismissDialog(final InvoiceDialog dialog) {
        if(activity==null){
            return;
        }
        // Hides the overlay on the UI thread after the timeout; the dialog itself stays open.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.hideOverlay();
            }
        });
    }


    @Override
    public void onStateChanged(TransmitState status, ResultSource output) {
        // Session callback. The status is read according to the current stage, so the same status
        // can be ignored in one stage and acted on in another.
        String ubeamData = "0";
        Logger.info(TAG, "status=" + status + ", output=" + output.getOutput() + ", " +
                "appState = " + getState());

        switch (PayState.valueOf(getState())) {
            case IDLE:
                Logger.error(TAG, "ubeam update called in idle state");
                break;

            case RECIEVING_ID:

                // Any callback while waiting for the invoice stops the presence timeout.
                if (presenceTimer != null) {
                    Logger.info(TAG, "Cancel Timeout");
                    presenceTimer.cancel();
                    presenceTimer = null;
                }

                // Presence ended without an invoice: onBackPressed stops transmission, then a
                // timeout dialog is shown whose button closes the screen. This status is not
                // INVOICE_RECIEVED, so the else branch below also sets IDLE.
                if (status == TransmitState.PRESENCE_TRANSMIT_FINISHED) {
                    Logger.info(TAG, "Transmission Finished");
                    onBackPressed();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogManager dialogManager = DialogManager.getInstance();
                            dialogManager.init(activity);
                            dialogManager.show(
                                    R.string.presenceTimeoutHeader,
                                    R.string.presenceTimeoutBody,
                                    R.string.OK, R.drawable.error);
                            dialogManager.setOnClickListener(
                                    new DialogManager.DialogClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            DialogManager.getInstance().hide();
                                            activity.onBackPressed();
                                        }
                                    });
                        }
                    });
                }

                if (status.equals(TransmitState.INVOICE_RECIEVED)) {
                    Logger.info("ubeam_update", "status = " + status);
                    ubeamData = output.getOutput();
                    Analytics.recordBuffer(output.getBuffer());
                    Analytics.track("UBEAM", "MELODY_RECEIVED:data="+ubeamData);

                    // Data too short or with non-digits where numbers are expected abandons the
                    // flow to IDLE.
                    if (!isWellFormedInvoice(ubeamData, BeamSession.getInstance().isAppleMode())) {
                        Logger.error(TAG, "ubeam data has unexpected format");
                        setState(PayState.IDLE.toString());
                        break;
                    }

                    // Twelve leading zeros are treated as a timestamp error. The suggestion
                    // fragment is loaded and a dialog offers to open the system date settings.
                    if (ubeamData.substring(0, 12).equals("000000000000")) {
                        Analytics.track("UBEAM", "TIMESTAMP_ERROR:customerTimestamp="+new Date(System.currentTimeMillis()));

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("fetchSuggestion",true);
                                suggestionFragment.setArguments(bundle);
                                FragmentManager fm = ((BaseDrawerActivity) activity).getSupportFragmentManager();
                                FragmentTransaction ftTrans = fm.beginTransaction();
                                ftTrans.replace(R.id.container, suggestionFragment);
                                ftTrans.commit();
                                String header = activity.getResources().getString(R.string.timestampheader);
                                String body = activity.getResources().getString(R.string.timestampbody);
                                String button = activity.getResources().getString(R.string.timestampbutton);

                                String cancelButton = activity.getResources().getString(R.string.cancel);
                                MaterialDialog.Builder dialogBuilder = new MainThreadDialogFactory(activity);

                                dialogBuilder.title(header);
                                dialogBuilder.content(body);
                                dialogBuilder.positiveText(button);
                                dialogBuilder.negativeText(cancelButton);
                                dialogBuilder.iconRes(R.drawable.ic_processing);
                                dialogBuilder.callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        try {
                                            activity.startActivity(new Intent(Settings
                                                    .ACTION_DATE_SETTINGS));
                                        } catch (Exception e) {
                                            Logger.error(TAG, "Exception: " + e
                                                    .getMessage());
                                        }

                                    }
                                });
                                dialogBuilder.show();
                            }

                        });
                        Logger.info(TAG, "ubeam_data = 0");

                    } else {
                        Logger.info(TAG, "parsing ubeam data");
                        // Invoice layout: merchant reference in characters 0–2, total in 3–7,
                        // merchant id in 8–11, and in new mode the encoding digit at 12. For
                        // example, "ABC0045012342" gives reference "ABC", total "00450", merchant
                        // "1234" and config 2.
                        String merchantRefId = ubeamData.substring(0, 3);
                        String totalAmount = ubeamData.substring(3, 8);
                        final String merchantId = ubeamData.substring(8, 12);

                        Logger.info(TAG, "Decrypting ETI");
                        if (!BeamSession.getInstance().isAppleMode()) {
                            encodingConfig = Integer.parseInt(ubeamData.substring(12, 13));
                            Logger.info(TAG, "Encoding Config is = " + encodingConfig);

                        } else {
                            Logger.info(TAG, "OLD UBEAM");
                            encodingConfig = Flavor.APPLE.getValue();
                        }

                        Logger.info(TAG, "merchantRefId = " + merchantRefId + " merchant id = " + merchantId);

                        // Strips leading zeros but keeps at least one digit, so "00450" becomes
                        // "450" and "00000" becomes "0".
                        totalAmount = totalAmount.replaceFirst("^0+(?!$)", "");


                        // The stage and fields set here are what sendPayment and saveTransaction
                        // read later.
                        setState(PayState.MERCHANT_ID_RECIEVED.toString());
                        setCreditUsed(merchantId);
                        setTotalAmount(totalAmount);
                        setMerchantRefId(merchantRefId);

                        UserDataManager userDataManager = UserDataManager.getInstance();
                        userDataManager.getUserData();

                        // Basic credits for the amount, kept as the value if the merchant-specific
                        // lookup below throws.
                        double credits = CreditHelper.getCredits(Integer.parseInt(totalAmount));

                        try {
                            credits = CreditHelper.getTotalCredits(true, Long.parseLong(merchantId), Integer.parseInt(totalAmount));
                        } catch (Exception e) {
                            Logger.error(TAG, ExceptionUtils.getStackTrace(e));
                        }
                        Logger.info(TAG, "credit = " + credits);
                        int creditAvailable = (int) credits;


                        final int userAmount = Integer.parseInt(totalAmount);

                        // A total of 450 with 100 credits gives creditOffered "100",
                        // outstandingAmount 350, coveredAmount 100 and isPaidInFull false. With
                        // 500 credits it gives "450", 0, 450 and true.
                        final String amount = String.valueOf(userAmount > creditAvailable ? creditAvailable : userAmount);
                        outstandingAmount = userAmount > creditAvailable ? (userAmount - creditAvailable) : 0;
                        coveredAmount = userAmount - outstandingAmount;

                        isPaidInFull = outstandingAmount == 0;
                        final String accountAmount = String.valueOf(outstandingAmount);
                        final String refId = merchantRefId;
                        final String mechantId = merchantId;
                        final String creditOffered = amount;
                        final String baseAmount = totalAmount;

                        // Uses the name from the local merchant table, or "Merchant:" plus the id
                        // when it is missing or empty.
                        MerchantModel merchantModel = MerchantModel.findByMerchantId(Long.parseLong(merchantId));
                        String storedName;
                        if (merchantModel != null) {
                            storedName = merchantModel.getMerchantName();
                        } else {
                            storedName = "";
                        }

                        if (storedName != null && !storedName.equals("")) {
                            merchantName = storedName;
                        } else {
                            merchantName = "Merchant:" + merchantId;
                        }

                        Logger.info("jdoe", "merchant_name = " + merchantName);
                        MerchantFeeEngine merchantFeeEngine = MerchantFeeEngine.getInstance();
                        try {
                            // The fee is cut to a whole number. Only an AssertionError is caught
                            // and turned into a zero fee.
                            convenienceFee = merchantFeeEngine.getConvinienceFee(
                                    Long.valueOf(merchantId), Double.parseDouble(getTotalAmount())).intValue();
                        } catch (AssertionError error) {
                            convenienceFee = 0.0;
                        }
                        // The pending transaction is saved before the dialog appears, so it exists
                        // even if the user never taps pay.
                        saveTransaction();
                        mpinRequired = false;
                        payableAccount = UpiUtils.getActiveAccount();
                        Logger.info(TAG,"payable item = "+payableAccount);
                        if(payableAccount!=null && payableAccount.getAuthMode()== AccountModel.AuthMode.MPIN) {
                            mpinRequired = true;
                        }

                        Logger.info(TAG,"mpinRequired= "+mpinRequired);

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog is built and shown on the UI thread, because this
                                // callback may arrive on another thread.
                                paymentDialog = new InvoiceDialog(activity);
                                paymentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                paymentDialog.setUserAmount(String.valueOf(outstandingAmount));
                                paymentDialog.setMerchantId(mechantId);
                                paymentDialog.setCreditAmount(creditOffered);
                                paymentDialog.setBaseAmount(baseAmount);
                                paymentDialog.setRefId(refId);
                                paymentDialog.setMerchantName(merchantName);
                                paymentDialog.setConvenienceFee(convenienceFee);

                                // Dismissing the invoice notifies the activity through
                                // MmidReceiverListener, so the activity must implement it.
                                paymentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        Logger.info("jdoe", "onDismiss called");
                                        ((MmidReceiverListener) activity).onReceived();

                                    }
                                });
                                if(mpinRequired)
                                    paymentDialog.setMpinRequired(true);
                                paymentDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialogInterface) {
                                        Logger.info("jdoe", "onCancel called");
                                    }
                                });

                                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);

                                // The counter is read before it is incremented, so openings
                                // counted 0 to 2 get the overlay hint unless an MPIN is needed.
                                int counter_dialog = pref.getInt("counter_invoice_dialog", 0);

                                SharedPreferences.Editor e = pref.edit();
                                e.putInt("counter_invoice_dialog", counter_dialog + 1);
                                e.commit();

                                if (counter_dialog < maxDialogShows && !mpinRequired) {
                                    paymentDialog.setOverlayMessage(true, "Click here to make payment");
                                    rescheduleDialog(paymentDialog);
                                }

                                paymentDialog.show();
                                paymentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                paymentDialog.setOnClickListener(
                                        new InvoiceDialog.InvoiceClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // The MPIN is read from the dialog before sending.
                                                // The pay button is then disabled so a second tap
                                                // cannot start another send.
                                                if(mpinRequired)
                                                    otp = paymentDialog.getMpin();

                                                paymentDialog.getPayButton().setEnabled(false);
                                                sendPayment();
                                            }
                                        });
                            }

                        });
                    }

                } else {
                    // Any other status while waiting for the invoice returns the flow to IDLE.
                    setState(PayState.IDLE.toString());
                    break;
                }

                break;


            case MERCHANT_ID_RECIEVED:
                break;
            case SENDING_DETAILS:
                // Any callback while sending stops the payment timeout.
                if (paymentTimer != null) {
                    Logger.info(TAG, "Cancel Timeout");
                    paymentTimer.cancel();
                    paymentTimer = null;
                }

                // Transmission finished without an ack is reported as in process, and an ack as
                // done. Any other status returns to IDLE with no result dialog.
                if (status.equals(TransmitState.CREDENTIAL_TRANSMIT_FINISHED)) {
                    onPaySent(false);
                } else if (status.equals(TransmitState.ACK_RECIEVED)) {
                    Analytics.track("UBEAM", "ACK_RECEIVED");
                    onPaySent(true);
                } else {
                    setState(PayState.IDLE.toString());
                    break;
                }
                break;

            case WAITING_CONF_SMS:
                break;
        }

    }

    private static boolean isWellFormedInvoice(String data, boolean appleMode) {
        // Checks only what parsing needs: at least 12 characters, with a 12-zero prefix accepted
        // for the caller's timestamp handling. Otherwise characters 3–11 in old mode, or 3–12 in
        // new mode, must be digits. The reference characters 0–2 are not checked, and an
        // 11-character string fails.
        if (data == null || data.length() < 12) {
            return false;
        }
        if (data.startsWith("000000000000")) {
            return true;
        }
        int end = appleMode ? 12 : 13;
        if (data.length() < end) {
            return false;
        }
        for (int i = 3; i < end; i++) {
            char c = data.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    public String padWithZeros(String number, int length) {
        // Pads on the left to a minimum width, so a longer input is kept whole. Every space,
        // including one inside the input, becomes 0. For example, ("7", 3) gives "007" and
        // ("12345", 3) gives "12345".
        String newNumber = String.format("%1$" + length + "s", number);
        newNumber = newNumber.replaceAll(" ", "0");
        return newNumber;
    }
}
