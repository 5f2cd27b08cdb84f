/*
 * Describes one biller category: its id, display name, view path, disclaimer and the billers
 * listed under it. A category is made by chaining with-calls on the nested builder, and build()
 * hands that builder to the public constructor, which copies the builder fields across. The
 * builder has setters only for the id, view path, name and biller list. Order, filter properties
 * and disclaimer are copied from builder fields that have no setter, so they keep their defaults
 * of 0 or null.
 */
package com.dordalin.payment.ubeamclient.model;

import java.util.List;

public class BillerCategory {

    private int categoryId;
    private int categoryOrder;
    private String categoryName;
    private String viewPath;
    /**
     * The list reference from the builder is stored as is, not copied, so later changes by whoever
     * supplied it show up in this category.
     */
    private List<BillerDataModel> billerList;
    private List<String> filterProperties;
    private String disclaimerText;
    private String key;

    public List<BillerDataModel> getBillerList() {
        return billerList;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Returns null for categories made through the builder, because the builder offers no way to
     * set a disclaimer.
     */
    public String getDisclaimerText() {
        return disclaimerText;
    }

    public String getViewPath() { return viewPath; }

    public String getKey() { return key; }

    public BillerCategory(BillerCategoryModelBuilder builder) {
        this.categoryId = builder.categoryId;
        this.categoryOrder = builder.categoryOrder;
        this.categoryName = builder.categoryName;
        this.viewPath = builder.viewPath;
        this.billerList = builder.billerList;
        this.filterProperties = builder.filterProperties;
        this.disclaimerText = builder.disclaimerText;
    }

    /**
     * Reports the name BillerCategoryModel and prints billerList through each BillerDataModel's
     * own toString; key is left out.
     */
    @Override
    public String toString() {
        return "BillerCategoryModel{" +
                "categoryId=" + categoryId +
                "categoryOrder=" + categoryOrder +
                "categoryName=" + categoryName +
                ", viewPath=" + viewPath +
                ", billerList=" + billerList +
                ", filterProperties=" + filterProperties +
                ", disclaimerText=" + disclaimerText + '}';
    }

    /**
     * Every with-method returns this same builder, so calls chain in any order; the id defaults to
     * 0 and the name, view path and list to null.
     */
    public static class BillerCategoryModelBuilder {

        private int categoryId;
        private int categoryOrder;
        private String categoryName;
        private String viewPath;
        private List<BillerDataModel> billerList;
        private List<String> filterProperties;
        private String disclaimerText;

        public BillerCategoryModelBuilder withCategoryId(int categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public BillerCategoryModelBuilder withViewPath(String viewPath) {
            this.viewPath = viewPath;
            return this;
        }

        public BillerCategoryModelBuilder withCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public BillerCategoryModelBuilder withBillerList(List<BillerDataModel> billerList) {
            this.billerList = billerList;
            return this;
        }

        /**
         * Each call creates a new category from the current builder values; categories built from
         * one builder share the same biller list object.
         */
        public BillerCategory build() {
            return new BillerCategory(this);
        }
    }
}
