/*
 * Gathers device, SIM and user identity for a payment client and turns it into request headers,
 * intent extras and auth keys, alongside helpers for the active account, amount formatting and the
 * launcher badge. SIM identity flows through three dispatchers (getSimSubscriberId,
 * getSimKeyForSlot, getSimId). Each one picks, by the IS_DORDALIN_REGISTRATION flag and the API
 * level, either subscription-based ids from getPostLollipopSimId or IMSI reads from
 * getImsiFallback. getRequestHeaders combines the chosen SIM id with computeAuthKey and
 * getUserData, and one millisecond timestamp feeds both the requestTime header and the signed key.
 * State is shared through the KeyValueStore and SecureSettings singletons and the currently loaded
 * UserData.
 */
package app.data.sync;

import me.leolin.shortcutbadger.ShortcutBadger;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Patterns;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.ubeamclient.LoginActivity;
import com.dordalin.payment.ubeamclient.OnboardingActivity;
import com.dordalin.payment.ubeamclient.Registration;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.ui.SimUtils;
import com.dordalin.payment.ubeamclient.sim.SimAccessException;
import com.dordalin.payment.ubeamclient.sim.SimUtil;
import com.dordalin.payment.ubeamclient.util.AppUpdateInfo;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.payment.ubeamclient.util.DeviceInfo;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.util.UserSession;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODOrderModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PendingBillModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PendingCollectRequestModel;
import com.dordalin.upay.protocol.ProtoGetOfferInfo;

import app.codec.RsaEncryptor;
import app.util.log.Logger;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Holds only static methods and no instance state; every call reads the shared singletons at call
 * time, so results follow whatever settings and user data were saved last.
 */
public class UpiUtils {

    private static final String TAG = "p";

    /**
     * Copies stored UPI settings into the given intent and returns that same intent. Most keys
     * default to null when unset, which still adds an extra holding null. USER_DESIRED_VPA
     * defaults to an empty string and UPI_APP_ID to a fixed package value.
     */
    public static Intent putUpiExtras(Intent upiIntent) {
        UserData userData = UserDataManager.getInstance().getUserData();
        SecureSettings secureSettings = SecureSettings.getInstance();
        upiIntent.putExtra("UPI_PSP_URL", secureSettings.getString("UPI_PSP_URL", null));
        upiIntent.putExtra("UPI_BANK_ID", secureSettings.getString("UPI_BANK_ID", null));
        upiIntent.putExtra("UPI_CHANNEL", secureSettings.getString("UPI_CHANNEL", null));
        upiIntent.putExtra("UPI_MERCHANT_ID", secureSettings.getString("UPI_MERCHANT_ID", null));
        upiIntent.putExtra("UPI_ORG_ID", secureSettings.getString("UPI_ORG_ID", null));
        upiIntent.putExtra("UPI_PSP_LONG_CODE", secureSettings.getString("UPI_PSP_LONG_CODE", null));
        upiIntent.putExtra("USER_DESIRED_VPA", secureSettings.getString("USER_DESIRED_VPA", ""));
        // A loaded user's MSISDN takes precedence over the stored UPI_INITIATOR_MOBILE value.
        if (null != userData)
            upiIntent.putExtra("UPI_INITIATOR_MOBILE", userData.getMsisdn());
        else
            upiIntent.putExtra("UPI_INITIATOR_MOBILE", secureSettings.getString("UPI_INITIATOR_MOBILE", null));
        upiIntent.putExtra("UPI_SUB_MERCHNAT_ID", secureSettings.getString("UPI_SUB_MERCHNAT_ID", null));
        upiIntent.putExtra("UPI_TERMINAL_ID", secureSettings.getString("UPI_TERMINAL_ID", null));
        upiIntent.putExtra("UPI_TERMINAL_PSW", secureSettings.getString("UPI_TERMINAL_PSW", null));
        upiIntent.putExtra("UPI_DEK", secureSettings.getString("UPI_DEK", null));
        upiIntent.putExtra("UPI_ENCRYPTED_DEK", secureSettings.getString("UPI_ENCRYPTED_DEK", null));
        upiIntent.putExtra("UPI_KEK", secureSettings.getString("UPI_KEK", null));
        upiIntent.putExtra("UPI_LIST_KEY", secureSettings.getString("UPI_LIST_KEY", null));
        upiIntent.putExtra("UPI_TOKEN", secureSettings.getString("UPI_TOKEN", null));
        // Version code and name are fixed literals here, not read from the package manager as
        // getAppVersion does.
        upiIntent.putExtra("UPI_VERSION_CODE", String.valueOf(366));
        upiIntent.putExtra("UPI_VERSION_NAME", "1.10.52");

        upiIntent.putExtra("DEVICE_ID", secureSettings.getString("DEVICE_ID", null));
        upiIntent.putExtra("returned_number", secureSettings.getString("returned_number", null));
        upiIntent.putExtra("UPI_MODULUS", secureSettings.getString("UPI_MODULUS", null));
        upiIntent.putExtra("UPI_PERSON_CODE", secureSettings.getString("UPI_PERSON_CODE", null));
        upiIntent.putExtra("UPI_ENTITY_CODE", secureSettings.getString("UPI_ENTITY_CODE", null));

        upiIntent.putExtra("UPI_APP_ID", secureSettings.getString("UPI_APP_ID", "com.vellanix.idfcpsp"));

        // geoCode is latitude, a comma, then longitude; for example 1.5 and 2.5 give "1.5,2.5".
        // Without a loaded user the extra is left out entirely.
        if (null != userData)
            upiIntent.putExtra("geoCode", userData.getLatitude() + "," + userData.getLongitude());

        final String ipaddress = KeyValueStore.getInstance().getString("ipAddress", "");
        // ipAddress is added only when StringUtils.isEmpty does not flag the stored value.
        if (!StringUtils.isEmpty(ipaddress)) {
            upiIntent.putExtra("ipAddress", KeyValueStore.getInstance().getString("ipAddress", ""));
        }
        return upiIntent;
    }

    /**
     * Rebuilds the active account from the two KeyValueStore keys written by saveActiveAccount. Id
     * 0 with type OTHER_UPI_APP (case-insensitive) yields an in-memory placeholder that is never
     * looked up in the database. A nonzero id with a non-empty type is looked up by id and type.
     * Any other mix, such as id 0 with another type, returns null.
     */
    public static AccountModel getActiveAccount() {
        long activeAccountId = KeyValueStore.getInstance().getLong("ACTIVE_ACCOUNT_ID", 0l);
        String activeAccountType = KeyValueStore.getInstance().getString("ACTIVE_ACCOUNT_TYPE", "");
        AccountModel activeAccount = null;
        if (activeAccountId == 0 && activeAccountType.equalsIgnoreCase("OTHER_UPI_APP")) {
            AccountMasterModel accountMasterModel = new AccountMasterModel();
            accountMasterModel.setAccountId(0L);
            accountMasterModel.setAccountName("Other UPI App");
            accountMasterModel.setAccountType(AccountMasterModel.AccountType.OTHER_UPI_APP);
            AccountModel.AccountBuilder accountBuilder = new AccountModel.AccountBuilder();
            accountBuilder.setAccountType(AccountMasterModel.AccountType.OTHER_UPI_APP);
            accountBuilder.setAccountMaster(accountMasterModel);
            accountBuilder.setAccountType(AccountMasterModel.AccountType.OTHER_UPI_APP);
            accountBuilder.setAccountPrimaryNumber("0");
            accountBuilder.setAccountId(0L);
            activeAccount = accountBuilder.build();
        } else if (activeAccountId != 0 && !StringUtils.isEmpty(activeAccountType))
            activeAccount = AccountModel.findByIdAndTypeName(activeAccountId, activeAccountType);
        return activeAccount;
    }

    /**
     * Stores the account as active. Switching to the OTHER_UPI_APP placeholder (id 0) first copies
     * the current id and type into the _BEFORE_OTHER_UPI_APP keys; that read must come before the
     * overwrite below or the previous choice is lost. getAccountType() must not be null, since its
     * toString is both compared and stored.
     */
    public static void saveActiveAccount(AccountModel activeAccountModel) {
        if (activeAccountModel.getAccountId() == 0L && activeAccountModel.getAccountType().toString().equalsIgnoreCase("OTHER_UPI_APP")) {
            final long activeAccountId = KeyValueStore.getInstance().getLong("ACTIVE_ACCOUNT_ID", 0l);
            String activeAccountType = KeyValueStore.getInstance().getString("ACTIVE_ACCOUNT_TYPE", "");
            KeyValueStore.getInstance().putLong("ACTIVE_ACCOUNT_ID_BEFORE_OTHER_UPI_APP", activeAccountId);
            KeyValueStore.getInstance().putString("ACTIVE_ACCOUNT_TYPE_BEFORE_OTHER_UPI_APP", activeAccountType);
        }
        KeyValueStore.getInstance().putLong("ACTIVE_ACCOUNT_ID", activeAccountModel.getAccountId());
        KeyValueStore.getInstance().putString("ACTIVE_ACCOUNT_TYPE", activeAccountModel.getAccountType().toString());
    }

    /**
     * Builds the header map sent with requests. With a loaded user, the SIM id is the user's
     * stored SIM id, then the application customer id, then the device IMSI. With no user it goes
     * straight to the IMSI.
     */
    public static Map getRequestHeaders() {
        Map headersMap = new HashMap();
        headersMap.put("Charset", "UTF-8");
        UserData userData = UserDataManager.getInstance().getUserData();
        UserSession currentSession = UserSession.INSTANCE;
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        String simId;
        if (userData != null) {
            simId = userData.getSimId();
            if (StringUtils.isEmpty(simId)) {
                simId = DordaLinApplication.getInstance().getCustomerId();
                if (StringUtils.isEmpty(simId)) {
                    simId = DeviceInfo.INSTANCE.imsi;
                }
            }
        } else {
            simId = deviceInfo.imsi;
        }

        // info is the Base64 of ten pipe-separated fields: IMEI, latitude, longitude, latest app
        // version name, the literal android, OS version, network class, total memory, language and
        // the chosen SIM id.
        String info = encodeData(deviceInfo.imei + "|" + currentSession.lat + "|" + currentSession.lng + "|" + AppUpdateInfo.INSTANCE.latestAppVersionName + "|android|" + DeviceInfo.INSTANCE.osVersion + "|" + DeviceInfo.INSTANCE.networkClass + "|" + DeviceInfo.INSTANCE.totalMemory + "|" + DeviceInfo.INSTANCE.language + "|" + simId);
        headersMap.put("info", info);
        // The same millisecond string goes into requestTime and into computeAuthKey, so the
        // receiver can rebuild the signed text; two separate clock readings would not match.
        String requestTime = String.valueOf(System.currentTimeMillis());
        headersMap.put("requestTime", new String(Base64.encodeBase64(requestTime.getBytes())));
        // x-client-id is the Base64 of a fixed literal, the same for every user.
        headersMap.put("x-client-id", new String(Base64.encodeBase64("uccustomer".getBytes())));
        headersMap.put("x-auth-key", new String(Base64.encodeBase64(computeAuthKey(userData, deviceInfo.imei, simId, requestTime).getBytes())));
        headersMap.put("Userdata", getUserData());
        // A null ANDROID_ID is sent as an empty header, while any exception while reading it is
        // swallowed and leaves the AndroidId header out.
        try {
            String androidId = Settings.Secure.getString(DordaLinApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null)
                androidId = new String(Base64.encodeBase64(androidId.getBytes()));
            else
                androidId = "";
            headersMap.put("AndroidId", androidId);
        } catch (Exception ignored) {
        }
        return headersMap;
    }

    /**
     * Returns the ICCID of the SIM at index 0 (useSlot1 true) or index 1, or null when the slot
     * has no active subscription or the lookup throws. context must be an Activity because of the
     * cast, otherwise a ClassCastException is thrown before any lookup. The permission request
     * does not wait for the user's answer, so the lookup below runs right away with whatever is
     * granted at that moment.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private static String getIccIdForSlot(Context context, boolean useSlot1) {
        final int slotID = useSlot1 ? 0 : 1;
        Activity mAct = (Activity) context;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(mAct, new String[]{Manifest.permission.READ_PHONE_STATE}, 101);
        SubscriptionInfo subscriptionInfo = SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(slotID);
        if (subscriptionInfo == null)
            return null;
        // The slot's subscription id is matched against the full active list to read the ICCID; no
        // match in the list gives null.
        int subscriptionId = SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(slotID).getSubscriptionId();
        try {
            List<SubscriptionInfo> subscriptionInfoList = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
            if (subscriptionInfoList != null && subscriptionInfoList.size() > 0) {
                for (SubscriptionInfo subscriptionInfo1 : subscriptionInfoList) {
                    if (subscriptionInfo1.getSubscriptionId() == subscriptionId) {
                        return subscriptionInfo1.getIccId();
                    }
                }
            }
        } catch (Exception e) {
            Logger.verbose(TAG, "Exception in getPostLollipopSimId: " + e.getMessage());
        }
        return null;
    }

    /**
     * Produces a slot's SIM id in one of two forms. Registered users without the
     * IS_SUBSCRIPTION_ID_UPDATED flag, outside the Registration and Onboarding screens, on Android
     * 10 (Q) or lower, get the slot's ICCID. Everyone else gets the device serial followed
     * directly by the slot's subscription id; for example, serial ABC and subscription 3 give
     * "ABC3". That second form needs READ_PHONE_STATE already granted, and without it, with an
     * empty slot, or with either part empty, the result is null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public static String getPostLollipopSimId(Context context, boolean useSlot1, UserData userData) {
        String tempSubId = null;
        if (userData != null && !KeyValueStore.getInstance().getBoolean("IS_SUBSCRIPTION_ID_UPDATED", false) && !(context instanceof Registration) && !(context instanceof OnboardingActivity) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            return getIccIdForSlot(context, useSlot1);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            final int slotID = useSlot1 ? 0 : 1;
            try {
                SubscriptionInfo subscriptionInfo = SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(slotID);
                if (subscriptionInfo == null)
                    return null;
                tempSubId = String.valueOf(SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(slotID).getSubscriptionId());
                String serialNum = getDeviceSerial(context);
                if (!StringUtils.isEmpty(tempSubId) && !StringUtils.isEmpty(serialNum))
                    return serialNum + tempSubId;
            } catch (Exception e) {
                Logger.verbose(TAG, "Exception in getPostLollipopSimId: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Reads a device serial through the hidden android.os.SystemProperties.get(key, default) by
     * reflection, with "Error" as the default so a missing property can be told apart. It tries
     * sys.serialnumber, then ril.serialnumber, then the platform fallback below. If the first
     * invoke throws an access or invocation error the serial becomes an empty string, which is not
     * "Error", so the fallbacks are skipped and that empty string is returned.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceSerial(Context context) {
        String tempSubId;
        Class<?> c;

        Method method = null;
        try {
            c = Class.forName("android.os.SystemProperties");
        } catch (ClassNotFoundException ignored) {
            c = null;
        }

        try {
            method = c.getMethod("get", new Class[]{String.class, String.class});
        } catch (NoSuchMethodException ignored) {
        }

        String serial;
        try {
            serial = (String) method.invoke(c, "sys.serialnumber", "Error");
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            serial = "";
        }
        if (serial.equals("Error"))
            try {
                serial = (String) method.invoke(c, "ril.serialnumber", "Error");
            } catch (IllegalAccessException | InvocationTargetException ignored) {
            }
        // Without a vendor serial property, fall back to ANDROID_ID or the platform serial
        if (serial.equals("Error"))
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                // Above Android 9 (P) ANDROID_ID is used. Android 8 and 9 call Build.getSerial,
                // which needs phone-state permission and is covered by the SuppressLint above.
                // Older versions read Build.SERIAL.
                serial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                tempSubId = serial;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                tempSubId = Build.getSerial();
            else
                tempSubId = Build.SERIAL;
        else
            tempSubId = serial;
        return tempSubId;
    }

    /**
     * Delegates to decodeBase64 with no extra handling.
     */
    public static String decodeValue(String value) {
        return decodeBase64(value);
    }

    /**
     * Null, empty and whitespace-only input comes back unchanged, so "  " stays "  " rather than
     * being encoded. Other input is encoded from its platform-default-charset bytes.
     */
    public static String encodeBase64(String str) {
        String encodedString = str;
        if (!StringUtils.isBlank(str))
            encodedString = new String(Base64.encodeBase64(str.getBytes()));
        return encodedString;
    }

    public static String encodeValue(String value) {
        return encodeBase64(value);
    }

    /**
     * Input rejected by StringUtils.isBlank is returned unchanged. Bytes use the platform default charset.
     */
    public static String decodeBase64(String encData) {
        String decodedString = encData;
        if (!StringUtils.isBlank(encData)) {
            decodedString = new String(Base64.decodeBase64(encData.getBytes()));
        }
        return decodedString;
    }

    /**
     * Without the IS_DORDALIN_REGISTRATION flag, or below LOLLIPOP_MR1, the IMSI path is used
     * instead of slot keys.
     */
    public static String getSimSubscriberId(Context context, UserData userData) {
        if (KeyValueStore.getInstance().getBoolean("IS_DORDALIN_REGISTRATION", false))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // A loaded user picks index 0 when its active slot id is 0 and index 1 otherwise.
                // Without a user, SIM_INDEX_REF_TEMP decides: a stored 0 or a missing key selects
                // index 0, and any nonzero value selects index 1.
                boolean useSlot1 = false;
                if (userData != null)
                    useSlot1 = userData.getActiveSlotId() == 0;
                else {
                    int simRefIndex = KeyValueStore.getInstance().getInt("SIM_INDEX_REF_TEMP", 0);
                    if (simRefIndex != 0) {
                        useSlot1 = KeyValueStore.getInstance().getInt("SIM_INDEX_REF_TEMP", 0) == 0;
                    } else {
                        useSlot1 = true;
                    }
                }
                return getPostLollipopSimId(context, useSlot1, userData);
            } else
                return getImsiFallback(context, userData);
        return getImsiFallback(context, userData);
    }

    public static String getActiveSimId(Context context) {
        return getSimSubscriberId(context, UserDataManager.getInstance().getUserData());
    }

    /**
     * Builds the Userdata header as colon-separated parts: a fixed 366, the SDK level, the login
     * session id (empty when blank) and, only when a user with an MSISDN is loaded, the Base64 of
     * that MSISDN. With SDK 30 and no session or user the result is "366:30:".
     */
    public static String getUserData() {
        StringBuilder bf = new StringBuilder();
        bf.append("366:");
        bf.append(Build.VERSION.SDK_INT + "");
        String uniqueId = LoginActivity.sessionId;
        bf.append(":" + (StringUtils.isBlank(uniqueId) ? "" : uniqueId));
        Logger.info(TAG, "returning userData");
        UserData obj = UserDataManager.getInstance().getUserData();
        if (null != obj && obj.getMsisdn() != null)
            bf.append(":" + encodeData(obj.getMsisdn()));
        return bf.toString();
    }

    public static String getSimIdentifier(Context mContext) {
        return getSimKeyForSlot(mContext, UserDataManager.getInstance().getUserData());
    }

    /**
     * Same dispatch as getSimSubscriberId, except that with the flag on LOLLIPOP_MR1 or later it
     * returns getCombinedSimIds, which can hold both SIM ids.
     */
    public static String getSimKeyForSlot(Context context, UserData userData) {
        if (KeyValueStore.getInstance().getBoolean("IS_DORDALIN_REGISTRATION", false))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                return getCombinedSimIds(context, userData);
            else
                return getImsiFallback(context, userData);
        return getImsiFallback(context, userData);
    }

    /**
     * With a loaded user, returns the id for the user's active slot, falling back to index 1.
     * Without a user, returns both slots' ids joined by a semicolon when both exist, otherwise
     * whichever one exists.
     */
    private static String getCombinedSimIds(Context context, UserData userData) {
        String simId = null;
        if (userData != null) {
            boolean useSlot1 = userData.getActiveSlotId() == 0;
            simId = getPostLollipopSimId(context, useSlot1, userData);
            if (simId == null)
                simId = getPostLollipopSimId(context, false, userData);
        } else {
            simId = getPostLollipopSimId(context, true, userData);
            // With both SIMs present, join the two ids in ascending numeric order
            if (StringUtils.isEmpty(simId) == false) {
                String sndSim = getPostLollipopSimId(context, false, userData);
                if (StringUtils.isEmpty(sndSim) == false) {
                    // Ids are compared as numbers, smaller first, so "45" and "123" become
                    // "45;123" whichever slot holds which. An id that does not parse as a number,
                    // such as a serial containing letters, makes the join quietly skip and leaves
                    // only the index-0 id.
                    try {
                        Double sim1 = Double.parseDouble(simId);
                        Double sim2 = Double.parseDouble(sndSim);
                        if (sim1 <= sim2) {
                            simId += ";" + sndSim;
                        } else {
                            simId = sndSim + ";" + simId;
                        }
                    } catch (Exception e) {

                    }
                }
            }
            // Reached with null only when index 0 gave nothing; the index-1 id is then returned
            // alone.
            if (simId == null)
                simId = getPostLollipopSimId(context, false, userData);
        }
        return simId;
    }

    /**
     * Returns a single SIM id, never a joined pair. With a loaded user it tries the user's active
     * slot and then the other slot. With no user it tries index 0 and then index 1. Null means
     * neither slot produced an id.
     */
    private static String getOrderedSimIds(Context context, UserData userData) {
        String simId = null;
        if (userData != null) {
            boolean useSlot1 = userData.getActiveSlotId() == 0;
            simId = getPostLollipopSimId(context, useSlot1, userData);
            if (simId == null) {
                if (!useSlot1)
                    simId = getPostLollipopSimId(context, true, userData);
                else
                    simId = getPostLollipopSimId(context, false, userData);
            }
        } else {
            simId = getPostLollipopSimId(context, true, userData);
            if (simId == null)
                simId = getPostLollipopSimId(context, false, userData);
        }
        return simId;
    }

    public static String encodeData(String data) {
        return encodeBase64(data);
    }

    public static String decodeData(String data) {
        return decodeBase64(data);
    }

    /**
     * A missing key gives null; the value comes from the application's pre-login preferences.
     */
    public static String getPreference(String key, Context context) {
        SharedPreferences sharedPref =
                DordaLinApplication.getInstance().getPreLoginSecurePrefs();
        return sharedPref.getString(key, null);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously, so a
     * later read in this process already sees the new value.
     */
    public static void putPreference(String key, String value, Context context) {
        SharedPreferences sharedPref =
                DordaLinApplication.getInstance().getPreLoginSecurePrefs();
        SharedPreferences.Editor prefEdit = sharedPref.edit();
        prefEdit.putString(key, value);
        prefEdit.apply();
    }

    /**
     * Builds an HtmlPopupData message and leaves unset any of source, action or status passed as
     * null. It adds the screen size in millimetres from AppUtils and sends the message as a local
     * broadcast with action FETCH_SUGGESTION_BROADCAST_EVENT. Receivers find it under key
     * htmlRequestData inside the dataBundle extra, and isAfterUserInteraction is always true.
     * Local broadcasts reach only receivers registered in this process.
     */
    public static void sendHtmlPopupEvent(Context context, ProtoGetOfferInfo.HtmlPopupData.SOURCE source, ProtoGetOfferInfo.HtmlPopupData.ACTION action, ProtoGetOfferInfo.HtmlPopupData.STATUS status) {
        final ProtoGetOfferInfo.HtmlPopupData.Builder htmlRequestDataB = ProtoGetOfferInfo.HtmlPopupData.newBuilder();
        if (source != null) {
            htmlRequestDataB.setSource(source);
        }
        if (action != null)
            htmlRequestDataB.setAction(action);
        if (status != null)
            htmlRequestDataB.setStatus(status);
        final double screenWidth = AppUtils.getScreenWidthMm(context);
        final double screenHeight = AppUtils.getScreenHeightMm(context);
        htmlRequestDataB.setScreenWidthMm(screenWidth);
        htmlRequestDataB.setScreenHeightMm(screenHeight);
        final ProtoGetOfferInfo.HtmlPopupData htmlRequestData = htmlRequestDataB.build();
        final Intent intent = new Intent("FETCH_SUGGESTION_BROADCAST_EVENT");
        intent.putExtra("isAfterUserInteraction", true);
        Bundle dataBundle = new Bundle();
        dataBundle.putSerializable("htmlRequestData", htmlRequestData);
        intent.putExtra("dataBundle", dataBundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static String getImsiValue(Context context) {
        return getSimId(context, UserDataManager.getInstance().getUserData());
    }

    /**
     * Under the flag on LOLLIPOP_MR1 or later, returns one slot's id from getOrderedSimIds.
     * Otherwise it returns an IMSI from getImsiFallback.
     */
    public static String getSimId(Context context, UserData userData) {
        if (KeyValueStore.getInstance().getBoolean("IS_DORDALIN_REGISTRATION", false))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                return getOrderedSimIds(context, userData);
            } else
                return getImsiFallback(context, userData);
        return getImsiFallback(context, userData);
    }

    /**
     * Reads the IMSI at index 0 (useSlot1 true) or 1 by calling
     * TelephonyManager.getSubscriberId(int) through reflection, since that overload is hidden from
     * the public SDK. An empty slot gives null, and so does any reflection or invocation failure,
     * which is swallowed. The same Activity cast and non-waiting permission request apply as in
     * getIccIdForSlot.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private static String getSubscriberIdForSlot(final Context context, boolean useSlot1) {
        final int slotID = useSlot1 ? 0 : 1;
        Activity mAct = (Activity) context;
        TelephonyManager telephonyManager = ((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE));
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(mAct, new String[]{Manifest.permission.READ_PHONE_STATE}, 101);
        SubscriptionInfo subscriptionInfo = SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(slotID);
        if (subscriptionInfo == null)
            return null;
        int subscriptionId = SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(slotID).getSubscriptionId();
        try {
            Class<?> telephonyClass = Class.forName("android.telephony.TelephonyManager");
            Method getSubscriberId = telephonyClass.getMethod("getSubscriberId", int.class);
            Object subscriberId = getSubscriberId.invoke(telephonyManager, new Object[]{subscriptionId});
            if (subscriberId != null) {
                return (String) subscriberId;
            }
        } catch (Exception ex) {
        }

        return null;
    }

    /**
     * Returns an IMSI without using subscription ids. On dual-SIM devices a loaded user reads its
     * active slot, falling back to the default subscriber id. Without a user, index 0 is read and
     * then index 1. Single-SIM devices, and a SimAccessException from the dual-SIM check, go to
     * SimUtils.readSubscriberId.
     */
    private static String getImsiFallback(Context context, UserData userData) {
        String imsi = null;
        try {
            if (SimUtil.hasDualSim(context)) {
                if (userData != null) {
                    boolean useSlot1 = userData.getActiveSlotId() == 0;
                    imsi = getImsiForSlot(useSlot1, context);
                    if (imsi == null) {
                        Logger.info(TAG, "It should not happen ");
                        imsi = SimUtils.readSubscriberId(context);
                        Logger.info(TAG, "IMSI from Telephony manager available:" + (imsi != null));
                    }
                } else {
                    imsi = getImsiForSlot(true, context);
                    if (imsi == null) {
                        imsi = getImsiForSlot(false, context);
                    }
                }
            } else {
                imsi = SimUtils.readSubscriberId(context);
            }
        } catch (SimAccessException e) {
            imsi = SimUtils.readSubscriberId(context);
        }
        return imsi;
    }

    /**
     * Reads the IMSI at index 0 or 1. Any failure falls back to the default subscriber id, and a
     * second failure gives null.
     */
    private static String getImsiForSlot(boolean useSlot1, Context context) {
        try {
            int index = useSlot1 ? 0 : 1;
            return SimUtil.getSubscriberIdForSlot(context, index);
        } catch (Exception e) {
            Logger.info(TAG, "IMSI Error", e);
            try {
                return SimUtils.readSubscriberId(context);
            } catch (Exception e2) {
            }
        }
        return null;
    }

    /**
     * Refreshes the launcher badge. When pending collect requests exist, each one whose expiry, in
     * epoch milliseconds, is now or past is deleted and lowers the stored COLLECT_REQUEST_COUNT by
     * one. The badge then shows unpaid, undismissed COD orders plus pending bills plus that stored
     * count, for example 2 + 1 + 3 = 6.
     */
    public static void updateBadgeCount(Context context) {
        int collectRequestCount = 0;
        try {
            if (PendingCollectRequestModel.count() > 0) {
                collectRequestCount = KeyValueStore.getInstance().getInt("COLLECT_REQUEST_COUNT", KeyValueStore.getInstance().getInt("COLLECT_REQUEST_COUNT", 0));
                final Long currentTime = System.currentTimeMillis();
                for (PendingCollectRequestModel pendingCollectRequestModel : PendingCollectRequestModel.getAll()) {
                    // An expiry that does not parse as a long throws out of the loop. The catch
                    // then skips the putInt, so deletions made so far stay but the stored count is
                    // not lowered.
                    if (Long.parseLong(pendingCollectRequestModel.getExpiry()) <= currentTime) {
                        collectRequestCount--;
                        PendingCollectRequestModel.deleteByTxnId(pendingCollectRequestModel.getTxnId());
                    }
                }
                KeyValueStore.getInstance().putInt("COLLECT_REQUEST_COUNT", collectRequestCount);
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }

        try {
            int count = 0;
            // Any exception from either query leaves the badge unchanged. So does a negative
            // total, which occurs when the stored collect count is below zero.
            count = new Select().from(CODOrderModel.class).where("dismissedCount = 0 and paymentDone = 0").count() + new Select().from(PendingBillModel.class).where("dismissedCount = 0 and paymentDone = 0").count() + KeyValueStore.getInstance().getInt("COLLECT_REQUEST_COUNT", 0);
            if (count >= 0) {
                ShortcutBadger.applyCount(context, count);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Falls back to "1.0.0" if the package info lookup throws.
     */
    public static String getAppVersion(Context context) {
        String appVersion = "1.0.0";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (Exception e) {
            Logger.verbose(TAG, "Exception in getAppVersion: " + e.getMessage());
        }
        return appVersion;
    }

    /**
     * Joins the customer id with the current Unix seconds minus their first three digits. For
     * example, customer 42 at second 1234567890 gives "424567890". Two calls within the same
     * second return the same id, and mUserData must not be null.
     */
    public static String getUniqueTransactionId(UserData mUserData) {
        long timeStamp = System.currentTimeMillis();
        long requestId = timeStamp / 1000;
        return mUserData.getCustomerId() + Long.toString(requestId).substring(3);
    }

    /**
     * Returns the names of device accounts that match the email pattern, each only once, as "name,
     * " pieces with a trailing comma and space. No matches give an empty string. If the account
     * query throws, whatever was gathered so far is logged and returned.
     */
    public static String getAccountEmails(Context context) {
        Pattern EMAIL_ADDRESS_PATTERN = Patterns.EMAIL_ADDRESS;
        StringBuilder ret = new StringBuilder();
        try {
            AccountManager accountManager = AccountManager.get(context);
            Account[] accounts = accountManager.getAccounts();
            Map<String, String> emailAddresses = new HashMap<String, String>();
            for (Account account : accounts) {
                if (EMAIL_ADDRESS_PATTERN.matcher(account.name).matches() && !emailAddresses.containsKey(account.name)) {
                    ret.append(account.name + ", ");
                    emailAddresses.put(account.name, "");
                }
            }
        } catch (Exception e) {
            Logger.error("Email", ret.toString());
        }
        return ret.toString();
    }

    /**
     * Ids flagged by StringUtils.isEmpty are replaced with "", so the signed string keeps its colons even when
     * an id is absent. timeStamp must be the value sent in the requestTime header.
     */
    public static String computeAuthKey(UserData userData, String imeiNo, String imsiNo, String timeStamp) {
        if (StringUtils.isEmpty(imeiNo))
            imeiNo = "";
        if (StringUtils.isEmpty(imsiNo))
            imsiNo = "";
        // Registered customers sign with their RSA key, others send a SHA-256 hash of the device ids
        if (userData != null && userData.getCustomerId() > 0) {
            // Registered branch: customer 42, time "1000" and IMSI "X" sign the text "42:1000:X"
            // with the user's RSA modulus and exponent. The result is "42:1000:" followed by the
            // digits from rsaEncryptToDigits; the IMEI plays no part here.
            final String formattedString = userData.getCustomerId() + ":" + timeStamp + ":" + imsiNo;
            RsaEncryptor enc = new RsaEncryptor();
            return userData.getCustomerId() + ":" + timeStamp + ":" + enc.rsaEncryptToDigits(formattedString, userData.getModulus(), userData.getExponent());
        } else {
            // Unregistered branch: IMEI "9", time "1000" and IMSI "X" hash "I9:1000:X" as UTF-8
            // bytes. The key is "I9:1000:" followed by the 64 lowercase hex characters of the
            // SHA-256 digest, so the IMSI appears only inside the hash.
            final String formattedString = "I" + imeiNo + ":" + timeStamp + ":" + imsiNo;
            MessageDigest messageDigest = null;
            byte[] digest = new byte[0];
            try {
                messageDigest = MessageDigest.getInstance("SHA-256");
                messageDigest.reset();
            } catch (NoSuchAlgorithmException e) {
            }
            messageDigest.update(formattedString.getBytes(Charset.forName("UTF-8")));
            digest = messageDigest.digest();
            return "I" + imeiNo + ":" + timeStamp + ":" + new String(Hex.encodeHex(digest));
        }
    }

    /**
     * "5" gives "5.00", "5.5" gives "5.50", "5.0" gives "5.00", and "5.00" and "5.123" stay
     * unchanged. "5." stays "5." because its decimal part has length 1. Input rejected by StringUtils.isNotEmpty
     * gives "".
     */
    public static String formatAmount(String amount) {
        if (StringUtils.isNotEmpty(amount)) {
            if (amount.contains(".")) {
                String decimal = amount.substring(amount.indexOf("."), amount.length());
                if (amount.endsWith(".00")) {
                    return amount;
                } else if (amount.endsWith(".0") || decimal.length() == 2) {
                    return amount + "0";
                } else {
                    return amount;
                }
            } else {
                // Text without a dot gets ".00" with no numeric check, for example "12" gives
                // "12.00".
                return amount + ".00";
            }
        }
        return "";
    }

    /**
     * Makes the only stored account the active one. With no accounts or several, the saved active
     * account is left as is.
     */
    public static void refreshActiveAccount() {
        List<AccountModel> accountModelList = AccountModel.findAllOrdered();
        if (accountModelList.size() == 1)
            saveActiveAccount(accountModelList.get(0));
    }

    /**
     * True when the registered SIM id differs from the given key but still belongs to a SIM in
     * this device (or cannot be checked on newer Android versions).
     */
    public static boolean needsSimIdUpdate(String simKey, Context context, boolean useSlot0) {
        boolean needsUpdate = true;

        UserData userData = UserDataManager.getInstance().getUserData();
        // Returns false when no user is loaded, when the registered id is empty, or when it
        // already equals simKey. Above Android 10 (Q) a differing id returns true without further
        // checks. Otherwise the result is true if the registered id equals the chosen slot's
        // ICCID, checked first, or its IMSI; useSlot0 true reads index 0. Any exception, including
        // the ClassCastException when context is not an Activity, ends in false.
        if (userData != null) {
            final String registerdSimKey = userData.getSimId();
            if (!StringUtils.isEmpty(registerdSimKey) && !StringUtils.equals(registerdSimKey, simKey)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    return needsUpdate;
                }
                try {
                    if (StringUtils.equals(getIccIdForSlot(context, useSlot0), registerdSimKey)) {
                        return needsUpdate;
                    }
                    String subscriberId = getSubscriberIdForSlot(context, useSlot0);
                    if (StringUtils.equals(subscriberId, registerdSimKey)) {
                        return needsUpdate;
                    }
                } catch (Exception e) {
                    Logger.verbose(TAG, e.getMessage());
                }
            }
        }

        return false;
    }
}
