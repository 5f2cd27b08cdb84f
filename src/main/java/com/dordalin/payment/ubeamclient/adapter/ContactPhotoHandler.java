/*
 * Finishes a contact-photo lookup started by TransactionAdapter and loads the result into a row's
 * contact badge with Glide. onQueryComplete reads a photo URI from the cursor and closes it. It
 * then hands a circle-cropped bitmap to RoundedBitmapTarget, or the default contact drawable to
 * PlaceholderBitmapTarget when no URI was found. Each handler keeps the adapter and view holder it
 * was created with, and both targets reach the badge and resources through it.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.dordalin.payment.customer.R;

class    ContactPhotoHandler extends AsyncQueryHandler {

    final TransactionAdapter adapter;
    final TransactionAdapter.TransactionViewHolder holder;

    ContactPhotoHandler(TransactionAdapter adapter,
                        ContentResolver cr,
                        TransactionAdapter.TransactionViewHolder holder) {
        super(cr);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor c) {
        String photoUri = null;
        // Only the first row is read; with the projection TransactionAdapter passes, column 1 is
        // the thumbnail URI used on releases after Honeycomb.
        if (c != null && c.moveToFirst()) {
            photoUri = c.getString(Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB ? 0 : 1);
        }
        if (c != null) {
            c.close();
        }
        // Nothing is loaded when the adapter has no context, and any exception from the Glide
        // calls is dropped, leaving the badge as it was.
        try {
            if (adapter.context != null) {
                if (photoUri != null) {
                    com.bumptech.glide.RequestBuilder<Bitmap> glideRequest =
                            com.bumptech.glide.Glide.with(adapter.context).asBitmap();
                    glideRequest.load(Uri.parse(photoUri));
                    glideRequest = glideRequest.apply(
                            new com.bumptech.glide.request.RequestOptions()
                                    .circleCrop()
                                    .fallback(R.drawable.ic_contact_image));
                    glideRequest.into(new RoundedBitmapTarget(this,
                            holder.contactIcon));
                } else {
                    com.bumptech.glide.Glide.with(adapter.context)
                            .asBitmap()
                            .load(Integer.valueOf(R.drawable.ic_contact_image))
                            .apply(new com.bumptech.glide.request.RequestOptions().circleCrop())
                            .into(new PlaceholderBitmapTarget(this,
                                    holder.contactIcon));
                }
            }
        } catch (Exception e) {

        }
    }
}
