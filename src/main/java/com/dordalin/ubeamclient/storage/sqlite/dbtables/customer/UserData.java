/*
 * Holds one customer's profile as a mutable record: ids, flags, location, volume, strings copied
 * as given, and two secrets that are only ever stored encrypted. An instance is created once from
 * a filled UserDataBuilder, whose constructor copies the builder's fields, and is later changed
 * through plain setters. The two secret fields, upin and encryptedValue, are encrypted in their
 * setters through SessionCipher or DeviceCipher, and their getters decrypt on every read, several
 * with the application context. Each read and write of those two fields runs a cipher call, so
 * they should be reached through these methods and not by touching the fields.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.customer;

import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.crypto.DeviceCipher;
import com.dordalin.payment.ubeamclient.crypto.LegacyCipher;
import com.dordalin.payment.ubeamclient.crypto.SessionCipher;

public class UserData {

    /**
     * Filled from the builder's accountId; it has no getter or setter here, and toString is the
     * only place it is read.
     */
    long selectedAccountId;

    int customerId;

    /**
     * These three counters are plain ints: the setters store any value as given, with no range
     * check, and the getters return it unchanged.
     */
    int uMelody;
    int uAck;
    int uCred;

    /**
     * The constructor does not assign this, so it stays 0 until setActiveSlotId is called.
     */
    int activeSlotId;

    int minSupportedVersion;
    /**
     * Holds SessionCipher ciphertext, never the plain value; setUpin and setUpinSecure write it
     * and getUpin and getUpinSecure decrypt it.
     */
    String upin;
    String msisdn;
    String simId;
    /**
     * The two modulus/exponent pairs are kept as plain strings and are returned exactly as set,
     * with no parsing or checking here.
     */
    String modulus;
    String exponent;
    String defaultRewardDescription;
    String promocode;
    String ubeamModulus;
    String ubeamExponent;
    String addAccountRewardDesc;

    /**
     * These flags start false here and in the builder, so any flag not set on the builder reads
     * false after construction.
     */
    boolean dataInvalidated = false;
    boolean upinSet = false;
    boolean msisdnVerified = false;
    boolean fcmRegistered = false;
    boolean ubeamParamsSynced = false;
    boolean firstAccount = false;
    boolean enableCreditCard = false;

    double latitude;
    double longitude;
    double volume;

    String userOffers;

    /**
     * Holds ciphertext from setEncryptedValue or setEncryptedValueFrom, or null;
     * getRawEncryptedValue returns these stored bytes without decrypting them.
     */
    String encryptedValue;
    String appUpdateMsg;

    public int getUMelody() {
        return uMelody;
    }

    /**
     * Decrypts the stored value with LegacyCipher, using the two given arguments and the
     * application context; a null field returns null without calling the cipher.
     */
    public String decryptField(String first, String second) {
        String value = encryptedValue;
        if (value != null) {
            String decryptedValue = LegacyCipher.decryptLegacy(value, first, second, DordaLinApplication.getAppContext());
            // A result equal to its input, ignoring case, means the value came back unchanged, so
            // null is returned instead; for example, if the cipher hands back "ABC" for the stored
            // "abc", the caller gets null.
            if (value.equalsIgnoreCase(decryptedValue)) {
                return null;
            }
            return decryptedValue;
        }
        return value;
    }

    public void setEnableCreditCard(boolean enableCreditCard) {
        this.enableCreditCard = enableCreditCard;
    }

    public void setUAck(int uAck) {
        this.uAck = uAck;
    }

    public void setUCred(int uCred) {
        this.uCred = uCred;
    }

    public void setUMelody(int uMelody) {
        this.uMelody = uMelody;
    }

    /**
     * Copies the builder's fields one by one, so later changes to the builder do not reach this
     * object; userOffers and appUpdateMsg have no builder field and start null.
     */
    public UserData(UserDataBuilder builder) {
        customerId = builder.customerId;
        selectedAccountId = builder.accountId;

        uMelody = builder.uMelody;
        uAck = builder.uAck;
        uCred = builder.uCred;

        ubeamParamsSynced = builder.ubeamParamsSynced;
        // upin and encryptedValue are copied as given, without going through any cipher, so the
        // builder must already hold the stored ciphertext, such as a value read back from a saved
        // row.
        upin = builder.upin;
        msisdn = builder.msisdn;
        simId = builder.simId;
        modulus = builder.modulus;
        exponent = builder.exponent;
        defaultRewardDescription = builder.defaultRewardDescription;
        promocode = builder.promocode;
        msisdnVerified = builder.msisdnVerified;
        upinSet = builder.upinSet;
        fcmRegistered = builder.fcmRegistered;
        firstAccount = builder.firstAccount;
        dataInvalidated = builder.dataInvalidated;
        latitude = builder.latitude;
        longitude = builder.longitude;
        volume = builder.volume;
        ubeamModulus = builder.ubeamModulus;
        ubeamExponent = builder.ubeamExponent;
        enableCreditCard = builder.enableCreditCard;
        addAccountRewardDesc = builder.addAccountRewardDesc;
        minSupportedVersion = builder.activeSlotId;
        encryptedValue = builder.encryptedValue;
    }

    public void setUserOffers(String userOffers) {
        this.userOffers = userOffers;
    }

    public String getUserOffers() {
        return userOffers;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public int getUAck() {
        return uAck;
    }

    public int getUCred() {
        return uCred;
    }

    /**
     * Returns the stored ciphertext untouched, unlike the decrypting getters below.
     */
    @Deprecated
    public String getRawEncryptedValue() {
        return encryptedValue;
    }

    /**
     * Encrypts with DeviceCipher and the application context before storing; null is stored as
     * null, which clears the value.
     */
    public void setEncryptedValue(String value) {
        if (value != null) {
            encryptedValue = DeviceCipher.encrypt(value, DordaLinApplication.getAppContext());
        } else {
            encryptedValue = value;
        }
    }

    public void setDataInvalidated(boolean dataInvalidated) {
        this.dataInvalidated = dataInvalidated;
    }

    public void setAddAccountRewardDesc(String addAccountRewardDesc) {
        this.addAccountRewardDesc = addAccountRewardDesc;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getActiveSlotId() {
        return activeSlotId;
    }

    /**
     * Besides storing the slot id, every call also turns on transaction history on the application
     * instance, even when the id is unchanged.
     */
    public void setActiveSlotId(int activeSlotId) {
        this.activeSlotId = activeSlotId;

        // enable transaction history
        DordaLinApplication.getInstance().setTxnHistoryEnabled(true);
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getMinSupportedVersion() {
        return minSupportedVersion;
    }

    public String getSimId() {
        return simId;
    }

    public void setSimId(String simId) {
        this.simId = simId;
    }

    public void setMinSupportedVersion(int minSupportedVersion) {
        this.minSupportedVersion = minSupportedVersion;
    }

    public String getModulus(){
        return modulus;
    }

    public void setUbeamExponent(String ubeamExponent) {
        this.ubeamExponent = ubeamExponent;
    }

    public void setUbeamModulus(String ubeamModulus) {
        this.ubeamModulus = ubeamModulus;
    }

    /**
     * Decrypts the stored upin on each call with the SessionCipher singleton's decrypt; when
     * nothing is stored it returns null without using the cipher.
     */
    public String getUpin() {
        return upin != null ? SessionCipher.getInstance().decrypt(upin) : this.upin;
    }

    /**
     * Reads the same stored field as getDecryptedValue and decryptField but decrypts it with
     * DeviceCipher.decryptEcb; null stays null.
     */
    public String getDecryptedSecret() {
        String value = encryptedValue;
        if (value != null) {
            return DeviceCipher.decryptEcb(value, DordaLinApplication.getAppContext());
        }
        return value;
    }

    public String getPromocode() {
        return promocode;
    }

    /**
     * Same field, decrypted with DeviceCipher.decryptCbc and the application context; null stays
     * null without calling the cipher.
     */
    public String getDecryptedValue() {
        String value = encryptedValue;
        if (value != null) {
            return DeviceCipher.decryptCbc(value, DordaLinApplication.getAppContext());
        }
        return value;
    }

    public String getUbeamExponent() {
        return ubeamExponent;
    }

    public String getUbeamModulus() {
            return ubeamModulus;
    }

    public boolean isUbeamParamsSynced() {
        return ubeamParamsSynced;
    }

    /**
     * Reads the same upin field as getUpin but uses SessionCipher's decryptCbc; null is returned
     * unchanged.
     */
    public String getUpinSecure() {
        return upin != null ? SessionCipher.getInstance().decryptCbc(upin) : this.upin;
    }

    public String getExponent() {
        return exponent;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }

    public void setMsisdnVerified(boolean msisdnVerified) {
        this.msisdnVerified = msisdnVerified;
    }

    public boolean isFcmRegistered() {
        return fcmRegistered;
    }

    public void setModulus(String modulus) {
        this.modulus = modulus;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setUbeamParamsSynced(boolean ubeamParamsSynced) {
        this.ubeamParamsSynced = ubeamParamsSynced;
    }

    public void setUpinSet(boolean upinSet) {
        this.upinSet = upinSet;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public boolean isMsisdnVerified() {
        return msisdnVerified;
    }

    /**
     * Stores the encryption of generatePasscode(upin), not of the argument itself, so getUpin
     * returns that derived form; a null argument is ignored and leaves any earlier upin in place.
     */
    public void setUpin(String upin) {
        if (upin != null) {
            SessionCipher sessionCipher = SessionCipher.getInstance();
            this.upin = sessionCipher.encrypt(sessionCipher.generatePasscode(upin));
        }
    }

    /**
     * Encrypts the argument directly, without generatePasscode; a null argument is ignored, so
     * neither upin setter can clear the field.
     */
    public void setUpinSecure(String upin) {
        if (upin != null) {
            SessionCipher sessionCipher = SessionCipher.getInstance();
            this.upin = sessionCipher.encrypt(upin);
        }
    }

    public void setFcmRegistered(boolean fcmRegistered) {
        this.fcmRegistered = fcmRegistered;
    }

    public void setFirstAccount(boolean firstAccount) {
        this.firstAccount = firstAccount;
    }

    public void setDefaultRewardDescription(String defaultRewardDescription) {
        this.defaultRewardDescription = defaultRewardDescription;
    }

    /**
     * Encrypts through DeviceCipher.encryptWithParams with the two extra arguments and the
     * application context; null clears the field, as in setEncryptedValue.
     */
    public void setEncryptedValueFrom(String value, String first, String second) {
        if (value != null) {
            encryptedValue = DeviceCipher.encryptWithParams(value, first, second, DordaLinApplication.getAppContext());
        } else {
            encryptedValue = value;
        }
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isUpinSet() {
        return upinSet;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    /**
     * upin is printed in its stored, encrypted form; encryptedValue is not printed at all.
     */
    @Override
    public String toString() {
        return "UserData{" +
                "selectedAccountId=" + selectedAccountId +
                ", customerId=" + customerId +
                ", uMelody=" + uMelody +
                ", uAck=" + uAck +
                ", uCred=" + uCred +
                ", activeSlotId=" + activeSlotId +
                ", minSupportedVersion=" + minSupportedVersion +
                ", upin='" + upin + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", simId='" + simId + '\'' +
                ", modulus='" + modulus + '\'' +
                ", exponent='" + exponent + '\'' +
                ", defaultRewardDescription='" + defaultRewardDescription + '\'' +
                ", promocode='" + promocode + '\'' +
                ", ubeamModulus='" + ubeamModulus + '\'' +
                ", ubeamExponent='" + ubeamExponent + '\'' +
                ", addAccountRewardDesc='" + addAccountRewardDesc + '\'' +
                ", dataInvalidated=" + dataInvalidated +
                ", upinSet=" + upinSet +
                ", msisdnVerified=" + msisdnVerified +
                ", fcmRegistered=" + fcmRegistered +
                ", ubeamParamsSynced=" + ubeamParamsSynced +
                ", firstAccount=" + firstAccount +
                ", enableCreditCard=" + enableCreditCard +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", volume=" + volume +
                ", userOffers=" + userOffers +
                ", appUpdateMsg=" + appUpdateMsg +
                '}';
    }

    public String getAppUpdateMsg() {
        return appUpdateMsg;
    }

    public void setAppUpdateMsg(String appUpdateMsg) {
        this.appUpdateMsg = appUpdateMsg;
    }

    /**
     * Collects values through chained with-methods, each of which returns this; build passes the
     * builder itself to the UserData constructor.
     */
    public static class UserDataBuilder {

        int customerId;
        long accountId;

        int uAck;
        int uCred;
        int uMelody;
        int activeSlotId;

        /**
         * upin set here is taken as already encrypted, because the constructor copies it straight
         * into UserData without calling setUpin.
         */
        String upin;
        String msisdn;
        String simId;
        String encryptedValue;
        String modulus;
        String exponent;
        String defaultRewardDescription;
        String promocode;
        String ubeamModulus;
        String ubeamExponent;
        String addAccountRewardDesc;

        double latitude;
        double longitude;
        double volume;

        /**
         * The builder's flags also default to false, so an unset flag comes through to UserData as
         * false.
         */
        boolean dataInvalidated = false;
        boolean upinSet = false;
        boolean msisdnVerified = false;
        boolean fcmRegistered = false;
        boolean ubeamParamsSynced = false;
        boolean firstAccount = false;
        boolean enableCreditCard = false;

        public UserDataBuilder withCustomerId(int customerId) {
            this.customerId = customerId;
            return this;
        }

        public UserDataBuilder withUAck(int uAck) {
            this.uAck = uAck;
            return this;
        }

        public UserDataBuilder withUCred(int uCred) {
            this.uCred = uCred;
            return this;
        }

        public UserDataBuilder withUMelody(int uMelody) {
            this.uMelody = uMelody;
            return this;
        }

        public UserDataBuilder withUbeamParamsSynced(boolean ubeamParamsSynced) {
            this.ubeamParamsSynced = ubeamParamsSynced;
            return this;
        }

        public UserDataBuilder withSimId(String simId) {
            this.simId = simId;
            return this;
        }

        public UserDataBuilder withUbeamExponent(String ubeamExponent) {
            this.ubeamExponent = ubeamExponent;
            return this;
        }

        public UserDataBuilder withUbeamModulus(String ubeamModulus) {
            this.ubeamModulus = ubeamModulus;
            return this;
        }

        public UserDataBuilder withUpin(String upin) {
            this.upin = upin;
            return this;
        }

        public UserDataBuilder withAccountId(long accountId) {
            this.accountId = accountId;
            return this;
        }

        public UserDataBuilder withExponent(String exponent) {
            this.exponent = exponent;
            return this;
        }

        public UserDataBuilder withModulus(String modulus) {
            this.modulus = modulus;
            return this;
        }

        public UserDataBuilder withMsisdn(String msisdn) {
            this.msisdn = msisdn;
            return this;
        }

        public UserDataBuilder withPromocode(String promocode) {
            this.promocode = promocode;
            return this;
        }

        public UserDataBuilder withUpinSet(boolean upinSet) {
            this.upinSet = upinSet;
            return this;
        }

        public UserDataBuilder withDefaultRewardDescription(String defaultRewardDescription) {
            this.defaultRewardDescription = defaultRewardDescription;
            return this;
        }

        public UserDataBuilder withFcmRegistered(boolean fcmRegistered) {
            this.fcmRegistered = fcmRegistered;
            return this;
        }

        public UserDataBuilder withFirstAccount(boolean firstAccount) {
            this.firstAccount = firstAccount;
            return this;
        }

        public UserDataBuilder withMsisdnVerified(boolean msisdnVerified) {
            this.msisdnVerified = msisdnVerified;
            return this;
        }

        public UserDataBuilder withDataInvalidated(boolean dataInvalidated) {
            this.dataInvalidated = dataInvalidated;
            return this;
        }

        public UserDataBuilder withLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public UserDataBuilder withVolume(double volume) {
            this.volume = volume;
            return this;
        }

        public UserDataBuilder withLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        /**
         * Each call makes a new, separate UserData from the builder's current values, so one
         * builder can produce several objects.
         */
        public UserData build() {
            return new UserData(this);
        }
    }
}
