package com.dordalin.payment.ubeamclient.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.OnboardingActivity;
import com.dordalin.payment.ubeamclient.RechargeActivity;
import com.dordalin.payment.ubeamclient.SendMoneyActivity;
import com.dordalin.payment.ubeamclient.ShellTestBase;
import com.dordalin.payment.ubeamclient.UPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Contact sync: once the user lets home use the contacts, each device contact with a number gets
 * the app's "Send Money" and "Recharge" rows; the contacts app opens a row with its VIEW, which
 * starts the app and, past the PIN, lands on Send money or Recharge with the contact's number.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactSyncTest extends ShellTestBase {
    private static final String PROFILE = "vnd.android.cursor.item/com.dordalin.payment.customer.profile";

    @Test
    public void contactsGetSendMoneyAndRechargeRowsThatOpenTheirScreens() throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");   // as PaymentsTestBase: Send money's payee lookup selects in a spinner
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        ArrayList<ContentProviderOperation> contact = new ArrayList<>();
        contact.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).withValue(RawContacts.ACCOUNT_NAME, null).build());
        contact.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE).withValue(StructuredName.DISPLAY_NAME, "Asha").build());
        contact.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, "+91 98450-12345").withValue(Phone.TYPE, Phone.TYPE_MOBILE).build());
        RuntimeEnvironment.getApplication().getContentResolver().applyBatch(ContactsContract.AUTHORITY, contact);

        UPay home = home();
        QueuedJobs.clear();
        home.findViewById(R.id.contact_number_et).requestFocus();
        // The user allows the contacts in the dialog; Android hands the answer to home.
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, asked, granted);
        assertEquals(Arrays.asList(ContactSyncIntentService.class.getName()), QueuedJobs.runAll());

        Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(Data.CONTENT_URI,
                null, Data.MIMETYPE + " = ?", new String[]{PROFILE}, Data._ID);
        assertEquals(2, rows.getCount());
        Class<?>[] screens = {SendMoneyActivity.class, RechargeActivity.class};
        for (Class<?> screen : screens) {
            rows.moveToNext();
            assertEquals((screen == SendMoneyActivity.class ? "Send Money" : "Recharge") + " 9845012345",
                    rows.getString(rows.getColumnIndexOrThrow(Data.DATA3)));
            // The contacts app opens the row.
            Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(
                    ContentUris.withAppendedId(Data.CONTENT_URI, rows.getLong(rows.getColumnIndexOrThrow(Data._ID))), PROFILE);
            assertEquals(OnboardingActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
            UPay opened = Robolectric.buildActivity(UPay.class, opened(logIn(launch(view), PIN), UPay.class, 5000)).setup().get();
            Activity shown = Robolectric.buildActivity(screen.asSubclass(Activity.class), opened(opened, screen, 5000)).setup().get();
            TextView number = null;
            for (int i = 0; i < 400 && (number == null || !"9845012345".equals(number.getText().toString())); i++) {
                idle(50);
                number = shown.findViewById(R.id.actv_recharge);   // its form's number, once the form is up
            }
            assertEquals("9845012345", number.getText().toString());
        }
    }

    /**
     * The phone's contacts provider (Robolectric has none), as far as the app and the contacts app
     * use it: raw contacts and their data rows, each raw contact a contact of its own.
     */
    public static class DeviceContacts extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, account_name TEXT, account_type TEXT, aggregation_mode INTEGER)");
            db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT, data3 TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<String> path = uri.getPathSegments();
            String data = "(SELECT *, raw_contact_id AS contact_id FROM data)";
            String from = data;
            if (path.get(0).equals("contacts")) {
                from = "(SELECT r._id AS _id, (SELECT data1 FROM data WHERE raw_contact_id = r._id AND mimetype = '" + StructuredName.CONTENT_ITEM_TYPE
                        + "') AS display_name, EXISTS (SELECT 1 FROM data WHERE raw_contact_id = r._id AND mimetype = '" + Phone.CONTENT_ITEM_TYPE
                        + "') AS has_phone_number FROM raw_contacts r)";
            } else if (path.size() > 1 && path.get(1).equals("phones")) {
                from = "(SELECT * FROM " + data + " WHERE mimetype = '" + Phone.CONTENT_ITEM_TYPE + "')";
            } else if (path.size() > 1) {
                selection = "_id = " + Long.parseLong(path.get(1));
            }
            Cursor c = db.query(from, projection, selection, args, null, null, sortOrder);
            // Handed over as from another process: column names match in any case.
            MatrixCursor rows = new MatrixCursor(c.getColumnNames());
            while (c.moveToNext()) {
                Object[] row = new Object[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) row[i] = c.getString(i);
                rows.addRow(row);
            }
            c.close();
            return rows;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), db.insertOrThrow(uri.getPathSegments().get(0), "_id", values));
        }

        /** Raw contacts only, each with its data rows. */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            db.delete("data", "raw_contact_id IN (SELECT _id FROM raw_contacts WHERE " + selection + ")", args);
            return db.delete("raw_contacts", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
