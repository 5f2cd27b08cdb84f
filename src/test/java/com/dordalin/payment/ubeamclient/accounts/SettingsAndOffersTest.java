package com.dordalin.payment.ubeamclient.accounts;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.MyQRCodeActivity;
import com.dordalin.payment.ubeamclient.PromoCodeActivity;
import com.dordalin.payment.ubeamclient.PromotionsActivity;
import com.dordalin.payment.ubeamclient.SettingActivity;
import com.dordalin.payment.ubeamclient.fragment.PasscodeUpdateFragment;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CouponModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndOffersTest extends AccountsTestBase {

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private PasscodeUpdateFragment openPinTab() throws Exception {
        Intent intent = new Intent().putExtra("child_position", 1);
        FragmentActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        waitFor(() -> find(settings.getSupportFragmentManager(), PasscodeUpdateFragment.class) != null);
        return find(settings.getSupportFragmentManager(), PasscodeUpdateFragment.class);
    }

    private static void type(PasscodeUpdateFragment f, String existing, String fresh, String confirm) {
        ((EditText) f.getView().findViewById(R.id.f_mer_modifypasscode_enter_existing_passcode)).setText(existing);
        ((EditText) f.getView().findViewById(R.id.f_mer_modifypasscode_enter_new_passcode)).setText(fresh);
        ((EditText) f.getView().findViewById(R.id.f_mer_modifypasscode_confirm_new_passcode)).setText(confirm);
        f.getView().findViewById(R.id.btn_f_mer_payment_update_passcode).performClick();
    }

    @Test
    public void loginPinIsChangedOnTheServerAndOnTheDevice() throws Exception {
        PasscodeUpdateFragment pinTab = openPinTab();
        type(pinTab, PIN, "654321", "654321");
        waitFor(() -> {
            synchronized (backend.state) {
                return "654321".equals(user.upin);
            }
        });
        waitFor(() -> "654321".equals(UserDataManager.getInstance().getUserData().getUpinSecure()));
    }

    @Test
    public void mismatchedNewPinIsRefusedWithoutAsking() throws Exception {
        PasscodeUpdateFragment pinTab = openPinTab();
        type(pinTab, PIN, "654321", "654320");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(PIN, user.upin);
        assertEquals(PIN, UserDataManager.getInstance().getUserData().getUpinSecure());
    }

    @Test
    public void referralCodeAddsCredits() throws Exception {
        State.User friend = new State.User();
        friend.id = backend.state.id();
        friend.msisdn = "9876500000";
        friend.referCode = "RAVI50";
        backend.state.users.put(friend.msisdn, friend);
        user.referCode = "ASHA10";
        new CouponModel.Builder().withCouponId(1).withCouponValue(0.0)
                .withCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT).build().save();
        PromoCodeActivity promo = Robolectric.buildActivity(PromoCodeActivity.class).setup().get();

        ((EditText) promo.findViewById(R.id.f_promocode_enter_amount_et)).setText("ravi50");
        promo.findViewById(R.id.f_promocode_button).performClick();

        waitFor(() -> CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT).getCouponValue() == 50.0);
        assertEquals("RAVI50", user.referredBy);
        assertEquals(50.0, friend.credits, 0);
    }

    @Test
    public void myQrCodeCarriesTheVpa() throws Exception {
        SecureSettings.getInstance().putString("CREATED_VPA", "asha@upay");
        MyQRCodeActivity qr = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
        assertEquals("asha@upay", ((TextView) qr.findViewById(R.id.my_qr_vpa)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.my_qr_image)).getDrawable()).getBitmap());
    }

    @Test
    public void everyPromotionsTabOpensUpToTheRewards() throws Exception {
        PromotionsActivity promotions = Robolectric.buildActivity(PromotionsActivity.class).setup().get();
        ViewPager tabs = promotions.findViewById(R.id.pager);
        for (int tab = 0; tab < tabs.getAdapter().getCount(); tab++) {
            tabs.setCurrentItem(tab, false);
            ShadowLooper.idleMainLooper();
        }
        View screen = promotions.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertTrue(HistoryTest.textOnScreen(screen, promotions.getString(R.string.reward_given_title)));
    }
}
