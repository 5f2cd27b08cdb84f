package com.dordalin.payment.ubeamclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import com.dordalin.payment.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

/** The payee form's "find IFSC": bank, state and city picked, the branch's code back in the form; a branch that does not exist is named so. */
@RunWith(RobolectricTestRunner.class)
public class FindIFSCCodeActivityTest extends PaymentsTestBase {

    @Test
    public void branchPickedFillsThePayeesIfsc() throws Exception {
        View form = payeeLookedUp("9123456781");
        tap(form.findViewById(R.id.radio_new_account));   // the payee has no account yet
        AutoCompleteTextView bank = form.findViewById(R.id.input_bank_name);   // their bank, which asks for the IFSC
        bank.setText("HDFC Bank");
        ListView dropDown = new ListView(form.getContext());   // the list the choice is made from
        dropDown.setAdapter(bank.getAdapter());
        bank.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        tap(form.findViewById(R.id.ifsc_code_info));
        ShadowActivity.IntentForResult find = shadowOf((Activity) form.getContext()).getNextStartedActivityForResult();
        Activity finder = Robolectric.buildActivity(FindIFSCCodeActivity.class, find.intent).setup().get();
        AutoCompleteTextView finderBank = finder.findViewById(R.id.input_bank_name);
        finderBank.requestFocus();
        finderBank.showDropDown();   // the finder's own bank list opened (typing opens it on a phone; here the window counts as hidden to the filter)
        ListView banks = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        int row = 0;
        while (!"HDFC Bank".equals(banks.getAdapter().getItem(row))) row++;
        banks.performItemClick(banks.getAdapter().getView(row, null, banks), row, row);
        AutoCompleteTextView states = finder.findViewById(R.id.input_bank_state);
        waitFor(() -> states.getAdapter() != null && states.getAdapter().getCount() > 0);   // the bank's states looked up
        ListView branches = finder.findViewById(R.id.ifsc_branch_list);
        search(finder, "Goa", "Pune");   // no such branch: Pune is in Maharashtra
        waitFor(() -> "No IFSC Code found!".equals(ShadowToast.getTextOfLatestToast()));

        search(finder, "Karnataka", "Mysuru");
        waitFor(() -> branches.getAdapter().getCount() > 0);
        branches.performItemClick(null, 0, 0);

        shadowOf((Activity) form.getContext()).receiveResult(find.intent, shadowOf(finder).getResultCode(), shadowOf(finder).getResultIntent());
        EditText ifsc = form.findViewById(R.id.input_new_ifsc_code);
        waitFor(() -> "HDFC0500003".equals(ifsc.getText().toString()));
    }

    /** The state typed, then the city typed and picked from its list: the branch lookup. */
    private static void search(Activity finder, String state, String city) {
        ((AutoCompleteTextView) finder.findViewById(R.id.input_bank_state)).setText(state);
        AutoCompleteTextView cityInput = finder.findViewById(R.id.input_bank_city);
        cityInput.setText(city);
        cityInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }
}
