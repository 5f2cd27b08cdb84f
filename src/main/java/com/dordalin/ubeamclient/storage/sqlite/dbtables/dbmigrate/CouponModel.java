/*
 * Stores the user's coupons, one row per couponId and also one per CouponType. Rows are created
 * through the fluent Builder, and the two static finders read them back. getCouponValue turns a
 * missing value into 0.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Select;

import java.io.Serializable;
import java.util.Date;

@Table(name="USER_COUPON")
public class CouponModel extends Model implements Serializable {

    /**
     * Copies the six Builder fields. updateInitiatedDate is not part of the Builder, so it stays
     * null until setUpdateInitiatedDate runs.
     */
    public CouponModel(Builder builder) {
        couponId = builder.couponId;
        couponType = builder.couponType;
        couponValue = builder.couponValue;
        createdDate = builder.createdDate;
        modifiedDate = builder.modifiedDate;
        expireDate = builder.expireDate;
    }

    public CouponModel() {
    }

    /**
     * couponId and couponType are each unique with REPLACE. Saving a coupon whose id or type is
     * already stored replaces that row, so the table keeps at most one coupon per type.
     */
    @Column(name = "couponId", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    long couponId;
    @Column(name = "couponType", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    CouponType couponType;
    @Column(name="couponValue")
    Double couponValue;
    @Column(name="createdDate")
    Date createdDate;
    @Column(name="modifiedDate")
    Date modifiedDate;
    @Column(name="expireDate")
    Date expireDate;
    /**
     * Set only through its own setter. Neither the Builder nor toString reads it.
     */
    @Column(name="updateInitiatedDate")
    Date updateInitiatedDate;

    /**
     * A null couponValue is returned as 0.0, so callers can do arithmetic without a null check.
     * The stored field stays null.
     */
    public Double getCouponValue() {
        if(this.couponValue == null){
            return 0d;
        }
        return couponValue;
    }

    public void setUpdateInitiatedDate(Date updateInitiatedDate) {
        this.updateInitiatedDate = updateInitiatedDate;
    }

    public Date getUpdateInitiatedDate() {
        return updateInitiatedDate;
    }

    public enum CouponType{

        MERCHANT_PAYMENT_CREDIT,
        GENERIC_CERDIT;
    }

    /**
     * Lists the Builder fields only; updateInitiatedDate is not included.
     */
    @Override
    public String toString() {
        return "CouponModel{" +
                "couponId=" + couponId +
                ", couponType=" + couponType +
                ", couponValue=" + couponValue +
                ", createdDate=" + createdDate +
                ", modifiedDate=" + modifiedDate +
                ", expireDate=" + expireDate +
                '}';
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public void setCouponValue(Double couponValue) {
        this.couponValue = couponValue;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public static CouponModel findByCouponId(long couponId){

        return new Select().from(CouponModel.class)
                .where("couponId = ?", couponId).executeSingle();
    }

    /**
     * couponType is unique in the table, so at most one row can match.
     */
    public static CouponModel findByCouponType(CouponType couponType){
        return new Select().from(CouponModel.class)
                .where("couponType = ?", couponType).executeSingle();
    }

    /**
     * Each with-method sets one field and returns the same Builder, so calls can be chained before
     * build(). Fields that are never set stay null or 0.
     */
    public static class Builder {
        long couponId;
        CouponType couponType;
        Double couponValue;
        Date createdDate;
        Date modifiedDate;
        Date expireDate;

        public Builder withCouponId(long couponId) {this.couponId = couponId; return this;}
        public Builder withExpireDate(Date expireDate) {this.expireDate = expireDate; return this;}
        public Builder withModifiedDate(Date modifiedDate) {this.modifiedDate = modifiedDate; return this;}
        public Builder withCouponType(CouponType couponType) {this.couponType = couponType; return this;}
        public Builder withCouponValue(Double couponValue) {this.couponValue = couponValue; return this;}
        public Builder withCreatedDate(Date createdDate) {this.createdDate = createdDate; return this;}

        public CouponModel build(){

            return new CouponModel(this);

        }

    }


}
