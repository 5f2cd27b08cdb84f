/*
 * Shows merchants in a tabbed pager of category fragments and keeps those fragments supplied with
 * the user's location. onCreate builds the tab fragments in either a favourites layout or a
 * default layout. It then either runs a one-time server fetch of merchants, gated by a stored
 * flag, or builds the Play services location client directly; the fetch path saves merchants on a
 * background thread and then builds and connects the client itself. Once connected, onConnected
 * takes a recent last-known fix, stores it in user data and the session, pushes it into every list
 * fragment and re-runs the permission and GPS check, which starts fused updates. The fragments
 * list is shared with the adapter and is rebuilt in place whenever onResume finds that the
 * favourites state has changed.
 */
package com.dordalin.payment.ubeamclient;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.fragment.MerchantListFragment;
import com.dordalin.payment.ubeamclient.fragment.OnlineMerchantFragment;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.util.UserSession;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.suggestion.SyncPersister;
import com.dordalin.payment.ubeamclient.view.SlidingTabLayout;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoFetchMerchant;

import app.data.sync.Analytics;
import app.data.sync.UIUtil;
import app.net.request.ProtoRequest;
import app.util.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the Play services callbacks itself, so the client built in connectGoogleApi reports
 * connection, failure and fused location updates straight into this activity.
 */
public class ExploreMerchantsActivity extends LoginProtectedActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static final String TAG = ExploreMerchantsActivity.class.getSimpleName();
    /**
     * Static, so its value is shared by every instance. It is set true by any location change or
     * by a fix found in onConnected, and set false on a connection failure.
     */
    public static boolean locationAvailable = false;
    /**
     * Selects the tab layout. The adapter's getCount and getPageTitle read it, so it must always
     * describe the layout that is currently held in fragments.
     */
    private boolean hasFavourites;
    private ProgressDialog progressDialog;
    /**
     * Captured just before the permission request. After a denial it decides whether the dialog
     * button asks again or opens app settings.
     */
    private boolean showLocationRationale;
    /**
     * Captured after a denial, and compared with showLocationRationale to choose which permission
     * dialog to show.
     */
    private boolean locationRationaleNeeded;

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private MerchantPagerAdapter pagerAdapter;
    /**
     * The same list instance is handed to the adapter, so both populate methods clear and refill
     * it in place rather than replacing it.
     */
    private List<Fragment> fragments;

    protected GoogleApiClient googleApiClient;
    protected LocationRequest locationRequest;
    protected Location currentLocation;
    /**
     * Set once both permission and GPS are confirmed. onResume only re-runs the location check
     * while this is true.
     */
    private boolean locationReady = false;

    /**
     * Without fine permission, asks for it with request code 123, which onRequestPermissionsResult
     * answers. With permission, starts updates if GPS is on, and otherwise asks Play services to
     * resolve the location settings.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Read before the request, because the answer from
            // shouldShowRequestPermissionRationale can change once the user responds. The dialog
            // callback compares the two answers.
            showLocationRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123);
        } else {
            if (UIUtil.isGpsEnabled(this)) {
                locationReady = true;
                requestLocationUpdates();
            } else {
                checkLocationSettings();
            }
        }
    }

    // fetch merchants from server for first time
    private void fetchMerchants() {
        // Not cancelable, so the screen stays blocked until the response or error listener or
        // saveMerchants dismisses the dialog.
        progressDialog = new ProgressDialog(ExploreMerchantsActivity.this);
        // The dialog is dismissed by the error listener, by a non-success status, or by
        // saveMerchants once it finishes on the UI thread.
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Declared final because the success callback reads the stored coordinates from it later,
        // as defaults for saving.
        final UserData userData = UserDataManager.getInstance().getUserData();

        // A fixed value, not a stored time, is sent as the list's last-update timestamp, so every
        // first fetch asks relative to the same point.
        long timeStamp = 1467022493761L;

        ProtoFetchMerchant.Request request = ProtoFetchMerchant.Request.newBuilder()
                .setCustomerId(userData.getCustomerId())
                .setMerchantListUpdatedTimestamp(timeStamp)
                .build();

        // The protobuf request is posted, and the response's default instance gives ProtoRequest
        // the type it parses the body into.
        ProtoRequest<ProtoFetchMerchant.Response> syncMerchantRequest = new
                ProtoRequest<>(Request.Method.POST, "https://m.walletapp.example/app_server/customer/fetch_merchant", request,
                        ProtoFetchMerchant.Response.getDefaultInstance(),
                        new Response.Listener<ProtoFetchMerchant.Response>() {

                            @Override
                            public void onResponse(final ProtoFetchMerchant.Response response) {

                                // On success, saving is handed to a background thread. Any other
                                // status dismisses the dialog and still builds and connects the
                                // location client, so the screen works with whatever merchants are
                                // already stored.
                                if (response.getStatus().equals(ProtoFetchMerchant.Response.STATUS_CODES.SUCCESS)) {
                                    // save to table
                                    if (!isFinishing()) {
                                        // Database writes run off the UI thread. saveMerchants
                                        // later posts its UI work back with runOnUiThread.
                                        AsyncTask.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Fallback coordinates are used unless the stored
                                                // value is greater than zero. For example, a stored
                                                // latitude of 0, or any negative latitude, keeps the
                                                // fallback value.
                                                double latitude = 12.9135084;
                                                double longitude = 77.6429345; // default latitude and longitude

                                                if (userData.getLatitude() > 0) {
                                                    latitude = userData.getLatitude();
                                                }

                                                if (userData.getLongitude() > 0) {
                                                    longitude = userData.getLongitude();
                                                }

                                                // The coordinates are passed through to
                                                // SyncPersister for each merchant. They come from
                                                // the stored user data, not from a live fix.
                                                saveMerchants(response.getUpdatedMerchantsList(), latitude, longitude);
                                            }
                                        });
                                    }
                                } else if (!isFinishing()) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    // onStart already ran while googleApiClient was still null, so
                                    // the new client has to be connected explicitly here.
                                    connectGoogleApi();
                                    googleApiClient.connect();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the dialog is dismissed here. The MERCHANT_FETCH flag stays set, so
                        // the next onCreate tries the fetch again.
                        if (!isFinishing()) {
                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                });
        syncMerchantRequest.setTag(this);
        // DefaultRetryPolicy(70000, 0, 0) means one attempt with a 70-second timeout and no
        // retries.
        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).addRequestWithPolicy(syncMerchantRequest, new DefaultRetryPolicy(70000, 0, 0));
    }

    /**
     * Runs on a background thread, called from the fetch success callback, and must not touch
     * views directly.
     */
    private void saveMerchants(List<ProtoFetchMerchant.Merchant> updatedMerchantsList, double latitude, double longitude) {
        SyncPersister syncPersister = SyncPersister.getInstance();

        long t = System.currentTimeMillis();

        // All merchants are written inside one transaction, which is committed by
        // setTransactionSuccessful followed by endTransaction, so they are stored together.
        ActiveAndroid.beginTransaction();
        for (ProtoFetchMerchant.Merchant merchant : updatedMerchantsList) {
            syncPersister.saveFetchedMerchant(merchant, latitude, longitude);
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();

        // Logs the elapsed milliseconds taken by the whole transaction.
        Logger.info(TAG, "Time taken in saving merchant " + (System.currentTimeMillis() - t));

        //setting merchant flag false
        KeyValueStore.getInstance().putBoolean("MERCHANT_FETCH", false);

        // The UI work returns to the main thread. The isFinishing check covers an activity that
        // closed while the save was running.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!isFinishing()) {
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // This path also left googleApiClient null during onStart, so the client is
                    // built and connected here.
                    connectGoogleApi();
                    if (googleApiClient != null) {
                        googleApiClient.connect();
                    }

                    // The child_position extra picks the starting tab, the same way as on the
                    // non-fetch path in onCreate. It defaults to 0.
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        int position = getIntent().getExtras().getInt("child_position", 0);
                        viewPager.setCurrentItem(position);
                    }
                }
            }
        });
    }

    @Override
    protected int currentNavigationId() {
        return 6;
    }

    /**
     * Page count and titles come from the UIUtil category arrays chosen by hasFavourites, while
     * pages come from the shared fragments list. Both populate methods create one fragment per
     * array entry, so positions line up.
     */
    private class MerchantPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        /**
         * The offset added to every item id. invalidateItems raises it so rebuilt pages get ids
         * that were never used before.
         */
        private long itemIdBase = 0;

        private MerchantPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragmentList = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (ExploreMerchantsActivity.this.hasFavourites) {
                // Positions beyond the array fall back to the base implementation's title instead
                // of indexing past the end.
                if (UIUtil.categoriesWithFavorites.length > position) {
                    return org.apache.commons.lang3.text.WordUtils.capitalizeFully(UIUtil.categoriesWithFavorites[position]);
                } else {
                    return super.getPageTitle(position);
                }
            } else {
                if (UIUtil.categories.length > position) {
                    return org.apache.commons.lang3.text.WordUtils.capitalizeFully(UIUtil.categories[position]);
                } else {
                    return super.getPageTitle(position);
                }
            }
        }

        @Override
        public int getCount() {
            if (ExploreMerchantsActivity.this.hasFavourites) {
                return UIUtil.categoriesWithFavorites.length;
            } else {
                return UIUtil.categories.length;
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged makes the
            // ViewPager instantiate all pages again.
            return POSITION_NONE;
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags each fragment by its item id and reuses any fragment it
            // finds under that tag. Shifting the base makes it call getItem for the rebuilt list
            // instead of reviving the old fragments.
            return itemIdBase + position;
        }

        /**
         * Moves the base past every id currently in use. Example: with 8 pages and a base of 0,
         * the ids are 0 to 7; invalidateItems(1) sets the base to 9, so the new ids are 9 to 16
         * and none of them collide.
         */
        public void invalidateItems(int extra) {
            itemIdBase += getCount() + extra;
        }
    }


    /**
     * Creates list fragments for categories 0 and 1, the online fragment at slot 2, and list
     * fragments from 3 onward. With 6 categories that gives list, list, online, list, list, list:
     * 6 fragments in total, matching getCount.
     */
    private void populateDefaultTabs() {
        fragments.clear();

        int i = 0;
        for (i = 0; i < 2; i++) {
            MerchantListFragment fragment1 = new MerchantListFragment();
            fragment1.setCategory(UIUtil.categories[i]);
            fragments.add(fragment1);
        }

        OnlineMerchantFragment fragment = new OnlineMerchantFragment();
        fragments.add(fragment);

        // Starts at 3 because the online fragment occupies the slot of category index 2, which
        // keeps each fragment aligned with its page title.
        for (i = 3; i < UIUtil.categories.length; i++) {
            MerchantListFragment fragment1 = new MerchantListFragment();
            fragment1.setCategory(UIUtil.categories[i]);
            fragments.add(fragment1);
        }
    }

    /**
     * The same scheme as the default tabs shifted by one place: list fragments for indexes 0 to 2,
     * the online fragment at index 3, and list fragments from 4 onward.
     */
    private void populateFavouriteTabs() {
        fragments.clear();

        int i = 0;
        for (i = 0; i < 3; i++) {
            MerchantListFragment fragment1 = new MerchantListFragment();
            fragment1.setCategory(UIUtil.categoriesWithFavorites[i]);
            fragments.add(fragment1);
        }

        OnlineMerchantFragment fragment = new OnlineMerchantFragment();
        fragments.add(fragment);

        for (i = 4; i < UIUtil.categoriesWithFavorites.length; i++) {
            MerchantListFragment fragment1 = new MerchantListFragment();
            fragment1.setCategory(UIUtil.categoriesWithFavorites[i]);
            fragments.add(fragment1);
        }
    }

    /**
     * Uses its own short-lived client, separate from googleApiClient. SUCCESS starts updates,
     * RESOLUTION_REQUIRED opens the system dialog with request code 1, which onActivityResult
     * handles, and SETTINGS_CHANGE_UNAVAILABLE only logs.
     */
    private void checkLocationSettings() {
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The interval values match createLocationRequest, so the settings are checked against the
        // same request that updates will use.
        request.setInterval(10 * 1000);
        request.setFastestInterval(5 * 1000);

        LocationSettingsRequest.Builder locationSettingsRequestBuilder = new LocationSettingsRequest.Builder();
        locationSettingsRequestBuilder.addLocationRequest(request);
        // setAlwaysShow(true) makes Play services show the resolution dialog without a "never"
        // option.
        locationSettingsRequestBuilder.setAlwaysShow(true);

        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(this);
        apiClientBuilder.addApi(LocationServices.API);
        final GoogleApiClient settingsClient = apiClientBuilder.build();
        settingsClient.connect();

        locationSettingsRequestBuilder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> pendingResult = LocationServices.SettingsApi.checkLocationSettings(
                settingsClient,
                locationSettingsRequestBuilder.build());

        pendingResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                // The client served only this one check, so it is disconnected as soon as a result
                // arrives.
                settingsClient.disconnect();
                Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        locationReady = true;
                        requestLocationUpdates();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Logger.info(TAG, "Location settings are not satisfied. Show the user a dialog to " +
                                "upgrade location settings ");
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result
                            // in onActivityResult().
                            status.startResolutionForResult(ExploreMerchantsActivity.this, 1);
                        } catch (IntentSender.SendIntentException e) {
                            Logger.info(TAG, "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Logger.info(TAG, "Location settings are inadequate, and cannot be " +
                                "fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    /**
     * Updates only the visible page. The other pages keep the coordinates set in onConnected. The
     * size check protects against a current item that lies past a freshly rebuilt list.
     */
    private void updateFragmentLocation() {
        int currentItem = viewPager.getCurrentItem();
        if (currentItem < fragments.size() && currentLocation != null) {
            if (fragments.get(currentItem) instanceof MerchantListFragment) {
                MerchantListFragment fragment = ((MerchantListFragment) fragments.get(currentItem));
                fragment.setLocation(currentLocation.getLatitude(), currentLocation.getLongitude());
            }
        }
    }

    /**
     * The order matters: ids shift first so that notifyDataSetChanged creates new fragments, and
     * then the tab strip is rebound to pick up the new count and titles.
     */
    private void refreshPager() {
        pagerAdapter.invalidateItems(1);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Builds the client but does not connect it; onStart or the fetch callbacks do that. It also
     * creates locationRequest, which requestLocationUpdates needs before it can run.
     */
    private void connectGoogleApi() {
        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(this);
        apiClientBuilder.addConnectionCallbacks(this);
        apiClientBuilder.addOnConnectionFailedListener(this);
        apiClientBuilder.addApi(LocationServices.API);

        googleApiClient = apiClientBuilder.build();
        createLocationRequest();
    }

    /**
     * Only called from onPause, and only after checking that the client is connected.
     */
    private void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
    }

    /**
     * Returns without effect when neither location permission is granted. Any exception from the
     * request is ignored, so a failed request leaves no trace in the log.
     */
    private void requestLocationUpdates() {

        try {
            // Either fine or coarse permission is enough to continue. Return early only when both
            // are missing.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);

        } catch (Exception e) {
        }

    }

    /**
     * Requests updates every 10 seconds at high accuracy, accepting them as often as every 5
     * seconds.
     */
    protected void createLocationRequest() {
        locationRequest = new LocationRequest();

        // Desired interval for active location updates.
        locationRequest.setInterval(10 * 1000);

        // Fastest rate for active location updates.
        locationRequest.setFastestInterval(5 * 1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Re-runs the full permission and GPS check, which ends in requestLocationUpdates once
     * everything is satisfied.
     */
    protected void retryLocationCheck() {
        checkLocationPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one passed to startResolutionForResult in checkLocationSettings.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        locationReady = true;
                        requestLocationUpdates();
                        break;
                    }
                    // The user declined to turn on GPS. The positive button re-runs
                    // checkLocationPermission, which finds GPS still off and asks for the settings
                    // resolution again.
                    case Activity.RESULT_CANCELED: {
                        try {
                            ArrayList<PermissionItem> items = new ArrayList<>();
                            items.add(new PermissionItem("Enable GPS",
                                    getResources().getString(R.string.permission_message_location_merchant), PermissionItem.PermissionType.LOCATION));
                            UIUtil.showPermissionDialog(this, items, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UIUtil.dismissPermissionDialog();
                                    checkLocationPermission();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UIUtil.dismissPermissionDialog();
                                }
                            }, false);
                        } catch (Exception e) {
                            Logger.verbose(TAG, "exception on gps cancelled");
                        }

                        break;
                    }
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Tabs are built before the adapter, because the adapter keeps a reference to the same
     * fragments list. The MERCHANT_FETCH flag then chooses between the first-time fetch and
     * building the location client directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.verbose(TAG, "On create ");
        long t = System.currentTimeMillis();

        setContentView(R.layout.activity_tabs);
        viewPager = findViewById(R.id.pager);

        fragments = new ArrayList<>();
        // Read once here. onResume checks again on a background thread and rebuilds the tabs if
        // the answer has changed.
        hasFavourites = MerchantModel.hasFavorites();

        Logger.verbose(TAG, " Favourite Exixt " + hasFavourites + " " + (System.currentTimeMillis() - t) + "ms");

        if (hasFavourites) {
            populateFavouriteTabs();
        } else {
            populateDefaultTabs();
        }

        Logger.verbose(TAG, "Step 2 " + (System.currentTimeMillis() - t) + "ms");

        pagerAdapter = new MerchantPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setDistributeEvenly(true);
        tabLayout.setViewPager(viewPager);

        // A true flag means merchants have not been saved yet. Only saveMerchants clears it, so
        // the fetch repeats on each onCreate until one succeeds.
        if (KeyValueStore.getInstance().getBoolean("MERCHANT_FETCH", false)) {
            fetchMerchants(); // fetch merchants for 1st time
        } else {
            Logger.verbose(TAG, "Step 3 " + (System.currentTimeMillis() - t) + "ms");
            // Only builds the client. onStart, which runs after onCreate, makes the connect call.
            connectGoogleApi();
            Logger.verbose(TAG, "Step 4" + (System.currentTimeMillis() - t) + "ms");
            if (getIntent() != null && getIntent().getExtras() != null) {
                int position = getIntent().getExtras().getInt("child_position", 0);
                viewPager.setCurrentItem(position);
            }
            Logger.verbose(TAG, "Step 5 " + (System.currentTimeMillis() - t) + "ms");

            // Logged only on the non-fetch path.
            Analytics.logEvent("ACTIVITY_NAVIGATION EXPLORE_MERCHANTS_ACTIVITY", "SHOWN");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_explore_merchant, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Updates are removed only while connected, matching the connect and disconnect calls in
        // onStart and onStop.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    /**
     * Handles an extraParams extra holding JSON with a merchantId, and opens that merchant's
     * detail screen if it is stored locally. merchantId must be a JSON string, for example "42":
     * Gson turns a JSON number into a Double, the String cast then throws, and the exception is
     * caught and logged below.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        try {
            Bundle bundle = getIntent().getExtras();
            String params = null;

            if (bundle != null) {
                params = bundle.getString("extraParams");

                if (params != null) {
                    Gson gson = new Gson();

                    HashMap jsonJavaRootObject = gson.fromJson(params, HashMap.class);
                    String merchantId = (String) jsonJavaRootObject.get("merchantId");

                    if (merchantId != null) {
                        MerchantModel merchant = MerchantModel.findByMerchantId(Long.parseLong(merchantId));

                        if (merchant != null) {
                            Intent merchantDetailActivity = new Intent(this, MerchantDetailActivity.class);
                            merchantDetailActivity.putExtra("merchant", merchant);
                            startActivity(merchantDetailActivity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.info(TAG, e.toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Reading grantResults[0] below requires at least one entry.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 123: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationReady = true;
                    requestLocationUpdates();
                } else {

                    ArrayList<PermissionItem> items = new ArrayList<>();
                    items.add(new PermissionItem(getString(R.string.permission_title_location),
                            getString(R.string.permission_message_location_merchant), PermissionItem.PermissionType.LOCATION));

                    // Compared with showLocationRationale from before the request. When a
                    // rationale is due now, the button asks again only if one was also due before;
                    // otherwise it opens app settings. When no rationale is due, the button always
                    // opens settings.
                    locationRationaleNeeded = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);

                    if (locationRationaleNeeded) {
                        //Show rationale and allow user to ask for permission again

                        UIUtil.showPermissionDialog(this, items, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();

                                if (showLocationRationale) {
                                    ActivityCompat.requestPermissions(ExploreMerchantsActivity.this,
                                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123);
                                } else {
                                    UIUtil.openAppSettings(ExploreMerchantsActivity.this);

                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                            }
                        }, !showLocationRationale);
                    } else {
                        UIUtil.showPermissionDialog(this, items, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                                UIUtil.openAppSettings(ExploreMerchantsActivity.this);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                            }
                        }, true);
                    }

                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void onResume() {
        super.onResume();


        // When the base class provides a drawer toggle, its icon is replaced with an up arrow that
        // finishes this activity.
        if (drawerToggle != null) {

            drawerToggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        // The favourites query runs off the UI thread. The tab rebuild is posted back to it,
        // because the fragments list and the pager are only changed there.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                final boolean favourites = MerchantModel.hasFavorites();
                // The pager is rebuilt only when the favourites state changes, not on every
                // resume.
                if (hasFavourites != favourites) {


                    if (favourites) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hasFavourites = true;
                                populateFavouriteTabs();
                                refreshPager();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hasFavourites = false;
                                populateDefaultTabs();
                                refreshPager();
                            }
                        });
                    }
                }

                // onPause removed the updates, so when the client is connected and location was
                // ready before, the check runs again to restart them.
                if (googleApiClient != null) {
                    if (googleApiClient.isConnected()) {

                        if (locationReady) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    retryLocationCheck();
                                }
                            });
                        }
                    }
                }
            }
        });

    }

    /**
     * On the fetch path the client does not exist yet at this point; the fetch callbacks connect
     * it once they have built it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Reconnects immediately without any backoff.
     */
    @Override
    public void onConnectionSuspended(int i) {

        Logger.info(TAG, "Connection suspended");
        googleApiClient.connect();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Logger.info(TAG, "GEO Location Connected");
        // Accepts a last-known fix only if it is accurate to within 500 metres and no older than
        // 300000 ms, which is five minutes.
        currentLocation = getFreshLocation(500.0F, 300000L);
        // Both branches re-run the location check. Only a fix is saved and pushed into every list
        // fragment.
        if (currentLocation == null) {
            Logger.info(TAG, "GEO Location Connected with Location" + currentLocation);

            retryLocationCheck();
        } else {
            retryLocationCheck();
            if (currentLocation != null) {
                locationAvailable = true;
                saveLocation(currentLocation);
                // Unlike updateFragmentLocation, this sets the location on every list fragment,
                // not only the visible one.
                for (Fragment fragment : fragments) {
                    if (fragment instanceof MerchantListFragment)
                        ((MerchantListFragment) fragment).setLocation(
                                currentLocation.getLatitude(), currentLocation.getLongitude());
                }
            }

        }
    }

    /**
     * Persists the fix in the stored user data and the session singleton. The stored coordinates
     * then act as the save defaults in fetchMerchants.
     */
    private synchronized void saveLocation(Location location) {
        UserDataManager userDataManager = UserDataManager.getInstance();

        UserData userData = userDataManager.getUserData();
        userData.setLongitude(location.getLongitude());
        userData.setLatitude(location.getLatitude());
        userDataManager.saveUserData(userData);
        UserSession.INSTANCE.lng = location.getLongitude();
        UserSession.INSTANCE.lat = location.getLatitude();
    }

    @Override
    public void onLocationChanged(Location location) {
        Logger.info(TAG, "Location Changes" + location);
        locationAvailable = true;
        // Only fixes under 25 metres replace currentLocation. A fix with 40 metres accuracy is
        // ignored, although locationAvailable is still set true.
        if (location.getAccuracy() < 25.0F) {
            currentLocation = location;
            saveLocation(currentLocation);
            updateFragmentLocation();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        Logger.info(TAG, "Connection failed: ConnectionResult.getErrorCode() = " +
                connectionResult.getErrorCode());
        // Cleared here and set again by the next fix or location change.
        locationAvailable = false;

        // Runs only when no fix is held yet, the client is connected, and only with a location
        // permission. It then falls back to the client's last known location, which may be null.
        if (currentLocation == null && googleApiClient.isConnected()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            updateFragmentLocation();
        }
    }

    /**
     * Returns the last known fix, or null when its accuracy is worse than desiredAccuracy or its
     * age is above duration. The best-value variables start at the worst possible values so
     * any real fix can replace them.
     */
    private Location getFreshLocation(float desiredAccuracy, long duration) {
        // Either permission is enough; null is returned only when both fine and coarse are
        // missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }
        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

        Logger.info(TAG, "Fused Location " + location);
        long bestTime = Long.MIN_VALUE;

        float bestAccuracy = Float.MAX_VALUE;
        Location bestResult = null;
        if (location != null) {
            float accuracy = location.getAccuracy();

            bestTime = location.getTime();
            if (accuracy < bestAccuracy) {
                bestResult = location;
                bestAccuracy = accuracy;
            } else {
                bestResult = null;
                bestAccuracy = Float.MAX_VALUE;
                bestTime = Long.MIN_VALUE;
            }
        }

        // Return best reading or null
        if (bestAccuracy > desiredAccuracy || System.currentTimeMillis() - bestTime > duration) {
            // Example with desiredAccuracy 500 and duration 300000: a 30-metre fix that is 2
            // minutes old passes both tests and is returned. With no fix at all, bestAccuracy is
            // still Float.MAX_VALUE, so the first test returns null before the age is evaluated.
            return null;
        } else {
            return bestResult;
        }
    }

}
