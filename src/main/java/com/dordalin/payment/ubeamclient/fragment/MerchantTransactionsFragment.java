/*
 * Shows a transaction history list in a child fragment and filters it by what the user types into
 * a search box. When the view is created, it reuses the child fragment already attached to the
 * container, or adds a new one. It then attaches a text watcher that passes each edit to the
 * child's adapter filter.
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

public class MerchantTransactionsFragment extends Fragment {
    private static String TAG = MerchantTransactionsFragment.class.getSimpleName();

    private MerchantHistoryFragment listFragment;

    @Override
    public View onCreateView(LayoutInflater layInflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = layInflater.inflate(R.layout.fragment_navigation_transcationhistory, container, false);


        // The child fragment manager keeps its children when the view is recreated. Looking the
        // child up first stops a second copy being added to the same container.
        if (listFragment == null) {
            listFragment = (MerchantHistoryFragment) getChildFragmentManager()
                    .findFragmentById(R.id.view_txn_history_container);
        }
        if (listFragment == null) {
            listFragment = new MerchantHistoryFragment();

            FragmentTransaction txnFragmentTransaction =
                    getChildFragmentManager().beginTransaction();

            txnFragmentTransaction.add(R.id.view_txn_history_container, listFragment);
            txnFragmentTransaction.commit();
        }


        EditText editTextSearchTxtList = rootView.findViewById(R.id.searchTxn);
        editTextSearchTxtList.setHint("Start Typing Merchant Name");
        editTextSearchTxtList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter can be null before the child fragment has built its list. In that
                // case the keystroke is ignored and is not applied later.
                TransactionCursorAdapter temp = listFragment.getAdapter();
                if (temp != null) {
                    Logger.info(TAG, "Filter string " + charSequence);
                    // Each keystroke sends the whole current text as the filter, so deleting
                    // characters widens the results again.
                    temp.getFilter().filter(charSequence);
                    temp.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        setHasOptionsMenu(true);
        return rootView;
    }

}
