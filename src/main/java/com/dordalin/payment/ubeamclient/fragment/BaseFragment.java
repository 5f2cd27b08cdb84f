package com.dordalin.payment.ubeamclient.fragment;

import android.app.Activity;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.account.MmidSessionCallback;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;

/**
 * Requires the host activity to implement MmidSessionCallback and drops that reference on detach.
 */
public class BaseFragment extends androidx.fragment.app.d_2 {
	
	protected MmidSessionCallback interactionListener;

	public BaseFragment() {
		// Required empty public constructor
	}

	/**
	 * The OK handler is empty, and the cancel label is always R.string.cancel.
	 */
	protected void showConfirmDialog(String title, String message, String okBuuton,int icon) {

		String cancelButton = getResources().getString(
				R.string.cancel);
		
		d.c.a.f_2.d_2 builder = new MainThreadDialogFactory(
				getActivity());
		builder.e(title);
		builder.a(message);
		builder.d(okBuuton);
		builder.b(cancelButton);
		builder.d(icon);
		builder.a(new d.c.a.f_2.e_2() {
			@Override
			public void d(d.c.a.f_2 dialog) {
				// OK Button Handler
			}
		});
		
		builder.d();		
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Fails at attach time with a ClassCastException naming the activity when the activity
			// does not implement MmidSessionCallback.
			interactionListener = (MmidSessionCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		interactionListener = null;
	}
}
