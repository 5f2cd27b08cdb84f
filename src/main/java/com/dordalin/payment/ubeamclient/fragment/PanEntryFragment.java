/*
 * Collects a customer's PAN number, a photo of the PAN card, or both, depending on the page type
 * in the fragment arguments, and sends them to the lending server. onCreateView wires the views.
 * The text field checks each prefix as it is typed, and the upload button opens a
 * camera-or-gallery chooser whose permission request leads to openCamera or openGallery.
 * onActivityResult stores the chosen image through showUploadedDocument and reveals the submit
 * button, which first asks for SMS and location access and then calls submitPan. submitPan
 * validates the input, encodes the image and runs verifyPan, uploadPanDocument or both in turn,
 * and the filled bundle finally reaches the host activity through FragmentInteraction.onAction.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Request;
import com.android.volley.Response;
import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.PermissionListAdapter;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.view.MediaFileUtils;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;
import com.dordalin.upay.protocol.ProtoUploadDocumentLending;
import com.dordalin.upay.protocol.ProtoVerifyPan;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host activity must implement FragmentInteraction (enforced in onAttach). All screen state
 * lives in instance fields, except the two document paths, which are static.
 */
public class PanEntryFragment extends androidx.fragment.app.Fragment {

    /**
     * View references are assigned in onCreateView. Methods that touch them, such as submitPan,
     * showUploadedDocument and showVerifyStatus, expect the view to have been created first.
     */
    private LinearLayout panCardPicLayout, showPanButton, documentUploadLayout, headerLayout;
    private EditText panNumberEditText;
    private TextView uploadPanButton, panError, panNumberButton, headerText, subHeaderText, headerErrorText;
    private ImageView panVerifyStatusIcon;
    private CheckBox termsCheckbox;
    /**
     * Loaded from UserDataManager in onCreateView; its customer id is placed in both the verify
     * request and the upload request.
     */
    private UserData customer;
    /**
     * Read from the arguments. It decides which inputs onCreateView shows and which branch
     * submitPan takes: DETAIL_PHOTO_PAN needs number and photo, DETAIL_PAN needs the number only,
     * and PHOTO_PAN needs the photo only.
     */
    private ProtoLoanApprovalInfo.Response.PAN_PAGE_TYPE panPageType;

    /**
     * Assigned in onAttach and set to null in onDetach. Both network callbacks return early when
     * getActivity() is null, before they reach this field.
     */
    private FragmentInteraction listener;

    /**
     * Taken from the long argument "creditLineId" and narrowed to int; it is sent with both the
     * verify and the upload request.
     */
    private int creditLineId;
    /**
     * Argument value used only to prefill the PAN field in onCreateView.
     */
    private String panNumber;
    /**
     * Static, so the path survives a recreated instance for as long as the process lives.
     * showUploadedDocument overwrites it for a gallery pick and for a camera result, so the latest
     * capture or pick wins.
     */
    private static String panDocPath;
    /**
     * Output file of the camera launch in progress, static like panDocPath. The camera branch of
     * onActivityResult reads it back because no path comes with that result; it becomes panDocPath
     * only when the capture succeeds, so a cancelled capture keeps the earlier document.
     */
    private static String pendingCameraPath;
    private static String TAG = PanEntryFragment.class.getSimpleName();
    /**
     * True while this fragment has a progress dialog open, so verifyPan and uploadPanDocument
     * don't open a second one. On the success paths it stays true and is passed to the host as
     * isProgressShowingGlobal, leaving the open dialog for the host to close.
     */
    public boolean progressShowing = false;

    /**
     * Icon states applied by showVerifyStatus: SUCCESS shows a tick, FAILURE shows a cross, and
     * CLEAR hides the icon.
     */
    public static enum PanVerifyStatus {SUCCESS, FAILURE, CLEAR}

    /**
     * Implemented by the host activity. This fragment calls onAction with ActionType.PAN, the
     * submission bundle as the model and a please-wait message. That happens after a DETAIL_PAN
     * verification, or after a document upload returns a URL.
     */
    public interface FragmentInteraction {
        void onAction(ActionType actionType, Object model, String message);
    }


    /**
     * Builds a small chooser dialog with a camera row and a gallery row. Each row dismisses the
     * dialog and starts its own permission check: camera needs storage and camera access, and
     * gallery needs storage access only.
     */
    private void showImageSourceDialog() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View cancelPopupView = inflater.inflate(R.layout.camera_gallary_selection, null, false);

        LinearLayout cameraLayout = cancelPopupView.findViewById(R.id.camera_layout);
        LinearLayout gallaryLayout = cancelPopupView.findViewById(R.id.gallary_layout);

        androidx.appcompat.app.AlertDialog.Builder cancelPopupUtilityBuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        cancelPopupUtilityBuilder.setView(cancelPopupView);
        final androidx.appcompat.app.AlertDialog cancelPopup = cancelPopupUtilityBuilder.create();

        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPopup.dismiss();
                requestCameraPermissions();
            }
        });
        gallaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPopup.dismiss();
                requestGalleryPermissions();
            }
        });
        cancelPopup.show();
        // Cancelable, so tapping outside the dialog or pressing back closes it without starting
        // either flow.
        cancelPopup.setCancelable(true);
    }

    /**
     * Collects only the permissions not yet held. If any are missing, they are requested under
     * code 642, and case 642 of onRequestPermissionsResult opens the camera once all three are
     * granted. If none are missing, the camera opens at once.
     */
    private void requestCameraPermissions() {
        int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int hasCameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);

        List<String> permissions = new ArrayList<String>();
        if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED  hasWriteExternalStoragePermission ");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION   hasWriteExternalStoragePermission  PERMISSION_ASKED");
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (hasReadExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED   hasReadExternalStoragePermission ");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION   hasReadExternalStoragePermission  PERMISSION_ASKED");
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED   hasCameraPermission");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasCameraPermission  PERMISSION_ASKED");
        }
        if (!permissions.isEmpty()) {
            // Request code 642 pairs this request with case 642 in onRequestPermissionsResult.
            requestPermissions(permissions.toArray(new String[permissions.size()]), 642);
        } else {
            // We already have permission, so handle as normal
            openCamera();
        }
    }

    /**
     * Gallery counterpart of requestCameraPermissions. Only the two storage permissions are
     * checked, and missing ones are requested under code 623, whose handler calls openGallery when
     * both are granted.
     */
    private void requestGalleryPermissions() {
        int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> permissions = new ArrayList<String>();
        if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED  hasWriteExternalStoragePermission");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasWriteExternalStoragePermission  PERMISSION_ASKED");
        }
        if (hasReadExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED  hasReadExternalStoragePermission ");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION   hasReadExternalStoragePermission  PERMISSION_ASKED");
        }
        if (!permissions.isEmpty()) {
            requestPermissions(permissions.toArray(new String[permissions.size()]), 623);
        } else {
            // We already have permission, so handle as normal
            openGallery();
        }

    }

    /**
     * Launches a picker over the external image store. The result comes back to onActivityResult
     * under request code 60, where the picked content URI is turned into a file path.
     */
    private void openGallery() {
        Intent galleryintent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryintent.putExtra("CONTENT_TYPE", "*/*");
        galleryintent.addCategory(Intent.CATEGORY_DEFAULT);
        // Carries the current panDocPath, which is still null before the first capture or pick.
        galleryintent
                .putExtra("imageStoragePath",
                        panDocPath);
        startActivityForResult(galleryintent,
                60);
    }

    /**
     * Starts the camera only when some app can handle image capture and MediaFileUtils can create
     * an output file. If either step fails, nothing is launched and no message is shown.
     */
    private void openCamera() {
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File file = MediaFileUtils
                    .createOutputMediaFile(1);
            if (file != null) {
                // Stored before launch because the camera result carries no path. onActivityResult
                // under code 785 reads it back.
                pendingCameraPath = file.getAbsolutePath();
                // The camera app writes the full-size image into the file behind this URI, built
                // from the application context.
                Uri photoURI = MediaFileUtils.getFileUri(getActivity().getApplicationContext(),
                        file);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent,
                        785);
            }
        }
    }

    /**
     * Gate in front of submitPan, run when the submit button is tapped. Missing SMS-read or
     * coarse-location permissions are requested under code 351, and case 351 of
     * onRequestPermissionsResult calls submitPan only when both are granted.
     */
    private void requestSmsAndLocationPermissions() {
        int hasSmsReadPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS);
        int hasLocationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);

        List<String> permissions = new ArrayList<String>();
        // sms read permission
        if (hasSmsReadPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_SMS);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED   hasSmsReadPermission ");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION   hasSmsReadPermission   PERMISSION_ASKED");
        }
        // location permission
        if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED   hasLocationPermission ");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasLocationPermission  PERMISSION_ASKED");

        }
        if (!permissions.isEmpty()) {
            // Below API 23 there is no runtime request, because permissions are granted at install
            // time, so the code goes straight to submitPan even when the check reported a
            // permission as missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 351);
            } else {
                submitPan();
            }
        } else {
            submitPan();
        }
    }

    /**
     * Opens this app's system details page, addressed by a "package:" URI with the app's package
     * name, so the user can grant permissions that can no longer be requested from within the app.
     */
    public void openAppSettings() {
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 242);
    }

    /**
     * Validates the screen for the current page type, then builds the bundle handed on to the next
     * step. Keys are "pan_number", "pan_doc", "pan_doc_byte" (JPEG bytes) and "panEntryType". A
     * failed check shows a toast and sends nothing. The terms checkbox is required in every
     * branch, and the PAN format is required in the two branches that show the field.
     */
    public void submitPan() {
        if (panPageType == ProtoLoanApprovalInfo.Response.PAN_PAGE_TYPE.DETAIL_PHOTO_PAN) {
            if (isValidPan(panNumberEditText.getText().toString())) {
                if (termsCheckbox.isChecked()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pan_number", panNumberEditText.getText().toString());
                    bundle.putString("pan_doc", panDocPath);
                    bundle.putSerializable("panEntryType", panPageType);
                    try {
                        // Decodes the stored image and, if either side exceeds 1024 pixels, scales
                        // it through MediaFileUtils.scaleBitmap with a 1024 by 1024 bound. For
                        // example, a 3000×2000 photo is scaled, while an 800×600 one is sent as
                        // decoded.
                        Bitmap bitmap = MediaFileUtils.decodeBitmapFile(panDocPath);
                        if (bitmap.getWidth() > 1024 || bitmap.getHeight() > 1024) {
                            bitmap = MediaFileUtils.scaleBitmap(bitmap, 1024, 1024);
                        }
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // JPEG at quality 100. These bytes become the base64 payload in
                        // uploadPanDocument.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        bundle.putByteArray("pan_doc_byte", byteArray);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Unable to access media", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The verify request carries the PAN text as typed. The bundle, including the
                    // image bytes, rides along so that verifyPan can go on to upload the document
                    // after a successful check.
                    verifyPan(ProtoVerifyPan.Request.newBuilder().setCustomerId(customer.getCustomerId()).setCreditLineId(creditLineId).setPan(panNumberEditText.getText().toString()).build(), getString(R.string.please_wait), bundle);
                } else {
                    Toast.makeText(getActivity(), "Allow your credit report access", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getActivity(), "Enter Valid Pan Number ", Toast.LENGTH_LONG).show();
            }

        } else if (panPageType.equals(ProtoLoanApprovalInfo.Response.PAN_PAGE_TYPE.DETAIL_PAN)) {
            if (isValidPan(panNumberEditText.getText().toString())) {
                if (termsCheckbox.isChecked()) {
                    // No image is read in this branch. The bundle carries only the number and the
                    // page type, and verifyPan hands it straight to the host on success.
                    Bundle bundle = new Bundle();
                    bundle.putString("pan_number", panNumberEditText.getText().toString());
                    bundle.putSerializable("panEntryType", panPageType);
                    verifyPan(ProtoVerifyPan.Request.newBuilder().setCustomerId(customer.getCustomerId()).setCreditLineId(creditLineId).setPan(panNumberEditText.getText().toString()).build(), getString(R.string.please_wait), bundle);
                } else {
                    Toast.makeText(getActivity(), "Allow your credit report access", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getActivity(), "Enter Valid Pan Number ", Toast.LENGTH_LONG).show();
            }

        } else if (panPageType.equals(ProtoLoanApprovalInfo.Response.PAN_PAGE_TYPE.PHOTO_PAN)) {
            // Photo-only pages skip PAN validation and verifyPan entirely and go directly to
            // uploadPanDocument.
            if (termsCheckbox.isChecked()) {
                Bundle bundle = new Bundle();
                bundle.putString("pan_doc", panDocPath);
                bundle.putSerializable("panEntryType", panPageType);
                try {
                    Bitmap bitmap = MediaFileUtils.decodeBitmapFile(panDocPath);
                    if (bitmap.getWidth() > 1024 || bitmap.getHeight() > 1024) {
                        bitmap = MediaFileUtils.scaleBitmap(bitmap, 1024, 1024);
                    }
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    bundle.putByteArray("pan_doc_byte", byteArray);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Unable to access media", Toast.LENGTH_LONG).show();
                    return;
                }
                bundle.putSerializable("panEntryType", panPageType);
                uploadPanDocument(bundle);
            } else {
                Toast.makeText(getActivity(), "Allow your credit report access", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Only a successful result under code 60 (gallery) or 785 (camera) changes anything. A
     * cancelled pick or capture leaves panDocPath and the screen as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 60) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                // Restyles the upload area to show that a document is now attached.
                documentUploadLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_rec_border));
                uploadPanButton.setTextColor(getResources().getColor(R.color.lending_accent_type));
                // AppUtils.getPathFromUri turns the picked content URI into a file path. If it
                // yields null, showUploadedDocument shows a toast and keeps the earlier document.
                showUploadedDocument(AppUtils.getPathFromUri(data.getData(), getActivity()));
            }
        } else if ((requestCode == 785) && (resultCode == Activity.RESULT_OK)) {
            // With EXTRA_OUTPUT set, the image is written to the file chosen in openCamera and the
            // result intent is not read. The path comes from pendingCameraPath instead.
            documentUploadLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_rec_border));
            uploadPanButton.setTextColor(getResources().getColor(R.color.lending_accent_type));
            panNumberButton.setVisibility(View.VISIBLE);
            showUploadedDocument(pendingCameraPath);
        }
    }

    /**
     * Binds the host activity as listener. A host that doesn't implement FragmentInteraction fails
     * here with a ClassCastException naming the activity, instead of failing later at a callback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (FragmentInteraction) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement FragmentInteraction");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates the layout, finds the views, and installs the click, touch, text and editor
     * listeners. It then reads the arguments and finally shows or hides the inputs according to
     * panPageType.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pan, container, false);
        panNumberEditText = view.findViewById(R.id.pan_number_edittext);
        // AllCaps upper-cases typed letters, and LengthFilter caps the text at 10 characters, so
        // the text watcher below only ever sees lengths 0 to 10.
        panNumberEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
        panNumberButton = view.findViewById(R.id.pan_number_btn);

        panCardPicLayout = view
                .findViewById(R.id.pan_card_pic_layout);
        documentUploadLayout = view.findViewById(R.id.document_upload_layout);

        RelativeLayout panEntryRelative = view
                .findViewById(R.id.pan_entry_layout);
        panError = view.findViewById(R.id.pan_error);
        panVerifyStatusIcon = view.findViewById(R.id.pan_verify_status_icon);
        panVerifyStatusIcon.setVisibility(View.GONE);
        uploadPanButton = view.findViewById(R.id.upload_pan_btn);
        termsCheckbox = view.findViewById(R.id.terms_checkbox);
        // The submit button starts hidden. It appears once showUploadedDocument accepts a
        // document, or straight away on DETAIL_PAN pages, which need no document.
        panNumberButton.setVisibility(View.GONE);
        showPanButton = view.findViewById(R.id.show_pan_btn);
        customer = UserDataManager.getInstance().getUserData();

        headerLayout = view.findViewById(R.id.header_layout);
        headerLayout.setVisibility(View.VISIBLE);
        headerText = view.findViewById(R.id.header);
        subHeaderText = view.findViewById(R.id.sub_header);
        subHeaderText.setVisibility(View.VISIBLE);
        headerErrorText = view.findViewById(R.id.header_error);
        uploadPanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showImageSourceDialog();
            }
        });
        // Shows the stored image in an external viewer through a media store content URI. Any
        // exception is logged and the tap has no visible effect; this includes a null panDocPath,
        // because new File(null) throws NullPointerException.
        showPanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent showImageLocalIntent = new Intent(Intent.ACTION_VIEW, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    Uri photoUri = getImageContentUri(DordaLinApplication.appContext, new File(panDocPath));
                    showImageLocalIntent.setDataAndType(photoUri, "image/*");
                    showImageLocalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(showImageLocalIntent);
                } catch (Exception e) {
                    Logger.verbose(TAG, "Exception in show image from gallary: " + e.getMessage());
                }
            }
        });
        // Submitting goes through the SMS and location permission gate, which ends in submitPan.
        panNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestSmsAndLocationPermissions();
            }
        });

        // Touching the PAN field hides the card-picture section and focuses the field. Returning
        // false lets the EditText still handle the touch itself, for example placing the cursor.
        panNumberEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (panCardPicLayout.getVisibility() == View.VISIBLE) {
                    panCardPicLayout.setVisibility(View.GONE);
                    panNumberEditText.requestFocus();
                }
                return false;
            }
        });
        panNumberEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Hides the error on every change. afterTextChanged then shows it again if the new
                // text still fails.
                panError.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A tick or cross refers to the value that was verified before, so any edit clears
                // it.
                if (panVerifyStatusIcon.getVisibility() == View.VISIBLE) {
                    showVerifyStatus(PanVerifyStatus.CLEAR);
                }
                String panInput = panNumberEditText.getText().toString();
                if (panInput.length() == 0) {
                    panError.setVisibility(View.GONE);
                }
                // Partial input is padded with a valid suffix so that only the typed prefix is validated
                if (panInput.length() == 1) {
                    panInput = panInput + "aaaa1111a";
                    if (!isValidPan(panInput)) {
                        panError.setVisibility(View.VISIBLE);
                    }
                } else if (panInput.length() == 2) {
                    panInput = panInput + "aaa1111a";
                    if (!isValidPan(panInput)) {
                        panError.setVisibility(View.VISIBLE);
                    }
                } else if (panInput.length() == 3) {
                    panInput = panInput + "aa1111a";
                    if (!isValidPan(panInput)) {
                        panError.setVisibility(View.VISIBLE);
                    }
                } else if (panInput.length() == 4) {
                    panInput = panInput + "a1111a";
                    if (!isValidPan(panInput)) {
                        panError.setVisibility(View.VISIBLE);
                    }
                } else if (panInput.length() == 5) {
                    panInput = panInput + "1111a";
                    if (!isValidPan(panInput)) {
                        panError.setVisibility(View.VISIBLE);
                    }
                } else if (panInput.length() == 6) {
                    panInput = panInput + "111a";
                    if (!isValidPan(panInput)) {
                        panError.setVisibility(View.VISIBLE);
                    }
                } else if (panInput.length() == 7) {
                    panInput = panInput + "11a";
                    if (!isValidPan(panInput)) {
                        panError.setVisibility(View.VISIBLE);
                    }
                } else if (panInput.length() == 8) {
                    panInput = panInput + "1a";
                    if (!isValidPan(panInput)) {
                        panError.setVisibility(View.VISIBLE);
                    }
                } else if (panInput.length() == 9) {
                    panInput = panInput + "a";
                    if (!isValidPan(panInput)) {
                        panError.setVisibility(View.VISIBLE);
                    }
                } else if (panInput.length() == 10) {
                    // A complete, valid number hides the keyboard and reveals the card-picture
                    // section, scrolling it into view.
                    if (!isValidPan(panInput)) {
                        panError.setVisibility(View.VISIBLE);
                    } else {
                        AppUtils.hideKeyboard(getActivity());
                        if (panCardPicLayout.getVisibility() == View.GONE) {
                            panCardPicLayout.setVisibility(View.VISIBLE);
                            AppUtils.scrollToView(panCardPicLayout);
                        }
                    }
                }
            }
        });
        // The keyboard's search and done actions both close the keyboard and reveal the
        // card-picture section. Returning true marks the action as handled.
        panNumberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtils.hideKeyboard(getActivity());
                    if (panCardPicLayout.getVisibility() == View.GONE) {
                        panCardPicLayout.setVisibility(View.VISIBLE);
                        AppUtils.scrollToView(panCardPicLayout);
                    }
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppUtils.hideKeyboard(getActivity());
                    if (panCardPicLayout.getVisibility() == View.GONE) {
                        panCardPicLayout.setVisibility(View.VISIBLE);
                        AppUtils.scrollToView(panCardPicLayout);
                    }
                    return true;
                }
                // Other editor actions fall through to the default handling.
                return false;
            }
        });
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getInt("maxLoanAmount", 0);
            // The argument is read as a long and narrowed to int. Without the key, getLong returns
            // 0.
            creditLineId = (int) bundle.getLong("creditLineId");
            panNumber = bundle.getString("panNumber", "");
            panPageType = (ProtoLoanApprovalInfo.Response.PAN_PAGE_TYPE) bundle.getSerializable("panEntryType");
            // Calling setText fires the text watcher. A valid ten-character prefill therefore also
            // hides the keyboard and reveals the card-picture section.
            if (!panNumber.equals("") && !panNumber.equals(null)) {
                panNumberEditText.setText(panNumber);
                panError.setVisibility(View.GONE);
            }
            // Each header text falls back to a default when its argument is missing or empty.
            if (bundle.getString("header") != null && !"".equals(bundle.getString("header"))) {
                headerText.setText(bundle.getString("header"));
            } else {
                headerText.setText("PAN Card Info");
            }
            if (bundle.getString("subHeader") != null && !"".equals(bundle.getString("subHeader"))) {
                subHeaderText.setText(bundle.getString("subHeader"));
            } else {
                subHeaderText.setText(getString(R.string.loan_enter_pan));
            }
            // The error line is shown only when the argument carries a non-empty message;
            // otherwise it is removed from the layout.
            if (bundle.getString("headerError") != null && !"".equals(bundle.getString("headerError"))) {
                headerErrorText.setText(bundle.getString("headerError"));
                headerErrorText.setVisibility(View.VISIBLE);
            } else {
                headerErrorText.setVisibility(View.GONE);
            }
        }
        // Page types that include a photo keep the submit button hidden until a document is
        // chosen. DETAIL_PAN shows it at once. With any other value the layout's defaults stay in
        // place.
        if (panPageType == ProtoLoanApprovalInfo.Response.PAN_PAGE_TYPE.DETAIL_PHOTO_PAN) {
            panNumberEditText.setVisibility(View.VISIBLE);
            documentUploadLayout.setVisibility(View.VISIBLE);
        } else if (panPageType == ProtoLoanApprovalInfo.Response.PAN_PAGE_TYPE.DETAIL_PAN) {
            panNumberEditText.setVisibility(View.VISIBLE);
            documentUploadLayout.setVisibility(View.GONE);
            panNumberButton.setVisibility(View.VISIBLE);
        } else if (panPageType == ProtoLoanApprovalInfo.Response.PAN_PAGE_TYPE.PHOTO_PAN) {
            panNumberEditText.setVisibility(View.GONE);
            documentUploadLayout.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared here; callbacks that arrive afterwards see no activity and return before using
        // it.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Handles the three permission requests made by this fragment. Code 351 (SMS and location)
     * leads to submitPan, 642 (storage and camera) to openCamera, and 623 (storage) to
     * openGallery. Any denial instead opens showPermissionDialog. An empty grantResults array,
     * which Android returns when the request is interrupted, is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 351: {
                // Seeded with 0, the value of PERMISSION_GRANTED, so a permission that was already
                // held, and therefore not part of this request, counts as granted. The loop then
                // overwrites the entries that were actually asked for.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.READ_SMS, 0);
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, 0);

                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // all permissions granted
                if (perms.get(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    submitPan();
                } else {

                    // The dialog list is rebuilt from the current permission state, so it names
                    // only the permissions still missing.
                    ArrayList<PermissionItem> items = new ArrayList<>();
                    int hasSmsReadPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS);
                    int hasLocationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (hasSmsReadPermission != PackageManager.PERMISSION_GRANTED) {
                        items.add(new PermissionItem(getString(R.string.permission_title_sms),
                                getString(R.string.permission_message_sms_loan),
                                PermissionItem.PermissionType.SMS));
                    }
                    if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                        items.add(new PermissionItem(getString(R.string.permission_title_location),
                                getString(R.string.permission_message_location_loan),
                                PermissionItem.PermissionType.LOCATION));

                    }
                    // A rationale flag of true means the system will still show its prompt, so the
                    // dialog offers Grant, which asks again. Otherwise it offers Setting, which
                    // opens the app details page.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_SMS)
                                || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            showPermissionDialog(items, false, false, true);
                        } else {
                            showPermissionDialog(items, false, true, true);
                        }
                    }
                }
            }
            break;
            // Same pattern as case 351, for the camera flow. The rationale check decides between a
            // Grant dialog and a Setting dialog, and multiple is passed as true so that Grant
            // re-runs requestCameraPermissions.
            case 642: {
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.CAMERA, 0);
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    // all permissions granted
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        // open camera
                        openCamera();
                    } else {
                        if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                                || androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {

                            int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            int hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                            int hasCameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                            ArrayList<PermissionItem> items = new ArrayList<>();
                            // The storage entry is added only when both storage permissions are
                            // missing; the camera entry is added whenever camera access is
                            // missing.
                            if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED && hasReadExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                                items.add(new PermissionItem("Access External Storage",
                                        "To access and save photos, media and files on your device.",
                                        PermissionItem.PermissionType.EXTERNAL_STORAGE));
                            }
                            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                                items.add(new PermissionItem("Camera",
                                        "To take pictures and record video.",
                                        PermissionItem.PermissionType.CAMERA));
                            }
                            // Arguments (multiple true, settings false, smsLocation false) make
                            // the dialog's Grant button call requestCameraPermissions again.
                            showPermissionDialog(items, true, false, false);
                        } else {

                            int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            int hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                            int hasCameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                            ArrayList<PermissionItem> items = new ArrayList<>();
                            if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED && hasReadExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                                items.add(new PermissionItem("Access External Storage",
                                        "To access and save photos, media and files on your device.",
                                        PermissionItem.PermissionType.EXTERNAL_STORAGE));
                            }
                            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                                items.add(new PermissionItem("Camera",
                                        "To take pictures and record video.",
                                        PermissionItem.PermissionType.CAMERA));
                            }
                            // With settings true, the button reads "Setting" and opens the app
                            // details page, because the system prompt won't show again.
                            showPermissionDialog(items, true, true, false);
                        }
                    }

                }
            }
            break;
            // Gallery flow. If both storage permissions are granted, the picker opens; otherwise a
            // dialog re-offers the request or points to settings.
            case 623: {
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);

                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // all permissions granted
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    boolean shouldShowWriteRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean shouldShowReadRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);

                    if (shouldShowWriteRationale || shouldShowReadRationale) {
                        int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        int hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                        ArrayList<PermissionItem> items = new ArrayList<>();
                        if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED && hasReadExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                            items.add(new PermissionItem("Access External Storage",
                                    "To access and save photos, media and files on your device.",
                                    PermissionItem.PermissionType.EXTERNAL_STORAGE));
                        }
                        // All three flags are false, so the Grant button calls
                        // requestGalleryPermissions again.
                        showPermissionDialog(items, false, false, false);


                    } else {

                        int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        int hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                        ArrayList<PermissionItem> items = new ArrayList<>();
                        if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED && hasReadExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                            items.add(new PermissionItem("Access External Storage",
                                    "To access and save photos, media and files on your device.",
                                    PermissionItem.PermissionType.EXTERNAL_STORAGE));
                        }
                        showPermissionDialog(items, false, true, false);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Accepts a chosen image path as the current document and switches the screen to its uploaded
     * state: the button text becomes "Reupload", and the view and submit buttons appear. A null
     * path only shows a toast, so the earlier document and screen state stay as they were.
     */
    private void showUploadedDocument(String imagePath) {
        if (imagePath != null) {
            panDocPath = imagePath;
            uploadPanButton.setText("Reupload");
            showPanButton.setVisibility(View.VISIBLE);
            panNumberButton.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(getActivity(), "Unable to fetch Document!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Compiles the pattern on each call. matches() requires the whole string to fit, so the input
     * must be exactly ten characters. For example, "ABCDE1234F" passes, while "ABCD1234F" (too
     * short) and "ABCDE12345" (digit last) fail.
     */
    public boolean isValidPan(String panNumber) {
        String regex = "[A-Z,a-z]{5}[0-9]{4}[A-Z,a-z]{1}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(panNumber);
        return matcher.matches();
    }

    /**
     * Posts the PAN to the verify endpoint. On SUCCESS it either hands the bundle to the host
     * (DETAIL_PAN) or continues with uploadPanDocument, leaving the progress dialog open for the
     * next step. NOT_VALIDATED and FAILED close the dialog, set the status icon and show the
     * server's message.
     */
    private void verifyPan(ProtoVerifyPan.Request request, String message, final Bundle bundle) {

        // progressShowing stops overlapping calls from stacking progress indicators. Every failure
        // path below resets it together with hideProgress; a reply after the fragment has left its
        // activity is dropped.
        if (!message.equals("") && !progressShowing) {
            AppUtils.showProgressDialog(getActivity(), message);
            progressShowing = true;
        }

        Request panRequest =
                new ProtoRequest<>(
                        Request.Method.POST,
                        "https://m.lending.example/app_server/customer/verify_pan",
                        request,
                        ProtoVerifyPan.Response.getDefaultInstance(),
                        new Response.Listener<ProtoVerifyPan.Response>() {
                            @Override
                            public void onResponse(ProtoVerifyPan.Response response) {
                                if (getActivity() == null) {
                                    return;
                                }

                                // A success shows the tick before routing. A status other than
                                // these three leaves the screen and the progress dialog as they
                                // are.
                                if (response.getStatus().equals(ProtoVerifyPan.Response.STATUS_CODES.SUCCESS)) {
                                    showVerifyStatus(PanVerifyStatus.SUCCESS);
                                    bundle.putBoolean("isProgressShowingGlobal", progressShowing);
                                    // The page type stored in the bundle picks the next step.
                                    // DETAIL_PAN bundles carry no image bytes, so they go straight
                                    // to the host; DETAIL_PHOTO_PAN bundles go on to the document
                                    // upload.
                                    if ((ProtoLoanApprovalInfo.Response.PAN_PAGE_TYPE) bundle.getSerializable("panEntryType") == ProtoLoanApprovalInfo.Response.PAN_PAGE_TYPE.DETAIL_PAN) {
                                        listener.onAction(ActionType.PAN, bundle, getString(R.string.please_wait));
                                    } else {
                                        uploadPanDocument(bundle);
                                    }

                                } else if (response.getStatus().equals(ProtoVerifyPan.Response.STATUS_CODES.NOT_VALIDATED)) {
                                    AppUtils.hideProgressDialog();
                                    progressShowing = false;
                                    showVerifyStatus(PanVerifyStatus.FAILURE);
                                    // The server's message is shown only when non-empty. For
                                    // NOT_VALIDATED there is no fallback text; the cross icon
                                    // alone reports the result.
                                    if (!"".equals(response.getMessage())) {
                                        Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                } else if (response.getStatus().equals(ProtoVerifyPan.Response.STATUS_CODES.FAILED)) {
                                    AppUtils.hideProgressDialog();
                                    progressShowing = false;
                                    // FAILED clears the icon instead of showing a cross and falls
                                    // back to a generic message when the server sends none.
                                    showVerifyStatus(PanVerifyStatus.CLEAR);
                                    if (!"".equals(response.getMessage())) {
                                        Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(getActivity(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
                                    }

                                }
                            }
                        }
                        ,
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (getActivity() == null) {
                                    return;
                                }
                                AppUtils.hideProgressDialog();
                                progressShowing = false;
                                Toast.makeText(getActivity(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
                            }
                        }
                );
        // Tags the request with the hosting activity.
        panRequest.setTag(getActivity());
        // Volley's DefaultRetryPolicy with a 30 000 ms timeout, 0 retries and no backoff, so a
        // timed-out verification goes straight to the error listener.
        VolleyManager.getInstance(getActivity(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(panRequest, new DefaultRetryPolicy(30000, 0, 0.0F));
    }

    /**
     * Maps a PanVerifyStatus onto the status icon beside the PAN field. SUCCESS and FAILURE set
     * the drawable and make the icon visible; CLEAR removes it from the layout.
     */
    private void showVerifyStatus(PanVerifyStatus status) {
        if (status.equals(PanVerifyStatus.SUCCESS)) {
            panVerifyStatusIcon.setImageResource(R.drawable.ic_done);
            panVerifyStatusIcon.setVisibility(View.VISIBLE);
        } else if (status.equals(PanVerifyStatus.FAILURE)) {
            panVerifyStatusIcon.setImageResource(R.drawable.ic_failed);
            panVerifyStatusIcon.setVisibility(View.VISIBLE);
        } else if (status.equals(PanVerifyStatus.CLEAR)) {
            panVerifyStatusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves a file path to a media store image URI. The first step queries the external images
     * table for a row whose DATA column equals the absolute path. If none is found and the file
     * exists, a new row holding only that path is inserted and its URI returned. If neither
     * applies, it returns null.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
            // The row id appended to the external images URI gives that image's content URI.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(id));
        } else {
            if (imageFile.exists()) {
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
     * Shows the permissions still missing, with a single action button. The flags choose what that
     * button does: settings opens the app details page; otherwise smsLocation repeats the SMS and
     * location request, multiple repeats the camera request, and if neither is set the gallery
     * request is repeated. Decline only closes the dialog.
     */
    private void showPermissionDialog(ArrayList<PermissionItem> items, boolean multiple, boolean settings, boolean smsLocation) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View cancelPopupView = inflater.inflate(R.layout.permission_dilogue, null, false);
        Button accpetButton = cancelPopupView.findViewById(R.id.accept_btn);
        if (settings) {
            accpetButton.setText("Setting");
        } else {
            accpetButton.setText("Grant");
        }
        Button declineButton = cancelPopupView.findViewById(R.id.decline_btn);
        RecyclerView permissionList = cancelPopupView.findViewById(R.id.permission_list);
        PermissionListAdapter permissionListAdapter =
                new PermissionListAdapter(items, getActivity(), false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        permissionList.setLayoutManager(layoutManager);
        androidx.recyclerview.widget.DefaultItemAnimator itemAnimator = new androidx.recyclerview.widget.DefaultItemAnimator();
        permissionList.setItemAnimator(itemAnimator);
        permissionList.setAdapter(permissionListAdapter);
        // Fixed size is set because the list content doesn't change while the dialog is open.
        permissionList.setHasFixedSize(true);

        androidx.appcompat.app.AlertDialog.Builder cancelPopupUtilityBuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        cancelPopupUtilityBuilder.setView(cancelPopupView);
        final androidx.appcompat.app.AlertDialog cancelPopup = cancelPopupUtilityBuilder.create();

        accpetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPopup.dismiss();

                if (!settings) {
                    if (!smsLocation) {
                        if (multiple) {
                            requestCameraPermissions();
                        } else {
                            requestGalleryPermissions();
                        }

                    } else {
                        requestSmsAndLocationPermissions();
                    }
                } else {
                    openAppSettings();
                }

            }
        });
        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPopup.dismiss();
            }
        });
        cancelPopup.show();
        cancelPopup.setCancelable(true);
    }

    /**
     * Uploads the JPEG bytes in "pan_doc_byte" as the PAN document image. It is reached from
     * submitPan on PHOTO_PAN pages, and from a successful verifyPan on DETAIL_PHOTO_PAN pages;
     * both bundles carry the bytes. On success the returned document URL is added as "pan_url" and
     * the bundle goes to the host. Every failure closes the progress dialog and shows an alert.
     */
    private void uploadPanDocument(final Bundle bundle) {
        // When verifyPan already opened the dialog, the flag is still true and the same dialog
        // spans both requests.
        if (!progressShowing) {
            AppUtils.showProgressDialog(getActivity(), getString(R.string.please_wait));
            progressShowing = true;
        }
        // Sent as a data URI: the "data:image/jpeg;base64," prefix plus the bytes encoded with
        // NO_WRAP, which puts no line breaks inside the base64 text.
        String encodedBase64Data = "data:image/jpeg;base64," + Base64.encodeToString(
                bundle.getByteArray("pan_doc_byte"), Base64.NO_WRAP);
        ProtoUploadDocumentLending.Request.DOCUMENT_DATA documentData =
                ProtoUploadDocumentLending.Request.DOCUMENT_DATA.newBuilder().setDocumentName(ProtoUploadDocumentLending.Request.DOCUMENT_DATA.DOCUMENT_NAME.PAN_DOCUMENT).setDocumentType(ProtoUploadDocumentLending.Request.DOCUMENT_DATA.DOCUMENT_TYPE.IMAGE).setEncodedBase64Data(encodedBase64Data).build();
        ProtoUploadDocumentLending.Request uploadDocumentRequest =
                ProtoUploadDocumentLending.Request.newBuilder().setCustomerId(customer.getCustomerId()).setCreditLineId(creditLineId).setDocumentData(documentData).build();

        ProtoRequest<ProtoUploadDocumentLending.Response> uploadDocReq
                = new ProtoRequest<>(
                Request.Method.POST,
                "https://m.lending.example/app_server/customer/upload_document_lending",
                uploadDocumentRequest,
                ProtoUploadDocumentLending.Response.getDefaultInstance(),
                new Response.Listener<ProtoUploadDocumentLending.Response>() {
                    @Override
                    public void onResponse(ProtoUploadDocumentLending.Response uploadDocumentResponse) {
                        if (getActivity() == null) {
                            return;
                        }
                        // The status must be present and equal SUCCESS; compareTo on an enum
                        // returns 0 only for the same constant.
                        if (uploadDocumentResponse.hasStatus() &&
                                ProtoUploadDocumentLending.Response.STATUS_CODES.SUCCESS.compareTo(uploadDocumentResponse.getStatus()) == 0) {
                            // A successful upload without a document URL is treated as a failure,
                            // since the host is only called once "pan_url" can be filled.
                            if (uploadDocumentResponse.getUploadedDocument().hasDocumentUrl()) {
                                bundle.putString("pan_url", uploadDocumentResponse.getUploadedDocument().getDocumentUrl());
                                bundle.putBoolean("isProgressShowingGlobal", progressShowing);
                                listener.onAction(ActionType.PAN, bundle, getString(R.string.please_wait));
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
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) {
                            return;
                        }
                        AppUtils.hideProgressDialog();
                        progressShowing = false;
                        UIUtil.showAlertDialog(getContext(), "Oops!!", "Couldn't connect to the server, Please try after sometime");
                    }
                }
        );
        // A 70 000 ms timeout with 0 retries, longer than the verify call's 30 000 ms, for the
        // larger image payload; the queue is obtained with the application context.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(uploadDocReq, new DefaultRetryPolicy(70000, 0, 0.0F));

    }
}
