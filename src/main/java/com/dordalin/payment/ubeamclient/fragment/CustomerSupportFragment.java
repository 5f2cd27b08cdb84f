/*
 * Builds the customer support screen and connects each row to a way of reaching support: dialing
 * one of three numbers, composing an email through a chooser, opening the FAQ web activity, or
 * posting a call-back request to the server. onCreateView inflates the layout and, when a stored
 * number exists, swaps it in for the static default. It gives the icon and the label of each row
 * the same listener, so tapping either starts the same action. A call-back request can start from
 * a dedicated button or from an indefinite snackbar, which is shown when a key-value store flag is
 * set. Both paths reach requestCallMeBack, which shows a blocking progress dialog that the Volley
 * response or error listener dismisses before a toast reports the outcome.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import org.apache.commons.lang3.StringUtils;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.ActivityWebView;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoCallMeBack;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import app.data.sync.UpiUtils;
import app.net.request.ProtoRequest;

public class CustomerSupportFragment extends androidx.fragment.app.Fragment {

	/**
	 * Dial target for the main call row. It is static, so once onCreateView overwrites it with a
	 * stored number, that value stays for every later instance in the same process.
	 */
	public static String SUPPORT_PHONE_NUMBER = "000-00000001";
	/**
	 * Read from the post-login secure prefs in onCreateView. It is an empty string when the key is
	 * missing, and then the static default stays in use.
	 */
	private String supportNumber;
	private View rootView;
	/**
	 * Kept as a field so the action's click listener can dismiss this same snackbar before sending
	 * the request.
	 */
	private Snackbar snackbar;
	private Button callMeBackButton;
	/**
	 * A field because the Volley listeners run after requestCallMeBack returns and must dismiss
	 * the dialog it created. Each request replaces it with a new dialog.
	 */
	private ProgressDialog progressDialog;
	private void showToast(String text) {
		// Returns without showing anything once the fragment is detached, because Volley callbacks
		// can arrive after the user has left the screen and there is no context for the toast.
		if (getActivity() == null) {
			return;
		}
		Toast toast = Toast.makeText(getActivity(), text ,
				Toast.LENGTH_LONG);
		toast.show();
	}

	private void requestCallMeBack() {
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage("Please wait while we send your request...");
		// Not cancelable, so the dialog stays until the response or error listener dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.show();
		// Builds the protobuf request from the cached user record: the customer id, the current
		// time in milliseconds, and the MSISDN passed through UpiUtils.encodeData.
		UserData userData = UserDataManager.getInstance().getUserData();
		ProtoCallMeBack.Request request = ProtoCallMeBack.Request.newBuilder()
				.setCustomerId(userData.getCustomerId())
				.setTimestamp(System.currentTimeMillis())
				.setMsisdn(UpiUtils.encodeData(userData.getMsisdn())).build();
		final String url = "https://api.example/server/customer/call_me_back";
		// ProtoRequest posts the message and parses the reply into the type of the default
		// Response instance passed here.
		Request req = new ProtoRequest<>(
				Request.Method.POST, url, request,
				ProtoCallMeBack.Response.getDefaultInstance(),
				new Response.Listener<ProtoCallMeBack.Response>() {
					@Override
					public void onResponse(ProtoCallMeBack.Response response) {
						// Dismisses only when the activity is still alive and the dialog is still
						// showing, so it never touches a window that is being torn down.
						if (getActivity() != null
								&& !getActivity().isFinishing()) {
							if (progressDialog != null
									&& progressDialog.isShowing()) {
								progressDialog.dismiss();
							}
						}
						if (response.getStatus().equals(ProtoCallMeBack.Response.STATUS_CODES.SUCCESS)){
						} else {
						}
						// Every status ends here, so the user sees the server's message text
						// whether or not the status is SUCCESS.
						showToast(response.getMessage());

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (getActivity() != null
								&& !getActivity().isFinishing()) {
							if (progressDialog != null
									&& progressDialog.isShowing()) {
								progressDialog.dismiss();
							}
						}
						// Network, timeout and parse failures all reach this listener and share
						// one generic message.
						showToast("Couldn't send your request. Please, try again.");
					}
				});

		// The tag lets the request queue find this fragment's requests later, for example with
		// cancelAll.
		req.setTag(this);
		// DefaultRetryPolicy(70000, 0, 0.0F) means a 70-second timeout with zero retries. A slow
		// server therefore gets exactly one attempt before the error listener runs.
		VolleyManager.getInstance(getActivity(), ServerEnvironment.PRODUCTION)
		.addRequestWithPolicy(req,
				new DefaultRetryPolicy(70000, 0, 0.0F));
	}

	private void openFaq() {
		startActivity(new Intent(getActivity(), ActivityWebView.class));
	}

	private void showCallMeBackSnackbar() {
		// Any IllegalStateException while building or showing the snackbar is caught, and the
		// prompt is simply skipped.
		try{
			snackbar = Snackbar.make(rootView, "No time? Let us call you back", Snackbar.LENGTH_INDEFINITE);
			snackbar.setAction("Call me",new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dismisses the prompt first so it is gone before the progress dialog appears,
					// then sends the same request as the button.
					snackbar.dismiss();
					requestCallMeBack();
				}
			});
			snackbar.setActionTextColor(Color.CYAN);
			View snackbarView = snackbar.getView();
			snackbarView.setBackgroundColor(Color.DKGRAY);
			// snackbar_text is the Material library's message view. Recoloring it to white keeps
			// the text readable on the dark gray background.
			TextView textView = snackbarView.findViewById(R.id.snackbar_text);
			textView.setTextColor(Color.WHITE);
			snackbar.show();
		} catch (IllegalStateException e) {

		}

	}	
	/**
	 * Builds a plain-text ACTION_SEND intent with a fixed recipient, subject and body, and wraps
	 * it in a chooser so the user picks the mail app.
	 */
	public void sendSupportEmail(){
		String msg = "Email message goes here";
		String to = "support@mail.example";

		Intent email = new Intent(Intent.ACTION_SEND);
		email.setData(Uri.parse("mailto:"));
		email.setType("text/plain");
		email.putExtra(Intent.EXTRA_EMAIL, new String[] {to});
		email.putExtra(Intent.EXTRA_SUBJECT, "Your subject");
		email.putExtra(Intent.EXTRA_TEXT, msg);

		// If no activity can handle the intent, the ActivityNotFoundException is caught and the
		// screen stays as it was.
		try {
			startActivity(Intent.createChooser(email, "Send mail..."));            
		} catch (ActivityNotFoundException e) {
		} 
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(
				R.layout.fragment_navigation_customersupport, container, false);

		supportNumber =DordaLinApplication.getInstance().getPostLoginSecurePrefs().getString("SUPPORT_NUMBER", "");

		final ImageView imCall = rootView.findViewById(R.id.icn_f_nav_customersupport_call);
		final TextView tvCall = rootView.findViewById(R.id.f_customersupport_t1);

		// StringUtils.isEmpty is true for both null and "", so only a non-empty stored number
		// changes the label and the static dial target.
		if (!StringUtils.isEmpty(supportNumber)){
			SUPPORT_PHONE_NUMBER = supportNumber;
			tvCall.setText("Call us (" + supportNumber + ")");
		}

		final ImageView imCallCancel = rootView.findViewById(R.id.icn_f_nav_customersupport_call_cancel);
		final TextView tvCallCancel = rootView.findViewById(R.id.f_customersupport_t_cancel);
		final ImageView imaCallMissedCall = rootView.findViewById(R.id.icn_f_nav_customersupport_call_missed_call);
		final TextView tvMissedCall = rootView.findViewById(R.id.f_customersupport_t_missed_call);

		final ImageView imWrite = rootView.findViewById(R.id.icn_f_nav_customersupport_write);
		final TextView tvWrite = rootView.findViewById(R.id.f_customersupport_t2);

		final LinearLayout linSupp = rootView.findViewById(R.id.lin_support);

		final RelativeLayout layFaq= rootView.findViewById(R.id.f_customersupport_lay_faq);
		final WebView wvFaq = rootView.findViewById(R.id.webview_faq);

		callMeBackButton = rootView.findViewById(R.id.btn_call_me_back);

		// The snackbar appears only when the stored flag is true. A missing key defaults to false.
		if (KeyValueStore.getInstance().getBoolean("is_call_me_back", false)) {
			showCallMeBackSnackbar();
		}


		// The call row reads the static field when clicked, not when the listener is set, so it
		// uses whatever number onCreateView last stored there.
		tvCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialNumber(SUPPORT_PHONE_NUMBER);
			}
		});
		imCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialNumber(SUPPORT_PHONE_NUMBER);
			}
		});


		// A final local, so the anonymous listeners below can capture it. The missed-call row
		// below uses the same pattern.
		final String callCancelNumber="000-00000002";
		tvCallCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialNumber(callCancelNumber);
			}
		});
		imCallCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialNumber(callCancelNumber);
			}
		});

		final String cancelMissedCall="000-00000003";
		tvMissedCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialNumber(cancelMissedCall);
			}
		});
		imaCallMissedCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialNumber(cancelMissedCall);
			}
		});

		
		tvWrite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendSupportEmail();
			}
		});
		imWrite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendSupportEmail();
			}
		});

		// Sends the call-back request directly, without the snackbar step.
		callMeBackButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				requestCallMeBack();
			}
		});

		layFaq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openFaq();
			}
		});

		return rootView;
	}

	/**
	 * ACTION_DIAL only opens the dialer with the number filled in and leaves placing the call to
	 * the user, so it needs no call permission. Uri.fromParts puts the number into a tel: URI as
	 * its scheme-specific part.
	 */
	private void dialNumber(final String number) {
		final Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts(
				"tel", number, null));
		CustomerSupportFragment.this.startActivity(callIntent);
	}

}
