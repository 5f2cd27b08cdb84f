/*
 * Keeps SMS details in the sms_detail table, each row tagged with a type and holding its text in
 * data, a sender and a numeric timestamp. Builder collects the values, and build() yields a model
 * that has not been saved. The static queries read only rows typed VERIFICATION or
 * VERIFICATION_OBD, picking either a row by its data or the newest row by timestamp.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Delete;
import com.dordalin.activeandroid.query.Select;

@Table(name = "sms_detail")
public class SMSDetailModel extends Model {

    public static class Builder {

        String type;

        String data;

        String sender;

        String accountId;

        long timestamp;

        public Builder withData(String data) {
            this.data = data;
            return this;
        }

        public Builder withSender(String sender) {
            this.sender = sender;
            return this;
        }

        public Builder withType(String type) {
            this.type = type;
            return this;
        }

        public Builder withTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public SMSDetailModel build() {
            return new SMSDetailModel(this);
        }
    }

    @Column(name = "type")
    String type;

    /**
     * Unique with REPLACE: saving a row whose data equals a stored row's data removes the old row
     * and inserts the new one, so only the latest type, sender and timestamp for that text
     * survive.
     */
    @Column(name = "data", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    String data;

    @Column(name = "sender")
    String sender;

    @Column(name = "accountId")
    String accountId;

    @Column(name = "timestamp")
    long timestamp;

    public static void deleteAll() {
        new Delete().from(SMSDetailModel.class).execute();
    }

    /**
     * Matches data only among VERIFICATION rows, so the same text saved under another type is not
     * found here.
     */
    public static SMSDetailModel findByData(String data) {
        return new Select().from(SMSDetailModel.class)
                .where("type = ?", "VERIFICATION")
                .and("data=?", data)
                .executeSingle();
    }

    /**
     * Picks the row with the largest timestamp; because timestamp is a long, the ordering is
     * numeric, e.g. 1700 sorts above 999.
     */
    public static SMSDetailModel getLatestVerification() {
        return new Select().from(SMSDetailModel.class)
                .where("type = ?", "VERIFICATION")
                .orderBy("timestamp DESC")
                .limit(1)
                .executeSingle();
    }

    public String getData() {
        return data;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public SMSDetailModel(Builder builder) {
        this.type = builder.type;
        this.data = builder.data;
        this.sender = builder.sender;
        this.accountId = builder.accountId;
        this.timestamp = builder.timestamp;
    }

    public SMSDetailModel() {
        super();
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Same newest-row query for VERIFICATION_OBD, which is filtered apart from VERIFICATION, so
     * each type has its own latest entry.
     */
    public static SMSDetailModel getLatestVerificationObd() {
        return new Select().from(SMSDetailModel.class)
                .where("type = ?", "VERIFICATION_OBD")
                .orderBy("timestamp DESC")
                .limit(1)
                .executeSingle();
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
