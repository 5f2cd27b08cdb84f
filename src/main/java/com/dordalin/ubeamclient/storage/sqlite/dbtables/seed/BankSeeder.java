/*
 * Seeds bank definition rows from a protobuf ProtoPushSync.Response stored as an app asset.
 * seedBanks reads and parses the whole asset, then walks its banks, skipping ids below 13. For
 * each bank it creates and saves an AccountMasterModel only when none exists for that id. It then
 * points every AccountModel found for that master back at it and saves each one. Any exception is
 * caught and logged, which stops the loop, and banks already handled stay saved.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.seed;

import android.content.Context;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.upay.protocol.ProtoPushSync;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import app.util.log.Logger;
import org.apache.commons.io.IOUtils;

public class BankSeeder {
    private static String TAG = "a";

    /**
     * The work is not wrapped in a transaction: if bank five throws, banks one to four stay
     * written and the rest are skipped.
     */
    public static void seedBanks(Context context) {
        try {
            ProtoPushSync.Response response;
            // try-with-resources closes the asset stream once its bytes are read, before any rows
            // are touched.
            try (InputStream assetStream = context.getAssets().open("air_pay_banks")) {
                response = ProtoPushSync.Response.parseFrom(IOUtils.toByteArray(assetStream));
            }

            for (ProtoPushSync.Bank bank : response.getBanksList()) {
                // only banks with id 13 and above are seeded
                if (bank.getBankId() < 13) {
                    continue;
                }

                Logger.info(TAG, "Adding bank = " + bank.getName());

                // The map only gets the optional fields that are present; the delay is stored as a
                // decimal string, so 30 becomes "30".
                HashMap<String, String> receivedExtraData = new HashMap<>();

                if (bank.hasHelpMessage()) {
                    receivedExtraData.put("HELP_MESSAGE", bank.getHelpMessage());
                }

                if (bank.hasConsecutiveOtpDelayTime()) {
                    receivedExtraData.put("CONSECUTIVE_OTP_DELAY_TIME", Integer.toString(bank.getConsecutiveOtpDelayTime()));
                }

                AccountMasterModel accountMasterModel = AccountMasterModel.findByAccountId(bank.getBankId());

                // A row that already exists is left as is and not updated from the asset, so
                // running this again does not change seeded banks.
                if (accountMasterModel == null) {
                    accountMasterModel = new AccountMasterModel();
                    accountMasterModel.setAccountId((long) bank.getBankId());
                    accountMasterModel.setAccountName(bank.getName());
                    accountMasterModel.setOtpRegex(bank.getOtpRegex());
                    accountMasterModel.setMmidRegex(bank.getMmidRegex());
                    accountMasterModel.setAccountType(
                            toAccountType(bank.getType()));
                    accountMasterModel.setOtpRecipient(bank.getOtpRecipient());
                    accountMasterModel.setMmidSender(bank.getMmidSender());
                    accountMasterModel.setOtpSender(bank.getOtpSender());
                    accountMasterModel.setExtraField(bank.getExtraField());

                    accountMasterModel.setOtpSendText(bank.getOtpSendText());
                    accountMasterModel.setMmidSendText(bank.getMmidSendText());

                    accountMasterModel.setMmidRecipient(bank.getMmidRecipient());
                    accountMasterModel.setMmidInvalidRegex(bank.getMmidInvalidRegex());
                    accountMasterModel.setRequiredFields(bank.getRequiredFields());

                    accountMasterModel.setOtpSmsVars(bank.getOtpSmsVars());
                    accountMasterModel.setMmidSmsVars(bank.getMmidSmsVars());

                    accountMasterModel.setOtpExpiryTime(bank.getOtpExpiryTime());
                    accountMasterModel.setOtpInvalidRegex(bank.getOtpInvalidRegex());
                    accountMasterModel.setTtpSupported(bank.getIsTtpSupported());

                    accountMasterModel.setExtraData(receivedExtraData);

                    accountMasterModel.save();
                }

                // Runs for both new and existing masters; each linked account gets the same master
                // object set again and is saved.
                List<AccountModel> accountModels = AccountModel.findByMaster(accountMasterModel);

                for (AccountModel accountModel : accountModels) {
                    accountModel.setAccountMaster(accountMasterModel);
                    accountModel.save();
                }
            }
        } catch (Exception e) {
            // Only the message is logged; the exception is not rethrown, so callers cannot tell
            // that seeding stopped early.
            Logger.error(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Matching ignores case, so "w" also gives WALLET and "c" gives CREDIT_CARD; null and every
     * other value fall back to BANK.
     */
    private static AccountMasterModel.AccountType toAccountType(String type) {
        if ("W".equalsIgnoreCase(type)) {
            return AccountMasterModel.AccountType.WALLET;
        } else if ("C".equalsIgnoreCase(type)) {
            return AccountMasterModel.AccountType.CREDIT_CARD;
        } else {
            return AccountMasterModel.AccountType.BANK;
        }
    }
}
