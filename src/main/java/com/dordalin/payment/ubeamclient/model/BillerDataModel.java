/*
 * Carries the settings for one biller: id, name, logo address, a BBPS flag, whether a bill should
 * be fetched, whether disputes can be raised and whether the generate-bill checkbox shows. It also
 * holds a disclaimer, search keywords, error text and the descriptions of the input fields the
 * user must fill. Instances are made only through chained with-calls on the nested builder;
 * build() passes the builder to the public constructor, which copies every field one for one.
 * Search keywords and error info have no getters, so they appear only in toString output.
 */
package com.dordalin.payment.ubeamclient.model;

import java.util.List;

public class BillerDataModel {

    private int billerId;
    private boolean isBbpsBiller;
    private String billerName;
    private String billerLogoUrl;
    /**
     * When false, callers are expected to skip fetching a bill for this biller; the model itself
     * only stores the flag.
     */
    private boolean shouldFetch;
    private String disclaimer;
    private List<String> searchKeywords;
    private String errorInfo;
    /**
     * Each entry describes one input field for this biller; the list is the builder's reference,
     * shared rather than copied.
     */
    private List<FieldDetailModel> fieldDetails;
    private boolean canRaiseDispute;
    private boolean showGenerateBillCheckbox;

    public int getBillerId() {
        return billerId;
    }

    public String getBillerLogoUrl() {
        return billerLogoUrl;
    }

    public String getBillerName() {
        return billerName;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public List<FieldDetailModel> getFieldDetails() {
        return fieldDetails;
    }

    /**
     * The boolean getters drop the usual get prefix and are named after the flags they return.
     */
    public boolean isBbpsBiller() { return isBbpsBiller; }

    public boolean canRaiseDispute() { return canRaiseDispute; }

    public boolean shouldFetch() { return shouldFetch; }

    public boolean showGenerateBillCheckbox() {
        return showGenerateBillCheckbox;
    }

    public BillerDataModel(BillerDataModelBuilder builder) {
        this.billerId = builder.billerId;
        this.isBbpsBiller = builder.isBbpsBiller;
        this.billerName = builder.billerName;
        this.billerLogoUrl = builder.billerLogoUrl;
        this.shouldFetch = builder.shouldFetch;
        this.disclaimer = builder.disclaimer;
        this.searchKeywords = builder.searchKeywords;
        this.errorInfo = builder.errorInfo;
        this.fieldDetails = builder.fieldDetails;
        this.canRaiseDispute = builder.canRaiseDispute;
        this.showGenerateBillCheckbox = builder.showGenerateBillCheckbox;
    }

    /**
     * Only the last four values are wrapped in single quotes; null strings and lists print as
     * null.
     */
    @Override
    public String toString() {
        return "BillerDataModel{" +
                "billerId=" + billerId +
                ", isBbpsBiller=" + isBbpsBiller +
                ", billerName=" + billerName +
                ", billerLogoUrl=" + billerLogoUrl +
                ", shouldFetch=" + shouldFetch +
                ", disclaimer=" + disclaimer +
                ", searchKeyword=" + searchKeywords +
                ", errorInfo=" + "\'" + errorInfo + "\'" +
                ", fieldDetailsList=" + "\'" + fieldDetails + "\'" +
                ", canRaiseDispute=" + "\'" + canRaiseDispute + "\'" +
                ", showGenerateBillCheckbox=" + "\'" + showGenerateBillCheckbox + "\'" +
                '}';
    }

    /**
     * Any with-call that is skipped leaves its default: the id is 0, the flags are false, and the
     * strings and lists are null, so getFieldDetails can return null and callers must check it.
     */
    public static class BillerDataModelBuilder {

        private int billerId;
        private boolean isBbpsBiller;
        private String billerName;
        private String billerLogoUrl;
        private boolean shouldFetch;
        private String disclaimer;
        private List<String> searchKeywords;
        private String errorInfo;
        private List<FieldDetailModel> fieldDetails;
        private boolean canRaiseDispute;
        private boolean showGenerateBillCheckbox;

        public BillerDataModelBuilder withBillerId(int billerId) {
            this.billerId = billerId;
            return this;
        }

        public BillerDataModelBuilder withBillerName(String billerName) {
            this.billerName = billerName;
            return this;
        }

        public BillerDataModelBuilder withShouldFetch(boolean shouldFetch) {
            this.shouldFetch = shouldFetch;
            return this;
        }

        public BillerDataModelBuilder withErrorInfo(String errorInfo) {
            this.errorInfo = errorInfo;
            return this;
        }

        public BillerDataModelBuilder withBbpsBiller(boolean isBbpsBiller) {
            this.isBbpsBiller = isBbpsBiller;
            return this;
        }

        public BillerDataModelBuilder withSearchKeywords(List<String> searchKeywords) {
            this.searchKeywords = searchKeywords;
            return this;
        }

        public BillerDataModelBuilder withDisclaimer(String disclaimer) {
            this.disclaimer = disclaimer;
            return this;
        }

        public BillerDataModelBuilder withShowGenerateBillCheckbox(boolean showGenerateBillCheckbox) {
            this.showGenerateBillCheckbox = showGenerateBillCheckbox;
            return this;
        }

        public BillerDataModelBuilder withBillerLogoUrl(String billerLogoUrl) {
            this.billerLogoUrl = billerLogoUrl;
            return this;
        }

        public BillerDataModelBuilder withCanRaiseDispute(boolean canRaiseDispute) {
            this.canRaiseDispute = canRaiseDispute;
            return this;
        }

        public BillerDataModelBuilder withFieldDetails(List<FieldDetailModel> fieldDetails) {
            this.fieldDetails = fieldDetails;
            return this;
        }

        /**
         * Each call builds a new instance from the builder's current values, so one builder can
         * produce several billers that share the same list references.
         */
        public BillerDataModel build() {
            return new BillerDataModel(this);
        }
    }
}
