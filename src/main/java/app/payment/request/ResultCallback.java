package app.payment.request;

/**
 * Callback that receives a result object
 */
public interface ResultCallback {
    /**
     * The result is untyped, so implementations must check or cast it.
     */
    void accept(Object result);
}
