/*
 * Runs the app's one-time data migrations on an AsyncTask worker thread, each guarded by a
 * completion flag held either in the secure preferences file or in the shared KeyValueStore.
 * needsMigration reads those flags to say whether the task is needed, and it also assigns the
 * static prefs field that every early step reads, so it has to be called before the task executes.
 * doInBackground then runs each step whose flag is blank, in a fixed order, and calls the listener
 * at the end. The early steps copy legacy user, bank, card, wallet, OTP, merchant and transaction
 * rows into the newer models inside ActiveAndroid transactions. The later steps rewrite account
 * and user fields, move preference keys between files, and clear cached billers.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables;

import org.apache.commons.io.IOUtils;

import org.apache.commons.lang3.exception.ExceptionUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.suggestion.SyncPersister;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData.UserDataBuilder;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel.AccountMasterBuilder;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel.AccountType;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel.AccountBuilder;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CouponModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.OTPModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.OTPModel.OTPModelBuilder;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel.TransactionBuilder;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel.TransactionStatus;
import com.dordalin.upay.protocol.ProtoGenericSync;

import app.data.sync.Analytics;
import app.data.sync.WalletAccountSetup;
import app.util.log.Logger;
import app.codec.DesCodec;
import com.google.gson.Gson;

import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.lang3.StringUtils;

/**
 * Handles data migration tasks
 */
public class MigrationTask extends AsyncTask<Void, Void, Void> {
    /**
     * Held only so that importBankMasters can open the bundled asset file during migrate1010.
     */
    Context context;
    /**
     * May be null. When set, it is called from doInBackground on the worker thread, not from
     * onPostExecute.
     */
    MigrationListener listener;

    private final static String TAG = MigrationTask.class.getSimpleName();
    /**
     * Static and shared by every instance. It is assigned only in needsMigration, and migrate1004,
     * migrate1010, migrate1011, migrate1012, updateMerchantTimestamps and the pre-1012 branch of
     * doInBackground all read or write through it.
     */
    private static SharedPreferences prefs;

    /**
     * Single callback invoked once after doInBackground has attempted every pending step,
     * including steps that caught and logged their own failure.
     */
    public interface MigrationListener {
        public void onMigrationFinished();
    }

    public MigrationTask(Context context, MigrationListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Has side effects despite its name: on the first call it deletes four account masters and
     * stores the imps flag, on the caller's thread, and it always loads prefs. It returns true as
     * soon as any step flag is blank, checking them in the order doInBackground runs them. The
     * imps flag never makes it return true.
     */
    public static boolean needsMigration(Context context) {
        String impsMigrationDone = KeyValueStore.getInstance().getString("migrationsDone_imps", null);

        // isBlank treats null, empty and whitespace-only values alike, so the deletions happen
        // only while the flag has never held visible text.
        if (StringUtils.isBlank(impsMigrationDone)) {
            // Remove these account masters once
            AccountMasterModel.deleteByAccountId(1L);
            AccountMasterModel.deleteByAccountId(2L);
            AccountMasterModel.deleteByAccountId(4L);
            AccountMasterModel.deleteByAccountId(5L);

            // Save flag to shared pref to make sure this is done only once.
            KeyValueStore.getInstance().putString("migrationsDone_imps", "true");
        }

        String m1012Flag = KeyValueStore.getInstance().getString("migrationsDone_1012", null);
        // The later checks, the old-style migration steps and doInBackground all rely on this
        // assignment.
        prefs = DordaLinApplication.getInstance().getUserSecurePrefs("SECRET_KEY_PLACEHOLDER");

        // Once the 1012 flag is set, the old flags are never read here. migrate1012 moves them out
        // of prefs and clears prefs. This test uses isEmpty, while the next one uses isBlank. A
        // flag of a single space skips this block but still returns true below, so in either case
        // a missing 1012 flag yields true.
        if (StringUtils.isEmpty(m1012Flag)) {
            String migrationDone1004 = prefs.getString("migrationsDone_1004", null);
            String migrationDone1010 = prefs.getString("migrationsDone_1010", null);
            String migrationDone1011 = prefs.getString("migrationsDone_1011", null);
            String migrateServerTimestamp = prefs.getString("migrateServerTimestamp", null);

            // Any one of the four old flags being blank is enough to report that work remains.
            if (StringUtils.isBlank(migrationDone1004) || StringUtils.isBlank(migrationDone1010)
                    || StringUtils.isBlank(migrationDone1011) || StringUtils.isBlank(migrateServerTimestamp)) {
                return true;
            }
        }
        if (StringUtils.isBlank(m1012Flag)) {
            return true;
        }

        // Each remaining flag lives in KeyValueStore and is checked with isBlank, matching the
        // checks in doInBackground one for one.
        String m1013Flag = KeyValueStore.getInstance().getString("migrationsDone_1013", null);

        if (StringUtils.isBlank(m1013Flag)) {
            return true;
        }

        String m1039Flag = KeyValueStore.getInstance().getString("migrationsDone_1039", null);

        if (StringUtils.isBlank(m1039Flag)) {
            return true;
        }
        String m1040Flag = KeyValueStore.getInstance().getString("migrationsDone_1040", null);

        if (StringUtils.isBlank(m1040Flag)) {
            return true;
        }
        String m1041Flag = KeyValueStore.getInstance().getString("migrationsDone_1041", null);

        if (StringUtils.isBlank(m1041Flag)) {
            return true;
        }
        String m1042Flag = KeyValueStore.getInstance().getString("migrationsDone_1042", null);

        if (StringUtils.isBlank(m1042Flag)) {
            return true;
        }
        String m1043Flag = KeyValueStore.getInstance().getString("migrationsDone_1043", null);

        if (StringUtils.isBlank(m1043Flag)) {
            return true;
        }

        // Reached only when all seven KeyValueStore flags from 1012 through 1043 are non-blank.
        return false;
    }

    /**
     * Copies the legacy tables into the new models within one ActiveAndroid transaction. The order
     * matters: masters come before cards because cards link to a master by bank name, cards come
     * before OTPs because OTPs find their account by the card pk, and accounts and merchants come
     * before transactions. There is no catch block, so an exception leaves through doInBackground,
     * the flag stays unset, and the remaining steps and the listener are skipped.
     */
    private void migrate1004() {
        // With no current user, the step is marked done without reading any legacy table, so
        // banks, cards, wallets and transactions are not copied in that case.
        if (User.findCurrent() == null) {
            // No user to migrate, mark as done
            Editor editor = prefs.edit();
            editor.putString("migrationsDone_1004", "true");
            // commit writes synchronously, so the flag is on disk before the method returns.
            editor.commit();
            return;
        }

        User user = User.findCurrent();
        try {
            // endTransaction in the finally block runs whether or not setTransactionSuccessful was
            // reached. Only the success path marks the transaction successful.
            ActiveAndroid.beginTransaction();
            Analytics.logEvent("MIGRATION migrationsDone_1004", "STARTED");
            // Migrate user data
            if (user != null) {
                UserDataBuilder builder = new UserDataBuilder();
                builder.withCustomerId(user.getCustomerId());
                // The selected account id is widened to long to match the builder's type.
                builder.withAccountId((long) user.getSelectedAccountId());
                builder.withUMelody(user.getUMelody());
                builder.withUAck(user.getUAck());
                builder.withUCred(user.getUCred());
                builder.withUbeamParamsSynced(user.isSynced());
                builder.withUpin(user.getUpin());
                builder.withMsisdn(user.getMsisdn());
                builder.withSimId(user.getSimid());
                builder.withModulus(user.getModulus());
                builder.withExponent(user.getExponent());
                builder.withUbeamExponent(user.getUbeamExponent());
                builder.withUbeamModulus(user.getUbeamModulus());
                builder.withDefaultRewardDescription(user.getDefaultRewardDescription());
                builder.withPromocode(user.getPromocode());
                builder.withMsisdnVerified(user.isMsisdnVerified());
                builder.withUpinSet(user.isUpinSet());
                // A null FCM registration value is stored as false.
                builder.withFcmRegistered(user.getFCMRegistered() != null ? user.getFCMRegistered() : false);
                builder.withFirstAccount(user.isFirstAccount());
                builder.withDataInvalidated(user.isDataInvalidated());
                builder.withLatitude(user.getLatitude());
                builder.withLongitude(user.getLongitude());
                builder.withVolume(user.getVolume().doubleValue());

                UserData userData = builder.build();
                UserDataManager.getInstance().saveUserData(userData);
            }
            // Migrate Account master
            List<BankMaster> allBanks = BankMaster.findAll();
            // Keyed by bank name. When two legacy banks share a name, the later master replaces
            // the earlier one here, so cards with that name link to the master saved last.
            Map<String, AccountMasterModel> bankNameToAccountMaster = new HashMap<>();
            AccountMasterBuilder builder;
            AccountMasterModel model;
            for (BankMaster bankMaster : allBanks) {
                builder = new AccountMasterBuilder();
                // The new master reuses the legacy bank id as its account id.
                builder.withAccountId((long) bankMaster.getBankId());
                builder.withAccountName(bankMaster.getName());
                builder.withOtpRegex(bankMaster.getOtpRegex());
                builder.withMmidRegex(bankMaster.getMmidRegex());
                builder.withMmidInvalidRegex(bankMaster.getMmidInvalidRegex());
                builder.withAccountType(AccountType.BANK);
                builder.withOtpRecipient(bankMaster.getOtpRecipient());
                builder.withMmidSender(bankMaster.getMmidSender());
                builder.withOtpSender(bankMaster.getOtpSender());
                builder.withExtraField(bankMaster.getExtraField());
                builder.withOtpSendText(bankMaster.getOtpSendText());
                builder.withMmidSendText(bankMaster.getMmidSendText());
                builder.withMmidRecipient(bankMaster.getMmidRecipient());
                builder.withRequiredFields(bankMaster.getRequiredFields());
                builder.withOtpSmsVars(bankMaster.getOtpSmsVars());
                builder.withMmidSmsVars(bankMaster.getMmidSmsVars());
                builder.withOtpExpiryTime(bankMaster.getOtpExpiryTime());

                model = builder.build();
                model.save();
                bankNameToAccountMaster.put(bankMaster.getName(), model);
            }
            // Also add a account master for wallet account
            builder = new AccountMasterBuilder();
            // Fixed id and name for the single wallet master. It is also put in the name map, so a
            // card whose bank name equals this name would link to the wallet master.
            builder.withAccountId(1000L);
            builder.withAccountName("Example Wallet");
            builder.withAccountType(AccountType.WALLET);
            AccountMasterModel walletAccountMaster = builder.build();
            walletAccountMaster.save();
            bankNameToAccountMaster.put("Example Wallet", walletAccountMaster);

            // Migrate Bank cards
            List<BankCard> allCards = BankCard.findAllSorted();
            AccountBuilder accountBuilder;
            for (BankCard bankCard : allCards) {
                accountBuilder = new AccountBuilder();
                // The card pk becomes the account id. The OTP loop relies on this to find the
                // account again.
                accountBuilder.setAccountId((long) bankCard.getPk());
                accountBuilder.setAccountType(AccountType.BANK);
                // The legacy account id string becomes the primary number. The transaction loop
                // matches transactions back to accounts through this value.
                accountBuilder.setAccountPrimaryNumber(bankCard.getAccountId());
                // Null when no master has the card's bank name. The OTP loop below skips cards
                // that have no master.
                accountBuilder.setAccountMaster(bankNameToAccountMaster.get(bankCard.getBankName()));
                accountBuilder.setCreatedDate(new Date());
                accountBuilder.setLastTransactionDate(null);
                accountBuilder.setMmid(bankCard.getMmid());
                // Usage count equals the number of legacy transactions that carry this card's
                // account id.
                accountBuilder.setUsageCount(Transaction.countByAccountId(bankCard.getAccountId()));
                // Deserialize input field values
                Map<String, Object> inputFieldValues = bankCard.getInputFieldValues() != null ? new Gson().fromJson(bankCard.getInputFieldValues(), Map.class) : null;
                accountBuilder.setInputFieldValues(inputFieldValues);
                Map<String, Object> extraData = null;
                accountBuilder.setExtraData(extraData);
                // getBankIcon lowercases the name, so the card's bank name must be non-null here.
                accountBuilder.setBankIcon(getBankIcon(bankCard.getBankName()));
                accountBuilder.setTapPay(true);
                accountBuilder.setTapPayForRecharge(true);

                accountBuilder.build().save();
            }

            // Migrate Wallets
            List<Wallet> allWallets = Wallet.findAll();
            for (Wallet wallet : allWallets) {
                accountBuilder = new AccountBuilder();
                // Wallet accounts take their ids from the legacy wallet ids and all share the one
                // wallet master.
                accountBuilder.setAccountId((long) wallet.getWalletId());
                accountBuilder.setAccountType(AccountType.WALLET);
                accountBuilder.setAccountPrimaryNumber(wallet.getWalletName());
                accountBuilder.setAccountMaster(walletAccountMaster);
                accountBuilder.setCreatedDate(new Date());
                accountBuilder.setLastTransactionDate(null);
                // Wallets start with a zero usage count, unlike cards, which count their legacy
                // transactions.
                accountBuilder.setUsageCount(0);
                accountBuilder.setAmountRemaining(wallet.getAmountRemaining());
                accountBuilder.setBankIcon(R.id.walletIcon);
                accountBuilder.setTapPay(true);
                accountBuilder.setTapPayForRecharge(true);

                accountBuilder.build().save();
            }

            // Migrate OTPs of all bank cards
            for (BankCard bankCard : allCards) {
                // Only cards holding a stored OTP get an OTPModel.
                if (bankCard.getValidOtp() == null)
                    continue;
                AccountMasterModel accountMaster = bankNameToAccountMaster.get(bankCard.getBankName());
                if (accountMaster == null)
                    continue;
                Calendar cal = Calendar.getInstance();
                // Legacy timestamps are in seconds and Date expects milliseconds, e.g.
                // 1,500,000,000 becomes 1,500,000,000,000. The long literal keeps the product in
                // long arithmetic.
                cal.setTime(new Date(bankCard.getTimestamp() * 1000L));
                // Expiry is the received time plus the master's otpExpiryTime in minutes, e.g.
                // received at 10:00 with 15 gives 10:15. Cards whose bank name matches no master
                // were skipped above.
                cal.add(Calendar.MINUTE, accountMaster.getOtpExpiryTime());

                OTPModelBuilder otpModelBuilder = new OTPModelBuilder();
                // The requested time uses the same seconds-to-milliseconds conversion as the
                // received time.
                otpModelBuilder.withOtpRequestedDate(new Date(bankCard.getOtpRequestedTimestamp() * 1000L));
                otpModelBuilder.withOtpString(bankCard.getValidOtp());
                otpModelBuilder.withOtpReceivedDate(new Date(bankCard.getTimestamp() * 1000L));
                otpModelBuilder.withExpiryDate(cal.getTime());
                otpModelBuilder.withUsed(false);
                OTPModel otpModel = otpModelBuilder.build();
                otpModel.save();
                // Find the account model for this bank and attach the OTP to it
                AccountModel accountModel = new Select().from(AccountModel.class).where("accountId = ?", bankCard.getPk()).executeSingle();
                accountModel.setOtpModel(otpModel);
                accountModel.save();
            }

            // Migrate merchants
            List<MerchantList> allMerchants = MerchantList.findAll();
            MerchantModel.Builder merchantBuilder;
            for (MerchantList merchantList : allMerchants) {
                merchantBuilder = new MerchantModel.Builder();
                // The merchant id is narrowed to int, and longitude and latitude to float, to
                // match the builder's parameter types.
                merchantBuilder.withMerchantId(merchantList.getMerchantId().intValue());
                merchantBuilder.withMerchantName(merchantList.getMerchantName());
                merchantBuilder.withMsisdn(merchantList.getMsisdn());
                merchantBuilder.withMerchantAddress(merchantList.getMerchantAddress());
                merchantBuilder.withMerchantLongitude(merchantList.getMerchantLongitude().floatValue());
                merchantBuilder.withMerchantLatitude(merchantList.getMerchantLatitude().floatValue());
                merchantBuilder.withMerchantDistance(merchantList.getMerchantDistance());
                merchantBuilder.withCategory(merchantList.getCategory());
                // Each migrated merchant starts with an empty, non-null extra data map.
                merchantBuilder.withExtraData(new HashMap<String, Object>());

                MerchantModel merchantModel = merchantBuilder.build();
                merchantModel.save();
            }

            // Coupon id 1 is reused if it already exists. It is created from the user's credit
            // string only when it is missing.
            CouponModel credit = CouponModel.findByCouponId(1L);
            if (credit == null && user != null) {
                // Create a credit coupon and save it into database
                CouponModel.Builder couponBuilder = new CouponModel.Builder();
                couponBuilder.withCouponId(1L);
                couponBuilder.withCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
                couponBuilder.withCouponValue(Double.parseDouble(user.getCredit()));
                couponBuilder.withCreatedDate(new Date());
                couponBuilder.withExpireDate(null);
                couponBuilder.withModifiedDate(new Date());
                credit = couponBuilder.build();
                credit.save();
            }
            // Migrate the transactions. Migrate transactions only after accounts and merchants are migrated
            List<Transaction> allTransactions = Transaction.findAllNewestFirst();
            AccountModel accountModel;
            for (Transaction transaction : allTransactions) {
                // Matches the legacy account id against the primary numbers set in the card loop.
                // No match leaves accountModel null.
                accountModel = AccountModel.findByPrimaryNumber(transaction.getAccountId());
                String accountName = null;
                if (accountModel!=null && accountModel.getAccountMaster() != null)
                    accountName = accountModel.getAccountMaster().getAccountName();
                // Wallet transactions use the wallet account if there is exactly one
                if (transaction.getTransactionMode().intValue() == 2) {
                    List<AccountModel> wallets = AccountModel.findAllByType(AccountType.WALLET);
                    if (wallets.size() == 1)
                        accountModel = wallets.get(0);

                }
                // Legacy types 1 to 4 map to payment, prepaid, postpaid and DTH categories. Any
                // other value stays NONE. For example, type 3 becomes
                // POSTPAID_RECHARGE_TRANSACTION.
                int transactionType = TransactionModel.TransactionCategory.NONE.getValue();
                if (transaction.getTransactionType().intValue() == 1) {
                    transactionType = TransactionModel.TransactionCategory.PAYMENT_TRANSACTION.getValue();
                } else if (transaction.getTransactionType().intValue() == 2) {
                    transactionType = TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue();
                } else if (transaction.getTransactionType().intValue() == 3) {
                    transactionType = TransactionModel.TransactionCategory.POSTPAID_RECHARGE_TRANSACTION.getValue();
                } else if (transaction.getTransactionType().intValue() == 4) {
                    transactionType = TransactionModel.TransactionCategory.DTH_RECHARGE_TRANSACTION.getValue();
                }
                // Starts as pending, so a legacy status outside the three listed cases is migrated
                // as pending.
                TransactionStatus status = TransactionModel.TransactionStatus.pending;
                switch (transaction.getStatus()) {
                    case failed:
                        status = TransactionModel.TransactionStatus.failed;
                        break;
                    case pending:
                        status = TransactionModel.TransactionStatus.pending;
                        break;
                    case success:
                        status = TransactionModel.TransactionStatus.success;
                        break;
                }
                Map<String, Object> extraData = new HashMap<>();
                // Recharged number
                extraData.put("msisdnRecharged", transaction.getMsisdn());
                // Per-transaction guard. A non-numeric merchant id, transaction id or amount, or
                // an unparseable timestamp, logs the error and skips only that transaction. A
                // placeholder merchant saved before the failing parse stays saved.
                try {
                    long merchantId = Long.parseLong(transaction.getMerchantId());
                    MerchantModel merchantModel = MerchantModel.findByMerchantId(merchantId);
                    // Creates a merchant holding only the id and the name taken from the
                    // transaction, so the new transaction can still reference it.
                    if (merchantModel == null) {
                        // No merchant with this id has been found. Create a merchant for reference
                        merchantBuilder = new MerchantModel.Builder();
                        merchantBuilder.withMerchantId(merchantId);
                        merchantBuilder.withMerchantName(transaction.getMerchantName());
                        merchantModel = merchantBuilder.build();
                        merchantModel.save();
                    }
                    TransactionBuilder transactionBuilder = new TransactionBuilder();
                    transactionBuilder.withTransactionId(Long.parseLong(transaction.getTxnId()));
                    transactionBuilder.withTransactionDisplayId(transaction.getDisplayTxnId());
                    // Uses -1 as the account id when no account was matched.
                    transactionBuilder.withAccountId(accountModel != null ? accountModel.getAccountId() : -1L);
                    transactionBuilder.withMerchantId(merchantId);
                    transactionBuilder.withCouponAmount(transaction.getCreditAmount());
                    transactionBuilder.withAccountAmount(transaction.getBankAmount());
                    transactionBuilder.withTotalAmount(Double.parseDouble(transaction.getAmount()));
                    // Every migrated transaction references the same credit coupon.
                    transactionBuilder.withCoupon(credit);
                    // The legacy timestamp string is parsed with the date format supplied by the
                    // legacy Transaction class. A mismatch raises ParseException, which the catch
                    // below handles.
                    transactionBuilder.withRequestTime(Transaction.createDateFormat().parse(transaction.getTimestamp()));
                    transactionBuilder.withTransactionType(transactionType);
                    transactionBuilder.withStatus(status);
                    transactionBuilder.withExtraData(extraData);
                    TransactionModel transactionModel = transactionBuilder.build();
                    transactionModel.save();
                } catch (ParseException e) {
                    Logger.error(TAG, e.getMessage());
                } catch (NumberFormatException e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
            // Re-save all migrated transactions. Must do this after all transactions have been migrated
            List<TransactionModel> allTxns = TransactionModel.getAllTransactions();
            for (TransactionModel currentTxn : allTxns) {
                // Looks each new transaction's account up by its stored id. A -1 id finds nothing,
                // and the null checks then skip both reads.
                accountModel = AccountModel.findById(currentTxn.getAccountId());
                if (accountModel!=null)
                    accountModel.getAccountPrimaryNumber();
                if (accountModel!=null && accountModel.getAccountMaster() != null)
                    accountModel.getAccountMaster().getAccountName();
                currentTxn.save();
            }
            Analytics.logEvent("MIGRATION migrationsDone_1004", "FINISHED");
            // Marks the database work successful before the pause and the flag write. The flag
            // goes to prefs, not to the database, so it is outside the transaction.
            ActiveAndroid.setTransactionSuccessful();
            // Pause before marking the migration as done
            try {
                // The three-second sleep happens on the worker thread while the transaction is
                // still open. An interrupt is only logged, and the flag is still written.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Logger.verbose(TAG, "InterruptedException in migration 1004: " + e.getMessage());
            }

            // Save the setting that the migrations have been done so that they are not repeated again
            Editor editor = prefs.edit();
            editor.putString("migrationsDone_1004", "true");
            editor.commit();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Rewrites bank and credit-card accounts, re-stores the user's decrypted value, merges every
     * preference file into prefs, removes wallet accounts and re-imports bank masters from the
     * bundled asset. Any exception is logged and swallowed, which leaves the flag unset so the
     * step runs again on the next launch.
     */
    private void migrate1010() {
        try {
            Logger.error(TAG, "migrate1010 started");
            ActiveAndroid.beginTransaction();

            Analytics.logEvent("MIGRATION", "migration 1010 started");
            List<AccountModel> accountModels = AccountModel.findAllOrdered();
            for (AccountModel account : accountModels) {
                // Accounts other than credit card or bank are left untouched.
                if (account.getAccountType().equals(AccountType.CREDIT_CARD)) {
                    // The detected card type is stored as the enum ordinal, so reordering that
                    // enum would change the meaning of saved values.
                    int cardType = CardUtils.getCardType(account.getAccountPrimaryNumber()).ordinal();
                    account.setCardType(cardType);
                    // Each field is read through its getter and written back through its setter
                    // before save, so whatever the setters do to a value is applied to every
                    // stored row.
                    account.setAccountPrimaryNumber(account.getAccountPrimaryNumber());
                    account.setMmidSecure(account.getSecureMmid());
                    account.setMmid(account.getRawMmid());
                    account.setExtraData(account.getExtraData());
                    account.setInputFieldValues(account.getInputFieldValues());
                    account.save();

                } else if (account.getAccountType().equals(AccountType.BANK)) {
                    account.setAccountPrimaryNumber(account.getAccountPrimaryNumber());
                    account.setMmidSecure(account.getSecureMmid());
                    account.setMmid(account.getRawMmid());
                    account.setExtraData(account.getExtraData());
                    account.setInputFieldValues(account.getInputFieldValues());
                    account.save();
                }
            }

            UserDataManager manager = UserDataManager.getInstance();
            UserData data = manager.getUserData();

            if (data != null) {
                // decryptValue returns null when any of its five caught crypto exceptions occurs,
                // and that null is then stored as the encrypted value.
                String vpa = decryptValue(data.getRawEncryptedValue(), data.getUpinSecure());
                data.setEncryptedValue(vpa);
                manager.saveUserData(data);
            }

            List<SharedPreferences> allPrefs = DordaLinApplication.getInstance().getAllPrefs();
            if (allPrefs != null) {
                // One target editor collects the values from every source file. Each apply pushes
                // the values gathered so far into prefs.
                Editor targetEditor = prefs.edit();
                Editor sourceEditor;
                // All targetEditor writes target prefs, so a key present in several files ends up with
                // the value from the last file. Values other than String, Integer, Long, Float and
                // Boolean are not copied and are lost when the source is cleared.
                for (SharedPreferences sharedPref : allPrefs) {
                    sourceEditor = sharedPref.edit();
                    Map<String, ?> allKeys = sharedPref.getAll();
                    for (Map.Entry<String, ?> entry : allKeys.entrySet()) {
                        if (entry.getValue() != null && entry.getValue() instanceof String)
                            targetEditor.putString(entry.getKey(), entry.getValue().toString());
                        else if (entry.getValue() != null && entry.getValue() instanceof Integer)
                            targetEditor.putInt(entry.getKey(), (int) entry.getValue());
                        else if (entry.getValue() != null && entry.getValue() instanceof Long)
                            targetEditor.putLong(entry.getKey(), (long) entry.getValue());
                        else if (entry.getValue() != null && entry.getValue() instanceof Float)
                            targetEditor.putFloat(entry.getKey(), (float) entry.getValue());
                        else if (entry.getValue() != null && entry.getValue() instanceof Boolean)
                            targetEditor.putBoolean(entry.getKey(), (boolean) entry.getValue());
                    }
                    targetEditor.apply();

                    // Now clear the shared preference entirely
                    sourceEditor.clear();
                    // Each source file is cleared only after its keys have been queued into prefs.
                    sourceEditor.apply();
                }
            }
            // Wallet accounts are removed before the bank masters are re-imported.
            WalletAccountSetup.removeWalletAccounts();
            // Re-import all bank masters
            importBankMasters(context);

            Analytics.logEvent("MIGRATION", "migration 1010 finished");
            // Marked successful only when every action above has completed without throwing. The
            // flag is then written with a synchronous commit.
            ActiveAndroid.setTransactionSuccessful();

            // Save the setting that the migrations have been done so that they are not repeated again
            Editor editor = prefs.edit();
            editor.putString("migrationsDone_1010", "true");
            editor.commit();

            Logger.error(TAG, "migrate1010 finished");
        } catch (Exception e) {
            Logger.error(TAG, ExceptionUtils.getStackTrace(e));
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Sets each bank and credit-card account's mmid to its decrypted form and saves it. Other
     * account types are skipped. A failure is logged and leaves the flag unset.
     */
    private void migrate1011() {
        try {
            Logger.error(TAG, "migrate1011 started");

            Analytics.logEvent("MIGRATION", "migration 1011 started");
            ActiveAndroid.beginTransaction();
            List<AccountModel> accountModels = AccountModel.findAllOrdered();
            for (AccountModel account : accountModels) {
                if (account.getAccountType().equals(AccountType.CREDIT_CARD)) {
                    account.setMmid(account.getDecryptedMmid());
                    account.save();
                } else if (account.getAccountType().equals(AccountType.BANK)) {
                    account.setMmid(account.getDecryptedMmid());
                    account.save();
                }
            }
            // Marked successful before the flag commit, so a failing commit would still leave the
            // database changes in place.
            ActiveAndroid.setTransactionSuccessful();
            Analytics.logEvent("MIGRATION", "migration 1011 finished");

            // Save the setting that the migrations have been done so that they are not repeated again
            Editor editor = prefs.edit();
            editor.putString("migrationsDone_1011", "true");
            editor.commit();
        } catch (Exception e) {
            Logger.error(TAG, ExceptionUtils.getStackTrace(e));
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Splits prefs in two passes around a database rewrite. The first pass copies migration keys
     * to the pre-login prefs and removes user-data keys. The account and user fields are then
     * re-encoded. The second pass copies every other key to the post-login prefs before prefs is
     * cleared. The preference moves are not part of the database transaction, and a caught
     * exception leaves the flag unset.
     */
    private void migrate1012() {

        try {
            Logger.error(TAG, "migrate1012 started");

            SharedPreferences preLoginPrefs = DordaLinApplication.getInstance().createPreLoginPrefs();

            // Move pre-login keys to the pre-login prefs and drop user data keys
            if (prefs != null) {
                Editor editorPreLoginPrefs = preLoginPrefs.edit();
                Editor editorPostLoginPrefs = prefs.edit();

                Map<String, ?> allKeys = prefs.getAll();
                for (Map.Entry<String, ?> entry : allKeys.entrySet()) {
                    // Null keys are skipped.
                    if (entry.getKey() == null) continue;
                    // Migration keys are copied here. The second pass excludes them, and the clear
                    // at the end removes them from prefs.
                    if (getMigrationKeys().contains(entry.getKey())) {
                        if (entry.getValue() != null && entry.getValue() instanceof String)
                            editorPreLoginPrefs.putString(entry.getKey(), entry.getValue().toString());
                        else if (entry.getValue() != null && entry.getValue() instanceof Integer)
                            editorPreLoginPrefs.putInt(entry.getKey(), (int) entry.getValue());
                        else if (entry.getValue() != null && entry.getValue() instanceof Long)
                            editorPreLoginPrefs.putLong(entry.getKey(), (long) entry.getValue());
                        else if (entry.getValue() != null && entry.getValue() instanceof Float)
                            editorPreLoginPrefs.putFloat(entry.getKey(), (float) entry.getValue());
                        else if (entry.getValue() != null && entry.getValue() instanceof Boolean)
                            editorPreLoginPrefs.putBoolean(entry.getKey(), (boolean) entry.getValue());

                        // Left in prefs until the clear below; the second pass does not move it.
                    } else if (getUserDataKeys().contains(entry.getKey())) {
                        // User-data keys are dropped and not copied anywhere.
                        editorPostLoginPrefs.remove(entry.getKey());
                    }

                }
                editorPreLoginPrefs.apply();
                // apply updates the in-memory values at once, so the getAll in the second pass no
                // longer sees the removed user-data keys.
                editorPostLoginPrefs.apply();
            }

            ActiveAndroid.beginTransaction();
            List<AccountModel> accountModels = AccountModel.findAllOrdered();
            for (AccountModel account : accountModels) {

                // A null result leaves the account unchanged and unsaved.
                String newMmidSecure = account.transformMmid("SECRET_KEY_PLACEHOLDER", "SECRET_SALT_PLACEHOLDER");
                if (newMmidSecure != null) {
                    account.setMmid(newMmidSecure);
                    account.save();
                }
            }

            UserDataManager userDataManager = UserDataManager.getInstance();
            UserData userData = userDataManager.getUserData();

            if (userData != null) {
                // A null result keeps the stored user value as it was.
                String newEncryptedValue = userData.decryptField("SECRET_KEY_PLACEHOLDER", "SECRET_SALT_PLACEHOLDER");
                if (newEncryptedValue != null) {
                    userData.setEncryptedValue(newEncryptedValue);
                    userDataManager.saveUserData(userData);
                }
            }

            // When this returns null, the second pass and the clear are both skipped, so prefs
            // keeps its remaining keys.
            SharedPreferences postLoginPrefs = DordaLinApplication.getInstance().getPostLoginPrefsFromDb();

            // Move all remaining keys to the post-login prefs
            if (prefs != null && postLoginPrefs != null) {
                Editor postLoginEditor = postLoginPrefs.edit();
                Editor prefsEditor = prefs.edit();

                Map<String, ?> allKeys = prefs.getAll();
                for (Map.Entry<String, ?> entry : allKeys.entrySet()) {
                    // Only keys in neither list are copied. Null values, and values of types other
                    // than the five handled below, are left behind and lost when prefs is cleared.
                    if (entry.getKey() != null && !getMigrationKeys().contains(entry.getKey()) && !getUserDataKeys().contains(entry.getKey())) {
                        if (entry.getValue() != null && entry.getValue() instanceof String)
                            postLoginEditor.putString(entry.getKey(), entry.getValue().toString());
                        else if (entry.getValue() != null && entry.getValue() instanceof Integer)
                            postLoginEditor.putInt(entry.getKey(), (int) entry.getValue());
                        else if (entry.getValue() != null && entry.getValue() instanceof Long)
                            postLoginEditor.putLong(entry.getKey(), (long) entry.getValue());
                        else if (entry.getValue() != null && entry.getValue() instanceof Float)
                            postLoginEditor.putFloat(entry.getKey(), (float) entry.getValue());
                        else if (entry.getValue() != null && entry.getValue() instanceof Boolean)
                            postLoginEditor.putBoolean(entry.getKey(), (boolean) entry.getValue());
                    }
                }
                postLoginEditor.apply();

                // Now clear the shared preference entirely
                prefsEditor.clear();
                prefsEditor.apply();
            }

            Logger.error(TAG, "migrate1012 finished");
            // Save the setting that the migrations have been done so that they are not repeated again
            KeyValueStore.getInstance().putString("migrationsDone_1012", "true");
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.error(TAG, ExceptionUtils.getStackTrace(e));
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Looks at credit card rows whose F1 input field passes the StringUtils checks. For those, the value
     * is written encrypted into F1 and F4, and F2 and F5 are blanked. Accounts that fail the
     * checks are left as they are.
     */
    private void migrate1013() {

        // Only a numeric F1 is rewritten: F1 and F4 both get CardUtils.getMaskedNumber of the
        // original value, and F2 and F5 become empty strings. For example, F1 "12345678"
        // qualifies, while "1234-5678" fails isNumeric and the account is left unchanged. A caught
        // exception leaves the flag unset.
        try {
            Logger.error(TAG, "migrate1013 started");

            ActiveAndroid.beginTransaction();

            List<AccountModel> accountModels = AccountModel.findAllOrdered();
            for (AccountModel account : accountModels) {
                if (account.getAccountType().equals(AccountType.CREDIT_CARD)) {

                    Map<String, Object> existingInputFields = account.getDecryptedInputFieldValues();
                    // F1 must be present and must have a non-empty string form before isNumeric is
                    // tested.
                    if (existingInputFields != null && existingInputFields.get("F1") != null && !StringUtils.isEmpty(existingInputFields.get("F1").toString())) {
                        String value = existingInputFields.get("F1").toString();
                        Logger.error(TAG, "decoded value");
                        Logger.error(TAG, "is numeric " + StringUtils.isNumeric(value));

                        if (StringUtils.isNumeric(value)) {
                            Logger.error(TAG, "input field values before");

                            existingInputFields.put("F1", CardUtils.getMaskedNumber(value));
                            existingInputFields.put("F4", CardUtils.getMaskedNumber(value));

                            existingInputFields.put("F2", "");
                            existingInputFields.put("F5", "");

                            // The modified map replaces the account's input fields. Keys other
                            // than F1, F2, F4 and F5 are kept.
                            account.setInputFieldValues(existingInputFields);
                            account.save();

                            Logger.error(TAG, "input field values after");
                        }
                    }
                }
            }

            Logger.error(TAG, "migrate1013 finished");
            // Save the setting that the migrations have been done so that they are not repeated again
            KeyValueStore.getInstance().putString("migrationsDone_1013", "true");
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.error(TAG, ExceptionUtils.getStackTrace(e));
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * Records the flag only. There is no data to change for this step.
     */
    private void migrate1039() {
        try {
            // Save the setting that the migrations have been done so that they are not repeated again
            KeyValueStore.getInstance().putString("migrationsDone_1039", "true");
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    /**
     * Sets SHOULD_UPDATE_TXNS and deletes the cached billers, once.
     */
    private void migrate1040() {
        // The flag is written first, so a failure while setting SHOULD_UPDATE_TXNS or deleting
        // billers is logged and the step is still treated as done.
        try {
            KeyValueStore.getInstance().putString("migrationsDone_1040", "true");
            KeyValueStore.getInstance().putBoolean("SHOULD_UPDATE_TXNS", true);

            // Delete the cached billers if any
            if (BillerDetail.countAll() > 0) {
                BillerDetail.deleteAll();
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    /**
     * Records the flag only.
     */
    private void migrate1041() {
        try {
            KeyValueStore.getInstance().putString("migrationsDone_1041", "true");
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    /**
     * The flag is written before the billers are cleared, so a failure in the delete is logged and
     * not retried.
     */
    private void migrate1042() {
        try {
            KeyValueStore.getInstance().putString("migrationsDone_1042", "true");

            // Clear all billers
            clearBillerDetails();
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    /**
     * Records the flag only.
     */
    private void migrate1043() {
        try {
            KeyValueStore.getInstance().putString("migrationsDone_1043", "true");
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    /**
     * Writes two fixed timestamps in one commit and the flag in a separate commit. If the process
     * stops between the two commits, the step runs again and writes the same values.
     */
    private void updateMerchantTimestamps() {
        Editor timestampEditor = prefs.edit();
        Logger.warning(TAG, "Putting Merchant update as " + 1467022493761l);
        timestampEditor.putLong("merchantListUpdatedTimestamp", 1467022493761l);
        timestampEditor.putLong("accountMasterUpdatedTimestamp", 1467022493761l);
        timestampEditor.commit();

        Editor flagEditor = prefs.edit();
        flagEditor.putString("migrateServerTimestamp", "true");
        flagEditor.commit();
    }

    private void clearBillerDetails() {
        // Deletes every stored biller without a count check, unlike migrate1040.
        BillerDetail.deleteAll();
    }

    @Override
    protected Void doInBackground(Void... objects) {
        Logger.error(TAG, "migration started");
        Analytics.logEvent("MIGRATION", "STARTED");

        String migrationDone1012 = KeyValueStore.getInstance().getString("migrationsDone_1012", null);
        // Uses isEmpty while the migrate1012 guard below uses isBlank. A whitespace-only flag
        // skips the old steps but still runs migrate1012.
        if (StringUtils.isEmpty(migrationDone1012)) {
            // Migrations from before 1012
            String migrationDone1004 = prefs.getString("migrationsDone_1004", null);
            // The 1004 step runs only when prefs holds no visible flag text for it.
            if (StringUtils.isBlank(migrationDone1004))
                migrate1004();
            String migrationDone1010 = prefs.getString("migrationsDone_1010", null);
            if (StringUtils.isBlank(migrationDone1010))
                migrate1010();
            // This tests the value read before migrate1010 ran. On a run where 1010 was pending,
            // the else branch records 1011 as done without calling migrate1011, even if
            // migrate1010 failed. migrate1011 therefore runs only when 1010 had already been
            // recorded on an earlier launch.
            if (!StringUtils.isBlank(migrationDone1010)) {
                String migrationDone1011 = prefs.getString("migrationsDone_1011", null);
                if (StringUtils.isBlank(migrationDone1011))
                    migrate1011();
            } else {
                Editor editor = prefs.edit();
                editor.putString("migrationsDone_1011", "true");
                editor.commit();
            }
            System.currentTimeMillis();
            // Fixed merchant and master timestamps are written only while their flag is blank.
            String migrateServerTimestamp = prefs.getString("migrateServerTimestamp", null);
            if (StringUtils.isBlank(migrateServerTimestamp))
                updateMerchantTimestamps();
        }

        // Reached whether or not the older block ran, so migrate1012 always follows the older
        // steps in the same run.
        if (StringUtils.isBlank(migrationDone1012))
            migrate1012();

        // Each later flag is read from KeyValueStore just before its step, so a step sees the
        // writes made by the steps before it.
        String migrationDone1013 = KeyValueStore.getInstance().getString("migrationsDone_1013", null);
        if (StringUtils.isBlank(migrationDone1013))
            migrate1013();

        String migrationDone1039 = KeyValueStore.getInstance().getString("migrationsDone_1039", null);
        if (StringUtils.isBlank(migrationDone1039))
            migrate1039();

        String migrationDone1040 = KeyValueStore.getInstance().getString("migrationsDone_1040", null);
        if (StringUtils.isBlank(migrationDone1040))
            migrate1040();

        String migrationDone1041 = KeyValueStore.getInstance().getString("migrationsDone_1041", null);
        if (StringUtils.isBlank(migrationDone1041))
            migrate1041();

        String migrationDone1042 = KeyValueStore.getInstance().getString("migrationsDone_1042", null);
        if (StringUtils.isBlank(migrationDone1042))
            migrate1042();

        String migrationDone1043 = KeyValueStore.getInstance().getString("migrationsDone_1043", null);
        if (StringUtils.isBlank(migrationDone1043))
            migrate1043();

        Analytics.logEvent("MIGRATION", "FINISHED");

        // Called after every pending step has been attempted. A step that failed and left its flag
        // unset will be attempted again on a later run.
        if (listener != null)
            listener.onMigrationFinished();

        return null;
    }

    /**
     * Builds a new list on every call. migrate1012 removes these keys from prefs and leaves them
     * out of the post-login copy.
     */
    private List<String> getUserDataKeys() {
        List<String> keys = new ArrayList<String>();
        keys.add("phone");
        keys.add("CUSTOMER_ID_VALUE");
        keys.add("TXN_HISTORY_DAYS_VALUE");
        keys.add("VALID_CARDS");
        keys.add("SUPPORT_NUMBER");
        keys.add("IS_RECHARGE_MESSAGE_REQUIRED");
        keys.add("COMBO_RECHARGE_INFO");
        keys.add("OfferList");
        keys.add("PromoCodeDisplay");
        keys.add("ReferFriendMsg");
        return keys;
    }

    private static int getBankIcon(String bankName) {
        // Lowercases the name before matching, so matching ignores case, and a null name throws
        // here.
        bankName = bankName.toLowerCase();
        // Matches five substrings in a fixed order, and the first match wins. A name containing
        // two of them gets the icon of the one tested first.
        if (bankName.contains("icici")) {
            return R.drawable.bank_icici;
        } else if (bankName.contains("sbi")) {
            return R.drawable.bank_sbi;
        } else if (bankName.contains("hdfc")) {
            return R.drawable.hdfc_icon;
        } else if (bankName.contains("kotak")) {
            return R.drawable.bank_kotak_mahindra;
        } else if (bankName.contains("axis")) {
            return R.drawable.bank_axis;
        } else if (bankName.contains("wallet")) {
        }

        // return a default
        return R.drawable.bank;
    }

    /**
     * Returns null when any of the five listed crypto exceptions occurs, after logging it at
     * verbose level. The key is the secret from index 16 onward, so the secret must have at least
     * 16 characters. For example, a 24-character secret yields its last 8 characters.
     */
    private String decryptValue(String message, String secret) {

        String decoded = null;
        DesCodec codec = new DesCodec();
        try {
            decoded = codec.decryptToText(message, secret.substring(16));
        } catch (NoSuchPaddingException e) {
            Logger.verbose(TAG, "NoSuchPaddingException in decoded: " + e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            Logger.verbose(TAG, "NoSuchAlgorithmException in decoded: " + e.getMessage());
        } catch (BadPaddingException e) {
            Logger.verbose(TAG, "BadPaddingException in decoded: " + e.getMessage());
        } catch (InvalidKeyException e) {
            Logger.verbose(TAG, "InvalidKeyException in decoded: " + e.getMessage());
        } catch (IllegalBlockSizeException e) {
            Logger.verbose(TAG, "IllegalBlockSizeException in decoded: " + e.getMessage());
        }

        return decoded;
    }

    private void importBankMasters(Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open("hdfc_bank_proto");
            ProtoGenericSync.Response response = ProtoGenericSync.Response.parseFrom(IOUtils.toByteArray(in));
            List<ProtoGenericSync.Bank> fileAccountMasters = response.getUpdatedAccountMastersList();
            SyncPersister persister = SyncPersister.getInstance();
            for (ProtoGenericSync.Bank b : fileAccountMasters) {
                persister.saveSyncBank(b);
            }
        } catch (Exception e) {
            // Any failure, including a missing asset, is logged and swallowed, so migrate1010
            // continues and still records its flag.
            Logger.error(TAG, ExceptionUtils.getStackTrace(e));

        } finally {
            // closeQuietly accepts a null stream, which covers the case where open itself failed.
            IOUtils.closeQuietly(in);
        }
    }

    /**
     * Builds a new list on every call. migrate1012 copies these keys to the pre-login prefs. The
     * older migration flags are in the list, so they survive when prefs is cleared.
     */
    private List<String> getMigrationKeys() {
        List<String> keys = new ArrayList<String>();
        keys.add("transactionsUpdatedTimestamp");
        keys.add("accountMasterUpdatedTimestamp");
        keys.add("merchantListUpdatedTimestamp");
        keys.add("migrationsDone_1004");
        keys.add("migrationsDone_1010");
        keys.add("migrationsDone_1011");
        keys.add("migrateServerTimestamp");
        keys.add("merchantNBankDataSave");
        keys.add("Nonce");
        keys.add("UserHashedPsw");
        keys.add("UserNewHashedPsw");
        keys.add("UserNewHashedPswFlag");
        keys.add("loginNeeded");
        keys.add("registration_id");
        keys.add("appVersion");
        return keys;
    }
}
