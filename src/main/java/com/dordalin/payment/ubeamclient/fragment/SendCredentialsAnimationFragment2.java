/*
 * Shows a looping two-image animation while a payment goes through, with a title telling how the
 * amount is split between credit and the user's account. setAmounts has to be called before the
 * view is created, because onCreateView reads both amounts to choose the title. onCreateView
 * starts the loops through startAnimations, and onPause ends them through stopAnimations.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordalin.payment.customer.R;

import app.util.log.Logger;

public class SendCredentialsAnimationFragment2 extends AppVisibilityFragment {
    private static final String TAG = SendCredentialsAnimationFragment2.class.getSimpleName();
    private Animation firstAnimation;
    private Animation secondAnimation;
    String accountAmount;
    String creditAmount;

    /**
     * Mind the argument order: the first argument becomes creditAmount, the second accountAmount.
     */
    public void setAmounts(String netAmountUn, String netAmountOut) {
        accountAmount = netAmountOut;
        creditAmount = netAmountUn;
    }

    /**
     * A repeat count of zero lets each animation finish its current 4-second pass and then stop;
     * startAnimations must have run first, because it creates both fields.
     */
    public void stopAnimations(){
        firstAnimation.setRepeatCount(0);
        secondAnimation.setRepeatCount(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_send_credentials_animation, container, false);
        startAnimations(view);

        int amountCreditInt = 0;
        int amountOutInt = 0;

        // Amounts must be whole-number strings, since Integer.parseInt throws
        // NumberFormatException on "10.50"; null or "0" leaves the int at 0.
        if(creditAmount!=null){
            if(Integer.parseInt(creditAmount)!=0){
                amountCreditInt = Integer.parseInt(creditAmount);
            }
        }
        if(accountAmount!=null){
            if(Integer.parseInt(accountAmount)!=0){
                amountOutInt = Integer.parseInt(accountAmount);
            }
        }
        // Credit "50" and account "100" give the combined title, credit "50" with account "0"
        // gives the credit-only title, and when both are zero the layout's own title stays.
        if(amountCreditInt>0&&amountOutInt>0){
            TextView textView = view.findViewById(R.id.f_payment_credential_transfer_title);
            textView.setText("Paying ₹"+creditAmount+ " via SamplePay Credit and ₹"+accountAmount+" from your account");
        } else if(amountCreditInt>0) {
            TextView textView = view.findViewById(R.id.f_payment_credential_transfer_title);
            textView.setText("Paying ₹" + creditAmount + " via SamplePay Credit.");
        } else if(amountOutInt>0){
            TextView textView = view.findViewById(R.id.f_payment_credential_transfer_title);
            textView.setText("Paying ₹" + accountAmount + " from your account");
        }

        return view;
    }


    @Override
    public void onPause() {
        Logger.info(TAG, "OnPause of sendcred");
        super.onPause();
        // Ends the infinite loops when the fragment pauses.
        stopAnimations();
    }

    public void startAnimations(View view){
        ImageView imageView2=view.findViewById(R.id.imageView);
        // Moves the first image right by half its own width over 4 seconds at constant speed,
        // jumping back to the start on each loop.
        firstAnimation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,0.0f);
        firstAnimation.setDuration(4000);
        firstAnimation.setRepeatCount(Animation.INFINITE);
        firstAnimation.setRepeatMode(Animation.RESTART);
        firstAnimation.setFillAfter(true);
        firstAnimation.setFillBefore(true);
        LinearInterpolator li = new LinearInterpolator();
        firstAnimation.setInterpolator(li);
        imageView2.startAnimation(firstAnimation);

        ImageView imageView3=view.findViewById(R.id.imageView2);
        // Mirrors the first animation: the second image moves left by half its width with the same
        // timing and interpolator, so the two move in opposite directions.
        secondAnimation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,-0.50f, Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,0.0f);
        secondAnimation.setDuration(4000);
        secondAnimation.setRepeatCount(Animation.INFINITE);
        secondAnimation.setRepeatMode(Animation.RESTART);
        secondAnimation.setFillAfter(true);
        secondAnimation.setInterpolator(li);
        imageView3.startAnimation(secondAnimation);

    }
}
