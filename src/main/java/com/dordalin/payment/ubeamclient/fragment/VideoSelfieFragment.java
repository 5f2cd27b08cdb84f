/*
 * Guides the user through recording a video selfie, previewing it, then compressing,
 * Base64-encoding and uploading it as a lending document. Both the upload and retake buttons first
 * pass through an SMS and coarse-location permission gate. The upload path then either gets
 * camera, storage and audio permission and launches the capture activity, or, once a video is
 * ready, runs CompressVideoTask, then UploadVideoTask, then uploadVideo. The capture activity
 * returns a video URI that shows the preview and sets videoReady. The tasks and callbacks share
 * videoUri, filePath, base64Data and progressShowing, and the host activity must implement
 * FragmentInteraction to receive the uploaded video URL.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.CaptureVideoSelfie;
import com.dordalin.payment.ubeamclient.adapter.PermissionListAdapter;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import de.hdodenhof.circleimageview.CircleImageView;
import com.dordalin.payment.ubeamclient.view.UriUtils;
import com.dordalin.payment.ubeamclient.view.videocompression.MediaControllerTemp;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoUploadDocumentLending.Request;
import com.dordalin.upay.protocol.ProtoUploadDocumentLending.Response;

import app.data.sync.Analytics;
import app.util.log.Logger;
import app.net.request.ProtoRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One onClick handles the play, retake and upload buttons; the video view is also registered but
 * has no case in the switch, so tapping it does nothing here.
 */
public class VideoSelfieFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

    private static String TAG = VideoSelfieFragment.class.getSimpleName();
    /**
     * Holds the raw bytes of the most recent video read by convertVideoToBase64; a new stream
     * replaces it on each call.
     */
    private ByteArrayOutputStream outputStream = null;
    /**
     * Set from the capture result, then replaced by a file URI for the compressed copy just before
     * encoding and upload.
     */
    private Uri videoUri;
    /**
     * filePath is resolved on the background thread of CompressVideoTask. base64Data is written by
     * convertVideoToBase64 on a background thread and read later in UploadVideoTask.onPostExecute;
     * it starts empty and keeps its last value if a read fails.
     */
    private String filePath, base64Data = "";

    private TextView uploadButton, retakeButton, sayTextHint, textHint, header, subHeader, headerError;
    private CircleImageView selfieImage;
    private VideoView videoView;
    private FrameLayout videoFrame;
    private ImageButton playButton;
    private UserData customerRecord;
    private LinearLayout instructionLayout, headerLayout;
    private RelativeLayout othersButtonLayout;

    /**
     * progressShowing records whether the shared progress dialog is up, so uploadVideo does not
     * open a second one after compression opened it. videoReady becomes true only after a preview
     * is shown and decides whether the upload button captures or uploads.
     */
    private boolean progressShowing = false, videoReady = false;

    /**
     * Both come from the fragment arguments and stay 0 when none are given; creditLineId is sent
     * with the upload request.
     */
    private int maxLoanAmount, creditLineId;

    /**
     * Custom phrase and instruction from the arguments; null when absent, which makes the hint
     * fall back to default texts.
     */
    private String videoSelfieText, videoSelfieInstruction;

    /**
     * Host callback, set in onAttach and cleared in onDetach; network callbacks check
     * getActivity() before any path that reaches it.
     */
    private FragmentInteraction listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_video_selfie, container,
                false);

        uploadButton = rootView.findViewById(R.id.take_upload_video_selfie);
        retakeButton = rootView.findViewById(R.id.take_another_video_button);
        othersButtonLayout = rootView.findViewById(R.id.others_btn_layout);
        sayTextHint = rootView.findViewById(R.id.video_selfie_say_text_hint);
        textHint = rootView.findViewById(R.id.video_selfie_text_hint);
        instructionLayout = rootView.findViewById(R.id.instruction_layout);
        selfieImage = rootView.findViewById(R.id.selfie_imageview);
        videoView = rootView.findViewById(R.id.videoview);
        videoFrame = rootView.findViewById(R.id.video_frame);
        playButton = rootView.findViewById(R.id.play_button);
        headerLayout = rootView.findViewById(R.id.header_layout);

        // The header block is visible, but the title and subtitle stay hidden unless arguments
        // exist to fill them.
        headerLayout.setVisibility(View.VISIBLE);
        header = rootView.findViewById(R.id.header);
        subHeader = rootView.findViewById(R.id.sub_header);
        headerError = rootView.findViewById(R.id.header_error);

        subHeader.setVisibility(View.GONE);
        header.setVisibility(View.GONE);

        // The controller is attached but kept hidden, so playback is driven only by the custom
        // play button.
        MediaController mediaController = new MediaController(getContext());

        // Read once at view creation; its customer id is sent with the upload.
        customerRecord = UserDataManager.getInstance().getUserData();

        // Initial state shows the still selfie image and hides the video area until
        // showVideoPreview swaps them.
        selfieImage.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
        videoFrame.setVisibility(View.GONE);

        mediaController.setVisibility(View.GONE);
        videoView.setMediaController(mediaController);

        // Bringing the play button back when playback ends lets the user replay the clip.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playButton.setVisibility(View.VISIBLE);
            }
        });

        uploadButton.setOnClickListener(VideoSelfieFragment.this);
        retakeButton.setOnClickListener(VideoSelfieFragment.this);
        videoView.setOnClickListener(VideoSelfieFragment.this);
        playButton.setOnClickListener(VideoSelfieFragment.this);

        // Without arguments the title and subtitle stay hidden, maxLoanAmount stays 0 and both
        // texts stay null, so the fixed default phrase is used.
        Bundle bundle = getArguments();

        if (bundle != null) {
            maxLoanAmount = bundle.getInt("maxLoanAmount");
            // The id is stored as a long but narrowed to int, so a value beyond the int range
            // wraps around.
            creditLineId = (int) bundle.getLong("creditLineId");
            videoSelfieText = bundle.getString("videoSelfieText");
            videoSelfieInstruction = bundle.getString("videoSelfieInstruction");

            header.setVisibility(View.VISIBLE);
            subHeader.setVisibility(View.VISIBLE);
            // Each header text falls back to a default when the argument is missing or empty.
            if (bundle.getString("header") != null && !bundle.getString("header").isEmpty()) {
                header.setText(bundle.getString("header"));
            } else {
                header.setText("Let's take a video selfie");
            }
            if (bundle.getString("subHeader") != null && !bundle.getString("subHeader").isEmpty()) {
                subHeader.setText(bundle.getString("subHeader"));
            } else {
                subHeader.setText("This will be used for verification");
            }
            // The error line is shown only when a non-empty text is supplied, and is hidden
            // otherwise.
            if (bundle.getString("headerError") != null && !bundle.getString("headerError").isEmpty()) {
                headerError.setText(bundle.getString("headerError"));
                headerError.setVisibility(View.VISIBLE);
            } else {
                headerError.setVisibility(View.GONE);
            }
        }
        // Phrase priority is custom text first, then loan amount, then a fixed sentence. For
        // example, with no custom text and maxLoanAmount 50000, the hint becomes the loan sentence
        // with the amount formatted by AppUtils.formatAmount, all wrapped in quotes.
        if (videoSelfieText != null && !videoSelfieText.isEmpty()) {
            sayTextHint.setText("\"" + videoSelfieText + "\"");
        } else if (maxLoanAmount != 0) {
            sayTextHint.setText("\"I need a loan of \u20b9 " +
                    AppUtils.formatAmount(String.valueOf(maxLoanAmount)) + "\"");
        } else {
            sayTextHint.setText("\"I am applying for a Sample Credit Line from SamplePay\"");
        }
        // Without a custom instruction the layout's own text stays in place.
        if (videoSelfieInstruction != null && !videoSelfieInstruction.isEmpty()) {
            textHint.setText(videoSelfieInstruction);
        }

        return rootView;
    }

    /**
     * Collects whichever of storage, camera and microphone are not yet granted, logging each one.
     * It requests them together under code 682, whose result is handled in
     * onRequestPermissionsResult, or launches capture at once when nothing is missing.
     */
    private void requestVideoPermissions() {
        int writeExternalPremission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        int microphonePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);

        List<String> listPermission = new ArrayList<>();
        if (writeExternalPremission != PackageManager.PERMISSION_GRANTED) {
            listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Analytics.trackEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED hasWriteExternalStoragePermission ");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasWriteExternalStoragePermission   PERMISSION_ASKED");
        }

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermission.add(Manifest.permission.CAMERA);
            Analytics.trackEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED hasCameraPermission");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasCameraPermission   PERMISSION_ASKED");
        }
        if (microphonePermission != PackageManager.PERMISSION_GRANTED) {
            listPermission.add(Manifest.permission.RECORD_AUDIO);
            Analytics.trackEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED  hasMicrophonePermission");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasMicrophonePermission   PERMISSION_ASKED");
        }

        if (!listPermission.isEmpty()) {
            // Request code 682 routes the result to the video-permission branch of
            // onRequestPermissionsResult.
            requestPermissions(listPermission.toArray(new String[listPermission.size()]),
                    682);

        } else {
            startCaptureActivity();
        }
    }


    /**
     * Passes the same phrase data to the capture screen so it can show the hint. Request code 300
     * is the only code onActivityResult acts on.
     */
    private void startCaptureActivity() {
        Intent takeNewVideoIntent = new Intent(getActivity(), CaptureVideoSelfie.class);
        takeNewVideoIntent.putExtra("maxLoanAmount", maxLoanAmount);
        takeNewVideoIntent.putExtra("videoSelfieText", videoSelfieText);
        takeNewVideoIntent.putExtra("videoSelfieInstruction", videoSelfieInstruction);
        startActivityForResult(takeNewVideoIntent, 300);
    }

    /**
     * Opens this app's system details page so the user can grant permissions the system will no
     * longer prompt for. onActivityResult acts only on code 300, so the user must tap again after
     * returning.
     */
    public void openAppSettings() {
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 522);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful capture is used; a cancelled capture leaves any earlier preview and
        // videoReady as they were.
        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            // The capture activity returns the recording as a Uri extra named "video"; when it is
            // absent nothing changes.
            videoUri = intent.getParcelableExtra("video");
            if (videoUri != null) {
                try {
                    showVideoPreview(videoUri);
                    // videoReady is set only after the preview call returns, so an exception
                    // leaves the upload button in capture mode.
                    videoReady = true;
                } catch (IOException ex) {
                    Logger.verbose(TAG, "IOException in show video selfie: " + ex.getMessage());
                }
            }
        }
    }

    /**
     * Fails at attach time if the host cannot receive the upload result, instead of failing later
     * on success.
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

    /**
     * Retake and upload both go through the SMS and location gate first; the boolean tells that
     * gate which path to continue on afterwards.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.play_button:
                videoView.start();
                playButton.setVisibility(View.GONE);
                break;
            case R.id.take_another_video_button:
                requestSmsAndLocationPermissions(false);
                break;
            case R.id.take_upload_video_selfie:
                requestSmsAndLocationPermissions(true);
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference avoids calling a detached activity; the network callbacks
        // bail out on a null activity first.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * An empty result array, which happens when a request is interrupted, is ignored. Each case
     * seeds a map with GRANTED for every permission it expects and then overwrites the entries
     * that were actually requested. Permissions skipped because they were already granted
     * therefore count as granted; for example, if only RECORD_AUDIO was asked for and allowed, all
     * three read as granted and capture starts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults == null || grantResults.length == 0)
            return;
        switch (requestCode) {
            case 544: {
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.READ_SMS, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                if (perms.get(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED && perms.get(
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Re-entering the gate re-checks live state; with both granted it moves on to
                    // capture or upload.
                    requestSmsAndLocationPermissions(true);
                } else {
                    // The dialog lists only the permissions still missing, read from the live
                    // state rather than from this result.
                    ArrayList<PermissionItem> permissionItems = new ArrayList<>();
                    int readSmsPerm = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS);
                    int accessCoarseLocationPerm = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);

                    if (readSmsPerm != PackageManager.PERMISSION_GRANTED) {
                        permissionItems.add(new PermissionItem(getString(R.string.permission_title_sms),
                                getString(R.string.permission_message_sms_loan),
                                PermissionItem.PermissionType.SMS));
                    }
                    if (accessCoarseLocationPerm != PackageManager.PERMISSION_GRANTED) {
                        permissionItems.add(new PermissionItem(getString(R.string.permission_title_location),
                                getString(R.string.permission_message_location_loan),
                                PermissionItem.PermissionType.LOCATION));
                    }
                    // Rationale true means the user denied but can still be prompted, so the
                    // dialog offers Grant. False after a denial means the system will not prompt
                    // again, so it offers Settings. Below API 23 no dialog is shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_SMS)
                                || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            showPermissionDialog(permissionItems, false, false, true);
                        } else {
                            showPermissionDialog(permissionItems, true, false, true);
                        }
                    }
                }
                break;
            }
            // The video permission result; success starts capture. Failure shows a dialog flagged
            // isVideoReq so that Grant re-runs requestVideoPermissions rather than the SMS gate.
            case 682: {
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put( Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && perms.get(
                            Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        startCaptureActivity();
                    } else {
                        ArrayList<PermissionItem> permissionItems = new ArrayList<>();
                        int writeExternalStoragePerm = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        int cameraPerm = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                        int recordAudioPerm = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
                        if (writeExternalStoragePerm != PackageManager.PERMISSION_GRANTED) {
                            permissionItems.add(new PermissionItem("External Storage",
                                    "To access photos, media and files on your device.",
                                    PermissionItem.PermissionType.EXTERNAL_STORAGE));
                            Analytics.trackEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED hasWriteExternalStoragePermission ");
                            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasWriteExternalStoragePermission   PERMISSION_ASKED");
                        }
                        if (cameraPerm != PackageManager.PERMISSION_GRANTED) {
                            permissionItems.add(new PermissionItem("Camera",
                                    "To take pictures and record video.",
                                    PermissionItem.PermissionType.CAMERA));
                            Analytics.trackEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED hasCameraPermission");
                            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasCameraPermission   PERMISSION_ASKED");
                        }
                        if (recordAudioPerm != PackageManager.PERMISSION_GRANTED) {
                            permissionItems.add(new PermissionItem("Record Audio",
                                    "To record your voice.",
                                    PermissionItem.PermissionType.RECORD_AUDIO));
                            Analytics.trackEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED  hasMicrophonePermission");
                            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasMicrophonePermission   PERMISSION_ASKED");
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    || shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                                    || shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                                showPermissionDialog(permissionItems, false, true, false);
                            } else {
                                showPermissionDialog(permissionItems, true, true, false);
                            }
                        }
                    }
                }
                break;
            }
            // Same handling as the upload gate under 544, but it re-enters with the retake flag
            // and passes false for isSayTextFlow, so a retry continues on the retake path.
            case 849: {
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.READ_SMS, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                if (perms.get(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    requestSmsAndLocationPermissions(false);
                } else {
                    ArrayList<PermissionItem> permissionItems = new ArrayList<>();
                    int readSmsPerm = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS);
                    int accessCoarseLocationPerm = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (readSmsPerm != PackageManager.PERMISSION_GRANTED) {
                        permissionItems.add(new PermissionItem(getString(R.string.permission_title_sms),
                                getString(R.string.permission_message_sms_loan),
                                PermissionItem.PermissionType.SMS));
                    }
                    if (accessCoarseLocationPerm != PackageManager.PERMISSION_GRANTED) {
                        permissionItems.add(new PermissionItem(getString(R.string.permission_title_location),
                                getString(R.string.permission_message_location_loan),
                                PermissionItem.PermissionType.LOCATION));
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_SMS)
                                || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            showPermissionDialog(permissionItems, false, false, false);
                        } else {
                            showPermissionDialog(permissionItems, true, false, false);
                        }
                    }
                }
                break;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Wraps the encoded video in a protobuf document entry typed as a video selfie, adds the
     * customer and credit line ids, and posts it through Volley. The dialog is shown only if
     * compression has not already shown it.
     */
    private void uploadVideo(String encodedVideo) {
        if (!progressShowing) {
            AppUtils.showProgressDialog(getActivity(), getString(R.string.please_wait));
            progressShowing = true;
        }

        Request.DOCUMENT_DATA videoData = Request.DOCUMENT_DATA.newBuilder()
                .setDocumentName(Request.DOCUMENT_DATA.DOCUMENT_NAME.VIDEO_SELFIE)
                .setDocumentType(Request.DOCUMENT_DATA.DOCUMENT_TYPE.VIDEO)
                .setEncodedBase64Data(encodedVideo)
                .build();

        Request uploadRequest
                = Request.newBuilder()
                .setCustomerId(customerRecord.getCustomerId())
                .setCreditLineId(creditLineId)
                .setDocumentData(videoData)
                .build();

        ProtoRequest<Response> loanRequest = new ProtoRequest<Response>(com.android.volley.Request.Method.POST,
                "https://m.payments.example/server/customer/upload_document_lending",
                uploadRequest, Response.getDefaultInstance(), new com.android.volley.Response.Listener<Response>() {

            @Override
            public void onResponse(Response response) {
                if (getActivity() == null) {
                    return;
                }
                // A reply after the fragment has left its activity is dropped. Otherwise success
                // needs a status equal to SUCCESS and a document URL. Only then does the dialog
                // stay open and the host take over. Every other outcome, including the error
                // callback, hides the dialog and resets the flag.
                if (response.hasStatus() && Response.STATUS_CODES.SUCCESS.compareTo(response.getStatus()) == 0) {
                    if (response.getUploadedDocument().hasDocumentUrl()) {
                        Bundle bundle = new Bundle();
                        // The flag tells the host whether the progress dialog is still open, since
                        // this path leaves it showing.
                        bundle.putString("video_url", response.getUploadedDocument().getDocumentUrl());
                        bundle.putBoolean("isProgressShowingGlobal", progressShowing);
                        listener.onVideoSelfieDone(ActionType.FROM_VIDEO,bundle,getString(R.string.please_wait));
                        Analytics.trackEvent("LOAN_FRAGMNET_CALLED     Video Upload success", "RECEIVED");
                        Logger.verbose("Loan_Log_Apis", "LOAN_FRAGMNET_CALLED          Video Upload success    RECEIVED");
                    } else {
                        AppUtils.hideProgressDialog();
                        progressShowing = false;
                        Toast.makeText(getActivity(), "Something went wrong. Please try after sometime.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    AppUtils.hideProgressDialog();
                    progressShowing = false;
                    Toast.makeText(getActivity(), "Upload unsuccessful , Something went wrong . ", Toast.LENGTH_LONG).show();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) {
                    return;
                }
                AppUtils.hideProgressDialog();
                progressShowing = false;
                Toast.makeText(getActivity(), "Upload unsuccessful, Something went wrong.", Toast.LENGTH_LONG).show();
            }
        });
        // DefaultRetryPolicy(70000, 0, 0f) gives one attempt with a 70 second timeout: zero
        // retries and no backoff.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(loanRequest, new DefaultRetryPolicy(70000, 0, 0f));
    }

    /**
     * Switches the layout from instruction mode to preview mode. It hides the still image,
     * instructions and other buttons, shows the video, play and retake controls, and relabels the
     * upload button. Playback waits for a tap on play.
     */
    private void showVideoPreview(Uri videoUri) throws IOException {
        selfieImage.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        videoFrame.setVisibility(View.VISIBLE);
        this.videoView.setVideoURI(videoUri);
        uploadButton.setText("UPLOAD VIDEO");
        retakeButton.setVisibility(View.VISIBLE);
        othersButtonLayout.setVisibility(View.GONE);
        instructionLayout.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
    }

    /**
     * isFromSayTextFlow is true for the upload button and false for retake. When anything is
     * missing on API 23 or above, it requests it under 544 or 849, and the result handler calls
     * back here. Otherwise the upload path captures if no video is ready, or compresses and
     * uploads if one is. The retake path launches capture directly when camera and storage are
     * granted, and requests those two under code 133 otherwise.
     */
    private void requestSmsAndLocationPermissions(boolean isFromSayTextFlow) {
        int readSmsPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS);
        int accessLocationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);

        List<String> listPermission = new ArrayList<>();
        if (readSmsPermission != PackageManager.PERMISSION_GRANTED) {
            listPermission.add(Manifest.permission.READ_SMS);
            Analytics.trackEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED   hasSmsReadPermission ");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION   hasSmsReadPermission   PERMISSION_ASKED");
        }

        if (accessLocationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            Analytics.trackEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED   hasLocationPermission ");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasLocationPermission  PERMISSION_ASKED");
        }

        if (!listPermission.isEmpty()) {
            // Below API 23 permissions are granted at install, so the flow continues without
            // prompting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (isFromSayTextFlow) {
                    requestPermissions(listPermission.toArray(new String[listPermission.size()]),
                            544);
                } else {
                    requestPermissions(listPermission.toArray(new String[listPermission.size()]),
                            849);
                }
            } else {
                if (isFromSayTextFlow) {
                    // With no recorded video yet, the upload button acts as a capture button and
                    // needs the full video permission set.
                    if (!videoReady) {
                        requestVideoPermissions();
                    } else {
                        new CompressVideoTask(getActivity()).execute();
                    }
                } else {
                    // Only camera and storage are checked before a retake; microphone permission
                    // is not part of this check.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Intent takeNewVideoIntent = new Intent(getActivity(), CaptureVideoSelfie.class);
                        takeNewVideoIntent.putExtra("maxLoanAmount", maxLoanAmount);
                        takeNewVideoIntent.putExtra("videoSelfieText", videoSelfieText);
                        takeNewVideoIntent.putExtra("videoSelfieInstruction", videoSelfieInstruction);

                        startActivityForResult(takeNewVideoIntent, 300);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                133);
                    }
                }

            }
        } else {
            // Same continuation as the pre-API-23 branch, reached when both SMS and location are
            // already granted.
            if (isFromSayTextFlow) {
                if (!videoReady) {
                    requestVideoPermissions();
                } else {
                    new CompressVideoTask(getActivity()).execute();
                }
            } else {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent takeNewVideoIntent = new Intent(getActivity(), CaptureVideoSelfie.class);
                    takeNewVideoIntent.putExtra("maxLoanAmount", maxLoanAmount);
                    takeNewVideoIntent.putExtra("videoSelfieText", videoSelfieText);
                    takeNewVideoIntent.putExtra("videoSelfieInstruction", videoSelfieInstruction);
                    startActivityForResult(takeNewVideoIntent, 300);
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            133);
                }
            }
        }

    }

    /**
     * isSettings picks both the button label and whether accepting opens app settings or asks
     * again. isVideoReq picks which request runs again, and isSayTextFlow is passed back to the
     * SMS gate so the retry keeps its upload or retake path. Declining only dismisses the dialog,
     * so the flow waits for the next button tap.
     */
    private void showPermissionDialog(final ArrayList<PermissionItem> permissionItems, final boolean isSettings, final boolean isVideoReq, final boolean isSayTextFlow) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View permissionView = inflater.inflate(R.layout.permission_dilogue, null, false);
        final Button acceptBtn = permissionView.findViewById(R.id.accept_btn);
        if (isSettings) {
            acceptBtn.setText("Setting");
        } else {
            acceptBtn.setText("Grant");
        }
        Button declineBtn = permissionView.findViewById(R.id.decline_btn);

        RecyclerView recycler = permissionView.findViewById(R.id.permission_list);
        // Each item shows the title and message for one missing permission.
        PermissionListAdapter listAdapter = new PermissionListAdapter(permissionItems, getActivity(), false);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setAdapter(listAdapter);
        recycler.setHasFixedSize(true);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(permissionView);
        final AlertDialog dialog = builder.create();

        acceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (isVideoReq) {
                    if (isSettings) {
                        openAppSettings();
                    } else {
                        requestVideoPermissions();
                    }
                } else {
                    if (isSettings) {
                        openAppSettings();
                    } else {
                        requestSmsAndLocationPermissions(isSayTextFlow);
                    }
                }

            }
        });
        declineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The dialog can be dismissed with back or an outside tap, which also stops the flow
        // without a callback.
        dialog.setCancelable(true);
    }

    /**
     * Copies the whole video into memory through a 1 KB buffer, then encodes it with
     * Base64.DEFAULT, which wraps lines. Output is about four thirds of the input, so a 3 MB clip
     * becomes a string of roughly 4 MB. The result is stored in base64Data as well as returned.
     */
    public String convertVideoToBase64(Uri videoUri) {
        InputStream inputStream = null;
        try {
            inputStream = getActivity().getContentResolver().openInputStream(videoUri);
        } catch (FileNotFoundException e) {
            Logger.verbose(TAG, "FileNotFoundException in cvtToBitmap: " + e.getMessage());
        }

        byte[] buffer = new byte[1024];
        int len;
        outputStream = new ByteArrayOutputStream();
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            // Encoding happens only after the loop reaches end of stream, so a partial read never
            // reaches base64Data.
            base64Data = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
            inputStream.close();
        } catch (IOException e) {
            Logger.verbose(TAG, "IOException in base 64 encodeToString: " + e.getMessage());
        } finally {
            try {
                inputStream.close();

            } catch (IOException e) {
                Logger.verbose(TAG, "IOException in closing inputStream: " + e.getMessage());
            }
        }
        return base64Data;
    }

    /**
     * onPreExecute opens the shared progress dialog. doInBackground resolves the capture URI to a
     * file path and compresses that file. On success, onPostExecute points videoUri at the
     * compressed copy and chains UploadVideoTask; on failure it closes the dialog.
     */
    private class CompressVideoTask extends AsyncTask<Void, Void, Boolean> {

        public CompressVideoTask(Context context) {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AppUtils.showProgressDialog(getActivity(), getString(R.string.please_wait));
            progressShowing = true;

        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // If path resolution throws, filePath keeps its earlier value.
                filePath = getFilePath(getActivity(), videoUri);
            } catch (URISyntaxException e) {
                Logger.verbose(TAG, "URISyntaxException in getFilePath: " + e.getMessage());
            }
            return MediaControllerTemp.getInstance().compressVideo(filePath);
        }

        @Override
        protected void onPostExecute(Boolean compressed) {
            super.onPostExecute(compressed);
            if (compressed) {
                Logger.error("Compression", "Compression successfully!");
                // The compressed file is read from a static field of MediaControllerTemp, which is
                // only used here after compressVideo reports success.
                Logger.error("Compressed File Path", "" + MediaControllerTemp.compressedFile.getPath());

                File compressedFile = new File(MediaControllerTemp.compressedFile.getPath());
                // A file URI lets convertVideoToBase64 open the compressed copy through the
                // content resolver.
                videoUri = Uri.fromFile(compressedFile);
                new UploadVideoTask().execute();

            } else {
                AppUtils.hideProgressDialog();
                progressShowing = false;
            }
        }
    }

    /**
     * Encoding runs in the background. uploadVideo runs in onPostExecute because it touches the
     * dialog and views, and only while the fragment is still attached.
     */
    private class UploadVideoTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The return value is ignored; onPostExecute reads the result from the base64Data
            // field.
            convertVideoToBase64(videoUri);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (getActivity() == null) {
                return;
            }
            // The dialog opened by CompressVideoTask is still up, so uploadVideo does not show
            // another.
            uploadVideo(base64Data);
        }
    }

    /**
     * Maps a URI to a filesystem path. NewApi is suppressed because the DocumentsContract calls
     * run only behind the KITKAT check.
     */
    @SuppressLint("NewApi")
    public static String getFilePath(Context context, Uri uri) throws URISyntaxException {

        String selection = null;
        String[] selectionArgs = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            // For external storage documents only the part after the colon is used: an id like
            // "primary:DCIM/a.mp4" becomes the external storage directory plus "/DCIM/a.mp4", and
            // the volume prefix is dropped.
            if (UriUtils.isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (UriUtils.isDownloadsDocument(uri)) {
                // The numeric document id is appended to the public downloads URI, which is then
                // queried directly with no selection.
                final String id = DocumentsContract.getDocumentId(uri);
                uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (UriUtils.isMediaDocument(uri)) {
                // An id like "video:42" selects the video media table and filters on _id = "42". A
                // type other than image, video or audio keeps the document URI but still applies
                // the _id filter.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{
                        split[1]
                };
            }
        }
        // Content URIs are resolved through the DATA column; the first row's value is returned.
        // Any exception or empty cursor yields null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {

            // MediaStore.Images.Media.DATA is the shared _data column name, so the same projection
            // serves video, audio and download rows.
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            }
            return null;
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // File URIs already carry the path; any other scheme yields null.
            return uri.getPath();
        }

        return null;
    }

    /**
     * Host contract: onVideoSelfieDone is called only after an upload reports success with a
     * document URL. It receives ActionType.FROM_VIDEO, a bundle with the URL and the progress
     * flag, and the please-wait text.
     */
    public interface FragmentInteraction {
        void onVideoSelfieDone(ActionType actionType, Object data, String message);
    }
}
