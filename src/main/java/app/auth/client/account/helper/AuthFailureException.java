package app.auth.client.account.helper;

/**
 * Authentication failed in a way the user cannot resolve.
 */
public class AuthFailureException extends Exception {

    public AuthFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
