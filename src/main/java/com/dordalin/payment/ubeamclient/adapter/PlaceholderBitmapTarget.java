/*
 * Glide target for the default contact image that wraps the loaded bitmap in a circular drawable
 * on the handler's view holder badge.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

class PlaceholderBitmapTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {

    final ContactPhotoHandler handler;

    PlaceholderBitmapTarget(ContactPhotoHandler handler, ImageView view) {
        super(view);
        this.handler = handler;
    }

    /**
     * Draws on handler.holder.contactIcon using the adapter context's resources, not on the view
     * passed to the constructor.
     */
    @Override
    protected void setResource(Bitmap resource) {
        androidx.core.graphics.drawable.RoundedBitmapDrawable circularBitmapDrawable =
                androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(handler.adapter.context.getResources(), resource);
        circularBitmapDrawable.setCircular(true);
        handler.holder.contactIcon.setImageDrawable(circularBitmapDrawable);
    }
}
