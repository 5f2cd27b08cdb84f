/*
 * Lists all transactions from one cursor-backed adapter and opens a detail screen for the tapped
 * row. Loader 0 loads the full transaction cursor on a background thread, and onLoadFinished swaps
 * it into the adapter and then destroys the loader, so the load is one-shot. The adapter's filter
 * provider runs a separate filtered query for a search constraint. On a tap, the adapter's view
 * type for that row decides whether the peer-to-peer detail screen or the individual transaction
 * history screen opens.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.Toast;

import com.dordalin.payment.ubeamclient.IndividualTransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.PPTransactionDetailActivity;
import com.dordalin.payment.ubeamclient.adapter.TransactionHistoryAdapter;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

import app.util.log.Logger;

public class TransactionHistoryFragment extends androidx.fragment.app.ListFragment implements androidx.loader.app.LoaderManager.LoaderCallbacks<Cursor> {

    private TransactionHistoryAdapter adapter;

    /**
     * Keeps the cursor from the most recent background load; it is written on the loader's worker
     * thread.
     */
    private Cursor lastCursor;

    public TransactionHistoryAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new TransactionHistoryAdapter(getActivity(), null);

        // When the adapter is filtered, this provider turns the constraint's text into a filtered
        // transaction query, and that query's cursor replaces the full list.
        adapter.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {
                return TransactionModel.filterAllTransactionsCursor(constraint.toString());
            }
        });

        setListAdapter(adapter);

        // Starts the first load; setListShown(false) then shows progress until onLoadFinished.
        getLoaderManager().initLoader(0, null, this).forceLoad();

        setListShown(false);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public androidx.loader.content.Loader<Cursor> onCreateLoader(int arg0, Bundle arg1) {
        // onStartLoading forces a fresh query on every start, so no cached cursor is ever
        // returned.
        return new androidx.loader.content.AsyncTaskLoader<Cursor>(TransactionHistoryFragment.this.getActivity()) {
            @Override
            protected void onStartLoading() {
                super.onStartLoading();

                forceLoad();
            }

            @Override
            public Cursor loadInBackground() {

                lastCursor = TransactionModel.getAllTransactionsCursor();
                return lastCursor;
            }
        };
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader<Cursor> arg0, Cursor arg1) {
        setListShown(true);

        // The adapter's previous cursor is closed unless it is the same object as the new one,
        // which stays in use.
        Cursor oldCursor = adapter.swapCursor(arg1);
        if (oldCursor != null && oldCursor != arg1) {
            oldCursor.close();
        }

        // Destroying loader 0 after delivery means the list is loaded once per initLoader call.
        getLoaderManager().destroyLoader(0);

        setEmptyText("No Transactions Yet");

    }

    @Override
    public void onLoaderReset(androidx.loader.content.Loader<Cursor> arg0) {
        // Unlike a plain swap, the detached cursor is closed here as well.
        Cursor oldCursor = adapter.swapCursor(null);
        if (oldCursor != null) {
            oldCursor.close();
        }

    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // The row's view type chooses the target screen and the model used to read the row.
        int viewType = adapter.getItemViewType(position);


        // 23: peer-to-peer transaction row
        if (viewType == 23) {
            Cursor cursor = (Cursor) adapter.getItem(position);
            // The tapped row is read into a model only to get its transaction id. The record is
            // then fetched again by that id, and the detail screen receives the id as a string
            // extra "item_id".
            PeerToPeerTransactionModel p = new PeerToPeerTransactionModel();
            p.loadFromCursor(cursor);
            long txn_id =     p.getTransactionId();
            // Any failure in the lookup or launch is logged and reported to the user.
            try {
                 p = PeerToPeerTransactionModel.findByTransactionId(String.valueOf(txn_id));
                Intent intent = new Intent(getActivity(), PPTransactionDetailActivity.class);
                // If the lookup returns null, this call throws, and the catch below logs the error
                // and shows a short toast instead.
                intent.putExtra("item_id", String.valueOf(p.getTransactionId()));
                getActivity().startActivity(intent);
            }
            catch (Exception e) {
                Logger.error("TransactionHistoryFragment", "Could not open peer-to-peer transaction " + txn_id, e);
                Toast.makeText(getActivity(), "Transaction details unavailable", Toast.LENGTH_SHORT).show();
            }
        }
        else if (viewType == 19) {
            Cursor cursor = (Cursor) adapter.getItem(position);
            TransactionModel txn = new TransactionModel();
            txn.loadFromCursor(cursor);
            long txnId = txn.getTransactionId();
            Intent intent = new Intent(getActivity(), IndividualTransactionHistoryActivity.class);
            intent.putExtra("TXN_ID", txnId);
            getActivity().startActivity(intent);
        }
        else if (viewType == 24) {
            Cursor cursor = (Cursor) adapter.getItem(position);
            TransactionModel txn = new TransactionModel();
            txn.loadFromCursor(cursor);
            long txnId = txn.getTransactionId();
            Intent intent = new Intent(getActivity(), IndividualTransactionHistoryActivity.class);
            intent.putExtra("TXN_ID", txnId);
            getActivity().startActivity(intent);
        }
        else {
            Cursor cursor = (Cursor) adapter.getItem(position);
            TransactionModel txn = new TransactionModel();
            txn.loadFromCursor(cursor);
            long txnId = txn.getTransactionId();
            Intent intent = new Intent(getActivity(), IndividualTransactionHistoryActivity.class);
            intent.putExtra("TXN_ID", txnId);
            getActivity().startActivity(intent);
        }
    }




}
