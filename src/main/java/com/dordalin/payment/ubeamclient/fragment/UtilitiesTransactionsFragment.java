/*
 * Hosts a UtilitiesHistoryFragment in its fragment_container and filters that child's transaction
 * list as the user types in a search box. onCreateView reuses the child already held in the field
 * or found in the child fragment manager, and adds a new one only when neither exists. Each text
 * change passes the full current text to the child's TransactionCursorAdapter filter.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.log.Logger;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.TransactionCursorAdapter;

public class UtilitiesTransactionsFragment extends Fragment {


    private UtilitiesHistoryFragment transactionHistoryFragment;

    @Override
    public View onCreateView (LayoutInflater inflater,
                              ViewGroup container,
                              Bundle savedInstanceState)
    {

        View v = inflater.inflate(R.layout.fragment_utilities_transaction, container, false);

        // The field is checked first, then the child fragment manager, so a recreated view or
        // restored state does not add a second history fragment on top of the first.
        if(transactionHistoryFragment == null)
        {
            transactionHistoryFragment = (UtilitiesHistoryFragment) getChildFragmentManager().findFragmentById(R.id.fragment_container);
        }
        if(transactionHistoryFragment == null)
        {
            transactionHistoryFragment = new UtilitiesHistoryFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, transactionHistoryFragment);
            transaction.commit();
        }

        final EditText serachTxns = v.findViewById(R.id.searchUtilityTxn);

        serachTxns.setHint("Start Typing Landline, Prepaid, Postpaid, Electricity");

        serachTxns.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter can be null until the child has set it up; in that case the
                // keystroke is ignored.
                TransactionCursorAdapter adapter = transactionHistoryFragment.getAdapter();

                if(adapter !=null)
                {
                    Logger.info("SEARCH", "Filter string " + charSequence);
                    // The filter runs on every character change with the whole current text, not
                    // just the typed character.
                    adapter.getFilter().filter(charSequence);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        return v;
    }
}
