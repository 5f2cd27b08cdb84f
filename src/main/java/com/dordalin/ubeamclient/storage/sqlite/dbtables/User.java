/*
 * Keeps the user's profile in the user_info table. It holds identifiers (customer id, msisdn, sim
 * id), UPIN and verification flags, name, email, password and credit, two pairs of modulus and
 * exponent strings, location, account-selection state, several integer settings, and sync and
 * invalidation flags. customer_id and msisdn are each unique with REPLACE, so a save whose value
 * matches a stored row on either column replaces that row. findCurrent reads one row with no
 * filter. Only some columns have getters; the others are package-private fields.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Select;

@Table(name = "user_info")
public class User extends Model {

    /**
     * The select has no where or order clause, so if the table ever holds several rows, which one
     * is returned is up to SQLite.
     */
    public static User findCurrent() {
        return new Select().from(User.class).executeSingle();
    }

    public String getCredit() {
        return credit;
    }

    public int getCustomerId() {
        return customer_id;
    }

    public String getDefaultRewardDescription() {
        return defaultRewardDescription;
    }

    public String getExponent() {
        return exponent;
    }

    /**
     * This is a boxed Boolean, so it returns null when the column was never set, unlike the
     * primitive flags. Unboxing it straight into a boolean then throws NullPointerException.
     */
    public Boolean getFCMRegistered() {
        return FCMRegistered;
    }

    public boolean isFirstAccount() {
        return firstAccount;
    }

    /**
     * latitude and longitude are primitive doubles, so a location that was never set reads as 0.0,
     * 0.0 rather than null.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getModulus() {
        return modulus;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getPromocode() {
        return promocode;
    }

    /**
     * This is a primitive int, so a selection that was never stored reads as 0.
     */
    public int getSelectedAccountId() {
        return selectedAccountId;
    }

    public String getSimid() {
        return simid;
    }

    public String getUbeamExponent() {
        return ubeamExponent;
    }

    public String getUbeamModulus() {
        return ubeamModulus;
    }

    public String getUpin() {
        return upin;
    }

    /**
     * Also boxed, so a missing volume comes back as null rather than 0.0.
     */
    public Double getVolume() { return volume; }

    public int getUAck() { return uAck; }

    public int getUCred() { return uCred; }

    public int getUMelody() { return uMelody; }

    /**
     * Unique with REPLACE, like msisdn below: a save that matches a stored row on either column
     * replaces that row instead of adding a second user.
     */
    @Column(name = "customer_id", unique = true, onUniqueConflict =Column.ConflictAction.REPLACE)
    int customer_id;
    @Column(name = "upin")
    String upin;
    @Column(name = "msisdn", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    String msisdn;
    @Column(name = "msisdnverified")
    boolean msisdnverified;
    @Column(name = "upinset")
    boolean upinset;
    @Column(name = "simid")
    String simid;
    @Column(name = "name")
    String name;
    @Column(name = "email")
    String email;
    @Column(name = "password")
    String password;
    @Column(name = "credit")
    String credit;
    @Column(name = "modulus")
    String modulus;
    @Column(name = "exponent")
    String exponent;
    @Column(name = "ubeam_modulus")
    String ubeamModulus;
    @Column(name = "ubeam_exponent")
    String ubeamExponent;
    @Column(name = "latitude")
    double latitude;
    @Column(name = "longitude")
    double longitude;
    @Column(name = "location")
    String location;
    /**
     * A boxed Long, so it is null until a value is saved.
     */
    @Column(name = "merchantListUpdatedTimestamp")
    Long merchantListUpdatedTimestamp;
    @Column(name = "volume")
    Double volume;
    @Column(name = "selectedAccountId")
    int selectedAccountId;
    @Column(name = "selectedAccountType")
    int selectedAccountType;
    @Column(name = "lastSelectedAccount")
    int lastSelectedAccount;
    @Column(name = "promocode")
    String promocode;
    //sequential transaction ID
    @Column(name = "transactionSeqCount")
    int transactionSeqCount;
    @Column(name = "FCMRegistered")
    Boolean FCMRegistered;
    @Column(name = "firstAccount")
    boolean firstAccount;
    @Column(name = "uMelody")
    int uMelody;
    @Column(name = "uAck")
    int uAck;
    @Column(name = "uCred")
    int uCred;
    /**
     * The column and field are both named Synced with a capital S, so any raw SQL must use that
     * exact name.
     */
    @Column(name = "Synced")
    boolean Synced;
    @Column(name = "default_reward_desc")
    String defaultRewardDescription;
    @Column(name = "dataInvalidated")
    boolean dataInvalidated;
    @Column(name = "gcredit")
    int gcredit;

    /**
     * Prints all 33 persisted fields, but not in declaration order: promocode appears near the
     * end.
     */
    @Override
    public String toString() {
        return "User{" +
                "customer_id=" + customer_id +
                ", upin='" + upin + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", msisdnverified=" + msisdnverified +
                ", upinset=" + upinset +
                ", simid='" + simid + '\'' +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", credit='" + credit + '\'' +
                ", modulus='" + modulus + '\'' +
                ", exponent='" + exponent + '\'' +
                ", ubeamModulus='" + ubeamModulus + '\'' +
                ", ubeamExponent='" + ubeamExponent + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", location='" + location + '\'' +
                ", merchantListUpdatedTimestamp=" + merchantListUpdatedTimestamp +
                ", volume=" + volume +
                ", selectedAccountId=" + selectedAccountId +
                ", selectedAccountType=" + selectedAccountType +
                ", lastSelectedAccount=" + lastSelectedAccount +
                ", transactionSeqCount=" + transactionSeqCount +
                ", FCMRegistered=" + FCMRegistered +
                ", firstAccount=" + firstAccount +
                ", uMelody=" + uMelody +
                ", uAck=" + uAck +
                ", uCred=" + uCred +
                ", Synced=" + Synced +
                ", defaultRewardDescription='" + defaultRewardDescription + '\'' +
                ", promocode='" + promocode + '\'' +
                ", dataInvalidated=" + dataInvalidated +
                ", gcredit=" + gcredit +
                '}';
    }

    public boolean isDataInvalidated() {
        return dataInvalidated;
    }

    public boolean isMsisdnVerified() {
        return msisdnverified;
    }

    public boolean isSynced() {
        return Synced;
    }

    public boolean isUpinSet() {
        return upinset;
    }
}
