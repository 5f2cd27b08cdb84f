package sms.action;

import android.content.Context;
import android.os.Bundle;

public class PlaceholderSmsAction extends SmsAction{
    @Override
    public void handle(String message, long receivedAt, Bundle types, Context context) {
        throw new RuntimeException("Not Implemented");
    }
}
