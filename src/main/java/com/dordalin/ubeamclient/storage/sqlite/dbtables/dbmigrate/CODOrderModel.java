/*
 * Stores cash-on-delivery orders captured from SMS messages, each tied to a CODConfigModel row. A
 * merchantId and primaryId pair forms a unique group, so saving the same pair again replaces the
 * earlier row. dismissExpiredOrders marks old orders as dismissed. refreshPaymentStatus takes its
 * payment state from the matching TransactionModel and saves it back to this row.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.ubeamclient.util.DateUtils2;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Table(name="CODOrderModel")
public class CODOrderModel extends Model implements Serializable {

    /**
     * merchantId and primaryId both belong to the unique group order_config_idx, so only the pair
     * must be unique. For example, merchant 7 with primaryId A and merchant 8 with primaryId A can
     * both be stored, but a second save of (7, A) replaces the first row.
     */
    @Column(name = "merchantId", index = true, onUniqueConflict = Column.ConflictAction.REPLACE, uniqueGroups = {"order_config_idx"})
    long merchantId;
    @Column(name="primaryId", index = true, onUniqueConflict = Column.ConflictAction.REPLACE, uniqueGroups = {"order_config_idx"})
    String primaryId;
    @Column(name="smsCapturedData")
    Map<String, String> smsCapturedData;
    @Column(name="paymentDone")
    boolean paymentDone = false;
    @Column(name="displayTransactionId")
    String displayTransactionId;
    /**
     * Foreign key to CODConfigModel. When that config row is deleted this column becomes null, and
     * a change to its id is carried over. dismissExpiredOrders skips orders whose column is null.
     */
    @Column(name="configModel", onDelete = Column.ForeignKeyAction.SET_NULL, onUpdate = Column.ForeignKeyAction.CASCADE)
    CODConfigModel configModel;
    @Column(name="dismissedCount")
    int dismissedCount = 0;
    /**
     * Epoch milliseconds, read back through new Date(long). The column is indexed because orders
     * are sorted newest first on it.
     */
    @Column(name="receivedAt", index=true)
    long receivedAt;
    @Column(name="amount")
    int amount = 0;
    @Column(name="rawSms")
    String rawSms;

    /**
     * Walks orders that still have a config and a dismissedCount of 0, newest first. An order is
     * marked dismissed and saved on its own when the difference between now and its expiry date from
     * DateUtils2 is zero or less. A null or empty result returns at once.
     */
    public static void dismissExpiredOrders(){
        List<CODOrderModel> codOrderModelList = new Select().from(CODOrderModel.class)
                .where("configModel is not null")
                .and("dismissedCount = 0")
                .orderBy("receivedAt desc").execute();
        if(codOrderModelList == null || codOrderModelList.size() <= 0){
            return;
        }
        for (CODOrderModel codOrderModel: codOrderModelList) {
            Date receivedAt = new Date(codOrderModel.getReceivedAt());
            receivedAt = DateUtils2.getExpiryDate(receivedAt);
            long diff = DateUtils2.timeDiff(System.currentTimeMillis(),
                    receivedAt.getTime(), TimeUnit.MILLISECONDS);
            if(diff <= 0){
                // Moving the count from 0 to 1 drops the order from the next run's "dismissedCount
                // = 0" filter, so each order is dismissed only once by this method.
                codOrderModel.setDismissedCount(codOrderModel.getDismissedCount() + 1);
                codOrderModel.save();
            }
        }
    }

    public CODConfigModel getConfigModel() {
        return configModel;
    }

    public int getDismissedCount() {
        return dismissedCount;
    }

    public void setRawSms(String rawSms) {
        this.rawSms = rawSms;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public long getReceivedAt() {
        return receivedAt;
    }

    public Map<String, String> getSmsCapturedData() {
        return smsCapturedData;
    }

    /**
     * Once paymentDone is true, it is returned without a query. With a displayTransactionId, the
     * flag becomes true only when the linked transaction's status equals success, and the row is
     * saved either way. With no displayTransactionId, the stored value is returned unchanged and
     * nothing is saved.
     */
    public boolean refreshPaymentStatus() {
        if(paymentDone){
            return paymentDone;
        }
        if(displayTransactionId != null){
            TransactionModel transactionModel =
                    TransactionModel.findByTransactionDisplayId(displayTransactionId);
            paymentDone = transactionModel.getStatus().equals(TransactionModel.TransactionStatus.success);
            save();
        }
        return paymentDone;
    }

    /**
     * Matches on displayTransactionId, the same key refreshPaymentStatus uses to find the
     * TransactionModel, and returns a single row.
     */
    public static CODOrderModel findByTransactionDisplayId(String transactionDisplayId){
        return new Select().from(CODOrderModel.class)
                .where("displayTransactionId = ?", transactionDisplayId).executeSingle();
    }

    public void setPaymentDone(boolean paymentDone) {
        this.paymentDone = paymentDone;
    }

    public void setDismissedCount(int dismissedCount) {
        this.dismissedCount = dismissedCount;
    }

    public String getDisplayTransactionId() {
        return displayTransactionId;
    }

    public void setSmsCapturedData(Map<String, String> smsCapturedData) {
        this.smsCapturedData = smsCapturedData;
    }

    public void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    public void setConfigModel(CODConfigModel configModel) {
        this.configModel = configModel;
    }

    public void setReceivedAt(long receivedAt) {
        this.receivedAt = receivedAt;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setDisplayTransactionId(String displayTransactionId) {
        this.displayTransactionId = displayTransactionId;
    }


}
