/*
 * Runs the selfie step of a loan application: the host activity captures a selfie, this fragment
 * shows it, and then uploads it as a base64 JPEG inside a protobuf request. Both buttons enter one
 * permission chain. SMS and coarse location are checked first, then storage and camera before a
 * capture, and each denied request comes back through onRequestPermissionsResult, where a dialog
 * can ask again or open the app settings. The host must implement FragmentInteraction, which
 * receives CaptureSelfieRequest to start the camera and SELFIEDONECALLNEXT with the uploaded
 * document URL. hasSelfie decides whether the upload button uploads or starts a capture, and
 * progressShowing tracks the shared progress dialog across the upload callbacks.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.sync.Analytics;
import app.util.log.Logger;
import app.net.request.ProtoRequest;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.PermissionListAdapter;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import de.hdodenhof.circleimageview.CircleImageView;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoUploadDocumentLending;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * onAttach requires the hosting activity to implement FragmentInteraction, and every capture or
 * upload result is handed to it.
 */
public class SelfieFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

    private LinearLayout headerLayout;

    private ImageView selfieShow;

    /**
     * Circular view for the selfie; once a bitmap is set it replaces selfieShow, which is then
     * hidden.
     */
    private CircleImageView selfieImageView;

    /**
     * Bitmap that is displayed and later compressed for upload; it is assigned wherever hasSelfie
     * becomes true, which proceedWithSelfie relies on.
     */
    private Bitmap rotatedBitmap;

    /**
     * Unrotated source of rotatedBitmap, taken from the arguments or from the capture result.
     */
    private Bitmap originalBitmap;

    private TextView headerText;

    private TextView subHeaderText;

    private TextView headerErrorText;

    /**
     * Host activity cast in onAttach and cleared in onDetach, so an upload response arriving after
     * detach finds it null.
     */
    private FragmentInteraction listener;

    private TextView uploadButton;

    private TextView retakeButton;

    /**
     * Stored user record read in onCreateView; its customer id goes into every upload request.
     */
    private UserData customer;

    /**
     * Sent as the credit line id of the upload; it stays 0 when the fragment has no arguments.
     */
    private int creditLineId;

    /**
     * True once a selfie bitmap exists; onClick passes it as isPressedOnNextButton, so the upload
     * button either uploads or first leads to a capture.
     */
    private boolean hasSelfie = false;

    /**
     * Read only from the isSelfieTaken argument; a selfie passed in the arguments is used only
     * when this flag is true.
     */
    private boolean selfieTaken = false;

    /**
     * Keeps uploadSelfie from opening a second progress dialog; it is reset wherever the dialog is
     * hidden.
     */
    private boolean progressShowing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selfie, container, false);

        selfieImageView = view.findViewById(R.id.selfie_imageview);
        selfieShow = view.findViewById(R.id.selfie_show);

        uploadButton = view.findViewById(R.id.take_upload_selfie);
        retakeButton = view.findViewById(R.id.take_another_selfie);
        uploadButton.setOnClickListener(this);
        retakeButton.setOnClickListener(this);

        customer = UserDataManager.getInstance().getUserData();

        headerLayout = view.findViewById(R.id.header_layout);
        headerLayout.setVisibility(View.VISIBLE);
        headerText = view.findViewById(R.id.header);
        subHeaderText = view.findViewById(R.id.sub_header);
        headerErrorText = view.findViewById(R.id.header_error);
        subHeaderText.setVisibility(View.VISIBLE);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The id arrives as a long and is narrowed to int, so values beyond the int range
            // wrap: 4294967297L becomes 1.
            creditLineId = (int) arguments.getLong("creditLineId");
            selfieTaken = arguments.getBoolean("isSelfieTaken",false);
            // Restores a selfie passed in from an earlier step: it is decoded, shown with the
            // upload and retake buttons, and marked present so the upload button uploads it.
            if(selfieTaken && arguments.getByteArray("selfieObject") != null) {
                byte[] selfieByteArray = arguments.getByteArray("selfieObject");
                rotatedBitmap = BitmapFactory.decodeByteArray(selfieByteArray, 0, selfieByteArray.length);
                hasSelfie = true;
                uploadButton.setText("UPLOAD SELFIE");
                retakeButton.setVisibility(View.VISIBLE);
                headerText.setVisibility(View.VISIBLE);
                headerText.setText("Your Selfie");
                headerLayout.setVisibility(View.VISIBLE);
                originalBitmap = BitmapFactory.decodeByteArray(selfieByteArray, 0, selfieByteArray.length);
                Matrix matrix = new Matrix();
                // The passed-in image is copied with zero rotation, unlike the -90 degree turn
                // applied to a fresh capture in onActivityResult.
                matrix.postRotate(0.0F);
                rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
                selfieImageView.setImageBitmap(rotatedBitmap);
                selfieShow.setVisibility(View.GONE);
                selfieImageView.setVisibility(View.VISIBLE);
            }

            // Each header text falls back to a fixed default when its argument is missing or
            // empty; the error line is hidden unless a non-empty headerError is given.
            if(arguments.getString("header") != null && !arguments.getString("header").isEmpty()){
                headerText.setText(arguments.getString("header"));
            }
            else{
                headerText.setText("Now smile and take a selfie.");
            }

            if(arguments.getString("subHeader") != null && !arguments.getString("subHeader").isEmpty()){
                subHeaderText.setText(arguments.getString("subHeader"));
            }
            else{
                subHeaderText.setText("This will  be used in the loan application form.");
            }

            if(arguments.getString("headerError") != null && !arguments.getString("headerError").isEmpty()){
                headerErrorText.setText(arguments.getString("headerError"));
                headerErrorText.setVisibility(View.VISIBLE);
            }
            else{
                headerErrorText.setVisibility(View.GONE);
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fails at attach time with a ClassCastException naming the activity when the host doesn't
     * implement FragmentInteraction.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (FragmentInteraction) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentInteraction");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * With no selfie yet, the upload button runs the SMS/location check with false, which then
     * leads to the capture permissions instead of an upload; retake goes straight to the capture
     * permissions.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.take_upload_selfie: {
                requestSmsLocationPermissions(hasSelfie);
            }
            break;
            case R.id.take_another_selfie: {
                requestCapturePermissions();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Asks for whichever of storage write and camera is not yet granted, under request code 685,
     * and logs each one asked; for example, with only the camera missing the request array is just
     * CAMERA.
     */
    private void requestCapturePermissions(){
        int permissionCheckStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheckCamera = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);

        List<String> permissionNeeded = new ArrayList<>();

        if (permissionCheckStorage != PackageManager.PERMISSION_GRANTED) {
            permissionNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Analytics.trackEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED  hasWriteExternalStoragePermission ");
            Logger.info("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION  hasWriteExternalStoragePermission  PERMISSION_ASKED");
        }
        if (permissionCheckCamera != PackageManager.PERMISSION_GRANTED) {
            permissionNeeded.add(Manifest.permission.CAMERA);
            Analytics.trackEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED  hasCameraPermission ");
            Logger.info("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION   hasCameraPermission  PERMISSION_ASKED");
        }

        if (!permissionNeeded.isEmpty()) {
            String permArray[] = new String[permissionNeeded.size()];
            requestPermissions(permissionNeeded.toArray(permArray), 685);
        }
        else{
            // When both permissions are already held, the host gets CaptureSelfieRequest with
            // empty data and the please-wait text, without any prompt.
            listener.onSelfieEvent(ActionType.CaptureSelfieRequest, "", getString(R.string.please_wait));
        }
    }

    /**
     * Opens this app's system details page so the user can grant permissions they declined for
     * good; onActivityResult reacts only to code 200, so returning from settings triggers nothing
     * here.
     */
    public void openAppSettings(){
        Uri packageUri = Uri.fromParts("package", getActivity().getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,packageUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 122);
    }

    /**
     * First gate for both buttons: SMS read and coarse location must be granted before
     * proceedWithSelfie runs. Missing ones are requested with code 764 when a selfie exists and
     * with 647 otherwise, so onRequestPermissionsResult can resume the right path.
     */
    private void requestSmsLocationPermissions(boolean isPressedOnNextButton){
        int permissionCheckSms = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS);
        int permissionCheckLoc = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        List<String> permissionNeeded = new ArrayList<>();
        if (permissionCheckSms != PackageManager.PERMISSION_GRANTED) {
            permissionNeeded.add(Manifest.permission.READ_SMS);
            Analytics.trackEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED   hasSmsReadPermission ");
            Logger.info("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION   hasSmsReadPermission   PERMISSION_ASKED");
        }
        if (permissionCheckLoc != PackageManager.PERMISSION_GRANTED) {
            permissionNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            Analytics.trackEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED   hasLocationPermission ");
            Logger.info("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasLocationPermission  PERMISSION_ASKED");
        }

        if (!permissionNeeded.isEmpty()) {
            // Runtime permission requests exist only from Android M; on older releases the flow
            // proceeds without asking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (isPressedOnNextButton){
                    String permArray[] = new String[permissionNeeded.size()];
                    requestPermissions(permissionNeeded.toArray(permArray), 764);
                }
                else {
                    String permArray[] = new String[permissionNeeded.size()];
                    requestPermissions(permissionNeeded.toArray(permArray), 647);
                }
            }
            else{
                proceedWithSelfie(isPressedOnNextButton);
            }
        }
        else{
            proceedWithSelfie(isPressedOnNextButton);
        }
    }

    /**
     * Without a selfie the flow moves on to the capture permissions; with one, rotatedBitmap is
     * encoded and uploaded.
     */
    private void proceedWithSelfie(boolean isPressedOnNextButton){
        if(!isPressedOnNextButton){
            requestCapturePermissions();
        }
        else{
            Bundle bundle = new Bundle();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Encoded as JPEG at the highest quality, matching the upload's content label.
            // rotatedBitmap is non-null here because this branch runs only when hasSelfie is true.
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] imageResultByteArray = stream.toByteArray();
            // The bundle carries the JPEG bytes to uploadSelfie and is later handed to the host
            // with the uploaded URL added.
            bundle.putByteArray("selfie_image_byte", imageResultByteArray);
            if (imageResultByteArray != null) {
                uploadSelfie(bundle);
            }
            else{
                Toast.makeText(getActivity(), "Unable to fetch image", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Only request code 200 with RESULT_OK changes anything: the capture arrives in the BITMAP
     * extra, is shown in place of selfieShow and sets hasSelfie, so the next upload click uploads
     * it; a cancelled result leaves the state as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            getActivity();
            if (resultCode == Activity.RESULT_OK) {
                hasSelfie = true;
                uploadButton.setText("UPLOAD SELFIE");
                retakeButton.setVisibility(View.VISIBLE);
                headerText.setVisibility(View.GONE);
                headerLayout.setVisibility(View.GONE);
                // A RESULT_OK intent is taken to carry the captured bitmap in the BITMAP extra.
                originalBitmap = data.getParcelableExtra("BITMAP");
                Matrix matrix = new Matrix();
                matrix.postRotate(-90.0F);
                // Turning by -90 degrees swaps width and height, so a 640x480 capture is shown as
                // 480x640.
                rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
                selfieImageView.setImageBitmap(rotatedBitmap);
                selfieShow.setVisibility(View.GONE);
                selfieImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds and sends one upload request for the JPEG bytes in the bundle; the progress dialog
     * opened here stays up until a callback hides it or the host takes over.
     */
    private void uploadSelfie(final Bundle bundle) {
        if(!progressShowing){
            AppUtils.showProgressDialog(getActivity(), getString(R.string.please_wait));
            progressShowing = true;
        }
        final byte[] randomByte = bundle.getByteArray("selfie_image_byte");
        // NO_WRAP keeps the base64 on one line so it can follow the data URI prefix; for example,
        // the two bytes of "Hi" encode to SGk=, and the field then reads
        // data:image/jpeg;base64,SGk=.
        String randomByteAsBase64 = Base64.encodeToString(randomByte, Base64.NO_WRAP);
        String selfieImageAsBase64String = "data:image/jpeg;base64," + randomByteAsBase64;

        ProtoUploadDocumentLending.Request.DOCUMENT_DATA documentData = ProtoUploadDocumentLending.Request.DOCUMENT_DATA.newBuilder()
                .setDocumentName(ProtoUploadDocumentLending.Request.DOCUMENT_DATA.DOCUMENT_NAME.SELFIE)
                .setDocumentType(ProtoUploadDocumentLending.Request.DOCUMENT_DATA.DOCUMENT_TYPE.IMAGE)
                .setEncodedBase64Data(selfieImageAsBase64String)
                .build();

        // Links the document to the stored customer and to the credit line from the arguments.
        ProtoUploadDocumentLending.Request upload_request = ProtoUploadDocumentLending.Request.newBuilder()
                .setCustomerId(customer.getCustomerId())
                .setCreditLineId(creditLineId)
                .setDocumentData(documentData)
                .build();

        // Sends the protobuf message as a POST, and the response is parsed against the Response
        // default instance.
        ProtoRequest protoReq = new ProtoRequest<>(Request.Method.POST, "https://m.payments.example/app_server/customer/upload_document_lending", upload_request, ProtoUploadDocumentLending.Response.getDefaultInstance(),
                new Response.Listener<ProtoUploadDocumentLending.Response>() {
                    @Override
                    public void onResponse(ProtoUploadDocumentLending.Response response) {
                        // Success needs both a SUCCESS status and a document URL. The dialog is
                        // then left open, and isProgressShowingGlobal tells the host it is still
                        // showing; a detached fragment with a null listener closes the dialog
                        // itself.
                        if (response.hasStatus() && ProtoUploadDocumentLending.Response.STATUS_CODES.SUCCESS.compareTo(response.getStatus()) == 0) {
                            if (response.getUploadedDocument().hasDocumentUrl()) {
                                // The same bundle that holds the JPEG bytes is reused, so the host
                                // receives bytes and URL together.
                                bundle.putString("selfie_url", response.getUploadedDocument().getDocumentUrl());
                                bundle.putBoolean("isProgressShowingGlobal",progressShowing);
                                if (listener != null) {
                                    listener.onSelfieEvent(ActionType.SELFIEDONECALLNEXT, bundle, "");
                                } else {
                                    AppUtils.hideProgressDialog();
                                    progressShowing = false;
                                }
                            } else {
                                // A success status that comes without a URL is handled as a
                                // failure.
                                if(progressShowing){AppUtils.hideProgressDialog();
                                    progressShowing = false;}
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "Something went wrong. Please try after sometime.", Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                                // A missing or non-success status always closes the dialog,
                                // whatever progressShowing says.
                                AppUtils.hideProgressDialog();
                                progressShowing = false;
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "Upload unsuccessful , Something went wrong . ", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley errors, including the 50-second timeout, arrive here; the
                        // getActivity check skips the toast once the fragment has left its
                        // activity.
                        AppUtils.hideProgressDialog();
                        progressShowing = false;
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "Upload unsuccessful, Something went wrong.", Toast.LENGTH_LONG).show();
                        }
                    }
                });
        // A fifty-second timeout with zero retries and no backoff, so a slow upload is sent once
        // and fails after 50 s instead of being repeated.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION)
                .addRequestWithPolicy(protoReq, new DefaultRetryPolicy(50 * 1000,
                        0, 0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Empty results, as when the permission request is interrupted, are ignored.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        // Each case first marks both of its permissions granted and then overlays the real
        // results, so a permission that was already held, and so not asked for, still counts as
        // granted. For example, if only READ_SMS was asked and denied, the report holds SMS denied
        // and location granted.
        Map<String, Integer> report = new HashMap<>();
        switch (requestCode) {
            // SMS and location asked before taking a selfie
            case 647:
                report.put(Manifest.permission.READ_SMS, PackageManager.PERMISSION_GRANTED);
                report.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++) {
                    report.put(permissions[i], grantResults[i]);
                }

                if (report.get(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED && report.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // With both granted, the checker now finds nothing missing and falls through
                    // proceedWithSelfie(false) to the capture permissions.
                    requestSmsLocationPermissions(false);
                } else {
                    ArrayList<PermissionItem> permissionItems = new ArrayList<>();
                    int permissionCheckLoc = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
                    int permissionCheckSms = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS);

                    if (permissionCheckSms != PackageManager.PERMISSION_GRANTED) {
                        permissionItems.add(new PermissionItem(getString(R.string.permission_title_sms), getString(R.string.permission_message_sms_loan), PermissionItem.PermissionType.SMS));
                    }
                    if (permissionCheckLoc != PackageManager.PERMISSION_GRANTED) {
                        permissionItems.add(new PermissionItem(getString(R.string.permission_title_location), getString(R.string.permission_message_location_loan), PermissionItem.PermissionType.LOCATION));
                    }
                    // When neither permission needs a rationale, the user has chosen not to be
                    // asked again, so the dialog offers Setting instead of Grant; the dialog is
                    // shown only on Android M and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_SMS) ||
                                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            showPermissionDialog(permissionItems, false, false, false);
                        } else {
                            showPermissionDialog(permissionItems, true, false, false);
                        }
                    }
                }
                    break;

            // SMS and location asked before uploading the selfie
            case 764:
                report.put(Manifest.permission.READ_SMS, PackageManager.PERMISSION_GRANTED);
                report.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++) {
                    report.put(permissions[i], grantResults[i]);
                }

                if (report.get(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED && report.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Both granted: the re-check reaches proceedWithSelfie(true), which encodes
                    // and uploads the selfie.
                    requestSmsLocationPermissions(true);
                } else {
                    ArrayList<PermissionItem> permissionItems = new ArrayList<>();
                    int permissionCheckSms = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS);
                    int permissionCheckLoc = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);

                    if (permissionCheckSms != PackageManager.PERMISSION_GRANTED) {
                        permissionItems.add(new PermissionItem(getString(R.string.permission_title_sms), getString(R.string.permission_message_sms_loan), PermissionItem.PermissionType.SMS));
                    }
                    if (permissionCheckLoc != PackageManager.PERMISSION_GRANTED) {
                        permissionItems.add(new PermissionItem(getString(R.string.permission_title_location), getString(R.string.permission_message_location_loan), PermissionItem.PermissionType.LOCATION));
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_SMS) ||
                                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            // The last flag set to true makes Grant resume the upload path rather
                            // than the capture path.
                            showPermissionDialog(permissionItems, false, false, true);
                        } else {
                            showPermissionDialog(permissionItems, true, false, true);
                        }
                    }
                }
                break;

            // storage and camera asked before capturing the selfie
            case 685:
                report.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                report.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);

                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        report.put(permissions[i], grantResults[i]);
                    }
                    if (report.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && report.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        // Both granted: the host is asked to start the capture.
                        listener.onSelfieEvent(ActionType.CaptureSelfieRequest, "", getString(R.string.please_wait));
                    } else {
                        // When neither storage nor camera needs a rationale, both count as
                        // declined for good, and the dialog offers Setting.
                        if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                                !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                            int permissionCheckStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            int permissionCheckCamera = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                            ArrayList<PermissionItem> permissionItems = new ArrayList<>();
                            if (permissionCheckStorage != PackageManager.PERMISSION_GRANTED) {
                                permissionItems.add(new PermissionItem("External Storage", "To access photos, media and files on your device.", PermissionItem.PermissionType.EXTERNAL_STORAGE));
                                Analytics.trackEvent("LOAN_PERMISSION_DENIED_REQUIREMENT_SHOWN", "INITIATED IN FOREGROUND");
                                Logger.info("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasWriteExternalStoragePermission  PERMISSION_DENIED_REQUIREMENT_SHOWN IN FOREGROUND");

                            }
                            if (permissionCheckCamera != PackageManager.PERMISSION_GRANTED) {
                                permissionItems.add(new PermissionItem("Camera", "To take pictures and record video", PermissionItem.PermissionType.CAMERA));
                                Analytics.trackEvent("LOAN_PERMISSION_DENIED_REQUIREMENT_SHOWN", "INITIATED IN FOREGROUND");
                                Logger.info("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasCameraPermission  PERMISSION_DENIED_REQUIREMENT_SHOWN IN FOREGROUND");
                            }
                            showPermissionDialog(permissionItems, true, true, false);

                        } else {
                            int permissionCheckStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            int permissionCheckCamera = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);

                            ArrayList<PermissionItem> permissionItems = new ArrayList<>();
                            if (permissionCheckStorage != PackageManager.PERMISSION_GRANTED) {
                                permissionItems.add(new PermissionItem("External Storage", "To access photos, media and files on your device.", PermissionItem.PermissionType.EXTERNAL_STORAGE));
                                Analytics.trackEvent("LOAN_PERMISSION_DENIED_REQUIREMENT_SHOWN", "INITIATED IN FOREGROUND");
                                Logger.info("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasWriteExternalStoragePermission  PERMISSION_DENIED_REQUIREMENT_SHOWN IN FOREGROUND");

                            }
                            if (permissionCheckCamera != PackageManager.PERMISSION_GRANTED) {
                                permissionItems.add(new PermissionItem("Camera", "To take pictures and record video", PermissionItem.PermissionType.CAMERA));
                                Analytics.trackEvent("LOAN_PERMISSION_DENIED_REQUIREMENT_SHOWN", "INITIATED IN FOREGROUND");
                                Logger.info("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasCameraPermission  PERMISSION_DENIED_REQUIREMENT_SHOWN IN FOREGROUND");
                            }
                            // comingFromSelfieFragment is true here, so Grant reruns
                            // requestCapturePermissions instead of the SMS/location check.
                            showPermissionDialog(permissionItems, false, true, false);
                        }
                    }
                }
                break;

            default:
                // Codes other than 647, 764 and 685 go to the base implementation.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    /**
     * Lists the missing permissions. isPermanentlyDeclined picks the accept action: "Setting"
     * opens the app's settings page, while "Grant" asks again for the permissions of the path shown.
     */
    private void showPermissionDialog(ArrayList<PermissionItem> permissionItems, boolean isPermanentlyDeclined, boolean comingFromSelfieFragment, boolean isPressedOnNextButton) {
        // Inflated from the application context with no parent; the AlertDialog supplies the
        // window it is shown in.
        View permissionDialog = null;
        permissionDialog = ((LayoutInflater) DordaLinApplication.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.permission_dilogue, null, false);
        Button accept_btn = permissionDialog.findViewById(R.id.accept_btn);
        Button decline_btn = permissionDialog.findViewById(R.id.decline_btn);

        if (isPermanentlyDeclined) {
            accept_btn.setText("Setting");
        } else {
            accept_btn.setText("Grant");
        }

        RecyclerView rv = permissionDialog.findViewById(R.id.permission_list);
        // One row for each missing permission collected by the caller.
        PermissionListAdapter adapter = new PermissionListAdapter(permissionItems, getActivity(), false);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        rv.setAdapter(adapter);
        rv.setHasFixedSize(true);

        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        dialogBuilder.setView(permissionDialog);

        final androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();

        accept_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                // Grant goes back to the path that asked: the capture permissions when
                // comingFromSelfieFragment is true, otherwise the SMS/location check with the same
                // selfie state.
                if(!isPermanentlyDeclined){
                    if (comingFromSelfieFragment) {
                        requestCapturePermissions();
                    } else {
                        requestSmsLocationPermissions(isPressedOnNextButton);
                    }
                }
                    else{
                    openAppSettings();
                }
                }
            });

            // Decline only closes the dialog and leaves the selfie step where it was.
            decline_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
            // The dialog can also be dismissed with back or an outside touch, with the same effect
            // as Decline.
            dialog.setCancelable(true);
    }

    /**
     * Host callback; data is the empty string for CaptureSelfieRequest and, for
     * SELFIEDONECALLNEXT, the upload bundle with selfie_url and isProgressShowingGlobal added.
     */
    public interface FragmentInteraction {
        public void onSelfieEvent(ActionType actionType, Object data, String message);
    }
}
