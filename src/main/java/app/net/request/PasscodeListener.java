package app.net.request;

/**
 * Marks the screens that take the user's passcode (login, registration, passcode update, adding a
 * payment method).
 */
public interface PasscodeListener {
}
