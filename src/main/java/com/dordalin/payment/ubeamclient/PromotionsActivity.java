/*
 * Builds a five-tab pager of offers, notifications, refer a friend, promo code and rewards
 * fragments, and feeds the device location into the offers list. The Google API client is built in
 * onCreate, connected in onStart and disconnected in onStop. Once connected, a recent last known
 * location is used, then coarse location permission is requested and periodic updates start once
 * it is granted. Each accepted location is saved to user data and UserSession and pushed to the
 * offers fragment. Static fields, shared across instances, record whether a location was found and
 * when the location-off dialog last appeared, so that dialog shows at most once every five
 * minutes.
 */
package com.dordalin.payment.ubeamclient;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.log.Logger;
import app.data.sync.Analytics;
import app.data.sync.UIUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.MerchantListFragment2;
import com.dordalin.payment.ubeamclient.fragment.NotificationFragment;
import com.dordalin.payment.ubeamclient.fragment.ReferFriendFragment;
import com.dordalin.payment.ubeamclient.fragment.ReferAFriendFragment;
import com.dordalin.payment.ubeamclient.fragment.RewardsFragment;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.UserSession;
import com.dordalin.payment.ubeamclient.view.SlidingTabLayout;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity showing the offers, notifications, referral, promo code and rewards tabs.
 */
public class PromotionsActivity extends LoginProtectedActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private static final String TAG = PromotionsActivity.class.getSimpleName();

    private ViewPager viewPager;
    /**
     * Fragments and titles are parallel lists indexed by tab position. The adapter holds these
     * same list objects and replaces fragment entries as pages are instantiated.
     */
    private List<Fragment> tabFragments;
    private List<String> tabTitles;
    /**
     * Static, so the value outlives this instance. It is set true when onConnected finds a usable
     * location or any update arrives, and false when the connection fails.
     */
    public static boolean locationFound = false;
    /**
     * Time in milliseconds when the location-off dialog was last shown, with -1 meaning never.
     * Being static, the five-minute gap holds across new instances of this screen.
     */
    public static long lastLocationDialogTime = -1;
    /**
     * Set once coarse location permission is known to be granted; onResume restarts location
     * handling only when this is true and the client is connected.
     */
    private boolean locationPermissionGranted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotions);
        initToolbar().setTitle("Offers & Rewards");
        viewPager = findViewById(R.id.pager);
        tabFragments = new ArrayList<Fragment>();
        tabTitles = new ArrayList<String>();
        // Both lists are filled before the adapter is attached, so the pager sees all five tabs on
        // its first count.
        setupTabs();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Offers & Rewards");
        }

        TabPagerAdapter pagerAdapter =
                new TabPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);

        SlidingTabLayout slidingTabLayout = findViewById(R.id.tabs);
        slidingTabLayout.setDistributeEvenly(false);
        slidingTabLayout.setViewPager(viewPager);
        // The client must exist before onStart connects it and before onPause or onResume query
        // it.
        buildGoogleApiClient();
        // Only checks whether a location provider is on and may show the settings dialog;
        // permission and updates follow after the client connects.
        checkLocationSettings();
        // Clears the newNotif flag in the key-value store each time this screen is created.
        KeyValueStore.getInstance().putBoolean("newNotif", false);
        Analytics.trackEvent("ACTIVITY_NAVIGATION PROMOTIONS_ACTIVITY", "SHOWN");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_promotions, menu);
        return true;
    }

    @Override
    protected int currentNavigationId() {
        return 98;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates stop while paused; onResume starts them again through the permission check.
        if (googleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        try {
            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
                String subViewPath = bundle.getString("subViewPath", null);
                if (subViewPath != null) {

                    // Runs after the adapter is set. The values 1, 2 and 3 select offers,
                    // notifications and refer a friend; any other value leaves the pager on its
                    // default first tab.
                    if (subViewPath.equals("1"))
                        viewPager.setCurrentItem(0);
                    else if (subViewPath.equals("2"))
                        viewPager.setCurrentItem(1);
                    else if (subViewPath.equals("3"))
                        viewPager.setCurrentItem(2);
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 123, the code this class uses for its coarse location requests, is
        // handled here; other codes go to the superclass.
        switch (requestCode) {

            case 123: {
                // Android delivers an empty result array when the request is interrupted; that
                // case is ignored.
                if (grantResults.length == 0) {
                    return;
                }
                // Only the first result is checked, because each request with this code asks for
                // exactly one permission.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationPermissionGranted = true;
                    startLocationUpdates();

                } else {
                    // On denial, a permission dialog lists the location item; its negative button
                    // only dismisses.
                    ArrayList<PermissionItem> list = new ArrayList<>();
                    list.add(new PermissionItem(getString(R.string.permission_title_location), getString(R.string.permission_title_location), PermissionItem.PermissionType.LOCATION));
                    // Should we show an explanation?
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        UIUtil.showPermissionDialog(this, list, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UIUtil.dismissPermissionDialog();
                                ActivityCompat.requestPermissions(PromotionsActivity.this,
                                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UIUtil.dismissPermissionDialog();
                            }
                        }, false);

                    } else {
                        // Without a rationale the system prompt will not appear again, so the
                        // positive button opens this app's settings instead.
                        UIUtil.showPermissionDialog(this, list, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UIUtil.dismissPermissionDialog();
                                UIUtil.openAppSettings(PromotionsActivity.this);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UIUtil.dismissPermissionDialog();
                            }
                        }, true);

                    }


                }
                return;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void checkLocationPermission() {
        // When the permission is missing, it is requested and updates are left to
        // onRequestPermissionsResult; when it is already granted, updates start right away.
        if (ContextCompat.checkSelfPermission(PromotionsActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PromotionsActivity.this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 123);
            return;
        } else {
            locationPermissionGranted = true;
            startLocationUpdates();
        }
    }

    private void checkLocationSettings() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // Each provider check is wrapped, so an exception counts as that provider being off.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // The dialog is considered only when both the GPS and network providers are off.
        if (!gps_enabled && !network_enabled) {
            // Example: if the dialog was shown at time T, a check at T + 300000 ms fails the
            // comparison and is skipped, while a check at T + 300001 ms shows the dialog again.
            if (lastLocationDialogTime == -1 || lastLocationDialogTime < System.currentTimeMillis() - (5 * 60 * 1000)) {

                MaterialDialog.Builder builder =
                        new MaterialDialog.Builder(this);
                builder.iconRes(R.drawable.error);
                builder.title(R.string.LocationOff);
                builder.content(R.string.LocationOffBody);
                builder.positiveText(R.string.OK);
                builder.negativeText(R.string.cancel);
                builder.callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // The positive button opens the system location source settings.
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
                MaterialDialog alertDialog = builder.build();
                // The time is stored before showing, so any check during the next five minutes
                // skips the dialog.
                lastLocationDialogTime = System.currentTimeMillis();
                alertDialog.show();
            }


        }
    }

    private void setupTabs() {
        // The tab order fixes pager positions: offers 0, notifications 1, refer a friend 2, promo
        // code 3, rewards 4. Only the offers tab is a MerchantListFragment2, and it gets the
        // OFFERS category.
        MerchantListFragment2 mlf = new MerchantListFragment2();
        mlf.setCategory("OFFERS");
        tabFragments.add(mlf);
        tabTitles.add("Offers");

        tabFragments.add(new NotificationFragment());
        tabTitles.add("Notifications");

        tabFragments.add(new ReferAFriendFragment());
        tabTitles.add("Refer A Friend");

        tabFragments.add(new ReferFriendFragment());
        tabTitles.add("Promo Code");

        RewardsFragment rewardsFragment = new RewardsFragment();
        tabFragments.add(rewardsFragment);
        tabTitles.add("Rewards");
    }

    private void updateOffersLocation() {
        // Pushes the last location only to the selected page, and only if that page is the offers
        // list. The size check guards the index.
        int currentItem = viewPager.getCurrentItem();
        if (currentItem < tabFragments.size() && lastLocation != null) {
            if (tabFragments.get(currentItem) instanceof MerchantListFragment2) {
                ((MerchantListFragment2) tabFragments.get(currentItem)).setUserLocation(
                        lastLocation.getLatitude(), lastLocation.getLongitude());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts updates only after an earlier grant; proceedWithLocation checks the permission
        // again first.
        if (googleApiClient.isConnected() && locationPermissionGranted) {
            proceedWithLocation();
        }
    }

    /**
     * Responsible for pages in the different tabs.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        /**
         * Never changed, so each item id equals its position.
         */
        private long idBase = 0;

        private TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public long getItemId(int position) {
            return idBase + position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as stale on a data set change, so
            // pages are recreated instead of kept.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // Hands out the fragment already held in the list. FragmentPagerAdapter calls this
            // only when the fragment manager has no fragment for that item id.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the fragment manager can return a restored instance instead of the
            // list entry. That instance gets the OFFERS category again, and the list entry is
            // replaced so later location updates reach the fragment actually on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof MerchantListFragment2 && fragment != fragments.get(position)) {
                ((MerchantListFragment2) fragment).setCategory("OFFERS");
            }
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connecting leads to onConnected or onConnectionFailed; with onStop disconnecting, the
        // client is live only while the screen is visible.
        googleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        googleApiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        Logger.info(TAG, "GEO Location Connected");
        // Accepts the last known location only if its accuracy is at most 500 meters and it is at
        // most 300000 ms old; otherwise the result is null.
        lastLocation = getLastKnownLocation(500, 5 * 60 * 1000);
        // Even without a usable location, the permission check and updates still start, so a later
        // onLocationChanged can supply one.
        if (lastLocation == null) {
            Logger.info(TAG, "GEO Location Connected with Location" + lastLocation);
            proceedWithLocation();
            return;
        }
        proceedWithLocation();
        if (lastLocation != null) {
            PromotionsActivity.locationFound = true;
            this.saveLocation(lastLocation);

            // A location found on connect is pushed to every offers fragment in the list, not only
            // the visible one.
            for (Fragment fragment : this.tabFragments) {
                if (fragment instanceof MerchantListFragment2) {
                    ((MerchantListFragment2) fragment).setUserLocation(
                            lastLocation.getLatitude(), lastLocation.getLongitude());
                }
            }
        }

    }

    @Override
    public void onConnectionSuspended(int i) {
        Logger.info(TAG, "Connection suspended");
        // Reconnects right away after a suspension.
        googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logger.info(TAG, "Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());
        PromotionsActivity.locationFound = false;

        // On failure, a last location is fetched only if none is held yet and the client is
        // connected, and it is pushed to the visible offers tab.
        if (lastLocation == null && googleApiClient.isConnected()) {
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            this.updateOffersLocation();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Logger.info(TAG, "Location Changes" + location);

        PromotionsActivity.locationFound = true;
        // Only fixes more accurate than 25 meters replace the saved location. For example, a 40 m
        // fix still sets locationFound but is otherwise dropped.
        if (location.getAccuracy() < 25) {
            this.lastLocation = location;
            this.saveLocation(location);
            this.updateOffersLocation();
        }
    }

    // Building the GoogleApi client
    private void buildGoogleApiClient() {
        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(this);
        // This activity serves as both the connection and the failure listener; the casts only
        // pick the interface type.
        apiClientBuilder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        apiClientBuilder.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
        apiClientBuilder.addApi(LocationServices.API);

        googleApiClient = apiClientBuilder.build();
        // The location request is built together with the client, so it exists before
        // startLocationUpdates uses it.
        createLocationRequest();
    }

    /**
     * Built in onCreate through buildGoogleApiClient; onStart, onStop, onPause and onResume all
     * use it afterwards.
     */
    protected GoogleApiClient googleApiClient;
    protected LocationRequest locationRequest;
    /**
     * Last accepted location, set by onConnected, onConnectionFailed or onLocationChanged; null
     * until one is found.
     */
    protected Location lastLocation;

    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        // Asks for updates about every 10000 ms, accepts them as often as every 5000 ms, and
        // requests high accuracy priority.
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
    }

    protected void proceedWithLocation() {
        // Location work always passes through the permission check, which either requests the
        // permission or starts updates.
        this.checkLocationPermission();
    }

    private void startLocationUpdates() {
        // Runtime permission checks apply from API 23; on older versions the install-time
        // permission applies and updates start directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(this.googleApiClient, this.locationRequest, this);
    }

    /**
     * Returns null on API 23 and later without coarse location permission, when there is no fused
     * location, when its accuracy in meters exceeds requiredAccuracy, or when it is older than
     * requiredAge milliseconds.
     */
    private Location getLastKnownLocation(float requiredAccuracy, long requiredAge) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }
        // These start from the widest values, so a present fused location always wins the
        // comparison. With none, bestAccuracy stays Float.MAX_VALUE and the check below returns
        // null.
        float bestAccuracy = Float.MAX_VALUE;
        Location bestResult = null;
        long bestAge = Long.MIN_VALUE;

        Location result = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        Logger.info(TAG, "Fused Location "+result);

        if (result != null) {
            float accuracy = result.getAccuracy();
            // Age is now minus the fix time in milliseconds. For example, a fix 120000 ms old with
            // 30 m accuracy passes the 500 m and 300000 ms limits used by onConnected.
            long time = System.currentTimeMillis() - result.getTime();

            if (accuracy < bestAccuracy) {
                bestResult = result;
                bestAccuracy = accuracy;
                bestAge = time;
            }
        }

        if (bestAccuracy > requiredAccuracy
                || bestAge > requiredAge) {
            return null;
        }
        return bestResult;
    }

    /**
     * Synchronized on this activity, so concurrent callers write latitude and longitude as a pair.
     * The position is saved through UserDataManager and also copied into UserSession.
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
}
