/*
 * Shows the user's saved ICICI debit cards in a list and forwards card actions to the host
 * activity. Each onResume reloads the cards through loadDebitAccounts, which filters stored card
 * accounts and switches between the list layout and the empty layout. Tapping a row marks it
 * selected in CvvAccountListAdapter. A CVV typed into a row comes back through onCvvEntered, and
 * either add-card button raises an add event; both go to the host's OnAccountActionListener. A
 * receiver for UPI library registration results shows a failure dialog when registration did not
 * succeed.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;


import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.CvvAccountListAdapter;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

import java.util.ArrayList;
import java.util.List;
import com.afollestad.materialdialogs.MaterialDialog;
import java.util.Map;

public class DebitCardListFragment extends Fragment
        implements View.OnClickListener, CvvAccountListAdapter.CvvEnteredListener {

    /**
     * Static, so the last filtered list is shared by every instance of this fragment; it is
     * rebuilt on each loadDebitAccounts call and handed to the new adapter.
     */
    static List<AccountModel> debitAccounts;
    public TextView addNewCardButton;
    public TextView addNewCardBlankButton;
    private List<AccountModel> accounts;
    private AccountModel selectedAccount;
    /**
     * Set to this fragment in onCreateView and passed to each new adapter, so CVV entries from
     * rows reach onCvvEntered.
     */
    private CvvAccountListAdapter.CvvEnteredListener accountSelectionListener;
    private ListView accountListView;
    private View rootView;
    private RelativeLayout accountListLayout;
    private RelativeLayout noAccountLayout;
    private CvvAccountListAdapter accountAdapter;
    private OnAccountActionListener listener;
    /**
     * Stores the registration status as the application's logout-pending flag, and on failure
     * picks the message text. A list-key failure gets its own message and any other failure gets
     * the generic registration message. Both extras default to false, so an intent without them
     * counts as a failure with the generic message.
     */
    private final BroadcastReceiver registrationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean status = intent.getBooleanExtra("UPI_LIBRARY_REGISTRATION_STATUS", false);
            boolean isListKeyFailure = intent.getBooleanExtra("UPI_IS_LIST_KEY_FAILURE", false);
            DordaLinApplication.getInstance().setLogoutPending(status);
            if (!status) {
                int stringID = isListKeyFailure ? R.string.error_msg_list_key_failure : R.string.error_msg_library_registration_failure;
                showFailureDialog(stringID);
            }
        }

    };

    /**
     * Builds a one-button dialog through MainThreadDialogFactory with the given string resource as
     * its content; OK does nothing beyond the default button handling.
     */
    private void showFailureDialog(int id) {
        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
        builder.iconRes(R.drawable.ic_failed);
        builder.title("Sorry");
        builder.content(id);
        builder.positiveText("OK");
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
            }
        });
        builder.show();
    }

    private void setupListView() {
        accountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter keeps the selected position itself; notifyDataSetChanged makes the
                // rows redraw with the new selection.
                accountAdapter.onItemSelected(position);
                accountAdapter.notifyDataSetChanged();
            }
        });

    }

    public void loadDebitAccounts() {
        // Debit cards are looked up among CREDIT_CARD accounts; only the decrypted CARD_TYPE extra
        // tells debit from credit, so every returned account is checked.
        accounts = AccountModel.findAllByType(AccountMasterModel.AccountType.CREDIT_CARD);
        debitAccounts = new ArrayList<>();
        for (AccountModel accountModel : accounts
        ) {
            /*Find whether it is credit or debit account.*/
            Map<String, Object> extra = accountModel.getDecryptedExtraData();
            if (extra != null) {
                String cardType = (String) extra.get("CARD_TYPE");
                if (cardType !=null && cardType.equals("DEBIT")) {
                    /**
                     * Show only ICICI debit cards.
                     */
                    AccountMasterModel accountMasterModel = accountModel.getAccountMaster();
                    // Falls back to a lookup by account id when the model carries no linked master
                    // record.
                    if (accountMasterModel == null) {
                        accountMasterModel = AccountMasterModel.findByAccountId(accountModel.getAccountId());
                    }
                    // Stays empty when no master record is found, so such an account fails the
                    // name check; for example, a DEBIT card with no master is never listed.
                    String name = "";
                    if (accountMasterModel != null) {
                        name = accountMasterModel.getAccountName();
                    }
                    if(name.contains("ICICI")){
                        debitAccounts.add(accountModel);
                    }

                }
            }
        }
        // With no matches, any earlier adapter stays attached, but its layout is hidden and the
        // empty layout is shown instead.
        if (debitAccounts.size()>0) {
            accountAdapter = new CvvAccountListAdapter(getActivity(),
                    debitAccounts, accountSelectionListener);
            accountListView.setAdapter(accountAdapter);
            accountListLayout.setVisibility(View.VISIBLE);
            noAccountLayout.setVisibility(View.GONE);
        } else {
            accountListLayout.setVisibility(View.GONE);
            noAccountLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement OnAccountActionListener; otherwise attaching fails
            // with a ClassCastException carrying the context's description.
            listener = (OnAccountActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        int btnId = view.getId();
        // Both add-card buttons raise the same ADDNEWSIACCOUNT event, with the literal string
        // "null" as payload.
        switch (btnId) {
            case R.id.add_new_card_btn:
                listener.onSelfieEvent(ActionType.ADDNEWSIACCOUNT,"null","");
                break;
            case R.id.add_new_card_btn_blank:
                listener.onSelfieEvent(ActionType.ADDNEWSIACCOUNT,"null","");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_from_pay, viewGroup, false);
        accountListView = rootView.findViewById(R.id.BankAccounts);
        addNewCardButton = rootView.findViewById(R.id.add_new_card_btn);
        addNewCardBlankButton = rootView.findViewById(R.id.add_new_card_btn_blank);
        noAccountLayout = rootView.findViewById(R.id.no_account_layout);
        accountListLayout = rootView.findViewById(R.id.account_list_layout);

        addNewCardButton.setOnClickListener(this);
        addNewCardBlankButton.setOnClickListener(this);
        accountSelectionListener = this;
        UserDataManager.getInstance().getUserData();
        setupListView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registrationReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(registrationReceiver);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity once detached.
        this.listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so accounts stored while the fragment was paused show up on
        // return.
        loadDebitAccounts();
    }


    @Override
    public void onCvvEntered(String str) {
        // Forwards the CVV typed in a card row to the host as a SIACCOUNTWITHCVV event, with an
        // empty CVV type.
        listener.onSelfieEvent(ActionType.SIACCOUNTWITHCVV, str,"");
    }

    /**
     * Implemented by the host activity. It receives the action type, a payload (a CVV string or
     * the text "null") and a CVV type string, which this fragment always passes empty.
     */
    public interface OnAccountActionListener {
        public void onSelfieEvent(ActionType type, Object pojo,String cvvType);
    }

}
