/*
 * Acts as a settings tab that, once it is both resumed and visible, launches UPIManageVPAActivity
 * with UPI values read from SecureSettings and then turns the parent pager back to its first page.
 * onResume and setUserVisibleHint share the visible and started flags, so whichever of them sees
 * both conditions first triggers one launch. launchManageVpa defers the work on a Timer and hops
 * to the UI thread. The parent fragment must be a SettingsContainerFragment.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldelor.upilibrary.UPIManageVPAActivity;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.util.SecureSettings;

import app.data.sync.UpiUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ManageVpaFragment extends androidx.fragment.app.Fragment implements SettingsContainerFragment.OnSettingsFragmentListener

{
    private Timer timer;
    /**
     * Set only from setUserVisibleHint; onResume launches only when this is true.
     */
    private boolean visible = false;
    /**
     * Blocks a second launch while one is pending. It is cleared once the activity starts, or when
     * the timer fires with no host activity.
     */
    private boolean started = false;

    public ManageVpaFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_manage_vpa, container, false);
    }


    @SuppressWarnings("deprecation")
    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelling drops a launch still waiting on its delay, so it cannot run after detach.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visible) {
            if (!started) {
                started = true;
                launchManageVpa();
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stores the string "false", not a boolean, under loginNeeded every time the fragment
        // stops.
        UpiUtils.putPreference("loginNeeded", "false", getActivity());
    }

    private void launchManageVpa() {
        // Any earlier timer is cancelled first, so at most one delayed launch is queued.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Runs on the Timer's background thread after 100 ms, by which time the fragment may have
        // detached and getActivity may return null.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    // Resetting started lets a later onResume or visibility change try again.
                    started = false;
                    return;
                }
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        DordaLinApplication.getInstance().setActive(true);
                        SecureSettings pref = SecureSettings.getInstance();

                        Intent intent = new Intent(getActivity(), UPIManageVPAActivity.class);

                        // Missing keys are sent as null extras, except UPI_VPA, which falls back
                        // to an empty string.
                        String UPI_KEY_CODE = pref.getString("UPI_KEY_CODE", null);
                        String UPI_KEY_INDEX = pref.getString("UPI_KEY_INDEX", null);
                        String returnedNumber = pref.getString("returned_number", null);
                        String mDeviceId = pref.getString("DEVICE_ID", null);
                        String mUpiHandle = pref.getString("UPI_HANDLE", null);
                        intent.putExtra("UPI_KEY_CODE", UPI_KEY_CODE);
                        intent.putExtra("UPI_KEY_INDEX", UPI_KEY_INDEX);
                        intent.putExtra("returned_number", returnedNumber);
                        intent.putExtra("DEVICE_ID", mDeviceId);
                        intent.putExtra("UPI_HANDLE", mUpiHandle);
                        intent.putExtra("UPI_VPA", pref.getString("CREATED_VPA", ""));
                        UpiUtils.putUpiExtras(intent);
                        startActivity(intent);
                        // Cleared before the pager moves to page 0, so coming back to this tab
                        // later launches the activity again.
                        started = false;
                        ((SettingsContainerFragment) getParentFragment()).viewPager.setCurrentItem(0);
                    }
                });
            }
        }, 100L);

    }

    /**
     * Runs the same guarded launch as onResume, because the visibility hint and resume can arrive
     * in either order.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visible = isVisibleToUser;
        if (visible) {
            if (!started) {
                started = true;
                launchManageVpa();
            }
        }
    }
}
