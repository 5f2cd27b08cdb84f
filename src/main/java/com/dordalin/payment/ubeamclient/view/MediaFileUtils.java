/*
 * Static helpers for image files: turn a File into a FileProvider content URI, decode a bitmap
 * from a path, scale a bitmap to a box keeping its aspect ratio, and name a timestamped output
 * file under a folder on external storage. The methods share no state beyond the constants.
 */
package com.dordalin.payment.ubeamclient.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import app.util.log.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaFileUtils
{
	private static final String TAG = "b";

	public static Uri getFileUri(Context context, File imageFile) {
		// The authority is the package name plus ".provider"; FileProvider throws
		// IllegalArgumentException when no provider with that authority covers the file's folder.
		return FileProvider.getUriForFile(context,
				context.getPackageName() + ".provider", imageFile);
	}

	public static Bitmap decodeBitmapFile(String imagePath) {
		// BitmapFactory returns null when the file is missing or cannot be decoded.
		return BitmapFactory.decodeFile(imagePath);
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, int IMAGE_MAX_WIDTH, int IMAGE_MAX_HEIGHT)
	{
		// A landscape image fixes its width at the maximum: 4000x3000 in an 800x800 box gives
		// 800x600. A portrait or square image fixes its height: 3000x4000 gives 600x800.
		float bitmapRatio = (float)bitmap.getWidth() / (float)bitmap.getHeight();
		int finalWidth = IMAGE_MAX_WIDTH;
		int finalHeight = IMAGE_MAX_HEIGHT;

		if (bitmapRatio > 1) {
			finalWidth = IMAGE_MAX_WIDTH;
			finalHeight = (int) ( (float) finalWidth / bitmapRatio);
		} else {
			finalHeight = IMAGE_MAX_HEIGHT;
			finalWidth = (int) ( (float) finalHeight * bitmapRatio);
		}

		// The true flag turns on filtering while scaling; the input bitmap is not recycled here.
		bitmap = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true);	// use FILTER mode

		return bitmap;
	}

	public final static int MEDIA_TYPE_IMAGE    = 1;

	public static File createOutputMediaFile(int type)
	{
		// To be safe, you should check that the SDCard is mounted
		// using Environment.getExternalStorageState() before doing this.
		String mStrAppFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		File mediaStorageDir = new File( mStrAppFolderPath, "JaldeLor" );

		// Create the storage directory if it does not exist
		if ( !mediaStorageDir.exists() )
		{
			// A failed mkdirs is only logged, and a path inside that folder is still returned.
			if ( !mediaStorageDir.mkdirs() )
			{
				try{
					throw new Exception("Unable to create application data directory.\r\n\r\nDirectory: " + mediaStorageDir);
				} catch (Exception ex) {
					Logger.verbose(TAG, "Exception in getOutputMediaFile: " + ex.getMessage() );
				}
			}
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		// Only a File object is made and nothing is written. Names carry the time to the second,
		// so two calls in the same second get the same name, and a type other than
		// MEDIA_TYPE_IMAGE gets null.
		File mediaFile;
		if (type == MEDIA_TYPE_IMAGE ) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
		} else if(type == MEDIA_TYPE_IMAGE) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator + "PDF_" + timeStamp + ".pdf");
		} else {
			return null;
		}
		return mediaFile;
	}

}
