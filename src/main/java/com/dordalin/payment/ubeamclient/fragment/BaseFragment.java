/*
 * Serves as a base fragment that requires its host activity to implement MmidSessionCallback and
 * keeps that activity in interactionListener from attach until detach. It also offers a helper
 * that shows a two-button confirm dialog.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import android.app.Activity;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.account.MmidSessionCallback;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;

public class BaseFragment extends androidx.fragment.app.Fragment {
	
	protected MmidSessionCallback interactionListener;

	public BaseFragment() {
		// Required empty public constructor
	}

	/**
	 * Builds the dialog through MainThreadDialogFactory for the host activity, so call it only
	 * while attached. The negative button always uses the localized cancel string, and icon is a
	 * drawable resource id.
	 */
	protected void showConfirmDialog(String title, String message, String okBuuton,int icon) {

		String cancelButton = getResources().getString(
				R.string.cancel);
		
		MaterialDialog.Builder builder = new MainThreadDialogFactory(
				getActivity());
		builder.title(title);
		builder.content(message);
		builder.positiveText(okBuuton);
		builder.negativeText(cancelButton);
		builder.iconRes(icon);
		builder.callback(new MaterialDialog.ButtonCallback() {
			@Override
			public void onPositive(MaterialDialog dialog) {
				// OK Button Handler
			}
		});
		
		builder.show();		
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			interactionListener = (MmidSessionCallback) activity;
		} catch (ClassCastException e) {
			// Rethrows with the activity named, so a host without the callback fails at attach
			// time rather than at first use.
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so no detached activity is referenced; code outside attach and detach must allow
		// for null.
		interactionListener = null;
	}
}
