/*
 * Immutable name, value and data-type triple for one bill input, built through the nested builder:
 * each with-method sets one field and returns the same builder so calls chain, and build() passes
 * the builder to the constructor.
 */
package com.dordalin.payment.ubeamclient.model;

import java.io.Serializable;

public class BillParam implements Serializable {

    private String name;
    private String value;
    private DataType dataType;

    public DataType getDataType() {
        return dataType;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * The constructor is public, so a builder can also be passed in directly; any builder field
     * that was never set arrives as null.
     */
    public BillParam(BillParamBuilder builder) {
        this.name = builder.name;
        this.value = builder.value;
        this.dataType = builder.dataType;
    }

    @Override
    public String toString() {
        // toString labels the object BillerInputParamModel, not BillParam, so search logs for that
        // name.
        return  "BillerInputParamModel{" + "name=" + name + ", value=" + value + ", dataType=" + dataType + '}';
    }

    public enum DataType { ALPHANUMERIC, NUMERIC }

    /**
     * build() reads the builder's fields at the moment it is called, so later with-calls do not
     * change objects already built, and one builder can produce several params.
     */
    public static class BillParamBuilder {

        private String name;
        private String value;
        private DataType dataType;

        public BillParamBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public BillParamBuilder withValue(String value) {
            this.value = value;
            return this;
        }

        public BillParamBuilder withDataType(DataType datatype) {
            this.dataType = datatype;
            return this;
        }

        public BillParam build() {
            return new BillParam(this);
        }
    }

}
