/*
 * Stores pending collect requests as rows of txnId and expiry in the PendingCollectRequest table,
 * with static helpers that load all rows, count them or delete by transaction id. MigrationTask
 * copies those two values from an existing row, and build() makes a fresh model holding them that
 * has not been saved.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Delete;
import com.dordalin.activeandroid.query.Select;

import java.util.List;

@Table(name = "PendingCollectRequest")
public class PendingCollectRequestModel extends Model {

    public static class MigrationTask {

        String txnId;

        String expiry;

        /**
         * Copies only txnId and expiry, so the source row's identity is not carried over; call
         * build() on the result to get the new model.
         */
        public MigrationTask from(PendingCollectRequestModel pendingCollectRequestModel) {
            this.txnId = pendingCollectRequestModel.txnId;
            this.expiry = pendingCollectRequestModel.expiry;
            return this;
        }

        public PendingCollectRequestModel build() {
            return new PendingCollectRequestModel(this);
        }
    }

    @Column(name = "txnId")
    String txnId;

    @Column(name = "expiry")
    String expiry;

    public PendingCollectRequestModel(MigrationTask migrationTask) {
        this.txnId = migrationTask.txnId;
        this.expiry = migrationTask.expiry;
    }

    /**
     * No-argument form used when the persistence layer creates instances for rows read from the
     * table.
     */
    public PendingCollectRequestModel() {
        super();
    }


    public static List<PendingCollectRequestModel> getAll() {
        return new Select().from(PendingCollectRequestModel.class).execute();
    }

    public static Integer count() {
        return new Select().from(PendingCollectRequestModel.class).count();
    }

    public String getExpiry() {
        return expiry;
    }

    public String getTxnId() {
        return txnId;
    }

    /**
     * Removes every row whose txnId matches, not just the first; a txnId that matches nothing
     * leaves the table unchanged.
     */
    public static void deleteByTxnId(String txnId) {
        new Delete().from(PendingCollectRequestModel.class)
                .where("txnId = ?", txnId)
                .execute();
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

}
