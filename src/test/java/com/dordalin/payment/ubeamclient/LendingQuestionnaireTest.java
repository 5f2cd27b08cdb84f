package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.PanEntryFragment;
import com.dordalin.payment.ubeamclient.fragment.QuestionFragment;
import com.dordalin.payment.ubeamclient.lending.LendingTestBase;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;

/**
 * The questionnaire step, as a customer past the intro reaches it: the backend names the first
 * question set and sends the questionnaire with the set's rules; the answers go back to the backend,
 * which moves the application on to the next set and then to the PAN and selfie step.
 */
@RunWith(RobolectricTestRunner.class)
public class LendingQuestionnaireTest extends LendingTestBase {

    @Test
    public void missingAnswerIsRefusedAndAnswersGoToTheBackend() throws Exception {
        loanAt("QUESTION_SET_ONE");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LendingActivity.class);
        intent.putExtra("child_position", 1);
        intent.putExtra("isfromBanner", false);
        LendingActivity screen = Robolectric.buildActivity(LendingActivity.class, intent).setup().get();
        await(() -> shown(screen) instanceof QuestionFragment);
        State.Loan loan = backend.state.loans.get(0);
        Fragment first = shown(screen);

        first.getView().findViewById(R.id.continue_btn).performClick();
        assertEquals("Choose how you are employed", ShadowToast.getTextOfLatestToast());
        assertEquals("QUESTION_SET_ONE", loan.step);

        RadioButton selfEmployed = first.getView().findViewById(12);
        assertEquals("Self employed", selfEmployed.getText().toString());
        selfEmployed.performClick();
        first.getView().findViewById(R.id.continue_btn).performClick();
        await(() -> shown(screen) instanceof QuestionFragment && shown(screen) != first);
        assertEquals("QUESTION_SET_TWO", loan.step);

        EditText answer = shown(screen).getView().findViewById(R.id.answer_et);
        assertTrue(answer != null);
        answer.setText("42000");
        shown(screen).getView().findViewById(R.id.continue_btn).performClick();
        await(() -> shown(screen) instanceof PanEntryFragment);
        assertEquals("SELFIE", loan.step);
    }

    /** The set's rules ask a salaried customer where they work before the set is sent. */
    @Test
    public void salariedCustomerIsAskedForTheEmployer() throws Exception {
        loanAt("QUESTION_SET_ONE");
        LendingActivity screen = Robolectric.buildActivity(LendingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LendingActivity.class)).setup().get();
        await(() -> shown(screen) instanceof QuestionFragment);
        Fragment set = shown(screen);
        ((RadioButton) set.getView().findViewById(11)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the cards' double-tap guard
        set.getView().findViewById(R.id.next_btn).performClick();
        await(() -> set.getView().findViewById(R.id.answer_et) != null);

        set.getView().findViewById(R.id.continue_btn).performClick();
        assertEquals("Tell us where you work", ShadowToast.getTextOfLatestToast());
        ((EditText) set.getView().findViewById(R.id.answer_et)).setText("Acme Works");
        set.getView().findViewById(R.id.continue_btn).performClick();
        await(() -> shown(screen) != set);
        assertEquals("QUESTION_SET_TWO", backend.state.loans.get(0).step);
    }

    private static Fragment shown(LendingActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
