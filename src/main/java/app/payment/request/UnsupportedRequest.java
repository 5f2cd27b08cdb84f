/*
 * Request whose getTransaction never returns; throw null raises a NullPointerException instead.
 */
package app.payment.request;

public class UnsupportedRequest extends BaseRequest {


    @Override
    public RequestCallback getTransaction() {
        throw null;
    }
}
