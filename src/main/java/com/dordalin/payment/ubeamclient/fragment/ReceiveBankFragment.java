package com.dordalin.payment.ubeamclient.fragment;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.fragment.app.ListFragment;

import app.data.sync.UIUtil;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Bank Account" page of ReceiveMoneyActivity: the user's bank accounts that money can be
 * received into, each with its masked number and MMID.
 */
public class ReceiveBankFragment extends ListFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<String> rows = new ArrayList<>();
        for (AccountModel account : AccountModel.findAllByType(AccountMasterModel.AccountType.BANK)) {
            AccountMasterModel master = account.getAccountMaster();
            rows.add((master != null ? master.getAccountName() + "\n" : "")
                    + UIUtil.maskAccountNumber(account.getAccountPrimaryNumber())
                    + "\nMMID " + account.getMmidFormatted());
        }
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        setEmptyText("No bank account added yet");
    }
}
