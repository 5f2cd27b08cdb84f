/*
 * Lets a customer enter a promo or reference code, posts it with their customer id as a protobuf
 * request through Volley, and reports the outcome in dialogs. submitPromoCode starts the flow and
 * sendReferFriendRequest queues the call. Both the success and error listeners pass their result
 * to handleReferResponse, which receives either the parsed response or an integer code (2 for a
 * server error, 3 for no connection or a timeout). When credits are awarded, the stored
 * merchant-payment credit coupon is rewritten. The later button and the success dialog's OK both
 * replace the container with the bank-account setup fragment.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.Request;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.PauseHandler;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CouponModel;
import com.dordalin.upay.protocol.ProtoReferFriend;

import app.net.request.ProtoRequest;
import app.util.log.Logger;

import java.util.Date;

public class PromoCodeFragment extends Fragment {

    private View rootView;
    private EditText codeEditText;
    private Button goButton;
    private Button laterButton;
    private ProgressBar progressBar;
    /**
     * Assigned in onCreateView; hideKeyboard and submitPromoCode read it, so they need the view to
     * have been created first.
     */
    private Activity activity;

    private PauseHandler sessionHelper;

    private void showToast(String string) {
        Toast toast = Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT);
        toast.setText(string);
        // Centres the toast on screen instead of the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void hideKeyboard() {
        InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever view in the
        // window has focus.
        input.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    private void showHomeFragment() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.container, new MerchantSetupBankAccountFragment());
        ft.commit();
    }

    private void submitPromoCode() {
        // Disabling the button stops further taps while a request is pending. It is enabled again
        // here on empty input, or in handleReferResponse once the request finishes either way.
        goButton.setEnabled(false);
        hideKeyboard();
        String promoCode = codeEditText.getText().toString();
        UserData userData = UserDataManager.getInstance().getUserData();
        // Empty input shows a prompt toast and sends no request.
        if ((promoCode != null) && !promoCode.equals("")) {
            progressBar.setVisibility(View.VISIBLE);
            sendReferFriendRequest(userData.getCustomerId(), promoCode);
        } else {
            showToast(activity.getString(R.string.f_promocode_toast));
            goButton.setEnabled(true);
        }
    }

    private void showServerErrorDialog() {

        // This dialog appears only while UPay.isForeground is true; otherwise the caller just logs
        // the server error.
        if (UPay.isForeground) {
            showResourceDialog(R.string.serverErrorheader, R.string.serverErrorbody, R.string.btn_setup_error, R.drawable.error);
        }

    }

    public void showNoInternetDialog() {
        showResourceDialog(R.string.promocode_no_internet_title, R.string.promocode_no_internet_bodytext, R.string.promocode_no_internet_buttontext, R.drawable.error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_set_promo_code, container, false);
        codeEditText = rootView.findViewById(R.id.f_promocode_enter_amount_et);

        goButton = rootView.findViewById(R.id.f_promocode_button_go);
        laterButton = rootView.findViewById(R.id.f_promocode_button_later);
        progressBar = new ProgressBar(getActivity());

        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPromoCode();

            }
        });
        activity = getActivity();
        ((BaseDrawerActivity) getActivity()).initToolbar().setTitle(getActivity().getString(R.string.f_promo_code_title));

        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHomeFragment();
            }
        });
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sessionHelper != null) {
            sessionHelper.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sessionHelper != null) {
            sessionHelper.resume();
        }
    }

    private void sendReferFriendRequest(int customerId, String referenceCode) {

        ProtoReferFriend.Request request = ProtoReferFriend.Request.newBuilder()
                .setCustomerId(customerId)
                .setReferenceCode(referenceCode)
                .build();

        // POSTs the protobuf request. The response default instance serves as the prototype for
        // parsing the reply into a ProtoReferFriend.Response.
        Request<ProtoReferFriend.Response> stringRequest = new ProtoRequest<>(
                Request.Method.POST,
                "https://m.payapp.example/app_server/customer/refer_friend",
                request,
                ProtoReferFriend.Response.getDefaultInstance(),
                new Response.Listener<ProtoReferFriend.Response>() {
                    @Override
                    public void onResponse(ProtoReferFriend.Response response) {
                        handleReferResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only NoConnectionError and TimeoutError count as no internet (code 3).
                        // Any other VolleyError, such as an HTTP error status, becomes code 2.
                        boolean noInternet = error instanceof NoConnectionError || error instanceof TimeoutError;
                        handleReferResponse(noInternet ? 3 : 2);
                    }
                });
        // The tag lets the Volley queue match this request by tag.
        stringRequest.setTag("FragmentSetPromoCode");
        // DefaultRetryPolicy(70000, 0, 0) means a 70 000 ms timeout, zero retries and a backoff
        // multiplier of 0. The request is sent once, and if no answer arrives within 70 s it fails
        // with a TimeoutError, which is reported as code 3.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(stringRequest, new DefaultRetryPolicy(70000, 0, 0));
    }

    /**
     * Accepts either a ProtoReferFriend.Response or an Integer code from sendReferFriendRequest's
     * listeners. Any other type would fail at the Integer cast, and integers other than 2 or 3
     * produce no dialog. The go button is re-enabled first, so every outcome allows another
     * attempt.
     */
    private void handleReferResponse(final Object o) {
        goButton.setEnabled(true);
        progressBar.setVisibility(View.INVISIBLE);
        if (o instanceof ProtoReferFriend.Response) {
            ProtoReferFriend.Response response = (ProtoReferFriend.Response) o;
            if (response.getStatus().equals(ProtoReferFriend.Response.STATUS_CODES.SUCCESS)) {
                int creditsLeft = response.getCurrentCredits();
                int rewards = response.getCreditsAwarded();
                // String.replace swaps every "Rs" occurrence in the server message for the U+20B9
                // character.
                String mainMessage = response.getResponseMessage().replace("Rs", "\u20B9");
                // The coupon is updated only when credits were awarded. For example,
                // creditsAwarded 50 with currentCredits 150 stores 150.0, while 0 awarded leaves
                // the stored coupon untouched.
                if (rewards != 0) {

                    CouponModel couponModel = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);

                    // Stores the customer's total current credits, not the amount just awarded.
                    couponModel.setCouponValue(new Double(creditsLeft));
                    couponModel.setModifiedDate(new Date());
                    couponModel.save();
                }
                // Shown directly rather than through showDialogOnUiThread. Its OK button moves on
                // to the bank-account setup fragment.
                showDialog("Congratulations", mainMessage, "OK", R.drawable.ic_star);
                Logger.info("FragmentSetPromoCode", " REFER FRIEND API SUCCESS AND REWARDS =  " + rewards);

            } else {
                Logger.info("FragmentSetPromoCode", "the api has sent the failed status ");
                String mainMessge = response.getResponseMessage();

                // A non-success status shows the server's own message; pressing OK clears the code
                // field so a new code can be typed.
                showDialogOnUiThread("Failed", mainMessge, "OK", R.drawable.ic_failed);
            }
        } else {
            int errorType = (Integer) o;
            if (errorType == 2) {
                //server error
                Logger.info("FragmentSetPromoCode", "server error in adding reference code");
                showServerErrorDialog();
            } else if (errorType == 3) {
                //no internet
                Logger.info("FragmentSetPromoCode", "Intenet error in adding reference code");
                showNoInternetDialog();
            }
        }

    }


    /**
     * Takes string resource ids for the title, body and positive label. The positive button clears
     * the code field for a retry; cancel only dismisses the dialog.
     */
    public void showResourceDialog(int header, int body, int button, int icon) {
        String cancel = getActivity().getResources().getString(R.string.cancel);
        String positiveButton = getActivity().getResources().getString(button);
        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
        builder.title(header);
        builder.content(body);
        builder.positiveText(positiveButton);
        builder.negativeText(cancel);
        builder.iconRes(icon);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                codeEditText.setText("");
            }
        });

        builder.show();

    }

    /**
     * Does the same as showResourceDialog but with literal strings, building the dialog inside
     * runOnUiThread. getActivity() is called again when the Runnable runs, so the fragment must
     * still be attached at that point.
     */
    private void showDialogOnUiThread(final String header, final String body, final String button, final int icon) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String cancel = getActivity().getResources().getString(R.string.cancel);
                String positiveButton = button;
                MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
                builder.title(header);
                builder.content(body);
                builder.positiveText(positiveButton);
                builder.negativeText(cancel);
                builder.iconRes(icon);
                builder.callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        codeEditText.setText("");
                    }
                });

                builder.show();
            }
        });


    }

    /**
     * Has no cancel button. Its positive button replaces the container with
     * MerchantSetupBankAccountFragment, the same transaction as showHomeFragment.
     */
    public void showDialog(String header, String body, String button, int icon) {
        String positiveButton = button;
        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
        builder.title(header);
        builder.content(body);
        builder.positiveText(positiveButton);
        builder.iconRes(icon);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.container, new MerchantSetupBankAccountFragment());
                ft.commit();
            }
        });
        builder.show();

    }

}
