package com.dordalin.payment.ubeamclient.lending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.AddLoanAccountActivity;
import com.dordalin.payment.ubeamclient.CreditLineActivity;
import com.dordalin.payment.ubeamclient.LendingActivity;
import com.dordalin.payment.ubeamclient.LoanAddUPIOrAccountActivity;
import com.dordalin.payment.ubeamclient.OnlinePaymentActivity;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.payment.ubeamclient.fragment.EmiDetailFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanCreditFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanEmiFragment;
import com.dordalin.payment.ubeamclient.fragment.PanEntryFragment;
import com.dordalin.payment.ubeamclient.fragment.PayInFragment;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment;
import com.dordalin.payment.ubeamclient.fragment.SelfieCameraFragment;
import com.dordalin.payment.ubeamclient.fragment.SelfieFragment;
import com.dordalin.payment.ubeamclient.fragment.VideoSelfieFragment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.server.State;

/**
 * A loan applied for from the drawer: the answers set the credit line (a salaried customer earning
 * 20000 a month gets three months' income), the PAN, address, selfie and video selfie are uploaded,
 * the offer, bounded by the credit line, takes the amount chosen, and the account the customer adds
 * is verified by the lender and becomes the loan's; the credit line screen then lists the loan, and
 * its EMI due is paid from the wallet the customer loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class LendingActivityTest extends LendingTestBase {

    /** The loan's document the backend keeps under name, served at its path; returns the file. */
    private byte[] uploaded(State.Loan loan, String name) {
        synchronized (backend.state) {
            assertEquals(backend.url() + "/documents/" + loan.id + "/" + name.toLowerCase(java.util.Locale.ROOT), loan.documents.get(name));
            return loan.files.get(name);
        }
    }

    @Test
    public void loanAppliedForWithTheAmountChosenAndItsEmiPaid() throws Exception {
        UPay home = home();
        loadWallet(home, "9000");
        LendingActivity screen = lendingFromTheDrawer(home);
        answerEmployment(screen, true);
        answerIncome(screen, "20000");
        State.Loan loan = loan();
        synchronized (backend.state) {
            assertEquals(60000, backend.state.userByMsisdn(NUMBER).creditLimit, 0);
        }

        // PAN: a malformed number is refused on the screen; a valid one is verified and its card uploaded.
        await(() -> shown(screen) instanceof PanEntryFragment);
        EditText pan = shown(screen).getView().findViewById(R.id.pan_number_edittext);
        pan.setText("ABCD1234F");
        shown(screen).getView().findViewById(R.id.pan_number_btn).performClick();
        assertEquals("Enter Valid Pan Number ", ShadowToast.getTextOfLatestToast());
        enterPan(screen);
        byte[] card = uploaded(loan, "PAN_DOCUMENT");
        assertEquals(64, BitmapFactory.decodeByteArray(card, 0, card.length).getWidth());

        // The address proof goes with the device's location fix.
        enterAddress(screen);
        byte[] proof = uploaded(loan, "ADDRESS_PROOF_DOCUMENT");
        assertEquals(128, BitmapFactory.decodeByteArray(proof, 0, proof.length).getWidth()); // the two sides side by side
        assertEquals(18.9322, UserDataManager.getInstance().getUserData().getLatitude(), 1e-6);

        // The camera's picture, then the recorded video selfie.
        shown(screen).getView().findViewById(R.id.take_upload_selfie).performClick();
        await(() -> shown(screen) instanceof SelfieCameraFragment);
        shown(screen).getView().findViewById(R.id.take_selfie_btn).performClick();
        await(() -> shown(screen) instanceof SelfieFragment);
        shown(screen).getView().findViewById(R.id.take_upload_selfie).performClick();
        await(() -> shown(screen) instanceof VideoSelfieFragment);
        byte[] selfie = uploaded(loan, "SELFIE");
        Bitmap picture = BitmapFactory.decodeByteArray(selfie, 0, selfie.length);
        assertEquals("525x700", picture.getWidth() + "x" + picture.getHeight()); // the camera's 640x480, 700 wide, turned upright
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "selfie.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        shown(screen).onActivityResult(300, Activity.RESULT_OK, new Intent().putExtra("video", Uri.fromFile(video)));
        shown(screen).getView().findViewById(R.id.take_upload_video_selfie).performClick();
        await(() -> shown(screen) instanceof LoanEmiFragment);
        uploaded(loan, "VIDEO_SELFIE");

        // The offer starts at the credit line and refuses more; the amount chosen gets its EMI options and becomes the loan's.
        Fragment offer = shown(screen);
        EditText amount = offer.getView().findViewById(R.id.enter_amount_et);
        assertEquals("60000", amount.getText().toString());
        amount.setText("70000");
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);   // the keyboard's Done
        String rupee = screen.getString(R.string.rupee_symbol);
        assertEquals("Enter amount between " + rupee + "1000 -" + rupee + "60000", ShadowToast.getTextOfLatestToast());
        amount.setText("25000");
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RadioGroup options = offer.getView().findViewById(R.id.emi_radio);
        await(() -> options.getChildCount() == 3);
        offer.getView().findViewById(R.id.go_ahead_btn).performClick();

        // The loan's account: the customer adds the account their bank holds, the lender verifies it and it is chosen.
        State.Account account;
        synchronized (backend.state) {
            account = backend.state.openAccount(NUMBER, "HDFC Bank");
        }
        await(() -> shown(screen) instanceof PayInFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // past the add button's repeat guard
        shown(screen).getView().findViewById(R.id.add_account_blank).performClick();
        LoanAddUPIOrAccountActivity banks = Robolectric.buildActivity(LoanAddUPIOrAccountActivity.class,
                opened(screen, LoanAddUPIOrAccountActivity.class, 1000)).setup().get();
        GridView grid = banks.findViewById(R.id.banks_grid);
        await(() -> grid.getAdapter() != null);
        grid.performItemClick(null, 0, 0);   // HDFC Bank
        AddLoanAccountActivity add = Robolectric.buildActivity(AddLoanAccountActivity.class, opened(banks, AddLoanAccountActivity.class, 1000)).setup().get();
        ((EditText) add.findViewById(R.id.input_new_acct_number)).setText(account.no);
        ((EditText) add.findViewById(R.id.input_new_ifsc_code)).setText(account.ifsc);
        add.findViewById(R.id.add_account_btn).performClick();
        LendingActivity chosen = Robolectric.buildActivity(LendingActivity.class, opened(add, LendingActivity.class, 20000)).setup().get();
        await(() -> shown(chosen) instanceof PayInFragment);
        assertTrue(shows(shown(chosen).getView(), "HDFC Bank"));
        shown(chosen).getView().findViewById(R.id.choose_account_btn).performClick();
        Intent credit = opened(chosen, CreditLineActivity.class, 1000);
        synchronized (backend.state) {
            assertEquals(25000, loan.amount, 0);
            assertEquals(account.no, loan.bankAccount);
        }

        // The credit line screen lists the loan; Pay now shows its first EMI due.
        CreditLineActivity creditLine = Robolectric.buildActivity(CreditLineActivity.class, credit).setup().get();
        await(() -> shown(creditLine) instanceof LoanCreditFragment);
        RecyclerView loans = shown(creditLine).getView().findViewById(R.id.loan_detail_list);
        assertEquals(1, loans.getAdapter().getItemCount());
        shown(creditLine).getView().findViewById(R.id.pay_now_btn).performClick();
        await(() -> shown(creditLine) instanceof EmiDetailFragment);
        String pay = ((TextView) shown(creditLine).getView().findViewById(R.id.pay_btn)).getText().toString();
        assertTrue(pay, pay.contains("8708.00"));   // 25000 and 1.5% a month, over 3 months

        // The EMI paid from the wallet the customer loaded from their card.
        shown(creditLine).getView().findViewById(R.id.pay_btn).performClick();
        await(() -> shown(creditLine) instanceof SelectPaymentMethodFragment);
        idle(300);
        shown(creditLine).getView().findViewById(R.id.buttonPayOnline).performClick();
        Robolectric.buildActivity(OnlinePaymentActivity.class, opened(creditLine, OnlinePaymentActivity.class, 1000)).setup();
        await(() -> {
            synchronized (backend.state) {
                return !loan.repayments.isEmpty();
            }
        });
        synchronized (backend.state) {
            assertEquals("success", loan.repayments.get(0).status);
            assertEquals(8708, loan.paid, 0);
            assertEquals(9000 - 8708, backend.state.userByMsisdn(NUMBER).wallet, 0);
        }
    }
}
