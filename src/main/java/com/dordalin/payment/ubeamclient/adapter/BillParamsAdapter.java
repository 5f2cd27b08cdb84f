/*
 * Shows one input row per biller field definition and sets up each row on bind: hint, input type,
 * info and help text, and one input aid. The aid is a contact picker, an amount watcher, or
 * suggestions drawn from earlier transactions for the same biller code, which are loaded once at
 * construction. Values in the saved JSON list of InputParam overwrite row text on every bind.
 * Pressing Done on the last row calls OnDoneListener. A BillPaymentFragment host is asked for
 * contacts permission at construction and is asked to pick a contact for a row when that row's
 * contact button is tapped.
 */
package com.dordalin.payment.ubeamclient.adapter;

import org.apache.commons.lang3.StringUtils;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.BillPaymentFragment;
import com.dordalin.payment.ubeamclient.model.FieldDetailModel;
import com.dordalin.payment.ubeamclient.model.InputParam;
import com.dordalin.payment.ubeamclient.view.ContactsEditText;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

import app.util.log.Logger;
import app.core.ui.util.HelpPopup;
import app.data.sync.UIUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BillParamsAdapter extends RecyclerView.Adapter<BillParamsAdapter.BillParamsViewHolder> {

    public static final String logTag = "com.dordalin.payment.ubeamclient.j.f";
    private Context context;

    private OnDoneListener listener;
    private Fragment host;

    /**
     * Row order follows this list; getItemCount and the last-row check both use its size.
     */
    private List<FieldDetailModel> params;
    private String savedValuesJson;

    private String amount;
    private String billerCode;
    /**
     * Each inner list holds the inputs of one earlier transaction for billerCode; it is read once
     * and not refreshed while the adapter lives.
     */
    private List<List<InputParam>> previousParams;
    private String category;

    /**
     * Fields are assigned before loadPreviousParams, which needs billerCode, and before the host
     * is asked for permission.
     */
    public BillParamsAdapter(Fragment host, Context context, List<FieldDetailModel> params, String savedValuesJson, String amount, OnDoneListener listener, String billerCode, String category) {
        this.context = context;
        this.params = params;
        this.savedValuesJson = savedValuesJson;
        this.amount = amount;
        this.listener = listener;
        this.host = host;
        this.billerCode = billerCode;
        this.category = category;

        loadPreviousParams();

        refreshHost();
    }

    /**
     * Only a BillPaymentFragment host is asked; any other fragment is left alone.
     */
    private void refreshHost() {
        if (host instanceof BillPaymentFragment) {
            ((BillPaymentFragment) host).requestContactsPermission();
        }
    }

    private void loadPreviousParams() {
        previousParams = TransactionModel.getInputParamsByBillerName(billerCode);
    }

    /**
     * The whole bind sits in one try block: an exception is logged by message only and leaves the
     * row partly set up. Properties are only set when the field provides them, never reset, so a
     * recycled holder keeps whatever an earlier row set.
     */
    @Override
    public void onBindViewHolder(final BillParamsViewHolder holder, final int position) {
        try {
            final FieldDetailModel field = params.get(position);

            if (StringUtils.isNotBlank(field.getParamName())) {
                holder.paramEditText.setTag(field.getParamName());
            }

            if (!StringUtils.isEmpty(field.getPlaceholder())) {
                holder.inputLayout.setHint(field.getPlaceholder());
            }

            if (field.getDataType() != null) {
                if (field.getDataType().equals(FieldDetailModel.FieldDataType.NUMERIC)) {
                    holder.paramEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (field.getDataType().equals(FieldDetailModel.FieldDataType.ALPHANUMERIC)) {
                    holder.paramEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }

            // Amount rows are prefilled with the amount, limited to 6 characters, and switched to
            // decimal numeric input, replacing the type chosen from the data type above.
            if ("amount".equalsIgnoreCase(field.getParamName())) {
                holder.paramEditText.setText(amount);
                holder.paramEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                holder.paramEditText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            }

            StringUtils.isEmpty(field.getDefaultValue());

            if (!StringUtils.isEmpty(field.getFieldInfo())) {
                holder.infoText.setVisibility(View.VISIBLE);
                holder.infoText.setText(Html.fromHtml(field.getFieldInfo()));
            }

            if (!StringUtils.isEmpty(field.getHelpText())) {
                holder.helpText.setVisibility(View.VISIBLE);
                holder.helpText.setText(field.getHelpText());
                holder.helpText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtil.hideSoftInput(context, holder.paramEditText);
                        showHelp(v, field.getHelpUrl());
                    }
                });
            }

            // A positive crop length is used as given. A crop length of -1 becomes 10, but only
            // for the "mobile postpaid" and "datacard postpaid" categories, case-insensitively.
            // Any other value sets no crop.
            if (field.shouldShowContact()) {
                if (field.getCropLength() > 0) {
                    holder.paramEditText.setCrop(field.getCropLength());
                } else if (field.getCropLength() == -1) {
                    if (category.equalsIgnoreCase("mobile postpaid") || category.equalsIgnoreCase("datacard postpaid")) {
                        holder.paramEditText.setCrop(10);
                    }
                }
                holder.contactButton.setVisibility(View.VISIBLE);
                holder.contactButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the holder's current adapter position so the fragment can fill
                        // the right row.
                        if (host instanceof BillPaymentFragment) {
                            ((BillPaymentFragment) host).pickContact(holder.getAdapterPosition());
                        }
                    }
                });
            } else if ("amount".equalsIgnoreCase(field.getParamName())) {
                // On amount rows, every edit closes the suggestion drop-down.
                holder.paramEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        holder.paramEditText.dismissDropDown();
                    }
                });
            } else {
                // Collects each distinct value of earlier inputs whose name matches this field
                // ignoring case, in first-seen order. Example: history [[A=1],[a=1],[A=2]] for
                // field A gives [1, 2].
                List<String> suggestions = new ArrayList<>();
                if (previousParams != null && previousParams.size() > 0) {
                    for (List<InputParam> fields : previousParams) {
                        for (InputParam param : fields) {
                            if (param.getName().equalsIgnoreCase(field.getParamName())) {
                                if (!suggestions.contains(param.getValue())) {
                                    suggestions.add(param.getValue());
                                }
                            }
                        }
                    }

                }
                holder.paramEditText.setSuggestions(context, suggestions);
            }

            // Picking a suggestion also hides the keyboard.
            holder.paramEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    UIUtil.hideSoftInput(context, holder.paramEditText);
                }
            });

            // The saved JSON is parsed again on every bind; a matching entry overwrites the text,
            // including the amount prefill, and with several matches the last one wins. Parse
            // errors are logged and the row keeps its text.
            if (StringUtils.isNotBlank(savedValuesJson)) {
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<InputParam>>() {
                    }.getType();
                    List<InputParam> savedValues = gson.fromJson(savedValuesJson, type);

                    if (savedValues.size() > 0) {

                        for (InputParam savedValue : savedValues) {
                            if (savedValue.getName().equalsIgnoreCase(field.getParamName())) {
                                holder.paramEditText.setText(savedValue.getValue());
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger.error(logTag, ex.getMessage());
                }
            }

            // Posted so the cursor moves to the end of the first row's text after the text above
            // has been applied.
            if (position == 0) {
                holder.paramEditText.post(new Runnable() {
                    @Override
                    public void run() {
                        holder.paramEditText.setSelection(holder.paramEditText.length());
                    }
                });
            }

            // Only the last row triggers onDone; returning false leaves the normal Done handling
            // of the keyboard in place.
            if (position == params.size() - 1) {
                holder.paramEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            if (listener != null) {
                                listener.onDone();
                            }
                        }
                        return false;
                    }
                });
            }

        } catch (Exception ex) {
            Logger.error(logTag, ex.getMessage());
        }
    }

    @Override
    public BillParamsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_bill_params, parent, false);
        return new BillParamsViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return params.size();
    }

    /**
     * Shows the field's help URL in a HelpPopup anchored at the tapped help text.
     */
    private void showHelp(View view, String message) {
        HelpPopup pop = new HelpPopup();
        pop.show(view, message);
    }

    /**
     * Caches the views of the holder_bill_params layout so binds do not look them up again.
     */
    public static class BillParamsViewHolder extends RecyclerView.ViewHolder {
        ContactsEditText paramEditText;
        TextInputLayout inputLayout;
        TextView infoText;
        TextView helpText;
        ImageButton contactButton;

        BillParamsViewHolder(View v) {
            super(v);
            inputLayout = v.findViewById(R.id.text_input_lay);
            paramEditText = v.findViewById(R.id.edit_text_ip_param);
            infoText = v.findViewById(R.id.text_field_info);
            helpText = v.findViewById(R.id.text_help);
            contactButton = v.findViewById(R.id.image_button_contact);
        }
    }

    /**
     * Called when Done is pressed on the last field row.
     */
    public interface OnDoneListener {
        void onDone();
    }
}
