/*
 * Base activity for the app's screens. It routes the context through ViewPump, installs the
 * layout's toolbar as the support action bar, and shows a MaterialDialog for reward and
 * notification events. It also tells the application which activity is in the foreground and
 * resets its inactivity timer on each user interaction. The finish receiver is registered locally
 * from onCreate until onDestroy, so a local broadcast of that action closes every live subclass.
 * The wallet listener and migration receiver are registered in onResume and removed in onPause, so
 * they deliver only while the activity is in the foreground.
 */
package com.dordalin.payment.ubeamclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.MaterialDialog;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import app.util.log.Logger;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.ubeamclient.broadcastlisteners.FilterEventReceiver;
import com.dordalin.ubeamclient.broadcastlisteners.VersionChangeReceiver;

public abstract class BaseActivity extends AppCompatActivity implements
        FilterEventReceiver.RewardListener,
        FilterEventReceiver.NotificationListener,
        VersionChangeReceiver.VersionChangeListener {

    static final String logTag = BaseActivity.class.getSimpleName();

    static {
        // Runs once when the class loads, before any subclass inflates a layout, so vector
        // drawables referenced from resources work on every screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Null means unregistered; onResume creates it and onPause unregisters and clears it, and the
     * null check prevents registering it twice.
     */
    private FilterEventReceiver walletListener;
    private BroadcastReceiver finishReceiver;
    /**
     * Registered both in onCreate and onResume; the null check means only the first of the two
     * registers it after creation, and onPause clears it so the next onResume registers it again.
     */
    private VersionChangeReceiver dbMigrationReceiver;

    protected Toolbar toolbar;
    protected ActionBar actionBar;

    /**
     * Looks up R.id.toolbar only while the field is still null and returns null if the layout has
     * none; an exception from setSupportActionBar is logged at verbose level and the toolbar is
     * still returned.
     */
    public Toolbar initToolbar() {
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar);

            if (toolbar != null) {
                try {
                    setSupportActionBar(toolbar);
                }catch(Exception e){
                    Logger.verbose(logTag, e.getMessage());
                }
            }
        }
        return toolbar;
    }

    @Override
    public void onRewardGiven(String dialogMsgTitle, String dialogMsgOk, String dialogMsg, String toastMsg) {
        // Only dialogMsg is taken from the event; the title and button text come from string
        // resources.
        Logger.info("JORDAN" , dialogMsg);
        String okButtonMsg = getResources().getString(R.string.d_setup_add_credit);
        String cancelButtonMsg = getResources().getString(R.string.btn_info_great);
        // MainThreadDialogFactory is used as the builder so the dialog is built for this activity;
        // the positive callback does nothing, so pressing it only dismisses the dialog.
        MaterialDialog.Builder builder  = new MainThreadDialogFactory(this);
        builder.title(okButtonMsg);
        builder.content(dialogMsg);
        builder.positiveText(cancelButtonMsg);
        builder.iconRes(R.drawable.ic_star);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {

            }
        });
        builder.show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every subclass gets its base context from ViewPumpContextWrapper before any resources are
        // read.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onNotification(String dialogOkText, String dialogMsg) {
        // The event supplies the title and message; the two button labels come from resources, and
        // neither button has an action.
        String okButtonMsg = getResources().getString(R.string.btn_info_great);
        String cancelButtonMsg = getResources().getString(R.string.cancel);
        MaterialDialog.Builder builder  = new MainThreadDialogFactory(this);
        builder.title(dialogOkText);
        builder.content(dialogMsg);
        builder.positiveText(okButtonMsg);
        builder.negativeText(cancelButtonMsg);
        builder.iconRes(R.drawable.ic_star);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {

            }
        });
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guard keeps a single receiver per instance, and onDestroy clears it so the same
        // LocalBroadcastManager can unregister it.
        if (finishReceiver == null) {
            finishReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    finish();
                }
            };

            IntentFilter activityFinishFilter = new IntentFilter();
            activityFinishFilter.addAction("com.dordalin.ACTION_FINISH_ACTIVITY");

            LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(finishReceiver, activityFinishFilter);
        }

        if (dbMigrationReceiver == null) {
            dbMigrationReceiver = new VersionChangeReceiver(this);

            IntentFilter filter = new IntentFilter();
            filter.addAction("com.activeandroid.dordalin.DB_MIGRATED");

            // Unlike the finish receiver, this uses the context's registerReceiver, not the local
            // broadcast manager, so it must be removed with unregisterReceiver (onPause does
            // this).
            registerReceiver(dbMigrationReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (finishReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(finishReceiver);

            finishReceiver = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.info(logTag, "on New intent");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here and nulling the fields lets onResume register fresh receivers, so
        // events are not delivered to a paused screen.
        if (walletListener != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(walletListener);
            walletListener = null;
        }

        if (dbMigrationReceiver != null) {
            unregisterReceiver(dbMigrationReceiver);
            dbMigrationReceiver = null;
        }

        ((DordaLinApplication)getApplication()).setCurrentActivity(null);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so the layout is already set; it fetches the toolbar again,
        // installs it without the try/catch used in initToolbar, and enables the home button.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (walletListener == null) {
            // The activity is passed for both arguments because it implements the reward and
            // notification listener interfaces.
            walletListener = new FilterEventReceiver(this, this);
            IntentFilter rewardIntentFilter = new IntentFilter();
            rewardIntentFilter.addAction("FILTER_REWARD_GIVEN");
            rewardIntentFilter.addAction("FILTER_USER_GENERIC_NOTIFICATION");
            rewardIntentFilter.addAction("FILTER_WALLET_UPDATED");

            LocalBroadcastManager.getInstance(this).registerReceiver(walletListener, rewardIntentFilter);
        }

        if (dbMigrationReceiver == null) {
            dbMigrationReceiver = new VersionChangeReceiver(this);

            IntentFilter filter = new IntentFilter();
            filter.addAction("com.activeandroid.dordalin.DB_MIGRATED");

            registerReceiver(dbMigrationReceiver, filter);
        }

        ((DordaLinApplication)getApplication()).setCurrentActivity(this);

    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        ((DordaLinApplication) getApplication()).resetInactivityTimer();
    }

    /**
     * Calling initToolbar right after the layout is set makes the toolbar available to subclasses
     * as soon as setContentView returns.
     */
    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        initToolbar();
    }

    @Override
    public void onVersionChanged(int oldVersion, int newVersion) {
        Logger.info(logTag, "databaseUpdated, oldVersion = " + oldVersion + ", newVersion = " + newVersion);
    }

    /**
     * Wallet updates are ignored unless a subclass overrides this.
     */
    @Override
    public void onWalletUpdated() {

    }
}
