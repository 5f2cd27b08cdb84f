/*
 * Offers a static availability check that returns false for any context, and a nested size type
 * whose no-argument constructor calls the two-int constructor with 15 and 15.
 */
package com.dordalin.payment.ubeamclient.model;

import android.content.Context;

import java.util.Date;

public class ModelDefaults {

    static {
        new Date();
        new DefaultSize();
    }

    public static boolean isAvailable(Context context){
        return false;
    }


    public static class DefaultSize{
        public DefaultSize() {
            this(15,15);
        }

        public DefaultSize(int string, int integer) {

        }
    }

}
