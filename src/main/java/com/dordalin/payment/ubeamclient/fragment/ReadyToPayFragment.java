/*
 * Shows the ready-to-pay screen: a pay button that forwards clicks to the host's
 * ReadyToPayListener, and a presence image that can be animated. startAnimation dims and disables
 * the button, and a Timer posts a message every 300 ms to a Handler that steps the image level.
 * stopAnimation cancels the timer, restores the button, and also runs when the view is destroyed.
 * On detach, the active account's session is released from AccountSessionManager.
 */
package com.dordalin.payment.ubeamclient.fragment;

import org.apache.commons.lang3.StringUtils;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;

import java.util.Timer;
import java.util.TimerTask;

import shared.lib.payments.upi.AccountSessionManager;
import app.data.sync.Description;
import app.data.sync.UpiUtils;
import app.util.log.Logger;

public class ReadyToPayFragment extends Fragment {

    public interface ReadyToPayListener{
        void onReadyToPayClicked(View v);
    }


    /**
     * True from startAnimation until a matching stopAnimation.
     */
    boolean animating = false;
    private ReadyToPayListener listener = null;
    private ImageView presenceAnimImage;
    /**
     * Non-null only while animating; stopAnimation treats null as nothing to stop.
     */
    private Timer animationTimer;
    private View payButton;
    View rootView;

    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    public void startAnimation() {

        animating = true;

        payButton.setAlpha(0.3f);
        payButton.setEnabled(false);

        // The Timer runs on its own thread, so each tick goes through a Handler bound to the
        // calling thread's looper to touch the image.
        animationTimer = new Timer();

        // Cycles the image level 0..6 to animate the presence indicator
        final Handler handler = new Handler() {
            int frame = 0;

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    // Levels go 1 to 6, then back to 0, e.g. 5, 6, 0, 1. A full cycle is 7 ticks,
                    // which is 2.1 s at 300 ms each.
                    if (frame < 6) {
                        frame++;
                        presenceAnimImage.setImageLevel(frame);
                    } else {
                        frame = 0;
                        presenceAnimImage.setImageLevel(frame);
                    }
                }
            }
        };

        animationTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 300, 300);

    }


    public void showPayButton(){
        // Re-enables and shows the button without touching the timer or the animating flag.
        rootView.findViewById(R.id.btn_ready_to_pay).setEnabled(true);
        rootView.findViewById(R.id.btn_ready_to_pay).setAlpha(1);
        rootView.findViewById(R.id.btn_ready_to_pay).setVisibility(View.VISIBLE);
    }


    public boolean isAnimating() {
        return animating;
    }

    public void stopAnimation() {

        // Makes repeated calls, or a call without a prior start, do nothing.
        if (animationTimer == null)
            return;

        animationTimer.cancel();
        animationTimer = null;

        payButton.setAlpha(1.0f);
        payButton.setEnabled(true);

        animating = false;

    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        try {
            listener = (ReadyToPayListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ReadyToPayIfc");
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_ready_to_pay, container, false);

        // The host must be a BaseDrawerActivity; its toolbar gets this screen's title, and the
        // custom title view is hidden.
        Toolbar mToolbar = ((BaseDrawerActivity) getActivity()).initToolbar();
        mToolbar.setTitle(R.string.title_ready_to_pay);
        TextView tvTitle = mToolbar.findViewById(R.id.toolbar_title);
        if (tvTitle !=null) {
            tvTitle.setVisibility(View.GONE);
        }
        presenceAnimImage = rootView.findViewById(R.id.f_send_presence_anim_imageView);

        hideKeyboard();

        DordaLinApplication.getInstance().getPostLoginSecurePrefs().getInt("counter_ready2pay",0);


        payButton = rootView.findViewById(R.id.btn_ready_to_pay);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // A blank Description is built hashed from getUpinSecure before forwarding, so
                    // later clicks reuse the existing one.
                    if (StringUtils.isBlank(Description.getInstance().getDescription())) {
                        UserData userData = UserDataManager.getInstance().getUserData();
                        Description.getInstance().createDescriptionHashed(userData.getUpinSecure(),true);
                    }
                    listener.onReadyToPayClicked(v);
                }
            }
        });

        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onDestroyView() {

        stopAnimation();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (UpiUtils.getActiveAccount()!=null)
        {
            // The session key has the form accountId_masterId, taken from the active account.
            String accountKey = UpiUtils.getActiveAccount().getAccountId() + "_" + UpiUtils.getActiveAccount().getAccountMasterId();
            AccountSessionManager.getInstance().release(accountKey);
        }
        super.onDetach();
    }

    @Override
    public void onPause() {
        Logger.info("Arlo","Ready2PayFragment:On back pressed fragment called");
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clears the menu so this screen shows no options items.
        menu.clear();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Swaps the drawer indicator for an up arrow, but only when the host is a
        // BaseDrawerActivity with a drawer toggle.
        if(getActivity()!=null && getActivity() instanceof BaseDrawerActivity){
            androidx.appcompat.app.ActionBarDrawerToggle drawerToggle = ((BaseDrawerActivity) getActivity()).drawerToggle;
            if(drawerToggle!=null) {
                drawerToggle.setDrawerIndicatorEnabled(false);
                ((BaseDrawerActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

}
