package com.dordalin.payment.ubeamclient.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.PromotionsActivity;
import com.dordalin.payment.ubeamclient.SettingActivity;
import com.dordalin.payment.ubeamclient.ShellTestBase;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.payment.ubeamclient.fragment.PasscodeUpdateFragment;
import com.dordalin.payment.ubeamclient.fragment.ReferFriendFragment;
import com.dordalin.payment.ubeamclient.fragment.RewardsFragment;
import com.dordalin.payment.ubeamclient.fragment.SettingsContainerFragment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CouponModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;

/** The promotions' promo code and offers, and Settings' PIN tab, for a registered user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndOffersTest extends ShellTestBase {

    private static void type(PasscodeUpdateFragment f, String existing, String fresh, String confirm) throws Exception {
        ((EditText) f.getView().findViewById(R.id.f_mer_modifypasscode_enter_existing_passcode)).setText(existing);
        ((EditText) f.getView().findViewById(R.id.f_mer_modifypasscode_enter_new_passcode)).setText(fresh);
        ((EditText) f.getView().findViewById(R.id.f_mer_modifypasscode_confirm_new_passcode)).setText(confirm);
        f.getView().findViewById(R.id.btn_f_mer_payment_update_passcode).performClick();
        idle(1000);
    }

    private String serverPin() {
        synchronized (backend.state) {
            return backend.state.userByMsisdn(NUMBER).upin;
        }
    }

    @Test
    public void promoCodeTakenOffersListedAndPinChanged() throws Exception {
        UPay home = home();

        // A friend's referral code on the promotions' Promo Code tab gives both of them credits.
        State.User friend = new State.User();
        synchronized (backend.state) {
            friend.id = backend.state.id();
            friend.msisdn = "9876500000";
            friend.referCode = "RAVI50";
            backend.state.users.put(friend.msisdn, friend);
        }
        // After a sync, home shown again holds the offers; the referral offer's banner opens the promotions.
        sync(home);
        UPay shown = Robolectric.buildActivity(UPay.class, home.getIntent()).setup().get();
        offer(shown, 3).performClick();
        FragmentActivity promotions = Robolectric.buildActivity(PromotionsActivity.class, opened(shown, PromotionsActivity.class, 1000)).setup().get();
        ViewPager tabs = promotions.findViewById(R.id.pager);
        tabs.setCurrentItem(3);
        idle(200);
        ReferFriendFragment promo = find(promotions.getSupportFragmentManager(), ReferFriendFragment.class);
        ((EditText) promo.getView().findViewById(R.id.f_promocode_enter_amount_et)).setText("ravi50");
        promo.getView().findViewById(R.id.f_promocode_button).performClick();
        for (int i = 0; i < 400 && CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT).getCouponValue() != 50.0; i++) idle(50);
        assertEquals(50.0, CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT).getCouponValue(), 0);
        synchronized (backend.state) {
            assertEquals("RAVI50", backend.state.userByMsisdn(NUMBER).referredBy);
            assertEquals(50.0, friend.credits, 0);
        }
        // The code taken again is refused: the Failed dialog tells the server's reason and Apply works again.
        ((EditText) promo.getView().findViewById(R.id.f_promocode_enter_amount_et)).setText("ravi50");
        promo.getView().findViewById(R.id.f_promocode_button).performClick();
        for (int i = 0; i < 400 && !shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Code not applicable"); i++) idle(50);
        View failed = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(failed, promotions.getString(R.string.failed)));
        assertTrue(shows(failed, "Code not applicable"));
        assertTrue(promo.getView().findViewById(R.id.f_promocode_button).isEnabled());

        // The Rewards tab lists the customer's offers, their own referral code's among them.
        tabs.setCurrentItem(4);
        RewardsFragment rewards = null;
        for (int i = 0; i < 400 && (rewards == null || !shows(list(rewards), "Share code DL")); i++) {
            idle(50);
            rewards = find(promotions.getSupportFragmentManager(), RewardsFragment.class);
        }
        assertTrue(shows(list(rewards), "5% cashback on recharges"));
        assertTrue(shows(list(rewards), "Share code DL" + backend.state.userByMsisdn(NUMBER).id));

        // The PIN tab of Settings: a mismatched new PIN is refused without asking; a matching one is
        // changed on the server, and the next start takes it.
        String before = serverPin();
        FragmentActivity settings = Robolectric.buildActivity(SettingActivity.class, tap(home, 7, 1)).setup().get();
        find(settings.getSupportFragmentManager(), SettingsContainerFragment.class).viewPager.setCurrentItem(2);
        idle(200);
        PasscodeUpdateFragment pinTab = find(settings.getSupportFragmentManager(), PasscodeUpdateFragment.class);
        type(pinTab, PIN, "654321", "654320");
        assertEquals(settings.getString(R.string.toast_pin_mismatch), ShadowToast.getTextOfLatestToast());
        assertEquals(before, serverPin());
        type(pinTab, PIN, "654321", "654321");
        for (int i = 0; i < 400 && before.equals(serverPin()); i++) idle(50);
        assertNotEquals(before, serverPin());
        for (int i = 0; i < 400 && !serverPin().equals(UserDataManager.getInstance().getUserData().getUpinSecure()); i++) idle(50);   // the reply stores it
        assertNotNull(opened(logIn("654321"), UPay.class, 5000));
    }

    /** The rewards list laid out, its rows made. */
    private static ListView list(RewardsFragment rewards) {
        ListView list = rewards == null ? null : rewards.getListView();
        if (list == null) return null;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }
}
