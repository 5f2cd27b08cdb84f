/*
 * Shows a two-minute wait screen while an MMID arrives by local broadcast, and reports the outcome
 * to the hosting activity through MmidListener. Creating the view starts an on-screen countdown.
 * Each resume separately schedules a two-minute timeout on a java.util.Timer and registers an
 * OtpBroadcastReceiver for two MMID actions, and pause cancels the timer and unregisters the
 * receiver. Valid or invalid MMIDs arrive through the OtpListener callbacks and are forwarded to
 * the listener, which is null once the fragment is detached.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.log.Logger;
import app.data.sync.Analytics;

import com.dordalin.payment.customer.R;
import com.dordalin.ubeamclient.broadcastlisteners.OtpBroadcastReceiver;

import java.util.Timer;
import java.util.TimerTask;

public class MmidWaitFragment extends AppVisibilityFragment implements
		OtpBroadcastReceiver.OtpListener {
	private static final String TAG = MmidWaitFragment.class.getSimpleName();
	/**
	 * Non-null only between registration in onResume and unregistration in onPause or onDetach;
	 * the null check in onResume relies on this to avoid registering twice.
	 */
	OtpBroadcastReceiver otpReceiver;
	private TextView tickerView;
	private TextView infoText;
	/**
	 * Set from the host activity in onAttach and cleared in onDetach, so every callback checks it
	 * before use.
	 */
	private MmidListener listener;
	private CountDownTimer countDown;
	/**
	 * Counts down the given minutes, ticking every 500 ms so the shown second changes at least
	 * once per second; with 2 the total is 2*60*1000 = 120000 ms. The timer is kept so
	 * onDestroyView can cancel it before the views it writes to go away.
	 */
	private void startCountdown(int minutes)
	{
		countDown = new CountDownTimer(minutes*60*1000, 500) {
            @Override
            public void onTick(long l) {
                // Formats the remaining milliseconds as mm:ss; for example, 95400 ms gives 95
                // seconds and shows 01:35.
                long second = l/1000;
                tickerView.setText(String.format("%02d",second/60)+":"+String.format("%02d",second%60));
            }

            @Override
            public void onFinish() {
                // Shows Timed Out only when the last tick displayed 00:00; otherwise the text is
                // set back to 2:00.
                if(tickerView.getText().equals("00:00"))
                    tickerView.setText("Timed Out");
                else
                    tickerView.setText("2:00");

            }
        }.start();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Make sure that container activity implement the callback interface
		try {
			// The cast rejects a host without the callbacks at attach time, before any timer or
			// broadcast can call into it.
			listener = (MmidListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement FragmentInteraction");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getActivity().setTitle("Fetching MMID");
		// Keeps the soft keyboard hidden, since this screen has no input fields.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		View rootView = inflater.inflate(R.layout.waiting_screen, container,
				false);
		infoText = rootView.findViewById(R.id.verification_screen_info);
		infoText.setVisibility(View.VISIBLE);
		infoText.setText("Please sit back and relax. In order to create your account we need to fetch MMID from your bank. As soon as MMID is received your account will be added and you will be able to proceed with payments.");
		tickerView = rootView.findViewById(R.id.tickerTv);
		// Uses the same two minutes as the timeout scheduled in onResume, but the two are started
		// and cancelled separately.
		startCountdown(2);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (countDown != null) {
			countDown.cancel();
			countDown = null;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
		// Unregisters the receiver only if it is still registered; after a normal pause it is
		// already null.
		if (otpReceiver != null) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(otpReceiver);
			otpReceiver = null;
		}
	}

	private Timer timer;
	@Override
	public void onPause() {
		super.onPause();
		// Cancelling drops the pending timeout so onTimeout is not delivered while paused;
		// onResume schedules a fresh full two minutes.
		timer.cancel();
		if (otpReceiver != null) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(otpReceiver);
			otpReceiver = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		timer = new Timer();
		// The task runs on the Timer's own background thread, not the UI thread, 120000 ms after
		// each resume. The listener check covers a fragment detached in the meantime.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if(listener!=null)
					listener.onTimeout();
				else
					Logger.info(TAG, "mlistener is null now");

			}
		}, 2*60*1000);
		// Registers for both the valid and the invalid MMID action, and OtpBroadcastReceiver
		// reports back through this fragment's OtpListener methods.
		if (otpReceiver == null) {
			otpReceiver = new OtpBroadcastReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("FILTER_MMID_SMS_RECIEVED");
			filter.addAction("FILTER_INVALID_MMID_SMS_RECIEVED");
			LocalBroadcastManager.getInstance(getActivity()).registerReceiver(otpReceiver, filter);
		}
	}

	@Override
	public void onOtpResult(boolean exists, String registeredMsisdn) {
	}

	@Override
	public void onInvalidOtp(String otp) {
	}

	@Override
	public void onOtpReceived(String mmid, long bankDebitCardExpiryDate) {
		Logger.info(TAG, "mmidRecieved");
		if (listener != null) {
			listener.onMmidReceived(mmid, bankDebitCardExpiryDate);
		}
	}


	@Override
	public void onPendingTransaction(Long expiryDate) {
		Logger.info(TAG, "invalidMmidRecieved");
		// The analytics event is sent only while an activity is attached.
		if (getActivity() != null)
			Analytics.logEvent("MMID", "INVALID");
		if (listener != null) {
			listener.onInvalidMmidReceived(expiryDate);
		}
	}

	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated to
	 * the activity.
	 */
	public interface MmidListener {
		void onMmidReceived(String otp, long expiryDate);
		void onTimeout();

		void onInvalidMmidReceived(Long expireYear);

	}
}
