/*
 * Key-value settings like KeyValueStore, but each value is encrypted by the shared SessionCipher
 * before it is saved in the SecureKeyValue table and decrypted on read. Keys themselves are stored
 * as given. Typed puts store the value's string form, so getters decrypt first and then parse. A
 * single shared instance is created lazily.
 */
package com.dordalin.payment.ubeamclient.util;

import android.content.Context;

import com.dordalin.payment.ubeamclient.crypto.SessionCipher;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.SecureKeyValue;

import java.util.ArrayList;
import java.util.List;

public class SecureSettings {

    private static SecureSettings instance;

    private SecureSettings() {
    }

    public static SecureSettings getInstance() {
        if (instance == null) {
            synchronized (SecureSettings.class) {
                if (instance == null) {
                    instance = new SecureSettings();
                }
            }
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    public void putString(String key, String value) {
        SecureKeyValue secureKeyValue = SecureKeyValue.findByKey(key);
        if(secureKeyValue == null){
            secureKeyValue = new SecureKeyValue();
        }
        secureKeyValue.setKey(key);
        // Values written here are read back only through decryptCbc in the getters below, so the
        // two cipher calls have to stay compatible.
        secureKeyValue.setValue(SessionCipher.getInstance().encrypt(value));
        secureKeyValue.save();
    }

    public void clear(Context context) {
        // Removes all entries from the SecureKeyValue table.
        SecureKeyValue.clearAll();
    }

    public List<SecureKeyValue> getAllEntries(Context context) {
        List<SecureKeyValue> secureKeyValuePairs = SecureKeyValue.findAll();
        List<SecureKeyValue> plainKeyValueList = new ArrayList<>(secureKeyValuePairs.size());
        for(SecureKeyValue secureKeyValue : secureKeyValuePairs){
            // Decrypts in place on the row objects returned by findAll, so the returned entries
            // carry plaintext values rather than the stored ciphertext.
            secureKeyValue.setValue(SessionCipher.getInstance().decryptCbc(secureKeyValue.getValue()));
            plainKeyValueList.add(secureKeyValue);
        }
        // Clearing the source list does not affect the returned one, which holds the same row
        // objects.
        secureKeyValuePairs.clear();
        return plainKeyValueList;
    }

    public String getString(String key, String defaultValue) {
        SecureKeyValue secureKeyValue = SecureKeyValue.findByKey(key);
        if(secureKeyValue!=null){
            return SessionCipher.getInstance().decryptCbc(secureKeyValue.getValue());
        }else{
            return  defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        SecureKeyValue secureKeyValue = SecureKeyValue.findByKey(key);
        if (secureKeyValue != null) {
            try {
                // A decrypted value that is not a valid long returns the default.
                return Long.parseLong(SessionCipher.getInstance().decryptCbc(secureKeyValue.getValue()));
            } catch (NumberFormatException numberFormatException) {

            }
        }

        return defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        SecureKeyValue secureKeyValue = SecureKeyValue.findByKey(key);
        if(secureKeyValue!=null) {
            // Decrypted text other than "true" (in any case) reads as false.
            return Boolean.parseBoolean(SessionCipher.getInstance().decryptCbc(secureKeyValue.getValue()));
        }else{
            return  defaultValue;
        }
    }

    public void putLong(String key, long value) {
        putString(key, String.valueOf(value));
    }

}
