/*
 * Shows a merchant bill and hands the payment off to OnlinePaymentActivity. showBill stores the
 * merchant and fee values in fields, splits the amount into a credit part and a cash part, and
 * calls loadFormFields to rebuild formFields from the merchant's extra data. If the merchant is
 * known and has no POPUP or BOTH form, it goes straight to startOnlinePayment. Otherwise it shows
 * a dialog built by buildBillView, whose form rows are the same EditText objects that
 * startOnlinePayment later checks and reads. Cancelling the dialog sends a local cancel broadcast
 * instead.
 */
package com.dordalin.payment.ubeamclient.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.OnlinePaymentActivity;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.content.InputField;
import com.dordalin.payment.ubeamclient.util.CreditHelper;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;
import com.dordalin.upay.protocol.ProtoCancelPayment;
import com.dordalin.upay.protocol.ProtoGetCreditsInfo;

import app.data.sync.UIUtil;
import app.util.log.Logger;
import app.net.request.ProtoRequest;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillPaymentHelper {
	/**
	 * When true, startOnlinePayment finishes the host activity right after starting
	 * OnlinePaymentActivity.
	 */
	private boolean finishOnSend;

	Activity activity;
	/**
	 * The fee row is shown when the fee is above zero, or exactly zero with convenienceFeeShown
	 * set. A negative fee hides the row.
	 */
	private double convenienceFee;
	private boolean convenienceFeeShown;
	private long merchantId;
	private String merchantNickName;

	public BillPaymentHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Same as the six-argument showBill with finishOnSend false, so the host activity stays open.
	 */
	public void showBill(double amount, long merchantId, double convenienceFee, boolean convenienceFeeShown, String nickName) {
		showBill(amount, merchantId, convenienceFee, convenienceFeeShown, nickName, false);
	}

	private static final String TAG = "f";

	/**
	 * Only loadFormFields sets this. Each call clears it, then sets it to true for a POPUP or
	 * BOTH form.
	 */
	private boolean hasPopupForm = false;

	/**
	 * Rebuilt by each loadFormFields call. Every entry it adds has its own EditText, which
	 * addFormFields puts in the dialog and startOnlinePayment reads back.
	 */
	List<InputField> formFields;

	/**
	 * Keys read from the merchant's extra data map and from each field object in the
	 * air_form_fields JSON list.
	 */
	private String formTypeKey = "air_form_type";
	private String formFieldsKey = "air_form_fields";
	private String idKey = "id";
	private String nameKey = "name";
	private String typeKey = "type";
	private String minLengthKey = "min_length";
	private String maxLengthKey = "max_length";
	private String requiredKey = "required";

	/**
	 * Parsed from the air_form_type value with valueOf, so the stored text must match a constant
	 * name exactly, letter case included.
	 */
	private enum FormType {
		WEB,
		POPUP,
		NONE,
		BOTH
	}

	/**
	 * Parsed from each field's type value by toInputType. The name must match exactly, letter case
	 * included.
	 */
	private enum InputType {
		NUMBER,
		PHONE,
		TEXT,
		PASSWORD
	}

	/**
	 * The fields are set first because the dialog callbacks, buildBillView and startOnlinePayment
	 * read them later instead of taking them as arguments.
	 */
	public void showBill(double amount, long merchantId, double convenienceFee, boolean convenienceFeeShown, String nickName,
			boolean finishOnSend) {
		this.finishOnSend = finishOnSend;
		this.convenienceFee = convenienceFee;
		this.convenienceFeeShown = convenienceFeeShown;
		this.merchantId = merchantId;
		this.merchantNickName = nickName;
		double ultraCredits = 0;
		double userMoneyAmount=0;

		MerchantModel merchant = MerchantModel.findByMerchantId(merchantId);

		ultraCredits = CreditHelper.getTotalCredits(true, merchantId, amount);

		// The cash part is whatever the credits don't cover, never below zero. Amount 500 with 120
		// credits gives 380, and with 600 credits it gives 0.
		if (amount > ultraCredits) {
			userMoneyAmount = amount - ultraCredits;
		} else {
			userMoneyAmount = 0;
		}

		// Both branches pass merchant as is. With null, the form list ends up empty and
		// hasPopupForm false.
		if (merchant != null) {
			loadFormFields(merchant);
		} else {
			loadFormFields(null);
		}

		// Only a known merchant without a popup form skips the dialog. An unknown merchant still
		// gets the bill dialog, with no form rows.
		if (merchant != null && ! hasPopupForm) {
			startOnlinePayment(amount, merchantId);
		} else {
			// The credit figure is capped at the amount, so 600 credits on a 500 bill shows 500 as
			// credit and 0 as cash.
			View dialogView = buildBillView(amount, ultraCredits > amount ? amount : ultraCredits, userMoneyAmount);
			MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
			builder.title("Pay " + merchantNickName);
			builder.customView(dialogView, true);
			builder.iconRes(R.drawable.icn_bank_account);
			builder.positiveText(R.string.btn_ready_to_pay);
			builder.negativeText(R.string.cancel);
			builder.callback(new MaterialDialog.ButtonCallback() {
				@Override
				public void onNegative(MaterialDialog dialog) {
					super.onNegative(dialog);
					// Same test that buildBillView uses for the fee row, so the broadcast reports
					// whether the fee was on screen.
					boolean isFeeShown = BillPaymentHelper.this.convenienceFee > 0 || BillPaymentHelper.this.convenienceFee == 0 && BillPaymentHelper.this
							.convenienceFeeShown;
					sendCancelBroadcast(amount,isFeeShown);
					dialog.dismiss();
				}

				@Override
				public void onPositive(MaterialDialog dialog) {
					// Uses the stored merchantId field. After the assignments above it holds the
					// same value as the showBill argument.
					boolean result = startOnlinePayment(amount, BillPaymentHelper.this.merchantId);
					if (result) {
						dialog.dismiss();
					}
				}
			});
			// With auto dismiss off, the dialog stays open when startOnlinePayment returns false
			// for a blank required field, so the user can fill it in.
			builder.autoDismiss(false);
			MaterialDialog dialog = builder.build();
			dialog.show();
		}
		Logger.info("Time", "finishing show bill at  "+ System.currentTimeMillis());
	}

	/**
	 * Returns false without starting anything when a required field is blank, and the dialog's
	 * positive button relies on this to stay open. On the direct path formFields is empty, so the
	 * check passes and no form data is sent.
	 */
	private boolean startOnlinePayment(double amount, long merchantId) {
		Logger.info("Time", "starting online Activity method at  " + System.currentTimeMillis());
		if (! allRequiredFilled()) {
			Toast.makeText(activity, "Please fill in the required fields.", Toast.LENGTH_SHORT).show();
			return false;
		}

		Map<String, String> airFormDataMap = new HashMap<String, String>();
		if (formFields.size() > 0) {
			// Values are keyed by field.label, which holds the field's id entry. When two fields
			// share a label, only the later value is kept.
			for (int i = 0; i < formFields.size(); i++) {
				try {
					InputField field = formFields.get(i);
					if (field != null) airFormDataMap.put(field.label, field.editText.getText().toString());
				} catch (Exception e) {
					Logger.error(TAG, ExceptionUtils.getStackTrace(e));
				}
			}
		}


		Intent i = new Intent(activity, OnlinePaymentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putDouble("amount", amount);
		bundle.putLong("merchantId", merchantId);
		bundle.putString("trx_type", "merchant_send_money");
		bundle.putDouble("convenienceFee", convenienceFee);
		bundle.putBoolean("isFromBillPayment", false);
		bundle.putString("merchantNickName", merchantNickName);

		// airFormData goes into the bundle only when at least one field was collected, so the
		// receiver must treat it as optional.
		if (airFormDataMap.size() > 0) {
			bundle.putString("airFormData", new Gson().toJson(airFormDataMap));
		}
		i.putExtras(bundle);
		activity.startActivity(i);
		if (finishOnSend) {
			activity.finish();
		}
		Logger.info("Time", "Finishing online Activity method at  "+ System.currentTimeMillis());
		return true;
	}

	/**
	 * Whitespace-only text counts as empty because StringUtils.isBlank is used. An empty list
	 * returns true.
	 */
	private boolean allRequiredFilled() {
		for (InputField field : formFields) {
			if (field == null) continue;
			if (field.required) {
				if (field.editText == null || StringUtils.isBlank(field.editText.getText().toString())) {return false;}
			}
		}

		return true;
	}

	/**
	 * ultraAmount and cashAmount are the first split from showBill. The credit info link can
	 * replace both with figures from the server.
	 */
	private View buildBillView(final double amount, double ultraAmount, double cashAmount) {

		final View dialogView =  activity.getLayoutInflater().inflate(R.layout.online_bill_dialog, null);
		TextView totalAmountValue = dialogView.findViewById(R.id.d_payment_invoice_tv_total_amt);
		TextView ultraCredit = dialogView.findViewById(R.id.d_payment_invoice_ultraccredit_amt);
		final TextView creditInfoLink = dialogView.findViewById(R.id.d_payment_invoice_credit_info);
		creditInfoLink.setTypeface(null, Typeface.ITALIC);
		final TextView creditMsg = dialogView.findViewById(R.id.d_payment_invoice_credit_msg);
		final ProgressBar progressBar = dialogView.findViewById(R.id.f_placeholder_progressBar);
		final TextView userAmountValue = dialogView.findViewById(R.id.d_payment_invoice_user_amt_value);

		final LinearLayout creditAmtLayout = dialogView.findViewById(R.id.d_payment_credit_amt_layout);
		final LinearLayout userAmtLayout = dialogView.findViewById(R.id.d_payment_user_amt_layout);
		final ImageView div1 = dialogView.findViewById(R.id.div_1);
		final LinearLayout convience_container = dialogView.findViewById(R.id.convience_container);
		final TextView convienenceTextView = dialogView.findViewById(R.id.d_payment_invoice_convinience_fee);

		if (convenienceFee > 0 || convenienceFee == 0 && convenienceFeeShown) {
			convience_container.setVisibility(View.VISIBLE);
			div1.setVisibility(View.VISIBLE);
			convienenceTextView.setText(UIUtil.formatRupee(convenienceFee, false));
		} else {
			convience_container.setVisibility(View.GONE);
		}

		ultraCredit.setText(UIUtil.formatRupee(ultraAmount, false));
		// The total includes the fee even when the fee row is hidden. Amount 500 with fee 10 shows
		// 510.
		totalAmountValue.setText(UIUtil.formatRupee(amount + convenienceFee, false));
		userAmountValue.setText(UIUtil.formatRupee(cashAmount, false));

		LinearLayout llBillPyment =dialogView.findViewById(R.id.ll_payment_invoice);


		// Form rows are added below the invoice lines only when loadFormFields produced fields.
		if (formFields.size() > 0) {
			addFormFields(llBillPyment);
		}

		creditInfoLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The spinner stays visible until one of the two listeners runs.
				progressBar.setVisibility(View.VISIBLE);
				UserData userData = UserDataManager.getInstance().getUserData();
				ProtoGetCreditsInfo.Request.Builder builder = ProtoGetCreditsInfo.Request.newBuilder();
				builder.setCustomerId(userData.getCustomerId());
				// Both ids and the amount are cast to int, so a fractional amount is truncated:
				// 499.75 is sent as 499.
				builder.setMerchantId((int) merchantId);
				builder.setTotalAmount((int) amount);
				ProtoGetCreditsInfo.Request requestProto = builder.build();
				final Request<?> networkRequest
						= new ProtoRequest<>(
						Request.Method.POST,
						"https://m.payments.example/pay_server/customer/get_credit_info",
						requestProto,
						ProtoGetCreditsInfo.Response.getDefaultInstance(),
						new Response.Listener<ProtoGetCreditsInfo.Response>() {

							@Override
							public void onResponse(ProtoGetCreditsInfo.Response response) {
								progressBar.setVisibility(View.GONE);
								div1.setVisibility(View.VISIBLE);
								// On success, both breakdown rows are shown with the server's
								// credit and account figures, and the link is hidden so it can't
								// be tapped again. Any other status only sets the message text.
								if (response.getStatus().equals(ProtoGetCreditsInfo.Response.STATUS_CODES.SUCCESS)){
									creditAmtLayout.setVisibility(View.VISIBLE);
									userAmtLayout.setVisibility(View.VISIBLE);
									creditMsg.setVisibility(View.GONE);
									creditInfoLink.setVisibility(View.GONE);
									ultraCredit.setText(UIUtil.formatRupee(response.getTotalCredit(), false));
									userAmountValue.setText(UIUtil.formatRupee(response.getAccountAmount(), false));

								}else {
									creditMsg.setText("Unable to fetch Bill Break up now.");
								}
							}
						}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						progressBar.setVisibility(View.GONE);
						div1.setVisibility(View.VISIBLE);
						// An error that carries a network response is reported as a fetch failure. Any
						// other error is reported as a connection problem.
						if(error!=null&&error.networkResponse!=null){
							creditMsg.setText("Unable to fetch Bill Break up now.");
						}else {
							creditMsg.setText("Internet connection problem!");
						}

					}
				});
				networkRequest.setTag(TAG);

				// 70000 ms timeout, no retries and no backoff multiplier, so a slow response fails
				// once instead of being sent again.
				VolleyManager.getInstance(activity, ServerEnvironment.PRODUCTION)
						.addRequestWithPolicy(networkRequest, new DefaultRetryPolicy(70000, 0, 0.0F));

			}
		});


		return dialogView;
	}

	private void addFormFields(LinearLayout llBillPyment) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Shared by every row container. The margins are in pixels.
		layoutParams.setMargins(4, 4, 4, 4);

		for (InputField field : formFields) {

			LinearLayout container = new LinearLayout(activity);
			container.setOrientation(LinearLayout.HORIZONTAL);
			container.setLayoutParams(layoutParams);
			TextView fieldLabel = new TextView(activity);

			// field.value holds the field's name entry. When present, it becomes both the label
			// and the EditText hint.
			if (field.value != null) {
				fieldLabel.setText(field.value);
				fieldLabel.setTextAppearance(activity, R.style.TextViewCaptionBold);
				String hintText;
				// For example, a name of "Account No" that is not required gives "Account No
				// (Optional)", and a required one gives "Account No (Required)". A required name
				// that already contains "(" is used as is.
				if (field.required == false) {
					hintText = field.value + " (Optional)";
				} else {
					if (field.required && field.value.indexOf("(") == - 1) {
						hintText = field.value + " (Required)";
					} else {
						hintText = field.value;
					}
				}
				SpannableString hintSpan = new SpannableString(hintText);
				// The whole hint is scaled to 0.7, and a second 0.8 span covers everything from
				// the first "(" to the end.
				hintSpan.setSpan(new RelativeSizeSpan(0.7f), 0, hintText.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				if (hintText.contains("(")) {
					hintSpan.setSpan(new RelativeSizeSpan(0.8f), hintText.indexOf("("),
							hintText.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				field.editText.setHint(hintSpan);
			} else {
				if (field.label != null) {
					fieldLabel.setText(field.label);
				}
			}

			// field.hint holds the field's type entry, which is mapped to an Android input type.
			field.editText.setInputType(toInputType(field.hint));

			// field.error holds the max_length entry. It must be a decimal integer string, or
			// Integer.parseInt throws. It becomes a length filter that replaces any existing
			// filters.
			if (field.error != null) {
				InputFilter[] filterArray = new InputFilter[1];
				filterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(field.error));
				field.editText.setFilters(filterArray);
			}

			container.addView(fieldLabel);
			container.addView(field.editText);

			// A one-pixel separator is added after each row.
			ImageView div = new ImageView(activity);
			div.setBackgroundColor(activity.getResources().getColor(R.color.colorViewSeperator));
			div.setMaxHeight(1);
			div.setMaxWidth(ViewGroup.LayoutParams.MATCH_PARENT);

			llBillPyment.addView(container);
			llBillPyment.addView(div);
		}
	}

	/**
	 * Null gives plain text. Any other string must name an InputType constant, or valueOf throws
	 * IllegalArgumentException.
	 */
	private int toInputType(String hint) {
		if (hint == null) return android.text.InputType.TYPE_CLASS_TEXT;
		InputType inputType = InputType.valueOf(hint);
		switch (inputType) {
			case NUMBER:
				return android.text.InputType.TYPE_CLASS_NUMBER;
			case PHONE:
				return android.text.InputType.TYPE_CLASS_PHONE;
			case TEXT:
				return android.text.InputType.TYPE_CLASS_TEXT;
			case PASSWORD:
				return android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD;
		}
		return android.text.InputType.TYPE_CLASS_TEXT;
	}

	/**
	 * Resets formFields and hasPopupForm on every call, so no fields from an earlier merchant
	 * carry over. With no extra data, or no air_form_type entry, the list stays empty.
	 */
	private void loadFormFields(MerchantModel merchant) {
		formFields = new ArrayList<>();
		hasPopupForm = false;
		Map<String, String> extraData = null;
		if (merchant != null) {
			extraData = merchant.getExtraData();
		}
		if (extraData == null) return;
		final LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lparams.setMargins(4, 4, 4, 4);
		// Weight 1 lets each EditText take the width that its label leaves in the horizontal row.
		lparams.weight = 1f;

		String fieldFormType;
		if (extraData.containsKey(formTypeKey)) {
			fieldFormType = extraData.get(formTypeKey);
			FormType formType = FormType.valueOf(fieldFormType);

			// WEB and NONE return with no fields and leave hasPopupForm false.
			if (formType == FormType.POPUP || formType == FormType.BOTH) {
				hasPopupForm = true;
			} else {
				return;
			}  //----------load Popup fields only for now

			String stFormFields;
			List<Map<String, Object>> mformFields = null;
			stFormFields = extraData.get(formFieldsKey);
			// Gson returns null for a missing air_form_fields entry, which leaves the list empty.
			// Each element comes back as a map of JSON values.
			mformFields = new Gson().fromJson(stFormFields, List.class);

			if (mformFields != null) {
				int fieldsCount = mformFields.size();
				for (int i = 0; i < fieldsCount; i++) {
					Map<String, Object> mFieldsMap = mformFields.get(i);
					InputField field = new InputField();
					// Every attribute is cast to String, so the JSON must give them as strings,
					// for example "required": "true". A JSON number or boolean would fail the
					// cast.
					if (mFieldsMap.containsKey(idKey)) {
						field.label = (String) mFieldsMap.get(idKey);
					}
					if (mFieldsMap.containsKey(nameKey)) {
						field.value = (String) mFieldsMap.get(nameKey);
					}
					String hint;
					if (mFieldsMap.containsKey(typeKey)) {
						hint = (String) mFieldsMap.get(typeKey);
						field.hint = hint;
					}
					if (mFieldsMap.containsKey(minLengthKey)) {
						String minLength = (String) mFieldsMap.get(minLengthKey);
					}

					if (mFieldsMap.containsKey(maxLengthKey)) {
						field.error = (String) mFieldsMap.get(maxLengthKey);
					}

					if (mFieldsMap.containsKey(requiredKey)) {
						String required = (String) mFieldsMap.get(requiredKey);
						// Boolean.valueOf is true only for "true" in any letter case. Any other
						// text gives false.
						field.required = Boolean.valueOf(required);
					}
					// Each field gets its own EditText, with right-aligned text and the shared
					// layout params.
					field.editText = new EditText(activity);
					field.editText = new EditText(activity);
					field.editText.setGravity(Gravity.RIGHT);
					field.editText.setLayoutParams(lparams);
					formFields.add(field);
				}
			}
		}
	}

	/**
	 * This is a local broadcast, so only receivers registered through LocalBroadcastManager in
	 * this app get it. The account id sent from this class is always -1.
	 */
	private void sendCancelBroadcast(double amount,boolean convinenceFeeChecked) {
		Intent intent = new Intent("CANCEL_PAYMENT_ACTION");
		intent.putExtra("CANCEL_PAYMENT_ACCOUNT_ID", -1);
		intent.putExtra("CANCEL_PAYMENT_AMOUNT", amount);
		intent.putExtra("CANCEL_PAYMENT_CONVENIENCE_FEE_SHOWN", convinenceFeeChecked);
		intent.putExtra("CANCEL_PAYMENT_TXN_TYPE", ProtoCancelPayment.Request.TXN_TYPE.MERCHANT);
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
	}
}
