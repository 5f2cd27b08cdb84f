/*
 * Adds one LegalContainerFragment to the container on first creation and, on each resume, swaps
 * the drawer indicator for an up arrow whose tap finishes the activity.
 */
package com.dordalin.payment.ubeamclient;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.LegalContainerFragment;

/**
 * Hosts LegalContainerFragment inside the navigation drawer layout.
 */
public class LegalActivity extends LoginProtectedActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_with_nav_drawer);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    // After a recreation the FragmentManager restores the earlier fragment itself, so adding only
    // when there is no saved state avoids stacking a second copy.
    if(savedInstanceState==null)
    {
      FragmentManager manager=getSupportFragmentManager();
      FragmentTransaction transaction=manager.beginTransaction();
      LegalContainerFragment fragment=new LegalContainerFragment();

      transaction.add(R.id.container,fragment);
      transaction.commit();
    }
  }

  @Override
  protected int currentNavigationId()
  {
    return 12;
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // drawerToggle comes from the superclass and may be null, in which case the toolbar is left
    // unchanged.
    if(drawerToggle!=null)
    {
      // show an up arrow instead of the drawer icon and close on tap
      drawerToggle.setDrawerIndicatorEnabled(false);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      // The tap closes this screen directly instead of opening the drawer.
      drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener(){
        @Override
        public void onClick(View v) {
          finish();
        }
      });
    }
  }

}
