/*
 * Shows a PDF from a url passed in the arguments and lets the user continue only after reading it
 * and ticking the terms checkbox. On Lollipop and newer, a RemotePdfViewPager is created with this
 * fragment as its DownloadFile.Listener. onSuccess then builds the PdfPagerAdapter, the dot
 * indicator and the scroll buttons, while onFailure hides the controls. On older versions the
 * document goes into the web view and counts as read at once. A progress dialog is shown in
 * onCreateView and hidden by whichever callback ends the loading, and the host activity must
 * implement PdfViewerListener to receive the back and next actions.
 */
package com.dordalin.payment.ubeamclient.fragment;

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

/**
 * Fragment for the ESign screen.
 * <p>
 * On Lollipop and newer the PDF from the given url is rendered page by page in
 * a view pager. On older versions it is shown in a web view through the
 * Google Docs viewer.
 */
public class PdfViewerFragment extends Fragment implements View.OnClickListener,
		DownloadFile.Listener {
	private final String tag = PdfViewerFragment.class.getSimpleName();
	private PdfViewerListener listener;
	private PdfPagerAdapter pdfAdapter;
	private RemotePdfViewPager pdfViewPager;
	private LinearLayout dotsLayout;
	private ImageView previousButton, nextButton;
	private ImageView[] dotViews;
	private RelativeLayout pdfRoot, scrollButtons;
	private WebView webView;
	private CheckBox termsCheckbox;
	/**
	 * Read from the LdsPdfurl argument, so it stays null when no arguments are given.
	 */
	private String pdfUrl;
	/**
	 * Read from the termination_url argument and handed back to the host inside the Bundle of the
	 * LDS_done action.
	 */
	private String terminationUrl;
	private TextView headerText, subHeaderText, headerErrorText, backButton,
			nextTextButton;
	private LinearLayout headerLayout;
	// To check if PDF is fully read
	boolean pdfFullyRead = false;

	// To get the updated position for scroll buttons

	private int getWrappedPosition(int offset) {
		// Forward moves past the last page wrap to the first, and backward moves stop at the first
		// page. With 5 pages, page 4 with offset 1 gives 5 % 5 = 0. Page 0 with offset -1 gives
		// -1, which returns 0, and page 2 with offset -1 gives 1.
		int currentItem = pdfViewPager.getCurrentItem() ;
		int count = pdfViewPager.getAdapter().getCount();
		int addedPos = currentItem + offset;
		if (addedPos < 0) {
			return 0;
		}else {
			return Math.abs(addedPos % count);
		}
	}

	/**
	 * On loading pdf in older apis this method is used to perform activities in
	 * the Webclient when the desired page gets completely loaded
	 */
	private void setupWebViewClient() {
		// Used only on the web view path, where this client hides the progress dialog shown in
		// onCreateView.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The dialog is hidden only when the web view reports progress 100; other finish
				// events leave it showing.
				if (webView.getProgress() == 100)
					AppUtils.hideProgressDialog();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// A load error also hides the dialog and then tells the user with a toast.
				AppUtils.hideProgressDialog();
				Toast.makeText(getActivity(),
						"Something went wrong", Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * This method is use to attach view pager dot indicator
	 */
	private void addDotIndicators() {
		// Creates one dot per page, so this must run after pdfAdapter is set; the dots start
		// unselected and onSuccess marks the first one.
		dotViews = new ImageView[pdfAdapter.getCount()];
		for (int i = 0; i < dotViews.length; i++) {
			dotViews[i] = new ImageView(getActivity());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// These margins are in pixels, 5 on each side of every dot.
			lp.setMargins(5, 0, 5, 0);
			dotViews[i].setLayoutParams(lp);
			dotViews[i].setImageResource(R.drawable.unselected);
			dotViews[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping a dot only makes it fully opaque; it does not change the page.
					v.setAlpha(1);
				}
			});
			dotsLayout.addView(dotViews[i]);
			dotsLayout.bringToFront();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Fails fast with a clearer message when the host activity does not implement
			// PdfViewerListener.
			listener = (PdfViewerListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement FragmentInteraction");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId() )
		{
			case R.id.back_btn :
				// Back reports LDSNotLoaded with an empty string as payload and the please-wait
				// text as the last argument.
				listener.onAction( ActionType.LDSNotLoaded , "", getActivity().getString(  R.string.please_wait ));
				break;

			case R.id.btn_next :

				// Next needs both the reading flag and the ticked checkbox. pdfFullyRead is set
				// when the last page is scrolled to, or at once on the web view path.
				if(pdfFullyRead && termsCheckbox.isChecked()) {
					Bundle bundle = new Bundle();
					bundle.putString("termination_url",terminationUrl);
					listener.onAction(ActionType.LDS_done, bundle, getActivity().getString( R.string.please_wait ));
				}
				else
					Toast.makeText(getActivity(),"Read the Document completely then agree." , Toast.LENGTH_LONG).show();

				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		final View view = inflater.inflate(
				R.layout.esign_pdf_viewpager_fragment, container, false);
		PDFViewPager pdfViewPagerContainer = view
				.findViewById(R.id.pdfViewPager);
		pdfRoot = view.findViewById(R.id.remote_pdf_root);

		scrollButtons = view.findViewById(R.id.scroll_btn);
		LinearLayout buttonContainerLayout = view
				.findViewById(R.id.btn_layout);

		previousButton = view.findViewById(R.id.previous);
		dotsLayout = view.findViewById(R.id.layoutDots);
		backButton = view.findViewById(R.id.back_btn);
		nextTextButton = view.findViewById(R.id.btn_next);
		termsCheckbox = view.findViewById(R.id.terms_checkbox);

		webView = view.findViewById(R.id.web_view);
		headerLayout = view.findViewById(R.id.header_layout_temp);
		headerText = view.findViewById(R.id.header);
		subHeaderText = view.findViewById(R.id.sub_header);
		headerErrorText = view.findViewById(R.id.header_error);


		// The header views start hidden, and each one is shown below only when its argument is a
		// non-empty string.
		headerLayout.setVisibility( View.GONE );
		subHeaderText.setVisibility( View.GONE );
		headerText.setVisibility( View.GONE );

		backButton.setOnClickListener( this );
		nextTextButton.setOnClickListener( this );

		nextButton = view.findViewById(R.id.next);

		// Shown before loading begins and hidden again by onSuccess, onFailure or the web view
		// client.
		AppUtils.showProgressDialog(getActivity(),
				getString(R.string.please_wait));

		Bundle eSignCardBundle = getArguments();

		if (eSignCardBundle != null) {
			pdfUrl = eSignCardBundle.getString("LdsPdfurl");
			terminationUrl = eSignCardBundle.getString("termination_url");

			// The header container becomes visible if either header or subHeader has text; with
			// both empty or missing it stays gone.
			if(( eSignCardBundle.getString("header") != null && !eSignCardBundle.getString("header").isEmpty()) || ( eSignCardBundle.getString("subHeader") != null && !eSignCardBundle.getString("subHeader").isEmpty()))
			{
				headerLayout.setVisibility( View.VISIBLE );
			}
			if( eSignCardBundle.getString("header") != null && !eSignCardBundle.getString("header").isEmpty())
			{
				headerText.setText( eSignCardBundle.getString("header"));
				headerText.setVisibility( View.VISIBLE );
			}
			else
			{
				headerText.setVisibility( View.GONE );
			}

			if( eSignCardBundle.getString("subHeader") != null && !eSignCardBundle.getString("subHeader").isEmpty())
			{
				subHeaderText.setText( eSignCardBundle.getString("subHeader"));
				subHeaderText.setVisibility( View.VISIBLE );
			}
			else
			{
				subHeaderText.setVisibility( View.GONE );
			}

			if( eSignCardBundle.getString("headerError") != null && !eSignCardBundle.getString("headerError").isEmpty())
			{
				headerErrorText.setText( eSignCardBundle.getString("headerError"));
				headerErrorText.setVisibility( View.VISIBLE );
			}
			else
			{
				headerErrorText.setVisibility( View.GONE );
			}
		}


		// Load view pager or webview depending on version
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// The pager is created in code with this fragment as listener and is added to
				// pdfRoot only in onSuccess.
				pdfViewPager = new RemotePdfViewPager(getActivity(),
						pdfUrl, PdfViewerFragment.this);
				pdfViewPager.setId(R.id.pdfViewPager);
			}
			else
			{
				// No page tracking happens on this path, so the document counts as read at once
				// and Next waits only for the checkbox.
				pdfFullyRead = true ;
				pdfRoot.setVisibility( View.GONE);
				webView.setVisibility( View.VISIBLE);
				webView.getSettings().setJavaScriptEnabled(true);
				// Uri.encode keeps the PDF url's own query characters inside the single url
				// parameter of the viewer address.
				webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(pdfUrl));
				webView.getSettings().setDisplayZoomControls(true);
				setupWebViewClient() ;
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
		// The listener is dropped and the pdf adapter closed once the fragment leaves its
		// activity; the adapter is still null if the download never succeeded.
		listener = null;

		if (pdfAdapter != null)
			pdfAdapter.close();

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Called when the PDF is available; shows it in the pdf view pager
	 * together with the dot indicator and the scroll buttons.
	 */
	@Override
	public void onSuccess(String url, String destinationPath) {

		AppUtils.hideProgressDialog();
		// pdfRoot is emptied before the pager is added, so the pager ends up as its only child.
		pdfRoot.removeAllViewsInLayout();

		// Falls back to the application context when the fragment is no longer attached, and
		// passes the file name extracted from the url.
		pdfAdapter = new PdfPagerAdapter(
				getActivity() != null ? getActivity()
						: DordaLinApplication.getAppContext(),
				FileUtil.extractFileName(url));
		pdfViewPager.setAdapter(pdfAdapter);

		// Dot indicator addition
		addDotIndicators();

		pdfRoot.addView(pdfViewPager, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// The first page is current after setAdapter, so its dot starts out selected.
		dotViews[0].setImageResource(R.drawable.selected);
		// The scroll buttons are wired only here, once the adapter gives getWrappedPosition a page
		// count.
		nextButton.setOnClickListener( (new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pdfViewPager.setCurrentItem(
						getWrappedPosition(1), true);
			}
		}));
		previousButton.setOnClickListener(( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pdfViewPager
						.setCurrentItem(getWrappedPosition(-1),
								true);
			}
		}));

		pdfViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageScrolled(int position,
									   float positionOffset, int positionOffsetPixels) {
				super.onPageScrolled(position, positionOffset,
						positionOffsetPixels);
				// position is the leftmost visible page, so Previous hides on the first page and
				// Next hides on the last.
				if (position == 0) {
					previousButton.setVisibility( View.INVISIBLE);
				} else {
					previousButton.setVisibility(View.VISIBLE);
				}
				// Reaching the last page marks the document as read
				if (position == pdfAdapter.getCount() - 1) {
					// With 3 pages the flag is set once position reaches 2, and scrolling back
					// never clears it.
					nextButton.setVisibility( View.INVISIBLE);
					pdfFullyRead = true;
				} else {
					nextButton.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void onPageSelected(int position) {
				// Every dot is reset before the selected one is marked, so exactly one dot shows
				// as selected.
				for (int i = 0; i < dotViews.length; i++) {
					dotViews[i]
							.setImageResource(R.drawable.unselected);
				}
				dotViews[position]
						.setImageResource(R.drawable.selected);
			}
		});

	}

	/**
	 * When Error Occurs during PDF loading.
	 * 
	 * @param e
	 *              {@link Exception}
	 */

	@Override
	public void onFailure(Exception e) {
		// On failure only the back button stays as a way out, while the paging controls, the
		// checkbox and Next are hidden.
		AppUtils.hideProgressDialog();
		Toast.makeText(getActivity(), "ESign Document not available",
				Toast.LENGTH_LONG).show();
		backButton.setVisibility( View.VISIBLE);
		scrollButtons.setVisibility( View.GONE);
		termsCheckbox.setVisibility( View.GONE);
		nextTextButton.setVisibility( View.GONE);
		Logger.verbose(tag,
				"exception in  show ESign Document : " + e.getMessage());
	}

	@Override
	public void onProgressUpdate(int currentPage, int totalPage) {

	}

	// Implemented by the host activity to receive the actions of this fragment.
	public interface PdfViewerListener {
		/**
		 * object is an empty String for LDSNotLoaded and a Bundle holding termination_url for
		 * LDS_done; the last argument carries the please-wait text.
		 */
		public void onAction(ActionType mode, Object object, String tag);

	}

}
