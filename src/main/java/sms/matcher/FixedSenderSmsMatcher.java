package sms.matcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sms.action.NotImplementedSmsAction;
import sms.action.SmsAction;

public class FixedSenderSmsMatcher implements SmsMatcher {
    @Override
    public SmsAction match(String sender, String message) {
        Pattern pattern = Pattern.compile("ULTCSH");
        Matcher matcher = pattern.matcher(sender);

        if (matcher.find()) {
            return new NotImplementedSmsAction();
        }

        return null;
    }
}
