/*
 * Looks up a contact's photo thumbnail in the background for one favorite-transaction row, then
 * uses Glide to load that photo, or a bundled default icon, into the row's contact badge. The
 * adapter builds the query and calls startQuery. onQueryComplete reads the thumbnail URI and
 * closes the cursor. It then hands Glide a target that crops the bitmap to a circle. The handler
 * keeps the adapter, for its context, and the row's view holder, and both targets reach back
 * through the handler to these two fields.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.dordalin.payment.customer.R;

class ContactPhotoQueryHandler extends AsyncQueryHandler
{


    final FavoriteTransactionAdapter adapter;
    final FavoriteTransactionAdapter.TransactionViewHolder holder;

    ContactPhotoQueryHandler(
            FavoriteTransactionAdapter adapter,
            ContentResolver resolver,
            FavoriteTransactionAdapter.TransactionViewHolder holder)
    {
        super(resolver);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {

        // use the cursor to move the db iterator to the first row
        String thumbnailUri = null;
        if (cursor != null && cursor.moveToFirst()) {
            // use the cursor to access the bitmap's uri
            int columnIndex = Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB ? 0 : 1;
            thumbnailUri = cursor.getString(columnIndex);
        }
        // The cursor is closed whether or not a row matched, and before any image loading starts.
        if (cursor != null) {
            cursor.close();
        }


        try {
            // Glide.with needs a context. With a null context nothing is loaded and the badge
            // keeps whatever it already showed.
            if(adapter.context != null) {
                if (thumbnailUri != null) {
                    // if there's an image available, display it
                    Glide.with(adapter.context).asBitmap().load(Uri.parse(thumbnailUri)).into(new ContactPhotoTarget(ContactPhotoQueryHandler.this, holder.contactIcon));
                } else {
                    // When there is no matching row, or the URI column is null, the bundled
                    // default drawable is loaded and still drawn as a circle.
                    Glide.with(adapter.context).asBitmap().load(R.drawable.ic_contact_image).into(new DefaultContactPhotoTarget(ContactPhotoQueryHandler.this, holder.contactIcon));
                }
            }
        }
        catch(Exception ex) {

        }


    }

}
