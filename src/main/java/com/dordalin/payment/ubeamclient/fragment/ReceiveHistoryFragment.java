/*
 * Lists the current customer's received-money transactions, fetched by a protobuf POST through
 * VolleyManager each time the fragment resumes while needsRefresh is true. The progress bar is
 * shown before the request and hidden on either outcome. A SUCCESS response is stored in
 * receiveTransactions and bound to the list on the UI thread through a new
 * ReceiveTransactionAdapter. Tapping a row opens IndividualReceiveDetailActivity with the row's
 * fields as extras under request code 169. Returning from that screen switches the parent's page
 * and turns off later refetches.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordalin.payment.customer.IndividualReceiveDetailActivity;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.ReceiveTransactionAdapter;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoFetchReceiveMoneyTransactions;

import app.util.log.Logger;
import app.net.request.ProtoRequest;

import java.util.ArrayList;
import java.util.List;

public class ReceiveHistoryFragment extends Fragment {
    private static final String TAG = ReceiveHistoryFragment.class.getSimpleName();
    private ListView historyListView;
    private ProgressBar progressBar;
    private List<ProtoFetchReceiveMoneyTransactions.Response.ReceiveTransaction> receiveTransactions;
    /**
     * Starts as true, so the first onResume fetches. onActivityResult sets it to false and nothing
     * in this class sets it back, so resumes after a detail screen skip the fetch.
     */
    private boolean needsRefresh = true;

    private void fetchReceiveMoney() {
        progressBar.setVisibility(View.VISIBLE);
        UserData userData = UserDataManager.getInstance().getUserData();
        com.dordalin.upay.protocol.ProtoFetchReceiveMoneyTransactions.Request protobufRequest =
                ProtoFetchReceiveMoneyTransactions.Request.newBuilder().setCustomerId(userData.getCustomerId()).build();

        ProtoRequest<ProtoFetchReceiveMoneyTransactions.Response> protoRequest = new ProtoRequest<>(Request.Method.POST,
                "https://api.payments.example/app_server/customer/fetch_receive_money", protobufRequest,
                ProtoFetchReceiveMoneyTransactions.Response.getDefaultInstance(),
                new Response.Listener<ProtoFetchReceiveMoneyTransactions.Response>() {
                    @Override
                    public void onResponse(ProtoFetchReceiveMoneyTransactions.Response response) {
                        progressBar.setVisibility(View.GONE);
                        handleResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors only hide the spinner and are logged; the list keeps what it showed
                // before, or the empty view.
                progressBar.setVisibility(View.GONE);
                Logger.info(TAG, error.toString());
            }
        });
        // Uses a 70000 ms timeout with zero retries and a zero backoff multiplier, so a slow call
        // fails once instead of being sent again.
        VolleyManager.getInstance(getActivity(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(protoRequest, new DefaultRetryPolicy(70000, 0, 0));
    }

    private void setupItemClickListener() {
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ProtoFetchReceiveMoneyTransactions.Response.ReceiveTransaction receiveTransaction = (ProtoFetchReceiveMoneyTransactions.Response.ReceiveTransaction) historyListView.getItemAtPosition(i);
                Intent intent = new Intent(getActivity(), IndividualReceiveDetailActivity.class);
                intent.putExtra("sender_info", receiveTransaction.getSenderInfo());
                intent.putExtra("txn_amount", receiveTransaction.getAmount());
                intent.putExtra("txn_status", receiveTransaction.getTxnStatus().toString());
                intent.putExtra("txn_timestamp", receiveTransaction.getTxnTime());
                intent.putExtra("txn_id", receiveTransaction.getTxnId());
                intent.putExtra("receive_instrument", receiveTransaction.getInstument().toString());
                intent.putExtra("receive_remarks", receiveTransaction.getRemarks());
                // The masked account number is added only for ACCOUNT receipts that carry a
                // non-empty one; other receipts leave the extra absent.
                if (receiveTransaction.getInstument() == ProtoFetchReceiveMoneyTransactions.Response.ReceiveTransaction.RECEIVING_INSTRUMENT.ACCOUNT && !TextUtils.isEmpty(receiveTransaction.getMaskedAccountNumber()))
                    intent.putExtra("receive_account_number", receiveTransaction.getMaskedAccountNumber());
                startActivityForResult(intent, 169);
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Any return from the detail screen, whatever its result code, moves the host
        // ReceiveMoneyActivity to page 1. If the host is another type, the cast throws and is only
        // logged, and needsRefresh stays true.
        if(requestCode==169){
            try{
                ((com.dordalin.payment.ubeamclient.ReceiveMoneyActivity)getActivity()).setCurrentPage(1);
                needsRefresh = false;
            }catch(Exception e){
                Logger.info(TAG,e.toString());
            }

        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_receive_history, container, false);
        historyListView = view.findViewById(R.id.receive_history_lv);
        progressBar = view.findViewById(R.id.progressbar);
        List<ProtoFetchReceiveMoneyTransactions.Response.ReceiveTransaction> receiveTranscations = new ArrayList<>();
        ReceiveTransactionAdapter receiveTransactionAdapter = new ReceiveTransactionAdapter(getActivity(), receiveTranscations);
        // While no adapter is attached, the list shows emptyView until handleResponse sets one.
        historyListView.setEmptyView(view.findViewById(R.id.emptyView));
        setupItemClickListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(needsRefresh)
        fetchReceiveMoney();
    }

    private void handleResponse(ProtoFetchReceiveMoneyTransactions.Response response) {
        // A status other than SUCCESS leaves the list unchanged. The adapter is swapped only on
        // the UI thread, and only while the activity exists and is not finishing.
        if (response.getStatus() == ProtoFetchReceiveMoneyTransactions.Response.STATUS_CODES.SUCCESS) {

            receiveTransactions = response.getReceiveTransactionsList();
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ReceiveTransactionAdapter receiveTransactionAdapter = new ReceiveTransactionAdapter(getActivity(), receiveTransactions);
                        historyListView.setAdapter(receiveTransactionAdapter);
                    }
                });
            }
        }
    }
}
