/*
 * Reports a result either as a raw map or as an exception.
 */
package app.upi.merchant;

import java.util.Map;

public interface ResultCallback {
    void onSuccess(Map resultData);
    void onError(Exception e);
}
