package com.vellanix.idfc;

import android.content.Context;
import android.content.Intent;

public class OtpIntentFactory {
    public static Intent createOtpIntent(Context context, Class<?> originalActivityClass) {
        Class<?> target = resolveOtpClass(context, originalActivityClass);
        return new Intent(context, target);
    }

    // Looks for a class named like the given one with an "OTP" suffix; falls back to the given class.
    private static Class<?> resolveOtpClass(Context context, Class<?> cls) {
        String name = cls.getName();
        try {
            // The lookup uses the full class name. For com.x.Pay it tries com.x.PayOTP.
            return Class.forName(name + "OTP");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // If there is no such class the given class is used, so the intent always has a
            // target.
            return cls;
        }
    }
}
