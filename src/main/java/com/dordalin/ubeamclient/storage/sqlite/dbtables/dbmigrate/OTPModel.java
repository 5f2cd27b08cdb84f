/*
 * Stores OTP records in the OTP_DETAIL table and keeps the OTP text in encoded form. A value can
 * enter through OTPModelBuilder, whose withOtpString runs UpiUtils.encodeValue before build()
 * passes the builder to the copying constructor, or through setOtpString, which encodes the same
 * way. getOtpString decodes on every read. Request, receipt and expiry dates plus a used flag are
 * stored alongside.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;

import app.data.sync.UpiUtils;

import java.util.Date;

@Table(name = "OTP_DETAIL")
public class OTPModel extends Model {

    @Column(name = "otpRequestedDate")
    Date otpRequestedDate;

    // stored encoded, see setOtpString / getOtpString
    @Column(name = "otpString")
    String otpString;

    @Column(name = "otpReceivedDate")
    Date otpReceivedDate;

    @Column(name = "used")
    boolean used;

    @Column(name = "expiryDate")
    Date expiryDate;

    public OTPModel() {
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public Date getOtpReceivedDate() {
        return otpReceivedDate;
    }

    public Date getOtpRequestedDate() {
        return otpRequestedDate;
    }

    /**
     * Decodes the stored value on each call, so callers see the plain value while the column keeps
     * the encoded form.
     */
    public String getOtpString() {
        return UpiUtils.decodeValue(otpString);
    }

    public boolean isUsed() {
        return used;
    }

    @Override
    public String toString() {
        // Prints otpString as stored, which is the encoded value, not what getOtpString returns.
        return "OTPModel{" +
                ", otpRequestedDate=" + otpRequestedDate +
                ", otpString='" + otpString + '\'' +
                ", otpReceivedDate=" + otpReceivedDate +
                ", otpExpiryDate=" + expiryDate +
                ", used=" + used +
                '}';
    }

    public OTPModel(OTPModelBuilder builder) {
        otpRequestedDate = builder.otpRequestedDate;
        // Copied unchanged because withOtpString already encoded it; encoding again here would
        // leave getOtpString returning a still-encoded string after its single decode.
        otpString = builder.otpString;
        otpReceivedDate = builder.otpReceivedDate;
        used = builder.used;
        expiryDate = builder.expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setOtpReceivedDate(Date otpReceivedDate) {
        this.otpReceivedDate = otpReceivedDate;
    }

    /**
     * Encodes before storing, matching the builder path, so every value read back through
     * getOtpString has been encoded exactly once.
     */
    public void setOtpString(String otpString) {
        this.otpString = UpiUtils.encodeValue(otpString);
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public static class OTPModelBuilder {
        private Date otpRequestedDate;
        private String otpString;
        private Date otpReceivedDate;
        private boolean used;
        private Date expiryDate;

        public OTPModelBuilder() {
        }

        public OTPModelBuilder withExpiryDate(Date expiryDate) {
            this.expiryDate = expiryDate;
            return this;
        }

        public OTPModelBuilder withOtpReceivedDate(Date otpReceivedDate) {
            this.otpReceivedDate = otpReceivedDate;
            return this;
        }

        public OTPModelBuilder withOtpRequestedDate(Date otpRequestedDate) {
            this.otpRequestedDate = otpRequestedDate;
            return this;
        }

        public OTPModelBuilder withOtpString(String otpString) {
            this.otpString = UpiUtils.encodeValue(otpString);
            return this;
        }

        public OTPModelBuilder withUsed(boolean used) {
            this.used = used;
            return this;
        }

        public OTPModel build() {
            return new OTPModel(this);
        }
    }
}
