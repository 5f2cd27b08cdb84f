package app.auth.client.account.helper;

import android.content.Intent;

/**
 * The user can resolve this failure: the intent (account chooser or access grant) is started for a
 * result and authentication is tried again.
 */
public class AuthException extends Exception {
    private final Intent resolutionIntent;

    public AuthException(String message, Intent resolutionIntent) {
        super(message);
        this.resolutionIntent = resolutionIntent;
    }

    public Intent getResolutionIntent() {
        return resolutionIntent;
    }
}
