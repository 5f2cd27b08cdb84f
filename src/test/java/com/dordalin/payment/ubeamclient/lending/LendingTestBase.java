package com.dordalin.payment.ubeamclient.lending;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.LendingActivity;
import com.dordalin.payment.ubeamclient.ShellTestBase;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.payment.ubeamclient.fragment.LoanAddressFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanIntroFragment;
import com.dordalin.payment.ubeamclient.fragment.PanEntryFragment;
import com.dordalin.payment.ubeamclient.fragment.QuestionFragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.State;

/** The loan steps as a registered user takes them, from the drawer's lending entry, against the backend replacement. */
@Config(shadows = ShadowLocationServices.class, instrumentedPackages = "com.google.android.gms.location")
public abstract class LendingTestBase extends ShellTestBase {

    @Before
    public void grantLendingPermissions() {
        // What the loan steps ask for (the camera, the photos, the device's location), granted as the user does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_SMS",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The phone's camera app, which the proof photos can be taken with.
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    /** Runs the main looper 50 ms at a time until cond holds; replies come from worker threads. */
    protected static void await(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            idle(50);
            if (cond.getAsBoolean()) return;
        }
        throw new AssertionError("timed out; toast: " + ShadowToast.getTextOfLatestToast());
    }

    protected static Fragment shown(Activity screen) {
        return ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The customer's latest application, as the backend keeps it. */
    protected State.Loan loan() {
        synchronized (backend.state) {
            return backend.state.loans.get(backend.state.loans.size() - 1);
        }
    }

    /** Home's sync, then home shown again: its drawer is built from what the sync stored (the credit line offered or not). */
    protected static UPay syncedHome(UPay home) throws Exception {
        sync(home);
        return Robolectric.buildActivity(UPay.class, home.getIntent()).setup().get();
    }

    /** The drawer's lending entry once the sync brought the credit line; its intro accepted with the terms. */
    protected LendingActivity lendingFromTheDrawer(UPay home) throws Exception {
        LendingActivity screen = Robolectric.buildActivity(LendingActivity.class, tap(syncedHome(home), 13)).setup().get();
        await(() -> shown(screen) instanceof LoanIntroFragment);
        Fragment intro = shown(screen);
        intro.getView().findViewById(R.id.final_credit_line_btn).performClick();
        assertEquals("Terms agreement required to proceed", ShadowToast.getTextOfLatestToast());
        ((CheckBox) intro.getView().findViewById(R.id.terms_checkbox)).setChecked(true);
        intro.getView().findViewById(R.id.final_credit_line_btn).performClick();
        await(() -> shown(screen) instanceof QuestionFragment);
        return screen;
    }

    /** The first question set: how the customer is employed (option 11 salaried, asked where; 12 self employed). */
    protected static void answerEmployment(LendingActivity screen, boolean salaried) throws Exception {
        Fragment set = shown(screen);
        ((RadioButton) set.getView().findViewById(salaried ? 11 : 12)).performClick();
        if (salaried) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the cards' double-tap guard
            set.getView().findViewById(R.id.next_btn).performClick();
            await(() -> set.getView().findViewById(R.id.answer_et) != null);
            ((EditText) set.getView().findViewById(R.id.answer_et)).setText("Acme Works");
        }
        set.getView().findViewById(R.id.continue_btn).performClick();
        await(() -> shown(screen) != set);
    }

    /** The second question set: the monthly income. */
    protected static void answerIncome(LendingActivity screen, String income) throws Exception {
        await(() -> shown(screen) instanceof QuestionFragment && shown(screen).getView().findViewById(R.id.answer_et) != null);
        Fragment set = shown(screen);
        ((EditText) set.getView().findViewById(R.id.answer_et)).setText(income);
        set.getView().findViewById(R.id.continue_btn).performClick();
        await(() -> shown(screen) != set);
    }

    /** A JPEG as a gallery pick or camera leaves it. */
    protected static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** PAN step: the number is verified and the card photo picked from the gallery is uploaded. */
    protected static void enterPan(LendingActivity screen) throws Exception {
        await(() -> shown(screen) instanceof PanEntryFragment);
        Fragment step = shown(screen);
        ((CheckBox) step.getView().findViewById(R.id.terms_checkbox)).setChecked(true);
        ((EditText) step.getView().findViewById(R.id.pan_number_edittext)).setText("ABCDE1234F");
        step.onActivityResult(60, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("pan.jpg"))));
        step.getView().findViewById(R.id.pan_number_btn).performClick();
        await(() -> shown(screen) instanceof LoanAddressFragment);
    }

    /** The address typed in, front picked as the proof's front side, and saved with the device's location fix. */
    protected static void saveAddress(LendingActivity screen, File front) throws Exception {
        Fragment step = shown(screen);
        step.onActivityResult(60, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(front)));
        step.onActivityResult(65, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("aadhaar-back.jpg"))));
        ((EditText) step.getView().findViewById(R.id.address_line_one_et)).setText("12 Marine Drive");
        ((EditText) step.getView().findViewById(R.id.address_line_two_et)).setText("Churchgate");
        ((EditText) step.getView().findViewById(R.id.pin_code_edittext)).setText("400020");
        EditText city = step.getView().findViewById(R.id.city_edittext);
        await(() -> city.getText().toString().equals("Mumbai"));

        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.9322);
        fix.setLongitude(72.8264);
        shadowOf(manager).simulateLocation(fix);
        step.getView().findViewById(R.id.aadhaar_save_address_btn).performClick();
    }
}
