/*
 * Shows an amount field and, once that field is first edited, a searchable list of merchants
 * ordered by distance, read from the local merchant table; tapping a merchant hands the parsed
 * amount and the merchant's row id to the hosting activity. A Google API client is built and
 * connected in onCreateView, and onConnected checks the fine-location permission before fused
 * location updates start. Each update re-queries the list around the newest location unless search
 * text is entered, and updates more accurate than 25 metres are also written to the stored user
 * record and the session. While a stored flag is set, a protobuf request pulls merchants from the
 * server, saves them in one database transaction on a background thread, clears the flag and
 * dismisses a blocking progress dialog.
 */
package com.dordalin.payment.ubeamclient.fragment;

import org.apache.commons.lang3.StringUtils;
import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.ExploreMerchantsActivity;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.adapter.MerchantCursorAdapter;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.suggestion.SyncPersister;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.UserSession;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;
import com.dordalin.upay.protocol.ProtoFetchMerchant;

import app.data.sync.UIUtil;
import app.util.log.Logger;
import app.net.request.ProtoRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user enter an amount and pick a nearby merchant to pay.
 */
public class MerchantSelectorFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {


    public static final String TAG = MerchantSelectorFragment.class.getSimpleName();
    /**
     * Set in onAttach from the host activity and called when a merchant row is tapped.
     */
    private MerchantSelectionListener listener = null;
    private EditText merchantAmountInput;
    private ListView merchantList;
    private EditText searchInput;
    private MerchantCursorAdapter merchantAdapter;

    /**
     * Built in onCreateView; onResume, onPause and onDestroyView dereference it, so they depend on
     * onCreateView having run first.
     */
    private GoogleApiClient apiClient;
    /**
     * Newest location from updates, or the last known one read at view creation;
     * refreshMerchantList queries around this value, not fetchedLocation.
     */
    private Location lastLocation;
    protected LocationRequest locationRequest;
    private boolean locationRequested;
    /**
     * Holds only a fix judged good enough (fresh in onConnected, or under 25 m accuracy in
     * onLocationChanged); null means none has been accepted yet.
     */
    private Location fetchedLocation;
    /**
     * Shown by fetchMerchants and dismissed from three places: a non-success status, a network
     * error, or the end of saveMerchants.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onConnectionSuspended(int cause) {
    }

    /**
     * Does nothing while detached. Request code 456 must match the case in
     * onRequestPermissionsResult, which starts updates once the user grants access.
     */
    private void checkLocationPermission() {
        if (getActivity() != null) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 456);
            } else {
                startLocationUpdates();
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the screen stays blocked until one of the response paths
     * dismisses it.
     */
    private void fetchMerchants() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The request always carries this fixed list-updated timestamp instead of one read from
        // storage.
        long updatedTimestamp = 1467022493761l;
        // Requires a stored user record, because getCustomerId is called on it without a null
        // check.
        final UserData userData = UserDataManager.getInstance().getUserData();
        ProtoFetchMerchant.Request merchantRequest = ProtoFetchMerchant.Request.newBuilder()
                .setCustomerId(userData.getCustomerId())
                .setMerchantListUpdatedTimestamp(updatedTimestamp)
                .build();
        Request<?> protoRequest = new ProtoRequest<>(
                Request.Method.POST,
                "https://api.merchantpay.example/server/customer/fetch_merchant",
                merchantRequest,
                ProtoFetchMerchant.Response.getDefaultInstance(),
                new Response.Listener<ProtoFetchMerchant.Response>() {

                    @Override
                    public void onResponse(final ProtoFetchMerchant.Response response) {
                        // On success the dialog stays up; the background save dismisses it after
                        // the transaction commits.
                        if (response.getStatus().equals(ProtoFetchMerchant.Response.STATUS_CODES.SUCCESS)) {

                            // Merchants are saved off the UI thread
                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Fall back to default coordinates when none are stored
                                    double customerLat = userData.getLatitude() > 0 ? userData.getLatitude() : 12.9135084;

                                    double customerLon = userData.getLongitude() > 0 ? userData.getLongitude() : 77.6429345;
                                    saveMerchants(response.getUpdatedMerchantsList(), customerLat, customerLon);
                                }
                            });
                        } else if (getActivity() != null && !getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() != null && !getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });
        // Tagging with the fragment groups the request so Volley can cancel it by tag.
        protoRequest.setTag(this);
        // A 70,000 ms timeout with zero retries and no backoff means a single attempt that waits
        // up to 70 seconds.
        VolleyManager.getInstance(getActivity(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(protoRequest, new DefaultRetryPolicy(70 * 1000, 0, 0));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Removing every item keeps the host's menu entries hidden while this screen is shown.
        menu.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 456: {
                // An empty result array, as when the request is interrupted, is handled the same
                // as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                } else {
                    // Explain the permission, or send the user to the app settings
                    final ArrayList<PermissionItem> permissionItems = new ArrayList<>();
                    permissionItems.add(new PermissionItem(getString(R.string.permission_title_location),
                            getString(R.string.permission_message_location), PermissionItem.PermissionType.LOCATION));
                    // The rationale is shown when the user has denied before without blocking
                    // further prompts, so the dialog can ask again; otherwise the dialog offers
                    // the app settings.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION))
                        UIUtil.showPermissionDialog(getActivity(), permissionItems, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 456);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                            }
                        }, false);
                    else {
                        UIUtil.showPermissionDialog(getActivity(), permissionItems, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                                UIUtil.openAppSettings(getActivity());
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                            }
                        }, true);
                    }
                }
                // Returning here stops the handled code from reaching the default branch's second
                // super call.
                return;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the permission check and updates after a pause; the first start comes from
        // onConnected.
        if (apiClient.isConnected() && !locationRequested) {
            startLocationFlow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing updates while paused stops callbacks from reaching a hidden fragment.
        if (apiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    private void showSearchViews() {
        merchantList.setVisibility(View.VISIBLE);
        searchInput.setVisibility(View.VISIBLE);
    }

    /**
     * One-way flag: the first change to the amount reveals the search field and list, and later
     * edits do nothing more.
     */
    private boolean amountEdited = false;
    /**
     * While true, location updates skip refreshing so the filtered results on screen are not
     * replaced by the unfiltered nearby list.
     */
    private boolean searchNotBlank = false;

    public MerchantSelectorFragment() {
        // Required empty public constructor
    }

    /**
     * Accepts only text that parses as a double greater than zero: "12.5" passes, while "", "0",
     * "-3" and "abc" fail.
     */
    private boolean isValidAmount(String amount) {
        if (amount == null || amount.isEmpty())
            return false;

        double amt = 0;
        try {
            amt = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return false;
        }

        if (amt <= 0)
            return false;

        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (MerchantSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ReadyToPayIfc");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_pay_online_merchant_selector, container, false);
        ((BaseDrawerActivity) getActivity()).initToolbar().setTitle(R.string.title_online_payment);
        merchantAmountInput = v.findViewById(R.id.merchantAmout);

        merchantList = v.findViewById(R.id.merchanlist);
        searchInput = v.findViewById(R.id.inputSearch);

        // Both stay hidden until the amount watcher calls showSearchViews.
        merchantList.setVisibility(View.GONE);
        searchInput.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open so the amount can be typed at once.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // Static flag cleared here and set again by refreshMerchantList.
        ExploreMerchantsActivity.locationAvailable = false;

        merchantAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.info("DEBUG", "Text Changed" + s);
                if (!amountEdited) {
                    showSearchViews();
                    amountEdited = true;
                }
            }
        });
        final UserData userData = UserDataManager.getInstance().getUserData();

        double lat, lon;

        // Building the client also creates the location request that startLocationUpdates passes
        // on.
        buildGoogleApiClient();
        apiClient.connect();

        lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);

        // When no last location is available, the stored user coordinates are used for the first
        // query.
        lat = lastLocation != null ? lastLocation.getLatitude() : userData.getLatitude();
        lon = lastLocation != null ? lastLocation.getLongitude() : userData.getLongitude();

        // A null filter text gives the unfiltered list sorted around the given point.
        Cursor c = MerchantModel.queryNearby(lat, lon, null, null);
        // The adapter is given the stored user coordinates for distances; refreshMerchantList
        // later replaces them with the live location.
        merchantAdapter = new MerchantCursorAdapter(getActivity(), c, userData.getLatitude(), userData.getLongitude());
        // Filtering always searches around the stored user coordinates, not the live location.
        merchantAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {
                String query = constraint.toString();
                return MerchantModel.queryNearby(userData.getLatitude(), userData.getLongitude(), query, null);
            }
        });
        merchantList.setAdapter(merchantAdapter);
        searchInput.addTextChangedListener(new TextWatcher() {

            // Each keystroke starts an asynchronous filter that calls runQuery and swaps in the
            // matching cursor.
            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // When user changed the Text
                merchantAdapter.getFilter().filter(cs);

                merchantAdapter.notifyDataSetChanged();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String newText = editable.toString();
                // isEmpty is true for both null and "", so clearing the field lets location
                // refreshes resume.
                if (!StringUtils.isEmpty(newText)) {
                    searchNotBlank = true;
                } else {
                    searchNotBlank = false;
                }
            }
        });

        merchantList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                hideKeyboard(getActivity());
                String amt = merchantAmountInput.getText().toString();
                // With an invalid amount the listener is not called; a toast appears and focus
                // returns to the amount field.
                if (isValidAmount(amt)) {
                    // For a cursor adapter this is the row id of the tapped merchant.
                    long merchantId = merchantAdapter.getItemId(position);
                    listener.onMerchantSelected(Double.parseDouble(amt), merchantId);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.f_recharge_dth_invalid_amount), Toast.LENGTH_SHORT).show();
                    merchantAmountInput.requestFocus();
                }
            }
        });

        setHasOptionsMenu(true);
        // The flag defaults to false and saveMerchants sets it back to false, so a fetch runs only
        // while some other code has set it to true.
        if (KeyValueStore.getInstance().getBoolean("MERCHANT_FETCH", false))
            fetchMerchants();
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the connect call in onCreateView.
        apiClient.disconnect();
    }

    /**
     * The context must be an Activity because of the cast below; nothing happens when no view has
     * focus.
     */
    public static void hideKeyboard(Context ctx) {
        InputMethodManager inputManager = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Check if no view has focus:
        View v = ((Activity) ctx).getCurrentFocus();
        if (v == null)
            return;

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface MerchantSelectionListener {
        void onMerchantSelected(double amount, long id);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Falls back to the last known location only when no location has been fetched yet and
        // the client is connected. The list is refreshed unless a search is active, and the
        // refresh reads lastLocation, not fetchedLocation.
        if (fetchedLocation == null && apiClient.isConnected()) {
            fetchedLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            if (!searchNotBlank)
                refreshMerchantList();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location == null)
            return;

        lastLocation = location;
        if (location.getAccuracy() < 25.0f) {
            fetchedLocation = location;
            saveLocation(location);
        }
        if (!searchNotBlank)
            refreshMerchantList();
    }

    /**
     * Writes the user record only when one exists, but always updates the session coordinates.
     */
    private synchronized void saveLocation(Location location) {
        UserDataManager userDataManager = UserDataManager.getInstance();
        UserData userData = userDataManager.getUserData();
        if (userData != null) {
            userData.setLongitude(location.getLongitude());
            userData.setLatitude(location.getLatitude());
            userDataManager.saveUserData(userData);
        }
        UserSession.INSTANCE.lng = location.getLongitude();
        UserSession.INSTANCE.lat = location.getLatitude();
    }

    /**
     * Sets the static availability flag even when the adapter or location is missing and nothing
     * is re-queried.
     */
    private void refreshMerchantList() {
        ExploreMerchantsActivity.locationAvailable = true;
        if (merchantAdapter != null && lastLocation != null) {
            merchantAdapter.setUserLatitude(lastLocation.getLatitude());
            merchantAdapter.setUserLongitude(lastLocation.getLongitude());
            Cursor nearbyCursor = MerchantModel.queryNearby(lastLocation.getLatitude(),
                    lastLocation.getLongitude(), null, null);
            // changeCursor closes the previous cursor, so each refresh releases the old query.
            merchantAdapter.changeCursor(nearbyCursor);
            // update adapter
            merchantAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reached only after the permission is confirmed, and relies on the client being connected.
     */
    private void startLocationUpdates() {
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
    }

    /**
     * Returns the last known location only if its accuracy is no worse than desiredAccuracy and it
     * was taken at or after freshnessTime. With the values from onConnected, a fix at 120 m from
     * two minutes ago is returned, while one from eight minutes ago or with no last location gives
     * null.
     */
    private Location getLocationIfFresh(float desiredAccuracy, long freshnessTime) {
        Location tempLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
        Logger.info(TAG, "Fused Location " + tempLocation);
        Location newLocation = null;
        float bestUncertainty = Float.MAX_VALUE;
        long obtainTime = Long.MIN_VALUE;
        if (tempLocation != null) {
            float accuracy = tempLocation.getAccuracy();
            long time = tempLocation.getTime();
            if (accuracy < bestUncertainty) {
                bestUncertainty = accuracy;
                obtainTime = time;
                newLocation = tempLocation;
            }
        }
        if (bestUncertainty > desiredAccuracy || obtainTime < freshnessTime) {
            // Too far off or too stale
            return null;
        } else {
            // We don't need to get a new location because we have one that is
            // sufficiently fresh and accurate
            return newLocation;
        }
    }

    /**
     * Also creates the location request, so both the client and the request exist before connect
     * is called.
     */
    protected synchronized void buildGoogleApiClient() {
        GoogleApiClient.Builder mGoogleApiClientBuilder = new GoogleApiClient.Builder(getActivity());
        mGoogleApiClientBuilder.addConnectionCallbacks(this);
        mGoogleApiClientBuilder.addOnConnectionFailedListener(this);
        mGoogleApiClientBuilder.addApi(LocationServices.API);
        apiClient = mGoogleApiClientBuilder.build();
        createLocationRequest();
    }

    /**
     * Requests high-accuracy fixes about every 5 seconds, accepting them as often as every second.
     */
    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(5000L);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Accepts a last fix within 500 m that is less than 300,000 ms (five minutes) old. Both
     * branches start the permission check and updates, and only an accepted fix is saved right
     * away.
     */
    @Override
    public void onConnected(Bundle bundle) {
        fetchedLocation = getLocationIfFresh(500, System.currentTimeMillis() - 300000);
        if (fetchedLocation == null) {
            Logger.info(TAG, "GEO Location Connected with Location" + fetchedLocation);
            startLocationFlow();
            return;
        }
        startLocationFlow();
        if (fetchedLocation != null)
            saveLocation(fetchedLocation);
    }

    protected void startLocationFlow() {
        checkLocationPermission();
    }

    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
    }

    /**
     * Runs on a background thread. All merchants are written in one transaction, and the fetch
     * flag is cleared only after it commits; the dialog is then dismissed on the UI thread.
     */
    private void saveMerchants(List<ProtoFetchMerchant.Merchant> tempList, double customerLat, double customerLon) {
        SyncPersister persister = SyncPersister.getInstance();
        long startTime = System.currentTimeMillis();
        ActiveAndroid.beginTransaction();
        for (ProtoFetchMerchant.Merchant merchant : tempList) {
            persister.saveFetchedMerchant(merchant, customerLat, customerLon);
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
        Logger.info(TAG, "Time taken in saving merhant " + (System.currentTimeMillis() - startTime));
        KeyValueStore.getInstance().putBoolean("MERCHANT_FETCH", false);
        if (getActivity() != null && !getActivity().isFinishing())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && !getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            });
    }
}
