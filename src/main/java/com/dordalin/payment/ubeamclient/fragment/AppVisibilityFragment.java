/*
 * Base fragment that marks the application inactive on pause and active on resume, so subclasses
 * report foreground state through the application object.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.dordalin.payment.ubeamclient.application.DordaLinApplication;

public class AppVisibilityFragment extends androidx.fragment.app.Fragment{

	@Override
	public void onPause() {
		super.onPause();
		((DordaLinApplication)getActivity().getApplication()).setActive(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		((DordaLinApplication)getActivity().getApplication()).setActive(true);

	}
}
