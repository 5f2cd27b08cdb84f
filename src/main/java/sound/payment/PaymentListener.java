/*
 * Callback that receives each decoded payment payload as a JSON object.
 */
package sound.payment;

import org.json.JSONObject;

public interface PaymentListener {

    void onResult(JSONObject data);
}
