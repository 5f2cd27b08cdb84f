/*
 * Drives one loan step where the customer types a postal address, photographs an address proof, or
 * both, as the addressPageType argument decides. Typing a six-digit PIN fetches state, city and
 * district from the server. Proof photos come from the camera or gallery after runtime permission
 * checks, and their file paths are kept in fields that also drive the save button. On save the
 * inputs are validated, SMS and location permissions are requested, the last known location is
 * read and stored, and submitAddress builds a Bundle. Address-only data goes straight to the host
 * activity through FragmentInteraction, while photo pages encode the images to JPEG, upload them
 * and hand the bundle over with the returned document URL.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.AddressTypeAdapter;
import com.dordalin.payment.ubeamclient.adapter.PermissionListAdapter;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.model.AddressProofList;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.UserSession;
import com.dordalin.payment.ubeamclient.view.MediaFileUtils;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;
import com.dordalin.upay.protocol.ProtoPinCode;
import com.dordalin.upay.protocol.ProtoUploadDocumentLending;

import app.data.sync.Analytics;
import app.data.sync.UIUtil;
import app.util.log.Logger;
import app.net.request.ProtoRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the loan address details and the address proof photos.
 * Activities that contain this fragment must implement the
 * {@link LoanAddressFragment.FragmentInteraction} interface
 * to handle interaction events.
 */
public class LoanAddressFragment extends androidx.fragment.app.Fragment implements View.OnClickListener, AddressTypeAdapter.AddressTypeListener {

    /**
     * Log tag used for the image viewer failures and the location settings messages.
     */
    private static String TAG = LoanAddressFragment.class.getSimpleName();
    /**
     * Proof types read from the addressChangeProofAcceptedList argument for the two photo page
     * types. Entry 0 is the starting choice, and selectedProofIndex indexes into proofTypes when
     * the proof name is submitted.
     */
    private AddressProofList addressProofList;
    /**
     * Set once from the arguments in onCreateView, then read by submitAddress and validateAddress
     * to pick a flow: DETAIL_ADDRESS sends only the typed address, PHOTO_ADDRESS only the proof
     * photo, and DETAIL_PHOTO_ADDRESS both. With a null or any other value, validation passes and
     * submitAddress sends nothing after storing the location.
     */
    private ProtoLoanApprovalInfo.Response.ADDRESS_PAGE_TYPE pageType;
    /**
     * Sections whose visibility onCreateView switches per page type. frontUploadLayout and
     * backUploadLayout are also restyled as filled or outlined buttons as photos are chosen.
     */
    public LinearLayout proofTypeLayout, detailAddressLayout, addressProofLayout, frontUploadLayout, backUploadLayout, houseLayout;
    private RadioGroup addressTypeGroup;
    /**
     * All six fields are restored from the arguments. District, city and state are then disabled
     * and change only through the PIN lookup in fetchPinDetails.
     */
    private EditText pinCodeEdit, districtEdit, cityEdit, addressLineOneEdit, addressLineTwoEdit, stateEdit;
    /**
     * Host activity, cast in onAttach and set to null in onDetach. It receives the finished bundle
     * through onSelfieEvent.
     */
    private FragmentInteraction listener;
    private LinearLayout frontProofPreview, backProofPreview;
    private TextView proofHeader, addressProofText, saveButton, backUploadButton, frontUploadButton, proofHeaderDetail;

    /**
     * Proof type picker built by showAddressProofTypeDialog. It is kept in a field so
     * onProofSelected can close it after a choice, and each new picker replaces it.
     */
    private androidx.appcompat.app.AlertDialog dialog;
    /**
     * Narrowed from the long creditLineId argument and sent with the uploaded document.
     * Bundle.getLong gives 0 when the key is absent.
     */
    private int creditLineId;
    /**
     * Whether this fragment currently has the shared progress indicator up. fetchPinDetails and
     * uploadAddressDocument check it before opening another one, and error paths clear it when
     * they hide the indicator. The same value is passed to the host as isProgressShowingGlobal.
     */
    private boolean progressShowing = false;
    /**
     * Set to true by populateProofOptions. When true, the submitted proof name comes from
     * addressProofList at selectedProofIndex; otherwise it comes from the text of
     * addressProofText.
     */
    private boolean proofListShown = false;
    /**
     * Index into addressProofList.proofTypes. It starts at the first entry and is changed both by
     * the radio group and by the picker dialog.
     */
    private int selectedProofIndex = 0;
    /**
     * Sent as addressChangeDocumentPosition in decimal text, so 0 goes out as "0".
     */
    private int documentPosition = 0;
    /**
     * An empty string means no photo has been chosen yet. The path is set from a camera or
     * gallery result.
     */
    private String frontImagePath = "";
    /**
     * The file captureImage asked the camera to write. It becomes the front or back path only when
     * the camera returns a photo, so a cancelled capture keeps the earlier one.
     */
    private String pendingCameraPath = "";
    /**
     * User record read in onCreateView. Its customer id goes into both the PIN lookup and the
     * upload request.
     */
    private UserData customer;
    /**
     * Header block. Each of header, sub header and error line takes its argument when that
     * argument is present and non-empty; otherwise it falls back to a default text or is hidden,
     * depending on the page type.
     */
    private LinearLayout headerLayout;
    private TextView header;
    private TextView subHeader;
    private TextView headerError;
    /**
     * Back photo path, with the same empty-string convention as frontImagePath. Validation and the
     * save button consult it only when dualPhotoRequired is true.
     */
    private String backImagePath = "";
    /**
     * Whether the chosen proof needs a front and a back photo. It decides whether the back upload
     * row shows, whether save waits for both paths, and whether submitAddress merges two images or
     * encodes one.
     */
    protected boolean dualPhotoRequired;
    /**
     * Last known position from the fused provider. It is set only from a successful, non-null
     * result and read by submitAddress for the lat and long extras.
     */
    protected Location location;
    /**
     * Starts empty and is put into the bundle as addressDocPath in both address-detail flows.
     */
    private String addressDocPath = "";
    /**
     * Starts as the coarse location permission and is replaced in onCreateView by the one UIUtil
     * picks for this screen. The same string is used when checking, requesting and reading back
     * the 547 result, so all three stay in step.
     */
    private String locationPermission = UIUtil.coarseLocationPermission;
	/**
	 * Fused location client. It is created in onCreateView, and again in fetchLocation if it is
	 * still null there.
	 */
	private com.google.android.gms.location.FusedLocationProviderClient locationClient;
    /**
     * Starts a PIN lookup as soon as the field holds exactly six characters. For example, typing
     * the sixth digit of 123456 hides the keyboard, parses the text to the int 123456 and calls
     * fetchPinDetails. Deleting a digit or typing a seventh character starts nothing.
     */
    TextWatcher pinTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String pin = s.toString();
            if (pin.length() == 6) {
                AppUtils.hideKeyboard(getActivity());
                // The request pairs the parsed PIN with the customer id from the record read in
                // onCreateView.
                ProtoPinCode.Request request = ProtoPinCode.Request.newBuilder().setCustomerId(customer.getCustomerId()).setPincode(Integer.parseInt(pin)).build();
                fetchPinDetails(request, getString(R.string.please_wait));
            }
        }
    };

    /*============================LocationWorks=============================*/
    private void fetchLocation() {
        // Gets the device position before submitting. With the GPS provider on, it opens the
        // progress indicator and asks the fused client for its last known location; a non-null
        // result is stored and passed into submitAddress with the indicator still up. With GPS
        // off, checkLocationSettings asks the user to turn it on. Its resolution result returns
        // through onActivityResult with request code 1, which calls this method again.
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
	    boolean gps_enabled = false;
	    // Any exception from isProviderEnabled leaves gps_enabled false, so the settings path is
	    // taken.
	    try {
		    gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	    } catch(Exception ex) {}
        if (gps_enabled) {
	        if (locationClient == null) {
                locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(getActivity());
	        }
	        // On success the indicator stays up through submitAddress. It is hidden there only on
	        // failure; otherwise its state reaches the host as isProgressShowingGlobal.
	        AppUtils.showProgressDialog(getActivity(), getString(R.string.please_wait));
	        progressShowing = true;
            locationClient.getLastLocation().addOnCompleteListener(getActivity(), new com.google.android.gms.tasks.OnCompleteListener<Location>() {
		        @Override
		        public void onComplete(com.google.android.gms.tasks.Task<Location> task) {
			        // getLastLocation can complete successfully with no location. That case is
			        // treated like a failure: the indicator closes and a toast appears.
			        if (task.isSuccessful() && task.getResult() != null) {
                        location = task.getResult();
				        submitAddress();
			        } else {
				        if (progressShowing) {
					        AppUtils.hideProgressDialog();
					        progressShowing = false;
				        }
				        Toast.makeText(getActivity(), "Unable to fetch your location!", Toast.LENGTH_LONG).show();
			        }
		        }
	        });
        } else {
            checkLocationSettings(getActivity());
        }
    }

    /**
     * Builds a dialog listing the proof types in a vertical RecyclerView. The adapter gets the
     * current selectedProofIndex and this fragment as its AddressTypeListener. A choice comes back
     * through onProofSelected, which stores it and closes the dialog through the dialog field.
     */
    private void showAddressProofTypeDialog() {
        View dilaogView = ((LayoutInflater) getActivity().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.address_proof_type_recycler_dilogue, null, false);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setView(dilaogView);

        dialog = builder.create();
        // A transparent window background, so only the inflated layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView addressRecycler = dilaogView.findViewById(R.id.doc_type_recycler);

        /*============================Setting Options in Recycler============================*/
        AddressTypeAdapter adapter = new AddressTypeAdapter(addressProofList, getActivity(), selectedProofIndex, this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        addressRecycler.setLayoutManager(manager);
        addressRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        addressRecycler.setAdapter(adapter);
        addressRecycler.setHasFixedSize(true);
        dialog.show();
        dialog.setCancelable(true);
    }

    /**
     * Filled in the 547 handler from shouldShowRequestPermissionRationale for the location
     * permission, after the user answered.
     */
    private boolean showLocationRationale;
    /**
     * Captured for coarse location before the SMS and location request is made. The 547 handler
     * uses it to choose between asking again and opening settings.
     */
    private boolean showCoarseLocationRationale;

    /**
     * Runs after save passes validation and before the location fetch. READ_SMS and the location
     * permission, whichever are not granted, are requested together with code 547, and each one
     * asked is logged to Analytics. The 547 handler calls fetchLocation once both are granted.
     * With nothing missing, or below Android M, it goes straight to fetchLocation.
     */
    private void requestSmsAndLocationPermissions() {
        boolean hasSmsReadPermission = PackageManager.PERMISSION_GRANTED == androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_SMS);
        boolean hasLocationPermission = PackageManager.PERMISSION_GRANTED == androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), locationPermission);
        List<String> permissionsToRequest = new ArrayList<>();

        if (!hasSmsReadPermission) {
            permissionsToRequest.add(android.Manifest.permission.READ_SMS);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION" , "PERMISSION_ASKED   hasSmsReadPermission ");
            Logger.verbose("Loan_Log_permission" , "LOAN_REQUIRED_PERMISSION   hasSmsReadPermission   PERMISSION_ASKED");
        }
        if (!hasLocationPermission) {
            // Recorded before the system prompt appears, so the 547 handler can compare the
            // earlier rationale state with the one after the answer.
            showCoarseLocationRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION);
            permissionsToRequest.add(locationPermission);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION" , "PERMISSION_ASKED   hasLocationPermission ");
            Logger.verbose("Loan_Log_permission" , "LOAN_REQUIRED_PERMISSION    hasLocationPermission  PERMISSION_ASKED");
        }
        if (!permissionsToRequest.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissions = new String[permissionsToRequest.size()];
                permissions = permissionsToRequest.toArray(permissions);
                // Code 547 ties the answer to the SMS and location case of
                // onRequestPermissionsResult.
                requestPermissions(permissions, 547);
            } else {
                fetchLocation();
            }
        } else {
            // turn on location
            fetchLocation();
        }
    }

    /**
     * Opens this app's details page in system settings, so the user can switch on permissions by
     * hand. It is started with 412, a code onActivityResult has no branch for, so returning from
     * settings does not restart the save flow.
     */
    public void openAppSettings() {
        Uri packageUri = Uri.fromParts("package", getActivity().getPackageName(), null);
        Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(appSettingsIntent, 412);
    }

    /**
     * Last step of save, reached from a location result. It first stores the position in the saved
     * user record and in UserSession, then builds a bundle for the page type. DETAIL_ADDRESS hands
     * the typed address straight to the host. The two photo page types encode the photos to JPEG
     * and go through uploadAddressDocument, which adds the returned document URL before handing
     * off.
     */
    public void submitAddress() {
        try {
            // Locks on the UserData class while the record is read, changed and saved. A missing
            // user or location skips the update, and any exception here is swallowed so the submit
            // still continues.
            synchronized (UserData.class) {
                UserData user = UserDataManager.getInstance().getUserData();
                if (user != null && location != null) {
                    user.setLatitude(location.getLatitude());
                    user.setLongitude(location.getLongitude());
                    UserDataManager.getInstance().saveUserData(user);
                    UserSession.INSTANCE.lng = location.getLongitude();
                    UserSession.INSTANCE.lat = location.getLatitude();
                }
            }
        } catch (Exception e) { /* Ignore */ }
        Bundle bundle = new Bundle();
        // Coordinates go as decimal strings under lat and long. With no location, both keys are
        // absent.
        if (location != null) {
            bundle.putString("lat", String.valueOf(location.getLatitude()));
            bundle.putString("long", String.valueOf(location.getLongitude()));
        }

        // One stream collects the JPEG bytes for whichever photo branch runs; DETAIL_ADDRESS
        // leaves it unused.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        if (pageType == ProtoLoanApprovalInfo.Response.ADDRESS_PAGE_TYPE.DETAIL_PHOTO_ADDRESS) {
            bundle.putString("finalAddressLineOne", addressLineOneEdit.getText().toString());
            bundle.putString("finalAddressLineTwo", addressLineTwoEdit.getText().toString());
            bundle.putString("finalDistrict", districtEdit.getText().toString());
            bundle.putString("finalPin", pinCodeEdit.getText().toString());
            bundle.putString("finalCity", cityEdit.getText().toString());
            bundle.putString("finalState", stateEdit.getText().toString());
            bundle.putString("addressDocPath", addressDocPath);
            // The proof name comes from the list entry at selectedProofIndex once
            // populateProofOptions has run; before that it comes from the label text.
            if (!proofListShown) {
                bundle.putString("addressChangeProofSubmitted", addressProofText.getText().toString());
            } else {
                bundle.putString("addressChangeProofSubmitted", addressProofList.proofTypes.get(selectedProofIndex).getAddressProof());
            }
            bundle.putString("addressChangeDocumentPosition", String.valueOf(documentPosition));

            try {
                // The files are decoded from disk. The back image is decoded only in dual mode and
                // only when a back path exists.
                Bitmap frontMemory = MediaFileUtils.decodeBitmapFile(frontImagePath);
                Bitmap backMemory = null;
                if (backImagePath != null && !backImagePath.isEmpty() && dualPhotoRequired) {
                    backMemory = MediaFileUtils.decodeBitmapFile(backImagePath);
                }
                if (dualPhotoRequired) {
                    // Dual mode puts front and back side by side, then bounds the result by 2048
                    // by 1024 before compressing. For example, two 1600 by 1200 photos merge to
                    // 3200 by 1200, which exceeds both limits and goes to scaleBitmap. A 1500 by
                    // 900 merge is compressed as it is.
                    Bitmap mergedBitmap = mergeBitmaps(frontMemory, backMemory);
                    if (mergedBitmap.getWidth() > 2048 || mergedBitmap.getHeight() > 1024) {
                        mergedBitmap = MediaFileUtils.scaleBitmap(mergedBitmap, 2048, 1024);
                    }
                    // JPEG at quality 100, the highest the encoder takes, so the upload size is
                    // held down only by the pixel bound above.
                    mergedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                } else {
                    // Single mode bounds one photo by 1024 by 1024. A 3000 by 4000 photo goes to
                    // scaleBitmap, while an 800 by 600 one is sent at its own size.
                    Bitmap mergedBitmap = MediaFileUtils.decodeBitmapFile(frontImagePath);
                    if (mergedBitmap.getWidth() > 1024 || mergedBitmap.getHeight() > 1024) {
                        mergedBitmap = MediaFileUtils.scaleBitmap(mergedBitmap, 1024, 1024);
                    }
                    mergedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                }
                // The bytes go into the bundle only after encoding succeeds. Any failure while
                // decoding, merging or compressing hides the indicator, shows a toast and returns
                // before upload.
                bundle.putByteArray("address_doc_byte", stream.toByteArray());
            } catch (Exception e) {
                AppUtils.hideProgressDialog();
                progressShowing = false;
                Toast.makeText(getActivity(), "Unable to access media", Toast.LENGTH_LONG).show();
                return;
            }
            // The page type is added last, and then the upload starts. The host sees this bundle
            // only after a successful upload reply.
            bundle.putSerializable("addressPageType", pageType);
            uploadAddressDocument(bundle);
        } else if (pageType == ProtoLoanApprovalInfo.Response.ADDRESS_PAGE_TYPE.DETAIL_ADDRESS) {
            bundle.putString("finalAddressLineOne", addressLineOneEdit.getText().toString());
            bundle.putString("finalAddressLineTwo", addressLineTwoEdit.getText().toString());
            bundle.putString("finalDistrict", districtEdit.getText().toString());
            bundle.putString("finalPin", pinCodeEdit.getText().toString());
            bundle.putString("finalCity", cityEdit.getText().toString());
            bundle.putString("finalState", stateEdit.getText().toString());
            bundle.putString("addressDocPath", addressDocPath);
            if (!proofListShown) {
                bundle.putString("addressChangeProofSubmitted", addressProofText.getText().toString());
            } else {
                bundle.putString("addressChangeProofSubmitted", addressProofList.proofTypes.get(selectedProofIndex).getAddressProof());
            }
            bundle.putString("addressChangeDocumentPosition", String.valueOf(documentPosition));
            bundle.putSerializable("addressPageType", pageType);
            bundle.putBoolean("isProgressShowingGlobal", progressShowing);

            listener.onSelfieEvent(ActionType.address_page, bundle, getString(R.string.please_wait));
        } else if (pageType == ProtoLoanApprovalInfo.Response.ADDRESS_PAGE_TYPE.PHOTO_ADDRESS) {
            if (!proofListShown) {
                bundle.putString("addressChangeProofSubmitted", addressProofText.getText().toString());
            } else {
                bundle.putString("addressChangeProofSubmitted", addressProofList.proofTypes.get(selectedProofIndex).getAddressProof());
            }
            try {
                Bitmap frontMemory = MediaFileUtils.decodeBitmapFile(frontImagePath);
                Bitmap backMemory = null;
                if (backImagePath != null && !backImagePath.isEmpty() && dualPhotoRequired) {
                    backMemory = MediaFileUtils.decodeBitmapFile(backImagePath);
                }
                // Same size limits as the combined flow: 2048 by 1024 for a merged pair and 1024
                // by 1024 for one photo.
                if (dualPhotoRequired) {
                    Bitmap mergedBitmap = mergeBitmaps(frontMemory, backMemory);
                    if (mergedBitmap.getWidth() > 2048 || mergedBitmap.getHeight() > 1024) {
                        mergedBitmap = MediaFileUtils.scaleBitmap(mergedBitmap, 2048, 1024);
                    }
                    mergedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                } else {
                    Bitmap mergedBitmap = MediaFileUtils.decodeBitmapFile(frontImagePath);
                    if (mergedBitmap.getWidth() > 1024 || mergedBitmap.getHeight() > 1024) {
                        mergedBitmap = MediaFileUtils.scaleBitmap(mergedBitmap, 1024, 1024);
                    }
                    mergedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                }
                bundle.putByteArray("address_doc_byte", stream.toByteArray());
            } catch (Exception e) {
                // A failure here returns before uploadAddressDocument. The chosen paths and fields
                // stay as they were, so save can be tapped again.
                AppUtils.hideProgressDialog();
                progressShowing = false;
                Toast.makeText(getActivity(), "Unable to access media", Toast.LENGTH_LONG).show();
                return;
            }
            bundle.putSerializable("addressPageType", pageType);
            uploadAddressDocument(bundle);
        }
    }

    /**
     * Lays out the two-photo mode. The front button reads Upload or Reupload, filled or outlined,
     * depending on whether a front path exists, and the back row is made visible. Save appears
     * only when both paths are non-empty; for example, a front photo with an empty back keeps it
     * hidden.
     */
    public void updateFrontPhotoUi() {
        frontUploadButton.setText("Upload front photo");
        if (!"".equals(frontImagePath) && frontImagePath != null) {
            frontUploadButton.setText("Reupload front photo");
            frontUploadLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_rec_border));
            frontUploadButton.setTextColor(getResources().getColor(R.color.lending_accent_type));
        } else {
            frontUploadLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lending_new_full_btn));
            frontUploadButton.setTextColor(getResources().getColor(R.color.trueWhite));
        }
        // Back styling changes only when the row was hidden. Switching from one photo to two after
        // a front photo exists therefore gives the back button the filled style, while a row
        // already showing keeps its look.
        if (backUploadLayout.getVisibility() != View.VISIBLE) {
            backUploadLayout.setVisibility(View.VISIBLE);
            if (!"".equals(frontImagePath) && frontImagePath != null) {
                if (backImagePath == null || "".equals(backImagePath)) {
                    backUploadLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lending_new_full_btn));
                    backUploadButton.setTextColor(getResources().getColor(R.color.trueWhite));
                }
            }
        }
        if (!"".equals(frontImagePath) && frontImagePath != null && !"".equals(backImagePath) && backImagePath != null)
            saveButton.setVisibility(View.VISIBLE);
        else
            saveButton.setVisibility(View.GONE);
    }

    /**
     * Lays out the one-photo mode. The back row is hidden and save depends on the front path
     * alone, so a back path left over from a two-photo proof has no effect on the button.
     */
    public void updateSinglePhotoUi() {
        frontUploadButton.setText("Upload  photo");
        if (!"".equals(frontImagePath) && frontImagePath != null) {
            frontUploadButton.setText("Reupload photo");
            frontUploadLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_rec_border));
            frontUploadButton.setTextColor(getResources().getColor(R.color.lending_accent_type));
        } else {
            frontUploadLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lending_new_full_btn));
            frontUploadButton.setTextColor(getResources().getColor(R.color.trueWhite));
        }
        if (backUploadLayout.getVisibility() != View.GONE) {
            backUploadLayout.setVisibility(View.GONE);
        }
        if (!"".equals(frontImagePath) && frontImagePath != null)
            saveButton.setVisibility(View.VISIBLE);
        else
            saveButton.setVisibility(View.GONE);
    }

    /**
     * Handles four photo results and the location settings result. Codes 60 and 65 are gallery
     * picks for front and back, whose path comes from the returned URI. Codes 100 and 151 are
     * camera captures for front and back, which take the path from pendingCameraPath. Code 1 is
     * the GPS resolution from checkLocationSettings. Each photo branch shows that side's preview
     * link, restyles its button as a reupload, then calls setImagePath, which updates the path and
     * the save button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled gallery pick, or one with no data, leaves every path and view as it was.
        if (requestCode == 60 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                frontProofPreview.setVisibility(View.VISIBLE);
                if (dualPhotoRequired)
                    frontUploadButton.setText("Reupload front photo");
                else
                    frontUploadButton.setText("Reupload photo");
                frontUploadLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_rec_border));
                frontUploadButton.setTextColor(getResources().getColor(R.color.lending_accent_type));
                // With no back photo yet, the back button takes the filled style, the same one
                // updateFrontPhotoUi uses for a pending back upload.
                if (backImagePath == null || "".equals(backImagePath)) {
                    backUploadLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lending_new_full_btn));
                    backUploadButton.setTextColor(getResources().getColor(R.color.trueWhite));
                }
                // If the resolved path is null, setImagePath keeps the old path and shows a toast
                // instead.
                setImagePath(AppUtils.getPathFromUri(data.getData(), getActivity()), true);
            }
        } else if (requestCode == 65 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                backProofPreview.setVisibility(View.VISIBLE);
                if (dualPhotoRequired)
                    backUploadButton.setText("Reupload back photo");
                else
                    backUploadButton.setText("Reupload photo");
                backUploadLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_rec_border));
                backUploadButton.setTextColor(getResources().getColor(R.color.lending_accent_type));
                setImagePath(AppUtils.getPathFromUri(data.getData(), getActivity()), false);
            }
        } else if (requestCode == 100) {
            // A cancelled capture changes nothing, and the file handed to the camera never becomes
            // frontImagePath.
            if (resultCode == Activity.RESULT_OK) {
                frontProofPreview.setVisibility(View.VISIBLE);
                if (dualPhotoRequired)
                    frontUploadButton.setText("Reupload front photo");
                else
                    frontUploadButton.setText("Reupload photo");
                frontUploadLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_rec_border));
                frontUploadButton.setTextColor(getResources().getColor(R.color.lending_accent_type));
                // Camera results carry no path. The file path captureImage stored in
                // pendingCameraPath is applied, and that also refreshes the save button.
                setImagePath(pendingCameraPath, true);
            }
        } else if (requestCode == 151) {
            if (resultCode == Activity.RESULT_OK) {
                backProofPreview.setVisibility(View.VISIBLE);
                if (dualPhotoRequired)
                    backUploadButton.setText("Reupload back photo");
                else
                    backUploadButton.setText("Reupload photo");
                backUploadLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_rec_border));
                backUploadButton.setTextColor(getResources().getColor(R.color.lending_accent_type));
                setImagePath(pendingCameraPath, false);
            }
        } else if (requestCode == 1) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // All required changes were successfully made
                    fetchLocation();
                    break;
                case Activity.RESULT_CANCELED:
                    // The user was asked to change settings, but chose not to
                    ArrayList<PermissionItem> items = new ArrayList<>();
                    items.add(new PermissionItem("Enable GPS", getString(R.string.permission_message_location_loan), PermissionItem.PermissionType.LOCATION));
                    showPermissionDialog(items, true, true , false , false , false);
                    break;
            }
        }
    }

    /**
     * Binds the host as the FragmentInteraction listener. If the activity does not implement it, a
     * ClassCastException naming the activity is thrown at attach time, before onSelfieEvent is
     * ever needed.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            listener = (FragmentInteraction) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FragmentInteraction");
        }
    }

    /**
     * Routes taps from the proof label, the two upload buttons, the two preview links and save.
     * Save checks the inputs for the page type first, and only a valid form goes on to
     * permissions, location and submit.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_proof_type:
                showAddressProofTypeDialog();
                break;
            case R.id.front_upload_address_btn:
                showImageSourceDialog(true);
                break;
            case R.id.back_upload_address_btn:
                showImageSourceDialog(false);
                break;
            // Opens the saved front photo in an image viewer through its MediaStore URI. Any
            // failure, such as no activity handling the intent, is only logged.
            case R.id.front_show_address_proof_btn:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(getMediaUriForFile(DordaLinApplication.appContext, new File(frontImagePath)), "image/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Logger.verbose(TAG, "exception in open image: " + e.getMessage());
                }
                break;
            // Same viewer path as the front preview, for the back photo file.
            case R.id.back_show_address_proof_btn:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(getMediaUriForFile(DordaLinApplication.appContext, new File(backImagePath)), "image/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Logger.verbose(TAG, "exception in open image: " + e.getMessage());
                }
                break;
            case R.id.aadhaar_save_address_btn:
                // The current paths are validated as they are now; the back path counts only when
                // dualPhotoRequired is true.
                boolean valid = validateAddress(addressLineOneEdit.getText().toString(),
                        addressLineTwoEdit.getText().toString(), districtEdit.getText().toString(),
                        pinCodeEdit.getText().toString(), cityEdit.getText().toString(), stateEdit.getText().toString(),
                        frontImagePath, backImagePath);
                if (valid) {
                    requestSmsAndLocationPermissions();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds every view, sets the starting state, then shapes the screen by page type from the
     * arguments. With no arguments, the page type stays null, the fields stay empty, and no PIN
     * watcher or editor actions are set up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_loan_address, container, false);
        saveButton = view.findViewById(R.id.aadhaar_save_address_btn);
        frontUploadButton = view.findViewById(R.id.front_upload_address_btn);
        backUploadButton = view.findViewById(R.id.back_upload_address_btn);
        proofHeader = view.findViewById(R.id.address_proof_type_header);
        proofHeaderDetail = view.findViewById(R.id.address_proof_type_header_detail);
        frontProofPreview = view.findViewById(R.id.front_show_address_proof_btn);
        backProofPreview = view.findViewById(R.id.back_show_address_proof_btn);
        addressProofLayout = view.findViewById(R.id.address_proof_type_layout);
        detailAddressLayout = view.findViewById(R.id.detail_address_layout);
        frontUploadLayout = view.findViewById(R.id.front_document_upload_layout);
        backUploadLayout = view.findViewById(R.id.back_document_upload_layout);
        addressTypeGroup = view.findViewById(R.id.radio_address_type);
        proofTypeLayout = view.findViewById(R.id.proof_type_layout);
        houseLayout = view.findViewById(R.id.house_layout);
        pinCodeEdit = view.findViewById(R.id.pin_code_edittext);
        districtEdit = view.findViewById(R.id.district_edittext);
        cityEdit = view.findViewById(R.id.city_edittext);
        addressLineOneEdit = view.findViewById(R.id.address_line_one_et);
        addressLineTwoEdit = view.findViewById(R.id.address_line_two_et);
        stateEdit = view.findViewById(R.id.dilog_state_et);
        addressProofText = view.findViewById(R.id.address_proof_type);
        addressProofText.setOnClickListener(this);
        Boolean isFront = false;
        proofTypeLayout.setOnClickListener(this);
        // The user record read here supplies the customer id for both network requests.
        customer = UserDataManager.getInstance().getUserData();
        frontProofPreview.setOnClickListener(this);
        backProofPreview.setOnClickListener(this);
	    locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(getActivity());
        /*Button Work*/
        saveButton.setOnClickListener(this);
        // Save starts hidden. It appears once the required photos exist, or at once for
        // DETAIL_ADDRESS.
        saveButton.setVisibility(View.GONE);
        frontUploadButton.setOnClickListener(this);
        backUploadButton.setOnClickListener(this);
        frontProofPreview.setVisibility(View.GONE);
        backProofPreview.setVisibility(View.GONE);
        frontUploadLayout.setVisibility(View.VISIBLE);
        /*Header Work*/
        headerLayout = view.findViewById(R.id.header_layout);
        headerLayout.setVisibility(View.VISIBLE);
        header = view.findViewById(R.id.header);
        subHeader = view.findViewById(R.id.sub_header);
        headerError = view.findViewById(R.id.header_error);
        subHeader.setVisibility(View.GONE);
        frontUploadLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lending_new_full_btn));
        frontUploadButton.setTextColor(getResources().getColor(R.color.trueWhite));

        // Replaces the default coarse permission before any permission check can run.
        locationPermission = UIUtil.getLocationPermission(UIUtil.PermissionScreen.LOAN_ADDRESS);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            creditLineId = (int) arguments.getLong("creditLineId");
            // Each address field is restored from the same final* keys that submitAddress writes,
            // with an empty string when a key is absent.
            addressLineOneEdit.setText(arguments.getString("finalAddressLineOne", ""));
            addressLineTwoEdit.setText(arguments.getString("finalAddressLineTwo", ""));
            districtEdit.setText(arguments.getString("finalDistrict", ""));
            pinCodeEdit.setText(arguments.getString("finalPin", ""));
            cityEdit.setText(arguments.getString("finalCity", ""));
            stateEdit.setText(arguments.getString("finalState", ""));
            // The page type decides which sections show. The three branches below match those in
            // submitAddress and validateAddress.
            pageType = (ProtoLoanApprovalInfo.Response.ADDRESS_PAGE_TYPE) arguments.getSerializable("addressPageType");
            // Address fields and proof photos together. The first proof type sets the label and
            // the photo mode, matching selectedProofIndex 0, and populateProofOptions then adds
            // one radio button per proof type.
            if (pageType == ProtoLoanApprovalInfo.Response.ADDRESS_PAGE_TYPE.DETAIL_PHOTO_ADDRESS) {
                header.setVisibility(View.VISIBLE);
                if (arguments.getString("header") != null && !"".equals(arguments.getString("header")))
                    header.setText(arguments.getString("header"));
                else
                    header.setText("Address Detail");
                if (arguments.getString("subHeader") != null && !"".equals(arguments.getString("subHeader"))) {
                    subHeader.setText(arguments.getString("subHeader"));
                    subHeader.setVisibility(View.VISIBLE);
                } else
                    subHeader.setVisibility(View.GONE);
                if (arguments.getString("headerError") != null && !"".equals(arguments.getString("headerError"))) {
                    headerError.setText(arguments.getString("headerError"));
                    headerError.setVisibility(View.VISIBLE);
                } else
                    headerError.setVisibility(View.GONE);
                proofHeader.setVisibility(View.VISIBLE);
                addressProofList = (AddressProofList) arguments.getSerializable("addressChangeProofAcceptedList");
                addressProofText.setText(addressProofList.getProofTypes().get(0).getAddressProof());
                dualPhotoRequired = addressProofList.proofTypes.get(0).getIsDualPhotoRequired();
                if (addressProofList.getProofTypes().get(0).getIsDualPhotoRequired())
                    updateFrontPhotoUi();
                else
                    updateSinglePhotoUi();
                if (addressProofList != null)
                    populateProofOptions(addressProofList);
            } else if (pageType == ProtoLoanApprovalInfo.Response.ADDRESS_PAGE_TYPE.PHOTO_ADDRESS) {
                header.setVisibility(View.VISIBLE);
                if (arguments.getString("header") != null && !"".equals(arguments.getString("header")))
                    header.setText(arguments.getString("header"));
                else
                    header.setText("Address Proof Detail");
                if (arguments.getString("subHeader") != null && !"".equals(arguments.getString("subHeader"))) {
                    subHeader.setText(arguments.getString("subHeader"));
                    subHeader.setVisibility(View.VISIBLE);
                    proofHeaderDetail.setVisibility(View.GONE);
                } else {
                    proofHeaderDetail.setVisibility(View.GONE);
                    subHeader.setText(getString(R.string.address_proof_type_detail));
                    subHeader.setVisibility(View.VISIBLE);
                }
                houseLayout.setVisibility(View.GONE);
                proofHeader.setVisibility(View.GONE);
                addressProofList = (AddressProofList) arguments.getSerializable("addressChangeProofAcceptedList");
                addressProofLayout.setVisibility(View.VISIBLE);
                detailAddressLayout.setVisibility(View.GONE);
                addressProofText.setText(addressProofList.getProofTypes().get(0).getAddressProof());
                dualPhotoRequired = addressProofList.proofTypes.get(0).getIsDualPhotoRequired();
                if (addressProofList != null)
                    populateProofOptions(addressProofList);
            } else if (pageType == ProtoLoanApprovalInfo.Response.ADDRESS_PAGE_TYPE.DETAIL_ADDRESS) {
                header.setVisibility(View.VISIBLE);
                if (arguments.getString("header") != null && !"".equals(arguments.getString("header")))
                    header.setText(arguments.getString("header"));
                else
                    header.setText("Address Detail");
                if (arguments.getString("subHeader") != null && !"".equals(arguments.getString("subHeader"))) {
                    subHeader.setText(arguments.getString("subHeader"));
                    subHeader.setVisibility(View.VISIBLE);
                } else
                    subHeader.setVisibility(View.GONE);
                addressProofLayout.setVisibility(View.GONE);
                detailAddressLayout.setVisibility(View.VISIBLE);
                frontUploadLayout.setVisibility(View.GONE);
                backUploadLayout.setVisibility(View.GONE);
                saveButton.setVisibility(View.VISIBLE);
            }
            // Puts the cursor after any restored text, so typing continues at the end.
            moveCursorToEnd(addressLineOneEdit);
            moveCursorToEnd(addressLineTwoEdit);
            moveCursorToEnd(pinCodeEdit);
            // The watcher is added after the PIN text is restored above, so a restored six-digit
            // PIN does not start a lookup when the screen opens.
            pinCodeEdit.addTextChangedListener(pinTextWatcher);
            // These three fields are filled only by the PIN lookup reply.
            districtEdit.setEnabled(false);
            stateEdit.setEnabled(false);
            cityEdit.setEnabled(false);
            // Done on address line one moves focus to line two, Done on line two moves to the PIN,
            // and Done on the PIN hides the keyboard. Returning true marks the action handled; any
            // other action gets false.
            addressLineOneEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        addressLineTwoEdit.requestFocus();
                        return true;
                    }
                    return false;
                }

            });

            addressLineTwoEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        pinCodeEdit.requestFocus();
                        return true;
                    }
                    return false;
                }

            });
            pinCodeEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        AppUtils.hideKeyboard(getActivity());
                        return true;
                    }
                    return false;
                }

            });
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The upload callbacks check getActivity before they use listener, which is null after this.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Handles five request codes. 665 and 672 are camera requests for back and front, 673 and 685
     * are gallery requests for front and back, and 547 is the SMS and location request from save.
     * Each case fills a map with the permissions it needs, overwrites entries with the answers,
     * and continues the action when all are granted. Otherwise it lists what is still missing and
     * calls showPermissionDialog with flags that set what its accept button does.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        // Permissions missing from the result are treated as granted.
        switch (requestCode) {
            // Back-photo camera request. When none of the three permissions has a rationale to
            // show, the dialog's accept button opens app settings. Otherwise it reads Grant and
            // calls requestCameraPermissions(false) again.
            case 665: {
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    if ((perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                            && (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                            && (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                        captureImage(false);
                    } else {
		                if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
				                Manifest.permission.WRITE_EXTERNAL_STORAGE) && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
				                Manifest.permission.READ_EXTERNAL_STORAGE) && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
				                Manifest.permission.CAMERA)) {
			                // The dialog items come from the live grant state rather than the map.
			                // Storage is listed when both read and write are missing, and camera
			                // when camera is missing.
			                boolean isWriteEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			                boolean isReadEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			                boolean isCameraEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
			                ArrayList<PermissionItem> items = new ArrayList<PermissionItem>();
			                if (!isWriteEnabled && !isReadEnabled) {
				                items.add(new PermissionItem("Access External Storage", "To access and save photos, media and files on your device.", PermissionItem.PermissionType.EXTERNAL_STORAGE));
			                }
			                if (!isCameraEnabled) {
				                items.add(new PermissionItem("Camera", "To take pictures and record video.", PermissionItem.PermissionType.CAMERA));
			                }
			                showPermissionDialog(items, true , false  , false , true , false);
		                } else {
			                boolean isWriteEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			                boolean isReadEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			                boolean isCameraEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
			                ArrayList<PermissionItem> items = new ArrayList<PermissionItem>();
			                if (!isWriteEnabled && !isReadEnabled) {
				                items.add(new PermissionItem("Access External Storage", "To access and save photos, media and files on your device.", PermissionItem.PermissionType.EXTERNAL_STORAGE));
			                }
			                if (!isCameraEnabled) {
				                items.add(new PermissionItem("Camera", "To take pictures and record video.", PermissionItem.PermissionType.CAMERA));
			                }
			                showPermissionDialog(items, true , false  , false , false , false);
		                }
                    }
                }
                break;
            }
            // Front-photo camera request. The logic matches 665, but isFrontImage is true, so both
            // a granted result and a retry target the front photo.
            case 672: {
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    if ((perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                            && (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                            && (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                        captureImage(true);
                    } else {
		                if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
				                Manifest.permission.WRITE_EXTERNAL_STORAGE) && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
				                Manifest.permission.READ_EXTERNAL_STORAGE) && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
				                Manifest.permission.CAMERA)) {
			                boolean isWriteEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			                boolean isReadEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			                boolean isCameraEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
			                ArrayList<PermissionItem> items = new ArrayList<PermissionItem>();
			                if (!isWriteEnabled && !isReadEnabled) {
				                items.add(new PermissionItem("Access External Storage", "To access and save photos, media and files on your device.", PermissionItem.PermissionType.EXTERNAL_STORAGE));
			                }
			                if (!isCameraEnabled) {
				                items.add(new PermissionItem("Camera", "To take pictures and record video.", PermissionItem.PermissionType.CAMERA));
			                }
			                showPermissionDialog(items, true , false  , true, true , false);
		                } else {
			                boolean isWriteEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			                boolean isReadEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			                boolean isCameraEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
			                ArrayList<PermissionItem> items = new ArrayList<PermissionItem>();
			                if (!isWriteEnabled && !isReadEnabled) {
				                items.add(new PermissionItem("Access External Storage", "To access and save photos, media and files on your device.", PermissionItem.PermissionType.EXTERNAL_STORAGE));
			                }
			                if (!isCameraEnabled) {
				                items.add(new PermissionItem("Camera", "To take pictures and record video.", PermissionItem.PermissionType.CAMERA));
			                }
			                showPermissionDialog(items, true , false  , true, false , false);
		                }
                    }
                }
                break;
            }
            // Front gallery request, which needs only read and write storage. On denial, Grant
            // calls requestExternalStoragePermission(true) because captureCamera is false; with no
            // rationale left for either permission, the button opens settings instead.
            case 673: {
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    if ((perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                            && (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                        pickImage(true);
                    } else {
		                if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
				                Manifest.permission.WRITE_EXTERNAL_STORAGE) && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
				                Manifest.permission.READ_EXTERNAL_STORAGE)) {
			                boolean isWriteEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			                boolean isReadEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			                ArrayList<PermissionItem> items = new ArrayList<PermissionItem>();
			                if (!isWriteEnabled && !isReadEnabled) {
				                items.add(new PermissionItem("Access External Storage", "To access and save photos, media and files on your device.", PermissionItem.PermissionType.EXTERNAL_STORAGE));
			                }
			                showPermissionDialog(items, false , false  , true  , true , false);
		                } else {
			                boolean isWriteEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			                boolean isReadEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			                ArrayList<PermissionItem> items = new ArrayList<PermissionItem>();
			                if (!isWriteEnabled && !isReadEnabled) {
				                items.add(new PermissionItem("Access External Storage", "To access and save photos, media and files on your device.", PermissionItem.PermissionType.EXTERNAL_STORAGE));
			                }
			                showPermissionDialog(items, false , false  , true , false , false);
		                }
                    }
                }
                break;
            }
            // Back gallery request. The logic matches 673 with isFrontImage false, so pickImage
            // and any retry target the back photo.
            case 685: {
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    if ((perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                            && (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                        pickImage(false);
                    } else {
		                if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
				                Manifest.permission.WRITE_EXTERNAL_STORAGE) && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
				                Manifest.permission.READ_EXTERNAL_STORAGE)) {
			                boolean isWriteEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			                boolean isReadEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			                ArrayList<PermissionItem> items = new ArrayList<PermissionItem>();
			                if (!isWriteEnabled && !isReadEnabled) {
				                items.add(new PermissionItem("Access External Storage", "To access and save photos, media and files on your device.", PermissionItem.PermissionType.EXTERNAL_STORAGE));
			                }
			                showPermissionDialog(items, false , false   , false  , true , false);
		                } else {
			                boolean isWriteEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			                boolean isReadEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
					                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
			                ArrayList<PermissionItem> items = new ArrayList<PermissionItem>();
			                if (!isWriteEnabled && !isReadEnabled) {
				                items.add(new PermissionItem("Access External Storage", "To access and save photos, media and files on your device.", PermissionItem.PermissionType.EXTERNAL_STORAGE));
			                }
			                showPermissionDialog(items, false , false  , false , false , false);
		                }
                    }
                }
                break;
            }
            // SMS and location request made from save; with both granted it continues to
            // fetchLocation. Otherwise the missing permissions are listed. If neither now has a
            // rationale, the accept button opens settings. If one does, settings opens only when
            // coarse location had no rationale before the request; otherwise Grant asks again.
            // With smsLocationFlow true, any Grant leads back to requestSmsAndLocationPermissions.
            case 547: {
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.READ_SMS, PackageManager.PERMISSION_GRANTED);
                perms.put(locationPermission, PackageManager.PERMISSION_GRANTED);
                // permissions and grantResults come from the same request, so index i pairs each
                // permission with its answer.
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                if ((perms.get(android.Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED)
                        && (perms.get(locationPermission) == PackageManager.PERMISSION_GRANTED)) {
					fetchLocation();
                } else {
	                ArrayList<PermissionItem> items = new ArrayList<PermissionItem>();
	                boolean isSmsGranted = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED;
	                boolean isLocationGranted = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), locationPermission) == PackageManager.PERMISSION_GRANTED;
	                if(!isSmsGranted) {
		                items.add(new PermissionItem(getString(R.string.permission_title_sms), getString(R.string.permission_message_sms_loan), PermissionItem.PermissionType.SMS));
	                }
	                if(!isLocationGranted) {
		                items.add(new PermissionItem(getString(R.string.permission_title_location), getString(R.string.permission_message_location_loan), PermissionItem.PermissionType.LOCATION));
	                }
	                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        showLocationRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), locationPermission);
		                if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.READ_SMS) && !showLocationRationale) {
		                    showPermissionDialog(items , false, true  , true , true , true);
		                } else {
                            showPermissionDialog(items , false , false  , true , !showCoarseLocationRationale ,true );
		                }
                    }
                }
                break;
            }
            // Other codes go to the base fragment's handler.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Gallery entry point from the image source dialog. Missing read or write storage permissions
     * are requested together, with 673 for front or 685 for back, and each one asked is logged to
     * Analytics. With both already granted, the picker opens at once.
     */
    private void requestExternalStoragePermission(boolean isFront) {
        boolean isWriteEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean isReadEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        List<String> permissionsToRequest = new ArrayList<>();
        if (!isWriteEnabled) {
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION" , "PERMISSION_ASKED   hasWriteExternalStoragePermission");
            Logger.verbose("Loan_Log_permission" , "LOAN_REQUIRED_PERMISSION     hasWriteExternalStoragePermission  PERMISSION_ASKED");
        }
        if (!isReadEnabled) {
            permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION" , "PERMISSION_ASKED   hasReadExternalStoragePermission");
            Logger.verbose("Loan_Log_permission" , "LOAN_REQUIRED_PERMISSION    hasReadExternalStoragePermission  PERMISSION_ASKED");
        }

        if (!permissionsToRequest.isEmpty()) {
            if (isFront)
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 673);
            else
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 685);
        } else {
            pickImage(isFront);
        }
    }

    /**
     * Opens a gallery picker with request code 60 for front or 65 for back; onActivityResult turns
     * the returned URI into a file path. The side's current path goes along as imageStoragePath.
     */
    private void pickImage(boolean isFront) {
        if (isFront) {
            Intent pickIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickIntent.putExtra("CONTENT_TYPE", "*/*");
            pickIntent.addCategory(Intent.CATEGORY_DEFAULT);
            pickIntent.putExtra("imageStoragePath", frontImagePath);
            startActivityForResult(pickIntent, 60);
        } else {
            Intent pickIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickIntent.putExtra("CONTENT_TYPE", "*/*");
            pickIntent.addCategory(Intent.CATEGORY_DEFAULT);
            pickIntent.putExtra("imageStoragePath", backImagePath);
            startActivityForResult(pickIntent, 65);
        }
    }

    /**
     * Launches the camera to write into a new media file, with 100 for front and 151 for back. The
     * file reaches the camera as EXTRA_OUTPUT through MediaFileUtils.getFileUri. If no app
     * resolves the capture intent, or no file is created, nothing launches and no message is
     * shown.
     */
    private void captureImage(boolean isFront) {
        if (isFront) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                // The file comes from MediaFileUtils.createOutputMediaFile with argument 1; a null
                // return skips the launch.
                photoFile = MediaFileUtils.createOutputMediaFile(1);

                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The path is stored before the camera launches because the result handlers
                    // for 100 and 151 read it back from pendingCameraPath rather than from the
                    // returned intent.
                    pendingCameraPath = photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            MediaFileUtils.getFileUri(getActivity().getApplicationContext(), photoFile));
                    takePictureIntent.putExtra("imageStoragePath", pendingCameraPath);
                    startActivityForResult(takePictureIntent, 100);
                }
            }
        } else {
            // Same as the front branch except for request code 151, so the result sets the back
            // path.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                photoFile = MediaFileUtils.createOutputMediaFile(1);

                // Continue only if the File was successfully created
                if (photoFile != null) {
                    pendingCameraPath = photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            MediaFileUtils.getFileUri(getActivity().getApplicationContext(), photoFile));
                    takePictureIntent.putExtra("imageStoragePath", pendingCameraPath);
                    startActivityForResult(takePictureIntent, 151);
                }
            }
        }
    }

    /**
     * Camera entry point. Missing write, read and camera permissions are requested in one prompt,
     * 672 for front and 665 for back, and each one asked is logged. With all three granted, it
     * goes straight to captureImage.
     */
    private void requestCameraPermissions(boolean isFront) {
        boolean isWriteEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean isReadEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean isCameraEnabled = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        List<String> permissionsToRequest = new ArrayList<>();
        if (!isWriteEnabled) {
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION" , "PERMISSION_ASKED    hasWriteExternalStoragePermission");
            Logger.verbose("Loan_Log_permission" , "LOAN_REQUIRED_PERMISSION    hasWriteExternalStoragePermission  PERMISSION_ASKED");
        }
        if (!isReadEnabled) {
            permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION" , "PERMISSION_ASKED   hasReadExternalStoragePermission");
            Logger.verbose("Loan_Log_permission" , "LOAN_REQUIRED_PERMISSION    hasReadExternalStoragePermission  PERMISSION_ASKED");
        }
        if (!isCameraEnabled) {
            permissionsToRequest.add(Manifest.permission.CAMERA);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION" , "PERMISSION_ASKED   hasCameraPermission");
            Logger.verbose("Loan_Log_permission" , "LOAN_REQUIRED_PERMISSION    hasCameraPermission  PERMISSION_ASKED");
        }

        if (!permissionsToRequest.isEmpty()) {
            if (isFront)
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 672);
            else
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 665);
        } else {
            captureImage(isFront);
        }
    }

    /**
     * Callback from the proof picker's adapter. It records the index, shows the label, closes the
     * dialog and switches the upload rows between one and two photos. Paths already chosen are
     * kept, so switching to a one-photo proof with a front photo present shows save at once.
     */
    public void onProofSelected(int proofIndex, int docPosition, String proofText, boolean dualPhoto) {
        selectedProofIndex = proofIndex;
        addressProofText.setText(proofText);
        if (dialog.isShowing()) {
            if (dialog != null) dialog.dismiss();
        }
        dualPhotoRequired = dualPhoto;
        if (dualPhoto)
            updateFrontPhotoUi();
        else
            updateSinglePhotoUi();
    }

    /**
     * Radio group counterpart of onProofSelected: the same index and photo mode updates, without
     * touching the label or a dialog.
     */
    public void selectProof(int proofIndex, boolean dualPhoto) {
        selectedProofIndex = proofIndex;
        dualPhotoRequired = dualPhoto;
        if (dualPhoto)
            updateFrontPhotoUi();
        else
            updateSinglePhotoUi();
    }

    /**
     * Adds one radio button per proof type to the group and checks the first. Each button's id is
     * set to its position (0, 1, 2 and so on), which lets the change listener use ids and
     * positions as the same number. Setting proofListShown here makes submitAddress read the proof
     * name from the list.
     */
    private void populateProofOptions(final AddressProofList proofList) {
        proofListShown = true;
        for (int i = 0; i < proofList.getProofTypes().size(); i++) {
            AppCompatRadioButton proofButton = new AppCompatRadioButton(getActivity());
            int ADR_PROOF_TYPE_PADDING = (int) getActivity().getResources().getDimension(R.dimen.small_padding_adds);
            proofButton.setButtonDrawable(R.drawable.custom_radio_lending_address);
            proofButton.setPadding(ADR_PROOF_TYPE_PADDING, ADR_PROOF_TYPE_PADDING, ADR_PROOF_TYPE_PADDING, ADR_PROOF_TYPE_PADDING);
            proofButton.setText(proofList.getProofTypes().get(i).getAddressProof());
            proofButton.setId(i);
            proofButton.setTextColor(Color.parseColor("#1c294c"));
            proofButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            addressTypeGroup.addView(proofButton);

            // The first button is checked before the change listener is attached, so selectProof
            // is not called here; the starting mode comes from onCreateView.
            if (i == 0) {
                try {
                    proofButton.setChecked(true);
                    proofButton.setTypeface(null, Typeface.BOLD);
                } catch (Exception e) {


                }
            }
        }
        addressTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                checkedRadioButton.setTypeface(null, Typeface.BOLD);
                int doctype = group.indexOfChild(checkedRadioButton);
                selectProof(doctype, proofList.proofTypes.get(doctype).getIsDualPhotoRequired());
                for (int i = 0; i < addressTypeGroup.getChildCount(); i++) {
                    if (i != checkedId) {
                        RadioButton radioButton = group.findViewById(i);
                        radioButton.setTypeface(null, Typeface.NORMAL);
                    }
                }
            }
        });
    }

    /**
     * Sets the cursor after the last character. A six-character text gets selection 6, and an
     * empty field gets 0.
     */
    public static void moveCursorToEnd(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

	/**
	 * Asks Play services whether the current settings allow a location request with priority 100,
	 * a 10 second interval and a 5 second fastest interval. It connects a GoogleApiClient for the
	 * check and disconnects in the callback, which also hides the progress indicator. The status
	 * that needs resolution starts the system dialog with request code 1; the other handled
	 * statuses only log.
	 */
	private void checkLocationSettings(final Context context) {
		LocationRequest locationRequest = LocationRequest.create();
		locationRequest.setPriority(100);
		locationRequest.setInterval(10000L);
		locationRequest.setFastestInterval(5000L);

		com.google.android.gms.location.LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder();
		builder.addLocationRequest(locationRequest);
		builder.setAlwaysShow(true);
		com.google.android.gms.common.api.GoogleApiClient.Builder apiBuilder = new com.google.android.gms.common.api.GoogleApiClient.Builder(context);
		apiBuilder.addApi(com.google.android.gms.location.LocationServices.API);
		com.google.android.gms.common.api.GoogleApiClient googleApiClient = apiBuilder.build();
		googleApiClient.connect();

		builder.setAlwaysShow(true);
		com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
				.setResultCallback(new com.google.android.gms.common.api.ResultCallback<com.google.android.gms.location.LocationSettingsResult>() {
					@Override
					public void onResult(com.google.android.gms.location.LocationSettingsResult locationSettingsResult) {
						// The client was built for this single check, so it is disconnected as
						// soon as the answer arrives.
						googleApiClient.disconnect();
						AppUtils.hideProgressDialog();
						progressShowing = false;
						final Status status = locationSettingsResult.getStatus();
						switch (status.getStatusCode()) {
							case 0:
								Logger.info(TAG, "All location settings are satisfied.");
								break;
							case 6:
								Logger.info(TAG, "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");

								// The dialog's answer returns through onActivityResult with
								// requestCode 1; a failure to launch it is only logged.
								try {
									// Show the dialog and check the result in onActivityResult().
									status.startResolutionForResult(getActivity(), 1);
								} catch (IntentSender.SendIntentException e) {
									Logger.info(TAG, "PendingIntent unable to execute request.");
								}
								break;
							case 8502:
								Logger.info(TAG, "Location settings are inadequate, and cannot be " +
										"fixed here. Dialog not created.");
								break;
						}
					}
				});
	}

    /**
     * Maps a file path to a MediaStore image URI for the viewer. It looks for a row whose DATA
     * column equals the absolute path and, if one is found, appends its id; for example, id 42
     * gives the images collection URI followed by /42. With no row, an existing file gets a new
     * row inserted and that row's URI returned, and a missing file gives null.
     */
    public static Uri getMediaUriForFile(Context context, File file) {
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Offers camera or gallery for one side. Each option first closes the dialog, then starts the
     * permission check for that source, which goes on to captureImage or pickImage when the
     * permissions are already granted.
     */
    private void showImageSourceDialog(final boolean isFront) {
        View galleryDialogView = ((LayoutInflater) getActivity().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.camera_gallary_selection, null, false);
        LinearLayout cameraOption = galleryDialogView.findViewById(R.id.camera_layout);
        LinearLayout galleryOption = galleryDialogView.findViewById(R.id.gallary_layout);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setView(galleryDialogView);
        final androidx.appcompat.app.AlertDialog imageDialog = builder.create();

        cameraOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageDialog.dismiss();
                requestCameraPermissions(isFront);
            }
        });
        galleryOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageDialog.dismiss();
                requestExternalStoragePermission(isFront);
            }
        });
        imageDialog.show();
        imageDialog.setCancelable(true);
    }

    /**
     * Shows the missing permissions; "Grant" either opens the app settings or asks again
     * for the SMS/location, camera or gallery permissions.
     */
    private void showPermissionDialog(final ArrayList<PermissionItem> items, final boolean captureCamera , final boolean requestSmsAndLocation, final boolean isFrontImage, final boolean openSettings, final boolean smsLocationFlow) {
        // The accept button is picked by the flags. openSettings opens app settings. Otherwise,
        // smsLocationFlow or requestSmsAndLocation asks for SMS and location again, captureCamera
        // asks for camera permissions, and neither asks for storage, the last two for
        // isFrontImage. For example, flags false, false, true, false, false give Grant, which
        // calls requestExternalStoragePermission(true). Decline only closes the dialog.
        final View permissionDialogView = ((LayoutInflater) getActivity().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.permission_dilogue, null, false);
        Button acceptButton = permissionDialogView.findViewById(R.id.accept_btn);
        Button declineButton = permissionDialogView.findViewById(R.id.decline_btn);
        if (openSettings) {
            acceptButton.setText("Setting");
        } else {
            acceptButton.setText("Grant");
        }
        RecyclerView permissionList = permissionDialogView.findViewById(R.id.permission_list);
        // The items go to PermissionListAdapter; even an empty list still produces a dialog with
        // both buttons.
        PermissionListAdapter permissionListAdapter = new PermissionListAdapter(items, getActivity(), false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        permissionList.setLayoutManager(layoutManager);
        permissionList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        permissionList.setAdapter(permissionListAdapter);
        permissionList.setHasFixedSize(true);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setView(permissionDialogView);
        final androidx.appcompat.app.AlertDialog permissionDialog = builder.create();

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionDialog.dismiss();
                if (!smsLocationFlow) {
	                if (!openSettings) {
		                if (requestSmsAndLocation) {
			                requestSmsAndLocationPermissions();
		                } else {
			                if (!captureCamera) {
				                requestExternalStoragePermission(isFrontImage);
			                } else {
				                requestCameraPermissions(isFrontImage);
			                }
		                }
	                } else {
		                openAppSettings();
	                }
                } else {
	                if (!openSettings) {
		                requestSmsAndLocationPermissions();
	                } else {
		                openAppSettings();
	                }
                }
            }
        });
        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionDialog.dismiss();
            }
        });
        permissionDialog.show();
        permissionDialog.setCancelable(true);
    }

    /**
     * Checks the form for the page type. It returns true on a pass; otherwise it shows the first
     * failing message as a toast and returns false. Address lines are checked first, then the PIN,
     * which needs at least six characters, so 12345 fails with Wrong Pin Code. Empty city, state
     * or district also report a wrong PIN, since those fields come from the PIN lookup. In the
     * photo page types, a front path is needed, plus a back one in dual mode.
     */
    private boolean validateAddress(String addl_1, String addl_2, String dist, String pin, String city, String state, String frntImgPath, String backImgPath) {
        String message = "Wrong Pin Code !";
        if (pageType == ProtoLoanApprovalInfo.Response.ADDRESS_PAGE_TYPE.DETAIL_PHOTO_ADDRESS) {
            if (addl_1.equals(""))
                message = "Enter AddressLine One !";
            else if (addl_2.equals(""))
                message = "Enter AddressLine two !";
            else if (pin.equals("") || pin.length() < 6)
                message = "Wrong Pin Code !";
            else if (city.equals("") || state.equals("") || dist.equals(""))
                message = "Wrong Pin Code !";
            else if (frntImgPath == null || frntImgPath.equals("") || (backImgPath == null && dualPhotoRequired) || (backImgPath.equals("") && dualPhotoRequired))
                message = "Upload Address Proof !";
            else
                message = "";

        } else if (pageType == ProtoLoanApprovalInfo.Response.ADDRESS_PAGE_TYPE.PHOTO_ADDRESS) {
            if (frntImgPath == null || frntImgPath.equals("") || (backImgPath == null && dualPhotoRequired) || (backImgPath.equals("") && dualPhotoRequired))
                message = "Upload Address Proof !";
            else
                message = "";
        } else if (pageType == ProtoLoanApprovalInfo.Response.ADDRESS_PAGE_TYPE.DETAIL_ADDRESS) {
            if (addl_1.equals(""))
                message = "Enter AddressLine One !";
            else if (addl_2.equals(""))
                message = "Enter AddressLine two !";
            else if (pin.equals("") || pin.length() < 6)
                message = "Wrong Pin Code !";
            else if (city.equals("") || state.equals("") || dist.equals(""))
                message = "Wrong Pin Code !";
            else
                message = "";
        } else {
            // A null or other page type passes with no checks.
            message = "";
        }
        // An empty message signals a pass. Every branch above overwrites the starting message, so
        // the toast always names the check that failed.
        if (message.equals(""))
            return true;
        else
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Stores a chosen photo path for one side and works out save visibility again. In dual mode
     * save needs both paths non-empty; in single mode only the front. For example, in dual mode a
     * front pick with an empty back hides save, and the later back pick shows it. A null path
     * leaves both paths unchanged and shows a toast.
     */
    private void setImagePath(String path, boolean isFront) {
        if (path != null) {
            if (isFront) {
                frontImagePath = path;
            } else {
                backImagePath = path;
            }

            if (dualPhotoRequired) {
                if (!frontImagePath.equals("") && !frontImagePath.equals(null) && !backImagePath.equals(null) && !backImagePath.equals(""))
                    saveButton.setVisibility(View.VISIBLE);
                else
                    saveButton.setVisibility(View.GONE);
            } else {
                if (!frontImagePath.equals("") && !frontImagePath.equals(null))
                    saveButton.setVisibility(View.VISIBLE);
                else
                    saveButton.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(getActivity(), "Unable to fetch Document!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Draws front at the left and back to its right on a new ARGB canvas as wide as both and as
     * tall as the taller one. For example, 800 by 600 and 1000 by 700 give 1800 by 700, with back
     * drawn from x 800 and the strip under the shorter front left empty. If creating the bitmap
     * throws an Exception, null is returned.
     */
    public Bitmap mergeBitmaps(Bitmap front, Bitmap back) {
        int width = front.getWidth() + back.getWidth();
        int height = front.getHeight() > back.getHeight() ? front.getHeight() : back.getHeight();
        Bitmap mergedBitmap = null;
        try {
            mergedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
        }
        if (mergedBitmap != null) {
            Canvas canvas = new Canvas(mergedBitmap);
            canvas.drawBitmap(front, 0f, 0f, null);
            canvas.drawBitmap(back, front.getWidth(), 0f, null);
        }
        return mergedBitmap;
    }

    /**
     * Host callback. Here it is called with ActionType.address_page, the finished Bundle as data
     * and the please-wait text, from the DETAIL_ADDRESS branch of submitAddress and after a
     * successful upload.
     */
    public interface FragmentInteraction {
        void onSelfieEvent(ActionType action, Object data, String progressText);
    }

    /**
     * Posts the PIN request and, on a SUCCESS reply, fills state, city and district, each only if
     * the reply has that field. Other statuses and network errors show a toast. The indicator
     * opens only for non-empty text when none is already up, and either callback closes it. The
     * request waits up to 30 seconds with no retry and is tagged with this fragment, a tag
     * Volley's cancelAll can match.
     */
    private void fetchPinDetails(ProtoPinCode.Request request, String progressText) {
        if (!progressText.equals("") && !progressShowing) {
            AppUtils.showProgressDialog(getActivity(), progressText);
            progressShowing = true;
        }
        Request protoReq = new ProtoRequest<>(Request.Method.POST, "https://m.paywallet.example/app_server/customer/pincode_data", request, ProtoPinCode.Response.getDefaultInstance(), new Response.Listener<ProtoPinCode.Response>() {
            @Override
            public void onResponse(ProtoPinCode.Response response) {
                AppUtils.hideProgressDialog();
                progressShowing = false;
                if (response.getStatus().equals(ProtoPinCode.Response.STATUS_CODES.SUCCESS)) {
                    if (response.hasState())
                        stateEdit.setText(response.getState());
                    if (response.hasCity())
                        cityEdit.setText(response.getCity());
                    if (response.hasDistrict())
                        districtEdit.setText(response.getDistrict());
                } else if (getActivity() != null) {
                    try {
                        Toast.makeText(getActivity(), "Unable to fetch data for this PIN.", Toast.LENGTH_LONG).show();
                    } catch (NullPointerException e) {
                        /*Ignore*/
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AppUtils.hideProgressDialog();
                progressShowing = false;
                if (getContext() != null) {
                    try {
                        Toast.makeText(getContext(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
                    } catch (Exception e) { /*Ignoring any exception*/ }
                }
            }
        });
        protoReq.setTag(this);
        VolleyManager.getInstance(getActivity(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(protoReq, new DefaultRetryPolicy(30000, 0, 0.0F));
    }

    /**
     * Sends the JPEG bytes from the bundle as the address proof document. The bundle goes on to
     * the host only when the server returns a document URL. The request carries the customer id
     * and the credit line id, waits up to 70 seconds, and is not retried.
     */
    private void uploadAddressDocument(final Bundle bundle) {
        if (!progressShowing) {
            AppUtils.showProgressDialog(getActivity(), getString(R.string.please_wait));
            progressShowing = true;
        }
        // The bytes are base64 encoded with NO_WRAP, so there are no line breaks, and prefixed as
        // a JPEG data URI. Every 3 bytes become 4 characters, so 6 bytes give 8 characters after
        // the prefix.
        String photoEncoded = "data:image/jpeg;base64," + Base64.encodeToString(bundle.getByteArray("address_doc_byte"), Base64.NO_WRAP);
        ProtoUploadDocumentLending.Request.DOCUMENT_DATA documentData = ProtoUploadDocumentLending.Request.DOCUMENT_DATA.newBuilder()
                .setDocumentName(ProtoUploadDocumentLending.Request.DOCUMENT_DATA.DOCUMENT_NAME.ADDRESS_PROOF_DOCUMENT)
                .setDocumentType(ProtoUploadDocumentLending.Request.DOCUMENT_DATA.DOCUMENT_TYPE.IMAGE)
                .setEncodedBase64Data(photoEncoded)
                .build();
        // creditLineId is the int narrowed from the creditLineId argument in onCreateView.
        ProtoUploadDocumentLending.Request request = ProtoUploadDocumentLending.Request.newBuilder()
                .setCustomerId(customer.getCustomerId())
                .setCreditLineId(creditLineId)
                .setDocumentData(documentData)
                .build();
        ProtoRequest protoRequest = new ProtoRequest<>
                (Request.Method.POST, "https://m.paywallet.example/app_server/customer/upload_document_lending", request
                        , ProtoUploadDocumentLending.Response.getDefaultInstance(), new Response.Listener<ProtoUploadDocumentLending.Response>() {
            @Override
            public void onResponse(ProtoUploadDocumentLending.Response response) {
                if (getActivity() == null) {
                    return;
                }
                // A reply after the fragment has left its activity is dropped. Otherwise success
                // needs both a SUCCESS status and a document URL; every other outcome hides the
                // indicator and shows an alert.
                if (response.hasStatus() && (ProtoUploadDocumentLending.Response.STATUS_CODES.SUCCESS.compareTo(response.getStatus()) == 0)) {
                    if (response.getUploadedDocument().hasDocumentUrl()) {
                        bundle.putString("address_document_url", response.getUploadedDocument().getDocumentUrl());
                        bundle.putBoolean("isProgressShowingGlobal", progressShowing);
                        // On success the indicator is left up and its state goes out as
                        // isProgressShowingGlobal, together with address_document_url in the same
                        // bundle the upload started from.
                        listener.onSelfieEvent(ActionType.address_page, bundle, getString(R.string.please_wait));
                    } else {
                        AppUtils.hideProgressDialog();
                        progressShowing = false;
                        UIUtil.showAlertDialog(getContext(), "Oops!!", "couldn't get the image url's, Please try after sometime");
                    }
                } else {
                    AppUtils.hideProgressDialog();
                    progressShowing = false;
                    UIUtil.showAlertDialog(getContext(), "Oops!!", "Upload was unsuccessful, Please try after sometime");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network failure. The reply is dropped if the fragment is detached; otherwise the
                // indicator closes and an alert shows. The page keeps its inputs, so save can be
                // tapped again.
                if (getActivity() == null) {
                    return;
                }
                AppUtils.hideProgressDialog();
                progressShowing = false;
                UIUtil.showAlertDialog(getContext(), "Oops!!", "Couldn't connect to the server, Please try after sometime");
            }
        });
        // The queue is fetched with the application context. The policy sets a 70000 ms timeout,
        // no retries and no backoff, against the PIN lookup's 30000 ms.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(protoRequest, new DefaultRetryPolicy(70000, 0, 0.0F));
    }
}
