package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.ExpandableDrawerFragment;
import com.dordalin.payment.ubeamclient.fragment.LoanPendingFragment;
import com.dordalin.payment.ubeamclient.model.DrawerGroup;
import com.dordalin.payment.ubeamclient.lending.LendingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The questionnaire decides the credit line: a set without its answer is refused on the screen and
 * the backend keeps the step; a self-employed customer earning too little is refused, and after the
 * next sync the drawer has no lending entry.
 */
@RunWith(RobolectricTestRunner.class)
public class LendingQuestionnaireTest extends LendingTestBase {

    @Test
    public void missingAnswerIsRefusedAndALowIncomeRefusesTheCredit() throws Exception {
        UPay home = home();
        LendingActivity screen = lendingFromTheDrawer(home);
        Fragment first = shown(screen);
        first.getView().findViewById(R.id.continue_btn).performClick();
        assertEquals("Choose how you are employed", ShadowToast.getTextOfLatestToast());
        assertEquals("QUESTION_SET_ONE", loan().step);

        answerEmployment(screen, false);
        assertEquals("QUESTION_SET_TWO", loan().step);
        answerIncome(screen, "12000");
        await(() -> shown(screen) instanceof LoanPendingFragment);
        assertTrue(shows(shown(screen).getView(), "Your income does not qualify for a credit line"));
        synchronized (backend.state) {
            assertEquals(0, backend.state.userByMsisdn(NUMBER).creditLimit, 0);
        }

        syncedHome(home);
        for (DrawerGroup group : ExpandableDrawerFragment.drawerItems) assertNotEquals(13, group.getGroupId());
    }
}
