/*
 * Runs a selfie capture screen that checks storage and camera permissions when its view is
 * created, requests any that are missing, and starts a Fotoapparat preview into the layout's
 * CameraView once both are granted. A button tap takes a picture, saves it as a PNG under the
 * public Pictures directory, corrects its EXIF rotation, scales it to 700 pixels wide, PNG-encodes
 * it and passes the bytes to the host activity through SelfieCallback. The preview follows onStart
 * and onStop, and cameraController stays null until permissions allow the camera to be built.
 * Denied requests lead to a dialog listing what is missing, and the permissionDenied flag makes a
 * later denial report SelfieCameraDenied to the host instead.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.PermissionListAdapter;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.model.PermissionItem;

import app.data.sync.Analytics;
import app.util.log.Logger;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.FotoapparatBuilder;
import io.fotoapparat.FotoapparatSwitcher;
import io.fotoapparat.error.CameraErrorCallback;
import io.fotoapparat.hardware.CameraException;
import io.fotoapparat.hardware.provider.CameraProviders;
import io.fotoapparat.log.Loggers;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.parameter.selector.AspectRatioSelectors;
import io.fotoapparat.parameter.selector.FlashSelectors;
import io.fotoapparat.parameter.selector.FocusModeSelectors;
import io.fotoapparat.parameter.selector.LensPositionSelectors;
import io.fotoapparat.parameter.selector.PreviewFpsRangeSelectors;
import io.fotoapparat.parameter.selector.Selectors;
import io.fotoapparat.parameter.selector.SensorSensitivitySelectors;
import io.fotoapparat.parameter.selector.SizeSelectors;
import io.fotoapparat.photo.BitmapPhoto;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.result.PendingResult;
import io.fotoapparat.result.PhotoResult;

import io.fotoapparat.view.CameraView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfieCameraFragment extends androidx.fragment.app.Fragment {

    /**
     * Static, so it is shared by every instance and holds the name produced by the latest
     * createPhotoFile call.
     */
    private static String fileName;
    private final String tag = SelfieCameraFragment.class.getSimpleName();
    private TextView takeSelfieButton;
    private SelfieCallback listener;
    private Fotoapparat fotoapparat;
    private CameraView cameraView;
    private FotoapparatSwitcher cameraController;
    /**
     * Set to true by showPermissionDialog and not cleared afterwards, so once any dialog has been
     * shown a later denial in the rationale branch goes straight to the host.
     */
    private boolean permissionDenied = false;


    public SelfieCameraFragment() {
    }

    /**
     * Collects only the permissions not yet granted; if any are missing it asks for them under
     * request code 685, which onRequestPermissionsResult matches, otherwise it starts the camera
     * at once.
     */
    private void checkPermissions() {
        int hasWriteExternalStoragePermission = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasCameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA);
        List<String> permissions = new ArrayList<>();
        if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Analytics.trackEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED  hasWriteExternalStoragePermission");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION   hasWriteExternalStoragePermission   PERMISSION_ASKED");
        }
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.CAMERA);
            Analytics.trackEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKEDhasCameraPermission");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION   hasCameraPermission   PERMISSION_ASKED");
        }
        if (!permissions.isEmpty()) {
            requestPermissions(permissions.toArray(new String[permissions.size()]), 685);
        } else {
            startCamera();
        }
    }

    /**
     * Builds the target file as "UCSelfie" plus the current millisecond count with a .png suffix,
     * so each capture gets a new name and fileName is overwritten.
     */
    private static File createPhotoFile() {
        File photoDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "JaldeLor");
        // Returns null when the JaldeLor folder under the public Pictures directory neither exists
        // nor can be created.
        if (!photoDirectory.exists() && !photoDirectory.mkdirs()) {
            return null;
        }
        fileName = "UCSelfie" + System.currentTimeMillis() + ".png";
        return new File(photoDirectory.getPath() + File.separator + fileName);
    }

    /**
     * Only the front-lens instance is kept and wrapped in the switcher that takePhoto, onStart and
     * onStop use.
     */
    private void startCamera() {
        fotoapparat = buildFotoapparat(LensPosition.FRONT);
        buildFotoapparat(LensPosition.BACK);
        cameraController = FotoapparatSwitcher.withDefault(fotoapparat);
        // When called from onCreateView the fragment is not yet STARTED, so starting is left to
        // onStart; this start only covers calls made while already started.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) cameraController.start();
    }

    /**
     * Does nothing until startCamera has run, which requires both permissions.
     */
    private void takePhoto() {
        if (cameraController == null) return;
        PhotoResult photoRequest = cameraController.getCurrentFotoapparat().takePicture();
        File selfiePhotoFile = createPhotoFile();
        // If the file cannot be created the photo is not saved and the rotation step below is
        // skipped, but the bitmap is still delivered.
        if (selfiePhotoFile != null) photoRequest.saveToFile(selfiePhotoFile);
        photoRequest.toBitmap().whenAvailable(new PendingResult.Callback<BitmapPhoto>() {
            @Override
            public void onResult(BitmapPhoto photoResult) {
                Bitmap originalBitmap = photoResult.bitmap;
                try {
                    if (selfiePhotoFile != null) originalBitmap = rotateImageIfRequired(getActivity(), originalBitmap, Uri.fromFile(selfiePhotoFile));
                } catch (IOException e) {
                    Logger.verbose(tag, "IOException in rotateImageIfRequired: " + e.getMessage());
                }
                // Width is fixed at 700 and height keeps the aspect ratio: a 3000x4000 bitmap
                // gives ratio 0.75 and height round(700 / 0.75) = 933.
                Bitmap bitmapResized = Bitmap.createScaledBitmap(originalBitmap, 700, Math.round(700 / ((float) originalBitmap.getWidth() / originalBitmap.getHeight())), false);
                ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                bitmapResized.compress(Bitmap.CompressFormat.PNG, 100, bytearrayoutputstream);

                byte[] imagebytearr = bytearrayoutputstream.toByteArray();
                // Exceptions are swallowed, for example when listener is null after onDetach or
                // getString fails because the fragment is no longer attached.
                try {
                    listener.onSelfieEvent(ActionType.capturedSelfie, imagebytearr, getString(R.string.please_wait));
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Opens this app's system details page so permanently denied permissions can be granted by
     * hand; on return, onStart rechecks the permissions and builds the camera if both are now
     * granted.
     */
    public void openAppSettings() {
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 312);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            listener = (SelfieCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement FragmentInteraction");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // cameraView has to be found before checkPermissions runs, because startCamera may be
        // called from there and buildFotoapparat renders into that view.
        View view = inflater.inflate(R.layout.selfie_camera_fragment, container, false);
        cameraView = view.findViewById(R.id.camera_view);
        takeSelfieButton = view.findViewById(R.id.take_selfie_btn);
        takeSelfieButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        checkPermissions();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not keep a detached activity alive.
        listener = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array comes back when the request was interrupted, so nothing is decided
        // and the camera stays off.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 685: {
                // Both entries start as granted so a permission that was not part of this request,
                // because it was already held, still counts as granted; for example if only CAMERA
                // was asked, the storage entry stays granted.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        startCamera();
                    } else {
                        // When the system will show a rationale for neither permission, typically
                        // after the user chose not to be asked again, a new request would not show
                        // a prompt, so the dialog offers the settings page instead.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {

                            int hasWriteExternalStoragePermission = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            int hasCameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA);
                            ArrayList<PermissionItem> listPermissionItem = new ArrayList<>();
                            if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                                listPermissionItem.add(new PermissionItem("External Storage", "To access photos, media and files on your device.", PermissionItem.PermissionType.EXTERNAL_STORAGE));
                            }
                            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                                listPermissionItem.add(new PermissionItem("Camera", "To take pictures and record video.", PermissionItem.PermissionType.CAMERA));
                            }
                            showPermissionDialog(listPermissionItem, true);
                        } else {
                            int hasWriteExternalStoragePermission = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            int hasCameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA);
                            ArrayList<PermissionItem> listPermissionItem = new ArrayList<>();
                            if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                                listPermissionItem.add(new PermissionItem("External Storage", "To access photos, media and files on your device.", PermissionItem.PermissionType.EXTERNAL_STORAGE));
                            }
                            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                                listPermissionItem.add(new PermissionItem("Camera", "To take pictures and record video.", PermissionItem.PermissionType.CAMERA));
                            }
                            // The first time a Grant dialog is offered; after any dialog has been
                            // shown the host is told with SelfieCameraDenied and an empty Bundle.
                            if (!permissionDenied) {
                                showPermissionDialog(listPermissionItem, false);
                            } else {
                                listener.onSelfieEvent(ActionType.SelfieCameraDenied, new Bundle(), getString(R.string.please_wait));
                            }
                        }
                    }
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Covers permissions granted outside the request flow, such as after returning from the
        // settings page, by building the camera here when it does not exist yet.
        if (cameraController == null
                && androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
        if (cameraController != null) cameraController.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the camera while the fragment is not visible; onStart starts the same
        // controller again.
        if (cameraController != null) cameraController.stop();
    }

    /**
     * Reads the EXIF orientation of the saved file and rotates the bitmap to match; a
     * NullPointerException from a null context returns the bitmap unrotated, and IOException
     * reaches takePhoto, which logs it and keeps the original bitmap.
     */
    private static Bitmap rotateImageIfRequired(Context context, Bitmap img, Uri selectedImage) throws IOException {
        InputStream input;
        try {
            input = context.getContentResolver().openInputStream(selectedImage);
        } catch (NullPointerException nE) {
            return img;
        }

        ExifInterface ei;
        try {
            // The stream constructor of android.media.ExifInterface exists only from API 24, which
            // is what greater than M selects; older versions read the file path instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                ei = new ExifInterface(input);
            else
                ei = new ExifInterface(selectedImage.getPath());
        } finally {
            // The stream is closed even when the ExifInterface constructor throws.
            if (input != null) input.close();
        }

        int orientation = ei.getAttributeInt(

                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);


        // Only the three pure rotation values are handled; mirrored, transposed, undefined or
        // missing orientations return the bitmap unchanged.
        switch (orientation) {

            case ExifInterface.ORIENTATION_ROTATE_90:

                return rotateBitmap(img, 90);


            case ExifInterface.ORIENTATION_ROTATE_180:

                return rotateBitmap(img, 180);


            case ExifInterface.ORIENTATION_ROTATE_270:

                return rotateBitmap(img, 270);


            default:

                return img;
        }
    }

    /**
     * Rotates about the origin with filtering, so a 4000x3000 bitmap turned by 90 becomes
     * 3000x4000; the source is recycled, so callers must use only the returned bitmap.
     */
    private static Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
        source.recycle();
        return rotatedBitmap;
    }

    /**
     * Builds a camera for the given lens on the legacy camera1 provider, drawing into cameraView
     * with centre-crop scaling and taking the biggest photo size within the standard aspect ratio;
     * cameraView must already be set.
     */
    private Fotoapparat buildFotoapparat(LensPosition cameraType) {
        FotoapparatBuilder fotoapapratBuilder = Fotoapparat.with(getActivity());
        fotoapapratBuilder.cameraProvider(CameraProviders.v1());
        fotoapapratBuilder.into(cameraView);
        fotoapapratBuilder.previewScaleType(ScaleType.CENTER_CROP);
        fotoapapratBuilder.photoSize(AspectRatioSelectors.standardRatio(SizeSelectors.biggestSize()));
        fotoapapratBuilder.lensPosition(LensPositionSelectors.lensPosition(cameraType));
        // firstAvailable takes the first mode in this order that the device supports, so
        // continuous focus is preferred and fixed focus is the last fallback.
        fotoapapratBuilder.focusMode(Selectors.firstAvailable(FocusModeSelectors.continuousFocus(), FocusModeSelectors.autoFocus(), FocusModeSelectors.fixed()));
        fotoapapratBuilder.flash(Selectors.firstAvailable(FlashSelectors.autoRedEye(), FlashSelectors.autoFlash(), FlashSelectors.torch(), FlashSelectors.off()));
        fotoapapratBuilder.previewFpsRange(PreviewFpsRangeSelectors.rangeWithHighestFps());
        fotoapapratBuilder.sensorSensitivity(SensorSensitivitySelectors.highestSensorSensitivity());
        fotoapapratBuilder.frameProcessor(new NoOpListener());
        // Camera events go both to logcat and to a log file kept by the library for this activity.
        fotoapapratBuilder.logger(Loggers.loggers(Loggers.logcat(), Loggers.fileLogger(getActivity())));

        // Camera errors are not reported, so a failed open simply leaves the preview empty.
        fotoapapratBuilder.cameraErrorCallback(new CameraErrorCallback() {
            @Override
            public void onError(CameraException error) {

            }
        });
        return fotoapapratBuilder.build();
    }


    /**
     * isDeniedError picks both the button label and its action: "Setting" opens the app settings
     * page, while "Grant" runs checkPermissions again and so a new system request.
     */
    private void showPermissionDialog(ArrayList<PermissionItem> listPermissionItem, boolean isDeniedError) {
        // Marked before the dialog appears, so the next denial in the rationale branch reports to
        // the host rather than showing this dialog again.
        permissionDenied = true;
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(com.dordalin.payment.customer.R.layout.permission_dilogue, null, false);
        Button btnAccept = v.findViewById(R.id.accept_btn);
        if (isDeniedError) {
            btnAccept.setText("Setting");
        } else {
            btnAccept.setText("Grant");
        }

        Button btnDecline = v.findViewById(R.id.decline_btn);
        RecyclerView rv = v.findViewById(R.id.permission_list);
        // The list shows only the items built by the caller, which contain just the permissions
        // still missing.
        PermissionListAdapter adapter = new PermissionListAdapter(listPermissionItem, getActivity(), false);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);
        rv.setHasFixedSize(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(v);
        AlertDialog dialog = builder.create();
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!isDeniedError) {
                    checkPermissions();
                } else {
                    openAppSettings();
                }
            }
        });
        btnDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining only closes the dialog, leaving the fragment without a camera until
                // permissions are granted some other way.
                dialog.dismiss();
            }
        });
        dialog.show();
        // Back press or an outside touch can also dismiss the dialog, with the same effect as
        // declining.
        dialog.setCancelable(true);
    }

    /**
     * Frames are delivered to this processor and discarded, so no preview analysis takes place.
     */
    private class NoOpListener implements FrameProcessor {
        @Override
        public void process(Frame event) {

        }
    }

    /**
     * data is the PNG byte array for capturedSelfie and an empty Bundle for SelfieCameraDenied;
     * message is the please_wait string in both cases.
     */
    public interface SelfieCallback {
        void onSelfieEvent(ActionType event, Object data, String message);
    }
}
