/*
 * Shows the customer's referral promo code and shares it. onCreateView shows a code already saved
 * in UserData; when there is none, it posts a protobuf customer-detail request through Volley. A
 * successful reply saves the code into UserData, stores the display and share messages in the
 * post-login secure preferences, and refreshes both texts. The share button reads the code back
 * from its TextView and sends the stored message, with the code filled in, through an ACTION_SEND
 * chooser.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoCustomerDetail;

import app.data.sync.Analytics;
import app.net.request.ProtoRequest;
import app.util.log.Logger;
import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.afollestad.materialdialogs.MaterialDialog;

public class ReferAFriendFragment extends androidx.fragment.app.Fragment {

    private static String LOG_TAG = ReferAFriendFragment.class.getSimpleName();
    private ProgressBar progressBar;
    private TextView promoCodeText;
    /**
     * Set at the end of onCreateView; the no-internet dialog is built on it.
     */
    private Activity activity;
    private TextView shareInfoText;

    /**
     * Only non-empty messages overwrite stored ones, so a reply with a blank field keeps the
     * earlier text; PromoCodeDisplay feeds loadPromoMessage and ReferFriendMsg feeds
     * sharePromoCode.
     */
    private void saveMessages(String info_msg, String promo_msg){
        SharedPreferences.Editor editor = DordaLinApplication.getInstance().getPostLoginSecurePrefs().edit();
        Logger.info(LOG_TAG, "InfoMsg:"+info_msg);
        Logger.info(LOG_TAG, "PromoMsg:"+promo_msg);
        if((info_msg != null) && !info_msg.isEmpty()) {
            editor.putString("PromoCodeDisplay", info_msg);
            editor.commit();
        }
        if((promo_msg != null) && !promo_msg.isEmpty()) {
            editor.putString("ReferFriendMsg", promo_msg);
            editor.commit();
        }
    }

    private void handleResponse(Object response){
        progressBar.setVisibility(View.INVISIBLE);
        Logger.info(LOG_TAG, "response = " + response);
        // A non-success status only tracks a failure; anything that is not a Response is treated
        // as an Integer error code.
        if(response instanceof ProtoCustomerDetail.Response) {
            ProtoCustomerDetail.Response resp = (ProtoCustomerDetail.Response) response;
            if(resp.getStatus().equals(ProtoCustomerDetail.Response.STATUS_CODES.SUCCESS)){
                String promocode = resp.getReferenceCode();
                UserDataManager userDataManager = UserDataManager.getInstance();
                // The read, change and save of UserData run under the UserData class lock, so
                // other code that locks on it cannot interleave and drop an update.
                synchronized (UserData.class) {
                    UserData userData = userDataManager.getUserData();
                    userData.setPromocode(promocode);
                    userDataManager.saveUserData(userData);
                }
                showPromoCode(promocode);
                saveMessages(resp.getReferAFriendDispayMsg(), resp.getReferAFriendPromoMsg());
                // Reloads the info text after saveMessages so a newly stored display message
                // appears at once.
                loadPromoMessage();
                Logger.info(LOG_TAG, "getPromocodetxt:" + resp.getReferAFriendDispayMsg());
                Logger.info(LOG_TAG, "promocode = " + promocode);
                Analytics.trackEvent("FETCH_PROMOCODE_API", "SUCCESS");
            }
            else{
                Logger.info(LOG_TAG, "the api has sent the failed status ");
                Analytics.trackEvent("FETCH_PROMOCODE_API", "FAILED");
            }
        }
        else{
            Integer error_code = (Integer)(response);
            Analytics.trackEvent("FETCH_PROMOCODE_API", "FAILED");
            // Code 2 shows a server-error toast and code 3 a connectivity toast; any other code is
            // only tracked.
            if(error_code == 2){
                Logger.info(LOG_TAG, "server error in fetchng promocode");
                Toast.makeText(getActivity(), "Server error in getting your promocode", Toast.LENGTH_SHORT).show();
            }
            else if (error_code == 3) {
                Logger.info(LOG_TAG, "Intenet error in fetchng promocode");
                Toast.makeText(getActivity(), "Please connect to internet to get your promocode.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showPromoCode(String promoCode) {
        promoCodeText.setText(promoCode);
    }

    private void fetchPromoCode(int customerId){
            ProtoCustomerDetail.Request req = ProtoCustomerDetail.Request.newBuilder().setCustomerId(customerId).build();
            Analytics.trackEvent("FETCH_PROMOCODE_API", "INITIATED");
            // The error listener only tracks the failure; handleResponse is reached only through
            // the success listener.
            Request uacr = new ProtoRequest<>(Request.Method.POST, "https://m.payapp.example/app_server/customer/customer_detail", req, ProtoCustomerDetail.Response.getDefaultInstance(),
                new Response.Listener<ProtoCustomerDetail.Response>() {
                    @Override
                    public void onResponse(ProtoCustomerDetail.Response response) {
                        handleResponse(response);
                    }
                }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                        Analytics.trackEvent("FETCH_PROMOCODE_API", "FAILED");
                }
            });
            // Tagged with the class name so Volley can find or cancel the request by that tag.
            uacr.setTag(LOG_TAG);
            // 70000 ms timeout with zero retries and a backoff multiplier of 0, so a single slow
            // attempt ends the call.
            DefaultRetryPolicy requestRetryPolicy = new DefaultRetryPolicy(70000, 0, 0.0F);
            VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(uacr, requestRetryPolicy);
    }

    private void showProgressAndFetch() {
        progressBar.setVisibility(View.VISIBLE);
        UserDataManager userDataManager = UserDataManager.getInstance();
        UserData userData = userDataManager.getUserData();
        fetchPromoCode(userData.getCustomerId());
    }

    /**
     * The TextView is the source of the code for sharing, so whatever is shown is what gets sent.
     */
    private String getPromoCode(){
        return promoCodeText.getText().toString();
    }

    private void loadPromoMessage(){
        SharedPreferences postLoginPrefs =  DordaLinApplication.getInstance().getPostLoginSecurePrefs();
        String sharePromoCodetxt = postLoginPrefs.getString("PromoCodeDisplay", "");
        // Each "Rs" in the stored text is replaced with one character built from a fixed code
        // point; when nothing is stored, the text is empty.
        String sharePromoCodeInfoTxt = sharePromoCodetxt.replace("Rs", Character.toString ((char) 0x20B9));
        shareInfoText.setText(sharePromoCodeInfoTxt);
    }

    private void showNoInternetDialog(){
        String negativeText = getActivity().getResources().getString(R.string.cancel);
        MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(activity);
        alertDialogBuilder.title("Get Promo Code");
        alertDialogBuilder.content("We need internet connection to set a Promo Code for you. Please switch on your intenet connection and try again.");
        alertDialogBuilder.positiveText("OK");
        alertDialogBuilder.negativeText(negativeText);
        alertDialogBuilder.iconRes(R.drawable.error);
        // The positive button adds no action of its own.
        alertDialogBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
            }
        });
        alertDialogBuilder.show();
    }

    public void sharePromoCode(){
        // An empty code means no fetch has succeeded yet, so the no-internet dialog is shown
        // instead of sharing.
        if(getPromoCode() == null || getPromoCode().equals("")){
            showNoInternetDialog();
            return;
        }
        SharedPreferences postLoginPrefs =  DordaLinApplication.getInstance().getPostLoginSecurePrefs();
        String shareMsgtxt = postLoginPrefs.getString("ReferFriendMsg", "Hi! Now you can pay in a smart way from your smartphone. Pay using SwiftPay - No cash, No card, No hassle and Earn Rewards as you spend.\nGet additional Rs.50 credit with Promo Code: _PROMOCODE_\nResponse Download here: https://download.example/app");
        // Fills the placeholder: a stored text "Code: _PROMOCODE_" with code AB12 becomes "Code:
        // AB12"; the built-in default text is used when nothing was stored.
        String shareMsg = shareMsgtxt.replace("_PROMOCODE_", getPromoCode());

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "SwiftPay - World'VolleyError first of its kind Mobile App");
        share.putExtra(Intent.EXTRA_TEXT, shareMsg);
        startActivity(Intent.createChooser(share, "Share via"));
        Analytics.trackEvent("SHARE_NOW", "INITIATED");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View mainView = inflater.inflate(R.layout.fragment_refer_a_friend,
                container, false);
        promoCodeText = mainView.findViewById(R.id.txt_promocode);
        shareInfoText = mainView.findViewById(R.id.txt_shareinfo);

        // Shows any display message stored by an earlier fetch before deciding whether to fetch
        // again.
        loadPromoMessage();

        Button referButton = mainView.findViewById(R.id.referNowButton);
        referButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getPromoCode().equals("")) {
                    Toast.makeText(getActivity(), "Your Promo Code not set yet!!!", Toast.LENGTH_SHORT).show();
                }
                sharePromoCode();
            }
        });
        UserDataManager userDataManager = UserDataManager.getInstance();
        UserData userData = userDataManager.getUserData();
        String promoCode = userData.getPromocode();
        // A stored code is shown without any network call; a null or empty one clears the text and
        // starts a fetch.
        if((promoCode != null) && !promoCode.equals("")) {
            showPromoCode(promoCode);
        }
        else{
            showPromoCode("");
            progressBar = new ProgressBar(getActivity());
            showProgressAndFetch();
        }
        activity = getActivity();
        return mainView;
    }
}
