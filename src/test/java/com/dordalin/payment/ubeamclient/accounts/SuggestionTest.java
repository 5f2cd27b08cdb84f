package com.dordalin.payment.ubeamclient.accounts;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.TransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuggestionTest extends AccountsTestBase {

    @Test
    public void offerOnHomeOpensTheScreenItNames() throws Exception {
        UserData data = UserDataManager.getInstance().getUserData();
        // the user's offers as the sync stores them (AccountSyncManager.saveUserDetail)
        data.setUserOffers("[{\"imageUrl\":\"\",\"action\":{\"viewPath\":\"5.0\",\"url\":\"\"}}]");
        UserDataManager.getInstance().saveUserData(data);
        waitFor(() -> UserModel.getUser() != null && UserModel.getUser().getData().getUserOffers() != null);
        UPay home = Robolectric.buildActivity(UPay.class).setup().get();
        RecyclerView suggestions = home.findViewById(R.id.suggestion_recycler_view);
        waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() == 1);
        suggestions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        suggestions.layout(0, 0, 1080, 1920);

        suggestions.getChildAt(0).findViewById(R.id.banner_icon).performClick();

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(TransactionHistoryActivity.class.getName(), opened.getComponent().getClassName());
    }
}
