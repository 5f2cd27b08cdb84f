/*
 * Lists pending bills, those neither dismissed nor paid, newest first, and reloads them when a
 * bill reminder broadcast arrives. onResume queries the database, builds a PendingBillAdapter over
 * the result and registers the refresh receiver; onPause and onDetach unregister it. The receiver
 * refills the same list object the adapter holds, then redraws it and switches between the list
 * and the empty view on the main thread. The host activity must implement OnBillSelectedListener,
 * which is handed to the adapter.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.PendingBillAdapter;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PendingBillModel;

import java.util.List;

public class PendingBillListFragment extends Fragment {

    private OnBillSelectedListener listener;
    /**
     * Never changed here, so onCreateView uses a single-column linear layout; a value above 1
     * would switch to a grid with that many columns.
     */
    private int spanCount = 1;
    /**
     * Action name a reminder broadcast must carry to reach refreshReceiver.
     */
    private final IntentFilter filter = new IntentFilter("FILTER_BILL_REMINDER_RECIEVED");

    /**
     * Reloads the pending bill list when a bill reminder broadcast is received.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            /*reload the list */
            List<PendingBillModel> currentModels = pendingBills;
            if (currentModels != null ) {
                // Cleared and refilled in place instead of replaced, because the adapter was built
                // over this same list object and would not see a new one.
                currentModels.clear();
            }
            List<PendingBillModel> models = new Select().from(PendingBillModel.class)
                    .where("dismissedCount = 0 AND paymentDone = 0")
                    .orderBy("receivedAt desc")
                    .execute();
            pendingBills.addAll(models);
            // The receiver can run on the sender's thread, for example with sendBroadcastSync, so
            // view updates are posted to the main looper unless this is already the main thread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                adapter.notifyDataSetChanged();
                showListOrEmpty();
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        showListOrEmpty();
                    }
                });
            }

        }
    };
    private PendingBillAdapter adapter;
    private RecyclerView billList;
    private TextView emptyView;
    /**
     * Shared by the adapter and refreshReceiver; replaced by a fresh query on each resume.
     */
    List<PendingBillModel> pendingBills;

    public PendingBillListFragment() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnBillSelectedListener) {
            listener = (OnBillSelectedListener) context;
        } else {
            // A host that does not implement OnBillSelectedListener fails at attach time instead
            // of at the first selection.
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending_bill_list, container, false);

        billList = view.findViewById(R.id.cod_recycle_view);

        emptyView = view.findViewById(R.id.empty_view);

        Context context = view.getContext();
        if (spanCount <= 1) {
            billList.setLayoutManager(new LinearLayoutManager(context));
        } else {
            billList.setLayoutManager(new GridLayoutManager(context, spanCount));
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops refreshes while paused; onResume registers again and reruns the query, so the list
        // is current on return.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        if (refreshReceiver != null) {
            // Unregistering again after onPause does no harm, because LocalBroadcastManager
            // ignores a receiver it does not hold.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        pendingBills = new Select().from(PendingBillModel.class)
                .where("dismissedCount = 0 AND paymentDone = 0")
                .orderBy("receivedAt desc")
                .execute();
        // A new adapter is made on each resume, bound to the fresh list and the current host
        // listener.
        adapter = new PendingBillAdapter(pendingBills, listener);
        billList.setAdapter(adapter);
        if (pendingBills == null || pendingBills.isEmpty()) {
            billList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            billList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity())
                    .registerReceiver(refreshReceiver, filter);
        }

    }

    /**
     * Same visibility rule as onResume: a null or empty list hides the RecyclerView and shows the
     * empty view.
     */
    private void showListOrEmpty() {
        boolean empty = pendingBills == null || pendingBills.isEmpty();
        billList.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Implemented by the host activity and passed to each PendingBillAdapter, together with the
     * bill list.
     */
    public interface OnBillSelectedListener {
        void onBillSelected(PendingBillModel bill, int operation);
    }
}
