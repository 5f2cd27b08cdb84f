/*
 * Runs the payment step of a money transfer to a merchant, using the payee, amount, fee and
 * account details from the launching intent. onCreate reads those extras and shows a one-tab pager
 * holding SelectPaymentMethodFragment. When that fragment calls requestPayment, the activity
 * stores the chosen mode, checks the RECEIVE_SMS permission, and then either shows the bill at
 * once or sends an OTP SMS and swaps the pager for OtpVerificationFragment. OTP outcomes come back
 * through the OtpListener callbacks, and a verified OTP also leads to the bill. The SMS-sent
 * receiver is registered in onResume and unregistered in onDestroy.
 */
package com.dordalin.payment.ubeamclient;

import org.apache.commons.lang3.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.data.sync.Analytics;
import app.data.sync.SmsSender;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import app.net.request.NetworkChecker;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.OtpVerificationFragment;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment;
import com.dordalin.payment.ubeamclient.model.P2mAccountList;
import com.dordalin.payment.ubeamclient.model.P2pAccountList;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.AccountHelper;
import com.dordalin.payment.ubeamclient.util.CreditHelper;
import com.dordalin.payment.ubeamclient.view.BillPaymentHelper;
import com.dordalin.payment.ubeamclient.view.SlidingTabLayout;
import com.dordalin.ubeamclient.broadcastlisteners.SentBroadcastReceiver;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;


import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for three parties: the payment-method fragment (requestPayment), the
 * SMS-sent broadcast receiver (onMessageSent) and the OTP fragment (onOtpVerified, onOtpInvalid,
 * onOtpTimeout).
 */
public class PeerToMerchantMoneyTransferActivity extends LoginProtectedActivity implements SelectPaymentMethodFragment.PaymentMethodCallback, SentBroadcastReceiver.SentListener, OtpVerificationFragment.OtpListener {
	private static final String TAG = PeerToMerchantMoneyTransferActivity.class.getSimpleName();

	private ViewPager viewPager;
	private SlidingTabLayout tabLayout;
	/**
	 * This list and fragmentTitles are handed by reference to pagerAdapter, so whatever
	 * setupFragments adds here is what the pager shows.
	 */
	private List<Fragment> fragments;
	private List<String> fragmentTitles;
	private TransferPagerAdapter pagerAdapter;

	private SelectPaymentMethodFragment transferFragment;
	/**
	 * Kept so showBill can remove the OTP fragment from the container before the bill appears; it
	 * stays null if the OTP path was never taken.
	 */
	private Fragment otpFragment;
	private String payeeMobileNo;
	private String nickName;
	private String accountNumber;
	private String ifscCode;
	private String bankName;
	private String maskedAccountNumber;
	private String payAmount;
	private double convenienceFee;
	private String remarks;
	private Bundle fragmentArgs;
	private Bundle detailsBundle;
	/**
	 * Stores the mode from requestPayment so it survives the permission round trip;
	 * proceedWithChannel reads it from requestSmsPermission or from onRequestPermissionsResult.
	 */
	private PaymentMode pendingChannel;
	/**
	 * Stays -1 until requestPayment parses payAmount into it.
	 */
	private double payAmountValue = -1;
	P2pAccountList p2pAccounts;
	P2mAccountList p2mAccounts;

    private FrameLayout containerLayout;
    private boolean isMerchantSendMoney;
    private boolean showZeroConvenienceFee;
    private String merchantId;
    /**
     * Null whenever no receiver is registered; registerSmsReceiver and unregisterSmsReceiver both
     * test for null, so a repeated onResume does not register a second receiver.
     */
    private SentBroadcastReceiver smsSentReceiver;

    /**
     * Returns false after showing a dialog when no network is available. onCreate goes on to set
     * up fragments whatever the result, so the dialog only informs the user.
     */
    private boolean checkInternetConnectivity() {
		NetworkChecker networkChecker = new NetworkChecker(this);

		if (!networkChecker.isNetworkAvailable()) {
			String CANCEL = getResources().getString(R.string.cancel);
			String OK = getResources().getString(R.string.Okay);
			MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(this);

			alertDialogBuilder.title(getResources().getString(R.string.header_no_internet_connectivity));
			alertDialogBuilder.content(getResources().getString(R.string.message_no_internet_connection));
			alertDialogBuilder.positiveText(OK);
			alertDialogBuilder.negativeText(CANCEL);
			alertDialogBuilder.iconRes(R.drawable.error);
			// The empty onPositive means OK, like Cancel, only closes the dialog.
			alertDialogBuilder.callback(new MaterialDialog.ButtonCallback() {
				@Override
				public void onPositive(MaterialDialog alertDialog) {
				}
			});
			alertDialogBuilder.show();

			return false;
		}


		return true;
	}

	private void requestSmsPermission() {
        // If the permission is already held, the flow
        // continues at once. Otherwise it resumes in onRequestPermissionsResult under request code
        // 123.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, 123);
        } else {
            proceedWithChannel(pendingChannel);
        }
    }

	/**
	 * Hides the tabs and the pager and shows the container that takes the OTP fragment, so only
	 * one of the two views is visible at a time; manual OTP entry is switched off through the
	 * argument.
	 */
	private void showOtpFragment() {
		tabLayout.setVisibility(View.GONE);
		viewPager.setVisibility(View.GONE);
		containerLayout.setVisibility(View.VISIBLE);
		Bundle args = new Bundle();
		args.putBoolean("ShowManualOtpEntry", false);
		otpFragment = new OtpVerificationFragment();
		otpFragment.setArguments(args);
		FragmentTransaction _transaction = getSupportFragmentManager().beginTransaction();
		_transaction.replace(R.id.container, otpFragment);
		_transaction.commit();
	}

	private void showTransferTabs() {
		// Pushes the adapter's id base past every id in use, so FragmentPagerAdapter, which tags
		// its fragments by item id, builds new pages instead of reusing cached ones. Example: with
		// one page and idBase 0, shiftItemIds(3) sets idBase to 4, and page 0 then has id 4.
		pagerAdapter.shiftItemIds(3);
		pagerAdapter.notifyDataSetChanged();

		// Rebinds the tab strip so it picks up the new titles and the even spacing set in
		// setupFragments.
		tabLayout.setViewPager(viewPager);
		viewPager.setCurrentItem(0);
	}

	@Override
	public void onMessageSent(boolean channel) {
		Logger.info(TAG, "msgsent called with result = " + channel);
	}

	private void registerSmsReceiver() {
		Logger.info(TAG, "setting sentbr which is now = " + smsSentReceiver);
		if(null == smsSentReceiver) {
			smsSentReceiver = new SentBroadcastReceiver(this);
			IntentFilter filter = new IntentFilter();
			// Only broadcasts that carry this exact action string reach smsSentReceiver.
			filter.addAction("com.dordalin.ubeamclient.broadcastlisteners.SentBroadcastReceiver.SENT_ACTION");
			registerReceiver(smsSentReceiver, filter);
		}

		Logger.info(TAG, "after registering sentbr = " + smsSentReceiver);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 goes straight to the payment-method fragment and skips super; if that
		// fragment is null, the result is dropped.
		if(requestCode == 1) {
			if(null != transferFragment)
				transferFragment.onActivityResult(requestCode, resultCode, data);
			return;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Clears and refills the lists the adapter shares, then refreshes the tabs. Double.parseDouble
	 * throws here, during onCreate, if the payAmount extra is null or not numeric.
	 */
	private void setupFragments() {
		fragments.clear();
		transferFragment = new SelectPaymentMethodFragment();
		fragmentArgs = new Bundle();
		fragmentArgs.putString("trx_type", "transfer_money");
		fragmentArgs.putInt("walletRedeemableAmt", getIntent().getIntExtra("walletRedeemableAmt", 0));
		fragmentArgs.putDouble("payAmount", Double.parseDouble(payAmount));
		fragmentArgs.putDouble("convenienceFee", convenienceFee);
		fragmentArgs.putSerializable("p2pAccounts", p2pAccounts);
		fragmentArgs.putSerializable("p2mAccounts", p2mAccounts);
		transferFragment.setArguments(fragmentArgs);
		fragments.add(transferFragment);
		fragmentTitles.clear();
		fragmentTitles.add("Select Account");
		tabLayout.setDistributeEvenly(true);
		showTransferTabs();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// FLAG_SECURE keeps the window's content out of screenshots and screen recordings; if
		// setting it fails, the failure is only logged to analytics and the screen opens anyway.
		try {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		} catch (InflateException iException) {
			Analytics.logEvent("P2M_SECURE_SCREEN", "EXCEPTION:InflateException for securing screens remote share");
		} catch (Exception iException) {
			Analytics.logEvent("P2M_SECURE_SCREEN", "EXCEPTION:Exception for securing screens remote share");
		}

		setContentView(R.layout.activity_p2p_money_transfer);

		Toolbar toolbar = initToolbar();

		toolbar.setNavigationIcon(R.drawable.ic_up);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			@TargetApi(16)
			public void onClick(View v) {
				// Up navigation treats AddPayeeActivity as the parent screen.
				navigateUpToFromChild(PeerToMerchantMoneyTransferActivity.this,
						Intent.makeMainActivity(new ComponentName(PeerToMerchantMoneyTransferActivity.this, AddPayeeActivity.class)));
			}
		});

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Intent intent1 = getIntent();
		intent1.getStringExtra("calling-activity");
		payeeMobileNo = getIntent().getStringExtra("payeeMobileNo");
		nickName = getIntent().getStringExtra("nickName");
		accountNumber = getIntent().getStringExtra("acctNumber");
		ifscCode = getIntent().getStringExtra("ifscCode");
		bankName = getIntent().getStringExtra("bankName");
		maskedAccountNumber = getIntent().getStringExtra("maskedAcctNumber");
		payAmount = getIntent().getStringExtra("payAmount");
		convenienceFee = getIntent().getDoubleExtra("convenienceFee", 0);
		showZeroConvenienceFee = getIntent().getBooleanExtra("showZeroConvenieceFee", false);
		merchantId = getIntent().getStringExtra("merchantId");
		intent1.getIntExtra("walletRedeemableAmt", 0);
		remarks = getIntent().getStringExtra("remarks");
		p2pAccounts = (P2pAccountList) getIntent().getSerializableExtra("p2pAccounts");
		p2mAccounts = (P2mAccountList) getIntent().getSerializableExtra("p2mAccounts");

		isMerchantSendMoney = getIntent().getBooleanExtra("isMerchantSendMoney", false);

		// Copies the intent extras under the same keys they were read with.
		detailsBundle = new Bundle();
		detailsBundle.putString("payeeMobileNo", payeeMobileNo);
		detailsBundle.putString("nickName", nickName);
		detailsBundle.putString("acctNumber", accountNumber);
		detailsBundle.putString("ifscCode", ifscCode);
		detailsBundle.putString("bankName", bankName);
		detailsBundle.putString("maskedAcctNumber", maskedAccountNumber);
		detailsBundle.putString("payAmount", payAmount);
		detailsBundle.putDouble("convenienceFee", convenienceFee);
		detailsBundle.putString("remarks", remarks);
		detailsBundle.putBoolean("isMerchantSendMoney", isMerchantSendMoney);
		// Both lists must exist before the adapter is built, because the adapter keeps these same
		// references.
		fragments = new ArrayList<Fragment>();
		fragmentTitles = new ArrayList<String>();
		containerLayout = findViewById(R.id.container);

		// Get the ViewPager and set it's PagerAdapter so that it can display items
		viewPager = findViewById(R.id.pager);
		pagerAdapter = new TransferPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
		viewPager.setAdapter(pagerAdapter);
		// Give the SlidingTabLayout the ViewPager, this must be done AFTER the ViewPager has had it's PagerAdapter set.
		tabLayout = findViewById(R.id.tabs);
		tabLayout.setDistributeEvenly(false);
		// At this point the pager has no pages yet; setupFragments adds the single page and binds
		// the tabs again.
		tabLayout.setViewPager(viewPager);

		checkInternetConnectivity();
		setupFragments();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Pairs with the registration in onResume; the null check makes this a no-op when no
		// receiver is registered.
		unregisterSmsReceiver();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 123:
				if (grantResults.length == 0) {
					break;
				}
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					proceedWithChannel(pendingChannel);
				} else {
					ArrayList<PermissionItem> permissionItems = new ArrayList<>();
					permissionItems.add(new PermissionItem(getString(R.string.upi_permission_title_sms), getString(R.string.upi_permission_message_sms), PermissionItem.PermissionType.SMS));

					if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECEIVE_SMS)) {
						UIUtil.showPermissionDialog(this, permissionItems, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								UIUtil.dismissPermissionDialog();
								ActivityCompat.requestPermissions(PeerToMerchantMoneyTransferActivity.this,
										new String[]{Manifest.permission.RECEIVE_SMS},
										123);
							}
						}, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								UIUtil.dismissPermissionDialog();
							}
						}, false);
					} else {
						UIUtil.showPermissionDialog(this, permissionItems, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								UIUtil.dismissPermissionDialog();
								UIUtil.openAppSettings(PeerToMerchantMoneyTransferActivity.this);
							}
						}, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								UIUtil.dismissPermissionDialog();
							}
						}, true);
					}
				}

				break;
			default:
				// Any other request code goes to the superclass.
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Registered on every resume; registerSmsReceiver does nothing if a receiver is already
		// registered.
		registerSmsReceiver();
	}

	public void unregisterSmsReceiver() {
		Logger.info(TAG, "smsSentBR = " + smsSentReceiver);
		if(null != smsSentReceiver) {
			Logger.info(TAG, "setting sentbr null");
			unregisterReceiver(smsSentReceiver);
			smsSentReceiver = null;
		}
	}

    /**
     * Bills the amount parsed from the payAmount string, not the parameter, and merchantId must be
     * a numeric string, since Long.valueOf throws NumberFormatException on null or non-numeric
     * text. Any OTP fragment shown earlier is removed first.
     */
    private void showBill(double payAmountValue) {
        if(null != otpFragment) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(otpFragment);
            fragmentTransaction.commit();
        }
        BillPaymentHelper billPaymentHelper = new BillPaymentHelper(this);
        Logger.info("Time","starting show bill at  "+System.currentTimeMillis());
        billPaymentHelper.showBill(Double.parseDouble(payAmount), Long.valueOf(merchantId),  convenienceFee, showZeroConvenienceFee, nickName);
        Analytics.logEvent("DIALOG_NAVIGATION MERCHANT_SEND_MONEY_BILL_VIEW_DIALOG", "SHOWN");
    }

	@Override
	public void onOtpInvalid(String message) {

		Analytics.logEvent("OTP", "INVALID");
		// Returns early so no dialog is attached to a window that is closing.
		if (isFinishing()) {
			return;
		}

		// A non-empty message is treated as HTML and shown in a WebView inside the dialog; a null
		// or empty message falls back to the fixed invalid-OTP strings.
		if (null != message && StringUtils.isNotEmpty(message)) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			@SuppressLint("InflateParams") WebView wv = (WebView) inflater.inflate(R.layout.debit_help_webview, null);

			wv.setVisibility(View.VISIBLE);
			wv.getSettings().setJavaScriptEnabled(true);
			wv.loadDataWithBaseURL("", message, "text/html", "UTF-8", "");

			MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(this);

			alertDialogBuilder.title(R.string.invalidOTPneedHelpHeader);
			alertDialogBuilder.customView(wv, true);
			alertDialogBuilder.iconRes(R.drawable.error);
			alertDialogBuilder.positiveText(R.string.Okay);
			alertDialogBuilder.callback(new MaterialDialog.ButtonCallback() {
				@Override
				public void onPositive(MaterialDialog alertDialog) {
				}
			});
			alertDialogBuilder.show();

		} else {
			String OTPExpiredHeader = getResources().getString(R.string.InvalidOTPReceivedHeader);
			String OTPExpiredBody = getResources().getString(R.string.InvalidOTPReceivedBody);
			String OTPExpiredOK = getResources().getString(R.string.Okay);
			String OTPExpiredCancel = getResources().getString(R.string.cancel);

			MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(this);
			alertDialogBuilder.title(OTPExpiredHeader);
			alertDialogBuilder.content(OTPExpiredBody);
			alertDialogBuilder.positiveText(OTPExpiredOK);
			alertDialogBuilder.negativeText(OTPExpiredCancel);
			alertDialogBuilder.iconRes(R.drawable.error);
			alertDialogBuilder.callback(new MaterialDialog.ButtonCallback() {
				@Override
				public void onPositive(MaterialDialog alertDialog) {
				}
			});
			alertDialogBuilder.show();
		}
	}

	@Override
	public void onOtpTimeout() {
		// No button callback is set, so both buttons only close the dialog and the OTP fragment
		// stays on screen.
		Logger.info(TAG, " otp timed out");

		String noSMSReceivedHeader = getResources().getString(R.string.smsnotcomingheader);
		String noSMSReceivedBody = getResources().getString(R.string.smsnotcomingbody);
		String firstButton = getResources().getString(R.string.Okay);
		String secondButton = getResources().getString(R.string.cancel);

		MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(this);
		alertDialogBuilder.title(noSMSReceivedHeader);
		alertDialogBuilder.content(noSMSReceivedBody);
		alertDialogBuilder.positiveText(firstButton);
		alertDialogBuilder.negativeText(secondButton);
		alertDialogBuilder.iconRes(R.drawable.error);
		alertDialogBuilder.show();
	}

	@Override
	public void onOtpVerified(boolean success, String rrn) {
		Logger.info(TAG, "otp received Merchant Detail");
		// For a WALLET active account this returns before logging success or showing the bill.
		if (UpiUtils.getActiveAccount().getAccountType().equals(AccountMasterModel.AccountType.WALLET))
			return;
		Analytics.logEvent("OTP", "SUCCESS");

		showBill(payAmountValue);
	}

	/**
	 * Chooses the next screen. ONLINE always goes to the bill. Otherwise an account whose OTP is
	 * already verified, or that does not use online OTP, also goes to the bill. An online-OTP
	 * account that is not yet verified gets the OTP SMS once, guarded by isOtpSent and
	 * markOtpSent, and then the OTP fragment; the bill follows in onOtpVerified. Example: a first
	 * offline attempt sends the SMS and shows the OTP screen, and a retry shows the screen again
	 * without sending another SMS.
	 */
	private void proceedWithChannel(PaymentMode testMode) {
		AccountModel account = CreditHelper.getAccount();
		if(testMode == PaymentMode.ONLINE) {
			showBill(payAmountValue);
		} else {
			if (!new AccountHelper().isOtpVerified(account)) {
				if (account.isOnlineOtp()) {
					if (!new AccountHelper().isOtpSent(account)) {
						SmsSender.sendOtpSms(this, account);
						Analytics.logEvent("OTP", "INITIATED");
						new AccountHelper().markOtpSent(account);
					}
					showOtpFragment();
				} else {
					showBill(payAmountValue);
				}
			} else {
				showBill(payAmountValue);
			}
		}
	}

	@Override
	public void requestPayment(double amount, PaymentMode testMode) {
		payAmountValue = Double.parseDouble(payAmount);
		pendingChannel = testMode;
		CreditHelper.getAccount();
		requestSmsPermission();
	}

	@Override
	public void requestPaymentWithChannel(double amount, PaymentMode testMode,
										  PaymentChannel channel) {
	}

	/**
	 * Serves pages from the activity's own lists and adds a movable id base, so the pages can be
	 * rebuilt after the lists change.
	 */
	private class TransferPagerAdapter extends FragmentPagerAdapter {

		private List<Fragment> fragmentList;
		private List<String> titleList;
		private long idBase = 0;

		private TransferPagerAdapter(FragmentManager fm,
									 List<Fragment> fragments, List<String> titles) {
			super(fm);
			this.fragmentList = fragments;
			this.titleList = titles;
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titleList.get(position);
		}

		@Override
		public int getItemPosition(Object object) {
			// Reporting POSITION_NONE for every object makes notifyDataSetChanged drop and
			// re-create all pages rather than keep stale ones.
			return POSITION_NONE;
		}

		@Override
		public long getItemId(int position) {
			// Ids are position-based but shifted by idBase, so pages from before a shift never
			// share an id with pages from after it.
			return idBase + position;
		}

		/**
		 * Moves the base past all current ids (count plus offset) so the new ids cannot collide
		 * with earlier ones.
		 */
		public void shiftItemIds(int offset) {
			idBase += getCount() + offset;
		}
	}
}
