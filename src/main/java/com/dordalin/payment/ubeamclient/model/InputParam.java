/*
 * Name and value pair that Gson maps to the JSON keys name and value; the empty constructor gives
 * Gson a way to create instances before filling the fields.
 */
package com.dordalin.payment.ubeamclient.model;

import com.google.gson.annotations.SerializedName;

public class InputParam {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    public InputParam() {
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public InputParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

}
