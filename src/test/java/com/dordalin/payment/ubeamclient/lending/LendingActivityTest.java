package com.dordalin.payment.ubeamclient.lending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.AddLoanAccountActivity;
import com.dordalin.payment.ubeamclient.CreditLineActivity;
import com.dordalin.payment.ubeamclient.LendingActivity;
import com.dordalin.payment.ubeamclient.LoanAddUPIOrAccountActivity;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.payment.ubeamclient.fragment.ApprovedFragment;
import com.dordalin.payment.ubeamclient.fragment.ESignPdfFragment;
import com.dordalin.payment.ubeamclient.fragment.EmiDetailFragment;
import com.dordalin.payment.ubeamclient.fragment.EmiPayFragment;
import com.dordalin.payment.ubeamclient.fragment.EsignFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanCreditFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanDetailConfirmationFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanEmiFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanGenericPendingFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanSummaryFragment;
import com.dordalin.payment.ubeamclient.fragment.NachDocumentFragment;
import com.dordalin.payment.ubeamclient.fragment.PanEntryFragment;
import com.dordalin.payment.ubeamclient.fragment.PayInFragment;
import com.dordalin.payment.ubeamclient.fragment.PendingDocumentFragment;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stubs.server.State;

/**
 * A loan applied for from the drawer: the answers set the credit line (a salaried customer earning
 * 20000 a month gets three months' income), the PAN, address, selfie and video selfie are uploaded,
 * the offer, bounded by the credit line, takes the amount and EMI option chosen, and the account the
 * customer adds is verified by the lender and becomes the loan's; the terms are confirmed after one
 * change of amount, the agreement read and e-signed, the NACH mandate's signed copy uploaded;
 * Lending reopened shows the application's summary; once the lender checks the mandate and approves,
 * the credit line screen lists the loan credited, and its EMI due is paid from the wallet the
 * customer loaded.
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

    /** The phone's SMS inbox as the system's SMS store serves it: a message with no sender and one from a one-character sender, then the bank's. */
    public static class Inbox extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(projection);
            rows.newRow().add("_id", 1).add("address", null).add("body", "Your network settings are updated").add("date", 0L);
            rows.newRow().add("_id", 2).add("address", "5").add("body", "Data pack active").add("date", 0L);
            rows.newRow().add("_id", 3).add("address", "AD-HDFCBK").add("body", "Rs 500 credited to A/c XX1234").add("date", 0L);
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void loanAppliedForWithTheAmountChosenAndItsEmiPaid() throws Exception {
        UPay home = home();
        loadWallet(home, "9000");
        Robolectric.setupContentProvider(Inbox.class, "sms");   // the intro reads the inbox: senders too short to be a bank's are passed over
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
        shown(screen).onActivityResult(60, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("pan.jpg"))));   // its picture, which shows Submit
        shown(screen).getView().findViewById(R.id.pan_number_btn).performClick();
        assertEquals("Enter Valid Pan Number ", ShadowToast.getTextOfLatestToast());
        enterPan(screen);
        byte[] card = uploaded(loan, "PAN_DOCUMENT");
        assertEquals(64, BitmapFactory.decodeByteArray(card, 0, card.length).getWidth());

        // A proof picture that can't be read is refused without leaving the spinner up; a good one, taken with the camera, goes with the device's location fix (a retake cancelled keeps it).
        File damaged = new File(RuntimeEnvironment.getApplication().getCacheDir(), "damaged.jpg");
        try (FileOutputStream out = new FileOutputStream(damaged)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});   // a picture cut short
        }
        saveAddress(screen, damaged);
        await(() -> "Unable to access media".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        for (int result : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            Thread.sleep(1000);   // a second apart: the screen names the camera's files by the second
            shown(screen).getView().findViewById(R.id.front_upload_address_btn).performClick();   // Reupload photo
            ShadowDialog.getLatestDialog().findViewById(R.id.camera_layout).performClick();
            Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
            if (result == Activity.RESULT_OK) {   // the camera writes its picture where it was asked to
                try (OutputStream out = screen.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                    Files.copy(photo("camera.jpg").toPath(), out);
                }
            }
            shadowOf(screen).receiveResult(camera, result, null);
        }
        shown(screen).getView().findViewById(R.id.aadhaar_save_address_btn).performClick();
        await(() -> shown(screen) instanceof SelfieFragment);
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
        await(() -> shown(screen) instanceof ApprovedFragment);   // the credit line approved
        uploaded(loan, "VIDEO_SELFIE");
        shown(screen).getView().findViewById(R.id.apply_now_btn).performClick();
        await(() -> shown(screen) instanceof LoanEmiFragment);

        // The offer starts at the credit line and refuses more; the amount chosen gets its EMI options and becomes the loan's.
        Fragment offer = shown(screen);
        EditText amount = offer.getView().findViewById(R.id.enter_amount_et);
        assertEquals("60000", amount.getText().toString());
        amount.setText("70000");
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);   // the keyboard's Done
        String rupee = screen.getString(R.string.rupee_symbol);
        assertEquals("Enter amount between " + rupee + "1000 -" + rupee + "60000", ShadowToast.getTextOfLatestToast());
        amount.setText("");   // cleared, then Calculate: the range is asked for again
        int toasts = ShadowToast.shownToastCount();
        offer.getView().findViewById(R.id.calculater_calc_again_button).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        amount.setText("25000");
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RadioGroup options = offer.getView().findViewById(R.id.emi_radio);
        await(() -> options.getChildCount() == 3);
        ((RadioButton) options.findViewById(6)).performClick();   // 6 months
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
        ((EditText) add.findViewById(R.id.input_new_ifsc_code)).setText(account.ifsc.substring(0, 4) + "0000999");   // a wrong IFSC: the lender finds no such account
        add.findViewById(R.id.add_account_btn).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Account not found"));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Check the account number and IFSC"));
        accept();   // Retry: back to the form to correct it
        ((EditText) add.findViewById(R.id.input_new_ifsc_code)).setText(account.ifsc);
        add.findViewById(R.id.add_account_btn).performClick();
        LendingActivity chosen = Robolectric.buildActivity(LendingActivity.class, opened(add, LendingActivity.class, 20000)).setup().get();
        await(() -> shown(chosen) instanceof PayInFragment);
        assertTrue(shows(shown(chosen).getView(), "HDFC Bank"));
        shown(chosen).getView().findViewById(R.id.choose_account_btn).performClick();

        // The terms, worked out from the amount, option and account; Change amount goes back to the offer with both chosen.
        await(() -> shown(chosen) instanceof LoanDetailConfirmationFragment);
        assertTrue(shows(shown(chosen).getView(), "4542.00"));   // 25000 and 1.5% a month, over 6 months
        assertTrue(shows(shown(chosen).getView(), "HDFC Bank " + account.no));
        shown(chosen).getView().findViewById(R.id.change_amount).performClick();
        await(() -> shown(chosen) instanceof LoanEmiFragment);
        RadioGroup again = shown(chosen).getView().findViewById(R.id.emi_radio);
        await(() -> again.getCheckedRadioButtonId() == 6);
        EditText more = shown(chosen).getView().findViewById(R.id.enter_amount_et);
        assertEquals("25000", more.getText().toString());
        more.setText("30000");
        more.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> again.getChildCount() == 3);
        ((RadioButton) again.findViewById(6)).performClick();
        shown(chosen).getView().findViewById(R.id.go_ahead_btn).performClick();
        await(() -> shown(chosen) instanceof PayInFragment);
        shown(chosen).getView().findViewById(R.id.choose_account_btn).performClick();
        await(() -> shown(chosen) instanceof LoanDetailConfirmationFragment && shows(shown(chosen).getView(), "30000.00"));
        assertTrue(shows(shown(chosen).getView(), "5450.00"));
        String firstEmi = ((TextView) shown(chosen).getView().findViewById(R.id.tv_start_date)).getText().toString();
        shown(chosen).getView().findViewById(R.id.confirm_button).performClick();
        synchronized (backend.state) {
            assertEquals(30000, loan.amount, 0);
            assertEquals(6, loan.tenure);
            assertEquals(account.no, loan.bankAccount);
        }

        // The agreement, read to its last page before it is agreed to.
        await(() -> shown(chosen) instanceof ESignPdfFragment && ((LinearLayout) shown(chosen).getView().findViewById(R.id.layoutDots)).getChildCount() == 2);
        View agreement = shown(chosen).getView();
        ((CheckBox) agreement.findViewById(R.id.terms_checkbox)).setChecked(true);
        agreement.findViewById(R.id.btn_next).performClick();
        assertEquals("Read the Document completely then agree.", ShadowToast.getTextOfLatestToast());
        agreement.findViewById(R.id.next).performClick();
        Canvas frame = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));   // frames, which Robolectric draws none of, scroll the page in
        await(() -> {
            agreement.draw(frame);
            return agreement.findViewById(R.id.next).getVisibility() == View.INVISIBLE;   // the last page
        });
        agreement.findViewById(R.id.btn_next).performClick();

        // The e-sign page, played as the web view would: loaded, its button followed to the termination URL.
        await(() -> shown(chosen) instanceof EsignFragment);
        WebView web = shown(chosen).getView().findViewById(R.id.web_view);
        String signed = served(web).replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, signed);
        assertTrue(served(web).contains("Agreement signed"));
        shadowOf(web).getWebViewClient().onLoadResource(web, signed);

        // The NACH mandate; its signed copy, picked from the gallery, is uploaded.
        await(() -> shown(chosen) instanceof NachDocumentFragment && ((LinearLayout) shown(chosen).getView().findViewById(R.id.layoutDots)).getChildCount() == 1);
        Fragment nach = shown(chosen);
        nach.getView().findViewById(R.id.upload_nach_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallary_layout).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(chosen).getNextStartedActivity().getAction());
        nach.onActivityResult(60, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("nach.jpg"))));
        nach.getView().findViewById(R.id.btn_upload).performClick();
        await(() -> shown(chosen) instanceof PendingDocumentFragment);
        byte[] mandate = uploaded(loan, "NACH_DOCUMENT");
        assertEquals(64, BitmapFactory.decodeByteArray(mandate, 0, mandate.length).getWidth());

        // Lending reopened from the drawer shows the application's summary; Next goes on to where it is.
        LendingActivity reopened = Robolectric.buildActivity(LendingActivity.class, tap(syncedHome(home), 13)).setup().get();
        await(() -> shown(reopened) instanceof LoanSummaryFragment);
        assertEquals("Awaiting Approval", ((TextView) shown(reopened).getView().findViewById(R.id.status_text)).getText().toString());
        assertEquals(State.Loan.STEPS.size(), ((RecyclerView) shown(reopened).getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        shown(reopened).getView().findViewById(R.id.next_btn).performClick();
        await(() -> shown(reopened) instanceof PendingDocumentFragment);

        // The lender checks the mandate, then approves the loan: it is credited and shown on the credit line screen.
        synchronized (backend.state) {
            loan.review();
        }
        shown(reopened).getView().findViewById(R.id.button_next).performClick();
        await(() -> shown(reopened) instanceof LoanGenericPendingFragment);
        synchronized (backend.state) {
            loan.review();
        }
        shown(reopened).getView().findViewById(R.id.button_next).performClick();
        CreditLineActivity creditLine = Robolectric.buildActivity(CreditLineActivity.class, opened(reopened, CreditLineActivity.class, 3000)).setup().get();
        await(() -> shown(creditLine) instanceof LoanCreditFragment);
        RecyclerView loans = shown(creditLine).getView().findViewById(R.id.loan_detail_list);
        assertEquals(1, loans.getAdapter().getItemCount());
        assertTrue(shows(shown(creditLine).getView().findViewById(R.id.avail_amount_tv), "30000.00"));   // 60000 less the loan
        // The EMI due (not the 30000 owed) on the terms' first EMI date; the loan's row dated the day it was applied for.
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd MMM yyyy");
        assertTrue(shows(shown(creditLine).getView().findViewById(R.id.next_emi_amount_tv), "5450.00"));
        assertEquals(LocalDate.parse(firstEmi).format(day), ((TextView) shown(creditLine).getView().findViewById(R.id.next_emi_date_tv)).getText().toString());
        loans.measure(0, 0);
        loans.layout(0, 0, 1080, 1920);
        assertEquals(LocalDate.now().format(day), ((TextView) loans.getChildAt(0).findViewById(R.id.txn_date)).getText().toString());
        shown(creditLine).getView().findViewById(R.id.pay_now_btn).performClick();
        await(() -> shown(creditLine) instanceof EmiDetailFragment);
        String pay = ((TextView) shown(creditLine).getView().findViewById(R.id.pay_btn)).getText().toString();
        assertTrue(pay, pay.contains("5450.00"));   // 30000 and 1.5% a month, over 6 months

        // The EMI paid from the wallet the customer loaded from their card: its Pay (tap pay) leads to the EMI pay screen.
        shown(creditLine).getView().findViewById(R.id.pay_btn).performClick();
        await(() -> shown(creditLine) instanceof SelectPaymentMethodFragment);
        idle(300);
        shown(creditLine).getView().findViewById(R.id.buttonGenericPay).performClick();
        await(() -> shown(creditLine) instanceof EmiPayFragment);
        shown(creditLine).getView().findViewById(R.id.pay_btn).performClick();
        await(() -> {
            synchronized (backend.state) {
                return !loan.repayments.isEmpty();
            }
        });
        synchronized (backend.state) {
            assertEquals("success", loan.repayments.get(0).status);
            assertEquals(5450, loan.paid, 0);
            assertEquals(9000 - 5450, backend.state.userByMsisdn(NUMBER).wallet, 0);
        }

        // Lending reopened: the credit line's EMI due is the next EMI, not the 24550 left, a month after the first.
        LendingActivity after = Robolectric.buildActivity(LendingActivity.class, tap(home, 13)).setup().get();
        await(() -> shown(after) instanceof LoanSummaryFragment);
        shown(after).getView().findViewById(R.id.next_btn).performClick();
        CreditLineActivity line = Robolectric.buildActivity(CreditLineActivity.class, opened(after, CreditLineActivity.class, 3000)).setup().get();
        await(() -> shown(line) instanceof LoanCreditFragment);
        assertTrue(shows(shown(line).getView().findViewById(R.id.next_emi_amount_tv), "5450.00"));
        assertEquals(LocalDate.parse(firstEmi).plusMonths(1).format(day), ((TextView) shown(line).getView().findViewById(R.id.next_emi_date_tv)).getText().toString());
    }
}
