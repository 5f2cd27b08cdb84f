package com.dordalin.payment.ubeamclient.lending;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.CreditLineActivity;
import com.dordalin.payment.ubeamclient.fragment.LoanCreditFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
public class CreditLineActivityTest extends LendingTestBase {

    @Test
    public void loanHistoryComesFromTheBackend() throws Exception {
        State.Loan loan = new State.Loan();
        loan.id = backend.state.id();
        loan.customer = user.id;
        loan.creditLine = user.id;
        loan.amount = 12000;
        loan.paid = 2000;
        loan.status = "ONGOING";
        loan.step = "BANK_DETAIL";
        backend.state.loans.add(loan);

        CreditLineActivity screen = Robolectric.buildActivity(CreditLineActivity.class).setup().get();
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoanCreditFragment);

        Fragment credit = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = credit.getView().findViewById(R.id.loan_detail_list);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
