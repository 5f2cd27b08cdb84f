/*
 * Binds a list of cash-on-delivery order records to card views, building each card's form rows at
 * bind time from the JSON config attached to the order. onBindViewHolder fills the header, image,
 * id and date, picks between a finished layout and an open layout based on refreshPaymentStatus(),
 * then inflates one row per usable form_data entry. The pay button and the keyboard action both
 * copy edited values back into the order's captured data through collectFormInputs, parse the
 * amount row and pass it to the listener. The dismiss button asks for confirmation, then marks and
 * saves the order and removes it from the shared list through removeItem.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.bumptech.glide.Glide;
import org.apache.commons.lang3.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import android.content.Context;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.log.Logger;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.view.FloatLabelEditText;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODOrderModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * {@link RecyclerView.Adapter} that can display a {@link CODOrderModel} and makes a call to the
 * specified {@link CodOrderListFragment.CodOrderListener}.
 */
public class CodOrderAdapter extends RecyclerView.Adapter<CodOrderAdapter.CodOrderViewHolder> {

    private static final String logTag = "n";

    /**
     * Held by reference, not copied, so removeItem also shrinks the caller's list.
     */
    private final List<CODOrderModel> orders;
    private final CodOrderListFragment.CodOrderListener listener;
    /**
     * Set from the parent in onCreateViewHolder. Form rows are inflated with it and the dismiss
     * dialog is built on it, so it stays null until the first holder is created.
     */
    Context context;

    /**
     * Shared by every adapter instance and used only to turn receivedAt into the date line.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd MMM yy hh:mm a");

    /**
     * Keeps the caller's list and listener as given; neither is checked for null.
     */
    public CodOrderAdapter(List<CODOrderModel> items, CodOrderListFragment.CodOrderListener listener) {
        orders = items;
        this.listener = listener;
    }

    @Override
    public CodOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_codorder_list_item, parent, false);
        context = parent.getContext();
        return new CodOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CodOrderViewHolder holder, final int position) {
        Logger.info(logTag, "onBindViewHolder, position = " + position);
        // Click handlers read holder.order when they fire, so a recycled holder acts on whichever
        // order it was last bound to.
        holder.order = orders.get(position);
        holder.headerView.setText(holder.order.getConfigModel().getMerchantName());
        // A blank or null image URL hides the image view, so a recycled holder does not keep the
        // previous card's image.
        if(!StringUtils.isBlank((CharSequence) holder.order.getConfigModel().getImgUrl())) {
            holder.imageView.setVisibility(View.VISIBLE);
            Glide.with(holder.imageView.getContext()).load(holder.order.getConfigModel().getImgUrl()).into(holder.imageView);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        // The text is cleared explicitly because a recycled holder would otherwise keep the
        // previous order's id.
        if(StringUtils.isNotEmpty(holder.order.getPrimaryId())) {
            holder.orderIdView.setText(holder.order.getPrimaryId());
        } else {
            holder.orderIdView.setText("");
        }
        // The date text is set only for a positive receivedAt and cleared otherwise.
        if(holder.order.getReceivedAt() > 0) {
            holder.dayText.setText(dateFormat.format(new Date(holder.order.getReceivedAt())));
        } else {
            holder.dayText.setText("");
        }
        // Both views are reset to their open-state defaults first because holders are recycled;
        // the branch below then overrides them.
        holder.actionContainer.setVisibility(View.VISIBLE);
        holder.callButton.setVisibility(View.GONE);
        // When refreshPaymentStatus() is true, the call button shows a done icon with no click
        // handler, the action row is hidden and the send-status button is shown.
        if(holder.order.refreshPaymentStatus()) {
            holder.callButton.setVisibility(View.VISIBLE);
            // Clearing the listener stops a recycled holder from still calling the previous
            // order's number.
            holder.callButton.setOnClickListener(null);
            holder.callButton.setImageResource(R.drawable.ic_done);

            holder.actionContainer.setVisibility(View.GONE);
            holder.sendStatusButton.setVisibility(View.VISIBLE);
        } else {
            holder.sendStatusButton.setVisibility(View.GONE);

            //SETUP MSISDN FOR CALL BUTTON
            String formId = findPhoneFieldId(holder.order);
            // The number comes from the captured value of the config entry whose type is
            // phonenumber. The call button becomes visible only when that value is non-empty;
            // otherwise it keeps the GONE set above.
            String msisdn = holder.order.getSmsCapturedData() != null ? holder.order.getSmsCapturedData().get(formId) : null;
            if(StringUtils.isNotEmpty(msisdn)) {
                holder.callButton.setVisibility(View.VISIBLE);
                final String phone = msisdn;
                holder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCallClicked(phone);
                    }

                });
                holder.callButton.setImageResource(R.drawable.ic_call);
            }
        }

        // SETUP DISMISS BUTTON
        holder.dismissButton.setOnClickListener(new CodDismissClickListener(this, holder, position));

        // SETUP SEND STATUS BUTTON
        holder.sendStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the order the holder holds at click time, not the order at bind time.
                listener.onSendStatusClicked(holder.order);
            }
        });

        // SETUP CALL AND PAY FORM
        holder.formContainer.removeAllViews();
        // Ends up as the edit text of the last entry that reaches the end of the loop; it receives
        // the Pay keyboard action below.
        EditText lastView = null;
        // Hidden by default; bindTrackButton shows it only for a qualifying track entry.
        holder.trackButton.setVisibility(View.GONE);
        // Form id of the amount-type entry, where a later amount entry overrides an earlier one.
        // If there is none it stays null, the tag lookup finds no view, and the parse falls into
        // the catch with amount left at 0.
        String payField = null;
        com.google.gson.Gson parser = new com.google.gson.Gson();
        // The config JSON is parsed again on every bind, and its form_data list is read as a list
        // of string maps.
        Map config = parser.fromJson(holder.order.getConfigModel().getJsonConfig(), Map.class);
        List<Map<String, String>> form_data_list = (List<Map<String, String>>) config.get("form_data");
        // Rows are added in config order. Entries without form_id and primary entries are skipped
        // before bindTrackButton runs, while entries with display false still get to set up the
        // track button.
        for(Map<String, String> form_data : form_data_list) {
            if(!form_data.containsKey("form_id")) {
                continue;
            }
            if(form_data.containsKey("type") && form_data.get("type").equals("primary") ) {
                continue;
            }
            bindTrackButton(holder, form_data);
            if(form_data.containsKey("display") && form_data.get("display").equals("false")) { // check that we have to display on UI
                continue;
            }
            String formId = form_data.get("form_id");
            // Prefills from the captured data map, which earlier pay taps may have updated through
            // collectFormInputs.
            String value = holder.order.getSmsCapturedData().get(formId);
            View inflatedView = LayoutInflater.from(context).inflate(R.layout.cod_form_field, null, false);
            TextView tvCodFormTag = inflatedView.findViewById(R.id.tv_cod_form_id);
            if(form_data.get("display_name") != null) {
                tvCodFormTag.setText(form_data.get("display_name") + ":");
            }
            FloatLabelEditText tvCodFormEditValue = inflatedView.findViewById(R.id.et_cod_form_field);
            TextView tvCodFormValue = inflatedView.findViewById(R.id.tv_cod_form_field);
            boolean addField = true;
            // Editable entries show the floating-label field and move display_name into its hint
            // instead of the separate label. They tag the FloatLabelEditText wrapper with the form
            // id, which collectFormInputs and the pay handlers look up later.
            if(form_data.containsKey("editable") && form_data.get("editable").equals("true")) {
                tvCodFormEditValue.setVisibility(View.VISIBLE);
                if(form_data.get("display_name") != null) {
                    tvCodFormTag.setVisibility(View.GONE);
                    tvCodFormEditValue.setHint(form_data.get("display_name"));
                }
                if(StringUtils.isNotEmpty(value)) {
                    tvCodFormEditValue.getEditText().setText(value);
                }
                tvCodFormEditValue.setTag(formId);
            } else {
                // A read-only entry with no captured value is never added, so it is not shown and
                // collectFormInputs never sees it.
                if(!StringUtils.isBlank((CharSequence) value)) {
                    tvCodFormValue.setText(value);
                } else {
                    addField = false;
                }
                tvCodFormValue.setVisibility(View.VISIBLE);
                tvCodFormValue.setTag(formId);
            }
            if(addField) {
                holder.formContainer.addView(inflatedView);
            }
            // The amount entry's edit text is switched to numeric input even when the entry is
            // read-only, in which case that edit text is not shown.
            if(form_data.containsKey("type") && form_data.get("type").equals("amount") ) {
                payField = form_data.get("form_id");
                tvCodFormEditValue.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            // Assigned whether or not this row is editable or was added to the container.
            lastView = tvCodFormEditValue.getEditText();
        }

        if(lastView != null) {
            // Both calls use the same label; the second call's action id replaces the first.
            lastView.setImeActionLabel("Pay", EditorInfo.IME_ACTION_DONE);
            lastView.setImeActionLabel("Pay", EditorInfo.IME_ACTION_GO);

            final String finalPayField = payField;
            lastView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Reacts to a hardware Enter key or the Done or Go action. When a key event is
                    // present it acts only on key down, so one press does not pay twice.
                    if(((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO)
                            && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                        collectFormInputs(holder.formContainer, holder.order);
                        View tvCodFormValue = holder.formContainer.findViewWithTag(finalPayField);

                        Logger.info(logTag, "btnPay onClick");
                        int amount = 0;
                        try {
                            // An editable amount field is tagged on the FloatLabelEditText and a
                            // read-only one on the TextView. Text "250" gives 250, while empty,
                            // non-numeric or out-of-int-range text leaves amount at 0.
                            amount = Integer.parseInt((tvCodFormValue instanceof FloatLabelEditText ? ((FloatLabelEditText) tvCodFormValue).getText() : ((TextView) tvCodFormValue).getText()).toString());
                        } catch (Exception e) {

                        }
                        // The position is recomputed with indexOf, so it reflects removals made
                        // since bind. It is -1 if the order is no longer in the list.
                        listener.onPayClicked(holder.order, amount, orders.indexOf(holder.order));
                    }
                    // Returning false leaves the editor's default handling of the action in place.
                    return false;
                }
            });
        }

        final String finalPayField = payField;
        // Same steps as the keyboard action: collect inputs, read the amount by tag, then notify
        // the listener.
        holder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectFormInputs(holder.formContainer, holder.order);
                View tvCodFormValue = holder.formContainer.findViewWithTag(finalPayField);

                Logger.info(logTag, "btnPay onClick");
                int amount = 0;
                try {
                    amount = Integer.parseInt((tvCodFormValue instanceof FloatLabelEditText ? ((FloatLabelEditText) tvCodFormValue).getText() : ((TextView) tvCodFormValue).getText()).toString());
                } catch (Exception e) {

                }
                listener.onPayClicked(holder.order, amount, orders.indexOf(holder.order));
            }
        });
    }

    /**
     * Shows the track button for a track-type entry only while refreshPaymentStatus() is false and
     * the entry's captured value is non-blank, and hands that value to onTrackClicked. With
     * several qualifying entries, the last one sets the handler.
     */
    private void bindTrackButton(CodOrderViewHolder holder, Map<String, String> form_data) {
        if(form_data.containsKey("type") && form_data.get("type").equals("track") && !holder.order.refreshPaymentStatus()) {
            String formId = form_data.get("form_id");
            final String value = holder.order.getSmsCapturedData().get(formId);
            if(!StringUtils.isBlank((CharSequence) value)) {
                holder.trackButton.setVisibility(View.VISIBLE);
                holder.trackButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onTrackClicked(value);
                    }
                });
            }
        }
    }

    /**
     * Writes each added row's value back into the order's captured data under the row's tag. Empty
     * ids and empty text are skipped, so clearing a field keeps the old map value. Any row that
     * throws is skipped by the catch.
     */
    private void collectFormInputs(LinearLayout formContainer, CODOrderModel order) {
        for(int i = 0;i < formContainer.getChildCount();i++){
            View linearchilds = formContainer.getChildAt(i);
            try {
                TextView tvCodFormValue = linearchilds.findViewById(R.id.tv_cod_form_field);
                FloatLabelEditText etCodFormValue = linearchilds.findViewById(R.id.et_cod_form_field);
                // Chooses the input by the edit field's visibility, which onBindViewHolder makes
                // visible only for editable entries.
                TextView toute = etCodFormValue.getVisibility() == View.VISIBLE ? etCodFormValue.getEditText() : tvCodFormValue;
                // For editable rows the tag sits on the FloatLabelEditText wrapper, not its inner
                // edit text, so the wrapper is read.
                String id = (String) (toute == tvCodFormValue ? tvCodFormValue : etCodFormValue).getTag();
                if(StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(toute.getText().toString())) {
                    order.getSmsCapturedData().put(id, toute.getText().toString());
                }
            }
            catch (Exception e) {

            }
        }
    }

    /**
     * Returns form_id of the first config entry whose type is phonenumber, or null if there is
     * none, parsing the config JSON again on each call.
     */
    private String findPhoneFieldId(CODOrderModel order) {
        com.google.gson.Gson parser = new com.google.gson.Gson();
        Map config = parser.fromJson(order.getConfigModel().getJsonConfig(), Map.class);
        List<Map<String, String>> form_data_list = (List<Map<String, String>>) config.get("form_data");
        for(Map<String, String> form_data : form_data_list) {
            if (form_data.containsKey("type") && form_data.get("type").equals("phonenumber")) {
                return form_data.get("form_id");
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Removes the item from the shared list, announces the removal, then asks rows from position
     * onward to rebind so the positions they captured are refreshed. The position must be in range
     * or List.remove throws.
     */
    public void removeItem(int position) {
        orders.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position,orders.size());
    }

    /**
     * Dismiss handler for one card; it keeps the adapter, holder, bound order and bind-time
     * position for the confirmation callback.
     */
    class CodDismissClickListener implements View.OnClickListener {
        CodOrderAdapter adapter;
        CODOrderModel order;
        CodOrderViewHolder holder;
        int position;

        CodDismissClickListener(CodOrderAdapter adapter, CodOrderViewHolder holder, int position) {
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
            // The order is captured at construction, so a later rebind of the holder does not
            // change which order gets dismissed.
            this.order = holder.order;
        }
        @Override
        public void onClick(View v) {
            // Built on the adapter's context field, which onCreateViewHolder sets.
            MainThreadDialogFactory builder = new MainThreadDialogFactory(adapter.context);
            builder.iconRes(R.drawable.icn_info);
            builder.title(R.string.cod_dismiss_title);
            builder.content(R.string.cod_dismiss_content);
            builder.positiveText(R.string.YES);
            builder.negativeText(R.string.NO);
            builder.callback(new DismissConfirmCallback(this));
            builder.show();
        }

        /**
         * A Yes answer marks, saves and removes the order.
         */
        class DismissConfirmCallback extends MaterialDialog.ButtonCallback {

            CodDismissClickListener clickListener;
            DismissConfirmCallback(CodDismissClickListener clickListener) {
                super();
                this.clickListener = clickListener;
            }

            // Only closes the dialog
            @Override
            public void onNegative(MaterialDialog alertDialog) {
                super.onNegative(alertDialog);
                alertDialog.dismiss();
            }

            @Override
            public void onPositive(MaterialDialog alertDialog) {
                super.onPositive(alertDialog);
                alertDialog.dismiss();

                // MARK DISMISS ACTION ON ORDER ITEM
                clickListener.order.setPaymentDone(true);
                // The list fragment loads only orders with dismissedCount = 0, so this saved
                // increment keeps the order out of the list on later resumes.
                clickListener.order.setDismissedCount(clickListener.order.getDismissedCount() + 1);
                clickListener.order.save();
                // Removes by the position captured at bind time.
                clickListener.adapter.removeItem(clickListener.position);
            }
        }
    }

    /**
     * Finds all card views once at creation; only the order field is reassigned on each bind.
     */
    public class CodOrderViewHolder extends RecyclerView.ViewHolder {
        public CODOrderModel order;
        public final TextView headerView;
        public final TextView orderIdView;
        public final ImageView callButton;
        public final Button sendStatusButton;
        public final ImageView imageView;
        public final Button dismissButton;
        public final Button payButton;
        public final ImageView trackButton;
        public final TextView dayText;
        public LinearLayout formContainer;
        public LinearLayout actionContainer;
        public CodOrderViewHolder(View view) {
            super(view);
            headerView = view.findViewById(R.id.cod_header);
            orderIdView = view.findViewById(R.id.tv_cod_order_id);
            dismissButton = view.findViewById(R.id.btn_cod_dismiss);
            payButton = view.findViewById(R.id.btn_cod_pay);
            imageView = view.findViewById(R.id.cod_image);
            formContainer = view.findViewById(R.id.cod_form_container);
            callButton = view.findViewById(R.id.btn_call_merchant);
            actionContainer = view.findViewById(R.id.cod_action_container);
            dayText = view.findViewById(R.id.bill_status_day_text);
            sendStatusButton = view.findViewById(R.id.btn_send_transaction_status);
            trackButton = view.findViewById(R.id.btn_track_merchant);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + orderIdView.getText() + "'";
        }
    }
}
