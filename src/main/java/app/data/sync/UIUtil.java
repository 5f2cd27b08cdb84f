/*
 * Static helpers for the app's screens: money and date formatting, account-number masking,
 * dp-to-pixel and dialog sizing, permission, network and GPS checks, bank logo lookup, dialogs,
 * and one bill-info network call. The class has shared static state: two date formatters, two
 * number formatters, a SecureRandom, the category name lists loaded at class initialization, and
 * the last permission dialog shown. showPermissionDialog stores that dialog so
 * dismissPermissionDialog can close it later, so a show must come before a dismiss. fetchBillInfo
 * uses encodeBillRequest to rebuild the key of its stored offline request, then deletes that
 * record once the server answers and saves any returned bill.
 */
package app.data.sync;

import com.android.volley.Request;
import com.android.volley.Response;

import com.android.volley.DefaultRetryPolicy;

import org.apache.commons.codec.DecoderException;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.PermissionListAdapter;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.suggestion.SyncPersister;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.OfflineSmsBillGenerationModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PendingBillModel;
import com.dordalin.upay.protocol.ProtoGetBillInfo;
import com.dordalin.upay.protocol.ProtoLoanBankAndAccountDetails;

import app.net.request.ProtoRequest;
import app.util.log.Logger;
import com.android.volley.VolleyError;
import org.apache.commons.lang3.StringUtils;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UIUtil {

    /**
     * Labels that categoryOf picks by fixed index, so the position of each entry matters as much
     * as its text.
     */
    public static final String[] categories = {
            "NEAR BY",
            "OFFERS",
            "ONLINE",
            "RESTAURANT",
            "ELECTRONICS",
            "GROCERY",
            "BEAUTY & FITNESS",
            "CLOTHING",
            "OTHERS"
    };

    /**
     * Same labels with FAVORITES inserted at index 2, so the indices from 2 onward differ from
     * categories.
     */
    public static final String[] categoriesWithFavorites = {
            "NEAR BY",
            "OFFERS",
            "FAVORITES",
            "ONLINE",
            "RESTAURANT",
            "ELECTRONICS",
            "GROCERY",
            "BEAUTY & FITNESS",
            "CLOTHING",
            "OTHERS"
    };

    /**
     * These lists load when the class is first used. DordaLinApplication.appContext must already
     * be set, or class initialization fails.
     */
    static List<String> groceryNames = Arrays.asList(DordaLinApplication.appContext.getResources().getStringArray(R.array.grocery_array));
    static List<String> foodNames = Arrays.asList(DordaLinApplication.appContext.getResources().getStringArray(R.array.food_array));
    static List<String> personalCareNames = Arrays.asList(DordaLinApplication.appContext.getResources().getStringArray(R.array.personal_care_array));
    static List<String> clothingNames = Arrays.asList(DordaLinApplication.appContext.getResources().getStringArray(R.array.clothing_array));
    static List<String> electronicsNames = Arrays.asList(DordaLinApplication.appContext.getResources().getStringArray(R.array.electronics_array));

    public static String coarseLocationPermission = Manifest.permission.ACCESS_COARSE_LOCATION;
    /**
     * Used by formatDate: 12-hour time with an AM/PM marker for today's dates, and weekday, month
     * and day of month for any other day.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("E, MMM dd");
    /**
     * Two decimals with no grouping separator, for example 1234.5 gives "1234.50". DecimalFormat
     * rounds half-even by default, so the whole-number format turns 2.5 into "2".
     */
    private static final NumberFormat amountFormat = new DecimalFormat("#0.00");

    private static final NumberFormat wholeFormat = new DecimalFormat("#0");

    /**
     * Log tag passed to Logger in the decode, GPS, decrypt and bill-info error paths.
     */
    private static String TAG = "UIUtil class";
    /**
     * Shared generator behind generateRandomCode.
     */
    public static final SecureRandom random = new SecureRandom();

    /**
     * Returns "" for a null account and for any account type other than bank, UPI or credit card.
     */
    public static String maskAccountForDisplay(AccountModel account) {
        if (account == null) {
            return "";
        } else {
            switch (account.getAccountType()) {
                case BANK:
                case UPI:
                    String accountNumber = account.getAccountPrimaryNumber();
                    int len = accountNumber.length();
                    // At least four X characters are written even for short numbers. For example,
                    // "123456" has length 6, so repCount is max(2, 4) = 4 and the result is
                    // "XXXX3456".
                    int repCount = Math.max(len - 4, 4);
                    return StringUtils.leftPad("", repCount, "X") + accountNumber.substring(accountNumber.length() - 4);
                case CREDIT_CARD:
                    accountNumber = account.getAccountPrimaryNumber();
                    CardUtils.isValidCardNumber(accountNumber);
                    // Credit card numbers are masked the same way as account numbers.
                    return maskAccountNumber(accountNumber);
                default:
                    return "";
            }
        }
    }

    /**
     * Turns the alias activity component on or off through PackageManager. DONT_KILL_APP keeps the
     * running process alive while the component state changes.
     */
    public  static void setOnboardingAliasEnabled(Context context, boolean enable) {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        ComponentName aliasName = new ComponentName(context.getPackageName(), "com.dordalin.payment.ubeamclient.AliasOnboardingActivity");
        int mode = enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        packageManager.setComponentEnabledSetting(aliasName, mode, PackageManager.DONT_KILL_APP);
    }

    /**
     * Picks the no-decimal format when whole is true, otherwise the two-decimal format.
     */
    public static String formatAmount(double amount, boolean whole) {
        return whole ? wholeFormat.format(amount) : amountFormat.format(amount);
    }

    /**
     * Same formatting as formatAmount, with the Indian rupee sign prepended, for example 50.0 with
     * whole false gives "₹50.00".
     */
    public static String formatRupee(double amount, boolean whole) {
        String result = whole ? wholeFormat.format(amount) : amountFormat.format(amount);
        return "\u20B9" + result;

    }



    /**
     * Scales by densityDpi divided by the 160 dpi baseline and truncates the result. At 480 dpi
     * the multiplier is 3.0, so 10 dp gives 30 px. At 240 dpi, 5 dp gives 7.5, which becomes 7.
     */
    public static int dpToPixels(Activity activity, int dpValue) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = displayMetrics.densityDpi;

        float multiplier = density / DisplayMetrics.DENSITY_DEFAULT;
        return (int) (dpValue * multiplier);
    }

    /**
     * Five sixths of the current display width, multiplied before dividing so integer math keeps
     * precision. For example, 1080 px gives 900.
     */
    public static int getWideDialogWidth(Activity activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return (displayMetrics.widthPixels * 5) / 6;
    }
    /**
     * Seventy percent of the display width in pixels, for example 1080 gives 756.
     */
    public static int getDialogWidth(Activity activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return (displayMetrics.widthPixels * 70) / 100;
    }

    /**
     * A fixed 215 dp height converted to pixels, for example 215 × 2.0 = 430 at 320 dpi.
     */
    public static int getDialogHeight(Activity activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        final float scale = displayMetrics.densityDpi / 160f;
        return (int) (215 * scale);
    }

    public static int getDefaultCardBackground(AccountModel account) {
        return R.drawable.bg_card;
    }

    /**
     * The card network comes from CardUtils, with mode passed straight through. Networks other
     * than Visa, Mastercard and Maestro fall back to the generic card background.
     */
    public static int getCardBackground(String cardNumber, int mode) {
        CardUtils.CardType cardType = CardUtils.getCardType(cardNumber, mode);
        switch (cardType) {
            case VISA:
                return R.drawable.bg_visa;
            case MASTERCARD:
                return R.drawable.bg_master_card;
            case MAESTRO:
                return R.drawable.bg_maestro;
            default:
                return R.drawable.bg_card;
        }
    }

    /**
     * Chooses the overload of getDrawable by API level. On Lollipop and later the drawable is
     * loaded with a null theme.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Drawable getDrawableCompat(Context context, @DrawableRes int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getResources().getDrawable(resId, null);
        } else {
            return context.getResources().getDrawable(resId);
        }
    }

    /**
     * Converts both dates to Calendars in the default time zone and compares them there. Either
     * date being null raises IllegalArgumentException.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            return isSameDay(cal1, cal2);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    /**
     * Only Wi-Fi or mobile connections count. Wi-Fi is checked first, and any other transport
     * returns false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        }

        return mNetwork != null && mNetwork.isConnected();
    }

    /**
     * Compares against the current moment, so a date just before local midnight stops counting as
     * today once the day changes.
     */
    public static boolean isToday(Date date) {
        return isSameDay(date, Calendar.getInstance().getTime());
    }

    /**
     * Two times fall on the same day when era, year and day-of-year all match in each Calendar's
     * own time zone.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        } else {
            throw new IllegalArgumentException("The dates must not be null");
        }
    }

    /**
     * Today's dates show only the time, for example "03:15:42 PM", and other dates show the day,
     * for example "Mon, Jan 05". A null date makes isToday throw IllegalArgumentException.
     */
    public static String formatDate(Date date) {
        if (isToday(date)) {
            return timeFormat.format(date);
        }
        return dateFormat.format(date);
    }

    /**
     * Short toast centred on the screen instead of the default bottom position.
     */
    public static void showToast(Context context, String title) {
        Toast toast = Toast.makeText(context, title, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * toggleSoftInputFromWindow toggles, so calling this while the keyboard is already showing can
     * hide it. Nothing happens if the input method service is unavailable.
     */
    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.toggleSoftInputFromWindow(view.getApplicationWindowToken(),
                    InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Uses the view's window token, so the view must be attached to a window for the hide to take
     * effect.
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Null or strings shorter than four characters come back unchanged. Longer ones keep their
     * last four characters behind at least four X characters.
     */
    public static String maskAccountNumber(String number) {

        if (number == null || number.length() < 4) {
            return number;
        } else {
            int len = number.length();
            // For "1234" the result is "XXXX1234". For "1234567890" repCount is 6, giving
            // "XXXXXX7890".
            int repCount = Math.max(len - 4, 4);
            return StringUtils.leftPad("", repCount, "X") + number.substring(number.length() - 4);
        }
    }
    /**
     * Same masking as maskAccountNumber without the null and length guard. Callers must pass a
     * non-null string of at least four characters.
     */
    public static String maskAllButLast4(String number) {
            int len = number.length();
            int repCount = Math.max(len - 4, 4);
            return StringUtils.leftPad("", repCount, "X") + number.substring(number.length() - 4);
    }

    /**
     * Matching uses List.contains, so the name must equal an entry exactly, including case. Any
     * unmatched name, null included, maps to "others".
     */
    public static String categoryOf(String category) {

        // Each index picks a label from categories: 5 GROCERY, 3 RESTAURANT, 6 BEAUTY & FITNESS,
        // 7 CLOTHING, 4 ELECTRONICS, 8 OTHERS. Reordering that array changes these results. The
        // first list containing the name wins, so overlaps resolve in this order.
        if (groceryNames.contains(category))
            return categories[5].toLowerCase();
        else if (foodNames.contains(category))
            return categories[3].toLowerCase();
        else if (personalCareNames.contains(category))
            return  categories[6].toLowerCase();
        else if (clothingNames.contains(category))
            return categories[7].toLowerCase();
        else if (electronicsNames.contains(category))
            return categories[4].toLowerCase();
        else
            return categories[8].toLowerCase();
    }

    /**
     * Serializes the protobuf and Base64-encodes it without padding. fetchBillInfo uses this
     * string as the lookup key when deleting the stored offline request, so the encoding must stay
     * stable.
     */
    public static String encodeBillRequest(ProtoGetBillInfo.Request request) {
        if (request == null)
            return null;

        return Base64.encodeToString(request.toByteArray(), Base64.NO_PADDING);
    }

    /**
     * Reverses encodeBillRequest. A decodable string that isn't a valid ProtoGetBillInfo.Request
     * is logged and yields null rather than throwing.
     */
    public static ProtoGetBillInfo.Request decodeBillRequest(String billRequest) {
        if (billRequest == null)
            return null;

        ProtoGetBillInfo.Request req = null;
        try {
             req = ProtoGetBillInfo.Request.parseFrom(Base64.decode(billRequest, Base64.NO_PADDING));
        } catch  (InvalidProtocolBufferException e) {
            Logger.verbose(TAG, "InvalidProtocolBufferException in Base64 decode: " + e.getMessage());
        }

        return req;
    }

    /**
     * Null or empty input returns "". The bytes come from the platform default charset, and
     * Base64.DEFAULT adds padding and line breaks.
     */
    public static String encodeBase64(String str) {
        if (StringUtils.isEmpty(str))
            return "";

        return Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
    }


    /**
     * Capitalizes the first letter of each space-separated word and lowercases the rest, keeping
     * runs of spaces.
     */
    public static String toTitleCase(String str) {
        if (str == null) {
            return null;
        }

        StringBuilder returnString = new StringBuilder(str.length());
        for (String word : str.split(" ")) {
            if (!word.isEmpty()) {
                returnString.append(Character.toUpperCase(word.charAt(0)));
                returnString.append(word.substring(1).toLowerCase());
            }
            // A space is added after each word until the builder reaches the input's length.
            // "hello world" gives "Hello " and then "World" with no trailing space. For "a  b" the
            // empty middle token adds the second space, giving "A  B".
            if (!(returnString.length() == str.length())) {
                returnString.append(" ");
            }
        }
        return returnString.toString();
    }

    /**
     * True on API 11 and below. getContactPhotoUri uses this to choose which cursor column to
     * read.
     */
    public static boolean isLegacySdk() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB; // 11
    }

    /**
     * NEW_TASK lets the system settings screen for this package open as its own task.
     */
    public static void openAppSettings(final Activity context) {
        final Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * The NEW_TASK flag is left out here, because a result request started in a new task is
     * cancelled at once instead of being delivered to requestCode.
     */
    public static void openAppSettingsForResult(final Activity context, int requestCode) {
        final Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Falls back to a lookup by master id when the account has no master object attached. A
     * still-missing master leads to the unknown-bank logo.
     */
    public static int bankLogoResId(AccountModel acct) {
        AccountMasterModel master = acct.getAccountMaster();
        if (master == null) {
            master = AccountMasterModel.findByAccountId(acct.getAccountMasterId());
        }

        return bankLogoResId(master);
    }



    /**
     * The name is lowercased and has its spaces and the word "bank" removed. Each drawable id from
     * the first bank logo up to MAX_BANK_DRAWABLE then has its entry name cleaned of "bank" and
     * underscores, and the first id whose cleaned name equals, contains or is contained in the
     * bank name wins.
     */
    public static int bankLogoResId(AccountMasterModel master) {
        String bankName = master != null ? master.getAccountName() : "";
        // For example "My Bank" becomes "mybank" and then "my". A name that is only "Bank" becomes
        // empty and goes straight to the unknown-bank logo.
        bankName = bankName.toLowerCase().replaceAll(" ", "").trim();
        bankName = bankName.replaceAll("bank", "");
        if (bankName.isEmpty())
            return R.drawable.bank_unknown;

        Resources resources = DordaLinApplication.appContext.getResources();
        int MAX_BANK_DRAWABLE = 2131231107;
        // Scan the bank logo drawables for an entry name matching the bank
        for (int i = R.drawable.bank_aditya_birla_idea_payments; i <= MAX_BANK_DRAWABLE; i++) {
            String resName = resources.getResourceEntryName(i);
            if (resName == null)
                continue;

            String cleanResName = resName.replaceAll("bank", "").replaceAll("_", "");
            // The equality test is a subset of the containment test below it, so the first match
            // in id order wins, not necessarily the exact one. For example, bank name "abc"
            // matches a cleaned "abcxyz" if that id comes before a cleaned "abc".
            if (cleanResName.equals(bankName)) {
                return i;
            } else if (cleanResName.contains(bankName) || bankName.contains(cleanResName)) {
                return i;
            }
        }
        return R.drawable.bank_unknown;
    }

    /**
     * Looks up a drawable named "bank_" plus the given name. getIdentifier returns 0 when no such
     * drawable exists, which falls back to the unknown-bank logo.
     */
    public static int bankLogoResIdByIin(String name) {
        Context context = DordaLinApplication.appContext;
        String resName = "bank_" + name;
        int resID =context.getResources().getIdentifier(resName , "drawable", context.getPackageName());

        if (resID == 0) {
            resID = R.drawable.bank_unknown;
        }

        return resID;
    }

    /**
     * Same normalization and id scan as the AccountMasterModel overload, applied to the loan
     * response's bank name. A null account gives the unknown-bank logo.
     */
    public static int bankLogoResId(ProtoLoanBankAndAccountDetails.Response.AvailableAccountDetail acct) {
        String bankName = acct != null ? acct.getBankName() : "";
        bankName = bankName.toLowerCase().replaceAll(" ", "").trim();
        bankName = bankName.replaceAll("bank", "");
        if (bankName.isEmpty())
            return R.drawable.bank_unknown;

        Resources resources = DordaLinApplication.appContext.getResources();
        int MAX_BANK_DRAWABLE = 2131231107;
        for (int i = R.drawable.bank_aditya_birla_idea_payments; i <= MAX_BANK_DRAWABLE; i++) {
            String resName = resources.getResourceEntryName(i);
            if (resName == null)
                continue;

            String cleanResName = resName.replaceAll("bank", "").replaceAll("_", "");
            if (cleanResName.equals(bankName)) {
                return i;
            } else if (cleanResName.contains(bankName) || bankName.contains(cleanResName)) {
                return i;
            }
        }
        return R.drawable.bank_unknown;
    }


    /**
     * Unlike the other overloads the name has no null guard, so callers must pass a non-null
     * string. Only containment is tested, in either direction, and the first id in the range that
     * matches is returned.
     */
    public static int bankLogoResIdByName(String bankName) {
        bankName = bankName.toLowerCase().replaceAll(" ", "").trim();
        bankName = bankName.replaceAll("bank", "");
        if (bankName.isEmpty())
            return R.drawable.bank_unknown;

        Resources resources = DordaLinApplication.appContext.getResources();
        int MAX_BANK_DRAWABLE = 2131231107;
        for (int i = R.drawable.bank_aditya_birla_idea_payments; i <= MAX_BANK_DRAWABLE; i++) {
            String resName = resources.getResourceEntryName(i);
            if (resName == null) {
                continue;
            }

            // The resource name is also lowercased here, which the other two scans do not do.
            String cleanResName = resName.replaceAll("bank", "").replaceAll("_", "").toLowerCase();
            if (cleanResName.contains(bankName) || bankName.contains(cleanResName)) {
                return i;
            }
        }
        return R.drawable.bank_unknown;
    }

    public static boolean hasReceiveSmsPermission(Context context) {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS)
                == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasCoarseLocationPermission(Context context) {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * True only when both coarse location and SMS receipt are granted.
     */
    public static boolean hasLocationAndSmsPermissions(Context context) {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS)
                        == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Performs the same check as hasCoarseLocationPermission.
     */
    public static boolean hasLocationPermission(Context context) {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * nextInt(90000000) returns 0 to 89999999, so the code ranges from 10000000 to 99999999 and
     * always has eight digits.
     */
    public static String generateRandomCode() {
        return String.valueOf(10000000 + random.nextInt(90000000));
    }

    /**
     * A null context, or any exception from the location service, reports GPS as disabled.
     */
    public static boolean isGpsEnabled(Context context){
        boolean isGpsProviderEnabled = false;
        if(context != null) {
            try {
                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                isGpsProviderEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
                Logger.verbose(TAG, "Exception Gps Status - " + ex.getMessage());
            }
        }
        return isGpsProviderEnabled;
    }

    /**
     * Closes whichever dialog showPermissionDialog last created. That method must have run first.
     */
    public static void dismissPermissionDialog() {
        permissionDialog.dismiss();
    }

    /**
     * Holds only the most recent permission dialog. Each call to showPermissionDialog replaces the
     * reference.
     */
    private static AlertDialog permissionDialog = null;
    /**
     * Does nothing when the activity is null or finishing. The caller's listeners handle both
     * buttons and are responsible for closing the dialog.
     */
    public static void showPermissionDialog(Activity activity, ArrayList<PermissionItem> models,
                                            View.OnClickListener acceptCallback,
                                            View.OnClickListener declineCallback, boolean isPermanentlyDenied) {
        if (activity == null || activity.isFinishing())
            return;

        final LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View v = layoutInflater.inflate(R.layout.permission_dilogue, null, false);
        final Button accept = v.findViewById(R.id.accept_btn);
        // When the permission is permanently denied, the accept button is labelled to send the
        // user to Settings, since the system will no longer prompt.
        if (isPermanentlyDenied)
            accept.setText("Settings");
        else
            accept.setText("Grant");
        final Button decline = v.findViewById(R.id.decline_btn);
        decline.setText("Decline");
        RecyclerView permissionList = v.findViewById(R.id.permission_list);
        PermissionListAdapter listAdapter = new PermissionListAdapter(models, activity, false);
        permissionList.setLayoutManager(
                        new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        permissionList.setItemAnimator(new DefaultItemAnimator());
        permissionList.setAdapter(listAdapter);
        permissionList.setHasFixedSize(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(v);
        // Listeners are attached after create() because they belong to the inflated buttons, not
        // to the dialog's own button slots.
        permissionDialog = builder.create();
        accept.setOnClickListener(acceptCallback);
        decline.setOnClickListener(declineCallback);
        permissionDialog.show();
        // Set after show, but the dialog still ignores back presses and outside touches from then
        // on, so only the two buttons or dismissPermissionDialog close it.
        permissionDialog.setCancelable(false);
    }



    /**
     * Returns null when the contact isn't found, the cursor is empty or null, or any step throws.
     * The cursor is closed in finally on every path.
     */
    public static Uri getContactPhotoUri(final String phoneNumber, final Context context) {
        Cursor cursor = null;
        // Look up the contact's photo URI
        final Uri[] uri = new Uri[1];
        String result = null;
        try {
            final String[] PROJECTION =
                    new String[] { ContactsContract.Contacts._ID,
                            ContactsContract.Contacts.PHOTO_THUMBNAIL_URI };

            AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        uri[0] = Uri.withAppendedPath(ContactsContract.PhoneLookup.
                                CONTENT_FILTER_URI, Uri.encode(phoneNumber));
                    } catch (Exception ex) {

                    }
                    return null;
                }
            };

            // get() blocks the calling thread until the background task finishes, so uri[0] is set
            // before the query runs. If building the URI threw, uri[0] stays null and the query's
            // exception leads to the null return.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();

            // The selection keeps only rows whose MIME type equals the photo item type, quoted as
            // a literal in the selection string.
            cursor = context.getContentResolver().query(
                    uri[0], PROJECTION, ContactsContract.Contacts.Photo.MIMETYPE + "='" +
                            ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'", null, null);
            if (cursor == null) {
                return null;
            }
            if (!cursor.moveToFirst()) {
                return null;
            }

            // Legacy SDKs read the id column, newer ones the thumbnail URI
            if (isLegacySdk())
                result = cursor.getString(0);
            else
                result = cursor.getString(1);
        } catch(Exception ex) {
            return null;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        if (result == null) {
            return null;
        } else {
            return  Uri.parse(result);
        }
    }



    /**
     * Picks the icon that showStatusDialog puts on the dialog.
     */
    public enum AlertType {
        SUCCESS, FAIL, ALERT;
    }

    /**
     * On Lollipop and later the app's AlertDialog style is applied. The OK button has no listener,
     * so it only dismisses the dialog.
     */
    public static void showAlertDialog(Context context, String yourMessage, String title){
        AlertDialog.Builder builder ;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        }
        else {
            builder = new  AlertDialog.Builder(context);
        }
        builder.setTitle(title);
        builder.setMessage(yourMessage);
        builder.setPositiveButton("OK" , null);
        builder.create().show();
    }

    /**
     * Returns without showing anything for a null context. A null title leaves out that button, a
     * blank message is skipped, and a null listener makes its button simply dismiss the dialog.
     */
    public static void showStatusDialog(Context context, AlertType alertType, String message, String title,
                                        String posTitle, String negTitle,
                                        final DialogInterface.OnClickListener posListener,
                                        final DialogInterface.OnClickListener negListener, boolean isCancelable) {
        if (context == null) {
            return;
        }

        AlertDialog.Builder alertDialogBuilder;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            alertDialogBuilder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        }
        else {
            alertDialogBuilder = new AlertDialog.Builder(context);
        }

        // A null alertType leaves the dialog without an icon.
        if (alertType != null) {
            switch (alertType) {
                case SUCCESS:
                    alertDialogBuilder.setIcon(R.drawable.ic_done);
                    break;
                case FAIL:
                    alertDialogBuilder.setIcon(R.drawable.error);
                    break;
                case ALERT:
                    alertDialogBuilder.setIcon(R.drawable.icn_info);
                default:
            }
        }

        DialogInterface.OnClickListener valPosListener = null;
        DialogInterface.OnClickListener valNegListener = null;

        // A button is added only when its title is non-null, so a listener passed without a title
        // is never attached.
        if (posTitle != null) {
            valPosListener = posListener;
            alertDialogBuilder.setPositiveButton(posTitle, valPosListener);
        }

        if (negTitle != null) {
            valNegListener = negListener;
            alertDialogBuilder.setNegativeButton(negTitle, valNegListener);
        }

        if (StringUtils.isNotBlank(message)) {
            alertDialogBuilder.setMessage(message);
        }

        if (title != null) {
            alertDialogBuilder.setTitle(title);
        }

        // When isCancelable is false, back presses and outside touches do not close the dialog.
        alertDialogBuilder.setCancelable(isCancelable);

        // create alert dialog
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Posts the request to the bill-info endpoint and, on a SUCCESS reply, creates or updates a
     * PendingBillModel and refreshes the badge count. showLoader chooses between the short and the
     * long timeout.
     */
    public static void fetchBillInfo(boolean showLoader, final ProtoGetBillInfo.Request request, final Context context) {
        // Without a loader the request is first stored as an offline bill request, so it is kept
        // if the call fails. The error listener below only logs, so the stored record stays in
        // that case.
        if (!showLoader)
            SyncPersister.getInstance().saveOfflineBillRequest(request);
        // 1 is the POST method
        ProtoRequest pRequest = new ProtoRequest<ProtoGetBillInfo.Response>(Request.Method.POST,
                "https://m.payments.example/app_server/customer/get_bill_info",
                request,
                ProtoGetBillInfo.Response.getDefaultInstance(),
                new Response.Listener<ProtoGetBillInfo.Response>() {
                    @Override
                    public void onResponse(final ProtoGetBillInfo.Response response) {

                        // The response is handled on a background executor so that the database
                        // reads and writes run off the thread that delivers the response.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Deletes the stored offline record for every reply, whatever its
                                // status. The key is rebuilt by encoding the same request object.
                                OfflineSmsBillGenerationModel.deleteByRequest(encodeBillRequest(request));

                                if (response.getStatus().equals(ProtoGetBillInfo.Response.STATUS_CODES.SUCCESS)) {
                                    try {
                                        int type = response.getType();
                                        String dueDate = response.getDueDate();
                                        String accountNumber = response.getAccountNumber();
                                        String numToRecharge = response.getNumToRecharge();
                                        String amount = response.getAmount();
                                        String networkProvider = response.getNetworkprovider();
                                        String billInfo = response.getBillInfo();
                                        String positiveButtonText = response.getPositiveBtnTxt();
                                        String billerLogoUrl = response.getBillerLogoUrl();
                                        int billerId = response.getBillerId();
                                        String billId  = "";

                                        // billId stays "" when the reply has no bill id, so every
                                        // bill without an id is looked up and saved under that
                                        // same empty key.
                                        if (response.hasBillId() && StringUtils.isNotBlank(String.valueOf(response.getBillId()))) {
                                            billId = String.valueOf(response.getBillId());
                                        }

                                        // An existing row with the same bill id is updated in
                                        // place, so a repeated reply overwrites the earlier bill
                                        // instead of adding a second one.
                                        PendingBillModel dbBillModel = PendingBillModel.findByBillId(billId);
                                        if (dbBillModel == null) {
                                            dbBillModel = new PendingBillModel();
                                            dbBillModel.setBillId(billId);

                                        } else {
                                            dbBillModel.setBillId(billId);
                                        }
                                        dbBillModel.setBillType(type);
                                        if (!StringUtils.isEmpty(accountNumber))
                                            dbBillModel.setAccountId(accountNumber);
                                        if (!StringUtils.isEmpty(numToRecharge))
                                            dbBillModel.setPhoneNumber(numToRecharge);
                                        if (!StringUtils.isEmpty(networkProvider))
                                            dbBillModel.setOperatorId(Integer.parseInt(networkProvider));
                                        dbBillModel.setDueDate(dueDate);
                                        // The amount must be an integer string. A value like
                                        // "99.50" makes parseInt throw, and the catch below logs
                                        // the error so nothing is saved.
                                        dbBillModel.setAmount(Integer.parseInt(amount));
                                        dbBillModel.setReceivedAt(new Date());
                                        dbBillModel.setBillInfo(billInfo);
                                        dbBillModel.setPositiveBtnTxt(positiveButtonText);
                                        if (!StringUtils.isEmpty(billerLogoUrl))
                                            dbBillModel.setBillerLogoUrl(billerLogoUrl);
                                        // The biller name and id are set only for a positive
                                        // biller id, so a zero id leaves any earlier values on an
                                        // existing row.
                                        if ((billerId > 0)) {
                                            dbBillModel.setBillerName(BillerDetail.getOptionCode(billerId));
                                            dbBillModel.setBillerId(billerId);
                                        }
                                        dbBillModel.save();
                                        UpiUtils.updateBadgeCount(context);
                                    } catch (Exception ex) {
                                        Logger.error(TAG, "Exception saving bill from get_bill_info response: " + ex.getMessage());
                                    }
                                }
                            }
                        });

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.error(TAG, "Error response in get_bill_info api hit");
                    }
                });

        // 7 seconds for the background path and 70 seconds when a loader is shown.
        int timeoutInMillis = 7000;
        if (showLoader)
            timeoutInMillis = 70000;

        // DefaultRetryPolicy with 0 retries and a 0.0 backoff multiplier makes a single attempt
        // bounded by the timeout.
        VolleyManager.getInstance(context, ServerEnvironment.PRODUCTION).addRequestWithPolicy(pRequest,
                new DefaultRetryPolicy(timeoutInMillis, 0, 0.0F));
    }

    public enum PermissionScreen {
        LOAN_ADDRESS,
        PAYMENT,
        EXPLORE_MERCHANT,
        HOME_PAGE,
        LOGIN,
        REGISTRATION,
        LOAN_GENERAL
    }

    /**
     * Explore-merchant and loan-address screens ask for fine location. Every other screen, and a
     * null screen, gets coarse location.
     */
    public static String getLocationPermission(PermissionScreen screen) {
        if (screen != PermissionScreen.EXPLORE_MERCHANT && screen != PermissionScreen.LOAN_ADDRESS) {
            return Manifest.permission.ACCESS_COARSE_LOCATION;
        } else {
           return Manifest.permission.ACCESS_FINE_LOCATION;
        }
    }

    /**
     * Returns "" when ModelCipher throws DecoderException, after logging it. Other exceptions
     * reach the caller.
     */
    public static String decryptSymmetric(String encodedStr) {
        String rawStr = "";
        try {
            rawStr = ModelCipher.getInstance().decrypt(encodedStr);
        } catch (DecoderException e) {
            Logger.verbose(TAG, "Exception in Base64 sym decrypt: " + e.getMessage());
        }

        return rawStr;
    }
}
