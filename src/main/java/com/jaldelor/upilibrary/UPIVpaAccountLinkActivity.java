/*
 * Lets the user choose which registered bank account backs a selected VPA and saves that choice.
 * onCreate reads the intent extras, starts an inactivity timer, binds the views and runs a
 * background fetch of the registered accounts. Every service reply comes back through accept,
 * which dismisses the progress dialog and branches on the reply type: a list of accounts fills a
 * radio group, and a save reply shows a result dialog. When no outgoing account was passed in, the
 * first account is saved automatically. An apply pressed meanwhile is held back by
 * preferenceSavePending and userSaveQueued until that automatic save answers.
 */
package com.jaldelor.upilibrary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.payment.request.ApiContext;
import app.payment.request.PayeeInfo;
import app.payment.request.PayeeVpaRequest;
import app.payment.request.PlainRequest;
import app.payment.request.RequestCallback;
import app.payment.request.ResultCallback;
import app.payment.request.RegisteredAccountsResponse;
import app.payment.request.BasicResponse2;
import app.payment.request.TransactionDetail;
import app.soap.net.ResultCode;
import app.upi.codes.TransferScope;
import app.upi.error.UpiException;
import app.upi.service.UpiService;
import com.jaldelor.upilibrary.base.BaseToolbarActivity;
import com.jaldelor.upilibrary.model.UpiRequestFactory;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.DialogUtils;
import com.jaldelor.upilibrary.ui.Timeouts;
import com.jaldelor.upilibrary.ui.UpiUtils;

import java.util.List;

/**
 * Passes itself as the callback for both the fetch and the save requests, so accept receives both
 * RegisteredAccountsResponse and BasicResponse2 replies and must tell them apart by type.
 */
public class UPIVpaAccountLinkActivity extends BaseToolbarActivity implements ResultCallback {

	private Toolbar toolbar;

	private Bundle extras;

	private TextView vpaTextView,phoneNumberTextView;
	private Button applyButton;
	private RadioGroup accountRadioGroup;
	private CheckBox defaultVpaCheckBox;

	private ProgressDialog progressDialog;
	private CountDownTimer timer;
	private FetchTask task;

	/**
	 * Mirrors the checkbox; it is read on apply and in the success dialog to decide whether to
	 * broadcast the VPA and return it as the defaultVPA extra.
	 */
	private boolean makeDefault;
	private String selectedVpa;
	private String defaultVpa;
	/**
	 * Taken from the outgoingAccount extra; when empty, the first account is both preselected and
	 * saved automatically after the fetch.
	 */
	private String outgoingAccount;

	private TransactionDetail selectedAccount;

	/**
	 * Stays null until a fetch succeeds; it is set in accept for the automatic save and again in
	 * populateAccounts. Applying while it is null or empty finishes without any save.
	 */
	private List<TransactionDetail> accounts;

	private SaveTask saveTask;
	/**
	 * Holds the id of the checked radio button. Ids are assigned 0, 1, 2 in list order, so the id
	 * doubles as the index into accounts; it stays 0 if nothing gets checked.
	 */
	private int selectedIndex;

	private String phoneNumber;

	private String deviceId;

	/**
	 * True while the automatic save is in flight; it makes saveAccountPreference use the first
	 * account and makes that save's reply silent.
	 */
	private boolean preferenceSavePending = false;

	/**
	 * Set when apply is pressed during the automatic save and consumed by startQueuedSave, so the
	 * user's save starts only after the earlier reply.
	 */
	private boolean userSaveQueued = false;

	/**
	 * Runs on the FetchTask worker thread with a fresh transaction id and request data built from
	 * the launching intent. The reply reaches accept; only a UpiException raised while building or
	 * sending is handled here, with an error dialog.
	 */
	private void fetchRegisteredAccounts() {
		try {
			String txnId = UpiUtils.generateTransactionId();
			UpiRequestFactory helper = new UpiRequestFactory(this);
			RequestCallback callback = helper.buildRequestFromIntent(getIntent(), phoneNumber, deviceId, txnId, "Registered Accounts");
			ApiContext context = helper.terminalConfigFromIntent(getIntent());

			PlainRequest request = new PlainRequest(context, callback);
			UpiService.INSTANCE.viewRegisteredAccounts(request, this);

		} catch (UpiException exp) {
			DialogUtils.showErrorDialog(this, exp);
		}

	}

	/**
	 * Dereferences selectedVpa, so the selectedVPA extra must be present. The checkbox is hidden
	 * when the selected VPA already equals the default ignoring case, which leaves makeDefault
	 * false.
	 */
	private void bindViews() {
		phoneNumberTextView = findViewById(UpiViewIds.phoneNumberTextView);
		phoneNumberTextView.setText(phoneNumber);
		vpaTextView = findViewById(UpiViewIds.vpaTextView);
		vpaTextView.setText(selectedVpa);
		((LinearLayout) findViewById(UpiViewIds.bankNameLayout)).setVisibility(View.GONE);

		defaultVpaCheckBox = findViewById(UpiViewIds.default_vpa_checkBox);

		if (selectedVpa.equalsIgnoreCase(defaultVpa)) {
			defaultVpaCheckBox.setVisibility(View.GONE);
		} else {
			defaultVpaCheckBox.setVisibility(View.VISIBLE);
		}
		applyButton = findViewById(UpiViewIds.apply_btn);
		accountRadioGroup = findViewById(UpiViewIds.account_radio_group);
	}

	/**
	 * Runs on the SaveTask worker thread and builds a PayeeInfo keyed by selectedVpa, using the
	 * chosen account's payee name for both name fields. On a UpiException during the automatic
	 * save, it clears the flag and releases any queued save, so the user's apply is not left
	 * waiting for a reply that will never come.
	 */
	private void saveAccountPreference() {
		try {
			String txnId = UpiUtils.generateTransactionId();
			UpiRequestFactory helper = new UpiRequestFactory(this);
			RequestCallback callback = helper.buildRequestFromIntent(getIntent(), phoneNumber, deviceId, txnId, "Account Preference");
			ApiContext context = helper.terminalConfigFromIntent(getIntent());

			// The automatic save always targets the first account; a user save targets the radio
			// selection.
			if (preferenceSavePending) {
				selectedAccount = accounts.get(0);
			} else {

				selectedAccount = accounts.get(selectedIndex);
			}

			PayeeInfo.Builder builder = new PayeeInfo.Builder(selectedVpa);
			builder.withVerifiedName(selectedAccount.getPayeeName());
			builder.withPayeeName(selectedAccount.getPayeeName());
			PayeeInfo createNewInfo = builder.build();

			PayeeVpaRequest request = new PayeeVpaRequest(context, callback, createNewInfo);
			UpiService.INSTANCE.setAccountPreference(request, this);
		} catch (UpiException exp) {
			DialogUtils.showErrorDialog(this, exp);
			if (preferenceSavePending) {
				preferenceSavePending = false;
				startQueuedSave();
			}
		}

	}

	private void setListeners() {

		defaultVpaCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					makeDefault = true;
				} else {
					makeDefault = false;
				}
			}
		});

		applyButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// With no accounts there is nothing to save, so it returns RESULT_OK at once and
				// adds the defaultVPA extra and broadcast only when the checkbox is ticked.
				if (accounts == null || accounts.size() == 0) {
					Intent intent = new Intent();
					if (makeDefault) {
						broadcastVpaCreated(selectedVpa);
						intent.putExtra("defaultVPA", selectedVpa);
					}
					setResult(RESULT_OK, intent);
					UPIVpaAccountLinkActivity.this.finish();

				} else {
					showProgress("Please, wait while we save your settings...");
					// While the automatic save is still in flight, this save is queued and starts
					// once that reply arrives, so each reply is matched to its own save.
					if (preferenceSavePending) {
						userSaveQueued = true;
					} else {
						preferenceSavePending = false;
						saveTask = new SaveTask();
						saveTask.execute();
					}
				}
			}
		});

	}

	/**
	 * Returns the last four characters, so "123456789" gives "6789"; strings of four characters or
	 * fewer come back unchanged, and a null argument throws.
	 */
	private String lastFourDigits(String accountNumber) {
		if (accountNumber.length() > 4) {
			return accountNumber.substring(accountNumber.length() - 4);
		}
		return accountNumber;

	}

	/**
	 * Keeps the network request off the UI thread; its result arrives through accept, not through
	 * onPostExecute.
	 */
	private class FetchTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			fetchRegisteredAccounts();
			return null;
		}
	}

	/**
	 * Same pattern as FetchTask for the save request; each apply or queued save creates a new
	 * instance because an AsyncTask runs only once.
	 */
	private class SaveTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			saveAccountPreference();
			return null;
		}
	}

	/**
	 * Sent through LocalBroadcastManager, so only receivers in this process registered for this
	 * action see it; the extras flag the VPA as created from the manage-VPA flow.
	 */
	private void broadcastVpaCreated(String vpa) {
		Intent broadcastIntent = new Intent("com.jaldelor.upilibrary.action.VPA_CREATED_ACTION");
		broadcastIntent.putExtra("IS_VPA_CREATED", true);
		broadcastIntent.putExtra("IS_FROM_MANAGE_VPA", true);
		broadcastIntent.putExtra("CREATED_VPA", vpa);
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
	}

	/**
	 * Creates one non-cancelable indeterminate dialog on first use and reuses it, changing only
	 * the message. Showing is posted to the UI thread so background code can call this.
	 */
	private void showProgress(final String msg) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(false);
		}

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressDialog.setMessage(msg);
				progressDialog.show();
			}
		});

	}

	/**
	 * Posted to the UI thread because it is reached from accept and from the worker-thread failure
	 * path, and AsyncTask.execute must be called on the main thread. It does nothing unless the
	 * user queued a save.
	 */
	private void startQueuedSave() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (userSaveQueued) {
					userSaveQueued = false;
					showProgress("Please, wait while we save your settings...");
					saveTask = new SaveTask();
					saveTask.execute();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_upi_vpa_account_link);

		toolbar = getToolbar();
		if (toolbar != null) {
			toolbar.setNavigationIcon(DrawableResources.ic_up);
		}

		androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle("Set Account");
		}

		Intent intent = getIntent();
		extras = intent.getExtras();
		if (extras != null) {
			phoneNumber = extras.getString("returned_number");
			deviceId = extras.getString("DEVICE_ID");
			extras.getString("UPI_HANDLE");
			defaultVpa = extras.getString("defaultVPA");
			selectedVpa = extras.getString("selectedVPA");
			extras.getString("incomingAccount");
			outgoingAccount = extras.getString("outgoingAccount");
		}
		// Closes the screen after a period without user interaction
		timer = new CountDownTimer(Timeouts.fiveMinuteMillis, 1000) {

			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				UPIVpaAccountLinkActivity.this.finish();
			}
		};

		timer.start();

		bindViews();
		setListeners();

		// When offline, no fetch starts and the dialog's OK button closes the screen.
		if (DeviceInfo.isNetworkConnected(this)) {
			showProgress("Please, wait while we fetch Accounts...");
			task = new FetchTask();
			task.execute();
		} else {
			showErrorAndFinish(UPIVpaAccountLinkActivity.this, "Sorry", getString(StringResources.no_internet_dialog), "OK");
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case android.R.id.home:

				onBackPressed();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		if (timer != null) {
			timer.cancel();
			timer.start();
		}

	}

	/**
	 * Uses the AppCompat alert style on Lollipop and later and the default theme before that; OK
	 * always finishes the activity.
	 */
	private void showErrorAndFinish(Context context, String title, String message, String okBtnText) {
		androidx.appcompat.app.AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			builder = new androidx.appcompat.app.AlertDialog.Builder(UPIVpaAccountLinkActivity.this, StyleRes.AppCompatAlertDialogStyle);
		} else {
			builder = new androidx.appcompat.app.AlertDialog.Builder(UPIVpaAccountLinkActivity.this);
		}

		builder.setTitle(title);
		builder.setMessage(message);
		builder.setIcon(DrawableResources.ic_failed);

		builder.setPositiveButton(okBtnText, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				UPIVpaAccountLinkActivity.this.finish();
			}
		});

		androidx.appcompat.app.AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	@Override
	public void accept(Object obj) {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
		});

		if (obj instanceof RegisteredAccountsResponse) {
			final RegisteredAccountsResponse resp = (RegisteredAccountsResponse) obj;
			if (resp != null && resp.getResponse() != null) {
				ResultCode code = resp.getResponse().getStatus();
				switch (code) {
					case SUCCESS:
						// Without a known outgoing account, the first account, if any, is saved right away
						if (org.apache.commons.lang3.StringUtils.isEmpty(outgoingAccount) && !resp.getItems().isEmpty()) {
							accounts = resp.getItems();
							preferenceSavePending = true;
							saveTask = new SaveTask();
							saveTask.execute();
						}
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								populateAccounts(resp);
							}
						});

						break;

					// Any status other than SUCCESS shows an alert whose OK button finishes the
					// screen.
					default:
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								showAlertFinishing(UPIVpaAccountLinkActivity.this, "Accounts", "Unable to fetch Accounts. Please, try again later.", "Ok");

							}
						});
						break;
				}
			} else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showAlertFinishing(UPIVpaAccountLinkActivity.this, "Accounts", "Unable to fetch Accounts. Please, try again later.", "Ok");

					}
				});
			}
		} else if (obj instanceof BasicResponse2) {
			final BasicResponse2 resp = (BasicResponse2) obj;
			if (resp != null && resp.getResponse() != null) {

				ResultCode code = resp.getResponse().getStatus();

				// A save started automatically after the fetch reports nothing to the user. Its
				// result clears the flag and starts any save the user queued meanwhile, so the
				// apply button's own save is the one that gets a dialog.
				if (preferenceSavePending) {
					preferenceSavePending = false;
					startQueuedSave();

				} else {
					// Only a save started by apply reaches this branch; the broadcast happens
					// before the dialog so listeners learn of the new default even if the user
					// leaves the dialog open.
					if (code == ResultCode.SUCCESS) {
						if (makeDefault) {
							broadcastVpaCreated(selectedVpa);
						}
						showSuccessDialog(resp);
					} else {
						showFailureDialog(resp);
					}
				}

			} else {
				// A missing response counts as a failure, except for the automatic save, which
				// clears its flag and starts any queued save.
				if (preferenceSavePending) {
					preferenceSavePending = false;
					startQueuedSave();
				} else {
					showFailureDialog(resp);
				}
			}
		}

	}

	private void showSuccessDialog(BasicResponse2 resp) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showResultDialog(UPIVpaAccountLinkActivity.this, "Congratulations", "New Settings has been successfully applied.", "OK", true);
			}
		});
	}

	private void showFailureDialog(BasicResponse2 resp) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showResultDialog(UPIVpaAccountLinkActivity.this, "Sorry", "Unable to apply New Settings now. Please, try again later.", "OK", false);
			}
		});
	}

	/**
	 * Builds the radio buttons only when the group is empty, so a repeated call does not duplicate
	 * them. At most one button is preselected: the first account when there is no outgoing
	 * account, otherwise the first account matching it.
	 */
	private void populateAccounts(RegisteredAccountsResponse resp) {

		accounts = resp.getItems();

		accountRadioGroup.setOrientation(RadioGroup.VERTICAL);

		if (accountRadioGroup.getChildCount() == 0) {
			int index = 0;
			boolean selected = false;
			for (TransactionDetail account : accounts) {
				RadioButton radioButton = new RadioButton(this);
				radioButton.setId(index);
				radioButton.setPadding(8, 12, 8, 12);
				// Pre-select the first account, or the one matching the outgoing account
				if (!selected) {
					if (org.apache.commons.lang3.StringUtils.isEmpty(outgoingAccount) && radioButton.getId() == 0) {
						radioButton.setChecked(true);
						selected = true;
					} else if (!org.apache.commons.lang3.StringUtils.isEmpty(outgoingAccount)) {

						// Match by the last four characters of the outgoing account against the
						// account's payee name, for example "…4321" against "…4321".
						if (lastFourDigits(outgoingAccount).equalsIgnoreCase(lastFourDigits(account.getPayeeName()))) {
							radioButton.setChecked(true);
							selected = true;
						} else if (TransferScope.ONUS.compareTo(account.getStatusCode()) == 0) {
							// Compare only the digit positions of the masked account number
							String onusAccountNumber = account.getTxnId();
							// Example: a txnId of "XXXX1234" against an outgoing "56781234" has
							// equal lengths; the X positions are skipped and 1234 matches the
							// outgoing characters at positions 4 to 7, so it is selected.
							if (TextUtils.getTrimmedLength(onusAccountNumber) == TextUtils.getTrimmedLength(outgoingAccount)) {
								boolean found = true;
								char[] onusNumber = onusAccountNumber.toCharArray();

								int j = 0;
								for (char charAt : onusNumber) {
									boolean onusDigit = TextUtils.isDigitsOnly(String.valueOf(charAt));
									if (onusDigit && outgoingAccount.charAt(j) != charAt) {
										found = false;
										break;
									}
									j++;
								}

								if (found) {
									radioButton.setChecked(true);
									selected = true;
								}
							}
						}
					}
				}
				index++;

				// The label shows the masked txnId, then on the next line the remark followed by
				// the subject in parentheses.
				String text = UpiUtils.maskAccountNumber(account.getTxnId()) + "\n" + account.getRemark() + "( "
						+ account.getSubject() + " )";
				radioButton.setText(text);

				radioButton.setTextAppearance(this, android.R.style.TextAppearance_Small);

				radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							selectedIndex = buttonView.getId();
						}
					}
				});

				// Needed because setChecked ran before the listener was attached, so the listener
				// never saw the preselection.
				if (radioButton.isChecked()) {
					selectedIndex = radioButton.getId();
				}

				accountRadioGroup.addView(radioButton);
			}

		}

	}

	/**
	 * Skips showing once the activity is finishing, which avoids showing a dialog for a closing
	 * window; OK finishes the screen.
	 */
	private void showAlertFinishing(Context mContext, String title, String message, String okBtnText) {
		if (isFinishing()) {
			return;
		}

		androidx.appcompat.app.AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			builder = new androidx.appcompat.app.AlertDialog.Builder(mContext, StyleRes.AppCompatAlertDialogStyle);
		} else {
			builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
		}

		builder.setTitle(title);
		builder.setMessage(message);
		builder.setIcon(DrawableResources.ic_failed);

		builder.setPositiveButton(okBtnText, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				UPIVpaAccountLinkActivity.this.finish();
			}
		});

		androidx.appcompat.app.AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * The dialog cannot be dismissed by back or outside taps. On success, OK returns RESULT_OK
	 * with defaultVPA when the checkbox was ticked. On failure, OK only closes the dialog, leaving
	 * the user on the screen to retry.
	 */
	private void showResultDialog(Context mContext, String title, String message, String okBtnText,
			final boolean success) {
		if (isFinishing()) {
			return;
		}

		androidx.appcompat.app.AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			builder = new androidx.appcompat.app.AlertDialog.Builder(mContext, StyleRes.AppCompatAlertDialogStyle);
		} else {
			builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
		}

		builder.setPositiveButton(okBtnText, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (success) {
					Intent intent = new Intent();
					if (makeDefault) {
						intent.putExtra("defaultVPA", selectedVpa);
					}
					setResult(RESULT_OK, intent);
					UPIVpaAccountLinkActivity.this.finish();
				}
			}
		});

		builder.setMessage(message);
		builder.setTitle(title);
		builder.setCancelable(false);
		if (success) {
			builder.setIcon(DrawableResources.ic_done);
		} else {
			builder.setIcon(DrawableResources.ic_failed);
		}

		androidx.appcompat.app.AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

}
