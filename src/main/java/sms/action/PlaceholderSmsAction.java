package sms.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.google.code.regexp.Matcher;
import com.google.code.regexp.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * A bank's SMS, as AccountSmsMatcher hands it over. From the bank's MMID sender, the message is read
 * with the bank's mmidRegex (the MMID in the group its mmidSmsVars names first) and told to the MMID
 * wait screen, or its mmidInvalidRegex tells that the bank found no account. An OTP sender's SMS
 * (no bank given) was already broadcast as an OTP by SmsHandlerService.
 */
public class PlaceholderSmsAction extends SmsAction{
    private final AccountMasterModel bank;

    public PlaceholderSmsAction() {
        this(null);
    }

    public PlaceholderSmsAction(AccountMasterModel bank) {
        this.bank = bank;
    }

    @Override
    public void handle(String message, long receivedAt, Bundle types, Context context) {
        if (bank == null) {
            return;
        }
        Intent intent = null;
        Matcher mmid = Pattern.compile(bank.getMmidRegex()).matcher(message);
        if (mmid.find()) {
            intent = new Intent("FILTER_MMID_SMS_RECIEVED").putExtra("mmid", mmid.group(bank.getMmidSmsVars().split(",")[0].trim()));
        } else if (StringUtils.isNotEmpty(bank.getMmidInvalidRegex()) && Pattern.compile(bank.getMmidInvalidRegex()).matcher(message).find()) {
            intent = new Intent("FILTER_INVALID_MMID_SMS_RECIEVED");
        }
        if (intent != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent.putExtra("bankId", bank.getAccountId()));
        }
    }
}
