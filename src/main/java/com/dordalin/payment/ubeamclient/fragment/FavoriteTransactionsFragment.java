/*
 * Shows the payee of one peer-to-peer transaction in the collapsing toolbar and lists every
 * transaction with that payee. onCreate resolves the transaction from the item_id argument, first
 * as a transaction id and then as a display id. It sets the toolbar title and, when the
 * application reports data not loaded, a circular contact photo. onCreateView queries the payee's
 * transactions on a background thread and installs a P2PTransactionHistoryAdapter on the UI
 * thread, relying on onCreate having set the transaction field.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.sync.UIUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.P2PTransactionHistoryAdapter;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;

import java.util.List;

/**
 * Shows the transactions with the payee of the selected {@link PeerToPeerTransactionModel}.
 */
public class FavoriteTransactionsFragment extends Fragment {

    /**
     * Set in onCreate and read later by the background query in onCreateView.
     */
    private PeerToPeerTransactionModel transaction;
    /**
     * Refers to a view inside the host activity's toolbar, not to this fragment's own layout.
     */
    private ImageView statusIcon;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public FavoriteTransactionsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an item_id argument nothing is resolved and the transaction stays null.
        if (getArguments().containsKey("item_id")) {
            String transactionId = getArguments().getString("item_id");
            transaction = PeerToPeerTransactionModel.findByTransactionId(transactionId);
            if(transaction == null) {
                // Falls back to treating the argument as a display id when no transaction has it
                // as its transaction id.
                transaction = PeerToPeerTransactionModel.findByTransactionDisplayId(transactionId);
            }
            Activity activity = this.getActivity();

            // get the activity that is calling this fragment, get appbarlayout and modify title of the page
            CollapsingToolbarLayout appBarLayout = activity.findViewById(R.id.toolbar_layout);
            // The title and photo are set only when the host activity contains the collapsing
            // toolbar.
            if (appBarLayout != null) {
                String msisdn = transaction.getPayeeMsisdn();
                appBarLayout.setTitle(msisdn);
                statusIcon = appBarLayout.findViewById(R.id.transaction_status_icon);

                // Load the payee's contact photo as a round image
                if(DordaLinApplication.getInstance() != null && !DordaLinApplication.getInstance().isDataLoaded()) {
                    // Looks up a contact photo URI for the payee's number; if Glide receives a
                    // null model, the fallback contact drawable is shown instead.
                    Uri contactUri = UIUtil.getContactPhotoUri(msisdn, getActivity());
                    RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
                    requestBuilder.load(contactUri);
                    requestBuilder.apply(new com.bumptech.glide.request.RequestOptions().circleCrop()
                                    .fallback(R.drawable.ic_contact_image))
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(statusIcon) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    // The bitmap is wrapped in a circular RoundedBitmapDrawable
                                    // before display, on top of Glide's circleCrop.
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    statusIcon.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_sendmoney_favorite_transactions_list, container, false);

        // The list is populated only when the inflated root is a CoordinatorLayout.
        if (rootView instanceof CoordinatorLayout) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    // The database query runs off the UI thread; the adapter is created back on
                    // the UI thread through runOnUiThread.
                    final List<PeerToPeerTransactionModel> transactions = PeerToPeerTransactionModel.findByPayeeMsisdn(transaction.getPayeeMsisdn());
                    final Activity activity = getActivity();
                    // Stops when the fragment has no activity by the time the query finishes,
                    // since there is nothing to post the result to.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            P2PTransactionHistoryAdapter adapter = new P2PTransactionHistoryAdapter(activity, transactions, null);

                            RecyclerView recyclerView = rootView.findViewById(R.id
                                    .list);
                            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                            recyclerView.setAdapter(adapter);
                        }
                    });
                }
            });

        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
