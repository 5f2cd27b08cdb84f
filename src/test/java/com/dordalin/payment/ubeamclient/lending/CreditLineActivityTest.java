package com.dordalin.payment.ubeamclient.lending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.CreditLineActivity;
import com.dordalin.payment.ubeamclient.fragment.EmiDetailFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanCreditFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
public class CreditLineActivityTest extends LendingTestBase {

    private void ongoingLoan() {
        State.Loan loan = new State.Loan();
        loan.id = backend.state.id();
        loan.customer = user.id;
        loan.creditLine = user.id;
        loan.amount = 12000;
        loan.paid = 2000;
        loan.status = "ONGOING";
        loan.step = "BANK_DETAIL";
        backend.state.loans.add(loan);
    }

    /** The loan's row lists its repayments, as pay_loan records them. */
    @Test
    public void loanHistoryComesFromTheBackend() throws Exception {
        ongoingLoan();
        backend.state.loans.get(0).repayments.add(backend.state.record(user.id, 16, 2000, "loan", "success"));
        CreditLineActivity screen = Robolectric.buildActivity(CreditLineActivity.class).setup().get();
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoanCreditFragment);

        Fragment credit = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = credit.getView().findViewById(R.id.loan_detail_list);
        assertEquals(1, list.getAdapter().getItemCount());
        await(() -> list.getChildCount() > 0);
        RecyclerView repayments = list.getChildAt(0).findViewById(R.id.transaction_list);
        assertEquals(1, repayments.getAdapter().getItemCount());
    }

    /** Pay now asks the backend for the EMIs due and lists them with the total to repay. */
    @Test
    public void repaymentShowsTheEmisDue() throws Exception {
        ongoingLoan();
        CreditLineActivity screen = Robolectric.buildActivity(CreditLineActivity.class).setup().get();
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoanCreditFragment);

        screen.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.pay_now_btn).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof EmiDetailFragment);

        Fragment emis = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = emis.getView().findViewById(R.id.emi_list);
        assertEquals(1, list.getAdapter().getItemCount());
        String pay = ((TextView) emis.getView().findViewById(R.id.pay_btn)).getText().toString();
        assertTrue(pay, pay.contains("4180.00"));
    }
}
