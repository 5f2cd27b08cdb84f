package sms.action;

import android.content.Context;
import android.os.Bundle;

public abstract class SmsAction {
    public abstract void handle(String message, long receivedAt, Bundle types, Context context);
}
