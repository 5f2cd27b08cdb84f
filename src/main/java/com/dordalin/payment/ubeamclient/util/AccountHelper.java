package com.dordalin.payment.ubeamclient.util;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.OTPModel;

import java.util.Date;

/**
 * The bank OTP state of a payment account, kept in the account's OTPModel: requested (the SMS to
 * the bank went out), received (the code arrived, with its expiry), used.
 */
public class AccountHelper {

    /**
     * How long a request without an answer blocks sending another one.
     */
    private static final long REQUEST_WAIT_MS = 2 * 60 * 1000L;

    /**
     * True when the account holds a received OTP that is neither used nor expired.
     */
    public boolean isOtpVerified(AccountModel account) {
        OTPModel otp = account != null ? account.getOtpModel() : null;
        return otp != null && otp.getOtpReceivedDate() != null && !otp.isUsed()
                && (otp.getExpiryDate() == null || otp.getExpiryDate().after(new Date()));
    }

    /**
     * True while a request is waiting for its code, so no second SMS is sent.
     */
    public boolean isOtpSent(AccountModel account) {
        OTPModel otp = account != null ? account.getOtpModel() : null;
        return otp != null && otp.getOtpReceivedDate() == null && otp.getOtpRequestedDate() != null
                && System.currentTimeMillis() - otp.getOtpRequestedDate().getTime() < REQUEST_WAIT_MS;
    }

    public void markOtpSent(AccountModel account) {
        OTPModel otp = new OTPModel.OTPModelBuilder().withOtpRequestedDate(new Date()).build();
        otp.save();
        account.setOtpModel(otp);
        account.save();
    }

    /**
     * The live code, or null when there is none.
     */
    public String getOtp(AccountModel account) {
        return isOtpVerified(account) ? account.getOtpModel().getOtpString() : null;
    }

    /**
     * The code went into a payment; it is not offered again.
     */
    public void markOtpUsed(AccountModel account) {
        OTPModel otp = account.getOtpModel();
        if (otp != null) {
            otp.setUsed(true);
            otp.save();
        }
    }

    /**
     * Forgets the OTP, so the next payment asks for a new one.
     */
    public void clearOtp(AccountModel account) {
        account.setOtpModel(null);
        account.save();
    }
}
