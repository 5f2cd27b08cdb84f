/*
 * Keeps one WALLET-type account linked to the account master with id 1001. It creates that master,
 * or resets its name, and then creates a wallet account or reuses the first existing one. Whatever
 * the outcome, it finally deletes every account under the master with id 1000. createDefaultWallet
 * is createWallet with wallet id 0.
 */
package app.data.sync;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

import app.util.log.Logger;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class WalletAccountSetup {

    private static final String logTag = "r";

    public static void createDefaultWallet() {
        createWallet(0);
    }

    /**
     * Only the AccountModel rows are deleted; the master with id 1000 stays. It does nothing when
     * that master or its account list is missing.
     */
    public static void removeWalletAccounts() {

        AccountMasterModel masterModel = AccountMasterModel.findByAccountId(1000);
        if (masterModel != null) {
            List<AccountModel> accountList = AccountModel.findByMasterId(masterModel.getId());
            if (accountList != null) {
                for (AccountModel temp : accountList)
                    temp.delete();
            }
        }
    }

    public static void createWallet(long walletId) {

        try {
            // The list is read before the master is saved, so it reflects the state from before
            // this call.
            List<AccountModel> accountList = AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET);

            AccountMasterModel masterModel = AccountMasterModel.findByAccountId(1001L);
            if (masterModel == null) {

                AccountMasterModel.AccountMasterBuilder builder = new AccountMasterModel.AccountMasterBuilder();
                builder.withAccountId(1001L);
                builder.withAccountName("Example Purse");
                builder.withAccountType(AccountMasterModel.AccountType.WALLET);

                masterModel = builder.build();
                masterModel.save();
            } else {

                masterModel.setAccountName("Example Purse");
                masterModel.save();
            }

            AccountModel walletAccount = null;
            // A null or empty list leads to a new account; otherwise only the first wallet account
            // is considered, and any others are left as they are.
            if (accountList == null || accountList.size() == 0) {

                walletAccount = new AccountModel();
                walletAccount.setAccountType(AccountMasterModel.AccountType.WALLET);
            } else {
                walletAccount = accountList.get(0);

                AccountMasterModel accountMaster = walletAccount.getAccountMaster();
                // If the first wallet already belongs to master 1001, walletId is used only when
                // its id is 0. For example, id 0 with walletId 5 is saved as 5, while an existing
                // id 7 stays 7.
                if (accountMaster.equals(masterModel)) {
                    Logger.info(logTag, "wallet already exists");
                    if (walletAccount.getAccountId() == 0) {
                        walletAccount.setAccountId(walletId);
                        walletAccount.save();
                    }
                    // The finally block still runs after this early return.
                    return;
                }
            }

            // A wallet found under another master is moved to master 1001 here and reset: its id,
            // number, balance and created date are all overwritten.
            walletAccount.setAccountId(walletId);
            walletAccount.setAccountPrimaryNumber("YESBANK WALLET");

            // The balance is set to zero even on a reused account, which drops its previous
            // amount.
            double openingBalance = 0;
            walletAccount.setAmountRemaining(openingBalance);
            walletAccount.setCreatedDate(new Date());
            walletAccount.setAccountMaster(masterModel);

            walletAccount.save();

        } catch (Exception e) {
            // Any exception is swallowed, and Logger's methods are empty.
            Logger.error(logTag, ExceptionUtils.getStackTrace(e));
        } finally {

            removeWalletAccounts();
        }
    }

}
