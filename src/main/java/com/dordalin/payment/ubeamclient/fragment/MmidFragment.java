package com.dordalin.payment.ubeamclient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dordalin.payment.customer.R;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BankFieldModel;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The bank account form of AddPaymentMethod: the banks that send an MMID by SMS in
 * f_addaccount_input_bankname and, for the bank chosen, one of bank_field1..3 for each
 * "fieldId:length" entry of its required fields. Its button calls the host's
 * addBankCardAccountClicked, which reads these views and starts the MMID fetch.
 */
public class MmidFragment extends Fragment {

    private static final int[] FIELDS = {R.id.bank_field1, R.id.bank_field2, R.id.bank_field3};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_mmid, container, false);
        getActivity().setTitle(R.string.mmid_form_title);
        List<AccountMasterModel> banks = new ArrayList<>();
        for (AccountMasterModel bank : AccountMasterModel.getAll()) {
            if (bank.getAccountType() == AccountMasterModel.AccountType.BANK && StringUtils.isNotEmpty(bank.getMmidSender())) banks.add(bank);
        }
        Spinner spinner = view.findViewById(R.id.f_addaccount_input_bankname);
        spinner.setAdapter(new ArrayAdapter<AccountMasterModel>(getActivity(), android.R.layout.simple_spinner_item, banks) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return named(super.getView(position, convertView, parent), getItem(position));
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return named(super.getDropDownView(position, convertView, parent), getItem(position));
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                showFields(view, (AccountMasterModel) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (!banks.isEmpty()) showFields(view, banks.get(0));
        return view;
    }

    private static View named(View item, AccountMasterModel bank) {
        ((TextView) item).setText(bank.getAccountName());
        return item;
    }

    /** Shows a field for each required entry, its hint the field's name and length. */
    private void showFields(View view, AccountMasterModel bank) {
        String[] required = bank.getRequiredFields() == null ? new String[0] : bank.getRequiredFields().split(",");
        for (int i = 0; i < FIELDS.length; i++) {
            EditText field = view.findViewById(FIELDS[i]);
            field.setText("");
            field.setVisibility(i < required.length ? View.VISIBLE : View.GONE);
            if (i < required.length) {
                String[] details = required[i].split(":");
                BankFieldModel model = BankFieldModel.findByFieldId(details[0]);
                field.setHint(getString(R.string.mmid_field_hint, details.length > 1 ? details[1] : "",
                        model == null ? details[0] : model.getFieldName()));
            }
        }
    }
}
