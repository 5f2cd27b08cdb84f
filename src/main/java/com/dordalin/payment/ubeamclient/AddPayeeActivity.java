/*
 * Lets the user pick a payee from device contacts, after checking network access and the contacts
 * permission. onCreate records the activity in the static instance, sets up up-navigation to UPay
 * and keeps the screen on. It then runs the network check and the permission request one after the
 * other. When READ_CONTACTS is granted, either at once or through onRequestPermissionsResult with
 * request code 123, showContactsFragment places an AddPayeeFragment in the container. On denial, a
 * permission dialog offers either a new request or the app settings, depending on whether Android
 * allows a rationale. With no network, a dialog finishes the activity whichever way it closes.
 */
package com.dordalin.payment.ubeamclient;

import com.afollestad.materialdialogs.MaterialDialog;
import android.Manifest;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.AddPayeeFragment;
import com.dordalin.payment.ubeamclient.model.PermissionItem;

import app.data.sync.Analytics;
import app.data.sync.UIUtil;
import app.net.request.NetworkChecker;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;

import java.util.ArrayList;

/**
 * Shows nothing itself until the contacts permission is resolved: the container stays empty until
 * showContactsFragment runs.
 */
public class AddPayeeActivity extends LoginProtectedActivity implements AddPayeeFragment.FragmentMarker {
    /**
     * Set in onCreate to the most recently created instance. Cleared in onDestroy when it still
     * refers to the activity being destroyed.
     */
    public static AddPayeeActivity instance;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Replaces whatever the container holds, so a second call, for example after a re-request is
     * granted, swaps in a fresh fragment instead of stacking one. commitAllowingStateLoss does not
     * throw if the activity state was already saved, but that change can then be lost on restore.
     */
    private void showContactsFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        AddPayeeFragment addPayeeFragment = new AddPayeeFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, addPayeeFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payee);
        // Assigned after setContentView, so any code reading instance sees an activity whose
        // layout already exists.
        instance = this;

        Toolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_up);
        // The toolbar arrow navigates up to a main-activity intent for UPay rather than simply
        // finishing, unlike the home menu item handled in onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(View v) {
                navigateUpToFromChild(AddPayeeActivity.this,
                        Intent.makeMainActivity(new ComponentName(AddPayeeActivity.this, UPay.class)));
            }
        });

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The returned flag is ignored, so the permission request below still runs when offline;
        // the offline dialog then closes the activity when dismissed.
        checkInternetOrShowDialog();
        requestContactsPermission();

        Analytics.logEvent("ACTIVITY_NAVIGATION ADD_PAYEE_ACTIVITY", "SHOWN");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the static only when it still points here, so destroying an older instance cannot
        // wipe out a newer one that onCreate has already stored.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 123 matches both requests in this class, the first in requestContactsPermission and
        // the retry in the rationale dialog; any other code goes to the superclass and returns.
        switch (requestCode) {
            // 123 is the request code used for the contacts permission
            case 123: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showContactsFragment();
                } else {
                    ArrayList<PermissionItem> permissionItemList = new ArrayList<PermissionItem>();
                    permissionItemList.add(new PermissionItem(getString(R.string.permission_header_contacts),
                            getString(R.string.permission_message_contacts), PermissionItem.PermissionType.CONTACTS));
                    // A rationale is allowed after a plain denial, so the positive button asks
                    // again with code 123 and control comes back here. Otherwise, as after "don't
                    // ask again", a new request would not be shown, so the positive button opens
                    // the app settings instead. Both negative buttons only close the dialog and
                    // leave the container empty.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                        UIUtil.showPermissionDialog(this, permissionItemList, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                                ActivityCompat.requestPermissions(AddPayeeActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 123);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                            }
                        }, false);
                    } else {
                        UIUtil.showPermissionDialog(this, permissionItemList, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                                UIUtil.openAppSettings(AddPayeeActivity.this);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                            }
                        }, true);
                    }
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }

    /**
     * Skips the system prompt when the permission is already held and shows the contacts at once;
     * otherwise the result arrives later in onRequestPermissionsResult.
     */
    private void requestContactsPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 123);
        } else {
            showContactsFragment();
        }
    }

    /**
     * Returns whether a network is available and, when none is, shows a dialog whose buttons and
     * dismissal all finish the activity, so the user cannot stay on this screen offline.
     */
    private boolean checkInternetOrShowDialog() {
        boolean isConnected;
        NetworkChecker networkChecker = new NetworkChecker(this);
        isConnected = networkChecker.isNetworkAvailable() ? true : false;
        if (!isConnected) {
            String canceBtnTitle = getResources().getString(R.string.cancel);
            String okayBtnTitle = getResources().getString(R.string.Okay);
            MaterialDialog.Builder builder = new MainThreadDialogFactory(this);
            builder.title(getResources().getString(R.string.header_no_internet_connectivity));
            builder.content(getResources().getString(R.string.message_no_internet_connection));
            builder.positiveText(okayBtnTitle);
            builder.negativeText(canceBtnTitle);
            builder.iconRes(R.drawable.error);
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onNegative(MaterialDialog dialog) {
                    AddPayeeActivity.this.finish();
                }

                @Override
                public void onPositive(MaterialDialog dialog) {
                    AddPayeeActivity.this.finish();
                }
            });
            // The dismiss listener covers closing without a button, such as a back press or a tap
            // outside, and it also fires after either button.
            builder.dismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    AddPayeeActivity.this.finish();
                }
            });
            builder.show();
        }
        return  isConnected;
    }

    /**
     * The home item finishes directly and does not pass through UPay as the toolbar arrow does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
