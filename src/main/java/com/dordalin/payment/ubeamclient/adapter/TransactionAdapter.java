/*
 * Lists peer-to-peer transactions in a RecyclerView, with one empty-state row when the list is
 * empty. getItemCount and getItemViewType work together: an empty list reports one item of type
 * 10, onCreateViewHolder inflates it as an EmptyViewHolder, and onBindViewHolder skips it. Each
 * transaction row shows the payee, a summary with amount and formatted date, a status icon and
 * label, and a refund button only for some failures, and it forwards clicks to the fragment's
 * TransactionListener. While the application's data is not yet loaded, a ContactPhotoHandler query
 * fills in the payee's contact photo.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.QuickContactBadge;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.fragment.TransactionListFragment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TransactionAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; read on every count, view-type and bind call.
     */
    private List<PeerToPeerTransactionModel> transactions;
    /**
     * May be null; each click handler checks it before calling.
     */
    private final TransactionListFragment.TransactionListener listener;
    /**
     * Package-private so ContactPhotoHandler and the bitmap targets can read it.
     */
    Context context;
    /**
     * Shared by all adapter instances and built with the default locale; older rows use the
     * weekday, month and day pattern below.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("E, MMM dd");

    public TransactionAdapter(Context context, List<PeerToPeerTransactionModel> items, TransactionListFragment.TransactionListener listener) {
        transactions = items;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so the empty-state row has a position: three transactions
        // give 3, none gives 1.
        if (transactions.size() > 0) {
            return transactions.size();
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 10 comes only from getItemViewType when the list is empty.
        if(viewType == 10) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.send_money_empty_list, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_sendmoneytransactions, parent, false);
            return new TransactionViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {

        // Empty-state holders need no binding.
        if (h instanceof TransactionViewHolder) {

            final PeerToPeerTransactionModel transactionModel = transactions.get(position);
            final TransactionViewHolder holder = (TransactionViewHolder) h;
            // Stored on the holder so the click listeners read whichever transaction the holder is
            // bound to at click time.
            holder.transaction = transactionModel;
            holder.title.setText(transactionModel.getPayeeNickName());
            String contactNo = transactionModel.getPayeeMsisdn();
            holder.mobileNumber.setText(contactNo);
            // Refund transactions use the refund wording and all others read as a last payment; an
            // amount of 250 gives "Last Payment ₹250 on " followed by the formatted time or date.
            if(transactionModel.getTransactionType().equals(PeerToPeerTransactionModel.TransactionType.REFUND_MONEY_TRANSACTION)) {
                holder.content.setText(String.format("Refund Money of ₹%s on %s", transactionModel.getTotalAmount(),formatDate(transactionModel.getRequestTime())));
            } else {
                holder.content.setText(String.format("Last Payment ₹%s on %s", transactionModel.getTotalAmount(),formatDate(transactionModel.getRequestTime())));
            }

            PeerToPeerTransactionModel.TransactionStatus status = transactionModel.getStatus();

            // Statuses are tested in four groups in this order: the first and third groups show
            // the failed icon and label, the second shows the pending tick, and any status not
            // listed falls through to success.
            if(status.equals(PeerToPeerTransactionModel.TransactionStatus.failed_account_info) || status.equals(PeerToPeerTransactionModel.TransactionStatus.failed_send_money)
                    || status.equals(PeerToPeerTransactionModel.TransactionStatus.failed_receive_money)
                    || status.equals(PeerToPeerTransactionModel.TransactionStatus.success_refund_money)
                    || status.equals(PeerToPeerTransactionModel.TransactionStatus.failed_refund_money))
            {
                holder.statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_failed, 0, 0);
                holder.statusText.setText(R.string.label_failed);
            }
            else if (status.equals(PeerToPeerTransactionModel.TransactionStatus.pending_receive_money)
                || status.equals(PeerToPeerTransactionModel.TransactionStatus.pending_account_info)
                || status.equals(PeerToPeerTransactionModel.TransactionStatus.pending_send_money)
                || status.equals(PeerToPeerTransactionModel.TransactionStatus.pending_refund_money)
            ) {
                holder.statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_pending_tick, 0, 0);
                holder.statusText.setText(R.string.label_Pending);
            }
            else if (status.equals(PeerToPeerTransactionModel.TransactionStatus.cancelled_send_money)
                || status.equals(PeerToPeerTransactionModel.TransactionStatus.cancelled_refund_money)){

                holder.statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_failed, 0, 0);
                holder.statusText.setText(R.string.label_failed);
            }
            else {
                holder.statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_green_tick, 0, 0);
                holder.statusText.setText(R.string.label_success);
            }

            // Only failed_account_info, failed_receive_money and failed_refund_money get an
            // enabled refund button in the accent colour; every other status disables and hides
            // it, which also resets a recycled row.
            if(status.equals(PeerToPeerTransactionModel.TransactionStatus.failed_account_info) ||
                    status.equals(PeerToPeerTransactionModel.TransactionStatus.failed_receive_money)
                || status.equals(PeerToPeerTransactionModel.TransactionStatus.failed_refund_money)) {
                holder.refundButton.setEnabled(true);
                holder.refundButton.setVisibility(View.VISIBLE);
                holder.refundButton.setTextColor(context.getResources().getColor(R.color.colorAccent));
            } else {
                holder.refundButton.setEnabled(false);
                holder.refundButton.setVisibility(View.GONE);
                holder.refundButton.setTextColor(context.getResources().getColor(R.color.textColorMedium));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onTransactionSelected(holder.transaction);
                    }
                }
            });
            // The button row swallows clicks so they do not reach the item view
            holder.buttonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });


            // The pay-again button reports onTransactionDelete, and the refund button below
            // reports onTransactionEdit.
            holder.payAgainButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) {
                        listener.onTransactionDelete(holder.transaction);
                    }
                }
            });


            holder.refundButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) {
                        listener.onTransactionEdit(holder.transaction);
                    }
                }
            });

            // The badge looks up the contact from the phone number; the photo query below runs
            // only while the application instance exists and reports its data as not loaded.
            holder.contactIcon.assignContactFromPhone(contactNo, true);
            if (DordaLinApplication.getInstance() != null && !DordaLinApplication.getInstance().isDataLoaded()) {
                ContactPhotoHandler contactPhotoHandler = new ContactPhotoHandler(this, context.getContentResolver(), holder);
                // Column order matters: ContactPhotoHandler reads the thumbnail URI from index 1.
                String[] cursorAttr = new String[]{ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Contactables.PHOTO_THUMBNAIL_URI};
                // The number is URI-encoded for the phone-lookup filter, and the selection limits
                // results to photo rows; token 1 and the null cookie are never read back in
                // onQueryComplete.
                Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(contactNo));
                contactPhotoHandler.startQuery(1, null, uri, cursorAttr, ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'", null, null);
            }
        }

    }

    /**
     * Today's requests show the time of day, and older ones show weekday, month and day. For
     * example, 14:05:09 today renders as "02:05:09 PM".
     */
    private String formatDate(Date requestTime) {
        if(isToday(requestTime)) {
            return timeFormat.format(requestTime);
        }
        return dateFormat.format(requestTime);
    }

    /**
     * Compares against the device's current time in the default time zone.
     */
    private static boolean isToday(Date date) {
        return isSameDay(date, Calendar.getInstance().getTime());
    }

    /**
     * A null date throws IllegalArgumentException, so formatDate needs a non-null request time.
     */
    private static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return isSameDay(cal1, cal2);
    }


    /**
     * Two instants count as the same day only when era, year and day of year all match, so 23:59
     * and 00:01 on the next day differ in day of year and do not count.
     */
    private static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }


    /**
     * Holder for the empty-state layout; it keeps no view references.
     */
    public  class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Non-empty lists use the default type, so every transaction shares one layout.
        if (transactions.size() == 0) {
            return 10;
        }
        return super.getItemViewType(position);
    }
    /**
     * Looks up the row's views once; transaction is the only field reassigned, on each bind.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final QuickContactBadge contactIcon;
        public final TextView title;
        public final TextView content;
        public final TextView statusText;
        public final TextView mobileNumber;
        public PeerToPeerTransactionModel transaction;
        public final TextView refundButton;
        public final TextView payAgainButton ;
        public final LinearLayout buttonLayout;

        public TransactionViewHolder(View view) {
            super(view);
            itemView = view;
            title = view.findViewById(R.id.id);
            content = view.findViewById(R.id.content);
            mobileNumber = view.findViewById(R.id.mobile_number);
            statusText = view.findViewById(R.id.f_transaction_history_bred);
            contactIcon = view.findViewById(R.id.contact_icon);
            refundButton = view.findViewById(R.id.txn_refund_button);
            payAgainButton = view.findViewById(R.id.txn_pay_again_button);
            buttonLayout = view.findViewById(R.id.txn_btn_layout);


        }

        /**
         * Appends the current summary text, in quotes, to the default description.
         */
        @Override
        public String toString() {
            return super.toString() + " '" + content.getText() + "'";
        }
    }






}
