package app.auth.client.account.helper;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;

/**
 * Gets a token for the user's Google account, the source of the profile e-mail addresses. Blocks:
 * call it off the main thread.
 */
public class AuthHelper {
    private static final String ACCOUNT_TYPE = "com.google";
    private static final String SCOPE = "oauth2:email";

    /**
     * True when a token was issued. With no Google account visible to the app, or when the user
     * must grant access first, AuthException carries the intent that lets the user do so.
     */
    public static boolean authenticate(Activity activity) throws AuthException, IOException, AuthFailureException {
        AccountManager manager = AccountManager.get(activity);
        Account[] accounts = manager.getAccountsByType(ACCOUNT_TYPE);
        if (accounts.length == 0) {
            throw new AuthException("No Google account", AccountManager.newChooseAccountIntent(null, null,
                    new String[]{ACCOUNT_TYPE}, null, null, null, null));
        }
        try {
            Bundle result = manager.getAuthToken(accounts[0], SCOPE, null, false, null, null).getResult();
            Intent intent = result.getParcelable(AccountManager.KEY_INTENT);
            if (intent != null) {
                throw new AuthException("Access to the account must be granted", intent);
            }
            return result.getString(AccountManager.KEY_AUTHTOKEN) != null;
        } catch (OperationCanceledException | AuthenticatorException e) {
            throw new AuthFailureException(e.getMessage(), e);
        }
    }
}
