/*
 * Hosts a ReferAFriendFragment in the container of the navigation-drawer layout and keeps the
 * screen on while it is shown. The fragment is added only on a first create. After recreation the
 * fragment manager restores the fragment already attached, so the savedInstanceState check keeps a
 * second copy from stacking on top.
 */
package com.dordalin.payment.ubeamclient;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.ReferAFriendFragment;

public class ReferFriendActivity extends LoginProtectedActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_with_nav_drawer);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if(savedInstanceState == null){
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment stat = new ReferAFriendFragment();
            ft.add(R.id.container, stat);
            ft.commit();
        }
	}
}
