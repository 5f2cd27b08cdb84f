/*
 * Plays two looping sliding images while payment credentials are sent, and titles the screen with
 * the credit and account amounts passed in earlier through setCredentials. When the fragment
 * pauses it stops the loops and replaces itself in the container with a HomeFragment whose
 * arguments carry fetchSuggestion set to true. The options menu is cleared while this screen
 * shows.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dordalin.payment.customer.R;

import app.util.log.Logger;

public class SendCredentialsAnimationFragment extends AppVisibilityFragment {
    private static final String TAG = SendCredentialsAnimationFragment.class.getSimpleName();
    private Animation imageAnimation,secondImageAnimation;
    /**
     * Decimal amount strings; setCredentials must be called before onCreateView for them to reach
     * the title, and null counts as zero.
     */
    String creditAmount,accountAmount;
    public void setCredentials(String creditAmount,String accountAmount){

        this.accountAmount=accountAmount;
        this.creditAmount=creditAmount;
    }
    /**
     * With the repeat count dropped to 0, each animation ends once its current 4-second pass
     * completes, and fillAfter keeps the final offset. This requires that startAnimations has
     * already run.
     */
    public void stopAnimations(){
        imageAnimation.setRepeatCount(0);
        secondImageAnimation.setRepeatCount(0);

    }

    /**
     * Created together with this fragment and handed to the container when this fragment pauses.
     */
    Fragment suggestionFragment = new HomeFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_send_credentials_animation, container, false);
        startAnimations(v);
        int credAmountInteger =0;
        // Zero and negative amounts both fail the "> 0" checks below, so neither adds a part to
        // the title.
        if(creditAmount!=null&& Integer.parseInt(creditAmount) != 0){
            credAmountInteger = Integer.parseInt(creditAmount);
        }
        int accAmountInteger = 0;
        if(accountAmount!=null && Integer.parseInt(accountAmount) != 0){
            accAmountInteger = Integer.parseInt(accountAmount);
        }
        // With credit "50" and account "100" both parts are shown. With credit "50" and account
        // "0" only the credit sentence is shown. With both at zero, the title keeps the layout's
        // own text.
        if(credAmountInteger>0 && accAmountInteger>0){
            ((TextView) v.findViewById(R.id.f_payment_credential_transfer_title)).
                    setText("Paying ₹" +creditAmount+" via ExamplePay Credit and ₹"+ accountAmount+" from your account");
        }else if(credAmountInteger >0){
            ((TextView) v.findViewById(R.id.f_payment_credential_transfer_title)).
                    setText("Paying ₹" +creditAmount+" via ExamplePay Credit.");
        }else if(accAmountInteger > 0){
            ((TextView) v.findViewById(R.id.f_payment_credential_transfer_title)).
                    setText("Paying ₹" +accountAmount+" from your account");
        }



        // Enables the options-menu callbacks, so onPrepareOptionsMenu runs and empties the menu.
        setHasOptionsMenu(true);
        return v;
    }


    @Override
    public void onPause() {
        Logger.info(TAG , "OnPause of sendcred");
        super.onPause();
        stopAnimations();
        // The suggestion fragment receives fetchSuggestion=true as its arguments.
        Bundle b = new Bundle();
        b.putBoolean("fetchSuggestion",true);
        suggestionFragment.setArguments(b);
        androidx.fragment.app.FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Replacing the container's content removes this fragment, so any pause ends this screen.
        fragmentTransaction.replace(R.id.container,suggestionFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();
    }

    public void startAnimations(View v){
        ImageView imageView = v.findViewById(R.id.imageView);
        // Slides the first image right by half its own width on X, with no Y movement, over 4000
        // ms at constant speed, restarting from the start each time.
        imageAnimation =  new TranslateAnimation( Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,  Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f);    imageAnimation.setDuration(4000);
        imageAnimation.setRepeatCount(Animation.INFINITE);
        imageAnimation.setRepeatMode(Animation.RESTART);
        imageAnimation.setFillAfter(true);
        imageAnimation.setFillBefore(true);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        imageAnimation.setInterpolator(linearInterpolator);
        imageView.startAnimation(imageAnimation);
        ImageView imageView2 = v.findViewById(R.id.imageView2);
        // The mirror of the first animation: the second image slides left by half its width.
        secondImageAnimation = new TranslateAnimation( Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.5f,  Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f);
        secondImageAnimation.setDuration(4000);
        secondImageAnimation.setRepeatCount(Animation.INFINITE);
        secondImageAnimation.setRepeatMode(Animation.RESTART);
        secondImageAnimation.setFillAfter(true);
        // Shares the first animation's interpolator; a linear interpolator keeps no state between
        // uses.
        secondImageAnimation.setInterpolator(linearInterpolator);
        imageView2.startAnimation(secondImageAnimation);
    }
}
