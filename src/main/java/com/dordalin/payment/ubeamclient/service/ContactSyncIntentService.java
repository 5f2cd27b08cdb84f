/*
 * Copies the device's contacts that have a phone number into a separate raw-contacts account type
 * owned by the app, and adds data rows for sending money and recharging to each one. onHandleWork
 * sets the application's data-loaded flag to true, then loadDeviceContacts fills the shared
 * pendingContacts set with "name:number" strings. syncContacts then deletes the raw contacts of
 * that account type and calls insertContact once per entry. syncContacts sets the flag back to
 * false on both of its exits, including when the content resolver is null. The order matters
 * because syncContacts reads the set that loadDeviceContacts has just rebuilt.
 */
package com.dordalin.payment.ubeamclient.service;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteFullException;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;

import androidx.core.app.JobIntentService;

import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;

import app.util.log.Logger;
import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ContactSyncIntentService extends JobIntentService {
    private final String TAG = ContactSyncIntentService.class.getSimpleName();
    /**
     * Filled by loadDeviceContacts and consumed by syncContacts within the same onHandleWork call;
     * if it already exists it is cleared rather than replaced.
     */
    private Set<String> pendingContacts;

    private void syncContacts () {

        if (getContentResolver() == null) {
            if(DordaLinApplication.getInstance() != null)
                DordaLinApplication.getInstance().setDataLoaded(false);
            return;
        }

        // Old account contents are removed only when there is something to write, so an empty
        // device contact list leaves earlier synced contacts in place. Deletion errors are logged
        // or swallowed, and insertion still goes ahead.
        if (pendingContacts != null && pendingContacts.size() > 0) {
            try {
                getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI, RawContacts.ACCOUNT_TYPE + " = ?", new String[]{"ubona.com"});
            } catch (SQLiteFullException e) {
                Logger.verbose("SQLiteFullException", e.toString());
            } catch (SecurityException e) {
                Logger.verbose("SecurityException", e.toString());
            } catch (RuntimeException e) {
                Logger.verbose("RuntimeException", e.toString());
            } catch (Exception e) { }
        }

        if (pendingContacts != null && pendingContacts.size() > 0) {
            for (String contact : pendingContacts) {
                insertContact(this, contact);
            }
            // The sync time is recorded only when there were entries to insert.
            KeyValueStore.getInstance().putLong("CONTACT_SYNC_TIME", System.currentTimeMillis());
        }

        if(DordaLinApplication.getInstance() != null)
            DordaLinApplication.getInstance().setDataLoaded(false);
    }

    private void loadDeviceContacts() {

        if(getContentResolver() == null)
            return;

        if(pendingContacts == null) {
            pendingContacts = new HashSet<String>();
        } else {
            pendingContacts.clear();
        }

        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // HAS_PHONE_NUMBER is read as a string and parsed, and contacts whose value is
                    // not 1 are skipped. A parse failure jumps to the outer catch and ends the
                    // whole scan, keeping the entries collected so far.
                    if (Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER))) == 1) {
                        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        // Each contact with a number gets its own phone query, filtered on that
                        // contact's id.
                        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = " + contactId, null, null);
                        String contactNumber = "";
                        // After this loop, contactNumber holds the last phone row's number, so a
                        // contact with several numbers is stored with only its final one. With no
                        // rows it stays empty, and insertContact later skips the resulting "name:"
                        // entry.
                        while (phones != null && phones.moveToNext()) {
                            contactNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            int phoneType = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                            if (phoneType != ContactsContract.CommonDataKinds.Phone.TYPE_HOME) {

                            }
                        }
                        if (phones != null && !phones.isClosed()) {
                            phones.close();
                        }
                        String contactName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                        // Entries have the form "name:number", and the Set drops exact duplicates.
                        // insertContact reads the name as the text before the last ':' and the
                        // number as the text after it.
                        pendingContacts.add(contactName + ":" + contactNumber);
                    }
                }
            }
        } catch (Exception ex) {
            Logger.verbose(TAG, ex.getMessage());
        } finally {
            if(cursor != null && ! cursor.isClosed())
                cursor.close();
        }
    }

    @Override
    protected void onHandleWork (Intent intent) {

        if(DordaLinApplication.getInstance()!= null){
            DordaLinApplication.getInstance().setDataLoaded(true);
        }

        // Load contacts available on the device
        loadDeviceContacts();

        // Write the loaded contacts into the app's own contacts account
        syncContacts();
    }

    @Override
    public void onCreate(){
        super.onCreate();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    /**
     * Returns without inserting if StringUtils.isEmpty accepts the entry, if the entry has no ':', or if the
     * context is null.
     */
    public void insertContact(Context _mContext, String _mUbeaContact) {

        if (StringUtils.isEmpty(_mUbeaContact))
            return;
        if (!_mUbeaContact.contains(":"))
            return;
        if (_mContext == null)
            return;

        String displayName;
        String ubeaNumber;
        ContentResolver contentResolver = _mContext.getContentResolver();
        try {
            // Splitting at the last ':' lets names contain colons: "A:B:5550123" gives the name
            // "A:B" and the number "5550123".
            int separator = _mUbeaContact.lastIndexOf(':');
            displayName = _mUbeaContact.substring(0, separator);
            // "Name:" has nothing after the separator, so the contact is skipped.
            if (separator == _mUbeaContact.length() - 1)
                return;
            ubeaNumber = _mUbeaContact.substring(separator + 1);
        } catch (IndexOutOfBoundsException ex) {
            return;
        }
        // Spaces and hyphens are stripped and only the last ten characters are kept. For example,
        // "+1 555-012-3456" becomes "+15550123456", which has 12 characters, and then
        // "5550123456".
        ubeaNumber = ubeaNumber.replaceAll(" ", "");
        ubeaNumber = ubeaNumber.replaceAll("-", "");
        if (ubeaNumber.length() > 10)
            ubeaNumber = ubeaNumber.substring(ubeaNumber.length() - 10);

        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        ops.clear();
        // Operation 0 creates the raw contact under the app's account. The three data rows after
        // it point back to it through back-reference index 0, so this insert must stay first in
        // the list.
        ops.add(ContentProviderOperation.newInsert(asSyncAdapter(RawContacts.CONTENT_URI, true)).withValue(RawContacts.ACCOUNT_NAME, "sync").withValue(RawContacts.ACCOUNT_TYPE, "ubona.com").withValue(RawContacts.AGGREGATION_MODE,
                RawContacts.AGGREGATION_MODE_DEFAULT).build());
        ops.add(ContentProviderOperation.newInsert(asSyncAdapter(ContactsContract.Data.CONTENT_URI, true)).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE).withValue(
                ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, displayName).build());
        // Two rows of the app's custom MIME type put action labels in the data3 column, one for
        // sending money and one for recharge, and both carry the trimmed number.
        ops.add(ContentProviderOperation.newInsert(asSyncAdapter(ContactsContract.Data.CONTENT_URI, true)).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/com.dordalin.payment.customer.profile").withValue(
                "data3", "Send Money " + ubeaNumber).build());
        ops.add(ContentProviderOperation.newInsert(asSyncAdapter(ContactsContract.Data.CONTENT_URI, true)).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/com.dordalin.payment.customer.profile").withValue(
                "data3", "Recharge " + ubeaNumber).build());
        try {
            // All four inserts go through a single applyBatch call. A failure is logged and this
            // contact is skipped with no retry.
            contentResolver.applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception ex) {
            Logger.verbose(TAG, "Exception in resolver applyBatch: " + ex.getMessage());
        }
    }


    /**
     * When the flag is true, the URI gets the CALLER_IS_SYNCADAPTER=true query parameter; every
     * call in this class passes true.
     */
    private Uri asSyncAdapter(Uri uri, boolean isSyncAdapter) {
        return isSyncAdapter ? uri.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build() : uri;
    }
}
