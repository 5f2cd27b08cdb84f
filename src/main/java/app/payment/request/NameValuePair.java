/*
 * Type whose constructor takes a name string and a value string.
 */
package app.payment.request;

public class NameValuePair {
    public NameValuePair(String name, String value){

    }
}
