/*
 * Lets the user enter a referral code and redeem it on the server. Tapping activate shows a
 * loading dialog, disables the button and calls submitReferralCode, which rejects an empty code
 * with a toast or else calls referFriend to post a protobuf request with the customer id. Both the
 * success and error listeners lead to onReferResponse, which cancels the dialog and re-enables the
 * button. It then updates the stored credit coupon and shows a congratulations dialog, shows a
 * failure dialog with the server's message, or shows an error dialog. The activity field captured
 * in onCreateView is used by the keyboard, toast and dialog helpers, so they need onCreateView to
 * have run.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.afollestad.materialdialogs.MaterialDialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.ui.LoadingDialog;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CouponModel;
import com.dordalin.upay.protocol.ProtoReferFriend;

import app.data.sync.Analytics;
import app.util.log.Logger;
import app.net.request.ProtoRequest;

import java.util.Date;

public class ReferFriendFragment extends androidx.fragment.app.Fragment {

    private EditText promoCodeEditView;
    private Button activateButton;
    /**
     * Captured at the end of onCreateView and then used to build strings and dialogs, even inside
     * posted runnables.
     */
    private Activity activity;
    /**
     * Shown by the activate click and cancelled either for an empty code or in onReferResponse.
     */
    private LoadingDialog progressDialog;

    private static final String TAG = ReferFriendFragment.class.getSimpleName();

    /***************************************************INSTANCE METHOD***********************************************************************************/

    private void hideKeyboard() {
        // Hides the soft keyboard using the window token of the activity's decor view.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Reads the code exactly as typed, with no trimming, so a code of spaces is still sent. Only
     * an empty string stops here.
     */
    private void submitReferralCode() {

        hideKeyboard();
        String promoCode = promoCodeEditView.getText().toString();
        UserData userdata = UserDataManager.getInstance().getUserData();


        if (promoCode == null || promoCode.equals("")) {
            showToast(activity.getString(R.string.f_promocode_toast));
            // No request is sent, so the click's side effects are undone here: the button is
            // re-enabled and the dialog cancelled, ignoring any IllegalArgumentException from
            // cancel.
            activateButton.setEnabled(true);
            try {
                progressDialog.cancel();
            } catch (IllegalArgumentException e) {
            }
            return;
        }
        referFriend(userdata.getCustomerId(), promoCode);
    }

    public void showNoInternetError() {
        // Re-enables the button, as onReferResponse already has, before showing the no-internet
        // dialog.
        activateButton.setEnabled(true);
        showErrorDialog(R.string.promocode_no_internet_title, R.string.promocode_no_internet_bodytext, R.string.promocode_no_internet_buttontext, R.drawable.error);
    }

    public void showServerError() {
        // Server-error dialog with the shared error icon; the button state is left to the caller.
        showErrorDialog(R.string.serverErrorheader, R.string.serverErrorbody, R.string.btn_setup_error, R.drawable.error);
    }

    /**************************************************OVERRIDDEN METHODS***********************************************************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_promo_code, container, false);

        promoCodeEditView = rootView.findViewById(R.id.f_promocode_enter_amount_et);
        activateButton = rootView.findViewById(R.id.f_promocode_button);

        activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows the dialog and disables the button before submitting, so repeat taps
                // cannot send a second request while one is pending.
                progressDialog = LoadingDialog.show(getActivity());
                activateButton.setEnabled(false);
                submitReferralCode();
            }
        });
        // Captured after the listener is set, but a click can only come later, so the field is set
        // before any helper reads it.
        activity = getActivity();
        return rootView;
    }


    /*****************************************************API CALLS***************************************************************************/

    private void referFriend(int customerId, String referenceCode) {

        // The request carries the customer id and the code as entered.
        final ProtoReferFriend.Request require = ProtoReferFriend.Request.newBuilder().setCustomerId(customerId).setReferenceCode(referenceCode).build();

        Analytics.logEvent("REFER_FRIEND_API","INITIATED");
        final Request referRequest = new ProtoRequest<ProtoReferFriend.Response>(Request.Method.POST, "https://api.wallet.example/app_server/customer/refer_friend", require, ProtoReferFriend.Response.getDefaultInstance(), new Response.Listener<ProtoReferFriend.Response>() {

            @Override
            public void onResponse(ProtoReferFriend.Response response) {

                onReferResponse(response);
            }
        }, new Response.ErrorListener() {
            // Transport errors log FAILED and pass code 3 (no connection) or 2. The user-facing
            // outcomes all go through onReferResponse.
            @Override
            public void onErrorResponse(VolleyError error) {
                Analytics.logEvent("REFER_FRIEND_API","FAILED");
                onReferResponse(error instanceof NoConnectionError ? 3 : 2);
            }
        });

        referRequest.setTag(TAG);
        // Same Volley policy as elsewhere: a 70,000 ms timeout with zero retries, so the code is
        // submitted once.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(referRequest, new DefaultRetryPolicy(70000, 0, 0.0f));
    }

    private void onReferResponse(Object result) {

        try {
            // Any IllegalArgumentException from cancel is ignored, so the button below is still
            // re-enabled.
            progressDialog.cancel();
        } catch (IllegalArgumentException e) {
        }

        activateButton.setEnabled(true);

        if (result instanceof ProtoReferFriend.Response) {

            ProtoReferFriend.Response response = (ProtoReferFriend.Response) result;

            if (response.getStatus().equals(ProtoReferFriend.Response.STATUS_CODES.SUCCESS)) {
                int currentCredits = response.getCurrentCredits();
                int awardedCredits = response.getCreditsAwarded();
                String responseText = response.getResponseMessage();

                // Only when credits were awarded, the MERCHANT_PAYMENT_CREDIT coupon is set to the
                // new total rather than incremented (50 awarded with 150 current stores 150.0) and
                // saved with the current time.
                if (awardedCredits != 0) {
                    CouponModel creditCoupon = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
                    creditCoupon.setCouponValue(new Double(currentCredits));
                    creditCoupon.setModifiedDate(new Date());
                    creditCoupon.save();
                }

                promoCodeEditView.setText("");
                // The input is cleared, and every "Rs" in the message becomes the rupee sign, so
                // "You got Rs 50" shows as "You got ₹ 50"; a null message stays null.
                showDialog("Congratulations", responseText != null ? responseText.replace("Rs", "\u20b9") : responseText, "OK", R.drawable.ic_star);
                Logger.info(TAG, " REFER FRIEND API SUCCESS AND REWARDS =  " + awardedCredits);
                Analytics.logEvent("REFER_FRIEND_API","SUCCESS");
            } else {
                Logger.info(TAG,"the api has sent the failed status ");
                // The failure dialog shows the server's message with OK and Cancel; only OK clears
                // the entered code.
                final String title = activity.getResources().getString(R.string.failed);
                String status = response.getResponseMessage();
                final String positiveButton = activity.getResources().getString(R.string.Okay);
                final String negativeButton = activity.getResources().getString(R.string.cancel);
                final int iconResId = R.drawable.ic_failed;
                final Activity activity1 = activity;
                MainThreadDialogFactory dialogFactory = new MainThreadDialogFactory(activity1);

                final MaterialDialog.Builder builder = dialogFactory;
                builder.title(title);
                builder.content(status);
                builder.positiveText(positiveButton);
                builder.negativeText(negativeButton);

                builder.iconRes(iconResId);
                MaterialDialog.ButtonCallback callBack = new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        promoCodeEditView.setText("");
                    }
                };
                builder.callback(callBack);
                builder.show();
                Analytics.logEvent("REFER_FRIEND_API","FAILED");

            }
        } else {
            // 2 signals a server error, 3 a connectivity error
            int eventNumber = (Integer) result;
            if (eventNumber == 2) {
                Logger.info(TAG,"server error in adding reference code");
                showServerError();

            } else if (eventNumber == 3) {
                Logger.info(TAG,"Intenet error in adding reference code");
                showNoInternetError();
            }
        }

    }


    /**
     * Unlike the dialog helpers it does not post to the UI thread; it is only reached from the
     * click path, which already runs there.
     */
    private void showToast(final String errMsg) {

        Toast toastView = Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT);
        toastView.setText(errMsg);
        toastView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);

        toastView.show();

    }


    /*
     * Generic Error Dialog
     */
    public void showErrorDialog(final int titleId, final int bodyId, final int button1Id, final int iconId) {

        // Posts to the UI thread because the server-error path can be reached from a network
        // callback. Strings resolve through the saved activity, and the single button's callback
        // is empty.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final String title = activity.getResources().getString(titleId);
                    final String status = activity.getResources().getString(bodyId);

                    final String positiveButton = activity.getResources().getString(button1Id);
                    final int iconResId = iconId;
                    final Activity activity1 = activity;
                    MainThreadDialogFactory dialogFactory = new MainThreadDialogFactory(activity1);

                    final MaterialDialog.Builder builder = dialogFactory;
                    builder.title(title);
                    builder.content(status);
                    builder.positiveText(positiveButton);
                    builder.iconRes(iconResId);
                    MaterialDialog.ButtonCallback callBack = new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {

                        }
                    };
                    builder.callback(callBack);
                    builder.show();

                }
            });

        }
    }

    /**
     * Shows a dialog with the given title, body, button text and icon, plus a Cancel button; it is
     * used for a successful referral.
     */
    public void showDialog(final String title, final String body, final String button1, final int iconId) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final String positiveButton = button1;
                    final String negativeButton = activity.getResources().getString(R.string.cancel);

                    final Activity activity1 = activity;
                    MainThreadDialogFactory dialogFactory = new MainThreadDialogFactory(activity1);

                    final MaterialDialog.Builder builder = dialogFactory;
                    builder.title(title);
                    builder.content(body);
                    builder.positiveText(positiveButton);
                    builder.negativeText(negativeButton);
                    builder.iconRes(iconId);
                    MaterialDialog.ButtonCallback callBack = new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {

                            // OK on the success dialog opens the UPay activity.
                            Intent upayIntent = new Intent(getActivity(), UPay.class);
                            startActivity(upayIntent);

                        }
                    };
                    builder.callback(callBack);
                    builder.show();

                }
            });

        }
    }
}
