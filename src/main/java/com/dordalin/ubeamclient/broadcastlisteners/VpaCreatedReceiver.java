/*
 * Stores the VPA-creation state sent in a broadcast and, for one combination of stored
 * preferences, records a placeholder "Other UPI App" account. onReceive always writes the created
 * flag, and the created VPA when it is non-empty, to SecureSettings. It calls saveDesiredVpa only
 * when the broadcast is not from manage-VPA, no desired VPA was entered before, the app is not the
 * default UPI app and use of other UPI apps is on.
 */
package com.dordalin.ubeamclient.broadcastlisteners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel.AccountType;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import org.apache.commons.lang3.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VpaCreatedReceiver extends BroadcastReceiver {
    /**
     * Returns early when any OTHER_UPI_APP account exists, so repeated broadcasts add no second
     * placeholder. Otherwise it sets the desired-VPA flags, then saves a master row with account
     * id 0 and an account linked to it with id Integer.MAX_VALUE (2147483647 as a long) and
     * primary number "0".
     */
    private void saveDesiredVpa(String accountNumber) {

        List<AccountModel> otherAppAccounts = AccountModel.findAllByType(AccountType.OTHER_UPI_APP);
        if(otherAppAccounts != null && otherAppAccounts.size() > 0) {
            return;
        }
        KeyValueStore.getInstance().putBoolean("USER_HAS_ENTERED_DESIRED_VPA", true);

        SecureSettings secureSettings = SecureSettings.getInstance();
        // Overrides the value onReceive stored just before, so this path always leaves the flag
        // true.
        secureSettings.putBoolean("upi_is_vpa_created", true);
        secureSettings.putString("USER_HAS_ENTERED_DESIRED_VPA", accountNumber);

        AccountMasterModel uberAccountMasterModel = new AccountMasterModel();
        uberAccountMasterModel.setAccountId(0L);
        uberAccountMasterModel.setAccountName("Other UPI App");
        uberAccountMasterModel.setAccountType(AccountType.OTHER_UPI_APP);
        uberAccountMasterModel.save();

        /**
         * creating dummy account
         */
        Map<String, String> extraInfo = new HashMap<>();
        extraInfo.put("USER_HAS_ENTERED_DESIRED_VPA", "");

        AccountModel.AccountBuilder accountBuilder = new AccountModel.AccountBuilder();
        accountBuilder.setAccountType(AccountType.OTHER_UPI_APP);
        accountBuilder.setAccountMaster(uberAccountMasterModel);
        accountBuilder.setAccountPrimaryNumber("0");
        accountBuilder.setAccountId((long) Integer.MAX_VALUE);
        accountBuilder.setExtraData(extraInfo);
        AccountModel uberAccountModel = accountBuilder.build();
        uberAccountModel.save();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as false and overwrites any earlier true value.
        boolean isVpaCreated = intent.getBooleanExtra("IS_VPA_CREATED", false);
        SecureSettings secureSettings = SecureSettings.getInstance();
        secureSettings.putBoolean("upi_is_vpa_created", isVpaCreated);
        // An empty or missing VPA keeps the previously stored CREATED_VPA.
        if (!StringUtils.isEmpty(intent.getStringExtra("CREATED_VPA"))) {
            secureSettings.putString("CREATED_VPA", intent.getStringExtra("CREATED_VPA"));
        }
        boolean isDefaultApp = secureSettings.getBoolean("upi_is_default_app", false);
        KeyValueStore keyValueStore = KeyValueStore.getInstance();
        boolean useOtherUpiApps = keyValueStore.getBoolean("USE_OTHER_UPI_APP", false);
        boolean enteredVpaAlready = keyValueStore.getBoolean("USER_HAS_ENTERED_DESIRED_VPA", false);

        if (!intent.getBooleanExtra("IS_FROM_MANAGE_VPA", false) && !enteredVpaAlready && !isDefaultApp && useOtherUpiApps) {
            saveDesiredVpa(intent.getStringExtra("CREATED_VPA"));
        }

    }
}
