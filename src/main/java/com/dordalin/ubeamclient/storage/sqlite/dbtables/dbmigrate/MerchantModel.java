/*
 * Stores merchants and answers nearby searches directly in SQL. Each row keeps its coordinates
 * plus precomputed cos and sin of latitude and longitude, and a main category derived from
 * category; computeTrigFields fills these derived columns. distanceOrderSql turns a query point
 * into an ORDER BY expression over those columns. queryNearby adds text and category filters and
 * returns a raw Cursor with an _id column. hasFavorites and the two finders use the ORM's Select
 * directly.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dordalin.activeandroid.Cache;
import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Select;

import app.data.sync.UIUtil;
import app.util.log.Logger;

import java.io.Serializable;
import java.util.Map;

@Table(name="MERCHANT_DETAIL")
public class MerchantModel extends Model implements Serializable {

    /**
     * Copies the Builder fields, then runs computeTrigFields so the trig and main_category columns
     * match the coordinates and category. The Builder has no with-methods for city, state, isFav
     * or enabled, so a built merchant has enabled false unless setEnabled is called. queryNearby
     * requires enabled = 1.
     */
    public MerchantModel(Builder builder) {
        merchantId = builder.merchantId;
        merchantName = builder.merchantName;
        msisdn = builder.msisdn;
        merchantAddress = builder.merchantAddress;
        merchantLongitude = builder.merchantLongitude;
        merchantLatitude = builder.merchantLatitude;
        merchantDistance = builder.merchantDistance;
        category = builder.category;
        extraData = builder.extraData;
        city = builder.city;
        state = builder.state;
        isFav = builder.isFav;
        enabled = builder.enabled;

        computeTrigFields();
    }

    public MerchantModel() {
    }


    /**
     * Unique with REPLACE, so saving a merchant with an existing merchantid overwrites the stored
     * row.
     */
    @Column(onUniqueConflict = Column.ConflictAction.REPLACE,name = "merchantid",unique = true)
    long merchantId;
    @Column(name="merchantname")
    String merchantName;
    @Column(name="msisdn")
    String msisdn;
    @Column(name="merchantaddress")
    String merchantAddress;
    /**
     * queryNearby keeps only rows where merchantlongitude > 0, so a merchant with longitude 0 or
     * below is never returned there.
     */
    @Column(index = true,name="merchantlongitude")
    float merchantLongitude;
    @Column(name="merchantlatitude")
    float merchantLatitude;
    @Column(name="merchantdistance")
    String merchantDistance;
    @Column(index = true,name="category")
    String category;
    @Column(index = true,name="extraData")
    Map extraData;
    @Column(name="city")
    String city;
    @Column(name="state")
    String state;
    @Column(index = true,name="isFav")
    boolean isFav;
    @Column(name="enabled")
    boolean enabled;

    /**
     * cosLat, sinLat, cosLon and sinLon are derived columns. They hold the trig values of the
     * stored coordinates so the distance ordering needs only multiplication and addition in SQL.
     * They are refreshed only by computeTrigFields.
     */
    @Column(index = true,name="cosLat")
    float cosLat;

    @Column(index = true,name="sinLat")
    float sinLat;

    @Column(index = true,name="cosLon")
    float cosLon;

    @Column(index = true,name="sinLon")
    float sinLon;

    /**
     * Derived from category by UIUtil.categoryOf in computeTrigFields. queryNearby compares it
     * with the lowercased filter category.
     */
    @Column(index = true,name="main_category")
    String mainCategory;

    /**
     * Builds cos(a)cos(b)(cos(x)cos(y)+sin(x)sin(y)) + sin(a)sin(b), the cosine of the angle
     * between the query point and each row. A larger value means a smaller angle, so DESC puts the
     * nearest rows first. Math.cos and Math.sin read their argument as radians, the same way
     * computeTrigFields computes the stored columns. For lat=0 and lon=0 the constants are 1.0,
     * 0.0, 1.0 and 0.0, so rows are ordered by cosLat*cosLon.
     */
    public static String distanceOrderSql(double lat, double lon) {
        double cosOfLat = Math.cos(lat);
        double sinOfLat = Math.sin(lat);
        String sql =
                "( " +
                        "cosLat * " + cosOfLat +
                        "* ( cosLon * "+Math.cos(lon)+ "+ sinLon * " + Math.sin(lon) + " ) + "
                        + sinOfLat + "* sinLat" +
                        " )  DESC ";
        return sql;
    }

    /**
     * Counts rows with isFav = 1 and returns true when there is at least one.
     */
    public static boolean hasFavorites() {
        long count = new Select().from(MerchantModel.class).where("isFav = 1").count();
        return count > 0;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public String getMerchantDistance() {
        return merchantDistance;
    }

    public long getMerchantId(){
        return merchantId;
    }

    public void setMsisdn(String encryptionerror) {
        this.msisdn = encryptionerror;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMerchantName() {

        return merchantName;
    }

    public String getMsisdn() {

        return msisdn;
    }

    /**
     * Must run after the coordinates or category change and before save. The latitude, longitude
     * and category setters do not call it, so without this call the stored trig columns and
     * main_category keep their old values and the distance order and category filter go wrong.
     */
    public void computeTrigFields() {
        cosLat = (float)Math.cos(merchantLatitude);
        cosLon = (float)Math.cos(merchantLongitude);
        sinLat = (float)Math.sin(merchantLatitude);
        sinLon = (float)Math.sin(merchantLongitude);
        mainCategory = UIUtil.categoryOf(category);
    }

    public boolean isFav() {
        return isFav;
    }

    @Override
    public String toString() {
        // Lists the identity, location, category and extraData fields; city, state, isFav, enabled
        // and the derived columns are not printed.
        return "MerchantModel{" +
                "merchantId=" + merchantId +
                ", merchantName='" + merchantName + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", merchantAddress='" + merchantAddress + '\'' +
                ", merchantLongitude=" + merchantLongitude +
                ", merchantLatitude=" + merchantLatitude +
                ", merchantDistance='" + merchantDistance + '\'' +
                ", category='" + category + '\'' +
                ", extraData=" + extraData + '\'' +
                '}';
    }

    public static class Builder {
        private long merchantId;
        private String merchantName;
        private String msisdn;
        private String merchantAddress;
        private float merchantLongitude;
        private float merchantLatitude;
        private String merchantDistance;
        private String category;
        private Map extraData;
        private String city;
        private String state;
        private boolean isFav;
        private boolean enabled;

        public Builder withMerchantId(long merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public Builder withMerchantAddress(String merchantAddress) {
            this.merchantAddress = merchantAddress;
            return this;
        }

        public Builder withMerchantDistance(String merchantDistance) {
            this.merchantDistance = merchantDistance;
            return this;
        }

        public Builder withMerchantName(String merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        public Builder withMsisdn(String msisdn) {
            this.msisdn = msisdn;
            return this;
        }

        public Builder withMerchantLatitude(float merchantLatitude) {
            this.merchantLatitude = merchantLatitude;
            return this;
        }

        public Builder withMerchantLongitude(float merchantLongitude) {
            this.merchantLongitude = merchantLongitude;
            return this;
        }

        public Builder withCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder withExtraData(Map extraData) {
            this.extraData = extraData;
            return this;
        }

        public MerchantModel build() {
            return new MerchantModel(this);
        }
    }

    /**
     * Matches the merchantid column and returns a single row.
     */
    public static MerchantModel findByMerchantId(long merchantId) {
        return new Select().from(MerchantModel.class).where("merchantid = ?", merchantId).executeSingle();
    }

    /**
     * Matches the name exactly and returns a single row. Names are not unique, so only one of
     * several matches is returned.
     */
    public static MerchantModel findByMerchantName(String merchantName) {
        return new Select().from(MerchantModel.class).where("merchantname = ?", merchantName).executeSingle();
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public void setMerchantDistance(String merchantDistance) {
        this.merchantDistance = merchantDistance;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public float getMerchantLatitude() {
        return merchantLatitude;
    }

    public float getMerchantLongitude() {
        return merchantLongitude;
    }

    public void setMerchantLongitude(float merchantLongitude) {
        this.merchantLongitude = merchantLongitude;
    }

    public Map getExtraData() {
        return extraData;
    }

    public void setFav(boolean isFav) {
        this.isFav = isFav;
    }

    /**
     * The where clause always requires merchantlongitude > 0 and enabled = 1. Non-empty text must
     * appear anywhere in merchantname, or start category. filterCategory is checked in order:
     * FAVORITES in any case adds isFav = 1; a value starting with near adds nothing, since
     * ordering is already by distance; a value starting with offer requires extraData to contain
     * title; any other non-null value must equal main_category after lowercasing. A null filter
     * adds nothing. The caller receives the open Cursor and must close it.
     */
    public static Cursor queryNearby(double latitude, double longitude, String text, String filterCategory) {
        String table = Cache.getTableInfo(MerchantModel.class).getTableName();
        String order = distanceOrderSql(latitude, longitude);
        String where =  "merchantlongitude > 0 AND enabled = 1 ";

        if (text != null && !text.isEmpty()) {
            // quotes are doubled so the text stays inside the SQL literal
            String escapedText = text.replace("'", "''");
            where += "AND (merchantname LIKE '%" + escapedText + "%'" +
                    " OR  category LIKE  '" + escapedText + "%'" +
                    " )";
        }
        if(filterCategory != null && filterCategory.equalsIgnoreCase("FAVORITES")){
            where += " AND isFav =1";
        }else if(filterCategory!= null && filterCategory.toLowerCase().startsWith("near")){
            //Do nothing. Order is sorted on distance by default
        }else if(filterCategory!= null && filterCategory.toLowerCase().startsWith("offer")){
            where += " AND  extraData  LIKE '%title%' ";
        }
        else if(filterCategory!= null) {
            where += " AND main_category ='" + filterCategory.toLowerCase().replace("'", "''") +"'";
        }
        // Selects every column plus merchantId again under the alias _id, the column name
        // Android's cursor adapters expect as the row id.
        String query = new Select(table + ".*, " +table+".merchantId as _id")
                .from(MerchantModel.class)
                .where(where)
                .orderBy(order)
                .toSql();

        Logger.info("Merchant", "Query " + query);

        // Runs the built SQL with no bind arguments, since every value is already written into the
        // string.
        SQLiteDatabase database = Cache.openDatabase();
        return database.rawQuery(query, null);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantLatitude(float merchantLatitude) {
        this.merchantLatitude = merchantLatitude;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setExtraData(Map extraData) {
        this.extraData = extraData;
    }
}
