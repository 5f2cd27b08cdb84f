/*
 * Runs the wallet top-up payment screen. On start it either asks the server for an OTP or goes
 * straight to the offline OTP fragment, and it swaps the online, offline and OTP verification
 * fragments in one container. The OTP response listener and its delayed task call back into the
 * package-visible show methods, the progress dialog and the retry timer. Fragments report the
 * saved transaction id, payment progress and flow mode through listener callbacks. The exit paths
 * may then cancel that transaction on the server, store its status locally and move to transaction
 * history.
 */
package com.dordalin.payment.ubeamclient;

import org.apache.commons.lang3.exception.ExceptionUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.fragment.WalletTopupFragment;
import com.dordalin.payment.ubeamclient.fragment.OtpVerificationFragment2;
import com.dordalin.payment.ubeamclient.sync.AccountSyncManager;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel.AccountType;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.OTPModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.upay.protocol.ProtoCancelTxn.CancelTxnRequest;
import com.dordalin.upay.protocol.ProtoCancelTxn.CancelTxnResponse;
import com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest;
import com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse;

import app.data.sync.Analytics;
import app.data.sync.LateSmsReader;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import app.net.request.ProtoRequest;
import app.codec.RsaEncryptor;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.List;
import java.util.Timer;

public class WalletTopUpActivity extends LoginProtectedActivity
		implements WalletTopupFragment.PaymentListener, OtpVerificationFragment2.OtpFragmentListener {

	/**
	 * Last top-up fragment created by the online or offline show methods; the verification
	 * fragment is not stored here.
	 */
	WalletTopupFragment currentFragment;
	/**
	 * Changed through setLoaderVisible; true sends back and up through handleExit, false sends
	 * them to history or the plain back behaviour.
	 */
	private boolean isAccountFlow = true;
	/**
	 * Set when the cancel dialog is shown and cleared by its dismiss listener, so repeated back
	 * presses never stack a second dialog.
	 */
	private boolean isOtpDialogShowing = false;
	/**
	 * Set while a fragment reports a payment in progress; cancelTransaction then returns without
	 * calling the server.
	 */
	private boolean isCancelDisabled = false;


	/**
	 * Saved by onTxnReferenceSaved; while it is null no exit path touches a stored transaction.
	 */
	private String transactionId = null;

	static String TAG = WalletTopUpActivity.class.getSimpleName();

	/**
	 * Exists only once an OTP request is sent; dismissed by the response or error listener, or in
	 * onDestroy.
	 */
	ProgressDialog progressDialog;

	// falls back to the offline OTP screen after the server'VolleyError wait time
	Timer retryTimer;

	/**
	 * Requests a manual account sync; it runs on every stop and before each fragment-backed exit.
	 */
	private void forceSync() {
		Logger
				.debug(TAG,
						"Force Sync for credit");
		Bundle b = new Bundle();
		b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
		AccountSyncManager.requestManualSync(getApplicationContext());
	}

	/**
	 * Shared by the up button and the account-flow back press. With no fragment, or with the
	 * verification fragment on screen, it runs the default back action. Otherwise it syncs first.
	 * UPI-type accounts are marked pending when an id exists and go straight to history. Other
	 * accounts get the confirmation dialog, and outside the account flow it goes directly to
	 * history.
	 */
	private void handleExit() {

		if (isNoFragmentActive()) {
			super.onBackPressed();
			return;
		}

		// check for force sync
		forceSync();
		String callingActivity = getIntent().getStringExtra("calling-activity");

		if (isAccountFlow) {
			AccountModel am = UpiUtils.getActiveAccount();
			if ((am.getAccountType() == AccountType.UPI || am.getAccountType() == AccountType.OTHER_UPI_APP)) {
				// get the transaction id for marking pending
				if (transactionId != null) {
					markTransactionPending();
				}
				openTransactionHistory(callingActivity);
			} else {
				if (!isOtpDialogShowing) {
					isOtpDialogShowing = true;
					showCancelPaymentDialog(callingActivity);
				}
			}
		} else {
			openTransactionHistory(callingActivity);
		}
	}

	/**
	 * Replaces the container with a top-up fragment built from the intent extras plus
	 * is_online_otp_flow=false. State loss is allowed because this can run from network callbacks
	 * and the retry timer after the state is saved.
	 */
	final void showOfflineOtpFragment() {
		currentFragment = new WalletTopupFragment();
		Bundle args = getIntent().getExtras();
		boolean isOtpOnline = false;
		args.putBoolean("is_online_otp_flow", isOtpOnline);
		currentFragment.setArguments(args);
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.container, currentFragment);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Same as the offline version with the flag set to true; used after REUSE and after an OTP is
	 * submitted.
	 */
	final void showOnlineOtpFragment() {
		currentFragment = new WalletTopupFragment();
		Bundle args = getIntent().getExtras();
		boolean isOtpOnline = true;
		args.putBoolean("is_online_otp_flow", isOtpOnline);
		currentFragment.setArguments(args);
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.container, currentFragment);
		transaction.commitAllowingStateLoss();
	}

	private void requestOtp() {
		sendOtpRequest(this);

	}

	/**
	 * Shows the OTP verification fragment with the server's HTML page as html_data, or null in the
	 * WAIT case; an empty bundle is created when the intent has no extras.
	 */
	final void showAddUpiAccountDialog(String htmlString) {

		androidx.fragment.app.Fragment otpVerificationFragment = new OtpVerificationFragment2();
		Bundle args = getIntent().getExtras();
		if (args == null) {
			args = new Bundle();
		}
		args.putString("html_data", htmlString);
		otpVerificationFragment.setArguments(args);

		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();

		// Replace whatever is in the container view with this fragment
		transaction.replace(R.id.container, otpVerificationFragment);

		// Commit the transaction
		transaction.commitAllowingStateLoss();

	}

	/**
	 * The history screen is flagged no-history, so it leaves no back-stack entry once left, and
	 * this activity finishes so back cannot return to the payment.
	 */
	private void openTransactionHistory(String callingActivity) {
		Intent intent = new Intent(this, TransactionHistoryActivity.class);
		intent.setFlags(intent.getFlags()
				| Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.putExtra("child_position",
				3);
		startActivity(intent);
		finish();
	}

	/**
	 * Yes marks the saved transaction pending, when one exists, and leaves for history; No only
	 * closes the dialog. Either way the dismiss listener clears isOtpDialogShowing.
	 */
	private void showCancelPaymentDialog(final String callingActivity) {

		MaterialDialog.Builder builder = new MainThreadDialogFactory(this);
		builder.title(R.string.cancel_payment_title);
		builder.content(
				R.string.cancel_payment_message);
		builder.positiveText(R.string.YES);
		builder.negativeText(R.string.NO);
		builder.iconRes(R.drawable.icn_info);

		builder.callback(new MaterialDialog.ButtonCallback() {
			@Override
			public void onNegative(MaterialDialog dialog) {
				dialog.dismiss();
			}

			@Override
			public void onPositive(MaterialDialog dialog) {
				dialog.dismiss();

				// get the transaction id for marking pending
				if (transactionId != null) {
					markTransactionPending();
				}

				openTransactionHistory(callingActivity);

			}
		});
		builder.dismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				isOtpDialogShowing = false;
			}
		});
		builder.show();
	}

	/**
	 * Goes through onTransactionStatus, so it also asks the server to cancel the transaction.
	 */
	public void markTransactionPending() {
		onTransactionStatus(TransactionModel.TransactionStatus.pending);
	}




	/**
	 * True for an empty fragment list or when the first visible fragment is the verification
	 * fragment. False when that first visible fragment is another type or nothing is visible.
	 * Callers treat true as "run the default back action".
	 */
	public boolean isNoFragmentActive() {

		List<androidx.fragment.app.Fragment> fragmentList = getSupportFragmentManager()
				.getFragments();
		if (fragmentList == null || fragmentList.size() == 0) {
			return true;
		}
		// only the first visible fragment is checked
		for (androidx.fragment.app.Fragment fragment : fragmentList) {
			if (fragment != null && fragment.isVisible()) {
				if (fragment instanceof OtpVerificationFragment2) {
					return true;
				} else
					break;
			}
		}
		return false;
	}

	/**
	 * A fragment-requested exit. A saved transaction that is found gets cancelled on the server
	 * and stored as pending, and the user goes to history in every case.
	 */
	@Override
	public void goBack() {
		String callingActivity = getIntent().getStringExtra("calling-activity");

		if (transactionId != null) {

			TransactionModel generalModel = TransactionModel
					.findByTransactionId(transactionId);
			if (generalModel != null) {
				Logger.debug(TAG,
						"User has cancelled transaction so marking it pending");
				cancelTransaction(generalModel);
				generalModel.setStatus(TransactionModel.TransactionStatus.pending);
				generalModel.save();

			}
		}
		openTransactionHistory(callingActivity);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Outside the account flow, a caller named RechargeActivity in calling-activity (matched by
	 * simple class name) gets a fresh RechargeActivity instead of the default back.
	 */
	@Override
	public void onBackPressed() {
		if (isNoFragmentActive()) {
			super.onBackPressed();
			return;
		}
		if (isAccountFlow) {
			handleExit();
		} else {

			String callingActivity = getIntent().getStringExtra(
					"calling-activity");

			if (RechargeActivity.class.getSimpleName().equals(callingActivity)) {
				Intent intent = new Intent(this, RechargeActivity.class);
				intent.setFlags(intent.getFlags()
						| Intent.FLAG_ACTIVITY_NO_HISTORY);
				startActivity(intent);
				finish();
			} else
				super.onBackPressed();

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger
				.debug("Time",
						"starting online Activity at  "
								+ System.currentTimeMillis());

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_without_nav_drawer);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Requests only on a fresh start or when recreation restored no fragment, so a rotation
		// does not send a second OTP request.
		if (savedInstanceState == null || getSupportFragmentManager().findFragmentById(R.id.container) == null) {
			requestOtp();
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Logger
				.debug("Time",
						"Finishing online Activity at  "
								+ System.currentTimeMillis());

	}

	@Override
	protected void onDestroy() {
		// Dismissed before destruction so a showing dialog does not outlive its window.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
		// Cancelling drops any scheduled WaitRetryTask so it cannot fire after destruction.
		if (retryTimer != null) {
			retryTimer.cancel();
			retryTimer = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Logger.debug(TAG,
				"onOptionsItemSelected = " + item.getItemId());

		switch (item.getItemId()) {
			case android.R.id.home:
			case R.id.home:
			case R.id.homeAsUp:
				handleExit();
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStop() {
		super.onStop();
		forceSync();

	}

	@Override
	protected int currentNavigationId() {
		return -1;
	}


	/**
	 * Stores the flag as isAccountFlow, which picks the exit path in handleExit and onBackPressed.
	 */
	@Override
	public void setLoaderVisible(boolean b) {
		this.isAccountFlow = b;
	}

	@Override
	public void onInvalidOtp(String message) {
	}

	@Override
	public void onTimeout() {
	}

	/**
	 * Only credit cards flagged for online OTP reach the server, and every other account goes
	 * straight to the offline fragment. For those cards it shows a progress dialog, builds the OTP
	 * request from the user data and account, and posts it with a WalletOtpResponseListener. Any
	 * network error falls back to the offline fragment.
	 */
	private void sendOtpRequest(final Activity activity) {

		final UserData userData = UserDataManager.getInstance()
				.getUserData();
		final AccountModel accountModel = UpiUtils.getActiveAccount();

		// only credit cards with online OTP ask the server for an OTP
		if (accountModel.getAccountType() != AccountType.CREDIT_CARD) {
			showOfflineOtpFragment();
			return;
		} else if (accountModel.getAccountType() == AccountType.CREDIT_CARD
				&& !accountModel.isOnlineOtp()) {
			showOfflineOtpFragment();
			return;
		}

		// Not cancellable, so back cannot close it; it stays until a listener or onDestroy
		// dismisses it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
		progressDialog
				.setMessage("Please wait while we verify the payment...");
		progressDialog.setCancelable(false);
		progressDialog.show();

		OTPRequest.Builder builder = OTPRequest.newBuilder();
		builder.setCustomerId(userData.getCustomerId());
		builder.setMsisdn(UpiUtils.encodeData(userData.getMsisdn()));
		builder.setAccountId((int) accountModel.getAccountId());
		AccountType at = accountModel.getAccountType();
		if (at == AccountType.CREDIT_CARD) {
			builder.setAccountType(OTPRequest.ACCOUNT_TYPE.CARD);
			// The CVV is read from application extras under the account id plus _CVV (account 42
			// gives 42_CVV) and encrypted with the user's RSA modulus and exponent. When it is
			// absent the field stays unset.
			String cvv = (String) DordaLinApplication.getInstance()
					.getExtra(accountModel.getAccountId() + "_CVV");
			RsaEncryptor rsaEnc = new RsaEncryptor();
			if (cvv != null) {
				builder.setCvv(rsaEnc.rsaEncryptToDigits(cvv,
						userData.getModulus(), userData.getExponent()));
			}
		} else if (at == AccountType.BANK) {
			builder.setAccountType(OTPRequest.ACCOUNT_TYPE.BANK);
		}

		// The cast truncates, so 99.75 becomes 99, and a missing amount reads as 0.0 from the
		// bundle.
		int amount = (int) getIntent().getExtras().getDouble("amount");


		OTPModel otpModel = accountModel.getOtpModel();
		if (otpModel != null && otpModel.getOtpReceivedDate() != null)
			builder.setLastOtpReceivedTimeInIST(otpModel.getOtpReceivedDate().getTime());

		builder.setAmount(amount);



		LateSmsReader.restart();

		OTPRequest otpReq = builder.build();
		// method 1 is POST
		Request otpRequest = new ProtoRequest<OTPResponse>(
				Request.Method.POST, "https://m.wallet-service.example/app_server/customer/get_otp", otpReq,
				OTPResponse.getDefaultInstance(), new WalletOtpResponseListener(this, accountModel, activity),
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError errorMsg) {
						// Uses the same dialog guard as the response listener; any error,
						// including the timeout, falls back to the offline OTP fragment.
						if (!isFinishing() && progressDialog != null
								&& progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						Logger.debug(TAG, errorMsg.toString());
						showOfflineOtpFragment();

					}
				});
		// The tag marks OTP requests from this screen as TAG.
		otpRequest.setTag(TAG);
		// A single attempt with a 70000 ms timeout: zero retries and a zero backoff multiplier.
		VolleyManager.getInstance(activity,
				ServerEnvironment.PRODUCTION).addRequestWithPolicy(otpRequest,
				new DefaultRetryPolicy(70000, 0, 0.0F));
	}

	/**
	 * Does nothing while a payment is in progress or when no user data exists. The server'VolleyError answer
	 * is only logged to analytics and never changes the local status.
	 */
	private void cancelTransaction(TransactionModel transactionDetails) {
		if(isCancelDisabled) {
			return;
		}

		final UserData userData;
		synchronized (UserData.class) {
			userData = UserDataManager
					.getInstance().getUserData();
		}

		if (userData == null) {
			return;
		}

		// The transaction is identified by its display id rather than the stored transaction id,
		// and tagged as a wallet top-up.
		CancelTxnRequest cancelTxnRequest = CancelTxnRequest
				.newBuilder()
				.setMsisdn(UpiUtils.encodeData(userData.getMsisdn()))
				.setRefId(transactionDetails.getTransactionDisplayId())
				.setTxnType(CancelTxnRequest.TXN_TYPE.WALLET_TOPUP)
				.build();

		// INITIATED is logged before sending, and the listeners then log SUCCESS, FAILED or
		// INTERNET_ISSUE. Each listener catches exceptions so they are only logged.
		Analytics.logEvent(
				"CANCELLED_TXN_API", "INITIATED");
		ProtoRequest cancelTxnRequestNetwork = new ProtoRequest<CancelTxnResponse>(
				Request.Method.POST,
				"https://m.wallet-service.example/app_server/customer/cancel_txn",
				cancelTxnRequest, CancelTxnResponse.getDefaultInstance(),
				new Response.Listener<CancelTxnResponse>() {
					@Override
					public void onResponse(
							CancelTxnResponse cancelTxnResponse) {
						try {
							if (cancelTxnResponse.getStatus().equals(CancelTxnResponse.STATUS_CODES.SUCCESS)) {
								Analytics.logEvent(
										"CANCELLED_TXN_API", "SUCCESS");
							} else {

								Analytics.logEvent(
										"CANCELLED_TXN_API", "FAILED");
							}
						} catch (Exception e) {
							Logger.error(TAG,
									ExceptionUtils.getStackTrace(e));
						}

					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError errorMsg) {
				try {
					Analytics.logEvent(
							"CANCELLED_TXN_API", "INTERNET_ISSUE");
				} catch (Exception e) {
					Logger.error(TAG,
							ExceptionUtils.getStackTrace(e));
				}
			}
		});

		VolleyManager.getInstance(this,
				ServerEnvironment.PRODUCTION)
				.addRequest(cancelTxnRequestNetwork);
	}

	/**
	 * Called by a fragment once the transaction reference exists; later exits use it to look up
	 * the stored transaction.
	 */
	@Override
	public void onTxnReferenceSaved(String transactionId) {
		this.transactionId = transactionId;
	}

	// cancels the saved transaction on the server and stores the given status locally
	@Override
	public void onTransactionStatus(TransactionModel.TransactionStatus status) {
		// Nothing happens without a saved id or a matching stored transaction; the server call is
		// queued before the local save.
		if (transactionId != null) {

			TransactionModel generalModel = TransactionModel
					.findByTransactionId(transactionId);
			if (generalModel != null) {
				Logger.debug(TAG,
						"User has cancelled transaction so marking it pending");
				cancelTransaction(generalModel);
				generalModel.setStatus(status);
				generalModel.save();

			}
		}

	}

	@Override
	public void setPaymentInProgress(boolean isPaymentInProgress) {
		this.isCancelDisabled = isPaymentInProgress;
	}

	@Override
	public void onOtpSubmitted(boolean isSms, String msg) {

		// Stops a pending WaitRetryTask so the delayed offline switch cannot replace the online
		// fragment shown next.
		if (retryTimer != null) {
			retryTimer.cancel();
			retryTimer = null;
		}

		showOnlineOtpFragment();

	}

}
