package com.dordalin.payment.ubeamclient.lending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.CreditLineActivity;
import com.dordalin.payment.ubeamclient.fragment.EmiPayFragment;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.payment.ubeamclient.fragment.EmiDetailFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanCreditFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.sync.UpiUtils;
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

    /** An EMI due is repaid from the customer's bank account with an OTP; the backend records the repayment against the loan. */
    @Test
    public void emiIsRepaid() throws Exception {
        ongoingLoan();
        State.Loan loan = backend.state.loans.get(0);
        State.Account bank = backend.state.openAccount(user.msisdn, "HDFC");
        user.linked.add(bank.id);
        AccountMasterModel master = new AccountMasterModel(); // the bank as the sync lists it
        master.setAccountId(1L);
        master.setAccountName(bank.bank);
        master.setAccountType(AccountMasterModel.AccountType.BANK);
        master.save();
        AccountModel account = new AccountModel.AccountBuilder().setAccountId(bank.id).setAccountMaster(master)
                .setAccountType(AccountMasterModel.AccountType.BANK).setAccountPrimaryNumber(bank.no).build(); // the bank account added to the app
        account.save();
        UpiUtils.saveActiveAccount(account);
        CreditLineActivity screen = Robolectric.buildActivity(CreditLineActivity.class).setup().get();
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoanCreditFragment);
        screen.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.pay_now_btn).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof EmiDetailFragment);

        screen.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.pay_btn).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SelectPaymentMethodFragment);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECEIVE_SMS");
        View page = screen.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        await(() -> page.findViewById(R.id.buttonPayOnline) != null);
        page.findViewById(R.id.buttonPayOnline).performClick(); // the bank account's page: paid with an OTP
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof EmiPayFragment);
        View otp = screen.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        ((EditText) otp.findViewById(R.id.otp_edit)).setText("482913");
        otp.findViewById(R.id.pay_btn).performClick();
        await(() -> {
            synchronized (backend.state) {
                return loan.repayments.size() == 1;
            }
        });
        synchronized (backend.state) {
            assertEquals("success", loan.repayments.get(0).status);
            assertEquals(2000 + 4180, loan.paid, 0.0);
            assertEquals(10000 - 4180, bank.balance, 0.0);
        }
        await(screen::isFinishing);
        assertEquals("Payment done", ShadowToast.getTextOfLatestToast());
    }
}
