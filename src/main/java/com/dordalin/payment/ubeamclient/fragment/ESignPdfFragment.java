/*
 * Shows a PDF the user must read and accept before going on. On Lollipop and later, a
 * RemotePdfViewPager gets pdfUrl and this fragment as its DownloadFile.Listener; onSuccess then
 * builds the pager adapter, page dots and arrow buttons, while onFailure leaves only the Back
 * button. Older devices show the PDF in a WebView instead. The Next button passes the e-sign and
 * termination URLs to the host's ESignFragmentListener only when documentRead is true and the
 * terms box is checked. The progress dialog opened in onCreateView stays up until a success or
 * failure callback hides it.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.payment.ubeamclient.view.library.PDFViewPager;
import com.dordalin.payment.ubeamclient.view.library.RemotePdfViewPager;
import com.dordalin.payment.ubeamclient.view.library.adapter.PdfPagerAdapter;
import com.dordalin.payment.ubeamclient.view.library.remote.DownloadFile;
import com.dordalin.payment.ubeamclient.view.library.util.FileUtil;

import app.util.log.Logger;

public class ESignPdfFragment extends Fragment implements View.OnClickListener,DownloadFile.Listener {
    RemotePdfViewPager pdfPager;
    RelativeLayout remoteRoot;
    RelativeLayout scrollButton;
    PdfPagerAdapter pdfAdapter;
    LinearLayout dotsLayout;
    ImageView previousArrow,nextArrow;
    /**
     * Gate for the Next button. It becomes true when the pager scrolls onto the last page, or up
     * front on the WebView path, where no page tracking is done.
     */
    boolean documentRead=false;
    private TextView backButton;
    private TextView nextButton;
    private String esignUrl;
    private String pdfUrl;
    private String terminationUrl;
    private CheckBox termsCheckBox;
    private WebView webView;
    private ImageView[] dots;
    private TextView headerText;
    private TextView subHeaderText;
    private TextView errorText;
    private LinearLayout headerLayout;


    /**
     * Set from the host activity in onAttach and cleared in onDetach.
     */
    private ESignFragmentListener listener;

    private final String tag=ESignPdfFragment.class.getSimpleName();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement ESignFragmentListener; otherwise attaching rethrows
            // ClassCastException with a message naming the activity.
            listener = (ESignFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentInteraction");
        }
    }

    @Nullable
    @Override
    @TargetApi(23)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.esign_pdf_viewpager_fragment, container, false);
        PDFViewPager pdfViewPager = rootView.findViewById(R.id.pdfViewPager);

        remoteRoot=rootView.findViewById(R.id.remote_pdf_root);
        scrollButton=rootView.findViewById(R.id.scroll_btn);
        LinearLayout layoutDots=rootView.findViewById(R.id.btn_layout);
        previousArrow=rootView.findViewById(R.id.previous);
        dotsLayout=rootView.findViewById(R.id.layoutDots);
        backButton=rootView.findViewById(R.id.back_btn);
        nextButton=rootView.findViewById(R.id.btn_next);
        termsCheckBox=rootView.findViewById(R.id.terms_checkbox);
        webView = rootView.findViewById(R.id.web_view);
        headerLayout = rootView.findViewById(R.id.header_layout_temp);
        headerText = rootView.findViewById(R.id.header);
        subHeaderText = rootView.findViewById(R.id.sub_header);
        errorText = rootView.findViewById(R.id.header_error);
        // Header views start hidden and are shown below only when the arguments carry non-empty
        // text.
        headerLayout.setVisibility(View.GONE);
        subHeaderText.setVisibility(View.GONE);
        headerText.setVisibility(View.GONE);


        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);


        nextArrow=rootView.findViewById(R.id.next);

        // The dialog stays up until onSuccess, onFailure or the WebView client hides it.
        AppUtils.showProgressDialog(getActivity(),getString(R.string.please_wait));


        Bundle bundle = this.getArguments();
        // Without arguments, pdfUrl, esignUrl and terminationUrl stay null, and errorText keeps
        // whatever visibility the layout gives it.
        if (bundle != null) {
            pdfUrl = bundle.getString("EsignPdfurl");
            esignUrl = bundle.getString("Esignurl");
            terminationUrl = bundle.getString("termination_url");
            // The header container shows when either header or subHeader is non-empty. Because &&
            // binds tighter than ||, each null check pairs with the empty check for its own key.
            if (bundle.getString("header")!=null && !bundle.getString("header").isEmpty()||bundle.getString("subHeader")!=null && !bundle.getString("subHeader").isEmpty())
                headerLayout.setVisibility(View.VISIBLE);
            if (bundle.getString("header")!=null && !bundle.getString("header").isEmpty()){
                headerText.setText(bundle.getString("header"));
                headerText.setVisibility(View.VISIBLE);
            }
            else
                headerText.setVisibility(View.GONE);
            if (bundle.getString("subHeader")!=null && !bundle.getString("subHeader").isEmpty()){
                subHeaderText.setText(bundle.getString("subHeader"));
                subHeaderText.setVisibility(View.VISIBLE);
            }
            else
                subHeaderText.setVisibility(View.GONE);
            // The error line is handled separately from the container, so it can show even while
            // the header layout stays hidden.
            if (bundle.getString("headerError")!=null && !bundle.getString("headerError").isEmpty()){
                errorText.setText(bundle.getString("headerError"));
                errorText.setVisibility(View.VISIBLE);
            }
            else
                errorText.setVisibility(View.GONE);
        }


        // The pager is created here but is added to remoteRoot only in onSuccess, once the
        // download result arrives.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            pdfPager = new RemotePdfViewPager(getActivity(), pdfUrl, this);
            // Gives the code-built pager the id of the pager declared in the layout.
            pdfPager.setId(R.id.pdfViewPager);
        }
        else{
            // Older devices render the PDF through the Google Docs viewer instead
            documentRead=true;
            remoteRoot.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setJavaScriptEnabled(true);
            // Uri.encode escapes the PDF address so it fits into a single query parameter value.
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(pdfUrl));
            webView.getSettings().setDisplayZoomControls(true);
            setupWebView();

        }


        return rootView;
    }

    // Page index offset from the current one, clamped at 0 and wrapped by the page count
    private int getPageAt(int offset) {
        int currentItem = pdfPager.getCurrentItem();
        int count = pdfPager.getAdapter().getCount();
        // Example with 5 pages: on page 4, offset 1 gives 5 % 5 = 0 and wraps to the first page;
        // on page 0, offset -1 gives -1, which is clamped to 0.
        return (currentItem+offset) < 0 ? 0 : Math.abs((currentItem+offset) % count) ;
    }

    @Override
    public void onClick(View v) {

        int id=v.getId();
        switch (id){
            case R.id.back_btn:
                // Back always reports eSignNotLoaded with an empty string as the payload, whatever
                // the read state.
                listener.onSelfieEvent(ActionType.eSignNotLoaded,"",getActivity().getString(R.string.please_wait));
                break;
            case R.id.btn_next:
                // Both conditions are required. The bundle forwards only the e-sign and
                // termination URLs, not the PDF address.
                if (documentRead && termsCheckBox.isChecked()){
                    Bundle bundle = new Bundle();
                    bundle.putString("Esignurl",esignUrl);
                    bundle.putString("termination_url",terminationUrl);
                    listener.onSelfieEvent(ActionType.eSignPDFRead, bundle,getActivity().getString(R.string.please_wait));
                }
                else {
                    Toast.makeText(getActivity(),"Read the Document completely then agree.",Toast.LENGTH_LONG).show();
                }

                break;
            default:
                break;
        }

    }

    private void setupWebView(){
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The dialog is hidden only when the WebView reports full progress; an
                // onPageFinished call at lower progress leaves it showing.
                if (webView.getProgress() == 100) {
                    AppUtils.hideProgressDialog();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On a load error the dialog is hidden and a toast is shown. documentRead was
                // already set on this path.
                AppUtils.hideProgressDialog();
                Toast.makeText(getActivity(),"Something went wrong",Toast.LENGTH_LONG).show();

            }
        });
    }

    private void setupDots(){
        // One dot per adapter page, all unselected at first. This must run after onSuccess sets
        // pdfAdapter, since it reads the adapter's count.
        dots=new ImageView[pdfAdapter.getCount()];
        for(int i = 0; i < dots.length; i++){
            dots[i] = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(5, 0, 5, 0);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.unselected);
            // Tapping a dot only makes it fully opaque; it does not change the page.
            dots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setAlpha(1.0f);
                }
            });
            dotsLayout.addView(dots[i]);
            // Raises the dot row above its siblings within its parent.
            dotsLayout.bringToFront();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Closes the adapter made in onSuccess. pdfAdapter is null on the WebView path or if no
        // download succeeded.
        listener = null;
        if(pdfAdapter!=null) {
            pdfAdapter.close();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(String filename, String url) {
        AppUtils.hideProgressDialog();
        // Clears remoteRoot before adding the pager. The adapter is built from the file name
        // extracted from the downloaded filename, and the pager is added filling the root, since
        // -1 is MATCH_PARENT.
        remoteRoot.removeAllViewsInLayout();
        // Falls back to the application context when the fragment is no longer attached to an
        // activity.
        pdfAdapter = new PdfPagerAdapter(getActivity()!=null ? getActivity() :  DordaLinApplication.getAppContext(), FileUtil.extractFileName(filename));
        pdfPager.setAdapter(pdfAdapter);
        setupDots();
        remoteRoot.addView(pdfPager, -1, -1);
        // Marks the first dot to match page 0, which assumes the adapter has at least one page.
        dots[0].setImageResource(R.drawable.selected);
        nextArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrows move through getPageAt, so next on the last page wraps to 0 and
                // previous on page 0 stays at 0.
                pdfPager.setCurrentItem(getPageAt(1), true);
            }
        });
        previousArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pdfPager.setCurrentItem(getPageAt(-1), true);
            }
        });
        pdfPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The previous arrow is hidden on the first page. Both arrows are re-evaluated on
                // every scroll step.
                if (position==0){
                    previousArrow.setVisibility(View.INVISIBLE);
                }
                else {
                    previousArrow.setVisibility(View.VISIBLE);
                }
                // Reaching the last page counts as having read the document
                if (position==pdfAdapter.getCount()-1){
                    // Example with 3 pages: position 2 hides the next arrow and sets documentRead,
                    // which stays true even after scrolling back.
                    nextArrow.setVisibility(View.INVISIBLE);
                    documentRead=true;
                }
                else {
                    nextArrow.setVisibility(View.VISIBLE);
                }

            }
            @Override
            public void onPageSelected(int position) {
                // Resets every dot, then marks the one at the selected position, so exactly one
                // dot shows as selected.
                for(int i = 0; i < dots.length;i++){
                    dots[i].setImageResource(R.drawable.unselected);
                }
                dots[position].setImageResource(R.drawable.selected);
            }

        });
    }

    /**
     * Download progress is ignored; the progress dialog simply stays up.
     */
    @Override
    public void onProgressUpdate(int nFrom, int nTo) {

    }

    @Override
    public void onFailure(Exception e) {
        // After a failure only Back stays usable: the scroll controls, checkbox and Next button
        // are hidden, so the user can only report eSignNotLoaded.
        AppUtils.hideProgressDialog();
        Toast.makeText(getActivity(),"ESign Document not available",Toast.LENGTH_LONG).show();
        backButton.setVisibility(View.VISIBLE);
        scrollButton.setVisibility(View.GONE);
        termsCheckBox.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        Logger.verbose(tag,"exception in open ESign Document : "+e.getMessage());
    }

    public interface ESignFragmentListener{
        /**
         * The object is a String for eSignNotLoaded or a Bundle of URLs for eSignPDFRead, and the
         * message passed here is the please-wait string.
         */
        void onSelfieEvent(ActionType viewId, Object object,String message);
    }
}
