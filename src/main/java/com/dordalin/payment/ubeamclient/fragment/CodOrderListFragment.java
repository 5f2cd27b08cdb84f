/*
 * Shows the saved COD orders in a RecyclerView, reloading them from the database on every resume
 * and showing an empty view when there are none. The hosting activity must implement
 * CodOrderListener: onAttach captures it, each new CodOrderAdapter receives it, and onDetach
 * clears it. Two floating buttons either dial a support number or forward a not-in-list tap to the
 * listener.
 */
package com.dordalin.payment.ubeamclient.fragment;

import org.apache.commons.lang3.StringUtils;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODOrderModel;

import java.util.List;

import net.i2p.android.ext.floatingactionbutton.FloatingActionButton;

/**
 * A fragment representing a list of COD orders.
 * <p/>
 * Activities containing this fragment MUST implement the {@link CodOrderListener}
 * interface.
 */
public class CodOrderListFragment extends Fragment {

    private RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * Never changed from 1 in this class, so onCreateView always installs the linear layout
     * manager.
     */
    private int columnCount = 1;
    private CodOrderListener listener;
    private String supportNumber;
    /**
     * Replaced with a new adapter on every onResume.
     */
    private CodOrderAdapter adapter;
    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CodOrderListFragment() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws when the host lacks the listener, because the adapter and the not-in-list button
        // call it directly.
        if (context instanceof CodOrderListener) {
            listener = (CodOrderListener) context;
        } else {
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
        View view = inflater.inflate(R.layout.fragment_codorder_list, container, false);
        // Read each time the view is created. An empty value means none is stored, and dialNumber
        // then uses the fallback constant.
        supportNumber = DordaLinApplication.getInstance().getPostLoginSecurePrefs().getString("SUPPORT_NUMBER", "");

        recyclerView = view.findViewById(R.id.cod_recycle_view);
        emptyView = view.findViewById(R.id.empty_view);

        // Set the layout manager
        Context context = view.getContext();
        if (columnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
        }

        final FloatingActionButton btnCallDordaLin = view.findViewById(R.id.float_call_dordalin);
        final FloatingActionButton btnNotInList = view.findViewById(R.id.float_not_in_list);
        btnCallDordaLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialNumber(CustomerSupportFragment.SUPPORT_PHONE_NUMBER);
            }
        });

        btnNotInList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNotInListClicked();
            }
        });

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads only orders that have a config and have never been dismissed, newest receivedAt
        // first. The adapter's dismiss action increments dismissedCount, which keeps those orders
        // out after the next resume.
        List<CODOrderModel> orderList = new Select().from(CODOrderModel.class)
                .where("configModel is not null")
                .and("dismissedCount = 0")
                .orderBy("receivedAt desc")
                .execute();
        // A fresh adapter is built on each resume, so changes saved while away show up on return.
        adapter = new CodOrderAdapter(orderList, listener);
        recyclerView.setAdapter(adapter);
        // The null check covers a query that returns no list at all.
        if(orderList == null || orderList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the stored support number when it is non-empty and the given fallback otherwise.
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
     */
    private void dialNumber(String fallBackNumber) {
        String phoneNumber = null;
        if(!StringUtils.isEmpty(supportNumber)) {
            phoneNumber = supportNumber;
        } else {
            phoneNumber = fallBackNumber;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
        startActivity(intent);

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface CodOrderListener {
        void onSendStatusClicked(CODOrderModel item);
        void onPayClicked(CODOrderModel item, int amount, int position);
        void onCallClicked(String phone);
        void onTrackClicked(String url);
        void onNotInListClicked();
    }
}
