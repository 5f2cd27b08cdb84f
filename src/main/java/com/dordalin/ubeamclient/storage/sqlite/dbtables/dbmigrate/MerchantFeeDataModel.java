/*
 * Stores fee data per merchant: a fee-data id, a free-form map and an enabled flag. It is filled
 * through setters and saved through the ORM.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;

import java.util.Map;

@Table(name="MerchantFeeDataModel")
public class MerchantFeeDataModel extends Model {

    /**
     * feeDataId and merchantId are each unique with REPLACE, on their own. A save that repeats
     * either value replaces the existing row, so each merchant keeps at most one fee-data row.
     */
    @Column(onUniqueConflict = Column.ConflictAction.REPLACE, unique = true, name = "feeDataId")
    long feeDataId;
    @Column(onUniqueConflict = Column.ConflictAction.REPLACE, unique = true, name = "merchantId")
    long merchantId;
    /**
     * The whole map is held in one column and returned as stored by getData.
     */
    @Column(name="data")
    Map<String, Object> data;
    @Column(name="enabled")
    boolean enabled;

    public void setFeeDataId(long feeDataId) {
        this.feeDataId = feeDataId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
