/*
 * Lists merchant payments from TransactionModel. When the activity is created, a one-shot
 * AsyncTaskLoader fetches the payment cursor off the main thread and hands it to a
 * TransactionCursorAdapter. The adapter's filter runs filterPaymentsByMerchant with the constraint
 * text. Tapping a row opens IndividualTransactionHistoryActivity for that row's transaction id.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.FilterQueryProvider;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.dordalin.payment.ubeamclient.IndividualTransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.adapter.TransactionCursorAdapter;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

public class MerchantHistoryFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private TransactionCursorAdapter mAdapter;

    public TransactionCursorAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts with a null cursor; the real one arrives in onLoadFinished.
        mAdapter = new TransactionCursorAdapter(getActivity(), null, TransactionCursorAdapter.TransactionCategory.MERCHANT);

        mAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {

                return TransactionModel.filterPaymentsByMerchant(constraint.toString());

            }
        });
        setListAdapter(mAdapter);


        // forceLoad starts the query at once, and setListShown(false) shows the progress indicator
        // until data arrives.
        getLoaderManager().initLoader(0, null, this).forceLoad();

        setListShown(false);

    }


    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {

        AsyncTaskLoader<Cursor> loader = new AsyncTaskLoader<Cursor>(getActivity()) {

            @Override
            protected void onStartLoading() {
                super.onStartLoading();
                forceLoad();
            }

            @Override
            public Cursor loadInBackground() {
                return TransactionModel.getPaymentCursor();
            }
        };

        return loader;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {

        setListShown(true);
        mAdapter.changeCursor(data);

        // Loader 0 is destroyed once its data is delivered, so a later initLoader with id 0 builds
        // a fresh loader.
        getLoaderManager().destroyLoader(0);

        setEmptyText("No merchant transactions yet");

    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        mAdapter.changeCursor(null);
    }

    @Override
    public void onDestroyView() {
        if (mAdapter != null) {
            // Detaches the cursor when the view goes; CursorAdapter.changeCursor also closes the
            // cursor it replaces.
            mAdapter.changeCursor(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // A CursorAdapter takes the item id from the cursor's _id column. It is sent as TXN_ID
        // with request code 19.
        long txnId = mAdapter.getItemId(position);
        Intent intent = new Intent(getActivity(), IndividualTransactionHistoryActivity.class);
        intent.putExtra("TXN_ID", txnId);
        startActivityForResult(intent, 19);

    }
}
