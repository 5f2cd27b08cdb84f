/*
 * Checks whether a service of the given class appears in the system's list of running services.
 */
package com.dordalin.payment.ubeamclient.service;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceRunningChecker {
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matches on the fully qualified class name, so the package must match too.
            if (service.service.getClassName().equals(serviceClass.getName())) {
                return true;
            }
        }
        return false;
    }
}
