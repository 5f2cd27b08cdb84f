/*
 * Describes one bill input field: its parameter name, data type, whether it is optional, a
 * validation regex, label, placeholder, info and help text, a help address, whether a contact
 * picker is shown and a crop length. Instances come only from the nested builder, because the
 * constructor is private, and each with-method sets one value and returns the same builder for
 * chaining. The regex is kept as a plain string; compiling and matching it is left to callers.
 */
package com.dordalin.payment.ubeamclient.model;

public class FieldDetailModel {

    private String paramName;
    private FieldDataType dataType;
    private boolean isOptional;
    private String validationRegex;
    private String label;
    private String placeholder;
    private String fieldInfo;
    private String helpText;
    private String helpUrl;
    private boolean showContact;
    /**
     * Defaults to 0 when withCropLength is not called; the model applies no cropping itself.
     */
    private int cropLength;
    /**
     * The constructor never assigns this field and the builder has no setter for it, so
     * getDefaultValue returns null for every instance.
     */
    private String defaultValue;

    public int getCropLength() {
        return cropLength;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public FieldDataType getDataType() {
        return dataType;
    }

    public String getFieldInfo() {
        return fieldInfo;
    }

    public String getValidationRegex() {
        return validationRegex;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getParamName() {
        return paramName;
    }

    public String getLabel() {
        return label;
    }

    public String getHelpText() {
        return helpText;
    }

    public boolean isOptional() {
        return isOptional;
    }

    /**
     * Returns the showContact flag set through withShowContact, which is false by default.
     */
    public boolean shouldShowContact() {
        return showContact;
    }

    /**
     * Private, so build() is the only way to create an instance; every field is copied from the
     * builder except defaultValue.
     */
    private FieldDetailModel(FieldDetailModelBuilder builder) {
        this.paramName = builder.paramName;
        this.dataType = builder.dataType;
        this.isOptional = builder.isOptional;
        this.validationRegex = builder.validationRegex;
        this.label = builder.label;
        this.placeholder = builder.placeholder;
        this.fieldInfo = builder.fieldInfo;
        this.helpText = builder.helpText;
        this.helpUrl = builder.helpUrl;
        this.showContact = builder.showContact;
        this.cropLength = builder.cropLength;
    }

    /**
     * The last four values are wrapped in single quotes, and defaultValue is left out of the
     * output.
     */
    @Override
    public String toString() {
        return "FieldDetailModel{" +
                "paramName=" + paramName +
                ", dataType=" + dataType +
                ", isOptional=" + isOptional +
                ", validationRegex=" + validationRegex +
                ", label=" + label +
                ", placeholder=" + placeholder +
                ", fieldInfo=" + fieldInfo +
                ", helpText=" + "\'" + helpText + "\'" +
                ", helpUrl=" + "\'" + helpUrl + "\'" +
                ", showContact=" + "\'" + showContact + "\'" +
                ", cropLength=" + "\'" + cropLength + "\'" +
                '}';
    }

    public enum FieldDataType {ALPHANUMERIC, NUMERIC}

    /**
     * Skipped with-calls leave their defaults: isOptional and showContact are false, cropLength is
     * 0, and dataType and every string are null.
     */
    public static class FieldDetailModelBuilder {

        private String paramName;
        private FieldDataType dataType;
        private boolean isOptional;
        private String validationRegex;
        private String label;
        private String placeholder;
        private String fieldInfo;
        private String helpText;
        private String helpUrl;
        private boolean showContact;
        private int cropLength;

        public FieldDetailModelBuilder withDataType(FieldDataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public FieldDetailModelBuilder withHelpText(String helpText) {
            this.helpText = helpText;
            return this;
        }

        public FieldDetailModelBuilder withHelpUrl(String helpUrl) {
            this.helpUrl = helpUrl;
            return this;
        }

        public FieldDetailModelBuilder withLabel(String label) {
            this.label = label;
            return this;
        }

        public FieldDetailModelBuilder withParamName(String paramName) {
            this.paramName = paramName;
            return this;
        }

        public FieldDetailModelBuilder withPlaceholder(String placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public FieldDetailModelBuilder withValidationRegex(String validationRegex) {
            this.validationRegex = validationRegex;
            return this;
        }

        public FieldDetailModelBuilder withOptional(boolean isOptional) {
            this.isOptional = isOptional;
            return this;
        }

        public FieldDetailModelBuilder withShowContact(boolean showContact) {
            this.showContact = showContact;
            return this;
        }

        public FieldDetailModelBuilder withFieldInfo(String fieldInfo) {
            this.fieldInfo = fieldInfo;
            return this;
        }

        public FieldDetailModelBuilder withCropLength(int cropLength) {
            this.cropLength = cropLength;
            return this;
        }

        /**
         * Returns a new model on each call, so the same builder can be changed and built again
         * without affecting earlier results.
         */
        public FieldDetailModel build() {
            return new FieldDetailModel(this);
        }
    }
}
