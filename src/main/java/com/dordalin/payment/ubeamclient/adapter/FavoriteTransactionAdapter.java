/*
 * A RecyclerView adapter that lists favorite peer-to-peer transactions and shows a single
 * placeholder row when the list is empty. getItemCount and getItemViewType agree on this case: an
 * empty list yields one item of view type 10, which onCreateViewHolder inflates as the placeholder
 * layout. Each real row gets the payee's name and number, plus a message with the amount and a
 * formatted request time. It also gets two click callbacks to the listener, and may start a
 * ContactPhotoQueryHandler to fill its badge. The adapter keeps the caller's list reference rather
 * than a copy.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.QuickContactBadge;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.materialdesign.views.ButtonFlat;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.fragment.TransactionsListFragment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FavoriteTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * formatDate uses timeFormat for times that fall on the current day, giving for example
     * "02:05:09 PM" for 14:05:09. It uses dayFormat for all other days. Both use the default
     * locale and time zone.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");
    private static SimpleDateFormat dayFormat = new SimpleDateFormat("E, MMM dd");

    private final TransactionsListFragment.TransactionInteractionListener listener;
    private List<PeerToPeerTransactionModel> transactions;
    /**
     * Package-private so that ContactPhotoQueryHandler and both photo targets can read it for
     * Glide and for resources.
     */
    Context context;

    /**
     * Holds the views of one transaction row, which are looked up once per inflated view. The
     * transaction field is replaced on every bind.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        public PeerToPeerTransactionModel transaction;
        public final View itemView;
        public final TextView nameView;
        public final TextView messageView;
        public final TextView mobileView;
        public final ButtonFlat transferButton;
        /**
         * A QuickContactBadge. It is linked to the payee's number on bind and receives the photo
         * loaded through ContactPhotoQueryHandler.
         */
        public final QuickContactBadge contactIcon;

        public TransactionViewHolder(View view) {
            super(view);
            itemView = view;
            nameView = view.findViewById(R.id.id);
            messageView = view.findViewById(R.id.content);
            mobileView = view.findViewById(R.id.mobile_number);
            transferButton = view.findViewById(R.id.txn_transfer_more_button);
            contactIcon = view.findViewById(R.id.contact_icon);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + messageView.getText() + "'";
        }
    }

    /**
     * Holder for the placeholder row. It carries no data, and onBindViewHolder skips it.
     */
    public class EmptyFavoriteViewHolder extends RecyclerView.ViewHolder {

        public EmptyFavoriteViewHolder(View view) {
            super(view);
        }
    }

    public FavoriteTransactionAdapter(Context context, List<PeerToPeerTransactionModel> transactionModels, TransactionsListFragment.TransactionInteractionListener listener) {
        transactions = transactionModels;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so that the placeholder row appears. For example, 0
        // transactions gives a count of 1, and position 0 then gets view type 10.
        if (transactions.size() > 0) {
            return transactions.size();
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // The 10 here must match the value that getItemViewType returns for an empty list.
        if (viewType == 10) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.send_money_empty_favorite_list, parent, false);

            return new FavoriteTransactionAdapter.EmptyFavoriteViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_sendmoney_favorite_transactions, parent, false);

            return new FavoriteTransactionAdapter.TransactionViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Only transaction rows are filled in. A placeholder holder has nothing to bind.
        if (holder instanceof TransactionViewHolder) {
            final PeerToPeerTransactionModel model = transactions.get(position);
            final TransactionViewHolder viewHolder = ((TransactionViewHolder) holder);
            // The model is stored on the holder because the click listeners read
            // viewHolder.transaction when clicked, not the model from this bind.
            viewHolder.transaction = model;
            viewHolder.nameView.setText(model.getPayeeNickName());
            String mobileNumber = model.getPayeeMsisdn();
            viewHolder.mobileView.setText(mobileNumber);
            // getTransactionType must not be null here, because equals is called on its result. A
            // refund of 250 made today reads "Refund Money of ₹250 on 02:05:09 PM"; any other type
            // reads "Last Payment ₹…".
            if (model.getTransactionType().equals(PeerToPeerTransactionModel.TransactionType.REFUND_MONEY_TRANSACTION)) {
                viewHolder.messageView.setText("Refund Money of \u20b9" + model.getTotalAmount() + " on " + formatDate(model.getRequestTime()));
            } else {
                viewHolder.messageView.setText("Last Payment \u20b9" + model.getTotalAmount() + " on " + formatDate(model.getRequestTime()));
            }
            // Tapping the whole row reports onTransactionHeld, and the transfer button reports
            // onTransactionClicked. With a null listener, clicks do nothing.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) {
                        listener.onTransactionHeld(viewHolder.transaction);
                    }
                }
            });

            viewHolder.transferButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) {
                        listener.onTransactionClicked(viewHolder.transaction);
                    }
                }
            });

            ((TransactionViewHolder) holder).contactIcon.assignContactFromPhone(mobileNumber, true);

            // The contact photo query runs only when the application instance exists and
            // isDataLoaded() is false. Otherwise no query is started on this bind.
            if(DordaLinApplication.getInstance() != null){
                if (!DordaLinApplication.getInstance().isDataLoaded()) {

                    // A new handler is made for each bind and tied to this holder, so its result
                    // lands on this holder's badge.
                    ContactPhotoQueryHandler asyncQuery = new ContactPhotoQueryHandler(this, context.getContentResolver(), (TransactionViewHolder) holder);

                    // Column order matters, because ContactPhotoQueryHandler reads the thumbnail
                    // URI at index 1.
                    String[] projection = {BaseColumns._ID, ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI};
                    // The number is URI-encoded and appended as a path segment to the phone-lookup
                    // filter URI.
                    Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(mobileNumber));

                    // onQueryComplete ignores token 1 and the null cookie. The selection is built
                    // inline and limits rows to the photo MIME type.
                    asyncQuery.startQuery(
                            1,
                            null,
                            uri,
                            projection,
                            ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'",
                            null,
                            null
                    );

                }
            }
        }
    }

    /**
     * Throws IllegalArgumentException for a null date, so a null request time makes formatDate,
     * and so the bind, throw.
     */
    private static boolean isSameDate(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        final Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        final Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return isSameDay(cal1, cal2);
    }

    /**
     * Compares the date with the current moment, in the default time zone.
     */
    private static boolean isToday(Date date) {
        return isSameDate(date, Calendar.getInstance().getTime());
    }

    /**
     * <p>
     * Checks if two calendars represent the same day ignoring time.
     * </p>
     *
     * @param cal1 the first calendar, not altered, not null
     * @param cal2 the second calendar, not altered, not null
     * @return true if they represent the same day
     * @throws IllegalArgumentException if either calendar is <code>null</code>
     */
    private static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        // Time of day is ignored. For example, 23:59 and 00:01 on the next day differ in
        // DAY_OF_YEAR, so they count as different days.
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Gives only the time for dates that fall today, and weekday, month and day for any other
     * date.
     */
    private String formatDate(Date date) {
        if (isToday(date)) {
            return timeFormat.format(date);
        } else {
            return dayFormat.format(date);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored. With an empty list every position gets type 10; otherwise the
        // default type from super is used.
        if (transactions.size() == 0)
            return 10;
        else
            return super.getItemViewType(position);
    }
}
