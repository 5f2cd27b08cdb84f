/*
 * Defines the stored merchant settings for cash-on-delivery orders, one row per orderStatusId.
 * Each row holds a sender id and a regex for matching SMS messages, a JSON config string, an image
 * URL and merchant identity. Rows are built either through the nested Builder or through the
 * no-argument constructor and setters. CODOrderModel rows point at one of these rows through their
 * configModel column.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.Date;

@Table(name="CODConfigModel")
public class CODConfigModel extends Model implements Serializable {

    /**
     * Copies every Builder field onto the model. notificationTitle and notificationMessage have no
     * Builder field, so they stay null until their setters run.
     */
    public CODConfigModel(Builder builder) {
        orderStatusId = builder.orderStatusId;
        merchantName = builder.merchantName;
        senderId = builder.senderId;
        smsRegex = builder.smsRegex;
        jsonConfig = builder.jsonConfig;
        modifiedAt = builder.modifiedAt;
        merchantId = builder.merchantId;
        imgUrl = builder.imgUrl;
    }

    /**
     * The ORM needs this empty constructor to create instances when it loads rows.
     */
    public CODConfigModel() {
    }

    /**
     * The column is unique with REPLACE on conflict. Saving a second row with an orderStatusId
     * already stored replaces the old row instead of failing, so each orderStatusId has at most
     * one config row.
     */
    @Column(name="orderStatusId", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    long orderStatusId;
    @Column(name="merchantName")
    String merchantName;
    /**
     * Indexed because configs are looked up by SMS sender.
     */
    @Column(name = "senderId", index = true)
    String senderId;
    @Column(name = "smsRegex")
    String smsRegex;
    @Column(name = "notificationTitle")
    String notificationTitle;
    @Column(name = "notificationMessage")
    String notificationMessage;
    @Column(name="jsonConfig")
    String jsonConfig;
    @Column(name="modifiedAt")
    Date modifiedAt;
    /**
     * Indexed for lookups by merchant; unlike orderStatusId, it is not unique.
     */
    @Column(name = "merchantId", index = true)
    long merchantId;
    @Column(name="imgUrl")
    String imgUrl;

    public void setModifiedAt(Date modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setOrderStatusId(long orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSmsRegex() {
        return smsRegex;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public String getJsonConfig() {
        return jsonConfig;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSmsRegex(String smsRegex) {
        this.smsRegex = smsRegex;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setJsonConfig(String jsonConfig) {
        this.jsonConfig = jsonConfig;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * The Builder has no chained setters, so its package-private fields are assigned directly by
     * code in the same package before build() is called. A field left unset keeps its Java default
     * of null or 0.
     */
    public static class Builder {
        Date modifiedAt;
        long orderStatusId;
        long merchantId;
        String merchantName;
        String senderId;
        String smsRegex;
        String jsonConfig;
        String imgUrl;

        public CODConfigModel build(){
            return new CODConfigModel(this);
        }
    }
}
