/*
 * Converts UserData to and from a JSON string with Gson, so the ORM can store it in one text
 * column. A null value passes through as null in both directions.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.serializer;

import com.dordalin.activeandroid.serializer.TypeSerializer;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;

import com.google.gson.Gson;

public class UserDataSerializer extends TypeSerializer {

    @Override
    public Class<?> getDeserializedType() {
        return UserData.class;
    }

    @Override
    public Class<?> getSerializedType() {
        return String.class;
    }

    @Override
    public UserData deserialize(Object data) {
        if (data==null)return null;
        Gson gson = new Gson();
        // The stored value must be a String here, or the cast throws ClassCastException.
        return gson.fromJson((String)data, UserData.class);
    }

    @Override
    public String serialize(Object data) {
        if(data ==null) return null;
        Gson gson = new Gson();
        return gson.toJson(data, UserData.class);
    }
}
