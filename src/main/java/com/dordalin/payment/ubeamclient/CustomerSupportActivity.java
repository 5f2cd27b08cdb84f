/*
 * Hosts the help screen. On first creation it adds HelpContainerFragment to the nav-drawer
 * layout's container; on recreation the fragment manager restores it. On each resume where the
 * inherited drawerToggle exists, the drawer indicator is swapped for an up arrow that acts as
 * back.
 */
package com.dordalin.payment.ubeamclient;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.HelpContainerFragment;

public class CustomerSupportActivity extends LoginProtectedActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_nav_drawer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            HelpContainerFragment phoneNumberFragment = new HelpContainerFragment();
            fragmentTransaction.add(R.id.container, phoneNumberFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected int currentNavigationId() {
        return 8;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This setup runs on every resume, not only once, so it is applied again each time the
        // user returns to this screen.
        if (drawerToggle != null) {
            drawerToggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

}
