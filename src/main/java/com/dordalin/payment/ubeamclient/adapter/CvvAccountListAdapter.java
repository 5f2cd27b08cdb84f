/*
 * Shows one row per saved card account, each with a masked account number, a card-network icon, a
 * CVV field and a proceed button. getView reuses recycled rows through an AccountViewHolder kept
 * in the row's tag, and on each call it rebinds every listener to that row's account. The required
 * CVV length comes from CardUtils for the account. The text watcher hides the keyboard once that
 * length is reached, and the button either hands the CVV to the CvvEnteredListener or shows a
 * toast.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

import app.data.sync.UIUtil;

import java.util.List;

public class CvvAccountListAdapter extends BaseAdapter  {

	/**
	 * The caller's list is stored as given, not copied, and getCount, getItem and getView all read
	 * it.
	 */
	private List<AccountModel> accounts;
	private CvvEnteredListener listener;
	private Activity activity;
	private Handler handler = new Handler();
	public CvvAccountListAdapter(Activity activity,
			List<AccountModel> accounts,
			CvvEnteredListener listener
			) {
		this.activity = activity;
		this.accounts = accounts;
		this.listener = listener;
	}




	@Override
	public int getCount() {
		return accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AccountViewHolder accountViewHolder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// With a null parent the root's layout attributes from the XML are not applied to the
			// inflated row.
			convertView = inflater
					.inflate(R.layout.item_f_navitation_manageaccount_si_banks_loan_redesigned, null);

			accountViewHolder = new AccountViewHolder(convertView);

			convertView.setTag(accountViewHolder);
		} else {
			accountViewHolder = (AccountViewHolder) convertView.getTag();
		}

		final AccountModel accountModel = accounts.get(position);

		// Only the masked string is shown, minus its first five characters.
		accountViewHolder.accountNumber.setText(UIUtil.maskAccountForDisplay(accountModel).substring(5));

		// A final copy is needed because accountViewHolder is assigned in both branches above, and
		// the anonymous listeners below may only capture effectively final locals.
		final  AccountViewHolder holderRef = accountViewHolder;
		// Recycled rows keep their old EditText contents, so the field is emptied on every bind;
		// otherwise a CVV typed for one account would appear under another.
		accountViewHolder.cvvField.setText("");

		accountViewHolder.cardTypeIcon.setImageResource(cardIconFor(accountModel.getAccountPrimaryNumber(), accountModel.getCardType()));

		// Only a CVV of the card's length (4 for AMEX, 3 otherwise) is passed on to the listener
		accountViewHolder.proceedButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Exactly the card's CVV length is required, so "12" shows the toast instead.
					// Exceptions thrown by the listener are swallowed.
					if (holderRef.cvvField.getText().toString().length() == CardUtils.maxCardLength(accountModel.getAccountPrimaryNumber(), accountModel.getCardType())){
						listener.onCvvEntered(holderRef.cvvField.getText().toString());
					}else{
						Toast.makeText(activity,"enter valid CVV",Toast.LENGTH_LONG).show();
					}
				} catch (Exception ex) {

				}
			}
		});

		// DONE and NEXT both just hide the keyboard; returning true consumes the action, so NEXT
		// does not move focus on to another field.
		accountViewHolder.cvvField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					hideKeyboard(holderRef.cvvField);
					return true;
				} else if (actionId == EditorInfo.IME_ACTION_NEXT) {
					hideKeyboard(holderRef.cvvField);
					return true;
				}
				return false;
			}
		});

		// The previous watcher captured an earlier row's account, so it is removed before the new
		// one is added; without this a recycled row would stack watchers that react to other
		// accounts' CVV lengths.
		if (holderRef.cvvWatcher != null) {
			holderRef.cvvField.removeTextChangedListener(holderRef.cvvWatcher);
		}
		holderRef.cvvWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The keyboard hides as soon as the card's last CVV character is typed.
				if (holderRef.cvvField.getText().toString().length() == CardUtils.maxCardLength(accountModel.getAccountPrimaryNumber(), accountModel.getCardType())) {
					hideKeyboard(holderRef.cvvField);
				}
			}
		};
		accountViewHolder.cvvField.addTextChangedListener(holderRef.cvvWatcher);


		return convertView;
	}

	/**
	 * Caches a row's views so recycled rows skip findViewById; cvvWatcher is the only field
	 * changed after construction.
	 */
	class AccountViewHolder {
		public TextView accountNumber;
		public EditText cvvField;
		public Button proceedButton;
		public ImageView cardTypeIcon;
		public TextWatcher cvvWatcher;
		public AccountViewHolder(View base) {

			accountNumber = base.findViewById(R.id.bankAccountNumber);
			LinearLayout upis = base.findViewById(R.id.upi_account_layout);
			cvvField = base.findViewById(R.id.cvv_edit_text);
			proceedButton = base.findViewById(R.id.proceed_btn);
			cardTypeIcon = base.findViewById(R.id.card_type);
			base.findViewById(R.id.account_layout);

		}
	}

	/**
	 * Receives the CVV text only when it has the card's CVV length.
	 */
	public interface CvvEnteredListener {
		void onCvvEntered(String cvv);
	}

	public void onItemSelected(int position) {
	}


	/**
	 * Maps the CardUtils card type to a drawable: MASTERCARD and MAESTRO share one icon, and any
	 * other type falls back to the bank icon.
	 */
	private int cardIconFor(String number, int cardNetworkId) {
		CardUtils.CardType type = CardUtils.getCardType(number, cardNetworkId);

		switch (type) {
			case AMEX:
				return R.drawable.amex;
			case VISA:
				return R.drawable.visa;
			case MASTERCARD:
			case MAESTRO:
				return R.drawable.mastercard;
			case RUPAY:
				return R.drawable.rupay;
		}

		return R.drawable.bank;
	}

	private void hideKeyboard(View view) {
		// HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED; the passed view
		// only supplies the window token.
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
