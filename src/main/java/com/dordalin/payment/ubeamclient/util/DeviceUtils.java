package com.dordalin.payment.ubeamclient.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Fills DeviceInfo, which every request reports to the backend.
 */
public class DeviceUtils {

    /**
     * Called once the phone-state permission is granted. Identifiers the platform refuses stay
     * empty.
     */
    public static void collectDeviceInfo(Context context) {
        DeviceInfo info = DeviceInfo.INSTANCE;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                String imsi = telephonyManager.getSubscriberId();
                info.imsi = imsi != null ? imsi : "";
            } catch (SecurityException e) {
                info.imsi = "";
            }
            try {
                String imei = telephonyManager.getDeviceId();
                info.imei = imei != null ? imei : "";
            } catch (SecurityException e) {
                info.imei = "";
            }
        }
        info.osVersion = Build.VERSION.RELEASE;
        info.language = Locale.getDefault().getLanguage();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            info.totalMemory = memoryInfo.totalMem;
        }
        info.networkClass = getNetworkClass(context);
    }

    /**
     * "WIFI", "2G", "3G", "4G", or "" when there is no active network.
     */
    public static String getNetworkClass(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (networkInfo == null || !networkInfo.isConnected()) {
            return "";
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        switch (networkInfo.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return "4G";
            default:
                return "3G";
        }
    }
}
