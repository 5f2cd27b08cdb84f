package sms.matcher;

import sms.action.SmsAction;

public interface SmsMatcher {
    SmsAction match(String sender, String message);
}
