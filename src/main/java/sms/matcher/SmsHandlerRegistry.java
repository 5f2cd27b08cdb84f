package sms.matcher;

import java.util.ArrayList;
import java.util.List;

import app.util.log.Logger;
import sms.action.SmsAction;

public class SmsHandlerRegistry {
    private static final String TAG = "d";

    private static SmsHandlerRegistry instance;
    private List<SmsMatcher> matchers = new ArrayList<>();

    private SmsHandlerRegistry() {
    }

    public static SmsHandlerRegistry getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (SmsHandlerRegistry.class) {
            if (instance != null) {
                return instance;
            }

            SmsHandlerRegistry registry = new SmsHandlerRegistry();
            registry.registerMatchers();
            instance = registry;
        }

        return instance;
    }

    private void registerMatchers() {
        matchers.add(new AccountSmsMatcher());
        matchers.add(new CodConfigSmsMatcher());
        matchers.add(new FixedSenderSmsMatcher());
    }

    public SmsAction findAction(String userMobileNumber, String fromMobileNumber) {
        for (SmsMatcher matcher : matchers) {
            SmsAction smsAction = matcher.match(userMobileNumber, fromMobileNumber);
            if (smsAction != null) {
                Logger.info(TAG, "smsHandler = " + smsAction);
                return smsAction;
            }
        }

        return null;
    }

}
