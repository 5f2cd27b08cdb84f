package com.dordalin.payment.ubeamclient.lending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.LendingActivity;
import com.dordalin.payment.ubeamclient.fragment.LoanAddressFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanEmiFragment;
import com.dordalin.payment.ubeamclient.fragment.VideoSelfieFragment;
import com.dordalin.payment.ubeamclient.fragment.PanEntryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
public class LendingActivityTest extends LendingTestBase {

    /** The drawer's entry 13 opens the loan steps with these extras. */
    private LendingActivity openFromDrawer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LendingActivity.class);
        intent.putExtra("child_position", 1);
        intent.putExtra("isfromBanner", false);
        return Robolectric.buildActivity(LendingActivity.class, intent).setup().get();
    }

    private Fragment shown(LendingActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A malformed PAN is refused on the screen; a valid one is verified and the address step follows. */
    @Test
    public void panIsVerifiedThenAddressFollows() throws Exception {
        State.Loan loan = new State.Loan();
        loan.id = backend.state.id();
        loan.customer = user.id;
        loan.step = "SELFIE";
        backend.state.loans.add(loan);
        LendingActivity screen = openFromDrawer();
        await(() -> shown(screen) instanceof PanEntryFragment);

        EditText pan = shown(screen).getView().findViewById(R.id.pan_number_edittext);
        ((CheckBox) shown(screen).getView().findViewById(R.id.terms_checkbox)).setChecked(true);
        pan.setText("ABCD1234F");
        shown(screen).getView().findViewById(R.id.pan_number_btn).performClick();
        assertEquals("Enter Valid Pan Number ", ShadowToast.getTextOfLatestToast());
        assertNull(user.pan);

        pan.setText("ABCDE1234F");
        shown(screen).getView().findViewById(R.id.pan_number_btn).performClick();
        await(() -> shown(screen) instanceof LoanAddressFragment);
        assertEquals("ABCDE1234F", user.pan);
    }

    /** At the bank step the offer screen asks the backend for the EMI options of the chosen amount. */
    @Test
    public void offerShowsTheEmiOptions() throws Exception {
        State.Loan loan = new State.Loan();
        loan.id = backend.state.id();
        loan.customer = user.id;
        loan.amount = 20000;
        loan.step = "BANK_DETAIL";
        backend.state.loans.add(loan);
        LendingActivity screen = openFromDrawer();
        await(() -> shown(screen) instanceof LoanEmiFragment);

        ((EditText) shown(screen).getView().findViewById(R.id.enter_amount_et)).setText("9000");
        shown(screen).getView().findViewById(R.id.calculater_calc_again_button).performClick();
        RadioGroup options = shown(screen).getView().findViewById(R.id.emi_radio);
        await(() -> options.getChildCount() == 3);
        assertEquals("3 months x Rs 3135.0", ((RadioButton) options.getChildAt(0)).getText().toString());
    }

    /** The recorded video selfie is uploaded to the backend, which then moves the application to the offer. */
    @Test
    public void videoSelfieIsUploaded() throws Exception {
        State.Loan loan = new State.Loan();
        loan.id = backend.state.id();
        loan.customer = user.id;
        loan.amount = 20000;
        loan.step = "VIDEO_SELFIE";
        backend.state.loans.add(loan);
        LendingActivity screen = openFromDrawer();
        await(() -> shown(screen) instanceof VideoSelfieFragment);

        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "selfie.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        shown(screen).onActivityResult(300, Activity.RESULT_OK, new Intent().putExtra("video", Uri.fromFile(video)));
        shown(screen).getView().findViewById(R.id.take_upload_video_selfie).performClick();
        await(() -> shown(screen) instanceof LoanEmiFragment);
        assertEquals("BANK_DETAIL", loan.step);
        assertEquals(backend.url() + "/documents/" + loan.id + "/video_selfie", loan.documents.get("VIDEO_SELFIE"));
    }
}
