package sms.matcher;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.log.Logger;
import org.apache.commons.lang3.StringUtils;
import sms.action.PlaceholderSmsAction;
import sms.action.SmsAction;

public class AccountSmsMatcher implements SmsMatcher {
    private static final String TAG = "a";

    @Override
    public SmsAction match(String sender, String message) {
        List<AccountMasterModel> models = AccountMasterModel.getAll();

        SmsAction placeholderAction = new PlaceholderSmsAction();
        for (AccountMasterModel model : models) {
            Logger.info(TAG, "checking bank = " + model.getAccountName()
                    + "mmidSender = " + model.getMmidSender());
            if(StringUtils.isNotEmpty(model.getOtpSender())) {
                String otpSenderRegex = model.getOtpSender();
                if (otpSenderRegex == null) {
                    continue;
                }

                Pattern pattern = Pattern.compile(otpSenderRegex, Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(sender);
                if (matcher.find()) {
                    return placeholderAction;
                }
            }

            if(StringUtils.isNotEmpty(model.getMmidSender())) {
                Pattern pattern = Pattern.compile(model.getMmidSender(), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(sender);
                if (matcher.find()) {
                    return new PlaceholderSmsAction(model);
                }

            }
        }

        return null;
    }
}
