/*
 * Runs a sound-based payment exchange through BeamSession. A ready-to-pay click raises the music
 * volume and sends a presence word, then onStateChanged waits for an invoice. The invoice is
 * parsed into merchant ref, amount and merchant id, split into credit and balance, stored as a
 * pending transaction and shown in an InvoiceDialog. The pay click builds a fixed-layout
 * credential packet, sends it, and deducts coupon and wallet balances. A string state field picks
 * how each transmit callback is handled, and 20-second timers end a stage when no callback
 * arrives; the saved volume is restored at each exit.
 */
package com.dordalin.payment.ubeamclient.account;

import org.apache.commons.lang3.exception.ExceptionUtils;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.view.View;
import android.view.Window;

import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.fragment.SendCredentialsAnimationFragment2;
import com.dordalin.payment.ubeamclient.service.InvalidateDataReciever;
import com.dordalin.payment.ubeamclient.ui.DialogManager;
import com.dordalin.payment.ubeamclient.ui.InvoiceDialog;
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

/**
 * Registered as the session observer with setObserver(this) just before each send, so every
 * transmit callback arrives in onStateChanged.
 */
public class UbeamHelper implements Listener {

    /**
     * Holds the 4-digit merchant id parsed from the invoice; sendPayPacket parses it as the
     * merchant id and writes it first in the packet.
     */
    private String amountDigits;
    /**
     * Invoice amount with leading zeros stripped, e.g. "00250" becomes "250"; later parsed as the
     * integer base amount.
     */
    private String amountText;
    private String merchantRef;
    /**
     * MPIN copied from the dialog on the pay click when mpinRequired is set; cleared once it has
     * been copied into the packet.
     */
    private String mpinValue;
    /**
     * Epoch seconds as text minus the first three characters, e.g. 1234567890 gives "4567890";
     * also parsed as the numeric transaction id.
     */
    private String displayTxnId;

    /**
     * Whole-unit fee from MerchantFeeEngine, or 0.0 when the engine raises AssertionError; added
     * to the base amount in the packet.
     */
    private double convenienceFee;
    /**
     * Part of the invoice covered by credit; balanceDue is the rest. For amount 250 with credit
     * 100, paidAmount is 100 and balanceDue is 150.
     */
    private int paidAmount;
    private int balanceDue;

    /**
     * Both timeouts are in seconds and multiplied by 1000 for Timer.schedule.
     */
    private static int presenceTimeoutSeconds = 20;
    private static int sendTimeoutSeconds = 20;
    /**
     * Created lazily and set to null after cancel, because a cancelled Timer rejects new tasks;
     * the null checks before schedule rely on this.
     */
    private Timer presenceTimer;
    private Timer sendTimer;
    /**
     * Stays null until saveVolume runs, so restoreVolume leaves the volume alone before then.
     */
    private Integer savedVolume;
    private double volumePercent;
    private MmidNavigator controller;
    private static String logTag = "o";
    private Context context;
    /**
     * Taken from the 13th invoice digit in new mode, or Flavor.APPLE's value in apple mode; passed
     * unchanged to sendCredential.
     */
    private int encodingConfig;
    /**
     * Set by initPacket; finishPayment calls stopAnimations on it, so initPacket must run before
     * any path reaches finishPayment.
     */
    private SendCredentialsAnimationFragment2 packetSender;
    private InvoiceDialog payDialog;
    /**
     * startPresence calls reset() only while this is false; onReadyToPayClicked sets it before
     * calling startPresence.
     */
    private boolean payProceeded = false;

    boolean mpinRequired = false;
    /**
     * Holds a UbeamState name as text; cancelTimers and onStateChanged convert it with valueOf,
     * which throws IllegalArgumentException for any other string.
     */
    private String state = UbeamState.IDLE.toString();
    /**
     * One of the conditions startPresence checks before choosing new mode over apple mode.
     */
    boolean readyToPay = false;
    AccountModel payableAccount;
    Timer timer;
    String merchantName;


    /**
     * The context must be an Activity, because onStateChanged casts it to run the dialog code on
     * the UI thread.
     */
    public UbeamHelper(Context c, MmidNavigator con) {
        this.context = c;
        this.controller = con;
    }

    /**
     * The onStateChanged switch has cases for IDLE, RECIEVING_ID and SENDING_DETAILS; any other
     * value matches no case and is ignored there.
     */
    public enum UbeamState {
        IDLE, RECIEVING_ID, SENDING_DETAILS, MERCHANT_ID_RECIEVED, WAITING_CONF_SMS
    }


    /**
     * Records the current music-stream volume so restoreVolume can put it back once the flow ends.
     */
    private void saveVolume() {
        AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Logger.info(logTag, " before this customer volume was " + savedVolume);
    }

    /**
     * Runs on the invoice pay click. It splits the amount into credit and balance, gathers account
     * id, type, CVV and OTP, builds the packet, starts the send timeout, transmits, then updates
     * OTP, coupon and wallet records.
     */
    private void sendPayPacket() {
        raiseVolume();

        if(timer != null) {
            timer.cancel();
            timer.purge();
        }
        Logger.info("alex", "sendPayPacket : hiding invoice Dialog");
        // hide() rather than dismiss(), so the dismiss listener that calls showNext does not fire
        // here.
        payDialog.hide();
        BeamSession session = BeamSession.getInstance();
        UserDataManager um = UserDataManager.getInstance();
        UserData ud = um.getUserData();
        String otp = "";
        long accId = 0;
        int accType = 0;
        String cvv = "";
        String creditToApply = amountDigits;
        int baseAmount = Integer.parseInt(getAmountText());
        // The merchant id comes from amountDigits, which onStateChanged filled with the invoice's
        // merchant id.
        long merchantId = Long.parseLong(creditToApply);
        // Split example: base 250 with credit 100 gives bal 150 and usedCredit 100; base 80 with
        // credit 100 gives bal 0 and usedCredit 80.
        int possibleCredit = (int) CreditHelper.getTotalCredits(true, merchantId, baseAmount);
        int bal = 0;
        if (baseAmount > possibleCredit) {
            bal = baseAmount - possibleCredit;
        }
        int usedCredit = baseAmount <= possibleCredit ? baseAmount : possibleCredit;
        AccountModel accountModel = UpiUtils.getActiveAccount();

        // With no active account and money still owed, the flow is aborted: volume restored,
        // dismiss listener cleared so dismissing does not call showNext, and the controller goes
        // back.
        if (accountModel == null && bal > 0) {
            restoreVolume();
            payDialog.setOnDismissListener(null);
            payDialog.dismiss();
            controller.showPrevious();
            return;
        }

        if (accountModel != null) {
            accId = accountModel.getAccountId();
            accType = accountModel.getAccountType().getValue();
            // The CVV is looked up in the application's extras under the account id followed by
            // "_CVV".
            cvv = (String) ((DordaLinApplication) controller.getApplication())
                    .removeExtra(accountModel.getAccountId() + "_CVV");
            Logger.info(logTag, "cvv " + (cvv == null ? "missing" : "retrieved"));
            // MPIN accounts use the value typed into the dialog and clear it afterwards; other
            // accounts get their OTP from AccountHelper.
            if (mpinRequired) {
                otp = mpinValue;
                mpinValue = null;
            } else {
                AccountHelper helper = new AccountHelper();
                otp = helper.getOtp(accountModel);
            }
            // A missing CVV or OTP becomes "0", which padding turns into a zero field, e.g.
            // "000000" for the OTP.
            if (cvv == null) cvv = "0";
            if (otp == null) otp = "0";
            Logger.info(logTag, "otp ready");
        }
        // merchant id, ref, customer id, otp, timestamp, amount with fee, zero field, account id, account type, cvv
        StringBuilder builder = new StringBuilder();
        // Widths: merchant id as parsed, ref 3, customer 6, OTP 6, epoch seconds unpadded, amount
        // 5, zero field 5, account 6, type 1, CVV 4. Padding only adds zeros on the left and never
        // shortens, so longer values lengthen the packet.
        builder.append(amountDigits);
        builder.append(padWithZeros(merchantRef, 3));
        builder.append(padWithZeros(Integer.toString(ud.getCustomerId()), 6));
        builder.append(padWithZeros(otp, 6));
        builder.append(System.currentTimeMillis() / 1000l);
        // Fee is added to the base amount: 250 with a fee of 12.0 becomes "00262".
        builder.append(padWithZeros(Integer.toString(baseAmount + (int) convenienceFee), 5));
        builder.append(padWithZeros(Integer.toString(0), 5));
        builder.append(padWithZeros(Long.toString(accId), 6));
        builder.append(padWithZeros(Integer.toString(accType), 1));
        builder.append(padWithZeros(cvv + "", 4));
        Logger.info("sam", "pay packet built, length = " + builder.length());
        // Obtains the animation fragment before the timeout is scheduled, since the timeout's
        // finishPayment calls stopAnimations on it.
        initPacket();
        int uAck = 1;
        int uCred = 1;
        // Both parameters stay 1 unless the user data reports synced beam parameters.
        if (ud.isUbeamParamsSynced()) {
            uAck = ud.getUAck();
            uCred = ud.getUCred();
        }
        Analytics.logEvent("UBEAM", "PAY_PACKET_INITIATED");
        session.setObserver(this);

        String des = Description.getInstance().getDescription();
        // If no callback arrives within sendTimeoutSeconds, the task cancels everything and ends
        // the payment as failed.
        if(sendTimer == null) {
            sendTimer = new Timer();
        }

        sendTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                cancelTimers();
                finishPayment(false);
            }
        }, (sendTimeoutSeconds * 1000));
        // The number passed is the MSISDN without its first six characters; substring throws if it
        // is shorter than six.
        session.sendCredential(builder.toString(),
                ud.getMsisdn().substring(6),
                ud.getUbeamModulus(),
                ud.getUbeamExponent(), des, uCred, uAck, encodingConfig);
        // From here, transmit callbacks are handled by the SENDING_DETAILS case of onStateChanged.
        setState(UbeamState.SENDING_DETAILS.toString());

        // The OTP is marked used only for non-wallet accounts, and only when credit did not cover
        // the whole amount.
        if (accountModel != null && !accountModel.getAccountType().equals(AccountMasterModel.AccountType.WALLET)) {
            if (!UbeamPaymentHelper.isPaidInFull) {
                AccountHelper accountHelper = new AccountHelper();
                accountHelper.markOtpUsed(accountModel);
            }
        }
        // Credit is taken from the merchant coupon first, then from the generic coupon. Example:
        // merchant 60, used 100, more credit available overall: merchant becomes 0 and generic
        // drops by 40.
        CouponModel merchantPaymentCredit = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
        CouponModel generalCredit = CouponModel.findByCouponType(CouponModel.CouponType.GENERIC_CERDIT);
        int merchantCreditValue = 0;
        if (merchantPaymentCredit != null) {
            if (merchantPaymentCredit.getCouponValue() != null)
                merchantCreditValue = merchantPaymentCredit.getCouponValue().intValue();
        }
        // When usedCredit reaches the total from getCredits(baseAmount), the else branch zeroes
        // both coupons instead of subtracting.
        int totalAvailableCredit = (int)CreditHelper.getCredits(baseAmount);
        if(usedCredit < totalAvailableCredit){
            // If the merchant coupon alone covers the credit used, only it is reduced, e.g. 60
            // minus 40 leaves 20.
            if(usedCredit <= merchantCreditValue){
                if (merchantPaymentCredit != null) {
                    merchantPaymentCredit.setCouponValue((double) (merchantCreditValue - usedCredit));
                    merchantPaymentCredit.setModifiedDate(new Date());
                    merchantPaymentCredit.save();
                }
            } else {
                if (merchantPaymentCredit != null) {
                    merchantPaymentCredit.setModifiedDate(new Date());
                    merchantPaymentCredit.setCouponValue(0.0);
                    merchantPaymentCredit.save();
                }
                if(generalCredit != null){
                    int generalCreditValue = 0;
                    if(generalCredit.getCouponValue() != null)
                        generalCreditValue = generalCredit.getCouponValue().intValue();
                    generalCredit.setCouponValue((double) (generalCreditValue - (usedCredit - merchantCreditValue)));
                    generalCredit.setModifiedDate(new Date());
                    generalCredit.save();
                }
            }
        } else {
            if (merchantPaymentCredit != null) {
                merchantPaymentCredit.setModifiedDate(new Date());
                merchantPaymentCredit.setCouponValue(0.0);
                merchantPaymentCredit.save();
            }
            if(generalCredit != null){
                generalCredit.setCouponValue(0.0);
                generalCredit.setModifiedDate(new Date());
                generalCredit.save();
            }
        }
        // Wallet balance drops by the part not covered by credit, floored at zero: 200 minus 150
        // leaves 50, while 100 minus 150 becomes 0.
        if (accountModel != null && accountModel.getAccountType().equals(AccountMasterModel.AccountType.WALLET)) {
            double newRemaining =  0;
            if ((accountModel.getAmountRemaining() - bal) >= 0)
                newRemaining = accountModel.getAmountRemaining() - bal;
            accountModel.setAmountRemaining(newRemaining);
            accountModel.save();
        }
    }

    /**
     * Starts a presence transmission. It schedules the presence timeout, builds the presence word
     * from MSISDN plus epoch seconds, derives displayTxnId from those seconds, picks apple or new
     * mode, and moves to RECIEVING_ID.
     */
    private void startPresence() {
        try {
            if (!payProceeded) {
                Logger.info(logTag, "Not at Pay Proceed");
                // A failure while resetting is logged and does not stop the presence from being
                // sent.
                reset();
            }
        } catch (Exception exception) {
            Logger.error(logTag, "failed to reset");
        }
        if (presenceTimer == null) {
            presenceTimer = new Timer();
        }
        // After presenceTimeoutSeconds with no callback, the task stops the session through
        // cancelTimers and hides the progress view.
        presenceTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                cancelTimers();
                controller.hideProgress();
            }
        }, (presenceTimeoutSeconds * 1000));

        long randomVariable = System.currentTimeMillis() / 1000;
        UserDataManager userDataManager = UserDataManager.getInstance();
        UserData userData = userDataManager.getUserData();

        String presenceWord = userData.getMsisdn() + "" + randomVariable;
        // The same seconds value feeds both the presence word and displayTxnId, which
        // savePendingTxn later parses as the transaction id.
        displayTxnId = Long.toString(randomVariable).substring(3);

        Logger.info(logTag, "display_txn_id = " + displayTxnId);

        BeamSession session = BeamSession.getInstance();

        // New mode needs a non-empty decrypted value, a non-empty description and readyToPay;
        // otherwise apple mode. The mode fixes whether the invoice has 12 or 13 digits.
        if (userData.getDecryptedValue() != null && !userData.getDecryptedValue().equals("") && Description.getInstance().getDescription() != null && !Description.getInstance().getDescription().equals("") && readyToPay) {
            session.setAppleMode(false);
            Logger.info(logTag, "New Ubeam");
        } else {
            session.setAppleMode(true);
            Logger.info(logTag, "Old Ubeam");
        }

        // Defaults of 1 apply unless synced beam parameters exist in the user data.
        int uMelody = 1;
        int uAck = 1;
        int uCred = 1;

        if (userData.isUbeamParamsSynced()) {
            uMelody = userData.getUMelody();
            uAck = userData.getUAck();
            uCred = userData.getUCred();
        }
        Logger.verbose(logTag, "Ubeam Config taken form db");

        Analytics.logEvent("UBEAM", "PRESENCE_INITIATED");
        session.setObserver(this);
        session.sendPresence(presenceWord, userData.getMsisdn().substring(6), uMelody, uAck, 0, uCred);
        // Set after sendPresence, so the invoice callback is routed to the RECIEVING_ID case.
        setState(UbeamState.RECIEVING_ID.toString());
    }

    /**
     * Writes a pending payment record keyed by displayTxnId, which must be all digits for
     * parseLong. Coupon amount is the credit part, account amount is the balance, and the total is
     * the base amount without the fee.
     */
    private void savePendingTxn() {
        AccountModel accountModel = UpiUtils.getActiveAccount();
        UserDataManager.getInstance().getUserData();
        Logger.info("sam", "saving txn in db");
        CouponModel couponModel = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
        long accId = accountModel == null ? 0 : accountModel.getAccountId();
        Date dt = new Date();
        Logger.info("Debugging", "saving pending txn, display_txn_id = " + displayTxnId);
        TransactionModel.TransactionBuilder tb = new TransactionModel.TransactionBuilder();
        tb.withTransactionId(Long.parseLong(displayTxnId));
        tb.withTransactionDisplayId(displayTxnId);
        tb.withAccountId(accId);
        tb.withMerchantId(Long.parseLong(amountDigits));
        tb.withCouponAmount((double) paidAmount);
        tb.withAccountAmount((double) balanceDue);
        tb.withConvenienceFee(convenienceFee);
        tb.withTotalAmount(Double.parseDouble(getAmountText()));
        tb.withCoupon(couponModel);
        tb.withRequestTime(dt);
        tb.withTransactionType(TransactionModel.TransactionCategory.PAYMENT_TRANSACTION.getValue());
        tb.withStatus(TransactionModel.TransactionStatus.pending);
        tb.withMode(TransactionModel.PaymentMode.TNP);
        TransactionModel transactionModel = tb.build();
        transactionModel.save();
        Logger.info("Debugging", "pending txn saved, txnId = " + transactionModel.getTransactionId());
    }

    /**
     * Writes back the level recorded by saveVolume; does nothing if no level was saved.
     */
    private void restoreVolume() {
        Logger.info(logTag, "current volume = " + savedVolume);
        if (savedVolume != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        }
    }

    /**
     * Example: a stored volume of 0 or less means 80%; with a stream maximum of 15 this sets
     * (int)(0.8 * 15) = 12.
     */
    private void raiseVolume() {
        UserDataManager um = UserDataManager.getInstance();
        UserData ud = um.getUserData();
        volumePercent = ud.getVolume() <= 0 ? 80 : ud.getVolume();
        Logger.info("volume", "setting volume to =" + volumePercent);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        double maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        double x = volumePercent / 100;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (x * maxVolume), 0);
    }

    /**
     * The fragment is sized from the credit and balance amounts that onStateChanged computed.
     */
    private void initPacket() {
        packetSender = controller.getFragment(paidAmount, balanceDue);
    }

    /**
     * Stops both transmitters so no tone keeps playing after a timeout or cancel.
     */
    private void resetSession() {
        BeamSession session = BeamSession.getInstance();
        session.stopPresenceTransmitter();
        session.stopCredentialTransmitter();
    }

    private String getAmountText() {
        return amountText;
    }

    private String getState() {
        return state;
    }

    /**
     * Clears amount, merchant id, ref, paid amount and transaction id; state, balanceDue and
     * convenienceFee are left unchanged.
     */
    public void reset() {
        setAmountText("");
        setAmountDigits("");
        ignore("");
        setMerchantRef("");

        paidAmount = 0;
        displayTxnId = "";
    }

    public void onFailure() {
        controller.showProgress();
    }

    public void onSuccess() {
        controller.finishFlow();
    }

    private void setState(String s) {
        state = s;
    }

    private void setAmountDigits(String s) {
        amountDigits = s;
    }

    /**
     * Reached from the send timeout and from CREDENTIAL_TRANSMIT_FINISHED with false, and from
     * ACK_RECIEVED with true. Every outcome stops the animations, restores the volume and
     * schedules a data sync.
     */
    private void finishPayment(boolean success) {
        packetSender.stopAnimations();
        UbeamHelper.this.restoreVolume();
        Logger.info("sam", "calling pay packet send done");
        if (success)
            UbeamHelper.this.onSuccess();
        else {
            UbeamHelper.this.onFailure();
        }
        InvalidateDataReciever idl = new InvalidateDataReciever();
        idl.scheduleSyncAfterTime(context);
    }

    private void setAmountText(String str) {
        amountText = str;
    }

    public void setMerchantRef(String s) {
        merchantRef = s;
    }

    /**
     * saveVolume must run before raiseVolume so the user's level is captured; payProceeded is set
     * before startPresence so its reset step is skipped.
     */
    public void onReadyToPayClicked(View v) {
        readyToPay = true;
        saveVolume();
        raiseVolume();
        Logger.info("robin", "UbeamHelper:onReadyToPayClicked");
        payProceeded = true;
        startPresence();
    }

    /**
     * Restores volume, cancels every timer, then acts on the stage: RECIEVING_ID stops the
     * session, SENDING_DETAILS returns to IDLE and stops it, MERCHANT_ID_RECIEVED hides the
     * dialogs, and IDLE does nothing further.
     */
    public void cancelTimers() {
        restoreVolume();
        if (timer != null)
            timer.cancel();
        if (presenceTimer != null) {
            presenceTimer.cancel();
            presenceTimer = null;
        }

        if(sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }
        Logger.info("sam", UbeamState.valueOf(getState()).toString());
        switch (UbeamState.valueOf(getState())) {
            case RECIEVING_ID:
                resetSession();
                break;
            case SENDING_DETAILS:
                setState(UbeamState.IDLE.toString());
                resetSession();
                break;
            case MERCHANT_ID_RECIEVED:
                if (DialogManager.getInstance() != null)
                    DialogManager.getInstance().hide();
                if (payDialog != null)
                    payDialog.hide();
                break;
        }
    }

    @Override
    public void onStateChanged(TransmitState status, ResultSource output) {
        Logger.info(logTag, "status=" + status + ", output=" + output.getOutput() + ", appState = " + getState());
        switch (UbeamState.valueOf(getState())) {
            case IDLE:
                Logger.error(logTag, "ubeam update called in idle state");
                break;
            case RECIEVING_ID:
                // Any callback during presence cancels the presence timeout, even one that does
                // not carry an invoice.
                if (presenceTimer != null) {
                    Logger.info(logTag, "Cancel Timeout");
                    presenceTimer.cancel();
                    presenceTimer = null;
                }
                // The presence ended without an invoice: the session stops and progress is hidden,
                // and the check below then sets IDLE.
                if (status == TransmitState.PRESENCE_TRANSMIT_FINISHED) {
                    Logger.info(logTag,"Transmission Finished");
                    cancelTimers();
                    controller.hideProgress();
                }
                if (status.equals(TransmitState.INVOICE_RECIEVED)) {
                    Logger.info("ubeam_update", "status = " + status);
                    String ubeamData = output.getOutput();

                    Analytics.logBuffer(output.getBuffer());
                    Analytics.logEvent("UBEAM", "MELODY_RECEIVED:data=" + ubeamData);

                    // Apple mode expects 12 leading digits and new mode 13, the last being the
                    // encoding digit; the digit check keeps the substring and parseInt calls below
                    // from throwing.
                    int expectedLength = BeamSession.getInstance().isAppleMode() ? 12 : 13;
                    if (!hasLeadingDigits(ubeamData, expectedLength)) {
                        Logger.error(logTag, "invoice data malformed, ignoring");
                        setState(UbeamState.IDLE.toString());
                    } else if (ubeamData.substring(0, 12).equals("000000000000")) {
                        Analytics.logEvent("UBEAM", "TIMESTAMP_ERROR:customerTimestamp=" + new Date(System.currentTimeMillis()));
                        controller.refresh();
                        Logger.info(logTag, "ubeam_data = 0");
                    } else {
                        Logger.info(logTag, "parsing ubeam data");
                        // 3 digit merchant ref, 5 digit amount, 4 digit merchant id, then the encoding config digit
                        String merchantRefId = ubeamData.substring(0, 3);
                        String payDigits = ubeamData.substring(3, 8);
                        String merchantId = ubeamData.substring(8, 12);

                        Logger.info(logTag, "Decrypting ETI");
                        if (!BeamSession.getInstance().isAppleMode()) {
                            encodingConfig = Integer.parseInt(ubeamData.substring(12, 13));
                            Logger.info(logTag, "Encoding Config is = " + encodingConfig);
                        } else {
                            Logger.info(logTag, "OLD UBEAM");
                            encodingConfig = Flavor.APPLE.getValue();
                        }

                        Logger.info(logTag, "merchantRefId = " + merchantRefId + " merchant id = " + merchantId);
                        // Strips leading zeros but keeps the final digit: "00250" becomes "250"
                        // and "00000" becomes "0".
                        String finalText = payDigits.replaceFirst("^0+(?!$)", "");
                        setState(UbeamState.MERCHANT_ID_RECIEVED.toString());
                        setAmountDigits(merchantId);
                        setAmountText(finalText);
                        setMerchantRef(merchantRefId);
                        UserDataManager.getInstance().getUserData();
                        // getCredits gives a fallback value, replaced by the merchant-specific
                        // total when that call succeeds; if it throws, the error is logged and the
                        // fallback stays.
                        double possibleCredit = CreditHelper.getCredits(Integer.parseInt(finalText));
                        try {
                            possibleCredit = CreditHelper.getTotalCredits(true, Long.parseLong(merchantId), Integer.parseInt(finalText));
                        } catch (Exception e) {
                            Logger.error(logTag, ExceptionUtils.getStackTrace(e));
                        }
                        Logger.info(logTag, "credit = " + possibleCredit);
                        int creditAmount = (int) possibleCredit;
                        int totalAmount = Integer.parseInt(finalText);
                        // Shown credit is the smaller of amount and credit: amount 250 with credit
                        // 100 shows 100, amount 80 with credit 100 shows 80.
                        String cd = String.valueOf(totalAmount > creditAmount ? creditAmount : totalAmount);
                        balanceDue = totalAmount > creditAmount ? totalAmount - creditAmount : 0;
                        paidAmount = totalAmount - balanceDue;
                        // Static flag that sendPayPacket reads to decide whether to mark the OTP
                        // as used.
                        if (balanceDue == 0) {
                            UbeamPaymentHelper.isPaidInFull = true;
                        } else {
                            UbeamPaymentHelper.isPaidInFull = false;
                        }
                        String.valueOf(balanceDue);
                        String m_name = "";
                        MerchantModel model = MerchantModel.findByMerchantId(Long.parseLong(merchantId));

                        if (model != null) {
                            m_name = model.getMerchantName();
                        }

                        // An empty or missing merchant name falls back to "Merchant:" followed by
                        // the id, e.g. "Merchant:0042".
                        if (m_name != null && !m_name.equals("")) {
                            merchantName = m_name;
                        } else {
                            merchantName = "Merchant:" + merchantId;
                        }
                        Logger.info("sam", "merchant_name = " + merchantName);
                        MerchantFeeEngine instance = MerchantFeeEngine.getInstance();
                        try {
                            // intValue drops the fraction, so a fee of 12.75 is stored as 12.0.
                            convenienceFee = instance.getConvinienceFee(Long.valueOf(merchantId), Double.parseDouble(finalText)).intValue();
                        } catch (AssertionError e) {
                            convenienceFee = 0.0;
                        }
                        // The pending record is saved and its id shown before the dialog opens, so
                        // it exists whether or not the user pays.
                        savePendingTxn();
                        controller.showMessage(displayTxnId);
                        mpinRequired = false;
                        payableAccount = UpiUtils.getActiveAccount();
                        Logger.info(UbeamHelper.logTag, "payable item = " + payableAccount);

                        if (payableAccount != null && payableAccount.getAuthMode() == AccountModel.AuthMode.MPIN) {
                            mpinRequired = true;
                        }
                        Logger.info(logTag, "mpinRequired= " + mpinRequired);

                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                payDialog = new InvoiceDialog(((Activity) context));
                                payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                payDialog.setUserAmount(String.valueOf(balanceDue));
                                payDialog.setMerchantId(merchantId);
                                payDialog.setCreditAmount(cd);
                                payDialog.setBaseAmount(finalText);
                                payDialog.setRefId(merchantRefId);
                                payDialog.setMerchantName(merchantName);
                                payDialog.setConvenienceFee(Double.valueOf(convenienceFee));
                                // Any dismiss that leaves this listener attached moves the
                                // controller forward; the abort path in sendPayPacket clears it
                                // first.
                                payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        Logger.info("sam", "onDismiss called");
                                        controller.showNext();
                                    }
                                });
                                if(mpinRequired){
                                    payDialog.setMpinRequired(true);
                                }
                                payDialog.show();
                                // Set after show(), once the dialog window exists.
                                payDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                payDialog.setOnClickListener(new InvoiceDialog.InvoiceClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(mpinRequired){
                                            mpinValue = payDialog.getMpin();
                                        }
                                        // The pay button is disabled before sending, so a second
                                        // tap cannot start another packet.
                                        payDialog.getPayButton().setEnabled(false);
                                        sendPayPacket();
                                     }
                                });
                            }
                        });
                    }
                } else {
                    // Statuses other than an invoice, including presence finished, return the
                    // stage to IDLE.
                    setState(UbeamState.IDLE.toString());
                }
                break;
            case SENDING_DETAILS:
                // Any callback while sending cancels the send timeout, whatever its status.
                if (sendTimer != null) {
                    Logger.info(logTag, "Cancel Timeout");
                    sendTimer.cancel();
                    sendTimer = null;
                }
                // Finishing without an ack counts as failure, an ack counts as success, and any
                // other status goes to IDLE without calling finishPayment.
                if (status.equals(TransmitState.CREDENTIAL_TRANSMIT_FINISHED)) {
                    finishPayment(false);
                } else if (status.equals(TransmitState.ACK_RECIEVED)) {
                    Analytics.logEvent("UBEAM", "ACK_RECEIVED");
                    finishPayment(true);
                } else {
                    setState(UbeamState.IDLE.toString());
                }
                break;
        }
    }

    /**
     * Right-justifies to the width, then replaces every space with '0', including spaces inside
     * str: "12" at width 5 gives "00012", and longer strings come back unchanged.
     */
    public String padWithZeros(String str, int length) {
        return String.format("%1$" + length + "s", str).replaceAll(" ", "0");
    }


    private void ignore(final String ignore) {
    }

    /**
     * True only when data is non-null, has at least count characters, and the first count are
     * ASCII digits; later characters are not checked.
     */
    private static boolean hasLeadingDigits(String data, int count) {
        if (data == null || data.length() < count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            char c = data.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
