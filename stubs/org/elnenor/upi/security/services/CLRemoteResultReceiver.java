// Stands in for the UPI common library (CL) class org.elnenor.upi.security.services
// .CLRemoteResultReceiver, a closed SDK: carries the caller's ResultReceiver to the CL's PIN
// capture and hands the captured credentials back to it.
package org.elnenor.upi.security.services;

import android.os.Bundle;
import android.os.ResultReceiver;

public class CLRemoteResultReceiver {

    private final ResultReceiver receiver;

    public CLRemoteResultReceiver(ResultReceiver receiver) {
        this.receiver = receiver;
    }

    public void send(int resultCode, Bundle resultData) {
        receiver.send(resultCode, resultData);
    }
}
