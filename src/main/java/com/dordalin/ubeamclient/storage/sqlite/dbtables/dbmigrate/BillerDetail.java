/*
 * Keeps the biller catalogue as JSON in the BillerDetail table. The builder serializes a list of
 * BillerCategory with Gson into the category column and a string list into filter_properties, and
 * getBillerCategories parses the JSON back on every call. Each static lookup loads all rows,
 * parses each one, walks its categories and their billers in order, and returns the first match by
 * id. getBillerName, getLogoUrl, isBbps and canRaiseDispute route through findBiller. They return
 * the same values as getOptionCode, getOptionLabel, isOptionEnabled and isOptionVisible
 * respectively.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import app.data.sync.UIUtil;
import com.google.gson.Gson;
import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Delete;
import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.ubeamclient.model.BillerCategory;
import com.dordalin.payment.ubeamclient.model.BillerDataModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Table(name = "BillerDetail")
public class BillerDetail extends Model {

    /*
     * persistence of biller categories object list
     */
    @Column(name = "category")
    String billerCategoryJson;

    @Column(name = "filter_properties")
    String filterProperties;

    @Column(name = "biller_list_sync_time")
    long billerListSyncTime;

    public BillerDetail() {
    }

    /**
     * Returns the BBPS flag of the first biller with this id, or false when none matches. The
     * nested loops expect each parsed category and biller list to be non-null.
     */
    public static boolean isOptionEnabled(int optionId){
        List<BillerDetail> result = BillerDetail.findAll();
        for(BillerDetail billerDetail: result){
            List<BillerCategory> categoryDataModels = billerDetail.getBillerCategories();
            for(BillerCategory billerCategory:categoryDataModels){
                List<BillerDataModel> dataModels = billerCategory.getBillerList();
                for(BillerDataModel dataModel: dataModels){
                    if(dataModel.getBillerId() == optionId)
                        return dataModel.isBbpsBiller();
                }
            }
        }

        return false;
    }

    public static void deleteAll(){
        new Delete().from(BillerDetail.class).execute();
    }

    public static List<BillerDetail> findAll(){
        return new Select().from(BillerDetail.class).execute();
    }

    /**
     * Collects category names, not biller names, from every row in order, title-cased by UIUtil.
     * Duplicates are kept.
     */
    public static List<String> getAllBillerNames(){
        List<String> billerCategoryNames = new ArrayList<>();
        List<BillerDetail> result = BillerDetail.findAll();

        for(BillerDetail billerDetail: result){
            List<BillerCategory> categoryDataModels = billerDetail.getBillerCategories();
            for(BillerCategory billerCategory:categoryDataModels){
                billerCategoryNames.add(UIUtil.toTitleCase(billerCategory.getCategoryName()));
            }
        }

        return billerCategoryNames;
    }

    public static Integer countAll(){
        return new Select().from(BillerDetail.class).count();
    }

    /**
     * Maps each category key of the first row to its zero-based position as a string. For example,
     * keys [a, b] give {a: "0", b: "1"}, and a repeated key keeps its last position. Only the
     * first row is indexed, because the method returns inside the loop. An empty table gives null.
     */
    public static HashMap<String, String> getItemIndexMap(){
        HashMap<String, String> categoryItemIndex = new HashMap<>();
        List<BillerDetail> result = BillerDetail.findAll();
        int index;

        for(BillerDetail billerDetail: result){
            List<BillerCategory> categoryDataModels = billerDetail.getBillerCategories();
            // Starting at -1 lets the increment at the top of the loop give the first category
            // index 0.
            index = -1;
            for(BillerCategory billerCategory:categoryDataModels){
                index++;
                categoryItemIndex.put(billerCategory.getKey(), String.valueOf(index));
            }

            return categoryItemIndex;
        }

        return null;
    }

    /**
     * Returns the canRaiseDispute flag of the first biller with this id, or false when none
     * matches.
     */
    public static boolean isOptionVisible(int optionId){
        List<BillerDetail> result = BillerDetail.findAll();
        for(BillerDetail billerDetail: result){
            List<BillerCategory> categoryDataModels = billerDetail.getBillerCategories();
            for(BillerCategory billerCategory:categoryDataModels){
                List<BillerDataModel> dataModels = billerCategory.getBillerList();
                for(BillerDataModel dataModel: dataModels){
                    if(dataModel.getBillerId() == optionId)
                        return dataModel.canRaiseDispute();
                }
            }
        }

        return false;
    }

    /**
     * Takes the sync time of the first row that findAll returns, so at least one row must exist.
     */
    public static long getFirstSyncTime() {
        List<BillerDetail> billerDetailList = BillerDetail.findAll();
        BillerDetail billerDetail = billerDetailList.get(0);
        return billerDetail.getBillerListSyncTime();
    }

    /**
     * Parses the stored JSON into a new list on every call, using a TypeToken so that Gson knows
     * the element type. A null column yields null.
     */
    public List<BillerCategory> getBillerCategories() {
        Gson gson = new Gson();
        Type type = new com.google.gson.reflect.TypeToken<List<BillerCategory>>(){}.getType();
        return gson.fromJson(billerCategoryJson, type);
    }

    public long getBillerListSyncTime() {
        return billerListSyncTime;
    }

    /**
     * Returns the logo URL of the first biller with this id, or an empty string when none matches.
     */
    public static String getOptionLabel(int optionId){
        List<BillerDetail> result = BillerDetail.findAll();
        for(BillerDetail billerDetail: result){
            List<BillerCategory> categoryDataModels = billerDetail.getBillerCategories();
            for(BillerCategory billerCategory:categoryDataModels){
                List<BillerDataModel> dataModels = billerCategory.getBillerList();
                for(BillerDataModel dataModel: dataModels){
                    if(dataModel.getBillerId() == optionId)
                        return dataModel.getBillerLogoUrl();
                }
            }
        }
        return "";
    }

    /**
     * Returns the biller name of the first biller with this id, or an empty string when none
     * matches.
     */
    public static String getOptionCode(int optionId){
        List<BillerDetail> result = BillerDetail.findAll();
        for(BillerDetail billerDetail: result){
            List<BillerCategory> categoryDataModels = billerDetail.getBillerCategories();
            for(BillerCategory billerCategory:categoryDataModels){
                List<BillerDataModel> dataModels = billerCategory.getBillerList();
                for(BillerDataModel dataModel: dataModels){
                    if(dataModel.getBillerId() == optionId)
                        return dataModel.getBillerName();
                }
            }
        }
        return "";
    }

    /**
     * Returns the category count of the first row only, or 0 when the table is empty.
     */
    public static int getFirstCategoryCount(){
        List<BillerDetail> result = findAll();
        for(BillerDetail detail: result){
            return detail.getBillerCategories().size();
        }

        return 0;
    }

    /**
     * Searches categories across all rows and returns the name of the first whose id equals
     * categoryId, or an empty string when none does.
     */
    public static String getCategoryName(int categoryId){
        List<BillerDetail> result = BillerDetail.findAll();
        for(BillerDetail billerDetail: result){
            List<BillerCategory> categoryDataModels = billerDetail.getBillerCategories();
            for(BillerCategory billerCategory:categoryDataModels){
                if(categoryId==billerCategory.getCategoryId())
                    return billerCategory.getCategoryName();
            }
        }

        return "";
    }

    @Override
    public String toString() {
        return "BillerDetail{" +
                ", billerCategoryJson='" + billerCategoryJson + '\'' +
                ", filterProperties='" + filterProperties + '\'' +
                ", billerListSyncTime='" + billerListSyncTime + '\'' +
                '}';
    }

    /**
     * Copies the already-serialized JSON strings. No conversion happens here.
     */
    public BillerDetail(BillerDetailBuilder builder) {
        this.billerCategoryJson = builder.billerCategoryJson;
        this.filterProperties = builder.filterProperties;
        this.billerListSyncTime = builder.billerListSyncTime;
    }

    public static class BillerDetailBuilder {

        String billerCategoryJson;
        String filterProperties;
        long billerListSyncTime;

        /**
         * Serializes with an explicit List<BillerCategory> type so the JSON matches what
         * getBillerCategories parses back.
         */
        public BillerDetailBuilder setBillerCategories(List<BillerCategory> billerCategories) {
            Gson gson = new Gson();
            Type type = new com.google.gson.reflect.TypeToken<List<BillerCategory>>(){}.getType();
            this.billerCategoryJson =  gson.toJson(billerCategories, type);
            return this;
        }

        /**
         * Stores the list as a JSON array string in filter_properties.
         */
        public BillerDetailBuilder setFilterProperties(List<String> filterProperties) {
            Gson gson = new Gson();
            Type type = new com.google.gson.reflect.TypeToken<List<String>>(){}.getType();
            this.filterProperties = gson.toJson(filterProperties, type);
            return this;
        }

        public BillerDetailBuilder setBillerListSyncTime(long billerListSyncTime) {
            this.billerListSyncTime = billerListSyncTime;
            return this;
        }

        public BillerDetail build() {
            return new BillerDetail(this);
        }
    }

    /**
     * The first biller with the id, across all rows and categories; null when none has it.
     */
    private static BillerDataModel findBiller(int billerId) {
        for (BillerDetail billerDetail : BillerDetail.findAll()) {
            for (BillerCategory billerCategory : billerDetail.getBillerCategories()) {
                for (BillerDataModel dataModel : billerCategory.getBillerList()) {
                    if (dataModel.getBillerId() == billerId)
                        return dataModel;
                }
            }
        }
        return null;
    }

    /** Returns an empty string when no biller has the id. */
    public static String getBillerName(int billerId) {
        BillerDataModel biller = findBiller(billerId);
        return biller != null ? biller.getBillerName() : "";
    }

    /** Returns an empty string when no biller has the id. */
    public static String getLogoUrl(int billerId) {
        BillerDataModel biller = findBiller(billerId);
        return biller != null ? biller.getBillerLogoUrl() : "";
    }

    /**
     * False both when no biller has the id and when the matching biller is not BBPS.
     */
    public static boolean isBbps(int billerId) {
        BillerDataModel biller = findBiller(billerId);
        return biller != null && biller.isBbpsBiller();
    }

    /**
     * False both when no biller has the id and when the matching biller does not allow disputes.
     */
    public static boolean canRaiseDispute(int billerId) {
        BillerDataModel biller = findBiller(billerId);
        return biller != null && biller.canRaiseDispute();
    }
}
