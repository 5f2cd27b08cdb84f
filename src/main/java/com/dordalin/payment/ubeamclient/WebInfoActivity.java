/*
 * Shows a WebInfoFragment inside the shared no-drawer layout, passes it the intent's extras and
 * keeps the screen on; the up button behaves like back.
 */
package com.dordalin.payment.ubeamclient;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.WebInfoFragment;

import app.util.log.Logger;

public class WebInfoActivity extends LoginProtectedActivity {

	private static final String TAG = WebInfoActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_without_nav_drawer);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);


		// Load fragment
		androidx.fragment.app.Fragment fragment = new WebInfoFragment();
		fragment.setArguments(this.getIntent().getExtras());
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		// Replace rather than add, so on recreation the restored fragment is swapped for a fresh
		// one instead of stacking a second copy.
		transaction.replace(R.id.container, fragment);
		transaction.commit();

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	}



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Logger.debug(TAG,
				"onOptionsItemSelected = " + item.getItemId());

		switch (item.getItemId()) {

		// Any of the three home ids is handled as a back press; super still supplies the return
		// value.
		case android.R.id.home:
		case R.id.home:
		case R.id.homeAsUp:
			onBackPressed();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);

	}

}
