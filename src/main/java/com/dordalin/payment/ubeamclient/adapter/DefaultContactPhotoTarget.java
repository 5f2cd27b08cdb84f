/*
 * A Glide bitmap target used for the fallback contact icon. It draws the loaded bitmap as a circle
 * in the row's contact badge, exactly as the photo target does.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class DefaultContactPhotoTarget  extends BitmapImageViewTarget {

    final ContactPhotoQueryHandler queryHandler;

    DefaultContactPhotoTarget(ContactPhotoQueryHandler queryHandler, ImageView imageView) {
        super(imageView);
        this.queryHandler = queryHandler;
    }

    @Override
    protected void setResource(Bitmap bitmap) {

        // The adapter's context supplies the resources needed to build the drawable. The drawable
        // is then set on the holder badge that the handler keeps, which is the view given to the
        // constructor.
        RoundedBitmapDrawable roundedDrawable =
                RoundedBitmapDrawableFactory.create(queryHandler.adapter.context.getResources(), bitmap);
        roundedDrawable.setCircular(true);
        queryHandler.holder.contactIcon.setImageDrawable(roundedDrawable);
    }
}
