/*
 * Adapts the phone recharge screen to datacards: it hides the top-up and special radios, plan
 * browsing and recommendations, and takes datacard operators from the local operator table or,
 * when that has none, from resource arrays. Each spinner selection is reported to
 * interactionListener as an operator code. Recharge details are pre-filled from the activity's
 * intent extras, or from the fragment arguments when there are none. findViews sets
 * operatorSpinner and rupeeSymbol, so it has to run before loadOperators attaches the spinner
 * listener and before readRechargePacks builds the plan summary.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.view.ContactsEditText;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.TelecomOperator;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

import app.util.log.Logger;
import org.apache.commons.lang3.StringUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatacardRechargeFragment extends PhoneRechargeFragment  {
	private static final String TAG = DatacardRechargeFragment.class.getSimpleName();
	private List<TelecomOperator> telecomOperators;
	private Spinner operatorSpinner;
	private String rupeeSymbol;
	
	/**
	 * Finds the name's index in operatorNames, ignoring case, and returns operatorCodes at that
	 * index. With names {A, B, C}, "b" sets code to 1 and returns operatorCodes[1]; a name that
	 * matches nothing leaves code at 0 and returns operatorCodes[0].
	 */
	public int fetchCircleCode(String operatorName) {
		int code = 0;
		int x = 0;
		for (String name: operatorNames) {
	        if(name.equalsIgnoreCase(operatorName)) {
	            code = x;
	        } else {
	            x++;
	        }
	    }
		return operatorCodes[code];
	}
	
	@Override
	protected void onRadioChanged(int id) {
		super.onRadioChanged(id);
	}
	
	@Override
	protected void setBrowseVisibility(int visibility) {
		// The argument is ignored, so plan browsing stays hidden whatever the superclass asks.
		browsePlanButton.setVisibility(View.GONE);
	}
	
	@Override
	protected void setPlanVisibility(int visibility) {
		recommendationLayout.setVisibility(View.GONE);
	}
	
	@Override
	protected void loadOperators() {
		super.loadOperators();
		
		telecomOperators = TelecomOperator
				.findByType(TelecomOperator.OperatorType.DATACARD);
		// operators takes the table result even when it is null or empty, while the code and name
		// arrays below fall back to resources in that case.
		operators = telecomOperators;
		if( telecomOperators != null && telecomOperators.size()>0){
			operatorCodes = new int[telecomOperators.size()];
			operatorNames = new String[telecomOperators.size()];
			int j = 0;
			for( TelecomOperator  o : telecomOperators ){
				operatorCodes[j] = o.getOperatorId();
				operatorNames[j] = o.getOperatorName();
				j++;
			}
		}else{
			operatorCodes = getResources().getIntArray(R.array.datacard_operators_code);
			operatorNames = getResources().getStringArray(R.array.datacard_operators);
		}
		
		operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		      @Override
		      public void onItemSelected(AdapterView<?> arg0, View arg1,
		          int position, long id) {
		    	  // position indexes telecomOperators directly, so the spinner entries must be in
		    	  // the same order as that list.
		    	  if( telecomOperators != null && telecomOperators.size()>0){
					  TelecomOperator  operator = telecomOperators.get(position);
					  interactionListener.onOperatorSelected(operator.getOperatorId());
					  fillHintFromOperator(operator);
				  }else{
			    	  String operatorCode = operatorSpinner.getSelectedItem().toString();
					  int op = fetchCircleCode(operatorCode);
					  interactionListener.onOperatorSelected(op);
				  }
		      }
		      
		      @Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
		    });
	}

	@Override
	protected void showFlexiOptions(int visibility) {
		
	}
	
	@Override
	protected void readRechargePacks() {
		// Intent extras take priority; the arguments are read only when the intent carries no
		// extras.
		Bundle bundle = getActivity().getIntent().getExtras();
		if (bundle == null) {
			bundle = getArguments();
		}
		if (bundle != null) {
			restoreFromBundle(bundle);
		}
	}

	@Override
	protected void findViews(View view) {
		super.findViews(view);
		mobileInput.setHint(getResources().getString(R.string.enter_datacard_number_hint));
		topupRadio.setVisibility(View.GONE);
		specialRadio.setVisibility(View.GONE);
		operatorSpinner = view.findViewById(R.id.nwprovider);
		mobileInput = (ContactsEditText) view.findViewById(R.id.actv_recharge);
		mobileInput.setCrop(10);
		disclaimerText.setVisibility(View.VISIBLE);

		// Recharges from this screen are recorded as datacard prepaid, and startPlansActivity
		// passes this value on.
		txnType = TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION;
		rupeeSymbol = getActivity().getResources().getString(R.string.rupee_symbol);
	}

	@Override
	protected void startPlansActivity(Intent intent) {
		intent.putExtra("DATA_OPTION_ONLY", true);
		intent.putExtra("datacard_txn", txnType);
		// Started from the activity, so the result for request code 1807 goes to the activity's
		// onActivityResult, not this fragment's.
		getActivity().startActivityForResult(intent, 1807);
	}

	private void restoreFromBundle(Bundle bundle) {
		int rechargeTypeCode = 0;
		if (bundle != null) {
			// getInt returns 0 when the key is missing, and only the two datacard categories
			// restore anything.
			int type = bundle.getInt("type");
			if (type == TransactionModel.TransactionCategory.DATACARD_POSTPAID_TRANSACTION.getValue()
					|| type == TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue()) {
				amountField.setText(bundle.getString("amount"));
				mobileInput.setText(bundle.getString("msisdnRecharged"));
				String description = "";
				if (bundle.getString("rechargePacks") != null) {
					String jsonString = (bundle.getString("rechargePacks"));
					try {
						JSONArray jsonArray = new JSONArray(jsonString);
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject object = jsonArray.getJSONObject(i);
							// Fractional amounts are truncated, so 251.5 is shown as 251.
							int amount = Double.valueOf(object.getDouble("amount")).intValue();
							String desc = object.getString("desc");
							description = description + rupeeSymbol + String.valueOf(amount) + ", ";
							// Counted once the entry is read, so an entry that fails to parse is
							// not counted.
							rechargeTypeCode++;
						}
					} catch (JSONException e) {
						// A parse failure stops the loop but keeps every entry already added, and
						// rechargeTypeCode still matches that count.
						Logger.verbose(TAG,"JSONException in fillDataFromBundle: " + e.getMessage());
					}
				}
				// The trailing ", " is cut and a count prefix added: amounts 98 and 251 with
				// symbol S give "S98, S251, ", then "2 plans: S98, S251".
				if (rechargeTypeCode == 1){
					description = "1 plan: " + description.substring(0, description.length() - 2);
				} else if (rechargeTypeCode > 1) {
					description = rechargeTypeCode + " plans: " + description.substring(0, description.length() - 2);
				}

				if (!StringUtils.isEmpty(description)
						&& description.length() > 2) {
					planDetails.setVisibility(View.VISIBLE);
					planDetails.setText(description);
				}
			}
		}
	}


	private void fillHintFromOperator(TelecomOperator telecomOperator) {
		try {
			// The first "parameters" entry of the operator's JSON extras supplies the hint and a
			// length, used as the input's maximum width in ems.
			JSONObject jsonObject = new JSONObject(telecomOperator.getExtras());
			JSONArray array = jsonObject.getJSONArray("parameters");
			JSONObject object = (JSONObject) array.get(0);

			int limit = object.getInt("length");
			String hintValue = object.getString("displayName");
			mobileInput.setHint(hintValue);
			mobileInput.setMaxEms(limit);
		} catch (JSONException e) {
			// A missing or malformed part of the extras falls back to a fixed hint and a width of
			// 15 ems.
			mobileInput.setHint("Datacard number");
			mobileInput.setMaxEms(15);
		}
	}

}
