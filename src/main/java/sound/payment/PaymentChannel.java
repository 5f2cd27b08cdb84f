/*
 * Process-wide singleton that receives payment data over sound. start replaces any running
 * SoundModem with a new one listening in the ultrasonic band for 64 data bits. Each whole payload
 * it delivers is split on '|' into six named JSON fields and handed to the registered
 * PaymentListener. setListener should be called before data arrives, since onBytes calls the
 * listener directly.
 */
package sound.payment;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentChannel {

    private static PaymentChannel instance;
    private SoundModem modem;
    private PaymentListener listener;

    private PaymentChannel() {

    }

    public static PaymentChannel getInstance() {
        if (instance == null) {
            instance = new PaymentChannel();
        }
        return instance;
    }

    public void setListener(PaymentListener listener) {
        this.listener = listener;
    }

    public void start(Context context) {
        // Stopping the previous modem first keeps two sessions from running at once.
        if (modem != null) {
            modem.stop();
            modem = null;
        }

        modem = new SoundModem(context);
        modem.setListener(new BytesListener() {
            @Override
            public void onBytes(byte[] bytes) {
                listener.onResult(parse(bytes));
            }

            @Override
            public void onSplitBytes(byte[] left, byte[] right) {

            }
        });
        modem.start(64, Frequencies.Band.ULTRASONIC);
    }

    public void stop() {
        if (modem != null) {
            modem.stop();
        }

    }

    private JSONObject parse(byte[] raw) {

        // Fields are taken by position as pa|mc|tid|tr|am|merchantId. With fewer than six parts
        // the caught exception leaves only the fields put so far; "a|b|c" yields pa, mc and tid.
        String[] data = new String(raw).split("\\|");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pa", data[0]);
            jsonObject.put("mc", data[1]);
            jsonObject.put("tid", data[2]);
            jsonObject.put("tr", data[3]);
            jsonObject.put("am", data[4]);
            jsonObject.put("merchantId", data[5]);
        } catch (JSONException | ArrayIndexOutOfBoundsException e) {

        }
        return jsonObject;
    }
}
