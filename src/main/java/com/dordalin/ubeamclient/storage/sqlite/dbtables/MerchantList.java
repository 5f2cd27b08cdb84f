/*
 * Stores merchant rows in the merchant_list table: id, name, msisdn, address, Float coordinates, a
 * distance kept as text, and a category. merchantid is unique with REPLACE, so saving a merchant
 * whose id is already stored overwrites that row. The class is Serializable, so instances can be
 * passed wherever Serializable values are accepted.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Select;

import java.io.Serializable;
import java.util.List;

@Table(name = "merchant_list")
public class MerchantList extends Model implements Serializable {
    /**
     * This is a boxed Integer, so it can be null; SQLite treats NULLs as distinct, so rows with
     * null ids never collide under the unique rule.
     */
    @Column(name = "merchantid", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    Integer merchantid;
    @Column(name = "merchantname")
    String merchantname;
    @Column(name = "msisdn")
    String msisdn;
    @Column(name = "merchantaddress")
    String merchantaddress;
    @Column(name = "merchantlongitude")
    Float merchantlongitude;
    @Column(name = "merchantlatitude")
    Float merchantlatitude;
    /**
     * Held as a string, not a number, so no arithmetic or numeric comparison on it happens in SQL.
     */
    @Column(name = "merchantdistance")
    String merchantdistance;
    @Column(name = "category")
    String category;


    /**
     * There is no orderBy, so rows come back in whatever order SQLite returns them.
     */
    public static List<MerchantList> findAll() {
        return new Select().from(MerchantList.class).execute();
    }

    public String getCategory() {
        return category;
    }

    public String getMerchantAddress() {
        return merchantaddress;
    }

    public String getMerchantDistance() {
        return merchantdistance;
    }

    public Integer getMerchantId() {
        return merchantid;
    }

    public Float getMerchantLatitude() {
        return merchantlatitude;
    }
    public Float getMerchantLongitude() {
        return merchantlongitude;
    }
    public String getMerchantName() {
        return merchantname;
    }
    public String getMsisdn() {
        return msisdn;
    }
    @Override
    public String toString() {
        return "MerchantList{" +
                "merchantid=" + merchantid +
                ", merchantname='" + merchantname + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", merchantaddress='" + merchantaddress + '\'' +
                ", merchantlongitude=" + merchantlongitude +
                ", merchantlatitude=" + merchantlatitude +
                ", merchantdistance='" + merchantdistance + '\'' +
                ", category='" + category + '\'' +
                '}';
    }
}
