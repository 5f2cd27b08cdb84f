package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.PanEntryFragment;
import com.dordalin.payment.ubeamclient.fragment.QuestionFragment;
import com.dordalin.payment.ubeamclient.lending.LendingTestBase;
import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;

/**
 * The questionnaire step. The backend replacement names the step but sends no question set, so
 * the set (one text question chosen by a rule) is handed to LendingActivity as a reply carrying it;
 * the answers then go to the backend, which moves the application on to the PAN and selfie step.
 */
@RunWith(RobolectricTestRunner.class)
public class LendingQuestionnaireTest extends LendingTestBase {

    @Test
    public void missingAnswerIsRefusedAndAnswersGoToTheBackend() throws Exception {
        State.Loan loan = new State.Loan();
        loan.id = backend.state.id();
        loan.customer = user.id;
        loan.step = "SELFIE";
        backend.state.loans.add(loan);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LendingActivity.class);
        intent.putExtra("child_position", 1);
        intent.putExtra("isfromBanner", false);
        LendingActivity screen = Robolectric.buildActivity(LendingActivity.class, intent).setup().get();
        await(() -> shown(screen) instanceof PanEntryFragment);
        loan.step = "QUESTION_SET_TWO";

        ProtoLoanApprovalInfo.Response reply = ProtoLoanApprovalInfo.Response.newBuilder()
                .setStatus(ProtoLoanApprovalInfo.Response.STATUS_CODES.SUCCESS)
                .setLoanFlowComponent(ProtoLoanApprovalInfo.LoanFlowComponent.newBuilder()
                        .setLoanFlowType(ProtoLoanApprovalInfo.LoanFlowComponent.LOAN_FLOW_TYPE.QUESTION_SET_TWO))
                .addQuestion(ProtoLoanApprovalInfo.Question.newBuilder().setQuestionId(7).setType("EMPLOYER")
                        .setQuestionCover("Where do you work?")
                        .setQuestionType(ProtoLoanApprovalInfo.Question.QUESTION_TYPE.EDITTEXT)
                        .addQuestionContent(ProtoLoanApprovalInfo.QuestionContent.newBuilder().setQuestionContentId(70)
                                .setQuestionValidationMessage("Tell us where you work")))
                .addRules(ProtoLoanApprovalInfo.Rules.newBuilder().setName("first").setExpression("true")
                        .setOutcome("EMPLOYER").setPriority(1).setNamespace("lending"))
                .build();
        screen.showStep(reply);
        await(() -> shown(screen) instanceof QuestionFragment);

        shown(screen).getView().findViewById(R.id.continue_btn).performClick();
        assertEquals("Tell us where you work", ShadowToast.getTextOfLatestToast());
        assertEquals("QUESTION_SET_TWO", loan.step);

        EditText answer = shown(screen).getView().findViewById(R.id.answer_et);
        assertTrue(answer != null);
        answer.setText("Acme Works");
        shown(screen).getView().findViewById(R.id.continue_btn).performClick();
        await(() -> shown(screen) instanceof PanEntryFragment);
        assertEquals("SELFIE", loan.step);
    }

    private static Fragment shown(LendingActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
