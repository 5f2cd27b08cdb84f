/*
 * Runs the UPI PIN reset screen: onCreate copies the launch extras into fields and the shared
 * SessionStore, shows the account summary, registers a local receiver that pulls a six-digit OTP
 * from SMS broadcasts, starts an idle timer, and opens the PIN capture activity with request code
 * 139. onActivityResult routes the capture result. A PIN starts SetPinTask, then requestSetPin and
 * UpiService.setMpin. Result code 2 starts GenerateOtpTask, then requestBankOtp and
 * UpiService.generateBankOTP. Both replies come back through accept(), which posts UI updates and
 * dialogs to the main thread. requestParams and responseParams collect a masked activity log that
 * onDestroy sends as a SOAP_REQUEST_RESPONSE broadcast.
 */
package com.jaldelor.upilibrary;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.vellanix.idfc.SessionStore;
import com.vellanix.idfc.idfcupicl;

import com.jaldelor.upilibrary.base.BaseToolbarActivity;
import com.jaldelor.upilibrary.crypto.AesCipher;
import crypto.HmacHexSigner;
import com.jaldelor.upilibrary.model.UpiRequestFactory;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.DialogUtils;
import com.jaldelor.upilibrary.ui.IntentHelper;
import com.jaldelor.upilibrary.ui.Timeouts;
import com.jaldelor.upilibrary.ui.UpiUtils;

import app.upi.error.UpiException;
import app.upi.codes.AccountType;
import app.payment.request.ApiContext;
import app.payment.request.DeviceDetails;
import app.payment.request.BankOtpRequest;
import app.payment.request.BankOtpResponse;
import app.payment.request.RequestCallback;
import app.payment.request.ResultCallback;
import app.payment.request.SetMpinRequest;
import app.payment.request.SetMpinResponse;
import app.upi.service.UpiService;
import app.soap.net.ResultCode;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Implements ResultCallback so that UpiService hands both the set-PIN reply and the bank-OTP reply
 * to the single accept() method, which tells them apart by type.
 */
public class UPIOtpVerificationActivity extends BaseToolbarActivity implements
		ResultCallback {
	private Button actionButton;
	private Button copyOtpButton;

	private TextView otpEditText;
	private TextView pinLengthTextView;
	/**
	 * Raw string from the UPI_PIN_LENGTH extra, used only for display text and the pinlength
	 * launch extra; it is never parsed as a number.
	 */
	private String pinLength;
	private String otpLength;
	private ProgressBar progressBar;
	private TextView memorizeTextView;

	private Toolbar toolbar;
	/**
	 * Request-side activity log, serialized to JSON in onDestroy; filled by launchIdfcActivity,
	 * putIntentParams, requestSetPin and parseAccountType.
	 */
	private Map<String, String> requestParams;
	/**
	 * Outcome log with keys such as library_launch and set_pin, serialized alongside requestParams
	 * in onDestroy.
	 */
	private Map<String, String> responseParams;
	private SetPinTask setPinTask;
	private CountDownTimer sessionTimer;
	private CountDownTimer smsTimeoutTimer;
	private GenerateOtpTask generateOtpTask;
	/**
	 * Regenerated on every capture launch and read later by requestSetPin, so the set-PIN request
	 * carries the same id as the launch that produced the PIN.
	 */
	private String txnId;
	private Date startDate;
	private String personCode;

	private String mobileNumber;
	private String bankName;
	private String bankIin;
	private String vpa;

	private String accountNumber;
	private String keyCode;
	private String token;
	private String keyIndex;
	private String deviceId;
	/**
	 * otp and pin come only from the capture result in onActivityResult, with backslashes and
	 * newlines removed.
	 */
	private String otp;
	private String pin;
	private Bundle extras;
	private boolean isOnUs;
	private String modulus;
	private String ifsc;
	private String accountType;
	/**
	 * Local broadcast action this screen listens on for forwarded SMS text; the sender must use
	 * this exact string.
	 */
	private IntentFilter intentFilter = new IntentFilter(
			"FILTER_GENERIC_OTP_SMS_RECIEVED");
	/**
	 * Becomes true once any broadcast yields a six-digit code, and from then on the timeout
	 * fallback text is suppressed.
	 */
	private boolean smsReceived = false;
	/**
	 * Each broadcast first starts its own timeout and then scans the body, so the timeout runs
	 * even when this message holds no OTP.
	 */
	private BroadcastReceiver smsBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			smsTimeoutTimer = new CountDownTimer(Timeouts.smsTimeoutMillis, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					// The fallback applies only if no earlier broadcast produced a code; showOtp
					// with false changes no view, so the effect is the replaced hint text.
					if (!smsReceived) {
						showOtp("Could not read OTP.", false);
						memorizeTextView
								.setText("If OTP has been received, please read it from SMS app and memorize it for next step.");
					}
				}
			};
			smsTimeoutTimer.start();
			Bundle b = intent.getExtras();
			String smsBody = b.getString("sms");
			if (smsBody != null && !smsBody.isEmpty()) {
				String lowerSmsBody = smsBody.toLowerCase();
				// The keyword check is done on a lower-cased copy, so "OTP", "Otp" and "One Time
				// Password" all pass, while the regex runs on the original text.
				if (lowerSmsBody.contains("otp") || lowerSmsBody.contains("one time password")) {
					b.getString("sender");
					// A code must follow whitespace or the start of the text and must not be
					// followed by another digit. For example, "Your OTP is 123456 for login"
					// matches " 123456 ", which trims to "123456", while "1234567" and "A123456"
					// do not match.
					Pattern pattern = Pattern
							.compile("(\\s|^)(\\d{6})(?!\\d)(\\s*|.)");
					Matcher matcher = pattern.matcher(smsBody);
					if (matcher.find()) {
						final String smsOTP = matcher.group().trim()
								.replaceAll("\\.", "");
						// The flag is set before the timer is cancelled, so a timeout that has
						// already fired for another broadcast still sees the code as received.
						smsReceived = true;
						if (smsTimeoutTimer != null) {
							smsTimeoutTimer.cancel();
						}
						showOtp(smsOTP,true);
					}
				}
			}
		}
	};
	/**
	 * Replacement written into the activity log in place of key material, account numbers and
	 * signatures.
	 */
	private String maskedValue = "XXXXXX";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// startDate marks the start of the screen's lifetime; onDestroy subtracts it to report the
		// time spent here.
		setContentView(LayoutRes.activity_upiotp_verification);
		startDate = new Date();
		toolbar = getToolbar();
		toolbar.setNavigationIcon(DrawableResources.ic_up);
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle("OTP Verification");
		}
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// Both maps must exist before launchIdfcActivity runs at the end of onCreate, because it
		// writes into them.
		requestParams = new HashMap<String, String>();
		responseParams = new HashMap<String, String>();
		// Without extras every field stays null and SessionStore is left untouched, but the
		// capture screen is still launched with those nulls.
		extras = getIntent().getExtras();
		if (extras != null) {
			mobileNumber = extras.getString("returned_number");
			deviceId = extras.getString("DEVICE_ID");
			bankName = extras.getString("upi_bank_selected");
			bankIin = extras.getString("upi_selected_bank_iin");
			vpa = extras.getString("UPI_VPA");
			keyCode = extras.getString("UPI_KEY_CODE");
			keyIndex = extras.getString("UPI_KEY_INDEX");
			token = extras.getString("UPI_TOKEN");
			extras.getString("UPI_KEK");
			token = extras.getString("UPI_TOKEN");
			accountNumber = extras.getString("UPI_SELECTED_ACCOUNT_REF_NUMBER");
			ifsc = extras.getString("UPI_SELECTED_ACCOUNT_IFSC");
			extras.getString("MESSAGE_ID");
			accountType = extras.getString("UPI_ACCOUNT_TYPE");
			isOnUs = extras.getBoolean("UPI_IS_ON_US", false);
			modulus = extras.getString("UPI_MODULUS");
			pinLength = extras.getString("UPI_PIN_LENGTH");
			otpLength = extras.getString("UPI_OTP_LENGTH");
			personCode = extras.getString("UPI_PERSON_CODE");
			// Copies the launch values into the process-wide SessionStore instance; each setter
			// receives exactly the value shown, so check these pairings before renaming either
			// side.
			SessionStore sessionStore = SessionStore.getInstance();
			sessionStore.setAccountType(accountNumber);
			sessionStore.setMobileNumber(bankName);
			sessionStore.notifyUpdate(bankIin);
			sessionStore.setDeviceId(deviceId);
			sessionStore.setToken(mobileNumber);
			sessionStore.notifyReset(vpa);
			sessionStore.setCustomerName(personCode);
			sessionStore
					.setVpa(DeviceInfo.getGeoCode(extras));
			sessionStore.setMerchantId(DeviceInfo.getIpAddress(extras));
			sessionStore.setBankName(getIntent().getStringExtra(
					"UPI_PSP_URL"));
			sessionStore.setTxnRefId(getIntent().getStringExtra(
					"UPI_CHANNEL"));
			sessionStore.setAppVersion(getIntent().getStringExtra(
					"UPI_ORG_ID"));
			sessionStore.setChannel(getIntent()
					.getStringExtra("UPI_BANK_ID"));
			sessionStore.setIfsc(getIntent().getStringExtra(
					"UPI_SUB_MERCHNAT_ID"));
			sessionStore.setAmount(getIntent().getStringExtra(
					"UPI_MERCHANT_ID"));
			sessionStore.setAccountNo(getIntent().getStringExtra(
					"UPI_TERMINAL_ID"));
			sessionStore.setRemarks(getIntent().getStringExtra(
					"UPI_VERSION_NAME"));
			sessionStore.setReferenceNo(getIntent().getStringExtra(
					"UPI_TERMINAL_PSW"));
			sessionStore.setMpin(getIntent().getStringExtra("UPI_DEK"));
			sessionStore.setTimestamp(getIntent().getStringExtra("UPI_KEK"));
		}
		// initViews must come first, because setListeners attaches handlers to the buttons that
		// initViews looks up.
		initViews();
		showDetails();
		setListeners();
		// Registered until onDestroy, so an OTP that arrives while the capture screen is on top is
		// still read.
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(smsBroadcastReceiver, intentFilter);
		// Idle timeout: the screen finishes when Timeouts.sessionTimeoutMillis pass with no user
		// interaction, because onUserInteraction restarts the count; ticks are ignored.
		sessionTimer = new CountDownTimer(Timeouts.sessionTimeoutMillis, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				finish();
			}
		};
		sessionTimer.start();
		// The no-network dialog finishes the activity when OK is pressed, yet the capture launch
		// below still happens first.
		if (!DeviceInfo.isNetworkConnected(this)) {
			showErrorDialog(this, "Sorry",
					getString(StringResources.no_internet_dialog), "OK");
		}
		// The capture activity opens at once, so this screen mostly sits underneath it waiting for
		// the result.
		launchIdfcActivity();
	}

	/**
	 * Fills the read-only summary and makes the account row visible; a null value shows as empty
	 * text.
	 */
	private void showDetails() {
		TextView tmp = findViewById(UpiViewIds.phoneNumberTextView);
		tmp.setText(mobileNumber);
		tmp = findViewById(UpiViewIds.bankNameTextView);
		tmp.setText(bankName);
		tmp = findViewById(UpiViewIds.vpaTextView);
		tmp.setText(vpa);
		findViewById(UpiViewIds.accountNumberLayout)
				.setVisibility(View.VISIBLE);
		tmp = findViewById(UpiViewIds.accountNumberTextView);
		tmp.setText(accountNumber);
	}

	/**
	 * Runs on the GenerateOtpTask worker thread with a fresh transaction id. The reply arrives in
	 * accept() as a BankOtpResponse.
	 */
	private void requestBankOtp() {
		try {
			// A fresh id is generated for the OTP request, separate from txnId, so the later
			// set-PIN call keeps the id of the capture launch.
			String otpTxnId = UpiUtils.generateTransactionId();
			Intent intent = getIntent();
			UpiRequestFactory requestFactory = new UpiRequestFactory(this);
			RequestCallback builder = requestFactory.buildRequestFromIntent(intent, mobileNumber,
					deviceId, otpTxnId, "Generate Bank OTP");
			ApiContext apiContext = requestFactory
					.terminalConfigFromIntent(intent);
			// Device descriptor with a fixed app id, platform and country, built the same way as
			// in requestSetPin; IP and geo code are read from the launch extras.
			DeviceDetails deviceDetails = new DeviceDetails(
					"com.vellanix.idfcpsp",
					DeviceInfo.getIpAddress(extras),
					DeviceInfo.getAndroidVersion(),
					deviceId,
					DeviceInfo.getGeoCode(extras),
					"Android",
					DeviceInfo.getTotalRamMb(this),
					"INDIA");
			BankOtpRequest bankOtpRequest = new BankOtpRequest(
					apiContext,
					builder,
					bankName,
					personCode,
					"ACCOUNT",
					deviceDetails,
					accountNumber,
					personCode);
			// The reply is not returned here; UpiService passes it to accept(), which hides the
			// progress bar on both outcomes.
			UpiService.INSTANCE.generateBankOTP(bankOtpRequest, this);
		} catch (UpiException e) {
			DialogUtils.showErrorDialog(UPIOtpVerificationActivity.this, e);
		}
	}

	/**
	 * Does nothing when no view has focus, because there is then no window token to hide the
	 * keyboard from.
	 */
	private void hideKeyboard() {
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * All interactive widgets start hidden; the OTP field and copy button become visible only
	 * through showOtp(…, true), and the PIN-length text is fixed from the value of pinLength at
	 * this point.
	 */
	private void initViews() {
		otpEditText = findViewById(UpiViewIds.otpEditText);
		otpEditText.setVisibility(View.GONE);
		copyOtpButton = findViewById(UpiViewIds.copy_otp_button);
		copyOtpButton.setVisibility(View.GONE);
		actionButton = findViewById(UpiViewIds.button);
		actionButton.setVisibility(View.GONE);
		progressBar = findViewById(UpiViewIds.progressBar);
		memorizeTextView = findViewById(UpiViewIds.memorizeTextView);
		memorizeTextView.setVisibility(View.GONE);
		pinLengthTextView = findViewById(UpiViewIds.pinLengthTextView);
		pinLengthTextView
				.setText("Your UPI PIN should be exactly " + pinLength + " digits long");
		pinLengthTextView.setVisibility(View.GONE);
	}

	/**
	 * Called from SetPinTask off the main thread, which is why the progress bar is shown through
	 * runOnUiThread.
	 */
	private void requestSetPin() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressBar.setVisibility(View.VISIBLE);
			}
		});
		try {
			// Logs the txnId used for this request so that the onDestroy report can tie it to the
			// capture launch.
			requestParams.put("set_pin_txn_id", txnId);
			Intent intent = getIntent();
			UpiRequestFactory requestFactory = new UpiRequestFactory(this);
			RequestCallback builder = requestFactory
					.buildRequestFromIntent(intent, mobileNumber, deviceId,
							txnId, "Set Pin");
			ApiContext apiContext = requestFactory
					.terminalConfigFromIntent(intent);
			DeviceDetails deviceDetails = new DeviceDetails(
					"com.vellanix.idfcpsp",
					DeviceInfo.getIpAddress(extras),
					DeviceInfo.getAndroidVersion(),
					deviceId,
					DeviceInfo.getGeoCode(extras),
					"Android",
					DeviceInfo.getTotalRamMb(this),
					"INDIA");
			// Combines values returned by capture (pin, otp, keyCode, keyIndex) with launch extras
			// (expiry, card number, account reference, IFSC); an unrecognised account type is sent
			// as UNKNOWN.
			SetMpinRequest setMpinRequest = new SetMpinRequest(
					apiContext,
					builder,
					deviceDetails,
					parseAccountType(accountType),
					getIntent()
							.getStringExtra("EXPIRY_DATE"),
					pin,
					getIntent()
							.getStringExtra("CARD_NO"),
					getIntent().getStringExtra(
							"UPI_SELECTED_ACCOUNT_REF_NUMBER"),
					"PIN",
					"ACCOUNT",
					getIntent().getStringExtra("UPI_SELECTED_ACCOUNT_IFSC"),
					otp,
					keyCode,
					keyIndex);
			// Asynchronous call; success or failure is handled in accept() under the
			// SetMpinResponse branch.
			UpiService.INSTANCE.setMpin(setMpinRequest, this);
		} catch (UpiException e) {
			DialogUtils.showErrorDialog(UPIOtpVerificationActivity.this, e);
		}
	}

	/**
	 * Tells local listeners that the PIN for this account reference and IFSC was set; accept()
	 * calls it only on a SUCCESS reply.
	 */
	private void sendPinSetBroadcast() {
		Intent intent = new Intent("SET_UPI_PIN_ACTION");
		intent.putExtra("maskedAccountNumber", accountNumber);
		intent.putExtra("ifsc", ifsc);
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	private void setListeners() {
		copyOtpButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Copies only the first six-digit run found in the field, so "123456" is copied as
				// is, and text without six consecutive digits copies nothing.
				String otp = otpEditText.getText().toString();
				if (org.apache.commons.lang3.StringUtils.isNotEmpty(otp)) {
					String regexStr = "(\\d{6})";
					Pattern pattern = Pattern.compile(regexStr);
					Matcher matcher = pattern.matcher(otp);
					if (matcher.find()) {
						otp = matcher.group(1);
						if (!org.apache.commons.lang3.StringUtils.isNotEmpty(otp)) {
							return;
						}
						ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("OTP", otp);
						clipboard.setPrimaryClip(clip);
						Toast.makeText(UPIOtpVerificationActivity.this,
								"OTP Copied", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		// Reopens capture, which creates a new txnId, and repeats the required PIN length as a
		// toast.
		actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				launchIdfcActivity();
				Toast.makeText(
						UPIOtpVerificationActivity.this,
						"Your UPI PIN should be exactly " + pinLength
								+ " digits long", Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Moves requestBankOtp off the main thread; onActivityResult starts it after capture returns
	 * result code 2.
	 */
	private class GenerateOtpTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			requestBankOtp();
			return null;
		}
	}

	private void launchIdfcActivity() {
		// Every launch replaces txnId, so a retry from the failure dialog signs and submits with a
		// new id.
		txnId = UpiUtils.generateTransactionId();
		String kek = getIntent().getStringExtra("UPI_KEK");
		String dek = getIntent().getStringExtra("UPI_DEK");
		String listKeysXml = getIntent().getStringExtra("UPI_LIST_KEY");
		Intent launchIntent = new Intent(this, idfcupicl.class);
		// On-us accounts go to UPIOnUsTransactionActivity instead, which additionally receives the
		// modulus; every other extra is shared.
		if (isOnUs){
			launchIntent = new Intent(this, UPIOnUsTransactionActivity.class);
			launchIntent.putExtra("modulus",modulus);
		}
		launchIntent.putExtra("appid","com.vellanix.idfcpsp");
		launchIntent.putExtra("listkeysxmlstring",listKeysXml);
		launchIntent.putExtra("deviceid",deviceId);
		launchIntent.putExtra("mobileno",mobileNumber);
		launchIntent.putExtra("amount","0.00");
		launchIntent.putExtra("payerviraddr","test@upi");
		launchIntent.putExtra("payeeviraddr","test@upi");
		// A missing or empty account number is sent as "" rather than null.
		launchIntent.putExtra("fromacc",!org.apache.commons.lang3.StringUtils.isEmpty(accountNumber) ? accountNumber : "");
		launchIntent.putExtra("payerbankname", bankName);
		launchIntent.putExtra("pay_txnid",txnId);
		launchIntent.putExtra("pinlength",pinLength);

		// otplength is added only when the extra was supplied, so capture receives no key at all
		// rather than an empty value.
		if (!org.apache.commons.lang3.StringUtils.isEmpty(otpLength)){
			launchIntent.putExtra("otplength",otpLength);
		}
		launchIntent.putExtra("input_type_mpin_otp","B");
		launchIntent.putExtra("npci_bank_color_code","#FFFFFF");
		launchIntent.putExtra("token",token);
		launchIntent.putExtra("key",kek);
		launchIntent.putExtra("dekkey",dek);
		// The message is payer#payee#amount, here "test@upi#test@upi#0.00", signed by
		// HmacHexSigner together with txnId.
		String mcmInput = "test@upi"+"#"+"test@upi"+"#"+"0.00";
		HmacHexSigner generator = new HmacHexSigner();
		String mcm = "";
		String mcs = "";
		// If signing or encryption throws, mcm or mcs stays "" and the launch goes ahead anyway.
		try {
			mcm = generator.sign(txnId, mcmInput);
		} catch (Exception e) {

		}
		try {
			String mcsInput = "test@upi"+"#"+"test@upi"+"#"+txnId+"#"+"0.00";
			// The key comes from AesCipher.decrypt applied to dek and kek, and it encrypts
			// payer#payee#txnId#amount, so mcs changes with every txnId.
			mcs = AesCipher.encrypt(mcsInput,AesCipher.decrypt(dek,kek));
		} catch (Exception e) {

		}
		launchIntent.putExtra("mcm",mcm);
		launchIntent.putExtra("mcs",mcs);
		// The log reads "initiation" until putIntentParams marks success; if
		// startActivityForResult throws (for example when no activity matches), putIntentParams is
		// skipped and the response records "failed".
		try {
			requestParams.put("library_launch","initiation");
			// 139 is the request code that onActivityResult checks; results carrying any other
			// code are ignored.
			startActivityForResult(launchIntent,139);
			putIntentParams(launchIntent);
		}catch (Exception e){
			responseParams.put("library_launch", "failed");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The capture screen may leave the soft keyboard open, so it is hidden before the result
		// is handled.
		hideKeyboard();
		if (requestCode == 139) {
			if (resultCode == Activity.RESULT_OK) {
				// keyCode and keyIndex from capture overwrite the values taken from the launch
				// extras, and requestSetPin then sends these.
				keyCode = data.getStringExtra("keyCode");
				keyIndex = data.getStringExtra("keyIndex");
				// A null extra becomes "", then backslashes and newlines are removed; for example
				// "1234\n" becomes "1234".
				pin = org.apache.commons.lang3.StringUtils.defaultString(data.getStringExtra("PIN"));
				pin = pin.replaceAll("\\\\","");
				pin = pin.replaceAll("\\n","");
				otp = org.apache.commons.lang3.StringUtils.defaultString(data.getStringExtra("OTP"));
				otp = otp.replaceAll("\\\\","");
				otp = otp.replaceAll("\\n","");
				// A PIN is needed to call set-PIN; an OK result with no PIN simply closes the
				// screen.
				if (!org.apache.commons.lang3.StringUtils.isEmpty(pin)) {
					setPinTask = new SetPinTask();
					setPinTask.execute();
				} else {
						finish();
				}
			} else if (resultCode == 2) {
				progressBar.setVisibility(View.VISIBLE);
				generateOtpTask = new GenerateOtpTask();
				generateOtpTask.execute();
			} else if (resultCode == 1) {
				finish();
			}else {
				DialogUtils.showToast(getApplicationContext(),
						"Reset of UPI PIN failed");
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreate; both timers are cancelled after it so that no
		// callback touches a destroyed activity.
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(smsBroadcastReceiver);
		if (sessionTimer != null) {
			sessionTimer.cancel();
		}
		if (smsTimeoutTimer != null) {
			smsTimeoutTimer.cancel();
		}
		String startTime = org.apache.commons.lang3.time.DateFormatUtils.format(startDate,
				org.apache.commons.lang3.time.DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());
		Date endDate = new Date();
		String endTime = org.apache.commons.lang3.time.DateFormatUtils.format(endDate,
				org.apache.commons.lang3.time.DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());
		// Elapsed milliseconds as a string; a screen open for 90 seconds reports "90000".
		String timeTaken = endDate.getTime() - startDate.getTime() + "";
		// The prefix has 12 characters and the dashless UUID has 32, for 44 in total, so
		// substring(0, 35) keeps the prefix plus 23 hex characters.
		String tmpId = "USERACTIVITY"
				+ UUID.randomUUID().toString().replaceAll("-", "");
		Intent intent = new Intent("SOAP_REQUEST_RESPONSE");
		intent.putExtra("api", "OTP Verification Activity");
		intent.putExtra("txnId", tmpId.substring(0, 35));
		intent.putExtra("startTime", startTime);
		intent.putExtra("endTime", endTime);
		intent.putExtra("timeTaken", timeTaken);
		JSONObject jsonObject = null;
		JSONObject responseJson = null;
		// Each map is converted through the JSONObject(Map) constructor; if a conversion fails,
		// its extra is simply left out of the broadcast.
		try {
			jsonObject = new JSONObject(requestParams);
		} catch (Exception e) {

		}
		if (jsonObject != null) {
			intent.putExtra("request", jsonObject.toString());
		}
		try {
			responseJson = new JSONObject(responseParams);
		} catch (Exception e) {

		}
		if (responseJson != null) {
			intent.putExtra("response", responseJson.toString());
		}
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		// Pending tasks are cancelled last, after the log broadcast has been sent.
		if (generateOtpTask != null) {
			generateOtpTask.cancel(true);
		}
		if (setPinTask != null) {
			setPinTask.cancel(true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		if (sessionTimer != null) {
			sessionTimer.cancel();
			sessionTimer.start();
		}
	}

	/**
	 * Moves requestSetPin off the main thread; it is started only when capture returned a
	 * non-empty PIN.
	 */
	private class SetPinTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			requestSetPin();
			return null;
		}
	}

	private void putRequestParam(String key, String value) {
		requestParams.put(key, value);
	}

	/**
	 * Matching is exact and case-sensitive, so "savings" or null gives UNKNOWN and logs
	 * UPIAccountType as Unknown; "CREDIT" maps to UPI_CREDIT.
	 */
	private AccountType parseAccountType(String userInput) {
		if ("SAVINGS".equals(userInput)) {
			return AccountType.SAVINGS;
		} else if ("CURRENT".equals(userInput)) {
			return AccountType.CURRENT;
		} else if ("SOD".equals(userInput)) {
			return AccountType.SOD;
		} else if ("UOD".equals(userInput)) {
			return AccountType.UOD;
		} else if ("NRO".equals(userInput)) {
			return AccountType.NRO;
		} else if ("NRE".equals(userInput)) {
			return AccountType.NRE;
		} else if ("PPIWALLET".equals(userInput)) {
			return AccountType.PPIWALLET;
		} else if ("CREDIT".equals(userInput)) {
			return AccountType.UPI_CREDIT;
		}else if ("BANKWALLET".equals(userInput)){
			return AccountType.BANKWALLET;
		}else if ("DEFAULT".equals(userInput)){
			return AccountType.DEFAULT;
		}
		else {
			putRequestParam("UPIAccountType", "Unknown");
		}
		return AccountType.UNKNOWN;
	}

	/**
	 * Posts to the UI thread so callers on any thread can use it; when show is false, no view
	 * changes.
	 */
	public void showOtp(final String smsOTP, final boolean show) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (show) {
					otpEditText.setText(smsOTP);
					copyOtpButton.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	public void accept(final Object responseObject) {
		if (responseObject instanceof SetMpinResponse) {
			final SetMpinResponse setPinResponse = (SetMpinResponse) responseObject;
			// A missing response object counts as a failure and falls into the else branch.
			if (setPinResponse.getResponse() != null
					&& setPinResponse.getResponse().getStatus() == ResultCode.SUCCESS) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						sendPinSetBroadcast();
						progressBar.setVisibility(View.GONE);
						responseParams.put("set_pin", "success");
						// The isFinishing check avoids showing a dialog on a screen that is
						// already closing. There is no second button because "" is passed, and OK
						// clears the back stack with the success flags.
						if (!isFinishing())
							showAlertDialog(
									UPIOtpVerificationActivity.this,
									"Success",
									setPinResponse.getResponse().getRescDesc()
											+ ": "
											+ "The UPI PIN for this account has been successfully reset.",
									"OK", "", true, true);
					}
				});
			} else {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						progressBar.setVisibility(View.GONE);
						responseParams.put("set_pin", "failed");
						// The message combines description and code, for example "Invalid OTP"
						// with code "99" gives "Invalid OTP (99)"; with no description the generic
						// connection message is used.
						String errMsg = "";
						String errCode = "";
						if(setPinResponse.getResponse() != null
								&& (setPinResponse.getResponse().getRescDesc() != null)){
							errMsg = setPinResponse.getResponse().getRescDesc();
							errCode = setPinResponse.getResponse().getRescCode();
						}
						if (TextUtils.isEmpty(errMsg)){
							errMsg = UpiUtils.connectionErrorMessage;
						}else {
							errMsg = errMsg+" ("+errCode+")";
						}
						if (!isFinishing()) {
							// When the server sent a code, only CANCEL is offered. Without a code,
							// RETRY is added as well, and because isSuccess is true, RETRY
							// relaunches capture with a new txnId.
							if (setPinResponse.getResponse() != null
									&& setPinResponse.getResponse().getRescCode() !=null){
							showAlertDialog(
									UPIOtpVerificationActivity.this,
									"Failed",
									errMsg,
									"CANCEL", null, true
									,false);
							}else {
								showAlertDialog(
										UPIOtpVerificationActivity.this,
										"Failed",
										errMsg,
										"CANCEL", "RETRY", true
										,false);
							}
						}
					}
				});

			}
		} else if (responseObject instanceof BankOtpResponse) {
			final BankOtpResponse statusResponse = (BankOtpResponse) responseObject;
			// On success only the progress bar is hidden; the OTP itself is expected to arrive
			// through the SMS receiver.
			if (statusResponse.getResponse().getStatus() == ResultCode.SUCCESS) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						progressBar.setVisibility(View.GONE);
					}
				});
			} else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressBar.setVisibility(View.GONE);
						String errMsg = statusResponse.getResponse()
								.getRescDesc();
						if (TextUtils.isEmpty(errMsg)){
							errMsg = UpiUtils.connectionErrorMessage;
						}else {
							errMsg = errMsg+" ("+statusResponse.getResponse().getRescCode()+")";
						}
						if (!isFinishing()) {
							// isSuccess is false, so both "OK" and "Go Back" send the
							// back-stack-clear broadcast with its first flag set to true.
							showAlertDialog(
									UPIOtpVerificationActivity.this,
									"Sorry",
									errMsg,
									"OK", "Go Back", false
									, false);
						}
					}

				});

			}
		}
	}

	/**
	 * isSuccess decides what the buttons do (positive clears the back stack, negative relaunches
	 * capture when true), while success only chooses the done or failed icon.
	 */
	public void showAlertDialog(final Context context,
															final String title,
															final String msg,
															final String ok,
															final String cancel,
															final boolean isSuccess,
															final boolean success) {
		AlertDialog.Builder builder;
		// API 21 and above use the app's AppCompat dialog style; older devices get the default
		// theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			builder =
					new AlertDialog.Builder(this, StyleRes.AppCompatAlertDialogStyle);
		}else {
			builder = new AlertDialog.Builder(this);
		}
		builder.setTitle(title);
		builder.setMessage(msg);
		if (success){
			builder.setIcon(DrawableResources.ic_done);
		}else {
			builder.setIcon(DrawableResources.ic_failed);
		}
		builder.setPositiveButton(ok,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						if (isSuccess){
							IntentHelper.sendBackStackClearBroadcast(UPIOtpVerificationActivity.this,
									false,false,new Bundle(),false,new Bundle());
						}else {
							IntentHelper.sendBackStackClearBroadcast(UPIOtpVerificationActivity.this,
									true,false,new Bundle(),false,new Bundle());
						}
					}
				});
		// A null or empty cancel label means no negative button is created at all.
		if (!org.apache.commons.lang3.StringUtils.isEmpty(cancel)) {
			builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					if (isSuccess){
						launchIdfcActivity();
					}else {
						IntentHelper.sendBackStackClearBroadcast(UPIOtpVerificationActivity.this,
								true,false,new Bundle(),false,new Bundle());
					}
				}
			});
		}
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	// Records the launch extras for activity tracking, with sensitive values masked.
	private void putIntentParams(Intent launchIntent) {
		// Plain values are copied from the launch intent, VPAs go through UpiUtils.maskVpa, and
		// key material, account and signatures are replaced with maskedValue; dekkey, otplength
		// and modulus are not logged.
		requestParams.put("appid", launchIntent.getStringExtra("appid"));
		requestParams.put("listkeysxmlstring", maskedValue);
		requestParams.put("deviceid", launchIntent.getStringExtra("deviceid"));
		requestParams.put("mobileno", launchIntent.getStringExtra("mobileno"));
		requestParams.put("amount", launchIntent.getStringExtra("amount"));
		requestParams.put("payerviraddr", UpiUtils.maskVpa(launchIntent.getStringExtra("payerviraddr")));
		requestParams.put("payeeviraddr", UpiUtils.maskVpa(launchIntent.getStringExtra("payeeviraddr")));
		requestParams.put("fromacc", maskedValue);
		requestParams.put("payerbankname", launchIntent.getStringExtra("payerbankname"));
		requestParams.put("pay_txnid", launchIntent.getStringExtra("pay_txnid"));
		requestParams.put("pinlength", launchIntent.getStringExtra("pinlength"));
		requestParams.put("input_type_mpin_otp", launchIntent.getStringExtra("input_type_mpin_otp"));
		requestParams.put("npci_bank_color_code", launchIntent.getStringExtra("npci_bank_color_code"));
		requestParams.put("token", maskedValue);
		requestParams.put("key", maskedValue);
		requestParams.put("mcm", maskedValue);
		requestParams.put("mcs", maskedValue);
		// Reached only when startActivityForResult did not throw, and it overwrites any earlier
		// library_launch outcome.
		responseParams.put("library_launch","success");
	}
	/**
	 * A single-button failure dialog whose OK closes the screen; onCreate uses it for the
	 * no-network case.
	 */
	private void showErrorDialog(final Context context,
															 final String title,
															 final String msg,
															 final String ok){
		AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			builder =
					new AlertDialog.Builder(this, StyleRes.AppCompatAlertDialogStyle);
		}else {
			builder = new AlertDialog.Builder(this);
		}
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setIcon(DrawableResources.ic_failed);
		builder.setPositiveButton(ok,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						finish();
					}
				});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
}
