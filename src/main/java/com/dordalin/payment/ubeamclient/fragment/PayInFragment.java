/*
 * Shows the bank accounts from a loan bank-and-account response passed in the fragment arguments,
 * lets the user pick one and hands the choice to the host activity. onCreateView reads the
 * "response" and "selectedAccountID" arguments, fills accountList and sets the header, add-account
 * and proceed views from the response flags. onResume then builds the list adapter and preselects
 * the row whose account id matches. Both row taps and that preselection write selectedPosition,
 * which the choose button reads to either forward the account as a PAYIN action or show an error
 * dialog. The host must implement PayInActionListener, which onAttach checks and onDetach clears.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Response;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.BankAccountAdapter;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.upay.protocol.ProtoLoanBankAndAccountDetails;

import app.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class PayInFragment extends Fragment implements View.OnClickListener {

    private static String TAG = ManageAccountsFragment.class.getSimpleName();

    private View rootView;
    public TextView addAccountButton, addAccountBlankButton, chooseAccountButton;
    private ListView bankAccountsList;
    /**
     * Starts as an empty list in onCreateView and is replaced by the response's list only when
     * that list is non-empty; the choose handler indexes it with selectedPosition.
     */
    private List<ProtoLoanBankAndAccountDetails.Response.AvailableAccountDetail> accountList;
    private RelativeLayout noAccountLayout, accountListLayout;
    private Bundle arguments;
    private ProtoLoanBankAndAccountDetails.Response.AvailableAccountDetail selectedAccount;
    private ProtoLoanBankAndAccountDetails.Response response;
    private BankAccountAdapter bankAccountAdapter;
    private PayInActionListener listener;
    private TextView headerText, subHeaderText, headerErrorText;
    private LinearLayout headerLayout;
    /**
     * An empty or null value means no preselection in populateAccounts; onCreateView overwrites it
     * from the arguments, possibly with null.
     */
    private String selectedAccountId = "";
    /**
     * Defaults to 0, so pressing choose without tapping a row uses the first account.
     */
    private int selectedPosition = 0;
    /**
     * Shared by both add buttons, so an accepted tap on either one blocks both for the next 5000
     * ms.
     */
    private long lastClickTime = 0;

    /**
     * Reuses the technical-issue layout, relabelling its button "Ok" and its title "Account
     * Verification" and putting errMessage in the body. The done button only dismisses the dialog.
     */
    private void showErrorDialog(String errMessage) {

        LayoutInflater inflaterErrorDialog = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View errorDialogLayoutView = inflaterErrorDialog.inflate(R.layout.loan_technical_issue_dilog, null, false);
        final TextView doneButton = errorDialogLayoutView.findViewById(R.id.done);
        doneButton.setText("Ok");
        TextView tvThankYou = errorDialogLayoutView.findViewById(R.id.thank_you);
        tvThankYou.setText("Account Verification");
        TextView addCardtv = errorDialogLayoutView.findViewById(R.id.add_card_tv);
        addCardtv.setText(errMessage);
        AlertDialog.Builder aAlertDialog = new AlertDialog.Builder(getActivity());
        aAlertDialog.setView(errorDialogLayoutView);
        final AlertDialog approveDialog = aAlertDialog.create();
        // The window exists only after create(), so the transparent background is set here; it
        // lets the custom layout's own background show instead of the default dialog frame.
        approveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                approveDialog.dismiss();
            }
        });
        approveDialog.show();
        approveDialog.setCancelable(true);
    }

    /**
     * A tap moves the adapter's highlighted row and selectedPosition together;
     * notifyDataSetChanged redraws the rows so the highlight follows the tap.
     */
    private void setupItemClickListener() {

        bankAccountsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                bankAccountAdapter.setSelectedIndex(position);
                selectedPosition = position;
                bankAccountAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Runs from onResume, so a new adapter is built from the current accountList each time the
     * fragment resumes. It returns before creating any adapter when the activity has no intent.
     * Every account is scanned, so if two share the id the later index wins; for example, a match
     * at index 2 sets selectedPosition to 2.
     */
    public void populateAccounts() {
        Intent intent = getActivity().getIntent();
        if (intent == null) {
            return;
        }
        bankAccountAdapter = new BankAccountAdapter(getActivity(), accountList);
        bankAccountsList.setAdapter(bankAccountAdapter);
        if (selectedAccountId != null && !"".equals(selectedAccountId)) {
            for (int index = 0; index < accountList.size(); index++) {
                if (selectedAccountId != null && selectedAccountId.equals(accountList.get(index).getAccountId())) {
                    try {
                        bankAccountAdapter.setSelectedIndex(index);
                        selectedPosition = index;
                        bankAccountAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Logger.verbose(TAG, "Exception in populate bank in adapter: " + e.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (PayInActionListener) context;
        } catch (ClassCastException e) {
            // Rethrown with the context's description so a host that does not implement
            // PayInActionListener fails at attach time rather than on the first click.
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.add_account_btn:
                // Ignore repeated taps within five seconds
                if (SystemClock.elapsedRealtime() - lastClickTime < 5000) {
                    return;
                }
                // The time is stored only for accepted taps, so the window runs from the last
                // accepted one: taps at 10000 ms and 14000 ms give one action, a further tap at
                // 15000 ms gives a second. elapsedRealtime counts from boot, so wall-clock changes
                // do not affect it.
                lastClickTime = SystemClock.elapsedRealtime();
                // The fragment's own arguments bundle is the payload, with an empty message.
                listener.onAction(ActionType.ADD_BANK_ACCOUNT, arguments,"");
                break;
            case R.id.add_account_blank:
                if (SystemClock.elapsedRealtime() - lastClickTime < 5000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                listener.onAction(ActionType.ADD_BANK_ACCOUNT, arguments,"");
                break;
            case R.id.choose_account_btn:
                // Only accounts whose canSelectAccount flag is set are forwarded; the payload is
                // the account detail and the message is the localized please_wait string.
                if (accountList.get(selectedPosition).getCanSelectAccount()) {
                    selectedAccount = accountList.get(selectedPosition);
                    listener.onAction(ActionType.PAYIN, selectedAccount, getActivity().getResources().getString(R.string.please_wait));
                } else {
                    String messageToshow = "This account is not verified please select or add another account.";
                    // The custom message is read from the account at selectedPosition, the row
                    // the user last tapped.
                    ProtoLoanBankAndAccountDetails.Response.AvailableAccountDetail tappedAccount = accountList.get(selectedPosition);
                    // The default text is replaced only when the account both reports the field as
                    // set and holds a non-empty value.
                    if (tappedAccount != null && tappedAccount.getMessageIfCannotSelectAccount() != null && tappedAccount.hasMessageIfCannotSelectAccount()) {
                        messageToshow = !"".equals(tappedAccount.getMessageIfCannotSelectAccount()) ? tappedAccount.getMessageIfCannotSelectAccount() : messageToshow;
                    }
                    showErrorDialog(messageToshow);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        rootView = inflater.inflate(R.layout.fragment_pay_in, container, false);
        bankAccountsList = rootView.findViewById(R.id.BankAccounts);
        addAccountButton = rootView.findViewById(R.id.add_account_btn);
        addAccountBlankButton = rootView.findViewById(R.id.add_account_blank);
        accountListLayout = rootView.findViewById(R.id.account_list_layout);
        noAccountLayout = rootView.findViewById(R.id.no_account_layout);
        chooseAccountButton = rootView.findViewById(R.id.choose_account_btn);
        headerLayout = rootView.findViewById(R.id.header_layout_temp);
        headerText = rootView.findViewById(R.id.header);
        subHeaderText = rootView.findViewById(R.id.sub_header);
        headerErrorText = rootView.findViewById(R.id.header_error);
        // The header block starts hidden and is shown only when the response has a non-empty
        // header, sub-header or error, or by the fallback header below.
        headerLayout.setVisibility(View.GONE);

        headerText.setVisibility(View.GONE);
        subHeaderText.setVisibility(View.GONE);

        addAccountButton.setOnClickListener(this);

        addAccountBlankButton.setVisibility(View.VISIBLE);
        chooseAccountButton.setOnClickListener(this);
        addAccountBlankButton.setOnClickListener(this);

        // Without arguments the list stays empty and the views keep the state set above.
        arguments = getArguments();
        accountList = new ArrayList<>();
        new ArrayList<>();
        if (arguments != null) {
            response = (ProtoLoanBankAndAccountDetails.Response) arguments.getSerializable("response");
            selectedAccountId = arguments.getString("selectedAccountID");
            // Any exception while reading the account list is swallowed, leaving accountList as it
            // was.
            try {
                if (response.getAccountListList() != null && response.getAccountListList().size() != 0) {

                    accountList = response.getAccountListList();
                }
                // An empty list swaps the account list layout for the no-account layout.
                if (accountList.size() > 0) {
                } else {
                    noAccountLayout.setVisibility(View.VISIBLE);
                    accountListLayout.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
            }

            // Each field counts only if the response marks it present and its text is not empty.
            if ((response.hasHeader() && !"".equals(response.getHeader()))||(response.hasSubHeader() && !"".equals(response.getSubHeader()))
                    ||(response.hasHeaderError() && !"".equals(response.getHeaderError()))) {
                headerLayout.setVisibility(View.VISIBLE);
            }
            if ((response.hasHeader() && !"".equals(response.getHeader()))) {
                String header = response.getHeader();
                headerText.setText(header);
                headerText.setVisibility(View.VISIBLE);
            } else headerText.setVisibility(View.GONE);

            if ((response.hasSubHeader() && !"".equals(response.getSubHeader()))) {
                subHeaderText.setText(response.getSubHeader());
                subHeaderText.setVisibility(View.VISIBLE);
            } else subHeaderText.setVisibility(View.GONE);
            if ((response.hasHeaderError() && !"".equals(response.getHeaderError()))) {
                headerErrorText.setText(response.getHeaderError());
                headerErrorText.setVisibility(View.VISIBLE);
            } else headerErrorText.setVisibility(View.GONE);
            // Fallback header: when neither header nor sub-header is shown, the disbursed-account
            // string is shown instead. An error alone does not stop this; with only headerError
            // set, both the error and the fallback header appear.
            if(headerText.getVisibility() == View.GONE && subHeaderText.getVisibility() == View.GONE){
                headerText.setText(getActivity().getResources().getString(R.string.disbursed_account_text));
                headerText.setVisibility(View.VISIBLE);
                headerLayout.setVisibility(View.VISIBLE);
            }
            // A missing or false canAddAccount hides both add buttons, overriding the VISIBLE set
            // earlier.
            if ((response.hasCanAddAccount() && response.getCanAddAccount())) {
                addAccountButton.setVisibility(View.VISIBLE);
                addAccountBlankButton.setVisibility(View.VISIBLE);
            } else {
                addAccountButton.setVisibility(View.GONE);
                addAccountBlankButton.setVisibility(View.GONE);
            }

            // The choose button is shown only when canProceed is present and true.
            if ((response.hasCanProceed() && response.getCanProceed())) {
                chooseAccountButton.setVisibility(View.VISIBLE);
            } else {
                chooseAccountButton.setVisibility(View.GONE);
            }

        }
        // The first account is the initial choice; the choose handler overwrites it with the
        // account at selectedPosition before forwarding.
        if(accountList!= null && accountList.size()>0)
            selectedAccount = accountList.get(0);
        setupItemClickListener();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (listener != null) {
            // Cleared so the detached fragment keeps no reference to the host activity.
            listener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        populateAccounts();
    }

    /**
     * The object is a Bundle for ADD_BANK_ACCOUNT and an account detail for PAYIN; msg is empty or
     * a waiting text.
     */
    public static interface PayInActionListener {
        void onAction(ActionType action, Object object, String msg);
    }



}
