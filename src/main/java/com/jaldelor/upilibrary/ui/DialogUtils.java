/*
 * Static helpers that show toasts and AlertDialogs with the library's dialog style. Each dialog
 * builder uses the AppCompatAlertDialogStyle theme on Lollipop and later and the default theme
 * before it. showAlertDialog and showErrorDialog tie their positive button to the calling screen,
 * either advancing UPIMobileVerificationActivity or finishing the activity. showStyledDialog
 * leaves every button action to the caller.
 */
package com.jaldelor.upilibrary.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jaldelor.upilibrary.ColorResources;
import com.jaldelor.upilibrary.DrawableResources;
import com.jaldelor.upilibrary.StringResources;
import com.jaldelor.upilibrary.StyleRes;
import com.jaldelor.upilibrary.UPIMobileVerificationActivity;

import app.upi.error.UpiException;
import org.apache.commons.lang3.StringUtils;

public class DialogUtils {

    /**
     * Chooses the icon in showStyledDialog: SUCCESS shows ic_done, FAIL shows error and ALERT
     * shows icn_info.
     */
    public enum AlertType {
        SUCCESS,
        FAIL,
        ALERT
    }

    public static void showToast(Context context, String msg) {

        // A null context shows nothing, and any exception from building or showing the toast is
        // swallowed, so the caller never sees a failure.
        if(context!=null){

            try{
                Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                // Centres the toast with zero offsets instead of the default position.
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }catch(Exception e){
                e.getMessage();
            }
        }
    }

    /**
     * Has no thread switch of its own, unlike showErrorDialog, so it needs to be called on the UI
     * thread.
     */
    public static void showAlertDialog(final Context context, String title, String message,
                                       String btnName, boolean status) {

        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context,StyleRes.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(context);
        }

        builder.setPositiveButton(btnName, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                // The button advances only when the context is a UPIMobileVerificationActivity; in
                // any other context a tap just closes the dialog.
                if (context instanceof UPIMobileVerificationActivity) {
                    ((UPIMobileVerificationActivity) context).showNextFragment();
                }
            }
        });
        // A false status shows ic_failed and a true status shows ic_done.
        if(!status)
            builder.setIcon(DrawableResources.ic_failed);
        else
            builder.setIcon(DrawableResources.ic_done);
        builder.setTitle(title);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setMessage(message);
        alertDialog.show();

    }

    public static void showErrorDialog(final Activity activity, final UpiException exception){
        // Building the dialog inside runOnUiThread lets a background thread call this method.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String errorMessage = activity.getString(StringResources.error_msg_invalid_soap_request);
                AlertDialog.Builder builder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(activity,StyleRes.AppCompatAlertDialogStyle);
                } else {
                    builder = new AlertDialog.Builder(activity);
                }
                // The string resource stays as the fallback if getErrorMessage throws; a null
                // exception also ends here, because its NullPointerException is caught.
                try {
                    errorMessage = exception.getErrorMessage();
                } catch (Exception ex) {

                }
                builder.setTitle("Sorry");
                builder.setMessage(errorMessage);
                builder.setIcon(DrawableResources.ic_failed);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Finishing the activity on Ok means the error dialog always closes the
                        // screen that showed it.
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

    }


    /**
     * Every part is optional. A null context returns without showing anything. A null type gives
     * no icon. A null leftBtn, rightBtn or message leaves that part out. The title is set only
     * when StringUtils.isNotBlank(title) returns true.
     */
    public static void showStyledDialog(final Context context, final AlertType type, final String title, final String message,
                                        final String leftBtn, final String rightBtn, final DialogInterface.OnClickListener positiveBtnAction,
                                        final DialogInterface.OnClickListener negativeBtnAction, final boolean cancelable,
                                        final boolean isPositiveBtnRed) {

        if (context == null) return;

        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context,StyleRes.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(context);
        }

        if (type != null) {
            switch (type) {
                case SUCCESS:
                    builder.setIcon(DrawableResources.ic_done);
                    break;
                case FAIL:
                    builder.setIcon(DrawableResources.error);
                    break;
                case ALERT:
                    builder.setIcon(DrawableResources.icn_info);
                    break;
            }
        }

        if (leftBtn != null) {
            builder.setPositiveButton(leftBtn, positiveBtnAction);
        }

        if (rightBtn != null) {
            builder.setNegativeButton(rightBtn, negativeBtnAction);
        }

        if (StringUtils.isNotBlank(title)) {
            builder.setTitle(title);
        }

        if (message != null) {
            builder.setMessage(message);
        }

        // With cancelable false, the back key and outside taps do not close the dialog; only a
        // button does.
        builder.setCancelable(cancelable);

        final AlertDialog dialog = builder.create();

        // When isPositiveBtnRed is set, the listener recolours the negative button to
        // colorTitleText. The button is looked up in onShow because it exists only after show
        // creates it.
        if (isPositiveBtnRed) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInter) {
                    Button nButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    nButton.setTextColor(context.getResources().getColor(ColorResources.colorTitleText));
                }
            });
        }

        dialog.show();
    }
}
