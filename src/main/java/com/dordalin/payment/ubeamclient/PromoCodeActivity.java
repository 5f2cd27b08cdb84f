/*
 * Sets up a screen holding only the promo code fragment and keeps the display awake while it is
 * shown.
 */
package com.dordalin.payment.ubeamclient;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.ReferFriendFragment;

/**
 * Hosts ReferFriendFragment in the navigation-drawer layout.
 */
public class PromoCodeActivity extends LoginProtectedActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_nav_drawer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the one already in the container, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            Fragment fragment = new ReferFriendFragment();
            transaction.add(R.id.container, fragment);
            transaction.commit();
        }
    }

    @Override
    protected int currentNavigationId() {
        // Returns the same navigation id, 98, as PromotionsActivity.
        return 98;
    }

}
