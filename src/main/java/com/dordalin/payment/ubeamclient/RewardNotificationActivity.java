/*
 * Hosts a RewardsFragment in the rewards container and keeps the screen on, passing the intent's
 * extras to the fragment as its arguments. A new fragment is built on each create but added only
 * when savedInstanceState is null. Otherwise the restored fragment stays in place.
 */
package com.dordalin.payment.ubeamclient;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.RewardsFragment;

public class RewardNotificationActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        RewardsFragment rewardsFragment = new RewardsFragment();
        rewardsFragment.setArguments(getIntent().getExtras());
        if (savedInstanceState == null) {
        	FragmentManager fm = getSupportFragmentManager();
        	fm.beginTransaction().add(R.id.rewards_activity_container, rewardsFragment).commit();
        }
	}
}
