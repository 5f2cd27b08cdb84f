/*
 * Shows the details of one stored payment transaction and wires the actions that start from it. A
 * caller must pass the transaction to setTransaction before the view is created, because
 * onCreateView reads it throughout. onCreateView inflates the layout and chooses the label, name,
 * icon, amount and bank rows by transaction category. It then attaches handlers for resend,
 * refund, raising a dispute, repeating the payment and calling support. Dispute rows come from the
 * stored transaction, or from a complaint-status request whose reply updateDisputeDetails shows
 * and saves. Operator code and icon arrays are built in the same order so that setOperatorIcon can
 * pair a code with the icon at the same index.
 */
package com.dordalin.payment.ubeamclient.fragment;

import org.apache.commons.lang3.StringUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.DrawableIds;
import com.dordalin.payment.ubeamclient.IndividualTransactionFromNotificationActivity;
import com.dordalin.payment.ubeamclient.IndividualTransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.RechargeActivity;
import com.dordalin.payment.ubeamclient.RefundMoneyActivity;
import com.dordalin.payment.ubeamclient.ResendTransactionStatusActivity;
import com.dordalin.payment.ubeamclient.WalletActivity;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.TelecomOperator;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionTypeModel;
import com.dordalin.upay.protocol.ProtoComplaintCheckStatus;

import app.data.sync.Analytics;
import app.data.sync.UIUtil;
import app.util.log.Logger;
import app.net.request.ProtoRequest;
import com.android.volley.Response;
import com.google.gson.Gson;
import org.apache.commons.lang3.exception.ExceptionUtils;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import org.json.JSONObject;

/**
 * Fragment that turns a TransactionModel into the transaction detail screen. Its fields hold the
 * views that later callbacks update, plus the dispute identifiers and the operator arrays that
 * onCreateView builds and other methods read.
 */
public class TransactionDetailFragment extends Fragment {

	/**
	 * Used as the log tag and as the Volley request tag on complaint-status requests, so those
	 * requests can be found by this value in the queue.
	 */
	private static final String TAG = TransactionDetailFragment.class.getSimpleName();
	protected TextView merchantLabelText;
	protected TextView merchantNameText;
	private TextView transactionStatusTag, transactionStatusText, billerRefNumText;
	private TransactionModel transaction;
	private LinearLayout billerTxnIdLayout;
	private LinearLayout billerRefNumLayout;
	private TextView billerTxIdText;
	/**
	 * Created in onCreateView with a day-month-year pattern. updateDisputeDetails formats with it,
	 * so that method relies on the view having been created first.
	 */
	private DateFormat dateFormat;
	private Button raiseDisputeButton;
	private LinearLayout disputeStatusLayout;
	private RelativeLayout bbpsLogoLayout;
	private RelativeLayout bbpsAssuredLayout;
	private TextView disputeIdText;
	private TextView disputeDateText;
	private TextView disputeStatusText;
	/**
	 * Bundle passed to RaiseDisputeFragment. onCreateView fills it with the reference id shown on
	 * screen under "CusRefId" and, when a transaction is set, the isBbps flag.
	 */
	private Bundle arguments;
	private String supportNumberFromPrefs;
	/**
	 * Static, so one value is shared by every instance in the process. It is replaced whenever the
	 * SUPPORT_NUMBER preference is non-empty, and the replacement stays for later instances even
	 * if the preference becomes empty again.
	 */
	public static String supportNumber = "08000000000";
	/**
	 * Replaced by the rupee_symbol string resource in onCreateView before any amount is shown. The
	 * recharge pack rows read the field, so they see the resource value.
	 */
	private String rupeeSymbol = "\u20B9";
	/**
	 * Set from the stored transaction only when it already has a dispute id. It is optional in the
	 * complaint-status request.
	 */
	private String partnerDisputeId;
	/**
	 * Set only when the stored transaction has a dispute id. requestComplaintStatus sends nothing
	 * while this field is empty.
	 */
	private String disputeDisplayId;
	/**
	 * The id shown as the transaction reference. It is sent as the customer reference in the
	 * complaint request and used to find the stored transaction when dispute details are saved.
	 */
	private String cusRefId;
	/**
	 * Enabled operators, loaded on each view creation. The operator code and icon builders both go
	 * through this list in the same order.
	 */
	private List<TelecomOperator> operators;
	/**
	 * Parallel to operatorIcons: the icon for operatorCodes[i] is operatorIcons[i]. This holds
	 * only when both arrays are built from the same filtered operator list. If the operator list
	 * is empty, the codes come from a resource array while the icons array has zero entries, so
	 * setOperatorIcon falls back to the unknown-biller icon.
	 */
	protected int[] operatorCodes = null;
	protected int[] operatorIcons = null;

	/**
	 * Builds the whole screen in one pass. The steps are: header id, action buttons, status and
	 * category-specific rows, amounts and time, dispute and BBPS rows, bank or account rows, the
	 * repeat/contact handler, the support dialer and the optional extra-data link. It expects
	 * setTransaction to have been called already.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {

		final View root = inflater.inflate(R.layout.fragment_navigation_individualtransaction,
				container, /* attachToRoot */false);

		transactionStatusTag = root.findViewById(R.id.tag_f_nav_it_tag_trans_status);
		transactionStatusText = root.findViewById(R.id.f_nav_it_tstatus);
		raiseDisputeButton = root.findViewById(R.id.button_raise_dispute);
		billerTxnIdLayout = root.findViewById(R.id.bbps_txn_id_layout);
		billerTxIdText = root.findViewById(R.id.text_bbps_tx_id);
		disputeStatusLayout = root.findViewById(R.id.lay_dispute_status);
		disputeIdText = root.findViewById(R.id.dispute_id);
		disputeDateText = root.findViewById(R.id.dispute_date);
		disputeStatusText = root.findViewById(R.id.dispute_status);
		bbpsLogoLayout = root.findViewById(R.id.lay_bbps_logo);
		bbpsAssuredLayout = root.findViewById(R.id.bbps_assured_layout);
		billerRefNumLayout = root.findViewById(R.id.biller_ref_num_layout);
		billerRefNumText = root.findViewById(R.id.text_biller_ref_num);
		// A new bundle for each view creation, so the dispute fragment always gets the current
		// reference id.
		arguments = new Bundle();
		dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		operators = TelecomOperator.findEnabled();
		// Reads the support number from the post-login secure preferences. The empty default
		// leaves the static number unchanged.
		SharedPreferences prefs = DordaLinApplication.getInstance().getPostLoginSecurePrefs();
		supportNumberFromPrefs = prefs.getString("SUPPORT_NUMBER", "");
		if (!StringUtils.isEmpty(supportNumberFromPrefs)) {
			supportNumber = supportNumberFromPrefs;
		}
		final Activity activity = getActivity();
		// Picks the reference id. A non-null display id is used unless it is exactly "0", which
		// gives an empty id. The numeric transaction id is used only when the display id is null
		// and the number is positive. For example, display id "0" with numeric id 42 shows an
		// empty id, because the numeric branch is never reached.
		String id = "";
		if (transaction != null) {
			if (transaction.getTransactionDisplayId() != null) {
				if(!(transaction.getTransactionDisplayId()).equals("0")) {
					id = transaction.getTransactionDisplayId();
				} else {
					id = "";
				}
			} else if (transaction.getTransactionId() > 0) {
				id = Long.toString(transaction.getTransactionId());
			}
		}
		cusRefId = id;
		arguments.putString("CusRefId", id);
		// isBbps is added only when a transaction is present. The dispute fragment reads it
		// together with CusRefId.
		if(transaction != null) arguments.putBoolean("isBbps", transaction.isBbps());

		TextView ridtv = root.findViewById(R.id.f_nav_it_tid);
		ridtv.setText(id);

		merchantLabelText = root.findViewById(R.id.tag_f_nav_it_tag_merchant_lable);
		merchantNameText = root.findViewById(R.id.f_nav_it_merchant_name);
		final TextView contactText = root.findViewById(R.id.f_nav_it_tag_tidcontact);

		final Button resendrequestButton = root
				.findViewById(R.id.f_nav_it_tag_resend_transaction);
		// Sends the raw display id, which may be null, to the resend-status screen. The empty-id
		// rule above does not apply here.
		resendrequestButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), ResendTransactionStatusActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("displayTransactionId",
						transaction.getTransactionDisplayId());
				intent.putExtras(bundle);
				getActivity().startActivity(intent);
			}

		});

		final Button refundrequestButton = root
				.findViewById(R.id.f_nav_it_tag_refund_transaction);
		// Passes the whole transaction to the refund screen and marks the launch as coming from
		// the home screen.
		refundrequestButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), RefundMoneyActivity.class);
				intent.putExtra("transaction", transaction);
				intent.putExtra("isFromHomeScreen", true);
				getActivity().startActivity(intent);
			}
		});

		// Opens RaiseDisputeFragment on top of R.id.container with this fragment as its target
		// (request code 1), so that it can call back here. Adding it to the back stack makes Back
		// return to these details. Inside this listener the local name "transaction" refers to the
		// FragmentTransaction, not the field.
		raiseDisputeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RaiseDisputeFragment fragment = new RaiseDisputeFragment();
				fragment.setTargetFragment(TransactionDetailFragment.this, 1);
				fragment.setArguments(arguments);
				FragmentTransaction transaction =
						getFragmentManager().beginTransaction();
				transaction.add(R.id.container, fragment);
				transaction.addToBackStack(null);
				transaction.commit();
			}
		});

		// This view is also the target of the click handler attached further down. Depending on
		// the category, that handler repeats the payment or dials a number, so the label and
		// visibility set in the branches below decide what the user can start.
		contactText.setText("Repeat This Transaction");

		// disable contact biller button if fragment opened from transaction
		// history notification
		if (getActivity() instanceof IndividualTransactionFromNotificationActivity) {
			contactText.setVisibility(View.GONE);
		}

		// Everything that depends on the category sits in one try block. Any exception, for
		// example a missing extra-data entry, is logged and sent to analytics. The method then
		// goes on to amounts and bank rows with whatever views were already filled.
		final ImageView iconIv = root.findViewById(R.id.biller_icon);
		try {
			final TextView stv = root.findViewById(R.id.f_nav_it_tstatus);
			// A null status shows "pending". Otherwise the enum name is shown with underscores
			// turned into spaces, so refund_success shows "refund success". Success-like states
			// use the primary color, failed uses red and cancelled uses the error color. Other
			// states keep the layout's color.
			if (this.transaction != null && this.transaction.getStatus() == null) {
				stv.setText(TransactionModel.TransactionStatus.pending.toString());
			} else {
				stv.setText(this.transaction.getStatus().toString().replace("_", " "));
				if (this.transaction.getStatus() == TransactionModel.TransactionStatus.success ||
						this.transaction.getStatus() == TransactionModel.TransactionStatus.refund_success ||
						this.transaction.getStatus() == TransactionModel.TransactionStatus.accepted) {
					stv.setTextColor(this.getResources().getColor(R.color.colorPrimary));
				} else if (this.transaction.getStatus() == TransactionModel.TransactionStatus.failed) {
					stv.setTextColor(this.getResources().getColor(R.color.red));
				} else if (this.transaction.getStatus() == TransactionModel.TransactionStatus.cancelled) {
					stv.setTextColor(this.getResources().getColor(R.color.colorErrorText));
				}
			}

			// Prepaid recharge. The recharge-pack JSON decides the layout. Empty or "[]" gives one
			// label and number. One pack gives the same. More than one pack hides the single
			// status and lists a row per pack. Text that cannot be parsed, including an empty
			// string, leaves the array null and skips the pack block.
			if (this.transaction.getTransactionType() == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue()) {
				String rechargePacks = this.transaction.getRechargePacksJson();
				if (StringUtils.isEmpty(rechargePacks) || rechargePacks.equals("[]")) {
					merchantLabelText.setText("Mobile Recharge");
					String msisdnRecharged = (String) this.transaction.getExtraData().get("msisdnRecharged");
					this.merchantNameText.setText(msisdnRecharged);
					if (operators != null && operators.size() > 0) {
						operatorCodes = getRechargeOperatorCodes();
					} else {
						operatorCodes = DordaLinApplication.appContext.getResources().getIntArray(R.array.operatorsCode);
					}
					operatorIcons = getRechargeOperatorIcons();
				}
				// Parsing errors are swallowed on purpose. The null array tells the next block to
				// skip the per-pack handling.
				JSONArray RechargePackArray = null;
				try {
					RechargePackArray = new JSONArray(rechargePacks);
				} catch (Exception e) {
				}

				if(RechargePackArray != null && RechargePackArray.length() > 0) {
					if(RechargePackArray.length() == 1) {
						merchantLabelText.setText("Mobile Recharge");
						String msisdnRecharged = (String) this.transaction.getExtraData().get("msisdnRecharged");
						merchantNameText.setText(msisdnRecharged);
						if (operators != null && operators.size() > 0) {
							operatorCodes = getRechargeOperatorCodes();
						} else {
							operatorCodes = DordaLinApplication.appContext.getResources().getIntArray(R.array.operatorsCode);
						}
						operatorIcons = getRechargeOperatorIcons();
					} else{
						merchantLabelText.setText("Mobile Recharge");
						String msisdnRecharged = (String) this.transaction.getExtraData().get("msisdnRecharged");
						merchantNameText.setText(msisdnRecharged);
						if (operators != null && operators.size() > 0) {
							operatorCodes = getRechargeOperatorCodes();
						} else {
							operatorCodes = DordaLinApplication.appContext.getResources().getIntArray(R.array.operatorsCode);
						}
						operatorIcons = getRechargeOperatorIcons();
						LinearLayout rechargePlansListview = root
								.findViewById(R.id.rechargeStatusListView);
						rechargePlansListview.setVisibility(View.VISIBLE);
						transactionStatusTag.setVisibility(View.GONE);
						transactionStatusText.setVisibility(View.GONE);
						showRechargeStatus(rechargePlansListview,this.transaction,stv);
					}
				}


				// Runs after the pack handling and overrides it. A non-blank recharged number
				// replaces the name. The label becomes the biller name, with " Prepaid" appended
				// unless the name already contains "Prepaid" or "prepaid". For example, "Foo"
				// becomes "Foo Prepaid" and "Foo prepaid" is left as it is.
				String msisdnRecharged = (String) this.transaction.getExtraData().get("msisdnRecharged");
				if (StringUtils.isNotBlank(msisdnRecharged))
					this.merchantNameText.setText(msisdnRecharged);
				if (StringUtils.isNotBlank(this.transaction.getBillerName())) {
					merchantLabelText.setText(
							this.transaction.getBillerName().contains("Prepaid") || this.transaction.getBillerName().contains("prepaid")
									? this.transaction.getBillerName()
									: this.transaction.getBillerName() + " Prepaid");
				} else {
					// Without a biller name, the label falls back to the type name for this type
					// code and then to "Bill Payment".
					String typeName = TransactionTypeModel.getTypeName(this.transaction.getTransactionType());
					if (StringUtils.isNotBlank(typeName)) {
						merchantLabelText.setText(typeName);
					} else {
						merchantLabelText.setText("Bill Payment");
					}
				}
			} else if (this.transaction.getTransactionType() == TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue()) {
				String rechargePacks = this.transaction.getRechargePacksJson();
				if (StringUtils.isEmpty(rechargePacks) || rechargePacks.equals("[]")) {
					merchantLabelText.setText("Datacard Recharge");
					String msisdnRecharged = (String) this.transaction.getExtraData().get("msisdnRecharged");
					this.merchantNameText.setText(msisdnRecharged);
					if (operators != null && operators.size() > 0) {
						operatorCodes = getOperatorCodesByType(TelecomOperator.OperatorType.DATACARD);
					} else {
						operatorCodes = DordaLinApplication.appContext.getResources().getIntArray(R.array.datacard_operators_code);
					}
					operatorIcons = getOperatorIcons(TelecomOperator.OperatorType.DATACARD);
				}
				JSONArray RechargePackArray = null;
				try {
					RechargePackArray = new JSONArray(rechargePacks);
				} catch (Exception e) {
				}

				// Unlike the prepaid branch, this block only checks for a non-null array. A "[]"
				// pack list therefore reaches the multi-pack path: the list is shown and the
				// status is hidden. showRechargeStatus then sees "[]", hides the list and shows
				// the single status again.
				if(RechargePackArray != null) {
					if(RechargePackArray.length() == 1) {
						merchantLabelText.setText("Datacard Recharge");
						String msisdnRecharged = (String) this.transaction.getExtraData().get("msisdnRecharged");
						merchantNameText.setText(msisdnRecharged);
						if (operators != null && operators.size() > 0) {
							operatorCodes = getOperatorCodesByType(TelecomOperator.OperatorType.DATACARD);
						} else {
							operatorCodes = DordaLinApplication.appContext.getResources().getIntArray(R.array.datacard_operators_code);
						}
						operatorIcons = getOperatorIcons(TelecomOperator.OperatorType.DATACARD);
					} else{
						merchantLabelText.setText("Datacard Recharge");
						String msisdnRecharged = (String) this.transaction.getExtraData().get("msisdnRecharged");
						merchantNameText.setText(msisdnRecharged);
						if (operators != null && operators.size() > 0) {
							operatorCodes = getOperatorCodesByType(TelecomOperator.OperatorType.DATACARD);
						} else {
							operatorCodes = DordaLinApplication.appContext.getResources().getIntArray(R.array.datacard_operators_code);
						}
						operatorIcons = getOperatorIcons(TelecomOperator.OperatorType.DATACARD);
						LinearLayout rechargePlansListview = root
								.findViewById(R.id.rechargeStatusListView);
						rechargePlansListview.setVisibility(View.VISIBLE);
						transactionStatusTag.setVisibility(View.GONE);
						transactionStatusText.setVisibility(View.GONE);
						showRechargeStatus(rechargePlansListview,this.transaction,stv);
					}
				}


				String msisdnRecharged = (String) this.transaction.getExtraData().get("msisdnRecharged");
				if (StringUtils.isNotBlank(msisdnRecharged))
					this.merchantNameText.setText(msisdnRecharged);
				if (StringUtils.isNotBlank(this.transaction.getBillerName())) {
					merchantLabelText.setText(
							this.transaction.getBillerName().contains("Prepaid") || this.transaction.getBillerName().contains("prepaid")
									? this.transaction.getBillerName()
									: this.transaction.getBillerName() + " Prepaid");
				} else {
					String typeName = TransactionTypeModel.getTypeName(this.transaction.getTransactionType());
					if (StringUtils.isNotBlank(typeName)) {
						merchantLabelText.setText(typeName);
					} else {
						merchantLabelText.setText("Bill Payment");
					}
				}
			} else if (this.transaction.getTransactionType() == TransactionModel.TransactionCategory.WALLET_TOPUP_TRANSACTION.getValue()) {

				merchantLabelText.setText("Wallet");
				this.merchantNameText.setText("Wallet Recharge");
				contactText.setVisibility(View.VISIBLE);
				iconIv.setImageResource(R.drawable.ic_wallet_24);

			} else if (this.transaction.getTransactionType() == TransactionModel.TransactionCategory.WALLET_REDEEM_TRANSACTION.getValue()) {

				merchantLabelText.setText("Wallet");
				this.merchantNameText.setText("Wallet Redeem");
				contactText.setVisibility(View.GONE);
				iconIv.setImageResource(R.drawable.ic_wallet_24);

			} else if (this.transaction.getTransactionType() == TransactionModel.TransactionCategory.WALLET_REFUND.getValue()) {

				merchantLabelText.setText("Wallet");
				this.merchantNameText.setText("Wallet Refund");
				contactText.setVisibility(View.GONE);
				iconIv.setImageResource(R.drawable.ic_wallet_24);

			}  else if (this.transaction.getTransactionType() == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()) {

				merchantLabelText.setText("Credit Card");
				((TextView) root.findViewById(R.id.tag_f_nav_it_tag_transamt)).setText("Bill Amount");
				if(this.transaction.getExtraData() != null && this.transaction.getExtraData().get("msisdnRecharged") != null) {
					if (!StringUtils.isEmpty(this.transaction.getCardIssuerBankName())) {
						merchantNameText.setText(this.transaction.getExtraData().get("msisdnRecharged").toString() + "\n" + this.transaction.getCardIssuerBankName());
					} else {
						merchantNameText.setText(this.transaction.getExtraData().get("msisdnRecharged").toString());
					}
				}
				contactText.setVisibility(View.GONE);
				iconIv.setImageResource(getCardIcon( null, this.transaction.getCardType()));

				// The refund action appears only for refund_eligible or refund_failed.
				if(this.transaction.getStatus().equals(TransactionModel.TransactionStatus.refund_eligible) ||
						this.transaction.getStatus().equals(TransactionModel.TransactionStatus.refund_failed)) {
					root.findViewById(R.id.refund_transaction_container).setVisibility(View.VISIBLE);
				}

				// The refund destination row needs a refund status and both the refund bank name
				// and the account number. Bank and account appear on two lines.
				if((this.transaction.getStatus().equals(TransactionModel.TransactionStatus.refund_success) ||
						this.transaction.getStatus().equals(TransactionModel.TransactionStatus.refund_failed) ||
						this.transaction.getStatus().equals(TransactionModel.TransactionStatus.refund_pending)) &&
						!StringUtils.isEmpty(this.transaction.getRefundBankName()) && !StringUtils.isEmpty(this.transaction.getRefundAccountNo())){

					root.findViewById(R.id.refundAmountLine).setVisibility(View.VISIBLE);
					root.findViewById(R.id.refundAmountLayout).setVisibility(View.VISIBLE);

					((TextView) root.findViewById(R.id.RefundAmountValue)).setText(this.transaction.getRefundBankName() +  	"\n" + this.transaction.getRefundAccountNo());

				}

			} else if (this.transaction.getTransactionType() == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()) {

				merchantLabelText.setText("FasTag Recharge");
				String bankname = String.valueOf(this.transaction.getExtraData().get("FASTAG_BANK_NAME"));
				if (StringUtils.isNotEmpty(bankname) && !bankname.equalsIgnoreCase("null"))
					merchantLabelText.setText("FasTag Recharge" + " (" + bankname + ")");
				if(this.transaction.getExtraData() != null && this.transaction.getExtraData().get("msisdnRecharged") != null) {
					merchantNameText.setText(UIUtil.decryptSymmetric(this.transaction.getExtraData().get("msisdnRecharged").toString()));
				}
				contactText.setVisibility(View.GONE);
				iconIv.setImageResource(R.mipmap.icon_fas_tag);

			}  else if (this.transaction.getTransactionType() == TransactionModel.TransactionCategory.COLLECT_MONEY.getValue()) {

				merchantLabelText.setText("Collect Money");
				if(this.transaction.getExtraData() != null && this.transaction.getExtraData().get("payeeName") != null) {
					merchantNameText.setText(this.transaction.getExtraData().get("payeeName").toString() + "\n" + this.transaction.getExtraData().get("payeeVPA").toString());
				}
				contactText.setVisibility(View.GONE);
				iconIv.setImageResource(R.drawable.biller_unknown);

			} else if (this.transaction.getTransactionType() == TransactionModel.TransactionCategory.TOLL_CARD_RECHARGE_TRANSACTION.getValue()) {

				String msisdnRecharged = (String) this.transaction.getExtraData().get("msisdnRecharged");
				UserData userData = UserDataManager.getInstance().getUserData();
				String fastagMsisdn = "";
				if (userData != null) {
					fastagMsisdn = userData.getMsisdn();
				}

				// Only the label is shown when the recharged number is empty or equals the user'VolleyError
				// own number, ignoring case.
				if (StringUtils.isEmpty(msisdnRecharged) || msisdnRecharged.equalsIgnoreCase(fastagMsisdn))
					this.merchantNameText.setText("FasTag Card");
				else
					this.merchantNameText.setText("FasTag Card" + "\n" + msisdnRecharged );

				contactText.setVisibility(View.GONE);
				iconIv.setImageResource(R.drawable.fastag);

			} else if (this.transaction.getTransactionType() == TransactionModel.TransactionCategory.REQUEST_MONEY.getValue()) {

				merchantLabelText.setText("Requested Money From");
				if(this.transaction.getExtraData() != null && this.transaction.getExtraData().get("payerName") != null) {
					merchantNameText.setText(this.transaction.getExtraData().get("payerName").toString() + "\n" + this.transaction.getExtraData().get("payerVirAddress").toString());
				}
				contactText.setVisibility(View.GONE);
				iconIv.setImageResource(R.drawable.biller_unknown);

			} else if (this.transaction.getTransactionType() == TransactionModel.TransactionCategory.PAY_LOAN.getValue()) {

				MerchantModel merchantDetail = MerchantModel
						.findByMerchantId(this.transaction.getMerchantId());
				if (merchantDetail != null) {
					this.merchantNameText.setText(merchantDetail.getMerchantName());
					contactText.setVisibility(View.VISIBLE);
					contactText.setText("Contact " + merchantDetail.getMerchantName());
				}

			} else if (this.transaction.getTransactionType() == TransactionModel.TransactionCategory.PAYMENT_TRANSACTION.getValue()) {

				MerchantModel merchantDetail = MerchantModel
						.findByMerchantId(this.transaction.getMerchantId());
				if (merchantDetail != null) {
					this.merchantNameText.setText(merchantDetail.getMerchantName());
					contactText.setVisibility(View.VISIBLE);
					contactText.setText("Contact " + merchantDetail.getMerchantName());
				}

			}
			else {
				try {
					String msisdnRecharged = (String) this.transaction.getExtraData().get("msisdnRecharged");
					if (StringUtils.isNotBlank(msisdnRecharged))
						this.merchantNameText.setText(msisdnRecharged);
					if (StringUtils.isNotBlank(this.transaction.getBillerName())) {
						merchantLabelText.setText(this.transaction.getBillerName());
					} else {
						String typeName = TransactionTypeModel.getTypeName(this.transaction.getTransactionType());
						if (StringUtils.isNotBlank(typeName)) {
							merchantLabelText.setText(typeName + " Payment");
						} else {
							merchantLabelText.setText("Bill Payment");
						}
					}
				} catch(Exception e){
					Logger.error(TAG, e.getMessage());
					String msisdnRecharged = (String) this.transaction.getExtraData().get("msisdnRecharged");
					merchantLabelText.setText("Bill Payment");
					this.merchantNameText.setText(msisdnRecharged);
					contactText.setVisibility(View.GONE);

				}
			}

			// A biller logo URL wins over any icon set above, because Glide fills the view after
			// those calls. The logo is scaled to 64×64, cached on disk and replaced by the
			// unknown-biller icon while loading or on error. Without a URL, only prepaid and
			// datacard transactions get an icon matched from the operator arrays.
			if (!StringUtils.isEmpty(this.transaction.getBillerLogoUrl())) {
				Glide.with(DordaLinApplication.appContext).load(this.transaction.getBillerLogoUrl())
						.apply(new
								RequestOptions().centerInside().override(64, 64)).error(R.drawable.biller_unknown)
						.placeholder(R.drawable.biller_unknown).diskCacheStrategy(DiskCacheStrategy.ALL).into(iconIv);
			} else if (this.transaction.getTransactionType() == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue() ||
					this.transaction.getTransactionType() == TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue()) {
				setOperatorIcon(iconIv, operatorCodes, operatorIcons);
			}
			// The resend-status action is offered only for merchant payments.
			if (this.transaction.getTransactionType() == TransactionModel.TransactionCategory.PAYMENT_TRANSACTION.getValue()) {
				root.findViewById(R.id.resend_transaction_container).setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			Logger.error(TAG, "Exception: " + e.getMessage());
			Analytics.logEvent("EXCEPTION",
					ExceptionUtils.getStackTrace(e));
		}

		// The shown amount is the total amount, set to 0 when negative, plus the convenience fee
		// truncated to whole rupees. For example, a total of 99.5 with a fee of 2.75 shows 101.50.
		// "%1.2f" formats with the default locale.
		double tx_amount = 0.0;

		try {
			tx_amount = this.transaction.getTotalAmount();
		} catch (NumberFormatException e) {
		}

		final TextView amounttv = root.findViewById(R.id.f_nav_it_transamtrs);

		if (tx_amount < 0.0)
			tx_amount = 0;

		int Convenience_Fees= (int) this.transaction.getConvenienceFee();
		if(Convenience_Fees > 0){
			tx_amount = tx_amount+Convenience_Fees;
		}

		Resources resources = getActivity().getResources();
		rupeeSymbol = resources.getString(R.string.rupee_symbol);
		amounttv.setText(rupeeSymbol + String.format("%1.2f", tx_amount));

		// For credit card bill payments the large amount shows the account amount instead. The
		// total plus fee is shown later in the "Amount from" row.
		if(this.transaction.getTransactionType() == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()) {
			double billAmount = this.transaction.getAccountAmount();
			amounttv.setText(rupeeSymbol + String.format("%1.2f", billAmount));
		}

		final TextView timetv = root.findViewById(R.id.f_nav_it_tstamp);
		final Date requestTime = this.transaction.getRequestTime();
		// The timestamp is shown as an abbreviated weekday, two spaces, the date and then a
		// 24-hour time with seconds. It is left blank when there is no request time.
		SimpleDateFormat sdf = new SimpleDateFormat("EEE  dd-MM-yyyy HH:mm:ss");
		if (requestTime != null) {
			timetv.setText(sdf.format(requestTime));
		}
		double accountAmount = this.transaction.getAccountAmount();
		// Coupon credits are truncated to an int and shown with a literal ".00", so 15.9 shows as
		// 15.00. Zero or less keeps the row hidden.
		int CreditsUsed= (int) this.transaction.getCouponAmount();
		if(CreditsUsed > 0){
			root.findViewById(R.id.creditsUsedLayout).setVisibility(View.VISIBLE);
			root.findViewById(R.id.creditsUsedLine).setVisibility(View.VISIBLE);
			TextView creditsTextView = root.findViewById(R.id.Credits_Used_Parameter);
			creditsTextView.setText(rupeeSymbol+CreditsUsed+".00");
		}
		// A stored dispute id shows the saved dispute rows without writing to the database, and
		// records the ids that requestComplaintStatus needs. Without one, the raise button is
		// offered only when the transaction allows a dispute.
		if (this.transaction != null) {

			// check for a dispute raised against transaction and update the
			// transaction
			if ((this.transaction.getDisputeId() != null && !StringUtils.isEmpty(this.transaction.getDisputeId()))){
				updateDisputeDetails(false, this.transaction.getDisputeId(), this.transaction.getPartnerDisputeId(),
						this.transaction.getDisputeDate(), this.transaction.getDisputeStatus(), this.transaction.getDisputeDesc(), this.transaction.shouldFetchComplaintStatus());
				disputeDisplayId = this.transaction.getDisputeId();
				partnerDisputeId = this.transaction.getPartnerDisputeId();

			} else if (this.transaction.canRaiseDispute()) {
				showRaiseDisputeButton();
			}

			TransactionModel.findByTransactionDisplayId(this.transaction.getTransactionDisplayId());

			// BBPS transactions show both BBPS logo areas.
			if (this.transaction.isBbps()) {
				bbpsLogoLayout.setVisibility(View.VISIBLE);
				bbpsAssuredLayout.setVisibility(View.VISIBLE);
			}
			// The BBPS transaction id row and its divider appear only when the id is non-empty.
			if (this.transaction.getBbpsTxnId() != null && !StringUtils.isEmpty(this.transaction.getBbpsTxnId())) {
				root.findViewById(R.id.bbps_line).setVisibility(View.VISIBLE);
				billerTxnIdLayout.setVisibility(View.VISIBLE);
				billerTxIdText.setText(this.transaction.getBbpsTxnId());
			}

			// The biller reference row and its divider appear only when the reference is
			// non-empty.
			if (this.transaction.getBillerRefNum() != null && !StringUtils.isEmpty(this.transaction.getBillerRefNum())) {
				root.findViewById(R.id.biller_ref_line).setVisibility(View.VISIBLE);
				billerRefNumLayout.setVisibility(View.VISIBLE);
				billerRefNumText.setText(this.transaction.getBillerRefNum());
			}

			// The convenience fee row uses the same truncated fee and literal ".00" as the credits
			// row. It needs a non-null status and a fee of at least 1.
			if(this.transaction.getStatus() != null){
				if(Convenience_Fees > 0){
					root.findViewById(R.id.convience_container).setVisibility(View.VISIBLE);
					root.findViewById(R.id.convience_line).setVisibility(View.VISIBLE);
					TextView convenienceFeeTextView = root.findViewById(R.id.Convenience_Fee_Parameter);
					convenienceFeeTextView.setText(rupeeSymbol+Convenience_Fees +".00");
				}
			}
			// Runs after the stored dispute values are shown. If the server answers, its values
			// replace them on screen and are saved. The request itself goes out only when a
			// dispute id was stored.
			if (this.transaction.shouldFetchComplaintStatus()) {
				requestComplaintStatus();
			}
		}

		TextView BankName_Parameter,AccountNumber_Parameter;
		TextView BankName = root.findViewById(R.id.BankName);
		BankName_Parameter = root.findViewById(R.id.BankNameParameter);
		TextView AccountNumber = root.findViewById(R.id.AccountNumber);
		AccountNumber_Parameter = root.findViewById(R.id.AccountNumberParameter);
		TextView AmountFromBank = root.findViewById(R.id.AmountFromBank);
		TextView AmountFromBankValue = root.findViewById(R.id.AmountFromBankValue);

		// The bank rows are considered only when part of the payment came from an account. The
		// account is looked up by id, and its name comes from the account master. With no account
		// or no master the name is empty, and no bank or account row is shown.
		if (accountAmount > 0.0) {

			AccountModel account = AccountModel
					.findById(this.transaction.getAccountId());

			Logger.debug(TAG, "Got Account " + account);
			String bankName = "";
			if (account != null && account.getAccountMaster() != null) {
				bankName = account.getAccountMaster().getAccountName();
			}

			// Wallet accounts show only the bank row, with the account name and no account number.
			if (account != null
					&& account.getAccountType() == AccountMasterModel.AccountType.WALLET) {
				if (!StringUtils.isEmpty(bankName)) {
					root.findViewById(
							R.id.BankLayout)
							.setVisibility(
									View.VISIBLE);
					root.findViewById(R.id.BankLine).setVisibility(View.VISIBLE);
					BankName_Parameter.setText(bankName);
				}
			} else {
				// Card accounts show the formatted primary number and a "Debit card" label when
				// extra CARD_TYPE is "DEBIT", otherwise "Credit card". Other accounts show "***"
				// plus the last three characters, so "123456789" shows "***789". A primary number
				// shorter than three characters throws. The warning is logged, but the rows
				// already made visible stay visible.
				if (bankName != null && !bankName.equals("")) {
					try {
						root.findViewById(
								R.id.BankLayout)
								.setVisibility(
										View.VISIBLE);
						root.findViewById(R.id.BankLine).setVisibility(View.VISIBLE);
						root.findViewById(
								R.id.accountNumberLayout).setVisibility(
								View.VISIBLE);
						root.findViewById(R.id.accountNumberLine).setVisibility(View.VISIBLE);
						String accountNumberStr = "";
						String bankLabel;
						if(account.getAccountType().equals(AccountMasterModel.AccountType.CREDIT_CARD)) {
							accountNumberStr = account.getAccountPrimaryNumber();
							accountNumberStr = CardUtils.formatCardNumber(accountNumberStr);
							if(account.getExtraData() != null && account.getExtraData().containsKey("CARD_TYPE") && account.getExtraData().get("CARD_TYPE").equals("DEBIT")){
								bankLabel = bankName + " Debit card";
							} else {
								bankLabel = bankName + " Credit card";
							}
						} else {
							accountNumberStr = "***".concat(account.getAccountPrimaryNumber().substring(account.getAccountPrimaryNumber().length() - 3));
							bankLabel = bankName;
						}

						BankName_Parameter.setText(bankLabel);
						AccountNumber_Parameter.setText(accountNumberStr);

					} catch (Exception e) {
						Logger.warning(TAG,
								"Exception in show txn data: "
										+ e.getMessage());
					}
				}
			}
			// The "Amount from" row appears whenever part of the payment came from an account.
			// With a bank name it shows the account amount, or for credit card bills the total
			// plus fee. Without a name, both texts are hidden inside a visible row.
			root.findViewById(R.id.amountFromBankLayout).setVisibility(
					View.VISIBLE);
			root.findViewById(R.id.amountFromBankLine).setVisibility(
					View.VISIBLE);
			if(!StringUtils.isEmpty(bankName)){
				AmountFromBank.setText("Amount from " + bankName);
				AmountFromBankValue.setVisibility(View.VISIBLE);
				if(this.transaction.getTransactionType() == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()){
					AmountFromBankValue.setText(rupeeSymbol+String.format("%1.2f", tx_amount));
				} else {
					AmountFromBankValue.setText(rupeeSymbol+String.format("%1.2f", accountAmount));
				}

			} else {
				AmountFromBank.setVisibility(View.GONE);
				AmountFromBankValue.setVisibility(View.GONE);

			}
		}
		TextView IfscCode = root.findViewById(R.id.IFSCode);
		TextView IfscCodeparameter = root.findViewById(R.id.IFSCodeParameter);
		// Wallet redeem hides the bank and amount-from rows and shows IFSC and account number from
		// the accountDetails JSON string in extra data. Each value appears only when it is a
		// non-empty string.
		if(this.transaction.getTransactionType() == TransactionModel.TransactionCategory.WALLET_REDEEM_TRANSACTION.getValue()){
			root.findViewById(
					R.id.BankLayout)
					.setVisibility(
							View.GONE);
			root.findViewById(R.id.BankLine).setVisibility(View.VISIBLE);
			root.findViewById(
					R.id.accountNumberLayout).setVisibility(
					View.GONE);
			root.findViewById(R.id.accountNumberLine).setVisibility(View.GONE);
			root.findViewById(R.id.amountFromBankLayout).setVisibility(View.GONE);
			root.findViewById(R.id.amountFromBankLine).setVisibility(View.GONE);

			Map<String, Object> txExtraData = this.transaction.getExtraData();
			if(txExtraData != null && txExtraData.containsKey("accountDetails")) {
				String accountDetailsJson = (String) txExtraData.get("accountDetails");
				// The JSON holds the message's field names (accountNo_); Gson can't fill the message class itself.
				Map<String, Object> accountDetail = new Gson().fromJson(accountDetailsJson, Map.class);
				if(accountDetail != null){
					if(StringUtils.isNotEmpty((String) accountDetail.get("ifsc_"))) {
						root.findViewById(R.id.ifsc_layout).setVisibility(View.VISIBLE);
						root.findViewById(R.id.ifsc_line).setVisibility(View.VISIBLE);
						IfscCodeparameter.setText((String) accountDetail.get("ifsc_"));
					}

					if(StringUtils.isNotEmpty((String) accountDetail.get("accountNo_"))) {
						root.findViewById(R.id.accountNumberLayout).setVisibility(View.VISIBLE);
						root.findViewById(R.id.accountNumberLine).setVisibility(View.VISIBLE);
						String account_number = (String) accountDetail.get("accountNo_");
						// The account number goes through the card-number formatter before it is
						// shown.
						account_number = CardUtils.formatCardNumber(account_number);
						AccountNumber_Parameter.setText(account_number);
					}
				}
			}
		}

		// Wallet refunds and money requests hide every bank, account and amount-from row and
		// always show the remarks view. The remarks text is empty when no remarks are stored.
		if(this.transaction.getTransactionType() == TransactionModel.TransactionCategory.WALLET_REFUND.getValue() || this.transaction.getTransactionType() == TransactionModel.TransactionCategory.REQUEST_MONEY.getValue()) {
			root.findViewById(R.id.BankLayout).setVisibility(View.GONE);
			root.findViewById(R.id.BankLine).setVisibility(View.GONE);
			root.findViewById(R.id.accountNumberLayout).setVisibility(View.GONE);
			root.findViewById(R.id.accountNumberLine).setVisibility(View.GONE);
			root.findViewById(R.id.amountFromBankLayout).setVisibility(View.GONE);
			root.findViewById(R.id.amountFromBankLine).setVisibility(View.GONE);

			Map<String, Object> txExtraData = this.transaction.getExtraData();
			TextView remarksTextView = root.findViewById(R.id.transaction_remarks);
			remarksTextView.setVisibility(View.VISIBLE);
			if(txExtraData != null && txExtraData.containsKey("transactionRemarks")) {
				remarksTextView.setText((String)txExtraData.get("transactionRemarks"));
			} else {
				remarksTextView.setText("");
			}
		}
		// ContactBillerButton
		root.findViewById(R.id.f_nav_it_tag_tidcontact)
				.setOnClickListener(new View.OnClickListener() {

					// One handler with three paths, tried in order. Prepaid, datacard and credit
					// card bill transactions reopen RechargeActivity prefilled. A wallet top-up
					// reopens the wallet with the same amount. Anything else either repeats a
					// biller payment or dials the merchant or support.
					@Override
					public void onClick(View v) {
						Logger.debug(TAG, "onclick of f_nav_it_tag_tidcontact");

						int transactionType = transaction.getTransactionType();
						if (transactionType == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue() ||
								transactionType == TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue() ||
								transactionType == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()) {

							// Opened from a notification, the repeat does nothing. The link is
							// also hidden in that host.
							if(getActivity() instanceof  IndividualTransactionFromNotificationActivity){
								return;
							}

							Bundle mBundle = new Bundle();
							String mtel = "";

							// The bundle is filled only when extra data exists. Without it,
							// RechargeActivity starts with an empty bundle.
							if(transaction != null && transaction.getExtraData() != null) {

								if (transaction.getExtraData().get("msisdnRecharged") != null) {
									mtel = transaction.getExtraData().get("msisdnRecharged").toString();
								}
								// child_position is 0 for prepaid, 9 for credit card and 5 for
								// datacard. Other categories never reach this code.
								if (transactionType == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue()) {
									mBundle.putInt("child_position", 0);
								} else if (transactionType == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()) {
									mBundle.putInt("child_position", 9);
								} else if (transactionType == TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue()) {
									mBundle.putInt("child_position", 5);
								}

								// Prepaid and datacard repeats pass the original pack JSON and
								// flag the launch as a repeat.
								if(transactionType == TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue() ||
										transactionType == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue()) {
									if(transaction.getRechargePacksJson() != null){
										mBundle.putSerializable("rechargePacks", transaction.getRechargePacksJson());
									}
									mBundle.putBoolean("from_repeat", true);
								}

								mBundle.putString("msisdnRecharged", mtel);
								mBundle.putInt("type", transactionType);
								mBundle.putString("transaction_display_id", transaction.getTransactionDisplayId());
								if (transaction.getExtraData().get("account_number") != null && StringUtils.isNotEmpty((transaction.getExtraData().get("account_number").toString())) ) {
									mBundle.putString("account_number", transaction.getExtraData().get("account_number").toString());
								}
								// The amount is truncated to whole units, so 199.99 is sent as
								// "199".
								mBundle.putString("amount", Integer.toString((int) transaction.getTotalAmount()));
								Object networkProvider = transaction.getExtraData().get("networkProvider");
								if(networkProvider != null){
									mBundle.putString("networkProvider", networkProvider.toString());
								}
								// When recharge_info parses and has an OPERATOR_ID other than -1,
								// that id replaces the stored networkProvider. Parse errors and a
								// missing key leave the earlier value.
								String rechargeInfo = transaction.getRechargeInfo();
								if(rechargeInfo != null) {
									try {
										JSONObject rechargeInfoJSON = new JSONObject(rechargeInfo);
										int operatorId = rechargeInfoJSON.getInt("OPERATOR_ID");
										if (operatorId != -1) {
											mBundle.putString("networkProvider", String.valueOf(operatorId));
										}
									} catch (JSONException ex){
										//ignore
									}
								}
								// The handler expects FLEXI_OPTION to be stored as a Double and
								// passes its int part.
								if (transaction.getExtraData().get("FLEXI_OPTION") != null )
									mBundle.putInt("FLEXI_OPTION", ((Double) transaction.getExtraData().get("FLEXI_OPTION")).intValue());
							}
							Intent intent = new Intent(activity, RechargeActivity.class);
							intent.putExtras(mBundle);
							// Result code 19 is set on the host before it finishes, so whatever
							// started the host can tell a repeat was launched.
							getActivity().setResult(19);
							startActivity(intent);
							Analytics.logEvent("REPEAT_RECHARGE_PAYMENT with transaction id "+ transaction.getTransactionDisplayId(), "INITIATED");
							getActivity().finish();
							return;
						}
						// Uses the first wallet account. When MONTHLY_RECHARGE_REMAINING parses to
						// exactly 0, it shows the monthly-limit toast and stops without opening
						// the wallet.
						if (transactionType == TransactionModel.TransactionCategory.WALLET_TOPUP_TRANSACTION.getValue()) {
							AccountModel account = AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET).get(0);
							Map<String, Object> extraData = account.getExtraData();
							if(extraData != null && extraData.get("MONTHLY_RECHARGE_REMAINING") != null &&
									Double.parseDouble(extraData.get("MONTHLY_RECHARGE_REMAINING").toString()) == 0){
								showToast(getActivity().getResources().getString(R.string.toast_msg_wallet_load_money_zero_limit_for_month));
								return;
							}
							Intent intent = new Intent(getActivity(), WalletActivity.class);
							intent.putExtra("calling-activity", getActivity().getClass().getSimpleName());
							// The top-up amount is the original total, formatted by
							// UIUtil.formatAmount.
							intent.putExtra("wallet_top_up_amount", UIUtil.formatAmount(transaction.getTotalAmount(), true));
							getActivity().startActivity(intent);
							Analytics.logEvent("REPEAT_WALLET_TOPUP with transaction id "+ transaction.getTransactionDisplayId(), "INITIATED");
							getActivity().finish();
							return;
						}
						// A biller payment repeat sends the type, number, biller name, input
						// parameters JSON and the truncated amount. Raw type values 2 and 6 return
						// without doing anything.
						if (!StringUtils.isEmpty(transaction.getBillerName())) {
							if(transaction.getTransactionType() == 2 || transaction.getTransactionType() == 6){
								return;
							}
							int recharge_txn_id = 0;
							String mtel = "";
							if (transaction.getExtraData().get("msisdnRecharged") != null) {
								mtel = transaction.getExtraData().get("msisdnRecharged").toString();
							}
							Intent intent = new Intent(getContext(), RechargeActivity.class);
							recharge_txn_id = transaction.getTransactionType();
							String mernomToDisplay = transaction.getBillerName();
							intent.putExtra("type", recharge_txn_id);
							intent.putExtra("msisdnRecharged", mtel);
							intent.putExtra("BILLER_NAME", mernomToDisplay);
							intent.putExtra("PARAM_DETAILS_LIST_JSON", transaction.getInputParamsJson());
							intent.putExtra("amount", String.valueOf((int) transaction.getTotalAmount()));
							intent.putExtra("from_repeat", true);
							startActivity(intent);

						} else {
							// With no biller name, the call goes to the merchant's number, or to
							// the recharged number when no merchant is found.
							MerchantModel merchantDetail = MerchantModel
									.findByMerchantId(transaction.getMerchantId());
							String mtel = null;

							if (merchantDetail == null) {
								if (transaction.getExtraData().containsKey("msisdnRecharged"))
									mtel = (String) transaction.getExtraData().get("msisdnRecharged");
								else
									mtel = null;
							} else {
								mtel = merchantDetail.getMsisdn();
							}

							Logger.debug(TAG, "mtel is = " + mtel);
							// Any number that is null or not exactly 10 characters is replaced by
							// the support number. A 12-character number with a country prefix
							// therefore dials support.
							if (mtel == null) {
								mtel = supportNumber;
							} else if (mtel.length() != 10) {
								mtel = supportNumber;
							}

							// Opens the dialer with the number filled in. ACTION_DIAL does not
							// place the call.
							if (mtel != null && !TextUtils.isEmpty(mtel)) {
								Intent intent = new Intent(Intent.ACTION_DIAL);
								intent.setData(Uri.parse("tel:" + mtel));
								startActivity(intent);
							}
						}
					}
				});

		// Reads the static support number at click time, so a number loaded from preferences later
		// in the process is the one dialed.
		View button_customer_support = root
				.findViewById(R.id.f_nav_it_tag_tidcustomersupport);
		button_customer_support.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.debug(TAG, "onclick of f_nav_it_tag_tidcustomersupport");
				Intent i = new Intent(Intent.ACTION_DIAL);
				i.setData(Uri.parse("tel:" + supportNumber));
				startActivity(i);
			}
		});

		// The "more" link appears only when some extra-data key starts with "d_". It hides itself
		// on the first click, so the extra rows are added only once.
		boolean extraDataPresent = false;
		if (transaction.getExtraData() != null && !transaction.getExtraData().isEmpty()) {
			for (String extraKey : transaction.getExtraData().keySet()) {
				if (extraKey.startsWith("d_")) {
					extraDataPresent = true;
					break;
				}
			}
			if (extraDataPresent) {
				final TextView moreTextView = root.findViewById(R.id.more_text_view_button);
				moreTextView.setVisibility(View.VISIBLE);
				moreTextView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						moreTextView.setVisibility(View.GONE);
						addExtraDataViews(root, transaction.getExtraData());
					}
				});
			}
		}
		return root;
	}

	/**
	 * Each time the fragment resumes inside IndividualTransactionHistoryActivity, it asks that
	 * activity to show its add-UPI-account dialog with the "Transaction" source. Other hosts get
	 * nothing, and any exception is only logged.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (getActivity() != null)
			if (getActivity() instanceof IndividualTransactionHistoryActivity) {
				try {
					((IndividualTransactionHistoryActivity) getActivity())
							.showAddUpiAccountDialog("Transaction");

				} catch (Exception e) {
					Logger.warning(TAG,
							"exception in title population");
				}
			}
	}

	/**
	 * Asks the server for the current complaint status of this transaction's dispute. It needs a
	 * logged-in user, a non-empty reference id and a stored dispute id, and it adds the partner
	 * dispute id when known. On SUCCESS, any field missing from the reply defaults to date 0,
	 * empty text or false before being shown and saved. Errors are only logged.
	 */
	private void requestComplaintStatus() {
		final UserData userData = UserDataManager.getInstance().getUserData();
		if(userData == null)
			return;
		if(!StringUtils.isEmpty(cusRefId) && !StringUtils.isEmpty(disputeDisplayId)) {
			ProtoComplaintCheckStatus.Request request;
			ProtoComplaintCheckStatus.Request.Builder requestBuilder = ProtoComplaintCheckStatus.Request.newBuilder()
					.setCustomerId(userData.getCustomerId())
					.setCustomerRefId(cusRefId)
					.setDisputeDisplayId(disputeDisplayId);
			if (partnerDisputeId != null) {
				requestBuilder.setPartnerDisputeId(partnerDisputeId);
			}
			request  = requestBuilder.build();
			Analytics.logEvent("COMPLAINT_CHECK_STATUS_API", "INITIATED");
			Request volleyRequest = new ProtoRequest<>(Request.Method.POST, "https://api.payments.example/server/customer/complaint_check_status", request, ProtoComplaintCheckStatus.Response.getDefaultInstance(), new Response.Listener<ProtoComplaintCheckStatus.Response>() {
				@Override
				public void onResponse(ProtoComplaintCheckStatus.Response response) {
					if (response != null) {
						if (response.getResCode().equals(ProtoComplaintCheckStatus.Response.STATUS.SUCCESS)) {
							long disputeDate = 0;
							String disputeStatus = "";
							String disputeDescription = "";
							boolean complaintStatusCheckRequired = false;
							if(response.hasDisputeDate()) {
								disputeDate = response.getDisputeDate();
							}
							if(response.hasDisputeStatus()) {
								disputeStatus = response.getDisputeStatus();
							}
							if(response.hasDisputeDescription()) {
								disputeDescription = response.getDisputeDescription();
							}
							if(response.hasShouldCheckComplaintStatus()) {
								complaintStatusCheckRequired = response.getShouldCheckComplaintStatus();
							}

							// updateDB is true here, so the server'VolleyError answer is written back to the
							// stored transaction. This includes whether it must be checked again
							// next time.
							updateDisputeDetails(true, disputeDisplayId, partnerDisputeId, disputeDate, disputeStatus, disputeDescription, complaintStatusCheckRequired);
						}
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					Logger.error(TAG, error.getMessage());
				}
			});
			// One try with a 70-second timeout, no retries and no backoff.
			volleyRequest.setTag(TAG);
			VolleyManager.getInstance(getContext(),
					ServerEnvironment.PRODUCTION)
					.addRequestWithPolicy(volleyRequest, new DefaultRetryPolicy(70000, 0, 0.0F));
		}
	}
	/**
	 * The raise button is shown only while no dispute rows are visible, so a transaction with
	 * dispute details never offers a second dispute.
	 */
	private void showRaiseDisputeButton() {
		if(disputeStatusLayout.getVisibility() != View.VISIBLE) {
			raiseDisputeButton.setVisibility(View.VISIBLE);
			raiseDisputeButton.setEnabled(true);
		}
	}

	/**
	 * Must be called before the view is created. onCreateView and every click handler read this
	 * field.
	 */
	public void setTransaction(final TransactionModel transaction) {
		this.transaction = transaction;
	}

	/**
	 * Shows a dispute: it hides the raise button, shows the dispute rows and prefers the partner
	 * id over the display id for the id text. With updateDB set, it loads the stored transaction
	 * by the shown reference id and writes every dispute field back. The description is written
	 * only when it is non-empty. Any exception, for example a missing stored transaction or views
	 * not yet created, is logged.
	 */
	public void updateDisputeDetails(boolean updateDB, final String disputeDisplayID, final String disputePartnerID, final long disputeDate, final String disputeStatus,
									 final String disputeDescription, boolean complaintStatusCheckRequested) {
		try {
			if(this.raiseDisputeButton != null) {
				this.raiseDisputeButton.setVisibility(View.GONE);
			}
			this.disputeStatusLayout.setVisibility(View.VISIBLE);
			if (!StringUtils.isEmpty(disputePartnerID)) {
				this.disputeIdText.setText(disputePartnerID);
			} else if (!StringUtils.isEmpty(disputeDisplayID)) {
				this.disputeIdText.setText(disputeDisplayID);
			}

			// The date comes from epoch milliseconds. A date of 0, as sent when the response has
			// none, formats as the epoch day in the device'VolleyError time zone.
			final String date = dateFormat.format(new Date(disputeDate));
			this.disputeDateText.setText(date);
			this.disputeStatusText.setText(disputeStatus);

			if (updateDB) {
				TransactionModel txn = TransactionModel.findByTransactionDisplayId(cusRefId);
				txn.setDisputeId(disputeDisplayID);
				txn.setPartnerDisputeId(disputePartnerID);
				txn.setDisputeDate(disputeDate);
				txn.setDisputeStatus(disputeStatus);
				if (!StringUtils.isEmpty(disputeDescription)) {
					txn.setDisputeDesc(disputeDescription);
				}
				txn.setShouldFetchComplaintStatus(complaintStatusCheckRequested);
				txn.save();
			}
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
		}
	}
	/**
	 * Maps the card type that CardUtils works out to a brand icon. Unlisted types use the
	 * unknown-biller icon.
	 */
	private int getCardIcon(String maskedCardNumber, int cardType) {

		CardUtils.CardType cType = CardUtils.getCardType(maskedCardNumber, cardType);
		switch (cType) {
			case AMEX:

				return R.drawable.amex;

			case VISA:

				return R.drawable.visa;

			case MASTERCARD:

				return R.drawable.mastercard;

			case MAESTRO:

				return R.drawable.icn_nd_maestro;

			case RUPAY:

				return R.drawable.rupay;
		}

		return R.drawable.biller_unknown;

	}

	/**
	 * Shows a long toast with the given message on the host activity.
	 */
	private void showToast(String errorMsg) {
		Context context = getActivity();
		Toast toast = Toast.makeText(context, errorMsg, Toast.LENGTH_LONG);
		toast.setText(errorMsg);
		toast.show();
	}

	/**
	 * Reads a static int field of the given class by name through reflection. For a static field,
	 * the object argument to getInt is ignored. A missing or non-int field returns -1, which
	 * callers replace with the unknown-biller icon.
	 */
	private int getDrawableIdByName(String name, Class<?> clazz) {
		try {
			Field f = clazz.getDeclaredField(name);
			return f.getInt(f);
		} catch (Exception ignored) {
			return -1;
		}
	}

	/**
	 * Finds the operator code from recharge_info's OPERATOR_ID, or from the stored networkProvider
	 * when there is no recharge_info. A second networkProvider check covers the cases where
	 * recharge_info failed to parse or held -1. A non-numeric networkProvider throws to the
	 * caller. The icon is taken at the index of the first matching code. For example, codes [3, 7,
	 * 9] with 7 use icons[1], while 5 runs the index to 3, past the end, and uses the
	 * unknown-biller icon.
	 */
	public void setOperatorIcon(ImageView iconIv, int[] operatorCodes, int[] operatorIcons) {
		if (operatorCodes == null || operatorIcons == null)
			return;

		int selectedOperatorIndex = 0;
		int selectedOperatorCode = -1;
		String rechargeInfo = transaction.getRechargeInfo();
		if (rechargeInfo != null) {
			try {
				JSONObject rechargeInfoJSON = new JSONObject(rechargeInfo);
				selectedOperatorCode = rechargeInfoJSON.getInt("OPERATOR_ID");
			} catch (JSONException ex) {
				Logger.debug("jdoe", "Could not parse recharge_info json");
			}
		} else {
			String networkProvider = (String) transaction.getExtraData().get("networkProvider");
			if(!StringUtils.isEmpty(networkProvider)){
				selectedOperatorCode = Integer.parseInt(networkProvider);
			}
		}

		if(selectedOperatorCode == -1){
			String networkProvider = (String) transaction.getExtraData().get("networkProvider");
			if(!StringUtils.isEmpty(networkProvider)){
				selectedOperatorCode = Integer.parseInt(networkProvider);
			}
		}

		for (int operatorCode : operatorCodes) {
			if (operatorCode == selectedOperatorCode)
				break;
			selectedOperatorIndex++;
		}

		if (selectedOperatorIndex < operatorIcons.length) {
			iconIv.setImageResource(operatorIcons[selectedOperatorIndex]);
		} else {
			iconIv.setImageResource(R.drawable.biller_unknown);
		}
	}

	/**
	 * With no packs or exactly one pack, it hides the list and shows a single uppercase status.
	 * Success-like states use the primary color, cancelled is red, pending is half-black and
	 * anything else shows FAILED in red. With more packs, it adds one row per pack to the list. A
	 * JSON error is logged and leaves any rows already added.
	 */
	private void showRechargeStatus(LinearLayout rechargePlansListView, TransactionModel transaction, TextView amountTextView) {
		String rechargePacks = transaction.getRechargePacksJson();
		if(StringUtils.isEmpty(rechargePacks) || rechargePacks.equals("[]")){
			TransactionModel.TransactionStatus txnStatus = transaction.getStatus();
			rechargePlansListView.setVisibility(View.INVISIBLE);
			transactionStatusTag.setVisibility(View.VISIBLE);
			transactionStatusText.setVisibility(View.VISIBLE);
			if (txnStatus == TransactionModel.TransactionStatus.success ||
					txnStatus == TransactionModel.TransactionStatus.refund_success ||
					txnStatus == TransactionModel.TransactionStatus.accepted) {
				transactionStatusText.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
				transactionStatusText.setText("SUCESS");
			} else if (txnStatus == TransactionModel.TransactionStatus.cancelled) {
				transactionStatusText.setTextColor(getActivity().getResources().getColor(R.color.red));
				transactionStatusText.setText("CANCELLED");
			} else if(txnStatus == TransactionModel.TransactionStatus.pending){
				transactionStatusText.setTextColor(getActivity().getResources().getColor(R.color.half_black));
				transactionStatusText.setText("PENDING");
			} else {
				transactionStatusText.setTextColor(getActivity().getResources().getColor(R.color.red));
				transactionStatusText.setText("FAILED");
			}
			return;
		}
		try {
			JSONArray RechargePackArray = new JSONArray(rechargePacks);
			if(RechargePackArray.length() == 1){
				TransactionModel.TransactionStatus txnStatus = transaction.getStatus();
				rechargePlansListView.setVisibility(View.INVISIBLE);
				transactionStatusTag.setVisibility(View.VISIBLE);
				transactionStatusText.setVisibility(View.VISIBLE);
				if (txnStatus == TransactionModel.TransactionStatus.success ||
						txnStatus == TransactionModel.TransactionStatus.refund_success ||
						txnStatus == TransactionModel.TransactionStatus.accepted) {
					transactionStatusText.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
					transactionStatusText.setText("SUCESS");
				} else if (txnStatus == TransactionModel.TransactionStatus.cancelled) {
					transactionStatusText.setTextColor(getActivity().getResources().getColor(R.color.red));
					transactionStatusText.setText("CANCELLED");
				} else if(txnStatus == TransactionModel.TransactionStatus.pending){
					transactionStatusText.setTextColor(getActivity().getResources().getColor(R.color.half_black));
					transactionStatusText.setText("PENDING");
				} else {
					transactionStatusText.setTextColor(getActivity().getResources().getColor(R.color.red));
					transactionStatusText.setText("FAILED");
				}
			} else{
				rechargePlansListView.setVisibility(View.VISIBLE);
				for(int i = 0; i < RechargePackArray.length(); i++){
					// Inflating with a null parent means layout params on the row'VolleyError root element
					// are not applied.
					View convertView = ((LayoutInflater) DordaLinApplication.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.plan_status_row, null);

					final Drawable successDr = getActivity().getResources().getDrawable(R.drawable.bullet_green);
					final Drawable failedDr = getActivity().getResources().getDrawable(R.drawable.bullet_red);
					final Drawable pendingDr = getActivity().getResources().getDrawable(R.drawable.bullet_grey);

					TextView rechargeDesc = convertView.findViewById(R.id.rechargeDesc);
					TextView rechargeAmount = convertView.findViewById(R.id.rechargeAmount);
					TextView rechargeStatus = convertView.findViewById(R.id.rechargeStatusTxt);

					JSONObject txObject = RechargePackArray.getJSONObject(i);
					// The pack amount is truncated to an int, so 49.99 shows as 49. A missing
					// amount shows only the symbol, and a missing status becomes -1, which is
					// treated as pending.
					String amount = txObject.has("amount")?String.valueOf(Double.valueOf(txObject.getDouble("amount")).intValue()):"";
					String desc = txObject.has("desc")?txObject.getString("desc"):"";
					int status_code = txObject.has("status")?txObject.getInt("status"):-1;

					rechargeAmount.setVisibility(View.VISIBLE);
					rechargeAmount.setText(rupeeSymbol+amount);
					rechargeDesc.setText(desc);
					Drawable drawable = null;
					// Status codes: 0 means success with a green bullet, 1 means failed and 3
					// means cancelled, both with a red bullet. 2 and any other value mean pending
					// with a grey bullet.
					switch (status_code) {
						case 0:
							drawable = successDr;
							rechargeStatus.setText("Success");
							break;

						case 1:
							drawable = failedDr;
							rechargeStatus.setText("Failed");
							break;

						case 2:
							drawable = pendingDr;
							rechargeStatus.setText("Pending");
							break;

						case 3:
							drawable = failedDr;
							rechargeStatus.setText("Cancelled");
							break;

						default:
							drawable = pendingDr;
							rechargeStatus.setText("Pending");
							break;
					}

					// The bullet is drawn above the status text, in the top drawable position.
					rechargeStatus.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
					rechargePlansListView.addView(convertView);
				}
			}
		} catch (JSONException ex) {
			Logger.warning(TAG,
					"JSONException in txn data: "
							+ ex.getMessage());
		}
	}


	/**
	 * Builds one icon per operator of the given type, in list order. The icon comes from
	 * parameters[0].drawableName in the operator's extras JSON, looked up on DrawableIds. Bad
	 * JSON, a missing name or an unknown field adds the unknown-biller icon instead. This keeps
	 * the output the same length and order as getOperatorCodesByType.
	 */
	private int[] getOperatorIcons(TelecomOperator.OperatorType operatorType) {
		List<Integer> iconList = new ArrayList<>();
		for (TelecomOperator operator : operators) {
			if (operator.getType() == operatorType) {
				try {
					JSONObject operatorDetailJSON = new JSONObject(operator.getExtras());
					JSONArray paramArray = operatorDetailJSON.getJSONArray("parameters");
					JSONObject firstParam = (JSONObject) paramArray.get(0);
					if (firstParam.has("drawableName")) {
						int drawableId = getDrawableIdByName(firstParam.getString("drawableName"), DrawableIds.class);
						if (drawableId != -1)
							iconList.add(drawableId);
						else
							iconList.add(R.drawable.biller_unknown);
					} else
						iconList.add(R.drawable.biller_unknown);
				} catch (JSONException ignored) {
					iconList.add(R.drawable.biller_unknown);
				}
			}
		}
		int[] operatorIcons = new int[iconList.size()];
		int i = 0;
		for (int icon : iconList) {
			operatorIcons[i++] = icon;
		}
		return operatorIcons;
	}

	/**
	 * Operator ids of the given type in list order. Index i lines up with the icon at i from
	 * getOperatorIcons.
	 */
	private int[] getOperatorCodesByType(TelecomOperator.OperatorType operatorType) {
		List<Integer> operatorCodesList = new ArrayList<>();
		for (TelecomOperator operator : operators) {
			if (operator.getType() == operatorType) {
				operatorCodesList.add(operator.getOperatorId());
			}
		}
		int[] operatorCodes = new int[operatorCodesList.size()];
		int i = 0;
		for (int operatorCode : operatorCodesList) {
			operatorCodes[i++] = operatorCode;
		}
		return operatorCodes;
	}

	/**
	 * Same as getOperatorIcons fixed to RECHARGE operators. It pairs by index with
	 * getRechargeOperatorCodes.
	 */
	private int[] getRechargeOperatorIcons() {
		List<Integer> iconList = new ArrayList<>();
		for (TelecomOperator operator : operators) {
			if (operator.getType() == TelecomOperator.OperatorType.RECHARGE) {
				try {
					JSONObject operatorDetailJSON = new JSONObject(operator.getExtras());
					JSONArray paramArray = operatorDetailJSON.getJSONArray("parameters");
					JSONObject firstParam = (JSONObject) paramArray.get(0);
					if (firstParam.has("drawableName")) {
						int drawableId = getDrawableIdByName(firstParam.getString("drawableName"), DrawableIds.class);
						if (drawableId != -1)
							iconList.add(drawableId);
						else
							iconList.add(R.drawable.biller_unknown);
					} else
						iconList.add(R.drawable.biller_unknown);
				} catch (JSONException ignored) {
					iconList.add(R.drawable.biller_unknown);
				}
			}
		}
		int[] operatorIcons = new int[iconList.size()];
		int i = 0;
		for (int icon : iconList) {
			operatorIcons[i++] = icon;
		}
		return operatorIcons;
	}

	/**
	 * RECHARGE operator ids in list order. They line up by index with getRechargeOperatorIcons.
	 */
	private int[] getRechargeOperatorCodes() {
		List<Integer> operatorCodesList = new ArrayList<>();
		for (TelecomOperator operator : operators) {
			if (operator.getType() == TelecomOperator.OperatorType.RECHARGE) {
				operatorCodesList.add(operator.getOperatorId());
			}
		}
		int[] operatorCodes = new int[operatorCodesList.size()];
		int i = 0;
		for (int operatorCode : operatorCodesList) {
			operatorCodes[i++] = operatorCode;
		}
		return operatorCodes;
	}

	/**
	 * Adds a key label and a value text to the container for each extra-data key that starts with
	 * "d_". Keys are shown raw, prefix included, in the map's iteration order. The 4 in setMargins
	 * is in pixels, not dp. Each value is shown through toString.
	 */
	private void addExtraDataViews(View view, Map extraDataMap) {
		LinearLayout linearLayout = view.findViewById(R.id.container_linear_layout);
		Set keySet = extraDataMap.keySet();
		Logger.debug(TAG, "extraDataMap = " + extraDataMap);
		for (Object key : keySet) {
			String keyString = (String) key;
			if (keyString.startsWith("d_")) {
				TextView keyTextView = new TextView(getActivity());
				keyTextView.setText(keyString);
				LinearLayout.LayoutParams keyLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				keyLayoutParams.setMargins(0, 4, 0, 0);
				keyTextView.setLayoutParams(keyLayoutParams);
				linearLayout.addView(keyTextView);

				TextView valueTextView = new TextView(getActivity());
				valueTextView.setText(extraDataMap.get(key).toString());
				linearLayout.addView(valueTextView);
			}
		}
	}

}
