/*
 * Hosts a transaction list as a child fragment and filters it live from a search field.
 * onCreateView reuses the child already in fragment_container when there is one, otherwise it adds
 * a new one. Every text change passes the whole current search text to the child's adapter filter.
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

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.TransactionCursorAdapter;

import app.util.log.Logger;

public class UtilitiesTransactionFragment extends Fragment {

    private WalletTransactionsFragment listFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_utilities_transaction, container, false);

        // After a configuration change the child fragment manager may already hold the list, so it
        // is looked up by container id before a second copy is created.
        if (listFragment == null) {
            listFragment = (WalletTransactionsFragment) getChildFragmentManager()
                    .findFragmentById(R.id.fragment_container);
        }
        if (listFragment == null) {
            listFragment = new WalletTransactionsFragment();

            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, listFragment);
            fragmentTransaction.commit();
        }

        final EditText searchText = view.findViewById(R.id.searchUtilityTxn);
        searchText.setHint("Start Typing Top up or Redeem");
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TransactionCursorAdapter cursorAdapter;
                // If the child has no adapter yet, the keystroke is ignored. Each change filters
                // on the full current text, so typing "Top" filters on "T", then "To", then "Top".
                cursorAdapter = listFragment.getAdapter();
                if (cursorAdapter != null) {
                    Logger.info("SEARCH", "Filter string " + s);
                    cursorAdapter.getFilter().filter(s);
                    cursorAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Registers this fragment for the host's options menu callbacks.
        setHasOptionsMenu(true);
        return view;
    }
}
