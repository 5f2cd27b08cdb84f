package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Request;
import com.android.volley.Response;
import android.Manifest;
import android.annotation.TargetApi;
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
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.PermissionListAdapter;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.view.MediaFileUtils;
import com.dordalin.payment.ubeamclient.view.PdfDownloader;
import com.dordalin.payment.ubeamclient.view.library.PDFViewPager;
import com.dordalin.payment.ubeamclient.view.library.RemotePdfViewPager;
import com.dordalin.payment.ubeamclient.view.library.adapter.PdfPagerAdapter;
import com.dordalin.payment.ubeamclient.view.library.remote.DownloadFile;
import com.dordalin.payment.ubeamclient.view.library.util.FileUtil;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoUploadDocumentLending;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.log.Logger;
import app.net.request.ProtoRequest;
import app.data.sync.Analytics;

/**
 * Receives the PDF download outcome through DownloadFile.Listener, because the fragment passes
 * itself as the third argument when it builds RemotePdfViewPager. It also acts as the click
 * listener for the buttons it registers in onCreateView.
 */
public class NachDocumentFragment extends Fragment implements View.OnClickListener, DownloadFile.Listener {

    private static final String TAG = NachDocumentFragment.class.getSimpleName();

    /**
     * The first two codes tag activity results handled in onActivityResult, and the other four tag
     * permission requests handled in onRequestPermissionsResult. Each value must stay distinct
     * within the callback that reads it, or a result would be routed to the wrong branch.
     */
    private static final int REQUEST_CODE_GALLARY = 60;
    private static final int REQUEST_CODE_CAMERA = 100;
    private static final int REQUEST_CODE_DOWNLOAD_NACH = 123;
    private static final int REQUEST_CODE_OPEN_GALLERY = 193;
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 456;
    private static final int REQUEST_CODE_PERMISSION_LOCATION_READ_SMS = 558;

    RelativeLayout scrollButtonLayout;
    ImageView previousButton;
    ImageView nextButton;
    ImageView[] dotImages;
    LinearLayout dotsLayout;
    RelativeLayout remotePdfRoot;
    private LinearLayout headerLayout;
    LinearLayout showNachLayout;
    private TextView headerView;
    private TextView headerErrorView;
    private TextView subHeaderView;
    private FragmentInteraction interactionListener;
    private TextView backView;
    private ImageView downloadButton;
    private TextView uploadButton;
    private String pdfUrl;
    private WebView webView;
    /**
     * Absolute path of the document image the customer picked or captured, or null when none is
     * chosen. Being static, it is shared by every instance of this fragment and outlives any one
     * instance. handleDocumentPath writes it, the remove action clears it, and the show and upload
     * paths read it.
     */
    private static String capturedImagePath = null;
    /**
     * Output file of the camera launch in progress. It becomes the stored path only when the
     * capture succeeds, so a cancelled capture keeps the earlier document.
     */
    private static String pendingCameraPath = null;

    /**
     * Created only on API 21 and above in onCreateView, so it stays null on older devices, where
     * the WebView path is used instead; the pager and page-change code must only run after
     * onSuccess.
     */
    RemotePdfViewPager pdfView;
    PdfPagerAdapter pdfAdapter;
    /**
     * Set to true when the pager scrolls onto the final page. Nothing in this class sets it back
     * to false.
     */
    boolean lastPageReached;


    /**
     * Both ids come from the fragment arguments and go unchanged into the upload request as the
     * credit line and loan transaction ids.
     */
    private int creditLineId;
    private int loanTransId;
    TextView uploadNachButton;
    private UserData customerRecord;
    /**
     * Records whether uploadNachDocument has already shown the progress dialog, so a repeated
     * upload does not stack a second one. Failure paths reset it, and the success path forwards it
     * to the host as isProgressShowingGlobal.
     */
    public boolean progressShowing = false;
    TextView nachTechView;

    /**
     * Each call to showProcessingSheet replaces this reference with a new sheet.
     */
    BottomSheetDialog nachBottomSheet;
    BottomSheetDialog imageSourceSheet;
    BottomSheetDialog documentOptionsSheet;

    /**
     * Callback into the host activity. The back button reports ActionType.NachNotLoaded with empty
     * data, and a successful upload reports ActionType.nachSignedDocument with the Bundle holding
     * the image bytes, path and server URL.
     */
    public interface FragmentInteraction {
        void onAction(ActionType actionType, Object data, String msg);
    }

    /**
     * Inflates the informational layout into a fresh bottom sheet on each tap of the nach_tech
     * view and attaches no listeners, so the sheet only closes through the dialog's own dismissal.
     */
    private void showProcessingSheet() {
        nachBottomSheet = new BottomSheetDialog(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.nach_process_bottom_sheet, null);
        nachBottomSheet.setContentView(view);
        nachBottomSheet.show();
    }

    /**
     * Offers camera or gallery as the image source. Each choice dismisses the dialog first and
     * then goes through its permission check, which opens the camera or gallery directly when
     * everything needed is already granted.
     */
    private void showImageSourceDialog() {
        LayoutInflater layoutInflater =
                (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptView = layoutInflater.inflate(R.layout.camera_gallary_selection, null, false);
        LinearLayout cameraLayout = promptView.findViewById(R.id.camera_layout);
        LinearLayout galleryLayout = promptView.findViewById(R.id.gallary_layout);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        alertDialogBuilder.setView(promptView);
        final AlertDialog alert = alertDialogBuilder.create();
        cameraLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                alert.dismiss();
                requestCameraPermissions();
            }
        });

        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
                requestGalleryPermissions();
            }
        });
        alert.show();
        alert.setCancelable(true);
    }

    /**
     * Opens this app's system details page so the customer can grant permissions that were denied
     * with don't-ask-again. Request code 212 is not handled in onActivityResult, so coming back
     * does not retry anything; the customer must start the action again.
     */
    public void openAppSettings() {
        Uri packageUri = Uri.fromParts("package", getActivity().getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 212);
    }


    /**
     * Builds a list of only the permissions still missing, logging an analytics event and a
     * verbose line for each. Example: with CAMERA granted and both storage permissions denied, the
     * request holds WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE, and the answer arrives in
     * onRequestPermissionsResult under REQUEST_CODE_PERMISSION_CAMERA.
     */
    private void requestCameraPermissions() {
        int permissionWriteStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCamera = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        int permissionReadStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> permissions = new ArrayList<String>();

        if (permissionWriteStorage != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED    hasWriteExternalStoragePermission");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION   hasWriteExternalStoragePermission  PERMISSION_ASKED");
        }

        if (permissionReadStorage != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED   hasReadExternalStoragePermission");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasReadExternalStoragePermission  PERMISSION_ASKED");
        }
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED  hasCameraPermission");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasCameraPermission  PERMISSION_ASKED");
        }
        // An empty list means all three were already granted, so no system prompt is needed and
        // the camera opens at once.
        if (!permissions.isEmpty()) {
            String[] params = permissions.toArray(new String[permissions.size()]);
            requestPermissions(params, REQUEST_CODE_PERMISSION_CAMERA);
        } else {
            // have permission, do the thing!
            openCamera();
        }
    }

    /**
     * Only write access to external storage is checked. When it is already held, constructing
     * PdfDownloader with the activity and pdfUrl is the whole download step here; the instance is
     * not kept.
     */
    private void requestDownloadPermission() {
        int permissionWriteStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> permissions = new ArrayList<String>();

        if (permissionWriteStorage != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissions.isEmpty()) {
            String[] params = permissions.toArray(new String[permissions.size()]);
            requestPermissions(params, REQUEST_CODE_DOWNLOAD_NACH);
        } else {
            new PdfDownloader(getActivity(), pdfUrl);
        }

    }

    /**
     * Same pattern as the camera check but without the camera permission; a request that was
     * needed resumes in onRequestPermissionsResult under REQUEST_CODE_OPEN_GALLERY.
     */
    private void requestGalleryPermissions() {
        int permissionWriteStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionReadFiles = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> permissions = new ArrayList<String>();

        if (permissionWriteStorage != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionReadFiles != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!permissions.isEmpty()) {
            String[] params = permissions.toArray(new String[permissions.size()]);
            requestPermissions(params, REQUEST_CODE_OPEN_GALLERY);
        } else {
            // have permission, do the thing!
            openGallery();
        }
    }

    /**
     * Launches a picker over external image media. The pick returns under REQUEST_CODE_GALLARY,
     * where onActivityResult converts the returned Uri into a file path through
     * AppUtils.getPathFromUri.
     */
    private void openGallery() {
        Intent light = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        light.putExtra("CONTENT_TYPE", "*/*");
        light.addCategory(Intent.CATEGORY_DEFAULT);
        light.putExtra("imageStoragePath", capturedImagePath);
        startActivityForResult(light, REQUEST_CODE_GALLARY);
    }

    /**
     * Does nothing unless some activity can handle image capture and MediaFileUtils returns an
     * output file. The path is stored in pendingCameraPath before launch, because onActivityResult
     * reads the capture location from there and not from the result intent.
     */
    private void openCamera() {
        Intent light = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (light.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = MediaFileUtils.createOutputMediaFile(1);
            if (photoFile != null) {
                pendingCameraPath = photoFile.getAbsolutePath();
                // The file is wrapped in a Uri from MediaFileUtils and passed as EXTRA_OUTPUT, so
                // the camera app writes the full image into photoFile.
                Parcelable fileUri = MediaFileUtils.getFileUri(getActivity().getApplicationContext(), photoFile);
                light.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                light.putExtra("imageStoragePath", pendingCameraPath);
                startActivityForResult(light, REQUEST_CODE_CAMERA);
            }
        }
    }

    /**
     * Gate before every upload: READ_SMS and ACCESS_COARSE_LOCATION are checked, and each missing
     * one is logged and added to the request.
     */
    private void requestSmsAndLocationPermissions() {
        int permissionReadSms = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS);
        int hasLocationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        List<String> permissions = new ArrayList<String>();
        if (permissionReadSms != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_SMS);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED   hasSmsReadPermission ");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION   hasSmsReadPermission   PERMISSION_ASKED");
        }
        if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED   hasLocationPermission ");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasLocationPermission  PERMISSION_ASKED");
        }

        if (!permissions.isEmpty()) {
            // Below API 23 the runtime request is skipped and the upload proceeds even though the
            // check reported a missing permission. Example: on API 22 with READ_SMS missing,
            // uploadNachFile still runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] params = permissions.toArray(new String[permissions.size()]);
                requestPermissions(params, REQUEST_CODE_PERMISSION_LOCATION_READ_SMS);
            } else {
                uploadNachFile();
            }
        }else{
            uploadNachFile();
        }
    }

    /**
     * Only used on the pre-Lollipop WebView path, where it closes the progress dialog opened in
     * onCreateView.
     */
    private void setupWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The dialog is hidden only when the WebView reports 100 percent progress, so a
                // finish callback that arrives earlier leaves it showing.
                if (webView.getProgress() == 100) {
                    AppUtils.hideProgressDialog();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A load error also hides the dialog, so the spinner never stays over an error
                // toast.
                AppUtils.hideProgressDialog();
                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Creates one dot per page reported by pdfAdapter, so it may only be called after onSuccess
     * has built the adapter. All dots start unselected; onSuccess then marks the first one and
     * onPageSelected moves the mark. The application context is used when the fragment has no
     * activity.
     */
    private void addPageDots() {
        dotImages = new ImageView[pdfAdapter.getCount()];
        for (int i = 0; i < dotImages.length; i++) {
            dotImages[i] = new ImageView(getActivity() != null ? getActivity() : DordaLinApplication.getAppContext());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(5, 0, 5, 0);
            dotImages[i].setLayoutParams(params);
            dotImages[i].setImageResource(R.drawable.unselected);
            dotImages[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setAlpha(1f);
                }
            });
            dotsLayout.addView(dotImages[i]);
            // Raising the dots layout on each add keeps it drawn above sibling views such as the
            // PDF pager added to the layout later.
            dotsLayout.bringToFront();
        }
    }

    /**
     * Fails fast with a readable message when the host activity does not implement
     * FragmentInteraction, since the click and upload paths call interactionListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            interactionListener = (FragmentInteraction) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentInteraction");
        }

    }

    /**
     * Dispatches every click registered with this fragment by view id. Each branch either reports
     * to the host, starts a permission-gated action or opens a viewer for the stored image.
     */
    @Override
    public void onClick(final View view) {

        switch (view.getId()) {
            case R.id.back:
                interactionListener.onAction(ActionType.NachNotLoaded, "", "Please Wait");
                break;

            case R.id.btn_download:
                requestDownloadPermission();
                break;

            case R.id.btn_upload:
                requestSmsAndLocationPermissions();
                break;

            case R.id.upload_nach_btn:
                showImageSourceDialog();
                break;

            // Resolves the stored image path to a MediaStore content Uri and opens an image
            // viewer. With no image chosen, new File(null) throws a NullPointerException, which
            // the catch below logs and then ignores.
            case R.id.show_nach_btn:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // setDataAndType replaces the data Uri passed to the constructor, so the
                    // viewer receives the single image instead of the whole media collection.
                    intent.setDataAndType(toMediaContentUri(DordaLinApplication.appContext, new File(capturedImagePath)), "image/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Logger.verbose(TAG, "Exception in open nach document: " + e.getMessage());
                }
                break;

            case R.id.gallary_layout:
                imageSourceSheet.dismiss();
                requestGalleryPermissions();
                break;

            case R.id.camera_layout:
                imageSourceSheet.dismiss();
                requestCameraPermissions();
                break;

            case R.id.btn_final_upload:
                documentOptionsSheet.dismiss();
                requestSmsAndLocationPermissions();
                break;

            // Only forgets the stored path; the upload button, the show button and the Reupload
            // label keep their current state.
            case R.id.remove_selected:
                documentOptionsSheet.dismiss();
                capturedImagePath = null;
                break;

            case R.id.docpath_layout:
                documentOptionsSheet.dismiss();

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(toMediaContentUri(DordaLinApplication.appContext, new File(capturedImagePath)), "image/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }catch (Exception e){
                    Logger.verbose(TAG, "Exception in open nach document: " + e.getMessage());

                }
                break;
            case R.id.nach_tech:
                showProcessingSheet();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds views, hides the header block until arguments are known, then picks the PDF rendering
     * path by API level. The progress dialog opened here is closed by onSuccess, onFailure or the
     * WebView callbacks.
     */
    @TargetApi(23)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.nach_pdf_viewpager_fragment, container, false);
        final PDFViewPager pdfViewPager = view.findViewById(R.id.pdfViewPager);

        remotePdfRoot = view.findViewById(R.id.remote_pdf_root);
        scrollButtonLayout = view.findViewById(R.id.scroll_btn);
        webView = view.findViewById(R.id.web_view);
        LinearLayout buttonLayout = view.findViewById(R.id.btn_layout);
        showNachLayout = view.findViewById(R.id.show_nach_btn);
        headerLayout = view.findViewById(R.id.header_layout);
        headerView = view.findViewById(R.id.header);
        subHeaderView = view.findViewById(R.id.sub_header);
        headerErrorView = view.findViewById(R.id.header_error);
        headerLayout.setVisibility(View.GONE);
        subHeaderView.setVisibility(View.GONE);
        headerView.setVisibility(View.GONE);
        showNachLayout.setOnClickListener(this);

        previousButton = view.findViewById(R.id.previous);
        backView = view.findViewById(R.id.back);
        dotsLayout = view.findViewById(R.id.layoutDots);
        dotsLayout.setVisibility(View.GONE);
        downloadButton = view.findViewById(R.id.btn_download);
        uploadButton = view.findViewById(R.id.btn_upload);
        backView.setOnClickListener(this);
        nachTechView = view.findViewById(R.id.nach_tech);
        nachTechView.setOnClickListener(this);

        customerRecord = UserDataManager.getInstance().getUserData();

        uploadNachButton = view.findViewById(R.id.upload_nach_btn);
        uploadNachButton.setOnClickListener(this);

        downloadButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        nextButton = view.findViewById(R.id.next);

        AppUtils.showProgressDialog(getActivity(), getString(R.string.please_wait));

        // Argument keys read here are pdfUrl, creditLineId, loanTransId, header, subHeader and
        // headerError. Without arguments pdfUrl stays null and the header block stays hidden.
        final Bundle extras = this.getArguments();

        if (extras != null) {
            pdfUrl = extras.getString("pdfUrl");
            // The ids arrive as longs and are narrowed to int, which keeps only the low 32 bits;
            // for example 4294967297L becomes 1.
            creditLineId = (int)extras.getLong("creditLineId");
            loanTransId = (int)extras.getLong("loanTransId");

            headerLayout.setVisibility(View.VISIBLE);
            subHeaderView.setVisibility(View.VISIBLE);

            // A null or empty header hides the header view, a null or empty subHeader falls back
            // to R.string.nach_detail, and a null or empty headerError hides the error line.
            if (extras.getString("header") != null && !"".equals(extras.getString("header"))) {
                headerView.setText(extras.getString("header"));
                headerView.setVisibility(View.VISIBLE);
            } else {
                headerView.setVisibility(View.GONE);
            }
            if (extras.getString("subHeader") != null && !"".equals(extras.getString("subHeader"))) {
                subHeaderView.setText(extras.getString("subHeader"));
            }else {
                subHeaderView.setText(getString(R.string.nach_detail));
            }
            if (extras.getString("headerError") != null && !"".equals(extras.getString("headerError"))) {
                headerErrorView.setText(extras.getString("headerError"));
                headerErrorView.setVisibility(View.VISIBLE);
            } else {
                headerErrorView.setVisibility(View.GONE);
            }
        }
        // On API 21 and above RemotePdfViewPager fetches the PDF and reports through onSuccess or
        // onFailure; the pager is attached to remotePdfRoot only in onSuccess.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pdfView = new RemotePdfViewPager(getActivity(), pdfUrl,this);
            pdfView.setId(R.id.pdfViewPager);
        } else {
                // Older devices render the PDF through the Google Docs viewer instead
                remotePdfRoot.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.getSettings().setJavaScriptEnabled(true);
                // Uri.encode escapes pdfUrl so that characters such as & or ? in it stay inside
                // the url parameter instead of splitting the viewer's own query string.
                webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(pdfUrl));
                webView.getSettings().setDisplayZoomControls(true);
                setupWebViewClient();
        }
        return view;
    }

    /**
     * Returns the target page for an arrow step. Stepping forward wraps past the end through the
     * modulo: on page 4 of 5, +1 gives 5 % 5 = 0, the first page. A step below zero is clamped: on
     * page 0, -1 gives 0 rather than the last page.
     */
    private int wrapPageIndex(int index) {
        final int currentPage = pdfView.getCurrentItem();
        final int itemCount = pdfView.getAdapter().getCount();

        if ((currentPage + index) < 0) {
            return 0;
        } else {
            final int resolvedIndex = currentPage + index;
            return Math.abs(resolvedIndex % itemCount);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Clearing the listener here is why the upload success callback checks interactionListener
        // for null before reporting.
        super.onDetach();
        interactionListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * An empty result array means the request was interrupted, so nothing is resumed. In each case
     * the map is seeded with 0, the value of PERMISSION_GRANTED, so a permission already held and
     * left out of the request counts as granted when results are merged. Example: a camera request
     * that asked only for CAMERA leaves both storage entries at 0.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_OPEN_GALLERY: {
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);

                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    ArrayList<PermissionItem> items = new ArrayList<PermissionItem>();
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        openGallery();
                    } else {
                        // shouldShowRequestPermissionRationale returns false once the customer has
                        // chosen don't-ask-again, so that branch passes isNeverAskAgain as true
                        // and the dialog's button opens app settings instead of asking again.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            int hasReadStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                            // A storage row is listed only when both read and write are denied;
                            // with one of them granted the dialog shows no storage row.
                            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED
                                    && hasReadStoragePermission != PackageManager.PERMISSION_GRANTED) {
                                PermissionItem item = new PermissionItem("Access External Storage", "To access and save photos, media and files on your device.", PermissionItem.PermissionType.EXTERNAL_STORAGE);
                                items.add(item);
                            }
                            // Flags false, false, false send the accept button back to
                            // requestGalleryPermissions.
                            showPermissionRationaleDialog(items, false, false, false);
                        } else {
                            showPermissionRationaleDialog(items, false, false, true);
                        }
                    }
                }
                break;
            }

            case REQUEST_CODE_PERMISSION_CAMERA: {
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.CAMERA, 0);

                // Fill with results
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    ArrayList<PermissionItem> items = new ArrayList<PermissionItem>();
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    } else {
                        // The rationale check covers all three permissions: if any one of them may
                        // still be asked for, the dialog offers Grant, which re-runs
                        // requestCameraPermissions.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            int hasCameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                            int hasReadStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED
                                    && hasReadStoragePermission != PackageManager.PERMISSION_GRANTED) {
                                PermissionItem item = new PermissionItem("Access External Storage", "To access and save photos, media and files on your device.", PermissionItem.PermissionType.EXTERNAL_STORAGE);
                                items.add(item);
                            }
                            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                                PermissionItem item = new PermissionItem("Camera", "To take pictures and record video.", PermissionItem.PermissionType.CAMERA);
                                items.add(item);
                            }

                            showPermissionRationaleDialog(items, true, false, false);
                        } else {
                            showPermissionRationaleDialog(items, true, false, true);
                        }
                    }
                }
                break;
            }
            // A rationale-eligible denial shows showStoragePermissionDialog, whose accept re-runs
            // requestDownloadPermission; a permanent denial shows the settings dialog with a fixed
            // message.
            case REQUEST_CODE_DOWNLOAD_NACH: {
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);

                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        new PdfDownloader(getActivity(), pdfUrl);
                    } else {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            int hasStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            ArrayList<PermissionItem> items = new ArrayList<PermissionItem>();
                            if (hasStoragePermission != PackageManager.PERMISSION_GRANTED) {
                                PermissionItem item = new PermissionItem("External Storage", "To access photos, media and files on your device.", PermissionItem.PermissionType.EXTERNAL_STORAGE);
                                items.add(item);
                            }
                            showStoragePermissionDialog(items);
                        } else {
                            showPermissionSettingsDialog("Go to settings and enable write to external storage permission.");
                        }
                    }
                }
                break;
            }

            case REQUEST_CODE_PERMISSION_LOCATION_READ_SMS: {
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.READ_SMS, 0);
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, 0);

                // permissions and grantResults are parallel arrays of the same length, so each
                // index pairs a name with its result.
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                if (perms.get(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    uploadNachFile();
                } else {
                    // Rows for the dialog come from live permission checks, so only SMS or
                    // location entries that are still denied are listed.
                    ArrayList<PermissionItem> items = new ArrayList<PermissionItem>();
                    int hasSMSPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS);
                    int hasLocationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (hasSMSPermission != PackageManager.PERMISSION_GRANTED) {
                        PermissionItem item = new PermissionItem(getString(R.string.permission_title_sms),
                                getString(R.string.permission_message_sms_loan), PermissionItem.PermissionType.SMS);
                        items.add(item);
                    }
                    if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                        PermissionItem item = new PermissionItem(getString(R.string.permission_title_location),
                                getString(R.string.permission_message_location_loan), PermissionItem.PermissionType.LOCATION);
                        items.add(item);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_SMS) ||
                                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            // Passing true as the third flag routes the dialog's accept button to
                            // requestSmsAndLocationPermissions, or to app settings when the fourth
                            // flag is true.
                            showPermissionRationaleDialog(items, false, true, false);
                        } else {
                            showPermissionRationaleDialog(items, false, true, true);
                        }
                    }
                }
                break;
            }
            // Codes not listed here, such as the unrelated 212, go to the framework's default
            // handling.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only the two launch codes are handled; any other code, including the settings return code
     * 212, is ignored. A cancelled pick or capture leaves the stored document as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_GALLARY:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // getPathFromUri may return null for a Uri it cannot map to a file;
                        // handleDocumentPath then shows an error toast and keeps the earlier
                        // document.
                        handleDocumentPath(AppUtils.getPathFromUri(data.getData(), getActivity()));
                    }
                }
                break;
            case REQUEST_CODE_CAMERA:
                 if (resultCode == Activity.RESULT_OK) {
                     // The camera result intent is not read because the image was written to the
                     // EXTRA_OUTPUT file set in openCamera.
                     handleDocumentPath(pendingCameraPath);
                }
                break;
        }
    }

    /**
     * Shows the permission rows and routes the accept button by the flags. When isRationaleDenied
     * is true the button goes to the SMS and location request; otherwise isCameraPermission
     * chooses the camera or gallery request. In every route a true isNeverAskAgain labels the
     * button Setting and opens app settings. Example: (items, true, false, true) gives a Setting
     * button that calls openAppSettings. Decline only dismisses the dialog.
     */
    private void showPermissionRationaleDialog(ArrayList<PermissionItem> items, final boolean isCameraPermission,
                                               final boolean isRationaleDenied, final boolean isNeverAskAgain) {
        LayoutInflater layoutInflater =
                (LayoutInflater) DordaLinApplication.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptView = layoutInflater.inflate(R.layout.permission_dilogue, null, false);
        final Button acceptButton = promptView.findViewById(R.id.accept_btn);

        if (isNeverAskAgain) {
            acceptButton.setText("Setting");
        } else {
            acceptButton.setText("Grant");
        }

        Button declineButton = promptView.findViewById(R.id.decline_btn);
        RecyclerView recyclerView = promptView.findViewById(R.id.permission_list);
        PermissionListAdapter permissionListAdapter = new PermissionListAdapter(items, getActivity(), false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(permissionListAdapter);
        recyclerView.setHasFixedSize(true);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        alertDialogBuilder.setView(promptView);
        final AlertDialog alert = alertDialogBuilder.create();
        acceptButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                alert.dismiss();
                if (!isRationaleDenied) {
                    if (isCameraPermission) {
                        if (!isNeverAskAgain) {
                            requestCameraPermissions();
                        } else {
                            openAppSettings();
                        }

                    } else {
                        if (!isNeverAskAgain) {
                            requestGalleryPermissions();
                        } else {
                            openAppSettings();
                        }
                    }
                } else {
                    if (!isNeverAskAgain) {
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
                alert.dismiss();
            }
        });
        alert.show();
        alert.setCancelable(true);
    }

    /**
     * Shows the given explanation text; accept opens this app's settings page and decline only
     * dismisses.
     */
    private void showPermissionSettingsDialog(String info) {

        LayoutInflater layoutInflater =
                (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptView = layoutInflater.inflate(R.layout.setting_permission_dilogue, null, false);
        Button acceptButton = promptView.findViewById(R.id.accept_btn);
        Button declineButton = promptView.findViewById(R.id.decline_btn);
        TextView showPermissionInfo = promptView.findViewById(R.id.permission_info);
        showPermissionInfo.setText(info);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        alertDialogBuilder.setView(promptView);
        final AlertDialog alert = alertDialogBuilder.create();
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
                openAppSettings();
            }
        });
        declineButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });
        alert.show();
        alert.setCancelable(true);
    }


    /**
     * Same list layout as the rationale dialog, but accept always re-runs
     * requestDownloadPermission, which asks again or starts the download when write access is now
     * granted.
     */
    private void showStoragePermissionDialog(ArrayList<PermissionItem> items) {
        LayoutInflater layoutInflater =
                (LayoutInflater) DordaLinApplication.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptView = layoutInflater.inflate(R.layout.permission_dilogue, null, false);
        Button acceptButton = promptView.findViewById(R.id.accept_btn);
        Button declineButton = promptView.findViewById(R.id.decline_btn);
        RecyclerView recyclerView = promptView.findViewById(R.id.permission_list);
        PermissionListAdapter permissionListAdapter = new PermissionListAdapter(items, getActivity(), false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(permissionListAdapter);
        recyclerView.setHasFixedSize(true);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        alertDialogBuilder.setView(promptView);
        final AlertDialog alert = alertDialogBuilder.create();
        acceptButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                alert.dismiss();
                requestDownloadPermission();
            }
        });

        declineButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });
        alert.show();
        alert.setCancelable(true);
    }

    /**
     * Looks up the image in MediaStore by its file path in the DATA column and returns its content
     * Uri, such as id 42 giving EXTERNAL_CONTENT_URI with /42 appended. A file that exists but is
     * not indexed is inserted with just its path and the new row's Uri is returned; a missing file
     * returns null. The cursor is closed on both branches.
     */
    public static Uri toMediaContentUri(Context context, File targetFile) {
        String path = targetFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();

            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (targetFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, path);

                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Accepts a picked or captured image: it stores the path, reveals the upload button, relabels
     * the source button Reupload and shows the view-document control. A null path changes no state
     * and only shows a toast.
     */
    private void handleDocumentPath(String path) {
        if (path != null) {

            capturedImagePath = path.toString();

            if(uploadButton.getVisibility() == View.GONE) {
                uploadButton.setVisibility(View.VISIBLE);
            }
            uploadNachButton.setText("Reupload");
            showNachLayout.setVisibility(View.VISIBLE);

        } else {
            Toast.makeText(getActivity(), "Unable to fetch Document!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads the stored image, caps it and JPEG-encodes it at quality 100 into the Bundle as
     * nach_doc_byte, together with the path as nachDocPath. Any exception, including a bitmap that
     * cannot be decoded, shows a toast and stops before any network request.
     */
    public void uploadNachFile(){
        Bitmap bitmapNustain;
        Bundle mBundle= new Bundle();
        mBundle.putString("nachDocPath", capturedImagePath);
        int maxLength = 3072;
        try {
            Bitmap drawabe = MediaFileUtils.decodeBitmapFile(capturedImagePath);
            // Scaling happens only when a side is strictly greater than 3072. Example: 4000x3000
            // is passed to scaleBitmap with 3072 bounds, while 3072x2000 is sent as decoded.
            if (drawabe.getWidth() > maxLength || drawabe.getHeight() > maxLength) {
                Bitmap scaledBitmap = MediaFileUtils.scaleBitmap(drawabe, maxLength, maxLength);

                bitmapNustain = scaledBitmap;
            }else{
                bitmapNustain = drawabe;
            }
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            bitmapNustain.compress(Bitmap.CompressFormat.JPEG, 100, bs);
            mBundle.putByteArray("nach_doc_byte", bs.toByteArray());

        }catch(Exception e){
            Toast.makeText(getActivity(), "Unable to access media", Toast.LENGTH_LONG).show();
            return;
        }
        uploadNachDocument(mBundle);
    }

    /**
     * Runs once the remote PDF is downloaded. It hides the progress dialog, builds the page
     * adapter from the file name taken from the URL, adds the page dots and attaches the pager to
     * fill remotePdfRoot. The arrow and page-change listeners are attached here because they need
     * the adapter's page count.
     */
    @Override
    public void onSuccess(String url, final String filePath) {
        AppUtils.hideProgressDialog();

        // Old children of the root are removed before the pager is added, so only the pager is
        // shown there.
        remotePdfRoot.removeAllViewsInLayout();
        pdfAdapter = new PdfPagerAdapter(getActivity() != null ? getActivity() : DordaLinApplication.getAppContext(), FileUtil.extractFileName(url));
        pdfView.setAdapter(pdfAdapter);
        addPageDots();
        remotePdfRoot.addView(pdfView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // Marks the first dot so the indicator matches page 0 before any swipe; any exception in
        // this step is ignored so the listeners below are still wired.
        try{
            if (this.dotImages[0] != null && this.dotImages.length > 0) {
                this.dotImages[0].setImageResource(R.drawable.selected);
            }
        }catch (Exception e){

        }

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page index passes through wrapPageIndex, so the next arrow on the last page
                // returns to the first one.
                pdfView.setCurrentItem(wrapPageIndex(+1), true);
            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfView.setCurrentItem(wrapPageIndex(-1), true);
            }
        });

        // onPageScrolled hides the previous arrow on the first page and the next arrow on the last
        // page, and onPageSelected clears every dot before marking the one at the new position.
        pdfView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                if(position == 0){
                    previousButton.setVisibility(View.INVISIBLE);
                }else{
                    previousButton.setVisibility(View.VISIBLE);
                }

                if(position == (pdfAdapter.getCount()-1)){
                    nextButton.setVisibility(View.INVISIBLE);
                    lastPageReached = true;
                }else{

                    nextButton.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dotImages.length; i++) {
                    dotImages[i].setImageResource(R.drawable.unselected);
                }

                dotImages[position].setImageResource(R.drawable.selected);
            }

        });

    }

    /**
     * Download failure: the dialog is hidden, a toast is shown through the application context
     * with any exception swallowed, and the back button is shown while the scroll, download and
     * upload controls are hidden.
     */
    @Override
    public void onFailure(Exception exception) {
        AppUtils.hideProgressDialog();
        try {
            Toast.makeText(DordaLinApplication.appContext, "Nach Document not available", Toast.LENGTH_LONG).show();
        } catch (Exception e) {

        }
        backView.setVisibility(View.VISIBLE);
        scrollButtonLayout.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);
        uploadButton.setVisibility(View.GONE);

        Logger.verbose(TAG, "Exception in fetch nach document: " + exception.getMessage());

    }

    /**
     * Download progress is not shown; the progress dialog from onCreateView stays up until
     * onSuccess or onFailure.
     */
    @Override
    public void onProgressUpdate(int page, int totalCount) {
    }

    /**
     * Builds and posts the upload request. Success requires a SUCCESS status and a document URL,
     * and then the Bundle gains nach_url and isProgressShowingGlobal and goes to the host. That
     * path does not hide the dialog or clear progressShowing here, while every other outcome does
     * both and shows a toast.
     */
    private void uploadNachDocument(final Bundle data){
        if (!progressShowing) {
            AppUtils.showProgressDialog(getActivity(), getString(R.string.please_wait));
            progressShowing = true;
        }
        // NO_WRAP keeps line breaks out of the base64 text, so the data URI stays one unbroken
        // string.
        String encoded = Base64.encodeToString(data.getByteArray("nach_doc_byte"), Base64.NO_WRAP);
        final String fileback64 = "data:image/jpeg;base64," + encoded;

        ProtoUploadDocumentLending.Request.DOCUMENT_DATA documentData = ProtoUploadDocumentLending.Request.DOCUMENT_DATA.newBuilder()
                .setDocumentName(ProtoUploadDocumentLending.Request.DOCUMENT_DATA.DOCUMENT_NAME.NACH_DOCUMENT)
                .setDocumentType(ProtoUploadDocumentLending.Request.DOCUMENT_DATA.DOCUMENT_TYPE.IMAGE)
                .setEncodedBase64Data(fileback64)
                .build();

        // The customer id comes from customerRecord, loaded in onCreateView; the two ids come from
        // the fragment arguments.
        ProtoUploadDocumentLending.Request request = ProtoUploadDocumentLending.Request.newBuilder()
                .setCustomerId(customerRecord.getCustomerId())
                .setCreditLineId(creditLineId)
                .setLoanTxnId(loanTransId)
                .setDocumentData(documentData)
                .build();

        ProtoRequest<ProtoUploadDocumentLending.Response> uploadNachRequest = new ProtoRequest(Request.Method.POST,
                "https://api.payments.example/server/customer/upload_document_lending",
                request,
                ProtoUploadDocumentLending.Response.getDefaultInstance(),
                new com.android.volley.Response.Listener<ProtoUploadDocumentLending.Response>() {
                    @Override
                    public void onResponse(ProtoUploadDocumentLending.Response response) {
                        // compareTo returning 0 means the response status is exactly SUCCESS; a
                        // response with no status counts as a failure.
                        if (response.hasStatus() && ProtoUploadDocumentLending.Response.STATUS_CODES.SUCCESS.compareTo(response.getStatus()) == 0) {
                            if (response.getUploadedDocument().hasDocumentUrl()) {
                                data.putString("nach_url",response.getUploadedDocument().getDocumentUrl());
                                data.putBoolean("isProgressShowingGlobal",progressShowing);
                                if (interactionListener != null && getActivity() != null) {
                                    interactionListener.onAction(ActionType.nachSignedDocument, data,getActivity().getString(R.string.please_wait));
                                }
                            } else {
                                AppUtils.hideProgressDialog();
                                progressShowing = false;
                                Toast.makeText(getActivity(),"Something went wrong. Please try after sometime.",Toast.LENGTH_LONG).show();
                            }
                        } else {
                            AppUtils.hideProgressDialog();
                            progressShowing = false;
                            Toast.makeText(getActivity(),"Upload unsuccessful , Something went wrong . ",Toast.LENGTH_LONG).show();
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.hideProgressDialog();
                progressShowing = false;
                Toast.makeText(getActivity(),"Upload unsuccessful, Something went wrong.",Toast.LENGTH_LONG).show();
            }
        });

        // DefaultRetryPolicy(70000, 0, 0.0f) gives a 70-second timeout with zero retries, so
        // Volley sends the upload POST once and the backoff multiplier plays no part.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(uploadNachRequest, new DefaultRetryPolicy(70 * 1000, 0, 0.0f));

    }
}
