/*
 * Shows a screen of swipeable pages with a tab strip above them. onCreate inflates the layout,
 * titles the action bar when there is one, gives the ViewPager a HistoryPagerAdapter built on the
 * support fragment manager, and then links the SlidingTabLayout to that pager. Each onStart runs
 * the connectivity check, which may show a dialog that closes the screen. setCurrentPage lets code
 * that holds this activity switch pages, but only after onCreate has assigned viewPager.
 */
package com.dordalin.payment.ubeamclient;

import com.afollestad.materialdialogs.MaterialDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import app.net.request.NetworkChecker;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.HistoryPagerAdapter;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.view.SlidingTabLayout;


public class ReceiveMoneyActivity extends LoginProtectedActivity {

    private ViewPager viewPager;
    private HistoryPagerAdapter pagerAdapter;
    private SlidingTabLayout tabLayout;

    /**
     * Runs from onStart, so it checks again each time the screen becomes visible. When offline,
     * both the MaterialDialog.ButtonCallback callback and the dismiss listener call finish(), so the screen closes
     * whichever of the two fires.
     */
    private void showNoInternetDialog()
    {
        NetworkChecker networkChecker = new NetworkChecker(this);
        if(!networkChecker.isNetworkAvailable())
        {
            // MainThreadDialogFactory is used as the MaterialDialog.Builder here, so each builder
            // call below configures that dialog before show().
            MaterialDialog.Builder builder = new MainThreadDialogFactory(this);
            builder.title(getResources().getString(R.string.header_no_internet_connectivity));
            builder.content(getResources().getString(R.string.message_no_internet_connection));
            builder.positiveText(getString(R.string.OK));
            builder.iconRes(R.drawable.error);
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    finish();
                }
            });
            builder.dismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            builder.show();
        }
    }

    /**
     * page is a pager index, starting at 0 for the first tab. Calling this before onCreate has run
     * throws a NullPointerException, because viewPager is still null.
     */
    public void setCurrentPage(int page)
    {
        viewPager.setCurrentItem(page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_money);

        /*
            Toolbar action bar
         */
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar() returns null when the theme supplies no action bar, so the title
        // is set only when one exists.
        if (actionBar != null) {
            actionBar.setTitle(R.string.receive_money);
        }
        viewPager = findViewById(R.id.viewpager);
        // The adapter is kept in pagerAdapter and, in the same step, installed on the pager.
        viewPager.setAdapter(pagerAdapter = new HistoryPagerAdapter(getSupportFragmentManager()));
        tabLayout = findViewById(R.id.tabs);
        // Tabs share the width evenly
        tabLayout.setDistributeEvenly(true);
        // Linked only after the pager has its adapter, so the tab layout is given a pager that
        // already holds its pages.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Placed after super.onStart(), so the dialog can be shown again each time the screen
        // returns to the foreground.
        showNoInternetDialog();
    }

    @Override
    protected int currentNavigationId() {
        return 1;
    }
}
