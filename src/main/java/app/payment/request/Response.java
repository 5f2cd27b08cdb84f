package app.payment.request;

/**
 * A generic response
 */
public interface Response {
}
