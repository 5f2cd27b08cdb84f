package app.upi.error;

/**
 * Thrown when a UPI request fails its checks; the message names the field at fault.
 */
public class UpiException extends Exception {

    public UpiException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
