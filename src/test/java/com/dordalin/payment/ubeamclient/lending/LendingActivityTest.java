package com.dordalin.payment.ubeamclient.lending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.LegalActivity;
import com.dordalin.payment.ubeamclient.LendingActivity;
import com.dordalin.payment.ubeamclient.fragment.LoanIntroFragment;
import com.dordalin.payment.ubeamclient.fragment.QuestionFragment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CreditLineModel;
import com.dordalin.payment.ubeamclient.fragment.LoanAddressFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanEmiFragment;
import com.dordalin.payment.ubeamclient.fragment.VideoSelfieFragment;
import com.dordalin.payment.ubeamclient.fragment.PanEntryFragment;
import com.dordalin.payment.ubeamclient.fragment.SelfieCameraFragment;
import com.dordalin.payment.ubeamclient.fragment.SelfieFragment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocationServices.class, instrumentedPackages = "com.google.android.gms.location")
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

    /** A first-time customer opens entry 13 of the drawer, accepts the intro and is asked the first question set. */
    @Test
    public void introFromTheDrawerLeadsToTheQuestionnaire() throws Exception {
        new CreditLineModel.Builder().withCreditLineId((int) user.id).withEligibleForCreditLine(true).build().save();
        KeyValueStore.getInstance().putBoolean("isEligibleForCreditLine", true); // as the sync leaves them
        LegalActivity drawer = Robolectric.buildActivity(LegalActivity.class).setup().get();
        drawer.navigateTo(13, 0, null);
        LendingActivity screen = Robolectric.buildActivity(LendingActivity.class, shadowOf(drawer).getNextStartedActivity()).setup().get();
        await(() -> shown(screen) instanceof LoanIntroFragment);
        Fragment intro = shown(screen);
        assertEquals(2, ((RecyclerView) intro.getView().findViewById(R.id.intro_list)).getAdapter().getItemCount());

        intro.getView().findViewById(R.id.final_credit_line_btn).performClick();
        assertEquals("Terms agreement required to proceed", ShadowToast.getTextOfLatestToast());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ((CheckBox) intro.getView().findViewById(R.id.terms_checkbox)).setChecked(true);
        intro.getView().findViewById(R.id.final_credit_line_btn).performClick();
        await(() -> shown(screen) instanceof QuestionFragment);
        assertEquals("QUESTION_SET_ONE", backend.state.loans.get(0).step);
    }

    /** A JPEG as a gallery pick or camera leaves it. */
    private static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** PAN step: the number is verified and the card photo picked from the gallery is uploaded. */
    private void enterPan(LendingActivity screen) throws Exception {
        await(() -> shown(screen) instanceof PanEntryFragment);
        Fragment step = shown(screen);
        ((CheckBox) step.getView().findViewById(R.id.terms_checkbox)).setChecked(true);
        ((EditText) step.getView().findViewById(R.id.pan_number_edittext)).setText("ABCDE1234F");
        step.onActivityResult(60, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("pan.jpg"))));
        step.getView().findViewById(R.id.pan_number_btn).performClick();
        await(() -> shown(screen) instanceof LoanAddressFragment);
    }

    /** Address step: the PIN is looked up, and the address proof (both sides) goes once the device has a location fix. */
    private void enterAddress(LendingActivity screen) throws Exception {
        Fragment step = shown(screen);
        step.onActivityResult(60, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("aadhaar-front.jpg"))));
        step.onActivityResult(65, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("aadhaar-back.jpg"))));
        ((EditText) step.getView().findViewById(R.id.address_line_one_et)).setText("12 Marine Drive");
        ((EditText) step.getView().findViewById(R.id.address_line_two_et)).setText("Churchgate");
        ((EditText) step.getView().findViewById(R.id.pin_code_edittext)).setText("400020");
        EditText city = step.getView().findViewById(R.id.city_edittext);
        await(() -> city.getText().toString().equals("Mumbai"));

        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.9322);
        fix.setLongitude(72.8264);
        shadowOf(manager).simulateLocation(fix);
        step.getView().findViewById(R.id.aadhaar_save_address_btn).performClick();
        await(() -> shown(screen) instanceof SelfieFragment);
    }

    /** The loan steps opened from the drawer, the PAN and the address entered; returns them at the selfie step. */
    private LendingActivity panAndAddressEntered() throws Exception {
        LendingActivity screen = openFromDrawer();
        enterPan(screen);
        enterAddress(screen);
        return screen;
    }

    /** The loan's document the backend keeps under name, checked to be served at its path; returns the file. */
    private byte[] uploaded(State.Loan loan, String name) {
        synchronized (backend.state) {
            assertEquals(backend.url() + "/documents/" + loan.id + "/" + name.toLowerCase(java.util.Locale.ROOT), loan.documents.get(name));
            return loan.files.get(name);
        }
    }

    /** A malformed PAN is refused on the screen; a valid one is verified, its card photo uploaded, and the address step follows. */
    @Test
    public void panIsVerifiedAndItsCardUploaded() throws Exception {
        State.Loan loan = loanAt("SELFIE");
        LendingActivity screen = openFromDrawer();
        await(() -> shown(screen) instanceof PanEntryFragment);

        EditText pan = shown(screen).getView().findViewById(R.id.pan_number_edittext);
        pan.setText("ABCD1234F");
        shown(screen).getView().findViewById(R.id.pan_number_btn).performClick();
        assertEquals("Enter Valid Pan Number ", ShadowToast.getTextOfLatestToast());
        assertNull(user.pan);

        enterPan(screen);
        assertEquals("ABCDE1234F", user.pan);
        byte[] card = uploaded(loan, "PAN_DOCUMENT");
        assertEquals(64, BitmapFactory.decodeByteArray(card, 0, card.length).getWidth());
    }

    /** The address proof is uploaded once the device's location fix is saved, and the selfie step follows. */
    @Test
    public void addressIsSentWithTheLocationFix() throws Exception {
        State.Loan loan = loanAt("SELFIE");
        panAndAddressEntered();
        byte[] proof = uploaded(loan, "ADDRESS_PROOF_DOCUMENT");
        assertEquals(128, BitmapFactory.decodeByteArray(proof, 0, proof.length).getWidth()); // the two sides side by side
        assertEquals(18.9322, UserDataManager.getInstance().getUserData().getLatitude(), 1e-6);
        assertEquals(72.8264, UserDataManager.getInstance().getUserData().getLongitude(), 1e-6);
    }

    /** The camera's picture is shown on the selfie screen and uploaded; the backend then asks for the video selfie. */
    @Test
    public void photoSelfieIsUploaded() throws Exception {
        State.Loan loan = loanAt("SELFIE");
        LendingActivity screen = panAndAddressEntered();

        shown(screen).getView().findViewById(R.id.take_upload_selfie).performClick();
        await(() -> shown(screen) instanceof SelfieCameraFragment);
        shown(screen).getView().findViewById(R.id.take_selfie_btn).performClick();
        await(() -> shown(screen) instanceof SelfieFragment);
        shown(screen).getView().findViewById(R.id.take_upload_selfie).performClick();
        await(() -> shown(screen) instanceof VideoSelfieFragment);
        assertEquals("VIDEO_SELFIE", loan.step);
        byte[] selfie = uploaded(loan, "SELFIE");
        Bitmap picture = BitmapFactory.decodeByteArray(selfie, 0, selfie.length);
        assertEquals("525x700", picture.getWidth() + "x" + picture.getHeight()); // the camera's 640x480, 700 wide, turned upright
    }

    /** At the bank step the offer screen asks the backend for the EMI options of the chosen amount. */
    @Test
    public void offerShowsTheEmiOptions() throws Exception {
        State.Loan loan = loanAt("BANK_DETAIL");
        loan.amount = 20000;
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
        State.Loan loan = loanAt("VIDEO_SELFIE");
        loan.amount = 20000;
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
        uploaded(loan, "VIDEO_SELFIE");
    }
}
