package com.dordalin.payment.ubeamclient.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.FilterQueryProvider;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Number field that suggests the phone's contacts matching what is typed (once the contacts
 * permission is granted), or a given list of earlier values. With a crop set, a chosen suggestion
 * is cut to its last crop digits, e.g. "+91 98765 43210" with crop 10 gives "9876543210".
 */
public class ContactsEditText extends AppCompatAutoCompleteTextView {

    private static final String[] COLUMNS = {ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};

    private int crop;

    public ContactsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(1);
        final Context appContext = context.getApplicationContext();
        SimpleCursorAdapter contacts = new SimpleCursorAdapter(context, android.R.layout.simple_list_item_2, null,
                new String[]{COLUMNS[1], COLUMNS[2]}, new int[]{android.R.id.text1, android.R.id.text2}, 0);
        contacts.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {
                if (constraint == null || ContextCompat.checkSelfPermission(appContext,
                        Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    return null;
                }
                Uri uri = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI,
                        Uri.encode(constraint.toString()));
                return appContext.getContentResolver().query(uri, COLUMNS, null, null, null);
            }
        });
        contacts.setCursorToStringConverter(new SimpleCursorAdapter.CursorToStringConverter() {
            @Override
            public CharSequence convertToString(Cursor cursor) {
                return cursor.getString(2);
            }
        });
        setAdapter(contacts);
    }

    public void setCrop(int crop) {
        this.crop = crop;
    }

    /** Replaces the contacts with these values as the suggestions. */
    public void setSuggestions(Context context, List<String> suggestions) {
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, suggestions));
    }

    @Override
    protected void replaceText(CharSequence text) {
        super.replaceText(crop > 0 ? crop(text.toString(), crop) : text);
    }

    static String crop(String text, int crop) {
        String digits = text.replaceAll("\\D", "");
        return digits.length() > crop ? digits.substring(digits.length() - crop) : digits;
    }
}
